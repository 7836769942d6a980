package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Acconti_Versati_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto
 * 
 * <pre>{@code
 * <complexType name="Acconti_Versati_Type">
 *   <sequence>
 *     <element name="CreditoRiversato" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     <element name="Importo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Versati_Type", propOrder = {
    "creditoRiversato",
    "importo"
})
public class AccontiVersatiType {

    // CreditoRiversato is optional and stays null when absent, while Importo is required; both
    // amounts are kept as unparsed text.
    @XmlElement(name = "CreditoRiversato")
    protected String creditoRiversato;
    // required is not enforced when reading unless schema validation is on, so Importo may still
    // be null.
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    /**
     * Recupera il valore della proprietà creditoRiversato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoRiversato() {
        return creditoRiversato;
    }

    /**
     * Imposta il valore della proprietà creditoRiversato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoRiversato(String value) {
        this.creditoRiversato = value;
    }

    /**
     * Recupera il valore della proprietà importo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImporto(String value) {
        this.importo = value;
    }

}
