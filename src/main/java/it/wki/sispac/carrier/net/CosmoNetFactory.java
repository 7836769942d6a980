/*
 * Hands out CosmoNET SOAP ports from one lazily created shared factory. It builds the generated
 * service from the chosen environment's WSDL URL and service QName, then applies the inherited
 * default timeout to the port. No endpoint is set, so calls go to the address declared in that
 * WSDL.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.cosmonet.CosmoNET;
import it.wki.sispac.carrier.external.cosmonet.CosmoNETSoap;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class CosmoNetFactory extends AbstractServiceFactory {

    /**
     * Also used by CosmoNetEnvironment to log malformed WSDL addresses.
     */
    static final Logger logger = Logger.getLogger(CosmoNetFactory.class.getName());

    private static CosmoNetFactory instance = null;

    private CosmoNetFactory() {
    }

    public static CosmoNetFactory getInstance() {
        if (instance == null) {
            instance = new CosmoNetFactory();
        }
        return instance;
    }

    public final CosmoNETSoap getCosmoNetSoapPort(CosmoNetEnvironment environment) {
        CosmoNET service
                = new CosmoNET(
                environment.getWsdlUrl(),
                new QName("http://tempuri.org/", "CosmoNET"));

        CosmoNETSoap port = service.getCosmoNETSoap();
        applyDefaultTimeout((BindingProvider) port);

        return port;
    }
}
