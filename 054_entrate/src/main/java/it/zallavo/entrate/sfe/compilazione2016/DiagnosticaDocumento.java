/*
 * Collects check results as DgnControllo entries and turns each one into a readable assistance
 * message. superDia appends one entry per reported error and keeps the highest return code, which
 * getMaxRc exposes, while getDgnList hands back the collected entries. decodificaDgn gets the
 * error description through BaseTelem and splits the entry's field code into quadro, row, column
 * and module parts. It picks a message layout from which of those parts are filled, then appends
 * the declared and corrected values. The documentoMap is only stored and returned here.
 */
package it.zallavo.entrate.sfe.compilazione2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2016.Inf;
import it.zallavo.entrate.controllo.DgnControllo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class DiagnosticaDocumento extends Trace {

    public static final int MSG_LENGTH = 100;

    public static final String COD_QUADRO_M = "MM"; // Indica il fatto che va aggiunto il nr Modulo
    public static final String COD_QUADRO_X = "XX"; // Indica il fatto che va aggiunta la descrizione del rigo

    private ArrayList<DgnControllo> dgnList;
    private Map<String, String> documentoMap;
    /**
     * Highest rcNew passed to superDia; it starts at 0, so negative codes never change it.
     */
    private int maxRc = 0;

    /**
     * Sets up the Inf used by this trace in assistance mode, with warning level 16 and system 0;
     * the list starts empty, so getDgnList returns an empty list before any superDia call.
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
    public void setDocumentoMap(Map<String, String> documentoMap) {
        this.documentoMap = documentoMap;
    }

    /**
     * Appends one DgnControllo built from the error code, return code, field code and the declared
     * and calculated values, and raises maxRc when rcNew is higher; repeated calls with the same
     * code add separate entries.
     */
    public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, 
            String vDic, String vCal, String vCal2, String cfPerc, String modello, String ...paramDescErrore)
    {
        this.dgnList.add(new DgnControllo(codiceErrore, rcNew, codiceCampo, vDic, vCal));
            
        this.maxRc = Math.max(rcNew, this.maxRc);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter what this object
     * holds.
     */
    public ArrayList<DgnControllo> getDgnList() {
        return dgnList;
    }

    /**
     * @see decodificaDgn(DgnControllo dgnControllo, String docId,boolean hideField, boolean isModUnico)
     * @param dgnControllo
     * @param docId 		docId
     * @return
     */
    public String decodificaDgn(DgnControllo dgnControllo, String docId) {
    	return decodificaDgn(dgnControllo, docId, false, false);
    }
    
    
    /**
     * @see decodificaDgn(DgnControllo dgnControllo, String docId,boolean hideField, boolean isModUnico)
     * @param dgnControllo
     * @param docId         docId
     * @param isModUnico    true sse modello unico
     * @return
     */
    public String decodificaDgn(DgnControllo dgnControllo, String docId, boolean isModUnico) {
    	return decodificaDgn(dgnControllo, docId, false, isModUnico);
    }

    /**
     * Produce un messaggio decodificato a partire dai dati di un oggetto DgnControllo
     * 
     * @param dgnControllo    È l'oggetto da utilizzare per determinare la diagnostica variabile
     * @param docId           docId
     * @param hideField       Disabilita i messaggi specifici di produzione, utilizzato per popolare i messaggi della decodifica di un XML
     * @param isModUnico      true sse modello unico
     * @return                Il messaggio decodificato
     */
    public String decodificaDgn(DgnControllo dgnControllo, String docId, boolean hideField, boolean isModUnico) {
        try {
            String messaggioAssistenza = "";

            String coderr = dgnControllo.getMessageKey();

            int varComb = 0;
            // An empty description for the error code means the code is unknown, and the method
            // falls through to the fixed "unexpected code" message.
            String descErr = BaseTelem.getInstance().getDescrizione(docId, coderr, isModUnico);
            // The cuts below assume Util.formStr gives at least 8 characters; with width 16,
            // "AB012003" followed by module "00000001" splits into quadro AB, row 012, column 003
            // and module 00000001.
            String campo   = Util.formStr(16, dgnControllo.getFieldName(), 'R');

            String quadro = campo.substring( 0, 2);
            String rig    = campo.substring( 2, 5);
            String col    = campo.substring( 5, 8);
            String mod    = campo.substring( 8, campo.length()).trim();
            // For codes 1080 to 1084 the first 8 characters of these two values are read as field
            // codes rather than amounts.
            String dich   = Util.formStr(16, dgnControllo.getFieldValue(), 'L');
            String calc   = Util.formStr(16, dgnControllo.getFieldCalcValue(), 'L');

            if (!descErr.equals("")) {
            	int coderrInt = Util.valoreInt(coderr);
                if (quadro.trim().length() == 0) {
                    messaggioAssistenza = descErr;
                }
                else if (quadro.equals(COD_QUADRO_M)) {
                	messaggioAssistenza = descErr + mod;
                }
                else if (quadro.equals(COD_QUADRO_X)) {
                	// For quadro "XX" the three row characters serve as a description key of their
                	// own, and that description is put before the error text.
                	messaggioAssistenza = BaseTelem.getInstance().getDescrizione(docId, rig, isModUnico) + " - " + descErr;
                }
                else {

                    String dich3 = (dich.length() > 8) ? dich.substring(0,8) : dich;
                    String calc3 = (calc.length() > 8) ? calc.substring(0,8) : calc;

                    // Codes 1080 to 1084 relate two fields: each value's code is looked up, and
                    // when it has no description it is shown as "Campo"/"campo" plus the code.
                    // Here the values are not appended again below.
                    if (1080 <= coderrInt && coderrInt <= 1084) {
                        String descrizione = BaseTelem.getInstance().getDescrizione(docId, dich.substring(0,8), isModUnico).trim();
                        dich3 = (descrizione.equals(""))?  "Campo " + dich3 : descrizione;
                        
                        descrizione = BaseTelem.getInstance().getDescrizione(docId, calc.substring(0,8), isModUnico).trim();
                        calc3 = (descrizione.equals(""))?  "campo " + calc3 : descrizione;

                        messaggioAssistenza = dich3 + " " + descErr + " " + calc3;
                    }
                    else { // Qui la parte generalizzata

                        if (hideField) {
                            varComb = 0; // nessun riferimento al campo
                        }
                        else {
                            // varComb is a bit set: 1 when a row is present, 2 for a column, 4 for
                            // a module, so row 012 and column 003 with no module give 3. Blank
                            // parts must come out of formStr as three spaces to count as absent.
                            if(!rig.equals("   ")) {
                                varComb = varComb + 1;
                            }
                            if(!col.equals("   ")) {
                                varComb = varComb + 2;
                            }
                            if(!mod.equals("")) {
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
                            {
                                // With a row and a column but no module, the whole formatted code
                                // is looked up first, falling back to a "Rigo ... Colonna ..."
                                // text.
                                String descrizione = BaseTelem.getInstance().getDescrizione(docId, campo, isModUnico).trim();

                                if (descrizione.equals("")) {
                                    descrizione = "Rigo " + rig + " Colonna " + col;
                                }
                                messaggioAssistenza = descrizione + " - " + descErr;
                            }
                            break;
                        case 4:
                            messaggioAssistenza = descErr;
                            break;
                        case 5:
                            messaggioAssistenza = "Rigo " + rig + " - " + descErr;
                            break;
                        case 7:
                            {
                                // With all three parts, the lookup tries the quadro-row-column
                                // code, then the same code with "XXX" in place of the row, and
                                // finally a plain "Codice" text.
                                String descrizione = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0,8), isModUnico).trim();

                                if (descrizione.length() == 0) {
                                    descrizione = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0,2) + "XXX" + campo.substring(5,8), isModUnico);
                                    if (descrizione.trim().length() == 0) {
                                        descrizione = "Codice " + quadro + " " + rig + " " + col + " ";
                                    }
                                }

                                messaggioAssistenza = descrizione + " - " + descErr;
                            }
                            break;
                        }
                    }
                }

                // Values are appended only when not blank and only outside 1080 to 1084, where
                // they have already been used as field references.
                if (dich.trim().length() > 0 && (1080 > coderrInt || coderrInt > 1084)) {
                    messaggioAssistenza += "\n" + "Valore dichiarato: " + dich;
                }
                if (calc.trim().length() > 0 && (1080 > coderrInt || coderrInt > 1084)) {
                    messaggioAssistenza += "\n" + "Valore corretto  : "  + calc + "\n";
                }
            }
            else {
                messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";
            }

            // The text goes through Util.accapo with MSG_LENGTH; an IOException from the lookups
            // or from that call makes the method return null, so callers must handle null.
            return Util.accapo(MSG_LENGTH, messaggioAssistenza);
        } catch (IOException e) {
            return null;
        }
    }

	public int getMaxRc() {
		return maxRc;
	}
}
