package hw4.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Tests the implementation of GraphNode, GraphEdge, and Graph.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = {GraphNodeTest.class,
	GraphEdgeTest.class,
	GraphTest.class})
public final class ImplementationTests {
}
