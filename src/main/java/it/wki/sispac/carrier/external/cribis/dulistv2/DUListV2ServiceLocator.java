/*
 * Apache Axis service that creates DUListV2SoapBindingStub instances for the DUListV2 port. Each
 * locator holds its own mutable address and port name, and reads both whenever it builds a stub,
 * so changes affect only stubs built afterwards. Stubs can be requested directly, by interface
 * class, or by port QName, and endpoint changes are accepted only for the port named DUListV2.
 */
package it.wki.sispac.carrier.external.cribis.dulistv2;

public class DUListV2ServiceLocator extends org.apache.axis.client.Service implements DUListV2Service {

    public DUListV2ServiceLocator() {
    }


    /**
     * Passes a caller-supplied Axis engine configuration to the base Service instead of the
     * default one.
     */
    public DUListV2ServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * Lets Axis load the given WSDL and service name; failures surface as ServiceException.
     */
    public DUListV2ServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for DUListV2
    private java.lang.String DUListV2_address = "http://datiufficiali.dnb.it/GWJV2/services/DUListV2";

    public java.lang.String getDUListV2Address() {
        return DUListV2_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DUListV2WSDDServiceName = "DUListV2";

    public java.lang.String getDUListV2WSDDServiceName() {
        return DUListV2WSDDServiceName;
    }

    /**
     * Changes the port name given to stubs built after this call.
     */
    public void setDUListV2WSDDServiceName(java.lang.String name) {
        DUListV2WSDDServiceName = name;
    }

    /**
     * Parses the current address on every call, so a value set through setDUListV2EndpointAddress
     * takes effect; a malformed address is wrapped in ServiceException.
     */
    public DUListV2 getDUListV2() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(DUListV2_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDUListV2(endpoint);
    }

    public DUListV2 getDUListV2(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DUListV2SoapBindingStub _stub = new DUListV2SoapBindingStub(portAddress, this);
            _stub.setPortName(getDUListV2WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null rather than an exception, so
            // callers must check the result.
            return null;
        }
    }

    /**
     * Affects only stubs built by later calls, since the address is read when a stub is built.
     */
    public void setDUListV2EndpointAddress(java.lang.String address) {
        DUListV2_address = address;
    }


    // Use to get a proxy class for DUListV2
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches when the requested interface is DUListV2 or a subtype of it; any failure
            // while building, including a bad URL, is wrapped in ServiceException.
            if (DUListV2.class.isAssignableFrom(serviceEndpointInterface)) {
                DUListV2SoapBindingStub _stub = new DUListV2SoapBindingStub(new java.net.URL(DUListV2_address), this);
                _stub.setPortName(getDUListV2WSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached for other interfaces; for example, asking for java.rmi.Remote fails here because
        // Remote is not a subtype of DUListV2.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with local part DUListV2
        // reaches getDUListV2, which may return null.
        if ("DUListV2".equals(inputPortName)) {
            return getDUListV2();
        }
        else  {
            // For another port name, a stub is still obtained by interface and then renamed to the
            // requested port, keeping the same address.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:gwj", "DUListV2Service");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built once on first use and reused afterwards; it holds a single QName.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:gwj", "DUListV2"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The match is exact and case-sensitive; any other name is rejected with ServiceException.
if ("DUListV2".equals(portName)) {
            setDUListV2EndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Ignores the namespace and dispatches on the local part alone.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
