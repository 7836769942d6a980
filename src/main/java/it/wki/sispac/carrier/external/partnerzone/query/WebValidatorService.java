/**
 * WebValidatorService.java
 */

package it.wki.sispac.carrier.external.partnerzone.query;

/**
 * Factory of WebValidator ports: getDomino() uses the stored address, and the overload uses the
 * URL it is given.
 */
public interface WebValidatorService extends javax.xml.rpc.Service {
    public java.lang.String getDominoAddress();

    public WebValidator getDomino() throws javax.xml.rpc.ServiceException;

    public WebValidator getDomino(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
