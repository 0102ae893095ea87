package hw3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

/**
 * RatPoly represents immutable polynomials with rational coefficients.
 * Examples of RatPolys include 0, x^3−x, x^167+1/345, and NaN. Here are
 * examples of things that are not polynomials: x^1/3, x^-1, and x^x
 * 
 * PS3 instructions: You must implement this datatype.
 * 
 * You must not include any mutator methods. However, you may add private
 * methods to keep your code DRY; and you may override Object methods like equals,
 * hashCode, and toString. You must maintain the representation invariant.
 * 
 * CREATORS: RatPoly
 */
public final class RatPoly {


    ///////////////////////// fields /////////////////////////

    // a RatPoly is represented by a List<RatTerm> as follows:
    //    - if the RatPoly is NaN, it is represented with a one-element List containing RatTerm.NaN
    //    - if the RatPoly is zero, it is represented with an empty List
    //    - if the RatPoly is something else, it is represented with a List<RatTerm> such that
    //      the following conditions hold:
    //         - the list contains no two RatTerms with the same exponent
    //         - all coefficients are nonzero.  (There are no zero RatTerms.)
    //         - exponents are nonnegative
    //         - the list is sorted
    private final List<RatTerm> terms;
    
    ///////////// public static constants //////////////
    
    /** A RatPoly representing NaN. */
    public static final RatPoly NaN = new RatPoly(RatTerm.NaN);
    
    /** A RatPoly representing the constant zero. */
    public static final RatPoly ZERO = new RatPoly();

    ///////////////////////// constructors /////////////////////////

    /**
     * Creates a RatPoly representing the constant zero.
     * 
     * Effects: Creates a (non-NaN) RatPoly of degree zero.
     */
    public RatPoly() {
	// Zero is the empty list, so no term is stored.
	terms = new ArrayList<RatTerm>();
	checkRep();
    }

    /**
     * Creates a RatPoly from the given RatTerm.
     * 
     * @param rt
     *            the RatTerm to build the RatPoly from
     * 
     * Effects: Creates a RatPoly consisting only of the given RatTerm.
     * If the given RatTerm represents zero, constructs a RatPoly representing zero.
     * If the given term is NaN, constructs a RatPoly representing NaN.
     */
    public RatPoly(RatTerm rt) {
	// note that this constructor takes advantage of the representation
	// of NaN and zero that RatTerm uses
	terms = new ArrayList<RatTerm>();
	// A zero term is left out so zero stays the empty list; a NaN term is kept and becomes the
	// one-element NaN list.
	if(!rt.isZero()) {
	    terms.add(0, rt);
	}
	checkRep();
    }

    /**
     * Creates a monomial with the specified coefficient and exponent.
     * That is, Creates a RatPoly representing c*x^e.
     * 
     * @param c
     *            the integer coefficient for the RatPoly; zero gives the zero RatPoly
     * @param e
     *            the exponent for the RatPoly, which must be nonnegative
     * 
     * Effects: Creates a monomial with coefficient c and exponent e.
     */
    public RatPoly(int c, int e) {
	terms = new ArrayList<RatTerm>();
	// A zero coefficient gives the empty list; a negative e fails checkRep with a
	// RuntimeException.
	if(c != 0) {
	    terms.add(0, new RatTerm(new RatNum(c), e));
	}
	checkRep();
    }

    ///////////////////////// public methods /////////////////////////

    /**
     * Creates a RatPoly from the given lst of RatTerms.
     * 
     * The List<RatTerm> given as input must already be sorted
     * in descending order by exponent
     * 
     * Requires: 1. The List<RatTerm> is sorted, 2. no two RatTerms have the
     * same exponent, 3. no coefficient is zero, and 4. the list represents a
     * valid RatPoly.
     */
    private RatPoly(List<RatTerm> rt) {
	// The list is stored as given, not copied, so callers must pass a fresh list that they do not
	// touch afterwards.
	terms = rt;
	checkRep();
    }
    
