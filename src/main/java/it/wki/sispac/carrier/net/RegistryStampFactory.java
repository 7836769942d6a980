/*
 * Builds the client port for the RSws service from a WSDL bundled on the classpath, then points it
 * at a fixed HTTPS address and applies the inherited 10000 ms default timeouts. getInstance hands
 * out one lazily created instance.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.registrystamp.RSws;
import it.wki.sispac.carrier.external.registrystamp.RSwsSoap;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Classe di abilitazione per i servizi della Registry Stamp.
 *
 */
public final class RegistryStampFactory extends AbstractServiceFactory {

	private static RegistryStampFactory instance = null;
	
	private RegistryStampFactory() { 
		// hidden 
	}
	
	/** Istanza singola della classe di abilitazione. */
	public static RegistryStampFactory getInstance() {
		// The first call creates the instance, and every later call returns that same one.
		if (instance == null) {
			instance = new RegistryStampFactory();
		}
		return instance;
	}
	
	/**
	 * Abilita il servizio soap RegistryStampSoap.
	 * @return servizio soap 
	 */
	public final RSwsSoap getRegistryStampSoap() throws CommandFailure {
		BindingProvider bindingProvider;
		final String endpointUrl = "https://secure.registry.example/rsws/v0.1/rsws.asmx?WSDL";	
		RSws service = new RSws(
				RSws.class.getClassLoader().getResource("wsdl/RegistryStamp.wsdl"), 
				new QName("http://microsoft.com/webservices", "RSws"));
		RSwsSoap port = service.getRSwsSoap();
		bindingProvider = (BindingProvider) port;
		// This address overrides the one declared in the bundled WSDL, so the WSDL file only
		// supplies the contract.
		bindingProvider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
		// applyDefaultTimeout sets this port's connect and request timeouts and also the JVM-wide
		// default connect and read timeouts.
		this.applyDefaultTimeout(bindingProvider);
		
        return port;
	}

}
