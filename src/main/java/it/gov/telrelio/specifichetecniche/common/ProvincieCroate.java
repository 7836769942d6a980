/*
 * Binds XML type ProvincieCroate to constants FU, PL and ZA; fromValue matches names exactly and
 * throws on unknown text.
 */
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieCroate")
@XmlEnum
public enum ProvincieCroate {

	FU, PL, ZA;

	public String value() {
		return name();
	}

	public static ProvincieCroate fromValue(String v) {
		return valueOf(v);
	}

}
