package hw4.test;

import hw4.Graph;
import hw4.GraphEdge;
import hw4.GraphNode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This class tests the constructors (empty, single node, single edge, Set<GraphNode>,
 * and Set<GraphEdge>), as well as the succinct public methods: viewNodes(), containsEdge(),
 * containsNode(), edgesFrom, removeNode, removeEdge, size and connectionExists.
 */
public class GraphTest {
	// Initialize the graphNodes
	private static GraphNode<String> n1 = new GraphNode<String>("n1");
	/**
	 * The four nodes are shared by every test and are never mutated, so each test can rely on
	 * their identity and equality.
	 */
	private static GraphNode<String> n2 = new GraphNode<String>("n2");
	private static GraphNode<String> n3 = new GraphNode<String>("n3");
	private static GraphNode<String> n4 = new GraphNode<String>("n4");
	
	// Initialize set of nodes to loop through
	private static Set<GraphNode<String>> nodeset = new HashSet<GraphNode<String>>();
	
	// Initialize graphEdges
	private static GraphEdge<String, String> edge1 = new GraphEdge<String, String>(n1, n2, "label");
	/**
	 * The edges form a chain n1 -> n2 -> n3 -> n4, plus a self-loop on n4. Every edge carries the
	 * same label, so they differ only by their endpoints.
	 */
	private static GraphEdge<String, String> edge2 = new GraphEdge<String, String>(n2, n3, "label");
	private static GraphEdge<String, String> edge3 = new GraphEdge<String, String>(n3, n4, "label");
	/**
	 * A reflexive edge has the same start and end. It checks that a self-loop adds no second node
	 * and is reported once by edgesFrom.
	 */
	private static GraphEdge<String, String> edge4 = new GraphEdge<String, String>(n4, n4, "label");
	
	// Initialize set of edges to loop through
	private static Set<GraphEdge<String,String>> edgeset = new HashSet<GraphEdge<String,String>>();
	
	/**
	 * Executed once before all test cases. Initialize fields of type GraphNode
	 * and their sets.
	 */
	@BeforeClass
	public static void putNodesandEdges() {
		// The sets are filled once for the whole class. No test adds to or removes from them, so
		// each test sees all four entries.
		nodeset.add(n1);
		nodeset.add(n2);
		nodeset.add(n3);
		nodeset.add(n4);
		
		edgeset.add(edge1);
		edgeset.add(edge2);
		edgeset.add(edge3);
		edgeset.add(edge4);
	}
	
	
	// Called before every test
	
	private Graph<String, String> graph1 = new Graph<String, String>();
	/**
	 * JUnit makes a new test-class instance for every test method. These graphs are therefore
	 * rebuilt each time, and the removals in one test never leak into another.
	 */
	private Graph<String, String> graph2 = new Graph<String, String>(n1);
	private Graph<String, String> graph3 = new Graph<String, String>(edge1);
	private Graph<String, String> graph3b = new Graph<String, String>(edge4); // reflexive
	/**
	 * Built from the four edges, this graph has exactly the nodes n1..n4 and no other node.
	 */
	private Graph<String, String> graph4 = new Graph<String, String>(edgeset);
	/**
	 * Built from nodes only, this graph has no edges.
	 */
	private Graph<String, String> graph5 = new Graph<String, String>(nodeset);
	
	
	/**
	 * Try calling connectionExists on nodes when no nodes exist yet.
	 */
	@Test
	public void testConnectionNoNodes() {
		assertFalse(graph1.connectionExists(n1, n2));		
	}
	
	/**
	 * Try calling connectionExists on nodes when only one edge exists.
	 */
	@Test
	public void testConnectionOneNode() {
		assertFalse(graph3.connectionExists(n1, n3)); // false bc n3 DNE
		assertFalse(graph3.connectionExists(n3, n2)); // false bc n2 is NOT linked to n3
	}
	
