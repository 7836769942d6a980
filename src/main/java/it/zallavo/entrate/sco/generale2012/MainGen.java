/*
 * Validates a fixed-length supply file of LREC-byte records and writes a diagnostics file,
 * optionally also writing an output archive through Dcm when a third argument is given.
 * elaboraFile drives everything: verificaFornitura screens the file through Filtro, the A record
 * is handled once, each B record opens a declaration that later records extend, and the Z record
 * closes the file with rewritten counters. All records share the current line in rigaString and
 * the model in modello. Per-declaration results feed static counters, and those counters decide
 * the closing diagnostic record, getEsito and the summary text. Subclasses supply the version,
 * date and user field and set the switches that choose between deferred and immediate liquidation.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2013.Filtro;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.GestoreDichCongiunte;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 * elaboraFile expects modello to be set beforehand, because every step reads or writes through it;
 * subclasses must also implement getData, getVersione and setCampoUtente.
 */
public abstract class MainGen {

    /**
     * Length in bytes of every input record; full-length reads keep the main loop going and the
     * progress formula divides the file length by it.
     */
    public static final int LREC = 1900;
    /**
     * Compared with the first character of records that are not A, B or Z to recognise the records
     * that extend the current declaration.
     */
    protected char TIPO_REC_VAR;

    protected FileInputStream fileIn;
    protected String rigaString;

    /**
     * Output archive builder; it is created only when fl_scrivi is set and is released again at
     * the end of elaboraFile.
     */
    protected Dcm dcm;
    protected ModelloLiquidazione modello;
    protected Filtro filtro;
    /**
     * Set by elaboraFile when exactly three arguments are given, and cleared there if the file
     * exceeds the size limit.
     */
    protected boolean fl_scrivi;
    /**
     * Evaluated once per instance: true when a file named utebig.cfg exists in the working
     * directory at construction time.
     */
    protected boolean grandiUtenti = new File("utebig.cfg").exists();
    /**
     * When true, liquidation of a declaration waits for the next B or Z record so that the
     * following variable records can be added first; when false, each B record is liquidated at
     * once and other record types are rejected.
     */
    protected boolean isRecVarAllowed = true;
    protected boolean isBanchePosteAllowed = false;
    /**
     * Filled by the subclass through setCampoUtente and split into 50-character header lines by
     * testataDiagnostici.
     */
    protected String campoUtente = "";
    //Contatori dichiarazioni
    public static int ctrCorrette = 0;
    /**
     * Static, so counts persist across instances and stay readable through the static getters
     * after elaboraFile returns; inizializzaCtrDich resets them at the start of each run.
     */
    public static int ctrSegnalate = 0;
    public static int ctrConfermate = 0;
    public static int ctrNoAssistenza = 0;
    public static int ctrScartateNoRisp = 0;
    public static int ctrScartate = 0;
    public static int ctrDichiarazioni = 0;
    public static boolean fornituraCorretta = true;
    public static String stato = new String();
    /**
     * Polled on every pass of the main loop; setting it to false from outside through setAnnulla
     * stops record processing at the next record.
     */
    public static Boolean annulla = new Boolean(true);
    public static Integer percentuale = new Integer(0);
    public static String mainException = new String();
    public static Boolean multiDisk = new Boolean(false);
    public static Boolean autentica = new Boolean(false);
    public static final int ESITO_OK = 0;
    public static final int ESITO_SCARTO = 1;

    /**
     * Checks one variable record against the current B record and loads it only if every check
     * passes; each failed check writes its own rc-16 diagnostic, so several can be reported for
     * one record.
     */
    protected int accettaRecord(int rc) throws IOException {

        boolean fl_carica = true;
        // codFisc10 takes the first 10 characters, which match the "PROG REC N " placeholder that
        // elaboraFile puts into field 2 when the B record has no code.
        String codFisc = modello.BS(2);
        String codFisc10 = (codFisc.length() > 9) ? codFisc.substring(0, 10) : "";

        String CFCurrRec = rigaString.substring(1, 17).trim();
        String tipoRecord = rigaString.substring(0, 1);

        // A mismatch is tolerated when the B record carries the placeholder and this record's
        // 16-character code is blank, or when positions 1 to 11 are all zeros.
        if (!codFisc.trim().equals(CFCurrRec) && !(codFisc10.equals("PROG REC N") && rigaString.substring(1, 17).trim().equals(""))
                        && !rigaString.substring(1, 12).equals("00000000000")) {
            rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1035", "XX" + tipoRecord, CFCurrRec, "");
            fl_carica = false;
        }

        // Positions 17 to 24 must be all digits and, checked separately below, must not be all
        // zeros.
        if (!Util.isNumericoAssoluto(rigaString.substring(17, 25)))
        {
            rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034", "XX" + tipoRecord, rigaString.substring(17, 25), "");
            fl_carica = false;
        }

        if (rigaString.substring(17, 25).equals("00000000")) {
            rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034", "XX" + tipoRecord, rigaString.substring(17, 25), "");
            fl_carica = false;
        }

        // Field 5 of the B record must equal positions 28 to 52 here, but only when this switch is
        // on and the model type is not 77S.
        if (isBanchePosteAllowed && !modello.TIPO_MODELLO.equals("77S")) {
            if (!modello.BS(5).trim().equals(rigaString.substring(28, 53).trim())) {
                rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1036", "XX" + tipoRecord, "", "");
                fl_carica = false;
            }
        }

        rc = caricaRecord(rc, fl_carica);
        return rc;
    }


