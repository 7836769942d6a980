package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Anagrafici_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Anagrafici_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "cognome", "nome", "sesso", "dataNascita", "comuneNascita", "provinciaNascita" })
public class DatiAnagraficiType {

    // The required flag is declared as metadata only. Unmarshalling leaves the field null when the
    // element is absent, and the setters accept null.
    @XmlElement(name = "Cognome", required = true)
    protected String cognome;
    // Nome, like Cognome, is required but takes any text. This class applies no length or pattern
    // check.
    @XmlElement(name = "Nome", required = true)
    protected String nome;
    // This is an enum-typed element. A value outside SessoType's constants does not come through
    // as a valid constant.
    @XmlElement(name = "Sesso", required = true)
    protected SessoType sesso;
    // Kept as a plain String, so no date parsing or format check happens here. Any text
    // round-trips unchanged.
    @XmlElement(name = "DataNascita", required = true)
    protected String dataNascita;
    // ComuneNascita is plain text and is checked against no list of municipalities here.
    @XmlElement(name = "ComuneNascita", required = true)
    protected String comuneNascita;
    // This is the only optional element in the type. It may be null after unmarshalling, for
    // example for a birthplace without a province.
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;

    /**
     * Gets the value of the cognome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCognome() {
        return cognome;
    }

    /**
     * Sets the value of the cognome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCognome(String value) {
        // Accepts null. A null Cognome is left out of the marshalled output, so the document fails
        // validation against the schema.
        this.cognome = value;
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
     * Gets the value of the sesso property.
     * 
     * @return
     *     possible object is
     *     {@link SessoType }
     *     
     */
    public SessoType getSesso() {
        // Null here can mean the element was absent from the input, not only that it was never
        // set.
        return sesso;
    }

    /**
     * Sets the value of the sesso property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessoType }
     *     
     */
    public void setSesso(SessoType value) {
        // Null leaves the required Sesso element out of the output.
        this.sesso = value;
    }

    /**
     * Gets the value of the dataNascita property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataNascita() {
        // Returns the text exactly as read. Callers that need a date must parse and check it
        // themselves.
        return dataNascita;
    }

    /**
     * Sets the value of the dataNascita property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataNascita(String value) {
        // No format is enforced, so whatever text is set is written unchanged.
        this.dataNascita = value;
    }

    /**
     * Gets the value of the comuneNascita property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComuneNascita() {
        return comuneNascita;
    }

    /**
     * Sets the value of the comuneNascita property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComuneNascita(String value) {
        this.comuneNascita = value;
    }

    /**
     * Gets the value of the provinciaNascita property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvinciaNascita() {
        return provinciaNascita;
    }

    /**
     * Sets the value of the provinciaNascita property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvinciaNascita(String value) {
        // Passing null omits ProvinciaNascita from the output, which the schema allows since the
        // element is optional.
        this.provinciaNascita = value;
    }

}
