/*
 * Creates SOAP ports for the Ark web services, with one getter per service variant and a shared
 * version setting that picks the .asmx page. setVersion normalises a label into one of four
 * values. buildArkUrl turns a base host into the full URL for that value, and buildLulUrl does the
 * same for the fixed LUL page. Most getters build the service from the remote WSDL at that URL,
 * store the URL as the port's endpoint address and apply the inherited default timeout.
 * getArkServiceV4 instead reads a bundled WSDL and installs ArkHandlerResolver. The version lives
 * in the single shared instance, so setVersion must run before a getter and affects every later
 * caller.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.ark.service.StormService;
import it.wki.sispac.carrier.external.ark.service.StormServiceSoap;
import it.wki.sispac.carrier.external.ark.service63.ArkService;
import it.wki.sispac.carrier.external.ark.service63.ArkServiceSoap;
import it.wki.sispac.carrier.external.ark.service71.ArkServiceV3;
import it.wki.sispac.carrier.external.ark.service71.ArkServiceV3Soap;
import it.wki.sispac.carrier.external.ark.serviceLUL.ArkServiceLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.ArkServiceLulSoap;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * ArkServiceClient. Centralizza l'istanziamento dei WS esposti da Ark.
 */
public class ArkServiceClient extends AbstractServiceFactory {
	/** Istanza singleton di questa classe */
	private static ArkServiceClient instance = null;

	/** Versione del WS */
	private String version = "DEFAULT";

	/** Costruttore privato */
	private ArkServiceClient() {

	}

	/** Ottiene una copia della singleton concreta */
	public static ArkServiceClient getInstance() {
		if (instance == null) {
			instance = new ArkServiceClient();
		}

		return instance;
	}

	/** Imposta la versione del wsdl */
	public final void setVersion(String version) {
		// A null version throws NullPointerException here. Any label other than the three listed,
		// e.g. r5, resets the version to DEFAULT, which later selects StormService.asmx.
		if ("CR4D0".equalsIgnoreCase(version.toUpperCase())) {
			this.version = "CR4D0";
		} else if ("R7D1".equalsIgnoreCase(version.toUpperCase())) {
			this.version = "R7D1";
		} else if ("R6D3".equalsIgnoreCase(version.toUpperCase())) {
			this.version = "R6D3";
		} else {
			this.version = "DEFAULT";
		}
	}

	/** Costruisce e ritorna l'URL per Ark in base alla versione impostata */
	private URL buildArkUrl(String baseUrl, boolean appendSlash) throws CommandFailure {
		StringBuilder builder = new StringBuilder();

		// A null base URL is rejected with code 10000 before anything is built.
		if (baseUrl == null) {
			throw new CommandFailure(Long.valueOf(10000), "Manca l'URL per accedere ad ARKmanager, parametro obbligatorio");
		}

		if (!baseUrl.startsWith("http")) {
			builder.append("http://");
		}

		builder.append(baseUrl);

		// StormService.asmx is the page for DEFAULT, and the checks below swap in the
		// version-specific page.
		String filename = "/webservice/StormService.asmx?wsdl";

		if (this.version.equalsIgnoreCase("CR4D0")) {
			filename = "/webservice/ArkServicev4.asmx?wsdl";
		} else if (this.version.equalsIgnoreCase("R7D1")) {
			filename = "/webservice/ArkServicev3.asmx?wsdl";
		} else if (this.version.equalsIgnoreCase("R6D3")) {
			filename = "/webservice/ArkService.asmx?wsdl";
		}

		builder.append(filename);

		return toUrl(builder.toString());
	}

	/** Costruisce e ritorna l'URL per Ark LUL */
	private URL buildLulUrl(String baseUrl) throws CommandFailure {
		StringBuilder builder = new StringBuilder();

		if (baseUrl == null) {
			throw new CommandFailure(Long.valueOf(10000), "Manca l'URL per accedere ad ARKmanager LUL, parametro obbligatorio");
		}

		if (!baseUrl.startsWith("http")) {
			builder.append("http://");
		}

		builder.append(baseUrl);
		// Unlike buildArkUrl, this page does not depend on the version setting.
		builder.append("/webservice/ArkServiceLul.asmx?wsdl");

		return toUrl(builder.toString());
	}

