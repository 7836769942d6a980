package it.wki.sispac.carrier.external.rs.service;

import javax.xml.ws.WebFault;

/** Fault of the Remote Studio service; the fault bean carries the service's error code. */
@WebFault(name = "RSServiceException", targetNamespace = "http://rs.wki.it/")
public class RSServiceException_Exception extends Exception {

    private final RSServiceException faultInfo;

    /**
     * The constructor accepts a null faultInfo, so callers should check getFaultInfo() before
     * reading getCode().
     */
    public RSServiceException_Exception(String message, RSServiceException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RSServiceException getFaultInfo() {
        return faultInfo;
    }
}
