package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses field codes of the form quadro (2 chars) + riga (3 digits) + colonna (3 chars) + optional
 * modulo (8 digits), or fixed records "#A"/"#B" followed by a row number.
 */
public class CampoParser {
	
	private static final String QUADRO_RECORD_A = "#A";
	private static final String QUADRO_RECORD_B = "#B";
	
	public static final String SPLIT_PUNTUALE = ",";
	
	public static final String SPLIT_INTERVALLO = "-";
	
	private String codiceCampo;
	
	/**
	 * A null code makes the constructor throw, because isRecordAorBmalformed reads charAt(0); an
	 * empty code throws StringIndexOutOfBoundsException for the same reason.
	 */
	public CampoParser(String codiceCampo) {
		if (isRecordAorBmalformed(codiceCampo)) {
			codiceCampo = "#" + codiceCampo;
		}
		
		this.codiceCampo = codiceCampo;
	}
	
	/**
	 * Controlla se il codice e' un record A o B privo del "#" iniziale
	 * (lettera A o B seguita da una cifra)
	 *  Es. 
	 *   A1GSA0
	 *   viene trasformato dal costruttore in
	 *    #A1GSA0 
	 *  default: restituisce false
	 */
	private static boolean isRecordAorBmalformed(String codiceCampo) {
		
		// Only the first character is checked for A/B, case-insensitively, but isRecordA/isRecordB
		// match only the uppercase "#A"/"#B", so a lowercase "a1" becomes "#a1" and is not treated
		// as a record.
		boolean startsWithLetter = codiceCampo.charAt(0) == 'A' || codiceCampo.charAt(0) == 'a'
									|| codiceCampo.charAt(0) == 'B' || codiceCampo.charAt(0) == 'b';
		if (!startsWithLetter) {
			return false;
		}
		
		boolean secondIsNumber = false;
		try {
			// Requires more than two trimmed characters, so "A1" stays unprefixed while "A12"
			// becomes "#A12".
			if (codiceCampo.trim().length() > 2) {
				secondIsNumber = Character.isDigit(codiceCampo.charAt(1));
			}
		} catch (NumberFormatException e) {
			secondIsNumber = false;
		} catch (Throwable e) {
			secondIsNumber = false;
		}
		
		return (startsWithLetter && secondIsNumber);
	}
	
	/**
	 * Recupera il relativo quadro di questo campo
	 * 
	 * @return quadro relativo
	 */
	public String getQuadro() {
		if (codiceCampo == null || codiceCampo.length() == 0) {
			return "";
		} else {
			// Assumes at least two characters; a one-character code throws here.
			return codiceCampo.substring(0, 2);
		}
	}
	
	/**
	 * Recupera la relativa riga di questo campo
	 * 
	 * @return riga relativa
	 */
	public int getRiga() {
		if (codiceCampo == null || codiceCampo.length() == 0) {
			return -1;
		} else {
			
			if (isRecordA() || isRecordB()) {
				// For "#A12" removing "#A" leaves "12", giving riga 12; any non-numeric remainder
				// makes parseInt throw.
				String tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
				tmp = codiceCampo.replace(QUADRO_RECORD_A, "").trim();
				tmp = tmp.replace(QUADRO_RECORD_B, "").trim();
				return Integer.parseInt(tmp);
			} else {
				// Characters 2..4 are the row, e.g. "NS012001" gives 12; codes shorter than 5
				// characters throw.
				return Integer.parseInt(codiceCampo.substring(2, 5));
			}
		}
	}

	/**
	 * Recupera la relativa colonna di questo campo
	 * 
	 * @return colonna relativa
	 */
	public String getColonna() {
		if (codiceCampo == null || codiceCampo.length() == 0) {
			return "";
		} else {
			
			if (isRecordA() || isRecordB()) {
				return "";
			}
			
			// Characters 5..7 are the column, e.g. "NS012001" gives "001"; codes shorter than 8
			// characters throw.
			return codiceCampo.substring(5, 8);
		}
	}
	
	/**
	 * Recupera l'eventuale modulo di questo campo
	 * 
	 * @return modulo associato, 1 se non è associato alcun modulo
	 */
	public int getModulo() {
		if (codiceCampo == null || codiceCampo.length() == 0) {
			return -1;
		} else {
			
			if (isRecordA() || isRecordB()) {
				return 1;
			}
			
			// Intervals and plain 8-character codes have no modulo, so 1 is reported; a
			// non-numeric suffix also falls back to 1.
			if (isIntervalloDiCampi() || codiceCampo.length() <= 8) {
				return 1;
			} else {
				try {
					return Integer.parseInt(codiceCampo.substring(8));
				} catch (Exception e) {
					e.printStackTrace();
					return 1;
				}
			}
		}
	}
	
