package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.common.SessoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Nascita_PF_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Nascita_PF_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Sesso" type="{urn:ctsco}SessoType"/>
 *         &lt;element name="DataNascita">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{8}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ComuneNascita">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1,3}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ProvinciaNascita" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([A-Z]{2})?" />
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Nascita_PF_Type", propOrder = {
        "sesso",
        "dataNascita",
        "comuneNascita",
        "provinciaNascita"
})
public class DatiNascitaPFType {

    // Sesso is required and is serialised as a string.
    @XmlElement(name = "Sesso", required = true)
    @XmlSchemaType(name = "string")
    protected SessoType sesso;
    // DataNascita is required and must be exactly 8 digits.
    @XmlElement(name = "DataNascita", required = true)
    protected String dataNascita;
    // ComuneNascita is required and takes 1 to 3 digits.
    @XmlElement(name = "ComuneNascita", required = true)
    protected String comuneNascita;
    // ProvinciaNascita is optional, and the pattern also allows an empty string.
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;

    /**
     * Recupera il valore della proprietà sesso.
     * 
     * @return possible object is {@link SessoType }
     * 
     */
	public SessoType getSesso() {
		return sesso;
	}

	/**
	 * Imposta il valore della proprietà sesso.
	 * 
	 * @param value allowed object is {@link SessoType }
	 * 
	 */
	public void setSesso(SessoType value) {
		this.sesso = value;
	}

    /**
     * Recupera il valore della proprietà dataNascita.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
	public String getDataNascita() {
		return dataNascita;
	}
	/**
	 * Imposta il valore della proprietà dataNascita.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setDataNascita(String value) {
		this.dataNascita = value;
	}

    /**
     * Recupera il valore della proprietà comuneNascita.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
	public String getComuneNascita() {
		return comuneNascita;
	}
	/**
	 * Imposta il valore della proprietà comuneNascita.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setComuneNascita(String value) {
		this.comuneNascita = value;
	}

    /**
     * Recupera il valore della proprietà provinciaNascita.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
	public String getProvinciaNascita() {
		return provinciaNascita;
	}
	/**
	 * Imposta il valore della proprietà provinciaNascita.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setProvinciaNascita(String value) {
		this.provinciaNascita = value;
	}

}
