package hw7;

/**
 * The 8 compass directions
 */
public enum Direction {
    /**
     * Names print as given by the enum, e.g. "NE" in route steps.
     */
    N, NE, E, SE, S, SW, W, NW
}
