/*
 * Maps the TFormatoColonna schema values to enum constants that keep their XML text in a field,
 * since values such as N1 or PC_DEC3 differ from constant names like N_1 or PC_DEC_3. The
 * constructor stores that text, value() returns it and fromValue() searches for it.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFormatoColonna.
 * 
 */
@XmlType(name = "TFormatoColonna")
@XmlEnum
public enum TFormatoColonna {

	@XmlEnumValue("N1")
	N_1("N1"), @XmlEnumValue("N2")
	N_2("N2"), @XmlEnumValue("N3")
	N_3("N3"), @XmlEnumValue("N4")
	N_4("N4"), @XmlEnumValue("N5")
	N_5("N5"), @XmlEnumValue("N6")
	N_6("N6"), @XmlEnumValue("N7")
	N_7("N7"), @XmlEnumValue("N8")
	N_8("N8"), @XmlEnumValue("N9")
	N_9("N9"), @XmlEnumValue("N10")
	N_10("N10"), @XmlEnumValue("N11")
	N_11("N11"), AN("AN"), @XmlEnumValue("AN1")
	AN_1("AN1"), @XmlEnumValue("AN2")
	AN_2("AN2"), @XmlEnumValue("AN3")
	AN_3("AN3"), @XmlEnumValue("AN4")
	AN_4("AN4"), @XmlEnumValue("AN5")
	AN_5("AN5"), @XmlEnumValue("AN6")
	AN_6("AN6"), @XmlEnumValue("AN7")
	AN_7("AN7"), @XmlEnumValue("AN8")
	AN_8("AN8"), @XmlEnumValue("AN9")
	AN_9("AN9"), @XmlEnumValue("AN10")
	AN_10("AN10"), TRO("TRO"), CAT("CAT"), REG("REG"), PC("PC"), PC_DEC("PC_DEC"), @XmlEnumValue("PC_DEC3")
	PC_DEC_3("PC_DEC3"), @XmlEnumValue("PC_DEC4")
	PC_DEC_4("PC_DEC4"), @XmlEnumValue("PC_DEC5")
	PC_DEC_5("PC_DEC5"), @XmlEnumValue("PC_DEC6")
	PC_DEC_6("PC_DEC6"), VAL("VAL"), VAL_DEC("VAL_DEC"), CB("CB"), CBN("CBN"), @XmlEnumValue("N11_DEC1")
	N_11_DEC_1("N11_DEC1");
	private final String value;

	TFormatoColonna(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans values() in declaration order, comparing the stored text exactly: "N1" returns N_1,
	 * while "N_1" or null match nothing and reach the throw.
	 */
	public static TFormatoColonna fromValue(String v) {
		for (TFormatoColonna c : TFormatoColonna.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
