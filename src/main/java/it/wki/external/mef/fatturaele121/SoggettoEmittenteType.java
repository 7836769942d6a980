package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento SoggettoEmittente. Indica se la fattura è stata
 * emessa da un soggetto terzo (CC = Cessionario / committente, TZ = Terzo).
 * 
 */
@XmlType(name = "SoggettoEmittenteType")
@XmlEnum
public enum SoggettoEmittenteType {

	/**
	 * Cessionario / committente
	 * 
	 */
	CC,

	/**
	 * Terzo
	 * 
	 */
	TZ;

	public final String value() {
		return name();
	}

	/**
	 * Only "CC" or "TZ" parse, exactly as written. Other text throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public static SoggettoEmittenteType fromValue(String v) {
		return valueOf(v);
	}

}
