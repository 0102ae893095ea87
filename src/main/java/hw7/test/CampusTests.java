/*
 * Exercises Campus as built by its no-argument constructor: building lookup by abbreviation in
 * either letter case, the size of the building map, the compass heading of a single edge, and the
 * long name found at a given coordinate.
 */
package hw7.test;

import hw4.GraphEdge;
import hw4.GraphNode;

import hw7.Campus;
import hw7.Direction;
import hw7.Point;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Implementation tests for the methods of the ADT Campus.
 */
public class CampusTests {
	/**
	 * JUnit 4 makes a new test-class instance for each test, so every test gets its own Campus.
	 */
	Campus uw = new Campus();
	
	@Test
	public void testContainsBuilding() {
		Assert.assertTrue(uw.containsBuilding("MGH"));
		Assert.assertTrue(uw.containsBuilding("mgh"));
	}
	
	@Test
	public void testContainsBuildingFalse() {
		Assert.assertFalse(uw.containsBuilding("NOPE"));
		Assert.assertFalse(uw.containsBuilding("yIp"));
	}
	
	@Test
	public void testGetBuildings() {
		Map<String,String> m = uw.getBuildings();
		Assert.assertEquals(51, m.size());
	}
	
	@Test
	public void testFindDirection() {
		GraphNode<Point> start = new GraphNode<>(Point.getPoint(0,1));
		GraphNode<Point> end = new GraphNode<>(Point.getPoint(0,6));
		GraphEdge<Point, Double> e = new GraphEdge<>(start, end, new Double(5.0));
		// The test expects y to grow southward, so (0,1) to (0,6) heads S, and a pure drop in x
		// heads W.
		Assert.assertEquals(Direction.S, Campus.findDirection(e));
		
		start = new GraphNode<>(Point.getPoint(2,6));
		e = new GraphEdge<>(start, end, new Double(2.0));
		Assert.assertEquals(Direction.W, Campus.findDirection(e));
		
		start = new GraphNode<>(Point.ORIGIN);
		end = new GraphNode<>(Point.getPoint(1,1));
		e = new GraphEdge<>(start, end, new Double(1.4142));
		// Equal rises in x and y give a diagonal heading, and the same edge reversed gives the
		// opposite one.
		Assert.assertEquals(Direction.SE, Campus.findDirection(e));
		e = new GraphEdge<>(end, start, new Double(1.4142));
		Assert.assertEquals(Direction.NW, Campus.findDirection(e));
	}
	
	@Test
	public void testGetLongName() {
		Point p = Point.getPoint(2184.7074, 1045.0386);
		Assert.assertEquals("Miller Hall", uw.getLongName(p));
		p = Point.getPoint(1370.6408, 807.35188);
		Assert.assertEquals("Thai 65", uw.getLongName(p));
		p = Point.getPoint(2261.6656,1011.4323);
		Assert.assertEquals("Music Building (East Entrance)", uw.getLongName(p));
	}
	
	@Test
	public void testGetLongNameInvalid() {
		Point p = Point.getPoint(46, 7000);
		// A point with no building at it must give an empty string, not null.
		Assert.assertEquals("", uw.getLongName(p));
	}

}
