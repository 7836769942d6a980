package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Util;

/**
 * Classe di servizio per la gestione dei codici dei campi delle dichiarazioni.
 */
public class Codice {
	/** costante di lunghezza dei quadri */
	public static final int QUADRO_LENGTH = 2;
	/** costante di lunghezza delle righe e delle colonne */
	public static final int RIGA_COL_LENGTH = 3;
	/** costante di lunghezza del modulo del codice del campo */
	public static final int MOD_LENGTH = 8;
	/** costante del numero modulo iniziale e fisso per le operazini in cui viene fornito numero modulo del record non obbligatorio */
	public static final String mod1 = Util.formNum(MOD_LENGTH,1);
	
	/** costante per la regola di validazione per il riferimento ad un quadro	  */
	 public static final String REGEX_QUADRO  = "[A-Z]{" + QUADRO_LENGTH + "}";
	 /** costante per la regola di validazione per il riferimento ad un numero di riga  */
	 public static final String REGEX_RIGA    = "[0-9]{" + RIGA_COL_LENGTH + "}";
	 /** costante per la regola di validazione per il riferimento ad un numero di colonna  */
	 public static final String REGEX_COLONNA = "[0-9A-Z][0-9]{2}";
	 /** costante per la regola di validazione per il riferimento ad un codice campo completo  */
	 public static final String REGEX_CODICE  = REGEX_QUADRO + REGEX_RIGA + REGEX_COLONNA + "[0-9]{" + MOD_LENGTH + "}";
	 /** costante per la regola di validazione per il riferimento ad un numero di modello  */
	 public static final String REGEX_MODULO  = "[0-9]{" + MOD_LENGTH + "}";

	/**
	 * Crea un codice campo da componenti
	 * @param quadro lettere quadro  (es. RN)
	 * @param riga numero di riga
	 * @param colonna numero di colonna
	 * @param modulo numero del modulo dentro a quel quadro 
	 * @return codice (nel formato RN0010130000000n)
	 */
	public static String crea(String quadro, int riga, int colonna, int modulo) {
		matchRegEx(quadro, REGEX_QUADRO);
		
		// With riga 1, colonna 13, modulo 2 and quadro RN this builds RN001013 followed by
		// 00000002.
		return new StringBuilder(quadro).append(creaRiga(riga)).append(creaColonna(colonna)).append(creaModulo(modulo)).toString();
	}
	
	/**
	 * Crea un codice campo da componenti
	 * @param quadro lettere quadro  (es. RN)
	 * @param riga numero di riga
	 * @param colonna numero di colonna
	 * @param modulo numero modulo di 8 cifre (es. 00000002) 
	 * @return codice (nel formato RN0010130000000n)
	 */
	public static String crea(String quadro, int riga, int colonna, String modulo) {
		matchRegEx(quadro, REGEX_QUADRO);
		matchRegEx(modulo, REGEX_MODULO);
		
		return new StringBuilder(quadro).append(creaRiga(riga)).append(creaColonna(colonna)).append(modulo).toString();
	}	
	
	/**
	 * Crea un codice campo (con modulo 1) da componenti
	 * @param quadro lettere quadro  (es. RN)
	 * @param riga numero di riga
	 * @param colonna numero di colonna
	 * @return codice (nel formato RN0010130000000n)
	 */
	public static String crea(String quadro, int riga, int colonna) {
		// Defaults to model 1, the same value held in mod1.
		return crea(quadro, riga, colonna, 1);
	}

	/**
	 * Valida tutti i riferimenti ad un quadro o un campo
	 * @param val valore da validare
	 * @param exp espressione regolare per la validazione
	 */
	public static void matchRegEx(String val, String exp) {
		// Validation runs only when the debug setting is the string "true"; otherwise malformed
		// input passes unchecked and may fail later in substring.
		if (BaseTelem.getInstance().debug != null && BaseTelem.getInstance().debug.equals("true")) {
			if (!val.matches(exp)) {
				throw new IllegalArgumentException("Errore accesso a ContenutoDocumento");
			}
		}
	}
	
	
	/**
	 * estrae il quadro dal codice
	 * @param codice codice (nel formato RN0010130000000n)
	 * @return quadro (es. RN)
	 */
	public static String getQuadro(String codice) {
		matchRegEx(codice, REGEX_CODICE);
		return codice.substring(0, QUADRO_LENGTH);
	}
	/**
	 * estrae la riga dal codice
	 * @param codice codice (nel formato RN0010130000000n)
	 * @return riga (es. 001)
	 */
	public static String getRiga(String codice) {
		matchRegEx(codice, REGEX_CODICE);
		return codice.substring(QUADRO_LENGTH, QUADRO_LENGTH + RIGA_COL_LENGTH);
	}
	/**
	 * estrae la colonna dal codice
	 * @param codice codice (nel formato RN0010130000000n)
	 * @return colonna (es. 001)
	 */
	public static String getColonna(String codice) {
		matchRegEx(codice, REGEX_CODICE);
		// Characters 5 to 8; the column may start with a letter per REGEX_COLONNA, so it is not
		// always numeric.
		return codice.substring(QUADRO_LENGTH + RIGA_COL_LENGTH, QUADRO_LENGTH + RIGA_COL_LENGTH * 2);
	}
	/**
	 * estrae l'ultimo campo da 8 numeri del codice
	 * @param codice codice (nel formato RN0010130000000n)
	 * @return numero modulo a 8 numeri
	 */
	public static String getModulo(String codice) {
		matchRegEx(codice, REGEX_CODICE);
		// Everything from index 8, normally the 8-digit model number.
		return codice.substring(QUADRO_LENGTH + RIGA_COL_LENGTH * 2);
	}
	public static String creaRiga(int riga) {
		return Util.formNum(RIGA_COL_LENGTH, riga);
	}
	public static String creaColonna(int colonna) {
		return Util.formNum(RIGA_COL_LENGTH, colonna);
	}
	
	public static String creaModulo(int modulo) {
		return Util.formNum(MOD_LENGTH, modulo);
	}
}
