/*
 * Provides CosmoNET v2 SOAP ports through one lazily created shared instance. Each port is built
 * from the environment's WSDL URL and the "CosmoNET_v2" service QName and receives the inherited
 * default timeout. No endpoint is set, so calls use the address the WSDL declares.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2;
import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2Soap;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class CosmoNetV2Factory extends AbstractServiceFactory {

    /**
     * CosmoNetV2Environment writes its malformed-address warnings to this logger.
     */
    static final Logger logger = Logger.getLogger(CosmoNetV2Factory.class.getName());

    private static CosmoNetV2Factory instance = null;

    private CosmoNetV2Factory() {
    }

    public static CosmoNetV2Factory getInstance() {
        if (instance == null) {
            instance = new CosmoNetV2Factory();
        }
        return instance;
    }

    public final CosmoNETV2Soap getCosmoNetV2SoapPort(CosmoNetV2Environment environment) {
        CosmoNETV2 service
                = new CosmoNETV2(
                environment.getWsdlUrl(),
                new QName("http://tempuri.org/", "CosmoNET_v2"));
        CosmoNETV2Soap port = service.getCosmoNETV2Soap();
        applyDefaultTimeout((BindingProvider) port);

        return port;
    }
}
