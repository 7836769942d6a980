/*
 * Holds the constants shared by the classes that implement it: the model, year and identifier
 * strings of the document, and the integer positions of record B fields such as supplier type,
 * protocol data, personal or company name, birth data, email, phone and representative code.
 */
package it.zallavo.entrate.dic.modF772025;

/**
 * Identificativi del documento e numeri dei campi del record B
 */
public interface Costanti {
	public static final String DOC_MOD = "F77";
	public static final String DOC_ANNO = "25";
	public static final String DOC_ID = "F7725";
	/**
	 * Position 2 of record B, the fiscal code that FrontespizioF77 checks as field B2.
	 */
	public static final int CF=2;
	//record B
	public static final int TIPO_FORNITORE = 4;
	public static final int CF_FORNITORE = 5;
	public static final int TIPO = 10;
	public static final int NUMERO_PROTOCOLLO = 11;
	public static final int PROG_PROTOCOLLO = 12;
	public static final int COGNOME = 13;
	public static final int NOME = 14;
	public static final int DENOMINAZIONE = 15;
	public static final int COM_NASC = 16;
	public static final int PR_NASC = 17;
	public static final int DATA_NASC = 18;
	public static final int SESSO = 19;
	public static final int MAIL = 21;
	public static final int TELEFONO = 22;
	public static final int CF_RAPPRESENTANTE = 28;
	
   }
