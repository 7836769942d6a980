package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dichiarazione_Dich_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_Dich_Type", propOrder = { "frontespizio", "datiContabili", "fuoriAssistenza", "scelte"
})
public class DichiarazioneDichType {

	// The front page uses the nested Frontespizio subclass, which adds nothing to
	// FrontespizioDichType but binds to the anonymous schema type.
	@XmlElement(name = "Frontespizio", required = true)
	protected DichiarazioneDichType.Frontespizio frontespizio;
	@XmlElement(name = "DatiContabili", required = true)
	protected DatiContabiliType datiContabili;
	// This optional wrapper groups FuoriAssistenzaQuadri with the two anomaly flags, so it may be
	// null.
	@XmlElement(name = "FuoriAssistenza")
	protected DichiarazioneDichType.FuoriAssistenza fuoriAssistenza;
	@XmlElement(name = "Scelte")
	protected ScelteType scelte;

	/**
	 * Gets the value of the frontespizio property.
	 * 
	 * @return possible object is {@link DichiarazioneDichType.Frontespizio }
	 * 
	 */
	public DichiarazioneDichType.Frontespizio getFrontespizio() {
		// May be null if the element was missing, even though the schema marks it as required.
		return frontespizio;
	}

	/**
	 * Sets the value of the frontespizio property.
	 * 
	 * @param value allowed object is {@link DichiarazioneDichType.Frontespizio }
	 * 
	 */
	public void setFrontespizio(DichiarazioneDichType.Frontespizio value) {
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
	 * Gets the value of the fuoriAssistenza property.
	 * 
	 * @return possible object is {@link DichiarazioneDichType.FuoriAssistenza }
	 * 
	 */
	public DichiarazioneDichType.FuoriAssistenza getFuoriAssistenza() {
		return fuoriAssistenza;
	}

	/**
	 * Sets the value of the fuoriAssistenza property.
	 * 
	 * @param value allowed object is {@link DichiarazioneDichType.FuoriAssistenza }
	 * 
	 */
	public void setFuoriAssistenza(DichiarazioneDichType.FuoriAssistenza value) {
		this.fuoriAssistenza = value;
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

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Frontespizio
		    extends FrontespizioDichType {

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "fuoriAssistenzaQuadri", "anomaliaDatiSostituto", "anomaliaDatiRappresentante" })
	public static class FuoriAssistenza {

		// All three children are optional, and each is written only when it is non-null.
		@XmlElement(name = "FuoriAssistenzaQuadri")
		protected FuoriAssistenzaType fuoriAssistenzaQuadri;
		// The anomaly flags are nullable Bytes, so an absent element is null and not zero.
		@XmlElement(name = "AnomaliaDatiSostituto")
		protected Byte anomaliaDatiSostituto;
		@XmlElement(name = "AnomaliaDatiRappresentante")
		protected Byte anomaliaDatiRappresentante;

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
		 * Gets the value of the anomaliaDatiSostituto property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getAnomaliaDatiSostituto() {
			return anomaliaDatiSostituto;
		}

		/**
		 * Sets the value of the anomaliaDatiSostituto property.
		 * 
		 * @param value allowed object is {@link Byte }
		 * 
		 */
		public void setAnomaliaDatiSostituto(Byte value) {
			this.anomaliaDatiSostituto = value;
		}

		/**
		 * Gets the value of the anomaliaDatiRappresentante property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getAnomaliaDatiRappresentante() {
			// Returns null when the element was absent; unboxing it without a check throws a
			// NullPointerException.
			return anomaliaDatiRappresentante;
		}

		/**
		 * Sets the value of the anomaliaDatiRappresentante property.
		 * 
		 * @param value allowed object is {@link Byte }
		 * 
		 */
		public void setAnomaliaDatiRappresentante(Byte value) {
			this.anomaliaDatiRappresentante = value;
		}

	}

}
