/*
 * Binds a separate-taxation entry: an option marker, a year and one nested RedditiRitenuteType
 * block, written in that order. XmlSeeAlso makes a JAXB context built from this class also bind
 * the two listed classes, so they need not be passed to the context separately.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tassazione_Separata_Type", propOrder = {
    "opzione",
    "anno",
    "redditoRitenute"
})
@XmlSeeAlso({
    RedditoEredeType.class,
    RedditiErediLegatariType.class
})
public class TassazioneSeparataType {

    // Boxed Byte: null leaves the element out, while a set value is written as its decimal number.
    @XmlElement(name = "Opzione")
    protected Byte opzione;
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "RedditoRitenute")
    protected RedditiRitenuteType redditoRitenute;

    public Byte getOpzione() {
        return opzione;
    }

    public void setOpzione(Byte value) {
        this.opzione = value;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public RedditiRitenuteType getRedditoRitenute() {
        return redditoRitenute;
    }

    public void setRedditoRitenute(RedditiRitenuteType value) {
        this.redditoRitenute = value;
    }

}