	/**
	 * Try calling connectionExists on nodes which exist, but are not connected.
	 */
	@Test
	public void testConnectionSeparatedNodes() {
		// n1 reaches n3 only through n2. The assertion expects connectionExists to report direct
		// edges only, not reachability.
		assertFalse(graph4.connectionExists(n1, n3));
	}
	
	/**
	 * Try calling connectionExists on nodes which exist and are connected,
	 * then on nodes which are only connected through another node.
	 */
	@Test
	public void testConnectionBothNodes() {
		assertTrue(graph4.connectionExists(n2, n3));
		assertFalse(graph4.connectionExists(n1, n3));
	}
	
	/**
	 * Try calling connectionExists on nodes to test reflexive edges.
	 */
	@Test
	public void testConnectionReflexive() {
		// The self-loop edge4 must count as a connection from n4 to itself.
		assertTrue(graph4.connectionExists(n4, n4));
	}
	
	/**
	 * Test viewNodes on an empty graph. 
	 * To be nonempty, we must call via tests for the constructor and the addNode method.
	 */
	@Test
	public void testEmptyViewNodes() {
		Set<GraphNode<String>> result = graph1.viewNodes();
		assertNotNull(result);
		assertTrue(result.isEmpty());
	}
	
	/**
	 * Try calling removeEdge with no edges existing.
	 */
	@Test
	public void testEmptyRemoveEdge() {
		// This test passes as long as removing an absent edge from an empty graph throws nothing.
		graph1.removeEdge(edge1);
	}
	
	/**
	 * Try calling removeNode with no nodes existing.
	 */
	@Test
	public void testEmptyRemoveNode() {
		// This test passes as long as removing an absent node throws nothing.
		graph1.removeNode(n1);
	}
	
	
	/**
	 * Test edgesFrom when no edges exist.
	 * To be nonempty, we must call via tests for the constructor and addEdge method.
	 */
	@Test
	public void testEmptyEdgesFrom() {
		Set<GraphEdge<String, String>> result = graph1.edgesFrom(n1);
		// An unknown node yields an empty set rather than an exception.
		assertTrue(result.isEmpty());
	}
	
	/**
	 * Test size when no nodes exist.
	 * To be nonempty, we must call via tests for the constructor and the addNode method.
	 */
	@Test
	public void testEmptySize() {
		assertEquals(0, graph1.size());
	}
	
	/**
	 * Test containsNode when no such node exists.
	 * In other tests, we verify that the property holds if this is True,
	 * so we need only verify that it is False here.
	 */
	@Test
	public void testEmptyContainsNode() {
		assertFalse(graph1.containsNode(n1));
	}
	
	/**
	 * Test containsEdge when no such edge exists.
	 * In other tests, we verify that the property holds if this is True,
	 * so we need only verify that it is False here.
	 */
	@Test
	public void testEmptyContainsEdge() {
		assertFalse(graph1.containsEdge(edge1));
	}
	
	
	/**
	 * Test viewNodes on an graph initialized with one node.
	 */
	@Test
	public void testSingleViewNodes() {
		Set<GraphNode<String>> result = graph2.viewNodes();
		assertTrue(result.contains(n1));
		// Removing n1 from the result must leave it empty, which proves n1 was the only node. This
		// acts only on this test's own graph2.
		result.remove(n1);
		assertTrue(result.isEmpty());
	}
	
	/**
	 * Test containsNode with singular node in a non-empty graph.
	 */
	@Test
	public void testSingleContainsNode() {
		assertTrue(graph2.containsNode(n1));
	}
	
	/**
	 * Test size of a graph with one node and no edges.
	 */
	@Test
	public void testSingleSize() {
		assertEquals(1, graph2.size());
	}
	
	/**
	 * Test edgesFrom when no edges exist but there is a node.
	 */
	@Test
	public void testSingleEdgesFrom() {
		Set<GraphEdge<String, String>> result = graph2.edgesFrom(n1);
		assertTrue(result.isEmpty());
	}
	
	
	/**
	 * Test removeEdge on non-empty graph with no edges.
	 */
	@Test
	public void testSingleRemoveEdge() {
		// This test passes as long as removing an edge whose endpoints are absent throws nothing.
		graph2.removeEdge(edge1);
	}
	
