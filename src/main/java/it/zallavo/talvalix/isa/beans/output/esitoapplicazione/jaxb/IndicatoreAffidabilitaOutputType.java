package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per indicatoreAffidabilitaOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="indicatoreAffidabilitaOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nome" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile"/>
 *         &lt;element name="codice" type="{http://www.telrelio.it/superindicatoreafidabilita}codiceVariabile"/>
 *         &lt;element name="punteggio" type="{http://www.telrelio.it/superindicatoreafidabilita}percentuale"/>
 *         &lt;element name="riferimentoDettaglio" type="{http://www.telrelio.it/superindicatoreafidabilita}indicatoreSelezionabileRequired"/>
 *         &lt;element name="sottogruppoIndicatore" type="{http://www.telrelio.it/superindicatoreafidabilita}sottogruppoIndicatoreAffidabilitaOutputType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indicatoreAffidabilitaOutputType", propOrder = {
    "nome",
    "codice",
    "punteggio",
    "riferimentoDettaglio",
    "sottogruppoIndicatore"
})
public class IndicatoreAffidabilitaOutputType {

    // The first four elements are required. nome, codice, punteggio and riferimentoDettaglio are
    // written in that order.
    @XmlElement(required = true)
    protected String nome;
    @XmlElement(required = true)
    protected String codice;
    // punteggio uses the schema's percentage type and is held as a BigDecimal to preserve the
    // exact decimal value.
    @XmlElement(required = true)
    protected BigDecimal punteggio;
    @XmlElement(required = true)
    protected String riferimentoDettaglio;
    // The subgroup is optional. When it is null, no sottogruppoIndicatore element is written.
    protected SottogruppoIndicatoreAffidabilitaOutputType sottogruppoIndicatore;

    /**
     * Recupera il valore della proprietà nome.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Imposta il valore della proprietà nome.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Recupera il valore della proprietà codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Recupera il valore della proprietà punteggio.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPunteggio() {
        return punteggio;
    }

    /**
     * Imposta il valore della proprietà punteggio.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPunteggio(BigDecimal value) {
        this.punteggio = value;
    }

    /**
     * Recupera il valore della proprietà riferimentoDettaglio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiferimentoDettaglio() {
        return riferimentoDettaglio;
    }

    /**
     * Imposta il valore della proprietà riferimentoDettaglio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiferimentoDettaglio(String value) {
        this.riferimentoDettaglio = value;
    }

    /**
     * Recupera il valore della proprietà sottogruppoIndicatore.
     * 
     * @return
     *     possible object is
     *     {@link SottogruppoIndicatoreAffidabilitaOutputType }
     *     
     */
    public SottogruppoIndicatoreAffidabilitaOutputType getSottogruppoIndicatore() {
        return sottogruppoIndicatore;
    }

    /**
     * Imposta il valore della proprietà sottogruppoIndicatore.
     * 
     * @param value
     *     allowed object is
     *     {@link SottogruppoIndicatoreAffidabilitaOutputType }
     *     
     */
    public void setSottogruppoIndicatore(SottogruppoIndicatoreAffidabilitaOutputType value) {
        this.sottogruppoIndicatore = value;
    }

}
