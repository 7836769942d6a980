package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.4 STRING
 * 
 */
@XmlType(name = "ModalitaPagamentoType")
@XmlEnum
public enum ModalitaPagamentoType {

	/**
	 * MP01 - contanti,
	 * 
	 */
	MP01,

	/**
	 * MP02 - assegno,
	 * 
	 */
	MP02,

	/**
	 * MP03 - assegno circolare,
	 * 
	 */
	MP03,

	/**
	 * MP04 - contanti presso Tesoreria,
	 * 
	 */
	MP04,

	/**
	 * MP05 - bonifico,
	 * 
	 */
	MP05,

	/**
	 * MP06 - vaglia cambiario,
	 * 
	 */
	MP06,

	/**
	 * MP07 - bollettino bancario,
	 * 
	 */
	MP07,

	/**
	 * MP08 - carta di pagamento,
	 * 
	 */
	MP08,

	/**
	 * MP09 - RID,
	 * 
	 */
	MP09,

	/**
	 * MP10 - RID utenze,
	 * 
	 */
	MP10,

	/**
	 * MP11 - RID veloce,
	 * 
	 */
	MP11,

	/**
	 * MP12 - RIBA,
	 * 
	 */
	MP12,

	/**
	 * MP13 - MAV,
	 * 
	 */
	MP13,

	/**
	 * MP14 - quietanza erario,
	 * 
	 */
	MP14,

	/**
	 * MP15 - giroconto su conti di contabilitÃ  speciale,
	 * 
	 */
	MP15,

	/**
	 * MP16 - domiciliazione bancaria,
	 * 
	 */
	MP16,

	/**
	 * MP17 - domiciliazione postale,
	 * 
	 */
	MP17,

	/**
	 * MP18 - bollettino di c/c postale,
	 * 
	 */
	MP18,

	/**
	 * MP19 - SEPA Direct Debit,
	 * 
	 */
	MP19,

	/**
	 * MP20 - SEPA Direct Debit CORE,
	 * 
	 */
	MP20,

	/**
	 * MP21 - SEPA Direct Debit B2B,
	 * 
	 */
	MP21,

	/**
	 * MP22 - Trattenuta su somme giÃ  riscosse
	 * 
	 */
	MP22,

	/**
	 * MP23 - PagoPA
	 * 
	 */
	MP23;

	public final String value() {
		return name();
	}

	/**
	 * The XML code is the constant name, for example "MP05" gives MP05. Codes are looked up by
	 * name, not by position, so reordering the constants is harmless. Codes outside MP01 to MP23
	 * throw IllegalArgumentException, and null throws NullPointerException.
	 */
	public static ModalitaPagamentoType fromValue(String v) {
		return valueOf(v);
	}

}
