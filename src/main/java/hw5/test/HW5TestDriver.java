package hw5.test;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;
import hw4.test.HW4TestDriver;

import hw5.MarvelParser;
import hw5.MarvelPaths;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * A class for running test scripts for Homework 5.
 * This class adds support for two commands:
 * LoadGraph [graphName] [filename], to read a Marvel universe
 * from the file [filename] into a graph bound to the name [graphName];
 * and
 * FindPath [graphName] [character1] [character2], to find a path through
 * the graph [graphName] starting at character [character1] and ending at
 * character [character2].
 * Note that a character's name is case-sensitive; underscores in a name
 * are read as spaces.
 *
 */

public class HW5TestDriver extends HW4TestDriver {
	/**
	 * Main method.
	 * 
	 * Reads test commands from the file named by the single argument, or
	 * from standard input if no argument is given.
	 */
	public static void main(String argv[]) {
		// More than one argument is a usage error; zero reads from standard input.
		try {
			if (argv.length > 1) {
				printUsage();
				return;
			}

			HW5TestDriver td;

			if (argv.length == 0) {
				td = new HW5TestDriver(new InputStreamReader(System.in),
						new OutputStreamWriter(System.out));
			} else {
				String fileName = argv[0];
				File tests = new File(fileName);

				if (!tests.exists() || !tests.canRead()) {
					System.err.println("Cannot read from "
							+ tests.toString());
					printUsage();
					return;
				}

				td = new HW5TestDriver(new FileReader(tests),
						new OutputStreamWriter(System.out));
			}

			td.runTests();
		}

		catch (IOException e) {
			System.err.println(e.toString());
			e.printStackTrace(System.err);
		}
	}

	/**
	 * See {@link hw4.test.HW4TestDriver#HW4TestDriver(Reader, Writer)}.
	 */
	public HW5TestDriver(Reader r, Writer w) {
		super(r, w);
	}

	/**
	 * {@inheritDoc}
	 * Supports command LoadGraph and FindPath in addition to what all
	 * HW4TestDriver's scripts support; these two commands are checked
	 * before the parent class' commands.
	 */
	@Override
	protected void executeCommand(String command,
			List<String> arguments) {
		// Any exception from a command, including a missing graph or a short argument list, is
		// printed to the output instead of ending the script, so later commands still run.
		try {
			if (command.equals("LoadGraph")) {
				loadGraph(arguments);
			} else if (command.equals("FindPath")) {
				findPath(arguments);
			} else {
				super.executeCommand(command, arguments);
			}
		} catch (Exception e) {
			output.println("Exception: " + e.toString());
			e.printStackTrace(output);
		}
	}

	/**
	 * Loads the Marvel universe at [filename] into a graph named [graphName].
	 * The Marvel universe should have the format of the HW5 marvel.tsv file.
	 * 
	 * @param arguments a list of two command arguments, the first being the
	 * 							name of the new graph, the second being the name
	 * 							of the file to load
	 * @spec.requires no graph is bound by name value [name]
	 * @spec.modifies the object this is called on
	 * @spec.effects adds to graphs map a new Graph<String, String> specified
	 * 								by the input file [filename] and named [graphName]
	 * @throws Exception if an I/O error occurs during file input
	 */
	protected void loadGraph(List<String> arguments) throws Exception {
		// The file is parsed into season-to-characters data first, then turned into a graph; I/O
		// errors propagate to executeCommand and are printed there.
		Graph<String, String> parsed = MarvelParser.translate
				(MarvelParser.parseData(arguments.get(1)));
		// An existing graph with the same name is replaced without warning.
		graphs.put(arguments.get(0), parsed);
		output.println("loaded graph " + arguments.get(0));
	}

	
	/**
	 * Finds the shortest chain of characters within a Marvel universe [graph]
	 * that connects two given characters [character1] and [character2] within a
	 * chain in [graph].
	 * 
	 * @param arguments a list of three command arguments, the first being the
	 * 							name of the graph in which to search for the paths, the
	 * 							second being the name of the first Marvel character, and
	 * 							the third being the name of the second character
	 * @spec.requires a graph is bound by [name], which represents a Marvel
	 * 								universe in the format of the HW5 marvel.tsv file;
	 * 								character Strings must be specified with an underscore
	 * 								"_" instead of the normal space " "
	 * @effects writes to the output the shortest chain of characters from
	 * 					character1 to character2 in graph 
	 */
	protected void findPath(List<String> arguments) {
		// An unknown graph name gives null here, and the containsNode call below then throws,
		// which executeCommand reports as an exception.
		Graph<String, String> g = graphs.get(arguments.get(0));
		// Underscores become spaces so that names containing spaces can be passed as single script
		// arguments.
		GraphNode<String> start = new GraphNode<String>(arguments.get(1).replace("_", 
				" "));
		GraphNode<String> dest = new GraphNode<String>(arguments.get(2).replace("_", 
				" "));
		// Both endpoints are checked before searching; if both are unknown only the start is
		// reported.
		if (!g.containsNode(start)) {
			this.output.println("unknown character " + start.getData());
			return;
		}
		if (!g.containsNode(dest)) {
			this.output.println("unknown character " + dest.getData());
			return;
		}
		List<GraphEdge<String, String>> path = MarvelPaths.findPath
				(g, start, dest);
		this.output.println("path from " + start.getData() + " to " + 
				dest.getData() + ":");
		// A null path means no connection exists; an empty list prints only the header line.
		if (path != null) {
			for (GraphEdge<String, String> e : path) {
				this.output.println(e.getStart().getData() + " to " + 
						e.getEnd().getData() + " via " + e.getLabel());
			}
		} else {
			this.output.println("no path found");
		}
	}
	
	/**
	 * Replaces any underscores in [graphName] and [parentName] with spaces and
	 * then passes on to HW4TestDriver's listChildren method.
	 */
	@Override
	protected void listChildren(List<String> arguments) {
		// The arguments are rewritten in place because the parent method reads them from the same
		// list.
		String graphName = arguments.get(0).replace("_", " ");
		String parentName = arguments.get(1).replace("_", " ");
		// Only the first two arguments are kept; any extra arguments are dropped.
		arguments.clear();
		arguments.add(graphName);
		arguments.add(parentName);	
		super.listChildren(arguments);
	}
}
