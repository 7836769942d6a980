package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per elementoDettaglioIndicatoreOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="elementoDettaglioIndicatoreOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nome" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile"/>
 *         &lt;element name="codice" type="{http://www.telrelio.it/superindicatoreafidabilita}codiceVariabile"/>
 *         &lt;element name="descrizione" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile" minOccurs="0"/>
 *         &lt;element name="variabileDiAppoggio" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile" minOccurs="0"/>
 *         &lt;element name="valore" type="{http://www.telrelio.it/superindicatoreafidabilita}valoreVariabile" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoDettaglioIndicatoreOutputType", propOrder = {
    "nome",
    "codice",
    "descrizione",
    "variabileDiAppoggio",
    "valore"
})
public class ElementoDettaglioIndicatoreOutputType {

    // nome and codice are required elements in the schema and marshal first in the order given by
    // propOrder.
    @XmlElement(required = true)
    protected String nome;
    @XmlElement(required = true)
    protected String codice;
    // descrizione and variabileDiAppoggio are optional, and their absence leaves them null.
    protected String descrizione;
    protected String variabileDiAppoggio;
    // valore is an optional decimal held as a BigDecimal, so scale and precision from the XML text
    // are kept exactly. It is null when the element is omitted.
    protected BigDecimal valore;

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
     * Recupera il valore della proprietà descrizione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Imposta il valore della proprietà descrizione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * Recupera il valore della proprietà variabileDiAppoggio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariabileDiAppoggio() {
        return variabileDiAppoggio;
    }

    /**
     * Imposta il valore della proprietà variabileDiAppoggio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariabileDiAppoggio(String value) {
        this.variabileDiAppoggio = value;
    }

    /**
     * Recupera il valore della proprietà valore.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValore() {
        return valore;
    }

    /**
     * Imposta il valore della proprietà valore.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValore(BigDecimal value) {
        this.valore = value;
    }

}
