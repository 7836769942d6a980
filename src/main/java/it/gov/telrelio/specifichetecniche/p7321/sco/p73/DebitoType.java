package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Debt details. Both fields are optional Strings, written NonVersare then ImportoDaTrattenere.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Debito_Type", propOrder = {
    "nonVersare",
    "importoDaTrattenere"
})
public class DebitoType {

    // Stored as text, so whatever flag value is written stays uninterpreted in this class.
    @XmlElement(name = "NonVersare")
    protected String nonVersare;
    // An amount kept as a String, so no decimal parsing or rounding happens here.
    @XmlElement(name = "ImportoDaTrattenere")
    protected String importoDaTrattenere;

    /**
     * Recupera il valore della propriet&agrave; nonVersare.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNonVersare() {
        return nonVersare;
    }

    /**
     * Imposta il valore della propriet&agrave; nonVersare.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNonVersare(String value) {
        this.nonVersare = value;
    }

    /**
     * Recupera il valore della propriet&agrave; importoDaTrattenere.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoDaTrattenere() {
        return importoDaTrattenere;
    }

    /**
     * Imposta il valore della propriet&agrave; importoDaTrattenere.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoDaTrattenere(String value) {
        this.importoDaTrattenere = value;
    }

}
