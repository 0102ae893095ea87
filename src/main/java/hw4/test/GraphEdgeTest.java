/*
 * Unit tests for GraphEdge that share static fixtures. One group of edges differs from e1 in just
 * one part (label, end or start), and e4 differs in every part. The tests cover construction and
 * getters, the bracketed text form, the equals contract, hashCode agreement, endpoint checks
 * through hasNode, and compareTo, which orders edges by start, then end, then label.
 */
package hw4.test;

import hw4.GraphEdge;
import hw4.GraphNode;

import org.junit.Assert;
import org.junit.Test;

public class GraphEdgeTest {
    
    private static GraphNode<String> n1 = new GraphNode<String>("start"); 
    private static GraphNode<String> n2 = new GraphNode<String>("end");

    /**
     * e1 and e3 are separate objects with the same start, end and label, so they are equal. e2
     * differs from e1 only in its label.
     */
    private static GraphEdge<String, String> e1 = new GraphEdge<String, String>(n1, n2, "edge1");
    /**
     * ref and ref2 are self-loops on n1 that differ only in their label.
     */
    private static GraphEdge<String, String> ref = new GraphEdge<String, String>(n1, n1, "refedge");
    
    private static GraphEdge<String, String> e2 = new GraphEdge<String, String>(n1, n2, "edge2");
    private static GraphEdge<String, String> e3 = new GraphEdge<String, String>(n1, n2, "edge1");
    private static GraphEdge<String, String> ref2 = new GraphEdge<String, String>(n1, n1, "refedge2");
    private static GraphEdge<String, String> e4 = new GraphEdge<String, String>(new GraphNode<String>("Dean"), 
            new GraphNode<String>("Sam"), "brother");
    
    @Test
    public void testGraphEdge(){
        GraphEdge<String, String> temp = new GraphEdge<String, String>(n1, n2, "label"); 
        Assert.assertEquals(n1, temp.getStart());
        Assert.assertEquals(n2, temp.getEnd());
        Assert.assertEquals("label", temp.getLabel());
    }
    
    @Test
    public void testToString(){
        // GraphNode.toString puts the data in brackets, so the edge prints as the bracketed start,
        // then the label between "--" and "-->", then the bracketed end.
        Assert.assertEquals("[start]--edge1-->[end]", e1.toString());
    }
    
    @Test
    public void testToStringReflexive(){
        Assert.assertEquals("[start]--refedge-->[start]", ref.toString());
    }
    
    @Test
    public void testEqualsTrue(){
        Assert.assertTrue(e1.equals(e3));
    }
    
    @Test
    public void testEqualsFalse(){
        Assert.assertFalse(e1.equals(e2));
        Assert.assertFalse(ref.equals(ref2));
        // This edge has the same nodes and label as e1 but points the other way, which shows that
        // direction matters to equality.
        GraphEdge<String, String> reverse = new GraphEdge<String, String>(n2, n1, "edge1");
        Assert.assertFalse(e1.equals(reverse));
        Assert.assertFalse(e1.equals(e4)); // everything is different! 
    }
    
    @Test
    public void testEqualsRelfexive(){
        Assert.assertTrue(e1.equals(e1));
    }
    
    @Test
    public void testEqualsSymmetry(){
        if(e1.equals(e2)){
            Assert.assertTrue(e2.equals(e1));
        } else 
            Assert.assertFalse(e2.equals(e1));
    }
    
    @Test
    public void testEqualsTransitive(){
        GraphEdge<String, String> eq = new GraphEdge<String, String>(n1, n2, "edge1");
        // e1 and e2 differ, so the first branch is skipped. The second branch runs because e1, e3
        // and eq share all three parts.
        if(e1.equals(e2) && e2.equals(e3))
            Assert.assertTrue(e1.equals(e3));
        else if(e1.equals(e3) && e3.equals(eq)){
            Assert.assertTrue(e1.equals(eq));
        }
    }
    
    @Test
    public void testEqualsConsist(){
        boolean test1 = e1.equals(e2);
        for(int i = 0; i < 5; i++){
            boolean test2 = e1.equals(e2);
            // assertSame compares the autoboxed Boolean values, and Boolean.valueOf returns one of
            // two shared instances, so equal results pass.
            Assert.assertSame(test1, test2);
        }
    }
    
    @Test
    public void testNullIsFalse(){
        Assert.assertFalse(e1.equals(null));
    }
    
    @Test
    public void testHashCode(){
        if(e1.equals(e3))
            Assert.assertTrue(e1.hashCode() == e3.hashCode()); 
    }
    
    @Test
    public void testHasStart(){
        Assert.assertTrue(e1.hasNode(n1));
    }
    
    @Test
    public void testHasEnd(){
        Assert.assertTrue(e1.hasNode(n2));
    }
    
    @Test
    public void testHasReflexive(){
        Assert.assertTrue(ref.hasNode(n1));
    }
    
    @Test
    public void testHasNodeNeither(){
        Assert.assertFalse(e1.hasNode(new GraphNode<String>("test")));
        // hasNode returns false for null before it calls equals.
        Assert.assertFalse(e1.hasNode(null));
    }
    
    @Test
    public void testCompareTo(){
        // Starts and ends match here, so the labels decide: "edge1" sorts before "edge2" at the
        // last character, and "refedge" is a prefix of "refedge2", so the shorter string comes
        // first.
        Assert.assertTrue(e1.compareTo(e2)<0);
        Assert.assertTrue(ref.compareTo(ref2)<0);
        Assert.assertTrue(e1.compareTo(e1)==0);
        Assert.assertTrue(e2.compareTo(e1)>0);
        Assert.assertTrue(ref2.compareTo(ref)>0);
    }


}
