package hw4.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs the script file tests.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = {ScriptFileTests.class})
public final class SpecificationTests {
}
