/*
 * Maps the FormatoTrasmissione XML text to a Java constant and back, for JAXB through
 * @XmlEnumValue and for code through value() and fromValue().
 */
package it.wki.external.mef.corrispettivi70;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento FormatoTrasmissioneType.
 *
 */
@XmlType(name = "FormatoTrasmissioneType", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0")
@XmlEnum
public enum FormatoTrasmissioneType {

	@XmlEnumValue("COR10")
	COR_10("COR10"),
	;

	private final String value;

	FormatoTrasmissioneType(String v) {
		value = v;
	}

	public final String value() {
		return value;
	}

	public static FormatoTrasmissioneType fromValue(String v) {
		for (FormatoTrasmissioneType c : FormatoTrasmissioneType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Any unmatched text, null included, ends here; the exception message is the rejected
		// input.
		throw new IllegalArgumentException(v);
	}

}
