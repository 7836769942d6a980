/*
 * The constant names double as the XML text, so value() and fromValue() convert by name; any
 * string other than LS or LN makes valueOf throw IllegalArgumentException.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento StatoLiquidazione
 * 
 */
@XmlType(name = "StatoLiquidazioneType")
@XmlEnum
public enum StatoLiquidazioneType {

	/**
	 * In liquidazione
	 * 
	 */
	LS,

	/**
	 * Non in liquidazione
	 * 
	 */
	LN;

	public final String value() {
		return name();
	}

	public static StatoLiquidazioneType fromValue(String v) {
		return valueOf(v);
	}

}
