package hw3;

import java.util.Iterator;
import java.util.Stack;

/**
 * RatPolyStack is a mutable stack of RatPoly's.
 * 
 * PS3 instructions: you must implement this datatype.
 * 
 * CREATORS: RatPolyStack
 */
public final class RatPolyStack implements Iterable<RatPoly> {
    
    
    ////////////////// fields ////////////////////
    
    //  RatPolyStack is represented by a Stack<RatPoly> such that
    //      - the stack can be empty
    //      - otherwise, its elements, with increasing stack index 
    //        (from bottom to top), represent themselves in the stack of polynomials
    private final Stack<RatPoly> polys;
    
    
    /////////// public methods //////////////
    

    /**
     * Creates an empty stack of polynomials.
     */
    public RatPolyStack() {
	polys = new Stack<RatPoly>();
	checkRep();
    }
    
    
    //  -- Accessors -----------------------------------------------------------------------
    

    /**
     * Returns the number of polynomials in the stack.
     * 
     * @return size of the stack
     */
    public int size() {
	checkRep();
	return polys.size();
    }
    
    
    //  -- Mutators ------------------------------------------------------------
    

    /**
     * Pushes a polynomial onto the top of the stack.
     * 
     * @param p element to be pushed onto the stack
     * @modifies this
     * @effects Pushes p onto the top of the stack. The size of the
     *          stack increases by one.  
     * @throws NullPointerException if p is null
     */
    public void push(RatPoly p) {
	checkRep();
	if(p == null) {
	    throw new NullPointerException("argument was null");
	}
	// The null check above keeps the rule in checkRep that the stack never holds null.
	polys.push(p);
	checkRep();
    }

    /**
     * Removes and returns the polynomial at the top of the stack.
     * 
     * @modifies this
     * @effects Removes the element at the top of the stack. The size of the
     *          stack decreases by one.
     * @return the element that was removed from the top of the stack
     * @throws EmptyStackException if the stack is empty
     */
    public RatPoly pop() {
	checkRep();
	// Stack.pop throws EmptyStackException on an empty stack, which is the exception this method
	// documents.
	RatPoly top = polys.pop();
	checkRep();
	return top;
    }

    /**
     * Duplicates the polynomial at the top of the stack. The duplicated
     * polynomial is pushed onto the top of the stack.
     * 
     * @modifies this
     * @effects Increases the size of the stack by one and 
     *          pushes a copy of the RatPoly previously at the top of the stack onto the top
     *          of the stack.
     * @throws EmptyStackException
     *             if the stack is empty
     */
    public void dup() {
	checkRep();
	// The same reference is pushed twice. No copy is needed because RatPoly is immutable.
	RatPoly p = polys.pop();
	polys.push(p);
	polys.push(p);
	checkRep();
    }


    /**
     * Swaps the top two polynomials in the stack. The size of the stack does
     * not change.
     * 
     * @modifies this
     * @effects Swaps the position of the RatPoly's at the top of the stack.
     * @throws EmptyStackException
     *             if the stack contains only 1 element or is empty before this
     *             method invocation
     */
    public void swap() {
	checkRep();
	RatPoly first = polys.pop();
	RatPoly second = polys.pop();
	polys.push(first);
	polys.push(second);
	checkRep();
    }


    /**
     * The stack is cleared and empty upon completion.
     * 
     * @modifies this
     * @effects Removes all elements from the stack. The size of the stack is 
     *          now zero.
     */
    public void clear() {
	checkRep();
	polys.clear();
	checkRep();
    }

    /**
     * getNthFromTop provides access to any element in the stack, with 0 being
     * the element at the top of the stack and size()-1 being the bottom of the
     * stack. The element is returned and the size of the stack remains
     * unchanged.
     * 
     * Polynomial can be accessed with 0 <= n < stack size.
     * 
     * @param index
     *            the index of the polynomial we want to access
     * @return the nth element from the top of the stack
     * @throws IllegalArgumentException
     *             if n < 0 or n > size(), or n == size() on a non-empty stack
     * @throws IllegalStateException
     *             if the stack is empty when getNthFromTop is called
     */
    public RatPoly getNthFromTop(int index) {
	checkRep();
	// The order of checks decides which exception is thrown. On an empty stack, index 0 passes
	// this test and gets IllegalStateException, while index 1 gets IllegalArgumentException.
	if(index < 0 || index > polys.size()) {
	    throw new IllegalArgumentException();
	}
	if(polys.size() == 0) {
	    throw new IllegalStateException();
	}
	if(index == polys.size()) {
	    throw new IllegalArgumentException();
	}
	
	RatPolyStack temp = new RatPolyStack();
	
	// Popping index + 1 elements leaves the wanted one on top of temp. With bottom-to-top [a, b,
	// c] and index 1, temp receives c then b. b is taken and pushed back, then c, so the original
	// order is restored.
	for(int i = index + 1; i > 0; i--) {
	    temp.push(this.pop());
	    }
	RatPoly nth = temp.pop();
	this.polys.push(nth);
	while(temp.size() > 0) {
	    this.polys.push(temp.pop());
	}
	
	checkRep();
	return nth;
    }

