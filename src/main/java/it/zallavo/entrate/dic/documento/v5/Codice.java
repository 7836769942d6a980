package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Util;

/**
 * Classe usata per gestire i codici dei campi del documento.
 *	
 */
public class Codice
{

	public static final int MOD_LENGTH = 8;
	public static final String mod1 = Util.formNum(MOD_LENGTH, 1);
	/**
	 * Full code: quadro (2 letters), riga (3 digits), colonna (3 chars, first may be a letter),
	 * modello (8 digits), 16 chars in all.
	 */
	public static final String REGEX_CODICE = "[A-Z]{2}[0-9]{3}[0-9A-Z][0-9]{2}[0-9]{8}";
	public static final String REGEX_COLONNA = "[0-9A-Z][0-9]{2}";
	public static final String REGEX_MODULO = "[0-9]{" + MOD_LENGTH + "}";
	public static final String REGEX_QUADRO = "[A-Z]{2}";
	public static final String REGEX_RIGA = "[0-9]{3}";
	public static final int QUADRO_LENGTH = 2;
	public static final int RIGA_COL_LENGTH = 3;

	/**
	 * Costruisce un campo dall'idQuadro, riga, colonna e numero appiccicato
	 * @param idQuadro stringa del quadro
	 * @param riga campo riga
	 * @param colonna campo colonna
	 * @param modulo campo numero modello
	 * @return codice del campo
	 */
	public static String crea(String idQuadro, int riga, int colonna,
			int modulo)
	{
		matchRegEx(idQuadro, REGEX_QUADRO);
		// Riga and colonna are padded to 3 digits and modulo to 8; for example, ("RN", 5, 2, 1)
		// gives "RN005002" followed by the 8-digit form of 1.
		return new StringBuilder(idQuadro).append(creaRiga(riga))
				.append(creaColonna(colonna)).append(creaModulo(modulo))
				.toString();
	}

	/**
	 * Costruisce un campo dall'idQuadro, riga, colonna e stringa numero appiccicato
	 * @param idQuadro stringa del quadro
	 * @param riga campo riga
	 * @param colonna campo colonna
	 * @param modulo stringa della sequenza appiccicati
	 * @return codice del campo
	 */
	public static String crea(String idQuadro, int riga, int colonna,
			String modulo)
	{
		matchRegEx(idQuadro, REGEX_QUADRO);
		// Checks the modulo string only when debug is on; otherwise any string is appended as it
		// is.
		matchRegEx(modulo, REGEX_MODULO);
		return new StringBuilder(idQuadro).append(creaRiga(riga))
				.append(creaColonna(colonna)).append(modulo).toString();
	}

	/**
	 * Costruisce un campo dall'idQuadro, riga, colonna, numero appiccicato default a 1
	 * @param idQuadro stringa del quadro
	 * @param riga campo riga
	 * @param colonna campo colonna
	 * @return codice del campo
	 */
	public static String crea(String idQuadro, int riga, int colonna)
	{
		return crea(idQuadro, riga, colonna, 1);
	}

	/**
	 * Verifica il valore con l'espressione regolare solo in modalita' debug.
	 */
	public static void matchRegEx(String val, String exp)
	{
		// Checks run only when BaseTelem debug is "true"; otherwise no value is checked, and a bad
		// code only fails at substring, or returns wrong parts.
		if (BaseTelem.getInstance().debug != null
				&& BaseTelem.getInstance().debug.equals("true"))
			if (!val.matches(exp))
				throw new IllegalArgumentException(
						"Errore accesso a ContenutoDocumento");
	}

	/**
	 * Restituisce il quadro dal codice passato in input
	 * @param codice del campo
	 * @return stringa del quadro
	 */
	public static String getQuadro(String codice)
	{
		matchRegEx(codice, REGEX_CODICE);
		return codice.substring(0, QUADRO_LENGTH);
	}

	/**
	 * Restituisce la riga dal codice passato in input
	 * @param codice del campo
	 * @return stringa della riga
	 */
	public static String getRiga(String codice)
	{
		matchRegEx(codice, REGEX_CODICE);
		// Riga is chars 2 to 4 of the code, colonna chars 5 to 7, and the modello starts at char
		// 8.
		return codice.substring(QUADRO_LENGTH,
				QUADRO_LENGTH + RIGA_COL_LENGTH);
	}

	/**
	 * Restituisce la colonna dal codice passato in input
	 * @param codice del campo
	 * @return stringa della colonna
	 */
	public static String getColonna(String codice)
	{
		matchRegEx(codice, REGEX_CODICE);
		return codice.substring(QUADRO_LENGTH + RIGA_COL_LENGTH,
				QUADRO_LENGTH + 2 * RIGA_COL_LENGTH);
	}

	/**
	 * Restituisce il numero della sequenza appiccicati dal codice passato in input
	 * @param codice del campo
	 * @return stringa del numero appiccicati
	 */
	public static String getModulo(String codice)
	{
		matchRegEx(codice, REGEX_CODICE);
		return codice.substring(QUADRO_LENGTH + 2 * RIGA_COL_LENGTH);
	}

	/**
	 * Restituisce la stringa della riga formattata con zeri alla sinistra
	 * @param riga numero riga
	 * @return riga formattata con zeri
	 */
	public static String creaRiga(int riga)
	{
		return Util.formNum(RIGA_COL_LENGTH, riga);
	}

	/**
	 * Restituisce la stringa della colonna formattata con zeri alla sinistra
	 * @param colonna numero colonna
	 * @return colonna formattata con zeri
	 */
	public static String creaColonna(int colonna)
	{
		return Util.formNum(RIGA_COL_LENGTH, colonna);
	}

	/**
	 * Restituisce la stringa del numero di sequenza a modello formattata con zeri alla sinistra
	 * @param modulo numero modello
	 * @return numero modello formattata con zeri
	 */
	public static String creaModulo(int modulo)
	{
		return Util.formNum(MOD_LENGTH, modulo);
	}
}
