/*
 * Serves one fixed text body from the JDK's HTTP server, bound to loopback on a free port and
 * recreated around each test. The download command is run against it through CarrierRun. One run
 * has no remote-file element and must write the body to the local file; the other declares the
 * right size but an impossible checksum and must fail with code 10060.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * download over http from the JDK's HTTP server on this machine.
 */
class HttpDownloadCommandTest {

	@TempDir
	Path dir;

	private HttpServer server;
	private String base;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system choose a free port, so parallel or repeated runs don't clash;
		// binding to loopback keeps the server off other interfaces.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/listino.txt", ex -> {
			byte[] body = "listino 2024".getBytes(StandardCharsets.UTF_8);
			// The declared length equals the body length, so the client reads a fixed-length
			// response rather than a chunked one.
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The actual port is read only after start, because the chosen port is known only once the
		// socket is bound.
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	private CarrierRun download(String remote, String checksum) throws Exception {
		// A null checksum leaves out the remote-file element; 12 is the byte length of the served
		// body, so only the checksum can cause a mismatch.
		return CarrierRun.of(dir, "<download><mode><http><remote-url>" + base + remote + "</remote-url></http></mode>"
				+ (checksum == null ? "" : "<remote-file><size>12</size><checksum>" + checksum + "</checksum></remote-file>")
				+ "<local-file>" + dir.resolve("listino.txt") + "</local-file></download>");
	}

	@Test
	void fileIsDownloaded() throws Exception {
		CarrierRun run = download("/listino.txt", null);
		run.start();
		assertEquals("listino 2024", new String(Files.readAllBytes(dir.resolve("listino.txt")), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void wrongChecksumFails10060() throws Exception {
		// The size still matches, so the failure code can come only from the checksum comparison.
		CarrierRun run = download("/listino.txt", "00000000000000000000000000000000");
		assertTrue(run.start().contains("<code>10060</code>"), run.output());
	}
}
