/*
 * Runs ScriptFileTests as one JUnit suite for the specification-level tests.
 */
package hw6.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

@RunWith(Suite.class)
@SuiteClasses({ ScriptFileTests.class })
public final class SpecificationTests { }
