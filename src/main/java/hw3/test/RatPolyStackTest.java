/*
 * Builds stacks from polynomial strings with the stack helper, then checks stack operations by
 * popping or by reading getNthFromTop. Each expected value is worked by hand from the pushed
 * polynomials, with the last one pushed on top.
 */
package hw3.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import hw3.RatPoly;
import hw3.RatPolyStack;

import java.util.EmptyStackException;

import org.junit.Test;

/**
 * Tests RatPolyStack's order of operands, dup, swap, getNthFromTop and its
 * empty stack.
 */
public class RatPolyStackTest {

    /**
     * @return a stack holding the given polynomials, the last one on top
     */
    private static RatPolyStack stack(String... polys) {
        RatPolyStack s = new RatPolyStack();
        for (String p : polys) {
            s.push(RatPoly.valueOf(p));
        }
        return s;
    }

    @Test
    public void testSubAndDivTakeTheTopAsSecondOperand() {
        // With x+1 on top, sub gives (x^2+3*x+2)-(x+1) and div gives (x^2+3*x+2)/(x+1) = x+2, so
        // the top is the right-hand operand.
        RatPolyStack s = stack("x^2+3*x+2", "x+1");
        s.sub();
        assertEquals(RatPoly.valueOf("x^2+2*x+1"), s.pop());
        s = stack("x^2+3*x+2", "x+1");
        s.div();
        assertEquals(RatPoly.valueOf("x+2"), s.pop());
        // Div replaces two polynomials with one, and pop removes that one, so the stack ends
        // empty.
        assertEquals(0, s.size());
    }

    @Test
    public void testDupSwapAndNthFromTop() {
        RatPolyStack s = stack("1", "2", "3");
        // With 3 on top, swap leaves 2 on top above 3, and dup copies the 2, so reading from the
        // top gives 2, 2, 3, 1.
        s.swap();
        s.dup();
        assertEquals(4, s.size());
        assertEquals(RatPoly.valueOf("2"), s.getNthFromTop(0));
        assertEquals(RatPoly.valueOf("2"), s.getNthFromTop(1));
        assertEquals(RatPoly.valueOf("3"), s.getNthFromTop(2));
        assertEquals(RatPoly.valueOf("1"), s.getNthFromTop(3));
        // getNthFromTop leaves the order as it was
        s.add();
        // Add sums the two 2s to 4, then mul multiplies 4 by 3 to give 12 above the 1.
        s.mul();
        assertEquals(RatPoly.valueOf("12"), s.getNthFromTop(0));
        assertEquals(RatPoly.valueOf("1"), s.getNthFromTop(1));
    }

    @Test
    public void testNthFromTopExceptions() {
        // An empty stack is expected to give IllegalStateException for index 0 but
        // IllegalArgumentException for index 1. With one polynomial, both 1 and -1 are out of
        // range.
        assertThrows(IllegalStateException.class, () -> stack().getNthFromTop(0));
        assertThrows(IllegalArgumentException.class, () -> stack().getNthFromTop(1));
        assertThrows(IllegalArgumentException.class, () -> stack("x").getNthFromTop(1));
        assertThrows(IllegalArgumentException.class, () -> stack("x").getNthFromTop(-1));
    }

    @Test(expected = EmptyStackException.class)
    public void testEmptyStack() {
        // One polynomial is too few for add, which takes two operands.
        stack("x").add();
    }
}
