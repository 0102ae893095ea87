package hw7.test;

import hw7.CampusPathFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Test Driver for HW7; drives System.in and System.out based on files passed in
 * by the user.
 */
public class HW7TestDriver {

	private File in;
	private File out;

	/**
	 * Create a new test driver with the IO files passed in.
	 * @param in -- file with the script input.
	 * @param out -- file the output is written to.
	 */
	public HW7TestDriver(File in, File out) {
		this.in = in;
		this.out = out;
	}

	/**
	 * Run the tests.
	 * @throws IOException if we can't find the files we're supposed to be testing, or can't close them.
	 */
	public void runTests() throws IOException {
		// Original streams are saved so they can be restored after the run.
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		PrintStream stderr = System.err;

		try (InputStream script = new FileInputStream(in); PrintStream output = new PrintStream(out)) {
			System.setIn(script);
			System.setOut(output);

			// The path finder reads its script from the redirected System.in and writes to the file.
			CampusPathFinder.main(new String[0]);
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
			// stderr is restored although it was never redirected here.
			System.setErr(stderr);
		}
	}

}
