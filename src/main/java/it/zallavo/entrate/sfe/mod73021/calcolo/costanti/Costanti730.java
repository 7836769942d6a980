package it.zallavo.entrate.sfe.mod73021.calcolo.costanti;

/**
 * Altre costanti del modello 730.
 *
 *
 */
public interface Costanti730 {
	
	/** margine per il controllo della differenza sette - unico */
	int TOLL_1 = 1;
	
	/** margine per il controllo della differenza sette - unico */
	int TOLL_2 = 2;

	/** margine per il controllo della differenza sette - unico */
	int TOLL_3 = 3;
	
	/** Anno di presentazione della dichairazione. */
	int ANNO_PRESENTAZIONE = 2021;
	
	/** Identificativo del modello 730 */
	String DOC_730_ID = "73021";
	
	/** Identificativo del modello P7 */
	String DOC_P73_ID = "P7321";
	
	/** Valore che rappresenta l'invio tramite web del file */
	int VALUE_TIPO_FORN_WEB=2;
	
	/** Valore che indica che il file viene trasmesso ad un soggetto ass. */
	int VALUE_SOGG_ASSISTENZA_AGENZIA=5;

	/** Codice fiscale dell'agenzia */
	String VALUE_CF_AGENZIA="06363391001";

	/** Spazio utente dell'agenzia */
	String VALUE_SPAZIO_UTENTE_AGENZIA="KB9P85Z3";

	/** Codice fiscale dell'INPS */
	String VALUE_CF_INPS="80078750587";
	
	/** Quadro che contiene i dati utilizzati per rettificare altre sezioni */
	String QUADRO_RETTIFICA = "DR";
	
	/** Quadro che contiene i messaggi per l'utente */
	String QUADRO_MESSAGGI = "MS";
	
}
