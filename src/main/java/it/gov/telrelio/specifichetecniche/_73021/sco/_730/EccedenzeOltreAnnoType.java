package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Eccedenze_Oltre_Anno_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Eccedenze_Oltre_Anno_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Anno" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_anno_Type" minOccurs="0"/>
 *         &lt;element name="Irpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="SostitutivaQuadroRT" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSecca" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CodiceRegione" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}codiceRegNc_Type" minOccurs="0"/>
 *         &lt;element name="AddRegionaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CodiceCatastaleComune" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}comuneCatastaleN_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="ImpostaSostitutiva" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Oltre_Anno_Type", propOrder = { "anno", "irpef",
		"sostitutivaQuadroRT", "cedolareSecca", "codiceRegione",
		"addRegionaleIrpef", "codiceCatastaleComune", "addComunaleIrpef",
		"impostaSostitutiva" })
public class EccedenzeOltreAnnoType {

	// Every element is optional, and every value, amounts included, is held as a String. Nothing
	// here parses or checks them. The text is written exactly as set and must already match its
	// schema type. Anno uses a type from the sco namespace, while all the others come from the
	// base namespace.
	@XmlElement(name = "Anno")
	protected String anno;
	// The amount stays text. This class does no arithmetic or rounding, so code that adds these
	// amounts must parse them first.
	@XmlElement(name = "Irpef")
	protected String irpef;
	@XmlElement(name = "SostitutivaQuadroRT")
	protected String sostitutivaQuadroRT;
	@XmlElement(name = "CedolareSecca")
	protected String cedolareSecca;
	// The region code comes before the regional amount, and the catastale code comes before the
	// comunale amount, as fixed by propOrder. Reordering the list changes the output order and
	// breaks the schema sequence.
	@XmlElement(name = "CodiceRegione")
	protected String codiceRegione;
	@XmlElement(name = "AddRegionaleIrpef")
	protected String addRegionaleIrpef;
	@XmlElement(name = "CodiceCatastaleComune")
	protected String codiceCatastaleComune;
	@XmlElement(name = "AddComunaleIrpef")
	protected String addComunaleIrpef;
	@XmlElement(name = "ImpostaSostitutiva")
	protected String impostaSostitutiva;

	/**
	 * Gets the value of the anno property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnno() {
		// Returns null when Anno was absent or never set.
		return anno;
	}

	/**
	 * Sets the value of the anno property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAnno(String value) {
		// There is no format check. An invalid year is caught only by validation.
		this.anno = value;
	}

	/**
	 * Gets the value of the irpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIrpef() {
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
		// Stores the text unchanged. An empty string is written as an empty element, not omitted.
		this.irpef = value;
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
	 * Gets the value of the impostaSostitutiva property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImpostaSostitutiva() {
		return impostaSostitutiva;
	}

	/**
	 * Sets the value of the impostaSostitutiva property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImpostaSostitutiva(String value) {
		this.impostaSostitutiva = value;
	}

}
