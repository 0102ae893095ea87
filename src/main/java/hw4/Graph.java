package hw4;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Abstraction Function:
//   Represents a graph in the most mathematical sense. It contains a collection
//   of nodes, and a collection of edges which represent arrows between the nodes.
//
// Representation Invariant:
//   The HashMap field graph must not be null. The only values that can be added to the Hashmap are
//   valid keys or Sets of edges that can reference nodes not included in the keys of the Hashmap.
//   If the graph is mutated in any way, checkRep(true) must be called.
//   If it is accessed, but not mutated, then checkRep(false) must be called.
//
// Thread Safety Argument:
//   There is thread safety within this class if the client synchronizes any mutable field of a Graph
//   object that is to be accessed or mutated.

/** Represents a Graph. */
public class Graph<N extends Comparable<N>, E extends Comparable<E>>{
    
    /**
     * Every node is a key, even with no outgoing edges; each value holds only edges whose start is
     * that key, so an edge is found by looking up its start.
     */
    private Map<GraphNode<N>, Set<GraphEdge<N,E>>> graph;
    /**
     * While false, checkRep does nothing, so no invariant is checked at runtime; the mutated flag
     * is never read either way.
     */
    private static final boolean CHECK_REP_ON = false;
    
    /** 
     * Constructs an empty graph.
     */
    public Graph(){
        graph =  new HashMap<GraphNode<N>, Set<GraphEdge<N,E>>>();
        checkRep(false);
    }
    
    /** Constructs a new graph that contains one non-null edge 
     * @param edge the edge to be included in the graph. */
    public Graph(GraphEdge<N,E> edge){
        // Runs the empty constructor first so the map exists before any edge is added.
        this();
        // A null edge gives an empty graph rather than an exception.
        if(edge != null){
            includeEdge(edge);
            checkRep(true);
        }
    }
    
    /** Constructes a new graph that contains a non-null node. 
     * @param node the Graphnode to be included in the graph. */
    public Graph(GraphNode<N> node){
        this();
        if(node != null)
            includeNode(node);
        checkRep(false);
    }
    
    /** Constructs a new graph that contains the edges in the given Collection. 
     * @param edges a Collection of edges to be included in the graph.*/
    public Graph(Collection<GraphEdge<N,E>> edges){
        this();
        // A null collection, or null entries in it, are skipped, so the result may have fewer
        // edges than the collection.
        if(edges != null){
            for(GraphEdge<N,E> e : edges){
                if(e != null)
                    includeEdge(e);
            }
        }
        checkRep(true);
    }
    
    /** Constructs a new graph that contains all the nodes in nodes Set. 
     * @param nodes a Set of nodes to be include in the graph. */
    public Graph(Set<GraphNode<N>> nodes){
        this();
        // Null sets and null elements are ignored, as in the edge-collection constructor.
        if(nodes != null){
            for(GraphNode<N> n : nodes){
                if(n != null)
                    includeNode(n);
            }
        }
        checkRep(false);
    }
    
    /** @return a copy of the nodes in the graph */
    public Set<GraphNode<N>> viewNodes(){
        // Returns a new set, so the caller may add to or remove from it without changing the
        // graph's keys.
        Set<GraphNode<N>> copy = new HashSet<GraphNode<N>>();
        copy.addAll(graph.keySet());
        return copy;
    }
    
    /** Modifies the graph to include the edge in the Set of edges that go from
     * the same node. 
     * @param newEdge an edge to be included in the graph. */
    public void addEdge(GraphEdge<N,E> newEdge){
        checkRep(false);
        if(newEdge != null)
            includeEdge(newEdge);
        checkRep(true);
    }
    
    /** Modifies the graph to include the given node as a key to a map. 
     * @param newNode the node to be included in the graph.*/
    public void addNode(GraphNode<N> newNode){
        checkRep(false);
        if(newNode != null)
            includeNode(newNode);
        checkRep(false);
    }
    
    /** Modifies the graph to remove the given edge, if the edge is present and the
     * graph is not empty.
     * @param e the edge to be removed, if present 
     * @modifies makes the edge no longer present in the graph, if not already absent. */
    public void removeEdge(GraphEdge<N,E> e){
        checkRep(false);
        // Lookups on an empty map would find nothing anyway; the size test just skips the work and
        // the rep check.
        if(graph.size() != 0 && e != null){
            rmvEdge(e);
            checkRep(true);
        }
    }
    
    /** Modifies the graph to remove the given node, if not null and the
     * graph is not empty.
     * @param n the node to be removed, if not null. If the node is 
     * absent, nothing happens. 
     * @modifies makes the node no longer present in the graph, if it is not null
     * and if it is present in the graph.  */
    public void removeNode(GraphNode<N> n){
        checkRep(false);
        if(graph.size() != 0 && n != null){
            rmvNode(n);
            checkRep(true);
        }
    }
    
    /** @return the number of nodes in the graph, zero if empty. */
    public int size(){
        checkRep(false);
        return graph.keySet().size();
    }
    
