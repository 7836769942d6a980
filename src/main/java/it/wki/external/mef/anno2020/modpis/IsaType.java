package it.wki.external.mef.anno2020.modpis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Indicatore sintetico di affidabilita&#39; fiscale (ISA)
 * 
 * <p>Classe Java per Isa_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Isa_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceFiscale" type="{urn:xml.isa.talvalix.it}CodiceFiscale_Type"/&gt;
 *         &lt;element name="CodiceIsa" type="{urn:xml.isa.talvalix.it}CodiceIsa_Type"/&gt;
 *         &lt;element name="TipoReddito" type="{urn:xml.isa.talvalix.it}TipoReddito_Type"/&gt;
 *         &lt;element name="Elementi" type="{urn:xml.isa.talvalix.it}Elem_Type"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Isa_Type", propOrder = {
    "codiceFiscale",
    "codiceIsa",
    "tipoReddito",
    "elementi"
})
public class IsaType {

    // All four fields are required in the schema. A null is only caught when the output is
    // validated.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "CodiceIsa", required = true)
    protected String codiceIsa;
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // Elementi wraps the Elemento list. The ElemType object must be created and set explicitly.
    @XmlElement(name = "Elementi", required = true)
    protected ElemType elementi;

    /**
     * Dato anonimizzato del codice fiscale
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * codice dell&#39;indicatore sintetico di affidabilita&#39; fiscale
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceIsa() {
        return codiceIsa;
    }

    /**
     * Imposta il valore della proprietà codiceIsa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceIsa(String value) {
        this.codiceIsa = value;
    }

    /**
     * tipo di reddito prevalente del contribuente
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * Elementi dell&#39;indicatore sintetico di affidabilita&#39; : elenco
     * 
     * @return
     *     possible object is
     *     {@link ElemType }
     *     
     */
    public ElemType getElementi() {
        // This may be null until it is set. The getter does not create it lazily, unlike
        // ElemType.getElemento.
        return elementi;
    }

    /**
     * Imposta il valore della proprietà elementi.
     * 
     * @param value
     *     allowed object is
     *     {@link ElemType }
     *     
     */
    public void setElementi(ElemType value) {
        this.elementi = value;
    }

}
