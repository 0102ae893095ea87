package hw5.test;

import hw4.test.HW4TestDriver;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

import org.junit.runners.Parameterized.Parameters;

/**
 * Runs every *.test script of hw5/test through HW5TestDriver and compares its
 * output with the *.expected file of the same name.
 */
public class ScriptFileTests extends hw4.test.ScriptFileTests {

	public ScriptFileTests(File script) {
		super(script);
	}

	/**
	 * Using the same name as the parent's getScripts hides it, so only hw5 scripts run here.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> getScripts() {
		return scriptsOf("hw5");
	}

	@Override
	protected HW4TestDriver driver(Reader r, Writer w) {
		// The HW5TestDriver is returned as an HW4TestDriver, so the inherited run uses it.
		return new HW5TestDriver(r, w);
	}
}
