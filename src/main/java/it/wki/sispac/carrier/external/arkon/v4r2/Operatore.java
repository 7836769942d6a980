package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for Operatore complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Operatore"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://tempuri.org/}BaseEntity"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="VisualizzaTuttiDocumenti" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="PersonaAssociata" type="{http://tempuri.org/}Persona" minOccurs="0"/&gt;
 *         &lt;element name="CodFunzioni" type="{http://tempuri.org/}ArrayOfString" minOccurs="0"/&gt;
 *         &lt;element name="Disabilitato" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="UserID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Pwd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CambioPwd" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="DTUltimoAccesso" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="Matricola" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="InclEsclClassifDoc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="InclEsclClienti" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IDStudio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IDSede" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IDCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IDProfiloAccesso" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="DescrProfiloAccesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Operatore", propOrder = { "visualizzaTuttiDocumenti", "personaAssociata", "codFunzioni", "disabilitato", "userID", "pwd", "cambioPwd",
                "dtUltimoAccesso", "matricola", "inclEsclClassifDoc", "inclEsclClienti", "idStudio", "idSede", "idCliente", "idProfiloAccesso",
                "descrProfiloAccesso" })
public class Operatore extends BaseEntity {

    // Primitive, so this is always written and false by default; a missing element cannot be told
    // apart from an explicit false.
    @XmlElement(name = "VisualizzaTuttiDocumenti")
    protected boolean visualizzaTuttiDocumenti;
    // Optional; null leaves the associated person out of the XML.
    @XmlElement(name = "PersonaAssociata")
    protected Persona personaAssociata;
    // Optional. A null value leaves CodFunzioni out, which is not the same as sending an empty
    // ArrayOfString.
    @XmlElement(name = "CodFunzioni")
    protected ArrayOfString codFunzioni;
    // Primitive boolean: always written, and false unless it is set.
    @XmlElement(name = "Disabilitato")
    protected boolean disabilitato;
    @XmlElement(name = "UserID")
    protected String userID;
    // The password is held and sent as plain String content of the element, with no transformation
    // in this class.
    @XmlElement(name = "Pwd")
    protected String pwd;
    @XmlElement(name = "CambioPwd")
    protected boolean cambioPwd;
    // Required and not nillable, so marshalling an operator with no last-access date gives XML
    // that does not match the schema.
    @XmlElement(name = "DTUltimoAccesso", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtUltimoAccesso;
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "InclEsclClassifDoc")
    protected String inclEsclClassifDoc;
    @XmlElement(name = "InclEsclClienti")
    protected String inclEsclClienti;
    @XmlElement(name = "IDStudio")
    protected String idStudio;
    @XmlElement(name = "IDSede")
    protected String idSede;
    @XmlElement(name = "IDCliente")
    protected String idCliente;
    // A primitive int is always written and defaults to 0, so an unset profile cannot be told
    // apart from profile id 0.
    @XmlElement(name = "IDProfiloAccesso")
    protected int idProfiloAccesso;
    @XmlElement(name = "DescrProfiloAccesso")
    protected String descrProfiloAccesso;

    /**
     * Gets the value of the visualizzaTuttiDocumenti property.
     * 
     */
    public boolean isVisualizzaTuttiDocumenti() {
        return visualizzaTuttiDocumenti;
    }

    /**
     * Sets the value of the visualizzaTuttiDocumenti property.
     * 
     */
    public void setVisualizzaTuttiDocumenti(boolean value) {
        this.visualizzaTuttiDocumenti = value;
    }

    /**
     * Gets the value of the personaAssociata property.
     * 
     * @return possible object is {@link Persona }
     * 
     */
    public Persona getPersonaAssociata() {
        return personaAssociata;
    }

    /**
     * Sets the value of the personaAssociata property.
     * 
     * @param value
     *            allowed object is {@link Persona }
     * 
     */
    public void setPersonaAssociata(Persona value) {
        this.personaAssociata = value;
    }

