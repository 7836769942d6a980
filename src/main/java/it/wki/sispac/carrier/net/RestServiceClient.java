/*
 * Creates WkRestService clients for a chosen RestEndpoint, passing the endpoint's base URL with
 * /API already appended. A single lazily created instance is also available.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkisdirest.WkRestService;

import java.util.logging.Logger;

public class RestServiceClient extends AbstractServiceFactory {
	
    static final Logger logger = Logger.getLogger(RestServiceClient.class.getName());
    private static RestServiceClient instance = null;

    /** Ottiene un esemplare singleton della classe */
    public static RestServiceClient getInstance() {
    	
    	if (instance == null) {
    		instance = new RestServiceClient();
    	}
    	return instance;
    }
    
    public static WkRestService createRestService(RestEndpoint endPoint) throws CommandFailure {

    	// The string passed is the endpoint's base plus /API, as built by the RestEndpoint
    	// constructor.
    	return new WkRestService(endPoint.getBaseUrl().toString());
    }
}
