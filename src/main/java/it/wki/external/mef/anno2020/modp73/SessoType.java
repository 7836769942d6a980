/*
 * Binds the two-value Sesso_Type, whose XML values are exactly the constant names.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Sesso_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common")
@XmlEnum
public enum SessoType {

	M, F;

	public final String value() {
		return name();
	}

	/**
	 * Relies on valueOf, so any other string throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static SessoType fromValue(String v) {
		return valueOf(v);
	}

}
