/*
 * Turns a diagnostics file made of fixed 106-byte records into a readable report, written next to
 * the input with the extension "wri". elaboraFile makes two passes over the data. The first pass
 * groups consecutive '1' records that share the 16-character key in columns 1–17, keeps only those
 * at or above a severity threshold, sorts each group and copies it to temp.dgn in the user's home;
 * '0' and '9' records are copied unchanged. The second pass reads temp.dgn and writes header
 * lines, the legend, a heading per group (addTitolo), each decoded record (decodificaDiagnostico),
 * a verdict (scriviTipoErrore) and the summary (coda). The current record lives in rigaString,
 * which every decoding method slices by fixed columns, and modello selects the descriptions looked
 * up through BaseTelem.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.utility.v5.QSortAlgorithm2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Visualizzazione dei diagnostici prodotti dalla procedura di controllo.
 *
 */
public class Visual {
	
	/**
	 * Current record as text; decoding methods slice it at fixed offsets up to column 100, so
	 * elaboraFile or setRigastring must set it to a full record before they run.
	 */
	protected String rigaString = new String();
	/**
	 * Destination of report lines; when null, writeRecLine(line, recBuffer) only collects the
	 * wrapped text in the buffer.
	 */
	protected BufferedWriter bufferedOutput;
	/**
	 * Model code taken from columns 2–7 of the first record; trovaModello splits it into a
	 * three-character name and a year suffix, and it keys every description lookup.
	 */
	protected String modello = new String();
	protected boolean isWeb = false;
	
	/**
	 * Record size in bytes; both the input and the temp file must have a length that is an exact
	 * multiple of it.
	 */
	public static final int IN_LENGTH = 106;
	/**
	 * Wrap width for the text returned by decodificaAssistenza.
	 */
	public static final int MSG_LENGTH = 40;
	/**
	 * Wrap width applied by writeRecLine when formatting is on.
	 */
	public static final int PAGE_WIDTH = 80;
	/**
	 * When true, decodificaDiagnostico puts the severity marker from impostaAsterischi before each
	 * decoded record.
	 */
	protected boolean systemControlli = true;

	public boolean isSystemControlli() {
		return systemControlli;
	}

	public void setSystemControlli(boolean systemControlli) {
		this.systemControlli = systemControlli;
	}
	
	/**
	 * Written with formatting off so that the fixed-width box is not rewrapped at PAGE_WIDTH;
	 * elaboraFile writes it once, just before the first diagnostic group.
	 */
	protected void addLegendaErrori() throws IOException {

		// Legenda dei livelli di gravita' delle segnalazioni
		writeRecLine(
			"\n\n ---------------------------------------------------------------------- \n"
				+ "|                   --Descrizione degli errori--                       |\n"
				+ "|                                                                      |\n"
				+ "|(****) Errore che determina lo scarto dell'intera fornitura           |\n"
				+ "|(***)  Errore bloccante che determina lo scarto della dichiarazione.  |\n"
				+ "|       Tale anomalia non consente in ogni caso la trasmissione della  |\n"
				+ "|       dichiarazione                                                  |\n"
				+ "|(***C) Errore di entità rilevante che determina lo scarto della       |\n"
				+ "|       dichiarazione. Qualora, in presenza di tali segnalazioni, si   |\n"
				+ "|       intenda comunque procedere alla trasmissione della             |\n"
				+ "|       dichiarazione, è necessario confermare i dati in essa          |\n"
				+ "|       contenuti, avvalendosi delle funzionalità rese disponibili dal |\n"
				+ "|       software utilizzato per la compilazione. Con la 'conferma' si  |\n"
				+ "|       attesta di aver preso visione delle segnalazioni evidenziate   |\n"
				+ "|(**)   Segnalazione a fronte della quale è stata richiesta la         |\n"
				+ "|       'conferma' della dichiarazione - vedi errori tipo (***C)       |\n"
				+ "|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n"
				+ "|       quale la dichiarazione può essere comunque trasmessa           |\n"
				+ "|                                                                      |\n"
				+ "|L'individuazione dei campi segnalati può avvenire in alternativa:     |\n"
				+ "|                                                                      |\n"
				+ "|  .  con una descrizione puntuale del campo (ad es. per i dati        |\n"
				+ "|     anagrafici del dichiarante)                                      |\n"
				+ "|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n"
				+ "|     al campo stesso.                                                 |\n"
				+ "|                                                                      |\n"
				+ " ---------------------------------------------------------------------- \n\n",
			false);
	}
	
