/*
 * Holds the deduction amounts for the IK form as a JAXB-bound type. Its three values are kept as
 * text and written in the fixed order TotaleDeduzioni, SpeseApprendistiDisabili,
 * ContrattiFormazione. XmlSeeAlso registers the three IK subclasses, so a context built from this
 * class can read and write them through xsi:type.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the accessors below serve
 * callers only and are not used during binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_IK_Type", propOrder = { "totaleDeduzioni",
		"speseApprendistiDisabili", "contrattiFormazione" })
@XmlSeeAlso({ DeduzioniIstituzIKType.class, DeduzioniCommercIKType.class,
		DeduzioniAgricoliIKType.class })
public class DeduzioniIKType {

	@XmlElement(name = "TotaleDeduzioni")
	protected String totaleDeduzioni;
	@XmlElement(name = "SpeseApprendistiDisabili")
	protected String speseApprendistiDisabili;
	@XmlElement(name = "ContrattiFormazione")
	protected String contrattiFormazione;

	public String getTotaleDeduzioni() {
		return totaleDeduzioni;
	}

	public void setTotaleDeduzioni(String value) {
		this.totaleDeduzioni = value;
	}

	public String getSpeseApprendistiDisabili() {
		return speseApprendistiDisabili;
	}

	public void setSpeseApprendistiDisabili(String value) {
		this.speseApprendistiDisabili = value;
	}

	public String getContrattiFormazione() {
		return contrattiFormazione;
	}

	public void setContrattiFormazione(String value) {
		this.contrattiFormazione = value;
	}

}
