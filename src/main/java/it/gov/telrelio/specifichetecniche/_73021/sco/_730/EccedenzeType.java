package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Eccedenze_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Eccedenze_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Irpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="IrpefCompF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="SostitutivaQuadroRT" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="SostitutivaQuadroRTcompF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSecca" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSeccaCompF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CodiceRegione" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}codiceRegNc_Type" minOccurs="0"/>
 *         &lt;element name="AddRegionaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="AddRegionaleIrpefCompF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CodiceCatastaleComune" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}comuneCatastaleN_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleIrpefF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="PremioRisultato" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="PremioRisultatoCompF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Type", propOrder = { "irpef", "irpefCompF24",
		"sostitutivaQuadroRT", "sostitutivaQuadroRTcompF24", "cedolareSecca",
		"cedolareSeccaCompF24", "codiceRegione", "addRegionaleIrpef",
		"addRegionaleIrpefCompF24", "codiceCatastaleComune",
		"addComunaleIrpef", "addComunaleIrpefF24", "premioRisultato",
		"premioRisultatoCompF24" })
public class EccedenzeType {

	// All fourteen elements are optional, and every value is a String written exactly as set. Null
	// omits an element. The output order comes from propOrder, not from the order of the fields.
	@XmlElement(name = "Irpef")
	protected String irpef;
	// Each amount is followed by its F24 companion. They are independent strings, and setting one
	// never updates the other.
	@XmlElement(name = "IrpefCompF24")
	protected String irpefCompF24;
	@XmlElement(name = "SostitutivaQuadroRT")
	protected String sostitutivaQuadroRT;
	// The element name uses a lowercase "comp". XML names are case sensitive, so the annotation
	// must keep this exact spelling to match the schema.
	@XmlElement(name = "SostitutivaQuadroRTcompF24")
	protected String sostitutivaQuadroRTcompF24;
	@XmlElement(name = "CedolareSecca")
	protected String cedolareSecca;
	@XmlElement(name = "CedolareSeccaCompF24")
	protected String cedolareSeccaCompF24;
	// The region code is held as text, like the amounts. Nothing here checks it against any list.
	@XmlElement(name = "CodiceRegione")
	protected String codiceRegione;
	@XmlElement(name = "AddRegionaleIrpef")
	protected String addRegionaleIrpef;
	@XmlElement(name = "AddRegionaleIrpefCompF24")
	protected String addRegionaleIrpefCompF24;
	// The catastale code is kept as a String with no check. It comes before the comunale amounts
	// in the sequence.
	@XmlElement(name = "CodiceCatastaleComune")
	protected String codiceCatastaleComune;
	@XmlElement(name = "AddComunaleIrpef")
	protected String addComunaleIrpef;
	// This element is named AddComunaleIrpefF24, without "Comp". The annotation must keep the
	// schema's spelling, or input elements will not bind and will be skipped.
	@XmlElement(name = "AddComunaleIrpefF24")
	protected String addComunaleIrpefF24;
	// The premio amounts are the last two elements of the sequence.
	@XmlElement(name = "PremioRisultato")
	protected String premioRisultato;
	@XmlElement(name = "PremioRisultatoCompF24")
	protected String premioRisultatoCompF24;

	/**
	 * Gets the value of the irpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIrpef() {
		// Returns null when Irpef was absent or never set.
		return irpef;
	}

	/**
	 * Sets the value of the irpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIrpef(String value) {
		// Stores the text unchanged. It does not touch irpefCompF24.
		this.irpef = value;
	}

	/**
	 * Gets the value of the irpefCompF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIrpefCompF24() {
		return irpefCompF24;
	}

	/**
	 * Sets the value of the irpefCompF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIrpefCompF24(String value) {
		// Stores only the F24 companion. The matching Irpef value is left as it was.
		this.irpefCompF24 = value;
	}

	/**
	 * Gets the value of the sostitutivaQuadroRT property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSostitutivaQuadroRT() {
		return sostitutivaQuadroRT;
	}

	/**
	 * Sets the value of the sostitutivaQuadroRT property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSostitutivaQuadroRT(String value) {
		this.sostitutivaQuadroRT = value;
	}

	/**
	 * Gets the value of the sostitutivaQuadroRTcompF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSostitutivaQuadroRTcompF24() {
		return sostitutivaQuadroRTcompF24;
	}

	/**
	 * Sets the value of the sostitutivaQuadroRTcompF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSostitutivaQuadroRTcompF24(String value) {
		this.sostitutivaQuadroRTcompF24 = value;
	}

	/**
	 * Gets the value of the cedolareSecca property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCedolareSecca() {
		return cedolareSecca;
	}

	/**
	 * Sets the value of the cedolareSecca property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCedolareSecca(String value) {
		this.cedolareSecca = value;
	}

	/**
	 * Gets the value of the cedolareSeccaCompF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCedolareSeccaCompF24() {
		return cedolareSeccaCompF24;
	}

	/**
	 * Sets the value of the cedolareSeccaCompF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCedolareSeccaCompF24(String value) {
		this.cedolareSeccaCompF24 = value;
	}

	/**
	 * Gets the value of the codiceRegione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceRegione() {
		return codiceRegione;
	}

	/**
	 * Sets the value of the codiceRegione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceRegione(String value) {
		this.codiceRegione = value;
	}

	/**
	 * Gets the value of the addRegionaleIrpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddRegionaleIrpef() {
		return addRegionaleIrpef;
	}

	/**
	 * Sets the value of the addRegionaleIrpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddRegionaleIrpef(String value) {
		this.addRegionaleIrpef = value;
	}

	/**
	 * Gets the value of the addRegionaleIrpefCompF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddRegionaleIrpefCompF24() {
		return addRegionaleIrpefCompF24;
	}

	/**
	 * Sets the value of the addRegionaleIrpefCompF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddRegionaleIrpefCompF24(String value) {
		this.addRegionaleIrpefCompF24 = value;
	}

	/**
	 * Gets the value of the codiceCatastaleComune property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceCatastaleComune() {
		return codiceCatastaleComune;
	}

	/**
	 * Sets the value of the codiceCatastaleComune property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceCatastaleComune(String value) {
		this.codiceCatastaleComune = value;
	}

	/**
	 * Gets the value of the addComunaleIrpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddComunaleIrpef() {
		return addComunaleIrpef;
	}

	/**
	 * Sets the value of the addComunaleIrpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddComunaleIrpef(String value) {
		this.addComunaleIrpef = value;
	}

	/**
	 * Gets the value of the addComunaleIrpefF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddComunaleIrpefF24() {
		return addComunaleIrpefF24;
	}

	/**
	 * Sets the value of the addComunaleIrpefF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddComunaleIrpefF24(String value) {
		// Setter names follow the field, so this one also lacks "Comp".
		this.addComunaleIrpefF24 = value;
	}

	/**
	 * Gets the value of the premioRisultato property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPremioRisultato() {
		return premioRisultato;
	}

	/**
	 * Sets the value of the premioRisultato property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPremioRisultato(String value) {
		this.premioRisultato = value;
	}

	/**
	 * Gets the value of the premioRisultatoCompF24 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPremioRisultatoCompF24() {
		return premioRisultatoCompF24;
	}

	/**
	 * Sets the value of the premioRisultatoCompF24 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPremioRisultatoCompF24(String value) {
		this.premioRisultatoCompF24 = value;
	}

}
