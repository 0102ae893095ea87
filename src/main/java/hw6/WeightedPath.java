package hw6;

import hw4.GraphEdge;
import hw4.GraphNode;

import java.util.Comparator;
import java.util.Stack;

/**
 * Ordering is by total weight only, so a PriorityQueue of paths always yields the cheapest one
 * first.
 */
public class WeightedPath<N extends Comparable<N>> implements Comparator<WeightedPath<N>>,
		Comparable<WeightedPath<N>>{
	
	// AF(path, weight, front) = weighted path p where p consists of the (ordered) list of edges 
	// 	contained in path whose total weight is <code>weight</code> and front is the first node
	/* invariants: weight is always equal to the sum of the labels of the edges in path, front = the first 
	 * node in path (if the path is empty, weight = 0.0);
	 * a WeightedPath<N> cannot be subsequently altered upon being passed to another method as an 
	 *  argument, except when an edge is appended to it
	 */
	
	private Stack<GraphEdge<N, Double>> path = new Stack<GraphEdge<N, Double>>();
	private Double weight;
	private GraphNode<N> front;
	
	/**
	 * Creates an instance of this weighted path containing only the edge [first]
	 * 
	 * @param first is a GraphEdge<N, Double> to be the only element in the path
	 * 	this will happen when moving out from the starting node to one of its
	 * 	child nodes in MarvelPaths2.findLeastCostPath()
	 * @effects calls checkRep()
	 */
	public WeightedPath(GraphEdge<N, Double> first) {
		// The edge's label becomes the whole weight, so a zero-weight seed edge gives a
		// zero-weight path.
		path.push(first);
		weight = first.getLabel();
		front = first.getStart();
		checkRep();
	}
	
	/**
	 * Creates a weighted path containing copies of the edges in [p], in order
	 * 
	 * @param p is a stack of edges that is to be copied
	 * @requires <code>p</code> is non-null and non-empty
	 * @effects calls checkRep()
	 */
	public WeightedPath(Stack<GraphEdge<N, Double>> p) {
			// Edges are pushed bottom to top, so the copy keeps the original order; the edges
			// themselves are shared, not duplicated.
			weight = new Double(0.0);
			for (int i = 0; i < p.size(); i++) {
				GraphEdge<N, Double> next = p.get(i);
				path.push(next);
				weight += next.getLabel();
			}
		// An empty p makes this throw, which is why p must be non-empty.
		front = path.get(0).getStart();
		checkRep();
	}

	/**
	 * Returns the path encoded in this weighted path
	 * 
	 * @return <code>this</code>'s path
	 * @effects calls checkRep()
	 */
	public Stack<GraphEdge<N, Double>> viewPath() {
		checkRep();
		// The internal stack is returned directly; a caller that pushes to it changes this path
		// without updating weight.
		return path;
	}
	
	/**
	 * Returns the total weight of <code>this</code> weighted path
	 * @return <code>this</code> weighted path's total weight
	 * @effects calls checkRep()
	 */
	public double getWeight() {
		checkRep();
		return weight;
	}
	
	/**
	 * Returns the front of this path
	 * @return the starting node of the path
	 * @effects calls checkRep()
	 */
	public GraphNode<N> getFront() {
		checkRep();
		return front;
	}
	
	/**
	 * Appends edge [step] to the end of the path (i.e. stack);
	 * the destination of [step] becomes the new destination,
	 * and the appending adds [step]'s weight to the overall
	 * weight, affecting the rep as specified
	 * 
	 * @param step is a GraphEdge<N, Double> that is appended to the path
	 * @requires [step] starts at the current destination node, i.e. 
	 * 	step.getStart().equals(getDest());
	 * @modifies <code>this</code>
	 * @effects calls checkRep() before and after mutations; adds step to 
	 * 	the end of <code>path</code> and updates the weight of the path
	 * @throws IllegalArgumentException if the arguments are illegal, i.e. the
	 * 	condition in "requires" is violated
	 */
	public void append(GraphEdge<N, Double> step) throws IllegalArgumentException {
		checkRep();
		// The new edge must start where the current last edge ends, keeping the path connected.
		if (!step.getStart().equals(path.peek().getEnd())) { // sanity check
			throw new IllegalArgumentException("illegal path");
		}
		path.push(step);
		weight += step.getLabel();
		checkRep();
		//this.front remains unaltered
	}
	
	/**
	 * Returns the destination node of this path, i.e. the
	 * node that the most recently added edge points to
	 * 
	 * @return the destination of <code>this</code>
	 * @effects calls checkRep()
	 */
	public GraphNode<N> getDest() {
		checkRep();
		return path.peek().getEnd();
	}
	
	/** 
	 * Compares wp1 and wp2 by their total weights using
	 * Double.compare()
	 *  
	 * @param wp1 is a WeightedPath<N>
	 * @param wp2 is a WeightedPath<N>
	 * @requires neither argument is null; i.e. the invariants are not
	 *  violated
	 * @return Double.compare(wp1.getWeight(), wp2.getWeight())
	 * @effects calls checkRep() on wp1 and wp2
	 */
	@Override
	public int compare(WeightedPath<N> wp1, WeightedPath<N> wp2) {
		// Double.compare gives a total order, so NaN weights sort consistently instead of breaking
		// the queue.
		return Double.compare(wp1.getWeight(), wp2.getWeight());
	}
	
	/**
	 * Verifies object invariants hold for this instance of 
	 * WeightedPath<N>; throws a runtime exception if they don't
	 * and returns if they do
	 * 
	 * @effects does not modify this
	 * @throws RuntimeException if a field is null, if the path is
	 * 	empty and weight is not positive, or if front is not the
	 * 	start of the first edge in path
	 */
	private void checkRep() throws RuntimeException {
		if ((path == null) || (weight == null) || (front == null)) {
			throw new RuntimeException("null argument");
		}
		// Every constructor pushes at least one edge, so this empty branch is reached only if the
		// stack is emptied through viewPath.
		if (path.isEmpty()) { // verifies path and weight are in sync
			if (0 >= Double.compare(weight, 0.0)) {
				throw new RuntimeException("invalid state");
			}
		} else { // verifies path and front are in sync
			// The bottom of the stack is the first edge, since pushes add to the top.
			GraphEdge<N, Double> bottom = path.get(0);
			if (!front.equals(bottom.getStart())) {
				throw new RuntimeException("front must point to first node in path");
			}
		}
	}

	/**
	 * Compares <code>this</code> to <code>other</code>
	 * by their total weights
	 * 
	 * @param other is another WeightedPath<N>
	 * @requires <code>other</code> satisfies the 
	 * 	invariants for WeightedPath<N>
	 * @return Double.compare(this.getWeight(), other.getWeight());
	 * @effects calls checkRep()
	 */
	@Override
	public int compareTo(WeightedPath<N> other) {
		return compare(this, other);
	}

}
