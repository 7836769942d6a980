package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Variazioni_IAS_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="Variazioni_IAS_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ImportoArt2Co2" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImportoIFRS9" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="Importo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_IAS_Type", propOrder = {
    "importoArt2Co2",
    "importoIFRS9",
    "importo"
})
public class VariazioniIASType {

    // Amounts are kept as strings in schema form, so no rounding or parsing happens here; a null
    // field is simply omitted on output because every element is optional.
    @XmlElement(name = "ImportoArt2Co2")
    protected String importoArt2Co2;
    @XmlElement(name = "ImportoIFRS9")
    protected String importoIFRS9;
    // Importo is marshalled last, after ImportoArt2Co2 and ImportoIFRS9, as the schema sequence
    // requires.
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * Recupera il valore della proprietÃ  importoArt2Co2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoArt2Co2() {
        return importoArt2Co2;
    }

    /**
     * Imposta il valore della proprietÃ  importoArt2Co2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoArt2Co2(String value) {
        this.importoArt2Co2 = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoIFRS9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoIFRS9() {
        return importoIFRS9;
    }

    /**
     * Imposta il valore della proprietÃ  importoIFRS9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoIFRS9(String value) {
        this.importoIFRS9 = value;
    }

    /**
     * Recupera il valore della proprietÃ  importo.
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
     * Imposta il valore della proprietÃ  importo.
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
