package hw3.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * This class is used to run the entire set of given specification tests provided.  
 *
 */
@RunWith(Suite.class)
@SuiteClasses({RatNumTest.class, RatTermTest.class,
              RatPolyTest.class, RatPolyStackTest.class})
public final class SpecificationTests {

    /* intentionally empty */
}