    /**
     * Returns the degree of this RatPoly.
     * The degree of the constant zero RatPoly is 0.
     * 
     * Requires: !this.isNaN().
     * 
     * @return the degree of this RatPoly
     * 
     * @throws IllegalStateException
     *             if this isNaN. (This RatPoly has no degree.)
     */
    public int degree() {
    	// Zero is checked first because its empty list has no term to read a degree from. The scan
    	// below takes the largest exponent without relying on the sort order.
    	if(terms.isEmpty()) {
    	    // ZERO
    	    return 0;
    	}
    	if(this.isNaN()) {
    	    // NaN
    	    throw new IllegalStateException("NaN");
    	}
    	
    	int max = -1;
    	Iterator<RatTerm> i = terms.iterator();
    	while(i.hasNext()) {
    	    int deg = i.next().getExpt();
    	    if(deg > max) {
    		max = deg;
    	    }
    	}
    	return max;
    }

    /**
     * Returns the RatTerm with degree deg of this RatPoly.
     * It is possible that this RatPoly has no RatTerm with degree deg.
     * In which case, return ZERO.
     * 
     * Requires: !this.isNaN()
     * 
     * @return ((x^deg)*(the coefficient of x^deg)) of this RatPoly 
     * or ZERO if no term such as the 
     * degree of this RatPoly is deg
     * 
     * @throws IllegalStateException
     *             if this RatPoly isNaN.
     */
    public RatTerm getTerm(int deg) {
	if(this.isNaN()) {
	    throw new IllegalStateException("NaN");
	}
	// A missing exponent gives RatTerm.ZERO rather than null, which is why callers test the result
	// with equals(RatTerm.ZERO).
	Iterator<RatTerm> i = terms.iterator();

	while(i.hasNext()) {
	    RatTerm rt = i.next();
	    if(rt.getExpt() == deg) {
		return rt;
	    }
	}
	// No term was found with degree deg
	return RatTerm.ZERO;
    }

