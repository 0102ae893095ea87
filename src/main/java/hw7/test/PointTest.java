/*
 * Checks the Point value type made through the getPoint factory: the coordinate getters, equality
 * and hashing of equal values written differently, distance within a 0.01 tolerance, ordering by
 * compareTo, and rejection of negative coordinates with IllegalArgumentException.
 */
package hw7.test;

import hw7.Point;

import org.junit.Assert;
import org.junit.Test;

/**
 * Implementation tests for the methods of the Point ADT.
 */
public class PointTest {

	/**
	 * org1 and org2 build the origin two ways, so equality is checked between a factory result and
	 * the ORIGIN constant.
	 */
	private static final Point org1 = Point.getPoint(0,0);
	private static final Point org2 = Point.ORIGIN;
	private static final Point p1 = Point.getPoint(1.0,0);
	private static final Point p2 = Point.getPoint(0,1.0);
	/**
	 * p3 and p4 differ only in how their literals are written, so they must be equal and hash
	 * alike.
	 */
	private static final Point p3 = Point.getPoint(1.00,1.00);
	private static final Point p4 = Point.getPoint(1.0, 1.000);
	
	@Test
	public void testOrigin() {
		Assert.assertEquals(org2, org1);
		Assert.assertTrue(org2.equals(org1));
	}
	
	@Test
	public void testGetX() {
		Assert.assertEquals(1.0, p1.getX(), 0);
		Assert.assertEquals(0.0, p2.getX(), 0);
	}
	
	@Test
	public void testGetY() {
		Assert.assertEquals(0, p1.getY(), 0);
		Assert.assertEquals(1, p2.getY(), 0);
	}
	
	@Test
	public void testEquals() {
		Assert.assertFalse(p1.equals(p2));
		Assert.assertFalse(p2.equals(p1));
		Assert.assertTrue(p4.equals(p3));
		Assert.assertTrue(p3.equals(p4));
	}
	
	@Test
	public void testEqualsReflexive() {
		Assert.assertTrue(p1.equals(p1));
	}
	
	@Test
	public void testEqualsTransitive() {
		Assert.assertFalse(p1.equals(p3));
		Assert.assertTrue(p3.equals(p4));
		Assert.assertFalse(p1.equals(p3));
		
		Assert.assertTrue(org1.equals(org2));
		Assert.assertTrue(org2.equals(Point.ORIGIN));
		Assert.assertTrue(org1.equals(Point.ORIGIN));
	}
	
	@Test
	public void testHashCode() {
		int n = p1.hashCode();
		int m = p2.hashCode();
		// The test requires the mirrored points (1,0) and (0,1) to hash differently.
		Assert.assertFalse(n == m);
		Assert.assertEquals(p3.hashCode(), p4.hashCode());
	}
	
	@Test
	public void testDistance() {
		Assert.assertEquals(1.0, p1.distance(p4), 0.01);
		Assert.assertEquals(1.0, p2.distance(p3), 0.01);
		Assert.assertEquals(0, p3.distance(p4), 0.01);
		// (1,0) to (0,1) is the diagonal of a unit square, so the expected distance is the square
		// root of 2, about 1.414.
		Assert.assertEquals(Math.sqrt(2), p1.distance(p2), 0.01);
	}
	
	@Test
	public void testDistanceFromOrigin() {
		Assert.assertEquals(1.0, p1.distFromOrigin(), 0.01);
		Assert.assertEquals(p1.distFromOrigin(), p1.distance(org1), 0.01);
	}
	
	@Test
	public void testCompareTo() {
		Assert.assertEquals(0, p3.compareTo(p4));
		// Both points lie 1 from the origin, yet (1,0) must order after (0,1).
		Assert.assertTrue(p1.compareTo(p2) > 0);
		Assert.assertTrue(p2.compareTo(p1) < 0);
		// Distances or coordinates less than one foot apart still order the points.
		Assert.assertTrue(p1.compareTo(Point.getPoint(1.5, 0)) < 0);
		Assert.assertTrue(Point.getPoint(3, 4).compareTo(Point.getPoint(3, 4.001)) < 0);
	}

	@Test (expected = IllegalArgumentException.class)
	public void testNegativeXCoord() {
		Point.getPoint(-1, 7);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testNegativeYCoord() {
		Point.getPoint(80, -7);
	}
}
