/*
 * Builds JAX-WS client proxies for the ArkServiceV4Soap port. The WSDL location is resolved once,
 * when the class loads. If the built-in file URL cannot be parsed, the failure is stored rather
 * than thrown. Only the constructors that rely on the default location later rethrow it, through
 * __getWsdlLocation. Port getters return the same interface bound either to the ArkServiceV4Soap
 * port or to the ArkServiceV4Soap12 port.
 */
package it.wki.sispac.carrier.external.arkon.v4;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ArkServiceV4", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", wsdlLocation = "file:/C:/_my_/dev/java/carrier/carrier-git/src/wsdl/ArkServiceV4.wsdl")
public class ArkServiceV4 extends Service {

    private final static URL ARKSERVICEV4_WSDL_LOCATION;
    /**
     * Holds a URL parse failure so that class loading still succeeds and the error surfaces only
     * when the default location is needed.
     */
    private final static WebServiceException ARKSERVICEV4_EXCEPTION;
    private final static QName ARKSERVICEV4_QNAME = new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/C:/_my_/dev/java/carrier/carrier-git/src/wsdl/ArkServiceV4.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // After the try block exactly one of url and e is non-null, so either a usable location or
        // a stored error is always recorded.
        ARKSERVICEV4_WSDL_LOCATION = url;
        ARKSERVICEV4_EXCEPTION = e;
    }

    public ArkServiceV4() {
        super(__getWsdlLocation(), ARKSERVICEV4_QNAME);
    }

    public ArkServiceV4(WebServiceFeature... features) {
        super(__getWsdlLocation(), ARKSERVICEV4_QNAME, features);
    }

    /**
     * Passing a WSDL URL bypasses the stored default location and any stored parse error, while
     * keeping the fixed service QName.
     */
    public ArkServiceV4(URL wsdlLocation) {
        super(wsdlLocation, ARKSERVICEV4_QNAME);
    }

    public ArkServiceV4(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, ARKSERVICEV4_QNAME, features);
    }

    /**
     * Both the WSDL location and the service QName come from the caller, so neither static default
     * is used.
     */
    public ArkServiceV4(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ArkServiceV4(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap")
    public ArkServiceV4Soap getArkServiceV4Soap() {
        return super.getPort(
                new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap"),
                ArkServiceV4Soap.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *            the <code>features</code> parameter will have their default values.
     * @return returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap")
    public ArkServiceV4Soap getArkServiceV4Soap(WebServiceFeature... features) {
        return super.getPort(
                new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap"),
                ArkServiceV4Soap.class, features);
    }

    /**
     * 
     * @return returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap12")
    public ArkServiceV4Soap getArkServiceV4Soap12() {
        // Returns the same ArkServiceV4Soap interface as the getters above. Only the port QName
        // differs, which selects the Soap12 port from the WSDL.
        return super.getPort(
                new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap12"),
                ArkServiceV4Soap.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *            the <code>features</code> parameter will have their default values.
     * @return returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap12")
    public ArkServiceV4Soap getArkServiceV4Soap12(WebServiceFeature... features) {
        return super.getPort(
                new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap12"),
                ArkServiceV4Soap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (ARKSERVICEV4_EXCEPTION != null) {
            // Rethrows the single exception instance created at class load, so every
            // default-location construction fails with the same error.
            throw ARKSERVICEV4_EXCEPTION;
        }
        return ARKSERVICEV4_WSDL_LOCATION;
    }

}
