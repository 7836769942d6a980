/*
 * Carries the reply to VisureCatastaliWS.richiediVisura, bound by JAXB in the fixed sequence
 * status, idRichiesta, errorCode, errorDescription. All four are plain strings with no validation,
 * so which of them are filled depends only on the reply.
 */
package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of a booking: status "OK" with the id of the request, or the error code and description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "catVisuraOut", propOrder = { "status", "idRichiesta", "errorCode", "errorDescription" })
public class CatVisuraOut {

    protected String status;
    // This value is what richiediStato takes as its second argument to look up the booking later.
    // It is null when the element is missing from the reply.
    protected String idRichiesta;
    protected String errorCode;
    protected String errorDescription;

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getIdRichiesta() {
        return idRichiesta;
    }

    public void setIdRichiesta(String value) {
        this.idRichiesta = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String value) {
        this.errorDescription = value;
    }

}
