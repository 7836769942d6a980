/*
 * Renders a diagnostics archive as a text report with the "wri" extension. If a sibling
 * "_logSchema.xml" validation outcome exists and reports an archive that is malformed or invalid,
 * the report lists those XML validation diagnostics instead. Otherwise the archive of fixed
 * 106-byte records is read twice. The first pass filters each group of consecutive records with
 * the same key by error level, sorts groups under 1000 records and writes them to temp.dgn. The
 * second pass reads temp.dgn and writes header lines, per-group titles, decoded diagnostics and
 * the trailer through inherited Visual helpers. The doc field carries the outcome parsed by
 * esisteEsito to scriviEsito, so esisteEsito must run first.
 */
package it.zallavo.entrate.sfe.diagnostica.xml.v2;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Visual;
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
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Classe per la visualizzazione degli archivi di diagnostica e, se presente,
 * dell'esito della validazione XML della fornitura.
 */
public class VisualXml extends Visual {
	/**
	 * Set by esisteEsito and read by scriviEsito; it stays null when no outcome file exists or
	 * parsing fails.
	 */
	EsitoFornitura doc = null;

	/**
	 * Scrive le linee dei diagnosti contenute nell'archivio di fornitura
	 * passato, quelli relativi alla procedura di elaborazione dell'archivio e
	 * quelli derivanti dalla procedura di filtraggio.
	 * 
	 * @param args
	 *            String[] - Parametri:
	 *            <ul>
	 *            <li>Nome del file
	 *            <li>Nel caso di diagnostica da WS il parametro -open
	 *            <li>Tipo di diagnostica (una tra):
	 *            <ul>
	 *            <li>1: diagnostiche derivante dalla procedura di elaborazione
	 *            <li>2: diagnostiche relative alle dichiarazioni escluse dal
	 *            filtraggio
	 *            <li>3: diagnostiche relative alle dichiarazioni scartate dal
	 *            filtraggio
	 *            </ul>
	 *            </ul>
	 */
	@Override
	protected void elaboraFile(String[] args) throws MainException {

		FileInputStream fileInput = null;
		// Arguments starting with "-open" are rewritten by the inherited impostaArgsCommandJWS
		// before anything reads args[0].
		if (args[0].startsWith("-open"))
			args = impostaArgsCommandJWS(args);
		try {
			// Replaces the extension, e.g. "forn.dgn" becomes "forn_logSchema.xml"; a name without
			// a dot makes substring throw, and the catch below rethrows that as MainException.
			String nomeEsito = args[0].substring(0, args[0].lastIndexOf(".")) + "_logSchema.xml";
			// Only an outcome that reports failure diverts to the XML report; an outcome that
			// passes falls through to the archive display.
			if (esisteEsito(nomeEsito)) {
				scriviEsito(args[0]);
				return;
			}

			int bytesRead = 0;
			int statoTitolo = 1;
			boolean primaDichiarazione = true;
			String CFbianco = "";
			Vector<String> dichiarazioni = new Vector<String>();
			String campoUtente = new String();

			// controllo se ha il formato di un file di diagnostica...
			File inputFile = new File(args[0]);

			// The length must be a whole number of records: 212 bytes passes, 200 fails, and an
			// empty file passes.
			if (inputFile.length() % 106L != 0L)
				throw new RuntimeException("Errore nella struttura del file diagnostico");

			String dataS = Util.mills2Date(inputFile.lastModified());
			String titoloElenco = "Elenco completo dei diagnostici relativi " + "alla procedura di controllo dell'archivio";
			int errore = 0;
			// A second argument picks the title and is mapped by impostaTipoErrore to the
			// threshold used below; without it the threshold stays 0.
			if (args.length == 2) {
				errore = Integer.parseInt(args[1]);
				if (errore == 2)
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				else if (errore == 3)
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
				errore = impostaTipoErrore(errore);
			}

			fileInput = new FileInputStream(inputFile);
			// temp.dgn is created in the working directory and holds the filtered copy that the
			// second pass reads.
			FileOutputStream tempOutput = new FileOutputStream("temp.dgn");

			// record a lunghezza fissa di 106 byte
			byte[] rigaBytes = new byte[106];
			bytesRead = fileInput.read(rigaBytes);
			rigaString = new String(rigaBytes);
			// The model code comes from columns 2-6 of the first record and is also used by the
			// filter for the "730" check.
			modello = rigaString.substring(2, 7);

			LiquidazioneLogger.info("Esecuzione ");
			// Stops on end of file (-1) or on any read shorter than a full record.
			while (bytesRead == 106) {
				switch (rigaString.charAt(0)) {
					case '1':
						String CF = rigaString.substring(1, 17);
						String CFmem = CF;
						int tipoErrore = 0;
						// At end of file read returns -1 but leaves the buffer unchanged, so the
						// key still matches and only the bytesRead test ends the group.
						while (CF.equals(CFmem) && bytesRead != -1) {
							String campo = rigaString.substring(23, 26);
							// XXA/XXZ records carry no numeric level: they get -1 only for
							// threshold 16, or 12 with a model starting "730"; otherwise they
							// reuse the previous record's level, which starts at 0 for each group.
							if (campo.equals("XXA") || campo.equals("XXZ")) {
								if (("730".equals(modello.substring(0, 3))
										&& errore == 12)
										|| errore == 16)
									tipoErrore = -1;
							} else
								tipoErrore = Integer.parseInt(rigaString.substring(17, 19));
							// Keeps records at or above the threshold, e.g. threshold 12 keeps
							// levels 12 and 16 but drops 08; a -1 record is dropped by any
							// threshold of 0 or more.
							if (errore <= tipoErrore)
								dichiarazioni.addElement(rigaString);
							bytesRead = fileInput.read(rigaBytes);
							rigaString = new String(rigaBytes);
							CF = rigaString.substring(1, 17);
						}
						// Groups of 1000 or more records are written in read order, without the
						// inherited sort.
						if (dichiarazioni.size() < 1000)
							dichiarazioni = sort(dichiarazioni);
						Iterator<String> iter = dichiarazioni.iterator();
						while (iter.hasNext()) {
							String record = iter.next();
							tempOutput.write(record.getBytes());
						}
						// A new vector for each group, so kept records are not written again with
						// the next group.
						dichiarazioni = new Vector<String>();
						break;
					case '0':
					case '9':
						// Header and trailer records are copied unfiltered.
						tempOutput.write(rigaBytes);
						// fall through: the next record is read below
					default:
						// Records of any other type are read past and left out of the temporary
						// copy.
						bytesRead = fileInput.read(rigaBytes);
						rigaString = new String(rigaBytes);
				}// end switch
			}// end while

			fileInput.close();
			tempOutput.close();

			// bufferedOutput is the inherited writer that writeRecLine uses.
			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(args[0], "wri")));

