package it.zallavo.entrate.sfe.mod73021.calcolo.costanti;

/**
 * Valori per la compilazione dei redditi percepiti da altri soggetti del quadro C
 *
 */
public interface AltriRedditi {
	
	/** RIGO UTILI */
	int RIGA_UTILI = 1;
	
	/** RIGO REDDITI DI CAPITALE */
	int RIGA_REDD_CAPITALE = 2;
	
	/** RIGO REDDITI DI LAVORO AUTONOMO */
	int RIGA_LAV_AUTONOMO = 3;

	/** RIGO REDDITI DI DIVERSI */
	int RIGA_REDD_DIVERSI = 4;
	
	/** RIGO ATTIVITA OCCASIONALI */
	int RIGA_ATT_OCCASIONALE = 5;	
	
	/** RIGO REDDITO PERCEPITO DA EREDI */
	int RIGA_EREDI = 6;	
	
	/** RIGO REDDITI SOGGETTI A TASSAZIONE SEPARATA */
	int RIGA_TASSAZIONE_SEPARATA = 7;

}
