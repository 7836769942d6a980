package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.Util;

/**
 * Gestisce i controlli dei campi di un modello.
 *
 */
public class Controlli extends ResourceLoader {

	private static final long serialVersionUID = -6992336800311307998L;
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
	public static final int FORMATO_9N = 17;
	public static final int FORMATO_9X = 18;
	public static final int FORMATO_GA = 19;
	public static final int FORMATO_NU = 100;
	public static final int FORMATO_NN = 199;
	public static final int FORMATO_DT = 200;
	public static final int FORMATO_D4 = 204;
	public static final int FORMATO_D6 = 206;
	public static final int FORMATO_CB = 300;

	public static final boolean BOOLEAN_NOT_FOUND = false;
	public static final int INT_NOT_FOUND = -1;

	public static final String STRING_NOT_FOUND = new String();

	/**
	 * costrant indicate the general type code position in tipoCampo string
	 */
	public static final int QUADRO_POS = 0;
	/**
	 * costrant indicate the row type code position in tipoCampo string
	 */
	public static final int RIGA_POS = 2;
	/**
	 * costrant indicate the column type code position in tipoCampo string
	 */
	public static final int COLONNA_POS = 5;
	public static final String GENERIC_ROW = "XXX";

	/**
	 * Costruttore: imposta la struttura dati.
	 *
	 * @param resourceData
	 *            struttura dati
	 */
	public Controlli(final Object resourceData) {
		super(resourceData);
	}

	@Override
	protected Object createValue(final String value) {

		int i, j, currIndex;
		String[] valTkns;
		int formato;
		int rcVincoli;
		boolean monomudulo;

		/*
		 * crea e restituisce un oggetto ControlliCampo
		 */

		valTkns = new String[4];
		i = currIndex = 0;
		j = 0;

		// Splits on '*' into up to 4 tokens: format, constraints, constraint resource,
		// single-module flag.
		while (i < 4 && j >= 0) {
			j = value.indexOf(DELIMITER, currIndex);
			valTkns[i] = j != -1 ? value.substring(currIndex, j) : value.substring(currIndex);
			currIndex = j + 1;
			++i;
		}

		// Only 3 tokens are required here, so the fourth may be null and is handled below.
		if (i < 3)
			throw new RuntimeException("Impossibile costruire l'oggetto\tControlliCampo: parametri insufficienti");

		formato = Util.isNumericoAssoluto(valTkns[0]) ? Integer.parseInt(valTkns[0]) : INT_NOT_FOUND;
		// An empty constraint-resource token means 0; non-empty non-numeric text becomes -1 and is
		// rejected.
		rcVincoli = Util.isNumericoAssoluto(valTkns[2]) ? Integer.parseInt(valTkns[2]) : valTkns[2].length() > 0 ? INT_NOT_FOUND : 0;
		// Only "Y" after trimming sets the flag; a missing token means false.
		monomudulo = valTkns[3] != null ? valTkns[3].trim().equals("Y") : false;
		if (formato < 0 || rcVincoli < 0)
			throw new RuntimeException("Impossibile costruire l'oggetto ControlliCampo: parametri non numerici");

		return new ControlliCampo(formato, valTkns[1], rcVincoli, monomudulo);

	}

	/**
	 * Ritorna l'oggetto campo d'interesse
	 *
	 * @param codCampo
	 *            il codice del campo
	 *
	 * @return i controlli del campo
	 *
	 */

	public ControlliCampo getCampo(final String codCampo) {
		if (getValue(codCampo) != null)
			return (ControlliCampo) getValue(codCampo);
		else {
			// Fallback key replaces the 3-character row at positions 2-4 with "XXX", e.g.
			// "AB005010" becomes "ABXXX010"; codCampo needs at least 5 characters.
			String key2 = codCampo.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + codCampo.substring(COLONNA_POS, codCampo.length());
			return (ControlliCampo) getValue(key2);

		}
	}

	/**
	 * restituisce il formato del valore della chiave specificata
	 *
	 * @param key
	 *            la chiave
	 *
	 */

	public int getFormato(final String key) {

		Object retObj;

		retObj = getValue(key);

		if (retObj != null)
			return ((ControlliCampo) retObj).formato;

		// An explicit row that is neither blank, "XXX" nor numeric does not fall back to the
		// generic row.
		String riga = key.substring(RIGA_POS, RIGA_POS + 3);
		if (riga.trim().length() != 0 && !riga.equals(GENERIC_ROW) && !Util.isNumericoAssoluto(riga))
			return INT_NOT_FOUND;

		String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
		retObj = getValue(key2);
		if (retObj != null)
			return ((ControlliCampo) retObj).formato;
		return INT_NOT_FOUND;
	}

	/**
	 * restituisce il formato del campo della posizione specificato
	 *
	 * @param dataIndex
	 *            la posizione del campo
	 *
	 */

	public int getFormatoAt(final int dataIndex) {
		return getValueAt(dataIndex) == null ? INT_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).formato;
	}

	/**
	 * restituisce se monomudulo del valore della chiave specificata
	 *
	 * @param key
	 *            la chiave
	 *
	 */

	public boolean getMonomodulo(final String key) {

		Object retObj;

		retObj = getValue(key);

		if (retObj != null)
			return ((ControlliCampo) retObj).monomodulo;

		// Unlike getFormato, this and the getters below fall back to the generic row for any row
		// text.
		String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
		retObj = getValue(key2);
		if (retObj != null)
			return ((ControlliCampo) retObj).monomodulo;
		return BOOLEAN_NOT_FOUND;
	}

	/**
	 * restituisce se monomudulo del campo della posizione specificato
	 *
	 * @param dataIndex
	 *            la posizione del campo
	 *
	 */

	public boolean getMonomoduloAt(final int dataIndex) {
		return getValueAt(dataIndex) == null ? BOOLEAN_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).monomodulo;
	}

	/**
	 * restituisce la risorsa contenente i vincoli del valore della chiave specificata
	 *
	 * @param key
	 *            la chiave
	 *
	 */

	public int getRcVincoli(final String key) {

		Object retObj;

		retObj = getValue(key);

		if (retObj != null)
			return ((ControlliCampo) retObj).rcVincoli;

		String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
		retObj = getValue(key2);
		if (retObj != null)
			return ((ControlliCampo) retObj).rcVincoli;
		return INT_NOT_FOUND;
	}

	/**
	 * restituisce la risorsa contenente i vincoli del campo della posizione specificata
	 *
	 * @param dataIndex
	 *            la posizione del campo
	 *
	 */

	public int getRcVincoliAt(final int dataIndex) {
		return getValueAt(dataIndex) == null ? INT_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).rcVincoli;
	}

	/**
	 * restituisce i vincoli del valore della chiave specificata
	 *
	 * @param key
	 *            la chiave
	 *
	 */

	public String getVincoli(final String key) {

		Object retObj;

		retObj = getValue(key);

		if (retObj != null)
			return ((ControlliCampo) retObj).vincoli;

		String key2 = key.substring(QUADRO_POS, RIGA_POS) + GENERIC_ROW + key.substring(COLONNA_POS, key.length());
		retObj = getValue(key2);
		if (retObj != null)
			return ((ControlliCampo) retObj).vincoli;
		return STRING_NOT_FOUND;
	}

	/**
	 * restituisce i vincoli del campo della posizione specificata
	 *
	 * @param dataIndex
	 *            la posizione del campo
	 *
	 */

	public String getVincoliAt(final int dataIndex) {
		return getValueAt(dataIndex) == null ? STRING_NOT_FOUND : ((ControlliCampo) getValueAt(dataIndex)).vincoli;
	}

}
