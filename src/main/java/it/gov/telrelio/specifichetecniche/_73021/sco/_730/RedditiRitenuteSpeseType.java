package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Ritenute_Spese_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Spese_Type", propOrder = {
    "importoSpese"
})
public class RedditiRitenuteSpeseType
    extends RedditiRitenuteType
{

    // ImportoSpese is written after the inherited ImportoRedditi and ImportoRitenute elements,
    // because base-class properties come first in the sequence.
    @XmlElement(name = "ImportoSpese")
    protected String importoSpese;

    /**
     * Recupera il valore della proprietà importoSpese.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoSpese() {
        return importoSpese;
    }

    /**
     * Imposta il valore della proprietà importoSpese.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoSpese(String value) {
        this.importoSpese = value;
    }

}
