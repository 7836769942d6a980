/*
 * Lists the CosmoNET deployments, each with a label and a WSDL address, and maps a configuration
 * label back to a constant.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum CosmoNetEnvironment {

    TEST("TEST", "http://203.0.113.14/Docs35/Amministrazione/cosmonet/cosmonet.asmx?wsdl"),
    INT("INT", "http://ip113.partner.example/docs/amministrazione/cosmonet/cosmonet.asmx?WSDL"),
    PROD("PROD", "https://secure.docs.example/xyamministrazione/cosmonet/cosmonet.asmx?WSDL");

    private final String label, wsdlUrl;

    private CosmoNetEnvironment(String label, String wsdlUrl) {
        this.label = label;
        this.wsdlUrl = wsdlUrl;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * Parses the address on each call; a malformed one is logged through CosmoNetFactory's logger
     * and yields null instead of an exception.
     */
    public final URL getWsdlUrl() {
        URL result = null;
        try {
            result = new URL(this.wsdlUrl);
        } catch (MalformedURLException ex) {
            CosmoNetFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public static CosmoNetEnvironment fromString(String value) {
        CosmoNetEnvironment result;
        if (TEST.toString().equalsIgnoreCase(value)) {
            result = TEST;
        } else if (INT.toString().equalsIgnoreCase(value)) {
            result = INT;
        } else {
            result = PROD;
        }
        return result;
    }
}
