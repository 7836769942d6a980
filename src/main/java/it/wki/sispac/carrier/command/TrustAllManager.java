package it.wki.sispac.carrier.command;

import java.security.cert.X509Certificate;
import java.util.logging.Logger;

import javax.net.ssl.X509TrustManager;

/**
 * Gestore dei certificati che li accetta tutti: lo usano i comandi solo verso gli ambienti di TEST,
 * i cui certificati non sono firmati da un'autorita' riconosciuta.
 */
public class TrustAllManager implements X509TrustManager {

	private static final Logger logger = Logger.getLogger(TrustAllManager.class.getName());

	private final CarrierCommand command;

	public TrustAllManager(CarrierCommand command) {
		this.command = command;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		// This method never throws, so any client chain is accepted and only a FINE log line
		// records it.
		logger.fine(command.getCommandName() + ": certificato client accettato senza verifica");
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
		// This method never throws, so any server chain is accepted, whoever signed it.
		logger.fine(command.getCommandName() + ": certificato server accettato senza verifica");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// The empty array means no issuer is offered as preferred.
		return new X509Certificate[0];
	}
}