    /**
     * Only the exact values 0, 4, 8, 12 and 14 and any value of 16 or more are counted; other
     * values such as 5 leave every counter unchanged.
     */
    protected void aggiornaCtrDich(int rc) {
        if (rc == ESITO_OK) {
            ctrCorrette++;
        } else if (rc == 4) {
            ctrSegnalate++;
        } else if (rc == 8) {
            ctrConfermate++;
        } else if (rc == 12) {
            ctrNoAssistenza++;
        } else if (rc == 14) {
            ctrScartateNoRisp++;
        } else if (rc >= 16) {
            ctrScartate++;
        }
    }

    /**
     * @param newValue
     * @param memPerc
     * @return
     */
    protected int aggiornaPercentuale(Integer newValue, int memPerc) {
        // Stores the new value in the shared percentuale and prints it only when it differs from
        // memPerc, so repeated calls at the same percentage print nothing; the caller must keep
        // the returned value for the next call.
        percentuale = newValue;
        if (memPerc != percentuale) {
            System.out.print(" "+percentuale+"%");
            stato = "Esecuzione al..." + percentuale.toString() + "%";
            memPerc = percentuale;
        }
        return memPerc;
    }

    /**
     * Hands the whole current line to the model, then adds its raw bytes to the pending archive
     * record list when writing.
     */
    protected int caricaDichiarazione() throws IOException {
        int rc = modello.riempiDichiarazione(rigaString, 89);
        if (fl_scrivi) {
            dcm.riempiMemoRec(rigaString.getBytes());
        }
        return rc;
    }

    protected int caricaRecord(int rc, boolean fl_carica) throws IOException {
        // Loading is skipped once rc reaches 20 or when the caller has flagged the record as not
        // loadable, so the rc passed in is returned unchanged.
        if (rc < 20 && fl_carica) {
            rc = Util.aggRc(rc, caricaDichiarazione());
        }
        return rc;

    }

    /**
     * Verifica se la dichiarazione non e' tra quelle segnalate fuori ordine.
     *
     * @param ctrRecB
     * @param dichNoOrd
     * @return
     */
    protected boolean controllaOrdDich(int ctrRecB, Vector<Integer> dichNoOrd) {
        // dichNoOrd holds the B-record numbers that Filtro reported out of order; the comparison
        // unboxes each Integer, so it compares values, not references.
        boolean fl_ord = true;
        for (Integer val : dichNoOrd) {
            if (val == ctrRecB) {
                fl_ord = false;
                break;
            }
        }
        return fl_ord;
    }

    /**
     * Ricrea il file diagnostici con l'errore indicato.
     *
     * @throws FileNotFoundException
     * @throws IOException
     */
    protected int creaNuovoDgn(String coderr) throws FileNotFoundException, IOException {

        // Rebuilds the diagnostics file keeping only its leading run of 106-byte records whose
        // first byte is '0', then appends a single rc-24 diagnostic with the given code and closes
        // the stream.
        String nomeDiagn = modello.getDiagnostici().getNomeDgn();
        FileInputStream diag = new FileInputStream(nomeDiagn);

        Vector<byte[]> vettoreDia = new Vector();
        byte[] recByte = new byte[106];
        diag.read(recByte);
        String recordDgn = new String(recByte);
        // Reading stops at the first record that does not start with '0', so diagnostics written
        // after the header lines are dropped.
        while (recordDgn.charAt(0) == '0') {
            vettoreDia.addElement(recByte);
            recByte = new byte[106];
            diag.read(recByte);
            recordDgn = new String(recByte);
        }
        diag.close();
        File diagnFile = new File(nomeDiagn);
        // The file is deleted before the kept records are written back through the diagnostics
        // stream.
        diagnFile.delete();

        for (byte[] bytes : vettoreDia) {

            modello.getDiagnostici().getFileDiagnostici().write(bytes);
        }

        int rc = 0;
        rc = modello.getDiagnostici().DIA(rc, 24,
            "0000000000000000",
            coderr,
            "        ", "", "");

        modello.getDiagnostici().getFileDiagnostici().close();

        return rc;

    }

    /**
     * Elabora Dichiarazione e prepara per la successiva
     *
     * @param rc
     * @param ctrRecZ
     * @param ctrDicRecVar
     * @return
     */
    private int elaboraDichiarazione(int rc, int[] ctrRecZ, int ctrDicRecVar) throws
        NoSuchMethodException, InvocationTargetException,
        IllegalAccessException, ClassNotFoundException,
        InstantiationException, IOException {
        // Liquidates the pending declaration, then resets the model's declaration, globals and
        // diagnostic start record so that the next B record starts clean.
        rc = liquidaDichiarazione(rc);
        // ctrRecZ is an output array shared with elaboraFile: slot 0 counts declarations written
        // and slot 1 their variable records, and modRecZ later copies both into the Z record.
        if (rc < 14 && fl_scrivi) { // per ogni dich con o senza dat.segn scrive B e V
            dcm.scriviMemoRec();
            ctrRecZ[0]++;
            ctrRecZ[1] += ctrDicRecVar;
        }
        // The pending list is cleared even when nothing was written, so discarded declarations
        // never reach the archive.
        if (fl_scrivi) {
            dcm.setMemoRec(new Vector<byte[]>());
        }
        modello.setDichiarazione(new Dichiarazione());
        modello.getDiagnostici().setStartRec(1); // Individua il record di partenza per i diagnostici
        modello.setVarGlob(new Globali());
        return rc;
    }

