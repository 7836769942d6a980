/*
 * Holds the eight child values of a Conguaglio_Type node for JAXB binding through its fields.
 * Seven are kept as text, so no numeric parsing or range check happens here, and the last,
 * OpzioneInformativa, is a boxed Byte. Every element is optional: null fields are omitted on
 * output and absent elements stay null on input.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence in the XML and lists field names, so a field rename must be
 * mirrored here.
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

    // NumeroRate is stored as a String, so a caller converting it to a count must handle
    // unparsable text itself.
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
    // Typed as Byte, so only values from -128 to 127 can be held, and unlike the String fields the
    // getter returns a number, or null when the element is absent.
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
