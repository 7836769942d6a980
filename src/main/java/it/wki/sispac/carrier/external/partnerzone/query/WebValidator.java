/**
 * WebValidator.java
 *
 * PartnerZone validator: gives the address of a service page for a customer whose validation code checks.
 */

package it.wki.sispac.carrier.external.partnerzone.query;

public interface WebValidator extends java.rmi.Remote {
    /**
     * Returns the service's string answer as it is. Transport and server faults surface as
     * RemoteException.
     */
    public java.lang.String GETURL(java.lang.String codiceSAP, java.lang.String servizio, java.lang.String codice) throws java.rmi.RemoteException;
}
