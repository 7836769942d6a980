/*
 * A single-constant enum; value() and fromValue() use the constant name, so only the text SI
 * converts.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Art73Type")
@XmlEnum
public enum Art73Type {

	SI;

	public final String value() {
		return name();
	}

	public static Art73Type fromValue(String v) {
		return valueOf(v);
	}

}
