/*
 * Runs the start end to end as a child JVM from target/classes, so the classes must be built
 * first, and compares "status:output" strings. Standard error is discarded, so only the exit
 * status and printed tour count.
 */
package tsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MainTest {
	// Runs the start in its own JVM, since it may exit; returns the status and what it printed.
	static String run(String input, String... args) throws IOException, InterruptedException {
		String command[] = new String[args.length + 4];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = "target/classes";
		command[3] = "tsp.Main";
		System.arraycopy(args, 0, command, 4, args.length);
		Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Closing the stream ends standard input, which lets the reading loop in the child finish.
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Line breaks become spaces, so the output "2\n1\n0\n" with status 0 reads "0:2 1 0".
		return p.waitFor() + ":" + out.replace(System.lineSeparator(), " ").trim();
	}

	@Test
	void printsTheTour() throws Exception {
		assertEquals("0:2 1 0", run("10 0\n1.5 0\n0 0\n", "TSP120"));
	}

	@Test
	void refusesMistakes() throws Exception {
		// Each case expects status 2 with nothing printed: no solver name, an unknown name, a name
		// that fails to load as a solver, and no points.
		assertEquals("2:", run("0 0\n"));
		assertEquals("2:", run("0 0\n", "TSP999"));
		assertEquals("2:", run("0 0\n", "IntPair"));
		assertEquals("2:", run("", "TSP101"));
	}
}
