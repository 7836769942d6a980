package it.zallavo.talvalix.isa.beans.rap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per variabileType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto all'interno della classe.
 * 
 * <pre>
 * &lt;complexType name="variabileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variabileDiAppoggio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="segnalazione" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileType", propOrder = {
    "codice",
    "nome",
    "descrizione",
    "variabileDiAppoggio",
    "formula",
    "segnalazione"
})
public class VariabileType {

    // Optional element: null means it is left out when marshalling.
    protected String codice;
    // nome is the only required element of this type; a null nome gives XML that fails schema
    // validation.
    @XmlElement(required = true)
    protected String nome;
    // descrizione, variabileDiAppoggio and formula are optional, so null simply leaves them out.
    protected String descrizione;
    protected String variabileDiAppoggio;
    protected String formula;
    // Left null until first read; getSegnalazione creates it, so an empty list and a never-touched
    // list look the same to callers.
    protected List<String> segnalazione;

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
        // A null value removes the element from the output.
        this.codice = value;
    }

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
        // Not validated here; the required rule is enforced only by the schema.
        this.nome = value;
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
     * Recupera il valore della proprietà formula.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormula() {
        // May be null, since formula has minOccurs 0.
        return formula;
    }

    /**
     * Imposta il valore della proprietà formula.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormula(String value) {
        this.formula = value;
    }

    /**
     * Gets the value of the segnalazione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the segnalazione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSegnalazione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSegnalazione() {
        // Lazy creation means callers never receive null and can add items straight away.
        if (segnalazione == null) {
            segnalazione = new ArrayList<String>();
        }
        // The live list is returned, not a copy, so edits by the caller change this object; this
        // is why there is no setter.
        return this.segnalazione;
    }

}
