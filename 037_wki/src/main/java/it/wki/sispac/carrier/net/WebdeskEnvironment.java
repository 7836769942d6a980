/*
 * Enumerates the Webdesk deployments and derives, for each one, the WSDL addresses of its SOAP
 * services plus the address of a direct-access page. The constructor builds every address once as
 * a string. Each service getter turns its string into a java.net.URL when called. fromString maps
 * a configuration label back to a constant, so callers usually parse a label first and then ask
 * the chosen constant for the URL of the service they need.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum WebdeskEnvironment {

    /**
     * Each constant passes a display label, a base for the service addresses and a base for the
     * direct-access page; every constant here passes the same host for both bases.
     */
    AZURE("AZURE", "https://cloud.portal.example", "https://cloud.portal.example"),
    BETATEST("BETATEST", "https://hd.portal.example", "https://hd.portal.example"),
    PREPROD("PREPROD", "https://fix.portal.example", "https://fix.portal.example"),
    /**
     * The label "TEST-CQ" uses a hyphen, as does "TEST-CL", so toString and name() differ for
     * these two constants; fromString matches on the label, not on the name.
     */
    TEST_CQ("TEST-CQ", "https://cloud.portal.example", "https://cloud.portal.example"),
    TEST_CL("TEST-CL", "https://devtest.portal.example", "https://devtest.portal.example"),
    PROD("PROD", "https://www.portal.example", "https://www.portal.example");

    /**
     * All addresses are fixed strings computed in the constructor; label is what toString returns
     * and what fromString compares against.
     */
    private final String label, wsService02Url, wsService03Url, customersServiceUrl, customersService02Url,
            publisherServiceUrl, dichiarazioniFiscaliUrl, pagheServiceUrl, giornalieraWebUrl, familiariPagheUrl,
            anagraficaDipendentiUrl, studiSettoreUrl, downloadDocUrl, directAccessUrl, genyaInvoiceUrl, invoiceOneUrl,
            operatorTrustingUrl, employeeServiceUrl;

    /**
     * Paths starting with "/" are appended directly to both bases, so a base ending in "/" would
     * produce a double slash.
     */
    private WebdeskEnvironment(String label, String servicesBaseUrl, String directaccessBaseUrl) {
        this.label = label;
        String baseUrl = servicesBaseUrl + "/Services";
        this.wsService02Url = baseUrl + "/WSService02.svc?wsdl";
        this.wsService03Url = baseUrl + "/WSService03.svc?wsdl";
        this.customersServiceUrl = baseUrl + "/WSCustomersService.svc?wsdl";
        this.customersService02Url = baseUrl + "/WSCustomersService02.svc?wsdl";
        this.publisherServiceUrl = baseUrl + "/WSPublisherService04.svc?wsdl";
        this.invoiceOneUrl = baseUrl + "/WSInvoiceOne.svc?wsdl";
        this.dichiarazioniFiscaliUrl = baseUrl + "/WSDichiarazioniFiscaliService.svc?wsdl";
        this.pagheServiceUrl = baseUrl + "/WSPagheService04.svc?wsdl";
        this.giornalieraWebUrl = baseUrl + "/WSGiornalieraWeb02.svc?wsdl";
        this.familiariPagheUrl = baseUrl + "/WSFamiliariPaghe02.svc?wsdl";
        this.anagraficaDipendentiUrl = baseUrl + "/WSAnagraficaDipendenti.svc?wsdl";
        this.studiSettoreUrl = baseUrl + "/WSStudiSettore03.svc?wsdl";
        this.downloadDocUrl = baseUrl + "/WSDownloadDoc6.svc?wsdl";
        this.genyaInvoiceUrl = baseUrl + "/WSCustomerServiceGenyaInvoice.svc?wsdl";
        this.operatorTrustingUrl = baseUrl + "/WSOperatorTrustingService.svc?wsdl";
        this.employeeServiceUrl = baseUrl + "/WSEmployeeService.svc?wsdl";
        this.directAccessUrl = directaccessBaseUrl + "/account/directaccess.aspx";
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * Parses the stored string into a new URL on every call. If the string is malformed, the
     * exception message is logged as a warning through WebdeskFactory's logger and null is
     * returned, so callers get null rather than an exception. Every service getter below follows
     * the same pattern for its own address.
     */
    public final URL getWsService02Url() {
        URL result = null;
        try {
            result = new URL(this.wsService02Url);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getWsService03Url() {
        URL result = null;
        try {
            result = new URL(this.wsService03Url);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getCustomersServiceUrl() {
        URL result = null;
        try {
            result = new URL(this.customersServiceUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getCustomersService02Url() {
        URL result = null;
        try {
            result = new URL(this.customersService02Url);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getPublisherServiceUrl() {
        URL result = null;
        try {
            result = new URL(this.publisherServiceUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getInvoiceOneUrl() {
        URL result = null;
        try {
            result = new URL(this.invoiceOneUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getDichiarazioniFiscaliUrl() {
        URL result = null;
        try {
            result = new URL(this.dichiarazioniFiscaliUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getPagheServiceUrl() {
        URL result = null;
        try {
            result = new URL(this.pagheServiceUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getGiornalieraWebUrl() {
        URL result = null;
        try {
            result = new URL(this.giornalieraWebUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getFamiliariPagheUrl() {
        URL result = null;
        try {
            result = new URL(this.familiariPagheUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getAnagraficaDipendentiUrl() {
        URL result = null;
        try {
            result = new URL(this.anagraficaDipendentiUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getStudiSettoreUrl() {
        URL result = null;
        try {
            result = new URL(this.studiSettoreUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getDownloadDocUrl() {
        URL result = null;
        try {
            result = new URL(this.downloadDocUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getGenyaInvoiceUrl() {
        URL result = null;
        try {
            result = new URL(this.genyaInvoiceUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getOperatorTrustingUrl() {
        URL result = null;
        try {
            result = new URL(this.operatorTrustingUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    public final URL getEmployeeServiceUrl() {
        URL result = null;
        try {
            result = new URL(this.employeeServiceUrl);
        } catch (MalformedURLException ex) {
            WebdeskFactory.logger.warning(ex.getMessage());
        }
        return result;
    }

    /**
     * Unlike the service getters, this returns the raw string, so it involves no parsing and never
     * yields null for a malformed address.
     */
    public final String getDirectAccessUrl() {
        return this.directAccessUrl;
    }

    /**
     * Compares value against each label case-insensitively in a fixed order; e.g. "preprod" yields
     * PREPROD and "Azure" yields AZURE.
     */
    public static WebdeskEnvironment fromString(String value) {
        WebdeskEnvironment result;
        // The "TEST-CQ" label resolves to AZURE rather than TEST_CQ; both constants are built from
        // the same host, so every derived address is identical.
        if (TEST_CQ.toString().equalsIgnoreCase(value)) {
            result = AZURE;
        } else if (TEST_CL.toString().equalsIgnoreCase(value)) {
            result = TEST_CL;
        } else if (BETATEST.toString().equalsIgnoreCase(value)) {
            result = BETATEST;
        } else if (PREPROD.toString().equalsIgnoreCase(value)) {
            result = PREPROD;
        } else if (AZURE.toString().equalsIgnoreCase(value)) {
            result = AZURE;
        } else {
            // Any unmatched text falls through to PROD. This includes null (equalsIgnoreCase
            // returns false for null), an empty string, PROD's own label, and the constant name
            // "TEST_CQ" written with an underscore.
            result = PROD;
        }
        return result;
    }
}
