package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Classe di utilità per il codice campo.
 * 
 */
public class CampoParser {

	private static final String QUADRO_RECORD_A = "#A";

	private static final String QUADRO_RECORD_B = "#B";

	public static final String SPLIT_PUNTUALE = ",";

	public static final String SPLIT_INTERVALLO = "-";

	private String codiceCampo;

	/**
	 * Costruttore.
	 * 
	 * @param codiceCampo codice campo
	 */
	public CampoParser(String codiceCampo) {
		// Codes like "B09000000" get a leading "#", so "B09000000" becomes "#B09000000". A null
		// code throws NullPointerException here.
		if (isRecordAorBmalformed(codiceCampo)) {
			codiceCampo = "#" + codiceCampo;
		}

		this.codiceCampo = codiceCampo;
	}

	/**
	 * @return the codiceCampo
	 */
	public String getCodiceCampo() {
		return codiceCampo;
	}

	/**
	 * @param codiceCampo the codiceCampo to set
	 */
	public void setCodiceCampo(String codiceCampo) {
		this.codiceCampo = codiceCampo;
	}

	/**
	 * Verifica se il codice campo di un record A o B è privo del cancelletto
	 * iniziale (ad esempio B09000000 invece di #B09000000).
	 */
	private static boolean isRecordAorBmalformed(String codiceCampo) {

		boolean startsWithLetter = codiceCampo.toUpperCase().startsWith("A") || codiceCampo.toUpperCase().startsWith("B");
		boolean secondIsNumber = false;
		try {
			// Only codes longer than two characters qualify, and only the second character must be
			// a digit, so "A1x" also counts as malformed.
			if (codiceCampo.trim().length() > 2) {
				Integer.parseInt(codiceCampo.substring(1, 2));
				secondIsNumber = true;
			}
		}
		catch (NumberFormatException e) {
			secondIsNumber = false;
		}
		catch (Throwable e) {
			secondIsNumber = false;
		}

		if (startsWithLetter && secondIsNumber) {
			return true;
		}

		else {
			return false;
		}
	}

	/**
	 * Ritorna il quadro.
	 * 
	 * @return il quadro
	 */
	public String getQuadro() {

		if (codiceCampo == null || codiceCampo.length() == 0) {
			return "";
		}
		else {
			// The quadro is always the first two characters; a one-character code throws
			// StringIndexOutOfBoundsException.
			return this.codiceCampo.substring(0, 2);
		}

	}

	/**
	 * Ritorna la riga
	 * 
	 * @return int riga oppure -1 se il codice campo è vuoto
	 */
	public int getRiga() {

		if (codiceCampo == null || codiceCampo.length() == 0) {
			return -1;
		}

		if (isRecordA() || isRecordB()) {
			// per i record A/B la riga è il numero che segue il quadro
			String tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
			tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
			tmp = tmp.replace(QUADRO_RECORD_B, "").trim();
			return Integer.parseInt(tmp);
		}

		// Standard codes carry riga in characters 2-4, e.g. "RE001002" gives riga 1; shorter codes
		// throw.
		int riga = Integer.parseInt(codiceCampo.substring(2, 5));

		return riga;
	}

	/**
	 * Ritorna la colonna.
	 * 
	 * @return stringa colonna
	 */
	public String getColonna() {

		if (codiceCampo == null || codiceCampo.length() == 0) {
			return "";
		}

		// i record A/B non hanno colonna
		if (isRecordA() || isRecordB()) {
			return "";
		}

		// Characters 5-7, e.g. "RE001002" gives colonna "002".
		String colonna = codiceCampo.substring(5, 8);

		return colonna;
	}

	/**
	 * Ritorna il modulo, ovvero la parte del codice campo che segue
	 * quadro, riga e colonna; 1 se assente, -1 se il codice campo è vuoto.
	 */
	public int getModulo() {

		if (codiceCampo == null || codiceCampo.length() == 0) {
			return -1;
		}

		if (isRecordA() || isRecordB()) {
			return 1;
		}

		// Intervals always report modulo 1, since the suffix after position 8 would be part of the
		// interval text.
		if (isIntervalloDiCampi()) {
			return 1;
		}

		if (codiceCampo.length() <= 8) {
			return 1;
		}

		try {

			// The suffix is parsed as a plain integer, e.g. "RE00100200000003" gives 3.
			return Integer.parseInt(codiceCampo.substring(8));
		}
		catch (Exception e) {
			e.printStackTrace();
			return 1;
		}

	}

