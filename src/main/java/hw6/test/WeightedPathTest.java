/*
 * Unit-tests WeightedPath for construction, weight accumulation through append, rejection of an
 * edge that does not continue the path, and the ordering given by compare. The fixtures are five
 * named nodes and ten weighted edges. Each path starts from one edge, and wp2 and wp4 are extended
 * once in makeWeightedPaths before any test runs.
 */
package hw6.test;

import hw4.GraphEdge;
import hw4.GraphNode;

import hw6.WeightedPath;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Static paths are shared by every test; only makeWeightedPaths changes them (testBuildInvalid's
 * append is rejected before it changes wp3), so no expectation depends on the order JUnit runs the
 * tests.
 */
public class WeightedPathTest {

    private static GraphNode<String> n1 = new GraphNode<>("first");
    private static GraphNode<String> n2 = new GraphNode<>("second");
    private static GraphNode<String> n3 = new GraphNode<>("third");
    private static GraphNode<String> n4 = new GraphNode<>("fourth");
    private static GraphNode<String> n5 = new GraphNode<>("fifth");

    /**
     * Edges are directed from the first node to the second. For example, e9 runs from second to
     * first, which reverses e1.
     */
    private static GraphEdge<String, Double> e1 = new GraphEdge<String, Double>(n1, n2, new Double(1.0));
    private static GraphEdge<String, Double> e2 = new GraphEdge<String, Double>(n1, n3, new Double(2.0));
    private static GraphEdge<String, Double> e3 = new GraphEdge<String, Double>(n4, n2, new Double(2.0));
    private static GraphEdge<String, Double> e4 = new GraphEdge<String, Double>(n1, n5, new Double(4.0));
    private static GraphEdge<String, Double> e5 = new GraphEdge<String, Double>(n2, n3, new Double(1.0));
    private static GraphEdge<String, Double> e6 = new GraphEdge<String, Double>(n3, n4, new Double(1.0));
    private static GraphEdge<String, Double> e7 = new GraphEdge<String, Double>(n4, n5, new Double(1.0));
    private static GraphEdge<String, Double> e8 = new GraphEdge<String, Double>(n2, n5, new Double(3.0));
    private static GraphEdge<String, Double> e9 = new GraphEdge<String, Double>(n2, n1, new Double(1.0));
    private static GraphEdge<String, Double> e10 = new GraphEdge<String, Double>(n3, n5, new Double(2.0));

    /**
     * wp1 and wp4 both start from e1. wp3 stays a single edge from first to fifth with weight 4.
     */
    private static WeightedPath<String> wp1 = new WeightedPath<>(e1);
    private static WeightedPath<String> wp2 = new WeightedPath<>(e2);
    private static WeightedPath<String> wp3 = new WeightedPath<>(e4);
    private static WeightedPath<String> wp4 = new WeightedPath<>(e1);

    @BeforeClass
    public static void makeWeightedPaths() {
        // Each appended edge starts where the previous one ended, and nodes may repeat. The path
        // runs first, second, first, third, fourth, second, fifth, with weight 1+1+2+1+2+3 = 10.
        wp4.append(e9);
        wp4.append(e2);
        wp4.append(e6);
        wp4.append(e3);
        wp4.append(e8);

        // wp2 becomes first to third (2) plus third to fifth (2), for a weight of 4.
        wp2.append(e10);
    }

    @Test
    public void testConstruct() {
        Assert.assertEquals(1.0, wp1.getWeight(), 0);
        Assert.assertEquals(n1, wp1.getFront());
        Assert.assertEquals(n2, wp1.getDest());
        Assert.assertEquals(4.0, wp3.getWeight(), 0);
    }

    @Test
    public void testBuild1() {
        final WeightedPath<String> wp = new WeightedPath<>(e1);
        // Four edges of weight 1 lead from first through second, third and fourth to fifth, for a
        // total of 4.
        wp.append(e5);
        wp.append(e6);
        wp.append(e7);
        Assert.assertEquals(4.0, wp.getWeight(), 0);
        Assert.assertEquals(n1, wp.getFront());
        Assert.assertEquals(n5, wp.getDest());
    }

    @Test
    public void testBuild2() {
        Assert.assertEquals(4.0, wp2.getWeight(), 0);
        Assert.assertEquals(n1, wp2.getFront());
        Assert.assertEquals(n5, wp2.getDest());
    }

    @Test(expected = IllegalArgumentException.class)
    public void testBuildInvalid() {
        // wp3 ends at fifth but e8 starts at second, so the append must throw.
        wp3.append(e8);
    }

    @Test
    public void testCompare() {
        // compare is positive when its first path is heavier: wp4 weighs 10 and wp1 weighs 1.
        Assert.assertTrue(wp4.compare(wp4, wp1) > 0);
        Assert.assertTrue(wp4.compare(wp1, wp4) < 0);
        System.out.println(wp2.getWeight());
        System.out.println(wp3.getWeight());
        // wp3 (one edge) and wp2 (two edges) both weigh 4, so equal weights compare as 0 whatever
        // the length.
        Assert.assertTrue(wp4.compare(wp3, wp2) == 0);
    }

}
