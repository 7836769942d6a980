/*
 * Runs an SSH server with an SFTP subsystem inside the test JVM, created before each test and
 * stopped after, so every test gets a new server over its own temporary directory. The server's
 * file-system root is remote, so the remote path /f24.txt is remote/f24.txt. Upload, download and
 * download of a missing file are each checked through the files and the reply code.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * upload and download over sftp with an in-process SSH server (Apache MINA SSHD) on this machine.
 */
class SftpCommandsTest {

	@TempDir
	Path dir;

	private SshServer sshd;
	private Path remote;

	@BeforeEach
	void start() throws Exception {
		remote = Files.createDirectories(dir.resolve("remote"));
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost("localhost");
		// Port 0 lets the system pick a free port; sftp() reads the bound port with getPort, so it
		// must be called after start.
		sshd.setPort(0);
		// The RSA host key is generated into host.ser inside dir, so it is new for each test.
		SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider(dir.resolve("host.ser"));
		keys.setAlgorithm("RSA");
		sshd.setKeyPairProvider(keys);
		// what the Carrier's SSH library (jsch 0.1.55) speaks: ssh-rsa host keys, group14 key exchange
		sshd.setSignatureFactories(Arrays.asList(BuiltinSignatures.rsaSHA256, BuiltinSignatures.rsa));
		sshd.setKeyExchangeFactories(Collections.singletonList(ServerBuilder.DH2KEX.apply(BuiltinDHFactories.dhg14)));
		// Only the user carrier with password segreta is accepted, the pair that sftp() puts in
		// every request.
		sshd.setPasswordAuthenticator((user, password, session) -> "carrier".equals(user) && "segreta".equals(password));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// The remote directory is the root the client sees, so absolute remote paths resolve under
		// it.
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(remote));
		sshd.start();
	}

	@AfterEach
	void stop() throws Exception {
		// true stops the server at once instead of waiting for open sessions to close.
		sshd.stop(true);
	}

	/**
	 * Returns the mode fragment shared by upload and download; the remote path is relative to the
	 * virtual root.
	 */
	private String sftp(String path) {
		return "<mode><sftp><host>localhost</host><port>" + sshd.getPort() + "</port><login>carrier</login>"
				+ "<password>segreta</password><path>" + path + "</path></sftp></mode>";
	}

	@Test
	void fileIsUploaded() throws Exception {
		Path local = dir.resolve("f24.txt");
		Files.write(local, "delega".getBytes(StandardCharsets.UTF_8));
		CarrierRun run = CarrierRun.of(dir, "<upload>" + sftp("/f24.txt") + "<local-file>" + local + "</local-file></upload>");
		run.start();
		assertEquals("delega", new String(Files.readAllBytes(remote.resolve("f24.txt")), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void fileIsDownloaded() throws Exception {
		Files.write(remote.resolve("esiti.txt"), "esito ok".getBytes(StandardCharsets.UTF_8));
		Path local = dir.resolve("esiti.txt");
		CarrierRun run = CarrierRun.of(dir, "<download>" + sftp("/esiti.txt") + "<local-file>" + local + "</local-file></download>");
		run.start();
		assertEquals("esito ok", new String(Files.readAllBytes(local), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void missingRemoteFileIs404() throws Exception {
		CarrierRun run = CarrierRun.of(dir, "<download>" + sftp("/nessuno.txt") + "<local-file>" + dir.resolve("x.txt") + "</local-file></download>");
		// A missing remote file gives code 404.
		assertTrue(run.start().contains("<code>404</code>"), run.output());
	}
}