    /**
     * Gets the value of the codFunzioni property.
     * 
     * @return possible object is {@link ArrayOfString }
     * 
     */
    public ArrayOfString getCodFunzioni() {
        // Returns the wrapper object that is held, not a copy, so changing its contents changes
        // this operator.
        return codFunzioni;
    }

    /**
     * Sets the value of the codFunzioni property.
     * 
     * @param value
     *            allowed object is {@link ArrayOfString }
     * 
     */
    public void setCodFunzioni(ArrayOfString value) {
        this.codFunzioni = value;
    }

    /**
     * Gets the value of the disabilitato property.
     * 
     */
    public boolean isDisabilitato() {
        return disabilitato;
    }

    /**
     * Sets the value of the disabilitato property.
     * 
     */
    public void setDisabilitato(boolean value) {
        this.disabilitato = value;
    }

    /**
     * Gets the value of the userID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Sets the value of the userID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUserID(String value) {
        this.userID = value;
    }

    /**
     * Gets the value of the pwd property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * Sets the value of the pwd property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPwd(String value) {
        this.pwd = value;
    }

    /**
     * Gets the value of the cambioPwd property.
     * 
     */
    public boolean isCambioPwd() {
        return cambioPwd;
    }

    /**
     * Sets the value of the cambioPwd property.
     * 
     */
    public void setCambioPwd(boolean value) {
        this.cambioPwd = value;
    }

    /**
     * Gets the value of the dtUltimoAccesso property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDTUltimoAccesso() {
        // The accessor names use the uppercase DT and ID forms of the XML names, while the fields
        // are in camel case.
        return dtUltimoAccesso;
    }

    /**
     * Sets the value of the dtUltimoAccesso property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDTUltimoAccesso(XMLGregorianCalendar value) {
        // Null is accepted here, but the schema requires DTUltimoAccesso.
        this.dtUltimoAccesso = value;
    }

    /**
     * Gets the value of the matricola property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMatricola() {
        return matricola;
    }

    /**
     * Sets the value of the matricola property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMatricola(String value) {
        this.matricola = value;
    }

    /**
     * Gets the value of the inclEsclClassifDoc property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInclEsclClassifDoc() {
        return inclEsclClassifDoc;
    }

    /**
     * Sets the value of the inclEsclClassifDoc property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInclEsclClassifDoc(String value) {
        this.inclEsclClassifDoc = value;
    }

    /**
     * Gets the value of the inclEsclClienti property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInclEsclClienti() {
        return inclEsclClienti;
    }

    /**
     * Sets the value of the inclEsclClienti property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInclEsclClienti(String value) {
        this.inclEsclClienti = value;
    }

    /**
     * Gets the value of the idStudio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDStudio() {
        return idStudio;
    }

    /**
     * Sets the value of the idStudio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDStudio(String value) {
        this.idStudio = value;
    }

    /**
     * Gets the value of the idSede property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDSede() {
        return idSede;
    }

    /**
     * Sets the value of the idSede property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDSede(String value) {
        this.idSede = value;
    }

    /**
     * Gets the value of the idCliente property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDCliente() {
        return idCliente;
    }

    /**
     * Sets the value of the idCliente property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDCliente(String value) {
        this.idCliente = value;
    }

    /**
     * Gets the value of the idProfiloAccesso property.
     * 
     */
    public int getIDProfiloAccesso() {
        return idProfiloAccesso;
    }

    /**
     * Sets the value of the idProfiloAccesso property.
     * 
     */
    public void setIDProfiloAccesso(int value) {
        // Negative values are accepted because nothing here checks the range.
        this.idProfiloAccesso = value;
    }

    /**
     * Gets the value of the descrProfiloAccesso property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescrProfiloAccesso() {
        return descrProfiloAccesso;
    }

    /**
     * Sets the value of the descrProfiloAccesso property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescrProfiloAccesso(String value) {
        this.descrProfiloAccesso = value;
    }

}
