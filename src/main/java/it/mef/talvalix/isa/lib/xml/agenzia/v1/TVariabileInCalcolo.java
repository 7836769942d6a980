package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabileInCalcolo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabileInCalcolo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ordinediCalcolo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fonteCalcolo" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TFonteCalcolo"/>
 *         &lt;element name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="vettoreInputAlgoritmi" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="formato" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TFormatoCalcolo"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="utilizzataIn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="algoritmo" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TAlgoritmo" minOccurs="0"/>
 *         &lt;element name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="tipoIndicatore" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TIndicatore" minOccurs="0"/>
 *         &lt;element name="famigliaIndicatoreAnomalia" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TFamigliaIndicatoriAnomalia" minOccurs="0"/>
 *         &lt;element name="anniApplicazioneIndicatore" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TAnniApplicazioneIndicatore" minOccurs="0"/>
 *         &lt;element name="ordineVisualizzazionelndicatori" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabileInCalcolo", propOrder = {
    "ordinediCalcolo",
    "fonteCalcolo",
    "descrizione",
    "vettoreInputAlgoritmi",
    "formato",
    "nome",
    "formula",
    "utilizzataIn",
    "algoritmo",
    "tipoReddito",
    "tipoIndicatore",
    "famigliaIndicatoreAnomalia",
    "anniApplicazioneIndicatore",
    "ordineVisualizzazionelndicatori"
})
public class TVariabileInCalcolo {

    // A primitive int, so an absent element shows up as 0 rather than null. It is always
    // marshalled, even when it was never set.
    protected int ordinediCalcolo;
    // Required, yet it can still be null. Marshalling a null writes no element, and the output
    // then breaks the schema.
    @XmlElement(required = true)
    protected TFonteCalcolo fonteCalcolo;
    protected String descrizione;
    // Optional ints are boxed so that null can mean "element absent". This is distinct from 0,
    // unlike ordinediCalcolo. The same applies to tipoReddito and ordineVisualizzazionelndicatori.
    protected Integer vettoreInputAlgoritmi;
    // Required in the schema, but not enforced here.
    @XmlElement(required = true)
    protected TFormatoCalcolo formato;
    // Required in the schema. It stays null if absent and validation is off.
    @XmlElement(required = true)
    protected String nome;
    // The formula is optional here, unlike in TVariabileEsitoIA, so callers must allow for null.
    protected String formula;
    protected String utilizzataIn;
    // Every field from here down is optional, and a null value leaves its element out on marshal.
    protected TAlgoritmo algoritmo;
    protected Integer tipoReddito;
    protected TIndicatore tipoIndicatore;
    protected TFamigliaIndicatoriAnomalia famigliaIndicatoreAnomalia;
    protected TAnniApplicazioneIndicatore anniApplicazioneIndicatore;
    // The field name must match propOrder and the schema element name exactly, spelling included.
    // Renaming it breaks the JAXB binding.
    protected Integer ordineVisualizzazionelndicatori;

    /**
     * Gets the value of the ordinediCalcolo property.
     * 
     */
    public int getOrdinediCalcolo() {
        return ordinediCalcolo;
    }

    /**
     * Sets the value of the ordinediCalcolo property.
     * 
     */
    public void setOrdinediCalcolo(int value) {
        this.ordinediCalcolo = value;
    }

    /**
     * Gets the value of the fonteCalcolo property.
     * 
     * @return
     *     possible object is
     *     {@link TFonteCalcolo }
     *     
     */
    public TFonteCalcolo getFonteCalcolo() {
        return fonteCalcolo;
    }

    /**
     * Sets the value of the fonteCalcolo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFonteCalcolo }
     *     
     */
    public void setFonteCalcolo(TFonteCalcolo value) {
        this.fonteCalcolo = value;
    }

