/*
 * JAXB binding for one invoice's outcome inside the ScaricaEsitiFatture reply: a code, an error
 * text and the outcome list. Elements are written in propOrder order.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScaricaEsitiFatturaResult", propOrder = {
    "retCode",
    "errMessage",
    "esiti"
})
public class ScaricaEsitiFatturaResult {

    // Not marked required here. A missing RetCode leaves null, so a null check must come before
    // comparing it with OK.
    @XmlElement(name = "RetCode")
    protected ScaricaEsitiFatturaCodes retCode;
    @XmlElement(name = "ErrMessage")
    protected String errMessage;
    // The wrapper itself is null when Esiti is absent. Only the inner list is created lazily, so
    // callers check this value first.
    @XmlElement(name = "Esiti")
    protected ArrayOfEsitoFattura esiti;

    public ScaricaEsitiFatturaCodes getRetCode() {
        return retCode;
    }

    public void setRetCode(ScaricaEsitiFatturaCodes value) {
        this.retCode = value;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String value) {
        this.errMessage = value;
    }

    public ArrayOfEsitoFattura getEsiti() {
        return esiti;
    }

    public void setEsiti(ArrayOfEsitoFattura value) {
        this.esiti = value;
    }
}
