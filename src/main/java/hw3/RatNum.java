package hw3;

/**
 * A RatNum is an immutable rational number: the quotient of two integers.
 * A zero denominator gives NaN, and any arithmetic with NaN gives NaN.
 * 
 * Examples of RatNum include 0, 3, -1/2, and NaN.
 * 
 * CREATORS: RatNum, valueOf
 */
public final class RatNum {


    //////////////// fields ////////////////

    // Abstraction function: numer/denom, or NaN when denom == 0.
    // Rep invariant: denom >= 0; if denom == 0 then numer == 1; otherwise
    // numer and denom have no common factor above 1. Each value therefore
    // has exactly one representation, so equals can compare the fields.
    private final int numer;
    /**
     * A zero denom is how NaN is stored; isNaN, doubleValue and toString all test for it.
     */
    private final int denom;


    //////////// public static constants //////////////

    /** A RatNum representing NaN. */
    public static final RatNum NaN = new RatNum(1, 0);

    /** A RatNum representing zero. */
    public static final RatNum ZERO = new RatNum(0);


    /////////////// Public methods ////////////////

    /**
     * Constructs the integer n.
     * 
     * @param n
     *            the value of the new RatNum
     */
    public RatNum(int n) {
	numer = n;
	denom = 1;
	checkRep();
    }

    /**
     * Constructs n/d in lowest terms with a positive denominator, or NaN if d is 0.
     * The products of add, mul and div are taken as longs and reduced before they
     * are stored.
     */
    private RatNum(long n, long d) {
	// Every numerator over zero is stored as 1/0, so 3/0 and -1/0 become the one NaN and equal
	// RatNum.NaN.
	if(d == 0) {
	    numer = 1;
	    denom = 0;
	} else {
	    // The divisor takes d's sign, so -1/-2 and 2/-4 come out as 1/2 and -1/2.
	    long g = gcd(Math.abs(n), Math.abs(d));
	    if(d < 0) {
		g = -g;
	    }
	    numer = (int) (n / g);
	    denom = (int) (d / g);
	}
	checkRep();
    }

    /**
     * Determines whether this RatNum represents NaN.
     * 
     * @return true if this RatNum is NaN
     */
    public boolean isNaN() {
	return denom == 0;
    }

    /**
     * Determines whether this RatNum is below zero.
     * 
     * @return true if this RatNum is less than 0 (NaN is not)
     */
    public boolean isNegative() {
	// NaN is stored as 1/0, so it is never negative.
	return numer < 0;
    }

    /**
     * Gives this RatNum as a double.
     * 
     * @return the value of this RatNum, or Double.NaN if this is NaN
     */
    public double doubleValue() {
	if(this.isNaN()) {
	    return Double.NaN;
	}
	// The cast comes before the division, so 1/2 gives 0.5 rather than integer 0.
	return (double) numer / denom;
    }

    /**
     * Negates this RatNum.
     * 
     * @return a RatNum representing -this
     */
    public RatNum negate() {
	// Negating NaN gives -1/0, and the zero-denominator branch stores that as 1/0 again.
	return new RatNum(-(long) numer, denom);
    }

    /**
     * Adds a RatNum to this one.
     * 
     * @param arg
     *            the RatNum to add
     * @return a RatNum representing this+arg
     */
    public RatNum add(RatNum arg) {
	// A NaN operand has denominator 0, so the product of the denominators gives NaN.
	return new RatNum((long) numer * arg.denom + (long) arg.numer * denom,
		(long) denom * arg.denom);
    }

    /**
     * Multiplies this RatNum by another.
     * 
     * @param arg
     *            the RatNum to multiply by this one
     * @return a RatNum representing this*arg
     */
    public RatNum mul(RatNum arg) {
	// For example, 1/2 * 1/3 gives 1/6. A NaN factor makes the denominator product 0, so even ZERO
	// times NaN gives NaN.
	return new RatNum((long) numer * arg.numer, (long) denom * arg.denom);
    }

