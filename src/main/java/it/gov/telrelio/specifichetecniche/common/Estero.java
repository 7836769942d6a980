/*
 * Binds the XML type Estero, whose only value is EE; fromValue throws on any other text.
 */
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Estero")
@XmlEnum
public enum Estero {

	EE;

	public String value() {
		return name();
	}

	public static Estero fromValue(String v) {
		return valueOf(v);
	}

}
