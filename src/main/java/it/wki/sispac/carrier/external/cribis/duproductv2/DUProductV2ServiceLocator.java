/*
 * Axis service locator that builds DUProductV2 stubs. The no-argument getter parses the stored
 * default address and delegates to the URL form, which creates a DUProductV2SoapBindingStub bound
 * to this locator and names its port.
 */
package it.wki.sispac.carrier.external.cribis.duproductv2;

public class DUProductV2ServiceLocator extends org.apache.axis.client.Service implements DUProductV2Service {

    public DUProductV2ServiceLocator() {
    }

    // Use to get a proxy class for DUProductV2
    private java.lang.String DUProductV2_address = "http://datiufficiali.dnb.it/GWJV2/services/DUProductV2";

    public java.lang.String getDUProductV2Address() {
        return DUProductV2_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DUProductV2WSDDServiceName = "DUProductV2";

    public java.lang.String getDUProductV2WSDDServiceName() {
        return DUProductV2WSDDServiceName;
    }

    public DUProductV2 getDUProductV2() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(DUProductV2_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed stored address is reported as a ServiceException rather than a runtime
            // error.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDUProductV2(endpoint);
    }

    public DUProductV2 getDUProductV2(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // Passing this locator makes it the stub's Axis service.
            DUProductV2SoapBindingStub _stub = new DUProductV2SoapBindingStub(portAddress, this);
            _stub.setPortName(getDUProductV2WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault from the stub constructor yields null rather than an exception, so
            // callers must check the result.
            return null;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // Service name in the urn:gwj namespace, the same namespace the list stub uses for its
        // operations.
        return new javax.xml.namespace.QName("urn:gwj", "DUProductV2Service");
    }

}
