/*
 * Binds an Opzione flag, an Anno text value and a nested RedditoRitenute element, for which JAXB
 * builds a RedditiRitenuteType.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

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
    // Listing these classes adds them to any JAXBContext created from this class, even when the
    // application names only TassazioneSeparataType.
    RedditoEredeType.class,
    RedditiErediLegatariType.class
})
public class TassazioneSeparataType {

    // Boxed, so an absent element stays null rather than becoming 0.
    @XmlElement(name = "Opzione")
    protected Byte opzione;
    @XmlElement(name = "Anno")
    protected String anno;
    // The XML tag is RedditoRitenute while the type is RedditiRitenuteType. Keep the tag as
    // written so documents still match.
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
