/*
 * Maps the TIndicatore schema values to two enum constants whose XML text is the constant name;
 * unknown text makes fromValue throw IllegalArgumentException.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TIndicatore.
 * 
 */
@XmlType(name = "TIndicatore")
@XmlEnum
public enum TIndicatore {

	ANOMALIA, AFFIDABILITA;

	public String value() {
		return name();
	}

	public static TIndicatore fromValue(String v) {
		return valueOf(v);
	}

}
