package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFamigliaIndicatoriAnomalia complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFamigliaIndicatoriAnomalia", propOrder = { "codice", "descrizioneFamiglia", "controllo", "messaggio",
		"parametriMessaggio" })
public class TFamigliaIndicatoriAnomalia {

	// codice is the only required element of this type; the four that follow may be absent and
	// then stay null.
	@XmlElement(required = true)
	protected TCodFamigliaIndicatoriAnomalia codice;
	protected String descrizioneFamiglia;
	protected String controllo;
	protected String messaggio;
	// The list has no setter; callers fill it through getParametriMessaggio, which creates it on
	// first access.
	protected List<String> parametriMessaggio;

	/**
	 * Gets the value of the codice property.
	 * 
	 * @return possible object is {@link TCodFamigliaIndicatoriAnomalia }
	 * 
	 */
	public TCodFamigliaIndicatoriAnomalia getCodice() {
		return codice;
	}

	/**
	 * Sets the value of the codice property.
	 * 
	 * @param value
	 *            allowed object is {@link TCodFamigliaIndicatoriAnomalia }
	 * 
	 */
	public void setCodice(TCodFamigliaIndicatoriAnomalia value) {
		this.codice = value;
	}

	/**
	 * Gets the value of the descrizioneFamiglia property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizioneFamiglia() {
		return descrizioneFamiglia;
	}

	/**
	 * Sets the value of the descrizioneFamiglia property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrizioneFamiglia(String value) {
		this.descrizioneFamiglia = value;
	}

	/**
	 * Gets the value of the controllo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getControllo() {
		return controllo;
	}

	/**
	 * Sets the value of the controllo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setControllo(String value) {
		this.controllo = value;
	}

	/**
	 * Gets the value of the messaggio property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessaggio() {
		return messaggio;
	}

	/**
	 * Sets the value of the messaggio property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessaggio(String value) {
		this.messaggio = value;
	}

	/**
	 * Gets the value of the parametriMessaggio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the parametriMessaggio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getParametriMessaggio().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String
	 * }
	 * 
	 * 
	 */
	public List<String> getParametriMessaggio() {
		// This lazy creation means the getter never returns null, but calling it on an object read
		// from XML with no elements still allocates an empty list, which marshals as no elements.
		if (parametriMessaggio == null) {
			parametriMessaggio = new ArrayList<String>();
		}
		return this.parametriMessaggio;
	}

}