    /**
     * Gets the value of the descrizione property.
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
     * Sets the value of the descrizione property.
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
     * Gets the value of the vettoreInputAlgoritmi property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVettoreInputAlgoritmi() {
        // Returns null when the element is absent. Unboxing it straight into an int throws
        // NullPointerException.
        return vettoreInputAlgoritmi;
    }

    /**
     * Sets the value of the vettoreInputAlgoritmi property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVettoreInputAlgoritmi(Integer value) {
        this.vettoreInputAlgoritmi = value;
    }

    /**
     * Gets the value of the formato property.
     * 
     * @return
     *     possible object is
     *     {@link TFormatoCalcolo }
     *     
     */
    public TFormatoCalcolo getFormato() {
        return formato;
    }

    /**
     * Sets the value of the formato property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFormatoCalcolo }
     *     
     */
    public void setFormato(TFormatoCalcolo value) {
        this.formato = value;
    }

    /**
     * Gets the value of the nome property.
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
     * Sets the value of the nome property.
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
     * Gets the value of the formula property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormula() {
        return formula;
    }

    /**
     * Sets the value of the formula property.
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
     * Gets the value of the utilizzataIn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUtilizzataIn() {
        return utilizzataIn;
    }

    /**
     * Sets the value of the utilizzataIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUtilizzataIn(String value) {
        this.utilizzataIn = value;
    }

    /**
     * Gets the value of the algoritmo property.
     * 
     * @return
     *     possible object is
     *     {@link TAlgoritmo }
     *     
     */
    public TAlgoritmo getAlgoritmo() {
        return algoritmo;
    }

    /**
     * Sets the value of the algoritmo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TAlgoritmo }
     *     
     */
    public void setAlgoritmo(TAlgoritmo value) {
        this.algoritmo = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTipoReddito() {
        // May be null. Check before unboxing.
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTipoReddito(Integer value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the tipoIndicatore property.
     * 
     * @return
     *     possible object is
     *     {@link TIndicatore }
     *     
     */
    public TIndicatore getTipoIndicatore() {
        return tipoIndicatore;
    }

    /**
     * Sets the value of the tipoIndicatore property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIndicatore }
     *     
     */
    public void setTipoIndicatore(TIndicatore value) {
        this.tipoIndicatore = value;
    }

    /**
     * Gets the value of the famigliaIndicatoreAnomalia property.
     * 
     * @return
     *     possible object is
     *     {@link TFamigliaIndicatoriAnomalia }
     *     
     */
    public TFamigliaIndicatoriAnomalia getFamigliaIndicatoreAnomalia() {
        return famigliaIndicatoreAnomalia;
    }

    /**
     * Sets the value of the famigliaIndicatoreAnomalia property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFamigliaIndicatoriAnomalia }
     *     
     */
    public void setFamigliaIndicatoreAnomalia(TFamigliaIndicatoriAnomalia value) {
        this.famigliaIndicatoreAnomalia = value;
    }

    /**
     * Gets the value of the anniApplicazioneIndicatore property.
     * 
     * @return
     *     possible object is
     *     {@link TAnniApplicazioneIndicatore }
     *     
     */
    public TAnniApplicazioneIndicatore getAnniApplicazioneIndicatore() {
        return anniApplicazioneIndicatore;
    }

    /**
     * Sets the value of the anniApplicazioneIndicatore property.
     * 
     * @param value
     *     allowed object is
     *     {@link TAnniApplicazioneIndicatore }
     *     
     */
    public void setAnniApplicazioneIndicatore(TAnniApplicazioneIndicatore value) {
        this.anniApplicazioneIndicatore = value;
    }

    /**
     * Gets the value of the ordineVisualizzazionelndicatori property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOrdineVisualizzazionelndicatori() {
        // May be null when the element is absent. Unboxing it directly throws
        // NullPointerException.
        return ordineVisualizzazionelndicatori;
    }

    /**
     * Sets the value of the ordineVisualizzazionelndicatori property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOrdineVisualizzazionelndicatori(Integer value) {
        this.ordineVisualizzazionelndicatori = value;
    }

}