	public void setModulo(int modulo) {

		if (modulo <= -1 || isRecordA() || isRecordB()) {
			/*
			 * viene ignorato il modulo in inserimento se:
			 * 
			 * 1. il modulo è negativo
			 * 
			 * 2. si tenta di modificare un record A/B
			 */
			return;
		}

		String moduloStr = formNum(8, String.valueOf(modulo));
		// Replaces any existing modulo with an 8-digit zero-padded one, e.g. modulo 3 gives
		// "00000003". This assumes the code is at least 8 characters long.
		codiceCampo = codiceCampo.substring(0, 8) + moduloStr;
	}

	/**
	 * Ritorna il flag #A
	 * 
	 * @return il flag #A
	 */
	public boolean isRecordA() {
		return isRecordA(this.codiceCampo);
	}

	public static boolean isRecordA(String codiceCampo) {

		if (codiceCampo == null) {
			return false;
		}

		return codiceCampo.startsWith(QUADRO_RECORD_A);
	}

	/**
	 * Ritorna il flag #B
	 * 
	 * @return il flag #B
	 */
	public boolean isRecordB() {
		return isRecordB(this.codiceCampo);
	}

	public static boolean isRecordB(String codiceCampo) {

		if (codiceCampo == null) {
			return false;
		}

		return codiceCampo.startsWith(QUADRO_RECORD_B);
	}

	private static String formNum(int lunghezza, String stringa) {
		int li = stringa.length();

		if (li == lunghezza) {
			return stringa;
		}
		else if (li < lunghezza) {
			char[] vchar = new char[lunghezza];
			for (int c = 0; c < lunghezza; c++) {
				// Left-pads with zeros to the target length, e.g. formNum(3, "7") gives "007".
				vchar[c] = (c < lunghezza - li) ? '0' : stringa.charAt(c - (lunghezza - li));
			}
			return new String(vchar);
		}
		else {
			// Longer input is truncated, keeping the leftmost digits: formNum(3, "1234") gives
			// "123".
			return stringa.substring(0, lunghezza);
		}
	}

	/**
	 * Confronta due codici campo, enumerando eventuali intervalli.
	 * 
	 * @param codice1 codice campo
	 * @param codice2 codice campo
	 * @param ignoraModulo true per ignorare il modulo, false altrimenti
	 * @return true se sono uguali, false altrimenti
	 */
	public static boolean campoEquals(String codice1, String codice2, boolean ignoraModulo) {
		if (codice2 == null || codice2.length() == 0) {
			return false;
		}

		// A textual match is accepted only when the modulo counts. Otherwise both sides are
		// enumerated and compared with their modulo stripped.
		if (codice1.equals(codice2) && !ignoraModulo) {
			return true;
		}

		// Enumerazione di eventuali campi intervallo.
		String[] campi = new CampoParser(codice1).enumeraCampiIntervallo();

		for (int i = 0; i < campi.length; i++) {
			String codiceCampo = campi[i];

			// Enumerazione di eventuali campi intervallo.
			String[] campiIter = new CampoParser(codice2).enumeraCampiIntervallo();

			for (int j = 0; j < campiIter.length; j++) {
				CampoParser campoOriginale = new CampoParser(codiceCampo);
				CampoParser campoCompare = new CampoParser(campiIter[j]);

				boolean eq = campoOriginale.equals(campoCompare);
				if (eq) {
					return eq;
				}

				if (ignoraModulo) {
                    // buildCampo(true) drops the modulo, so "RE00100200000002" matches "RE001002".
                    eq = campoOriginale.buildCampo(true).equals(campoCompare.buildCampo(true));					
					if (eq) {
						return eq;
					}
				}				
			}
		}

		return false;
	}