	/**
	 * Test removeNode when this node (the only one) in graph.
	 */
	@Test
	public void testSingleRemoveNode() {
		graph2.removeNode(n1);
		assertFalse(graph2.containsNode(n1));
		// Removing the only node brings size back to 0.
		assertEquals(0, graph2.size());
	}
	
	
	
	/**
	 * Test viewNodes when one edge (exclusively) has been inputted.
	 */
	@Test
	public void testEdgeViewNodes() {
		Set<GraphNode<String>> result = graph3.viewNodes();
		int n1seen = 0;
		int n2seen = 0;
		int extra = 0;
		// Each node is counted separately, so a duplicate or an unexpected third node fails one of
		// the assertions below.
		for (GraphNode<String> node : result) {
			if (node.equals(n1)) {
				n1seen += 1;
			}
			else if (node.equals(n2)) {
				n2seen += 1;
			}
			else {
				extra += 1;
			}
		}
		assertEquals(1, n1seen);
		assertEquals(1, n2seen);
		assertEquals(0, extra);
	}
	
	/**
	 * Test size of a non-empty Graph with one edge.
	 */
	@Test
	public void testEdgeSize() {
		// An edge adds both of its endpoints as nodes, so one edge between distinct nodes gives
		// size 2.
		assertEquals(2, graph3.size());
	}
	
	/**
	 * Test containsNode of both a parent and a child of an edge with one edge.
	 */
	@Test
	public void testEdgeContainsNode() {
		assertTrue(graph3.containsNode(n1));
		assertTrue(graph3.containsNode(n2));
	}
	
	/**
	 * Test containsEdge with one edge.
	 */
	@Test
	public void testEdgeConatainsEdge() {
		assertTrue(graph3.containsEdge(edge1));
	}
	
	/**
	 * Test edgesFrom for just one edge, searching both its parent and child node.
	 */
	@Test
	public void testEdgeEdgesFrom() {
		Set<GraphEdge<String, String>> goal = new HashSet<GraphEdge<String, String>>();
		goal.add(edge1);
		Set<GraphEdge<String, String>> result = graph3.edgesFrom(n1);
		assertEquals(goal, result);
		// Edges are directed. edge1 is listed only from its start n1, so edgesFrom(n2) must equal
		// the now-empty goal.
		result = graph3.edgesFrom(n2);
		goal.remove(edge1);
		assertEquals(goal, result);
	}
	
	/**
	 * Test viewNodes when one reflexive edge (exclusively) has been inputted.
	 */
	@Test
	public void testEdgeViewNodesReflex() {
		Set<GraphNode<String>> result = graph3b.viewNodes();
		int n4seen = 0;
		int extra = 0;
		for (GraphNode<String> node : result) {
			if (node.equals(n4)) {
				n4seen += 1;
			}
			else {
				extra += 1;
			}
		}
		assertEquals(1, n4seen);
		assertEquals(0, extra);
	}
	
	/**
	 * Test size of a non-empty Graph with one reflexive edge.
	 */
	@Test
	public void testEdgeSizeReflex() {
		// The self-loop's single endpoint counts once, so size is 1, not 2.
		assertEquals(1, graph3b.size());
	}
	
	/**
	 * Test edgesFrom for just edge, searching both its parent and child node (the same).
	 */
	@Test
	public void testEdgeEdgesFromReflex() {
		Set<GraphEdge<String, String>> goal = new HashSet<GraphEdge<String, String>>();
		goal.add(edge4);
		Set<GraphEdge<String, String>> result = graph3b.edgesFrom(n4);
		assertEquals(goal, result);
	}
	

	/**
	 * Take 4 edges, initialize a graph with all of them. Go through and check that 
	 * they all have been added.
	 */
	@Test
	public void testEdgesContainsEdge() {
		for (GraphEdge<String, String> edge : edgeset) {
			assertTrue(graph4.containsEdge(edge));
		}
	}
	
