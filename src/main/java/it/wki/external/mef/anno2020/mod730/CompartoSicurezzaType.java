/*
 * Carries three optional string values for a Comparto_Sicurezza_Type node, mapped by JAXB through
 * its fields in the order FruitaOrdinaria, NonFruitaOrdinaria, FruitaSeparata.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comparto_Sicurezza_Type", propOrder = {
    "fruitaOrdinaria",
    "nonFruitaOrdinaria",
    "fruitaSeparata"
})
public class CompartoSicurezzaType {

    // A null value omits the element on marshalling, and an absent element leaves the field null
    // after unmarshalling, so callers must null-check what the getters return.
    @XmlElement(name = "FruitaOrdinaria")
    protected String fruitaOrdinaria;
    @XmlElement(name = "NonFruitaOrdinaria")
    protected String nonFruitaOrdinaria;
    @XmlElement(name = "FruitaSeparata")
    protected String fruitaSeparata;

    public String getFruitaOrdinaria() {
        return fruitaOrdinaria;
    }

    public void setFruitaOrdinaria(String value) {
        this.fruitaOrdinaria = value;
    }

    public String getNonFruitaOrdinaria() {
        return nonFruitaOrdinaria;
    }

    public void setNonFruitaOrdinaria(String value) {
        this.nonFruitaOrdinaria = value;
    }

    public String getFruitaSeparata() {
        return fruitaSeparata;
    }

    public void setFruitaSeparata(String value) {
        this.fruitaSeparata = value;
    }

}
