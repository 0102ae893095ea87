/*
 * Checks that RatTerm's printed forms parse back unchanged. Add is expected to accept terms with
 * different exponents only when one of them is zero or NaN.
 */
package hw3.test;

import static org.junit.Assert.assertEquals;

import hw3.RatTerm;

import org.junit.Test;

/**
 * Tests RatTerm's printed and parsed forms and the rule on exponents in add.
 */
public class RatTermTest {

    @Test
    public void testPrintedFormsReadBack() {
        for (String s : new String[] {"x", "-x", "3", "-1/2", "x^3", "-x^2", "2*x", "-1/2*x^4", "NaN"}) {
            assertEquals(s, RatTerm.valueOf(s).toString());
        }
        // A zero coefficient prints as 0, dropping the exponent.
        assertEquals("0", RatTerm.valueOf("0*x^3").toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void testAddExponentMismatch() {
        RatTerm.valueOf("x").add(RatTerm.valueOf("x^2"));
    }

    @Test
    public void testAddZeroAndNaNMatchAnyExponent() {
        assertEquals(RatTerm.valueOf("3*x^2"), RatTerm.ZERO.add(RatTerm.valueOf("3*x^2")));
        assertEquals(RatTerm.valueOf("3*x^2"), RatTerm.valueOf("3*x^2").add(RatTerm.ZERO));
        assertEquals(RatTerm.NaN, RatTerm.valueOf("x").add(RatTerm.NaN));
        // With matching exponent 1, the coefficients add as 1 + 3/2 = 5/2.
        assertEquals("5/2*x", RatTerm.valueOf("x").add(RatTerm.valueOf("3/2*x")).toString());
    }
}
