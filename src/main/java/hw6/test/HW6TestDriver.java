/*
 * Runs graph test scripts against weighted graphs whose edge labels are doubles, by overriding the
 * command handlers of the HW5 driver so that every command reads or writes the weightedGraphs map
 * by graph name. main reads the script from standard input or from a named file, builds the driver
 * and calls the inherited runTests. Graphs loaded from a data file come from
 * MarvelPaths2.buildGraph, and paths come from MarvelPaths2.findLeastCostPath. Every weight
 * printed here uses three decimal places.
 */
package hw6.test;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import hw5.test.HW5TestDriver;

import hw6.MarvelPaths2;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HW6TestDriver extends HW5TestDriver {
    /**
     * Maps a graph name to its graph. Each handler looks up its graph here, and createGraph or
     * loadGraph with a name already in use replaces the earlier graph.
     */
    protected final Map<String, Graph<String, Double>> weightedGraphs = new HashMap<>();

    public static void main(String[] args) {
        try {
            // More than one argument prints the usage and returns without running anything; no
            // argument reads the script from standard input.
            if (args.length > 1) {
                printUsage();
                return;
            }

            final HW6TestDriver td;

            if (args.length == 0)
                td = new HW6TestDriver(new InputStreamReader(System.in),
                        new OutputStreamWriter(System.out));

            else {
                final String fileName = args[0];
                final File tests = new File(fileName);

                // A file that is missing or cannot be read prints the usage.
                if (tests.exists() && tests.canRead()) {
                    td = new HW6TestDriver(new FileReader(tests),
                            new OutputStreamWriter(System.out));
                } else {
                    System.err.println("Cannot read from " +
                            tests.toString());
                    printUsage();
                    return;
                }
            }

            // Output goes to System.out in both cases. An IOException, such as a FileReader
            // failure, is caught below and printed with its stack trace to standard error.
            td.runTests();

        } catch (final IOException e) {
            System.err.println(e.toString());
            e.printStackTrace(System.err);
        }
    }

    public HW6TestDriver(final Reader r, final Writer w) {
        super(r, w);
    }

    @Override
    protected void loadGraph(final List<String> arguments) throws Exception {
        // arguments.get(0) is the graph's name and arguments.get(1) is the data file handed to
        // buildGraph.
        final Graph<String, Double> parsed = MarvelPaths2.buildGraph(arguments.get(1));

        weightedGraphs.put(arguments.get(0), parsed);

        output.println("loaded graph " + arguments.get(0));
    }

    @Override
    protected void findPath(final List<String> arguments) {
        final Graph<String, Double> g = weightedGraphs.get(arguments.get(0));
        final GraphNode<String> start =
                new GraphNode<>(arguments.get(1).replace("_", " "));
        final GraphNode<String> dest =
                new GraphNode<>(arguments.get(2).replace("_", " "));

        // Both endpoints are checked before giving up, so a script that names two unknown
        // characters gets two lines of output.
        boolean bothNodes = true;
        if (! g.containsNode(start)) {
            output.println("unknown character " + start.getData());
            bothNodes = false;
        }

        if (! g.containsNode(dest)) {
            output.println("unknown character " + dest.getData());
            bothNodes = false;
        }

        if (bothNodes) {
            final List<GraphEdge<String, Double>> path = MarvelPaths2.findLeastCostPath(g, start, dest);

            output.println("path from " + start.getData() + " to " + dest.getData() +
                    ":");

            // An empty path means no route only when the endpoints differ. When start equals dest,
            // the empty list falls through and prints just "total cost: 0.000".
            if (! start.equals(dest) && path.isEmpty()) {
                output.println("no path found");
            } else {
                double totalWeight = 0;
                for (final GraphEdge<String, Double> e : path) {
                    // Each weight prints with three decimals, for example 0.5 as 0.500.
                    final String label = String.format("%.3f", e.getLabel());
                    output.println(e.getStart().getData() + " to " + e.getEnd().getData() +
                            " with weight " + label);
                    // The total is summed from the unrounded doubles, so it can differ in the last
                    // digit from the sum of the printed edge weights.
                    totalWeight += e.getLabel();
                }

                final String total = String.format("%.3f", totalWeight);
                output.println("total cost: " + total);
            }
        }

    }

    @Override
    protected void createGraph(final String graphName) {
        weightedGraphs.put(graphName, new Graph<>());
        output.println("created graph " + graphName);
    }

    @Override
    protected void addNode(final String graphName, final String nodeName) {
        final Graph<String, Double> g = weightedGraphs.get(graphName);
        g.addNode(new GraphNode<>(nodeName));
        weightedGraphs.put(graphName, g);
        output.println("added node " + nodeName + " to " + graphName);
    }

    @Override
    protected void addEdge(final String graphName, final String parentName,
                           final String childName, String edgeLabel) {
        final Graph<String, Double> g = weightedGraphs.get(graphName);
        final GraphNode<String> start = new GraphNode<>(parentName);
        final GraphNode<String> end = new GraphNode<>(childName);
        // Double.valueOf throws NumberFormatException on a label that is not numeric. A label "2"
        // is printed back as 2.000.
        final Double weight = Double.valueOf(edgeLabel);
        g.addEdge(new GraphEdge<>(start, end, weight));
        weightedGraphs.put(graphName, g);

        // The parameter is reused to hold the display form of the weight, not the raw script text.
        edgeLabel = String.format("%.3f", weight);

        output.println("added edge " + edgeLabel + " from " + parentName + " to " +
                childName + " in " + graphName);
    }

    @Override
    protected void listNodes(final String graphName) {
        final Graph<String, Double> g = weightedGraphs.get(graphName);
        final Set<GraphNode<String>> s = g.viewNodes();
        // The TreeSet prints node names in alphabetical order, whatever order viewNodes gives.
        final Set<String> list = new TreeSet<>();

        for (final GraphNode<String> n: s) {
            list.add(n.getData());
        }

        String out = graphName + " contains:";

        for (final String str : list) {
            out = out + " " + str;
        }

        output.print(out + "\n");
    }

    @Override
    protected void listChildren(final String graphName, final String parentName) {
        final Graph<String, Double> g = weightedGraphs.get(graphName);
        final Set<GraphEdge<String, Double>> edges = g.edgesFrom(new GraphNode<>(parentName));
        // Each entry holds the child name with its formatted weight, so children sort by name and
        // then by weight text, for example b(1.000) before b(2.000). Two edges to the same child
        // with equal formatted weights print once.
        final Set<String> children = new TreeSet<>();

        for (final GraphEdge<String, Double> e : edges) {
            children.add(e.getEnd().getData() + "(" +
                    String.format("%.3f", e.getLabel()) + ")");
        }

        output.print("the children of " + parentName + " in " +
                graphName + " are:");
        for (final String str : children) {
            output.print(" " + str);

        }

        output.print("\n");
    }
}