	/**
	 * 
	 * Ritorna l'elenco fisico dei codice campo sdoppiando e tripliando
	 * eventuali codici campo intervallo.
	 * 
	 * @return array di stringhe rappresentanti i codici campo
	 */
	public String[] enumeraCampiIntervallo() {
		try {
			String[] campi = new String[0];
			boolean intervallo = false;
			// Comma lists take precedence over ranges. A code containing both separators is
			// treated as a list.
			if (codiceCampo.contains(SPLIT_PUNTUALE)) {
				campi = codiceCampo.split(SPLIT_PUNTUALE);
			}
			else
			{
				campi = codiceCampo.split(SPLIT_INTERVALLO);
				intervallo = true;
			}	

			if (campi.length == 0) {
				// Unreachable for codes containing a non-separator character, since String.split
				// then returns at least one element.
				return null;
			}

			if (campi.length == 1) {
				return campi;
			}

			if (intervallo) {
				CampoParser parserInizio = new CampoParser(campi[0]);
				CampoParser parserFine = new CampoParser(campi[1]);

				if (!parserInizio.getQuadro().equals(parserFine.getQuadro())) {
					ConverterLogger.debug("Verificare il mapping dei campi " + Arrays.toString(campi));
				}

				int inizio = parserInizio.getRiga();
				int fine = parserFine.getRiga();

				// A range expands by riga only, reusing the start colonna, e.g.
				// "RE001002-RE003002" gives RE001002, RE002002, RE003002. If fine is lower than
				// inizio, the array size is negative and the catch below returns an empty array.
				String[] tuttiCampi = new String[fine - inizio + 1];
				int index = 0;
				for (int i = inizio; i <= fine; i++) {

					tuttiCampi[index] = buildCampo(parserInizio.getQuadro(), i, parserInizio.getColonna(), -1);
					index++;
				}

				return tuttiCampi;
			}
			else {
				List<String> lista = new ArrayList<String>();

				for (int i = 0; i < campi.length; i++) {
					lista.add(campi[i].trim());
				}

				return lista.toArray(new String[lista.size()]);
			}

		}
		catch (Throwable e) {
			ConverterLogger.error("Impossibile enumerare i campi per " + codiceCampo);
		}

		return new String[0];
	}

	/**
	 * Costruisce il codice campo.
	 * 
	 * Se il parametro ignoraModulo e'
	 * 
	 * true => ignora il modulo del codice campo
	 * 
	 * false => non ignora il modulo del codice campo
	 * 
	 * @param ignoraModulo ignora il modulo
	 * @return codice campo comprensivo di modulo
	 */
	public String buildCampo(boolean ignoraModulo) {
		// 'UID' è un campo speciale e viene restituito invariato
		if (this.codiceCampo.equals("UID")) {
			return this.codiceCampo;
		}

		int mod = getModulo();
		if (ignoraModulo) {
			mod = -1;
		}

		return buildCampo(getQuadro(), getRiga(), getColonna(), mod);
	}

	/**
	 * Costruisce il codice campo.
	 * 
	 * @return codice campo comprensivo di modulo
	 */
	public String buildCampo() {
		return buildCampo(false);
	}

	/**
	 * Costruisce un codice campo. Prende in considerazione i record A/B i quali
	 * hanno formato diverso dai campi standard.
	 * 
	 * @param quadro quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return codice campo
	 */

	public static String buildCampo(String quadro, int riga, String colonna, int modulo) {

		if (quadro.equals(QUADRO_RECORD_B) || quadro.equals(QUADRO_RECORD_A)) {
			return buildCampoRecordFisso(quadro + riga);
		}

		// Colonna is padded or truncated to 3 characters, just like riga.
		String codice = quadro + formNum(3, String.valueOf(riga)) + formNum(3, String.valueOf(colonna));

		// No modulo is appended when the built code starts with "#B". A negative modulo means no
		// modulo at all.
		if (!new CampoParser(codice).isRecordB()) {
			if (modulo >= 0) {
				String mod = formNum(8, String.valueOf(modulo));
				codice += mod;
			}
		}

		return codice;

	}

	/**
	 * Normalizza il codice campo di un record A/B completando con zeri a
	 * sinistra il numero che segue il quadro fino a 3 cifre (ad esempio #B9
	 * diventa #B009).
	 * 
	 * @param codiceCampo codice campo del record
	 * @return codice campo normalizzato
	 */

