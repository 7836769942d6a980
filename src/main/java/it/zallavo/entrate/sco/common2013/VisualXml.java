/*
 * Turns a diagnostic archive into a readable ".wri" report. If a sibling "_logSchema.xml" outcome
 * file parses and marks the supply as malformed or invalid, the report is built from its XSD
 * diagnostics instead. Otherwise the input is read as fixed 106-byte records in two passes. The
 * first pass copies '0' and '9' records, plus the filtered and sorted '1' records grouped by CF,
 * into temp.dgn. The second pass reads temp.dgn back to write headings, legend, decoded
 * diagnostics and a per-CF summary. esisteEsito fills doc, which scriviEsito then reads, so the
 * two must run in that order.
 */
package it.zallavo.entrate.sco.common2013;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Visual;

import taldaRo.gov.telrelio.DiagnosticoXsdType;
import taldaRo.gov.telrelio.EsitoDocXsdType;
import taldaRo.gov.telrelio.EsitoFornituraDocument;
import taldaRo.gov.telrelio.ValidazioneXsdType;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.xmlbeans.XmlException;

public class VisualXml extends Visual {

	/**
	 * Set only when esisteEsito parses the outcome file; scriviEsito dereferences it without a
	 * null check.
	 */
	EsitoFornituraDocument.EsitoFornitura doc = null;
	