    /**
     * Returns whether this RatPoly isNaN.
     * 
     * @return true if and only if at least one coefficient of this RatPoly is NaN.
     */
    public boolean isNaN() {
	// Any NaN term marks the whole polynomial NaN, not only the one-element NaN list.
	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    if(i.next().isNaN()) {
		return true;
	    }
	}
	return false;
    }
    
    /**
     * Insert a given new RatTerm into a given List<RatTerm>
     * The insertion is performed so as the list remains sorted
     * in descending order by exponent
     * Same degree terms are added together
     * 
     * Requires: The given List<RatTerm> is sorted
     * Modifies lst
     * 
     * @param lst The List<RatTerm> to add the new RatTerm to 
     * @param newTerm The new RatTerm to add to the List<RatTerm>
     */
    private static void sortedInsert(List<RatTerm> lst, RatTerm newTerm) {
	// Null and zero terms are dropped here, which keeps zero coefficients out of every list built
	// through this method.
	if(newTerm == null || newTerm.isZero()) {
	    return;
	}
	int degree = newTerm.getExpt();
	ListIterator<RatTerm> i = lst.listIterator();
	boolean found = false;

	RatTerm rt = null;
	// The walk stops at the first equal or smaller exponent. Inserting 2*x into [x^3, 1] passes
	// x^3, meets 1, and gives [x^3, 2*x, 1].
	while(i.hasNext() && !found) {
	    rt = i.next();
	    if(rt.getExpt() == degree) {
		found = true;
		RatTerm sum = rt.add(newTerm);
		// A sum that cancels is removed instead of stored, as in x plus -x. Zero terms always have
		// exponent 0, so equals(RatTerm.ZERO) catches every zero sum.
		if(!sum.equals(RatTerm.ZERO)) {
	            i.set(sum);
		} else {
		    i.remove();
		}
	    } else if (rt.getExpt() < degree) {
		found = true;
		// previous() steps back over rt, so add() places newTerm just before the first smaller
		// exponent.
		i.previous();
		i.add(newTerm);
	    }
	}
	// No smaller exponent was found, so the new term has the lowest exponent and goes at the end.
	if(!found) {
	    i.add(newTerm);
	}
    }
    
    /**
     * Negates this RatPoly.
     * 
     * @return a RatPoly representing -this
     */
    public RatPoly negate() {
	if(this.isNaN()) {
	    return NaN;
	}
	// Negating each term keeps exponents and order, so the list stays valid without sortedInsert.
	List<RatTerm> neg = new ArrayList<RatTerm>();

	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    neg.add(i.next().negate());
	}
	return new RatPoly(neg);
    }

    /**
     * Adds a RatPoly to this RatPoly.
     * 
     * @param p the RatPoly to add
     * @return a RatPoly representing this+p
     */
    public RatPoly add(RatPoly p) {
	if(this.isNaN() || p.isNaN()) {
	    return NaN;
	}

	// Returning an operand itself works because RatPoly has no mutators.
	if(terms.isEmpty()) {
	    return p;
	}
	if(p.equals(ZERO)) {
	    return this;
	}

	List<RatTerm> sum = new ArrayList<RatTerm>();

	int deg = p.degree();
	RatTerm next;
	// p's terms are read from its degree downward, and then this's terms are merged in.
	// sortedInsert combines equal exponents and drops cancelled ones.
	for(int i = deg; i >= 0; i--) {
	    next = p.getTerm(i);
	    if(!next.equals(RatTerm.ZERO)) {
		sortedInsert(sum, next);
	    }
	}

	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    sortedInsert(sum, i.next());
	}
	return new RatPoly(sum);
    }

    /**
     * Subtracts a RatPoly from this RatPoly.
     * 
     * @param p
     *            the RatPoly to subtract from this RatPoly
     * @return a RatPoly representing this-p
     */
    public RatPoly sub(RatPoly p) {
	return this.add(p.negate());
    }

    /**
     * Multiplies two RatPolys.
     * 
     * @param p
     *            the RatPoly to multiply by this RatPoly.
     * @return a RatPoly representing this*p
     */
    public RatPoly mul(RatPoly p) {
	if(this.isNaN() || p.isNaN()) {
	    return NaN;
	}

	if(terms.isEmpty() || p.equals(ZERO)) {
	    return ZERO;
	}

	List<RatTerm> product = new ArrayList<RatTerm>();

	RatTerm rt, next;
	int deg = p.degree();
    
	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    rt = i.next();
	    // Every pair of terms is multiplied and merged, so like exponents combine. (x+1)*(x-1)
	    // gives x^2, x, -x and -1, and the x terms cancel to leave x^2-1.
	    for(int j = deg; j >= 0; j--) {
		next =  p.getTerm(j);
		if(!next.equals(RatTerm.ZERO)) {
		    sortedInsert(product, rt.mul(next));
		}
	    }
	}
	return new RatPoly(product);
    }

    /**
     * Divides two RatPolys.
     * 
     * @param p
     *            the RatPoly to divide into this RatPoly.
     * @return the quotient of the polynomial division of this by p (the
     *         remainder is dropped); NaN if p is zero or either is NaN
     */
    public RatPoly div(RatPoly p) {
	if(this.isNaN() || p.isNaN() || p.equals(ZERO)) {
	    return NaN;
	}
	if(terms.isEmpty()) {
	    return ZERO;
	}
	// Equal operands give the constant 1.
	if(this.equals(p)) {
	    return new RatPoly(new RatTerm(new RatNum(1), 0));
	}

	// Long division divides the leading term of the remainder by p's leading term.
	// (x^2+3*x+2)/(x+1) takes x, leaving 2*x+2, then takes 2, leaving 0, so the result is x+2.
	RatTerm pTerm = p.getTerm(p.degree());
	RatPoly q = new RatPoly();
	RatPoly r = this;

	RatPoly qTerm;
	// The nonzero test is needed because zero has degree 0. With a constant divisor, a zero
	// remainder would still pass the degree test, and the loop would never end. The degree test
	// keeps each quotient exponent nonnegative.
	while(r.degree() >= p.degree() && 
		!r.getTerm(r.degree()).equals(RatTerm.ZERO)) {
	    qTerm = new RatPoly(r.getTerm(r.degree()).div(pTerm));
	    q = q.add(qTerm);
	    r = r.sub(p.mul(qTerm));
	}
	return q;
    }

    /**
     * Returns the derivative of this RatPoly.
     * 
     * @return a RatPoly representing the derivative of this RatPoly.
     */
    public RatPoly differentiate() {
	if(this.isNaN()) {
	    return NaN;
	}

	List<RatTerm> deriv = new ArrayList<RatTerm>();

	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    // Constants differentiate to ZERO, which sortedInsert discards.
	    sortedInsert(deriv, i.next().differentiate());
	}
	return new RatPoly(deriv);
    }

    /**
     * Computes the anti-derivative (indefinite integral) of this RatPoly.
     * 
     * @param integrationConstant
     *            an arbitrary constant of integration
     * @return an anti-derivative of this RatPoly with respect to x
     */
    public RatPoly antiDifferentiate(RatNum integrationConstant) {
	if(this.isNaN() || integrationConstant.isNaN()) {
	    return NaN;
	}

	List<RatTerm> antideriv = new ArrayList<RatTerm>();

	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    sortedInsert(antideriv, i.next().antiDifferentiate());
	}

	// Add the integration constant
	sortedInsert(antideriv, new RatTerm(integrationConstant, 0));

	return new RatPoly(antideriv);
    }

    /**
     * Computes the definite integral between lowerBound and upperBound of this RatPoly
     * using the fundamental theorem of calculus:
     *      P(upperBound) - P(lowerBound), where P(x) is
     *      the anti-derivative of this RatPoly
     * 
     * @param lowerBound lower bound interval (in x)
     * @param upperBound upper bound interval (in x)
     * @return
     *     integral of this RatPoly between lowerBound and upperBound
     */
    public double integrate(double lowerBound, double upperBound) {
	// The constant is zero because it cancels in the difference. A NaN polynomial evaluates to
	// Double.NaN at both bounds, so the result is NaN.
	RatPoly integral = this.antiDifferentiate(RatNum.ZERO);
	return integral.eval(upperBound) - integral.eval(lowerBound);
    }

    /**
     * Evaluates this RatPoly at a given point.
     * 
     * @param d
     *            the point at which to evaluate the RatPoly
     * @return the value of this RatPoly when its free variable is set to d
     */
    public double eval(double d) {
	// Zero evaluates to 0. Math.pow(d, 0) is 1 even for d = 0, so a constant term always adds its
	// coefficient.
	double val = 0;
	Iterator<RatTerm> i = terms.iterator();
	while(i.hasNext()) {
	    val += i.next().eval(d);
	}
	return val;
    }


    //  --- Parsing and unparsing ---------------------------------------------------


    /**
     * Returns a human-readable String representation of this RatPoly.
     * 
     * Zero gives "0" and NaN gives "NaN". Otherwise the terms appear in
     * descending order of exponent, each as given by RatTerm.toString(),
     * with a "+" placed before every non-first term whose coefficient is
     * not negative (negative terms carry their own "-").
     * 
     * This format can be read back by the valueOf method.
     * 
     * @return A string that represents the rational polynomial in the given format.
     */
    @Override
    public String toString() {
	if(terms.size() == 0) {
	    return "0";
	} else if(this.isNaN()) {
	    return "NaN";
	} else {
	    StringBuilder output = new StringBuilder();
	    boolean isFirst = true;
	    Iterator<RatTerm> i = terms.iterator();
	    while(i.hasNext()) {
		RatTerm rt = i.next();
		if(isFirst) {
		    isFirst = false;
		    output.append(rt.toString());
		} else {
		    // Negative terms already begin with "-", so only the others get a "+": x^2 and -1 give
		    // "x^2-1".
		    if(rt.getCoeff().isNegative()) {
		        output.append(rt.toString());	
		    } else {
		        output.append("+" + rt.toString());
		    }
		}
	    }
	    return output.toString();
	}
    }

    /**
     * Parses a string that is in the human-readable format produced
     * by the toString() method, producing a RatPoly.
     * 
     * PS3 instructions: the specification of this method may not be changed.
     * 
     * @param polyStr
     *            the string representation of the polynomial
     * @return the RatPoly represented by polyStr
     */
    public static RatPoly valueOf(String polyStr) {
	List<RatTerm> parsedTerms = new ArrayList<RatTerm>();
	
	// Can use a StringTokenizer to parse the polynomial
	StringTokenizer termStrings = new StringTokenizer(polyStr, "+-", true);
	
	String termToken;
	RatTerm term;
	
	// The tokenizer returns the delimiters "+" and "-" as tokens, and each sign sets how the
	// following term is read. "x^2-1/2*x+3" gives the tokens x^2, -, 1/2*x, +, 3.
	boolean nextTermIsNegative = false;
	// The string tokenizier is needed to parse the two types of terms strings.
	// First type is such as:  a/b*x^c = (a/b)*x^c (a is an integer, which by default has 1 as denominator)
	// Second type is such as: a/b = (a/b)*x^0 (x^0 is always 1, so it is like writing the RatNum a/b)
	// The tokenizer will contain a mix of both forms.
	// As a result, RatTerm.valueOf() also needs to accept a mix of both forms.
	
	while(termStrings.hasMoreTokens()) {
	    termToken = termStrings.nextToken();
	    if(termToken.equals("-")) {
		nextTermIsNegative = true;
		continue;
	    } else if(termToken.equals("+")) {
		nextTermIsNegative = false;
		continue;
	    }
	    term = RatTerm.valueOf(termToken);
	    if(nextTermIsNegative) {
		term = term.negate();
	    }
	    // Inserting through sortedInsert sorts the terms and merges repeated exponents, so "1+x+x"
	    // gives 2*x+1.
	    sortedInsert(parsedTerms, term);
	}	
	return new RatPoly(parsedTerms);
    }

    @Override
    /**
     * @return hash code consistent with the RatPoly equals method
     */
    public int hashCode() {
	// Every NaN polynomial counts as equal, so all of them share one hash code.
	if(this.isNaN()) {
	    // There is no unique hashCode for NaN
	    return 0;
	} else {
	    // Needs to be consistent with equals
	    // So needs to correspond to the RatTerms of this RatPoly	
	    return terms.hashCode();
	}
    }
    
    @Override
    /**
     * @return true if and only if this and obj represent the same RatPoly
     */
    public boolean equals(Object obj){
    	if(obj instanceof RatPoly){
    		RatPoly rp = (RatPoly)obj;
    		
    		if(this.isNaN() && rp.isNaN()){
    			// They are both NaN
    			return true;
    		}
    		// Comparing lists works because the representation is sorted, merged and free of zero
    		// terms. The same polynomial therefore always has the same list.
    		return terms.equals(rp.terms);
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
	if(terms == null) {
	    throw new RuntimeException("terms == null");
	}
	for(int i=0; i < terms.size(); i++) {
	    if(terms.get(i).getCoeff().equals(RatNum.ZERO)) {
		throw new RuntimeException("zero coefficient");
	    }
	    if(terms.get(i).getExpt() < 0) {
		throw new RuntimeException("negative exponent");
	    }
	    // Requiring strictly smaller exponents also rules out two terms with one exponent.
	    if((i < terms.size() - 1) && 
		    (terms.get(i+1).getExpt() >= terms.get(i).getExpt())) {
		throw new RuntimeException("terms out of order");
	    }
	}
    }
}
