/*
 * Describes a single remote operation once, in a static table, then sends each invocation through
 * an Axis Call built afresh for it. The constructor fixes the service and endpoint, and createCall
 * copies the credentials, timeout, port and properties cached on the stub onto the new Call.
 * getProductByXML refuses to run without an endpoint, attaches the operation description, sends
 * the eight strings in order and turns the reply into a String. Calls are never reused, so
 * settings changed on the stub apply from the next invocation.
 */
package it.wki.sispac.carrier.external.cribis.duproductv2;

/**
 * RPC/encoded SOAP 1.1 call of the product service on the address it is built with.
 */
public class DUProductV2SoapBindingStub extends org.apache.axis.client.Stub implements DUProductV2 {

    /**
     * Shared by every stub instance and filled once by the static block; index 0 is the only
     * entry, and getProductByXML reads it by that index.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[1];
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getProductByXML");
        // Eight body parameters named in0 to in7, all xsd:string; their order must match the
        // Object array passed to invoke, so value0 goes out as in0 and value7 as in7.
        for (int i = 0; i < 8; i++) {
            org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in" + i), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
            oper.addParameter(param);
        }
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        oper.setReturnClass(java.lang.String.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getProductByXMLReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;
    }

    public DUProductV2SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced by a new Axis Service; a non-null one must be an Axis
        // Service, since the next line casts it and would throw ClassCastException otherwise.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // A null URL is accepted here, but getProductByXML then throws NoEndPointException before
        // any Call is built.
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Each cached setting is copied only when it was set, so unset ones keep the Call's defaults;
     * any failure, including a property key that is not a String, surfaces as an AxisFault
     * wrapping the cause.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public java.lang.String getProductByXML(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:gwj", "getProductByXML"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7});

        // Axis can hand back a RemoteException as the response object instead of throwing it;
        // rethrowing it here means attachments are extracted only from successful replies.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        try {
            // A reply that is not a String makes the cast throw ClassCastException, and the catch
            // then falls back to Axis conversion to String.
            return (java.lang.String) _resp;
        } catch (java.lang.Exception _exception) {
            return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
        }
    }

}
