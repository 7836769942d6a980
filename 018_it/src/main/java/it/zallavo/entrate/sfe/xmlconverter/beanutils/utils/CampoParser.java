/*
 * Parses and rebuilds field codes made of a two-character section, a three-digit row, a
 * three-character column and an optional module padded to eight digits, or fixed-record codes made
 * of "#A" or "#B" plus a row. The constructor normalizes a code such as "A12" to "#A12", and the
 * getters cut the stored string at fixed offsets. buildCampo reassembles a canonical form, which
 * equals and campoEquals compare, so codes that differ only in zero padding match. A code may also
 * hold a comma list or a dash range; enumeraCampiIntervallo expands it, and isValid checks each
 * expanded code.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * I quadri del modello dichiarativo sono identificati da due posizioni, riga e
 * colonna, più un numero intero chiamato modulo.
 */
public class CampoParser {

	/**
	 * Fixed-record prefixes: codes starting with them carry only a row, with no column or module.
	 */
	private static final String QUADRO_RECORD_A = "#A";
	private static final String QUADRO_RECORD_B = "#B";

	public static final String SPLIT_PUNTUALE = ",";
	public static final String SPLIT_INTERVALLO = "-";

	/**
	 * Normalized code; after construction only setModulo changes it.
	 */
	private String codiceCampo;

	/**
	 * Costruisce l'oggetto con la stringa di codice campo indicata.
	 * 
	 * @param codiceCampo
	 */
	public CampoParser(String codiceCampo) {
		// A null code fails here with NullPointerException from toUpperCase, before any null check
		// in the getters is reached.
		if (isRecordAorBmalformed(codiceCampo)) {
			codiceCampo = "#" + codiceCampo;
		}
		this.codiceCampo = codiceCampo;
	}

	private static boolean isRecordAorBmalformed(String codiceCampo) {
		boolean addHash = codiceCampo.toUpperCase().startsWith("A")
				|| codiceCampo.toUpperCase().startsWith("B");

		boolean isNumero = false;
		try {
			// The trimmed code needs at least three characters, but only the second character of
			// the untrimmed code is parsed: "A12" qualifies, "A1" and "AB012003" do not.
			if (codiceCampo.trim().length() > 2) {
				Integer.parseInt(codiceCampo.substring(1, 2));
				isNumero = true;
			}
		} catch (NumberFormatException e) {
			isNumero = false;
		} catch (Throwable e) {
			isNumero = false;
		}

		if (addHash && isNumero)
			return true;

		return false;
	}

	public String getQuadro() {
		if (codiceCampo == null || codiceCampo.length() == 0)
			return "";
		// Codes shorter than two characters throw StringIndexOutOfBoundsException here.
		return codiceCampo.substring(0, 2);
	}

	public int getRiga() {
		if (codiceCampo == null || codiceCampo.length() == 0)
			return -1;

		if (isRecordA() || isRecordB()) {
			// Removes both record prefixes and parses what remains, so "#A012" gives 12; trailing
			// non-digits throw NumberFormatException.
			String tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
			tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
			tmp = tmp.replace(QUADRO_RECORD_B, "").trim();
			return Integer.parseInt(tmp);
		}
		// Row is offsets 2 to 4: "AB012003" gives 12.
		int riga = Integer.parseInt(codiceCampo.substring(2, 5));
		return riga;
	}

	public String getColonna() {
		if (codiceCampo == null || codiceCampo.length() == 0)
			return "";

		if (isRecordA() || isRecordB()) {
			return "";
		}
		// Column stays a string, offsets 5 to 7: "AB012003" gives "003".
		String colonna = codiceCampo.substring(5, 8);
		return colonna;
	}

