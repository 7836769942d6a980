/*
 * Builds JAX-WS client proxies for the WKUtility SOAP service. A static initializer resolves a
 * fixed WSDL file location once, when the class loads. Constructors without a URL use that
 * location through __getWsdlLocation, while the others take the caller's location and, optionally,
 * service name. The four getWKUtilitySoap methods ask the Service base for a WKUtilitySoap proxy
 * on either the SOAP or the SOAP12 port, optionally with extra features.
 */
package it.wki.sispac.carrier.external.wkutility;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WKUtility", targetNamespace = "http://wsutility.wk.it/1/0/0", wsdlLocation = "file:/C:/_my_/dev/java/carrier/carrier-git/src/main/resources/wsdl/WKUtility.wsdl")
public class WKUtility
    extends Service
{

    private final static URL WKUTILITY_WSDL_LOCATION;
    /**
     * Holds the parse failure of the fixed location, if any, so it is thrown later from the
     * constructors instead of failing class loading.
     */
    private final static WebServiceException WKUTILITY_EXCEPTION;
    private final static QName WKUTILITY_QNAME = new QName("http://wsutility.wk.it/1/0/0", "WKUtility");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // On success url is kept and e stays null; on MalformedURLException url stays null and
            // the wrapped error is saved instead.
            url = new URL("file:/C:/_my_/dev/java/carrier/carrier-git/src/main/resources/wsdl/WKUtility.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        WKUTILITY_WSDL_LOCATION = url;
        WKUTILITY_EXCEPTION = e;
    }

    public WKUtility() {
        super(__getWsdlLocation(), WKUTILITY_QNAME);
    }

    public WKUtility(WebServiceFeature... features) {
        super(__getWsdlLocation(), WKUTILITY_QNAME, features);
    }

    /**
     * Bypasses the stored location and its error, so this works even when the fixed location did
     * not parse.
     */
    public WKUtility(URL wsdlLocation) {
        super(wsdlLocation, WKUTILITY_QNAME);
    }

    public WKUtility(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WKUTILITY_QNAME, features);
    }

    public WKUtility(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WKUtility(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WKUtilitySoap
     */
    @WebEndpoint(name = "WKUtilitySoap")
    public WKUtilitySoap getWKUtilitySoap() {
        // The port QName selects which WSDL port, and so which binding, the returned proxy uses.
        return super.getPort(new QName("http://wsutility.wk.it/1/0/0", "WKUtilitySoap"), WKUtilitySoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WKUtilitySoap
     */
    @WebEndpoint(name = "WKUtilitySoap")
    public WKUtilitySoap getWKUtilitySoap(WebServiceFeature... features) {
        return super.getPort(new QName("http://wsutility.wk.it/1/0/0", "WKUtilitySoap"), WKUtilitySoap.class, features);
    }

    /**
     * 
     * @return
     *     returns WKUtilitySoap
     */
    @WebEndpoint(name = "WKUtilitySoap12")
    public WKUtilitySoap getWKUtilitySoap12() {
        // Same interface as getWKUtilitySoap but on the SOAP12 port, so callers choose the
        // protocol by which method they call.
        return super.getPort(new QName("http://wsutility.wk.it/1/0/0", "WKUtilitySoap12"), WKUtilitySoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WKUtilitySoap
     */
    @WebEndpoint(name = "WKUtilitySoap12")
    public WKUtilitySoap getWKUtilitySoap12(WebServiceFeature... features) {
        return super.getPort(new QName("http://wsutility.wk.it/1/0/0", "WKUtilitySoap12"), WKUtilitySoap.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throws the same saved exception on every call, so the no-URL constructors keep failing
        // for as long as the class stays loaded.
        if (WKUTILITY_EXCEPTION!= null) {
            throw WKUTILITY_EXCEPTION;
        }
        return WKUTILITY_WSDL_LOCATION;
    }

}
