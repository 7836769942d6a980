package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Globali;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

//--------------------
//
// Questa è la classe che contiene tutta la logica per il controllo formale di un file contribuenti
//
// Eccezioni:
// ---------
// 0006: Record di lunghezza diversa da quella standard
// 0007: Manca la testata del file
// 0008: Presente piu' di una testata
// 0009: Manca il record di coda
// 0011: Presenza di record dopo quello di coda
// 1000: Lunghezza del file non corretta
// 1007: Codice modello del record di testa diverso da quello ammesso
// 1010: Errore lettura file
// 1029: File senza formato dati
// 1033: Record A di lunghezza diversa da quella standard
// 1046: File di più invii
// 1060: Lunghezza del file non corretta per la firma
// 1061: Codice fiscale dell'ufficio mittente errato
// 1062: Codice fiscale dell'ufficio mittente di modelli compilabili non ammesso
// 1063: Tipo di fornitore 0x non ammesso
// 1064: Tipo di fornitore maggiore di 10 o di 4 non ammessi
//--------------
public class Filtro {

    //DICHIARAZIONE ATTRIBUTI
    //-----------------------
    protected int recLetti = 0;
    protected String codiceErrore = "";
    protected long lFile = 0;
    protected boolean ordinamento = true;
    protected Globali maxQuadri = new Globali();
    protected int ctrRecB = 0;
    protected Vector<Integer> memNoOrd = new Vector<>();
    private boolean isUfficioOk = false;


    /**
     * Costruttore
     *
     * @param archInput Il nome completo del file contribuenti e il suo path
     * @param tipoMod Codice del modello ammesso dal filtro
     * @param lRec Lunghezza dei record del file
     * @param fl_scrivi Ammette un carattere finale in più oltre ai record nella lunghezza del file
     * @throws IOException
     */
    public Filtro(String archInput, String tipoMod, int lRec, boolean fl_scrivi) throws IOException {
        this(archInput, tipoMod, lRec, fl_scrivi, false);
    }
    /**
     * All checks run in the constructor. On the first error codiceErrore is set, the reader is
     * closed and the constructor returns; callers must read getCodiceErrore. An empty code means
     * the file passed.
     */
    public Filtro(String archInput, String tipoMod, int lRec, boolean fl_scrivi, boolean ancheUfficioSpedisce) throws IOException {
        try {

            this.isUfficioOk = ancheUfficioSpedisce;

            // Suppliers of TTF models are always treated as offices, which lifts the supplier-type
            // and fiscal-code limits.
            if(tipoMod.startsWith("TTF")) {
                isUfficioOk = true;
            }

            boolean fl_Z = false;
            String modulo = new String();
            String tipoRec = new String();
            String progInvio = new String();
            String totInvio = new String();

            String currModulo = new String();
            String currTipoRec = new String();

            BufferedReader br = new BufferedReader (new FileReader (archInput));
            String  rigastring = br.readLine();
            recLetti = 1;

            File x = new File(archInput);
            lFile = x.length();

            // controllo lunghezza record
            if (lFile % lRec != 0 && lFile % lRec != 1) {
                codiceErrore = "1000";
                br.close();
                return;
            }

            // controllo della lunghezza del file nel caso di file contribuenti congiunto al file firma
            if (lFile % lRec == 1 && !fl_scrivi) {
                codiceErrore = "1060";
                br.close();
                return;
            }

            // controllo il record di testa
            if (rigastring == null || rigastring.length() != 1898) {
                codiceErrore = "1033";
                br.close();
                return;
            }
            if (rigastring.charAt(0) != 'A') {
                codiceErrore = "0007";
                br.close();
                return;
            }
            // SCE models also accept a header whose model starts with "SCS".
            if (!(rigastring.substring(15,20).equals(tipoMod)) && !(tipoMod.startsWith("SCE") && rigastring.substring(15,18).equals("SCS"))) {
                codiceErrore = "1007";
                br.close();
                return;
            }

            // Controllo il tipo e il codice fiscale del fornitore indicati sul record di testa
            String tipoFornitore = rigastring.substring(20, 22);
            if(tipoFornitore.trim().equals("") || tipoFornitore.equals("00")) {
                codiceErrore = "1063";
                br.close();
                return;
            }
            else if(!Util.numerico(tipoFornitore) || tipoFornitore.indexOf(".") != -1 || tipoFornitore.indexOf(",") != -1 || tipoFornitore.indexOf(" ") != -1){
                codiceErrore = "1064";
                br.close();
                return;
            }
            int tipoFor = Integer.parseInt(tipoFornitore);
            // Type 4 is always rejected. Types above 10 are allowed only when isUfficioOk is true.
            if (tipoFor<1 || tipoFor==4 || (tipoFor>10 && !isUfficioOk)) {
                codiceErrore = "1064";
                br.close();
                return;
            }
            String CFfornitore = rigastring.substring(22, 38);
            if(CFfornitore.trim().equals("") || CFfornitore.trim().equals("00000000000")){
                codiceErrore = "1061";
                br.close();
                return;
            }

            if(!isUfficioOk && !Util.controlloCFlegacy(CFfornitore)){
                //ammissione non consentita
                codiceErrore = "1062";
                br.close();
                return;
            }

            //file multi invio
            progInvio = rigastring.substring(521, 525);
            totInvio = rigastring.substring(525, 529);
            // controllo lunghezza file deve essere minimo due record
            if(x.length() <= 3800){
                codiceErrore = "1029";
                br.close();
                return;
            }

            while (rigastring != null) {
                if (rigastring.length() != 1898) {
                    codiceErrore = "0006";
                    br.close();
                    return;
                }
                if (fl_Z) {
                    codiceErrore = "0011";
                    br.close();
                    return;
                }

                switch (rigastring.charAt(0)) {
                    case 'A':
                        if (recLetti > 1) {
                            codiceErrore = "0008";
                            br.close();
                            return;
                        }
                        break;
                    case 'B':
                        tipoRec = new String();
                        ctrRecB++;
                        // Each B record starts a new declaration, so the previous detail type is
                        // cleared and ordering is assumed valid again.
                        ordinamento = true;
                        break;
                    case 'Z':
                        fl_Z = true;
                        break;
                    default:
                        currTipoRec = rigastring.substring(0,1);
                        // When the record type changes, ordering is checked on the type and the
                        // module sequence restarts; within one type the module at offsets 17 to 24
                        // must not decrease.
                        if (!currTipoRec.equals(tipoRec)) {
                            verificaOrdinamento(currTipoRec, tipoRec);
                            tipoRec = currTipoRec;
                            modulo = new String();
                        }
                        currModulo = rigastring.substring(17, 25);
                        this.riempiMaxQuadri(currModulo.trim());
                        verificaOrdinamento(currModulo, modulo);
                        modulo = currModulo;

                        // Il controllo del record di dettaglio è delegato alle sottoclassi
                        verificaRecordDettaglio(rigastring, tipoRec, modulo);

                        if(!codiceErrore.trim().equals("")){
                            br.close();
                            return;
                        }

                        break;
                }
                rigastring = br.readLine();
                recLetti++;
            }
            if(!fl_Z) {
                codiceErrore = "0009";
                br.close();
                return;
            }
            // recLetti was incremented once more after the final null read, so this correction
            // leaves the count of records actually read.
            recLetti--;



            String campoAssente = new String("0000");
            // The file counts as part of a multi-send only when both the progressive and total
            // fields are neither "0000" nor blank.
            boolean multiInvio = !progInvio.equals(campoAssente) && !(progInvio.trim().length() == 0) && !totInvio.equals(campoAssente) && !(totInvio.trim().length() == 0);
            if (ctrRecB > 1 && multiInvio) {
                codiceErrore = "1046";
            }
            br.close();

        }
        catch (FileNotFoundException e) {
            codiceErrore = "1010";
        }
    }
    //-----------------------------------------------
    //
    protected void verificaRecordDettaglio(String rigastring, String tipoRec, String modulo) {
    }