	/**
	 * Classifies the group key in columns 1–17 and writes the matching heading. It returns 0 for
	 * the special marker keys, whose heading is already written; 2 for a purely numeric key of at
	 * most 5 characters after trimming (no heading is written, and the caller skips decoding); and
	 * 1 otherwise, after writing a declaration heading. codFmem is the previous group's key and
	 * CFbianco is the value saved from that group when it returned 2.
	 */
	protected int addTitolo(String codFmem, String CFbianco)
			throws IOException {

		int fl_CF = 1;
		// codF has 16 characters, and campo holds the first three characters of the field code.
		String codF = (rigaString.substring(1, 17));
		String campo = (rigaString.substring(23, 26));
		
		// The rest of the key after "VALIDAZIONE" must parse as an integer; for example
		// "VALIDAZIONE   42" gives 42. A blank or non-numeric rest throws NumberFormatException,
		// which elaboraFile turns into a MainException.
		if (codF.substring(0, 11).equals("VALIDAZIONE")) {
			int identificativo = Integer.parseInt(codF.substring(11).trim());
			
			if (identificativo > 0) {
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative alla dichiarazione con identificativo " + identificativo);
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
			
			// Characters 9–16 of the key hold the input record number at which processing stopped;
			// "0" means no position is reported.
			if (!codF.substring(9, 16).trim().equals("0")) {
				writeRecLine("\nElaborazione interrotta al record "
						+ codF.substring(9, 16).trim()
						+ " dell'archivio di input.\n");
			} else {
				writeRecLine("\nElaborazione interrotta.\n");
			}
			
			fl_CF = 0;
		}

		// segnalazioni sulla fornitura: output delle dichiarazioni non prodotto
		if (codF.equals("9999999999999999")) {
			// The closing banner is skipped when the previous group had the Z marker key, because
			// that group's heading already printed it.
			if (!codFmem.equals("ZZZZZZZZZZZZZZZZ"))
				writeRecLine("\n==================Fine elaborazione dichiarazioni===================");

			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine("\n\nIl file di Output delle dichiarazioni non e' stato prodotto.");
			fl_CF = 0;
		}

		
		
		// presenza record A
		if (codF.equals("AAAAAAAAAAAAAAAA")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\nPresenza di segnalazioni relative al Record tipo A.\n");
			fl_CF = 0;
		}

		// presenza record Z
		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXZ") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo Z.\n");
			fl_CF = 0;
		}

