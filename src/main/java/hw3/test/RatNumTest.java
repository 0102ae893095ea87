/*
 * Checks RatNum against hand-worked fractions through its string form, equals and hashCode. Since
 * construction reduces every value to one stored form, comparing strings or objects also tests
 * that reduction.
 */
package hw3.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hw3.RatNum;

import org.junit.Test;

/**
 * Tests RatNum's reduction to lowest terms, its sign and NaN.
 */
public class RatNumTest {

    @Test
    public void testArithmetic() {
        RatNum half = RatNum.valueOf("1/2");
        RatNum third = RatNum.valueOf("1/3");
        // For 1/2 and 1/3, add forms (1*3 + 1*2)/(2*3) = 5/6. Div forms (1*3)/(2*1) = 3/2.
        assertEquals("5/6", half.add(third).toString());
        assertEquals("1/6", half.mul(third).toString());
        assertEquals("3/2", half.div(third).toString());
        assertEquals(0.5, half.doubleValue(), 0);
    }

    @Test
    public void testReductionAndSign() {
        assertEquals(RatNum.valueOf("1/2"), RatNum.valueOf("2/4"));
        // Equal values must hash equally. 2/4 is reduced to 1/2 when built, so both hash to 1*31 +
        // 2 = 33.
        assertEquals(RatNum.valueOf("1/2").hashCode(), RatNum.valueOf("2/4").hashCode());
        // the sign moves to the numerator, and a whole quotient prints without "/1"
        assertEquals("-1/2", RatNum.valueOf("3/-6").toString());
        assertEquals("1/2", RatNum.valueOf("-1/-2").toString());
        assertEquals("2", RatNum.valueOf("4/2").toString());
        // gcd(0, 5) is 5, negated to -5 because the denominator is negative, so 0/-5 becomes 0/1,
        // which equals ZERO.
        assertEquals(RatNum.ZERO, RatNum.valueOf("0/-5"));
        assertTrue(RatNum.valueOf("-1/2").isNegative());
        assertFalse(RatNum.valueOf("-1/2").negate().isNegative());
    }

    @Test
    public void testNaN() {
        // Any zero denominator is stored as 1/0, so 3/0 equals the NaN constant.
        RatNum nan = RatNum.valueOf("3/0");
        assertTrue(nan.isNaN());
        assertEquals(RatNum.NaN, nan);
        assertEquals("NaN", nan.toString());
        assertFalse(nan.isNegative());
        assertTrue(Double.isNaN(nan.doubleValue()));
        assertTrue(new RatNum(1).div(RatNum.ZERO).isNaN());
        assertTrue(new RatNum(1).div(RatNum.NaN).isNaN());
        assertTrue(RatNum.NaN.add(new RatNum(1)).isNaN());
        // Zero times NaN stays NaN because the denominator product is 1*0.
        assertTrue(RatNum.ZERO.mul(RatNum.NaN).isNaN());
    }
}