	public int getModulo() {
		if (codiceCampo == null || codiceCampo.length() == 0)
			return -1;

		if (isRecordA() || isRecordB())
			return 1;

		// Lists, ranges and codes of eight characters or fewer report module 1, so "AB012003"
		// behaves as module 1.
		if (isIntervalloDiCampi() || codiceCampo.length() <= 8)
			return 1;

		try {
			// Everything from offset 8 is the module: "AB01200300000004" gives 4. A parse failure
			// prints the trace and falls back to 1.
			int modulo = Integer.parseInt(codiceCampo.substring(8));
			return modulo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}

	public void setModulo(int modulo) {
		// Negative values and record codes leave the code unchanged; otherwise the code must
		// already have at least eight characters.
		if (modulo > -1 && !isRecordA() && !isRecordB()) {
			// Module 12 becomes "00000012", which replaces any existing module suffix.
			String moduloStr = formNum(8, String.valueOf(modulo));
			codiceCampo = codiceCampo.substring(0, 8) + moduloStr;
		}
	}

	public boolean isRecordA() {
		return isRecordA(codiceCampo);
	}

	public static boolean isRecordA(String codiceCampo) {
		if (codiceCampo == null)
			return false;
		return codiceCampo.startsWith(QUADRO_RECORD_A);
	}

	public boolean isRecordB() {
		return isRecordB(codiceCampo);
	}

	public static boolean isRecordB(String codiceCampo) {
		if (codiceCampo == null)
			return false;
		return codiceCampo.startsWith(QUADRO_RECORD_B);
	}

	/**
	 * Left-pads with zeros or truncates, keeping the leading characters: (3, "7") gives "007", (3,
	 * "1234") gives "123".
	 */
	private static String formNum(int lunghezza, String stringa) {
		int lunghezzaStringa = stringa.length();
		if (lunghezzaStringa == lunghezza)
			return stringa;
		else {
			if (lunghezzaStringa < lunghezza) {
				char[] vchar = new char[lunghezza];
				for (int c = 0; c < lunghezza; c++) {
					vchar[c] = (c < lunghezza - lunghezzaStringa) ? '0'
							: stringa.charAt(c
									- (lunghezza - lunghezzaStringa));
				}
				return new String(vchar);
			} else {
				return stringa.substring(0, lunghezza);
			}

		}
	}

	public static boolean campoEquals(String codice1, String codice2,
			boolean ignoraModulo) {

		if (codice2 == null || codice2.length() == 0)
			return false;

		// Exact string equality decides early only when the module counts; codice1 must not be
		// null.
		if (codice1.equals(codice2) && !ignoraModulo)
			return true;

		// Both codes are expanded, and every pair is compared first canonically, then without
		// module when ignoraModulo is set. "AB012003" matches "AB010003-AB014003" because the
		// range contains AB012003.
		String[] campi = new CampoParser(codice1).enumeraCampiIntervallo();
		for (int i = 0; i < campi.length; i++) {
			String codiceCampo = campi[i];
			String[] campiIter = new CampoParser(codice2)
					.enumeraCampiIntervallo();
			for (int j = 0; j < campiIter.length; j++) {
				CampoParser campoOriginale = new CampoParser(codiceCampo);
				CampoParser campoCompare = new CampoParser(campiIter[j]);
				boolean eq = campoOriginale.equals(campoCompare);
				if (eq)
					return eq;

				if (ignoraModulo) {
					eq = campoOriginale.buildCampo(true).equals(
							campoCompare.buildCampo(true));
					if (eq)
						return eq;
				}
			}
		}
		return false;
	}

	public String[] enumeraCampiIntervallo() {
		try {
			String[] campi = new String[0];
			boolean intervallo = false;
			// A comma takes precedence over a dash, so a code containing both is treated as a
			// list.
			if (codiceCampo.contains(SPLIT_PUNTUALE))
				campi = codiceCampo.split(SPLIT_PUNTUALE);
			else {
				campi = codiceCampo.split(SPLIT_INTERVALLO);
				intervallo = true;
			}

			// Happens when the code holds only separators, for example "-".
			if (campi.length == 0)
				return null;

			// A single element is returned untrimmed, unlike list elements.
			if (campi.length == 1)
				// non esiste un intervallo di campi nel valore del codice
				// campo.
				return campi;

			// esiste quindi un intervallo di campi, si costruisce l'array con
			// tutti questi
			if (intervallo) {
				// Only the two ends are used; section and column come from the start and the
				// module is dropped. "AB010003-AB012003" gives AB010003, AB011003 and AB012003.
				CampoParser parserInizio = new CampoParser(campi[0]);
				CampoParser parserFine = new CampoParser(campi[1]);

				// Mismatched sections are only logged; the range still uses the start section.
				if (!parserInizio.getQuadro().equals(parserFine.getQuadro()))
					ConverterLogger.debug(
							"Verificare il mapping dei campi " + Arrays.toString(campi));

				int inizio = parserInizio.getRiga();
				int fine = parserFine.getRiga();

				// An end row below the start row makes the size negative; the exception is caught
				// below and yields an empty array.
				String[] tuttiCampi = new String[fine - inizio + 1];
				int index = 0;
				for (int i = inizio; i <= fine; i++) {
					tuttiCampi[index] = CampoParser.buildCampo(
							parserInizio.getQuadro(), i,
							parserInizio.getColonna(), -1);
					index++;
				}
				return tuttiCampi;
			} else {
				List<String> lista = new ArrayList<String>();
				for (int i = 0; i < campi.length; i++) {
					lista.add(campi[i].trim());
				}
				return lista.toArray(new String[lista.size()]);
			}
		} catch (Throwable e) {
			ConverterLogger.error("Impossibile enumerare i campi per " + codiceCampo);
			return new String[0];
		}

	}

	public String buildCampo(boolean ignoraModulo) {
		// "UID" skips parsing because it is too short for the row offsets.
		if (codiceCampo.equals("UID"))
			return codiceCampo;

		// Without ignoraModulo, a short code gains the implicit module 1: "AB012003" builds
		// "AB01200300000001".
		int mod = getModulo();
		if (ignoraModulo)
			mod = -1;
		return CampoParser.buildCampo(getQuadro(), getRiga(), getColonna(),
				mod);
	}

	public String buildCampo() {
		return buildCampo(false);
	}

	/**
	 * Costruisce la stringa
	 * 
	 * @param quadro
	 *            nella forma 2 caratteri numerici o alfanumerici #A #B
	 * @param riga
	 * @param colonna
	 * @param modulo
	 *            (passare un valore intero minore di 0 per non aggiungerlo)
	 * @return
	 */
	public static String buildCampo(String quadro, int riga, String colonna,
			int modulo) {

		// Record codes ignore column and module; the row is padded by buildCampoRecordFisso.
		if (quadro.equals("#B") || quadro.equals("#A")) {
			return buildCampoRecordFisso(quadro + riga);
		}
		// Row and column are padded or truncated to three characters each.
		String codice = quadro + formNum(3, String.valueOf(riga))
				+ formNum(3, String.valueOf(colonna));

		// A negative module means no suffix.
		if (!new CampoParser(codice).isRecordB() && modulo >= 0) {
			String mod = formNum(8, String.valueOf(modulo));
			return codice + mod;
		}

		return codice;
	}

	private static String buildCampoRecordFisso(String codiceCampo) {
		String quadro = codiceCampo.substring(0, 2);
		// Pads the digits after the prefix to at least three: "#A7" becomes "#A007", and longer
		// rows are kept.
		String newCampo = codiceCampo.replace(quadro, "").trim();
		try {
			while (newCampo.length() < 3) {
				newCampo = "0" + newCampo;
			}
			return quadro + newCampo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return codiceCampo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codiceCampo == null) ? 0 : codiceCampo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CampoParser other = (CampoParser) obj;
		if (codiceCampo == null) {
			if (other.codiceCampo != null)
				return false;
		} else if (!buildCampo().equals(other.buildCampo()))
			return false;
		return true;
	}

	public boolean isIntervalloDiCampi() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0)
			return false;

