package zallavo.BQJCB102.f77;

import zallavo.BQJCB102.utility.FactoryF24;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 * Gestisce i flussi FILE F24 di tipo '\F770\' (== mod. 770)
 * 
 */
public class FileF77 {

	// ----- Costanti

	public enum Fornitura {
		F24A0, F7725, F7726
	}

	// ----- Variabili statiche

	private static Boolean annulla = new Boolean(false);

	// ----- Variabili d'istanza

	private Fornitura codForn = null; // il codice fornitura
	private Origine flagOrigine = null; // l'origine flusso F24

	private String fileName = ""; // file completo di path da cui e' stato letto
	private Record recA = null; // il Record di testa del file
	private Vector<PagamentoF77> pagamentiF77 = new Vector<PagamentoF77>(); // i dati di tutti mod. 770
	private Record recZ = null; // il Record di coda del file

	// -----

	/**
	 * Istanziatore per costruire il FS di F24 in un file nuovo
	 * 
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema
	 */
	public FileF77() throws CtrlSysException {
		// non devo far nulla
	}

	/**
	 * Istanziatore per costruire il FS di F24 in un file nuovo
	 * 
	 * @param codForn codice forniture (F24A0, F7725, )
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema
	 */
	public FileF77(Fornitura codForn) throws CtrlSysException {
		// inizializzo l'ambiente con i dati minimi
		setCodForn(codForn);
		setFlagOrigine(Origine.F24OnLine);

		// costruisco un nuovo Record "AC"
		setRecA(new Record(Record.Type.AC));
		getRecA().setFieldContent("COD_FORN", codForn.name());

		// costruisco un nuovo Record "Z0"
		setRecZ(new Record(Record.Type.Z0));
	}

