package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Variazioni_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="Variazioni_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="VariazioniInAumento" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:ira}VarAumArt5Art6_Type" minOccurs="0"/&gt;
 *         &lt;element name="TotaleVariazioniInAumento" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="VariazioniInDiminuzione" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:ira}VarDimArt5Art6_Type" minOccurs="0"/&gt;
 *         &lt;element name="TotaleVariazioniInDiminuzione" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_Type", propOrder = {
    "variazioniInAumento",
    "totaleVariazioniInAumento",
    "variazioniInDiminuzione",
    "totaleVariazioniInDiminuzione"
})
public class VariazioniType {

    // Detail blocks and their totals alternate in the sequence, so propOrder must keep each total
    // right after its block.
    @XmlElement(name = "VariazioniInAumento")
    protected VarAumArt5Art6Type variazioniInAumento;
    // The total is a separate string and is never derived from the block above; a null total is
    // left out of the XML even if the block is present.
    @XmlElement(name = "TotaleVariazioniInAumento")
    protected String totaleVariazioniInAumento;
    // The declared type is VarDimArt5Art6Type, which extends VariazioniDiminuzioneArt5Type, so its
    // extra content is marshalled too.
    @XmlElement(name = "VariazioniInDiminuzione")
    protected VarDimArt5Art6Type variazioniInDiminuzione;
    // Null means the element is absent, matching minOccurs="0" in the schema.
    @XmlElement(name = "TotaleVariazioniInDiminuzione")
    protected String totaleVariazioniInDiminuzione;

    /**
     * Recupera il valore della proprietÃ  variazioniInAumento.
     * 
     * @return
     *     possible object is
     *     {@link VarAumArt5Art6Type }
     *     
     */
    public VarAumArt5Art6Type getVariazioniInAumento() {
        return variazioniInAumento;
    }

    /**
     * Imposta il valore della proprietÃ  variazioniInAumento.
     * 
     * @param value
     *     allowed object is
     *     {@link VarAumArt5Art6Type }
     *     
     */
    public void setVariazioniInAumento(VarAumArt5Art6Type value) {
        this.variazioniInAumento = value;
    }

    /**
     * Recupera il valore della proprietÃ  totaleVariazioniInAumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleVariazioniInAumento() {
        return totaleVariazioniInAumento;
    }

    /**
     * Imposta il valore della proprietÃ  totaleVariazioniInAumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleVariazioniInAumento(String value) {
        this.totaleVariazioniInAumento = value;
    }

    /**
     * Recupera il valore della proprietÃ  variazioniInDiminuzione.
     * 
     * @return
     *     possible object is
     *     {@link VarDimArt5Art6Type }
     *     
     */
    public VarDimArt5Art6Type getVariazioniInDiminuzione() {
        return variazioniInDiminuzione;
    }

    /**
     * Imposta il valore della proprietÃ  variazioniInDiminuzione.
     * 
     * @param value
     *     allowed object is
     *     {@link VarDimArt5Art6Type }
     *     
     */
    public void setVariazioniInDiminuzione(VarDimArt5Art6Type value) {
        this.variazioniInDiminuzione = value;
    }

    /**
     * Recupera il valore della proprietÃ  totaleVariazioniInDiminuzione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleVariazioniInDiminuzione() {
        return totaleVariazioniInDiminuzione;
    }

    /**
     * Imposta il valore della proprietÃ  totaleVariazioniInDiminuzione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleVariazioniInDiminuzione(String value) {
        this.totaleVariazioniInDiminuzione = value;
    }

}
