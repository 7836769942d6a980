/*
 * Lists the REST API deployments, each with a label and a base address ending in "/API". forName
 * picks a constant from configuration text, and getUrl parses the base address, logging failures
 * through the REST client's logger.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum WkRestEnvironment {
	TEST("TEST", "https://sdihub-devtest.example"),
	AZURE("AZURE", "https://apife-test.example"),
	TIMEOUT("TIMEOUT", "https://apife-test.example"),
	PROD("PROD", "https://apife.example");

	
	private final String label;
    private final String baseUrl;

    private WkRestEnvironment(String pLabel, String pBaseUrl) {
        this.label = pLabel;
        this.baseUrl = pBaseUrl + "/API";
    }

    public final String toString() {
        return this.label;
    }

    public final URL getUrl() {
        URL u = null;
        try {
            u = new URL(this.baseUrl);
        } catch (MalformedURLException e) {
        	WkRestServiceClient.logger.warning(e.getMessage());
        }
        
        return u;
    }
    
    /**
     * Matching is case-insensitive and checks TEST, AZURE, then TIMEOUT. Null or unmatched names
     * resolve to PROD.
     */
    public static WkRestEnvironment forName(String pName) {
    	if (TEST.toString().equalsIgnoreCase(pName)) {
    		return TEST;
    	} else if (AZURE.toString().equalsIgnoreCase(pName)) {
    		return AZURE;
    	} else if (TIMEOUT.toString().equalsIgnoreCase(pName)) {
    		return TIMEOUT;
    	} else {
    		return PROD;
    	}
    }
}
