package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.3 STRING
 * 
 */
@XmlType(name = "CondizioniPagamentoType")
@XmlEnum
public enum CondizioniPagamentoType {

	/**
	 * pagamento a rate
	 * 
	 */
	TP01,

	/**
	 * pagamento completo
	 * 
	 */
	TP02,

	/**
	 * anticipo
	 * 
	 */
	TP03;

	public final String value() {
		return name();
	}

	/**
	 * The XML codes are the constant names themselves, for example "TP02" gives TP02. Unknown text
	 * throws IllegalArgumentException.
	 */
	public static CondizioniPagamentoType fromValue(String v) {
		return valueOf(v);
	}

}