	/**
	 * Setta il modulo di riferimento a questo campo
	 * 
	 * @param modulo
	 */
	public void setModulo(int modulo) {
		// The existing modulo suffix is replaced with an 8-digit zero-padded one, e.g. modulo 3
		// gives "00000003"; this needs a code of at least 8 characters.
		if (modulo > -1 && !isRecordA() && !isRecordB()) {
			String moduloStr = formNum(8, String.valueOf(modulo));
			
			this.codiceCampo = this.codiceCampo.substring(0, 8) + moduloStr;
		}
	}
	
	/**
	 * Controlla che il formato di questo sia un record A
	 * 
	 * @return true se di formato "record A"
	 */
	public boolean isRecordA() {
		return isRecordA(this.codiceCampo);
	}
	
	/**
	 * Controlla che il formato del campo ricevuto sia un record A
	 * 
	 * @param codiceCampo da controllare
	 * @return true se di formato "record A"
	 */
	public static boolean isRecordA(String codiceCampo) {
		if (codiceCampo == null) {
			return false;
		}
		
		return (codiceCampo.startsWith(QUADRO_RECORD_A));
	}
	
	/**
	 * Controlla che il formato di questo sia un record B
	 * 
	 * @return true se di formato "record B"
	 */
	public boolean isRecordB() {
		return isRecordB(this.codiceCampo);
	}
	
	/**
	 * Controlla che il formato del campo ricevuto sia un record B
	 * 
	 * @param codiceCampo da controllare
	 * @return true se di formato "record B"
	 */
	public static boolean isRecordB(String codiceCampo) {
		if (codiceCampo == null) {
			return false;
		}
		
		return (codiceCampo.startsWith(QUADRO_RECORD_B));
	}
	
	/**
	 * Aggiunge 0 iniziali (o tronca) in modo da avere una stringa di lunghezza "lunghezza"
	 * 
	 * @param lunghezza
	 * @param stringa
	 * @return stringa formata di "lunghezza"
	 */
	private static String formNum(int lunghezza, String stringa) {
		// Pads on the left with zeros or keeps only the first "lunghezza" characters; truncation
		// drops the trailing digits, so 1234 at length 3 becomes "123".
		int li = stringa.length();
		if(li == lunghezza) {
			return stringa;
		}

		if (li < lunghezza) {
			char[] vchar = new char[lunghezza];
			for(int c = 0; c < lunghezza; c++){
				vchar[c] = (c < lunghezza - li) ? '0' : stringa.charAt(c - (lunghezza - li)); 
			}
			return new String(vchar);
		} else {
			return stringa.substring(0, lunghezza);
		}
	}
	

