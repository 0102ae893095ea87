package hw5.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * A test suite for the specification tests in hw5.test.
 */
@RunWith(Suite.class)
@SuiteClasses({ScriptFileTests.class,})
public final class SpecificationTests {
	// this class should remain empty
}
