/*
 * JAXB enum for the ProvincieSoppresse schema type, kept separate from ProvincieItaliane; value
 * and fromValue convert through the constant name.
 */
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieSoppresse")
@XmlEnum
public enum ProvincieSoppresse {

	/**
	 * Forlì-Cesena
	 * 
	 */
    FO,
    
	/**
	 * Pesaro e Urbino
	 * 
	 */
    PS;

    public String value() {
        return name();
    }

    public static ProvincieSoppresse fromValue(String v) {
        return valueOf(v);
    }

}
