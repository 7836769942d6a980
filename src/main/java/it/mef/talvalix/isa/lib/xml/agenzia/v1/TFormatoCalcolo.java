/*
 * Maps the TFormatoCalcolo schema values to three enum constants, using each constant's name as
 * its XML text.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFormatoCalcolo.
 * 
 */
@XmlType(name = "TFormatoCalcolo")
@XmlEnum
public enum TFormatoCalcolo {

	NUMERICO, ALFANUMERICO, VETTORE;

	public String value() {
		return name();
	}

	/**
	 * Unknown text throws IllegalArgumentException.
	 */
	public static TFormatoCalcolo fromValue(String v) {
		return valueOf(v);
	}

}
