package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentManager;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentManagerSoap;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Classe di abilitazione per i servizi della ACM versione 2.0.
 *
 */
public class AcmV2Factory extends AbstractServiceFactory {
	
	/**
	 * Package-visible so other classes in this package can log under this class's name.
	 */
	static final Logger log = Logger.getLogger(AcmV2Factory.class.getName());

	private static AcmV2Factory instance = null;
	
	/**
	 * Lazy singleton with no synchronization.
	 */
	public static AcmV2Factory getInstance() {
		if (instance == null) {
			instance = new AcmV2Factory();
		}
		return instance;
	}
	
	/**
	 * Builds an ACM 2.0 port whose endpoint comes from the environment and the ACM version passed
	 * as accessToken (AcmCommand gives the input's version, e.g. "v2.0"). The bundled WSDL only
	 * describes the contract.
	 */
	public final ActiveContentManagerSoap createActiveContentManagerSoap(String accessToken, Environment env) throws CommandFailure {
		BindingProvider bindingProvider;
		final java.net.URL endpointUrl = env.getServiceUrl(accessToken);
		
		ActiveContentManager service = new ActiveContentManager(
				AcmV2Factory.class.getClassLoader().getResource("wsdl/ACM_v.2.0.wsdl"), 
				new QName("http://microsoft.com/webservices/", "ActiveContentManager"));
		ActiveContentManagerSoap port = service.getActiveContentManagerSoap();
		bindingProvider = (BindingProvider) port;
		// Set the endpoint before the timeouts. Both only write to the request context, so their
		// order does not matter.
		this.setEndpoint(bindingProvider, endpointUrl);
        this.applyDefaultTimeout(bindingProvider);
        
        return port;
	}
	
    /**
     * Applies a custom timeout to a port passed as Object. A null, zero or negative timeout leaves
     * the default timeout already applied.
     */
    public final void applyTimeout(Object ports, Integer timeout) {
    	if ( timeout == null) {
    		return;
    	}
    	if (timeout <= 0) {
    		// do not apply any timeout
    		return;
    	}
    	
    	// A ClassCastException is thrown if the object is not a JAX-WS port.
    	BindingProvider port = (BindingProvider)ports;
    	this.applyTimeout(port, timeout.intValue());
    	
    }


    /**
     * Ambienti della ACM 2.0: l'indirizzo del servizio porta la versione richiesta al posto di "%v",
     * e.g. "v2.0" gives ".../acm/v2.0/activecontentmanager.asmx".
     */
    public enum Environment {
        TEST("http://acmtest.example/acm/%v/activecontentmanager.asmx"),
        PROD("https://acm.example/acm/%v/activecontentmanager.asmx");

        private final String serviceUrl;

        private Environment(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public final java.net.URL getServiceUrl(String version) throws CommandFailure {
            String url = serviceUrl.replace("%v", version);
            try {
                return new java.net.URL(url);
            } catch (java.net.MalformedURLException e) {
                throw new CommandFailure(500L, e.getMessage());
            }
        }
    }
}
