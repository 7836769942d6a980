package it.wki.external.mef.anno2020.sce;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatiAnagraficiScelte_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiAnagraficiScelte_Type", propOrder = {
    "cognome",
    "nome",
    "sesso",
    "dataNascita",
    "comuneNascita",
    "provinciaNascita"
})
public class DatiAnagraficiScelteType {

    // Elements are written in propOrder order on marshal, from Cognome through ProvinciaNascita,
    // regardless of which setters were called.
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Nome")
    protected String nome;
    // @XmlSchemaType marks the enum as a schema string; an unknown value in the input is typically
    // unmarshalled as null rather than raising an error.
    @XmlElement(name = "Sesso")
    @XmlSchemaType(name = "string")
    protected SessoType sesso;
    // The birth date is kept as a raw string, so JAXB does no format validation.
    @XmlElement(name = "DataNascita")
    protected String dataNascita;
    // ComuneNascita and ProvinciaNascita are independent. Nothing requires the province when the
    // town is set.
    @XmlElement(name = "ComuneNascita")
    protected String comuneNascita;
    // Optional like every field here, so any part of the personal details may be null after
    // unmarshalling.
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
        // The surname is returned exactly as read, with no trimming or case change.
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
        // This may be null both when Sesso was absent and when its text matched no SessoType
        // constant. Null alone does not tell the two cases apart.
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
        // Null drops Sesso from the output. A constant is written through SessoType's own XML
        // mapping.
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
        // An empty DataNascita element gives an empty string here, not null.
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
        // This is null when ProvinciaNascita was absent. An empty element gives an empty string.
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
        this.provinciaNascita = value;
    }

}
