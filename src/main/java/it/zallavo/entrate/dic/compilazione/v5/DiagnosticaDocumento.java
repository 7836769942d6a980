package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * La classe DiagnosticaDocumento implementa l'interfaccia Diagnostica ed e' coinvolta nella gestione dei messaggi prodotti
 * durante i controlli del contenuto della dichiarazione.
 */
public class DiagnosticaDocumento extends Trace implements Diagnostica {

	/**
	 * MSG_LENGTH e' la lunghezza dei messaggi
	 */
	public static final int MSG_LENGTH = 100;

	/**
	 * Codice quadro M
	 */
	public static final String COD_QUADRO_M = "MM";

	/**
	 * Codice quadro X
	 */
	public static final String COD_QUADRO_X = "XX";

	/**
	 * Mappa associata ai riferimenti del documento
	 */
	private Map<String,String> documentoMap;

	/**
	 * Codice restituito in uscita a seguito del controllo
	 */
	private int maxRc = 0;

	/**
	 * Costruttore
	 *
	 * @param anno anno del documento soggetto a controllo
	 */
	public DiagnosticaDocumento(int anno) {
		// The constructor sets up the assistance information and an empty diagnostics list for
		// each new instance.
		this.inf=new Information(anno);
		this.inf.ASSISTENZA = true;
		this.inf.WARNING_CONTROLLI = 16;
		this.inf.currentSystem = 0;
		this.dgnList = new ArrayList<>();
	}

	public Map<String, String> getDocumentoMap() {
		return documentoMap;
	}
	/**
	 * Imposta la mappa associata ai riferimenti del documento.
	 *
	 * @param documentoMap
	 */
	public void setDocumentoMap(final Map<String,String> documentoMap) {
		this.documentoMap = documentoMap;
	}

