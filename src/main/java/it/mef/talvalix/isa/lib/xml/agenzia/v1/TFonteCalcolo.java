/*
 * Maps the TFonteCalcolo schema values to enum constants whose XML text is the constant name
 * itself.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFonteCalcolo.
 * 
 */
@XmlType(name = "TFonteCalcolo")
@XmlEnum
public enum TFonteCalcolo {

	MODELLO, MACRO, CALCOLO, TRASVERSALE, CALCOLO_PARTE_GENERALE_STIMA, CALCOLO_PARTE_GENERALE_MOB, CALCOLO_FASE_CASSA_COMPENTEZA_I;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for unknown or wrongly cased text.
	 */
	public static TFonteCalcolo fromValue(String v) {
		return valueOf(v);
	}

}
