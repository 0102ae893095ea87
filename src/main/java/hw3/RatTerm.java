package hw3;

/**
 * A RatTerm is a rational number times a variable (x) raised to an exponent.
 * Immutable.
 * 
 * Examples of RatTerm include 0, 1, x^43, and NaN.
 * 
 * PS3 instructions: you must implement this datatype.
 * 
 * You must not include any mutator methods. You may add private helper methods
 * if you want. You must keep your code DRY. You must maintain the
 * representation invariant. You must override Object methods like equals,
 * hashCode, and toString, specified below, to be consistent with rep
 * invariant. You must override the coeff(), expt(), isNaN(), isZero(),
 * eval(), negate(), add(), sub(), mul(), div(), differentiate(), and
 * antiDifferentiate() method specs, but you may override other methods below
 * if you prefer.
 * 
 * CREATORS: RatTerm, valueOf
 */
public final class RatTerm {
    
    
    //////////////// fields ////////////////
    
    // the coefficient
    private final RatNum coeff;
    
    // the exponent.
    // 0 represents the "exponent" of a RatTerm with only a coeff.
    private final int expt;

    
    //////////// public static constants //////////////
    
    /** A RatTerm representing NaN. */
    public static final RatTerm NaN = new RatTerm(RatNum.NaN, 0);
    
    /** A RatTerm representing the constant zero. */
    public static final RatTerm ZERO = new RatTerm(RatNum.ZERO, 0);
    
    ////////////////// private static constants //////////////////////////
    
    // A (private) RatNum representing one, used solely to avoid constructing many RatNums later
    private static final RatNum ONE = new RatNum(1);

    
    /////////////// Public methods ////////////////
    
    /**
     * Construct the monomial with the given coefficient and exponent; that is,
     * a RatTerm c*x^e, or the RatTerm c if e == 0.
     * A zero coefficient always gets exponent 0.
     * 
     * @param c
     *            the coefficient of the RatTerm
     * @param e
     *            the exponent of the RatTerm
     */
    public RatTerm(RatNum c, int e) {
	coeff = c;
	// A zero coefficient forces exponent 0, so every zero term equals ZERO. RatPoly relies on this
	// when it tests sums with equals(RatTerm.ZERO).
	if(c.equals(RatNum.ZERO)) {
	    expt = 0;
	} else {
	    expt = e;
	}
	checkRep();
    }

    /**
     * Gets the constant coefficient.
     * 
     * @return coefficient, as a RatNum
     */
    public RatNum getCoeff() {
	return coeff;
    }

    /**
     * Gets the exponent.
     * 
     * @return the exponent
     */
    public int getExpt() {
	return expt;
    }