    /** @param n a non-null node that may or may not exist in the graph.
     * @return true if the node n is in the graph, false if it is not.  */
    public boolean containsNode(GraphNode<N> n){
        checkRep(false);
        return graph.containsKey(n);
    }
    
    /** @param e a non-null edge that may or may not exist in the graph.
     * @return true if the edge is in the graph, false if it is not. */
    public boolean containsEdge(GraphEdge<N,E> e){
        checkRep(false);
        // A null edge throws a NullPointerException here, unlike addEdge and removeEdge which
        // ignore null.
        GraphNode<N> start = e.getStart();
        if(graph.containsKey(start))
           return graph.get(start).contains(e);
        return false;
    }
    
    /** Checks if start node has the given destination node as an end node.
     * @param start the node to check for a destination node, non-null
     * @param dest the node to check if is a destination node from start, non-null
     * @return true if dest is a destination node from start with one of the possible labels.  Otherwise false.  
     * If either node is not in the graph, returns false.*/
    public boolean connectionExists(GraphNode<N> start, GraphNode<N> dest){
        // This method skips checkRep, unlike the other accessors.
        Set<GraphEdge<N,E>> children = graph.get(start);
        // A missing start gives a null set and a missing dest fails containsNode, so either case
        // returns false.
        if(children != null && containsNode(dest)){
            for(GraphEdge<N,E> e : children){
                // Any label counts; for example edges a-x->b and a-y->b both make
                // connectionExists(a, b) true.
                if(e.getEnd().equals(dest))
                    return true;
            }
        }
        return false;
    }
    
    /** @param n a non-null node that may or may not be in the graph.
     * @return the set of edges that originate from that node, if the node is in the graph.
     *   The Set returned is not a view, but a copy. If the node is not in the graph, 
     *   an empty Set is returned.*/
    public Set<GraphEdge<N,E>> edgesFrom(GraphNode<N> n){
        checkRep(false);
        if(graph.containsKey(n)){
            Set<GraphEdge<N,E>> s = graph.get(n);
            // Copied so callers cannot add edges through the result that break the start-key rule.
            return new HashSet<GraphEdge<N,E>>(s);
        }
        return new HashSet<GraphEdge<N,E>>();
    }
    
    
    /** Modifies the graph to get rid of a single GraphNode
     * @param n the node to be removed, always non-null
     * @modifies makes the node and any mention of that node no longer
     * be included inside the graph. */
    private void rmvNode(GraphNode<N> n){
        // Removing the key drops the node's outgoing edges; the loop below then drops incoming
        // edges kept under other keys.
        graph.remove(n);
        Collection<Set<GraphEdge<N,E>>> edges = graph.values();
        Iterator<Set<GraphEdge<N, E>>> i = edges.iterator();
        while(i.hasNext()){
            Set<GraphEdge<N, E>> s = i.next();
            // Removal goes through the iterator because calling remove on the set during a
            // for-each would throw ConcurrentModificationException.
            Iterator<GraphEdge<N, E>> i2 = s.iterator(); 
            while(i2.hasNext()){
                GraphEdge<N,E> e = i2.next();
                // hasNode matches either end, so a self-loop and edges both into and out of n are
                // removed.
                if(e.hasNode(n))
                    i2.remove();
            }
        }
    }
    
    /** Modifies the graph to include the GraphNode.
     * @param n the node to be included 
     * @modifies includes the GraphNode into the graph with an empty Set for any edges involved.  */
    private void includeNode(GraphNode<N> n){
        // Keeps an existing edge set; an unconditional put would erase the node's outgoing edges.
        if(!graph.containsKey(n)){
            graph.put(n, new HashSet<GraphEdge<N,E>>());
        }
    }
    
    /** Modifies the graph to remove the given edge
     * @param e the edge to be removed, always non-null
     * @modifies makes the edge no longer present in the graph. */
    private void rmvEdge(GraphEdge<N, E> e){
        Set<GraphEdge<N,E>> s = graph.get(e.getStart());
        if(s != null){
            s.remove(e);
            // Put back the same set; the remove above already changed it in place.
            graph.put(e.getStart(), s);
        }
    }
    
    /** Modifies graph to include a single GraphEdge
     * @param e the edge to include, always non-null. */
    private void includeEdge(GraphEdge<N,E> e){
        GraphNode<N> start = e.getStart();
        Set<GraphEdge<N,E>> edges;
        if(graph.containsKey(start)){
            edges = graph.get(start);
            edges.add(e);
            // Redundant put of the same set object, which was changed in place by add.
            graph.put(start, edges);
        } else {
            Set<GraphEdge<N,E>> s = new HashSet<GraphEdge<N,E>>();
            s.add(e);
            // A new start node gets its set here, so includeNode is not needed for it.
            graph.put(start, s);
        }
        includeNode(e.getEnd()); //In case a node is never labeled as a starting point, it must still be a node in map. 
    }
    
    /** Checks the Representation Invariant. 
     * @param mutated true to indicate that the graph is changed, false otherwise. */
    private void checkRep(boolean mutated){
        if(CHECK_REP_ON){
            assert graph != null : "graph cannot be null"; 
        }
    }

}
