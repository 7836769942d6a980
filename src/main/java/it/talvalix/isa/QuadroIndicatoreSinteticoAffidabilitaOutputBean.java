package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps fields directly to XML, so renaming a field changes the element name unless an annotation
 * fixes it; propOrder must list every mapped field by its Java name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroIndicatoreSinteticoAffidabilitaOutputBean", propOrder = { "isa",
		"sezioneIndicatoriElementariAffidabilita", "sezioneIndicatoriElementariAnomalia", "titoloQuadro" })
public class QuadroIndicatoreSinteticoAffidabilitaOutputBean {

	// Element is written as "ISA" in upper case, while the field and propOrder entry stay "isa";
	// the accessor pair is getISA/setISA.
	@XmlElement(name = "ISA")
	protected IndicatoreAffidabilitaOutputBean isa;
	// Null sections are simply omitted from the marshalled XML rather than written as empty
	// elements.
	protected SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndicatoriElementariAffidabilita;
	protected SezioneIndicatoriElementariAnomaliaOutputBean sezioneIndicatoriElementariAnomalia;
	// Last in propOrder, so the title is written after the sections.
	protected String titoloQuadro;

	/**
	 * Gets the value of the isa property.
	 * 
	 * @return possible object is {@link IndicatoreAffidabilitaOutputBean }
	 */
	public IndicatoreAffidabilitaOutputBean getISA() {
		return isa;
	}

	/**
	 * Sets the value of the isa property.
	 * 
	 * @param value allowed object is {@link IndicatoreAffidabilitaOutputBean }
	 */
	public void setISA(IndicatoreAffidabilitaOutputBean value) {
		this.isa = value;
	}

	/**
	 * Gets the value of the sezioneIndicatoriElementariAffidabilita property.
	 * 
	 * @return possible object is
	 *         {@link SezioneIndicatoriElementariAffidabilitaOutputBean }
	 */
	public SezioneIndicatoriElementariAffidabilitaOutputBean getSezioneIndicatoriElementariAffidabilita() {
		return sezioneIndicatoriElementariAffidabilita;
	}

	/**
	 * Sets the value of the sezioneIndicatoriElementariAffidabilita property.
	 * 
	 * @param value allowed object is
	 *              {@link SezioneIndicatoriElementariAffidabilitaOutputBean }
	 */
	public void setSezioneIndicatoriElementariAffidabilita(
			SezioneIndicatoriElementariAffidabilitaOutputBean value) {
		this.sezioneIndicatoriElementariAffidabilita = value;
	}

	/**
	 * Gets the value of the sezioneIndicatoriElementariAnomalia property.
	 * 
	 * @return possible object is
	 *         {@link SezioneIndicatoriElementariAnomaliaOutputBean }
	 */
	public SezioneIndicatoriElementariAnomaliaOutputBean getSezioneIndicatoriElementariAnomalia() {
		return sezioneIndicatoriElementariAnomalia;
	}

	/**
	 * Sets the value of the sezioneIndicatoriElementariAnomalia property.
	 * 
	 * @param value allowed object is
	 *              {@link SezioneIndicatoriElementariAnomaliaOutputBean }
	 */
	public void setSezioneIndicatoriElementariAnomalia(SezioneIndicatoriElementariAnomaliaOutputBean value) {
		this.sezioneIndicatoriElementariAnomalia = value;
	}

	/**
	 * Gets the value of the titoloQuadro property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTitoloQuadro() {
		return titoloQuadro;
	}

	/**
	 * Sets the value of the titoloQuadro property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTitoloQuadro(String value) {
		this.titoloQuadro = value;
	}

}
