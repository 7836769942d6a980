package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Adeguamento_Studi_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto
 * 
 * <pre>{@code
 * <complexType name="Adeguamento_Studi_Type">
 *   <sequence>
 *     <element name="MaggioriCompensi" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Adeguamento_Studi_Type", propOrder = {
    "maggioriCompensi"
})
public class AdeguamentoStudiType {

    // The only element is optional, so an instance may legitimately carry no value at all.
    @XmlElement(name = "MaggioriCompensi")
    protected String maggioriCompensi;

    /**
     * Recupera il valore della proprietà maggioriCompensi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaggioriCompensi() {
        return maggioriCompensi;
    }

    /**
     * Imposta il valore della proprietà maggioriCompensi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaggioriCompensi(String value) {
        this.maggioriCompensi = value;
    }

}
