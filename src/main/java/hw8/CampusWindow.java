/*
 * Builds the Campus Paths window and drives it: a scrollable MapPanel on the left and, on the
 * right, two building menus, Find Path, Swap and Reset buttons, and a read-only directions area.
 * The menus hold long building names; MenuListener and the Find Path handler turn them into
 * abbreviations with the Campus, which then gives locations and the shortest route. A selection
 * moves the map's start or destination marker and scrolls the view to the chosen building. A found
 * route goes to the map for drawing, becomes walking text in printDirections, and is brought into
 * view by reframe. The map, menus and text area are fields, so these handlers share them.
 */
package hw8;

import hw4.GraphEdge;

import hw7.Campus;
import hw7.Direction;
import hw7.Point;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * The main window that is shown for a campus, with a scrollable map and 
 * controls and directions on the right.
 */
public class CampusWindow extends JFrame {
	private static final long serialVersionUID = -6192606596365395397L;

	/**
	 * The campus that supplies building names, locations and routes to every handler.
	 */
	private final Campus c;
    private MapPanel map;
    private JScrollPane scrollPane;
    private JTextArea directions;
    
    /**
     * Both menus list long names in the same order, with a placeholder at index 0 that means no
     * building.
     */
    private JComboBox<String> startBox;
    private JComboBox<String> destBox;
    
    public CampusWindow(Campus c) {
        this.c = c;

        // Set up the window
        setTitle("Campus Paths");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setLocationRelativeTo(null);

        // Create the map panel
        map = new MapPanel(c);
        scrollPane = new JScrollPane(map);
        scrollPane.setPreferredSize(new Dimension(800,768));
        // Starts the view with its top-left corner at (450,150) on the scaled map; Reset returns
        // it there.
        changeMapViewPosition(Point.getPoint(450, 150));
        
        // Create control panel
        JPanel shell = new JPanel();
        shell.setLayout(new BoxLayout(shell,BoxLayout.PAGE_AXIS));
        
        JPanel controlPane = new JPanel();
        controlPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        controlPane.setAlignmentY(JPanel.TOP_ALIGNMENT);
        // Four rows: the description, the From row, the to row and the buttons.
        controlPane.setLayout(new GridLayout(4,1));
        
        JLabel description = new JLabel("Choose two buildings to find the " +
                "shortest route between them.");
        controlPane.add(description);
        
        JPanel from = new JPanel();
        JPanel to = new JPanel();
        
        JLabel fl = new JLabel("From: ");
        from.add(fl);
        JLabel el = new JLabel("to ");
        to.add(el);

        // Both menus are filled from this one collection, so an index means the same building in
        // each; the Swap button relies on that.
        Collection<String> names = c.getBuildings().values();
        
        // Create start and end selectors
        startBox = new JComboBox<>(names.toArray(new String[names.size()]));
        startBox.insertItemAt("(choose a building)", 0);
        startBox.setSelectedIndex(0);
        
        destBox = new JComboBox<>(names.toArray(new String[names.size()]));
        destBox.insertItemAt("(choose a building)", 0);
        destBox.setSelectedIndex(0);
        
        startBox.setMaximumSize(new Dimension(startBox.getMinimumSize().width, 2));
        // Listeners are added after the placeholder is selected, so that first selection runs no
        // MenuListener.
        startBox.addActionListener(new MenuListener(true));
        from.add(startBox);
        
        // Width is taken from startBox so both selectors line up.
        destBox.setMaximumSize(new Dimension(startBox.getMinimumSize().width, 20));
        destBox.addActionListener(new MenuListener(false));
        to.add(destBox);
        
        controlPane.add(from);
        controlPane.add(to);
        
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new GridLayout(0,3)); 
        
