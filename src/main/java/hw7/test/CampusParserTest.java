package hw7.test;

import hw7.CampusParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Implementation tests for the parse methods of CampusParser.
 */
public class CampusParserTest {

	/**
	 * Parsed once per class load and shared by every test, so a parse failure fails all of them;
	 * the files are read relative to the working directory.
	 */
	private static List<List<String>> buildings = 
			CampusParser.parseBuildings("campus_buildings.dat");
	private static List<List<Double>> routes = 
			CampusParser.parseDistances("campus_paths.dat");
	
	@Test
	public void testSize() {
		// Test that the number of entries on each document is correct
		Assert.assertEquals(51, buildings.size());
	}
	
	
	@Test
	public void testEntrySize() {
		// Test that all entries are the correct size
		for (List<String> entry: buildings) {
			// Each building entry is expected to hold exactly four string fields.
			Assert.assertEquals(4, entry.size());
		}
	}
	
	@Test
	public void testUniqueAbbrv() {
		// Test that all entries have unique abbreviations (no duplicates in
		// buildings file)
		
		Set<String> names = new HashSet<>();
		for (List<String> entry: buildings) {
			String abbrv = entry.get(0);
			// Abbreviations are assumed to sit at index 0; a repeat fails on its second
			// appearance.
			Assert.assertFalse(names.contains(abbrv));
			names.add(abbrv);
		}
	}
	
	@Test
	public void testTwoCoordPairs() {
		// Test that all entries have two coordinate pairs
		for (List<Double> entry: routes) {
			// Each route is four coordinates (two points) followed by the distance, five values in
			// all.
			Assert.assertEquals(5, entry.size());
		}
	}
	
	@Test
	public void testRouteSymmetry() {
		// Test that, if (x,y) and (u,v) are connected, then (u,v) and (x,y) 
		// are also connected (not repeated with different lengths)
		Double x1 = new Double(1903.7201);
		Double y1 = new Double(1952.4322);
		Double d = new Double(26.583482327919597);
		Double x2 = new Double(1906.1864);
		Double y2 = new Double(1939.0633);
		
		// Order is start x, start y, end x, end y, distance, matching the route entry layout.
		List<Double> front = new ArrayList<>();
		front.add(x1);
		front.add(y1);
		front.add(x2);
		front.add(y2);
		front.add(d);
		
		// Same edge with the endpoints swapped; contains compares by element equality, so the
		// doubles must match exactly.
		List<Double> back = new ArrayList<>();
		back.add(x2);
		back.add(y2);
		back.add(x1);
		back.add(y1);
		back.add(d);
		
		// Both should end up in there
		Assert.assertTrue(routes.contains(front));
		Assert.assertTrue(routes.contains(back));
	}
}
