/*
 * Binds an XML type made of a byte-sized option, a required year string and a nested
 * RedditiRitenuteType, and names two further classes for JAXB to load with it.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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
    // XmlSeeAlso pulls these two classes into any JAXBContext built from this class, so they need
    // not be listed when the context is created.
    RedditoEredeType.class,
    RedditiErediLegatariType.class
})
public class TassazioneSeparataType {

    @XmlElement(name = "Opzione")
    protected Byte opzione;
    @XmlElement(name = "Anno", required = true)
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
