/*
 * Collects the row numbers of the detraction section, several first/last pairs that bound groups
 * of rows, one franchise amount and a set of whole-number ceilings. The PRIMO_/ULTIMO_ pairs are
 * meant to be read together as inclusive bounds.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface OneriDetraibili {
	
	/**
	 * Row 0 is held by the rateizzazione box, so the numbered expense rows start at 1.
	 */
	public static final int RIGO_CASELLA_RATEIZZAZIONE = 0;
	public static final int RIGO_SPESE_SANITARIE = 1;
	public static final int RIGO_SPESE_FAMILIARI = 2;
	public static final int RIGO_SPESE_DISABILI = 3;
	public static final int RIGO_VEICOLI_DISABILI = 4;
	public static final int RIGO_SPESE_CANI_GUIDA = 5;
	public static final int RIGO_SPESE_RATEIZZATE = 6;
	public static final int RIGO_INTERESSI_MUTUI = 7;
	/**
	 * The bound is inclusive: iterating from 8 to 10 with <= gives three rows, 8, 9 and 10, while
	 * < would drop row 10.
	 */
	public static final int PRIMO_RIGO_ALTRE_SPESE = 8;
	public static final int ULTIMO_RIGO_ALTRE_SPESE = 10;
	public static final int RIGO_LEASING = 14;
	/**
	 * This pair and the one below each cover three rows, 41 to 43 and 51 to 53, again with both
	 * ends included.
	 */
	public static final int PRIMO_RIGO_INT_RECUPERO = 41;
	public static final int ULTIMO_RIGO_INT_RECUPERO = 43;
	public static final int PRIMO_RIGO_DAT_CAT = 51;
	public static final int ULTIMO_RIGO_DAT_CAT = 53;
	public static final int RIGO_SPESE_RICARICA = 56;
	public static final int RIGO_SPESE_ARREDO = 57;
	public static final int RIGO_SPESE_ARREDO_GIOVANI = 58;
	public static final int RIGO_IVA_ACQUISTO_ABITAZ = 59;
	public static final int RIGO_RISPARMIO_ENERGETICO = 61;
	public static final int RIGO_INQUILINI = 71;
	public static final int RIGO_LAVORATORI_DIPENDENTI = 72;
	public static final int RIGO_MANTENIMENTO_CANI_GUIDA = 81;
	public static final int RIGO_AFFITTO_AGRICOLI = 82;
	public static final int RIGO_ALTRE_DETRAZIONI = 83;
	
	/**
	 * A single int amount, kept apart from the LIMITE_ ceilings because its name marks it as a
	 * franchise rather than a cap.
	 */
	public static final int FRANCHIGIA_SPESE_MEDICHE = 129;
	
	/**
	 * The ceilings all fit easily in an int. The largest here is 18076.
	 */
	public static final int LIMITE_SPESE_RATEIZZATE = 15366;
	public static final int LIMITE_RATEIZZAZIONE = 15494;
	public static final int LIMITE_SPESE_FAMILIARI = 6197;
	public static final int LIMITE_SPESE_VEICOLI_DISABILI = 18076;
	public static final int LIMITE_INTERESSI_MUTUI_ABITAZ = 4000;
	public static final int LIMITE_SPESE_ARREDO = 10000;
	public static final int LIMITE_SPESE_RICARICA = 3000;
	public static final int LIMITE_AFFITTO_AGRICOLI = 6318;
	/**
	 * Its value 3 equals RIGO_SPESE_DISABILI, so the two cannot both be case labels in one switch.
	 */
	public static final int MAX_CODICE_SEZ_VI = 3;
}
