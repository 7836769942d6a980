package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
 * no properties: the element is kept, its children are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Gestioni")
public class Gestioni {

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CodGestione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileTFR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoTFR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileTFREccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileTFRUlterioriElem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoTFRUlterioriElem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileTFS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoTFS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileTFSEccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoSospesoPrev" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "codGestione", "imponibileTFR", "contributoTFR", "imponibileTFREccMass", "imponibileTFRUlterioriElem",
    		"contributoTFRUlterioriElem", "imponibileTFS", "contributoTFS", "imponibileTFSEccMass", "contributoSospesoPrev" })
    public static class GestPrevidenziale {

    	// This type differs from the other management types: CodGestione is not marked required here,
    	// so it can come out as null. Callers must not assume it is set.
    	@XmlElement(name = "CodGestione")
    	protected String codGestione;
    	// The TFR fields come before the TFS fields, in the order given by propOrder. Marshalled
    	// output keeps that sequence whatever order the setters were called in.
    	@XmlElement(name = "ImponibileTFR")
    	protected String imponibileTFR;
    	// ContributoTFR follows ImponibileTFR in propOrder. Moving it changes the order of the
    	// written elements, and the output may then no longer match the schema sequence.
    	@XmlElement(name = "ContributoTFR")
    	protected String contributoTFR;
    	// This class uses ImponibileTFREccMass. GestCredito uses ImponibileEccMass and this class
    	// also has ImponibileTFSEccMass, so the three excess fields must not be swapped between
    	// classes.
    	@XmlElement(name = "ImponibileTFREccMass")
    	protected String imponibileTFREccMass;
    	// This pair of TFR fields sits between the TFR excess field and the TFS fields. A new field
    	// must be put in propOrder at its schema position.
    	@XmlElement(name = "ImponibileTFRUlterioriElem")
    	protected String imponibileTFRUlterioriElem;
    	// This field is optional and stays null when the element is missing.
    	@XmlElement(name = "ContributoTFRUlterioriElem")
    	protected String contributoTFRUlterioriElem;
    	// The TFS group has an imponibile, a contributo and an excess field. Each one is an optional
    	// string and is null when missing.
    	@XmlElement(name = "ImponibileTFS")
    	protected String imponibileTFS;
    	// ContributoTFS follows ImponibileTFS and precedes ImponibileTFSEccMass in the written
    	// output.
    	@XmlElement(name = "ContributoTFS")
    	protected String contributoTFS;
    	// This optional field closes the TFS group. Only ContributoSospesoPrev is written after
    	// it.
    	@XmlElement(name = "ImponibileTFSEccMass")
    	protected String imponibileTFSEccMass;
    	// This is the last field in propOrder, so the element is written after every TFR and TFS
    	// value.
    	@XmlElement(name = "ContributoSospesoPrev")
    	protected String contributoSospesoPrev;

    	/**
    	 * Gets the value of the codGestione property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getCodGestione() {
    		// Returns null whenever CodGestione was absent, because this class treats the code as
    		// optional.
    		return codGestione;
    	}

    	/**
    	 * Sets the value of the codGestione property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setCodGestione(String value) {
    		// In this class the code is optional, so passing null simply leaves CodGestione out of
    		// the element.
    		this.codGestione = value;
    	}

    	/**
    	 * Gets the value of the imponibileTFR property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileTFR() {
    		// Returns the text exactly as read. An xs:string value is not trimmed, so a caller
    		// that parses it as a number must handle surrounding spaces and an empty value itself.
    		return imponibileTFR;
    	}

    	/**
    	 * Sets the value of the imponibileTFR property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileTFR(String value) {
    		// Null and an empty string are not the same: null omits ImponibileTFR from the output,
    		// while "" writes an empty ImponibileTFR element.
    		this.imponibileTFR = value;
    	}

    	/**
    	 * Gets the value of the contributoTFR property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoTFR() {
    		return contributoTFR;
    	}

    	/**
    	 * Sets the value of the contributoTFR property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoTFR(String value) {
    		this.contributoTFR = value;
    	}

    	/**
    	 * Gets the value of the imponibileTFREccMass property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileTFREccMass() {
    		return imponibileTFREccMass;
    	}

    	/**
    	 * Sets the value of the imponibileTFREccMass property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileTFREccMass(String value) {
    		// Setting null omits ImponibileTFREccMass. The other TFR values are written whether or
    		// not this one is set.
    		this.imponibileTFREccMass = value;
    	}

    	/**
    	 * Gets the value of the imponibileTFRUlterioriElem property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileTFRUlterioriElem() {
    		return imponibileTFRUlterioriElem;
    	}

    	/**
    	 * Sets the value of the imponibileTFRUlterioriElem property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileTFRUlterioriElem(String value) {
    		// Setting null omits ImponibileTFRUlterioriElem. The matching contributo is not
    		// checked, so either one may be present alone.
    		this.imponibileTFRUlterioriElem = value;
    	}

    	/**
    	 * Gets the value of the contributoTFRUlterioriElem property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoTFRUlterioriElem() {
    		return contributoTFRUlterioriElem;
    	}

    	/**
    	 * Sets the value of the contributoTFRUlterioriElem property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoTFRUlterioriElem(String value) {
    		// Setting null omits ContributoTFRUlterioriElem. Nothing pairs it with
    		// ImponibileTFRUlterioriElem, so either one may be present alone.
    		this.contributoTFRUlterioriElem = value;
    	}

    	/**
    	 * Gets the value of the imponibileTFS property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileTFS() {
    		return imponibileTFS;
    	}

    	/**
    	 * Sets the value of the imponibileTFS property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileTFS(String value) {
    		// Setting null omits ImponibileTFS. The TFR values are unaffected.
    		this.imponibileTFS = value;
    	}

    	/**
    	 * Gets the value of the contributoTFS property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoTFS() {
    		return contributoTFS;
    	}

    	/**
    	 * Sets the value of the contributoTFS property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoTFS(String value) {
    		// Setting null omits ContributoTFS. No consistency with ImponibileTFS is enforced.
    		this.contributoTFS = value;
    	}

    	/**
    	 * Gets the value of the imponibileTFSEccMass property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileTFSEccMass() {
    		return imponibileTFSEccMass;
    	}

    	/**
    	 * Sets the value of the imponibileTFSEccMass property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileTFSEccMass(String value) {
    		this.imponibileTFSEccMass = value;
    	}

    	/**
    	 * Gets the value of the contributoSospesoPrev property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoSospesoPrev() {
    		return contributoSospesoPrev;
    	}

    	/**
    	 * Sets the value of the contributoSospesoPrev property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoSospesoPrev(String value) {
    		// Each management class names its suspended contribution differently:
    		// ContributoSospesoPrev here, ContributoSospesoCred and ContributoSospesoENPDEP in the
    		// other two.
    		this.contributoSospesoPrev = value;
    	}

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CodGestione" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="AderenteCredito45_2007" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="Imponibile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="Contributo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ImponibileEccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoSospesoCred" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "codGestione", "aderenteCredito452007", "imponibile", "contributo", "imponibileEccMass",
    		"contributoSospesoCred" })
    public static class GestCredito {

    	// Field access means JAXB sets these fields directly. A rename must be made in propOrder too,
    	// or the context will not build.
    	@XmlElement(name = "CodGestione", required = true)
    	protected String codGestione;
    	// The field name drops the underscore that is in the XML name, and propOrder uses the field
    	// name. The XML name is still AderenteCredito45_2007.
    	@XmlElement(name = "AderenteCredito45_2007")
    	protected String aderenteCredito452007;
    	// Imponibile and Contributo carry the same element names as in ENPDEP, but they belong to
    	// a different parent element and are bound separately.
    	@XmlElement(name = "Imponibile")
    	protected String imponibile;
    	// This field is optional and stays null when Contributo is absent.
    	@XmlElement(name = "Contributo")
    	protected String contributo;
    	// Every field after CodGestione is optional and stays null when absent. Values are kept as
    	// plain strings with no numeric checks.
    	@XmlElement(name = "ImponibileEccMass")
    	protected String imponibileEccMass;
    	// This is the last field in propOrder, so the element is written after all the amounts.
    	@XmlElement(name = "ContributoSospesoCred")
    	protected String contributoSospesoCred;

    	/**
    	 * Gets the value of the codGestione property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getCodGestione() {
    		// Returns null only if CodGestione was missing from the input or was never set.
    		return codGestione;
    	}

    	/**
    	 * Sets the value of the codGestione property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setCodGestione(String value) {
    		// There is no null check, although the field is marked required: required = true only
    		// shapes the schema. A null code is left out of the output unless the marshaller
    		// validates against a schema.
    		this.codGestione = value;
    	}

    	/**
    	 * Gets the value of the aderenteCredito452007 property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getAderenteCredito452007() {
    		// Returns null when AderenteCredito45_2007 was absent from the input, since the
    		// element is optional.
    		return aderenteCredito452007;
    	}

    	/**
    	 * Sets the value of the aderenteCredito452007 property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setAderenteCredito452007(String value) {
    		// The value is written as AderenteCredito45_2007. The accessors follow the field name
    		// without the underscore, not the element name.
    		this.aderenteCredito452007 = value;
    	}

    	/**
    	 * Gets the value of the imponibile property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibile() {
    		return imponibile;
    	}

    	/**
    	 * Sets the value of the imponibile property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibile(String value) {
    		// The value is stored as given. An empty string writes an empty Imponibile element
    		// rather than omitting it.
    		this.imponibile = value;
    	}

    	/**
    	 * Gets the value of the contributo property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributo() {
    		return contributo;
    	}

    	/**
    	 * Sets the value of the contributo property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributo(String value) {
    		// Setting null omits Contributo. No check ties it to Imponibile.
    		this.contributo = value;
    	}

    	/**
    	 * Gets the value of the imponibileEccMass property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibileEccMass() {
    		return imponibileEccMass;
    	}

    	/**
    	 * Sets the value of the imponibileEccMass property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibileEccMass(String value) {
    		// Setting null omits ImponibileEccMass. The value is stored as given, with no numeric
    		// check.
    		this.imponibileEccMass = value;
    	}

    	/**
    	 * Gets the value of the contributoSospesoCred property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoSospesoCred() {
    		return contributoSospesoCred;
    	}

    	/**
    	 * Sets the value of the contributoSospesoCred property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoSospesoCred(String value) {
    		// The value is written as ContributoSospesoCred, after all the other GestCredito
    		// elements.
    		this.contributoSospesoCred = value;
    	}

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CodGestione" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Imponibile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="Contributo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="ContributoSospesoENPDEP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "codGestione", "imponibile", "contributo", "contributoSospesoENPDEP" })
    public static class ENPDEP {

    	// Field access means JAXB binds these fields directly and never calls the setters, so code
    	// placed in a setter does not run while unmarshalling. This element is the only one marked
    	// required, and its field comes first in propOrder, so it is written first.
    	@XmlElement(name = "CodGestione", required = true)
    	protected String codGestione;
    	// The three amount fields are optional and stay null when the element is missing. They are
    	// held as strings, so any number format is left to the caller.
    	@XmlElement(name = "Imponibile")
    	protected String imponibile;
    	// Contributo sits between Imponibile and ContributoSospesoENPDEP in propOrder, and the
    	// elements are written in that order.
    	@XmlElement(name = "Contributo")
    	protected String contributo;
    	// The position of this field in propOrder sets where the element goes in the output. Renaming
    	// the field without updating propOrder breaks the JAXB binding.
    	@XmlElement(name = "ContributoSospesoENPDEP")
    	protected String contributoSospesoENPDEP;

    	/**
    	 * Gets the value of the codGestione property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getCodGestione() {
    		// Returns null only if CodGestione was missing from the input or was never set.
    		return codGestione;
    	}

    	/**
    	 * Sets the value of the codGestione property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setCodGestione(String value) {
    		// A null value here drops CodGestione from the ENPDEP element. The required flag on
    		// the field does not stop that unless schema validation is switched on for the
    		// marshaller.
    		this.codGestione = value;
    	}

    	/**
    	 * Gets the value of the imponibile property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getImponibile() {
    		return imponibile;
    	}

    	/**
    	 * Sets the value of the imponibile property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setImponibile(String value) {
    		// The value is stored as given. An empty string writes an empty Imponibile element
    		// rather than omitting it.
    		this.imponibile = value;
    	}

    	/**
    	 * Gets the value of the contributo property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributo() {
    		return contributo;
    	}

    	/**
    	 * Sets the value of the contributo property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributo(String value) {
    		// Setting null omits Contributo. No check ties it to Imponibile.
    		this.contributo = value;
    	}

    	/**
    	 * Gets the value of the contributoSospesoENPDEP property.
    	 * 
    	 * @return possible object is {@link String }
    	 * 
    	 */
    	public String getContributoSospesoENPDEP() {
    		return contributoSospesoENPDEP;
    	}

    	/**
    	 * Sets the value of the contributoSospesoENPDEP property.
    	 * 
    	 * @param value allowed object is {@link String }
    	 * 
    	 */
    	public void setContributoSospesoENPDEP(String value) {
    		// The value is written as ContributoSospesoENPDEP, the last child of ENPDEP.
    		this.contributoSospesoENPDEP = value;
    	}

    }

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ENAM {
    }

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class GestPensionistica {

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class AltraIndennita {
        }

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class IndennitaVolo {
        }

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Maggiorazione {
        }

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RecuperoSgravi {
        }

    }

}
