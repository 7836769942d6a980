package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per indicatoreAnomaliaOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="indicatoreAnomaliaOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nome" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile"/>
 *         &lt;element name="codice" type="{http://www.telrelio.it/superindicatoreafidabilita}codiceVariabile"/>
 *         &lt;element name="anomalia" type="{http://www.telrelio.it/superindicatoreafidabilita}abbreviazioneAnomalia"/>
 *         &lt;element name="punteggio" type="{http://www.telrelio.it/superindicatoreafidabilita}percentuale"/>
 *         &lt;element name="riferimentoDettaglio" type="{http://www.telrelio.it/superindicatoreafidabilita}indicatoreSelezionabileRequired"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indicatoreAnomaliaOutputType", propOrder = {
    "nome",
    "codice",
    "anomalia",
    "punteggio",
    "riferimentoDettaglio"
})
public class IndicatoreAnomaliaOutputType {

    // Every element of this type is required. The order nome, codice, anomalia, punteggio,
    // riferimentoDettaglio comes from propOrder.
    @XmlElement(required = true)
    protected String nome;
    @XmlElement(required = true)
    protected String codice;
    @XmlElement(required = true)
    protected String anomalia;
    // punteggio is a BigDecimal, so the decimal text from the XML is kept without floating-point
    // rounding.
    @XmlElement(required = true)
    protected BigDecimal punteggio;
    @XmlElement(required = true)
    protected String riferimentoDettaglio;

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
     * Recupera il valore della proprietà anomalia.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnomalia() {
        return anomalia;
    }

    /**
     * Imposta il valore della proprietà anomalia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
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

}
