package hw5.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * A test suite for the implementation tests in hw5.test.
 */
@RunWith(Suite.class)
@SuiteClasses({MarvelParserTester.class
})
public final class ImplementationTests {
	// this class should remain empty
}
