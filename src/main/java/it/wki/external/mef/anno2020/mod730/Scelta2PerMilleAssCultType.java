package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Scelta2PerMilleAssCult_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta2PerMilleAssCult_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
        "sceltaNonEffettuata",
        "anomalia"
})
public class Scelta2PerMilleAssCultType
        extends FirmaType {

    // These follow the inherited FirmaType elements in the sce namespace. Byte is boxed, so null
    // means absent rather than zero.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    // Free-text string with no value check here; null omits the element.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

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
