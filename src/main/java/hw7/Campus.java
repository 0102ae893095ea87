package hw7;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import hw6.MarvelPaths2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Building names and map points come from the two data files in the working directory, read once
 * in the constructor.
 */
public class Campus {
    // Campus map as a graph of points, with the buildings' short names,
    // long names and locations
    private final Graph<Point, Double> map;
    /**
     * Keyed by Point, so two buildings at the same coordinates keep only the last long name.
     */
    private final Map<Point, String> buildings; // location -> long name
    private final Map<String, Point> locations; // short name -> location
    private static final String BUILDINGS_FILE = "campus_buildings.dat";
    private static final String PATHS_FILE = "campus_paths.dat";

    public Campus() {
        final List<List<String>> buildingRows = CampusParser.parseBuildings(BUILDINGS_FILE);
        final List<List<Double>> pathRows = CampusParser.parseDistances(PATHS_FILE);

        map = new Graph<>();
        buildings = new HashMap<>();
        locations = new HashMap<>();

        for (final List<String> building : buildingRows) {
            // Each building row is [short name, long name, x, y]; coordinates come as strings and
            // are parsed here.
            final Point p = Point.getPoint(Double.parseDouble(building.get(2)), Double.parseDouble(building.get(3)));
            buildings.put(p, building.get(1));
            locations.put(building.get(0), p);
        }

        for (final List<Double> path : pathRows) {
            final Point p = Point.getPoint(path.get(0), path.get(1));
            final Point p2 = Point.getPoint(path.get(2), path.get(3));
            // Each path row is [x1, y1, x2, y2, distance]; edges are added only in the direction
            // listed in the file.
            final GraphEdge<Point, Double> e = new GraphEdge<>(new GraphNode<>(p), new GraphNode<>(p2), path.get(4));
            map.addEdge(e);
        }
    }

    /**
     * Finds shortest path between two buildings
     * @param from Beginning of path
     * @param to End of path
     * @return Path from one building to another
     */
    public List<GraphEdge<Point, Double>> findShortestPath(final String from, final String to) {
        // An unknown short name gives a GraphNode with null data, so callers check
        // containsBuilding first.
        final GraphNode<Point> start = new GraphNode<>(locations.get(from.toUpperCase()));
        final GraphNode<Point> end = new GraphNode<>(locations.get(to.toUpperCase()));

        return MarvelPaths2.findLeastCostPath(map, start, end);
    }

    public boolean containsBuilding(final String name) {
        // Short names are upper case, so the name is matched in any case, as in findShortestPath.
        return locations.containsKey(name.toUpperCase());
    }

    /**
     * Finds the compass direction of a given edge
     * @param path Edge to find the direction of
     * @return The direction needed to go from start to end
     */
    public static Direction findDirection(final GraphEdge<Point, Double> path) {
        final double x = path.getEnd().getData().getX() - path.getStart().getData().getX();
        // Screen y grows downward, so y is start minus end to make "up" positive for atan2.
        final double y = path.getStart().getData().getY() - path.getEnd().getData().getY();
        final double theta = Math.atan2(y, x);
        // section is the angle as a fraction of pi, in [-1, 1]; each direction spans 0.25 around
        // its centre, e.g. 0.5 is N and -0.25 is SE.
        final double section = theta / Math.PI;

        if (section >= 0) {
            // Boundaries at exactly +/-0.125 and +/-0.625 go to E and N/S; those at 0.375 and
            // 0.875 go to N and W.
            if (section <= 0.125) return Direction.E;
            else if (section < 0.375) return Direction.NE;
            else if (section <= 0.625) return Direction.N;
            else if (section < 0.875) return Direction.NW;
            else return Direction.W;
        } else {
            if (section >= -0.125) return Direction.E;
            else if (section > -0.375) return Direction.SE;
            else if (section >= -0.625) return Direction.S;
            else if (section > -0.875) return Direction.SW;
            else return Direction.W;
        }
    }

    public Map<String, String> getBuildings() {
        final Map<String, String> names = new TreeMap<>();

        // A TreeMap gives short names in sorted order for the listing.
        for (final String abbr : locations.keySet()) {
            final Point p = locations.get(abbr);
            final String lng = buildings.get(p);
            names.put(abbr, lng);
        }

        return names;
    }

    /**
     * @param p Desired location
     * @return Long name of building at given location
     */
    public String getLongName(final Point p) {
        // Points with no building, such as path junctions, give "" rather than null.
        if (buildings.containsKey(p)) return buildings.get(p);
        else return "";
    }

    /**
     * Accepts a short name first, then falls back to a long name; returns null if neither matches.
     */
    public Point getLocation(final String name) {
        if (locations.containsKey(name)) {
            return locations.get(name);
        }
        else if (buildings.values().contains(name)) {
            for (final Point p : buildings.keySet()) {
                if (buildings.get(p).equals(name)) {
                    return p;
                }
            }
        }

        return null;
    }

    /**
     * Finds short name of a given building
     * @param longName Longform of desired building
     * @return Abbreviation of desired building
     */
    public String getAbbrv(final String longName) {
        // Linear search; if two buildings share a long name, the first short name in sorted order
        // wins.
        final Map<String, String> names = getBuildings();

        for (final String abbrv : names.keySet()) {
            if (names.get(abbrv).equals(longName)) {
                return abbrv;
            }
        }

        return "";
    }

}
