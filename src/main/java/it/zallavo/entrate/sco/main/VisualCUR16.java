/*
 * Turns fixed-width diagnostic records into a readable error report. sort orders the records by
 * percipient, progressive, field code, module and row/column. addTitolo writes a heading for each
 * fiscal code, decodificaDiagnostico expands each record into message lines, and coda prints the
 * closing totals. cfPerc, progCert and rcPerc carry the current percipient across calls to
 * decodificaDiagnostico. When the percipient changes, the verdict for the previous one is written,
 * and scriviTipoErrore writes the last verdict and clears the state.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Visual;
import it.zallavo.entrate.dic.utility.v4.QSortAlgorithm2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public class VisualCUR16 extends Visual {
	/**
	 * Fiscal code of the percipient whose messages are being written; empty means no percipient
	 * section is open yet.
	 */
	private String cfPerc = "";
	private String progCert = "";
	/**
	 * Highest severity (record chars 17-19) seen for the current percipient; it picks the verdict
	 * and is reset to 0 after each verdict.
	 */
	private int rcPerc = 0;

	/**
	 * Builds one key per record in a parallel array and hands both to QSortAlgorithm2, which
	 * returns the records reordered by those keys.
	 */
	protected Vector<String> sort(Vector<String> dich) throws Exception {
		String[] keys = new String[dich.size()];
		for (int i = 0; i < dich.size(); i++) {
			String prec = dich.elementAt(i);
			// Records whose field code is XX or CT carry no percipient, so their key starts with
			// "00" followed by module and row/column.
			if (!prec.substring(23, 25).equals("XX")
					&& !prec.substring(23, 25).equals("CT")) {
				// Example: percipient "CF1" (trimmed), progressive "00001", field "DA", module
				// "00000002" and row/column "001002" give the key "CF100001DA00000002001002".
				// Trimming makes the key length depend on the code length.
				prec = prec.substring(84, 100).trim() + prec.substring(100, 105)  // percipiente e progressivo
						+ prec.substring(23, 25)      // cod. campo
						+ prec.substring(31, 39)      // mod
						+ prec.substring(25, 31);     // rig. col
			} else {
				prec = "00" + prec.substring(31, 39)     // mod
						+ prec.substring(25, 31);    // rig.col
			}
			keys[i] = prec;
		}
		QSortAlgorithm2 q = new QSortAlgorithm2();
		dich = q.sort(keys, dich);
		return dich;
	}

	/**
	 * Entry point: passes the command-line arguments straight to elaboraFile.
	 */
	public static void main(String[] args) throws MainException {
		new VisualCUR16().elaboraFile(args);
	}

	protected void addLegendaErrori() throws IOException {
		writeRecLine("\n\n ---------------------------------------------------------------------- \n"
				+ "|                   --Descrizione degli errori--                       |\n"
				+ "|                                                                      |\n"
				+ "|(****) Errore che determina lo scarto dell'intera fornitura           |\n"
				+ "|(***)  Errore bloccante che determina lo scarto della certificazione. |\n"
				+ "|       Tale anomalia non consente in ogni caso la trasmissione della  |\n"
				+ "|       certificazione                                                 |\n"
				+ "|(***C) Errore di entità rilevante che determina lo scarto della       |\n"
				+ "|       certificazione. Qualora, in presenza di tali segnalazioni, si  |\n"
				+ "|       intenda comunque procedere alla trasmissione della             |\n"
				+ "|       certificazione, è necessario confermare i dati in essa         |\n"
				+ "|       contenuti, avvalendosi delle funzionalità rese disponibili dal |\n"
				+ "|       software utilizzato per la compilazione. Con la 'conferma' si  |\n"
				+ "|       attesta di aver preso visione delle segnalazioni evidenziate   |\n"
				+ "|(**)   Segnalazione a fronte della quale è stata richiesta la         |\n"
				+ "|       'conferma' della certificazione - vedi errori tipo (***C)      |\n"
				+ "|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n"
				+ "|       quale la certificazione può essere comunque trasmessa          |\n"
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
	 * Returns 0 when the record concerns the whole supply or the A/Z records, 2 when the first 15
	 * chars of the fiscal code are blank, and otherwise 1 after writing a substitute heading.
	 */
	protected int addTitolo(String codFmem, String CFbianco) throws IOException {
		int fl_CF = 1;

		String codF = rigaString.substring(1, 17);  // codFiscale
		String campo = rigaString.substring(23, 26);  // cod.campo

		if (codF.substring(0, 11).equals("VALIDAZIONE")) {
			// The 5 chars after VALIDAZIONE must be numeric, or parseInt throws.
			// "VALIDAZIONE00042" reports certification 42, while a value of 0 reports a
			// supply-level stop.
			int identificativo = Integer.parseInt(codF.substring(11).trim());

			if (identificativo > 0) {
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative alla certificazione con identificativo "+identificativo);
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
			// Only spaces are trimmed, so "0000123" is printed as a record number; just a lone "0"
			// gives the plain message.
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
			// The end banner is skipped when the previous code was the Z marker, whose branch has
			// already written it.
			if (!codFmem.equals("ZZZZZZZZZZZZZZZZ")) {
				writeRecLine("\n==================Fine elaborazione certificazioni==================");
			}
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine("\n\nIl file di Output delle certificazioni non e' stato prodotto.");
			fl_CF = 0;
		}

		if (codF.equals("AAAAAAAAAAAAAAAA")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\nPresenza di segnalazioni relative al Record tipo A.\n");
			fl_CF = 0;
		}

		// A blank field code satisfies both Z-marker tests below, so both messages are written for
		// it.
		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXZ") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione certificazioni==================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo Z.\n");
			fl_CF = 0;
		}

		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione certificazioni==================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo A "
					+ "che determinano lo scarto dell'intero file.\n\n");
			fl_CF = 0;
		}

		// This test runs last and overrides any earlier flag whenever the code starts with 15
		// blanks.
		if (codF.substring(0, 15).equals("               ")) {  // codF vuoto
			fl_CF = 2;
		}

		if (fl_CF == 1) {
			writeRecLine("\n====================================================================");
			// A blank stored code whose last char holds a number, paired with a matching blank
			// code, gives a numbered substitute heading.
			if (codFmem.substring(0, 15).equals("               ")
					&& CFbianco.equals(codF)) {
				writeRecLine("                  Sostituto numero "
						+ codFmem.substring(15, 16) + " relativa a: " + codF);
			} else  {
				writeRecLine("                  Sostituto relativo a: " + codF + "\n");
			}
		}

		return fl_CF;
	}


	/**
	 * Writes the verdict for the last percipient and clears both rcPerc and cfPerc. Severities 13
	 * and 15 match no branch and write nothing.
	 */
	protected void scriviTipoErrore(int maxErr) throws IOException {
		if (rcPerc <= 12) {
			writeRecLine("La certificazione può essere trasmessa.\n");
		} else if (rcPerc == 14) {
			writeRecLine("La certificazione è scartata per non rispondenza.\n");
		} else if (rcPerc >= 16) {
			writeRecLine("La certificazione è scartata per presenza di errori bloccanti.\n");
		}
		rcPerc=0;cfPerc = "";
	}

	/**
	 * Same verdict as scriviTipoErrore, but cfPerc is kept because decodificaDiagnostico
	 * overwrites it straight after the call.
	 */
	private void scriviTipoErrorePerc() throws IOException {
		if (rcPerc <= 12) {
			writeRecLine("La certificazione può essere trasmessa.\n");
		} else if (rcPerc == 14) {
			writeRecLine("La certificazione è scartata per non rispondenza.\n");
		} else if (rcPerc >= 16) {
			writeRecLine("La certificazione è scartata per presenza di errori bloccanti.\n");
		}
		rcPerc = 0;
	}

	/**
	 * Reads the totals from the summary record and writes the closing box. Each counter is a
	 * 6-char slice of rigaString.
	 */
	protected void coda() throws IOException {
		// -------------------------------------------------------------------
		// confezione stringhe a lunghezza fissa	
		// -------------------------------------------------------------------
		String stringaDich = Util.formStr(37, "", 'R');
		String stringaScartate = Util.formStr(37, "", 'R');
		String stringaNoRisp = Util.formStr(37, "", 'R');
		String stringaConfermate = Util.formStr(37, "", 'R');
		String stringaSegnalate = Util.formStr(37, "", 'R');
		String stringaCorrette = Util.formStr(37, "", 'R');

		// A '1' at char 85 of the summary record adds the note that only the Entratel service may
		// carry the file.
		if (rigaString.substring(85, 86).equals(String.valueOf(1))) {
			writeRecLine("\nN.B. L'archivio sottoposto a controllo può essere trasmesso "
					+ "esclusivamente avvalendosi del servizio telematico Entratel");
		}

		// numero dichiarazioni controllate
		String coda = "\n\n"
				+ "******************************************************************************\n"
				+ "*                                  RIEPILOGO                                 *\n"
				+ "*                                                                            *\n"
				+ "* Totale certificazioni elaborate:"
				+ rigaString.substring(1, 7)
				+ Util.formStr(37, stringaDich, 'R') + "*\n"

				+ "* di cui:                                                                    *\n"

				// numero dichiarazioni scartate
				+ "*   scartate per errori bloccanti:"
				+ rigaString.substring(37, 43)
				+ Util.formStr(37, stringaScartate, 'R') + "*\n"

				// numero dichiarazioni scartate per non rispondenza

				+ "*   scartate per non rispondenza :"
				+ rigaString.substring(31, 37)
				+ Util.formStr(37, stringaNoRisp, 'R') + "*\n"

				// numero delle certificazioni contenenti errori di segnalazione confermate
				+ "*   con errori confermati        :"
				+ rigaString.substring(19, 25)
				+ Util.formStr(37, stringaConfermate, 'R') + "*\n"

				// certificazioni contenenti solo segnalazioni di anomalia
				+ "*   con segnalazione di anomalia :"
				+ rigaString.substring(13, 19)
				+ Util.formStr(37, stringaSegnalate, 'R') + "*\n"

				// numero delle dichiaraz.senza alcuna segnalazione
				+ "*   senza segnalazioni           :"
				+ rigaString.substring(7, 13)
				+ Util.formStr(37, stringaCorrette, 'R') + "*\n"
				+ "*                                                                            *\n"
				+ "******************************************************************************\n";

		writeRecLine(coda, false);
	}

	/**
	 * Decodes the current record and returns its lines collected in recBuffer. The layout is
	 * severity 17-19, error code 19-23, field 23-39, declared value 39-55, expected value 55-71,
	 * upper bound 71-84, percipient 84-100 and progressive 100-105.
	 */
	public String decodificaDiagnostico() throws NoSuchMethodException,
	InvocationTargetException, IllegalAccessException,
	ClassNotFoundException, IOException {
		String descErr = null;
		String appo1;
		String appo2;
		String appogen = "";
		String appomod;
		String appoperc;
		int currRcPerc = 0;
		StringBuffer recBuffer = new StringBuffer();

		// decodifica codice errore
		String coderr = rigaString.substring(19, 23);
		int coderrInt = Util.valoreInt(coderr);
		int varComb = 0;

		descErr = getDescrizione(modello, coderr);

		// decodifica codice campo
		String campo = rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		// The field splits as quadro (2 chars), row (3), column (3) and module (8, trimmed).
		String mod = campo.substring(8, campo.length()).trim();
		String dich = rigaString.substring(39, 55);
		// For error 1094 the declared value keeps its spaces, so a blank value is still printed
		// further down.
		if (coderrInt != 1094) {
			dich = dich.trim();	// escluso per il codice 1094
		}
		String calc = rigaString.substring(55, 71).trim();
		String calc2 = rigaString.substring(71, 84).trim();
		String cfpercCurr = rigaString.substring(84, 100).trim();
		String progCertCurr = rigaString.substring(100, 105).trim();
		if (cfpercCurr.length() != 0) {
			// A new percipient or progressive closes the previous section with its verdict before
			// the new heading is written; the first percipient has no previous verdict.
			if (!cfpercCurr.equals(cfPerc) || !progCertCurr.equals(progCert)) {
				if (cfPerc.trim().length() != 0) scriviTipoErrorePerc();
				cfPerc = cfpercCurr;
				progCert = progCertCurr;
				writeRecLine("\n           --- Percipiente: " + cfPerc 
						+ " Progressivo: " + progCert + " ---   \n");
			}
			currRcPerc = Integer.parseInt(rigaString.substring(17, 19));
			// Keeps the maximum. Severities 04, 14 and 08 leave rcPerc at 14, which gives
			// "scartata per non rispondenza".
			if (currRcPerc > rcPerc) rcPerc = currRcPerc;
		}

		// KQ is reported as IQ, and the same swap is applied to the leading chars of the declared
		// and expected values.
		if (quadro.equals("KQ")) {	// sostituisco quadro KQ con quadro IQ
			quadro = "IQ";
			campo = quadro + campo.substring(2, campo.length());
		}

		if (dich.length() >= 2 && dich.substring(0, 2).equals(
				"KQ")) {
			dich = "IQ"
			+ dich.substring(2, dich.length());
		}

		if (calc.length() >= 2
				&& calc.substring(0, 2).equals("KQ")) {
			calc = "IQ"
			+ calc.substring(2, calc.length());
		}

		// When systemControlli is set, the severity marker from impostaAsterischi comes before the
		// message.
		if (systemControlli) {
			String stringaAsterischi = impostaAsterischi();
			writeRecLine(stringaAsterischi, recBuffer);
		}

		// An error code with no description falls through to the "codice errore non previsto"
		// lines at the end.
		if (descErr != null && !descErr.equals("")) {
			if (quadro.equals("  ")) {
				writeRecLine(descErr, recBuffer);
			} else if (quadro.equals("MM")) {
				appo1 = mod;
				writeRecLine(descErr + appo1, recBuffer);
			} else if (quadro.equals("XX")) {
				// For XX fields, char 2 of the field gives the record type; X and Y both map to
				// the front-page record B.
				String tipoRec = campo.substring(2, 3);

				if (tipoRec.equals("X") || tipoRec.equals("Y")) { 
					tipoRec = "B";
				}

				// NDA models also fold W/J into C and H/K into D, and only NDA counts D as
				// positional.
				if (modello.substring(0, 3).equals("NDA")) {
					if (tipoRec.equals("W") || tipoRec.equals("J"))
						tipoRec = "C";
					if (tipoRec.equals("H") || tipoRec.equals("K"))
						tipoRec = "D";
				}

				boolean recPosizionale = tipoRec.equals("A") 
				|| tipoRec.equals("B") || tipoRec.equals("Z")
				|| tipoRec.equals("C");

				if (modello.substring(0, 3).equals("NDA")) {
					recPosizionale = tipoRec.equals("A") || tipoRec.equals("B")
					|| tipoRec.equals("Z") || tipoRec.equals("C")
					|| tipoRec.equals("D");

					if (tipoRec.equals("A") || tipoRec.equals("Z")
							|| tipoRec.equals("C") || tipoRec.equals("D")) {
						// "progressivo" appears only for type C in models starting with FOR.
						// parseInt drops leading zeros, so module "00000003" prints 3.
						writeRecLine("Record tipo "
								+ tipoRec
								+ ((tipoRec.equals("C") && modello
										.startsWith("FOR")) && mod.length() > 0 ? " - progressivo "
												+ Integer.parseInt(mod)
												: "")
												+ (recPosizionale ? ":" : " (parte posizionale):"),
												recBuffer);
					}

				} else {
					if (tipoRec.equals("A") || tipoRec.equals("Z")
							|| tipoRec.equals("C")) {
						writeRecLine("Record tipo "
								+ tipoRec
								+ ((tipoRec.equals("C") && modello
										.startsWith("FOR")) && mod.length() > 0 ? " - progressivo "
												+ Integer.parseInt(mod)
												: "")
												+ (recPosizionale ? ":" : " (parte posizionale):"),
												recBuffer);
					}
				}
				if (tipoRec.equals("B")) {
					writeRecLine("Dati del Frontespizio"
							+ ((tipoRec.equals("C") && modello
									.startsWith("FOR")) && mod.length() > 0 ? " - progressivo "
											+ Integer.parseInt(mod)
											: "")
											+ (recPosizionale ? ":" : " (parte posizionale):"),
											recBuffer);
				}
				// A 3-char code in field chars 2-5 is looked up as the field label; otherwise the
				// label is empty.
				String descCampo = campo.substring(2, 5).trim().length() == 3 ? getDescrizione(
						modello, campo.substring(2, 5).trim())
						+ " - "
						: "";

				if (modello.substring(0, 3).equals("NDA")) {
					if (campo.substring(2, 3).equals("X")
							|| campo.substring(2, 3).equals("W")
							|| campo.substring(2, 3).equals("H")) {
						// For NDA the label key is the mapped type plus 1 or 2 plus chars 3-5. For
						// example, W with "05" becomes type C and key "C105".
						descCampo = getDescrizione(modello, tipoRec + "1"
								+ campo.substring(3, 5).trim()) + " - ";
					}
					if (campo.substring(2, 3).equals("Y")
							|| campo.substring(2, 3).equals("J")
							|| campo.substring(2, 3).equals("K")) {
						descCampo = getDescrizione(modello, tipoRec + "2"
								+ campo.substring(3, 5).trim()) + " - ";
					}
				}

				writeRecLine(
						descCampo + getDescrizione(modello, coderr),
						recBuffer);
			}
			if (!quadro.equals("  ")
					&& !quadro.equals("XX")
					&& !quadro.equals("MM")) {
				appomod = "";
				appoperc = "";
				// "Q" plus the quadro is the key for the section heading written after the message
				// is built.
				appo1 = "Q" + quadro;

				if (!mod.equals("")) {
					appomod = "  Modulo " + Integer.parseInt(mod);
				}

				String dich3 = dich.length() > 8 ? dich.substring(0,
						8) : dich;
						String calc3 = calc.length() > 8 ? calc.substring(0,
								8) : calc;

						// Codes 1080-1084 compare two fields, so the message names the first 8
						// chars of the declared and expected values. The value lines below are
						// then suppressed.
						if (1080 <= coderrInt && coderrInt <= 1084) {
							appogen = "Campo "
								+ dich3
								+ " "
								+ descErr
								+ " campo "
								+ calc3;
						} else {
							/*
							 * se esiste un'etichetta per quadro, rigo e colonna
							 * la si usa, altrimenti si combinano rigo, colonna e modulo
							 */
							if (getDescrizione(modello, quadro + rig + col) != null
									&& getDescrizione(modello, quadro + rig + col).trim().length() != 0) varComb += 8;
							else {
								if ((modello.substring(0, 3).equals("INP"))
										&& getDescrizione(modello, quadro + "XXX" + col) != null
										&& ((((getDescrizione(modello, quadro + "XXX" + col))
										.trim()).length()) != 0)) {
									// il modello INP non ha il concetto di rigo, ma solo di colonna
									varComb=8;
								} else {
									// combinazione dei campi rig, col e mod valorizzati
									if (!rig.equals("   ")) varComb++;
									// Example: row "012", blank column and module "2" give 1+4=5,
									// which prints "Rigo 012 - " plus the description.
									if (!col.equals("   ")) varComb += 2;
									if (!mod.equals("")) varComb += 4;
								}
							}

							switch (varComb) {
							// solo descrizione
							case 0: {
								appogen = descErr;
								break;
							}
							
							// rigo con descrizione
							case 1: { 
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							}
							
							// rigo, colonna con descrizione
							case 3: { 
								appogen = "Rigo " + rig + " Colonna " + col
								+ " - " + descErr;
								break;
							}

							// modulo: solo descrizione
							case 4:  {
								appogen = descErr;
								break;
							}

							// modulo e rigo con descrizione
							case 5: {
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							}

							// quadro, rigo, colonna con descrizione
							case 7: {
								appogen = "Codice "
									+ quadro + " " + rig + " " + col
									+ " " 
									+ " - " + descErr;
								break;
							}
							
							// etichetta del campo con descrizione
							case 8:  {
								// INP models other than D0 use the column label plus the row; all
								// others use the full quadro+row+column label.
								if (modello.substring(0, 3).equals("INP")
										&& !quadro.equals("D0"))
									appogen = BaseTelem.getInstance().getDescrizione(modello,
											quadro + "XXX" + col)
											+ " (Rigo " + rig + ")"
											+ " "
											+ " - "
											+ descErr;
								else
									appogen = BaseTelem.getInstance().getDescrizione(modello,
											quadro + rig + col)
											+ " "
											+ " - " + descErr;
								break;
							}
							
							// Combinations 2 and 6 (column without row) land here. They also clear
							// the section key and both values, so the value lines print nothing.
							default : {
								appo1 = "";
								dich = "";
								calc = "";
								writeRecLine("\n", recBuffer);
								writeRecLine(
										"La procedura ha incontrato un codice campo non previsto!",
										recBuffer);
								writeRecLine(" Codice campo: "
										+ campo, recBuffer);
							}
									
							}
						}
						// For 730 models, quadro FM gets the fixed heading "Tipo Record M" instead
						// of a section label.
						if (modello.substring(0, 3).equals("730")
								&& quadro.equals("FM")) {
							writeRecLine("Tipo Record M", recBuffer);	
						} else {
							writeRecLine(getDescrizione(modello, appo1)
									+ appomod + appoperc, recBuffer);
						}
						writeRecLine(appogen, recBuffer);

			}

			appo2 = "";
			if (((!dich.trim().equals("")) || coderrInt == 1094)
					&& !(1080 <= coderrInt && coderrInt <= 1084)) {
				appo2 = " Valore dichiarato: "
					+ Util.formStr(16, dich, 'L');
			}
			writeRecLine(appo2, recBuffer);
			appo2 = "";
			if (!calc.trim().equals("")
					&& !(1080 <= coderrInt && coderrInt <= 1084)) {
				// A non-blank upper bound turns the expected value into a range, "compreso tra"
				// calc "e" calc2.
				if (!calc2.trim().equals("")) {
					appo2 = " Valore corretto compreso tra " + calc
							+ " e " + calc2 + "\n";
				} else {
					appo2 = " Valore corretto  : "
						+ Util.formStr(16, calc, 'L') + "\n";
				}
			}
			writeRecLine(appo2, recBuffer);
		} else {
			writeRecLine("\n\n", recBuffer);
			writeRecLine("La procedura ha incontrato un codice errore non previsto!", recBuffer);
			writeRecLine(" Codice errore: " + coderr, recBuffer);
		}
		return recBuffer.toString();
	}

	/**
	 * Maps the 2-digit severity at chars 17-19 to the marker shown in the error legend. Values
	 * that match no branch, such as 0 or 13, give an empty string.
	 */
	protected String impostaAsterischi() {
		String rigaAst = "";
		int coderr = Integer.parseInt(rigaString.substring(17, 19));

		if (coderr == 4) {
			rigaAst = "(*)"; // anomalia di entità ridotta
		} else if (coderr == 8) {
			rigaAst = "(**)"; // segnalazione con richiesta di conferma
		} else if (coderr == 12) {
			// Severity 12 gets "(**E)" only in 730 models, and only for records other than the A
			// and Z markers.
			if ((modello.substring(0, 3).equals("730"))
					&& !rigaString.substring(1, 17).equals("AAAAAAAAAAAAAAAA")
					&& !rigaString.substring(1, 17).equals("ZZZZZZZZZZZZZZZZ"))
				rigaAst = "(**E)";	
		} else if (coderr == 14) {
			rigaAst = "(***C)"; // errore richiede la conferma, non bloccante
		} else if (coderr > 14 && coderr < 24) {
			rigaAst = "(***)"; // bloccante
		} else if (coderr >= 24) {
			rigaAst = "(****)"; // scarto dell'intera fornitura
		}
		return rigaAst;
	}
}
