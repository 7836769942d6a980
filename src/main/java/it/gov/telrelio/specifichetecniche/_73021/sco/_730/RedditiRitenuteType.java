package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Ritenute_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Type", propOrder = {
    "importoRedditi",
    "importoRitenute"
})
@XmlSeeAlso({
    // XmlSeeAlso registers the subclass with the JAXB context, so a RedditiRitenuteSpeseType held
    // in a field of this type can be marshalled and unmarshalled.
    RedditiRitenuteSpeseType.class
})
public class RedditiRitenuteType {

    // Both amounts are optional strings with no numeric check. Null leaves the element out rather
    // than writing zero.
    @XmlElement(name = "ImportoRedditi")
    protected String importoRedditi;
    @XmlElement(name = "ImportoRitenute")
    protected String importoRitenute;

    /**
     * Recupera il valore della proprietà importoRedditi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoRedditi() {
        return importoRedditi;
    }

    /**
     * Imposta il valore della proprietà importoRedditi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoRedditi(String value) {
        this.importoRedditi = value;
    }

    /**
     * Recupera il valore della proprietà importoRitenute.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoRitenute() {
        return importoRitenute;
    }

    /**
     * Imposta il valore della proprietà importoRitenute.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoRitenute(String value) {
        this.importoRitenute = value;
    }

}
