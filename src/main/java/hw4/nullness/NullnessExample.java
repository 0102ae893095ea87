package hw4.nullness;

import java.util.LinkedList;
import java.util.List;

/**
 * Example programs to use the new type-checkers.
 */
public class NullnessExample{  
    
    /**
     * Demonstration of assignments between String variables that never hold null.
     */
    public void example() {
        String foo = "foo";
        String bar = "bar";
        // After these two assignments both variables hold "bar".
        foo = bar;
        bar = foo;
    }
    
    /**
     * we demonstrate how the type-checker works with type-parameterized ("generic") types.
     * javac's type-safety carries over.
     * @return the first String added to the list, which is not null. 
     */
    public String exampleGenerics() {
        List<String> foo = new LinkedList<String>();
        // bar refers to the same list, so the adds below are visible through bar too.
        List<String> bar = foo; // allowed, but foo and bar will alias!  
        String quux = "quux";
        foo.add(quux);
        foo.add("quux"); // okay because "quux" string literal is not null. 
        // Index 0 is the first add, the variable quux, so the result is never null.
        String baz = foo.get(0);
        return baz;
    }
}
