package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.cna.wssol.WebServiceBpoint;
import it.wki.sispac.carrier.external.cna.wssol.WebServiceBpointSoap;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Classe di abilitazione per i servizi della BpontWebService.
 *
 */
public final class BpointWebServiceFactory extends AbstractServiceFactory {

	/**
	 * Lazy singleton with no synchronization.
	 */
	private static BpointWebServiceFactory instance = null;
	
	private BpointWebServiceFactory() { 
		// hidden 
	}
	
	public static BpointWebServiceFactory getInstance() {
		if (instance == null) {
			instance = new BpointWebServiceFactory();
		}
		return instance;
	}
	
	/** 
	 * Abilita il servizio soap WebServiceBpointSoap.
	 * @param url l'indirizzo base del servizio
	 * @return servizio soap
	 * @throws CommandFailure in caso di errore nella creazione del servizio
	 */
	public final WebServiceBpointSoap getWebServiceBpointSoap2(String url) throws CommandFailure {
		// "?wsdl" is appended to the given address, and the WSDL is fetched from there. No
		// endpoint override is set, so the address declared in that WSDL is used. A null url
		// becomes "null?wsdl", which fails to parse and reaches the constructor as null.
		WebServiceBpoint service = new WebServiceBpoint(
				toUrl(url + "?wsdl"), 
				new QName("http://tempuri.org/", "WebServiceBpoint"));
		WebServiceBpointSoap port = service.getWebServiceBpointSoap();
		this.applyDefaultTimeout((BindingProvider) port);
		return port;
	}

}
