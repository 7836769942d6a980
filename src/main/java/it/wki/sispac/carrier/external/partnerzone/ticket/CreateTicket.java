/**
 * CreateTicket.java
 *
 * PartnerZone ticket service: opens a ticket and lists the contacts of a customer for a service.
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

public interface CreateTicket extends java.rmi.Remote {
    public void addTicket(Ticket ticket) throws java.rmi.RemoteException;
    /**
     * Arguments are sent in the order psw, codiceSAP, codiceServizio, matching the parameters
     * declared in the stub.
     */
    public Contatto[] getContacts(java.lang.String psw, java.lang.String codiceSAP, java.lang.String codiceServizio) throws java.rmi.RemoteException;
}