	/** 
	 * Controlla se i campi sono uguali
	 * 
	 * Se ignoraModulo e' true, fara' il controllo anche senza considerare il modulo
	 * 
	 * @param codice1
	 * @param codice2
	 * @param ignoraModulo
	 * @return true se sono uguali
	 */
	public static boolean campoEquals(String codice1, String codice2, boolean ignoraModulo) {
		// A null codice1 throws at equals below, while a null or empty codice2 simply yields
		// false.
		if (codice2 == null || codice2.length() == 0) {
			return false;
		}
		
		// When modulo is ignored, identical strings still go through the comparison below so that
		// the result depends only on quadro, riga and colonna.
		if (codice1.equals(codice2)) {
			if (!ignoraModulo) {
				return true;
			}
		}
		
		// Both sides are expanded, so an interval matches when any of its fields equals any field
		// of the other side.
		String[] campi = new CampoParser(codice1).enumeraCampiIntervallo();
		
		for (int i=0; i < campi.length; i++) {
			String codiceCampo = campi[i];
			
			String[] campiIter = new CampoParser(codice2).enumeraCampiIntervallo();

			for(int j=0; j < campiIter.length; j++) {
				CampoParser campoOriginale = new CampoParser(codiceCampo);
				CampoParser campoCompare = new CampoParser(campiIter[j]);
				
				boolean eq = campoOriginale.equals(campoCompare);
				if (eq) {
					return eq;
				}
				
				if (ignoraModulo) {
					// Rebuilding with modulo -1 drops the suffix, so "NS01200100000002" and
					// "NS012001" compare equal.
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
	 * "enumera" i campi basandosi su eventuali intervalli, in caso di intervalli lineari
	 * e "aggrega" eventuali campi separati da ","
	 * 
	 * <br>
	 * Esempi
	 * <br>
	 * -- <br>
	 * Es. Intervallo lineare: <br>
	 *   [XX001-XX004] -> [XX001,XX002,XX003,XX004] <br>
	 * --
	 * <br>
	 * --  <br>
	 * Es. Intervallo disgiunto: <br>
	 *   [XX001,XX002,XX003] -> [XX001,XX002,XX003] <br>
	 * --
	 * 
	 * 
	 * @return i campi se l'intervallo è lineare, senza separatori (lista di campi semplici), in caso di errore viene tornato empty
	 * 
	 */
	public String[] enumeraCampiIntervallo() {
		try {
			
			String[] campi = new String[0];
			
			boolean intervallo = false;
			// A comma list takes precedence; otherwise the code is split on "-", and a code
			// without "-" ends up as a single-element array.
			if (codiceCampo.contains(SPLIT_PUNTUALE)) {
				campi = codiceCampo.split(SPLIT_PUNTUALE);
				
			} else {
				campi = codiceCampo.split(SPLIT_INTERVALLO);
				intervallo = true;
			}
			
			// A code made only of separators splits into zero parts and null is returned here, not
			// the empty array returned on error.
			if (campi.length == 0) {
				return null;
			}
				
			if (campi.length == 1) {
				return campi;
			}
			
			if (intervallo) {
				// Only the first two parts of "a-b-c" are used. Quadro and colonna come from the
				// start field; a mismatched quadro in the end field is only logged.
				CampoParser parserInizio = new CampoParser(campi[0]);
				CampoParser parserFine = new CampoParser(campi[1]);
	
				if (!parserInizio.getQuadro().equals(parserFine.getQuadro())) {
					ConverterLogger.debug("Verificare il mapping dei campi " + Arrays.toString(campi));
				}
				
				int inizio = parserInizio.getRiga();
				int fine   = parserFine.getRiga();
				
				// An end row lower than the start row gives a negative size, which throws and is
				// caught below, yielding an empty array.
				String[] tuttiCampi = new String[(fine - inizio) + 1];
				
				int index = 0;
				for (int i = inizio; i <= fine; i++) {
					String codice = buildCampo(parserInizio.getQuadro(), i, parserInizio.getColonna(), -1);
					
					tuttiCampi[index] = codice;
					index++;
				}
				
				return tuttiCampi;
			}else {
				List<String> lista = new ArrayList<>();
				for (int i=0;i<campi.length;i++) {
					lista.add(campi[i].trim());
				}
				return lista.toArray(new String[lista.size()]);
			}
		} catch(Throwable e) {
			ConverterLogger.error("Impossibile enumerare i campi per " + codiceCampo);
			return new String[0];
		}
		
	}
	
	/**
	 * Crea il codice del campo associato
	 * 
	 * @param ignoraModulo
	 * @return codice
	 */
	public String buildCampo(boolean ignoraModulo) {
		// "UID" is a special code that has no quadro/riga/colonna and is returned as it is.
		if (codiceCampo.equals("UID")) {
			return codiceCampo;
		}
		
		
		int mod = getModulo();
		if (ignoraModulo) {
			mod = -1;
		}
		
		return buildCampo(getQuadro(), getRiga(), getColonna(), mod);
	}

	/**
	 * Costruisce un codice campo
	 * 
	 * @return codice campo
	 */
	public String buildCampo() {
		return buildCampo(false);
	}

	/**
	 * Crea il codice del campo associato al quadro, riga, colonna e modulo ricevuto
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * 
	 * @return codice
	 */
	public static String buildCampo(String quadro, int riga, String colonna, int modulo) {
		
		// Ordinary fields pad riga and colonna to 3 characters, e.g. ("NS", 12, "1", 2) gives
		// "NS012001" + "00000002".
		if (!quadro.equals(QUADRO_RECORD_B) 
				&& !quadro.equals(QUADRO_RECORD_A)) {
			
			String codice = quadro + formNum(3, String.valueOf(riga)) + formNum(3, String.valueOf(colonna));
			
			// This check cannot be true because quadro was already ruled out as "#B", so the
			// modulo rule applies whenever modulo >= 0.
			if (!new CampoParser(codice).isRecordB()) {
				if (modulo >= 0) {
					String mod = formNum(8, String.valueOf(modulo));
					return codice + mod;
				} else {
					return codice;
				}
			} else {
				return codice;
			}
			
		} else {	
			// record fisso
			return buildCampoRecordFisso(quadro + riga);
		}
	}
	/**
	 * Sistema il codice associato al record fisso, aggiungendo 0 davanti.
	 * 
	 * @param codiceCampo
	 * @return codiceCampo formattato
	 */
	private static String buildCampoRecordFisso(String codiceCampo) {
		String quadro = codiceCampo.substring(0, 2);
		// replace removes every occurrence of the quadro, not just the prefix.
		String newCampo = codiceCampo.replace(quadro, "").trim();
		try {
		
			while (newCampo.length() < 3) {
				newCampo = "0" + newCampo;
			}
			
			return quadro + newCampo;
		} catch (Exception e) {
			e.printStackTrace();
			return codiceCampo;
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codiceCampo == null) ? 0 : codiceCampo.hashCode());
		return result;
	}

	/**
	 * Equality compares the normalized rebuilt codes, so "NS12" style variants that rebuild
	 * identically are equal, but hashCode uses the raw string, so such equal objects can hash
	 * differently.
	 */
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
		} else if (!(buildCampo().equals(other.buildCampo()))) {
			return false;
		}

		return true;
	}
	
	/**
	 * Se il campo di partenza è un intervallo puntuale (es. NS001,NS002,NS011) o intervallo lineare
	 * (es. NS010-NS014)
	 * 
	 * @return true se intervallo
	 */
	public boolean isIntervalloDiCampi() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}
		
