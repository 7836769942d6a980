package it.zallavo.talvalix.isa.beans.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for quadroProspettoEconomicoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="quadroProspettoEconomicoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sezione" type="{}sezioneProspettoEconomicoType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="isPresente" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPresenteElaborazione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="prefissoTelematico" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProspettoEconomicoType", propOrder = { "sezione" })
public class QuadroProspettoEconomicoType {

	// sezione is the only child element; the remaining fields map to attributes. The schema
	// expects at least one sezione.
	@XmlElement(required = true)
	protected List<SezioneProspettoEconomicoType> sezione;
	// The schema type is unsignedByte, which allows 0 to 255. The field is a nullable Integer and
	// its range is not checked, so null means the attribute is absent.
	@XmlAttribute(name = "tipoReddito")
	protected Integer tipoReddito;
	@XmlAttribute(name = "isPresente")
	protected String isPresente;
	@XmlAttribute(name = "isPresenteElaborazione")
	protected String isPresenteElaborazione;
	// prefissoTelematico is the only required attribute of this type. Like the others, it is not
	// enforced unless schema validation is enabled.
	@XmlAttribute(name = "prefissoTelematico", required = true)
	protected String prefissoTelematico;

	/**
	 * Gets the value of the sezione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the sezione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSezione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SezioneProspettoEconomicoType }
	 * 
	 * 
	 */
	public List<SezioneProspettoEconomicoType> getSezione() {
		// The list is created lazily, so it is never null for callers. Items added to it are
		// marshalled in list order.
		if (sezione == null) {
			sezione = new ArrayList<SezioneProspettoEconomicoType>();
		}
		return this.sezione;
	}

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setTipoReddito(Integer value) {
		this.tipoReddito = value;
	}

	/**
	 * Gets the value of the isPresente property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPresente() {
		return isPresente;
	}

	/**
	 * Sets the value of the isPresente property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIsPresente(String value) {
		this.isPresente = value;
	}

	/**
	 * Gets the value of the isPresenteElaborazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPresenteElaborazione() {
		return isPresenteElaborazione;
	}

	/**
	 * Sets the value of the isPresenteElaborazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIsPresenteElaborazione(String value) {
		this.isPresenteElaborazione = value;
	}

	/**
	 * Gets the value of the prefissoTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrefissoTelematico() {
		return prefissoTelematico;
	}

	/**
	 * Sets the value of the prefissoTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPrefissoTelematico(String value) {
		this.prefissoTelematico = value;
	}

}
