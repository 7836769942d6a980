package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.ResourceLoaderRecLenght;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * La classe Specifiche rappresenta un contenitore dove vengono gestite le variabili di infrastruttura
 * indispensabili per l'utilizzo della classe Base e del modulo di compilazione dei tracciati.
 * Per ogni modello di fornitura, occorre quindi estendere questa classe inserendo tutti gli elementi
 * necessari al corretto funzionamento della procedura di creazione del tracciato record telematico.
 */
public class Specifiche {

	/**
	 * Line terminator appended as the last element of records A and Z, so every fixed record ends
	 * with CR LF.
	 */
	public static final String A_CAPO = "\r\n";

	public int valueInternet = 0;

	protected String TIPO_MODELLO = "";
	protected String ANNO = "";
	protected char[] TIPI_RECORD = null;

	protected ResourceLoaderRecLenght lungTracciatoRecA = null;
	protected ResourceLoaderRecLenght lungTracciatoRecB = null;
	protected ResourceLoaderRecLenght lungTracciatoRecZ = null;

	protected char ALLINEAMENTO;

	/**
	 * Costruttore
	 *
	 * @param TIPO_MODELLO String
	 * @param ANNO String
	 * @param TIPI_RECORD char[]
	 */
	public Specifiche(String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD) {
		// The constructor stores type, year and record types before loading the lengths, because
		// the resource names are built from TIPO_MODELLO and ANNO.
		this.TIPO_MODELLO = TIPO_MODELLO;
		this.ANNO = ANNO;
		this.TIPI_RECORD = TIPI_RECORD;

		lungTracciatoRecA = new ResourceLoaderRecLenght();
		lungTracciatoRecB = new ResourceLoaderRecLenght();
		lungTracciatoRecZ = new ResourceLoaderRecLenght();

		// Overridden riempiLunghezza methods run here, before any subclass field initialisers, so
		// an override must not depend on subclass state.
		riempiLunghezzaA();
		riempiLunghezzaB();
		riempiLunghezzaZ();
	}

	/**
	 *
	 * @return String
	 */
	public String getTIPO_MODELLO() {
		return TIPO_MODELLO;
	}

	/**
	 *
	 * @param tIPO_MODELLO String
	 */
	public void setTIPO_MODELLO(String tIPO_MODELLO) {
		TIPO_MODELLO = tIPO_MODELLO;
	}

	/**
	 *
	 * @return String
	 */
	public String getANNO() {
		return ANNO;
	}

	/**
	 *
	 * @param aNNO String
	 */
	public void setANNO(String aNNO) {
		ANNO = aNNO;
	}

	/**
	 *
	 * @param tipoModello
	 * @param campo
	 * @return char
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	protected char determinaAllineamento(String tipoModello, Campo campo) throws FileNotFoundException, IOException {
		char allineamento;
		// Only the first 8 characters of the field code select the format; a code shorter than 8
		// characters throws StringIndexOutOfBoundsException.
		int tipoDato = BaseTelem.getInstance().getControlli(tipoModello, ANNO).getFormato(campo.getCodice().substring(0, 8));
		switch (tipoDato) {
			// Format -1 means the field is not among the controls; '0' lets getRecordVariabile
			// return the null character instead of throwing.
			case -1:
				allineamento = '0';
				break;
			case 1:
			case 2:
			case 12:
			case 3:
			case 4:
			case 15:
			case 16:
				allineamento = 'R';
				break;
			default:
				allineamento = 'L';
				break;
		}
		return allineamento;
	}

	/**
	 * Scrive nel StringBuffer il record A con i valori passati in ingresso
	 *
	 * @param bufferFissaA StringBuffer
	 * @param codiceFornitura
	 * @param tipoFornitore
	 * @param cfFornitore
	 * @param vers_data
	 * @param recordB
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaA(StringBuffer bufferFissaA, String codiceFornitura, String tipoFornitore, String cfFornitore, String vers_data, RecordParser recordB) throws FileNotFoundException,
																																								IOException {
		// The values array is indexed from 1 like the lengths resource; index 0 holds the record
		// type and is never written by the loop.
		String[] valoreA = getValoreA(codiceFornitura, tipoFornitore, cfFornitore, vers_data, recordB);

		// Each position i takes its length from the resource and its format from entry i - 1 of
		// the controls, which are zero-based.
		for (int i = 1; i <= getRecALength(); i++) {
			int tipodato = BaseTelem.getInstance().getRecordAcontrolli(TIPO_MODELLO, ANNO).getFormatoAt(i - 1);
			switch (tipodato) {
				case 1:
				case 2:
				case 12:
				case 3:
				case 8:
				case 4:
				case 15:
				case 16:
					// String-like formats are padded to the right; every other format goes through
					// formNum.
					bufferFissaA.append(Util.formStr(lungTracciatoRecA.prendiValore(i), valoreA[i], 'R'));
					break;
				default:
					bufferFissaA.append(Util.formNum(lungTracciatoRecA.prendiValore(i), valoreA[i]));
					break;
			}
		}
	}

	/**
	 *
	 * @return char[]
	 */
	public char[] getTIPI_RECORD() {
		return TIPI_RECORD;
	}

