/*
 * Short codes (sigle) for field formats. The numeric, amount, checkbox and percentage codes come
 * first, with their signed and floating-point variants; the list, text and code-type formats
 * follow.
 */
package it.mef.talvalix.isa.a2019.lib.costanti;

public interface CostantiFormato {

	final static String LETTERA_DECIMALI = "D";

	final static String FORMATO_NUMERICO_SIGLA = "NU";
	final static String FORMATO_NUMERICO_SEGNO_SIGLA = "NS";
	final static String FORMATO_NUMERICO_VIRGOLA_MOBILE_SIGLA = "NUC";
	final static String FORMATO_IMPORTO_SIGLA = "VAL";
	final static String FORMATO_IMPORTO_SEGNO_SIGLA = "VALS";
	final static String FORMATO_IMPORTO_VIRGOLA_MOBILE_SIGLA = "VALC";
	final static String FORMATO_CASELLA_SIGLA = "CB";
	final static String FORMATO_PERCENTUALE_SIGLA = "PC";
	final static String FORMATO_PERCENTUALE_DECIMALE_SIGLA = "PCD";

	/**
	 * From here on the formats hold lists, free text, or codes such as fiscal, activity, model,
	 * cadastral, province and region codes.
	 */
	final static String FORMATO_LISTA_SIGLA = "CBN";
	final static String FORMATO_ALFANUMERICO_SIGLA = "AN";
	final static String FORMATO_CODICE_FISCALE_SIGLA = "CF";
	final static String FORMATO_CODICE_ATTIVITA_SIGLA = "CA";
	final static String FORMATO_CODICE_MODELLO_SIGLA = "CM";
	final static String FORMATO_CODICE_CATASTALE_SIGLA = "CAT";
	final static String FORMATO_PROVINCIA_SIGLA = "PR";
	final static String FORMATO_REGIONE_SIGLA = "REG";
}
