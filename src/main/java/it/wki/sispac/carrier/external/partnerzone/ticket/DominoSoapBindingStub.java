/**
 * DominoSoapBindingStub.java
 *
 * RPC/encoded binding of CreateTicket on the Domino server.
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

/**
 * Axis 1 client stub for addTicket and getContacts. Static descriptors define both operations, and
 * the constructor lists the bean and array mappings for Ticket, Contatto and Contatto arrays.
 * createCall then registers those mappings before the first invocation.
 */
public class DominoSoapBindingStub extends org.apache.axis.client.Stub implements CreateTicket {
    /**
     * Parallel lists that the constructor fills in step, three entries each: index i pairs a class
     * with its XML type name and its serializer and deserializer factories.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Slot 0 holds addTicket and slot 1 holds getContacts. The call methods read these fixed
        // positions, so reordering the slots breaks them.
        _operations = new org.apache.axis.description.OperationDesc[2];
        _initOperationDesc1();
    }

    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("addTicket");
        // The ticket travels as one encoded Ticket bean under an unqualified element named ticket.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "ticket"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("urn:DefaultNamespace", "Ticket"), Ticket.class, false, false);
        oper.addParameter(param);
        // The return is void, so the reply carries no value and addTicket only checks it for a
        // returned RemoteException.
        oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getContacts");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "psw"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "codiceSAP"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "codiceServizio"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // The result is typed ArrayOfContatto and maps to Contatto[], which matches the array
        // mapping the constructor lists.
        oper.setReturnType(new javax.xml.namespace.QName("urn:DefaultNamespace", "ArrayOfContatto"));
        oper.setReturnClass(Contatto[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getContactsReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[1] = oper;

    }

    /**
     * Runs the service constructor first, which lists the mappings, and then records the endpoint
     * that every later Call is addressed to.
     */
    public DominoSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    public DominoSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            // The bean factories map Ticket and Contatto through their getters and setters, and
            // the array factories handle Contatto[].
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            java.lang.Class arraysf = org.apache.axis.encoding.ser.ArraySerializerFactory.class;
            java.lang.Class arraydf = org.apache.axis.encoding.ser.ArrayDeserializerFactory.class;
            // Each group appends to all four lists at once, which keeps their indexes aligned.
            qName = new javax.xml.namespace.QName("urn:DefaultNamespace", "Ticket");
            cachedSerQNames.add(qName);
            cls = Ticket.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("urn:DefaultNamespace", "Contatto");
            cachedSerQNames.add(qName);
            cls = Contatto.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // ArrayOfContatto is the return type name in the getContacts descriptor.
            qName = new javax.xml.namespace.QName("urn:DefaultNamespace", "ArrayOfContatto");
            cachedSerQNames.add(qName);
            cls = Contatto[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

    }

    /**
     * Creates a new Call for each invocation and copies the stub's session flag, credentials,
     * endpoint, timeout, port name and properties onto it. Any failure becomes an AxisFault, which
     * is a RemoteException.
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
            // All the type mapping information is registered
            // when the first call is made.
            // The type mapping information is actually registered in
            // the TypeMappingRegistry of the service, which
            // is the reason why registration is only needed for the first call.
            synchronized (this) {
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    // Registers the three listed mappings by index into the service's registry, on
                    // the first call only.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                        java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                        // With the last argument false, a class and type name pair already
                        // registered is skipped, not replaced.
                        _call.registerTypeMapping(cls, qName, sf, df, false);
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends one ticket and waits for the empty reply; errors arrive as a RemoteException.
     */
    public void addTicket(Ticket ticket) throws java.rmi.RemoteException {
        // Fails with NoEndPointException before any Call is built when the stub has no endpoint.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 0 supplies the ticket parameter descriptor, while the SOAPAction addTicket and the
        // operation name in urn:DefaultNamespace are set for each call.
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("addTicket");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:DefaultNamespace", "addTicket"));

        // Request headers and attachments set on the stub are applied just before sending.
        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {ticket});

        // A RemoteException returned as the result is rethrown. Otherwise only the response
        // attachments are collected, since there is no value to return.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
    }

    /**
     * Sends psw, codiceSAP and codiceServizio in that order and returns the decoded array of
     * Contatto.
     */
    public Contatto[] getContacts(java.lang.String psw, java.lang.String codiceSAP, java.lang.String codiceServizio) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 1 supplies the three string parameters and the ArrayOfContatto return descriptor.
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("getContacts");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:DefaultNamespace", "getContacts"));

        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {psw, codiceSAP, codiceServizio});

        // A RemoteException handed back as the result is rethrown, not returned.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            // The decoded result is normally already a Contatto[]; if the cast fails,
            // JavaUtils.convert turns the result into a Contatto[].
            try {
                return (Contatto[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (Contatto[]) org.apache.axis.utils.JavaUtils.convert(_resp, Contatto[].class);
            }
        }
    }

}