	/**
	 *
	 * @param tIPI_RECORD char[]
	 */
	public void setTIPI_RECORD(char[] tIPI_RECORD) {
		TIPI_RECORD = tIPI_RECORD;
	}

	/**
	 * Scrive nel StringBuffer il record B con i valori passati in ingresso
	 *
	 * @param bufferFissaB
	 * @param valoreB
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaB(StringBuffer bufferFissaB, RecordParser valoreB) throws FileNotFoundException, IOException {
		// Unlike records A and Z, formats 12 and 3 are numeric here, 199 is left padded, and the
		// default case trims the value before numeric formatting.
		for (int i = 1; i <= getRecBLength(); i++) {
			int tipodato = BaseTelem.getInstance().getRecordBcontrolli(TIPO_MODELLO, ANNO).getFormatoAt(i - 1);
			switch (tipodato) {
				case 1:
				case 2:
				case 8:
				case 4:
				case 15:
				case 16:
					bufferFissaB.append(Util.formStr(lungTracciatoRecB.prendiValore(i), valoreB.prendiValore(i), 'R'));
					break;
				case 12:
				case 3:
					bufferFissaB.append(Util.formNum(lungTracciatoRecB.prendiValore(i), valoreB.prendiValore(i)));
					break;
				case 199:
					bufferFissaB.append(Util.formStr(lungTracciatoRecB.prendiValore(i), valoreB.prendiValore(i), 'L'));
					break;
				default:
					bufferFissaB.append(Util.formNum(lungTracciatoRecB.prendiValore(i), valoreB.prendiValore(i).trim()));
					break;
			}
		}
	}

	/**
	 * Costruisce l'header di un record di tipo D, E oppure F
	 *
	 * @param tipoRec è il tipo di record D, E oppure F
	 * @param cf è il codice fiscale del contribuente
	 * @param dic è la dichiarazione
	 * @param modulo è il progressivo del modulo
	 * @return un StringBuffer contenente la rappresentazione dell'header del record
	 */
	public StringBuffer fissaRecVariabili(char tipoRec, String cf, Dichiarazione dic, int modulo) {
		// The declaration is not used in building the header; this overload only delegates.
		return fissaRecVariabili(tipoRec, cf, modulo);
	}

	public StringBuffer fissaRecVariabili(char tipoRec, String cf, int modulo) {

		// Header layout: 1 type char + 16 tax code + 8 module number + 48 blanks + 16 fixed code =
		// 89 characters, matching the initial capacity.
		StringBuffer parteFissaCDEI = new StringBuffer(89);
		parteFissaCDEI.append(tipoRec);
		parteFissaCDEI.append(Util.formStr(16, cf, 'R'));
		parteFissaCDEI.append(Util.formNum(8, modulo));
		parteFissaCDEI.append(Util.formStr(48, " ", 'R'));
		parteFissaCDEI.append(Util.formStr(16, "02327910580", 'R'));

		return parteFissaCDEI;
	}

