/*
 * Creates a Remote Studio client port whose WSDL is fetched at runtime from an address built from
 * a host given by the caller, then applies the default timeouts. getInstance hands out one lazily
 * created instance.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.rs.service.RSWS;
import it.wki.sispac.carrier.external.rs.service.RSWS1;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Classe di abilitazione per i servizi di Remote Studio.
 *
 */
public final class RemoteStudioFactory extends AbstractServiceFactory {

	private static RemoteStudioFactory instance = null;
	
	private RemoteStudioFactory() { 
		// hidden 
	}
	
	/** Istanza singola della classe di abilitazione. */
	public static RemoteStudioFactory getInstance() {
		if (instance == null) {
			instance = new RemoteStudioFactory();
		}
		return instance;
	}
	
	public final RSWS1 getRemoteStudioPort( final String rsUrl) throws CommandFailure {
		BindingProvider bindingProvider;
		StringBuilder endpointUrl = new StringBuilder();
		// A missing address fails at once with code 10000 instead of producing an unusable URL.
		if (rsUrl == null) {
			throw new CommandFailure(10000L, "Manca l'URL per accedere a Remote Studio, parametro obbligatorio");
		} 
		if (!rsUrl.startsWith("http")) {
			endpointUrl.append("http://");
		}
		endpointUrl.append( rsUrl);
		endpointUrl.append("/RSWS/RSWS1?wsdl");
		
		// toUrl logs a malformed address and yields null instead of throwing. No endpoint is set
		// afterwards, so the port uses the address declared in the fetched WSDL.
		RSWS service = new RSWS(
				toUrl(endpointUrl.toString()),
				new QName("http://rs.wki.it/", "RSWS"));
		RSWS1 port = service.getRSWS1Port();
		bindingProvider = (BindingProvider) port;
		this.applyDefaultTimeout(bindingProvider);
			
        return port;
	}

}
