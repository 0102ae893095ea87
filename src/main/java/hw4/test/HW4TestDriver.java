package hw4.test;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * A class for running test scripts for Homework 4. Each line of a script is a
 * command followed by its arguments, separated by white space:
 * CreateGraph [graph], AddNode [graph] [node],
 * AddEdge [graph] [parent] [child] [label], ListNodes [graph] and
 * ListChildren [graph] [parent]. A blank line or one starting with # is
 * copied to the output.
 */
public class HW4TestDriver {

	/** String -> Graph: maps the names of graphs to the actual graph. */
	protected final Map<String, Graph<String, String>> graphs = new HashMap<String, Graph<String, String>>();
	/** Where the result of each command is written. */
	protected final PrintWriter output;
	private final BufferedReader input;

	/**
	 * Prints how the drivers are started.
	 */
	public static void printUsage() {
		System.err.println("Usage:");
		System.err.println("to read from a file: java <driver class> <name of input script>");
		System.err.println("to read from standard in: java <driver class>");
	}

	/**
	 * @param r the source from which to read the script
	 * @param w the destination to which to write its output
	 */
	public HW4TestDriver(Reader r, Writer w) {
		// BufferedReader supplies the readLine that runTests loops on.
		input = new BufferedReader(r);
		// The PrintWriter does not flush by itself; runTests flushes after each line.
		output = new PrintWriter(w);
	}

	/**
	 * Runs every command of the script, and writes each result to the output
	 * as soon as it is known.
	 * @throws IOException if the input or output sources encounter an IOException
	 */
	public void runTests() throws IOException {
		String inputLine;
		while ((inputLine = input.readLine()) != null) {
			// The blank test must come first: || then skips charAt(0), which would throw on an
			// empty line. A line with spaces before "#" is not a comment, and its first word is
			// reported as an unrecognized command.
			if ((inputLine.trim().length() == 0) ||
					(inputLine.charAt(0) == '#')) {
				// echo blank and comment lines
				output.println(inputLine);
			} else {
				// The list stays mutable: HW5TestDriver rewrites the arguments in place.
				StringTokenizer st = new StringTokenizer(inputLine);
				// The line has a character above a space, so it holds at least one token and
				// nextToken cannot throw.
				String command = st.nextToken();
				List<String> arguments = new ArrayList<String>();
				while (st.hasMoreTokens()) {
					arguments.add(st.nextToken());
				}
				executeCommand(command, arguments);
			}
			// Flushing each line means output up to a failing command is already written.
			output.flush();
		}
	}

	/**
	 * Runs one command. An unknown command or a wrong number of arguments is
	 * reported on the output, and the script goes on.
	 * @param command the first word of the script line
	 * @param arguments the other words of the line
	 */
	protected void executeCommand(String command, List<String> arguments) {
		// Only CommandException is reported and skipped; any other exception ends runTests.
		try {
			if (command.equals("CreateGraph")) {
				createGraph(arguments);
			} else if (command.equals("AddNode")) {
				addNode(arguments);
			} else if (command.equals("AddEdge")) {
				addEdge(arguments);
			} else if (command.equals("ListNodes")) {
				listNodes(arguments);
			} else if (command.equals("ListChildren")) {
				listChildren(arguments);
			} else {
				output.println("Unrecognized command: " + command);
			}
		} catch (CommandException e) {
			output.println(e.getMessage());
		}
	}

	/**
	 * Each list overload checks the argument count and then calls the String overload, which a
	 * subclass can override.
	 */
	protected void createGraph(List<String> arguments) {
		checkArguments("CreateGraph", arguments, 1);
		createGraph(arguments.get(0));
	}

	protected void createGraph(String graphName) {
		// A name already in use is given a new, empty graph.
		graphs.put(graphName, new Graph<String, String>());
		output.println("created graph " + graphName);
	}

	protected void addNode(List<String> arguments) {
		checkArguments("AddNode", arguments, 2);
		addNode(arguments.get(0), arguments.get(1));
	}

	protected void addNode(String graphName, String nodeName) {
		// The graph must have been created first, because graphs.get gives null for an unknown
		// name.
		graphs.get(graphName).addNode(new GraphNode<String>(nodeName));
		output.println("added node " + nodeName + " to " + graphName);
	}

	protected void addEdge(List<String> arguments) {
		checkArguments("AddEdge", arguments, 4);
		addEdge(arguments.get(0), arguments.get(1), arguments.get(2),
				arguments.get(3));
	}

	protected void addEdge(String graphName, String parentName,
			String childName, String edgeLabel) {
		graphs.get(graphName).addEdge(new GraphEdge<String, String>(
				new GraphNode<String>(parentName),
				new GraphNode<String>(childName), edgeLabel));
		output.println("added edge " + edgeLabel + " from " + parentName +
				" to " + childName + " in " + graphName);
	}

	protected void listNodes(List<String> arguments) {
		checkArguments("ListNodes", arguments, 1);
		listNodes(arguments.get(0));
	}

	protected void listNodes(String graphName) {
		// A TreeSet sorts the names so the line does not depend on the graph's iteration order.
		// Equal names print once.
		Set<String> names = new TreeSet<String>();
		for (GraphNode<String> n : graphs.get(graphName).viewNodes()) {
			names.add(n.getData());
		}
		output.println(graphName + " contains:" + joined(names));
	}

	protected void listChildren(List<String> arguments) {
		checkArguments("ListChildren", arguments, 2);
		listChildren(arguments.get(0), arguments.get(1));
	}

	protected void listChildren(String graphName, String parentName) {
		Set<String> children = new TreeSet<String>();
		for (GraphEdge<String, String> e : graphs.get(graphName).edgesFrom(
				new GraphNode<String>(parentName))) {
			// Children are sorted as "child(label)" strings, so they order by name, then label.
			children.add(e.getEnd().getData() + "(" + e.getLabel() + ")");
		}
		output.println("the children of " + parentName + " in " + graphName +
				" are:" + joined(children));
	}

	/**
	 * @return each of the sorted words, with a space before it
	 */
	private static String joined(Set<String> words) {
		// With no words the result is empty, so the line ends at the colon.
		StringBuilder sb = new StringBuilder();
		for (String w : words) {
			sb.append(" ").append(w);
		}
		return sb.toString();
	}

	/**
	 * @throws CommandException if the command does not have exactly count arguments
	 */
	private static void checkArguments(String command, List<String> arguments, int count) {
		// The count must match exactly; extra words are an error too.
		if (arguments.size() != count) {
			throw new CommandException("Bad arguments to " + command + ": " +
					arguments);
		}
	}

	/**
	 * This exception results when the input file cannot be parsed properly.
	 */
	static class CommandException extends RuntimeException {

		/**
		 * Throwable is Serializable, so the exception declares a version.
		 */
		private static final long serialVersionUID = 1L;

		public CommandException(String s) {
			super(s);
		}
	}
}