	@Override
	protected void elaboraFile(String[] args) throws MainException
 {
		FileInputStream fileInput = null;
		Vector<String> dich;
		try {
			
			// For "arch.dgn" this gives "arch_logSchema.xml"; a name without a dot makes substring
			// throw, which ends up as a MainException.
			String nomeEsito = args[0].substring(0, args[0].lastIndexOf(".")) + "_logSchema.xml";
			if(esisteEsito(nomeEsito)) {
				scriviEsito(args[0]);
				return;
			}
			
			int i = 0, fl_CF = 1;
			boolean fl_0 = true;
			String CFbianco = "";
			dich = new Vector<String>();
			String campoUtente = new String(); 

			File input = new File(args[0]);
			// Records are exactly 106 bytes, so a 212-byte file passes and a 213-byte one is
			// rejected.
			if (input.length() % 106 != 0) {
				throw new RuntimeException("Errore nella struttura del file diagnostico");
			}
			String dataS = Util.mills2Date(input.lastModified());


			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			int errore = 0;
			// The optional second argument picks the minimum error level kept; it is mapped
			// through impostaTipoErrore before being compared with each record's level.
			if (args.length==2){
				errore = Integer.parseInt(args[1]);
				if(errore==2)
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				else if(errore==3)
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
					
				errore = impostaTipoErrore(errore);
			}
			fileInput = new FileInputStream(input);
			FileOutputStream tempOutput = new FileOutputStream("temp.dgn");

			byte[] rigaByteIn = new byte[106];
			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);
			// The first three characters of modello are compared with "730" in the filter below.
			modello = rigaString.substring(2, 7);
			System.out.print("Esecuzione ");
			// first pass: copy header/trailer records and the filtered, sorted diagnostics to the temp file
			while (i == 106) {
				switch (rigaString.charAt(0)) {
				case '9':
				case '0':
					tempOutput.write(rigaByteIn);
					// fall through: the next record is read below
				default:
					i = fileInput.read(rigaByteIn);
					rigaString = new String(rigaByteIn);
					break;
				case '1':
					String CF = rigaString.substring(1, 17);

					String CFmem = CF;
					int tipoErrore = 0;
					// Consumes the run of consecutive records sharing the CF at positions 1-16;
					// the loop stops when read returns -1 at end of file.
					while (CF.equals(CFmem) && i != -1) {

						String campo = rigaString.substring(23, 26);
						// An XXA or XXZ record sets tipoErrore to -1 for a 730 model with errore
						// 12, or for errore 16, so it is dropped; otherwise it keeps the level of
						// the previous record in the group (0 if first). Other records take the
						// level from positions 17-18: with errore 12, "05" is dropped and "15" is
						// kept.
						if (campo.equals("XXA") || campo.equals("XXZ")) {
							if (("730".equals(modello.substring(0, 3)) && (errore == 12)) || (errore == 16)) {
								tipoErrore = -1;
							}
						} else {
							tipoErrore = Integer.parseInt(rigaString
									.substring(17, 19));
						}
						if (errore <= tipoErrore) {
							dich.addElement(rigaString);
						}
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
						CF = rigaString.substring(1, 17);
					}
					// Groups of 1000 or more records are written in input order without sorting.
					if (dich.size() < 1000)
						dich = sort(dich);
					Iterator<String> dichIt = dich.iterator();
					while (dichIt.hasNext()) {
						tempOutput.write(dichIt.next().getBytes());
					}
					dich = new Vector<String>();
				}
			}

			fileInput.close();
			tempOutput.close();
			bufferedOutput = new BufferedWriter(new FileWriter(
					Util.cambiaEstensione(args[0], "wri")));

			File tempFile = new File("temp.dgn");
			fileInput = new FileInputStream(tempFile);
			// Seeds the previous-CF value that addTitolo receives for the very first group.
			String CFmem = Util.formStr(16, "", 'L');
			// The first record read here is the header copied in the first pass; its positions
			// 59-66 and 67-76 give the version and its date.
			if (tempFile.length() % 106 == 0) {
				i = fileInput.read(rigaByteIn);
				rigaString = new String(rigaByteIn);
				writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
				writeRecLine(trovaModello());
				writeRecLine("Versione "
						+ rigaString.substring(59, 67).trim() + " del "
						+ rigaString.substring(67, 77));
				writeRecLine("\n");

				while (i == 106) {

					switch (rigaString.charAt(0)) {
					case '1':
						// The legend is written once, just before the first '1' group.
						if (fl_0) {
							addLegendaErrori();
						}
						fl_0 = false;
						String CF = rigaString.substring(1, 17);
						// addTitolo gets the previous group's CF and its saved CFbianco. A return
						// of 2 skips decoding this group and saves positions 55-70 for the next
						// call; a return of 1 adds the summary after the group.
						fl_CF = addTitolo(CFmem, CFbianco);
						CFbianco = "";
						if (fl_CF == 2) {
							CFbianco = rigaString.substring(55, 71);
						}
						CFmem = CF;
						int maxErr = 0;
						System.out.print(".");
						while (CF.equals(CFmem) && i != -1) {
							if (fl_CF != 2) {
								decodificaDiagnostico();
							}
							// Tracks the highest level in the group, e.g. levels 03, 12 and 07
							// give maxErr 12.
							int err = Integer.parseInt(rigaString.substring(
									17, 19));
							if (err > maxErr) {
								maxErr = err;
							}
							i = fileInput.read(rigaByteIn);
							rigaString = new String(rigaByteIn);

							CF = rigaString.substring(1, 17);
						}
						if (fl_CF == 1) {
							scriviTipoErrore(maxErr);
						}
						break;
					// The '1' case needs no read of its own because its inner loop has already
					// read the next record.
					case '9':
						coda();
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
						break;
					// '*' writes the title with the archive name, 'N' appends positions 9-58 to
					// campoUtente, 'U' writes that text with its own trimmed part; every subcase
					// then falls through to the read below.
					case '0':
						switch (rigaString.charAt(1)) {
						case '*':
							writeRecLine("\n" + titoloElenco + ": \n<<" + 
									rigaString.substring(17,
									rigaString.length() - 1).trim() + ">>");
							break;
						case 'N':
							campoUtente = campoUtente
									+ rigaString.substring(9, 59);
							break;
						case 'U':
							writeRecLine(campoUtente
									+ rigaString.substring(9, 59).trim());
							break;
						}
					default:
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
					}
				}
			} else {
				writeRecLine("L'archivio del quale e' stata richiesta la visualizzazione non e' un archivio dei diagnostici");
			}
			fileInput.close();
			bufferedOutput.close();
			// The temp file is deleted only on this success path.
			tempFile.delete();
			System.out.println("Fine");
		} catch (Throwable t) {
			// Closes what is open, ignores close errors, and wraps the stack trace of the first
			// error in a MainException that is printed and rethrown.
			try {
				if (fileInput != null) {
					fileInput.close();
					fileInput = null;
				}
				if (bufferedOutput != null) {
					bufferedOutput.close();
					bufferedOutput = null;
				}
			} catch (IOException e) {
				// ignored: the original error is reported below
			}
			CharArrayWriter os = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(os);
			t.printStackTrace(pw);
			MainException me = new MainException(os.toString());
			System.out.println(me.toString());
			throw me;
		}
	}

	/**
	 * Writes into the same ".wri" name as the binary path. A malformed supply gets only a single
	 * message. An invalid one gets, in order, an optional note that validation stopped early, then
	 * the Intestazione, DatiGenerali and per-Documento blocks.
	 */
	private void scriviEsito(String file) {
		try {
			
			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(file, "wri")));
			writeRecLine("Diagnostica risultante dalla validazione dell'archivio " +doc.getIdentificativoFornitura());
			writeRecLine("");
			if(!doc.getEsitoXsd().getWellFormed()) {
				writeRecLine("L'archivio sottoposto a controllo non e' conforme alle specifiche XML 1.0, non è pertanto possibile procedere all'elaborazione della fornitura.");
				bufferedOutput.close();
				return;
			}
			if(!doc.getEsitoXsd().getValid()) {
				writeRecLine("L'archivio sottoposto a controllo non e' conforme allo schema "
						+doc.getEsitoXsd().getIdentificativoXsd() +" ad esso relativo. L'errore determina lo scarto dell'intera fornitura.");
				writeRecLine("");
				if (!doc.getEsitoXsd().getCompleto()) {
					writeRecLine("La validazione ha rilevato violazioni dello schema su oltre 300 documenti.");
					writeRecLine("Nella generalità dei casi tali violazioni sono relative ad errori ricorrenti nei diversi documenti. L'elaborazione è stata pertanto interrotta e sono state riportate le anomalie riscontrate nei primi 300 documenti con errore.");					
					writeRecLine("");
				}
				writeRecLine("La validazione dell'archivio ha prodotto la seguente diagnostica:");				
				writeRecLine("");
				//scrivo l'intestazione
				ValidazioneXsdType intest =doc.getEsitoXsd().getEsitoIntestazione();
				if (intest!=null) {
					writeRecLine("Diagnostica relativa all'elemento 'Intestazione'");
					writeRecLine("");
					DiagnosticoXsdType[] diagnosticoArray = intest.getDiagnosticoXsdArray();
					writeDiagnosticaXsd(diagnosticoArray,true);
				}
		
				//scrivo i dati generali
				ValidazioneXsdType datiGen =doc.getEsitoXsd().getEsitoDatiGenerali();
				if (datiGen!=null) {
					writeRecLine("Diagnostica relativa all'elemento 'DatiGenerali'");
					writeRecLine("");
					DiagnosticoXsdType[] diagnosticoArray = datiGen.getDiagnosticoXsdArray();
					writeDiagnosticaXsd(diagnosticoArray,true);
				}
				if(doc.getEsitoXsd().getEsitoDocumentoArray().length>0) {
					//scrivo i diagnostici sui singoli documenti
					for (int i = 0;i<doc.getEsitoXsd().getEsitoDocumentoArray().length;i++) {
						EsitoDocXsdType documento = doc.getEsitoXsd().getEsitoDocumentoArray(i);
						writeRecLine("Diagnostica relativa all'elemento 'Documento' con identificativo: "+documento.getIdentificativo());
						writeRecLine("");
						DiagnosticoXsdType[] diagnosticoArray = documento.getDiagnosticoXsdArray();
						writeDiagnosticaXsd(diagnosticoArray,false);
					}
				}
					
				bufferedOutput.close();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			try {
				bufferedOutput.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		
	}

	/**
	 * Each entry prints the path (skipped when empty), the message and the line position. A dashed
	 * separator goes between entries but not after the last. The star line closes the block even
	 * for an empty array.
	 */
	private void writeDiagnosticaXsd(DiagnosticoXsdType[] diagnosticoArray, boolean isIntestazione) throws IOException {
		for (int x = 0;x<diagnosticoArray.length;x++){
			String formattedPath = getFormattedPath(diagnosticoArray[x].getPath());
			if(formattedPath.length() > 0){
				writeRecLine("Percorso:");
				writeRecLine(formattedPath);
				writeRecLine("");
			}
			
			writeRecLine("Messaggio di errore:");
			writeRecLine(diagnosticoArray[x].getMessage());
			writeRecLine("");
			String messaggioPosizione = "Posizione: riga " +diagnosticoArray[x].getLine() +" all'interno ";				
			messaggioPosizione+= (isIntestazione ?"dell'elemento 'Intestazione'" : "del documento in esame");
			writeRecLine(messaggioPosizione);
			if(x < diagnosticoArray.length-1) {
				writeRecLine("--------------------------------------------------------------------------------");
			}
			writeRecLine("");
		}
		

		writeRecLine("********************************************************************************");
		writeRecLine("");
	}

	/**
	 * The first token is dropped, and every later token must hold "[n]" or substring throws.
	 * "/Fornitura/Documento[1]/Modulo[2]/Campo[3]" gives "Documento --> Modulo (occorrenza numero
	 * 2)  --> Campo (occorrenza numero 3) ".
	 */
	private String getFormattedPath(String path) {
		String retPath = "";
		StringTokenizer st = new StringTokenizer(path,"/");
		int tknCount = 0;
		boolean moduloTkn = false;
		while (st.hasMoreElements()) {
			tknCount++;
			String token = (String) st.nextElement();
			if(tknCount>1){				
				int occurIndex = token.indexOf('[');
				String occurrNum = token.substring(occurIndex+1, token.indexOf(']'));
				token = token.substring(0,occurIndex);
				boolean isPrimoModulo = token.startsWith("PrimoModulo");
				
				// Once a Modulo or PrimoModulo token is seen, all later tokens get their
				// occurrence number; PrimoModulo itself does not.
				if(token.startsWith("Modulo")||(isPrimoModulo)) {
					moduloTkn = true;
				}
				if(moduloTkn&&(!isPrimoModulo)) {
					token+=" (occorrenza numero "+occurrNum+") ";
				}				
				// The arrow is put before every kept token except the first one kept, i.e. from
				// the third path token onward.
				retPath += (tknCount>2 ?" --> "+token:token);
			}
		}
		return retPath;
	}

	/**
	 * Returns true only when the outcome file exists, parses and is not both well formed and
	 * valid. A parse or read failure returns false, so the binary path runs instead.
	 */
	private boolean esisteEsito(String nomeEsito) {
		if(!(new File(nomeEsito)).exists())
			return false;
		try {
			doc = EsitoFornituraDocument.Factory.parse(new File(nomeEsito)).getEsitoFornitura();
		} catch (XmlException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
		if(doc.getEsitoXsd().getWellFormed() &&
				doc.getEsitoXsd().getValid()){
			return false;
		}
		return true;
	}

	/**
	 * Passes the command-line arguments unchanged: the archive path, then an optional error level.
	 */
	public static void main(String[] args) throws MainException {
		new VisualXml().elaboraFile(args);
	}
}
