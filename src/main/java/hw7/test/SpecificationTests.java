/*
 * Groups the specification tests into one JUnit suite so they run together.
 */
package hw7.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * JUnit Suite for specification tests.
 */
@RunWith(Suite.class)
@SuiteClasses({ 
	ScriptFileTests.class
})
public final class SpecificationTests {
}