    /**
     * Elabora il file di fornitura.
     *
     * @param args
     */
    protected void elaboraFile(String[] args) throws MainException {

        // Any failure in this block is caught below, resources are closed, and the stack trace is
        // rethrown as a MainException.
        try {

            int i = 0;
            int rc = 0;
            int contatoreRecord = 0;
            int ctrRecB = 0;
            int ctrRecVar = 0;
            int ctrDicRecVar = 0;
            int[] ctrRecZ = new int[2];
            int memPerc = 0;

            // Sequence number for repeated codes in inserisciInterruzione; it restarts at 2
            // whenever the code changes.
            int progDich = 2;
            byte[] rigaByte = new byte[LREC];
            String memCF = "";
            // fl_liq turns true after the first accepted B record, so variable records seen before
            // it are rejected; fl_ord is false while the current declaration is on Filtro's
            // out-of-order list.
            boolean fl_liq = false;
            boolean fl_ord = true;
            boolean isCongiuntaAllowed = (this instanceof GestoreDichCongiunte);

            // args[0] is the input file, args[1] names the diagnostics file with its extension
            // replaced by dgn, and args[2], when present, names the archive with the extension
            // dcm.
            fl_scrivi = (args.length == 3);

            stato = "Esecuzione...";
            System.out.println(stato);

            modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));

            Inf info = new Inf();
            // The diagnostics object must be created before initializeStaticFields, which resets
            // its start record and error count.
            modello.getDiagnostici().newIstance(info);

            initializeStaticFields();

            stato = "Verifica fornitura in corso...";
            System.out.println(stato);
            // An rc of 24 here means verificaFornitura has already written and closed the
            // diagnostics, so the method only sets progress to 100 and returns.
            rc = Util.aggRc(rc, verificaFornitura(args[0]));
            if (rc == 24) {
                percentuale = new Integer(100);
                memPerc = aggiornaPercentuale(percentuale, memPerc);
                return;
            }
            long lFile = filtro.getLFile();
            Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
            // Only the file length and the out-of-order list are needed from the filter
            // afterwards.
            filtro = null;

