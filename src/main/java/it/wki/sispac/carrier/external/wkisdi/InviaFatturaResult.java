/*
 * JAXB binding for the InviaFattura reply: a return code, an error text, and the id and name the
 * hub gave the file. Elements are written in propOrder order.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InviaFatturaResult", propOrder = {
    "retCode",
    "errMessage",
    "progressivoFile",
    "nomeFile"
})
public class InviaFatturaResult {

    // Required in the schema. Callers should test it against InviaFatturaCodes.OK before reading
    // the other fields.
    @XmlElement(name = "RetCode", required = true)
    protected InviaFatturaCodes retCode;
    // Null when absent.
    @XmlElement(name = "ErrMessage")
    protected String errMessage;
    // Text, not a number. Null when the hub does not return it.
    @XmlElement(name = "ProgressivoFile")
    protected String progressivoFile;
    // Null when the hub does not return it.
    @XmlElement(name = "NomeFile")
    protected String nomeFile;

    public InviaFatturaCodes getRetCode() {
        return retCode;
    }

    public void setRetCode(InviaFatturaCodes value) {
        this.retCode = value;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String value) {
        this.errMessage = value;
    }

    public String getProgressivoFile() {
        return progressivoFile;
    }

    public void setProgressivoFile(String value) {
        this.progressivoFile = value;
    }

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }
}