		return isIntervalloDiCampiLineare() || isIntervalloDiCampiPuntuale();
	}
	
	/**
	 * Se il campo di partenza è un intervallo lineare (es. NS010-NS014)
	 * 
	 * @return true se intervallo lineare
	 */
	public boolean isIntervalloDiCampiLineare() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}
		
		// The separator is quoted, so it is matched literally; exactly one "-" between two
		// non-empty parts counts as a linear interval.
		String[] data = codiceCampo.split("\\Q" + SPLIT_INTERVALLO + "\\E");
		
		return (data.length == 2);
	}
	
	/**
	 * Se il campo di partenza è un intervallo puntuale (es. NS001,NS002,NS011)
	 * 
	 * @return true se intervallo puntuale
	 */
	public boolean isIntervalloDiCampiPuntuale() {
		if (codiceCampo == null || codiceCampo.trim().length() == 0) {
			return false;
		}
		
		String[] data = codiceCampo.split("\\Q" + SPLIT_PUNTUALE + "\\E");
		
		return (data.length >= 2);
	}
	
	/**
	 * Controlla che il codice sia valido. 
	 * 	I campi di lunghezza 8 o 16 non devono iniziare con un quadro numerico,
	 *  i record A e B sono sempre considerati validi
	 *  
	 * @param codice
	 * @return true se valido, false default
	 */
	public static boolean isValid(String codice) {
		if (codice == null || codice.trim().length() == 0) {
			return false;
		}
		
		try {
			String[] campi = new CampoParser(codice).enumeraCampiIntervallo();
			boolean quadroAlfaNumerico = campi.length > 0;
			for (int i=0;i < campi.length; i++) {
				String codiceCampo = campi[i];
				
				// The quadro check applies only to fields of length 8 or 16; any invalid field
				// makes the whole code invalid.
				if (codiceCampo.length() == 8 || codiceCampo.length() == 16) {
					String clean = codiceCampo.substring(0, 2);
					
					try {
						Long.parseLong(clean);
						quadroAlfaNumerico = false;
					} catch (NumberFormatException e) {
						quadroAlfaNumerico = true;
					}
				}
				
				// Record codes are accepted even when their first two characters are numeric.
				if (isRecordA(codiceCampo) || isRecordB(codiceCampo) 
						|| isRecordAorBmalformed(codiceCampo)) {
					quadroAlfaNumerico = true;
				}
				
				if (!quadroAlfaNumerico) {
					return false;
				}
			}
			
			return quadroAlfaNumerico;
			
		} catch (Exception e) {
			return false;
		}
	}
	
}
