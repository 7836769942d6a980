package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Scelta2PerMille_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta2PerMille_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
        "codice",
        "firma",
        "sceltaNonEffettuata",
        "anomalia"
})
public class Scelta2PerMilleType {

    // Unlike the AssCult variant, this type does not extend FirmaType and declares Firma itself,
    // so its element order is Codice, Firma, SceltaNonEffettuata, Anomalia.
    @XmlElement(name = "Codice")
    protected String codice;
    // Boxed Byte, so an unset signature stays null and is omitted, not written as 0.
    @XmlElement(name = "Firma")
    protected Byte firma;
    // Both this and Firma can be set at once; no mutual-exclusion check exists in this class.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    // Stored as given; null omits the element.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    /**
     * Gets the value of the codice property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Sets the value of the codice property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Gets the value of the firma property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getFirma() {
        return firma;
    }

    /**
     * Sets the value of the firma property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setFirma(Byte value) {
        this.firma = value;
    }

    /**
     * Gets the value of the sceltaNonEffettuata property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getSceltaNonEffettuata() {
        return sceltaNonEffettuata;
    }

    /**
     * Sets the value of the sceltaNonEffettuata property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }

    /**
     * Gets the value of the anomalia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAnomalia() {
        return anomalia;
    }

    /**
     * Sets the value of the anomalia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