    /**
     * Determines whether this RatTerm represents NaN.
     * 
     * @return true if this RatTerm represents NaN
     */
    public boolean isNaN() {
	if(coeff.equals(RatNum.NaN)) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Determines whether this RatTerm represents (the constant) zero.
     * 
     * @return true if this RatTerm represents zero
     */
    public boolean isZero() {
	if(coeff.equals(RatNum.ZERO)) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Evaluates this RatTerm. E.g., if random() returns 0.3 then
     * RatTerm(1,1).eval(random()) should be about 0.3.
     * 
     * @param d
     *            the value for the variable (x)
     * @return the value of this RatTerm when its free variable is set to d,
     *         or Double.NaN if this RatTerm isNaN
     */
    public double eval(double d) {
	if(this.isNaN()) {
	    return Double.NaN;
	}

	// Math.pow(d, 0) is 1 even for d = 0, so a constant term evaluates to its coefficient.
	return coeff.doubleValue() * Math.pow(d, expt); 
    }

    /**
     * Negates this RatTerm.
     * 
     * @return a RatTerm representing -this
     */
    public RatTerm negate() {
	if(this.isZero()) {
	    return ZERO;
	}
	return new RatTerm(coeff.negate(), expt);
    }

    /**
     * Adds a RatTerm to this one.
     * 
     * @param p
     *            the RatTerm to add
     * @return a RatTerm representing this+p
     * 
     * @throws IllegalArgumentException if exponents don't match (unless one is zero or NaN)
     */
    public RatTerm add(RatTerm p) {
	// NaN is compatible with every exponent
	// same for zero!
	if(expt != p.expt &&
		!p.isZero() && !this.isZero() && 
		!p.isNaN() && !this.isNaN()) {
	    throw new IllegalArgumentException("exponents do not match");
	}
	
	// Without this return, the sum would take this's exponent 0, and 0 + 3*x^2 would become the
	// constant 3. When p is zero, this keeps its own exponent below.
	if(this.isZero() && !p.isZero()) {
	    // zero plus p is p, keeping p's exponent
	    return p;
	}
	return new RatTerm(coeff.add(p.getCoeff()), expt);
    }

    /**
     * Subtracts a RatTerm from this one.
     * 
     * @param p
     *            the RatTerm to subtract from this
     * @return a RatTerm representing this-p
     * @throws IllegalArgumentException
     *             if exponents don't match (unless one is zero or NaN)
     */
    public RatTerm sub(RatTerm p) {
	return this.add(p.negate());
    }

    /**
     * Multiplies two RatTerms.
     * 
     * @param p
     *            the RatTerm to multiply by this RatTerm.
     * @return a RatTerm representing this*p
     */
    public RatTerm mul(RatTerm p) {
	// checking if zero or NaN is handled by the RatNum
	// nothing different to be done here
	
	return new RatTerm(coeff.mul(p.getCoeff()), expt + p.getExpt());
    }

    /**
     * Divides two RatTerms.
     * 
     * @param p
     *            the RatTerm to divide into this RatTerm.
     * @return a RatTerm whose coefficient is this coefficient divided by
     *         p's and whose exponent is this exponent minus p's
     */
    public RatTerm div(RatTerm p) {
	// Handle p zero or NaN
	// this is handled by RatNum's div code
	
	return new RatTerm(coeff.div(p.getCoeff()), expt - p.getExpt());
    }

    /**
     * Returns the derivative of this RatTerm.
     * 
     * @return a RatTerm representing the derivative of this RatTerm.
     */
    public RatTerm differentiate() {
	if(this.isNaN()) {
	    return NaN;
	}
	// zero has exponent 0 and so falls into the first case below
	
	if(expt == 0) {
	    return ZERO;
	} else {
	    // Power rule: 3*x^2 becomes 6*x.
	    return new RatTerm(coeff.mul(new RatNum(expt)), expt-1);
	}
    }

    /**
     * Returns anti-derivative (indefinite integral with no constant of integration)
     * of this RatTerm.
     * 
     * @return a RatTerm representing an anti-derivative of this RatTerm with respect to x.
     */
    public RatTerm antiDifferentiate() {
	if(this.isNaN()) {
	    return NaN;
	}
	// zero needs no special case: its coefficient stays zero
	
	int newExpt = expt + 1;
	// 6*x^2 becomes 2*x^3. For zero, the coefficient stays zero and the constructor resets the
	// exponent to 0.
	return new RatTerm(coeff.div(new RatNum(newExpt)), newExpt);
    }

    /**
     * Returns a human-readable String representation of this RatTerm.
     * Uses x for the variable name.
     * 
     * The form is c*x^e, where:
     *  - "*x^e" is omitted if e is 0
     *  - "^e" is omitted if e is 1
     *  - "c*" is omitted if c is 1 (and e is not 0)
     *  - a negative coefficient is written with a leading "-"
     *  - if this isNaN, returns "NaN"
     * 
     * This format can be read back by the valueOf method.
     * 
     * @return A string that represents the rational term in the given format.
     */
    @Override
    public String toString() {
	if(this.isNaN()) {
	    return "NaN";
	} else {
	    StringBuilder output = new StringBuilder();
	    RatNum c = coeff;
	    int e = expt;
	    
	    // The sign is written first and removed from c, so the checks against ONE below also match
	    // a coefficient of -1. A coefficient of -1 with exponent 2 prints "-x^2".
	    if(c.isNegative()) {
		output.append("-");
		c = c.negate();
	    }
	    if(c.equals(ONE) && e == 1) { // x is 1 times x^1
		output.append("x");
	    } else if(e == 0) {
		output.append(c.toString());
	    } else if(c.equals(ONE)) {
		output.append("x^" + e);
	    } else if(e == 1) {
		output.append(c.toString() + "*x");
	    } else {
		output.append(c.toString() + "*x^" + e);
	    }
	    return output.toString();
	}
    }

    /**
     * Converts a string into a RatTerm. The string must have one of the
     * following forms:
     * 
     * <pre>
     *  NaN 
     *  a/b 
     *  x         equivalent to 1/1*x^1
     *  a/b*x     equivalent to a/b*x^1
     *  x^e       equivalent to 1/1*x^e
     *  a/b*x^e
     * </pre>
     * 
     * where a, b, and e are (possibly negative) integers, b is not zero, and e is
     * not negative.
     * 
     * @return the RatTerm represented by termStr
     * @throws RuntimeException if a term without "*" has a minus sign
     *         anywhere but at its start
     */
    public static RatTerm valueOf(String termStr) {
	if (termStr.equals("NaN")) {
	    return NaN;
	}

	// Without "*", the coefficient is implied: 1 for "x" or "x^e", -1 when the string starts with
	// "-", and the whole string as a number when there is no x.
	int multIndex = termStr.indexOf("*");

	RatNum coeff = null;

	// no explicit coefficient
	if (multIndex == -1) {
	    int xIndex = termStr.indexOf("x");
	    if (xIndex == -1) {
		// no variable specified
		coeff = RatNum.valueOf(termStr);
	    } else {
		// Only a leading "-" is accepted here. Terms passed by RatPoly.valueOf have their signs
		// split off by its tokenizer.
		int negIndex = termStr.indexOf("-");
		if (negIndex == -1) {
		    // x is 1 times x^expt
		    coeff = ONE;
		} else if (negIndex == 0) {
		    coeff = new RatNum(-1);
		} else {
		    throw new RuntimeException(
			    "Minus sign, '-', not allowed in the middle of input string: "
				    + termStr);
		}
	    }
	} else {
	    coeff = RatNum.valueOf(termStr.substring(0, multIndex));
	}

	int expt;
	int powIndex = termStr.indexOf("^");
	if (powIndex == -1) {
	    int xIndex = termStr.indexOf("x");
	    if (xIndex == -1) {
		expt = 0;
	    } else {
		// exponent is not 0 if an x is present
		expt = 1;
	    }
	} else {
	    // Everything after "^" is the exponent, so "x^12" gives 12. A rest that is not an integer
	    // makes Integer.parseInt throw NumberFormatException.
	    expt = Integer.parseInt(termStr.substring(powIndex + 1));
	}

	return new RatTerm(coeff, expt);
    }

    @Override
    /**
     * @return hash code consistent with the RatTerm equals method
     */
    public int hashCode() {
	// NaN terms are equal whatever their exponent, so they must share one hash code.
	if(this.isNaN()) {
	    // There is no unique hashCode for NaN
	    return 0;
	} else {
	    // Hash code needs to be consistent with equals method,
	    // so it combines the coefficient and the exponent.
	    return coeff.hashCode()*7 + expt*43;
	}
    }
    
    @Override
    /**
     * @return true if and only if this and obj represent the same RatTerm
     */
    public boolean equals(Object obj){
    	if(obj instanceof RatTerm){
    		RatTerm rt = (RatTerm)obj;
    		
    		// NaN terms compare equal even when their exponents differ.
    		if(this.isNaN() && rt.isNaN()){
    			// They are both NaN
    			return true;
    		}
    		
    		if(expt == rt.expt && coeff.equals(rt.coeff)){
    			return true;
    		}
    		return false;
    	}
    	return false;
    }


    //// Checking representation invariant
    /**
     * Checks that the representation invariant holds (if any).
     * 
     * @throw RuntimeException if invariant is false.
     */
    private void checkRep() throws RuntimeException {
	if(coeff == null) {
	    throw new RuntimeException("coeff == null");
	}
	// Only the zero-coefficient rule is checked here; RatPoly.checkRep enforces the exponent range
	// for stored terms.
	if(coeff.equals(RatNum.ZERO) && expt != 0) {
	    throw new RuntimeException("coeff is zero while expt == " + expt);
	}
    }

}
