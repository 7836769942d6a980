package it.wki.external.mef.fatturapa;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento Ritenuta. Valori di default SI non ritenuta
 * 
 */
@XmlType(name = "RitenutaType")
@XmlEnum
public enum RitenutaType {

	/**
	 * Dovuta la ritenuta
	 * 
	 */
	SI;

	/**
	 * The XML text is the constant name, so this returns "SI"; renaming the constant changes what
	 * is written and read.
	 */
	public final String value() {
		return name();
	}

	/**
	 * The constant name is the XML text, so only "SI" parses. Other text throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public static RitenutaType fromValue(String v) {
		return valueOf(v);
	}

}