            if (fl_scrivi) {

                stato = "Apertura archivio dichiarazioni da inviare...";
                dcm = new Dcm();
                dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
                dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));

            }

            // In ordinary mode the model is given the value 3 for its checks instead of the
            // default set.
            if (isRecVarAllowed) {
                modello.riempiControlli();
            } else {
                modello.riempiControlli(3);
            }

            String nomeIn = args[0];
            fileIn = new FileInputStream(nomeIn);
            TelemInputStream in = new TelemInputStream(fileIn);

            // Prima Lettura
            i = in.read(rigaByte);
            rigaString = new String(rigaByte);

            contatoreRecord++;
            // Example: a file of 19000 bytes holds 10 records, so after this first read the
            // progress is 1 * 100 / 10 = 10; files shorter than one record report 100 directly.
            percentuale = (lFile >= LREC) ? new Integer((int) (contatoreRecord * 100 / (lFile / LREC))) : new Integer(100);

            if (fl_scrivi) {
                dcm.riempiMemoRec(rigaByte);
            }

            // The first record is treated as the A record without checking its type character.
            modello.setRecordA(new RecordParser(rigaString));
            modello.riempiRecordA();

            modello.setTipoFornitore(modello.AI(4));
            // Supplier types 3 and 5 get the 90,000,000-byte limit; all others get 45,000,000.
            final int MAX_DIM = (modello.getTipoFornitore() == 3 || modello.getTipoFornitore() == 5)
                ? 90000000 //doppio
                : 45000000; //semplice
            //Diagnostici
            testataDiagnostici();

            modello.getDiagnostici()
                .scriviDiagnostici("0****************"
                    + Util.formStr(88, args[0], 'L'));

            if (fl_scrivi) {
                // Example: 3 * 1900 + 1 = 5701 bytes leaves a remainder of 1 and raises diagnostic
                // 1059 at level 4.
                if (lFile % LREC == 1) {
                    rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1059", "        ", "", "");
                }
                // An oversized file keeps being checked, but the archive is closed, deleted and no
                // longer written.
                if (lFile > MAX_DIM) {
                    rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1009", "        ", "", "");
                    dcm.getFileDcm().close();
                    dcm.setFileDcm(null);
                    new File(dcm.getNomeDcm()).delete();
                    fl_scrivi = false;
                }
            }

            rc = Util.aggRc(rc, elaboraRecordA());

            stato = "Elaborazione in corso...";
            System.out.println(stato);
            // The loop runs only while each read returns a full LREC bytes, rc stays below 24 and
            // getAnnulla is true; a short final read ends it.
            while (i == LREC && rc < 24 && getAnnulla()) {
                switch (rigaString.charAt(0)) {
                    case 'A':
                        break;
                    case 'B': {

                        ctrRecB++; // progressivo dichiarazione
                        ctrDichiarazioni++;

                        // In deferred mode the previous declaration is liquidated here, once its
                        // variable records have all been read; the first B has nothing pending
                        // because fl_liq is still false.
                        if (fl_liq && fl_ord && isRecVarAllowed)
                        {
                            rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
                        }
                        ctrDicRecVar = 0;

                        // se dich scartata incrementa il contatore delle scartate
                        if (!fl_ord) {
                            ctrScartate++;

                            if (isCongiuntaAllowed && ((GestoreDichCongiunte) this).isDichCongiunta()) {
                                GestoreDichCongiunte.ctrDichCongiunte[0]++;
                            }

                        }

                        modello.getDiagnostici().setStartRec(contatoreRecord); // Individua il record di partenza per i diagnostici

                        // controlla evidenza congiunte
                        if (isCongiuntaAllowed) {
                            ((GestoreDichCongiunte) this).
                                setDichCongiunta((rigaString.substring(92, 93).equals("1")));
                        }

                        if (isRecVarAllowed) {
                            // In ordinary mode fl_ord is never recomputed and stays true.
                            fl_ord = controllaOrdDich(ctrRecB, dichNoOrd);
                        }

                        if (!fl_ord) {
                            if (isCongiuntaAllowed && ((GestoreDichCongiunte) this).isDichCongiunta()) {
                                GestoreDichCongiunte.ctrDichCongiunte[6]++;
                            }
                            //Inserimento dell'interruzione se il CF si ripete
                            progDich = inserisciInterruzione(memCF, progDich);
                            memCF = rigaString.substring(1, 17);

                            // An out-of-order B record gets a level-20 diagnostic and is not
                            // loaded; the default branch then skips every record that follows it
                            // until the next B or Z.
                            rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1, 17), "1079", "", "", "");
                        } else {
                            // rc is reset so that the severity of one declaration does not carry
                            // into the next.
                            rc = 0;
                            if (fl_scrivi) {
                                dcm.riempiMemoRec(rigaByte);
                            }

                            modello.setRecordB(new RecordParser(rigaString));
                            modello.riempiRecordB();

                            modello.setFlagConferma(((modello.BS(8)).equals("1")));

                            if (isCongiuntaAllowed && ((GestoreDichCongiunte) this).isDichCongiunta()) {
                                GestoreDichCongiunte.ctrDichCongiunte[6]++;
                            }

                            fl_liq = true;
                            memPerc = aggiornaPercentuale (new Integer((int) (contatoreRecord * 100 / (lFile / LREC))), memPerc);

                            // in assenza di codice fiscale
                            if ((modello.BS(2)).trim().length() == 0 || (modello.BS(2).trim().equals("00000000000"))) {
                                modello.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
                            }

                            //Inserimento dell'interruzione se il CF si ripete
                            progDich = inserisciInterruzione(memCF, progDich);
                            // memCF takes the code after any placeholder substitution, so the next
                            // repeat check compares against that value.
                            memCF = modello.BS(2);

                            //Controllo
                            rc = Util.aggRc(rc, modello.controllaFissaB());

                            if (!isRecVarAllowed) {
                                // Se tipo ordinario scrive la dichiarazione appena fatta altrimenti aspetta
                                // il record B successiva
                                rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
                            }
                        }
                    }
                    break;
                    case 'Z':
                        if (isRecVarAllowed) {
                            // Z closes the last pending declaration in deferred mode before the
                            // counters are written into it.
                            rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
                        }

                        if (!fl_ord) {
                            ctrScartate++;
                            if (isCongiuntaAllowed && ((GestoreDichCongiunte) this).isDichCongiunta()) {
                                GestoreDichCongiunte.ctrDichCongiunte[0]++;
                            }
                        }

                        // rigaString still holds the Z record as read, so elaboraRecordZ parses
                        // the original counters while the archive receives the rewritten bytes.
                        rigaByte = modRecZ(ctrRecZ);

                        if (fl_scrivi) {
                            // The pending list is replaced by the single rewritten Z record, which
                            // elaboraRecordZ then writes.
                            dcm.setMemoRec(new Vector<byte[]>());
                            dcm.riempiMemoRec(rigaByte);
                        }
                        // The model receives the total of B records and the total of variable
                        // records counted during the loop.
                        elaboraRecordZ(new int[]{ctrRecB, ctrRecVar});

                        break;
                    default: // record di variabili o tipi di record imprevisti

                        // In ordinary mode isRecVar is always false, so no record is ever counted
                        // here as a variable record.
                        boolean isRecVar = isRecVarAllowed && rigaString.charAt(0) == TIPO_REC_VAR;

                        if (isRecVar) {
                            ctrRecVar++;
                        }
                        if (!fl_ord) {
                            break;
                        }

                        // In ordinary mode any other record type counts as a separate discarded
                        // declaration with diagnostic 1005.
                        if (!isRecVarAllowed) {
                            //Inserimento dell'interruzione se il CF si ripete
                            progDich = inserisciInterruzione(memCF, progDich);
                            memCF = rigaString.substring(1, 17);
                            modello.getDiagnostici().setStartRec(contatoreRecord);
                            rc = modello.getDiagnostici().DIA(rc, 16, rigaString.substring(1, 17).trim(), "1005", "        ",
                             Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
                            ctrScartate++;
                            ctrDichiarazioni++;
                            break;
                        }

                        // Before any accepted B record, a recognised variable record gets 1006 at
                        // level 20 and any other type gets 1005 at level 16; a new declaration is
                        // counted only when its code differs from the previous one.
                        if (!fl_liq) {
                            String codErr = "1005"; // Errore Tipo di record
                            int newRc = 16;

                            if (isRecVar) {
                                codErr = "1006"; // Tipo di record confuso con un altro tipo
                                newRc = 20;
                            }

                            modello.getDiagnostici().setStartRec(contatoreRecord);
                            rc = modello.getDiagnostici().DIA(rc, newRc, rigaString.substring(1, 17), codErr, "        ",
                                "", "");

                            if (!rigaString.substring(1, 17).equals(memCF)) {
                                ctrDichiarazioni++;
                                ctrScartate++;
                            }
                            memCF = rigaString.substring(1, 17); // per l'interruzione
                            break;
                        }
                        if (isRecVar) {
                            ++ctrDicRecVar;
                            rc = Util.aggRc(rc, accettaRecord(rc));
                        } else // tipi di record imprevisti
                        {
                            rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1005", "        ",
                                Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
                        }
                } // switch

                // A fresh buffer is allocated on every read because earlier buffers may still be
                // held in the archive's pending list.
                rigaByte = new byte[LREC];
                i = in.read(rigaByte);
                rigaString = new String(rigaByte);
                contatoreRecord++;

            }

            // The closing record must be written before the diagnostics stream is closed just
            // below.
            scriviRecordChiusuraDiagnostica();

            // Chiude il file d'input
            fileIn.close();
            in.close();

            // Chiude il file diagnostici
            modello.getDiagnostici().getFileDiagnostici().close();
            modello.getDiagnostici().setFileDiagnostici(null);

            // Chiude il file dcm
            if (fl_scrivi) {
                dcm.getFileDcm().close();
                dcm.setFileDcm(null);

                File dcmFile = new File(dcm.getNomeDcm());

                // The archive is kept only when rc stayed below 24 and it is longer than 3800
                // bytes (twice LREC); otherwise it is deleted.
                if (rc < 24 && dcmFile.length() > 3800l) {

                    dcmFile = null;

                    dcm.setCodiceErrore("");
                    dcm.verificaDcm();

                    // If verificaDcm reports an error, the diagnostics file is rebuilt with code
                    // 1008 and rc takes the result of that rebuild.
                    if (dcm.getCodiceErrore().equals("")) {
                        HashCodeManagerAltri2 hc = new HashCodeManagerAltri2(dcm.getNomeDcm(),
                            getInternetValue(), BaseTelem.currentSystem);
                    } else {
                        rc = creaNuovoDgn("1008");
                    }

                } else {
                    dcmFile.delete();
                    dcmFile = null;
                }
                dcm = null;
            }

            if (autentica) {
                if (getEsito() == ESITO_OK) {

                    // Version and date are written at offset 1697 of the input file, the same
                    // offset that elaboraRecordA uses for the archive's first record.
                    RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
                    long autenti = 1697l;
                    rndFile.seek(autenti);

                    String appoStr
                        = Util.versionWithoutPoint(getVersione())
                        + Util.dateWithoutSlash(getData());
                    rndFile.write(appoStr.getBytes());
                    rndFile.close();
                    rndFile = null;

                    HashCodeManagerAltri2 hc = new HashCodeManagerAltri2(nomeIn, getInternetValue(), BaseTelem.currentSystem);
                } else {
                    new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
                }
            }

            percentuale = new Integer(100);
            memPerc = aggiornaPercentuale(percentuale, memPerc);
            stato = "Elaborazione conclusa";
            System.out.println("\n" + stato);
            // Releasing the model means a later call needs a new modello to be set.
            modello.setDiagnostici(null);
            modello = null;
            System.out.println("Percentuale dopo null " + percentuale);

        } // try
        catch (Throwable t)
        {
            // IOExceptions during cleanup are swallowed so that the original Throwable is the one
            // reported.
            try {
                if (fileIn != null) {
                    fileIn.close();
                    fileIn = null;
                }

                // Chiude il file dcm
                if (fl_scrivi && dcm != null && dcm.getFileDcm() != null) {
                    dcm.getFileDcm().close();
                    dcm.setFileDcm(null);
                }

                // This branch runs before diagnostics are set up as well as after the normal path
                // has released them at its end. Both cases leave getDiagnostici null.
                if (modello.getDiagnostici() == null) {
                    System.out.println("DIAGNOSTICO NULL!!!");
                } else if (modello.getDiagnostici().getFileDiagnostici() != null) {
                    // Chiude il file diagnostici
                    modello.getDiagnostici().getFileDiagnostici().close();
                    modello.getDiagnostici().setFileDiagnostici(null);
                    modello.setDiagnostici(null);
                }

            } catch (IOException e) {

            }

            // The full stack trace becomes the message of the MainException, which is stored in
            // the static mainException and printed before being thrown.
            CharArrayWriter cw = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(cw);
            t.printStackTrace(pw);
            MainException me = new MainException(cw.toString());
            setMainException(me.toString());
            System.out.println(me.toString());

            throw me;
        }
    }

    /**
     * @param rc
     */
    protected void azzeraContatori(int rc) {
    }

    /**
     * Checks and liquidates the A record, then, when writing, stamps version and date into the
     * pending record at offset 1697 and writes it before clearing the list.
     */
    protected int elaboraRecordA() {
        int rc = 0;
        rc = Util.aggRc(rc, modello.controllaFissaA());
        rc = Util.aggRc(rc, modello.preliquidaFissaA());
        rc = Util.aggRc(rc, modello.liquidaTRecA());

        if (fl_scrivi) {
            dcm.aggiornaMemoRec(0, 1697, 200, Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData()));
            dcm.scriviMemoRec();
            dcm.setMemoRec(new Vector<byte[]>());
        }
        return rc;
    }

    /**
     * Parses the current line as the Z record, checks it, and liquidates with the record counts;
     * the result of controllaFissaZ is not added to rc.
     */
    protected int elaboraRecordZ(int[] ctrRecs) throws IOException {
        modello.setRecordZ(new RecordParser(rigaString));
        modello.riempiRecordZ();

        modello.controllaFissaZ();
        int rc = modello.liquidaTRecZ(ctrRecs);
        
        if (fl_scrivi) {
            dcm.scriviMemoRec();
        }

        return rc;
    }

    /**
     * Getter for property annulla.
     *
     * @return Value of property annulla.
     */
    public static Boolean getAnnulla() {
        // A null value is replaced by false, which stops the main loop at its next check.
        if (annulla == null) {
            try {
                annulla = new Boolean(false);
            } catch (Throwable ex) {
                System.err.println("Exception creating annulla property.");
            }
        }
        return annulla;
    }

    public abstract String getData();

    /**
     * @return
     */
    public static int getEsito() {

        // A supply counts as discarded when it failed verification or when at least one
        // declaration was discarded for either reason; counts of warnings or confirmations do not
        // affect it.
        return (!fornituraCorretta || ctrScartate != 0 || ctrScartateNoRisp != 0) ? ESITO_SCARTO : ESITO_OK;
    }

    /**
     * @return
     */
    protected int getInternetValue() {
        // Returns 0 for an internet file and 1 otherwise; the same value is written into the
        // closing diagnostic record.
        return isInternetFile() ? 0 : 1;
    }

    /**
     * Getter for property mainException.
     *
     * @return Value of property mainException.
     */
    public static String getMainException() {
        return mainException;
    }

    /**
     * Getter for property multiDisk.
     *
     * @return Value of property multiDisk.
     */
    public static Boolean getMultiDisk() {
        return multiDisk;
    }

    /**
     * Getter for property percentuale.
     *
     * @return Value of property percentuale.
     */
    public static Integer getPercentuale() {
        // A null value is replaced by 0 before it is returned.
        if (percentuale == null) {
            try {
                percentuale = new Integer(0);
            } catch (Throwable ex) {
                System.err.println("Exception creating percentuale property.");
            }
        }
        return percentuale;
    }

    /**
     * Getter for property stato.
     *
     * @return Value of property stato.
     */
    public static String getStato() {
        // A null value is replaced by an empty string before it is returned.
        if (stato == null) {
            try {
                stato = new String();
            } catch (Throwable ex) {
                System.err.println("Exception creating stato property.");
            }
        }
        return stato;
    }

    public abstract String getVersione();

    /**
     * Resets every static value a previous run may have left behind, so it must run before any
     * record is counted.
     */
    protected void initializeStaticFields() {
        fornituraCorretta = true;
        annulla = new Boolean(true);
        percentuale = new Integer(0);
        mainException = new String();
        BaseTelem.currentSystem = 1;
        inizializzaCtrDich();
        modello.getDiagnostici().setStartRec(1); // Individua il record di partenza per i diagnostici
        modello.getDiagnostici().setNumeroErroriRicevute(0);
    }

    protected void inizializzaCtrDich() {
        ctrCorrette = 0;
        ctrDichiarazioni = 0;
        ctrConfermate = 0;
        ctrScartateNoRisp = 0;
        ctrScartate = 0;
        ctrSegnalate = 0;
        ctrNoAssistenza = 0;
    }

    /**
     * Scrive un diagnostico di interruzione se il CF si ripete.
     *
     * @param cf
     * @param progDich
     */
    protected int inserisciInterruzione(String cf, int progDich) {
        // Example: three records in a row with the same code give no diagnostic on the first,
        // which resets progDich to 2, then diagnostics numbered 2 and 3, and leave 4 for the next
        // repeat.
        if (cf.equals(rigaString.substring(1, 17))) {
            String interruzione = "               " + Util.formNum(1, progDich);

            // crea interruzione
            progDich++;
            // The diagnostic's return value is ignored, so a repeat never changes the caller's rc.
            modello.getDiagnostici().DIA(0, 4, interruzione, "0", "", "", cf);
        } else {
            progDich = 2;
        }
        return progDich;
    }

    /**
     * Primitive types are chosen for Boolean and Integer arguments so that methods taking boolean
     * or int are found; any other argument matches only on its exact runtime class, and no element
     * may be null.
     */
    public static Object invokeMethodFrom(Object metOwner, String metName,
        Object[] parameters) throws
        NoSuchMethodException, InvocationTargetException, IllegalAccessException,
        ClassNotFoundException {
        Class[] parameterTypes = (Class[]) null;
        if (parameters != null) {
            parameterTypes = new Class[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                if (parameters[i] instanceof Boolean) {
                    parameterTypes[i] = boolean.class;
                } else if (parameters[i] instanceof Integer) {
                    parameterTypes[i] = int.class;
                } else {
                    parameterTypes[i] = parameters[i].getClass();
                }
            }
        }
        // getMethod finds only public methods, inherited ones included; a null parameters array
        // looks up a method with no arguments.
        Method met = metOwner.getClass().getMethod(metName, parameterTypes);
        return met.invoke(metOwner, parameters);
    }

    /**
     * Torna true se la fornitura non e' corretta o contiene una sola dichiarazione.
     */
    protected boolean isInternetFile() {
        // Counts how many declarations were read, not how many were accepted.
        if (!fornituraCorretta || ctrDichiarazioni == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param rc
     * @return
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IOException
     */
    protected int liquidaDichiarazione(int rc)
        throws NoSuchMethodException, InvocationTargetException,
        IllegalAccessException, ClassNotFoundException, InstantiationException,
        IOException {
        // Nothing is liquidated once rc reaches 20, and the rc passed in is returned unchanged.
        if (rc < 20) {
            boolean isMod770 = modello.TIPO_MODELLO.startsWith("77");
            // Models whose type starts with 77 skip the fixed B pre-liquidation and do not update
            // the declaration counters.
            if (!isMod770) {
                rc = Util.aggRc(rc, modello.preliquidaFissaB());
            }
            
            
            rc = Util.aggRc(rc, modello.preliquida());
            Integer invokeResult
                = (Integer) invokeMethodFrom(modello, "liquida", null);
            rc = Util.aggRc(rc, invokeResult);
            if (!isMod770) {
                aggiornaCtrDich(rc);
            }
        }
        return rc;
    }

    /**
     * Overwrites the counter field that follows the first 15 + 9 × n characters with n counters of
     * 9 characters each, keeping the rest of the line.
     */
    protected byte[] modRecZ(int[] ctrRecZ) {

        // Example: in deferred mode n is 2, so characters 0 to 32 are kept, 33 to 50 are replaced
        // by the declaration and variable-record counts, and the rest follows; in ordinary mode n
        // is 1 and only characters 24 to 32 are replaced.
        int ctrCount = isRecVarAllowed ? ctrRecZ.length : 1;
        int ctrLength = 9 * ctrCount;

        int newCtrPos = 15 + ctrLength;

        String newRecZ = rigaString.substring(0, newCtrPos);

        for (int i = 0; i < ctrCount; i++) {
            newRecZ += Util.formNum(9, ctrRecZ[i]);
        }

        newRecZ += rigaString.substring(newCtrPos + ctrLength);

        return newRecZ.getBytes();
    }

    /**
     * ctrNoAssistenza is not included in this text; it appears only in the closing diagnostic
     * record.
     */
    public static String restituisciRiepilogo() {
        return "Sono stati elaborati " + ctrDichiarazioni + " documenti di cui:\n"
            + "  scartati per errori bloccanti: " + ctrScartate + "\n"
            + "  scartati per non rispondenza : " + ctrScartateNoRisp + "\n"
            + "  con errori confermati        : " + ctrConfermate + "\n"
            + "  con segnalazioni di anomalia : " + ctrSegnalate + "\n"
            + "  senza segnalazioni           : " + ctrCorrette + "\n";
    }

    /**
     * Builds a record starting with 9 that holds seven counters in 6-character fields, padding,
     * the internet flag and the count of errors received.
     */
    protected void scriviRecordChiusuraDiagnostica() {
        modello.getDiagnostici()
            .scriviDiagnostici("9"
                + Util.formStr(6, String.valueOf(ctrDichiarazioni), 'L')
                + Util.formStr(6, String.valueOf(ctrCorrette), 'L')
                + Util.formStr(6, String.valueOf(ctrSegnalate), 'L')
                + Util.formStr(6, String.valueOf(ctrConfermate), 'L')
                + Util.formStr(6, String.valueOf(ctrNoAssistenza), 'L')
                + Util.formStr(6, String.valueOf(ctrScartateNoRisp), 'L')
                + Util.formStr(6, String.valueOf(ctrScartate), 'L')
                + Util.formStr(42, "", 'L')
                + (String.valueOf(isInternetFile() ? 0 : 1))
                + Util.formStr(6,

                    String
                    .valueOf(modello.getDiagnostici().getNumeroErroriRicevute()),
                    'L')
                + Util.formStr(13, "", 'L'));
    }


    /**
     * Setter for property annulla.
     *
     * @param newValue New value of property annulla.
     */
    public static void setAnnulla(Boolean newValue) {
        // Passing false stops the main loop of a running elaboraFile at its next record.
        annulla = newValue;
    }

    public static void setAutentica(Boolean isAutentica) {
        autentica = isAutentica;
    }

    /**
     * Must assign campoUtente; testataDiagnostici calls it before splitting the value.
     */
    public abstract void setCampoUtente();

    /**
     * Setter for property mainException.
     *
     * @param newValue New value of property mainException.
     */
    public static void setMainException(String newValue) {
        mainException = newValue;
    }

    /**
     * Setter for property multiDisk.
     *
     * @param newValue New value of property multiDisk.
     */
    public static void setMultiDisk(Boolean newValue) {
        multiDisk = newValue;
    }

    /**
     * Setter for property percentuale.
     *
     * @param newValue New value of property percentuale.
     */
    public static void setPercentuale(Integer newValue) {
        percentuale = newValue;
    }

    /**
     * Scrive le righe di testata del file diagnostici, spezzando il campo utente in sezioni.
     */
    protected void testataDiagnostici() {

        setCampoUtente();

        String tipoFor = Util.formNum(2, modello.getTipoFornitore());

        String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
        String verData = Util.formStr(8, getVersione(), 'R') + Util.formStr(10, getData(), 'R');

        String sez;
        int LUNGRIGA = 50;
        int fine = LUNGRIGA;
        int i = 0;
        sez = campoUtente;
        // A value of exactly 50 characters fits on a single 0U line.
        if (campoUtente.length() > fine) {
            sez = campoUtente.substring(i, fine);
            modello.getDiagnostici()
                .scriviDiagnostici("0N"
                    + Util.formStr(5, codFornitura, 'R')
                    + tipoFor
                    + Util.formStr(LUNGRIGA, sez, 'R')
                    + Util.formStr(18, verData, 'R')
                    + Util.formStr(28, "", 'R'));
        } else {
            sez = campoUtente;

            modello.getDiagnostici()
                .scriviDiagnostici("0U"
                    + Util.formStr(5, codFornitura, 'R')
                    + tipoFor
                    + Util.formStr(LUNGRIGA, sez, 'R')
                    + Util.formStr(18, verData, 'R')
                    + Util.formStr(28, "", 'R'));
        }
        // Example: 120 characters give 0N for 0 to 49, 0N for 50 to 99 and 0U for 100 to 119; 100
        // characters give 0N for 0 to 49 and 0U for 50 to 99.
        while (campoUtente.length() > fine) {
            i = fine;
            if (fine + LUNGRIGA >= campoUtente.length()) {
                fine = campoUtente.length();
                sez = campoUtente.substring(i, fine);

                modello.getDiagnostici()
                    .scriviDiagnostici("0U"
                        + Util.formStr(5, codFornitura, 'R')
                        + tipoFor
                        + Util.formStr(LUNGRIGA, sez, 'R')
                        + Util.formStr(18, verData, 'R')
                        + Util.formStr(28, "", 'R'));
            } else {
                fine = fine + LUNGRIGA;
                sez = campoUtente.substring(i, fine);

                modello.getDiagnostici()
                    .scriviDiagnostici("0N"
                        + Util.formStr(5, codFornitura, 'R')
                        + tipoFor
                        + Util.formStr(LUNGRIGA, sez, 'R')
                        + Util.formStr(18, verData, 'R')
                        + Util.formStr(28, "", 'R'));
            }
        }

    }

    /**
     * Verifica la fornitura; in caso di errore scrive il diagnostico bloccante e chiude il file diagnostici.
     *
     * @throws IOException
     */
    protected int verificaFornitura(String fileName)
        throws IOException {

        // On error, also marks the supply as incorrect and releases the diagnostics object, so the
        // caller must not use it afterwards.
        int rc = 0;
        final String RECORD_ZERO = "0";

        String cod = "";
        String record = "";

        String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
        // The filter stays in the field so that elaboraFile can read the file length and the
        // out-of-order list after this returns.
        filtro = new Filtro(fileName, codFornitura, LREC, fl_scrivi);
        if (!(filtro.getCodiceErrore()).equals("")) {
            stato = "Elaborazione interrotta";

            cod = filtro.getCodiceErrore();

            String vd
                = Util.formStr(8, getVersione(), 'R')
                + Util.formStr(10, getData(), 'R');

            String tipoForniCodForn = RECORD_ZERO + "U"
                + Util.formStr(57, (modello.TIPO_MODELLO + modello.ANNO), 'R')
                + Util.formStr(46, vd, 'R');

            modello.getDiagnostici().scriviDiagnostici(tipoForniCodForn);

            modello.getDiagnostici()
                .scriviDiagnostici("0****************" + Util.formStr(88, fileName, 'L'));

            record = filtro.getRecLetti() + "";
            // The key is "FORNITURA" followed by the number of records the filter read, so the
            // diagnostic shows where it stopped.
            rc = modello.getDiagnostici().DIA(
                    rc, 24, "FORNITURA" + Util.formStr(7, record, 'L'), cod, "        ", "", "");

            fornituraCorretta = false;

            scriviRecordChiusuraDiagnostica();
            stato = "Elaborazione interrotta";
            System.out.println(stato);

            modello.getDiagnostici().getFileDiagnostici().close();
            modello.getDiagnostici().setFileDiagnostici(null);
            modello.setDiagnostici(null);
        }

        return rc;
    }

    /**
     * Returns a new list of two false values on each call.
     */
    public static Vector<Boolean> getParametri() {
        Vector<Boolean> parametri = new Vector<Boolean>();
        parametri.add(new Boolean(false));
        parametri.add(new Boolean(false));
        return parametri;
    }
}