		if (isIntervalloDiCampiLineare() || isIntervalloDiCampiPuntuale())
			return true;

		return false;
	}

	public boolean isIntervalloDiCampiLineare() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0)
			return false;

		// String.split drops trailing empty parts, so "X-" gives one part; exactly two parts count
		// as a range, and "A-B-C" does not.
		String[] data = codiceCampo.split(SPLIT_INTERVALLO);

		if (data.length == 2)
			return true;

		return false;
	}

	public boolean isIntervalloDiCampiPuntuale() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0)
			return false;

		// At least two non-empty parts are needed: "X," is not a list.
		String[] data = codiceCampo.split(SPLIT_PUNTUALE);

		if (data.length >= 2)
			return true;

		return false;
	}

	public static boolean isValid(String codice) {
		if (codice == null || codice.trim().length() == 0)
			return false;
		try {
			String[] campi = new CampoParser(codice).enumeraCampiIntervallo();

			// An empty expansion makes the result false, and codes of other lengths keep this
			// initial true.
			boolean isCampoValido = campi.length > 0;
			for (int i = 0; i < campi.length; i++) {
				String codiceCampo = campi[i];
				// Only 8- and 16-character fields are checked. One whose first two characters are
				// numeric counts as invalid, and record codes are always valid. The whole code is
				// invalid as soon as any field examined is invalid.
				if(codiceCampo.length() == 8 || codiceCampo.length() == 16) {
					String clean = codiceCampo.substring(0, 2);
					try {
						Long.parseLong(clean);
						isCampoValido = false;
					} catch (NumberFormatException e) {
						isCampoValido = true;
					}
				}

				// Record codes, including those that still lack "#", override a numeric section.
				if (isRecordA(codiceCampo) || isRecordB(codiceCampo)
						|| isRecordAorBmalformed(codiceCampo)) {
					isCampoValido = true;
				}

				if (!isCampoValido)
					return false;
			}
			return isCampoValido;

		} catch (Exception e) {
			return false;
		}

	}

}
