/*
 * Runs an interactive console loop over one Campus, which is built once in a static field. Each
 * input line is a command. "r" asks for two short names, checks both with containsBuilding, then
 * prints the route from Campus.findShortestPath as walking steps. "b" lists the buildings, "m"
 * reprints the menu, and "q" closes the scanner and ends the loop. Blank lines and lines starting
 * with '#' are echoed without a new prompt.
 */
package hw7;

import hw4.GraphEdge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class CampusPathFinder {

    // Interactive finder of the shortest path on campus between two
    // buildings given their short names
    private static Campus uw = new Campus();

    public static void main(final String[] args) {
        final Scanner in = new Scanner(System.in);

        printMenu();
        System.out.println();

        String command;
        String start;
        String end;
        boolean quit = false;
        prompt();

        while (! quit) {
            // If input ends before "q", nextLine throws NoSuchElementException.
            command = in.nextLine();
            command = command.trim();
            if (command.equals("r")) {
                start = getStart(in);
                end = getDest(in);
                // The search runs only when both names are known, because findShortestPath looks
                // up the locations without checking them.
                if (checkBuildings(start, end)) {
                    final List<GraphEdge<Point, Double>> path = uw.findShortestPath(start, end);
                    printRoute(formatRoute(path));
                }
                System.out.println();
                prompt();
            } else if (command.equals("b")) {
                printBuildings();
                System.out.println();
                prompt();
            } else if (command.equals("m")) {
                printMenu();
                System.out.println();
                prompt();
            } else if (command.equals("q")) {
                in.close();
                quit = true;
            } else if (command.equals("") || command.charAt(0) == '#' || command.equals("\n")) {
                System.out.println(command);
            } else {
                System.out.println("Unknown option");
                System.out.println();
                prompt();
            }
        }
    }

    private static void printMenu() {
        System.out.println("Menu:");
        System.out.println("\tr to find a route");
        System.out.println("\tb to see a list of all buildings");
        System.out.println("\tq to quit");
    }

    private static void prompt() {
        System.out.print("Enter an option ('m' to see the menu): ");
    }

    private static void printBuildings() {
        System.out.println("Buildings:");
        // getBuildings returns a TreeMap, so the buildings are listed in order of their short
        // names.
        final Map<String, String> buildings = uw.getBuildings();

        for (final String sh : buildings.keySet()) {
            System.out.println("\t" + sh + ": " + buildings.get(sh));
        }
    }

    /**
     * Prompts user for starting building
     * @param in User input
     * @return Abbreviated name of starting building
     */
    private static String getStart(final Scanner in) {
        System.out.print("Abbreviated name of starting building: ");
        return in.nextLine();
    }

    /**
     * Prompts user for destination building
     * @param in User input
     * @return Abbreviated name of destination building
     */
    private static String getDest(final Scanner in) {
        System.out.print("Abbreviated name of ending building: ");
        return in.nextLine();
    }

    private static List<String> formatRoute(final List<GraphEdge<Point, Double>> path) {
        final List<String> route = new ArrayList<>();
        // An empty path produces a single empty line in place of a route.
        if (path.size() > 0) {
            String title = "Path from ";

            // The title uses the long names at the first edge's start and the last edge's end.
            // getLongName gives "" for a point that has no building.
            final Point start = path.get(0).getStart().getData();
            final Point end = path.get(path.size() - 1).getEnd().getData();
            title = title + uw.getLongName(start) + " to " + uw.getLongName(end) + ":";
            route.add(title);

            double total = 0;
            for (final GraphEdge<Point, Double> e : path) {
                String step = "\tWalk ";
                // %.0f rounds each leg to whole feet, for example 12.6 prints as 13.
                final String dist = String.format("%.0f", e.getLabel());
                final Point p = e.getEnd().getData();

                // The enum name printed is the compass direction from Campus.findDirection, for
                // example NE. The end point's coordinates are also rounded to whole numbers.
                step = step + dist + " feet " + Campus.findDirection(e) + " to " +
                        String.format("(%.0f, %.0f)", p.getX(), p.getY());

                route.add(step);
                // The total is summed from the unrounded distances. For example, two legs of 12.4
                // print as 12 and 12, but the total prints as 25.
                total += e.getLabel();
            }
            route.add("Total distance: " + String.format("%.0f", total) + " feet");

        } else {
            route.add("");
        }

        return route;
    }

    private static void printRoute(final List<String> path) {
        for (final String step : path) {
            System.out.println(step);
        }
    }

    private static boolean checkBuildings(final String from, final String to) {
        // Both names are checked before returning, so two unknown names give two "Unknown
        // building" lines.
        boolean both = true;
        if (! uw.containsBuilding(from)) {
            System.out.println("Unknown building: " + from);
            both = false;
        }

        if (! uw.containsBuilding(to)) {
            System.out.println("Unknown building: " + to);
            both = false;
        }

        return both;
    }
}
