/*
 * Starts Carrier's main in a separate JVM and checks its exit code, its console output and the
 * files it writes. run() launches the process in the per-test temporary folder and waits for it to
 * end before returning it. That way each test can read exitValue and the whole output at once.
 */
package it.wki.sispac.carrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Carrier's start, run as its own process: {@code Carrier <input.xml>}.
 */
class CarrierTest {

	@TempDir
	Path dir;

	private Process run(String... args) throws Exception {
		String[] cmd = new String[4 + args.length];
		// Uses the same java executable and classpath as this JVM, so the child process sees
		// Carrier and its dependencies.
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = Carrier.class.getName();
		System.arraycopy(args, 0, cmd, 4, args.length);
		// Standard error is merged into standard output, so text printed to either is captured.
		// The temporary folder becomes the working directory.
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		p.waitFor();
		return p;
	}

	@Test
	void noArgumentPrintsUsageAndExitsOne() throws Exception {
		Process p = run();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// With no input file the process exits with 1 and prints a usage line naming the main
		// class.
		assertEquals(1, p.exitValue());
		assertTrue(out.contains("it.wki.sispac.carrier.Carrier [file-input]"), out);
	}

	@Test
	void inputRunsItsOperationAndWritesTheOutput() throws Exception {
		Path f = dir.resolve("t.txt");
		// The file starts in ISO-8859-1, where the accented letter is a single byte, to be
		// converted in place.
		Files.write(f, "citt\u00e0".getBytes(StandardCharsets.ISO_8859_1));
		Path in = dir.resolve("input.xml");
		// The request carries an identifier echoed back in the output, the output file path and
		// one command converting f from ISO-8859-1 to UTF-8.
		Files.write(in, ("<carrier-input><identifier>REQ-1</identifier><output-file>" + dir.resolve("out.xml")
				+ "</output-file><operation><encoding-conv-command><file>" + f + "</file><source-encoding>ISO-8859-1"
				+ "</source-encoding><target-encoding>UTF-8</target-encoding></encoding-conv-command></operation>"
				+ "</carrier-input>").getBytes(StandardCharsets.UTF_8));
		assertEquals(0, run(in.toString()).exitValue());
		String out = new String(Files.readAllBytes(dir.resolve("out.xml")), StandardCharsets.UTF_8);
		assertTrue(out.contains("<identifier>REQ-1</identifier>") && out.contains("<code>200</code>"), out);
		// Decoding as UTF-8 gives the original text back only if the file was rewritten in UTF-8.
		assertEquals("citt\u00e0", new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
		// the .PID file is removed when the command ends
		assertTrue(Files.list(dir).noneMatch(p -> p.toString().endsWith(".PID")));
	}
}