			File tempFile = new File("temp.dgn");
			fileInput = new FileInputStream(tempFile);

			String CFmem = Util.formStr(16, "", 'L');
			if ((tempFile.length() % 106L) != 0L) {
				writeRecLine("L'archivio del quale e' stata richiesta la " + "visualizzazione non e' un archivio dei diagnostici");
			} else {
				// visualizzazione
				bytesRead = fileInput.read(rigaBytes);
				rigaString = new String(rigaBytes);
				writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
				writeRecLine(trovaModello());
				// The version and date come from columns 59-66 and 67-76 of the first record of
				// the filtered copy.
				writeRecLine("Versione " + rigaString.substring(59, 67).trim() + " del "
						+ rigaString.substring(67, 77));
				writeRecLine("\n");
				while (bytesRead == 106) {
					switch (rigaString.charAt(0)) {
						case '1':
							// The error legend is written once, before the first group.
							if (primaDichiarazione)
								addLegendaErrori();
							primaDichiarazione = false;
							String CF = rigaString.substring(1, 17);
							// The state returned by addTitolo controls the group: 2 suppresses
							// per-record decoding and keeps columns 55-70 for the next addTitolo
							// call, and 1 adds the highest level seen.
							statoTitolo = addTitolo(CFmem, CFbianco);
							CFbianco = "";
							if (statoTitolo == 2)
								CFbianco = rigaString.substring(55, 71);
							CFmem = CF;
							int maxErr = 0;
							while (CF.equals(CFmem) && bytesRead != -1) {
								if (statoTitolo != 2)
									decodificaDiagnostico();
								// Tracks the largest two-digit level in the group, e.g. levels 04,
								// 12 and 08 give 12.
								int err = Integer.parseInt(rigaString.substring(17, 19));
								if (err > maxErr)
									maxErr = err;
								bytesRead = fileInput.read(rigaBytes);
								rigaString = new String(rigaBytes);
								CF = rigaString.substring(1, 17);
							}
							// con stato 1 riporto il tipo di errore
							if (statoTitolo == 1)
								scriviTipoErrore(maxErr);
							// il record successivo e' gia' stato letto
							continue;
						case '9':
							coda();
							break;
						case '0':
							// A '*' header writes the list title with the text from column 17 up
							// to, but not including, the last character. Each 'N' appends user
							// text, and each 'U' writes all text gathered so far plus its own.
							switch (rigaString.charAt(1)) {
								case '*':
									writeRecLine("\n" + titoloElenco + ": \n<<"
											+ rigaString.substring(17, rigaString.length() - 1).trim() + ">>");
									break;
								case 'N':
									campoUtente += rigaString.substring(9, 59);
									break;
								case 'U':
									writeRecLine(campoUtente + rigaString.substring(9, 59).trim());
									break;
							}
					}
					// Trailer, header and any other record type all advance here, while groups
					// have already read ahead.
					bytesRead = fileInput.read(rigaBytes);
					rigaString = new String(rigaBytes);
				}// end while
			}
			fileInput.close();
			bufferedOutput.close();
			// Reached only on success; the catch below closes the streams but leaves temp.dgn in
			// place.
			tempFile.delete();// cancello il file temporaneo
			LiquidazioneLogger.info("Fine");
		} catch (Throwable e) {
			try {
				if (fileInput != null) {
					fileInput.close();
					fileInput = null;
				}
				if (bufferedOutput != null) {
					bufferedOutput.close();
					bufferedOutput = null;
				}
			} catch (IOException ee) {
			}

			CharArrayWriter writer = new CharArrayWriter();
			e.printStackTrace(new PrintWriter(writer));
			MainException me = new MainException(writer.toString());
			LiquidazioneLogger.error(me.toString());
			throw me;
		}
	}

	/**
	 * Writes the XML validation report to the same "wri" file. A malformed archive gets one
	 * message and stops. An invalid one gets sections for the header, the general data and each
	 * document; IOExceptions are printed, not propagated.
	 */
	private void scriviEsito(String file) {
		try {

			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(file, "wri")));
			writeRecLine("Diagnostica risultante dalla validazione dell'archivio "
					+ doc.getIdentificativoFornitura());
			writeRecLine("");

			// controlli wellFormed
			if (!doc.getEsitoXsd().isWellFormed()) {
				writeRecLine("L'archivio sottoposto a controllo non e' "
						+ "conforme alle specifiche XML 1.0, non \u00E8 pertanto "
						+ "possibile procedere all'elaborazione della fornitura.");
				bufferedOutput.close();
				return;
			}

			// controlli di validazione
			if (!doc.getEsitoXsd().isValid()) {
				writeRecLine("L'archivio sottoposto a controllo non e' "
						+ "conforme allo schema " + doc.getEsitoXsd().getIdentificativoXsd()
						+ " ad esso relativo. L'errore determina lo scarto dell'intera fornitura.");
				writeRecLine("");
				// eventuale nota di isCompleto
				if (!doc.getEsitoXsd().isCompleto()) {
					writeRecLine("La validazione ha rilevato violazioni dello schema su "
							+ "oltre 300 documenti.");
					writeRecLine("Nella generalit\u00E0 dei casi tali violazioni sono relative ad errori "
							+ "ricorrenti nei diversi documenti. L'elaborazione \u00E8 stata "
							+ "pertanto interrotta e sono state riportate le anomalie riscontrate nei "
							+ "primi 300 documenti con errore.");
					writeRecLine("");
				}

				writeRecLine("La validazione dell'archivio ha prodotto la seguente "
						+ "diagnostica:");
				writeRecLine("");

				// Test del corretto popolamento del nodo dell'intestazione
				ValidazioneXsdType intest = doc.getEsitoXsd().getEsitoIntestazione();
				if (intest != null) {
					writeRecLine("Diagnostica relativa all'elemento " + "'Intestazione'");
					writeRecLine("");
					List<DiagnosticoXsdType> diagnosticoList = intest.getDiagnosticoXsd();
					writeDiagnosticaXsd(diagnosticoList, true);
				}
				// Test sull'esitoXsd nel nodo dati generali
				ValidazioneXsdType datiGen = doc.getEsitoXsd().getEsitoDatiGenerali();
				if (datiGen != null) {
					writeRecLine("Diagnostica relativa all'elemento " + "'DatiGenerali'");
					writeRecLine("");
					List<DiagnosticoXsdType> diagnosticoList = datiGen.getDiagnosticoXsd();
					writeDiagnosticaXsd(diagnosticoList, true);
				}
				// Test sugli esiti xsd sui documenti
				if (doc.getEsitoXsd().getEsitoDocumento() != null && doc.getEsitoXsd()
						.getEsitoDocumento().size() > 0) {
					// One section for each document outcome, headed by its identifier; these pass
					// false, so positions refer to the document.
					for (int i = 0; i < doc.getEsitoXsd().getEsitoDocumento().size(); i++) {
						EsitoDocXsdType documento = (EsitoDocXsdType) doc.getEsitoXsd()
								.getEsitoDocumento().get(i);
						writeRecLine("Diagnostica relativa all'elemento 'Documento' "
								+ "con identificativo: " + documento.getIdentificativo());
						writeRecLine("");
						List<DiagnosticoXsdType> diagnosticoList = documento.getDiagnosticoXsd();
						writeDiagnosticaXsd(diagnosticoList, false);
					}
				}
				bufferedOutput.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			try {
				bufferedOutput.close();
			} catch (IOException exi) {
				exi.printStackTrace();
			}
		}
	}

	/**
	 * A null list is treated as empty, which writes only the closing asterisk row and a blank
	 * line.
	 */
	private void writeDiagnosticaXsd(List<DiagnosticoXsdType> diagnosticoList, boolean isIntestazione)
			throws IOException {
		if (diagnosticoList == null) {
			diagnosticoList = new ArrayList<DiagnosticoXsdType>();
		}
		DiagnosticoXsdType[] diagnosticoArray = (DiagnosticoXsdType[]) diagnosticoList
				.toArray(new DiagnosticoXsdType[diagnosticoList.size()]);
		writeDiagnosticaXsd(diagnosticoArray, isIntestazione);
	}

	/**
	 * For each diagnostic it writes the path if there is one, the message and the position, with
	 * dashed separators between entries but not after the last.
	 */
	private void writeDiagnosticaXsd(DiagnosticoXsdType[] diagnosticoArray, boolean isIntestazione)
			throws IOException {
        for (int x = 0; x < diagnosticoArray.length; x++) {
    		String formattedPath = getFormattedPath(diagnosticoArray[x].getPath());
        	if(formattedPath.length() > 0) {
        		writeRecLine("Percorso:"); 
        		writeRecLine(formattedPath); 
        		writeRecLine("");
        	}
        	
    		writeRecLine("Messaggio di errore:"); 
    		writeRecLine(diagnosticoArray[x].getMessage()); 
    		writeRecLine("");

    		String messaggioPosizione = "Posizione: riga " + diagnosticoArray[x].getLine() + ' ';
    		messaggioPosizione += 
    		    "all'interno " + ( 
    		        isIntestazione ? "dell'elemento 'Intestazione'" : 
    		    	                 "del documento in esame" ); 
    		
    		writeRecLine(messaggioPosizione);
    		
    		
	        if (x < diagnosticoArray.length - 1) {
	        	writeRecLine( "--------------------------------------------------------------------------------");
	        }
	
	        writeRecLine("");
        }

    	writeRecLine("********************************************************************************"); 
    	writeRecLine("");
    }        

	/**
	 * Splits on '/', drops the first token, strips the "[n]" index and joins with " --> ". From
	 * the first Modulo or PrimoModulo token on, every later token except PrimoModulo keeps its
	 * index as an occurrence number. For example "/Fornitura[1]/Documento[3]/Modulo[2]" gives
	 * "Documento --> Modulo (occorrenza numero 2) ".
	 */
	private String getFormattedPath(String path) {
		String retPath = "";
		StringTokenizer st = new StringTokenizer(path, "/");
		int tknCount = 0;
		boolean moduloTkn = false;
		while (st.hasMoreElements()) {
			tknCount++;
			String token = (String) st.nextElement();
			if (tknCount > 1) {
				// Every token after the first must contain '[' before ']', or substring throws
				// StringIndexOutOfBoundsException.
				int occurIndex = token.indexOf('[');
				String occurrNum = token.substring(occurIndex + 1, token.indexOf(']'));
				token = token.substring(0, occurIndex);
				boolean isPrimoModulo = token.startsWith("PrimoModulo");
				if (token.startsWith("Modulo") || isPrimoModulo)
					moduloTkn = true;
				if (moduloTkn && !isPrimoModulo)
					token += " (occorrenza numero " + occurrNum + ") ";
				retPath += tknCount > 2 ? " --> " + token : token;
			}
		}
		return retPath;
	}

	/**
	 * Verifica se esiste un esito di validazione XML con errori.
	 * 
	 * @param nomeEsito
	 *            nome del file di esito
	 * @return true se l'esito esiste e riporta un archivio non ben formato o
	 *         non valido
	 */
	private boolean esisteEsito(String nomeEsito) {
		// An unreadable outcome (JAXB or IO failure) counts as absent, so the archive display goes
		// ahead.
		if (new File(nomeEsito).exists()) {
			try {
				doc = EsitoFornituraEditor.readEsitoFromFile(nomeEsito);
			} catch (JAXBException e) {
				// esito non leggibile
				return false;
			} catch (IOException e) {
				// esito non leggibile
				return false;
			}
			if (doc.getEsitoXsd().isWellFormed() && doc.getEsitoXsd().isValid())
				return false;
			return true;
		}
		return false;
	}

	/**
	 * @param args
	 *            String[] - Parametri: Nome del file
	 * @throws MainException
	 */
	public static void main(String[] args) throws MainException {
		// Runs directly on the command-line arguments; a MainException propagates out of main.
		new VisualXml().elaboraFile(args);
	}
}
