package it.wki.sispac.carrier.util.convert;

import java.util.logging.Logger;

public class CfgUpLowCase {
	
	final private static String CONVERT_CLASS_NAME = "cfguplowcase";
	
	private static final Logger _logger = Logger.getLogger(CONVERT_CLASS_NAME);

	/**
	 * Questo metodo serve a costruire il nome del file CFG del PDL su un filesystem case sensitive.
	 * Questo metodo costruisce un nome valido escapando il case dei caratteri alfabetici, ma lasciando inalterati eventuali
	 * numeri e trattini.
	 * 
	 * @param number
	 * Numero progressivo da assegnare al nome
	 * @param nomeFile
	 * Nome del file in JDF
	 * @param nomeAttributo
	 * Nome dell'attributo che descrive il file in seno al JDF
	 * @param formato
	 * Formato in cui è annotato il job (es.: 'application', per application/pdf)
	 * @return
	 * Nome normalizzato, interamente in minuscolo.
	 */
	public static String normalizzaCfg(int number, String nomeFile, String nomeAttributo, String formato) {
		_logger.fine("normalizzaCfg");
		
		String regEx = "[0-9]"; // Match di cifra compresa tra 0 e 9
		// Example: number 3, nomeFile "Ab", nomeAttributo "x1", formato "application" gives
		// "def3-a1b0-x01-application.cfg".
		String startStr = "def" + number + "-";
		String endStr = ".cfg";
		// The letters of the file and attribute names are joined by "-" and split into
		// one-character strings.
		String [] split = new String(nomeFile + "-" + nomeAttributo).split("");
		String normString = "";
		
		// Casi: a->a0, A->a1, -->-, 0-9-->invariato
		for (int i = 0; i < split.length; i++) {
	
			// Tengo in memoria il carattere minuscolo corrente.
			String lowerC = split[i].toLowerCase();
			
			// Characters other than letters, such as "." or "_", equal their lower case and so get
			// the "0" suffix.
			if (split[i].equals("-") || split[i].matches(regEx)) {
				// Carattere "-" o cifra --> Lascio invariato.
				normString += lowerC;
			} else if (split[i].equals(lowerC)) {
				// Carattere minuscolo --> Seguito dal suffisso "0"
				normString += lowerC + "0";
			} else if (!split[i].equals(lowerC)) {
				// Carattere maiuscolo --> Seguito dal suffisso "1"
				normString += lowerC + "1";
			}
		}
		// The final lowering only changes formato, because normString is already lower case.
		return (startStr + normString + "-" + formato + endStr).toLowerCase(); // Riconverto in minuscolo
	}
}
