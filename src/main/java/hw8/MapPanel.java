package hw8;

import hw4.GraphEdge;

import hw7.Campus;
import hw7.Point;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * A map of the UW Seattle campus drawn to scale. Will be viewed
 * in the larger context of the CampusWindow.
 */
public class MapPanel extends JPanel implements Scrollable, MouseMotionListener{
    private static final long serialVersionUID = -475592769784291588L;

    public static final String MAP_FILEPATH = "campus_map.jpg";

    /**
     * Keys are scaled panel coordinates, so setStart and setDest search by value.
     */
    private Map<Point,String> buildings; // coordinate name is at
    
    private Image map;
    private Point start;
    private Point dest;
    private static final Dimension dim = new Dimension(1753,1200);
    
    private List<GraphEdge<Point,Double>> route;
    
    public MapPanel(Campus c) {
    	this.buildings = new HashMap<>();
    	
    	// Read in points to draw onto map
    	Map<String,String> buildNames = c.getBuildings();
    	for (String s:buildNames.keySet()) {
    		Point location = c.getLocation(s);
    		Point scaled = scalePoint(location);
    		// Two buildings scaling to the same point would overwrite each other.
    		buildings.put(scaled, s);
    	}
    	
    	// Set up scaled map image
    	map = new ImageIcon(MAP_FILEPATH).getImage();
    	// Fixed size matching dim, so scalePoint and the image agree.
    	map = map.getScaledInstance(dim.width, dim.height, Image.SCALE_SMOOTH);
    	
    	// No start or dest chosen yet
    	start = null;
    	dest = null;
    	
		setPreferredSize(dim);
		setAutoscrolls(true); // for scroll bar dragging
		this.addMouseMotionListener(this);
	}

	@Override
	public void paintComponent(Graphics g) {
    	Graphics2D g2 = (Graphics2D) g;
        super.paintComponent(g);

        // Draw map image to panel
        g2.drawImage(map, 0, 0, this.getWidth(), this.getHeight(), this);
        
        // Draw route if there is one
        drawRoute(g2);

        // Draw start point and corresponding building name
        // if there is a start building
        if (start != null) {
        	int x = (int) start.getX();
        	int y = (int) start.getY();
        	assert start != null;
        	
        	g2.setColor(Color.GREEN);
        	g2.fillOval(x - 10, y - 10, 35, 20);
        	
        	g2.setColor(Color.BLACK);
        	g2.drawOval(x - 10, y - 10, 35, 20);
        	
        	Font oldFont = g2.getFont();
        	g2.setFont(new Font(oldFont.getFontName(),
        			Font.BOLD, oldFont.getSize()));
        	// Uses the first three characters of the abbreviation; a shorter one throws.
        	g2.drawString(buildings.get(start).substring(0, 3), x - 7, y + 5);
        }
        
        // Draw end point and corresponding building name
        // if there is an end building
        if (dest != null) {
        	int x = (int) dest.getX();
        	int y = (int) dest.getY();
        	
        	g2.setColor(Color.RED);
        	g2.fillOval(x - 10, y - 10, 35, 20);
        	
        	g2.setColor(Color.BLACK);
        	g2.drawOval(x - 10, y - 10, 35, 20);
        	
        	Font oldFont = g2.getFont();
        	g2.setFont(new Font("monospace",
        			Font.BOLD, oldFont.getSize()));
        	g2.drawString(buildings.get(dest).substring(0, 3), x - 7, y + 5);
        }
	}
	
	/**
	 * Change the start building when user selects new start.
	 * @param name -- the name of the building that should be the start; null if
	 * there is no start building yet (default value).
	 */
	public void setStart(String name) {
		if (name != null) {
			for (Point p:buildings.keySet()) {
				// Linear scan over all buildings; the last match wins.
				if (buildings.get(p).equals(name)) {
					start = p;
				}
			}
		} else {
			start = null;
		}
		// Any change of endpoint clears the drawn route.
		route = null;
		repaint();
	}
	
	/**
	 * Change the end building when user selects a new end.
	 * @param name -- the name of the building that should be the end; null if
	 * there is no end building yet (default value).
	 */
	public void setDest(String name) {
		if (name != null) {
			for (Point p:buildings.keySet()) {
				if (buildings.get(p).equals(name)) {
					dest = p;
				}
			}
		} else {
			dest = null;
		}
		route = null;
		repaint();
	}
	
	// Draw individual route lines if there is a route to show
	private void drawRoute(Graphics g) {
		if (route != null) {
			g.setColor(Color.RED);

			for (GraphEdge<Point,Double> step:route) {
				Point s = step.getStart().getData();
				Point e = step.getEnd().getData();
				s = scalePoint(s);
				e = scalePoint(e);
				// Get coordinates, stripping any offset after decimal
				int x1 = Integer.parseInt(String.format("%.0f", s.getX()));
				int y1 = Integer.parseInt(String.format("%.0f", s.getY()));
				int x2 = Integer.parseInt(String.format("%.0f", e.getX()));
				int y2 = Integer.parseInt(String.format("%.0f", e.getY()));
				// Draw red line between coordinates
				g.drawLine(x1, y1, x2, y2);
			}
		}
	}
	
	/**
	 * Set the route to be displayed to a new list of lines in the graph.
	 * @param r -- the route to be set to, null if none chosen
	 */
	public void setRoute(List<GraphEdge<Point,Double>> r) {
		this.route = r;
		repaint();
	}
	
	/**
	 * Scale coordinates from original map to GUI map's scale.
	 * @param old -- the point in original map coordinates.
	 * @return the point in GUI map coordinates.
	 */
	public Point scalePoint(Point old) {
		double x = old.getX();
		// Original map is 4330 by 2964; e.g. x 2165 scales to 876.5.
		x = x / 4330 * dim.width;

		double y = old.getY();
		y = y / 2964 * dim.height;
		
		return Point.getPoint(x, y);
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		Rectangle r = new Rectangle(e.getX(),e.getY(),1,1);
		// Drag scrolls the view to keep the cursor visible, using setAutoscrolls.
		scrollRectToVisible(r);
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		// Does nothing, necessary for implementation
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return dim;
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		// A block is the visible width or height.
		return orientation == SwingConstants.HORIZONTAL ? visibleRect.width : visibleRect.height;
	}

	@Override
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		return false;
	}

	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		return 10;
	}
	
    
}
