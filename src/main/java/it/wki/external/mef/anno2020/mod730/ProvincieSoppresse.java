/*
 * JAXB enum for the ProvincieSoppresse schema type with two constants, each serialized as its own
 * name.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieSoppresse", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieSoppresse {

	FO, PS;

	public final String value() {
		return name();
	}

	/**
	 * Case-sensitive; unknown codes throw.
	 */
	public static ProvincieSoppresse fromValue(String v) {
		return valueOf(v);
	}

}
