package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SoggettoFiscale and DatiAnagrafici are required. Residence and Firma are optional in the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rappresentante_Type", propOrder = { "soggettoFiscale", "datiAnagrafici", "residenzaAnagrafica",
		"firma" })
public class RappresentanteType {

	// Required, but this is not checked here, so a null value produces a schema-invalid document.
	@XmlElement(name = "SoggettoFiscale", required = true)
	protected SoggettoFiscale730Type soggettoFiscale;
	@XmlElement(name = "DatiAnagrafici", required = true)
	protected DatiAnagraficiType datiAnagrafici;
	@XmlElement(name = "ResidenzaAnagrafica")
	protected ResidenzaRappresentanteType residenzaAnagrafica;
	// The primitive byte cannot be null, so Firma is always marshalled, with 0 when never set,
	// even though the element is optional.
	@XmlElement(name = "Firma")
	protected byte firma;

	/**
	 * Gets the value of the soggettoFiscale property.
	 * 
	 * @return possible object is {@link SoggettoFiscale730Type }
	 * 
	 */
	public SoggettoFiscale730Type getSoggettoFiscale() {
		return soggettoFiscale;
	}

	/**
	 * Sets the value of the soggettoFiscale property.
	 * 
	 * @param value allowed object is {@link SoggettoFiscale730Type }
	 * 
	 */
	public void setSoggettoFiscale(SoggettoFiscale730Type value) {

		this.soggettoFiscale = value;

	}

	/**
	 * Gets the value of the datiAnagrafici property.
	 * 
	 * @return possible object is {@link DatiAnagraficiType }
	 * 
	 */
	public DatiAnagraficiType getDatiAnagrafici() {
		return datiAnagrafici;
	}

	/**
	 * Sets the value of the datiAnagrafici property.
	 * 
	 * @param value allowed object is {@link DatiAnagraficiType }
	 * 
	 */
	public void setDatiAnagrafici(DatiAnagraficiType value) {

		this.datiAnagrafici = value;

	}

	/**
	 * Gets the value of the residenzaAnagrafica property.
	 * 
	 * @return possible object is {@link ResidenzaRappresentanteType }
	 * 
	 */
	public ResidenzaRappresentanteType getResidenzaAnagrafica() {
		return residenzaAnagrafica;
	}

	/**
	 * Sets the value of the residenzaAnagrafica property.
	 * 
	 * @param value allowed object is {@link ResidenzaRappresentanteType }
	 * 
	 */
	public void setResidenzaAnagrafica(ResidenzaRappresentanteType value) {

		this.residenzaAnagrafica = value;

	}

	/**
	 * Gets the value of the firma property.
	 * 
	 */
	public byte getFirma() {
		return firma;
	}

	/**
	 * Sets the value of the firma property.
	 * 
	 */
	public void setFirma(byte value) {

		this.firma = value;

	}

}
