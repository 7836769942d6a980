/*
 * Builds SOAP ports for the WkAppService v1.0 web service and computes the digest used as its
 * authentication token. getWkAppService creates the service from a WSDL bundled on the classpath.
 * It applies the inherited default timeout, then hands the port the WSDL URL of the chosen
 * WkAppEndpoint through setEndpoint. Callers may narrow the timeout afterwards with
 * applyTimeoutIfSet. getInstance lazily creates one shared client kept in a static field.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class WkAppServiceClient extends AbstractServiceFactory {
	
    static final Logger logger = Logger.getLogger(WkAppServiceClient.class.getName());
    private static WkAppServiceClient instance = null;

    /** Computa il token per l'autenticazione wsdl */
    public static byte [] computeAuthToken(final String user, final String password) throws CommandFailure {
	
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null user or password counts as an empty string, so a missing credential does not
            // throw NullPointerException.
            String nome = user == null ? "" : user;
            String pwd = password == null ? "" : password;
            // The digest covers user, password and a fixed suffix joined in that order and encoded
            // as UTF-8, and MD5 always yields a 16-byte array.
            return md.digest((nome + pwd + "<AUTH_TOKEN_SALT>").getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Both checked exceptions become a CommandFailure with code 500 that carries the
            // exception message.
            throw new CommandFailure(Long.valueOf(500), e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new CommandFailure(Long.valueOf(500), e.getMessage());
        }
    }

    /** Ottiene un esemplare singleton della classe */
    public static WkAppServiceClient getInstance() {
    	
    	if (instance == null) {
    		instance = new WkAppServiceClient();
    	}
    	return instance;
    }
    
    public final WkAppServiceV10Soap getWkAppService(WkAppEndpoint endPoint) throws CommandFailure {

    	// The WSDL is read from the classpath rather than fetched from the remote host, and
    	// getResource returns null if the resource is absent.
    	URL wdslUrl = WkAppServiceClient.class.getClassLoader().getResource("wsdl/WkAppService_v1_0.wsdl");
    	QName serviceName = new QName("http://fattel.wolterskluweritalia.it/", "WkAppService_v1_0");
    	WkAppServiceV10 wkAppService = new WkAppServiceV10(wdslUrl, serviceName);
        final WkAppServiceV10Soap wkAppServiceSoap = wkAppService.getWkAppServiceV10Soap();
        final BindingProvider bp = (BindingProvider) wkAppServiceSoap;
        applyDefaultTimeout(bp);
        setEndpoint(bp, endPoint.getWsdlUrl());
        return wkAppServiceSoap;
    }

	public final void applyTimeoutIfSet(Object port, Integer timeout) {

		// A null or non-positive timeout leaves the port unchanged, e.g. 0 or -5 return early
		// while 30000 is forwarded.
		if (timeout == null) {
			return;
		}

		final int t = timeout.intValue();
		if (t > 0) {
			applyTimeout((BindingProvider) port, t);
		}
	}
}
