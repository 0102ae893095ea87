/*
 * Unit tests for GraphNode over static fixtures: three nodes with different data, and three
 * separate objects that all hold "node". The tests check the equals contract, that hashCode agrees
 * with equals, the bracketed toString form, and compareTo, which follows the String order of the
 * data.
 */
package hw4.test;

import hw4.GraphNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class GraphNodeTest {
    
    private static GraphNode<String> n1 = new GraphNode<String>("n1");
    private static GraphNode<String> n2 = new GraphNode<String>("n2");
    private static GraphNode<String> n3 = new GraphNode<String>("n3");
    
    /**
     * These three are distinct objects with equal data, so equals must treat them as equal.
     */
    private static GraphNode<String> node1 = new GraphNode<String>("node");
    private static GraphNode<String> node2 = new GraphNode<String>("node");
    private static GraphNode<String> node3 = new GraphNode<String>("node");

    
    private static List<GraphNode<String>> nodes = new ArrayList<GraphNode<String>>();
    
    /**
     * JUnit runs this once, before any test in the class. It fills the shared static list that
     * testNullIsFalse walks, so every fixture is checked against null.
     */
    @BeforeClass
    public static void putNodes(){
        nodes.add(n1);
        nodes.add(n2);
        nodes.add(n3);
        nodes.add(node1);
        nodes.add(node2);
        nodes.add(node3);
    }
        
    @Test
    public void testEquals(){
        Assert.assertFalse(n1.equals(n2));
        Assert.assertTrue(node1.equals(node2));
    }
    
    @Test
    public void testEqualsReflexive(){
        Assert.assertTrue(n1.equals(n1));
    }
    
    @Test
    public void testEqualsTransitive(){
        Assert.assertTrue(node1.equals(node2));
        Assert.assertTrue(node2.equals(node3));
        Assert.assertTrue(node1.equals(node3));
        Assert.assertFalse(n1.equals(node2));
        Assert.assertTrue(node2.equals(node3));
        Assert.assertFalse(n1.equals(node3));
    }
    
    @Test
    public void testEqualsSymmetry(){
        if(node1.equals(node2)){
            Assert.assertTrue(node2.equals(node1));
        } else
            Assert.assertFalse(node2.equals(node1));
    }
    
    @Test
    public void testEqualsConsist(){
        boolean test1 = n1.equals(n2);
        for(int i = 0; i < 5; i++){
            boolean test2 = n1.equals(n2);
            Assert.assertSame(test1, test2);
        }
    }
    
    @Test
    public void testNullIsFalse(){
        for(GraphNode<String> n : nodes){
            Assert.assertFalse(n.equals(null));
        }
    }
    
    @Test
    public void testEqualsObj(){
        String obj = "node";
        // A String with the same text is not a GraphNode, so the instanceof check makes equals
        // return false.
        Assert.assertFalse("not an instance of GraphNode", node1.equals(obj));
    }
    
    @Test
    public void testHashCodeEqual(){
        // "n1" and "node" differ, so only the second check runs. hashCode is data.hashCode() times
        // 17, so nodes with equal data get equal codes.
        if(n1.equals(node1))
            Assert.assertTrue(n1.hashCode() == node1.hashCode());
        if(node2.equals(node1))
            Assert.assertTrue(node2.hashCode() == node1.hashCode());
    }
    
    @Test
    public void testHashCodeConsist(){
        int code = n1.hashCode();
        for(int i = 0; i < 5; i++){
            Assert.assertTrue(code == n1.hashCode());
        }
    }
    
    @Test
    public void testToString(){
        Assert.assertEquals("[node]", node1.toString());
        Assert.assertEquals("[node]", node2.toString());
        Assert.assertEquals("[node]", node3.toString());
    }
    
    @Test
    public void testCompareTo(){
        // The order follows the String data: "n1" is less than "n2" at the last character, and
        // "n3" is greater than "n2".
        Assert.assertTrue(n1.compareTo(n2)<0);
        Assert.assertTrue(n1.compareTo(n1)==0);
        Assert.assertTrue(n3.compareTo(n2)>0);
    }
    
    
}