    // Arithmetic methods:

    /**
     * Takes the top two polynomials, adds them, and then puts the resulting
     * sum at its former position in the stack.
     * 
     * @modifies this
     * @effects Removes the two RatPoly's at the top of the stack and pushes
     *          their sum; the size of the stack decreases by one.
     * @throws EmptyStackException
     *             if less than two polynomials on stack
     */
    public void add() {
	checkRep();
	// first is the top element. Order does not matter for add and mul but does for sub and div.
	RatPoly first = polys.pop();
	RatPoly second = polys.pop();
	polys.push(first.add(second));
	checkRep();
    }

    /**
     * Takes the top two polynomials, subtracts them (second top one minus top one), then puts the result at the top of the stack.
     * 
     * @modifies this
     * @effects Removes the two RatPoly's at the top of the stack and pushes
     *          their difference; the size of the stack decreases by one.
     * @throws EmptyStackException
     *             if less than two polynomials on stack
     */
    public void sub() {
	checkRep();
	RatPoly first = polys.pop();
	RatPoly second = polys.pop();
	// second lies below first, so with b on top of a this pushes a - b.
	polys.push(second.sub(first));
	checkRep();
    }

    /**
     * Takes the top two polynomials, multiplies them, then pushes the result back at the top of the stack.
     * 
     * @modifies this
     * @effects Removes the two RatPoly's at the top of the stack and pushes
     *          their product; the size of the stack decreases by one.
     * @throws EmptyStackException
     *             if less than two polynomials on stack
     */
    public void mul() {
	checkRep();
	RatPoly first = polys.pop();
	RatPoly second = polys.pop();
	polys.push(first.mul(second));
	checkRep();
    }

    /**
     * Takes the top two polynomials, divides them (second top one divided by top one), then pushes the result back at the top of the stack.
     * 
     * @modifies this
     * @effects Removes the two RatPoly's at the top of the stack and pushes
     *          their quotient; the size of the stack decreases by one.
     * @throws EmptyStackException
     *             if less than two polynomials on stack
     */
    public void div() {
	checkRep();
	RatPoly first = polys.pop();
	RatPoly second = polys.pop();
	// As in sub, the element below the top is divided by the top, giving a / b when b is on top.
	polys.push(second.div(first));
	checkRep();
    }

    /**
     * Differentiates (d/d x) the polynomial at the top of the stack.  Replaces
     * the polynomial with its differentiated form.
     * 
     * @modifies this
     * @effects Replaces the RatPoly at the top of the stack by
     *          its derivative.
     * 
     * @throws EmptyStackException
     *             if the stack is empty
     */
    public void differentiate() {
	checkRep();
	RatPoly p = polys.pop();
	polys.push(p.differentiate());
	checkRep();
    }

    /**
     * Integrates the polynomial at the top of the stack. The constant of integration is set to 0.
     * 
     * @modifies this
     * @effects Replaces the RatPoly at the top of the stack by
     *          its anti-derivative, with the integration constant set to 0.
     * 
     * @throws EmptyStackException
     *             if the stack is empty
     */
    public void integrate() {
	checkRep();
	RatPoly p = polys.pop();
	// The integration constant is zero, so the result gains no constant term.
	polys.push(p.antiDifferentiate(RatNum.ZERO));
	checkRep();
    }

    
    //// Iterator method
    
    @Override
    /**
     * Returns an iterator for the polynomials in the stack.
     * 
     * @return an iterator that returns each RatPoly in the stack
     * exactly once, in order from bottom to top.
     * 
     * The iterator is <b>fail-fast</b>: if the stack is modified while
     *     iterating, the iterator throws a ConcurrentModificationException.
     */
    public Iterator<RatPoly> iterator(){
	// Stack's iterator runs from index 0, the bottom, up to the top, and it is fail-fast.
	return polys.iterator();
    }


    //// Testing and checking stack
    /**
     * Checks that the representation invariant holds (if any).
     * 
     * @throw RuntimeException if invariant is false.
     */
    private void checkRep() throws RuntimeException {
	// This runs before and after every mutation, and each call scans the whole stack.
	if(polys == null) {
	    throw new RuntimeException("polys should never be null.");
	}
	Iterator<RatPoly> i = polys.iterator();
	while(i.hasNext()) {
	    if(i.next() == null) {
		throw new RuntimeException("polys should never contain a null element.");
	    }
	}
    }
}
