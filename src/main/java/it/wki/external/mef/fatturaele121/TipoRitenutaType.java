package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.5 STRING
 * 
 */
@XmlType(name = "TipoRitenutaType")
@XmlEnum
public enum TipoRitenutaType {

	/**
	 * ritenuta persone fisiche,
	 * 
	 */
	RT01,

	/**
	 * ritenuta persone giuridiche,
	 * 
	 */
	RT02,

	/**
	 * contributo INPS,
	 * 
	 */
	RT03,

	/**
	 * contributo ENASARCO,
	 * 
	 */
	RT04,

	/**
	 * contributo ENPAM,
	 * 
	 */
	RT05,

	/**
	 * altro contributo previdenziale.
	 * 
	 */
	RT06;

	public final String value() {
		return name();
	}

	/**
	 * Only RT01 to RT06 parse, exactly as written. Other text throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public static TipoRitenutaType fromValue(String v) {
		return valueOf(v);
	}

}
