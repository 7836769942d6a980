/*
 * Creates ports for the ARKon ArkServiceV4 web service. getArkonService builds the service from
 * the bundled ArkServiceV4 WSDL on the classpath and installs ArkonHandlerResolver before
 * requesting the port. It then points the port at the URL from buildArkonUrl, whose page is
 * ArkServicev4 whatever the base, and applies the inherited default timeout. One lazily created
 * instance is kept in a static field.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class ArkonClient extends AbstractServiceFactory {

	/** Istanza singleton di questa classe */
	private static ArkonClient instance = null;

	/** Costruttore privato */
	private ArkonClient() {

	}

	/** Ottiene una copia della singleton concreta */
	public static ArkonClient getInstance() {
		if (instance == null) {
			instance = new ArkonClient();
		}

		return instance;
	}

	/** Ottiene il riferimento al WS ArkServicev4 di ARKon */
	public final ArkServiceV4Soap getArkonService(String baseUrl) throws CommandFailure {
		URL wsdlUrl = ArkonClient.class.getClassLoader().getResource("wsdl/ArkServiceV4.rev2.wsdl");
		QName qName = new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4");
		ArkServiceV4 ws = new ArkServiceV4(wsdlUrl, qName);
		// The resolver must be in place before getArkServiceV4Soap, since the port takes its
		// handler chain at creation.
		ws.setHandlerResolver(new ArkonHandlerResolver(this));
		ArkServiceV4Soap service = ws.getArkServiceV4Soap();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", buildArkonUrl(baseUrl)
				.toString());
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Costruisce e ritorna l'URL per Arkon */
	private URL buildArkonUrl(String baseUrl) throws CommandFailure {
		StringBuilder builder = new StringBuilder();

		if (baseUrl == null) {
			throw new CommandFailure(Long.valueOf(10000), "Manca l'URL per accedere ad ARKon, parametro obbligatorio");
		}

		if (!baseUrl.startsWith("http")) {
			builder.append("http://");
		}

		builder.append(baseUrl);
		builder.append("/webservice/ArkServicev4.asmx?wsdl");

		return toUrl(builder.toString());
	}

	public final void applyTimeout(Object port, Integer timeout) {

		if (timeout == null) {
			return;
		}

		final int t = timeout.intValue();
		if (t > 0) {
			applyTimeout((BindingProvider) port, t);
		}
	}
}
