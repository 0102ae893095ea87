package hw4;

// Abstraction Function:
//   Represents a single node in a graph, namely an entity associated with a name (a data value).
//
// Representation Invariant:
//   The field data must not be null. 
//
// Thread Safety Argument:
//   When used by other objects, the client must synchronize the field that is being
//   accessed and/or mutated by the client. 

/** Represents a single GraphNode in a directed graph. A node is an entity that may
 * connect to another node and has a value associated with it.  */
public class GraphNode<E extends Comparable<E>> implements Comparable<GraphNode<E>>{

    /**
     * Final and non-null, so the hash of a node used as a map key never changes.
     */
    private final E data;
    
    /** Constructs a new GraphNode with a value of E. 
     * @param data, the value of the new GraphNode.
     * @throws IllegalArgumentException if passed a null value. */
    public GraphNode(E data){
        if(data != null){
            this.data = data;
        } else { 
            throw new IllegalArgumentException("null value passed");
        }
        checkRep();
    }
    
    /* Returns the value associated with the node. 
     * @return the associated value. */
    public E getData(){
        checkRep();
        return this.data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o){
        checkRep();
        if(!(o instanceof GraphNode))
            return false;
        GraphNode<E> other = (GraphNode<E>) o;
        // Equality rests only on data, so two separately built nodes with equal data are the same
        // key in Graph's map.
        return this.data.equals(other.getData());
    }
    
    @Override
    public int hashCode(){
        checkRep();
        // Equal data gives equal hashes, matching equals; multiplying by 17 keeps that.
        return this.data.hashCode() * 17;
    }
    
    @Override
    public String toString(){
        // Wraps the value in brackets, for example data "a" prints as "[a]", which edge strings
        // rely on.
        return "[" + this.data + "]";
    }
    
    /** Checks the RI. 
     *  Verifies that the data isn't null and throws 
     *  RuntimeException if it is. */
    private void checkRep(){
        if(this.data == null)
            throw new RuntimeException("name cannot be null");
    }

    @Override
    public int compareTo(GraphNode<E> o) {
        // Consistent with equals only if E's compareTo agrees with E's equals.
        return this.data.compareTo(o.getData());
    }
    
}
