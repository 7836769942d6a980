package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * Factory for standard Apache HTTP service clients.
 * 
 */
public final class HttpClientFactory {
	private static HttpClientFactory instance = null;

	/**
	 * Private constructor for singleton.
	 */
	private HttpClientFactory() {
		;
	}

	public static HttpClientFactory getInstance() {
		if (instance == null) {
			instance = new HttpClientFactory();
		}
		return instance;
	}

	/**
	 * Prepare an HTTP communications client, following program parameters and overriding with call specific settings if
	 * any.
	 * 
	 * @param settings
	 * @param timeout
	 * @return
	 */
	public static HttpClient createHttpClient(ProxySettings settings, Integer timeout) {
		HttpClient client = new HttpClient();

		// timeout default settings
		Integer connectionTimeout;
		Integer operationTimeout;
		// A null timeout means 10000 ms for both connection and socket; otherwise one value is
		// used for both.
		if (timeout == null) {
			connectionTimeout = new Integer(10000);
			operationTimeout = new Integer(10000);
		} else {
			connectionTimeout = timeout;
			operationTimeout = timeout;
		}
		client.getParams().setParameter("http.connection.timeout", connectionTimeout);
		client.getParams().setParameter("http.socket.timeout", operationTimeout);

		HostConfiguration hostConfiguration = client.getHostConfiguration();
		// A proxy is used only when a host is set; credentials are added only for a non-blank
		// username.
		if (settings.isConfigured()) {
			// TODO: add support for SOCKS?
			hostConfiguration.setProxy(settings.getHost(), settings.getPort());
			if (!CarrierUtils.isBlank(settings.getUsername())) {
				// AuthScope.ANY offers these credentials to any proxy realm or scheme.
				client.getState().setProxyCredentials(AuthScope.ANY,
						createCredentials(settings.getUsername(), settings.getPassword(), settings.getDomain()));
			}
		}
		return client;
	}

	/**
	 * @param username
	 * @param password
	 * @param domain
	 * @return NTLM credentials if a domain is given, plain credentials otherwise
	 */
	private static Credentials createCredentials(String username, String password, String domain) {
		// A non-blank domain selects NTLM credentials, which need the local host name.
		if (CarrierUtils.isBlank(domain)) {
			return new UsernamePasswordCredentials(username, password);
		} else {
			String host;
			try {
				host = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				// Falls back to "localhost" when the local name cannot be resolved.
				host = "localhost";
			}
			return new NTCredentials(username, password, host, domain);
		}
	}

}
