package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Conguaglio_Type complex type.
 *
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

    // All amounts are kept as strings, so no numeric parsing, rounding or range check happens in
    // this class. Callers must convert and validate them themselves.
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
    // OpzioneInformativa is a boxed Byte, so null means absent, and the XML value must fit in
    // -128..127 or unmarshalling fails for this element.
    @XmlElement(name = "OpzioneInformativa")
    protected Byte opzioneInformativa;

    /**
     * Recupera il valore della proprietà numeroRate.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getNumeroRate() {
        // Returned as text, for example "3" stays the string "3"; compare it as a number only
        // after parsing.
        return numeroRate;
    }

    /**
     * Imposta il valore della proprietà numeroRate.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setNumeroRate(String value) {
        this.numeroRate = value;
    }

    /**
     * Recupera il valore della proprietà importoTrattenutoSaldo.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoTrattenutoSaldo() {
        return importoTrattenutoSaldo;
    }

    /**
     * Imposta il valore della proprietà importoTrattenutoSaldo.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoTrattenutoSaldo(String value) {
        this.importoTrattenutoSaldo = value;
    }

    /**
     * Recupera il valore della proprietà importoTrattenutoAcconto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoTrattenutoAcconto() {
        return importoTrattenutoAcconto;
    }

    /**
     * Imposta il valore della proprietà importoTrattenutoAcconto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoTrattenutoAcconto(String value) {
        this.importoTrattenutoAcconto = value;
    }

    /**
     * Recupera il valore della proprietà importoDaVersareF24Saldo.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoDaVersareF24Saldo() {
        return importoDaVersareF24Saldo;
    }

    /**
     * Imposta il valore della proprietà importoDaVersareF24Saldo.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoDaVersareF24Saldo(String value) {
        this.importoDaVersareF24Saldo = value;
    }

    /**
     * Recupera il valore della proprietà importoDaVersareF24Acconto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoDaVersareF24Acconto() {
        return importoDaVersareF24Acconto;
    }

    /**
     * Imposta il valore della proprietà importoDaVersareF24Acconto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoDaVersareF24Acconto(String value) {
        this.importoDaVersareF24Acconto = value;
    }

    /**
     * Recupera il valore della proprietà importoRimborsato.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoRimborsato() {
        return importoRimborsato;
    }

    /**
     * Imposta il valore della proprietà importoRimborsato.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoRimborsato(String value) {
        this.importoRimborsato = value;
    }

    /**
     * Recupera il valore della proprietà importoRimborsatoAgenzia.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImportoRimborsatoAgenzia() {
        return importoRimborsatoAgenzia;
    }

    /**
     * Imposta il valore della proprietà importoRimborsatoAgenzia.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImportoRimborsatoAgenzia(String value) {
        this.importoRimborsatoAgenzia = value;
    }

    /**
     * Recupera il valore della proprietà opzioneInformativa.
     *
     * @return possible object is
     *     {@link Byte }
     *
     */
    public Byte getOpzioneInformativa() {
        // May be null; unboxing it to a primitive byte without a check throws a
        // NullPointerException.
        return opzioneInformativa;
    }

    /**
     * Imposta il valore della proprietà opzioneInformativa.
     *
     * @param value allowed object is
     *     {@link Byte }
     *
     */
    public void setOpzioneInformativa(Byte value) {
        // Passing null removes the element from the marshalled output.
        this.opzioneInformativa = value;
    }

}