	/**
	 * Istanziatore per la costruzione del FS di F24 da file.
	 * 
	 * @param aFileName Il nome completo di path del file di F24 da caricare.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public FileF77(String aFileName) throws CtrlSysException {
		// vaglio l'eccezioni
		if (aFileName == null || aFileName.isEmpty())
			throw new CtrlSysException("Nome del File obbligatorio.");

		// predispongo il file da leggere in un InputStream
		File myFile = new File(aFileName);
		if (!myFile.exists())
			throw new CtrlSysException("File '".concat(aFileName).concat("' inesistente."));
		if (!myFile.canRead())
			throw new CtrlSysException("File '".concat(aFileName).concat("' non leggibile."));
		if (myFile.length() == 0)
			throw new CtrlSysException("Il File '".concat(aFileName).concat("' è vuoto."));

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(myFile);

			// importo i dati dal file
			apri(fis);

			// setto il nome del file
			setFileName(aFileName);

		} catch (FileNotFoundException e) {
			throw new CtrlSysException("File '".concat(aFileName).concat("' non trovato."));
		} finally {
			try {
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				// NOP.
			}
		}

	}

	/**
	 * Istanziatore per la costruzione del FS di F24 da un InputStream.
	 * 
	 * @param is L'InputStream contenente il file di F24 da caricare.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public FileF77(InputStream is) throws CtrlSysException {
		// importo i dati dall'InputStream
		apri(is);
	}

	/**
	 * Carica in memoria il tracciato a partire dal quale è stato istanziato
	 * FileF77.
	 * 
	 * @param myFileIs Un InputStream contenente le informazioni del file di F24 da
	 *                 caricare.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	private void apri(InputStream myFileIs) throws CtrlSysException {
		// setto il flag di annullamento operazione
		setAnnulla(new Boolean(false));

		// azzero i contatori per i controlli di sequenza
		int nRec = 0;
		int cntRecA = 0;
		int cntRecM = 0;
		int cntRecN = 0;
		int cntRecV = 0;
		int cntRecZ = 0;

		boolean isFlussoDaIntermediari = false;

		// il buffer di PagamentoF77 per l'import di un intero versamento F24
		PagamentoF77 f77 = null;

		// dichiaro uno stream per l'input del file
		InputStreamReader myIs = null;

		try {
			// collego l'input stream ad uno reader
			myIs = new InputStreamReader(myFileIs, "Windows-1252");

			// dichiaro una stringa per la lettura del tracciato
			char[] rec = new char[1900];

			// ciclo di lettura dei record del file
			while (leggiRecord(myIs, rec) == rec.length) {
				// controllo l'interruzione
				if (getAnnulla())
					throw new CtrlSysException("Operazione interrotta dall'utente.");

				// count dei record letti
				nRec++;

				// controllo sulle lunghezze dei record
				if (rec[1898] != '\r' || rec[1899] != '\n')
					throw new CtrlSysException("Lunghezza errata per il record n.".concat(Integer.toString(nRec)).concat("!"));

				// smisto il contenuto del record a seconda del tipo
				switch (rec[0]) {
				// A must be the very first record; any earlier A, M, N, V or Z makes a second or
				// late header an error.
				case 'A':
					// il mio record 'A'!
					if (cntRecA + cntRecM + cntRecN + cntRecV + cntRecZ > 0)
						throw new CtrlSysException("Errore di sequenza nel posizionamento dei 'Dati Anagrafici del Fornitore'!");

					// leggiamo il Record AC (Dati Anagrafici del Fornitore)
					setRecA(new Record(Record.Type.AC, rec));
					// identifico se si tratta di 770 o F24
					String codForn = getRecA().getFieldContent("COD_FORN");
					// F24A0 is skipped on purpose, so a file read here is accepted only as F7725
					// or F7726; codForn stays null for anything else and the check below rejects
					// it.
					for (Fornitura f : Fornitura.values())
						if (!f.name().equals("F24A0") && f.name().equals(codForn))
							setCodForn(f);
					if (getCodForn() == null)
						throw new CtrlSysException("Codice fornitura '".concat(codForn).concat("' non valida!"));

					// identifico l'origine del flusso
					Origine origine = Origine
							.getFromValue(getRecA().getFieldContent("FLAG_ORIGINE").charAt(0));
					// An unknown origin char is rejected before StruttureF24.reset, which is given
					// the origin and the supply code.
					if (origine == null) {
						throw new CtrlSysException("Codice origine del file '".concat(codForn).concat("' non valida!"));
					}
					setFlagOrigine(origine);

					// reset delle strutture di F24
					StruttureF24.reset(getFlagOrigine(), codForn);

					// controllo se il flusso proviene da intermediai
					isFlussoDaIntermediari = getFlagOrigine() == Origine.F24IntermSuCcDelVersante
							|| getFlagOrigine() == Origine.F24IntermSuCcDelVersante_AltreSH
							|| getFlagOrigine() == Origine.F24IntermSuProprioCc
							|| getFlagOrigine() == Origine.F24IntermSuProprioCc_AltreSH;

					// se proviene da intermediari allora setto la tipologia corretta del record
					if (isFlussoDaIntermediari) {
						// Intermediary origins retype the header to AI, and the same flag later
						// picks MI instead of MC for every M record, so this must run before any M
						// is read.
						getRecA().setType(Record.Type.AI);
					}

					// faccio quadrare il count dei record
					cntRecA++;

					break;
				// Each M opens a new payment; the one built so far is added only when the next M
				// or the Z arrives, so a payment is stored only once it is closed.
				case 'M':
					// il mio record 'M'!
					// controllo sulla sequenza dei dati
					if (cntRecA == 0) {
						// Se scorro il 1° record di versamento e non ho il
						// Record 'A'
						throw new CtrlSysException("Dati anagrafici del fornitore, mancanti.");
					} else {
						// è necessario vedere se scrivere il buffer nella tabella

						// se c'è un versamento pregresso lo devo aggiungere alla tavola
						if (cntRecM > 0) {
							// sicuramente ho ancora un versamento da scrivere
							addPagamentoF77(f77);

							// resetto i counter
							cntRecV = 0;
							// Per-payment N and V counters restart here; cntRecM is never reset,
							// since it counts payments over the whole file.
							cntRecN = 0;
						}

						// faccio quadrare il count dei record
						cntRecM++;

						// idendifico il Tipo del recordI per sapere che tipo
						// di modello devo acquisie
						f77 = new PagamentoF77();
						f77.setRecM(new Record(isFlussoDaIntermediari ? Record.Type.MI : Record.Type.MC, rec));
					}

					break;
				case 'N':
					// il mio record 'N'!
					if (f77 == null || cntRecA == 0)
						throw new CtrlSysException("Dati anagrafici del fornitore mancanti!");
					// N and V need a preceding M because f77 is created only there; f77 == null
					// already covers the case, the cntRecM test only gives a clearer message.
					if (cntRecM == 0) // NB: dipende dal fatto che devo
										// conoscere la tipologia di
										// compilazione (tramite il Record M)!
						throw new CtrlSysException("Dati anagrafici del contribuente mancanti!");
					// faccio quadrare il count dei record
					cntRecN++;

					// aggiungo il record N al pagamento corrente
					f77.getRecsN().add(new Record(Record.Type.N0770, rec));

					break;
				case 'V':
					// il mio record 'V'!
					// controllo sulla sequenza dei dati
					if (f77 == null || cntRecA == 0)
						throw new CtrlSysException("Dati anagrafici del fornitore mancanti!");
					if (cntRecM == 0) // NB: dipende dal fatto che devo
										// conoscere la tipologia di
										// compilazione (tramite il Record M)!
						throw new CtrlSysException("Dati anagrafici del contribuente mancanti!");
					// faccio quadrare il count dei record
					cntRecV++;

					Record recV = null;
					// Position 89 of a V record picks its layout: 'A', 'B' and '8' are the only
					// accepted values, anything else aborts the load.
					if (rec[89] == 'A') {
						recV = new Record(Record.Type.VA, rec);
					} else if (rec[89] == 'B') {
						recV = new Record(Record.Type.VB, rec);
					} else if (rec[89] == '8') {
						recV = new Record(Record.Type.V8, rec);
					} else {
						throw new CtrlSysException("Tipologia di Record V non gestita!");
					}

					// aggiungo il record V al pagamento corrente
					f77.getRecsV().add(recV);

					break;
				// Z flushes the last open payment; a file with A but no M is rejected, so every
				// loaded file holds at least one payment.
				case 'Z':
					// il mio record 'Z'!
					// controllo sulla sequenza dei dati
					if (cntRecA == 0) {
						throw new CtrlSysException("Dati anagrafici del fornitore mancanti!");
					} else if (cntRecM == 0) {
						throw new CtrlSysException("Nessun pagamento trovato all'interno del file!");
					}
					// devo obbligatoriamente scrivere il versamento in memoria
					addPagamentoF77(f77);
					// acquisico il Record Z
					// faccio quadrare il count dei record
					setRecZ(new Record(Record.Type.Z0, rec));
					// Records after Z are still read and a second Z is not rejected; each replaces
					// recZ and adds the current payment again.
					cntRecZ++;
					break;
				default:
					// se sono appena partito non devo avere dati precedenti
					if (nRec == 1 || getRecA() == null)
						if (getFileName().isEmpty())
							throw new CtrlSysException("La sequenza binaria in esame non rappresenta una fornitura di tipo F77!");
						else
							throw new CtrlSysException("Il file '".concat(getFileName()).concat("' non contiene una fornitura di tipo F77!"));

					throw new CtrlSysException("Contenuto del file non congruente. (TIPO RECORD sconosciuto)");
				}
			}
			// se non ho il record Z lancio l'errore
			if (cntRecZ == 0)
				throw new CtrlSysException("File non completo, mancano i dati di riepilogo. (RECORD Z mancante)");

		} catch (IOException e) {
			// errore di lettura del file
			throw new CtrlSysException(e.toString());
		} finally {
			// pulisco e chiudo il tutto
			try {
				if (myIs != null)
					myIs.close();
			} catch (IOException e) {
				// NOP.
			}
		}
	}

	/**
	 * Legge dal reader fino a riempire il buffer o alla fine dei dati.
	 */
	private static int leggiRecord(InputStreamReader r, char[] buf) throws IOException {
		int off = 0;
		while (off < buf.length) {
			int n = r.read(buf, off, buf.length - off);
			if (n < 0)
				break;
			off += n;
		}
		return off;
	}

