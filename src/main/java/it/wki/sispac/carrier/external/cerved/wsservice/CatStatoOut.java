package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * State of a booked request; once it is done it carries the report as PDF and as XML, when it failed the error code and description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "catStatoOut", propOrder = { "status", "pdf", "xml", "errorCode", "errorDescription" })
public class CatStatoOut {

    protected StatoRichiesta status;
    // byte[] maps to base64Binary. pdf and xml hold the decoded file bytes, and accessors hand
    // over the array itself without a copy.
    protected byte[] pdf;
    protected byte[] xml;
    protected String errorCode;
    protected String errorDescription;

    public StatoRichiesta getStatus() {
        return status;
    }

    public void setStatus(StatoRichiesta value) {
        this.status = value;
    }

    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] value) {
        this.pdf = value;
    }

    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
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
