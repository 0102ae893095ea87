package hw8.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * JUnit Suite for our implementation tests; they need no display.
 */
@RunWith(Suite.class)
@SuiteClasses({ MapPanelTest.class })
public final class ImplementationTests {
}
