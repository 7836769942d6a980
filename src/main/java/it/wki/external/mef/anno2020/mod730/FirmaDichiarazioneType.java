/*
 * Binds Firma_Dichiarazione_Type as a required NumeroModelli string plus optional Byte flags and
 * one optional string, marshalled in propOrder sequence. JAXB reaches the fields directly through
 * field access, and nothing here checks that the flag values fall within any range.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Dichiarazione_Type", propOrder = {
    "numeroModelli",
    "firmaDichiarazione",
    "opzioneInformativa",
    "soggettoFiscalmenteCarico",
    "quadroK"
})
public class FirmaDichiarazioneType {

    // Held as a String, so the count is neither parsed nor checked against the number of modules
    // actually present.
    @XmlElement(name = "NumeroModelli", required = true)
    protected String numeroModelli;
    // Byte wrappers let each flag be absent, meaning null with the element omitted, rather than
    // defaulting to 0.
    @XmlElement(name = "FirmaDichiarazione")
    protected Byte firmaDichiarazione;
    @XmlElement(name = "OpzioneInformativa")
    protected Byte opzioneInformativa;
    @XmlElement(name = "SoggettoFiscalmenteCarico")
    protected String soggettoFiscalmenteCarico;
    @XmlElement(name = "QuadroK")
    protected Byte quadroK;

    public String getNumeroModelli() {
        return numeroModelli;
    }

    public void setNumeroModelli(String value) {
        this.numeroModelli = value;
    }

    public Byte getFirmaDichiarazione() {
        return firmaDichiarazione;
    }

    public void setFirmaDichiarazione(Byte value) {
        this.firmaDichiarazione = value;
    }

    public Byte getOpzioneInformativa() {
        return opzioneInformativa;
    }

    public void setOpzioneInformativa(Byte value) {
        this.opzioneInformativa = value;
    }

    public String getSoggettoFiscalmenteCarico() {
        return soggettoFiscalmenteCarico;
    }

    public void setSoggettoFiscalmenteCarico(String value) {
        this.soggettoFiscalmenteCarico = value;
    }

    public Byte getQuadroK() {
        return quadroK;
    }

    public void setQuadroK(Byte value) {
        this.quadroK = value;
    }

}
