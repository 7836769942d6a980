package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altre_Variazioni_Aumento_IC_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto
 * 
 * <pre>{@code
 * <complexType name="Altre_Variazioni_Aumento_IC_Type">
 *   <sequence>
 *     <element name="CodiceAltraVariazioneAumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="ImportoAltraVariazioneAumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Variazioni_Aumento_IC_Type", propOrder = {
    "codiceAltraVariazioneAumento",
    "importoAltraVariazioneAumento"
})
public class AltreVariazioniAumentoICType {

    // This class has the same content as AltreVariazioniAumentoType but binds a different schema
    // type name, so the two cannot be swapped when marshalling.
    @XmlElement(name = "CodiceAltraVariazioneAumento")
    protected String codiceAltraVariazioneAumento;
    // The amount is optional text, and null means the element was absent rather than zero.
    @XmlElement(name = "ImportoAltraVariazioneAumento")
    protected String importoAltraVariazioneAumento;

    /**
     * Recupera il valore della proprietà codiceAltraVariazioneAumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAltraVariazioneAumento() {
        // Null when the code element was absent. There is no check that the code belongs to any
        // list of codes.
        return codiceAltraVariazioneAumento;
    }

    /**
     * Imposta il valore della proprietà codiceAltraVariazioneAumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAltraVariazioneAumento(String value) {
        // Code and amount are independent, and nothing ties setting one to setting the other, so
        // an amount can exist without a code.
        this.codiceAltraVariazioneAumento = value;
    }

    /**
     * Recupera il valore della proprietà importoAltraVariazioneAumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoAltraVariazioneAumento() {
        // Text as read: "150,00" is not converted, and null is distinct from "0".
        return importoAltraVariazioneAumento;
    }

    /**
     * Imposta il valore della proprietà importoAltraVariazioneAumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoAltraVariazioneAumento(String value) {
        // Null omits the element on output. propOrder still writes the code first when both are
        // set.
        this.importoAltraVariazioneAumento = value;
    }

}
