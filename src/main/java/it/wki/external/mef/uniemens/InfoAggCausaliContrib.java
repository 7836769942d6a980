package it.wki.external.mef.uniemens;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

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
 *         &lt;element name="CodiceCausale" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IdentMotivoUtilizzoCausale" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AnnoMeseRif" type="{http://www.w3.org/2001/XMLSchema}gYearMonth"/>
 *         &lt;element name="ImportoAnnoMeseRif" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codiceCausale", "identMotivoUtilizzoCausale", "annoMeseRif", "importoAnnoMeseRif" })
@XmlRootElement(name = "InfoAggCausaliContrib")
public class InfoAggCausaliContrib {

	// All four elements are required. Unmarshalling by itself does not reject a document where one
	// is missing; the field simply stays null.
	@XmlElement(name = "CodiceCausale", required = true)
	protected String codiceCausale;
	// The field is a list even though the schema shows a single element. The list is created
	// lazily by its getter, so it is null until that getter is first called.
	@XmlElement(name = "IdentMotivoUtilizzoCausale", required = true)
	protected List<String> identMotivoUtilizzoCausale;
	// Adapter10 turns the text into the calendar and back. The schema type is gYearMonth, so only
	// the year and month parts are meant to be filled.
	@XmlElement(name = "AnnoMeseRif", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter10.class)
	@XmlSchemaType(name = "gYearMonth")
	protected XMLGregorianCalendar annoMeseRif;
	@XmlElement(name = "ImportoAnnoMeseRif", required = true)
	protected String importoAnnoMeseRif;

	/**
	 * Gets the value of the codiceCausale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceCausale() {
		return codiceCausale;
	}

	/**
	 * Sets the value of the codiceCausale property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceCausale(String value) {
		this.codiceCausale = value;
	}

	/**
	 * Gets the value of the identMotivoUtilizzoCausale property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
	 * identMotivoUtilizzoCausale property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIdentMotivoUtilizzoCausale().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getIdentMotivoUtilizzoCausale() {
		// The list is created here so the caller never gets null and can add to it straight away.
		// There is no setter, and changes made to the returned list go straight into this object.
		if (identMotivoUtilizzoCausale == null) {
			identMotivoUtilizzoCausale = new ArrayList<>();
		}
		return this.identMotivoUtilizzoCausale;
	}

	/**
	 * Gets the value of the annoMeseRif property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getAnnoMeseRif() {
		return annoMeseRif;
	}

	/**
	 * Sets the value of the annoMeseRif property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setAnnoMeseRif(XMLGregorianCalendar value) {
		this.annoMeseRif = value;
	}

	/**
	 * Gets the value of the importoAnnoMeseRif property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoAnnoMeseRif() {
		return importoAnnoMeseRif;
	}

	/**
	 * Sets the value of the importoAnnoMeseRif property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoAnnoMeseRif(String value) {
		this.importoAnnoMeseRif = value;
	}

}
