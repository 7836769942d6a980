/*
 * JAXB enum for the ProvincieCroate schema type; the XML text of each constant is its own name.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieCroate", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieCroate {

	FU, PL, ZA;

	public final String value() {
		return name();
	}

	/**
	 * Unknown text throws IllegalArgumentException; null throws NullPointerException.
	 */
	public static ProvincieCroate fromValue(String v) {
		return valueOf(v);
	}

}
