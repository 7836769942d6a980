package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.FtpType;

import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;

/** Central place for preparing FTP clients with a default configuration. */
public final class FtpClientFactory {

	/** Singleton pattern implementation. */
	private static FtpClientFactory instance = null;

	/** Private constructor for singleton. */
	private FtpClientFactory() {
		;
	}

	/** Singleton pattern implementation. */
	public static final FtpClientFactory getInstance() {
		if (instance == null) {
			instance = new FtpClientFactory();
		}
		return instance;
	}

	/**
	 * Both connect and data timeouts are 10000 ms.
	 */
	public static FTPClient createClient() {
		FTPClient client = null;
		client = new FTPClient();
		client.setConnectTimeout(10000);
		client.setDataTimeout(10000);
		return client;
	}

	/**
	 * A blank login means an anonymous login with an empty password; the boolean result of login
	 * is ignored.
	 */
	public static void login(FTPClient client, FtpType ftpType)
			throws IOException {
		// username & password
		if (CarrierUtils.isBlank(ftpType.getLogin())) {
			client.login("anonymous", "");
		} else {
			client.login(ftpType.getLogin(), ftpType.getPassword());
		}
	}

}
