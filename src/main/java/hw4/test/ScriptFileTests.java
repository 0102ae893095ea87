package hw4.test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Runs every *.test script in this package's folder through HW4TestDriver and
 * compares what it prints with the *.expected file of the same name, one case
 * per script. The script tests of hw5, hw6 and hw7 extend this class and name
 * their own folder and driver.
 */
@RunWith(Parameterized.class)
public class ScriptFileTests {

	private final File script;

	public ScriptFileTests(File script) {
		this.script = script;
	}

	@Parameters(name = "{0}")
	public static List<Object[]> getScripts() {
		// Subclasses declare their own static getScripts, which hides this one, so each runs its
		// own folder.
		return scriptsOf("hw4");
	}

	/**
	 * @param hw the package whose test folder holds the scripts
	 * @return one case per *.test file in src/main/java/[hw]/test, by name
	 */
	protected static List<Object[]> scriptsOf(String hw) {
		// The path is relative to the working directory. If the folder is absent, listFiles gives
		// null and Arrays.sort throws NullPointerException.
		File[] files = new File("src/main/java/" + hw + "/test").listFiles(
				(dir, name) -> name.endsWith(".test"));
		// listFiles returns files in no set order, so sorting keeps the cases in name order.
		Arrays.sort(files);
		List<Object[]> scripts = new ArrayList<Object[]>();
		for (File f : files) {
			// Each case is a one-element array matching the constructor's single File parameter.
			scripts.add(new Object[] {f});
		}
		return scripts;
	}

	/**
	 * @return the driver that runs the commands read from r and writes to w
	 */
	protected HW4TestDriver driver(Reader r, Writer w) {
		// hw5 and hw6 override this to run their own driver over the same scripts.
		return new HW4TestDriver(r, w);
	}

	/**
	 * @return what the driver prints when it runs the script
	 */
	protected String run(File script) throws IOException {
		StringWriter out = new StringWriter();
		// try-with-resources closes the script even when runTests throws.
		try (Reader in = new FileReader(script)) {
			driver(in, out).runTests();
		}
		// runTests flushes after every line, so the StringWriter holds all output.
		return out.toString();
	}

	/**
	 * @return the whole text of the file
	 */
	protected static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void checkAgainstExpectedOutput() throws IOException {
		// The pattern is anchored and its dot escaped, so only a final ".test" is replaced.
		File expected = new File(script.getPath().replaceAll("\\.test$", ".expected"));
		// The whole text must match, including blank and echoed comment lines.
		assertEquals(read(expected), run(script));
	}
}
