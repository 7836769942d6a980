/*
 * Axis client stub that turns each list query into a dynamically described RPC/encoded call. Each
 * public method only names its operation and a kinds string with one letter per argument, then
 * passes the arguments to invoke in the same order. invoke builds the operation description from
 * that string and copies the stub's endpoint, timeout and stored properties onto a fresh Call. It
 * then sends the call and converts the reply to a String. The endpoint, timeout and properties are
 * state inherited from the Axis Stub and are read again on every call.
 */
package it.wki.sispac.carrier.external.cribis.dulistv2;

/**
 * RPC/encoded SOAP 1.1 calls of the list service on the address it is built with: every operation
 * takes strings and string arrays (soapenc:Array) and returns the list as XML text.
 */
public class DUListV2SoapBindingStub extends org.apache.axis.client.Stub implements DUListV2 {

    /**
     * Type of each "S" argument and of the return value.
     */
    private static final javax.xml.namespace.QName XSD_STRING = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string");
    /**
     * Type of each "A" argument, sent as a SOAP-encoded array of strings.
     */
    private static final javax.xml.namespace.QName SOAPENC_ARRAY = new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "Array");

    public DUListV2SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // With no service given, a fresh Axis Service is created so the stub can work on its own.
        // A service that is passed in must be an org.apache.axis.client.Service, because the next
        // line casts it.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // A null endpoint is accepted here, but then every later call fails with
        // NoEndPointException.
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Describes the operation from its parameter kinds ("S" a string, "A" a string array) and calls
     * it with the values given.
     */
    private java.lang.String invoke(java.lang.String operation, java.lang.String kinds, java.lang.Object[] values) throws java.rmi.RemoteException {
        // Checked before any work, so a stub without an address fails on each call before a
        // description or Call is built.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        // The description is rebuilt on every call rather than cached; it depends only on the
        // operation name and kinds.
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(operation);
        // One parameter per letter, named in0, in1 and so on by position, and any letter other
        // than 'A' counts as a string. For example, kinds "SSA" makes in0 and in1 xsd:string and
        // in2 a soapenc:Array of String.
        for (int i = 0; i < kinds.length(); i++) {
            boolean array = kinds.charAt(i) == 'A';
            // The parameter at index i describes values[i], so kinds must match the values array
            // in length and order.
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in" + i), org.apache.axis.description.ParameterDesc.IN, array ? SOAPENC_ARRAY : XSD_STRING, array ? java.lang.String[].class : java.lang.String.class, false, false));
        }
        oper.setReturnType(XSD_STRING);
        oper.setReturnClass(java.lang.String.class);
        // The reply element is the operation name plus "Return", for example getListaCJReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", operation + "Return"));
        // RPC style with encoded use, which is what allows array arguments to be typed as
        // soapenc:Array.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);

        org.apache.axis.client.Call _call;
        try {
            // A new Call is taken for each invocation, so the settings below are applied to this
            // request only.
            _call = super._createCall();
        }
        catch (javax.xml.rpc.ServiceException _e) {
            // Wrapping the ServiceException in an AxisFault, which is a RemoteException, lets
            // invoke declare RemoteException alone.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _e);
        }
        // The endpoint is read from the stub on each call rather than stored in the description.
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        // The timeout is applied only when one was set on the stub; otherwise the Call keeps its
        // default.
        if (super.cachedTimeout != null) {
            _call.setTimeout(super.cachedTimeout);
        }
        // Copies each property stored on the stub onto this Call, so stub-level settings apply to
        // every operation.
        java.util.Enumeration keys = super.cachedProperties.keys();
        while (keys.hasMoreElements()) {
            java.lang.String key = (java.lang.String) keys.nextElement();
            _call.setProperty(key, super.cachedProperties.get(key));
        }
        _call.setOperation(oper);
        // A SOAPAction header is sent, but its value is empty.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // The call is pinned to SOAP 1.1.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The request element is the operation name in the urn:gwj namespace.
        _call.setOperationName(new javax.xml.namespace.QName("urn:gwj", operation));
        // Headers and attachments set on the stub are added before sending.
        setRequestHeaders(_call);
        setAttachments(_call);
        // Values are sent in array order, each under the in<i> name described above.
        java.lang.Object _resp = _call.invoke(values);
        // Axis can return a RemoteException as the result instead of throwing it; rethrowing it
        // here makes the caller see it as an exception.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        // Attachments from the reply are stored on the stub so the caller can read them after the
        // call.
        extractAttachments(_call);
        // Converts the decoded reply object to String when Axis yields another type.
        return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
    }

    /**
     * Thirteen arguments. In "SSSSSSAASSSSS" the seventh and eighth letters are A, so values6 and
     * values7 are sent as string arrays named in6 and in7, and the rest as strings.
     */
    public java.lang.String getListaImprese(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String[] values6, java.lang.String[] values7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12) throws java.rmi.RemoteException {
        return invoke("getListaImprese", "SSSSSSAASSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, values6, values7, value8, value9, value10, value11, value12});
    }

    /**
     * Nineteen arguments. The A letters at indexes 8 and 11 match values8 and values11, so moving
     * a parameter here also requires changing the kinds string in the same way.
     */
    public java.lang.String getListaPersone(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String[] values8, java.lang.String value9, java.lang.String value10, java.lang.String[] values11, java.lang.String value12, java.lang.String value13, java.lang.String value14, java.lang.String value15, java.lang.String value16, java.lang.String value17, java.lang.String value18) throws java.rmi.RemoteException {
        return invoke("getListaPersone", "SSSSSSSSASSASSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, values8, value9, value10, values11, value12, value13, value14, value15, value16, value17, value18});
    }

    /**
     * Eleven plain string arguments, so the kinds string is eleven S letters and no array is sent.
     */
    public java.lang.String getListaImpreseDnB(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10) throws java.rmi.RemoteException {
        return invoke("getListaImpreseDnB", "SSSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10});
    }

    /**
     * Twelve arguments; values6 at index 6 is the only array.
     */
    public java.lang.String getListaSchedaSocieta(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String[] values6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11) throws java.rmi.RemoteException {
        return invoke("getListaSchedaSocieta", "SSSSSSASSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, values6, value7, value8, value9, value10, value11});
    }

    /**
     * Thirteen arguments; only values7, at index 7, is an array.
     */
    public java.lang.String getListaSchedaSoci(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String[] values7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12) throws java.rmi.RemoteException {
        return invoke("getListaSchedaSoci", "SSSSSSSASSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, values7, value8, value9, value10, value11, value12});
    }

    /**
     * Eleven arguments; values6 is the only array.
     */
    public java.lang.String getListaProtesti(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String[] values6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10) throws java.rmi.RemoteException {
        return invoke("getListaProtesti", "SSSSSSASSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, values6, value7, value8, value9, value10});
    }

    /**
     * Nine string arguments and no arrays.
     */
    public java.lang.String getPreventivoCJConservatoria(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8) throws java.rmi.RemoteException {
        return invoke("getPreventivoCJConservatoria", "SSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8});
    }

    /**
     * Thirteen arguments, all strings, so unlike getListaImprese this operation sends no array.
     */
    public java.lang.String getListaCJ(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12) throws java.rmi.RemoteException {
        return invoke("getListaCJ", "SSSSSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12});
    }

    /**
     * Ten string arguments and no arrays.
     */
    public java.lang.String getListaAnniBilancioNumerico(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9) throws java.rmi.RemoteException {
        return invoke("getListaAnniBilancioNumerico", "SSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9});
    }

    /**
     * Twelve arguments; values8 at index 8 is sent as a soapenc:Array.
     */
    public java.lang.String getListaImpreseBilancioUfficiale(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String[] values8, java.lang.String value9, java.lang.String value10, java.lang.String value11) throws java.rmi.RemoteException {
        return invoke("getListaImpreseBilancioUfficiale", "SSSSSSSSASSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, values8, value9, value10, value11});
    }

    /**
     * Thirteen string arguments and no arrays.
     */
    public java.lang.String getListaSezioniBilancioUfficiale(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12) throws java.rmi.RemoteException {
        return invoke("getListaSezioniBilancioUfficiale", "SSSSSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12});
    }

    /**
     * Ten arguments; values7 at index 7 is the array.
     */
    public java.lang.String getListaImpreseProtocolli(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String[] values7, java.lang.String value8, java.lang.String value9) throws java.rmi.RemoteException {
        return invoke("getListaImpreseProtocolli", "SSSSSSSASS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, values7, value8, value9});
    }

    /**
     * Twelve arguments; values9 at index 9 is the array.
     */
    public java.lang.String getListaImpreseProcedureInCorso(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String[] values9, java.lang.String value10, java.lang.String value11) throws java.rmi.RemoteException {
        return invoke("getListaImpreseProcedureInCorso", "SSSSSSSSSASS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, values9, value10, value11});
    }

    /**
     * Fourteen arguments; values7 is the array, and in8 to in13 follow as strings.
     */
    public java.lang.String getListaPersoneProcedureInCorso(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String[] values7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12, java.lang.String value13) throws java.rmi.RemoteException {
        return invoke("getListaPersoneProcedureInCorso", "SSSSSSSASSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, values7, value8, value9, value10, value11, value12, value13});
    }

    /**
     * Fifteen arguments; values10 at index 10 is the array.
     */
    public java.lang.String getListaImpreseTrasferimentiAzienda(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String[] values10, java.lang.String value11, java.lang.String value12, java.lang.String value13, java.lang.String value14) throws java.rmi.RemoteException {
        return invoke("getListaImpreseTrasferimentiAzienda", "SSSSSSSSSSASSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, values10, value11, value12, value13, value14});
    }

    /**
     * Twenty arguments, the most of any operation here. Only values14 is an array, so the kinds
     * string has its A at the fifteenth letter.
     */
    public java.lang.String getListaImpreseAtti(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12, java.lang.String value13, java.lang.String[] values14, java.lang.String value15, java.lang.String value16, java.lang.String value17, java.lang.String value18, java.lang.String value19) throws java.rmi.RemoteException {
        return invoke("getListaImpreseAtti", "SSSSSSSSSSSSSSASSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, values14, value15, value16, value17, value18, value19});
    }

    /**
     * Seventeen string arguments and no arrays.
     */
    public java.lang.String getListaMailBox(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11, java.lang.String value12, java.lang.String value13, java.lang.String value14, java.lang.String value15, java.lang.String value16) throws java.rmi.RemoteException {
        return invoke("getListaMailBox", "SSSSSSSSSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16});
    }

    /**
     * Twelve string arguments and no arrays.
     */
    public java.lang.String getListaCJConservatoria(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7, java.lang.String value8, java.lang.String value9, java.lang.String value10, java.lang.String value11) throws java.rmi.RemoteException {
        return invoke("getListaCJConservatoria", "SSSSSSSSSSSS", new java.lang.Object[] {value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11});
    }
}
