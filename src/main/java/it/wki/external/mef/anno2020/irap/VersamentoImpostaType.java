package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Versamento_Imposta_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="Versamento_Imposta_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TotaleImposta" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoAceQuoteAnnuali" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoAceResiduo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="AltriCrediti" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoImposta" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="Eccedenza" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="EccedenzaCompensata" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="AccontiVersati" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}AccontiVersati_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImportoDebito" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImportoCredito" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="EccedenzaSaldo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoRimborso" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoCompensazione" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoCedutoConsolidato" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Numero15DecimaliPos_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Versamento_Imposta_Type", propOrder = {
    "totaleImposta",
    "creditoAceQuoteAnnuali",
    "creditoAceResiduo",
    "altriCrediti",
    "creditoImposta",
    "eccedenza",
    "eccedenzaCompensata",
    "accontiVersati",
    "importoDebito",
    "importoCredito",
    "eccedenzaSaldo",
    "creditoRimborso",
    "creditoCompensazione",
    "creditoCedutoConsolidato"
})
public class VersamentoImpostaType {

    // Every amount here is an optional string; any field left null is dropped from the output, and
    // no arithmetic links the totals, credits and balances.
    @XmlElement(name = "TotaleImposta")
    protected String totaleImposta;
    @XmlElement(name = "CreditoAceQuoteAnnuali")
    protected String creditoAceQuoteAnnuali;
    @XmlElement(name = "CreditoAceResiduo")
    protected String creditoAceResiduo;
    @XmlElement(name = "AltriCrediti")
    protected String altriCrediti;
    @XmlElement(name = "CreditoImposta")
    protected String creditoImposta;
    @XmlElement(name = "Eccedenza")
    protected String eccedenza;
    @XmlElement(name = "EccedenzaCompensata")
    protected String eccedenzaCompensata;
    // AccontiVersati is the only nested object, and it must stay eighth in propOrder, between
    // EccedenzaCompensata and ImportoDebito.
    @XmlElement(name = "AccontiVersati")
    protected AccontiVersatiType accontiVersati;
    // ImportoDebito and ImportoCredito are independent fields, and nothing here stops both from
    // being set at once.
    @XmlElement(name = "ImportoDebito")
    protected String importoDebito;
    @XmlElement(name = "ImportoCredito")
    protected String importoCredito;
    @XmlElement(name = "EccedenzaSaldo")
    protected String eccedenzaSaldo;
    @XmlElement(name = "CreditoRimborso")
    protected String creditoRimborso;
    @XmlElement(name = "CreditoCompensazione")
    protected String creditoCompensazione;
    // CreditoCedutoConsolidato is the last element of the sequence, so new fields placed after it
    // must also be appended to propOrder.
    @XmlElement(name = "CreditoCedutoConsolidato")
    protected String creditoCedutoConsolidato;

    /**
     * Recupera il valore della proprietÃ  totaleImposta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleImposta() {
        return totaleImposta;
    }

    /**
     * Imposta il valore della proprietÃ  totaleImposta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleImposta(String value) {
        this.totaleImposta = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoAceQuoteAnnuali.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoAceQuoteAnnuali() {
        return creditoAceQuoteAnnuali;
    }

    /**
     * Imposta il valore della proprietÃ  creditoAceQuoteAnnuali.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoAceQuoteAnnuali(String value) {
        this.creditoAceQuoteAnnuali = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoAceResiduo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoAceResiduo() {
        return creditoAceResiduo;
    }

    /**
     * Imposta il valore della proprietÃ  creditoAceResiduo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoAceResiduo(String value) {
        this.creditoAceResiduo = value;
    }

    /**
     * Recupera il valore della proprietÃ  altriCrediti.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltriCrediti() {
        return altriCrediti;
    }

    /**
     * Imposta il valore della proprietÃ  altriCrediti.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltriCrediti(String value) {
        this.altriCrediti = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoImposta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoImposta() {
        return creditoImposta;
    }

    /**
     * Imposta il valore della proprietÃ  creditoImposta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoImposta(String value) {
        this.creditoImposta = value;
    }

    /**
     * Recupera il valore della proprietÃ  eccedenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenza() {
        return eccedenza;
    }

    /**
     * Imposta il valore della proprietÃ  eccedenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenza(String value) {
        this.eccedenza = value;
    }

    /**
     * Recupera il valore della proprietÃ  eccedenzaCompensata.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzaCompensata() {
        return eccedenzaCompensata;
    }

    /**
     * Imposta il valore della proprietÃ  eccedenzaCompensata.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzaCompensata(String value) {
        this.eccedenzaCompensata = value;
    }

    /**
     * Recupera il valore della proprietÃ  accontiVersati.
     * 
     * @return
     *     possible object is
     *     {@link AccontiVersatiType }
     *     
     */
    public AccontiVersatiType getAccontiVersati() {
        return accontiVersati;
    }

    /**
     * Imposta il valore della proprietÃ  accontiVersati.
     * 
     * @param value
     *     allowed object is
     *     {@link AccontiVersatiType }
     *     
     */
    public void setAccontiVersati(AccontiVersatiType value) {
        this.accontiVersati = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoDebito.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoDebito() {
        return importoDebito;
    }

    /**
     * Imposta il valore della proprietÃ  importoDebito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoDebito(String value) {
        this.importoDebito = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoCredito.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoCredito() {
        return importoCredito;
    }

    /**
     * Imposta il valore della proprietÃ  importoCredito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoCredito(String value) {
        this.importoCredito = value;
    }

    /**
     * Recupera il valore della proprietÃ  eccedenzaSaldo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzaSaldo() {
        return eccedenzaSaldo;
    }

    /**
     * Imposta il valore della proprietÃ  eccedenzaSaldo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzaSaldo(String value) {
        this.eccedenzaSaldo = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoRimborso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoRimborso() {
        return creditoRimborso;
    }

    /**
     * Imposta il valore della proprietÃ  creditoRimborso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoRimborso(String value) {
        this.creditoRimborso = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoCompensazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoCompensazione() {
        return creditoCompensazione;
    }

    /**
     * Imposta il valore della proprietÃ  creditoCompensazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoCompensazione(String value) {
        this.creditoCompensazione = value;
    }

    /**
     * Recupera il valore della proprietÃ  creditoCedutoConsolidato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoCedutoConsolidato() {
        return creditoCedutoConsolidato;
    }

    /**
     * Imposta il valore della proprietÃ  creditoCedutoConsolidato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoCedutoConsolidato(String value) {
        this.creditoCedutoConsolidato = value;
    }

}
