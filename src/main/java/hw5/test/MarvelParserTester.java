/*
 * Tests MarvelParser against the fixture "supernatural.tsv". The file is parsed once in the class
 * setup into a map from season name to a set of character nodes, and a graph is built from that
 * map with translate. The expected character names for Season1 through Season6 are then filled in
 * by index into spnNames. testParseFull checks the map's size and keys, and testParseChars checks
 * each expected season's character set.
 */
package hw5.test;

import hw4.Graph;
import hw4.GraphNode;

import hw5.MarvelParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MarvelParserTester {
	
	// Testing strategy

	// Full file parsing: season names are the keys of the parsed data,
	// and each season maps to the correct characters
	
	
	private static Map<String, Set<GraphNode<String>>> spnData; // data map
	private static Graph<String, String> spnGraph; // data Graph
	private static Map<String, Set<String>> expected;
	
	/**
	 * Names are in alphabetical order, and the setup code refers to them by index, so inserting or
	 * reordering a name changes every expected season set.
	 */
	private static final String[] spnNames = {"Alastair", "Anna", "Ash", "Azazel",
		"Balthazar", "Becky-Rosen", "Bella", "Bobby-Singer", "Castiel", 
		"Charlie-Bradbury", "Chuck-Shurley", "Crowley", "Dean-Winchester", "Death",
		"Ellen-Harvell", "Gabriel", "Garth", "Jo-Harvell", "John-Winchester", 
		"Kevin-Tran", "Lilith", "Lucifer", "Mary-Winchester", "Meg", "Michael",
		"Ruby", "Sam-Winchester"};
	private static final String[] seasons = {"Season1", "Season2", "Season3",
		"Season4", "Season5", "Season6", "Season7", "Season8"};
	/**
	 * These sets are static final references, but their contents are added in parse(), so they are
	 * empty until the class setup has run.
	 */
	private static final Set<String> one = new HashSet<>(); // set supernatural season data
	private static final Set<String> two = new HashSet<>();
	private static final Set<String> three = new HashSet<>();
	private static final Set<String> four = new HashSet<>();
	private static final Set<String> five = new HashSet<>();
	private static final Set<String> six = new HashSet<>();
	private static final Set<String> seven = new HashSet<>();
	private static final Set<String> eight = new HashSet<>();
	
	@BeforeClass
	public static void parse() throws Exception {
		spnData = MarvelParser.parseData("supernatural.tsv");
		spnGraph = MarvelParser.translate(spnData);
		
		expected = new HashMap<>();
		
		// For example, index 3 is "Azazel" and index 26 is "Sam-Winchester", so Season1 expects
		// seven characters.
		one.add(spnNames[3]); // season one data
		one.add(spnNames[7]);
		one.add(spnNames[12]);
		one.add(spnNames[18]);
		one.add(spnNames[22]);
		one.add(spnNames[23]);
		one.add(spnNames[26]);
		
		// Only seasons that are put into expected are checked by testParseChars; Season7 and
		// Season8 are checked only as keys in testParseFull.
		expected.put("Season1", one);
		
		two.add(spnNames[2]); // season two data
		two.add(spnNames[3]);
		two.add(spnNames[7]);
		two.add(spnNames[12]);
		two.add(spnNames[14]);
		two.add(spnNames[15]);
		two.add(spnNames[17]);
		two.add(spnNames[18]);
		two.add(spnNames[22]);
		two.add(spnNames[23]);
		two.add(spnNames[26]);
		
		expected.put("Season2", two);
		
		three.add(spnNames[3]);
		three.add(spnNames[6]);
		three.add(spnNames[7]);
		three.add(spnNames[12]);
		three.add(spnNames[15]);
		three.add(spnNames[20]);
		three.add(spnNames[25]);
		three.add(spnNames[26]);
		
		expected.put("Season3", three);

		four.add(spnNames[0]);
		four.add(spnNames[1]);
		four.add(spnNames[3]);
		four.add(spnNames[7]);
		four.add(spnNames[8]);
		four.add(spnNames[10]);
		four.add(spnNames[12]);
		four.add(spnNames[18]);
		four.add(spnNames[20]);
		four.add(spnNames[22]);
		four.add(spnNames[23]);
		four.add(spnNames[24]);
		four.add(spnNames[25]);
		four.add(spnNames[26]);
		
		expected.put("Season4", four);
		
		five.add(spnNames[1]);
		five.add(spnNames[2]);
		five.add(spnNames[5]);
		five.add(spnNames[7]);
		five.add(spnNames[8]);
		five.add(spnNames[10]);
		five.add(spnNames[11]);
		five.add(spnNames[12]);
		five.add(spnNames[13]);
		five.add(spnNames[14]);
		five.add(spnNames[15]);
		five.add(spnNames[17]);
		five.add(spnNames[21]);
		five.add(spnNames[22]);
		five.add(spnNames[23]);
		five.add(spnNames[24]);
		five.add(spnNames[26]);
		
		expected.put("Season5", five);
		
		six.add(spnNames[4]);
		six.add(spnNames[7]);
		six.add(spnNames[8]);
		six.add(spnNames[11]);
		six.add(spnNames[12]);
		six.add(spnNames[13]);
		six.add(spnNames[14]);
		six.add(spnNames[22]);
		six.add(spnNames[23]);
		six.add(spnNames[26]);
		
		expected.put("Season6", six);
	} 
	
	
	
	@Test
	public void testParseFull() {
		// assertSame compares identity, and it holds here because the int 8 and the int size both
		// box to the same cached Integer for small values.
		Assert.assertSame(8, spnData.size()); // 8 seasons
		for(String name: seasons) { // seasons are the keys
			Assert.assertTrue(spnData.containsKey(name));
		}
	}
	
	@Test
	public void testParseChars() { // season characters are correct
		for (String season: expected.keySet()) {
			Set<GraphNode<String>> actChars = spnData.get(season);
			Set<String> expChars = expected.get(season);
			// Equal sizes, together with every expected name being present, mean the parsed set
			// holds no extra characters.
			Assert.assertEquals(expChars.size(), actChars.size());
			for(String name: expChars) {
				// This passes only if a freshly built GraphNode with the same name counts as equal
				// to the parsed node in the set.
				Assert.assertTrue(actChars.contains(new GraphNode<String>(name)));
			}
		}
	}
}
