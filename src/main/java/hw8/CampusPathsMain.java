package hw8;

import hw7.Campus;

/**
 * Main class of Campus Paths GUI. Creates a window for the map
 * and essential features to get directions.
 */
public class CampusPathsMain {

	/**
	 * Runs the user interface.
	 * @param args -- ignored.
	 */
	public static void main(String[] args) {
		// Loads campus data before the window is built.
		Campus uw = new Campus();

		// The constructor shows the window itself; no reference is kept.
		new CampusWindow(uw);
	}

}
