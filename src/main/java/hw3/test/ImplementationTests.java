package hw3.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**  
 * This class is used to run the set of implementation tests.
 * It currently includes no test classes. Run SpecificationTests
 * before ImplementationTests.
 */
@RunWith(Suite.class)
@SuiteClasses({})
public final class ImplementationTests {

    /* intentionally empty */
}
