/*
 * Lists the WkAppService deployments, each with a label and a service description address built
 * from its base host. forName resolves configuration text to a constant. getUrl parses the built
 * address and logs failures through the WkAppService client's logger.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum WkAppServiceEnvironment {
	AZURE("AZURE", "http://fatteltest1.invoicing.example"),
	TIMEOUT("TIMEOUT", "https://timeout-host.example:7888"),
	TEST("TEST", "http://fatteltest1.invoicing.example"),
	PROD("PROD", "https://fattel1.invoicing.example");

	
	private final String label;
    private final String wsdlUrl;

    private WkAppServiceEnvironment(String pLabel, String pBaseUrl) {
        this.label = pLabel;
        this.wsdlUrl = pBaseUrl + "/WkAppService_v1_0.asmx?wsdl";
    }

    public final String toString() {
        return this.label;
    }

    public final URL getUrl() {
        URL u = null;
        try {
            u = new URL(this.wsdlUrl);
        } catch (MalformedURLException e) {
        	WkAppServiceClient.logger.warning(e.getMessage());
        }
        
        return u;
    }
    
    /**
     * Names are compared case-insensitively in the order AZURE, TEST, TIMEOUT. AZURE and TEST
     * share one host. Null or any other text gives PROD.
     */
    public static WkAppServiceEnvironment forName(String pName) {
    	if (AZURE.toString().equalsIgnoreCase(pName)) {
    		return AZURE;
    	} else if (TEST.toString().equalsIgnoreCase(pName)) {
    		return TEST;
    	} else if (TIMEOUT.toString().equalsIgnoreCase(pName)) {
    		return TIMEOUT;
    	} else {
    		return PROD;
    	}
    }
}
