/**
 * CreateTicketService.java
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

/**
 * Factory of CreateTicket ports: getDomino() uses the stored address, and the overload uses the
 * URL it is given.
 */
public interface CreateTicketService extends javax.xml.rpc.Service {
    public java.lang.String getDominoAddress();

    public CreateTicket getDomino() throws javax.xml.rpc.ServiceException;

    public CreateTicket getDomino(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
