package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Comparto_Sicurezza_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comparto_Sicurezza_Type", propOrder = {
    "fruitaOrdinaria",
    "nonFruitaOrdinaria",
    "fruitaSeparata"
})
public class CompartoSicurezzaType {

    // Each element is optional; a null field is left out of the marshalled XML instead of being
    // written as an empty element.
    @XmlElement(name = "FruitaOrdinaria")
    protected String fruitaOrdinaria;
    // The three values are independent. Nothing here stops FruitaOrdinaria and NonFruitaOrdinaria
    // from both being set.
    @XmlElement(name = "NonFruitaOrdinaria")
    protected String nonFruitaOrdinaria;
    // FruitaSeparata is always written after the two ordinary elements, because of propOrder.
    @XmlElement(name = "FruitaSeparata")
    protected String fruitaSeparata;

    /**
     * Recupera il valore della proprietà fruitaOrdinaria.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getFruitaOrdinaria() {
        // Null means the FruitaOrdinaria element was absent.
        return fruitaOrdinaria;
    }

    /**
     * Imposta il valore della proprietà fruitaOrdinaria.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setFruitaOrdinaria(String value) {
        // An empty string is kept and written as an empty element, unlike null, which drops it.
        this.fruitaOrdinaria = value;
    }

    /**
     * Recupera il valore della proprietà nonFruitaOrdinaria.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getNonFruitaOrdinaria() {
        // Returns null when NonFruitaOrdinaria was absent or never set.
        return nonFruitaOrdinaria;
    }

    /**
     * Imposta il valore della proprietà nonFruitaOrdinaria.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setNonFruitaOrdinaria(String value) {
        // Stored as given, with no trimming or numeric conversion.
        this.nonFruitaOrdinaria = value;
    }

    /**
     * Recupera il valore della proprietà fruitaSeparata.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getFruitaSeparata() {
        // Returns the stored text, or null when the element was absent.
        return fruitaSeparata;
    }

    /**
     * Imposta il valore della proprietà fruitaSeparata.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setFruitaSeparata(String value) {
        // Values are stored unvalidated; checking against the schema happens only if a schema is
        // set on the marshaller or unmarshaller.
        this.fruitaSeparata = value;
    }

}
