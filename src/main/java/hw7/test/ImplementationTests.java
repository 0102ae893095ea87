package hw7.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * JUnit Suite for our implementation tests.
 */
@RunWith(Suite.class)
@SuiteClasses({ 
	// Implementation suites run in this listed order.
	PointTest.class,
	CampusTests.class,
	CampusParserTest.class
})
public final class ImplementationTests {
}
