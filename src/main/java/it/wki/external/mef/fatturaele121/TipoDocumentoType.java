package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipolgia STRING dell'elemento tipo documento
 * 
 */
@XmlType(name = "TipoDocumentoType")
@XmlEnum
public enum TipoDocumentoType {

	/**
	 * Fattura (art. 21, c. 1, d.P.R. 633/72)
	 * 
	 */
	TD01,

	/**
	 * acconto/anticipo su fattura
	 * 
	 */
	TD02,

	/**
	 * acconto/anticipo su parcella
	 * 
	 */
	TD03,

	/**
	 * nota di credito (art. 26 d.P.R. 633/72)
	 * 
	 */
	TD04,

	/**
	 * nota di debito (art. 21 c. 5 e art. 26 d.P.R. 633/72)
	 * 
	 */
	TD05,

	/**
	 * parcella (art 2578 cc)
	 * 
	 */
	TD06,

	/**
	 * Integrazione fattura reverse charge interno
	 * 
	 */
	TD16,

	/**
	 * Integrazione/autofattura per acquisto servizi dall estero
	 * 
	 */
	TD17,

	/**
	 * Integrazione per acquisto di beni intracomunitari
	 * 
	 */
	TD18,

	/**
	 * Integrazione/autofattura per acquisto di beni ex art.17 c. 2 DPR 633/72
	 * 
	 */
	TD19,

	/**
	 * Autofattura per regolarizzazione e integrazione delle fatture (art.6 c.8
	 * d.lgs. 471/97 o art.46 c.5 D.L. 331/93)
	 * 
	 */
	TD20,

	/**
	 * Autofattura per splafonamento
	 * 
	 */
	TD21,

	/**
	 * Estrazione beni da Deposito IVA
	 * 
	 */
	TD22,

	/**
	 * Estrazione beni da Deposito IVA con versamento dellIVA
	 * 
	 */
	TD23,

	/**
	 * Fattura differita di cui allart.21, comma 4, lett. a)
	 * 
	 */
	TD24,

	/**
	 * Fattura differita di cui allart.21, comma 4, terzo periodo lett. b)
	 * 
	 */
	TD25,

	/**
	 * Cessione di beni ammortizzabili e per passaggi interni (ex art.36 DPR
	 * 633/72)
	 * 
	 */
	TD26,

	/**
	 * Fattura per autoconsumo o per cessioni gratuite senza rivalsa
	 * 
	 */
	TD27;

	/**
	 * The code is the constant name, not the ordinal. The codes jump from TD06 to TD16, so the
	 * position of a constant never equals its number.
	 */
	public final String value() {
		return name();
	}

	/**
	 * Codes with no constant, such as TD07 to TD15 or anything above TD27, throw
	 * IllegalArgumentException. Null throws NullPointerException.
	 */
	public static TipoDocumentoType fromValue(String v) {
		return valueOf(v);
	}

}
