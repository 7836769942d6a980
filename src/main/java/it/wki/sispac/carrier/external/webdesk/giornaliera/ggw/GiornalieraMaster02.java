/*
 * JAXB bean for a month of sheets: the year, the month and the Dipendenti wrapper holding one
 * GGDip02 per employee.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera.ggw;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the GiornalieraMaster02 complex type: the daily attendance sheets of a month, one per employee (the ggw.xml file).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GiornalieraMaster02", propOrder = { "anno", "mese", "dipendenti" })
public class GiornalieraMaster02 {

    // A primitive int, so an absent Anno element reads as 0. The same holds for Mese. Neither
    // value is range-checked here.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "Mese")
    protected int mese;
    // Unlike the array classes, this is not created lazily. getDipendenti returns null until it is
    // set or unmarshalled.
    @XmlElement(name = "Dipendenti")
    protected ArrayOfGGDip02 dipendenti;

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

    public int getMese() {
        return mese;
    }

    public void setMese(int value) {
        this.mese = value;
    }

    public ArrayOfGGDip02 getDipendenti() {
        return dipendenti;
    }

    public void setDipendenti(ArrayOfGGDip02 value) {
        this.dipendenti = value;
    }
}
