/*
 * Provides a lazily created singleton and a static factory that builds a WkRestService from the
 * chosen environment's base address. The factory needs no instance.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkisdirest.WkRestService;

import java.util.logging.Logger;

/**
 * Factory for WkRestService 
 * REST client
 * 
 *
 */
public class WkRestServiceClient  extends BaseServiceFactory{

    final static Logger logger = Logger.getLogger(WkRestServiceClient.class.getName());
    
    private static WkRestServiceClient instance = null;

    public static WkRestServiceClient getInstance() {
        if (instance == null) {
            instance = new WkRestServiceClient();
        }
        return instance;
    }

	
    /* REST service */

    public static WkRestService getRestService(WkRestEnvironment pEnvironment) throws CommandFailure {
    	return new WkRestService(pEnvironment.getUrl().toString());
    }    
}
