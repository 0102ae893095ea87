/*
 * Checks RatPoly by comparing polynomials parsed through the poly helper, which relies on
 * RatPoly's equals. Where the printed form itself matters, it compares strings instead.
 */
package hw3.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hw3.RatNum;
import hw3.RatPoly;

import org.junit.Test;

/**
 * Tests RatPoly's parsed and printed forms, its arithmetic and its calculus.
 */
public class RatPolyTest {

    private static RatPoly poly(String s) {
        return RatPoly.valueOf(s);
    }

    @Test
    public void testParsePrintRoundTrip() {
        // A rational coefficient prints as 1/2*x, and terms come out from the highest exponent
        // down.
        assertEquals("x^3-1/2*x+2", poly("x^3-1/2*x+2").toString());
        // terms are sorted, repeated exponents merged, and cancelled ones dropped
        assertEquals("2*x+1", poly("1+x+x").toString());
        assertEquals("x^2", poly("x^2+x-x").toString());
        assertEquals("0", poly("x-x").toString());
        assertEquals("NaN", poly("NaN").toString());
    }

    @Test
    public void testAddSubMul() {
        assertEquals(poly("x^2+4*x+3"), poly("x^2+3*x+2").add(poly("x+1")));
        assertEquals(poly("x^2+2*x+1"), poly("x^2+3*x+2").sub(poly("x+1")));
        assertEquals(poly("x^2-1"), poly("x+1").mul(poly("x-1")));
        assertTrue(poly("x").mul(RatPoly.NaN).isNaN());
    }

    @Test
    public void testDiv() {
        // (x+1)(x+2) = x^2+3*x+2, so this division is exact.
        assertEquals(poly("x+2"), poly("x^2+3*x+2").div(poly("x+1")));
        // the remainder 1 is dropped
        assertEquals(poly("x"), poly("x^2+1").div(poly("x")));
        assertEquals(poly("1/2*x"), poly("x").div(poly("2")));
        // Dividing a constant by x gives the quotient 0, since the divisor has the higher degree.
        assertEquals(RatPoly.ZERO, poly("1").div(poly("x")));
        assertTrue(poly("x").div(RatPoly.ZERO).isNaN());
    }

    @Test
    public void testDifferentiate() {
        // Each term c*x^e becomes c*e*x^(e-1), so x^3 gives 3*x^2, 2*x gives 2, and 7 drops out.
        assertEquals(poly("3*x^2+2"), poly("x^3+2*x+7").differentiate());
    }

    @Test
    public void testAntiDifferentiate() {
        // This reverses the test above, and the given constant 1 becomes the x^0 term.
        assertEquals(poly("x^3+2*x+1"), poly("3*x^2+2").antiDifferentiate(new RatNum(1)));
        assertTrue(poly("x").antiDifferentiate(RatNum.NaN).isNaN());
    }

    @Test
    public void testIntegrate() {
        // The antiderivative of 2*x is x^2, and 3^2 - 0^2 = 9.
        assertEquals(9.0, poly("2*x").integrate(0, 3), 1e-9);
        assertTrue(Double.isNaN(RatPoly.NaN.integrate(0, 1)));
    }
}