	/**
	 * Scrive nel StringBuffer il record Z con i valori passati in ingresso
	 *
	 * @param bufferFissaZ StringBuffer
	 * @param iniziRiga int[]
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaZ(StringBuffer bufferFissaZ, int[] iniziRiga) throws FileNotFoundException, IOException {
		// Same indexing as fissaA: position i reads valoreZ[i] for i from 1 to the record Z
		// length.
		String[] valoreZ = getValoreZ(iniziRiga);

		for (int i = 1; i <= getRecZLength(); i++) {
			int tipodato = BaseTelem.getInstance().getRecordZcontrolli(TIPO_MODELLO, ANNO).getFormatoAt(i - 1);
			switch (tipodato) {
				case 1:
				case 2:
				case 12:
				case 3:
				case 8:
				case 4:
				case 15:
				case 16:
					bufferFissaZ.append(Util.formStr(lungTracciatoRecZ.prendiValore(i), valoreZ[i], 'R'));
					break;
				default:
					bufferFissaZ.append(Util.formNum(lungTracciatoRecZ.prendiValore(i), valoreZ[i]));
					break;
			}
		}
	}

	/**
	 * Restituisce l'allineamento ('L', 'R' oppure '0' se il campo non e` previsto)
	 *
	 * @return char
	 */
	public char getAllineamento() {
		return ALLINEAMENTO;
	}

