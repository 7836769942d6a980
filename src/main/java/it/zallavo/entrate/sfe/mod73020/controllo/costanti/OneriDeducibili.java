/*
 * Gathers three kinds of constant for deductible charges: two message codes, the row numbers of
 * the section, and three whole-number ceilings.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface OneriDeducibili {
	
	
	/**
	 * The codes are Strings, so compare them to other text with equals. Using == only works when
	 * both sides are these same constants.
	 */
	public static final String CODICE_MESSAGGIO_PREV_RICONOSCIUTA = "E96";
	public static final String CODICE_MESSAGGIO_EROG_LIBERALI = "E72";
	
	
	/**
	 * Row numbers rise with the declaration order but skip 31, 34 and 35, so a loop from the first
	 * to the last also visits rows that have no name here.
	 */
	public static final int RIGO_CONTRIBUTI_PREVIDENZIALI = 21;
	public static final int RIGO_ASSEGNO_CONIUGE = 22;
	public static final int RIGO_CONTRIBUTI_ADDETTI_SERVIZI = 23;
	public static final int RIGO_EROGAZIONI_ISTIT_RELIGIOSE = 24;
	public static final int RIGO_ASSISTENZA_DISABILI = 25;
	public static final int RIGO_ALTRI_ONERI = 26;
	public static final int RIGO_DEDUCUBILITA_ORDINARIA = 27;
	public static final int RIGO_PRIMA_OCCUPAZIONE = 28;
	public static final int RIGO_FONDI_SQUILIBRIO = 29;
	public static final int RIGO_PREVIDENZA_FAMILIARI = 30;
	public static final int RIGO_ACQUISTO_COSTRUZIONE = 32;
	public static final int RIGO_RESTITUZIONE_SOMME = 33;
	public static final int RIGO_EROGAZIONI_LIBERALI = 36;
	
	/**
	 * The ceilings are int values with no fractional part. Comparing one with a double amount
	 * widens it exactly, so a limit of 1549 tests equal to 1549.0.
	 */
	public static final int LIMITE_CONTRIBUTI_ADDETTI_SERVIZI = 1549;
	public static final int LIMITE_EROGAZIONI_ISTIT_RELIGIOSE = 13428;
	public static final int LIMITE_ACQUISTO_COSTRUZIONE = 300000;

}
