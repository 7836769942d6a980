/*
 * Turns a diagnostics archive into a readable text report with the same name and extension "wri".
 * If a sibling "_logSchema.xml" outcome exists and reports malformed or schema-invalid XML, the
 * report is built from that JAXB outcome by scriviEsito. Otherwise the file of fixed 106-byte
 * records is first copied to temp.dgn, keeping only record types 0, 1 and 9 and sorting each group
 * of type-1 records that share a code. The copy is then read back: type-1 groups get a title
 * (addTitolo), decoded lines (decodificaDiagnostico) and a verdict (scriviTipoErrore), and a
 * type-9 record gets the summary (coda). The methods share the inherited fields rigaString (the
 * current record), modello and bufferedOutput.
 */
package it.zallavo.entrate.sfe.diagnostica.xml.v2;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.editor.EsitoFornituraEditor;
import it.gov.telrelio.specifichetecniche.sco.common.DiagnosticoXsdType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoDocXsdType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoFornitura;
import it.gov.telrelio.specifichetecniche.sco.common.ValidazioneXsdType;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Questa classe implementa la procedura di visualizzazione degli errori
 */
public class VisualXmlDTF extends VisualXml {

	/**
	 * Documento di diagnostica.
	 */
	EsitoFornitura doc = null;

	/**
	 * @param args
	 *            File in input.
	 * @throws MainException
	 */
	public static void main(String[] args) throws MainException {

		// All rendering state lives in fields of the instance, so each run gets a fresh one.
		VisualXmlDTF visualXml = new VisualXmlDTF();
		visualXml.elaboraFile(args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#elaboraFile(java.lang
	 * .String[])
	 */
	@Override
	protected void elaboraFile(String[] args) throws MainException {

		FileInputStream fileInput = null;
		// An argument starting with "-open" is rewritten by impostaArgsCommandJWS before args[0]
		// is used as the input path.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}
		try {

			// The name drops everything from the last dot, so "dati/FORN.dgn" gives
			// "dati/FORN_logSchema.xml"; a path with no dot makes substring throw, and that
			// surfaces as a MainException from the catch below.
			String nomeEsito = args[0].substring(0, args[0].lastIndexOf("."))
					+ "_logSchema.xml";
			// procedura preliminare controllo file input di una diagnostica
			// xsd
			if (esisteEsito(nomeEsito)) {
				/* caso di errori layout dei campi */
				scriviEsito(args[0]);
				// The record pass is skipped entirely; scriviEsito reads the doc that esisteEsito
				// has just loaded.
				return;
			}

			/* caso di errori general delle dichiarazioni */
			int i = 0;
			// Holds the code returned by addTitolo: 0 for a special heading, 1 for an ordinary
			// group, 2 for a purely numeric identifier.
			int fl_CF = 1;
			// Stays true until the first type-1 record, so the error legend is written once, just
			// before the first group.
			boolean fl_0 = true;
			// After a numeric-identifier group, holds chars 55..70 of its first record; addTitolo
			// compares this with the next group's code to decide whether to print a numbered
			// title.
			String CFbianco = "";
			Vector<String> dich = new Vector<String>();
			String campoUtente = new String();
			File tempFile;

			File input = new File(args[0]);
			long length = input.length();
			// Every record must be exactly 106 bytes: 1060 bytes means 10 records, while 1061 is
			// rejected.
			if ((length % 106) != 0) {
				throw new RuntimeException(
						"Errore nella struttura del file diagnostico");
			}

			// data ultima modifica dell'archivio
			String dataS = Util.mills2Date(input.lastModified());
			String titoloElenco = "Elenco completo dei diagnostici relativi"
					+ " alla procedura di controllo dell'archivio";
			// Minimum severity a type-1 record needs to be kept; at 0, any record whose parsed
			// severity is 0 or more is copied.
			int errore = 0;

			fileInput = new FileInputStream(input);
			// The intermediate copy is created in the working directory and deleted once the
			// report has been written.
			FileOutputStream tempOutput = new FileOutputStream("temp.dgn");
			byte[] rigaByteIn = new byte[106];
			// Reads ahead: rigaString always holds the record that has been read but not yet
			// handled, and the loops rely on this.
			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);
			// The five characters at 2..6 of the first record select the model used for every
			// description lookup and for the title in trovaModello.
			modello = rigaString.substring(2, 7);
			LiquidazioneLogger.info("Esecuzione ");

			// A short read (or -1 at end of file) ends the pass, so trailing bytes never form a
			// record.
			while (i == 106) {
				switch (rigaString.charAt(0)) {
				case '1':
					// Chars 1..16 identify the group; the inner loop consumes consecutive records
					// with this code.
					String CF = rigaString.substring(1, 17);
					String CFmem = CF;
					int tipoErrore = 0;
					while (CF.equals(CFmem) && (i != -1)) {
						String campo = rigaString.substring(23, 26);
						// XXA and XXZ records carry no parsed severity and reuse the tipoErrore
						// value from the previous record of the group, which starts at 0.
						if (campo.equals("XXA") || campo.equals("XXZ")) {
							if (errore == 16) {
								tipoErrore = -1;
							}
						} else {
							// The severity is the two digits at 17..18; a non-numeric value throws
							// and is reported as a MainException.
							tipoErrore = Integer.parseInt(rigaString.substring(
									17, 19));
						}
						if (errore <= tipoErrore) {
							dich.addElement(rigaString);
						}

						// At end of file read returns -1 and the buffer keeps the last record,
						// whose code still matches, so the i != -1 test is what ends the group.
						i = fileInput.read(rigaByteIn);

						rigaString = new String(rigaByteIn);
						CF = rigaString.substring(1, 17);
					}

					// Groups of 1000 or more records are written in read order; smaller ones go
					// through sort.
					if (dich.size() < 1000) {
						dich = sort(dich);
					}
					for (String record : dich) {
						tempOutput.write(record.getBytes());
					}

					// A new vector per group keeps records of different codes apart.
					dich = new Vector<String>();
					break;

				case '0':
				case '9':
					// Header (0) and trailer (9) records are copied unchanged; records with any
					// other leading character are dropped.
					tempOutput.write(rigaByteIn);
					i = fileInput.read(rigaByteIn);
					rigaString = new String(rigaByteIn);
					break;
				default:
					i = fileInput.read(rigaByteIn);
					rigaString = new String(rigaByteIn);
				}
			}
			fileInput.close();
			tempOutput.close();
			// The report replaces the input's extension with "wri" through Util.cambiaEstensione.
			bufferedOutput = new BufferedWriter(new FileWriter(Util
					.cambiaEstensione(args[0], "wri")));
			tempFile = new File("temp.dgn");
			fileInput = new FileInputStream(tempFile);
			// Acts as the "previous code" that addTitolo receives for the first group.
			String CFmem = Util.formStr(16, "", 'L');
			// Highest severity over all groups, passed to coda, where 16 marks the communication
			// as erroneous.
			int errori = 0;
			if ((tempFile.length() % 106) == 0) {
				i = fileInput.read(rigaByteIn);
				rigaString = new String(rigaByteIn);
				// The header uses the first record of the copy: version at chars 59..66 and date
				// at 67..76.
				writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
				writeRecLine(trovaModello());
				writeRecLine("Versione "
						+ rigaString.substring(59, 67).trim() + " del "
						+ rigaString.substring(67, 77));
				writeRecLine("\n");
				while (i == 106) {
					if (rigaString.charAt(0) == '1') {
						if (fl_0) {
							addLegendaErrori();
						}
						fl_0 = false;
						String CF = rigaString.substring(1, 17);
						// addTitolo reads the group's first record from rigaString, writes the
						// heading and returns the group kind.
						fl_CF = addTitolo(CFmem, CFbianco);
						CFbianco = "";
						if (fl_CF == 2) {
							// For a numeric identifier, chars 55..70 are kept so the following
							// group can be titled with its number.
							CFbianco = rigaString.substring(55, 71);
						}
						CFmem = CF;

						int maxErr = 0;
						while (CF.equals(CFmem) && (i != -1)) {
							// Records of a numeric-identifier group are not decoded, but their
							// severity still counts toward maxErr.
							if (fl_CF != 2) {
								decodificaDiagnostico();
							}
							// Severity at 17..18, e.g. records with 11, 16 and 12 give maxErr 16.
							int err = Integer.parseInt(rigaString.substring(17,
									19));
							if (err > maxErr) {
								maxErr = err;
							}
							i = fileInput.read(rigaByteIn);
							rigaString = new String(rigaByteIn);
							CF = rigaString.substring(1, 17);
						}
						if (maxErr > errori) {
							errori = maxErr;
						}
						// The verdict is only for ordinary groups; scriviTipoErrore reads counts
						// from rigaString, which by now holds the record after the group.
						if (fl_CF == 1) {
							scriviTipoErrore(maxErr);
						}
					} else {
						if (rigaString.charAt(0) == '9') {
							// The trailer record triggers the summary, using the worst severity
							// seen so far.
							coda(errori);
						}
						if (rigaString.charAt(0) == '0') {
							// The second character chooses the header line: '*' writes the list
							// title, 'N' appends chars 9..58 to campoUtente, and 'U' writes the
							// accumulated text with its own trimmed chars 9..58.
							switch (rigaString.charAt(1)) {
							case '*':
								writeRecLine("\n" + titoloElenco + ": "
										+ "\n<<"
										+ rigaString.substring(17,
												rigaString.length() - 1).trim()
										+ ">>");
								break;
							case 'N':
								campoUtente = campoUtente
										+ rigaString.substring(9, 59);
								break;
							case 'U':
								writeRecLine(campoUtente
										+ rigaString.substring(9, 59).trim());
								break;
							default:
							}

						}
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);

					}
				}
			} else {
				// A temp copy whose length is not a multiple of 106 produces only this message.
				writeRecLine("L'archivio del quale e' stata richiesta"
						+ " la visualizzazione non e' un archivio dei diagnostici");
			}
			fileInput.close();
			bufferedOutput.close();
			// The temp file is removed only on this normal path.
			tempFile.delete();
			LiquidazioneLogger.info("Fine");
			return;

		} catch (Throwable t) {

			// Streams are closed before rethrowing; close failures are ignored so they don't hide
			// the original error.
			try {
				if (fileInput != null) {
					fileInput.close();
					fileInput = null;
				}

				if (bufferedOutput != null) {
					bufferedOutput.close();
					bufferedOutput = null;
				}

			} catch (IOException ioEx) {
			}
			// The full stack trace becomes the message, so every failure reaches the caller as a
			// logged MainException.
			CharArrayWriter os = new CharArrayWriter();
			t.printStackTrace(new PrintWriter(os));

			MainException me = new MainException(os.toString());

			LiquidazioneLogger.error(me.toString());
			throw me;
		}
	}

	/**
	 * @param file
	 */
	private void scriviEsito(String file) {
		// Needs doc already loaded by esisteEsito, which returns true only when the outcome is
		// malformed or invalid.
		try {
			/*
			 * errori layout scrittura del record
			 */
			bufferedOutput = new BufferedWriter(new FileWriter(Util
					.cambiaEstensione(file, "wri")));

			writeRecLine("Diagnostica risultante dalla validazione dell'archivio "
					+ doc.getIdentificativoFornitura());
			writeRecLine("");

			// A malformed archive gets a single message, and no schema details are written.
			if (!doc.getEsitoXsd().isWellFormed()) {
				writeRecLine("L'archivio sottoposto a controllo non e' conforme alle specifiche XML 1.0, "
						+ "non è pertanto possibile procedere all'elaborazione della fornitura.");
				bufferedOutput.close();
				return;
			}

			// Since esisteEsito only returns true for a malformed or invalid outcome, one of the
			// two branches closes the writer.
			if (!doc.getEsitoXsd().isValid()) {
				writeRecLine("L'archivio sottoposto a controllo non e' conforme allo schema "
						+ doc.getEsitoXsd().getIdentificativoXsd()
						+ " ad esso relativo. L'errore determina lo scarto dell'intera fornitura.");
				writeRecLine("");
				// When isCompleto is false, a note explains that only the first 300 documents with
				// errors are listed.
				if (!doc.getEsitoXsd().isCompleto()) {
					writeRecLine("La validazione ha rilevato violazioni dello schema su oltre 300 documenti.");
					writeRecLine("Nella generalità dei casi tali violazioni sono relative ad errori ricorrenti nei diversi "
							+ "documenti. L'elaborazione è stata pertanto interrotta e sono state riportate le anomalie "
							+ "riscontrate nei primi 300 documenti con errore.");
					writeRecLine("");
				}
				writeRecLine("La validazione dell'archivio ha prodotto la seguente diagnostica:");
				writeRecLine("");

				// scrive dati per l'intestazione
				ValidazioneXsdType intest = doc.getEsitoXsd()
						.getEsitoIntestazione();
				// Each section is written only when present; passing true selects the
				// 'Intestazione' wording of the position line.
				if (intest != null) {
					writeRecLine("Diagnostica relativa all'elemento 'Intestazione'");
					writeRecLine("");
					List<DiagnosticoXsdType> diagnosticoList = intest
							.getDiagnosticoXsd();
					writeDiagnosticaXsd(diagnosticoList, true);
				}

				// scrive dati per i dati generali
				ValidazioneXsdType datiGen = doc.getEsitoXsd()
						.getEsitoDatiGenerali();
				if (datiGen != null) {
					writeRecLine("Diagnostica relativa all'elemento 'DatiGenerali'");
					writeRecLine("");
					List<DiagnosticoXsdType> diagnosticoList = datiGen
							.getDiagnosticoXsd();
					writeDiagnosticaXsd(diagnosticoList, true);
				}

				// scrive dati per i documenti
				if (doc.getEsitoXsd().getEsitoDocumento() != null
						&& doc.getEsitoXsd().getEsitoDocumento().size() > 0) {
					// One section per document, headed by its identifier, with the position given
					// relative to the document.
					for (int i = 0; i < doc.getEsitoXsd().getEsitoDocumento()
							.size(); i++) {
						EsitoDocXsdType documento = doc.getEsitoXsd()
								.getEsitoDocumento().get(i);
						writeRecLine("Diagnostica relativa all'elemento 'Documento' "
								+ "con identificativo: "
								+ documento.getIdentificativo());
						writeRecLine("");
						List<DiagnosticoXsdType> diagnosticoList = documento
								.getDiagnosticoXsd();
						writeDiagnosticaXsd(diagnosticoList, false);
					}
				}
				bufferedOutput.close();
			}
		} catch (IOException e) {
			// IO errors are printed and the writer closed, without rethrowing, so elaboraFile
			// still returns normally.
			e.printStackTrace();
			try {
				bufferedOutput.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	/**
	 * @param diagnosticoList
	 * @param isIntestazione
	 * @throws IOException
	 */
	private void writeDiagnosticaXsd(
			List<DiagnosticoXsdType> diagnosticoList, boolean isIntestazione)
			throws IOException {
		// A null list is treated as empty, which writes only the closing row of stars.
		if (diagnosticoList == null) {
			diagnosticoList = new ArrayList<DiagnosticoXsdType>();
		}
		DiagnosticoXsdType[] diagnosticoArray = diagnosticoList
				.toArray(new DiagnosticoXsdType[diagnosticoList.size()]);
		writeDiagnosticaXsd(diagnosticoArray, isIntestazione);
	}

	/**
	 * @param diagnosticoArray
	 * @param isIntestazione
	 * @throws IOException
	 */
	private void writeDiagnosticaXsd(DiagnosticoXsdType[] diagnosticoArray,
			boolean isIntestazione) throws IOException {
		// Entries are separated by a dashed line but not after the last one, and the section ends
		// with a row of stars.
		for (int x = 0; x < diagnosticoArray.length; x++) {
			String formattedPath = getFormattedPath(diagnosticoArray[x]
					.getPath());
			// An empty formatted path (for instance a path with a single step) omits the
			// "Percorso" block.
			if (formattedPath.length() > 0) {
				writeRecLine("Percorso:");
				writeRecLine(formattedPath);
				writeRecLine("");
			}
			writeRecLine("Messaggio di errore:");
			writeRecLine(diagnosticoArray[x].getMessage());
			writeRecLine("");
			String messaggioPosizione = "Posizione: riga "
					+ diagnosticoArray[x].getLine() + " all'interno ";
			messaggioPosizione += isIntestazione ? "dell'elemento 'Intestazione'"
					: "del documento in esame";
			writeRecLine(messaggioPosizione);
			if (x < diagnosticoArray.length - 1) {
				writeRecLine("--------------------------------------------------------------------------------");
			}
			writeRecLine("");
		}
		writeRecLine("********************************************************************************");
		writeRecLine("");
	}

	/**
	 * @param path
	 * @return
	 */
	private String getFormattedPath(String path) {
		// Skips the first step and joins the rest with " --> ". From the first Modulo or
		// PrimoModulo step onward, each step except PrimoModulo gets its occurrence number. For
		// example "/Fornitura[1]/Documento[2]/Modulo[3]/Campo[1]" gives "Documento --> Modulo
		// (occorrenza numero 3)  --> Campo (occorrenza numero 1) ".
		String retPath = "";
		StringTokenizer st = new StringTokenizer(path, "/");
		int tknCount = 0;
		boolean moduloTkn = false;
		while (st.hasMoreElements()) {
			tknCount++;
			String token = (String) st.nextElement();
			if (tknCount > 1) {
				// Every step after the first must have the form name[n]; without brackets the
				// substring calls throw.
				int occurIndex = token.indexOf('[');
				String occurrNum = token.substring(occurIndex + 1,
						token.indexOf(']'));
				token = token.substring(0, occurIndex);
				boolean isPrimoModulo = token.startsWith("PrimoModulo");
				if (token.startsWith("Modulo") || isPrimoModulo) {
					// The flag is never cleared, so every later step also shows its occurrence.
					moduloTkn = true;
				}
				if (moduloTkn && !isPrimoModulo) {
					token += " (occorrenza numero " + occurrNum + ") ";
				}
				retPath += (tknCount > 2) ? " --> " + token : token;
			}
		}
		return retPath;
	}

	/**
	 * @param nomeEsito
	 * @return
	 */
	private boolean esisteEsito(String nomeEsito) {

		// Loads doc as a side effect and returns true only if the outcome file exists, parses, and
		// is not both well-formed and valid; a read failure returns false, so the record pass runs
		// instead.
		File name = new File(nomeEsito);

		if (name.exists()) {
			try {
				doc = EsitoFornituraEditor.readEsitoFromFile(nomeEsito);
			} catch (JAXBException e) {
				return false;
			} catch (IOException e) {
				return false;
			}

			if (doc.getEsitoXsd().isWellFormed()
					&& doc.getEsitoXsd().isValid()) {
				return false;
			} else {
				return true;
			}
		}
		return false;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#trovaModello()
	 */
	@Override
	protected String trovaModello() throws FileNotFoundException, IOException {
		// Example: modello "ABC19" gives "Mod. ABC 2019 - Procedura di Controllo delle
		// Comunicazioni"; models starting with IVT, EAS or TTF get no year.
		String descrizione = modello.substring(0, 3);
		String descrizione2 = " - Procedura di Controllo delle Comunicazioni";
		riempiDescrizioni();

		String descAnno = modello.substring(3);
		return "Mod. "
				+ descrizione
				+ ((modello.startsWith("IVT") || modello.startsWith("EAS")
						|| modello.startsWith("TTF")) ? "" : (" 20" + descAnno))
				+ descrizione2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#addLegendaErrori()
	 */
	@Override
	protected void addLegendaErrori() throws IOException {

		// Explains the asterisk markers that may prefix decoded diagnostics; elaboraFile writes it
		// before the first group.
		writeRecLine("\n\n ---------------------------------------------------------------------- \n"
				+ "|                   --Descrizione degli errori--                       |\n"
				+ "|                                                                      |\n"
				+ "|(****) Errore che determina lo scarto dell'intera fornitura           |\n"
				+ "|(***)  Errore bloccante che determina lo scarto della posizione       |\n"
				+ "|       Tale anomalia non consente in ogni caso la trasmissione della  |\n"
				+ "|       posizione                                                      |\n"
				+ "|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n"
				+ "|       quale la posizione può essere comunque trasmessa               |\n"
				+ "|                                                                      |\n"
				+ " ---------------------------------------------------------------------- \n\n",
				false);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#addTitolo(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	protected int addTitolo(String codFmem, String CFbianco)
			throws IOException {

		// The checks are not exclusive: a later match overwrites fl_CF, and only a code that
		// matches none of them keeps 1 and gets the ordinary title.
		int fl_CF = 1;
		String codF = rigaString.substring(1, 17);
		String campo = rigaString.substring(23, 26);

		// The part after "VALIDAZIONE" must be numeric: 5 gives a per-communication heading and 0
		// a supply-level one, while blanks make parseInt throw.
		if (codF.substring(0, 11).equals("VALIDAZIONE")) {
			int identificativo = Integer.parseInt(codF.substring(11).trim());
			if (identificativo > 0) {
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative "
						+ "alla comunicazione con identificativo " + identificativo);
			} else {
				writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
				writeRecLine("\nElaborazione interrotta.\n");
			}
			fl_CF = 0;
		}

		if (codF.equals("0000000000000000")) {
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			fl_CF = 0;
		}
		if (codF.substring(0, 9).equals("FORNITURA")) {
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			// Chars 9..15 give the record number where processing stopped; a "0" there gives the
			// generic message.
			if (!codF.substring(9, 16).trim().equals("0")) {
				writeRecLine("\nElaborazione interrotta al record "
						+ codF.substring(9, 16).trim()
						+ " dell'archivio di input.\n");

			} else {
				writeRecLine("\nElaborazione interrotta.\n");
			}

			fl_CF = 0;
		}

		if (codF.equals("9999999999999999")) {
			// The end-of-declarations line is skipped if the previous group already printed it as
			// the Z record.
			if (!codFmem.equals("ZZZZZZZZZZZZZZZZ")) {
				writeRecLine("\n==================Fine elaborazione dichiarazioni===================");
			}
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine("\n\nIl file di Output delle dichiarazioni "
					+ "non e' stato prodotto.");
			fl_CF = 0;
		}
		if ((codF.equals("AAAAAAAAAAAAAAAA"))
				&& ((campo.equals("XXA")) || (campo.equals("   ")))) {
			writeRecLine("\nPresenza di segnalazioni " + "relative al Record tipo A.\n");
			fl_CF = 0;
		}

		if ((codF.equals("ZZZZZZZZZZZZZZZZ")
				&& ((campo.equals("XXZ")) || (campo.equals("   "))))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni " + "relative al Record tipo Z.\n");
			fl_CF = 0;
		}

		if ((codF.equals("ZZZZZZZZZZZZZZZZ")
				&& ((campo.equals("XXA")) || (campo.equals("   "))))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative "
					+ "al Record tipo A che determinano lo scarto dell'intero file.\n\n");
			fl_CF = 0;
		}

		// A code of at most five digits, such as "123" followed by blanks, marks a numeric
		// identifier: no heading is written, and its records are not decoded.
		if ((codF.trim().length() <= 5 && Util.isNumericoAssoluto(codF.trim()))) {

			fl_CF = 2;
		}

		if ((fl_CF == 1)) {
			writeRecLine("\n====================================================================");

			// A numbered title is printed only when the previous group was numeric and the code it
			// stored matches this one.
			if (codFmem.trim().length() <= 5
					&& Util.isNumericoAssoluto(codFmem.trim())
					&& (CFbianco.equals(codF))) {
				writeRecLine("              Comunicazione numero "
						+ codFmem.trim() + " relativa a: " + codF);

			} else {
				writeRecLine("              Comunicazione relativa a: " + codF
						+ "\n");
			}
		}
		return fl_CF;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#decodificaDiagnostico
	 * ()
	 */
	@Override
	public String decodificaDiagnostico() throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException,
			ClassNotFoundException, IOException {

		String appogen = "";

		StringBuffer recBuffer = new StringBuffer();

		// Layout: code 19..22, field 23..38 (section 2 chars, row 3, column 3, module the rest),
		// declared value 39..54, computed value 55..70, 71..83, and a code at 84..99.
		String coderr = rigaString.substring(19, 23);
		int coderrInt = Util.valoreInt(coderr);
		int varComb = 0;
		String descErr = getDescrizione(modello, String.valueOf(coderrInt));

		String campo = rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		String mod = campo.substring(8, campo.length()).trim();
		String dich = rigaString.substring(39, 55);

		// Error 1094 keeps the declared value's padding.
		if (coderrInt != 1094) {
			dich = dich.trim();
		}
		String calc = rigaString.substring(55, 71).trim();
		String erratoSostituto = rigaString.substring(71, 84).trim();
		String CFperc = rigaString.substring(84, 100).trim();

		String riepOccorrenze = "";
		String numeroFatt = "";
		String dataFatt = "";
		String[] occ = new String[0];

		boolean bloccante = false;

		// Codes below 1000 split chars 39..83 into: a 6-char value, 14 chars of '|'-separated
		// occurrences, a 15-char invoice number and a 10-char date.
		if (coderrInt < 1000) {
			String tot = rigaString.substring(39, 84);
			dich = tot.substring(0, 6);
			riepOccorrenze = tot.substring(6, 20);
			numeroFatt = tot.substring(20, 35);
			dataFatt = tot.substring(35, 45);

			occ = riepOccorrenze.split("\\|");

		}

		// A "YY" section is rendered entirely by decodificaSettore.
		if (quadro.equals("YY")) {

			String[] messaggi = decodificaSettore();
			for (int k = 0; k < messaggi.length; k++) {
				writeRecLine(messaggi[k], recBuffer);
			}

		} else {

			if (systemControlli) {
				String stringaAsterischi = impostaAsterischi();
				writeRecLine(stringaAsterischi, recBuffer);
			}

			// An error code with no description falls to the "codice errore non previsto" message.
			if (descErr != null && !descErr.equals("")) {
				if (quadro.equals("  ")) {
					writeRecLine(descErr, recBuffer);
				} else if (quadro.equals("MM")) {
					String appo1 = mod;
					writeRecLine(descErr + appo1, recBuffer);
				} else if (quadro.equals("XX")) {
					// The record type is the third character of the field; X and Y are shown as B
					// (front page).
					String tipoRec = campo.substring(2, 3);
					if (tipoRec.equals("X") || tipoRec.equals("Y"))
						tipoRec = "B";
					boolean recPosizionale = (tipoRec.equals("A")
							|| tipoRec.equals("B") || tipoRec.equals("Z") || tipoRec
								.equals("C"));
					if (tipoRec.equals("A") || tipoRec.equals("Z")
							|| tipoRec.equals("C")) {
						writeRecLine("Record tipo " + tipoRec
								+ (recPosizionale ? ":" : " (parte posizionale):"), recBuffer);
					}
					if (tipoRec.equals("B")) {

						writeRecLine("Dati del Frontespizio"
								+ (recPosizionale ? ":" : " (parte posizionale):"), recBuffer);

					}

					// The field's own description is prefixed only when its three row characters
					// are all non-blank after trimming.
					String descCampo = (campo.substring(2, 5).trim().length() == 3) ? getDescrizione(
							modello, campo.substring(2, 5).trim())
							+ " - "
							: "";
					writeRecLine(
							descCampo
									+ getDescrizione(modello,
											String.valueOf(coderrInt)), recBuffer);

				}
				// Every section other than blank, XX and MM is described by invoice data (code
				// below 1000) or by row and column.
				if (!(quadro.equals("  ") || quadro.equals("XX") || quadro
						.equals("MM"))) {

					String appomod = "";
					String appoperc = "";
					if (coderrInt < 1000) {

						String appo1 = String.valueOf(coderrInt);

						// Two or more occurrences are needed to show the invoice line and the body
						// position.
						if (occ.length >= 2) {
							appomod = "Per la fattura n. " + numeroFatt.trim()
									+ " del " + dataFatt;
						}

						if (quadro.equals("AA")) {
							appoperc = " Cessionario Committente n: " + occ[0];
						}
						if (quadro.equals("BB")) {
							appoperc = " Cedente Prestatore n: " + occ[0];
						}

						// A code of "CORRISPETTIVI" replaces the invoice wording with the receipt
						// wording and drops the party number.
						if ((quadro.equals("AA") && !CFperc.equals(""))
								&& CFperc.equals("CORRISPETTIVI")) {
							appomod = "Per il corrispettivo n. "
									+ numeroFatt.trim() + " del " + dataFatt;
							appoperc = "";
						}

						if (!CFperc.equals("") && !CFperc.equals("0")
								&& !CFperc.equals("CORRISPETTIVI")) {
							appoperc += " [" + CFperc + "]";
						}

						if (occ.length >= 2) {
							appoperc += " posizione body " + occ[1];
						}

						writeRecLine(appomod, recBuffer);
						writeRecLine(appoperc, recBuffer);
						// coderr has four characters, so "0123" is shown as "00123".
						writeRecLine("Errore: 0" + coderr + " - "
								+ getDescrizione(modello, appo1), recBuffer);
						writeRecLine(" ", recBuffer);

					} else {
						if (!CFperc.equals("") && !CFperc.equals("0")
								&& !CFperc.equals("CORRISPETTIVI")) {
							appoperc = " - Codice fiscale percipiente: "
									+ CFperc;
						}

						if (!CFperc.equals("") && CFperc.equals("RIEPILOGATIVO")) {

							appoperc = " - Riepilogativo";
						}

						// The section description key, e.g. "QAA"; receipts switch it to "QDD".
						String appo1 = "Q" + quadro;

						if (!mod.equals("")) {
							if (quadro.equals("AA")) {
								// The module must be numeric here, otherwise parseInt throws.
								appomod = " - Cessionario Committente n: "
										+ Integer.parseInt(mod);
							}
							if (quadro.equals("BB")) {
								appomod = " - Cedente Prestatore n: "
										+ Integer.parseInt(mod);
							}

							if ((quadro.equals("AA") && (!CFperc.equals("")))
									&& CFperc.equals("CORRISPETTIVI")) {
								appomod = "";
								appo1 = "QDD";
							}
						}

						String dich3;
						String calc3;

						// Values are cut to 8 characters for the comparison messages of codes
						// 1080..1084.
						if (dich.length() > 8) {
							dich3 = dich.substring(0, 8);
						} else {
							dich3 = dich;
						}
						if (calc.length() > 8) {
							calc3 = calc.substring(0, 8);
						} else {
							calc3 = calc;
						}

						if (1080 <= coderrInt && coderrInt <= 1084) {
							appogen = "Campo " + dich3 + " " + descErr
									+ " campo " + calc3;
						} else {

							// varComb adds 1 for a row, 2 for a column and 4 for a module, and is
							// 8 when the section+row+column key has its own description. Example:
							// row "012", blank column, no module gives 1 and "Rigo 012 - ...". The
							// values 2 and 6 reach the default branch.
							if ((getDescrizione(modello, quadro + rig + col) == null)
									|| getDescrizione(modello,
											quadro + rig + col).trim()
											.length() == 0) {
								if (!rig.equals("   ")) {
									varComb++;
								}
								if (!col.equals("   ")) {
									varComb += 2;
								}
								if (!mod.equals("")) {
									varComb += 4;
								}
							} else {
								varComb = 8;
							}
							switch (varComb) {
							case 0:
								appogen = descErr;
								break;
							case 1:
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							case 3:
								appogen = "Rigo " + rig + " Colonna " + col
										+ " - " + descErr;
								break;
							case 4:
								appogen = descErr;
								break;
							case 5:
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							case 7:
								appogen = "Codice " + quadro + " " + rig + " "
										+ col + " " + " - " + descErr;
								break;
							case 8:
								appogen = BaseTelem.getInstance()
										.getDescrizione(modello,
												quadro + rig + col)
										+ " " + " - " + descErr;
								break;
							default:
								// An unexpected combination blanks the section key, so the line
								// below looks up an empty key.
								appo1 = "";
								dich = "";
								calc = "";
								writeRecLine("\n", recBuffer);
								writeRecLine(
										"La procedura ha incontrato un codice campo non previsto!",
										recBuffer);
								writeRecLine(" Codice campo: " + campo,
										recBuffer);
							}
						}

						writeRecLine(
								getDescrizione(modello, appo1) + appomod
										+ appoperc, recBuffer);
						writeRecLine(appogen, recBuffer);

					}
				}

			} else {
				writeRecLine("\n\n", recBuffer);
				writeRecLine(
						"La procedura ha incontrato un codice errore non previsto!",
						recBuffer);
				writeRecLine(" Codice errore: " + coderr, recBuffer);

			}
		}

		// The collected text is returned; elaboraFile discards it.
		return recBuffer.toString();
	}

	/**
	 * @param maxErr
	 * @throws IOException
	 */
	protected void coda(int maxErr) throws IOException {

		// Chars 7..12 hold the total positions and 13..18 the rejected ones; e.g. 10 and 3 report
		// 7 positions without warnings.
		int tot = Integer.parseInt(rigaString.substring(7, 13).trim());
		int scarti = Integer.parseInt(rigaString.substring(13, 19).trim());
		int noscarti = tot - scarti;

		String coda = "\n\n******************************************************************************\n"
				+ "*                                  RIEPILOGO                                 *\n"
				+ "*                                                                            *\n"
				+ "*   Comunicazioni elaborate : "
				+ Util.formStr(47, "1", 'R')
				+ "*\n"
				+ "*      contenenti:                                                           *\n"
				+ "*      posizioni totali                        :  "
				+ Util.formStr(27, Integer.toString(tot), 'R')
				+ "*\n"
				+ "*      posizioni scartate per errori bloccanti :  "
				+ Util.formStr(27, Integer.toString(scarti), 'R')
				+ "*\n"
				+ "*      posizioni con segnalazione di anomalia  :  "
				+ Util.formStr(27, "0", 'R')
				+ "*\n"
				+ "*      posizioni senza segnalazioni            :  "
				+ Util.formStr(27, Integer.toString(noscarti), 'R')
				+ "*\n"
				+ "*                                                                            *\n"
				+ "*   Comunicazioni errate    : "
				+ Util.formStr(47, (maxErr == 16) ? "1" : "0", 'R')
				+ "*\n"
				+ "*                                                                            *\n"
				+ "******************************************************************************\n";

		writeRecLine(coda, false);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml#scriviTipoErrore(int)
	 */
	@Override
	protected void scriviTipoErrore(int maxErr) throws IOException {
		writeRecLine("\n");
		// Reads the counts from the record after the group. When every position was rejected (e.g.
		// 5 of 5), that message wins whatever the severity; severities 13 and 15 write nothing.
		int tot = Integer.parseInt(rigaString.substring(7, 13).trim());
		int scarti = Integer.parseInt(rigaString.substring(13, 19).trim());
		if (tot == scarti) {
			writeRecLine("La comunicazione non contiene alcuna posizione corretta.");
		} else if (maxErr <= 11) {
			writeRecLine("La comunicazione può essere trasmessa.");
		} else if (maxErr == 12) {
			writeRecLine("La comunicazione può essere trasmessa.");
		} else if (maxErr == 14) {
			writeRecLine("La comunicazione è scartata per non rispondenza.");
		} else if (maxErr >= 16) {
			writeRecLine("La comunicazione può essere inviata correggendo gli errori segnalati.");
		}

	}

}
