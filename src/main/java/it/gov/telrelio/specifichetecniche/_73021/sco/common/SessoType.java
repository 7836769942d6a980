package it.gov.telrelio.specifichetecniche._73021.sco.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Sesso_Type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="Sesso_Type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="M"/>
 *     &lt;enumeration value="F"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Sesso_Type")
@XmlEnum
public enum SessoType {

	/**
	 * The constant names double as the XML values. Renaming a constant changes the accepted and
	 * emitted text.
	 */
	M, F;

	/**
	 * Returns exactly "M" or "F", the XML text, and never null.
	 */
	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for any text other than "M" or "F", including
	 * lowercase, and throws NullPointerException for null.
	 */
	public static SessoType fromValue(String v) {
		// Input is not trimmed, so " M" fails as well.
		return valueOf(v);
	}

}
