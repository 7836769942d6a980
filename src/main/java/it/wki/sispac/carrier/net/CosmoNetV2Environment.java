/*
 * Lists the CosmoNET v2 deployments, each with a label and a WSDL address, and turns a
 * configuration label back into a constant.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum CosmoNetV2Environment {

    TEST("TEST", "http://203.0.113.14/Docs35/Amministrazione/cosmonet/cosmonet_v2.asmx?wsdl"),
    INT("INT", "http://ip113.partner.example/docs/amministrazione/cosmonet/cosmonet_v2.asmx?WSDL"),
    PROD("PROD", "https://secure.docs.example/xyamministrazione/cosmonet/cosmonet_v2.asmx?WSDL");

    private final String label, wsdlUrl;

    private CosmoNetV2Environment(String label, String wsdlUrl) {
        this.label = label;
        this.wsdlUrl = wsdlUrl;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * Builds a new URL on each call; if the address is malformed, the message is logged through
     * CosmoNetV2Factory's logger and null is returned.
     */
    public final URL getWsdlUrl() {
        URL result = null;
        try {
            result = new URL(this.wsdlUrl);
        } catch (MalformedURLException ex) {
            CosmoNetV2Factory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public static CosmoNetV2Environment fromString(String value) {
        CosmoNetV2Environment result;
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