	/**
	 * Scrive in un file il contenuto di FileF77 (incluso incluse le ev. quadrature
	 * di ogni versamento)
	 * 
	 * @param aFileName Il nome completo di path del file di cui fare il
	 *                  salvataggio.
	 * @throws CtrlSysException
	 */
	public void salva(String aFileName) throws CtrlSysException {
		if (aFileName == null || aFileName.length() == 0)
			throw new CtrlSysException("Attenzione! Nome del file da creare, obbligatorio.");

		// verifico la fattibilità
		// --- cancello il file di output, se c'è già
		File appo = new File(aFileName);
		// An existing file is deleted first; failing to delete it aborts before anything is
		// written, so an old file is never partly overwritten.
		if (appo.exists() && !appo.delete())
			throw new CtrlSysException("Il file '".concat(aFileName).concat("' è in uso da un'altra applicazione, impossibile sovrascriverlo."));
		appo = null;

		FileOutputStream fos = null;
		try {
			// creo il file di output
			File f = new File(aFileName);
			// definisco un stream agganciato al file
			fos = new FileOutputStream(f);

			// elaboro il FileF77
			salva(fos);

			// setto il nome del file
			setFileName(aFileName);
		} catch (IOException e) {
			// Some IOExceptions carry no message; the class name keeps the error text from being
			// just the suffix.
			String msg = e.getMessage() == null ? "" : e.getMessage().trim();
			if (msg.isEmpty())
				msg = e.getClass().getName();
			throw new CtrlSysException(msg.concat(". Salvataggio interrotto!"));
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				// NOP.
			}
		}
	}

	/**
	 * Scrive in un OutputStream il contenuto di FileF77 (incluso incluse le ev.
	 * quadrature di ogni versamento)
	 * 
	 * @param os L'outputStream in cui salvare.
	 * @throws CtrlSysException
	 */
	public void salva(OutputStream os) throws CtrlSysException {
		// setto il flag di annullamento operazione
		setAnnulla(new Boolean(false));

		OutputStreamWriter osw = null;
		try {
			// definisco uno writer sullo stream
			osw = new OutputStreamWriter(os, Charset.forName("Windows-1252"));

			// --- 'A' - Dati anagrafici del Fornitore
			osw.write(getRecA().toString());
			// Flushing after each record pushes written data to the stream as it goes, so an
			// interrupted save leaves every completed record in the output.
			osw.flush();

			// ciclo gli elementi di pagamenti di F77
			for (PagamentoF77 pagamento : getPagamentiF77()) {
				// controllo l'interruzione
				if (getAnnulla())
					throw new CtrlSysException("Operazione interrotta dall'utente.");

				// --- 'M' - Riepilogo dati del pagamento
				osw.write(pagamento.getRecM().toString());
				osw.flush();

				// --- 'N'
				for (Record recN : pagamento.getRecsN()) {
					// controllo l'interruzione
					if (getAnnulla())
						throw new CtrlSysException("Operazione interrotta dall'utente.");

					osw.write(recN.toString());
					osw.flush();
				}

				// --- 'V'
				for (Record recV : pagamento.getRecsV()) {
					// controllo l'interruzione
					if (getAnnulla())
						throw new CtrlSysException("Operazione interrotta dall'utente.");

					osw.write(recV.toString());
					osw.flush();
				}
			}

			// --- 'Z' - Dati di riepilogo
			osw.write(getRecZ().toString());
			osw.flush();
		} catch (IOException e) {
			String msg = e.getMessage() == null ? "" : e.getMessage().trim();
			if (msg.isEmpty())
				msg = e.getClass().getName();
			throw new CtrlSysException(msg.concat(". Salvataggio interrotto!"));
		} finally {
			try {
				if (osw != null)
					osw.close();
			} catch (IOException e) {
				// NOP.
			}
		}
	}

	/**
	 * Getter dell'attributo fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Setter dell'attributo fileName
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Getter dell'attributo codForn
	 */
	public Fornitura getCodForn() {
		return codForn;
	}

	/**
	 * Setter dell'attributo codForn
	 */
	public void setCodForn(Fornitura codForn) {
		this.codForn = codForn;
	}

	/**
	 * Getter dell'attributo recA
	 */
	public Record getRecA() {
		return recA;
	}

	/**
	 * Setter dell'attributo recA
	 */
	public void setRecA(Record newRecA) {
		recA = newRecA;
	}

	/**
	 * Getter dell'attributo pagamentiF77
	 */
	public Vector<PagamentoF77> getPagamentiF77() {
		return pagamentiF77;
	}

	/**
	 * Getter di un elemento dell'attributo pagamentoF77
	 */
	public PagamentoF77 getPagamentoF77(int progPagam) throws CtrlSysException {
		// Only addPagamentoF77 recreates the list, so null appears only if it was cleared
		// elsewhere.
		if (pagamentiF77 == null)
			throw new CtrlSysException("File '".concat(getFileName()).concat("' privo di pagamenti."));
		// progPagam is 1-based: 1 returns the first payment, size() the last; 0 or a negative
		// value is an error.
		if (progPagam < 1 || progPagam > pagamentiF77.size())
			throw new CtrlSysException(
					"Pagamento n.".concat(Integer.toString(progPagam)).concat(", non presente nel file '").concat(getFileName()).concat("'."));

		return pagamentiF77.elementAt(progPagam - 1);
	}

	/**
	 * Aggiunge un elemento all'attributo pagamentiF77
	 */
	public void addPagamentoF77(PagamentoF77 pagamentoF77) {
		if (pagamentiF77 == null)
			pagamentiF77 = new Vector<PagamentoF77>();

		pagamentiF77.add(pagamentoF77);
	}

	/**
	 * Informa sul numero di versamenti da F77 contenuti all'interno dell'oggetto.
	 * 
	 * @return il numero di versamenti da F77
	 */
	public int getNumeroPagamentiF77() {
		if (pagamentiF77 == null)
			return 0;
		return pagamentiF77.size();
	}

	/**
	 * Getter dell'attributo recZ
	 */
	public Record getRecZ() {
		return recZ;
	}

	/**
	 * Setter dell'attributo recZ
	 */
	public void setRecZ(Record newRecZ) {
		recZ = newRecZ;
	}

	/**
	 * Getter dell'attributo annulla
	 */
	public static Boolean getAnnulla() {
		return annulla;
	}

	/**
	 * Setter dell'attributo annulla
	 */
	public static void setAnnulla(Boolean annulla) {
		FileF77.annulla = annulla;
	}

	/**
	 * Getter dell'attributo flagOrigine, se è null provo a leggerlo dal Record A.
	 */
	public Origine getFlagOrigine() throws CtrlSysException {
		// Origin is derived lazily from the header's FLAG_ORIGINE and then cached; without a
		// header there is nothing to derive it from.
		if (flagOrigine == null) {
			if (getRecA() == null)
				throw new CtrlSysException("File F24 non inizializzato.");
			flagOrigine = Origine.getFromValue(getRecA().getFieldContent("FLAG_ORIGINE").charAt(0));
		}
		return flagOrigine;
	}

	/**
	 * Setter dell'attributo flagOrigine
	 */
	public void setFlagOrigine(Origine flagOrigine) {
		this.flagOrigine = flagOrigine;
	}

	/**
	 * Ritorna {@code true} se il flusso proviene da intermediari, {@code false}
	 * altrimenti.
	 * 
	 * @return {@code true} se il flusso proviene da intermediari, {@code false}
	 *         altrimenti
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public boolean isFlussoIntermediari() throws CtrlSysException {
		return getFlagOrigine() == Origine.F24IntermSuCcDelVersante
				|| getFlagOrigine() == Origine.F24IntermSuCcDelVersante_AltreSH
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc_AltreSH;
	}

	/**
	 * Ritorna {@code true} se il flusso proviene dall'Agenzia delle Entrate,
	 * {@code false} altrimenti.
	 * 
	 * @return {@code true} se il flusso proviene dall'Agenzia delle Entrate,
	 *         {@code false} altrimenti
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public boolean isFileAgenzia() throws CtrlSysException {
		// Only the two intermediary origins without the _AltreSH suffix count as agency files,
		// unlike isFlussoIntermediari which includes all four.
		return getFlagOrigine() == Origine.F24OnLine || getFlagOrigine() == Origine.F24DaUnico
				|| getFlagOrigine() == Origine.F24Web || getFlagOrigine() == Origine.F24Da730Precompilata
				|| getFlagOrigine() == Origine.F24IntermSuCcDelVersante
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc;
	}

	/**
	 * Estrapola il contenuto del file F77
	 * 
	 * @return il contenuto completo di FileF77
	 */
	public String getContent() {
		// 1) Carico il contenuto mediante gli Appender di Java
		StringBuilder sb = new StringBuilder();

		// --- 'A' - Dati anagrafici del Fornitore
		sb.append(getRecA().toString());

		// --- INIZIO GESTIONE PAGAMENTI ---
		for (PagamentoF77 pagamentoF77 : getPagamentiF77()) {
			// --- 'M' - Riepilogo dati del versamento
			sb.append(pagamentoF77.getRecM().toString());

			// --- 'N'
			for (Record recN : pagamentoF77.getRecsN()) {
				sb.append(recN.toString());
			}

			// --- 'V'
			for (Record recV : pagamentoF77.getRecsV()) {
				sb.append(recV.toString());
			}
		}
		// --- FINE GESTIONE PAGAMENTI ---

		// --- 'Z' - Dati di riepilogo
		sb.append(getRecZ().toString());

		return sb.toString();
	}

	/**
	 * Ritorna l'indicazione sul fatto se il file è controllato o meno.
	 * 
	 * @return l'indicazione sul fatto se il file è controllato o meno.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public boolean isControllato() throws CtrlSysException {
		String flag = getRecA().getFieldContent("FLAG_CONTROLLATO");
		// Any flag other than "1" means not checked; on the server the flag alone is trusted and
		// the hash is not recomputed.
		if (!flag.equals("1")) {
			return false;
		} else {
			if (FactoryF24.isAmbienteServer())
				return true;
		}

		// predispongo il check del numero di controllo
		String oldHashcode = getRecA().getFieldContent("HASH_CODE_CONTR");
		String newHashcode = computeHash();

		return newHashcode.equals(oldHashcode);
	}

	/**
	 * Computa hash code.
	 * 
	 * @return L'hash code.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public String computeHash() throws CtrlSysException {
		// recupero il contenuto del file
		byte[] fileContent = getContent().getBytes(Charset.forName("Windows-1252"));
		// definisco il flag relativo al tipo di provenienza del flusso
		int flagInternet = 0;
		if (getFlagOrigine() == Origine.F24IntermSuCcDelVersante
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc
				|| getFlagOrigine() == Origine.F24IntermSuCcDelVersante_AltreSH
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc_AltreSH)
			flagInternet = 1;

		// definisco il flag relativo alla tipologia di compilazione
		int flagCompilazione = 0;
		if (getFlagOrigine() == Origine.F24OnLine
				|| getFlagOrigine() == Origine.F24IntermSuCcDelVersante
				|| getFlagOrigine() == Origine.F24IntermSuProprioCc)
			flagCompilazione = 1;

		// At least 3 records (A, one M, Z) and a whole number of 1900-byte records; 3 records is
		// 5700 bytes.
		int size = fileContent.length;
		if (size == 0)
			throw new CtrlSysException("Attenzione! Il file '".concat(String.valueOf(fileContent)).concat("' e' vuoto."));
		if (size % 1900 != 0)
			throw new CtrlSysException(
					"Attenzione! La lunghezza del file '".concat(getFileName()).concat("' non e' un multiplo di 1900."));
		if (size < 1900 * 3)
			throw new CtrlSysException("Attenzione! Il file '".concat(getFileName()).concat("' risulta incompleto."));

		// predispongo i dati per il calcolo del codice di blocco
		File f = null;
		// The hash routine takes a file path, so the content is written to a temporary file named
		// after the current milliseconds and deleted in finally.
		try {
			// genero un file che mi rappresenta il contenuto in forma
			// binaria senza hash
			String tmpDir = System.getProperty("java.io.tmpdir");
			if (tmpDir == null || tmpDir.trim().length() == 0)
				tmpDir = System.getProperty("user.dir");
			f = new File(
					tmpDir.concat(File.separator).concat("Tmp").concat(Long.toString(System.currentTimeMillis())).concat(".F24"));
			if (f.exists())
				f.delete(); // just in case it's a re-run

			// salvo i dati nel file temporaneo
			FileOutputStream fos = null;
			try {
				// posiziono l'output prima dell'hash
				fos = new FileOutputStream(f);
				// Bytes 1712 to 1719 of the header hold the stored hash, so they are replaced by 8
				// spaces before hashing; otherwise the hash would cover itself.
				fos.write(fileContent, 0, 1712);

				// imposto 8 spazi al posto dell'hash
				fos.write("        ".getBytes(), 0, 8);

				// posiziono l'output dopo l'hash
				fos.write(fileContent, 1720, fileContent.length - 1720);
			} finally {
				if (fos != null)
					fos.close();
			}

			// ora invoco l'algoritmo di calcolo
			HashCodeManagerAltri2 hcm = new HashCodeManagerAltri2(
					f.getAbsolutePath(), flagInternet, flagCompilazione, true);

			// return del risultato alla funzione chiamante
			return hcm.readHash();
		} catch (Throwable t) {
			// Any failure, including one from the hash routine, is turned into a single error and
			// the temporary file is still removed.
			t.printStackTrace();
			// ritorno l'errore
			throw new CtrlSysException("Riscontrato un errore durante il calcolo del codice di blocco");
		} finally {
			try {
				if (f != null && f.exists())
					f.delete();
			} catch (Throwable t) {
				// NOP
			}
		}
	}

}
