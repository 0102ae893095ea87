package hw6;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import hw5.MarvelParser;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;

public class MarvelPaths2 {
	
	/** findLeastCostPath(Graph<E, Double> g, GraphNode<E> st, GraphNode<E> dest) is a
	 *  								method that returns a least-cost path between st and dest,
	 *  								where the edge labels are the weights
	 * @param <E> the kind of data in g
	 * @param g is some Graph<E, Double>
	 * @param st is a GraphNode<E> in g representing the start node
	 * @param dest is a GraphNode<E> in g representing the end point/destination node
	 * @return a Stack<GraphEdge<E, Double>> containing the sequence of edges that make
	 * 	up the least-cost path from st to dest; the labels of the edges
	 * 	should be weights; an empty Stack if no path exists from st to dest in g
	 * 	or if st equals dest
	 * 
	 * @effects produces no change to the state of the object, as none of g, st,
	 * 	or dest is mutated
	 */
	public static <E extends Comparable<E>> Stack<GraphEdge<E, Double>> 
			findLeastCostPath(Graph<E, Double> g, GraphNode<E> st, GraphNode<E> dest) {
		// Once a node is finished its cheapest path is known, so later, costlier paths to it are
		// skipped.
		Set<GraphNode<E>> finished = new HashSet<GraphNode<E>>();
		Queue<WeightedPath<E>> active = new PriorityQueue<WeightedPath<E>>();
		// The search is seeded with a zero-weight self-loop on st so the queue starts with a path
		// ending at st.
		GraphEdge<E, Double> start = new GraphEdge<E, Double>(st, st, new Double(0.0));
		WeightedPath<E> startPath = new WeightedPath<E>(start);
		active.add(startPath);
		while (!(active.isEmpty())) {
			WeightedPath<E> minPath = active.remove();
			GraphNode<E> minDest = minPath.getDest();
			// The check happens when a path leaves the queue, not when it is added, so the first
			// path to reach dest is the cheapest, provided no edge weight is negative.
			if (minDest.equals(dest)) {
				// st equal to dest yields an empty stack rather than the zero-weight self-loop.
				if (minDest.equals(st)) {
					return new Stack<GraphEdge<E, Double>>();
				}
				return minPath.viewPath();
			} else if (finished.contains(minDest)) {
				continue;
			} else {
				for (GraphEdge<E, Double> next: g.edgesFrom(minDest)) {
					if (!finished.contains(next.getEnd())) {
						WeightedPath<E> newPath;
						// Paths leaving the seed drop the self-loop, so returned paths begin with
						// a real edge from st.
						if (minPath == startPath) {
							newPath = new WeightedPath<E>(next);
						} else {
							// The existing stack is copied so extending one path never changes
							// another still in the queue.
							newPath = new WeightedPath<E>(minPath.viewPath());
							newPath.append(next);
						}
						active.add(newPath);
					}
				}
				finished.add(minDest);
			}
		} 
		return new Stack<GraphEdge<E, Double>>();
	}
	
	// edge weight is the reciprocal of the number of co-occurrences, so characters
	// that share more comics are connected by cheaper edges

	/** buildGraph(String filename) is a method that loads a Marvel universe represented
	 * by filename in the Marvel universe file format specified for HW5 into a graph
	 * with edges that represent shared comics between characters
	 * 
	 * @param filename is a String containing the name of the Marvel universe file to parse
	 * 	that conforms to HW5's marvel.tsv file format specifications
	 * @return a Graph<String, Double> whose nodes serve as representatives of the characters
	 * 	in the universe represented by the file <code>filename</code> and whose edges point
	 * 	between characters that share comics and are labeled with the reciprocal
	 * 	of the number of comics the characters share
	 * @throws Exception if an I/O error occurs during file input
	 */
	
	public static Graph<String, Double> buildGraph(String filename) 
			throws Exception {
		// Keys are character pairs and values are how many comics they share.
		Map<List<GraphNode<String>>, Integer> charMap = MarvelParser.parseData2(filename);
		Graph<String, Double> graph = new Graph<String, Double>();
		System.out.println(charMap.keySet().contains(new GraphNode<String>("Isadora-Duncan")));
		for (List<GraphNode<String>> pair: charMap.keySet()) { // adding edges to graph
			GraphNode<String> char1 = pair.get(0);
			GraphNode<String> char2 = pair.get(1);
			// A pair with the same character twice only ensures the node exists, so characters
			// with no partners still appear in the graph.
			if (!char1.equals(char2)) {
				double value = charMap.get(pair);
				// For example, two characters sharing 4 comics get an edge of weight 0.25.
				value = Math.pow(value, -1); // take -1 power
				GraphEdge<String, Double> e = new GraphEdge<String, Double>(char1, char2, 
						value);
				graph.addEdge(e);
			} else {
				graph.addNode(char1);
			}
		}
		System.out.println(graph.containsNode(new GraphNode<String>("Isadora-Duncan")));
		return graph;
	}
}
