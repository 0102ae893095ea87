package hw5;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides methods to take in and parse a file, and turn the info into a Graph object. 
 * It also provides the interface for translating to a Graph.
 *
 */

public class MarvelParser {
	
	/**
	 * This method reads in a file and takes the information and enters it
	 * into a 2D map data structure.
	 * @requires: String representing a filename
	 * @effects: none
	 * @return A map of book names to the Set of GraphNode<String>'s (representing characters)
	 *         that appear in that book
	 * @throws Exception if a line does not contain exactly one tab
	 */
	public static Map<String, Set<GraphNode<String>>> parseData(String filename) throws Exception {
		BufferedReader reader = null;
		Map<String, Set<GraphNode<String>>> characters = 
			new HashMap<String, Set<GraphNode<String>>>();
        String inputLine;
        try {
        	// Go through the given file to add the filepath.
        	// Then read in the file.
        	// Differentiate between src/hw5 and src/hw6 files.
        	try {
        		// The hw5 data folder is tried first. Only if that file is missing is the same
        		// name opened under hw6.
        		String filepath = new StringBuilder().append("src/hw5/data/").append(filename).toString();
        		reader = new BufferedReader(new FileReader(filepath)); 
        	} catch (FileNotFoundException e) {
        		String filepath = new StringBuilder().append("src/hw6/data/").append(filename).toString();
        		// If this second open also fails, the FileNotFoundException is an IOException. The
        		// catch below then prints it and returns the still-empty map instead of
        		// propagating it.
        		reader = new BufferedReader(new FileReader(filepath)); 
        	}

            while ((inputLine = reader.readLine()) != null) {
            	// Ignore the line if it starts with #
                if (inputLine.startsWith("#")) {
                	continue;
                } else {
                	// Remove the quotes, and split by tabs.
                    inputLine = inputLine.replace("\"", "");
                    // String.split drops trailing empty strings. A blank line, a line without a
                    // tab, or a line such as "name\t" gives fewer than 2 tokens and is rejected.
                    String[] tokens = inputLine.split("\t");
                    // Throw an exception if the number of tokens ISN'T 2
                    if (tokens.length != 2) {
                        // This plain Exception is not an IOException, so it leaves the method. The
                        // finally block still closes the reader.
                        throw new Exception("Line should contain exactly one tab: " + inputLine);
                    } else if (tokens[0].equals("")) {
                    	// A line with an empty character name is skipped, not turned into a node.
                    	continue;
                    }
                    // Create a character 
                    GraphNode<String> character = 
                    		new GraphNode<String>(tokens[0].replace("_", " "));
                    // Get the book name (need it for the next step)
                    String book = tokens[1];
                    
                    // Try to get the current "repository" of characters in that current book
                    Set<GraphNode<String>> current = characters.get(book);
                    // A new set is made only for the first line of a book. Putting it back below
                    // stores it. For later lines, the put re-stores the same set.
                    if (current == null) {
                        current = new HashSet<GraphNode<String>>();
                    }
                    // Add the character to the set
                    current.add(character);
                    // Put the set back
                    characters.put(book, current);
                }
            }
            return characters;
        } catch (IOException e) {
            System.err.println(e.toString());
            e.printStackTrace(System.err);
            // Entries parsed before the failure are kept and returned.
            return characters; // return what has been read so far, since an error occurred
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
	}
	
	
	/**
	 * Takes in a data structure of HashSet<GraphNode<String>> 
	 * mapped by the book String they appear in. Translates this to a graph.
	 * @param fileData 2D data structure with character information
	 * @requires: fileData is not null
	 * @effects: none
	 * @return Graph<String, String> fully translated book data of character relationships
	 */
	public static Graph<String, String> translate(Map<String, Set<GraphNode<String>>> fileData) {
		// Make a graph
		Graph<String, String> network = new Graph<String, String>();
		// Loop through the keys of every book in the map
		Set<String> books = fileData.keySet();
		// Every ordered pair of distinct characters in a book becomes a directed edge labelled
		// with that book. A book with 3 characters adds 3 * 2 = 6 edges.
		for (String b : books) {
			Set<GraphNode<String>> chars = fileData.get(b);
			// Loop through every character in the HashSet
			for (GraphNode<String> ch : chars) {
				// For each next characters, make an edge and add it.
				for (GraphNode<String> ch2 : chars) {
					// Characters are not linked to themselves, so the graph has no self-loops from
					// this data.
					if (!ch.equals(ch2)) {
						GraphEdge<String, String> e = 
							new GraphEdge<String, String>(ch, ch2, b);
						// The reverse edge is added when the loops reach the other character
						network.addEdge(e);
					}
				}
			}
		}
		return network;
	}
	
	/**
	 * This method reads in a file and counts, for every ordered pair of characters,
	 * how often they appear in the same book.
	 * @requires: String representing a filename.
	 * @effects: none
	 * @return A map of two-element lists of GraphNode<String>'s (representing characters)
	 *         to the number of times that pair appeared together
	 * @throws Exception if a line does not contain exactly one tab
	 */
	public static Map<List<GraphNode<String>>, 
					  Integer> parseData2(String filename) throws Exception {
		BufferedReader reader = null;
		Map<String, Set<GraphNode<String>>> characters = 
			new HashMap<String, Set<GraphNode<String>>>();
		Map<List<GraphNode<String>>, Integer> pairs = 
				new HashMap<List<GraphNode<String>>, Integer>();
        String inputLine;
        try {
        	// Go through the given file to add the filepath.
        	// Then read in the file.
        	// Differentiate between src/hw5 and src/hw6 files.
        	try {
        		String filepath = new StringBuilder().append("src/hw5/data/").append(filename).toString();
        		reader = new BufferedReader(new FileReader(filepath)); 
        	} catch (FileNotFoundException e) {
        		String filepath = new StringBuilder().append("src/hw6/data/").append(filename).toString();
        		reader = new BufferedReader(new FileReader(filepath)); 
        	}

            while ((inputLine = reader.readLine()) != null) {
            	// Ignore the line if it starts with #
                if (inputLine.startsWith("#")) {
                	continue;
                } else {
                	// Remove the quotes, and split by tabs.
                    inputLine = inputLine.replace("\"", "");
                    String[] tokens = inputLine.split("\t");
                    // Throw an exception if the number of tokens ISN'T 2
                    if (tokens.length != 2) {
                        // Unlike parseData, a line whose name is empty after quote removal is not
                        // skipped here.
                        throw new Exception("Line should contain exactly one "
                        		+ "tab: " + inputLine);
                    } 
                    
                    // Create a character 
                    GraphNode<String> character = 
                    		new GraphNode<String>(tokens[0].replace("_", " "));
                    // Get the book name (need it for the next step)
                    String book = tokens[1];
                    
                    // Try to get the current "repository" of characters in that current book
                    Set<GraphNode<String>> current = characters.get(book);
                    if (current == null) {
                        current = new HashSet<GraphNode<String>>();
                    }
                    // Add the character to the set
                    current.add(character);
                    // Put the set back
                    characters.put(book, current);
                    // For every character in the book, we want to find out
                    // if this character has been paired with them. If it has, 
                    // increase the weight.
                    for (GraphNode<String> partner : current) {
                    	// Keys are Lists, compared element by element. [A, B] and [B, A] are
                    	// therefore separate keys that are kept in step.
                    	List<GraphNode<String>> pair = new ArrayList<GraphNode<String>>();
                    	pair.add(character);
                    	// current already holds this character, so the loop also pairs it with
                    	// itself.
                    	pair.add(partner);
                    	List<GraphNode<String>> opp = new ArrayList<GraphNode<String>>();
                    	opp.add(partner);
                    	opp.add(character);
                    	if (pairs.containsKey(pair)) {
                    		// Increase weight by 1 and reset
                    		int n = pairs.get(pair) + 1;
                    		pairs.put(pair, n);
                    		if (pairs.containsKey(opp)) {
                    			int m = pairs.get(opp) + 1;
                        		pairs.put(opp, m);
                    		}
                    		
                    	} else {
                    		// Put in a pair with weight 1
                    		pairs.put(pair, 1);
                    		// Example: a book lists A, then B. When B is read, [B, A] and [A, B]
                    		// are both stored with weight 1.
                    		pairs.put(opp, 1);
                    	}
                    }
                }
            }
            return pairs;
        } catch (IOException e) {
            System.err.println(e.toString());
            e.printStackTrace(System.err);
            return pairs; // return what has been read so far, since an error occurred
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
	}
}
