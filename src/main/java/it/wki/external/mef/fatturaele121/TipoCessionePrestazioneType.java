package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento Tipo Cessione / Prestazione
 * 
 */
@XmlType(name = "TipoCessionePrestazioneType")
@XmlEnum
public enum TipoCessionePrestazioneType {

	/**
	 * Sconto
	 * 
	 */
	SC,

	/**
	 * Premio (abbuoni, arrotondamenti, premi, penali, contributi a fondo
	 * perduto)
	 * 
	 */
	PR,

	/**
	 * Abbuono
	 * 
	 */
	AB,

	/**
	 * Spesa accessoria
	 * 
	 */
	AC;

	public final String value() {
		return name();
	}

	/**
	 * Only SC, PR, AB and AC parse, exactly as written. Other text throws
	 * IllegalArgumentException.
	 */
	public static TipoCessionePrestazioneType fromValue(String v) {
		return valueOf(v);
	}

}