		// presenza record A che determina scarto di tutto il file
		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo A "
					+ "che determinano lo scarto dell'intero file.\n\n");
			fl_CF = 0;
		}
		
		// Identificativo numerico breve: numero progressivo della dichiarazione,
		// il cui codice fiscale e' riportato nel record stesso
		if (codF.trim().length() <= 5 && Util.isNumericoAssoluto(codF.trim())) {
			fl_CF = 2;
		}

		if (fl_CF == 1) {
			writeRecLine("\n====================================================================");
			
			// The declaration number is shown only when the previous group had a numeric key and
			// saved CFbianco equal to this key. For example, a previous key "12" with X saved from
			// columns 55–71 gives "Dichiarazione numero 12 relativa a: X" when the current key is
			// X.
			if (codFmem.trim().length() <= 5 && Util.isNumericoAssoluto(codFmem.trim())
					&& CFbianco.equals(codF)) {
				
				writeRecLine("              Dichiarazione numero " + codFmem.trim()
						+ " relativa a: " + codF);
			} else {
				writeRecLine("              Dichiarazione relativa a: " + codF
						+ "\n");
			}
		}
		
		return fl_CF;
	}

	/**
	 * Builds the summary box from a '9' record. Each count is a 6-character slice copied as it
	 * stands, without parsing: 1–7 total, 7–13 without reports, 13–19 with anomalies, 19–25
	 * confirmed, 31–37 rejected for non-conformity, 37–43 rejected for blocking errors. Each count
	 * is followed by padding built with Util.formStr.
	 */
	protected void coda() throws IOException {
		String stringaDich = Util.formStr(37, "", 'R');
		String stringaScartate = Util.formStr(37, "", 'R');
		String stringaNoRisp = Util.formStr(37, "", 'R');
		String stringaCorrette = Util.formStr(37, "", 'R');
		String stringaConfermate = Util.formStr(37, "", 'R');
		String stringaSegnalate = Util.formStr(37, "", 'R');

		// A '1' in column 85 adds the note that the archive can be sent only through Entratel.
		if ((rigaString.substring(85, 86)).equals(String.valueOf(1))) {

			writeRecLine("\nN.B. L'archivio sottoposto a controllo può essere trasmesso "
							+ "esclusivamente avvalendosi del servizio telematico "
							+ "Entratel");
		}
		String coda = "\n\n******************************************************************************\n"
				+ "*                                  RIEPILOGO                                 *\n"
				+ "*                                                                            *\n"
				+ "* Totale dichiarazioni elaborate :"
				+ rigaString.substring(1, 7)
				+ Util.formStr(37, stringaDich, 'R')
				+ "*\n"
				+ "* di cui:                                                                    *\n"
				+ "*   scartate per errori bloccanti:"
				+ rigaString.substring(37, 43)
				+ Util.formStr(37, stringaScartate, 'R')
				+ "*\n"
				+ "*   scartate per non rispondenza :"
				+ rigaString.substring(31, 37)
				+ Util.formStr(37, stringaNoRisp, 'R')
				+ "*\n"
				+ "*   con errori confermati        :"
				+ rigaString.substring(19, 25)
				+ Util.formStr(37, stringaConfermate, 'R')
				+ "*\n"
				+ "*   con segnalazione di anomalia :"
				+ rigaString.substring(13, 19)
				+ Util.formStr(37, stringaSegnalate, 'R')
				+ "*\n"
				+ "*   senza segnalazioni           :"
				+ rigaString.substring(7, 13)
				+ Util.formStr(37, stringaCorrette, 'R')
				+ "*\n"
				+ "*                                                                            *\n"
				+ "******************************************************************************\n";

		// Formatting is off so that the box lines are not rewrapped at PAGE_WIDTH.
		writeRecLine(coda, false);
	}

	/**
	 * 
	 * Decodifica assistenza
	 * @param hideField se true il messaggio non riporta rigo, colonna e modulo del campo
	 * @return il messaggio di assistenza formattato
	 * @throws IOException
	 */
	public String decodificaAssistenza(boolean hideField) throws IOException {
		
		// Decodes the same record layout as decodificaDiagnostico but returns a single message
		// wrapped at MSG_LENGTH instead of writing lines. The layout is: columns 19–23 error code,
		// 23–39 field code (two-character section, three-character row, three-character column,
		// module), 39–55 declared value, 55–71 correct value, 71–84 upper bound and 84–100 payee
		// code.
		String messaggioAssistenza = "";
		String appogen = "";
		String coderr = (rigaString.substring(19, 23));
		int coderrInt = Util.valoreInt(coderr);
		int varComb = 0;
		String descErr = getDescrizione(modello, coderr);
		String campo = rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		String mod = campo.substring(8, campo.length()).trim();

		String dich = (rigaString.substring(39, 55)).trim();
		String calc = (rigaString.substring(55, 71)).trim();
		String calc2 = (rigaString.substring(71, 84)).trim();
		String CFperc = (rigaString.substring(84, 100)).trim();

		
		
		// An error code with no description produces only the "unexpected error code" message,
		// without value lines.
		if (!descErr.equals("")) {
			if (quadro.equals("  ")) {
				messaggioAssistenza = descErr;
			} else {
				if (quadro.equals("MM")) {
					String appo1 = mod;
					messaggioAssistenza = descErr + appo1;
				} else {
					// For "XX" fields, field-code characters 2–5 are looked up as a description of
					// their own and joined to the error description.
					if (quadro.equals("XX")) {
						String appo1 = campo.substring(2, 5);
						messaggioAssistenza = getDescrizione(modello, appo1)
								+ " - " + getDescrizione(modello, coderr);
					} else {
						String appoperc = "";
						// A payee code of "0" counts as absent.
						if (!CFperc.equals("") && !CFperc.equals("0")) {
							appoperc = " - Codice fiscale percipiente: "
									+ CFperc;
						}

						String dich2 = "";
						String calc2d = "";

						// For codes 1080–1084 the value slots hold codes of the fields being
						// compared. These are cut to 8 characters and looked up, and the text
						// falls back to "Campo"/"campo" plus the raw code when no description
						// exists.
						dich2 = dich.length() > 8 ? dich.substring(0, 8) : dich;
						calc2d = calc.length() > 8 ? calc.substring(0, 8)
								: calc;

						if (1080 <= coderrInt && coderrInt <= 1084) {
							dich2 = getDescrizione(modello, dich2).trim().equals("") ? "Campo " + dich2 : getDescrizione(modello, dich2);
							calc2d = getDescrizione(modello, calc2d).trim().equals("") ? "campo " + calc2d : getDescrizione(modello, calc2d);
							appogen = dich2 + " " + descErr + " " + calc2d;
							
						} else {
							
							// varComb is a bit mask: 1 for a non-blank row, 2 for a non-blank
							// column, 4 for a module. For example, row "001", a blank column and
							// module "2" give 1+4=5, which prints "Rigo 001 - " before the
							// description. hideField forces 0 so that only the description is
							// shown.
							if (hideField) {
								varComb = 0;
							} else {
								if (!rig.equals("   ")) { // Righi
									varComb = varComb + 1;
								}
								
								if (!col.equals("   ")) { // Colonne
									varComb = varComb + 2;
								}
								
								if (!mod.equals("")) { // Moduli
									varComb = varComb + 4;
								}
							}

							String cod;
							switch (varComb) {
								
								case 0:
									appogen = descErr;
									break;
									
								case 1:
									appogen = "Rigo " + rig + " - " + descErr;
									break;
								
								case 3:
									// Case 3 first tries a description for the whole 16-character
									// field code, then falls back to the literal row and column.
									cod = getDescrizione(modello, campo);
									if (cod.trim().equals("")) {
										cod = "Rigo " + rig + " Colonna " + col;
									}
									appogen = cod + " - " + descErr;
									break;
									
								case 4:
									appogen = descErr;
									break;
								
								case 5:
									appogen = "Rigo " + rig + " - " + descErr;
									break;
									
								case 7:
									// Case 7 tries section+row+column, then the same key with the
									// row replaced by "XXX", and finally a generic "Codice" label.
									cod = getDescrizione(modello, campo.substring(0, 8));
									if (cod.trim().equals("")) {
										cod = getDescrizione(modello,
												campo.substring(0, 2) + "XXX"
														+ campo.substring(5, 8));
										if (cod.trim().equals("")) {
											cod = "Codice " + quadro + " " + rig
													+ " " + col + " ";
										}
									}
									appogen = cod + " - " + descErr;
									break;
									
								default:
							}
						}
						// The payee note comes before the line break, so it forms its own first
						// line.
						messaggioAssistenza = appoperc + "\n" + appogen;
						
					}
				}
			}
			String appo2 = "";
			// For codes 1080–1084 the value slots already served as field names, so no value lines
			// are added.
			if (!dich.trim().equals("") && (1080 > coderrInt || coderrInt > 1084)) {
				appo2 = appo2 + "Valore dichiarato: "
						+ Util.formStr(16, dich, 'L');
			}
			messaggioAssistenza = messaggioAssistenza + "\n" + appo2;
			appo2 = "";
			if (!calc.trim().equals("") && (1080 > coderrInt || coderrInt > 1084)) {
				
				// A non-blank upper bound in columns 71–84 switches the wording to a range.
				if (!calc2.trim().equals("")) {
					appo2 = appo2 + "Valore corretto compreso tra " + calc
							+ " e " + calc2 + "\n";
				} else {
					appo2 = appo2 + "Valore corretto  : "
							+ Util.formStr(16, calc, 'L') + "\n";
				}
			}
			messaggioAssistenza = messaggioAssistenza + "\n" + appo2;
		} else {
			messaggioAssistenza = "La procedura ha incontrato un codice "
					+ "errore non previsto!" + " Codice errore: " + coderr;
		}
		return Util.accapo(MSG_LENGTH, messaggioAssistenza);
	}
	
