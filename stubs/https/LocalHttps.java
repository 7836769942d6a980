package stubs.https;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in support, not part of the product: what the HTTPS stand-ins share. The hosts file that
 * maps a service's fixed hosts to this machine (-Djdk.net.hosts.file), and an HTTPS server with a
 * self-signed certificate for those hosts, made once with the JDK's keytool into a key store that
 * is also the trust store the Carrier's JVM reads (-Djavax.net.ssl.trustStore).
 */
public final class LocalHttps {

	private LocalHttps() {
	}

	/** Writes {@code <dir>/hosts}: localhost and each host, all at 127.0.0.1. */
	public static void writeHosts(File dir, String... hosts) throws IOException {
		StringBuilder sb = new StringBuilder("127.0.0.1 localhost\n");
		for (String h : hosts)
			sb.append("127.0.0.1 ").append(h).append('\n');
		Files.write(new File(dir, "hosts").toPath(), sb.toString().getBytes(StandardCharsets.US_ASCII));
	}

	/**
	 * An HTTPS server (not started) on the address, with the key pair of {@code store} (alias: the
	 * store's name without extension), made first when the store does not exist yet.
	 */
	public static HttpsServer create(File store, String password, InetSocketAddress address, String... hosts) throws Exception {
		if (!store.exists()) {
			StringBuilder san = new StringBuilder("SAN=");
			for (String h : hosts)
				san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
			String alias = store.getName().replaceFirst("\\.[^.]*$", "");
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-alias", alias,
					"-dname", "CN=" + hosts[0], "-ext", san.toString(), "-keystore", store.getPath(), "-storetype", "JKS",
					"-storepass", password, "-keypass", password).inheritIO().start();
			if (p.waitFor() != 0)
				throw new IllegalStateException("keytool failed");
		}
		KeyStore ks = KeyStore.getInstance("JKS");
		try (InputStream in = Files.newInputStream(store.toPath())) {
			ks.load(in, password.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(address, 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		return server;
	}
}
