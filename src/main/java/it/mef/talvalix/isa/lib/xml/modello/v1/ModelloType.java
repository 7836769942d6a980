package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Rappresenta un modello di Redditi
 * 
 * <p>Classe Java per modelloType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto che ci si aspetta di trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="modelloType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}attivita"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}altriDati"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}precalcolate"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}esito" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}controlli" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}forms"/>
 *       &lt;/sequence>
 *       &lt;attribute name="versioneSchemaXml" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tipologiaReddito" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="annoDecorrenza" use="required" type="{http://www.w3.org/2001/XMLSchema}gYear" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelloType", propOrder = { "attivita", "altriDati", "precalcolate", "esito", "controlli", "forms" })
public class ModelloType {

    // Every child element is required by the schema and must appear in the propOrder sequence.
    // Reordering propOrder changes the element order on output.
    @XmlElement(required = true)
    protected AttivitaType attivita;
    @XmlElement(required = true)
    protected ModelsType altriDati;
    @XmlElement(required = true)
    protected PrecalcolateType precalcolate;
    // The schema needs at least one esito and at least one controlli. An empty list is not
    // rejected here, only by schema validation.
    @XmlElement(required = true)
    protected List<EsitoType> esito;
    @XmlElement(required = true)
    protected List<ControlliType> controlli;
    @XmlElement(required = true)
    protected FormsType forms;
    @XmlAttribute(name = "versioneSchemaXml", required = true)
    protected String versioneSchemaXml;
    @XmlAttribute(name = "nome", required = true)
    protected String nome;
    // tipologiaReddito is an xs:integer, so it is mapped to BigInteger. Convert it with care,
    // since its range is unbounded.
    @XmlAttribute(name = "tipologiaReddito", required = true)
    protected BigInteger tipologiaReddito;
    // The gYear mapping carries only a year in XMLGregorianCalendar. The month, day and time
    // fields are undefined, so read the year with getYear().
    @XmlAttribute(name = "annoDecorrenza", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar annoDecorrenza;

    /**
     * Recupera il valore della proprietà attivita.
     * 
     * @return
     *     possible object is
     *     {@link AttivitaType }
     *     
     */
    public AttivitaType getAttivita() {
        return attivita;
    }

    /**
     * Imposta il valore della proprietà attivita.
     * 
     * @param value
     *     allowed object is
     *     {@link AttivitaType }
     *     
     */
    public void setAttivita(AttivitaType value) {
        this.attivita = value;
    }

    /**
     * Recupera il valore della proprietà altriDati.
     * 
     * @return
     *     possible object is
     *     {@link ModelsType }
     *     
     */
    public ModelsType getAltriDati() {
        return altriDati;
    }

    /**
     * Imposta il valore della proprietà altriDati.
     * 
     * @param value
     *     allowed object is
     *     {@link ModelsType }
     *     
     */
    public void setAltriDati(ModelsType value) {
        this.altriDati = value;
    }

    /**
     * Recupera il valore della proprietà precalcolate.
     * 
     * @return
     *     possible object is
     *     {@link PrecalcolateType }
     *     
     */
    public PrecalcolateType getPrecalcolate() {
        return precalcolate;
    }

    /**
     * Imposta il valore della proprietà precalcolate.
     * 
     * @param value
     *     allowed object is
     *     {@link PrecalcolateType }
     *     
     */
    public void setPrecalcolate(PrecalcolateType value) {
        this.precalcolate = value;
    }

    /**
     * Gets the value of the esito property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the esito property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getEsito().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link EsitoType }
     * 
     * 
     */
    public List<EsitoType> getEsito() {
        // The list is created lazily, so callers always get a list they can change. esito and
        // controlli have no setters; content is replaced through the list itself.
        if (esito == null) {
            esito = new ArrayList<EsitoType>();
        }
        return this.esito;
    }

    /**
     * Gets the value of the controlli property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the controlli property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getControlli().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ControlliType }
     * 
     * 
     */
    public List<ControlliType> getControlli() {
        // The same lazy creation applies here. The returned list is the one that gets marshalled.
        if (controlli == null) {
            controlli = new ArrayList<ControlliType>();
        }
        return this.controlli;
    }

    /**
     * Recupera il valore della proprietà forms.
     * 
     * @return
     *     possible object is
     *     {@link FormsType }
     *     
     */
    public FormsType getForms() {
        return forms;
    }

    /**
     * Imposta il valore della proprietà forms.
     * 
     * @param value
     *     allowed object is
     *     {@link FormsType }
     *     
     */
    public void setForms(FormsType value) {
        this.forms = value;
    }

    /**
     * Recupera il valore della proprietà versioneSchemaXml.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersioneSchemaXml() {
        return versioneSchemaXml;
    }

    /**
     * Imposta il valore della proprietà versioneSchemaXml.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersioneSchemaXml(String value) {
        this.versioneSchemaXml = value;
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
        this.nome = value;
    }

    /**
     * Recupera il valore della proprietà tipologiaReddito.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTipologiaReddito() {
        return tipologiaReddito;
    }

    /**
     * Imposta il valore della proprietà tipologiaReddito.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTipologiaReddito(BigInteger value) {
        this.tipologiaReddito = value;
    }

    /**
     * Recupera il valore della proprietà annoDecorrenza.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnnoDecorrenza() {
        return annoDecorrenza;
    }

    /**
     * Imposta il valore della proprietà annoDecorrenza.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnnoDecorrenza(XMLGregorianCalendar value) {
        this.annoDecorrenza = value;
    }

}