/**
 * 
 * Decodifica diagnostico.
 * 
 * @throws InvocationTargetException
 * @throws NoSuchMethodException
 * @throws IllegalAccessException
 * @throws ClassNotFoundException
 */
public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException {

		// Lines collect in recBuffer, but each writeRecLine also writes to bufferedOutput when one
		// is set. This is why elaboraFile can ignore the returned string.
		String appogen = "";
		StringBuffer recBuffer = new StringBuffer();
		String coderr = (rigaString.substring(19, 23));
		int coderrInt = Util.valoreInt(coderr);
		int varComb = 0;
		String descErr = getDescrizione(modello, coderr);
		String campo = rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		String mod = campo.substring(8, campo.length()).trim();
		String dich = rigaString.substring(39, 55);
		// For code 1094 the declared value is kept untrimmed, and the check further down prints it
		// even when it is blank.
		if (coderrInt != 1094) {
			dich = dich.trim();
		}
		String calc = (rigaString.substring(55, 71)).trim();
		String calc2 = (rigaString.substring(71, 84)).trim();
		String CFperc = (rigaString.substring(84, 100)).trim();

		// Section "YY" is delegated to decodificaSettore, and each string in the returned array is
		// written as a line; this class's own decodificaSettore returns null.
		if (quadro.equals("YY")) { // Quadro settore

			String[] messaggi = decodificaSettore();
			for (int k = 0; k < messaggi.length; k++) {
				writeRecLine(messaggi[k], recBuffer);
			}

		} else {

			if (systemControlli) {
				String stringaAsterischi = impostaAsterischi();
				writeRecLine(stringaAsterischi, recBuffer);
			}
			if (descErr == null || descErr.equals("")) {
				writeRecLine("\n\n", recBuffer);
				writeRecLine("La procedura ha incontrato un codice errore non previsto!", recBuffer);
				writeRecLine(" Codice errore: " + coderr, recBuffer);
			} else {

				if (quadro.equals("  ")) {
					writeRecLine(descErr, recBuffer);
				} else if (quadro.equals("MM")) {
					String appo1 = mod;
					writeRecLine(descErr + appo1, recBuffer);
				} else if (quadro.equals("XX")) {

					// For "XX" fields the third character of the field code is the record type,
					// with X and Y treated as B (front page). recPosizionale is true for each of
					// A, B, C and Z, so these headings end with a plain colon.
					String tipoRec = campo.substring(2, 3);
					if (tipoRec.equals("X") || tipoRec.equals("Y")) {
						tipoRec = "B";
					}

					boolean recPosizionale = tipoRec.equals("A") || tipoRec.equals("B") || tipoRec.equals("Z")
							|| tipoRec.equals("C");

					if (tipoRec.equals("A") || tipoRec.equals("Z") || tipoRec.equals("C")) {
						writeRecLine("Record tipo " + tipoRec + (recPosizionale ? ":" : " (parte posizionale):"),
								recBuffer);
					}

					if (tipoRec.equals("B")) {
						writeRecLine("Dati del Frontespizio" + (recPosizionale ? ":" : " (parte posizionale):"),
								recBuffer);
					}

					// The field code is looked up only when characters 2–5 have no leading or
					// trailing blanks.
					String descCampo = campo.substring(2, 5).trim().length() == 3
							? getDescrizione(modello, campo.substring(2, 5).trim()) + " - " : "";
					writeRecLine(descCampo + getDescrizione(modello, coderr), recBuffer);
				}

				if (!quadro.equals("  ") && !quadro.equals("XX") && !quadro.equals("MM")) {

					String appomod = "";
					String appoperc = "";
					if (!CFperc.equals("") && !CFperc.equals("0")) {
						appoperc = " - Codice fiscale percipiente: " + CFperc;
					}

					// The section heading is the description of "Q" plus the section code. The
					// module is parsed as an integer, so "003" prints as "Modulo 3", and a
					// non-numeric module throws.
					String appo1 = "Q" + quadro;
					if (!mod.equals("")) {
						appomod = "  Modulo " + (Integer.parseInt(mod));
					}

					String dich2 = dich.length() > 8 ? dich.substring(0, 8) : dich;
					String calc2d = calc.length() > 8 ? calc.substring(0, 8) : calc;

					if (1080 <= coderrInt && coderrInt <= 1084) {

						appogen = "Campo " + dich2 + " " + descErr + " campo " + calc2d;

					} else {

						// campo con descrizione propria
						if (getDescrizione(modello, quadro + rig + col) != null
								&& getDescrizione(modello, quadro + rig + col).trim().length() != 0) {
							varComb = 8;
						} else {
							if (!rig.equals("   ")) { // Righi
								varComb = varComb + 1;
							}

							if (!col.equals("   ")) { // Colonne
								varComb = varComb + 2;
							}

							if (!mod.equals("")) { // Moduli
								varComb = varComb + 4;
							}
						}

						// Uses the same bit mask as decodificaAssistenza, but case 3 prints the
						// row and column directly, with no lookup of the full code.
						switch (varComb) {
						case 0:
							appogen = descErr;
							break;
						case 1:
							appogen = "Rigo " + rig + " - " + descErr;
							break;
						case 3:
							appogen = "Rigo " + rig + " Colonna " + col + " - " + descErr;
							break;
						case 4:
							appogen = descErr;
							break;
						case 5:
							appogen = "Rigo " + rig + " - " + descErr;
							break;
						case 7:
							appogen = "Codice " + quadro + " " + rig + " " + col + "  - " + descErr;
							break;
						case 8:
							appogen = BaseTelem.getInstance().getDescrizione(modello, quadro + rig + col) + "  - " + descErr;
							break;
						// Masks 2 and 6 (a column without a row) come here. Clearing appo1, dich
						// and calc blanks the section heading lookup and the value lines, and an
						// "unexpected field code" message is written instead.
						default:
							appo1 = "";
							dich = "";
							calc = "";
							writeRecLine("\n", recBuffer);
							writeRecLine("La procedura ha incontrato un codice campo non previsto!", recBuffer);
							writeRecLine(" Codice campo: " + campo, recBuffer);
						}
					}
					writeRecLine(getDescrizione(modello, appo1) + appomod + appoperc, recBuffer);
					writeRecLine(appogen, recBuffer);

				}

				String appo2 = "";
				// Both value lines are always written, empty when they do not apply, so each
				// decoded record ends with two lines that may be blank.
				if ((!dich.trim().equals("") || coderrInt == 1094) && (1080 > coderrInt || coderrInt > 1084)) {
					appo2 = " Valore dichiarato: " + Util.formStr(16, dich, 'L');
				}
				writeRecLine(appo2, recBuffer);
				appo2 = "";
				if (!calc.trim().equals("") && (1080 > coderrInt || coderrInt > 1084)) {

					if (!calc2.trim().equals("")) {
						appo2 = " Valore corretto compreso tra " + calc + " e " + calc2 + "\n";
					} else {
						appo2 = " Valore corretto  : " + Util.formStr(16, calc, 'L') + "\n";
					}
				}
				writeRecLine(appo2, recBuffer);
			}
		}
		return recBuffer.toString();
	}

	/**
	 * Hook for section "YY" records; in this class it returns null.
	 */
	protected String[] decodificaSettore() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		
		return null;
		
	}

	/**
	 * Runs the two passes described above and wraps any failure into a MainException after closing
	 * the open streams.
	 */
	protected void elaboraFile(String[] args) throws MainException {

		FileInputStream fileInput = null;
		// A first argument starting with "-open" replaces the arguments with the second argument
		// split on ';'; for example {"-open", "a.dgn;3"} becomes {"a.dgn", "3"}.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}
		try {

			int i = 0;
			int fl_CF = 1;
			boolean fl_0 = true;
			String CFbianco = "";
			Vector<String> dich = new Vector<String>();
			String campoUtente = new String();

			File input = new File(args[0]);
			
			// A length that is not a multiple of 106 ends the run with a RuntimeException, which
			// the catch block turns into a MainException.
			if ((input.length() % IN_LENGTH) != 0) {
				throw new RuntimeException("Errore nella struttura del file diagnostico");
			}
			
			String dataS = Util.mills2Date(input.lastModified());
			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			
			int errore = 0;
			
			// The optional second argument sets the filter. 2 gives threshold 12 and 3 gives
			// threshold 14, each with its own list title; any other number gives threshold 0,
			// which keeps every record, and a non-numeric value throws.
			if (args.length == 2) {
				
				errore = Integer.parseInt(args[1]);

				if (errore == 2 ) {
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse "
							+ "dall'assistenza fiscale contenute nell'archivio";
				} else if (errore == 3) {
					titoloElenco = "Elenco dei diagnostici relativi alle sole "
							+ "dichiarazioni scartate contenute nell'archivio";
				}
				
				errore = impostaTipoErrore(errore);
				
			} 

			fileInput = new FileInputStream(input);
			// Intermediate sorted copy, deleted only at the end of a successful run.
			FileOutputStream tempOutput = new FileOutputStream(System.getProperty("user.home") + File.separator
					+ "temp.dgn");

			byte[] rigaByteIn = new byte[IN_LENGTH];
			
			i = fileInput.read(rigaByteIn);

			// Bytes are decoded with the platform default charset; all column offsets assume one
			// character per byte.
			rigaString = new String(rigaByteIn);
			
			// The model code comes from the first record only and is used for the whole file.
			modello = rigaString.substring(2, 7);

			LiquidazioneLogger.info("Esecuzione ");

			// The input is read in fixed blocks of IN_LENGTH bytes; a short or failed read (-1)
			// ends the loop. Column 0 holds the record kind: '1' diagnostic, '0' header, '9'
			// summary. A record with any other kind is skipped.
			while (i == IN_LENGTH) {
				
				switch (rigaString.charAt(0)) {
				
					case '1':
						
						// Raccoglie i record della stessa dichiarazione, filtrati per
						// gravita', e li scrive ordinati nel file temporaneo
						String CF = (rigaString.substring(1, 17));
						String CFmem = CF;
						int tipoErrore = 0;
						while (CF.equals(CFmem) && i != -1) {
							String campo = (rigaString.substring(23, 26));
	
							// With filter 12 on a 730 model, or with filter 16 on any model, XXA and
							// XXZ records get -1 and are dropped.
							if ((campo.equals("XXA") || campo.equals("XXZ"))
									&& (("730".equals(modello.substring(0, 3)) && errore == 12) || errore == 16)) {
								tipoErrore = -1;
							} else {
								// Severity is the two digits in columns 17–19; a non-numeric value
								// throws.
								tipoErrore = Integer.parseInt(rigaString.substring(
												17, 19));
							}
	
							// A record is kept when its severity is at or above the threshold; for
							// example, threshold 14 keeps 14 and 16 but drops 4, 8 and 12.
							if (errore <= tipoErrore) {
								dich.addElement(rigaString);
							}
							
							i = fileInput.read(rigaByteIn);
							rigaString = new String(rigaByteIn);
							CF = (rigaString.substring(1, 17));
						}
	
						// Groups of 1000 or more records are written in file order, unsorted.
						if (dich.size() < 1000) {
							dich = sort(dich);
						}
						
						// A group whose records were all filtered out writes nothing, so that
						// declaration gets no heading in the report.
						for (String record : dich) {
							tempOutput.write(record.getBytes());
						}
	
						dich = new Vector<String>();
						break;
				
					// Header ('0') and summary ('9') records are copied as read, then fall through
					// to read the next record.
					case '0':
					case '9': 
							tempOutput.write(rigaByteIn);
							// fall through: the next record is read below
					default:
							i = fileInput.read(rigaByteIn);
							rigaString = new String(rigaByteIn);
						break;
				}
			}
			
			fileInput.close();
				
			tempOutput.close();
			
			// The report path is the input path with its extension changed to "wri" by
			// Util.cambiaEstensione.
			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(args[0], "wri")));
			
			File tempFile = new File(System.getProperty("user.home") + File.separator + "temp.dgn");
			
			fileInput = new FileInputStream(tempFile);

			// The starting previous key is built by Util.formStr, so the first group has no
			// previous numeric key.
			String CFmem = Util.formStr(16, "", 'L');
			
			if ((tempFile.length() % IN_LENGTH) == 0) {

			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);

			// The heading uses the first record of the temp file: the file date, then the model
			// line, then version text from columns 59–67 and 67–77.
			writeRecLine(Util.formStr(PAGE_WIDTH, "Data: " + dataS, 'L'));
			
			writeRecLine(trovaModello());

			writeRecLine("Versione " + rigaString.substring(59, 67).trim()
						+ " del " + rigaString.substring(67, 77));

			// The first character of the optional module description is dropped, and the line is
			// printed only when something remains.
			String descr = aggiornaDescrizione();
			
				if (descr.length() > 1)
					writeRecLine("Modulo controllo" + descr.substring(1));

			writeRecLine("\n");

			while (i == IN_LENGTH) {
				
				if (rigaString.charAt(0) == '1') {

					// The legend is written once, right before the first diagnostic group.
					if (fl_0) {
						addLegendaErrori();
						}
					
					fl_0 = false;
					String CF = (rigaString.substring(1, 17));
					
					fl_CF = addTitolo(CFmem, CFbianco);
					
					CFbianco = "";
					
					// For a numeric key, columns 55–71 of that group's first record are saved and
					// compared with the next group's key in addTitolo.
					if (fl_CF == 2) {
						CFbianco = (rigaString.substring(55, 71));
					}
					
					CFmem = CF;
					int maxErr = 0;
					
					// For numeric-key groups the records are only scanned for their highest
					// severity, not decoded.
					while (CF.equals(CFmem) && i != -1) {
						
						if (fl_CF != 2) {
							decodificaDiagnostico();
						}
						
						int err = Integer.parseInt(rigaString.substring(17, 19));
						if (err > maxErr) {
							maxErr = err;
						}
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
						CF = (rigaString.substring(1, 17));
					}

					// The verdict line is written only for ordinary declaration groups.
					if (fl_CF == 1) {
						scriviTipoErrore(maxErr);
					}
					
				} else {
					if (rigaString.charAt(0) == '9') {
						coda();
						}

					if (rigaString.charAt(0) == '0') {
						
						// Column 1 selects the header subtype. 'N' appends columns 9–59 to
						// campoUtente, 'U' writes the accumulated text plus its own trimmed slice,
						// and '*' writes the list title with the text from column 17 up to, but
						// not including, the last byte.
						switch (rigaString.charAt(1)) {
						
							case 'N':
								campoUtente = campoUtente + rigaString.substring(9, 59);
								break;
						
							case 'U': 
								writeRecLine(campoUtente + rigaString.substring(9, 59).trim());
								break;
							
							case '*': 
								writeRecLine("\n" + titoloElenco + ": \n<<" + rigaString.substring(17,
												rigaString.length() - 1).trim() + ">>");
								break;
							
							default:
						}
					}
					
					i = fileInput.read(rigaByteIn);
					rigaString = new String(rigaByteIn);
					}
				}
			} else {
			
			// A temp file whose length is not a multiple of 106 produces only this message.
			writeRecLine("L'archivio del quale e' stata richiesta la visualizzazione "
					+ "non e' un archivio dei diagnostici");
			}
			
			fileInput.close();
			
			bufferedOutput.close();
			
			tempFile.delete();
			
			LiquidazioneLogger.info("Fine");

		} catch (Throwable t) {
			// The catch block closes the input and the report writer, logs the failure and
			// rethrows it as a MainException carrying t.toString().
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
				// errore in chiusura ignorato
			}
			LiquidazioneLogger.error("Errore durante l'esecuzione della visualizzazione diagnostici", t);
			MainException me = new MainException(t.toString());
			throw me;
		}
	}
	
	public BufferedWriter getBufferedOutput () {
		return this.bufferedOutput;
	}
	
	/**
	 * Returns the 16-character field code from columns 23–39 of the current record.
	 */
	public String getCodiceCampo() {
		return rigaString.substring(23, 39);
	}
	
	/**
	 * Every lookup goes through the BaseTelem singleton; within elaboraFile, trovaModello loads
	 * the descriptions before any record is decoded.
	 */
	public String getDescrizione(final String modello, final String codice) throws IOException {
		return BaseTelem.getInstance().getDescrizione(modello, codice);
	}
	
	/**
	 * Severity mapping: 4 gives "(*)", 8 gives "(**)", 14 gives "(***C)", 15–23 give "(***)" and
	 * 24 or more give "(****)". Any other value, such as 0 or 12, gives an empty marker.
	 */
	protected String impostaAsterischi() {
		String rigaAst = "";
		int coderr = Integer.parseInt(rigaString.substring(17, 19));
		if (coderr == 4) {
			rigaAst = "(*)";
		} else {
			if (coderr == 8) {
				rigaAst = "(**)";
			} else {
				if (coderr == 14) {
					rigaAst = "(***C)";
				} else {
					if (coderr > 14 && coderr < 24) {
						rigaAst = "(***)";
					} else {
						if (coderr >= 24) {
							rigaAst = "(****)";
						}
					}
				}
			}
		}
		return rigaAst;
	}
	
	/**
	 * Maps filter 2 to threshold 12 and filter 3 to threshold 14; every other value maps to 0.
	 */
	protected int impostaTipoErrore(int err) {
		int retErr = 0;

		if (err == 2) {
			retErr = 12;
		} else if (err == 3) {
			retErr = 14;
		}		
		return retErr;
	}
	
	/**
	 * 
	 * Riempie le descrizioni relative al controllo in esame
	 * 
	 * @param isModUnico flag identificativo di modalità moduli unificati.
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	@Deprecated
	public void riempiDescrizioni(boolean isModUnico)
			throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiDescrizioni(modello, isModUnico);
	}
	
	/**
	 * 
	 * Riempimento standard descrizioni. 
	 *
	 */
	public void riempiDescrizioni() throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiDescrizioni(modello);
	}
	
	/**
	 * A highest severity of 12 or less means the declaration can be sent, 14 means rejection for
	 * non-conformity and 16 or more means rejection for blocking errors. 13 and 15 write only the
	 * blank line.
	 */
	protected void scriviTipoErrore(int maxErr)
			throws IOException {
		writeRecLine("\n");

		if (maxErr <= 11) {
			writeRecLine("La dichiarazione può essere trasmessa.");
		} else if (maxErr == 12) {
			writeRecLine("La dichiarazione può essere trasmessa.");
		} else if (maxErr == 14) {
			writeRecLine("La dichiarazione è scartata per non rispondenza.");
		} else if (maxErr >= 16) {
			writeRecLine("La dichiarazione è scartata per presenza di "
							+ "errori bloccanti.");
		}
	}

	public void setBufferedOutput (BufferedWriter outBuf) {
		this.bufferedOutput = outBuf;
	}
	
	public void setModello(String modello) {
		this.modello = modello;
	}
	
	public void setRigastring (String newRigaString) {
		this.rigaString = newRigaString;
	}
	
	public void setWeb (boolean flag) {
		this.isWeb = flag;
	}
	
	/**
	 * Builds one key per record: the section code, or "00" for "XX" fields, then the module
	 * (columns 31–39), then row and column (columns 25–31). For example, section RP, row 005,
	 * column 002 and module 00000001 give "RP00000001005002". QSortAlgorithm2 then orders the
	 * records by these keys.
	 */
	protected Vector<String> sort(Vector<String> dich) throws Exception {

		String[] keys = new String[dich.size()];
		for (int i = 0; i < dich.size(); i++) {
			String prec = dich.elementAt(i);
			if (prec.substring(23, 25).equals("XX")) {
				prec = "00" + prec.substring(31, 39) + prec.substring(25, 31);
			} else {
				prec = prec.substring(23, 25) + prec.substring(31, 39)
						+ prec.substring(25, 31);
			}
			keys[i] = prec;
		}
		QSortAlgorithm2 q = new QSortAlgorithm2();
		dich = q.sort(keys, dich);
		return dich;
	}
	
	/**
	 * The first three characters of the model name it, and the rest gives the year after "20"; for
	 * example "73024" yields "Mod. 730 2024 - Procedura di Controllo delle Dichiarazioni". Codes
	 * starting with "IVT" print "IVA TR" with no year. It also loads the descriptions for the
	 * model.
	 */
	protected String trovaModello() throws FileNotFoundException, IOException {
		String descrizione = modello.substring(0, 3);
		
		if (modello.startsWith("IVT")) {
			descrizione = "IVA TR";
		}
		
		String descrizione2 = " - Procedura di Controllo delle Dichiarazioni";
		riempiDescrizioni();
		String descAnno = modello.substring(3);
		return "Mod. " + descrizione + (modello.startsWith("IVT") ? "" : " 20" + descAnno) + descrizione2;
	}
	
	/**
	 * Writes one line wrapped at PAGE_WIDTH; bufferedOutput must be set.
	 */
	protected void writeRecLine(String line) throws IOException {
		writeRecLine (line, true);
	}
	
	/**
	 * With an output set, the line is written wrapped to the file while recBuffer receives it
	 * unwrapped; without one, the wrapped line goes only into recBuffer.
	 */
	protected void writeRecLine(String line, StringBuffer recBuffer) throws IOException {
		if (bufferedOutput != null) {
			writeRecLine (line);
		} else {
			line = Util.accapo(PAGE_WIDTH, line);	
		}
		recBuffer.append(line).append('\n');
	}
	
	/**
	 * A newline is always appended after the line, wrapped or not.
	 */
	protected void writeRecLine(String line, boolean formatLine) throws IOException {
		if (formatLine) {
			line = Util.accapo(PAGE_WIDTH, line);
		}
		bufferedOutput.write(line + '\n');
	}
	
	
	
	/**
	 * Turns the second argument into the argument list by splitting it on ';'.
	 */
	protected static String[] impostaArgsCommandJWS(String[] args) {
		String[] out = args[1].split(";");	
		return out;
	}
	
	
	
	/**
	 * 
	 * Aggiornamento descrizione modulo (non obbligatorio).
	 *
	 */
	protected String aggiornaDescrizione() {
		return "";
	}
	
	/**
	 * Entry point: the first argument is the diagnostics file and the optional second is the
	 * filter (2 or 3).
	 */
	public static void main(String[] args) throws MainException {
		new Visual().elaboraFile(args);
	}
		
}