	/**
	 * Registra una diagnostica e aggiorna il codice di ritorno massimo
	 */
	@Override
	public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String cfPerc) {
		// Only the error code, return code, field and the two values are kept; CF, vCal2 and
		// cfPerc are discarded.
		dgnList.add(new DgnControllo(codiceErrore, rcNew, codiceCampo, vDic, vCal));
		// maxRc only increases, so getMaxRc gives the highest severity seen.
		maxRc = Math.max(rcNew, maxRc);
	}

	/**
	 * Decodifica la diagnostica nel messaggio di assistenza; restituisce null in caso di errore di I/O.
	 */
	public String decodificaDgn(DgnControllo dgnControllo, String docId, boolean hideField) {
		try {
			String messaggioAssistenza="";

			String coderr = dgnControllo.getMessageKey();

			int varComb = 0;
			String descErr = BaseTelem.getInstance().getDescrizione(docId, coderr);
			// Padding to 16 guarantees the substrings below: board 0-2, row 2-5, column 5-8,
			// module from 8.
			String campo = Util.formStr(16, dgnControllo.getFieldName(), 'R');
			String quadro = campo.substring(0, 2);
			String rig = campo.substring(2, 5);
			String col = campo.substring(5, 8);
			String mod = campo.substring(8, campo.length()).trim();
			String dich = safeString(dgnControllo.getFieldValue());
			String calc = safeString(dgnControllo.getFieldCalcValue());

			// An empty description means the error code is unknown and gives the generic message.
			if (!descErr.equals("")) {
				int coderrInt = Util.valoreInt(coderr);

				if (quadro.trim().length() == 0) {
					messaggioAssistenza = descErr;
				} else if (quadro.equals(COD_QUADRO_M)) {
					messaggioAssistenza=descErr + mod;
				} else if (quadro.equals(COD_QUADRO_X)) {
					// For board XX the row part is used as a description key.
					messaggioAssistenza=BaseTelem.getInstance().getDescrizione(docId, rig) + " - " + descErr;
				} else {
					String dich3;
					String calc3;

					// Values are cut to 8 characters for use as description keys.
					if (dich.length() > 8)
						dich3 = dich.substring(0, 8);
					else
						dich3 = dich;
					if (calc.length() > 8)
						calc3 = calc.substring(0, 8);
					else
						calc3 = calc;

					// For codes 1080-1084 both values are field codes and the message reads
					// "field1 error field2".
					if (1080 <= coderrInt && coderrInt <= 1084) {
						String descrizione = BaseTelem.getInstance().getDescrizione(docId, dich3).trim();
						dich3 = (descrizione.equals("")) ? "Campo " + dich3 : descrizione;

						descrizione = BaseTelem.getInstance().getDescrizione(docId, calc3).trim();
						calc3 = (descrizione.equals("")) ? "campo " + calc3 : descrizione;

						messaggioAssistenza=escapeHtml(dich3) + " " + descErr + " " + escapeHtml(calc3);
					} else {
						// varComb is a bit mask: 1 row present, 2 column present, 4 module
						// present; for example row+column+module gives 7. Values 2 and 6 match no
						// case and leave the message empty.
						if(hideField) {
							varComb = 0;
						} else {
							if (!rig.equals("   ")) {
								varComb++;
							}
							if (!col.equals("   ")) {
								varComb += 2;
							}

							if (!mod.equals("")) {
								varComb += 4;
							}
						}

						switch (varComb) {
						/* 0 0 0: verra' stampato solo il messaggio di errore. */
							case 0:
								messaggioAssistenza = descErr;
								break;
							/* 0 0 1 viene stampato il numero del rigo sul quale e' presente l'errore seguito dal messaggio di errore. */
							case 1:
								messaggioAssistenza = "Rigo " + rig + " - " + descErr;
								break;
							/*
							 * 0 1 1 viene stampata la descrizione del campo seguita dal messaggio di errore; se la descrizione
							 * e' vuota si usano il rigo e la colonna sulla quale e' presente l'errore.
							 */
							case 3:
								String descrizione = BaseTelem.getInstance().getDescrizione(docId, campo).trim();
								if (descrizione.equals(""))
									descrizione = "Rigo " + rig + " Colonna " + col;
								messaggioAssistenza = descrizione + " - " + descErr;
								break;
							/* 1 0 0 - il rigo non e' presente nel messaggio di errore: si inserisce il solo messaggio di errore. */
							case 4:
								messaggioAssistenza = descErr;
								break;
							/* 1 0 1 viene stampato il rigo seguito dal messaggio di errore. */
							case 5:
								messaggioAssistenza = "Rigo " + rig + " - " + descErr;
								break;
							/*
							 * 1 1 1 cioe': descrizione del campo + descrizione dell'errore. Se la descrizione del campo e' vuota
							 * si cerca il campo con il rigo generalizzato XXX. Se anche in questo caso la descrizione e' vuota
							 * si usano codice quadro + rigo + col
							 */
							case 7:
								descrizione = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0, 8)).trim();

								if (descrizione.length() == 0) {
									// Fallback key with the row replaced by XXX, for example a
									// code "AB001002" becomes "ABXXX002".
									descrizione = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0, 2) + "XXX" + campo.substring(5, 8));
									if (descrizione.trim().length() == 0) {
										descrizione = "Codice " + quadro + " " + rig + " " + col + " ";
									}
								}

								messaggioAssistenza = descrizione + " - " + descErr;
								break;
						}
					}
				}

				// Declared and corrected values are appended except for codes 1080-1084, where
				// they are already part of the text.
				if ((dich.trim().length() > 0) && (!(1080 <= coderrInt && coderrInt <= 1084))) {
					messaggioAssistenza = messaggioAssistenza + "\nValore dichiarato: " + escapeHtml(dich);
				}
				if ((calc.trim().length() > 0) && (!(1080 <= coderrInt && coderrInt <= 1084))) {
					messaggioAssistenza = messaggioAssistenza + "\nValore corretto  : " + escapeHtml(calc) + "\n";
				}

			} else {
				messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";
			}

			// The message is wrapped at MSG_LENGTH = 100 characters.
			return Util.accapo(MSG_LENGTH, messaggioAssistenza);
		} catch (IOException e) {
			// Any I/O error while reading descriptions gives null, so callers must handle a null
			// result.
			return null;
		}
	}

	private String safeString(final String v) {
		return v == null ? "" : v;
	}

	/**
	 * @param str
	 * @return String
	 */
	private String escapeHtml(String str) {
		if(str == null) {
			return "";
		} else {
			StringBuilder out = new StringBuilder(str.length());

			for(int i = 0; i < str.length(); ++i) {
				char c = str.charAt(i);
				switch (c) {
					case '<':
						out.append("&lt;");
						break;
					case '>':
						out.append("&gt;");
						break;
					case '&':
						out.append("&amp;");
						break;
					case '"':
						out.append("&quot;");
						break;
					case '\'':
						out.append("&#x27;");
						break;
					case '/':
						out.append("&#x2F;");
						break;
					default:
						out.append(c);
				}
			}

			return out.toString();
		}

	}


	/**
	 * Questo metodo deve essere ridefinito all'interno della classe derivata per definire il modo di decodificare il codice di
	 * errore nel suo messaggio
	 */
	public String decodificaDgn(DgnControllo dgnControllo, String docId) {
		return decodificaDgn(dgnControllo, docId, false);
	}

	/**
	 * Restituisce il codice di uscita
	 * @return int
	 */
    public int getMaxRc() {
		return maxRc;
	}

}
