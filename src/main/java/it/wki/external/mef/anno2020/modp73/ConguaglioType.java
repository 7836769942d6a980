/*
 * Carries the eight child values of a Conguaglio_Type element for JAXB, bound field by field:
 * seven as raw text and one as a Byte. Nothing here parses, checks or sums a value. Each setter
 * stores what it gets and each getter returns the stored reference, so number format and totals
 * are left to the caller. Null fields produce no element on output.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order follows propOrder, which names the Java fields. A stale name in it makes
 * JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Conguaglio_Type", propOrder = {
    "numeroRate",
    "importoTrattenutoSaldo",
    "importoTrattenutoAcconto",
    "importoDaVersareF24Saldo",
    "importoDaVersareF24Acconto",
    "importoRimborsato",
    "importoRimborsatoAgenzia",
    "opzioneInformativa"
})
public class ConguaglioType {

    // Kept as text, so a value such as one with leading zeros passes through unchanged.
    @XmlElement(name = "NumeroRate")
    protected String numeroRate;
    @XmlElement(name = "ImportoTrattenutoSaldo")
    protected String importoTrattenutoSaldo;
    @XmlElement(name = "ImportoTrattenutoAcconto")
    protected String importoTrattenutoAcconto;
    @XmlElement(name = "ImportoDaVersareF24Saldo")
    protected String importoDaVersareF24Saldo;
    @XmlElement(name = "ImportoDaVersareF24Acconto")
    protected String importoDaVersareF24Acconto;
    @XmlElement(name = "ImportoRimborsato")
    protected String importoRimborsato;
    @XmlElement(name = "ImportoRimborsatoAgenzia")
    protected String importoRimborsatoAgenzia;
    // Unlike the amounts, this element is bound to Byte, so when unmarshalling its text must
    // convert to a value from -128 to 127. As a wrapper type it stays null when the element is
    // absent.
    @XmlElement(name = "OpzioneInformativa")
    protected Byte opzioneInformativa;

    public String getNumeroRate() {
        return numeroRate;
    }

    public void setNumeroRate(String value) {
        this.numeroRate = value;
    }

    public String getImportoTrattenutoSaldo() {
        return importoTrattenutoSaldo;
    }

    public void setImportoTrattenutoSaldo(String value) {
        this.importoTrattenutoSaldo = value;
    }

    public String getImportoTrattenutoAcconto() {
        return importoTrattenutoAcconto;
    }

    public void setImportoTrattenutoAcconto(String value) {
        this.importoTrattenutoAcconto = value;
    }

    public String getImportoDaVersareF24Saldo() {
        return importoDaVersareF24Saldo;
    }

    public void setImportoDaVersareF24Saldo(String value) {
        this.importoDaVersareF24Saldo = value;
    }

    public String getImportoDaVersareF24Acconto() {
        return importoDaVersareF24Acconto;
    }

    public void setImportoDaVersareF24Acconto(String value) {
        this.importoDaVersareF24Acconto = value;
    }

    public String getImportoRimborsato() {
        return importoRimborsato;
    }

    public void setImportoRimborsato(String value) {
        this.importoRimborsato = value;
    }

    public String getImportoRimborsatoAgenzia() {
        return importoRimborsatoAgenzia;
    }

    public void setImportoRimborsatoAgenzia(String value) {
        this.importoRimborsatoAgenzia = value;
    }

    public Byte getOpzioneInformativa() {
        return opzioneInformativa;
    }

    public void setOpzioneInformativa(Byte value) {
        this.opzioneInformativa = value;
    }
}
