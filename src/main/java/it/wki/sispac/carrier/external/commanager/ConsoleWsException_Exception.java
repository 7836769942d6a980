/*
 * Checked exception that JAX-WS throws when the console service answers with a ConsoleWsException
 * fault. The message goes to Exception, and the fault bean is kept for getFaultInfo.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.ws.WebFault;

/**
 * Fault del servizio COMmanager.
 */
@WebFault(name = "ConsoleWsException", targetNamespace = "http://ws.commanager.wki.it/")
public class ConsoleWsException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference and never copied, so getFaultInfo hands back the very bean given to the
     * constructor, which may be null.
     */
    private ConsoleWsException faultInfo;

    public ConsoleWsException_Exception(String message, ConsoleWsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ConsoleWsException_Exception(String message, ConsoleWsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ConsoleWsException getFaultInfo() {
        return faultInfo;
    }
}
