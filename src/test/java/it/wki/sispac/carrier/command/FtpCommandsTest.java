/*
 * Runs CarrierRun upload and download commands against an Apache FtpServer whose user carrier has
 * ftproot as home, so the remote path /in is ftproot/in. The first test goes from a refused login
 * to an upload and a download of the same file. The second runs failing downloads into back.txt,
 * first with no server and then for a missing remote path, and afterwards checks that a good
 * download can still write that same local file.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * FTP upload and download against Apache FtpServer started on this machine, on FTP's standard
 * port (the only one the FTP commands use).
 */
class FtpCommandsTest {

	@TempDir
	Path dir;

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	@Test
	void ftpUploadAndDownloadRoundTrip() throws Exception {
		Path root = Files.createDirectories(dir.resolve("ftproot/in"));
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		lf.setPort(21);
		sf.addListener("default", lf.createListener());
		BaseUser user = new BaseUser();
		user.setName("carrier");
		user.setPassword("secret");
		user.setHomeDirectory(dir.resolve("ftproot").toString());
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		sf.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		sf.getUserManager().save(user);
		FtpServer server = sf.createServer();
		server.start();
		try {
			Path src = dir.resolve("report.txt");
			Files.write(src, bytes("ftp content"));
			// The placeholders are the password and the remote path; the upload gives a directory,
			// and the download gives a file inside it.
			String ftp = "<ftp><host>localhost</host><login>carrier</login><password>%s</password><path>%s</path></ftp>";
			CarrierRun wrong = CarrierRun.of(dir, "<upload><local-file>" + src + "</local-file><mode>"
					+ String.format(ftp, "bad", "/in") + "</mode></upload>");
			// The bad password must give 401 before any file exists on the server.
			assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());

			CarrierRun up = CarrierRun.of(dir, "<upload><local-file>" + src + "</local-file><mode>"
					+ String.format(ftp, "secret", "/in") + "</mode></upload>");
			up.start();
			// The upload keeps the local file name, so report.txt lands in ftproot/in.
			assertEquals("ftp content", new String(Files.readAllBytes(root.resolve("report.txt")), StandardCharsets.UTF_8));

			Path back = dir.resolve("back.txt");
			// NONE asks for no post-processing, so back.txt must hold the downloaded bytes
			// unchanged.
			CarrierRun down = CarrierRun.of(dir, "<download><local-file>" + back + "</local-file><mode>"
					+ String.format(ftp, "secret", "/in/report.txt") + "</mode><post-processing>NONE</post-processing></download>");
			down.start();
			assertEquals("ftp content", new String(Files.readAllBytes(back), StandardCharsets.UTF_8));
			assertTrue(down.output().contains("<code>200</code>"), down.output());
		} finally {
			server.stop();
		}
	}

	@Test
	void ftpDownloadFailureReleasesLocalFileLock() throws Exception {
		// The file is placed directly in the server's directory, so the downloads do not depend on
		// an upload.
		Files.write(Files.createDirectories(dir.resolve("ftproot/in")).resolve("report.txt"), bytes("ftp content"));
		Path back = dir.resolve("back.txt");
		String down = "<download><local-file>" + back + "</local-file><mode><ftp><host>localhost</host><login>carrier</login>"
				+ "<password>secret</password><path>%s</path></ftp></mode><post-processing>%s</post-processing></download>";
		// No server is running yet, so the connection to port 21 fails and the run reports code
		// 10000.
		CarrierRun netup = CarrierRun.of(dir, String.format(down, "/in/report.txt", "NETUP"));
		assertTrue(netup.start().contains("<code>10000</code>"), netup.output());
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		lf.setPort(21);
		sf.addListener("default", lf.createListener());
		// This user gets no WritePermission; the downloads only read.
		BaseUser user = new BaseUser();
		user.setName("carrier");
		user.setPassword("secret");
		user.setHomeDirectory(dir.resolve("ftproot").toString());
		sf.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		sf.getUserManager().save(user);
		FtpServer server = sf.createServer();
		server.start();
		try {
			// /out does not exist under the home directory, so the run reports 404.
			CarrierRun missing = CarrierRun.of(dir, String.format(down, "/out/report.txt", "NONE"));
			assertTrue(missing.start().contains("<code>404</code>"), missing.output());
			// The same local back.txt that the two failed runs targeted must still be writable,
			// and it must end up with the remote content.
			CarrierRun again = CarrierRun.of(dir, String.format(down, "/in/report.txt", "NONE"));
			assertTrue(again.start().contains("<code>200</code>"), again.output());
			assertEquals("ftp content", new String(Files.readAllBytes(back), StandardCharsets.UTF_8));
		} finally {
			server.stop();
		}
	}
}
