/*
 * Represents the complete IRAP return as a document. It inherits the identificativo attribute from
 * DocumentoType and adds a Frontespizio section followed by the accounting data.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_IRAP_Type", propOrder = { "frontespizio",
		"datiContabili" })
public class DichiarazioneIRAPType extends DocumentoType {

	// Frontespizio is declared required while DatiContabili is optional, so a return may omit the
	// accounting data, and the setters check neither constraint.
	@XmlElement(name = "Frontespizio", required = true)
	protected FrontespizioIRAPType frontespizio;
	@XmlElement(name = "DatiContabili")
	protected DatiContabiliIRAPType datiContabili;

	public FrontespizioIRAPType getFrontespizio() {
		return frontespizio;
	}

	public void setFrontespizio(FrontespizioIRAPType value) {
		this.frontespizio = value;
	}

	public DatiContabiliIRAPType getDatiContabili() {
		return datiContabili;
	}

	public void setDatiContabili(DatiContabiliIRAPType value) {
		this.datiContabili = value;
	}

}
