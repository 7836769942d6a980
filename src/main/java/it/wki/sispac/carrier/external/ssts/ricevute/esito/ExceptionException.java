/*
 * Checked exception that JAX-WS raises for the declared fault, carrying the unmarshalled detail
 * bean. The superclass is written fully qualified because the simple name Exception in this
 * package refers to that bean.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import javax.xml.ws.WebFault;

/**
 * Fault del servizio degli esiti (richiesta non valida, pincode errato, protocollo sconosciuto).
 */
@WebFault(name = "Exception", targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
public class ExceptionException
    extends java.lang.Exception
{

    /**
     * Holds whatever bean the constructor received, so it is null if the caller passes null.
     */
    private Exception faultInfo;

    public ExceptionException(String message, Exception faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ExceptionException(String message, Exception faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public Exception getFaultInfo() {
        return faultInfo;
    }

}
