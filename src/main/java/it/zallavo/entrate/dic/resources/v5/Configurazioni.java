/*
 * Turns each configuration value of the form lunghezza*formato*valore into a ConfigCampo and reads
 * the parsed entries back by position; the FORMATO_ constants name the format codes the second
 * token may hold.
 */
package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.Vector;

/**
 * Gestisce la configurazione dei campi di un modello.
 *
 */
public class Configurazioni extends ResourceLoader {

	private static final long serialVersionUID = 9186553786838069172L;

	public static final char DELIMITER = '*';

	public static final int FORMATO_AN = 1;
	public static final int FORMATO_CF = 2;
	public static final int FORMATO_PI = 3;
	public static final int FORMATO_PR = 4;
	public static final int FORMATO_DA = 5;
	public static final int FORMATO_PC = 6;
	public static final int FORMATO_QU = 7;
	public static final int FORMATO_FA = 8;
	public static final int FORMATO_FN = 9;
	public static final int FORMATO_NP = 10;
	public static final int FORMATO_DN = 11;
	public static final int FORMATO_CN = 12;
	public static final int FORMATO_VP = 13;
	public static final int FORMATO_VN = 14;
	public static final int FORMATO_PN = 15;
	public static final int FORMATO_PE = 16;
	public static final int FORMATO_NU = 100;
	public static final int FORMATO_NN = 199;
	public static final int FORMATO_DT = 200;
	public static final int FORMATO_D4 = 204;
	public static final int FORMATO_D6 = 206;
	public static final int FORMATO_CB = 300;

	public static final int INT_NOT_FOUND = -1;

	public static final String STRING_NOT_FOUND = new String();

	/**
	 * Costruttore: imposta la struttura dati.
	 *
	 * @param resourceData
	 *            struttura dati
	 */
	public Configurazioni(final Object resourceData) {
		super(resourceData);

	}

	/**
	 * Returns INT_NOT_FOUND when entries are keyed, otherwise the number of positional entries.
	 */
	public int configCount() {
		return isKeyRequired ? INT_NOT_FOUND : ((Vector<?>) resourceData).size();
	}

	@Override
	protected Object createValue(final String value) {

		int i, j, currIndex;
		String[] valTkns;
		int lunghezza;
		int formato;
		/*
		 * crea e restituisce un oggetto ConfigCampo
		 */

		valTkns = new String[3];
		i = currIndex = 0;
		j = 0;

		// Splits on '*' into at most three tokens, and the third stops at any further delimiter,
		// so "10*1*A*B" yields valore "A". With "10*1" the loop ends with i equal to 2, and the
		// next check throws.
		while (i < 3 && j >= 0) {
			j = value.indexOf(DELIMITER, currIndex);
			valTkns[i] = j != -1 ? value.substring(currIndex, j) : value.substring(currIndex);
			currIndex = j + 1;
			++i;
		}

		if (i < 3)
			throw new RuntimeException("Impossibile costruire l'oggetto\tConfigCampo: parametri insufficienti");

		// A token that Util.isNumericoAssoluto rejects becomes INT_NOT_FOUND, which the following
		// check turns into an exception, so a returned ConfigCampo has lunghezza and formato of
		// zero or more.
		lunghezza = Util.isNumericoAssoluto(valTkns[0]) ? Integer.parseInt(valTkns[0]) : INT_NOT_FOUND;
		formato = Util.isNumericoAssoluto(valTkns[1]) ? Integer.parseInt(valTkns[1]) : INT_NOT_FOUND;

		if (formato < 0 || lunghezza < 0)
			throw new RuntimeException("Impossibile costruire l'oggetto ConfigCampo: parametri non numerici");

		return new ConfigCampo(lunghezza, formato, valTkns[2]);

	}

	/**
	 * restituisce la configurazione della posizione specificata
	 *
	 * @param index
	 *            la posizione della configurazione da restituire
	 *
	 */
	public ConfigCampo getConfigAt(final int index) {

		// The cast expects the entry that createValue built.
		return (ConfigCampo) getValueAt(index);
	}

}
