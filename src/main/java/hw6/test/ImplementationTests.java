/*
 * Groups the WeightedPath unit tests into a single JUnit suite.
 */
package hw6.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

@RunWith(Suite.class)
@SuiteClasses({ WeightedPathTest.class })
public final class ImplementationTests { }
