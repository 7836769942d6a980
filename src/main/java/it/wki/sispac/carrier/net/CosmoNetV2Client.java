package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2;
import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2Soap;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory for CosmoNet v2 
 * WebService client
 * This singleton encapsulate environment structure of the endpoints
 * 
 *
 */
public class CosmoNetV2Client extends BaseServiceFactory{

    final static Logger logger = Logger.getLogger(CosmoNetV2Client.class.getName());

    private static CosmoNetV2Client instance = null;

    // private constructor to prevent client from creating an instance of CosmoNetV2Client::
    private CosmoNetV2Client() {

    }

    public static CosmoNetV2Client getInstance() {
        if (instance == null) {
            instance = new CosmoNetV2Client();
        }
        return instance;
    }

    /* SOAP stub */

    public final CosmoNETV2Soap getSoap(CosmoNetV2Environment env) {
    	// Builds a new service and port on every call from the environment's WSDL URL. The QName
    	// must match the service name declared in that WSDL.
    	CosmoNETV2 service = new CosmoNETV2(env.getWsdlUrl(), new QName("http://tempuri.org/", "CosmoNET_v2"));
        CosmoNETV2Soap port = service.getCosmoNETV2Soap();
        // Reads the factory default timeout at call time, so it must be set before getSoap for
        // this port to get it.
        configureBinding((BindingProvider) port);
        return port;
    }
}
