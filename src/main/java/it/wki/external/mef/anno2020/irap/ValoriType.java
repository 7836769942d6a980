/*
 * Maps a group of three optional String values, Avviamento, Marchi and AltreAttivImmateriali,
 * marshalled in that order.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo gruppo valori
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Valori_Type", propOrder = {
    "avviamento",
    "marchi",
    "altreAttivImmateriali"
})
public class ValoriType {

	// Each value is kept as raw text; a null field is left out when marshalling and an absent
	// element unmarshals to null.
	@XmlElement(name = "Avviamento")
	protected String avviamento;
	@XmlElement(name = "Marchi")
	protected String marchi;
	@XmlElement(name = "AltreAttivImmateriali")
	protected String altreAttivImmateriali;

	public String getAvviamento() {
		return avviamento;
	}

	public void setAvviamento(String avviamento) {
		this.avviamento = avviamento;
	}

	public String getMarchi() {
		return marchi;
	}

	public void setMarchi(String marchi) {
		this.marchi = marchi;
	}

	public String getAltreAttivImmateriali() {
		return altreAttivImmateriali;
	}

	// Any text is accepted as is; no numeric check happens here.
	public void setAltreAttivImmateriali(String altreAttivImmateriali) {
		this.altreAttivImmateriali = altreAttivImmateriali;
	}

}
