package examples;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import java.util.TreeSet;

/**
 * Example use of the hw4 graph library: builds a small labelled graph, looks
 * at it, then removes an edge and a node.
 */
public class GraphExample {

    public static void main(String[] args) {
        GraphNode<String> a = new GraphNode<String>("a");
        GraphNode<String> b = new GraphNode<String>("b");
        GraphNode<String> c = new GraphNode<String>("c");
        GraphEdge<String, String> ac = new GraphEdge<String, String>(a, c, "road");
        Graph<String, String> g = new Graph<String, String>();
        g.addEdge(new GraphEdge<String, String>(a, b, "rail"));
        g.addEdge(new GraphEdge<String, String>(b, c, "rail"));
        // The edge is kept in a variable so the same edge can be passed to removeEdge below.
        g.addEdge(ac);
        print(g, a);
        System.out.println("a to c: " + g.connectionExists(a, c)
                + ", c to a: " + g.connectionExists(c, a));

        g.removeEdge(ac);
        g.removeNode(b);
        System.out.println("after removing " + ac + " and " + b + ":");
        print(g, a);
    }

    /**
     * Prints the nodes of g and the edges from n, sorted.
     */
    private static void print(Graph<String, String> g, GraphNode<String> n) {
        // Both views are copied into TreeSets so the printed order is sorted rather than the
        // graph's own order. A TreeSet without a comparator needs GraphNode and GraphEdge to be
        // Comparable, or it throws ClassCastException.
        System.out.println("nodes: " + new TreeSet<GraphNode<String>>(g.viewNodes()));
        System.out.println("edges from " + n + ": "
                + new TreeSet<GraphEdge<String, String>>(g.edgesFrom(n)));
    }
}
