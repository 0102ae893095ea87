package hw7;

import java.util.HashMap;
import java.util.Map;

public class Point implements Comparable<Point> {
    // Abstraction Function:
    //      A pair of coordinates as (x, y); points are cached so that
    //      getPoint returns the same object for the same coordinates
    // Representation Invariant:
    //      All points have x, y >= 0
    //      x and y are immutable
    // Safety:
    //      x and y are finals, meaning they cannot be reassigned, and
    //      getters just return the values of the fields, so clients
    //      cannot change x or y
    private final double x;
    private final double y;
    /**
     * Cache keyed by the text "x, y" so equal coordinates return the same object; it is shared and
     * only ever grows.
     */
    private static Map<String, Point> existing = new HashMap<>();
    public static final Point ORIGIN = new Point(0, 0);

    /**
     * Creates a new point object
     * @param x x-coordinate
     * @param y y-coordinate
     */
    private Point(final double x, final double y) {
        if (x < 0 || y < 0) throw new IllegalArgumentException("must have positive coordinates");

        this.x = x;
        this.y = y;

        // Registering in the constructor means every point created, ORIGIN included, is found
        // again by getPoint.
        existing.put(x + ", " + y, this);

        checkRep();
    }

    /**
     * Returns a point with the given coordinates
     * @param x x-coordinate
     * @param y y-coordinate
     * @return Immutable point object
     */
    public static Point getPoint(final double x, final double y) {
        final String p = x + ", " + y;
        if (existing.containsKey(p)) {
            return existing.get(p);
        } else {
            return new Point(x, y);
        }
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    private void checkRep() {
        if (x < 0 || y < 0) {
            throw new RuntimeException("illegal point");
        }
    }

    /**
     * @return true if o represents the same point i.e. they have
     *         the same x and y coordinates
     */
    @Override
    public boolean equals(final Object o) {
        if (! (o instanceof Point)) return false;
        final Point other = (Point) o;
        if (x == other.getX() && y == other.getY()) return true;
        else return false;
    }

    @Override
    public int hashCode() {
        // Math.floor keeps fractional coordinates in the hash, e.g. (1.5, 2) gives floor(46.5 +
        // 1922 + 17) = 1985.
        return (int) Math.floor(x * 31 + y * 31 * 31 + 17);
    }

    /**
     * Finds the distance between two points
     * @param other Point to find distance to
     * @return distance between points
     */
    public double distance(final Point other) {
        double d = Math.pow(x - other.getX(), 2) +
                Math.pow(y - other.getY(), 2);
        d = Math.sqrt(d) * 100;
        // Truncated, not rounded, to two decimals, e.g. distance 5.678 becomes 5.67.
        d = Math.floor(d) / 100;
        return d;
    }

    /**
     * Finds distance to (0,0)
     * @return distance to origin
     */
    public double distFromOrigin() {
        return distance(ORIGIN);
    }

    @Override
    public int compareTo(final Point o) {
        if (this.equals(o)) {
            return 0;
        } else if (this.distFromOrigin() == o.distFromOrigin()) {
            // Ties are broken by x, then y, so only equal points compare as 0.
            final int byX = Double.compare(this.x, o.getX());
            return byX != 0 ? byX : Double.compare(this.y, o.getY());
        } else {
            return Double.compare(this.distFromOrigin(), o.distFromOrigin());
        }
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
