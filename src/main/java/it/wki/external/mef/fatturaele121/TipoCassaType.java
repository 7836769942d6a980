package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di dato 2.6 STRING
 * 
 */
@XmlType(name = "TipoCassaType")
@XmlEnum
public enum TipoCassaType {

	/**
	 * TC01 - Cassa nazionale previdenza e assistenza avvocati e procuratori
	 * legali,
	 * 
	 */
	TC01,

	/**
	 * TC02 - Cassa previdenza dottori commercialisti,
	 * 
	 */
	TC02,

	/**
	 * TC03 - Cassa previdenza e assistenza geometri,
	 * 
	 */
	TC03,

	/**
	 * TC04 - Cassa nazionale previdenza e assistenza ingegneri e architetti
	 * liberi professionisti,
	 * 
	 */
	TC04,

	/**
	 * TC05 - Cassa nazionale del notariato,
	 * 
	 */
	TC05,

	/**
	 * TC06 - Cassa nazionale previdenza e assistenza ragionieri e periti
	 * commerciali,
	 * 
	 */
	TC06,

	/**
	 * TC07 - Ente nazionale assistenza agenti e rappresentanti di commercio
	 * (ENASARCO),
	 * 
	 */
	TC07,

	/**
	 * TC08 - Ente nazionale previdenza e assistenza consulenti del lavoro
	 * (ENPACL),
	 * 
	 */
	TC08,

	/**
	 * TC09 - Ente nazionale previdenza e assistenza medici (ENPAM),
	 * 
	 */
	TC09,

	/**
	 * TC10 - Ente nazionale previdenza e assistenza farmacisti (ENPAF),
	 * 
	 */
	TC10,

	/**
	 * TC11 - Ente nazionale previdenza e assistenza veterinari (ENPAV),
	 * 
	 */
	TC11,

	/**
	 * TC12 - Ente nazionale previdenza e assistenza impiegati dellâ€™agricoltura
	 * (ENPAIA),
	 *
	 */
	TC12,

	/**
	 * TC13 - Fondo previdenza impiegati imprese di spedizione e agenzie
	 * marittime,
	 *
	 */
	TC13,

	/**
	 * TC14 - Istituto nazionale previdenza giornalisti italiani (INPGI),
	 *
	 */
	TC14,

	/**
	 * TC15 - Opera nazionale assistenza orfani sanitari italiani (ONAOSI),
	 *
	 */
	TC15,

	/**
	 * TC16 - Cassa autonoma assistenza integrativa giornalisti italiani
	 * (CASAGIT),
	 *
	 */
	TC16,

	/**
	 * TC17 - Ente previdenza periti industriali e periti industriali laureati
	 * (EPPI),
	 *
	 */
	TC17,

	/**
	 * TC18 - Ente previdenza e assistenza pluricategoriale (EPAP),
	 *
	 */
	TC18,

	/**
	 * TC19 - Ente nazionale previdenza e assistenza biologi (ENPAB),
	 *
	 */
	TC19,

	/**
	 * TC20 - Ente nazionale previdenza e assistenza professione infermieristica
	 * (ENPAPI),
	 *
	 */
	TC20,

	/**
	 * TC21 - Ente nazionale previdenza e assistenza psicologi (ENPAP),
	 *
	 */
	TC21,

	/**
	 * TC22 - INPS
	 *
	 */
	TC22;

	/**
	 * The code written to XML is the constant name, for example TC22 gives "TC22". Renaming a
	 * constant changes the output.
	 */
	public final String value() {
		return name();
	}

	/**
	 * Lookup is by exact name, so the order of the constants does not matter. Codes outside TC01
	 * to TC22, lower-case text or padded text throw IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static TipoCassaType fromValue(String v) {
		return valueOf(v);
	}

}