	private static String buildCampoRecordFisso(String codiceCampo) {

		String quadro = codiceCampo.substring(0, 2);

		// replace removes every occurrence of the quadro, not just the prefix.
		String newCampo = codiceCampo.replace(quadro, "").trim();

		try
		{
			while( newCampo.length() < 3 )
			{
				
				newCampo = "0" + newCampo;
			}

			newCampo = quadro + newCampo;
		}

		catch( Exception e )
		{
			e.printStackTrace();
			// Ritornare codiceCampo in uscita
			return codiceCampo;
		}

		return newCampo;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codiceCampo == null) ? 0 : codiceCampo.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		CampoParser other = (CampoParser) obj;
		if (codiceCampo == null) {
			if (other.codiceCampo != null) {
				return false;
			}
		}
		else {
			// Equality compares normalized codes, so "#B9" equals "#B009". hashCode uses the raw
			// string, so such equal objects can hash differently.
			return buildCampo().equals(other.buildCampo());
		}

		return true;
	}

	public boolean isIntervalloDiCampi() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}

		if (isIntervalloDiCampiLineare() || isIntervalloDiCampiPuntuale()) {
			return true;
		}

		return false;
	}

	public boolean isIntervalloDiCampiLineare() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}

		// Exactly one "-" makes a linear interval; more than one does not.
		String[] data = codiceCampo.split(SPLIT_INTERVALLO);
		if (data.length == 2) {
			return true;
		}

		return false;
	}

	public boolean isIntervalloDiCampiPuntuale() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}

		String[] data = codiceCampo.split(SPLIT_PUNTUALE);
		if (data.length >= 2) {
			return true;
		}

		return false;
	}

	/**
	 * Verifica se il codice campo è valido.
	 * 
	 * @param codice codice campo
	 * @return true se valido, false altrimenti.
	 */
	public static boolean isValid(String codice) {
		if (codice == null || codice.trim().length() == 0) {
			return false;
		}

		try {
			String[] campi = new CampoParser(codice).enumeraCampiIntervallo();

			boolean quadroAlfaNumerico = campi.length > 0;

			for (int i = 0; i < campi.length; i++) {
				String codiceCampo = campi[i];

				// Only 8- and 16-character codes are checked. A numeric quadro in any element
				// marks the whole code invalid.
				if (codiceCampo.length() == 8 || codiceCampo.length() == 16) {
					String clean = codiceCampo.substring(0, 2);

					try {
						Long.parseLong(clean);
						quadroAlfaNumerico = false;
					}
					catch (NumberFormatException e) {
						quadroAlfaNumerico = true;

					}
				}

				// i campi dei record A e B sono sempre considerati validi
				if (isRecordA(codiceCampo) || isRecordB(codiceCampo) || isRecordAorBmalformed(codiceCampo)) {
					quadroAlfaNumerico = true;
				}

				if (!quadroAlfaNumerico) {
					return false;
				}
			}

			return quadroAlfaNumerico;
		}
		catch (Exception e) {
			return false;
		}
	}

	public static boolean isValidDTF(String codice) {
		if (codice == null || codice.trim().length() == 0) {
			return false;
		}

		try {
			String[] campi = new CampoParser(codice).enumeraCampiIntervallo();

			boolean quadroAlfaNumerico = campi.length > 0;

			for (int i = 0; i < campi.length; i++) {
				String codiceCampo = campi[i];

				if (codiceCampo.length() == 8 || codiceCampo.length() == 16) {
					String clean = codiceCampo.substring(0, 2);

					try {
						Long.parseLong(clean);
						quadroAlfaNumerico = false;
					}
					catch (NumberFormatException e) {
						quadroAlfaNumerico = true;

					}
				}

				// i campi dei record A e B sono sempre considerati validi
				if (isRecordA(codiceCampo) || isRecordB(codiceCampo) || isRecordAorBmalformed(codiceCampo)) {
					quadroAlfaNumerico = true;
				}

				if (!quadroAlfaNumerico) {
					return false;
				}
			}

			return quadroAlfaNumerico;
		}
		catch (Exception e) {
			return false;
		}
	}

}
