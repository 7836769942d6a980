package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.2 STRING
 * 
 */
@XmlType(name = "EsigibilitaIVAType")
@XmlEnum
public enum EsigibilitaIVAType {

	/**
	 * esigibilitÃ  differita,
	 * 
	 */
	D,

	/**
	 * esigibilitÃ  immediata,
	 * 
	 */
	I,

	/**
	 * scissione dei pagamenti.
	 * 
	 */
	S;

	public final String value() {
		return name();
	}

	public static EsigibilitaIVAType fromValue(String v) {
		return valueOf(v);
	}

}
