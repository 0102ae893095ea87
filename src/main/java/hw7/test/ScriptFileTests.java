package hw7.test;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.runners.Parameterized.Parameters;

/**
 * Runs every *.test script of hw7/test through HW7TestDriver, which feeds it
 * to CampusPathFinder, and compares the output with the *.expected file of
 * the same name.
 */
public class ScriptFileTests extends hw4.test.ScriptFileTests {

	public ScriptFileTests(File script) {
		super(script);
	}

	@Parameters(name = "{0}")
	public static List<Object[]> getScripts() {
		return scriptsOf("hw7");
	}

	@Override
	protected String run(File script) throws IOException {
		// HW7TestDriver takes files rather than a Reader and Writer, so run is overridden instead
		// of driver. The file is deleted when the JVM exits.
		File out = File.createTempFile("hw7", ".out");
		out.deleteOnExit();
		new HW7TestDriver(script, out).runTests();
		// The file is read only after runTests returns, once all output is written.
		return read(out);
	}
}