    /**
     * Divides this RatNum by another.
     * 
     * @param arg
     *            the RatNum to divide this one by
     * @return a RatNum representing this/arg; NaN if arg is zero or either is NaN
     */
    public RatNum div(RatNum arg) {
	// A NaN divisor would otherwise give a zero numerator and a nonzero denominator.
	if(arg.isNaN()) {
	    return NaN;
	}
	// A zero divisor makes the new denominator 0, giving NaN. A negative divisor is normalised by
	// the constructor: 1/2 divided by -1/3 gives 3/-2, stored as -3/2.
	return new RatNum((long) numer * arg.denom, (long) denom * arg.numer);
    }

    /**
     * Returns a String representation of this RatNum: "NaN", "n" when the
     * denominator is 1, and "n/d" otherwise, with a leading "-" when negative.
     * 
     * This format can be read back by the valueOf method.
     * 
     * @return A string that represents this rational number.
     */
    @Override
    public String toString() {
	if(this.isNaN()) {
	    return "NaN";
	} else if(denom == 1) {
	    // A whole quotient is stored over 1, so 4/2 prints as "2".
	    return Integer.toString(numer);
	}
	// The denominator is always positive here, so any "-" comes only from the numerator.
	return numer + "/" + denom;
    }

    /**
     * Converts a string into a RatNum. The string must be "NaN", or "a" or
     * "a/b" where a and b are (possibly negative) integers.
     * 
     * @param ratStr
     *            the string to read
     * @return the RatNum represented by ratStr
     * @throws NumberFormatException if a or b is not an integer
     */
    public static RatNum valueOf(String ratStr) {
	if(ratStr.equals("NaN")) {
	    return NaN;
	}
	// Only the first "/" splits the string. Both halves go through Integer.parseInt, which accepts
	// a leading sign.
	int slash = ratStr.indexOf("/");
	if(slash == -1) {
	    return new RatNum(Integer.parseInt(ratStr));
	}
	// The two-argument constructor reduces the fraction and moves the sign, so "3/-6" becomes
	// -1/2.
	return new RatNum(Integer.parseInt(ratStr.substring(0, slash)),
		Integer.parseInt(ratStr.substring(slash + 1)));
    }

    @Override
    /**
     * @return hash code consistent with the RatNum equals method
     */
    public int hashCode() {
	// Equal values share one stored form, so they hash alike. For example, 1/2 gives 1*31+2 = 33.
	return numer * 31 + denom;
    }

    @Override
    /**
     * @return true if and only if this and obj represent the same rational number
     *         (every NaN equals every other NaN)
     */
    public boolean equals(Object obj) {
	if(obj instanceof RatNum) {
	    RatNum rn = (RatNum) obj;
	    // Comparing fields is enough only because of the one-representation invariant.
	    return numer == rn.numer && denom == rn.denom;
	}
	return false;
    }

    /**
     * Gives the greatest common divisor of two numbers that are not negative.
     */
    private static long gcd(long a, long b) {
	// Euclid's algorithm. For example, (4, 6) steps to (6, 4), (4, 2), (2, 0) and gives 2. gcd(0,
	// b) is b.
	while(b != 0) {
	    long t = a % b;
	    a = b;
	    b = t;
	}
	return a;
    }


    //// Checking representation invariant
    /**
     * Checks that the representation invariant holds (if any).
     * 
     * @throw RuntimeException if invariant is false.
     */
    private void checkRep() throws RuntimeException {
	// Every constructor ends here, so a RatNum breaking the invariant is never returned.
	if(denom < 0) {
	    throw new RuntimeException("negative denominator");
	}
	if(denom == 0 && numer != 1) {
	    throw new RuntimeException("NaN is not stored as 1/0");
	}
	// numer is widened before Math.abs, because Math.abs of Integer.MIN_VALUE as an int stays
	// negative.
	if(denom > 0 && gcd(Math.abs((long) numer), denom) != 1) {
	    throw new RuntimeException("not in lowest terms");
	}
    }

}
