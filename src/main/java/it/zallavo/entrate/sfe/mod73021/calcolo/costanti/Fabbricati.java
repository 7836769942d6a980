package it.zallavo.entrate.sfe.mod73021.calcolo.costanti;

/**
 * Quadro B - redditi fondiari.
 * 
 *
 */
public interface Fabbricati {
	
	/** Numero massimo di righi per i fabbricati */
	public static final int N_RIGHI_FABBRICATI = 6;

	/**
	 * righi in cui e' possibile specificare il numero dei casi per i quali si
	 * può beneficiare della detrazione per l'acconto (per le regioni che hanno
	 * aumentato l'aliquota)
	 */
	public static final int PRIMA_RIGA_LOC = 11;
	/**
	 * First and last row coincide, so the range covers row 11 alone.
	 */
	public static final int ULTIMA_RIGA_LOC = 11;

	/** numero della colonna che contiene la rendita catastale dell'immobile. */
	public static final int COL_FABBRICATI_RENDITA = 1;

	/** numero della colonna che contiene il mese iniziale di utilizzo. */
	public static final int COL_FABBRICATI_UTILIZZO = 2;

	/** numero della colonna che contiene il numero dei giorni di utilizzo. */
	public static final int COL_FABBRICATI_GIORNI = 3;

	/**
	 * numero della colonna che contiene la percentuale relativa al possesso -
	 * utilizzo
	 */
	public static final int COL_FABBRICATI_PERC = 4;

	
	/** numero della colonna che contiene il canone per l'immobile locato */
	public static final int COL_FABBRICATI_CANONE = 6;

	/** numero della colonna che contiene i casi particolari */
	public static final int COL_FABBRICATI_CASI_PARTIC = 7;

	/** numero della colonna che contiene se si trata di proroga */
	public static final int COL_FABBRICATI_CONTINUAZ = 8;

	/** numero della colonna che contiene se si opta per la cedolare secca */
	public static final int COL_FABBRICATI_CEDOLARE = 11;

	/** numero della colonna che contiene se si è esenti da Imu */
	public static final int COL_FABBRICATI_ESENZ_IMU = 12;

	/**	numero della colonna che contiene la casistica stato di emergenza */
	public static final int COL_FABBRICATI_STATO_EMERG = 13;
	
}
