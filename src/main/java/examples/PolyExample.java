package examples;

import hw3.RatNum;
import hw3.RatPoly;
import hw3.RatPolyStack;

/**
 * Example use of the hw3 polynomial library: reads two polynomials p and q,
 * written as RatPoly.valueOf reads them, and prints what the library computes
 * from them.
 */
public class PolyExample {

    public static void main(String[] args) {
        // Exactly two polynomials are needed. Anything else prints the usage and ends without
        // computing.
        if (args.length != 2) {
            System.err.println("Usage: java -cp target/classes examples.PolyExample <p> <q>");
            return;
        }
        RatPoly p = RatPoly.valueOf(args[0]);
        RatPoly q = RatPoly.valueOf(args[1]);
        System.out.println("p + q = " + p.add(q));
        System.out.println("p - q = " + p.sub(q));
        System.out.println("p * q = " + p.mul(q));
        System.out.println("p / q = " + p.div(q));
        System.out.println("derivative of p = " + p.differentiate());
        // The constant of integration is zero, so the antiderivative has no constant term.
        System.out.println("antiderivative of p = " + p.antiDifferentiate(RatNum.ZERO));
        System.out.println("integral of p from 0 to 1 = " + p.integrate(0, 1));
        System.out.println("p at 2 = " + p.eval(2));

        // the stack computes q*q - p
        RatPolyStack stack = new RatPolyStack();
        // The stack after each step: [p], [p, q], [p, q, q], [p, q*q], [q*q, p], then [q*q - p].
        // sub takes the top as its second operand, so the swap is what puts p last.
        stack.push(p);
        stack.push(q);
        stack.dup();
        stack.mul();
        stack.swap();
        stack.sub();
        System.out.print("stack holding q*q - p:");
        for (RatPoly poly : stack) {
            System.out.print(" " + poly);
        }
        System.out.println();
    }
}