	public final ArkServiceLulSoap getLulService(String baseUrl) throws CommandFailure {
		URL lulUrl = buildLulUrl(baseUrl);
		// The service is built from the WSDL fetched at the LUL URL, so the host must be reachable
		// when the port is created, not only when it is called.
		QName qName = new QName("http://arkm.wki.it/arkws/2/0/0/", "ArkServiceLul");
		ArkServiceLul ws = new ArkServiceLul(lulUrl, qName);
		ArkServiceLulSoap service = ws.getArkServiceLulSoap();
		// The endpoint address is the same URL, query string included, so calls go to the host
		// given by baseUrl.
		String endPointUrl = buildLulUrl(baseUrl).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS StormService */
	public final StormServiceSoap getStormService(String baseUrl) throws CommandFailure {
		// The page fetched follows the current version even though the port type is always
		// StormService, e.g. with R7D1 this reads ArkServicev3.asmx.
		URL arkUrl = buildArkUrl(baseUrl, false);
		QName qName = new QName("http://storm.wki.it/stormws/1/0/0/", "StormService");
		StormService ws = new StormService(arkUrl, qName);
		StormServiceSoap service = ws.getStormServiceSoap();
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS StormService per la versione 0.0 */
	public final it.wki.sispac.carrier.external.ark.service00.StormServiceSoap getStormServiceV00(String baseUrl)
			throws CommandFailure {
		// Follows the same steps as getStormService but uses the generated classes of the
		// service00 package, so the port follows that package's binding.
		URL arkUrl = buildArkUrl(baseUrl, false);
		QName qName = new QName("http://storm.wki.it/stormws/1/0/0/", "StormService");
		it.wki.sispac.carrier.external.ark.service00.StormService ws =
				new it.wki.sispac.carrier.external.ark.service00.StormService(arkUrl, qName);
		it.wki.sispac.carrier.external.ark.service00.StormServiceSoap service = ws.getStormServiceSoap();
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS StormService per la versione 6.2 */
	public final it.wki.sispac.carrier.external.ark.service62.StormServiceSoap getStormServiceV62(String baseUrl)
			throws CommandFailure {
		// Follows the same steps as getStormServiceV00 but uses the service62 generated classes.
		URL arkUrl = buildArkUrl(baseUrl, false);
		QName qName = new QName("http://storm.wki.it/stormws/1/0/0/", "StormService");
		it.wki.sispac.carrier.external.ark.service62.StormService ws =
				new it.wki.sispac.carrier.external.ark.service62.StormService(arkUrl, qName);
		it.wki.sispac.carrier.external.ark.service62.StormServiceSoap service = ws.getStormServiceSoap();
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS ArkService */
	public final ArkServiceSoap getArkService(String baseUrl) throws CommandFailure {
		// Only version R6D3 makes buildArkUrl point at ArkService.asmx, the page matching this
		// port; other versions read a different page.
		URL arkUrl = buildArkUrl(baseUrl, false);
		QName qName = new QName("http://arkm.wki.it/arkws/1/0/0/", "ArkService");
		ArkService ws = new ArkService(arkUrl, qName);
		ArkServiceSoap service = ws.getArkServiceSoap();
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS ArkServicev3 */
	public final ArkServiceV3Soap getArkServiceV3(String baseUrl) throws CommandFailure {
		// Only version R7D1 makes buildArkUrl point at ArkServicev3.asmx, the page matching this
		// port.
		URL arkUrl = buildArkUrl(baseUrl, false);
		QName qName = new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV3");
		ArkServiceV3 ws = new ArkServiceV3(arkUrl, qName);

		ArkServiceV3Soap service = ws.getArkServiceV3Soap();
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	/** Ottiene il riferimento al WS ArkServicev4 */
	public final ArkServiceV4Soap getArkServiceV4(String baseUrl) throws CommandFailure {
		// Here the WSDL comes from the classpath, so creating the service needs no network access,
		// and the remote URL serves only as the endpoint address.
		URL wsdlUrl = ArkServiceClient.class.getClassLoader().getResource("wsdl/ArkServiceV4.rev2.wsdl");
		QName qName = new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4");
		ArkServiceV4 ws = new ArkServiceV4(wsdlUrl, qName);
		// The resolver is set before getArkServiceV4Soap because JAX-WS takes a port's handler
		// chain from the resolver when the port is created.
		ws.setHandlerResolver(new ArkHandlerResolver(this));
		ArkServiceV4Soap service = ws.getArkServiceV4Soap();
		// Only version CR4D0 gives an address ending in ArkServicev4.asmx?wsdl; other versions
		// name a different page.
		String endPointUrl = buildArkUrl(baseUrl, false).toString();
		((BindingProvider) service).getRequestContext().put("javax.xml.ws.service.endpoint.address", endPointUrl);
		applyDefaultTimeout((BindingProvider) service);
		return service;
	}

	public final void applyTimeout(Object port, Integer timeout) {

		// A null or non-positive timeout leaves the port as it is. A positive one goes to the
		// inherited applyTimeout overload, and a port that is not a BindingProvider fails the
		// cast.
		if (timeout == null) {
			return;
		}

		final int t = timeout.intValue();
		if (t > 0) {
			applyTimeout((BindingProvider) port, t);
		}
	}
}
