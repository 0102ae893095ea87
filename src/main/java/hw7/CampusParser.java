/*
 * Reads the two campus data files into plain lists and leaves conversion to points and graph edges
 * to the caller. parseBuildings splits each line into a short name, a long name of any number of
 * words, and two coordinate strings. parseDistances pairs each unindented origin line with the
 * tab-indented destination lines after it. If a file cannot be opened, the stack trace is printed
 * and the list comes back empty.
 */
package hw7;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CampusParser {
    /**
     * Parses campus_buildings.dat into list of [short name, long name, x, y]
     * @param filename File to parse
     * @return List of buildings and their locations
     */
    public static List<List<String>> parseBuildings(final String filename) {
        final List<List<String>> buildings = new ArrayList<>();

        try {
            final FileReader f = new FileReader(filename);
            final Scanner data = new Scanner(f);
            while (data.hasNextLine()) {
                final List<String> b = new ArrayList<>();
                final String line = data.nextLine();
                final Scanner entry = new Scanner(line);
                // The first token always begins the short name.
                String abbrv = entry.next();

                boolean done = false;
                while (! done) {
                    // Tokens are read until one starts with a letter. A token that starts with '('
                    // is added to the short name, and any other token that does not start with a
                    // letter is skipped.
                    String word = entry.next();
                    if (word.charAt(0) == '(') {
                        abbrv = abbrv + " " + word;
                    }
                    // The first token that starts with a letter either closes a parenthesized
                    // short name or begins the long name. For example, the tokens "ABC", "(Wing",
                    // "A)", "Hall" give the short name "ABC (Wing A)" and a long name starting
                    // with "Hall".
                    if (Character.isLetter(word.charAt(0))) {
                        if (word.charAt(word.length() - 1) == ')') {
                            abbrv = abbrv + " " + word;
                            b.add(abbrv);
                            // The closing token belonged to the short name, so the long name
                            // starts at the next token.
                            word = entry.next();
                        } else {
                            b.add(abbrv);
                        }

                        String longName = word;
                        boolean longFound = false;
                        String x = "";
                        while (! longFound) {
                            final String token = entry.next();
                            final String t = "" + token.charAt(0);
                            // The long name ends at the first token that starts with a digit and
                            // contains a '.', which is taken as x. A word such as "2nd" has no
                            // dot, so it stays in the long name.
                            if (t.matches("\\d") && token.contains(".")) {
                                longFound = true;
                                x = token;
                            } else {
                                longName = longName + " " + token;
                            }
                        }
                        b.add(longName);
                        b.add(x);

                        // y is the token right after x, and any later tokens on the line are
                        // ignored.
                        final String y = entry.next();
                        b.add(y);
                        done = true;
                    }
                }

                entry.close();
                // Each row is [short name, long name, x, y], all kept as strings.
                buildings.add(b);
            }

            data.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }
        return buildings;
    }

    /**
     * Parses campus_paths.dat into list of coordinate paths
     * @param filename File to parse
     * @return List of paths as [x1, y1, x2, y2, distance]
     */
    @SuppressWarnings("resource")
    public static List<List<Double>> parseDistances(final String filename) {
        final List<List<Double>> coordinates = new ArrayList<>();

        try {
            final FileReader f = new FileReader(filename);
            final Scanner data = new Scanner(f);
            // Holds the current origin's [x1, y1] while its indented destination lines are read.
            List<Double> path = new ArrayList<>();
            while (data.hasNextLine()) {
                final String line = data.nextLine();
                // A tab-indented line is a destination "x2,y2: distance" of the latest origin. Any
                // other line starts a new origin "x1,y1".
                if (line.startsWith("\t")) {
                    // The origin is copied before the destination is appended, so the next
                    // destination again starts from [x1, y1]. Without the copy, every row would
                    // share one list that keeps growing.
                    final List<Double> nextPath = new ArrayList<>(path);

                    // For example, "\t10.0,20.0: 5.5" splits into "\t10.0,20.0" and "5.5".
                    // Double.parseDouble trims the leading tab.
                    final String[] pointDist = line.split(": ");
                    final String[] coords = pointDist[0].split(",");
                    path.add(Double.parseDouble(coords[0]));
                    path.add(Double.parseDouble(coords[1]));
                    path.add(Double.parseDouble(pointDist[1]));
                    // Each row is [x1, y1, x2, y2, distance]. A destination line read before any
                    // origin line gives a row with only three values.
                    coordinates.add(path);
                    path = nextPath;
                } else {
                    path = new ArrayList<>();
                    final String[] coords = line.split(",");
                    path.add(Double.parseDouble(coords[0]));
                    path.add(Double.parseDouble(coords[1]));
                }
            }

            data.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }

        return coordinates;
    }

}
