/*
 * Defines integer constants for the income section calculation: income type codes 1 to 6, amount
 * ceilings, row numbers and bonus thresholds; as interface fields they are implicitly public,
 * static and final.
 */
package it.zallavo.entrate.sco.calcolo2017.costanti;

/**
 * Costanti per il calcolo del quadro RedditiLavoro
 *
 */
public interface RedditiLavoro {
	/*
	 * Codici reddito usati nel modello di calcolo
	 */
	public static final int PENSIONE = 1;
	public static final int LAVORO = 2;
	public static final int LSU = 3;
	public static final int FRONTALIERI = 4;
	public static final int LAVOROCAMPIONE = 5;
	public static final int PENSIONECAMPIONE = 6;
	
	public static final int MAX_FRONTALIERI = 7500;
	public static final int MAX_LSU = 9296;
	public static final int MAX_CAMPIONE = 6700; // lavoratori campione

	public static final int RIGA_BONUS_LAV = 14;
	public static final int RIGA_CONTRIBUTO_LAV = 15;
	
	/**
	 * Work rows run from 1 to 3 inclusive, and row 4 is RIGA_PREMI_RISULTATO.
	 */
	public final static int PRIMA_RIGA_LAVORO = 1;
	public final static int ULTIMA_RIGA_LAVORO = 3;

	public final static int RIGA_PREMI_RISULTATO = 4;
	
	public static final int REDDITO_MAX_BONUS = 26000;
	public static final int REDDITO_SOGLIA_BONUS = 24000;
	public static final int IMPORTO_MAX_BONUS = 960;
}
