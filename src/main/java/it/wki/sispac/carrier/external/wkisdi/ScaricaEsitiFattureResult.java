/*
 * JAXB binding for the ScaricaEsitiFatture reply: an overall code, an error text and the
 * per-invoice results. getEsitiFattureLength counts those results without exposing the null
 * wrapper to callers.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScaricaEsitiFattureResult", propOrder = {
    "retCode",
    "errMessage",
    "esitiFatture"
})
public class ScaricaEsitiFattureResult {

    // Required. It describes the call as a whole, while each entry of esitiFatture has its own
    // code.
    @XmlElement(name = "RetCode", required = true)
    protected ScaricaEsitiFattureCodes retCode;
    @XmlElement(name = "ErrMessage")
    protected String errMessage;
    // Null when the EsitiFatture element is absent.
    @XmlElement(name = "EsitiFatture")
    protected ArrayOfScaricaEsitiFatturaResult esitiFatture;

    public ScaricaEsitiFattureCodes getRetCode() {
        return retCode;
    }

    public void setRetCode(ScaricaEsitiFattureCodes value) {
        this.retCode = value;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String value) {
        this.errMessage = value;
    }

    public ArrayOfScaricaEsitiFatturaResult getEsitiFatture() {
        return esitiFatture;
    }

    public void setEsitiFatture(ArrayOfScaricaEsitiFatturaResult value) {
        this.esitiFatture = value;
    }

    /**
     * Numero degli esiti ricevuti, uno per ogni fattura chiesta (0 se la risposta non ne ha).
     */
    public int getEsitiFattureLength() {
        // For example, a null wrapper gives 0, and a wrapper holding three items gives 3. Calling
        // the inner getter also creates an empty list on a wrapper that had none.
        return esitiFatture == null ? 0 : esitiFatture.getScaricaEsitiFatturaResult().size();
    }
}