        JButton find = new JButton("Find Path");
        find.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				String start = (String) startBox.getSelectedItem();
				String end = (String) destBox.getSelectedItem();
				// A placeholder in either menu stops the search before any name is turned into an
				// abbreviation.
				if (start.equals("(choose a building)") ||
						end.equals("(choose a building)")) {
					directions.setText("You must select both a start and " +
							"end building before searching for a route.");
				} else if (start.equals(end)){
					directions.setText("You are already at the destination.");
				} else {
					// The menus show long names, but routes and locations are looked up by
					// abbreviation.
					start = c.getAbbrv(start);
					end = c.getAbbrv(end);
					List<GraphEdge<Point,Double>> route = c.findShortestPath(start, end);
					map.setRoute(route);
					printDirections(route);
					reframe(c.getLocation(start),c.getLocation(end));
				}
				repaint();
			}
		});
        buttonPane.add(find);
        
        JButton swap = new JButton("Swap to/from");
        swap.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				int from = startBox.getSelectedIndex();
				int to = destBox.getSelectedIndex();
				
				// Swapping indices works because both menus share one order; each change also
				// notifies that menu's MenuListener, which moves its marker.
				startBox.setSelectedIndex(to);
				destBox.setSelectedIndex(from);
				directions.setText("");
			}
        });
        buttonPane.add(swap);
        
        JButton reset = new JButton("Reset");
        reset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				directions.setText("");
				startBox.setSelectedIndex(0);
				destBox.setSelectedIndex(0);
				// setStart(null) already clears the route inside MapPanel; setRoute(null) makes
				// that explicit.
				map.setStart(null);
				map.setDest(null);
				map.setRoute(null);
				changeMapViewPosition(Point.getPoint(450, 150));
				repaint();
			}
		});
        buttonPane.add(reset);
      
        controlPane.add(buttonPane);
        shell.add(controlPane);
        
        JPanel textPane = new JPanel();
        textPane.setLayout(new BoxLayout(textPane, BoxLayout.PAGE_AXIS));
        JLabel l = new JLabel("Directions:");
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        l.setAlignmentY(JLabel.TOP_ALIGNMENT);
        textPane.add(l);
        
        directions = new JTextArea();
        directions.setEditable(false);
        directions.setAlignmentX(JTextArea.LEFT_ALIGNMENT);
        directions.setAlignmentY(JTextArea.TOP_ALIGNMENT);

        JScrollPane text = new JScrollPane(directions);

        text.setPreferredSize(new Dimension(200, 600));
        
        textPane.add(text); 
        textPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        textPane.setAlignmentY(JPanel.TOP_ALIGNMENT);
        shell.add(textPane);

        // Add both panes to a split pane
        JSplitPane pane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollPane, shell);
        pane.setPreferredSize(new Dimension(1000,768));
        // All extra width on resize goes to the map side, and the controls keep their size.
        pane.setResizeWeight(1.0);
        this.add(pane);
        
        pack();
        setVisible(true);
    }
	
	/**
	 * The route must hold at least one edge, because its first and last edges give the start and
	 * end names.
	 */
	private void printDirections(List<GraphEdge<Point,Double>> r) {
		directions.setText("");
		directions.append("Begin at " + 
				c.getLongName(r.get(0).getStart().getData()) + ".\n");
		
		double lastDist = 0;
		for (int i = 0; i < r.size(); i++) {
			// Example: edges of 10, 20 and 5 feet heading E, E, N give one 30-foot line for E and
			// one 5-foot line for N; %.0f rounds, so 29.6 feet prints as 30.
			Direction next = Campus.findDirection(r.get(i));
			lastDist += r.get(i).getLabel().doubleValue();
			// The steps of one heading are added up and printed at the last of them: where the
			// next step turns, or where the route ends.
			if (i == r.size() - 1 || Campus.findDirection(r.get(i + 1)) != next) {
				String instruction = "Walk "+String.format("%.0f", lastDist) +
						" feet ";
				instruction += next + ".\n";
				directions.append(instruction);
				// Resets the running total so the next heading starts from zero.
				lastDist = 0;
			}
		}
		
		directions.append("You will be at " + 
				c.getLongName(r.get(r.size()-1).getEnd().getData()));
		repaint();
	}

	// Changes place in scroll map to given point
	private void changeMapViewPosition(Point upLeft) {
		// Scrolls so the given scaled-map point becomes the viewport's top-left corner, with its
		// coordinates cut to whole pixels.
		scrollPane.getViewport().setViewPosition(new java.awt.Point(
				(int) upLeft.getX(),(int) upLeft.getY()));
	}
	
	// If route is not in window, sets position seamlessly
	private void reframe(Point location, Point location2) {
		// Get window/viewport's top left corner and size
		double x = scrollPane.getViewport().getViewPosition().getX();
		double y = scrollPane.getViewport().getViewPosition().getY();
		Dimension d = scrollPane.getViewport().getExtentSize();
		
		// Get scaled point coords
		location = map.scalePoint(location);
		location2 = map.scalePoint(location2);
		
		// The view moves only when an endpoint is outside the viewport; the comparisons are
		// strict, so a point on the edge counts as outside.
		if (!(location.getX() > x && location.getY() > y
				&& location2.getX() > x && location2.getY() > y
				&& location.getX() < x + d.width 
				&& location.getY() < y + d.height
				&& location2.getX() < x + d.width 
				&& location2.getY() < y + d.height)) {
			// Example: scaled ends (600,400) and (700,300) give a new corner of (570,200).
			double minY = Math.min(location.getY(), location2.getY());
			double minX = Math.min(location.getX(), location2.getX());
			// Margins of 30 left and 100 above, kept at zero or more near the map's edges.
			Point newCorner = Point.getPoint(Math.max(0, minX - 30), Math.max(0, minY - 100));
			changeMapViewPosition(newCorner);
		}
	}
	
	/**
	 * ActionListener that handles start and end point changes by
	 * interacting with start and end menus.
	 */
	private class MenuListener implements ActionListener {

		/**
		 * True for the start menu's listener, false for the destination menu's.
		 */
		private final boolean isStart; // for checking start or end
		
		public MenuListener(boolean start) {
			isStart = start;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			@SuppressWarnings("unchecked")
			JComboBox<String> menu = (JComboBox<String>) e.getSource();
			String building = (String) menu.getSelectedItem();
			String abbrv = c.getAbbrv(building);
			// The placeholder also goes through getAbbrv, but its result is replaced by null,
			// which clears that marker.
			if (building.equals("(choose a building)")) {
				abbrv = null;
			} else {
				Point location = c.getLocation(abbrv);
				// Locations come in original map units and must be scaled before they match view
				// pixels. For example, x 2184.7 becomes about 884.5.
				location = map.scalePoint(location);
				// Puts the building about 200 pixels right of and 100 below the top-left corner, or
				// nearer it at the map's top and left edges.
				changeMapViewPosition(Point.getPoint(
						Math.max(0, location.getX() - 200), Math.max(0, location.getY() - 100)));
			}
			// Setting either marker also clears any route drawn in MapPanel.
			if (isStart) {
				map.setStart(abbrv);
			} else {
				map.setDest(abbrv);
			}
			repaint();
		}
		
	}

}
