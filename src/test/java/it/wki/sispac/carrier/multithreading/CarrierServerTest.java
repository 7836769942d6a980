/*
 * Starts a CarrierServer on a daemon thread and talks to it over a loopback socket on port 9088.
 * The client first sends a handshake line and reads the reply. It then sends an input file path
 * and a 0 line and reads the closing line. The input runs an encoding conversion whose output file
 * must report 200, and a client with the wrong handshake gets no reply.
 */
package it.wki.sispac.carrier.multithreading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Carrier's socket mode: a client hands an input file to the server on port 9088, which runs it.
 */
class CarrierServerTest {

	@TempDir
	Path dir;

	/**
	 * Returns the reply to the handshake and the closing line. If the server closes the connection
	 * after the first line, readLine gives null and both entries are null, without sending the
	 * command.
	 */
	private String[] send(String first, String cmd) throws Exception {
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), 9088);
				PrintWriter out = new PrintWriter(s.getOutputStream(), true);
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()))) {
			out.println(first);
			String accepted = in.readLine();
			if (accepted == null)
				return new String[] { null, null };
			out.println(cmd);
			out.println("0");
			return new String[] { accepted, in.readLine() };
		}
	}

	@Test
	void runsTheInputItIsHandedAfterTheHandshake() throws Exception {
		// Daemon, so the server thread cannot keep the JVM alive after the test.
		Thread server = new Thread(() -> new CarrierServer().start());
		server.setDaemon(true);
		server.start();
		Path f = dir.resolve("t.txt");
		// città written in ISO-8859-1 gives the conversion a non-ASCII character to turn into
		// UTF-8.
		Files.write(f, "citt\u00e0".getBytes(StandardCharsets.ISO_8859_1));
		Path in = dir.resolve("input.xml");
		Files.write(in, ("<carrier-input><identifier>S1</identifier><output-file>" + dir.resolve("out.xml")
				+ "</output-file><operation><encoding-conv-command><file>" + f + "</file><source-encoding>ISO-8859-1"
				+ "</source-encoding><target-encoding>UTF-8</target-encoding></encoding-conv-command></operation>"
				+ "</carrier-input>").getBytes(StandardCharsets.UTF_8));
		String[] answer = null;
		// Retries up to 50 times with 100 ms pauses, about five seconds, while the server has not
		// yet opened the port. Only ConnectException is retried.
		for (int i = 0; i < 50 && answer == null; i++) {
			try {
				answer = send("C@Rr13R--H5--R3qUe5T", in.toString());
			} catch (java.net.ConnectException e) {
				Thread.sleep(100);
			}
		}
		assertEquals("C@Rr1eR-H5--AcC3pt3D", answer[0]);
		assertEquals("C@Rr1eRE------3nd1NG", answer[1]);
		assertTrue(new String(Files.readAllBytes(dir.resolve("out.xml")), StandardCharsets.UTF_8).contains("<code>200</code>"));
		// a client without the handshake is closed without running anything
		assertEquals(null, send("hello", in.toString())[0]);
	}
}