    public String getCodiceErrore() {
        return codiceErrore;
    }

    public int getCtrRecB() {
        return ctrRecB;
    }

    public long getLFile() {
        return lFile;
    }

    public Globali getMaxQuadri() {
        if (maxQuadri == null) {
            try {
                maxQuadri = new Globali();
            } catch (Throwable exception) {
                LiquidazioneLogger.error("Exception creating maxQuadri property.", exception);
            }
        }
        return maxQuadri;
    }

    public Vector<Integer> getMemNoOrd() {
        if (memNoOrd == null) {
            try {
                memNoOrd = new Vector<>();
            } catch (Throwable exception) {
                LiquidazioneLogger.error("Exception creating memNoOrd property.",exception);
            }
        }
        return memNoOrd;
    }

    public boolean getOrdinamento() {
        return ordinamento;
    }

    public int getRecLetti() {
        return recLetti;
    }

    /**
    *
    * Aggiorna il modulo massimo con il modulo corrente, se numerico
    *
    * @param currModulo
    */
    public void riempiMaxQuadri (String currModulo) {
        if (Util.numerico(currModulo)) {
            maxQuadri.aggiornaModulo("MaxMod", Integer.parseInt(currModulo));
        }
    }

    /**
     * Se il valore corrente precede il precedente, segnala la perdita di ordinamento
     * memorizzando il numero del record B corrente
     *
     * @param corr
     * @param prec
     */
    private void verificaOrdinamento (String corr, String prec) {
        // Only the first loss of ordering in each B record is logged, because ordering is reset to
        // true at every B record.
        if (ordinamento && corr.compareTo(prec) < 0) {
           ordinamento = false;
           memNoOrd.addElement(new Integer(ctrRecB));
        }
    }
}
