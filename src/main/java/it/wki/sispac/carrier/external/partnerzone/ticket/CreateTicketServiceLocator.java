/**
 * CreateTicketServiceLocator.java
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

/**
 * Builds ticket DominoSoapBindingStub ports and passes itself as the Axis service, so the stubs
 * register their type mappings in this locator's registry.
 */
public class CreateTicketServiceLocator extends org.apache.axis.client.Service implements CreateTicketService {

    public CreateTicketServiceLocator() {
    }

    // No default address: the caller passes the address of its environment.
    private java.lang.String Domino_address = null;

    public java.lang.String getDominoAddress() {
        return Domino_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DominoWSDDServiceName = "Domino";

    public java.lang.String getDominoWSDDServiceName() {
        return DominoWSDDServiceName;
    }

    /**
     * Turns the stored address into a URL and hands it to the overload; a malformed address is
     * wrapped in a ServiceException before any stub is built.
     */
    public CreateTicket getDomino() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Domino_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDomino(endpoint);
    }

    /**
     * Names the port Domino and returns the stub. If building it raises an AxisFault, null is
     * returned, so callers must check the result.
     */
    public CreateTicket getDomino(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DominoSoapBindingStub _stub = new DominoSoapBindingStub(portAddress, this);
            _stub.setPortName(getDominoWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

}
