/*
 * A two-constant code list whose XML text equals each constant's name; fromValue is
 * case-sensitive, so "su" throws IllegalArgumentException rather than matching SU.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.1 STRING
 * 
 */
@XmlType(name = "SocioUnicoType")
@XmlEnum
public enum SocioUnicoType {

	/**
	 * Socio Unico,
	 * 
	 */
	SU,

	/**
	 * PiÃ¹ soci
	 * 
	 */
	SM;

	public final String value() {
		return name();
	}

	public static SocioUnicoType fromValue(String v) {
		return valueOf(v);
	}

}
