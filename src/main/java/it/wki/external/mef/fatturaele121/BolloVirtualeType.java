/*
 * The only accepted text is SI; fromValue relies on valueOf, which throws IllegalArgumentException
 * for any other text and NullPointerException for null.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento BolloVirtuale 
 * 
 */
@XmlType(name = "BolloVirtualeType")
@XmlEnum
public enum BolloVirtualeType {

	/**
	 * Dovuta l’imposta
	 * 
	 */
	SI;

	public final String value() {
		return name();
	}

	public static BolloVirtualeType fromValue(String v) {
		return valueOf(v);
	}

}
