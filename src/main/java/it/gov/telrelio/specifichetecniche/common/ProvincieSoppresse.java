/*
 * Binds XML type ProvincieSoppresse to constants FO and PS, converting by exact name; other text
 * makes fromValue throw.
 */
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieSoppresse")
@XmlEnum
public enum ProvincieSoppresse {

	FO, PS;

	public String value() {
		return name();
	}

	public static ProvincieSoppresse fromValue(String v) {
		return valueOf(v);
	}

}
