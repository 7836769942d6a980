/*
 * Display names and identifiers for the form's front page and its schedules. Each NOME_ value is a
 * shown label and each ID_ value a separate key, so a label can change without touching the key.
 */
package it.mef.talvalix.isa.a2019.lib.costanti;

public interface CostantiForm {

	final static String PREFISSO_QUADRO = "QUADRO";
	/* Frontespizio */
	final static String NOME_FRONTESPIZIO = "Frontespizio";
	final static String ID_FRONTESPIZIO = "Frontespizio";

	/* Quadri */
	final static String NOME_QUADRO_A = PREFISSO_QUADRO + " A";
	final static String ID_QUADRO_A = "QUADRO_A";
	/**
	 * Schedule names join PREFISSO_QUADRO and the letter with a space, so NOME_QUADRO_B is "QUADRO
	 * B" while its ID uses an underscore.
	 */
	final static String NOME_QUADRO_B = PREFISSO_QUADRO + " B";
	final static String ID_QUADRO_B = "QUADRO_B";
	final static String NOME_QUADRO_E = PREFISSO_QUADRO + " E";
	final static String ID_QUADRO_E = "E";
	final static String NOME_QUADRO_F = PREFISSO_QUADRO + " F";
	final static String ID_QUADRO_F = "QUADRO_F";
	final static String NOME_QUADRO_G = PREFISSO_QUADRO + " G";
	final static String ID_QUADRO_G = "QUADRO_G";

	final static String NOME_PANNELLO_O = "Asseverazione dei dati contabili ed extracontabili";
	final static String NOME_TAB_QUADRO_O = "Asseverazione";
	final static String ID_QUADRO_O = "QUADRO_O";

	final static String NOME_PANNELLO_H = "Note aggiuntive";
	final static String NOME_TAB_QUADRO_H = "Note";
	final static String ID_QUADRO_H = "QUADRO_H";
}
