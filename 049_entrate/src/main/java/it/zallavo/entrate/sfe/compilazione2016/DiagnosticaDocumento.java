/*
 * Collects control diagnostics for a document and turns each one into a readable assistance
 * message. superDia appends a DgnControllo to an internal list and tracks the highest return code,
 * which getDgnList and getMaxRc then expose. decodificaDgn splits a diagnostic's field name into
 * quadro, rigo, colonna and modello and looks up descriptions through the BaseTelem singleton
 * keyed by docId. It composes the text according to which parts are present and the error code,
 * then appends the declared and corrected values.
 */
package it.zallavo.entrate.sfe.compilazione2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2016.Inf;
import it.zallavo.entrate.dic.diagnostica.v4.DgnControllo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class DiagnosticaDocumento extends Trace {

	/**
	 * Width handed to Util.accapo when the final message is produced.
	 */
	public final static int MSG_LENGTH = 100;
	public final static String COD_QUADRO_M = "MM";
	public final static String COD_QUADRO_X = "XX";

	private ArrayList<DgnControllo> dgnList;
	private Map<String, String> documentoMap;


	public Map<String, String> getDocumentoMap() {
		return documentoMap;
	}

	public void setDocumentoMap(Map<String, String> documentoMap) {
		this.documentoMap = documentoMap;
	}

	// Codice di ritorno massimo tra le diagnostiche registrate
	private int maxRc = 0;

	/**
	 * The inf object is inherited, since this class does not declare it, and gets fixed settings
	 * here; the empty list lets superDia be called straight away.
	 */
	public DiagnosticaDocumento() {
		inf = new Inf();
		inf.ASSISTENZA = true;
		inf.WARNING_CONTROLLI = 16;
		inf.currentSystem = 0;
		// Crea la lista delle diagnostiche
		dgnList = new ArrayList<DgnControllo>();
	}



	/**
	 * Only the error code, return code, field name and declared and calculated values go into the
	 * stored DgnControllo; maxRc keeps the largest return code seen, so calls with 4, 16 and 8
	 * leave 16.
	 */
	public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic,
			String vCal, String vCal2, String cfPerc, String modello, String ... paramDescErrore) {
		dgnList.add(new DgnControllo(codiceErrore, rcNew, codiceCampo, vDic, vCal));
		maxRc = Math.max(rcNew, maxRc);
	}



	/**
	 * @return the dgnList
	 */
	public ArrayList<DgnControllo> getDgnList() {
		// The list itself is returned, so changes made by callers affect this object.
		return dgnList;
	}

	/**
	 * The message is wrapped before it is returned; null is returned if a description lookup
	 * throws IOException, and hideField forces the plain descErr form for ordinary quadri.
	 */
	public String decodificaDgn(DgnControllo dgnControllo, String docId, boolean hideField) {

		String messaggioAssistenza = "";
		try {
			// Formatta la diagnostica secondo il quadro di provenienza
			String coderr=dgnControllo.getMessageKey();
			String descErr=BaseTelem.getInstance().getDescrizione(docId, coderr, false);
			// The field name is brought to 16 characters and cut at fixed positions, for example
			// "AB012003XY" gives quadro "AB", rigo "012", colonna "003" and modello "XY".
			String campo = Util.formStr(16,dgnControllo.getFieldName(), 'R');
			String quadro=campo.substring(0, 2);
			String rig=campo.substring(2, 5);
			String col=campo.substring(5, 8);
			String mod=campo.substring(8, campo.length()).trim();
			String dich=Util.formStr(16, dgnControllo.getFieldValue(),'L');
			String calc=Util.formStr(16, dgnControllo.getFieldCalcValue(),'L');

			// An empty description means the error code is unknown, which leads to the fixed
			// message in the else branch.
			if (!descErr.equals("")) {
				int coderrInt = Util.valoreInt(coderr);
				// Caso generico: prepara la descrizione del rigo quadro da premettere
				// al messaggio di errore

				if (quadro.trim().length()==0) {
					// il rigo quadro non e' valorizzato
					messaggioAssistenza=descErr;
				} else if (quadro.equals(COD_QUADRO_M)) {
					// Diagnostiche sul quadro M
					messaggioAssistenza=descErr+mod;
				} else if (quadro.equals(COD_QUADRO_X)){
					// Diagnostiche sul quadro X
					String codice=rig;
					// For quadro XX the rigo code is itself used as a description key, and its
					// text prefixes the error description.
					codice=BaseTelem.getInstance().getDescrizione(docId, codice, false);
					messaggioAssistenza=codice+" - "+descErr;
				} else {

					// Versioni troncate a 8 caratteri di campo dichiarato e campo calcolato
					String dich3 = dich;
					if (dich.length() > 8) {
						dich3 = dich.substring(0, 8);
					}
					String calc3 = calc;
					if (calc.length() > 8) {
						calc3 = calc.substring(0, 8);
					}

					// Diagnostiche tipo 1080-1084
					if (coderrInt >= 1080 && coderrInt <= 1084) {
						// For codes 1080-1084 the first 8 characters of the declared and
						// calculated values are used as description keys; when a key has no
						// description, the text falls back to "Campo" or "campo" plus the
						// truncated value.
						String descrizione = BaseTelem
								.getInstance()
								.getDescrizione(docId, dich.substring(0, 8), false)
								.trim();
						if (descrizione.equals("")) {
							descrizione = "Campo "
									+ dich3;
						}
						dich3 = descrizione;
						descrizione = BaseTelem
								.getInstance()
								.getDescrizione(docId, calc.substring(0, 8), false)
								.trim();
						if (descrizione.equals("")) {
							descrizione = "campo "
									+ calc3;
						}
						calc3 = descrizione;
						messaggioAssistenza = dich3 + " "
								+ descErr + " " + calc3;
					} else {
						// varComb is a bitmask with rigo 1, colonna 2 and modello 4, so blank
						// colonna with rigo "012" and modello "XY" gives 5; values 2 and 6 reach
						// default and leave the message empty.
						int varComb = 0;
						// con hideField non si riportano rigo, colonna e modello
						if (!hideField) {
							// Compongo STRUTTURALMENTE (senza andare a vedere
							// effettivamente se i campi sono spenti o no)
							// La tipologia del messaggio di comunicazione 'vera'
							if (!rig.equals("   ")) {
								varComb = varComb + 1;
							}
							if (!col.equals("   ")) {
								varComb = varComb + 2;
							}
							if (!mod.equals("")) {
								varComb = varComb + 4;
							}
						}

						switch (varComb) {
						case 0:
							messaggioAssistenza = descErr;
							break;

						case 1:
							// solo rigo
							messaggioAssistenza = "Rigo " + rig + " - " + descErr;
							break;

						case 3:
							// rigo e colonna
							String descrizione = BaseTelem
									.getInstance()
									.getDescrizione(docId, campo, false)
									.trim();
							if (descrizione.equals("")) {
								descrizione = "Rigo "
										+ rig + " Colonna " + col;
							}
							messaggioAssistenza = descrizione + " - " + descErr;
							break;

						case 4:
							// solo modello
							messaggioAssistenza = descErr;
							break;

						case 5:
							// rigo e modello
							messaggioAssistenza = "Rigo " + rig + " - " + descErr;
							break;

						case 7:
							// rigo, colonna e modello
							descrizione = BaseTelem
									.getInstance()
									.getDescrizione(docId, campo.substring(0, 8), false)
									.trim();
							// When the full key has no description, the rigo is replaced with
							// "XXX", turning "AB012003" into "ABXXX003", before falling back to
							// the "Codice" text.
							if (descrizione.length() == 0) {
								// prova a cercare una versione generica
								descrizione = BaseTelem
										.getInstance()
										.getDescrizione(
												docId,
												campo.substring(0, 2)
														+ "XXX"
														+ campo.substring(5, 8), false);
								if (descrizione.trim().length() == 0) {
									descrizione = "Codice " + quadro + " "
											+ rig + " " + col + " ";
								}
							}
							messaggioAssistenza = descrizione + " - " + descErr;
							break;

						default:
							break;
						}
					}

				}
				// Codes 1080-1084 skip this because their message already names both values.
				if (dich.trim().length() > 0 && (coderrInt < 1080 || coderrInt > 1084)) {
					messaggioAssistenza = messaggioAssistenza + "\n"
							+ "Valore dichiarato: " + dich;
				}
				if (calc.trim().length() > 0 && (coderrInt < 1080 || coderrInt > 1084)) {
					messaggioAssistenza = messaggioAssistenza + "\n"
							+ "Valore corretto  : " + calc + "\n";
				}
			} else {
				messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";
			}

			return Util.accapo(MSG_LENGTH, messaggioAssistenza);
		} catch (IOException e) {
			return null;
		}
	}

	public String decodificaDgn(DgnControllo dgnControllo, String docId) {
		// Same as the three-argument form with hideField false.
		return this.decodificaDgn(dgnControllo, docId, false);
	}

	public int getMaxRc() {
		return maxRc;
	}

}