	/**
	 * Take 4 edges, initialize a graph with all of them. Go through and check that 
	 * every node of the edges is present.
	 */
	@Test
	public void testEdgesContainsNode() {
		for (GraphNode<String> node : nodeset) {
			assertTrue(graph4.containsNode(node));
		}
	}
	
	/**
	 * Test size of a Graph with 4 edges.
	 */
	@Test
	public void testEdgesSize() {
		// Four edges over nodes n1..n4 give 4 nodes. The self-loop on n4 adds no fifth node.
		assertEquals(4, graph4.size());
	}
	
	
	/**
	 * Test if the edgesFrom method works for the four nodes and their different edges.
	 */
	@Test
	public void testEdgesEdgesFrom() {
		// The single goal set is reused. Each step swaps in the one outgoing edge expected for
		// that node.
		Set<GraphEdge<String, String>> goal = new HashSet<GraphEdge<String, String>>();
		goal.add(edge1);
		assertEquals(goal, graph4.edgesFrom(n1));
		
		goal.remove(edge1);
		goal.add(edge2);
		assertEquals(goal, graph4.edgesFrom(n2));
		
		goal.remove(edge2);
		goal.add(edge3);
		assertEquals(goal, graph4.edgesFrom(n3));
		
		goal.remove(edge3);
		goal.add(edge4);
		assertEquals(goal, graph4.edgesFrom(n4));
	}
	
	/**
	 * Test removeEdge for separate edges in a Graph.
	 */
	@Test
	public void testEdgesRemoveEdge() {
		graph4.removeEdge(edge1);
		assertFalse(graph4.containsEdge(edge1));
		// Removing an edge keeps both of its endpoints in the graph.
		assertTrue(graph4.containsNode(n1));
		assertTrue(graph4.containsNode(n2));
		
		graph4.removeEdge(edge4);
		assertFalse(graph4.containsEdge(edge4));
		assertTrue(graph4.containsNode(n4));
		assertTrue(graph4.containsNode(n4));	
	}
	
	
	
	/**
	 * Test viewNodes for a graph initialized with no edges,
	 * but only a set of nodes.
	 */
	@Test
	public void testNodesViewNodes() {
		// This checks identity only. The graph must hand back a different Set object than the one
		// it was built from, whatever its contents.
		assertNotSame(nodeset, graph5.viewNodes());
	}
	
	/**
	 * Test size for a graph initialized with no edges,
	 * but only a set of nodes.
	 */
	@Test
	public void testNodesSize() {
		// Expected size is 4, one for each node in nodeset.
		assertEquals(nodeset.size(), graph5.size());
	}
	
	/**
	 * Test removeEdge when the Graph has no edges.
	 */
	@Test
	public void testNodesRemoveEdge() {
		// This test passes as long as removeEdge on an edgeless graph throws nothing.
		graph5.removeEdge(edge1);
	}
	
	/**
	 * Test removeNode for edges initialized with a local graph of edges.
	 */
	@Test
	public void testRemoveNode() {
		Graph<String, String> temp = new Graph<String, String>(edgeset);
		temp.removeNode(n2);
		assertFalse(temp.containsNode(n2));
		// Removing n2 must drop edge1, which enters n2, as well as edge2, which leaves it.
		// Incoming edges go too.
		assertFalse(temp.containsEdge(edge1));
		assertFalse(temp.containsEdge(edge2));
	}
	
	/**
	 * Test removeNode for a reflexive node initialized with a local 
	 * graph of edges.
	 */
	@Test
	public void testRemoveNodeReflexive() {
		Graph<String, String> temp = new Graph<String, String>(edgeset);
		temp.removeNode(n4);
		assertFalse(temp.containsNode(n4));
		assertFalse(temp.containsEdge(edge4));
		// edge3 ends at n4, so it must be removed along with the self-loop edge4.
		assertFalse(temp.containsEdge(edge3));
	}


	
	
}