	/**
	 * Dato un carattere di tipo record restituisce l'indice della struttura dati che deve essere utilizzata
	 *
	 * @param TipoRec char
	 * @return int
	 */
	public int getIndiceRecordVariabile(char TipoRec) {
		// Linear search over the record types; the first match wins if a type appears twice, and
		// -1 means the type is not handled.
		for (int i = 0; i < TIPI_RECORD.length; i++) {
			if (TipoRec == TIPI_RECORD[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Deve restituire il tipo modello associato a un record di tipo D, E o F
	 */
	public String getModelloFor(char recType) {
		// The base class maps every record type to the same model; subclasses with several models
		// override this.
		return TIPO_MODELLO;
	}

	/**
	 * Restituisce l'attributo lungTracciatoRecA
	 *
	 * @return int
	 */
	protected int getRecALength() {
		return lungTracciatoRecA.numeroElementi();
	}

	/**
	 * Restituisce l'attributo lungTracciatoRecB
	 *
	 * @return int
	 */
	public int getRecBLength() {
		return lungTracciatoRecB.numeroElementi();
	}

	/**
	 * Dato un indice restituisce l'elemento di tipo record corrispondente
	 *
	 * @param indexTipoRec int
	 * @return char
	 */
	public char getRecordVariabile(int indexTipoRec) {
		return TIPI_RECORD[indexTipoRec];
	}

	/**
	 * Restituisce il tipo di record (D, E oppure F) legato al campo passato in ingresso
	 *
	 * @param campo è il campo necessario per determinare il tipo di record
	 * @return un carattere che rappresenta il tipo di record.
	 */
	public char getRecordVariabile(Campo campo) throws FileNotFoundException, IOException {
		char tipoRec = tipoRecordDaCampo(campo);
		String tipoModello = getModelloFor(tipoRec);

		// Side effect: ALLINEAMENTO keeps the alignment of the last field looked up, which
		// getAllineamento later returns.
		ALLINEAMENTO = determinaAllineamento(tipoModello, campo);

		if (ALLINEAMENTO == '0') { // il campo non e` previsto nei controlli: invece di lanciare
			// una eccezione si restituisce il carattere nullo
			return '\0';
		}

		return tipoRec;
	}

	/**
	 * Restituisce l'attributo lungTracciatoRecZ
	 *
	 * @return int
	 */
	protected int getRecZLength() {
		return lungTracciatoRecZ.numeroElementi();
	}

	/**
	 *
	 * @return char[]
	 */
	public char[] getTipiRecord() {
		return TIPI_RECORD;
	}

	/**
	 * Costruisce il valore del record A, passandolo come un array di stringhe
	 *
	 * @param codiceFornitura
	 * @param tipoFornitore
	 * @param cfFornitore
	 * @param vers_data
	 * @param recordB è il record B
	 * @return un array di stringhe che rappresenta il record A
	 */
	public String[] getValoreA(String codiceFornitura, String tipoFornitore, String cfFornitore, String vers_data, RecordParser recordB) {

		// Size is length + 3 so that indices up to length + 2 exist; only indices 0 to 13 are
		// filled, the rest stay null.
		String[] valoreA = new String[getRecALength() + 2 + 1];

		valoreA[0] = "A"; // Tipo Record
		valoreA[1] = "A";// Codice
		valoreA[2] = " ";
		valoreA[3] = codiceFornitura;
		valoreA[4] = tipoFornitore;
		valoreA[5] = cfFornitore;
		valoreA[6] = " ";
		valoreA[7] = "0";
		valoreA[8] = "0";
		valoreA[9] = " ";
		valoreA[10] = " ";
		valoreA[11] = vers_data;
		valoreA[12] = "A";
		valoreA[13] = A_CAPO;
		return valoreA;

	}

	/**
	 * Restituisce il valore del record Z
	 *
	 * @param iniziRiga
	 * @return un array di stringhe che rappresenta il record Z
	 */
	protected String[] getValoreZ(int[] iniziRiga) {
		// Size length + 3 leaves room for the trailing blank, filler and line terminator at the
		// last three positions.
		String[] valoreZ = new String[getRecZLength() + 2 + 1];

		valoreZ[0] = "Z";
		valoreZ[1] = "Z";
		valoreZ[2] = "";
		valoreZ[3] = "1";

		int nRecVar = 0;
		// With no record types, no row-start counters are written and positions from 4 up to the
		// filler stay null.
		if (TIPI_RECORD != null) {
			nRecVar = TIPI_RECORD.length;
		}
		for (int i = 0; i < nRecVar; i++) {
			// getIndiceRecordVariabile(TIPI_RECORD[i]) returns i unless a type repeats, so
			// iniziRiga must have at least one entry per record type.
			valoreZ[4 + i] = String.valueOf(iniziRiga[getIndiceRecordVariabile(TIPI_RECORD[i])]);
		}

		// These three writes come after the loop and overwrite any counter that reached index
		// length or beyond.
		valoreZ[getRecZLength()] = " ";
		valoreZ[getRecZLength() + 1] = "A";
		valoreZ[getRecZLength() + 2] = A_CAPO;

		return valoreZ;

	}

	/**
	 * E` la cartella di lavoro. Nella classe base non e` definita e viene restituito null.
	 *
	 * @return File
	 */
	public File getWorkDir() {
		return null;
	}

	/**
	 * A partire dal tipo modello e anno carica le lunghezze dei campi del record A.
	 */
	protected void riempiLunghezzaA() {
		try {
			// The resource name is model + year + suffix; a load failure is only logged, leaving
			// the lengths empty so the record loops write nothing.
			lungTracciatoRecA.load(TIPO_MODELLO + ANNO + "_reca" + ".res");
		} catch (IOException ioe) {
			LiquidazioneLogger.error("Specifiche" + TIPO_MODELLO + ANNO + "-riempiLunghezzaA(): eccezione di I/O", ioe);
		}
	}

	protected void riempiLunghezzaB() {
		try {
			lungTracciatoRecB.load(TIPO_MODELLO + ANNO + "_recb" + ".res");
		} catch (IOException ioe) {
			LiquidazioneLogger.error("Specifiche" + TIPO_MODELLO + ANNO + "-riempiLunghezzaB(): eccezione di I/O", ioe);
		}
	}

	protected void riempiLunghezzaZ() {
		try {
			lungTracciatoRecZ.load(TIPO_MODELLO + ANNO + "_recz" + ".res");
		} catch (IOException ioe) {
			LiquidazioneLogger.error("Specifiche" + TIPO_MODELLO + ANNO + "-riempiLunghezzaZ(): eccezione di I/O", ioe);
		}
	}

	/**
	 * La decodifica da campo a tipo di record varia per ogni modello. Lo stesso tipo di record puo' ricadere sotto modelli
	 * differenti. Ogni istanza opportuna restituira' il tipo di record specifico, scegliendolo tra i tipi di record validi per il
	 * modello corrente.
	 *
	 * @param campo
	 * @return char
	 */
	protected char tipoRecordDaCampo(Campo campo) {
		// il metodo superclasse e` utilizzabile solo per modelli semplici,
		// con un solo tipo di record.
		return TIPI_RECORD[0];
	}

	/**
	 * In un certo momento può essere utile accedere al modello. E` il chiamante che dovrà verificare la
	 * validita` dell'oggetto restituito. Nella classe base viene restituito null.
	 *
	 * @return Modello
	 */
	public Modello getModello() {
		return null;
	}

	/**
	 * Accede alla dichiarazione annidata
	 *
	 * @return Dichiarazione
	 */
	public Dichiarazione getDichiarazione() {
		// getModello returns null in the base class, so calling this without an override throws
		// NullPointerException.
		return getModello().getDichiarazione();
	}

	/**
	 * Permette di adattare il campo prima della sua memorizzazione. Nella classe base il campo viene restituito
	 * invariato.
	 *
	 * @param campo
	 * @return Campo
	 */
	public Campo modificaCampo(Campo campo) {
		return campo;
	}
}
