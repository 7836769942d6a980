package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for posizioneType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="posizioneType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="altoSx"/>
 *     &lt;enumeration value="alto"/>
 *     &lt;enumeration value="altoDx"/>
 *     &lt;enumeration value="sx"/>
 *     &lt;enumeration value="centro"/>
 *     &lt;enumeration value="dx"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "posizioneType")
@XmlEnum
public enum PosizioneType {

	/**
	 * Each constant maps to its schema literal, which differs from the constant name, for example
	 * ALTO_SX is written as "altoSx"; name() will not give the XML form.
	 */
	@XmlEnumValue("altoSx")
	ALTO_SX("altoSx"), @XmlEnumValue("alto")
	ALTO("alto"), @XmlEnumValue("altoDx")
	ALTO_DX("altoDx"), @XmlEnumValue("sx")
	SX("sx"), @XmlEnumValue("centro")
	CENTRO("centro"), @XmlEnumValue("dx")
	DX("dx");
	private final String value;

	PosizioneType(String v) {
		value = v;
	}

	/**
	 * Returns the schema literal, for example "centro" for CENTRO.
	 */
	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case sensitive by linear scan over the six constants; "Centro" or any
	 * unknown literal throws IllegalArgumentException carrying the input.
	 */
	public static PosizioneType fromValue(String v) {
		for (PosizioneType c : PosizioneType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// A null argument reaches this throw as well, because c.value.equals(null) is false for
		// every constant.
		throw new IllegalArgumentException(v);
	}

}
