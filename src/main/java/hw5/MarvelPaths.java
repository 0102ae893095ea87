package hw5;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class is a client for the MarvelParser program, and allows a user to input the names of two 
 * characters they'd like to find a path between.
 *
 */

public class MarvelPaths {
	
	/**
	 * This method is the main method of the program that interacts with the user,
	 * reading in the 2 character names and giving them a path.
	 * @param Array of Strings args
	 * @return Void (just print and exit)
	 * @requires String args
	 * @effects Nothing
	 */
    public static void main(String[] args) {
    	// Closing this Scanner at the end also closes System.in.
    	Scanner s = new Scanner(System.in);
    	boolean done = false;
    	while (!done) {
    		try {
    			// Read in the filename and the characters' names.
        		System.out.print("Please enter a filename: ");
            	String filename = s.nextLine(); // String filename
            	System.out.println();
            	System.out.print("Please enter the name of a character to start the path at: ");
            	String n1 = s.nextLine(); // name of the start character
            	System.out.println();
            	System.out.print("Please enter the name of a destination character: ");
            	String n2 = s.nextLine(); // name of the destination character
            	System.out.println();
            
            	// Translate the map data to a Graph
            	Graph<String, String> g = 
            			MarvelParser.translate(MarvelParser.parseData(filename));
            
            	// Create GraphNodes out of the characters' names
            	GraphNode<String> start = new GraphNode<String>(n1);
            	// These nodes are built fresh from the typed names. They match graph nodes only
            	// through equals and hashCode, not identity.
            	GraphNode<String> dest = new GraphNode<String>(n2);
            
            	// Try to find a path
            	System.out.println(findPath(g, start, dest));
    		}
    		// Report the exception if it occurs
        	catch (Exception e) {
        		// Any failure, including a bad file line, is printed and the loop asks again
        		// instead of exiting.
        		e.printStackTrace(System.out);
        	}
        	// Ask if the user wants to go again
        	System.out.print("Again? (y/n): ");
        	String choice = s.nextLine();
        	// Only "y" or "Y" repeats. Any other answer ends the program.
        	if ((choice.equals("y") || choice.equals("Y"))) {
        		continue;
        	} else {
        		done = true;
        	}
        }
        s.close();
    }
    
    
    /**
     * This method will try to find a path between two different nodes in a graph using
     * breadth-first search.
     * @param Graph<String, String> g, GraphNode<String> start,  GraphNode<String> dest
     * @return List<GraphEdge<String, String>> of the edges on the path if one is found
     * (empty if dest is the start node), or null if dest is unreachable
     * @requires Arguments must not be null
     * @effects nothing
     */
    public static List<GraphEdge<String, String>> 
    			findPath(Graph<String, String> g, 
    					GraphNode<String> start, GraphNode<String> dest) {
    	// Initialize convenient data structures to hold:
    	// nodes currently being considered to extend
    	Queue<GraphNode<String>> current = 
    			new LinkedList<GraphNode<String>>();
    	// nodes and edges that have been visited
    	Map<GraphNode<String>, 
    		List<GraphEdge<String, String>>> visited = 
    		new HashMap<GraphNode<String>, 
    				List<GraphEdge<String, String>>>();
    	
    	// Add the start into the current and visited structures
    	// The start node maps to an empty path. If dest equals start, the method returns this
    	// empty list.
    	visited.put(start, new ArrayList<GraphEdge<String, String>>()); // empty path to start
    	current.add(start); // start is the one to check
    	
    	// Nodes are marked visited when they are queued, so each node is queued at most once. The
    	// first path found has the fewest edges.
    	while (!current.isEmpty()) { // while more of the graph is available.
    		GraphNode<String> node = current.remove();
    		// Check if at end 
    		if (dest.equals(node)) {
    			// Dest is checked when it is dequeued, not when it is discovered. Its path was
    			// already fixed at that earlier point.
    			return visited.get(node);
    		}
    		// Otherwise, add edges and keep searching
    		SortedSet<GraphEdge<String, String>> edges = organizeEdges(g, node);
			// Neighbours are visited in GraphEdge's sort order. Among equally short paths, the one
			// chosen is therefore deterministic.
			for (GraphEdge<String, String> e : edges) {
				GraphNode<String> next = e.getEnd(); // get the other node
				
				// If the node hasn't been visited yet, we will make a new path
				// containing the old path and a new edge to that path/vertex
				if (!(visited.containsKey(next))) {
					// Get the existing path
					List<GraphEdge<String, String>> path = visited.get(node);
					// Make a copy of the path and add the neighboring edge to it
					List<GraphEdge<String, String>> newPath = 
							new ArrayList<GraphEdge<String, String>>(path);
					// Each node gets its own copy of the path, so extending one branch never
					// changes another node's path.
					newPath.add(e);
					// Add the path so we know it's visited
					visited.put(next, newPath);
					// While more of the graph is untraversed, keep adding
					// vertices to traverse
					current.add(next);
				}
			}
    	}
    	// Control reaches here only when dest was never queued, so the lookup yields null, meaning
    	// unreachable.
    	return visited.get(dest);
    } 
    
    
    

    /**
     * Method to organize the edges from a node into a sorted set
     * according to the ordering in GraphEdge.java
     * @param Graph<String, String> g GraphNode<String> start
     * @return SortedSet<GraphEdge<String, String>>
     * @requires g is not null, start is a node in g
     * @effects nothing
     *
     */
    private static SortedSet<GraphEdge<String, String>> 
    				organizeEdges(Graph<String, String> g, GraphNode<String> start) {
    	
    	// Get the edges from the graph
    	Set<GraphEdge<String, String>> initial = g.edgesFrom(start);
    	// Convert to a TreeSet, using the natural ordering of GraphEdge
    	SortedSet<GraphEdge<String, String>> sorted = 
    			new TreeSet<GraphEdge<String, String>>(initial);
    	// If two edges compare as equal, the TreeSet keeps only one of them.
    	return sorted;
    }
    
}
