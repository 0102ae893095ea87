package hw4;

// Abstraction Function:
//  Represents an edge in a graph, which is a node referencing another node. Associated with a value.
//
// Representation Invariant:
//   the start, end, and label are not null.
//
// Thread Safety Argument: 
//   Must be synchronized as any other class would need to.  

/** Represents a GraphEdge. These are Edges that connect two GraphNodes, a source
 * (start) node and a destination (end) node. There is also a value associated with the edge.  */
public class GraphEdge<N extends Comparable<N>, E extends Comparable<E>> implements Comparable<GraphEdge<N,E>>{
    
    /**
     * All three fields are final and non-null, so equals, hashCode and compareTo stay stable while
     * the edge is a key or set member.
     */
    private final GraphNode<N> start;
    private final GraphNode<N> end;
    private final E label; 
    
    /** Constructs a new edge from one node to another with a
     * given label.
     * @param start the source node
     * @param end the destination node
     * @param label the value of the edge
     * @throws IllegalArgumentException if a null value is passed into the constructor.  */
    public GraphEdge(GraphNode<N> start, GraphNode<N> end, E label){
        // Rejecting nulls here lets every later method dereference the fields without checks.
        if(start != null && end != null && label != null){
            this.start = start; 
            this.end = end; 
            this.label = label; 
            checkRep();
        } else {
            throw new IllegalArgumentException("null value was passed");
        }
    }
    
    /* Returns the start GraphNode
     * @return the GraphNode that starts the Edge */
    public GraphNode<N> getStart(){
        checkRep();
        return this.start;
    }
    
    /* Returns the end GraphNode
     * @return the GraphNode at the end of the Edge */
    public GraphNode<N> getEnd(){
        checkRep();
        return this.end; 
    }
    
    /* Returns the label of the edge
     * @return the value associated with the Edge */
    public E getLabel(){
        checkRep();
        return this.label; 
    }

    /** @return The node is the end or start node of this edge.
     * @param n node ro check if it is an end or start node of this edge, 
     * may be null.*/
    public boolean hasNode(GraphNode<N> n){
        checkRep();
        if(n == null)
            return false;
        // True when n equals either end, so for a self-loop one match is enough.
        if(!n.equals(this.start) && !n.equals(this.end))
            return false;
        return true;
    }
    
    @Override
    public String toString(){
        checkRep();
        return this.start.toString() + "--" + this.label.toString() + "-->" + this.end.toString();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o){
        checkRep();
        if(o instanceof GraphEdge){
            GraphEdge<N,E> other = (GraphEdge<N,E>) o;
            // Two edges with the same endpoints but different labels are different, which lets
            // parallel labelled edges coexist in a set.
            if(this.start.equals(other.getStart()) && this.end.equals(other.getEnd()) && this.label.equals(other.getLabel())){
                return true;
            } 
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode(){
        checkRep();
        // Every field is weighted by a different power of 31, so swapping start and end usually
        // changes the hash; for example an edge from a node to itself only uses the one node's
        // hash twice.
        return this.start.hashCode() * 31 + this.end.hashCode() * 31 * 31 + this.label.hashCode() * 31 * 31 * 31;
    }
    
    /** Check if valid rep invariants. */
    private void checkRep(){
        if(start == null || end == null || label == null)
            throw new RuntimeException("invalid rep invariant");
    }
    
    @Override
    public int compareTo(GraphEdge<N,E> other){
        // Ordering is by start, then end, then label, and gives 0 exactly when equals holds.
        if(!this.equals(other)){
            int value = 0; 
            // The first field that differs decides the sign.
            if(!this.getStart().equals(other.getStart())){
                value = this.start.compareTo(other.getStart()); 
            } else if(!this.end.equals(other.getEnd())){
                value = this.end.compareTo(other.getEnd());
            } else {
                value = this.getLabel().compareTo(other.getLabel());
            }
            return value;
        }
        return 0;
    }
    
}
