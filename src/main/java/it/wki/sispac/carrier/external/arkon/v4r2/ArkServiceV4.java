/*
 * A JAX-WS client for the ArkServiceV4 SOAP service. A static block parses the default WSDL URL
 * once and keeps either the URL or the parse error. Constructors that take no URL get it through
 * __getWsdlLocation, which rethrows that error. The other constructors take a caller's WSDL URL
 * and, optionally, a service name. The getters return proxies for two port names, both typed as
 * ArkServiceV4Soap.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ArkServiceV4", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", wsdlLocation = "file:/C:/_my_/dev/java/carrier/carrier-git/src/main/resources/wsdl/ArkServiceV4.rev2.wsdl")
public class ArkServiceV4
    extends Service
{

    /**
     * After static init, exactly one of this and the exception below is non-null.
     */
    private final static URL ARKSERVICEV4_WSDL_LOCATION;
    private final static WebServiceException ARKSERVICEV4_EXCEPTION;
    private final static QName ARKSERVICEV4_QNAME = new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4");

    static {
        // Locals are used so each final static is assigned exactly once on both the success path
        // and the failure path.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/C:/_my_/dev/java/carrier/carrier-git/src/main/resources/wsdl/ArkServiceV4.rev2.wsdl");
        } catch (MalformedURLException ex) {
            // The error is stored rather than thrown, so class loading still succeeds.
            // Constructors given their own URL never see it.
            e = new WebServiceException(ex);
        }
        ARKSERVICEV4_WSDL_LOCATION = url;
        ARKSERVICEV4_EXCEPTION = e;
    }

    /**
     * Fails with the stored WebServiceException if the default WSDL URL could not be parsed.
     */
    public ArkServiceV4() {
        super(__getWsdlLocation(), ARKSERVICEV4_QNAME);
    }

    public ArkServiceV4(WebServiceFeature... features) {
        super(__getWsdlLocation(), ARKSERVICEV4_QNAME, features);
    }

    /**
     * Skips the stored default location and its error, but keeps the default service QName.
     */
    public ArkServiceV4(URL wsdlLocation) {
        super(wsdlLocation, ARKSERVICEV4_QNAME);
    }

    public ArkServiceV4(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, ARKSERVICEV4_QNAME, features);
    }

    public ArkServiceV4(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ArkServiceV4(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap")
    public ArkServiceV4Soap getArkServiceV4Soap() {
        // The port QName picks the endpoint. Its namespace must equal the service's target
        // namespace.
        return super.getPort(new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap"), ArkServiceV4Soap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap")
    public ArkServiceV4Soap getArkServiceV4Soap(WebServiceFeature... features) {
        return super.getPort(new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap"), ArkServiceV4Soap.class, features);
    }

    /**
     * 
     * @return
     *     returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap12")
    public ArkServiceV4Soap getArkServiceV4Soap12() {
        // Same interface as the port above, but bound to the ArkServiceV4Soap12 endpoint.
        return super.getPort(new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap12"), ArkServiceV4Soap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ArkServiceV4Soap
     */
    @WebEndpoint(name = "ArkServiceV4Soap12")
    public ArkServiceV4Soap getArkServiceV4Soap12(WebServiceFeature... features) {
        return super.getPort(new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV4Soap12"), ArkServiceV4Soap.class, features);
    }

    private static URL __getWsdlLocation() {
        // Rethrows the same exception instance on every call.
        if (ARKSERVICEV4_EXCEPTION!= null) {
            throw ARKSERVICEV4_EXCEPTION;
        }
        return ARKSERVICEV4_WSDL_LOCATION;
    }

}
