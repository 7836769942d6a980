package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Terreni_Urbano_Type.
 *
 * <p>
 * Il seguente frammento schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="Terreni_Urbano_Type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="T"/>
 *     &lt;enumeration value="U"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Terreni_Urbano_Type")
@XmlEnum
public enum TerreniUrbanoType {

	/**
	 * Terreni
	 * 
	 */
	T,

	/**
	 * Urbano
	 * 
	 */
	U;

	/**
	 * Returns the constant name. The XML value and the Java name match only because the constants
	 * are named exactly T and U.
	 */
	public final String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for any string other than "T" or "U", and
	 * NullPointerException for null. Case and surrounding whitespace are not forgiven.
	 */
	public static TerreniUrbanoType fromValue(String v) {
		return valueOf(v);
	}

}
