package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.common.SessoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Fornitore_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Fornitore_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceFiscale" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1})"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="CognomeDenom">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="60"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Nome" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="20"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Sesso" type="{urn:ctsco}SessoType" minOccurs="0"/>
 *         &lt;element name="DataNascita" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{8}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ComuneNascita" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1,3}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ProvinciaNascita" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([A-Z]{2})?"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ImportoAcquisti">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1,12}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="StatoEstero" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1,3}"/>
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
@XmlType(name = "Dati_Fornitore_Type", propOrder = {
        "codiceFiscale",
        "cognomeDenom",
        "nome",
        "sesso",
        "dataNascita",
        "comuneNascita",
        "provinciaNascita",
        "importoAcquisti",
        "statoEstero"
})
public class DatiFornitoreType {

    // Unlike most fields here, CodiceFiscale is optional in this type.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // CognomeDenom is required by the schema and capped at 60 characters, but it is not marked
    // required here.
    @XmlElement(name = "CognomeDenom")
    protected String cognomeDenom;
    // Nome is optional, with a maximum of 20 characters.
    @XmlElement(name = "Nome")
    protected String nome;
    // This is written as a plain string through the SessoType enum.
    @XmlElement(name = "Sesso")
    @XmlSchemaType(name = "string")
    protected SessoType sesso;
    // DataNascita is optional and, when present, is exactly 8 digits kept as text.
    @XmlElement(name = "DataNascita")
    protected String dataNascita;
    // ComuneNascita takes 1 to 3 digits.
    @XmlElement(name = "ComuneNascita")
    protected String comuneNascita;
    // ProvinciaNascita matches ([A-Z]{2})?, so an empty string is also valid, and so is omitting
    // the element.
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;
    // ImportoAcquisti takes 1 to 12 digits, kept as a String. The largest value, 999999999999,
    // exceeds the int range.
    @XmlElement(name = "ImportoAcquisti")
    protected String importoAcquisti;
    // StatoEstero is optional and takes 1 to 3 digits.
    @XmlElement(name = "StatoEstero")
    protected String statoEstero;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà cognomeDenom.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCognomeDenom() {
        return cognomeDenom;
    }

    /**
     * Imposta il valore della proprietà cognomeDenom.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCognomeDenom(String value) {
        this.cognomeDenom = value;
    }

    /**
     * Recupera il valore della proprietà nome.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getNome() {
        return nome;
    }

    /**
     * Imposta il valore della proprietà nome.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Recupera il valore della proprietà sesso.
     * 
     * @return
     *         possible object is
     *         {@link SessoType }
     * 
     */
    public SessoType getSesso() {
        return sesso;
    }

    /**
     * Imposta il valore della proprietà sesso.
     * 
     * @param value
     *              allowed object is
     *              {@link SessoType }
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

    /**
     * Recupera il valore della proprietà importoAcquisti.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getImportoAcquisti() {
        return importoAcquisti;
    }

    /**
     * Imposta il valore della proprietà importoAcquisti.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setImportoAcquisti(String value) {
        this.importoAcquisti = value;
    }

    /**
     * Recupera il valore della proprietà statoEstero.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getStatoEstero() {
        return statoEstero;
    }

    /**
     * Imposta il valore della proprietà statoEstero.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setStatoEstero(String value) {
        this.statoEstero = value;
    }

}
