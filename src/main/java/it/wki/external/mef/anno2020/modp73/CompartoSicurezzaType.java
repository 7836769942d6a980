/*
 * Holds three optional text values that JAXB reads from and writes to a Comparto_Sicurezza_Type
 * element. Field access means the annotated fields, not the getters and setters, carry the
 * binding. A field left null produces no element when marshalling.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order of the three child elements. It lists Java field names, so
 * renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comparto_Sicurezza_Type", propOrder = {
    "fruitaOrdinaria",
    "nonFruitaOrdinaria",
    "fruitaSeparata"
})
public class CompartoSicurezzaType {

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
