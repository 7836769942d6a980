/*
 * Collects the diagnostic checks raised through the inherited superDia hook and tracks the most
 * severe return code seen, then turns each recorded check into a readable assistance message. The
 * constructor prepares the inherited inf settings and an empty list, superDia appends one
 * DgnControllo per call, and getDgnList and getMaxRc expose the results. decodificaDgn takes one
 * recorded check, looks up descriptions through BaseTelem by document id, and builds the text from
 * the positional layout of the field name. The document map accessor pair holds separate state.
 */
package it.zallavo.entrate.sfe.compilazione2017;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.controllo.DgnControllo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class DiagnosticaDocumento extends Trace {
    /**
     * Massimo numero di caratteri del messaggio diagnostico per riga
     */
    public static final int MSG_LENGTH = 100;

    /**
     * Codice quadro per formare la chiave dimensionale QUADRO-Mxxx
     */
    public static final String COD_QUADRO_M = "MM";
    /**
     * Codice quadro per indicare che la chiave dimensionale non riguarda elementi di quadro
     */
    public static final String COD_QUADRO_X = "XX";
    /**
     * Every check passed to superDia, in call order; getDgnList returns this same list, so changes
     * made by callers show up here.
     */
    private ArrayList<DgnControllo> dgnList;

    private Map<String, String> documentoMap;

    /**
     * Codice di ritorno (RC) più grave
     */
    private int maxRc = 0;

    /**
     * Fills the inherited inf with fixed ASSISTENZA, WARNING_CONTROLLI and currentSystem values
     * and starts an empty list, so superDia can append at once.
     */
    public DiagnosticaDocumento() {
        super();
        this.inf = new Inf();
        this.inf.ASSISTENZA = true;
        this.inf.WARNING_CONTROLLI = 16;
        this.inf.currentSystem = 0;
        this.dgnList = new ArrayList<>();
    }

    /**
     * @return the documentoMap
     */
    public Map<String, String> getDocumentoMap() {
        return documentoMap;
    }

    /**
     * @param documentoMap the documentoMap to set
     */
    public void setDocumentoMap(final Map<String, String> documentoMap) {
        this.documentoMap = documentoMap;
    }

    /*
     * Registra il controllo diagnostico e aggiorna il codice di ritorno più grave.
     */
    @Override
    public void superDia(final int rcNew, final String CF, final String codiceErrore, final String codiceCampo, final String vDic, final String vCal,
            final String vCal2, final String cfPerc, final String modello, final String... paramDescErrore) {
        // Only the error code, rc, field name and the declared and computed values are kept; CF,
        // vCal2, cfPerc, modello and the description parameters are dropped.
        final DgnControllo dgnControllo = new DgnControllo(codiceErrore, rcNew, codiceCampo, vDic, vCal);
        this.dgnList.add(dgnControllo);
        // maxRc starts at 0, so rc 4 then 16 then 8 leaves 16, and a negative code never lowers it
        // below 0.
        this.maxRc = Math.max(rcNew, this.maxRc);
    }

    /**
     * @return the dgnList
     */
    public ArrayList<DgnControllo> getDgnList() {
        return dgnList;
    }

    /**
     * compone un messaggio diagnostico, desumendo la descrizione del codice errore tramite BaseTelem.
     */
    public String decodificaDgn(final DgnControllo dgnControllo, final String docId, final boolean hideField) {
        String messaggioAssistenza = "";

        try {
            final String coderr = dgnControllo.getMessageKey();
            // The description is looked up by document id and error code; an empty result leads to
            // the fixed unexpected-code message at the end.
            final String descErr = BaseTelem.getInstance().getDescrizione(docId, coderr);

            String campo = Util.formStr(16, dgnControllo.getFieldName(), 'R');

            // The formatted field is cut by position: characters 0-1 are the quadro, 2-4 the row,
            // 5-7 the column and the rest the modulation, so a formatted value like RP001002(1)
            // gives RP, 001, 002 and (1).
            final String quadro = campo.substring(0, 2);
            final String rig = campo.substring(2, 5);
            final String col = campo.substring(5, 8);
            final String mod = campo.substring(8, campo.length()).trim(); // In questa posizione c'è una modulazione
            // come "(arg)"
            final String dich = Util.formStr(16, dgnControllo.getFieldValue(), 'L');
            final String calc = Util.formStr(16, dgnControllo.getFieldCalcValue(), 'L');

            // Gestiamo pure il caso di errore non trovato
            if (!descErr.equals("")) {
                // Calcola il tipo di classificazione dell'errore
                int varComb;
                int coderrInt;
                // The numeric code chooses the 1080-1084 comparison branch and also decides
                // whether the values are appended at the end.
                coderrInt = Util.valoreInt(coderr);

                varComb = 0;

                // A blank quadro means the check is not tied to a field, so the description stands
                // alone.
                if (quadro.trim().length() == 0) {
                    // Formato: "<descErr>"
                    messaggioAssistenza = descErr;

                } else if (quadro.equals(DiagnosticaDocumento.COD_QUADRO_M)) {
                    // Formato: "<descErr><mod>"
                    messaggioAssistenza = descErr + mod;

                } else if (quadro.equals(DiagnosticaDocumento.COD_QUADRO_X)) {
                    // Formato: <campo> - <descErr>
                    messaggioAssistenza = BaseTelem.getInstance().getDescrizione(docId, rig) + " - " + descErr;

                } else {
                    // Caso standard
                    String dich3 = dich;
                    String calc3 = calc;
                    // Only the first 8 characters are kept, the length of a quadro, row and column
                    // code, because in the comparison branch these values name fields.
                    if (dich.length() > 8) {
                        dich3 = dich.substring(0, 8);
                    }
                    if (calc.length() > 8) {
                        calc3 = calc.substring(0, 8);
                    }

                    // Codes 1080-1084 compare two fields: each value is resolved to its
                    // description, falling back to "Campo" or "campo" plus the code, and the two
                    // are joined around descErr.
                    if ((1080 <= coderrInt) && (coderrInt <= 1084)) {
                        // Recuperiamo le descrizioni dei codici che confrontiamo
                        String descrizione = BaseTelem.getInstance().getDescrizione(docId, dich3);
                        descrizione = descrizione.trim();
                        if (descrizione.equals("")) {
                            descrizione = "Campo " + dich3;
                        }
                        dich3 = descrizione;
                        descrizione = BaseTelem.getInstance().getDescrizione(docId, calc3);
                        descrizione = descrizione.trim();
                        if (descrizione.equals("")) {
                            descrizione = "campo " + calc3;
                        }
                        calc3 = descrizione;
                        messaggioAssistenza = dich3 + " " + descErr + " " + calc3;

                    } else {
                        // hideField forces combination 0, so only descErr is shown whatever the
                        // field holds.
                        if (hideField) {
                            // Testata
                            varComb = 0;
                        } else {
                            // Quadro colonna modulazione: operiamo per combinazioni
                            if (!rig.equals("   ")) {
                                // Flags add up as row 1, column 2, modulation 4; RP001002 with no
                                // modulation gives 3, while a column without a row (2 or 6)
                                // reaches default and leaves the text empty before the values are
                                // appended.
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
                                messaggioAssistenza = "Rigo " + rig + " - " + descErr;
                                break;

                            case 3:
                                // The whole formatted field is the lookup key; if it has no
                                // description, the row and column are spelled out instead.
                                String descrizione = BaseTelem.getInstance().getDescrizione(docId, campo);
                                descrizione = descrizione.trim();
                                if (descrizione.equals("")) {
                                    descrizione = "Rigo " + rig + " Colonna " + col;
                                }
                                messaggioAssistenza = descrizione + " - " + descErr;
                                break;

                            case 4:
                                messaggioAssistenza = descErr;
                                break;

                            case 5:
                                messaggioAssistenza = "Rigo " + rig + " - " + descErr;
                                break;

                            case 7:
                                // The lookup tries the 8-character quadro, row and column code
                                // first, then the same code with the row replaced by XXX, and
                                // finally a generic "Codice" text.
                                descrizione = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0, 8));
                                descrizione = descrizione.trim();
                                if (descrizione.length() == 0) {
                                    descrizione =
                                            BaseTelem.getInstance().getDescrizione(docId, campo.substring(0, 2) + "XXX" + campo.substring(5, 8));
                                    if (descrizione.trim().length() == 0) {
                                        descrizione = "Codice " + quadro + " " + rig + " " + col + " ";
                                    }
                                }
                                messaggioAssistenza = descrizione + " - " + descErr;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Aggiungiamo i valori dichiarato e calcolato se non sono blank
                if ((dich.trim().length() > 0) && ((1080 > coderrInt) || (coderrInt > 1084))) {

                    messaggioAssistenza += "\n" + "Valore dichiarato: " + dich;
                }
                if ((calc.trim().length() > 0) && ((1080 > coderrInt) || (coderrInt > 1084))) {
                    messaggioAssistenza += "\n" + "Valore corretto  : " + calc + "\n";
                }
            } else {
                messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";
            }

            // The finished text goes to Util.accapo together with MSG_LENGTH, the per-line limit.
            return Util.accapo(MSG_LENGTH, messaggioAssistenza);
        } catch (final IOException ex) {
            // An IOException from the lookups yields null rather than a message, so callers must
            // handle null.
            return null;
        }

    }

    public String decodificaDgn(final DgnControllo dgnControllo, final String docId) {
        // Same as the three-argument form, with field details shown.
        return this.decodificaDgn(dgnControllo, docId, false);
    }

    public int getMaxRc() {
        // Highest rc recorded by superDia, or 0 if none was recorded.
        return maxRc;
    }
}
