/*
 * Maps each CosmoNet v1 deployment (TEST, INT, PROD) to a display label and the address of its
 * SOAP service description. forName converts configuration text to a constant without regard to
 * case. getUrl parses the stored address, and parse failures are reported through the v1 factory's
 * logger.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum CosmoNetV1Environment {
	TEST("TEST", "http://203.0.113.10/portal35/Amministrazione/cosmonet/cosmonet.asmx?wsdl"),
	INT("INT", "http://int.service.example/portal/amministrazione/cosmonet/cosmonet.asmx?WSDL"),
	PROD("PROD", "https://secure.service.example/xyamministrazione/cosmonet/cosmonet.asmx?WSDL");
    private final String label;
    private final String url;

    private CosmoNetV1Environment(String pLabel, String pUrl) {
        this.label = pLabel;
        this.url = pUrl;
    }

    public final String toString() {
        return this.label;
    }

    /**
     * The address is parsed again on each call. A MalformedURLException is logged as a warning and
     * null is returned, so nothing is thrown to the caller.
     */
    public final URL getUrl() {
        URL u = null;
        try {
            u = new URL(this.url);
        } catch (MalformedURLException e) {
            CosmoNetServiceFactory.logger.warning(e.getMessage());
        }
        
        return u;
    }
    
    /**
     * Labels are compared case-insensitively, TEST first and then INT. Any unmatched or null name
     * falls through to PROD. For example, "Test" gives TEST.
     */
    public static CosmoNetV1Environment forName(String pName) {
    	if (TEST.toString().equalsIgnoreCase(pName)) {
    		return CosmoNetV1Environment.TEST;
    	} else if (INT.toString().equalsIgnoreCase(pName)) {
    		return CosmoNetV1Environment.INT;
    	} else {
    		return PROD;
    	}
    }
}
