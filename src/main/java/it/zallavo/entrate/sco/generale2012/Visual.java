/*
 * Turns fixed-width diagnostic records into Italian report text for a tax-return checking
 * procedure, writing the text to a BufferedWriter or collecting it in a string. Callers first set
 * the model code with setModello and the record with setRigastring. Every decoder reads the record
 * at fixed character offsets, and the model code's first three characters pick the text variants.
 * Field and error descriptions come from the BaseTelem singleton, whose table is filled by
 * riempiDescrizioni, which trovaModello calls. All output goes through the writeRecLine overloads,
 * which wrap lines to PAGE_WIDTH unless told not to.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.dic.utility.v4.QSortAlgorithm2;
import it.zallavo.entrate.sco.generale2013.MainException;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class Visual {

	/**
	 * The record currently being decoded. Each method slices it at fixed offsets, so it must be
	 * long enough for the widest slice it reads: 100 characters for the decoders, 86 for coda and
	 * 39 for getCodiceCampo. Otherwise substring throws StringIndexOutOfBoundsException.
	 */
	protected String rigaString = new String();
	/**
	 * Destination of writeRecLine. It may stay null only when output is gathered through the
	 * StringBuffer overload, because the other overloads write to it directly.
	 */
	protected java.io.BufferedWriter bufferedOutput;


	/**
	 * The empty default makes every modello.substring(0, 3) throw, so setModello must run before
	 * any method that reads the model prefix.
	 */
	protected String modello = new String();

	protected boolean isWeb = false;

	public static final int IN_LENGTH = 106;
	/**
	 * Line width that decodificaAssistenza passes to Util.accapo for its result.
	 */
	public static final int MSG_LENGTH = 40;
	/**
	 * Line width that writeRecLine passes to Util.accapo when wrapping report lines.
	 */
	public static final int PAGE_WIDTH = 80;

	public Visual() {
	};

	/**
	 * Writes the legend of severity markers that impostaAsterischi places before each message. It
	 * is written with formatLine false so the boxed layout is not rewrapped.
	 */
	protected void addLegendaErrori() throws IOException {

		String se = modello.substring(0, 3);
		// Models starting with "INP" get the shorter legend with only the (****), (***) and (*)
		// levels, plus a note about the schema output file. Every other model gets the full
		// legend.
		if (se.equals("INP"))
			writeRecLine(
					"\n\n ----------------------------------------------------------------------"
							+ " \n|                   --Descrizione degli errori--                       |\n"
							+ "|                                                                      |\n"
							+ "|(****) Errore che determina lo scarto dell'intera fornitura           |\n"
							+ "|(***)  Errore bloccante che determina lo scarto della denuncia        |\n"
							+ "|(*)    Segnalazione di anomalia di entità minore rispetto alle        |\n"
							+ "|       precedenti o di situazione particolare,lasciando quindi        |\n"
							+ "|       all'utente la facoltà di verificare l'effettivo                |\n"
							+ "|       ricorrere di tali fattispecie.                                 |\n"
							+ "|                                                                      |\n"
							+ "|L'individuazione dei campi segnalati può avvenire in alternativa:     |\n"
							+ "|                                                                      |\n"
							+ "|  .  con una descrizione puntuale del campo (ad es. per i dati        |\n"
							+ "|     anagrafici del dichiarante)                                      |\n"
							+ "|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n"
							+ "|     al campo stesso.                                                 |\n"
							+ "|                                                                      |\n"
							+ "| ---------------------------------------------------------------------|\n"
							+ "| ----------         A  T  T  E  N  Z  I  O  N  E            ----------|\n"
							+ "| ---------------------------------------------------------------------|\n"
							+ "|                                                                      |\n"
							+ "| La procedura di controllo produce un file che schematizza i dati     |\n"
							+ "| calcolati e dichiarati dei prospetti Z1 e Z3 di riepilogo.           |\n"
							+ "| Il file viene salvato nella stessa directory del file di input ed è  |\n"
							+ "| identificato come  <nome file input>.schema.wri                      |\n"
							+ "|                                                                      |\n"
							+ " ---------------------------------------------------------------------- \n\n",
					false);
		else
			writeRecLine(
					"\n\n ----------------------------------------------------------------------"
							+ " \n|                   --Descrizione degli errori--                       |\n"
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
							+ "|(**E)  Errore rilevante (solo mod. 730) che determina l'esclusione    |\n"
							+ "|       dall'assistenza fiscale                                        |\n"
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
	 * Prints the heading for the record in rigaString, whose characters 1 to 16 hold the subject
	 * code and 23 to 25 a record marker. Returns 0 for supply-level or record-level headings, 2
	 * when the first 15 characters of the code are blank, and 1 for an ordinary declaration. Only
	 * a result of 1 prints the declaration banner. codFmem is the code seen before and CFbianco is
	 * compared with the current code.
	 */
	protected int addTitolo(String codFmem, String CFbianco) throws IOException {
		int fl_CF = 1;
		String codF = this.rigaString.substring(1, 17);
		String campo = this.rigaString.substring(23, 26);

		// Under "VALIDAZIONE", the trailing five characters give an identifier. A positive
		// identifier names a declaration, and zero or less reports a halt on the whole supply.
		if (codF.substring(0, 11).equals("VALIDAZIONE")) {
			// parseInt throws NumberFormatException if those characters are not a whole number
			// once trimmed.
			int identificativo = Integer.parseInt(codF.substring(11).trim());

			if (identificativo > 0) {
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative alla dichiarazione con identificativo "
						+ identificativo);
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
		// "FORNITURA" is followed by a seven-character record number. For example, "FORNITURA
		// 123" reports a halt at record 123, while a trimmed value of "0" reports a plain halt.
		if (codF.substring(0, 9).equals("FORNITURA")) {
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			if (!codF.substring(9, 16).trim().equals("0"))
				writeRecLine("\nElaborazione interrotta al record "
						+ codF.substring(9, 16).trim()
						+ " dell'archivio di input.\n");
			else
				writeRecLine("\nElaborazione interrotta.\n");

			fl_CF = 0;
		}

		// The closing banner is skipped when the previous code was already the all-Z code, because
		// that heading prints its own banner.
		if (codF.equals("9999999999999999")) {
			if (!codFmem.equals("ZZZZZZZZZZZZZZZZ"))
				writeRecLine("\n==================Fine elaborazione dichiarazioni===================");
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine("\n\nIl file di Output delle dichiarazioni non e' stato prodotto.");
			fl_CF = 0;
		}

		if (codF.equals("AAAAAAAAAAAAAAAA")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\nPresenza di segnalazioni relative al Record tipo A.\n");
			fl_CF = 0;
		}
		// These two checks are not exclusive with each other. With the all-Z code and a blank
		// marker, both run, so both the record Z and the record A messages are printed.
		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXZ") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo Z.\n");
			fl_CF = 0;
		}
		if (codF.equals("ZZZZZZZZZZZZZZZZ")
				&& (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo A che determinano lo scarto dell'intero file.\n\n");
			fl_CF = 0;
		}
		// This check comes after all the others, so a code with 15 leading blanks returns 2 and no
		// banner is printed.
		if (codF.substring(0, 15).equals("               "))
			fl_CF = 2;

		if (fl_CF == 1) {
			writeRecLine("\n====================================================================");

			// A blank 15-character prefix in codFmem, with CFbianco equal to the current code,
			// means a numbered declaration. The number is taken from the sixteenth character of
			// codFmem.
			if (codFmem.substring(0, 15).equals("               ")
					&& CFbianco.equals(codF))
				writeRecLine("              Dichiarazione numero "
						+ codFmem.substring(15, 16) + " relativa a: "
						+ codF);
			else
				writeRecLine("              Dichiarazione relativa a: "
						+ codF + "\n");
		}
		return fl_CF;
	}

	/**
	 * Builds the final summary box from the totals record. It has six-character counters at
	 * offsets 1 to 43, six-character joint-declaration counters at 43 to 85, and a one-character
	 * flag at 85.
	 */
	protected void coda() throws IOException {
		// The joint-count suffix starts as Util.formStr(37, "", 'R') and is replaced only when its
		// counter is present and non-zero.
		String stringaDich = Util.formStr(37, "", 'R');
		String stringaScartate = Util.formStr(37, "", 'R');
		String stringaNoRisp = Util.formStr(37, "", 'R');
		String stringaNoAssistenza = Util.formStr(37, "", 'R');
		String stringaConfermate = Util.formStr(37, "", 'R');
		String stringaSegnalate = Util.formStr(37, "", 'R');
		String stringaCorrette = Util.formStr(37, "", 'R');

		// Each joint counter is used only when non-blank and non-zero. For example, "     2" at 43
		// to 49 becomes " (2 dichiarazioni congiunte)". A non-numeric value makes parseInt throw.
		if (rigaString.substring(43, 49).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(43, 49).trim()) != 0)
			stringaDich = " (" + rigaString.substring(43, 49).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(49, 55).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(49, 55).trim()) != 0)
			stringaCorrette = " (" + rigaString.substring(49, 55).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(55, 61).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(55, 61).trim()) != 0)
			stringaSegnalate = " (" + rigaString.substring(55, 61).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(61, 67).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(61, 67).trim()) != 0)
			stringaConfermate = " (" + rigaString.substring(61, 67).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(67, 73).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(67, 73).trim()) != 0)
			stringaNoAssistenza = " (" + rigaString.substring(67, 73).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(73, 79).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(73, 79).trim()) != 0)
			stringaNoRisp = " (" + rigaString.substring(73, 79).trim()
					+ " dichiarazioni congiunte)";
		if (rigaString.substring(79, 85).trim().length() != 0
				&& Integer.parseInt(rigaString.substring(79, 85).trim()) != 0)
			stringaScartate = " (" + rigaString.substring(79, 85).trim()
					+ " dichiarazioni congiunte)";
		// The "escluse dall'assistenza" line, from offsets 25 to 31, appears only for models
		// starting with "730". Otherwise err730 stays empty and the line is left out of the box.
		String err730 = "";
		if (modello.substring(0, 3).equals("730"))
			err730 = "*   escluse dall'assistenza      :"
					+ rigaString.substring(25, 31)
					+ Util.formStr(37, stringaNoAssistenza, 'R') + "*\n";

		// The flag at offset 85 equal to "1" adds the note that the archive may be sent only
		// through Entratel.
		if (rigaString.substring(85, 86).equals(String.valueOf((1))))
			writeRecLine("\nN.B. L'archivio sottoposto a controllo può essere trasmesso esclusivamente avvalendosi del servizio telematico Entratel");

		// Each row puts the raw six-character counter after a fixed 34-character label, then the
		// joint suffix through Util.formStr with width 37, then the closing "*".
		String coda = "\n\n******************************************************************************\n*"
				+ "                                  RIEPILOGO                                 *"
				+ "\n*                                                                            *"
				+ "\n* Totale dichiarazioni elaborate :"
				+ rigaString.substring(1, 7)
				+ Util.formStr(37, stringaDich, 'R')
				+ "*\n"
				+ "* di cui:                                                                    *"
				+ "\n"
				+ "*   scartate per errori bloccanti:"
				+ rigaString.substring(37, 43)
				+ Util.formStr(37, stringaScartate, 'R')
				+ "*\n"
				+ "*   scartate per non rispondenza :"
				+ rigaString.substring(31, 37)
				+ Util.formStr(37, stringaNoRisp, 'R')
				+ "*\n"
				+ err730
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

		// Written with formatLine false so that the 78-column box is not rewrapped at PAGE_WIDTH.
		writeRecLine(coda, false);

	}

	/**
	 * Builds a compact message for one diagnostic record and returns it wrapped at MSG_LENGTH. The
	 * record holds the error code at 19 to 23 and a 16-character field code at 23 to 39. That
	 * field code is split into a two-character quadro, a three-character row, a three-character
	 * column and the trimmed module. Declared values sit at 39 to 55, corrected values at 55 to 71
	 * and 71 to 84, and a tax code at 84 to 100.
	 */
	public String decodificaAssistenza(boolean hideField) {
		String messaggioAssistenza = "";
		String appogen = "";

		String coderr = this.rigaString.substring(19, 23);
		int coderrInt = Util.valoreInt(coderr);

		int varComb = 0;
		String descErr = getDescrizione(coderr);
		String campo = this.rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		String mod = campo.substring(8, campo.length()).trim();
		String dich = this.rigaString.substring(39, 55).trim();
		String calc = this.rigaString.substring(55, 71).trim();
		String calc2 = this.rigaString.substring(71, 84).trim();
		String CFperc = this.rigaString.substring(84, 100).trim();

		// An error code with no description produces only the fixed "codice errore non previsto"
		// text.
		if (!descErr.equals("")) {
			if (quadro.equals("  "))
				messaggioAssistenza = descErr;
			else {
				if (quadro.equals("MM")) {
					String appo1 = mod;
					messaggioAssistenza = descErr + appo1;
				} else {
					// For quadro "XX", the row slice holds a record code, and its description is
					// put before the error description.
					if (quadro.equals("XX")) {
						String appo1 = campo.substring(2, 5);
						messaggioAssistenza = getDescrizione(appo1) + " - "
								+ getDescrizione(coderr);
					} else {
						String appoperc = "";
						// The tax-code line is added only when the trimmed value is neither empty
						// nor "0". The label reads "iscritto" for models starting with "INP" and
						// "percipiente" otherwise.
						if (!(CFperc.equals("")) && !(CFperc.equals("0"))) {
							appoperc = " - Codice fiscale "
									+ (modello.substring(0, 3).equals("INP") ? "iscritto "
											: "percipiente: ") + CFperc;

						}
						String dich3 = "";
						String calc3 = "";
						if (dich.length() > 8)
							dich3 = dich.substring(0, 8);
						else
							dich3 = dich;

						if (calc.length() > 8)
							calc3 = calc.substring(0, 8);
						else
							calc3 = calc;

						// For error codes 1080 to 1084, the declared and corrected slices hold
						// field codes rather than values. Each is cut to 8 characters and replaced
						// by its description when one exists.
						if ((1080 <= coderrInt) && (coderrInt <= 1084)) {
							if (getDescrizione(dich3).trim().equals(""))
								dich3 = "Campo " + dich3;
							else
								dich3 = getDescrizione(dich3);
							if (getDescrizione(calc3).trim().equals(""))
								calc3 = "campo " + calc3;
							else
								calc3 = getDescrizione(calc3);
							appogen = dich3 + " " + descErr + " " + calc3;

						} else {
							// varComb is a bit mask: 1 when a row is present, 2 for a column and 4
							// for a module. For example, row "012", column "003" and no module
							// give 3. hideField forces 0 so only the error text is shown.
							if (hideField)
								varComb = 0;
							else {
								if (!rig.equals("   "))
									varComb = varComb + 1;
								if (!col.equals("   "))
									varComb = varComb + 2;
								if (!mod.equals(""))
									varComb = varComb + 4;
							}

							// Masks with a column but no row (2 and 6) have no case, so appogen
							// stays empty for them.
							switch (varComb) {
							case 0:
								appogen = descErr;
								break;
							case 1:
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							case 4:
								appogen = descErr;
								break;
							case 5:
								appogen = "Rigo " + rig + " - " + descErr;
								break;
							case 3: {
								String cod = getDescrizione(campo);
								if (cod.trim().equals(""))
									cod = "Rigo " + rig + " Colonna " + col;
								appogen = cod + " - " + descErr;
								break;
							}
							// With all three parts present, the lookup first tries the first eight
							// characters of the field code. It then tries the quadro with "XXX" in
							// place of the row, and only then falls back to the literal "Codice"
							// text.
							case 7: {
								String codice = getDescrizione(campo.substring(
										0, 8));
								if (codice.trim().equals("")) {
									codice = getDescrizione(campo.substring(0,
											2)
											+ "XXX"
											+ campo.substring(5, 8));
									if ((codice.trim().equals("")))
										codice = "Codice " + quadro + " " + rig
												+ " " + col + " ";
								}
								appogen = codice + " - " + descErr;
								break;
							}
							}
						}
						messaggioAssistenza = appoperc + "\n" + appogen;
					}
				}
			}

			// Within 1080 to 1084 the values were already used as field names, so the "Valore
			// dichiarato" and "Valore corretto" lines are suppressed.
			String appo2 = "";
			if (!dich.trim().equals(""))
				if (!((1080 <= coderrInt) && (coderrInt <= 1084)))
					appo2 = appo2 + "Valore dichiarato: "
							+ Util.formStr(16, dich, 'L') + "";
			messaggioAssistenza = messaggioAssistenza + "\n" + appo2;
			appo2 = "";

			if (!calc.trim().equals("")) {
				if (!((1080 <= coderrInt) && (coderrInt <= 1084))) {
					// A second corrected value turns the line into a range. For example, "10" and
					// "20" give "Valore corretto compreso tra 10 e 20".
					if (!calc2.trim().equals("")) {
						appo2 = appo2 + "Valore corretto compreso tra " + calc
								+ " e " + calc2 + "" + "\n";
					} else {
						appo2 = appo2 + "Valore corretto  : "
								+ Util.formStr(16, calc, 'L') + "" + "\n";
					}
				}
			}
			messaggioAssistenza = messaggioAssistenza + "\n" + appo2;
		} else
			messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";

		// The separators added above leave blank lines when a value part is empty. The whole text
		// is wrapped to 40 columns.
		return Util.accapo(MSG_LENGTH, messaggioAssistenza);
	}

	/**
	 * Full report version of the record decoding. Each line goes through writeRecLine(String,
	 * StringBuffer), so it is written to bufferedOutput when one is set, and the collected text is
	 * always returned. The record offsets are the same as in decodificaAssistenza.
	 */
	public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException {
		String appogen = "";
		StringBuffer recBuffer = new StringBuffer();

		String coderr = this.rigaString.substring(19, 23);
		int coderrInt = Util.valoreInt(coderr);

		int varComb = 0;
		String descErr = getDescrizione(coderr);
		String campo = this.rigaString.substring(23, 39);
		String quadro = campo.substring(0, 2);
		String rig = campo.substring(2, 5);
		String col = campo.substring(5, 8);
		String mod = campo.substring(8, campo.length()).trim();
		String dich = this.rigaString.substring(39, 55);
		// For error code 1094 the declared value keeps its padding. Later, that code prints the
		// "Valore dichiarato" line even when the value is blank.
		if (coderrInt != 1094)
			dich = dich.trim();
		String calc = this.rigaString.substring(55, 71).trim();
		String calc2 = this.rigaString.substring(71, 84).trim();
		String CFperc = this.rigaString.substring(84, 100).trim();

		// A "KQ" prefix is rewritten to "IQ" in the quadro, the field code, and the declared and
		// corrected values, so that lookups and printed text use "IQ".
		if (quadro.equals("KQ")) {
			quadro = "IQ";
			campo = quadro + campo.substring(2, campo.length());
		}
		if (dich.length() >= 2) {
			if (dich.substring(0, 2).equals("KQ"))
				dich = "IQ" + dich.substring(2, dich.length());
		}
		if (calc.length() >= 2) {
			if (calc.substring(0, 2).equals("KQ"))
				calc = "IQ" + calc.substring(2, calc.length());
		}

		// Quadro "YY" records are fully delegated to decodificaSettore, and each string it returns
		// becomes one line. No severity marker or value lines are added for them.
		if (quadro.equals("YY")){
			String[] messaggi = decodificaSettore();
			for (int k = 0; k < messaggi.length; k++) {
				writeRecLine(messaggi[k], recBuffer);
			}
		}

		else {
			// The severity marker line is written only when BaseTelem.currentSystem is 1.
			if (BaseTelem.currentSystem == 1) {
				String stringaAsterischi = impostaAsterischi();
				writeRecLine(stringaAsterischi, recBuffer);
			}
			if (descErr != null && !descErr.equals("")) {

				if (quadro.equals("  ")) {
					writeRecLine(descErr, recBuffer);
				} else {
					if (quadro.equals("MM")) {
						String appo1 = mod;
						writeRecLine(descErr + appo1, recBuffer);
					} else {
						if (quadro.equals("XX")) {
							// For quadro "XX", the third character of the field code is the record
							// type. "X" and "Y" are treated as "B", which prints "Dati del
							// Frontespizio", while A, Z and C print "Record tipo" headings. Any
							// other type gets no heading.
							String tipoRec = campo.substring(2, 3);
							boolean recPosizionale = false;
							if (tipoRec.equals("X")
									|| tipoRec.equals("Y")) {
								tipoRec = "B";
							}
							if (tipoRec.equals("A") || tipoRec.equals("Z")) {
								recPosizionale = true;
							} else if (tipoRec.equals("B")) {
								recPosizionale = true;
							} else if (tipoRec.equals("C")) {
								recPosizionale = true;
							}

							if (tipoRec.equals("A") || tipoRec.equals("Z") 
									|| tipoRec.equals("C")) {
								// For "FOR" models with a module, record C adds its progressive
								// number through parseInt, so "003" prints as 3. A non-numeric
								// module throws NumberFormatException.
								writeRecLine(
										"Record tipo "
												+ tipoRec
												+ (tipoRec.equals("C")
														&& modello
																.startsWith("FOR")
														&& mod.length() > 0 ? (" - progressivo " + Integer
														.parseInt(mod)) : "")
												+ (recPosizionale ? ":"
														: " (parte posizionale):"),
										recBuffer);
							}
							if (tipoRec.equals("B")) {
								writeRecLine(
										"Dati del Frontespizio"
												+ (tipoRec.equals("C")
														&& modello
																.startsWith("FOR")
														&& mod.length() > 0 ? ((" - progressivo ") + Integer
														.parseInt(mod))
														: "")
												+ (recPosizionale ? ":"
														: " (parte posizionale):"),
										recBuffer);
							}

							// The description of the three-character record code is put before the
							// error description only when the trimmed slice is exactly three
							// characters long.
							String descCampo = (campo.substring(2, 5).trim()
									.length() == 3) ? getDescrizione(campo
									.substring(2, 5).trim()) + " - " : "";

							writeRecLine(descCampo + getDescrizione(coderr),
									recBuffer);
						} else {
							String appomod = "";
							String appoperc = "";
							if (!(CFperc.equals(""))
									&& !(CFperc.equals("0"))) {
								appoperc = " - Codice fiscale "
										+ (modello.substring(0, 3).equals(
												"INP") ? "iscritto "
												: "percipiente: ") + CFperc;

							}
							// appo1 is the key for the quadro's own description, "Q" followed by
							// the quadro. The module number is shown through parseInt, so leading
							// zeros are dropped.
							String appo1 = "Q" + quadro;
							if (!mod.equals(""))
								appomod = ("  Modulo " + Integer.parseInt(mod));
							String dich3 = dich.length() > 8 ? dich.substring(
									0, 8) : dich;
							String calc3 = calc.length() > 8 ? calc.substring(
									0, 8) : calc;
							if ((1080 <= coderrInt) && (coderrInt <= 1084)) {
								appogen = "Campo " + dich3 + " " + descErr
										+ " campo " + calc3;

							} else {
								// varComb 8 is chosen when the exact quadro, row and column key
								// has a description. For "INP" models, it is also chosen when the
								// key with "XXX" in place of the row has one. Otherwise the same
								// row, column and module bit mask as in decodificaAssistenza
								// applies.
								if ((getDescrizione(quadro + rig + col) != null && getDescrizione(
										quadro + rig + col).trim().length() != 0)) {
									varComb = 8;
								} else if ((modello.substring(0, 3).equals(
										"INP") && (getDescrizione(quadro
										+ "XXX" + col) != null && getDescrizione(
										quadro + "XXX" + col).trim().length() != 0))) {
									varComb = 8;
								} else {
									if (!rig.equals("   "))
										varComb = varComb + 1;
									if (!col.equals("   "))
										varComb = varComb + 2;
									if (!mod.equals(""))
										varComb = varComb + 4;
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
									appogen = "Codice " + quadro + " " + rig
											+ " " + col + " " + " - " + descErr;
									break;
								case 8:
									// For "INP" models other than quadro "D0", case 8 always
									// describes the "XXX" key and adds the row in brackets, even
									// when the exact key was the one that matched.
									if (modello.substring(0, 3).equals("INP")
											&& !quadro.equals("D0")) {
										appogen = BaseTelem.getInstance().getDescrizione(
												quadro + "XXX" + col) + " (Rigo " + rig + ")" + " "
												+ " - " + descErr;
									} else {
										appogen = BaseTelem.getInstance().getDescrizione(
												quadro + rig + col) + " " + " - "
												+ descErr;
									}
									break;
								// Masks 2 and 6 reach here. The quadro key and both values are
								// cleared before the "codice campo non previsto" lines are
								// written.
								default:
									appo1 = "";
									dich = "";
									calc = "";
									writeRecLine("\n", recBuffer);
									writeRecLine("La procedura ha incontrato un codice campo "
											+ "non previsto!", recBuffer);
									writeRecLine(" Codice campo: " + campo,
											recBuffer);
									break;
								}
							}
							// For "730" models, quadro "FM" gets the fixed "Tipo Record M" heading
							// instead of the quadro description.
							if (modello.substring(0, 3).equals("730")
									&& quadro.equals("FM")) {
								writeRecLine("Tipo Record M", recBuffer);
							} else {
								writeRecLine(getDescrizione(appo1) + appomod
										+ appoperc, recBuffer);
							}
							writeRecLine(appogen, recBuffer);
						}
					}
				}
				String appo2 = "";
				// The declared value line is always written, and it is empty when there is nothing
				// to show, so each record produces the same number of lines.
				if (!dich.trim().equals("") || (coderrInt==1094)) {
					if (!((1080 <= coderrInt) && (coderrInt <= 1084)))
						appo2 = " Valore dichiarato: "
								+ Util.formStr(16, dich, 'L');
				}
				writeRecLine(appo2, recBuffer);
				appo2 = "";
				if (!calc.trim().equals("")) {
					if (!((1080 <= coderrInt) && (coderrInt <= 1084))) {
						if (!calc2.trim().equals(""))
							appo2 = " Valore corretto compreso tra " + calc
									+ " e " + calc2 + "\n";
						else
							appo2 = " Valore corretto  : "
									+ Util.formStr(16, calc, 'L') + "\n";
					}
				}
				writeRecLine(appo2, recBuffer);
			} else {
				writeRecLine("\n\n", recBuffer);
				writeRecLine(
						"La procedura ha incontrato un codice errore non previsto!",
						recBuffer);
				writeRecLine(" Codice errore: " + coderr, recBuffer);
			}
		}
		return recBuffer.toString();
	}

	// The sector messages are decoded by an external class loaded at runtime
	private String[] decodificaSettore() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		// The flag passed on mirrors the currentSystem check that decodificaDiagnostico uses for
		// severity markers.
		boolean isControllo = (BaseTelem.currentSystem == 1);
		Class gestoreErrore = Class.forName("zallavo.IDTE.studi2012.decod.GestoreMessaggioErrore");
		Method met = gestoreErrore.getMethod("interpretaRecordsDGN",  String.class,   boolean.class);
		// The whole record is passed as is. Any failure to find, access or run the method surfaces
		// as one of the declared reflection exceptions.
		return (String[]) met.invoke(gestoreErrore, rigaString, new Boolean(isControllo));
	}

	protected void elaboraFile(String[] args) throws MainException {

	}

	public java.io.BufferedWriter getBufferedOutput() {
		return bufferedOutput;
	}

	/**
	 * Returns the same 16-character slice that the decoders split into quadro, row, column and
	 * module.
	 */
	public String getCodiceCampo() {
		return this.rigaString.substring(23, 39);
	}

	/**
	 * Looks up the shared BaseTelem table, which riempiDescrizioni fills for the current model.
	 */
	public String getDescrizione(String codice) {
		return BaseTelem.getInstance().getDescrizione(codice);
	}

	/**
	 * Maps the two-digit severity at offsets 17 to 19 to the markers explained in
	 * addLegendaErrori: 4 gives "(*)", 8 "(**)", 14 "(***C)", 15 to 23 "(***)" and 24 or more
	 * "(****)". Other values give an empty string. A non-numeric severity makes parseInt throw.
	 */
	private String impostaAsterischi() {
		String rigaAst = "";
		int coderr = Integer.parseInt(this.rigaString.substring(17, 19));
		if (coderr == 4)
			rigaAst = "(*)";
		else
			if (coderr == 8)
				rigaAst = "(**)";
			else
				if (coderr == 12) {
					// Severity 12 is marked "(**E)" only for "730" models and only when the code
					// is neither the all-A nor the all-Z code. In every other case it gets no
					// marker.
					if ((modello.substring(0, 3).equals("730")
							&& !(this.rigaString.substring(1, 17)
									.equals("AAAAAAAAAAAAAAAA")) && !(this.rigaString
							.substring(1, 17).equals("ZZZZZZZZZZZZZZZZ"))))
						rigaAst = "(**E)";
				} else if (coderr == 14) {
					rigaAst = "(***C)";
				} else if ((coderr > 14) && (coderr < 24)) {
					rigaAst = "(***)";
				} else if (coderr >= 24) {
					rigaAst = "(****)";
				}
		return rigaAst;
	}

	/**
	 * Converts an input level to the severity scale used by scriviTipoErrore: 2 becomes 12, 3
	 * becomes 14, and anything else becomes 0.
	 */
	protected int impostaTipoErrore(int err) {
		int retErr = 0;
	
		if (err == 2)
			retErr = 12;
		else if (err == 3)
			retErr = 14;
		return retErr;
	}

	public void riempiDescrizioni(boolean isModUnico) throws FileNotFoundException, IOException {
			BaseTelem.getInstance().riempiDescrizioni(modello, isModUnico);
	}

	/**
	 * Prints the outcome for the highest severity of a declaration. Up to 11 means it can be sent,
	 * 12 means it can be sent but a "730" model is excluded from assistance, 14 means it is
	 * rejected for non-compliance, and 16 or more means blocking errors. For 13 and 15, only the
	 * blank line is printed.
	 */
	protected void scriviTipoErrore(int maxErr) throws IOException {
		writeRecLine("\n");
		if (maxErr <= 11) {
			writeRecLine("La dichiarazione può essere trasmessa.");
			if (modello.substring(0, 3).equals("730"))
				writeRecLine("Presenza di errori che NON comportano l'esclusione dall'assistenza fiscale.");
		} else if (maxErr == 12) {
			writeRecLine("La dichiarazione può essere trasmessa.");
			if (modello.substring(0, 3).equals("730"))
				writeRecLine("Presenza di errori che comportano l'esclusione dall'assistenza fiscale.");
		} else {
			if (maxErr == 14)
				writeRecLine("La dichiarazione è scartata per non rispondenza.");
			else {
				if (maxErr >= 16) {
					writeRecLine("La dichiarazione è scartata per presenza di errori bloccanti.");
				}
			}
		}
	}

	public void setBufferedOutput(BufferedWriter bufferedOutput) {
		this.bufferedOutput = bufferedOutput;
	}

	public void setModello(String modello) {
		this.modello = modello;
	}

	
	public void setRigastring(String newRigaString) {
		rigaString = newRigaString;
	}

	public void setWeb(boolean b) {
		isWeb = b;
	}

	/**
	 * Orders the records of one declaration by a key made of the quadro at 23 to 25, the module at
	 * 31 to 39, then the row and column at 25 to 31. For example, quadro "RN", module "00000001",
	 * row "005" and column "002" give "RN00000001005002". Every record must be at least 39
	 * characters long.
	 */
	protected Vector<String> sort(Vector<String> dich) throws Exception {
		String prec = "";
		String[] keys = new String[dich.size()];
		for (int i = 0; i < dich.size(); i++) {
			prec = dich.elementAt(i);
			// Records with quadro "XX" get the prefix "00" instead, so they share one key prefix
			// that sorts ahead of letter-based quadros.
			if (prec.substring(23, 25).equals("XX"))
				prec = "00" + prec.substring(31, 39) + prec.substring(25, 31);
			else
				prec = prec.substring(23, 25) + prec.substring(31, 39)
						+ prec.substring(25, 31);
			keys[i] = prec;
		}
		QSortAlgorithm2 q = new QSortAlgorithm2();
		// keys is parallel to dich, and the vector returned by QSortAlgorithm2 replaces the
		// argument.
		dich = q.sort(keys, dich);
		return dich;
	}

	/**
	 * Builds the report title from the model code and fills the description table as a side
	 * effect. isModUnico is true only for the UNI, U50, U60 and U61 prefixes. An unrecognised
	 * prefix keeps its first three characters as the name.
	 */
	protected String trovaModello() throws FileNotFoundException, IOException {
		String descrizione = modello.substring(0, 3);
		boolean isModUnico = true;
		String descrizione2 =  " - Procedura di Controllo delle Dichiarazioni";

		if (modello.startsWith("UNI"))
			descrizione = "Unico Persone Fisiche";
		else if (modello.startsWith("U50"))
			descrizione = "Unico Società di Persone";
		else if (modello.startsWith("U60"))
			descrizione = "Unico Società di Capitali";
		else if (modello.startsWith("U61"))
			descrizione = "Unico Enti non Commerciali";
		else {
			isModUnico = false;
			if (modello.startsWith("UNR"))
				descrizione = "Unico non Residenti";
			else if (modello.startsWith("ELI"))
				descrizione = "Dichiarazione di Emersione";
			else if (modello.startsWith("ELP"))
				descrizione = "Dichiarazione di Emersione Progressiva";
			else if (modello.startsWith("FOR"))
				descrizione = "Forniture di Documenti Fiscali";
			else if (modello.startsWith("IVD"))
				descrizione = "Dichiarazione Modello IVD";
			else if (modello.startsWith("INP")) {
				descrizione = "Denunce Mensili Analitiche";
				descrizione2 = " - Procedura di Controllo delle DMA";
			} else if (modello.startsWith("IVT"))
				descrizione = "IVA TR";
		}

		// The description table is filled here, so getDescrizione and the decoders depend on this
		// call having run first.
		riempiDescrizioni(isModUnico);

		// The year is "20" followed by everything after the prefix, except for ELI, ELP, FOR and
		// IVT. For example, "UNI12" gives "Mod. Unico Persone Fisiche 2012 - Procedura di
		// Controllo delle Dichiarazioni", and "73013" gives "Mod. 730 2013" followed by the same
		// suffix.
		return "Mod. "
				+ descrizione
				+ (modello.startsWith("ELI") || modello.startsWith("ELP") ||
						modello.startsWith("FOR")
						|| modello.startsWith("IVT") ? "" : " 20"
						+ modello.substring(3)) + 
						descrizione2;
	}

	protected void writeRecLine(String line) throws IOException {
		writeRecLine(line, true);
	}

	/**
	 * With a writer set, the wrapped line goes to the file while recBuffer receives the line as
	 * passed in. Without a writer, the wrapped line goes only to recBuffer. A newline is appended
	 * in both cases.
	 */
	protected void writeRecLine(String line, StringBuffer recBuffer)
			throws IOException {
		if (bufferedOutput != null) {
			writeRecLine(line);
		} else {
			line = Util.accapo(PAGE_WIDTH, line);
		}
		recBuffer.append(line).append('\n');
	}


	/**
	 * Requires bufferedOutput to be set, or the write throws NullPointerException. Passing false
	 * keeps pre-laid-out blocks such as the legend and the summary unchanged.
	 */
	protected void writeRecLine(String line, boolean formatLine)
			throws IOException {
		if (formatLine) {
			line = Util.accapo(PAGE_WIDTH, line);
		}
		bufferedOutput.write(line + '\n');
	}

}
