package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dichiarazione_Con_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_Con_Type", propOrder = { "frontespizio", "datiContabili", "fuoriAssistenzaQuadri",
	    "scelte"
})
public class DichiarazioneConType {

	// required = true only marks the element as mandatory in the schema that is generated; the
	// setter still accepts null, and JAXB's default marshalling does not reject a null value.
	@XmlElement(name = "Frontespizio", required = true)
	protected FrontespizioConType frontespizio;
	// DatiContabili is mandatory in the same way as Frontespizio, so a complete declaration needs
	// both set.
	@XmlElement(name = "DatiContabili", required = true)
	protected DatiContabiliType datiContabili;
	// Here FuoriAssistenzaQuadri sits directly on the declaration; in DichiarazioneDichType it is
	// wrapped inside a FuoriAssistenza element instead.
	@XmlElement(name = "FuoriAssistenzaQuadri")
	protected FuoriAssistenzaType fuoriAssistenzaQuadri;
	@XmlElement(name = "Scelte")
	protected ScelteType scelte;

	/**
	 * Gets the value of the frontespizio property.
	 * 
	 * @return possible object is {@link FrontespizioConType }
	 * 
	 */
	public FrontespizioConType getFrontespizio() {
		return frontespizio;
	}

	/**
	 * Sets the value of the frontespizio property.
	 * 
	 * @param value allowed object is {@link FrontespizioConType }
	 * 
	 */
	public void setFrontespizio(FrontespizioConType value) {
		this.frontespizio = value;
	}

	/**
	 * Gets the value of the datiContabili property.
	 * 
	 * @return possible object is {@link DatiContabiliType }
	 * 
	 */
	public DatiContabiliType getDatiContabili() {
		return datiContabili;
	}

	/**
	 * Sets the value of the datiContabili property.
	 * 
	 * @param value allowed object is {@link DatiContabiliType }
	 * 
	 */
	public void setDatiContabili(DatiContabiliType value) {
		this.datiContabili = value;
	}

	/**
	 * Gets the value of the fuoriAssistenzaQuadri property.
	 * 
	 * @return possible object is {@link FuoriAssistenzaType }
	 * 
	 */
	public FuoriAssistenzaType getFuoriAssistenzaQuadri() {
		return fuoriAssistenzaQuadri;
	}

	/**
	 * Sets the value of the fuoriAssistenzaQuadri property.
	 * 
	 * @param value allowed object is {@link FuoriAssistenzaType }
	 * 
	 */
	public void setFuoriAssistenzaQuadri(FuoriAssistenzaType value) {
		this.fuoriAssistenzaQuadri = value;
	}

	/**
	 * Gets the value of the scelte property.
	 * 
	 * @return possible object is {@link ScelteType }
	 * 
	 */
	public ScelteType getScelte() {
		return scelte;
	}

	/**
	 * Sets the value of the scelte property.
	 * 
	 * @param value allowed object is {@link ScelteType }
	 * 
	 */
	public void setScelte(ScelteType value) {
		this.scelte = value;
	}

}
