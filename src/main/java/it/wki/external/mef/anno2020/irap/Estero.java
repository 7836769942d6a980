/*
 * Binds the Estero XML type to its one constant, EE. value returns the constant's name, and
 * fromValue maps text back through valueOf, which throws for any other text.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Estero", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum Estero {

	EE;

	public final String value() {
		return name();
	}

	public static Estero fromValue(String v) {
		return valueOf(v);
	}

}
