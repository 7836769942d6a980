package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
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
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Download and upload commands against servers started on this machine: the JDK's HTTP server,
 * Apache FtpServer (FTP's standard port, the only one the FTP commands use) and Apache SSHD.
 */
class TransferCommandsTest {

	@TempDir
	Path dir;

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	@Test
	void httpDownloadChecksTheHashAndCommits() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/doc", x -> {
			byte[] body = bytes("payload " + x.getRequestURI().getQuery());
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		http.start();
		try {
			String url = "http://localhost:" + http.getAddress().getPort() + "/doc";
			Path local = dir.resolve("doc.txt");
			// md5 of "payload id=7"
			CarrierRun run = CarrierRun.of(dir, "<download><local-file>" + local + "</local-file><mode><http><remote-url>" + url
					+ "</remote-url><request-parameter key=\"id\">7</request-parameter></http></mode>"
					+ "<remote-file><size>12</size><checksum>c8e8f1ad4dfd4c88d8bb4dd6ae39e3d1</checksum></remote-file></download>");
			CommandFailure wrongHash = assertThrows(CommandFailure.class, () -> new HttpDownloadCommand(run, run.input).execute2());
			assertEquals(10060L, wrongHash.getCode());

			CarrierRun ok = CarrierRun.of(dir, "<download><local-file>" + local + "</local-file><mode><http><remote-url>" + url
					+ "</remote-url><request-parameter key=\"id\">7</request-parameter></http></mode>"
					+ "<remote-file><size>12</size><checksum>" + md5("payload id=7") + "</checksum></remote-file></download>");
			new HttpDownloadCommand(ok, ok.input).execute2();
			assertEquals("payload id=7", new String(Files.readAllBytes(local), StandardCharsets.UTF_8));
			assertTrue(ok.output().contains("<code>200</code>"), ok.output());
		} finally {
			http.stop(0);
		}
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
			String ftp = "<ftp><host>localhost</host><login>carrier</login><password>%s</password><path>%s</path></ftp>";
			CarrierRun wrong = CarrierRun.of(dir, "<upload><local-file>" + src + "</local-file><mode>"
					+ String.format(ftp, "bad", "/in") + "</mode></upload>");
			assertEquals(401L, assertThrows(CommandFailure.class, () -> new FtpUploadCommand(wrong, wrong.input).execute2()).getCode());

			CarrierRun up = CarrierRun.of(dir, "<upload><local-file>" + src + "</local-file><mode>"
					+ String.format(ftp, "secret", "/in") + "</mode></upload>");
			new FtpUploadCommand(up, up.input).execute2();
			assertEquals("ftp content", new String(Files.readAllBytes(root.resolve("report.txt")), StandardCharsets.UTF_8));

			Path back = dir.resolve("back.txt");
			CarrierRun down = CarrierRun.of(dir, "<download><local-file>" + back + "</local-file><mode>"
					+ String.format(ftp, "secret", "/in/report.txt") + "</mode><post-processing>NONE</post-processing></download>");
			new FtpDownloadCommand(down, down.input).execute2();
			assertEquals("ftp content", new String(Files.readAllBytes(back), StandardCharsets.UTF_8));
			assertTrue(down.output().contains("<code>200</code>"), down.output());
		} finally {
			server.stop();
		}
	}

	@Test
	void sftpUploadAndDownloadRoundTrip() throws Exception {
		Path root = Files.createDirectories(dir.resolve("sftproot"));
		// RSA host key, ssh-rsa signature and group-exchange key agreement: what the SFTP library
		// the commands use still offers
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("localhost");
		sshd.setPort(0);
		java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		sshd.setKeyPairProvider(KeyPairProvider.wrap(gen.generateKeyPair()));
		sshd.setSignatureFactories(Collections.singletonList(BuiltinSignatures.rsa));
		sshd.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
				Collections.singletonList(BuiltinDHFactories.dhgex256), ServerBuilder.DH2KEX));
		sshd.setPasswordAuthenticator((u, p, s) -> "carrier".equals(u) && "secret".equals(p));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
		sshd.start();
		try {
			Path src = dir.resolve("f24.txt");
			Files.write(src, bytes("sftp content"));
			String sftp = "<sftp><host>localhost</host><port>" + sshd.getPort() + "</port><login>carrier</login><password>%s</password><path>%s</path></sftp>";
			CarrierRun up = CarrierRun.of(dir, "<upload><local-file>" + src + "</local-file><mode>"
					+ String.format(sftp, "secret", "/f24.txt") + "</mode></upload>");
			new SftpUploadCommand(up, up.input).execute2();
			assertEquals("sftp content", new String(Files.readAllBytes(root.resolve("f24.txt")), StandardCharsets.UTF_8));

			Path back = dir.resolve("back.txt");
			CarrierRun down = CarrierRun.of(dir, "<download><local-file>" + back + "</local-file><mode>"
					+ String.format(sftp, "secret", "/f24.txt") + "</mode></download>");
			new SftpDownloadCommand(down, down.input).execute2();
			assertEquals("sftp content", new String(Files.readAllBytes(back), StandardCharsets.UTF_8));

			CarrierRun wrong = CarrierRun.of(dir, "<download><local-file>" + dir.resolve("x.txt") + "</local-file><mode>"
					+ String.format(sftp, "bad", "/f24.txt") + "</mode></download>");
			assertEquals(401L, assertThrows(CommandFailure.class, () -> new SftpDownloadCommand(wrong, wrong.input).execute2()).getCode());
		} finally {
			sshd.stop(true);
		}
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes(s))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
