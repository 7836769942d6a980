/*
 * Builds SOAP ports for the WkAppService and derives an MD5 authentication token from two codes.
 * getSoap reads the bundled service description, applies the shared binding setup, and points the
 * port at the chosen environment's address. setTimeout can then adjust that port.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory for WkAppService 
 * WebService client
 * 
 *
 */
public class WkAppServiceClient  extends BaseServiceFactory{

    /**
     * This logger is package-visible so that WkAppServiceEnvironment.getUrl can log URL parse
     * failures through it.
     */
    final static Logger logger = Logger.getLogger(WkAppServiceClient.class.getName());
    
    
    // MD5 of the two codes (null taken as empty) followed by a fixed salt
    public static byte[] buildAuthToken(String pCodiceAztt, String pCodiceUtente) throws CommandFailure {
		byte[] hash;
		try {
			// The codes and the salt are joined and encoded as UTF-8, so the digest is always 16
			// bytes. With codes "A" and null, the text hashed is "A" followed by the salt.
			hash = MessageDigest.getInstance("MD5")
					.digest(((pCodiceAztt == null ? "" : pCodiceAztt) + (pCodiceUtente == null ? "" : pCodiceUtente) + "<AUTH_TOKEN_SALT>").getBytes("UTF-8"));
					
		} catch (NoSuchAlgorithmException e) {
			// Both checked failures print a stack trace and are rethrown as CommandFailure with
			// code 500 and the original message.
			e.printStackTrace();
			throw new CommandFailure(500L,e.getMessage());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new CommandFailure(500L,e.getMessage());
		}
		return hash;
    }
    
    private static WkAppServiceClient instance = null;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static WkAppServiceClient getInstance() {
        if (instance == null) {
            instance = new WkAppServiceClient();
        }
        return instance;
    }

	
    /* SOAP stub */

    public final WkAppServiceV10Soap getSoap(WkAppServiceEnvironment pEnvironment) throws CommandFailure {
    	// The service description is read from a classpath resource, not from the environment, so
    	// the environment only affects the endpoint set on the next lines.
    	WkAppServiceV10 service = new WkAppServiceV10(WkAppServiceClient.class.getClassLoader().getResource("wsdl/WkAppService_v1_0.wsdl"), new QName("http://fattel.wolterskluweritalia.it/", "WkAppService_v1_0"));
    	WkAppServiceV10Soap port = service.getWkAppServiceV10Soap();
        configureBinding((BindingProvider) port);
        setEndpoint((BindingProvider)port, pEnvironment.getUrl());
        return port;
    }    
    
    /**
     * The port must be a BindingProvider. A null or non-positive value leaves it untouched, so 0
     * does nothing, while 30000 is passed to applyTimeout.
     */
    public final void setTimeout(Object port, Integer pTimeoutMilliseconds) {
    	
    	if (pTimeoutMilliseconds == null) {
    		return;
    	}
    	if (pTimeoutMilliseconds > 0) {
    		applyTimeout((BindingProvider) port, pTimeoutMilliseconds);
    	}
    }
}
