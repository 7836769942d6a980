/*
 * Reads a file of fixed 1900-byte records and checks and liquidates each declaration through the
 * shared modello. It writes diagnostic records and, when a third argument is given, also copies
 * the accepted records into a Dcm archive. elaboraFile drives the run: verificaFornitura first
 * checks the whole supply through a Filtro, then the first record is handled as the A record and a
 * loop dispatches each later record on its first character. A declaration opened by a B record is
 * liquidated when the next B or the Z record arrives, or at once when variable records are not
 * allowed. Counters, progress, status text and the cancel flag are static so other code can poll
 * them during a run, and initializeStaticFields resets them at the start of each run.
 */
package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.GestoreDichCongiunte;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.TelemInputStream;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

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
import java.util.Iterator;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public abstract class MainGen {

  /**
   * Record-type character that the default branch of elaboraFile compares with column 0 to
   * recognise a variable record belonging to the current declaration.
   */
  protected char TIPO_REC_VAR;
  protected FileInputStream fileIn;
  protected String rigaString;
  protected Dcm dcm;
  protected ModelloLiquidazione modello;
  protected Filtro filtro;
  /**
   * Set when exactly three arguments are given; while true, records are buffered in dcm and
   * flushed to the archive. It is switched off for the rest of the run when the file exceeds
   * MAX_DIM.
   */
  protected boolean fl_scrivi;
  /**
   * True when a file named utebig.cfg exists in the working directory, checked once when the
   * instance is created.
   */
  protected boolean grandiUtenti = new File("utebig.cfg").exists();
  /**
   * When false, every declaration is a single B record liquidated at once, and any record other
   * than A, B or Z is rejected as a declaration of its own.
   */
  protected boolean isRecVarAllowed = true;
  /**
   * When true, and the model is not 77S, accettaRecord also requires columns 28-52 of each
   * variable record to match field 5 of the B record.
   */
  protected boolean isBanchePosteAllowed = false;
  protected String campoUtente = "";
  public boolean ancheUfficioSpedisce = false;
  // contatori delle tipologie di dichiarazione trattate (static
  // per richiamarle da altri metodi esterni)
  static public int ctrCorrette = 0;
  static public int ctrSegnalate = 0;
  static public int ctrConfermate = 0;
  static public int ctrNoAssistenza = 0;
  static public int ctrScartateNoRisp = 0;
  static public int ctrScartate = 0;
  static public int ctrDichiarazioni = 0;
  /**
   * Cleared by verificaFornitura when the Filtro rejects the supply; getEsito and isInternetFile
   * both read it.
   */
  static public boolean fornituraCorretta = true;

  /**
   * Progress text polled through getStato while elaboraFile runs.
   */
  static public String stato = new String();

  /** @exclude * */
  static public Boolean annulla = new Boolean(true);

  /** @exclude * */
  static public Integer percentuale = new Integer(0);

  /** @exclude * */
  static public String mainException = new String();

  /** @exclude * */
  static public Boolean multiDisk = new Boolean(false);

  /** @exclude * */
  static public Boolean autentica = new Boolean(false);

  /**
   * Values returned by getEsito: OK only when the supply passed the filter and no declaration was
   * discarded.
   */
  public static final int ESITO_OK = 0;
  public static final int ESITO_SCARTO = 1;

  /**
   * Validates one variable record against the current B record before loading it. Every check
   * still runs after a failure, so each mismatch gets its own diagnostic, and the record is loaded
   * only if all of them pass.
   */
  protected int accettaRecord(int rc) throws IOException {
    boolean fl_carica = true;
    String codFisc = modello.BS(2);
    // The first ten characters are enough to recognise the placeholder "PROG REC N" set by
    // elaboraFile; a code shorter than ten characters yields an empty string.
    String codFisc10 = ((codFisc.length() > 9) ? codFisc.substring(0, 10) : "");
    String CFCurrRec = rigaString.substring(1, 17).trim();

    String tipoRecord = rigaString.substring(0, 1);

    // A mismatch in the code field (columns 1-16) is tolerated in two cases: the B record carries
    // the placeholder and this field is blank, or the record's columns 1-11 are all zeros.
    if (!codFisc.trim().equals(CFCurrRec)) {
      // caso speciale: permette la partenza con PROG REC N
      // nel Codice Fisc.
      if (!(codFisc10.equals("PROG REC N") && (rigaString
          .substring(1, 17).trim().equals("")))) {

        // modifica per permettere il continuo di un RecVar con
        // "blank"
        if (!rigaString.substring(1, 12).equals("00000000000")) // 11
        // caratteri
        // Cod
        // Fisc.
        {
          rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1035",
              "XX" + tipoRecord, CFCurrRec, "");
          fl_carica = false;
        }
      }
    }

    // Columns 17-24 must be numeric; the following check also rejects the all-zero value, using
    // the same code 1034.
    if (!Util.isNumericoAssoluto(rigaString.substring(17, 25))) {
      rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034",
          "XX" + tipoRecord, rigaString.substring(17, 25), "");
      fl_carica = false;
    }

    if (rigaString.substring(17, 25).equals("00000000")) {
      rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034",
          "XX" + tipoRecord, rigaString.substring(17, 25), "");
      fl_carica = false;
    }

    if (isBanchePosteAllowed && (!modello.TIPO_MODELLO.equals("77S"))) {
      if (!modello.BS(5).trim().equals(
          rigaString.substring(28, 53).trim())) {
        rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1036",
            "XX" + tipoRecord, "", "");
        fl_carica = false;
      }
    }

    rc = caricaRecord(rc, fl_carica);

    return rc;
  }

  /**
   * Maps a liquidation return code to its counter: 0 correct, 4 signalled, 8 confirmed, 12 no
   * assistance, 14 discarded for non-matching, 16 or more discarded. Any other value, such as 2,
   * is counted nowhere.
   */
  protected void aggiornaCtrDich(int rc) {
    if (rc == 0)
      ctrCorrette++;
    else if (rc == 4)
      ctrSegnalate++;
    else if (rc == 8)
      ctrConfermate++;
    else if (rc == 12)
      ctrNoAssistenza++;
    else if (rc == 14)
      ctrScartateNoRisp++;
    else if (rc >= 16)
      ctrScartate++;

  }

  /**
   * Prints and updates stato only when the new value differs from the last one shown. For example,
   * with memPerc 3 a new value of 3 does nothing, while 4 prints " 4%" and returns 4.
   */
  protected int aggiornaPercentuale(Integer newValue, int memPerc) {
    percentuale = newValue;

    if (memPerc != percentuale.intValue()) {
      System.out.print(" " + percentuale + "%");

      stato = "Esecuzione al..." + percentuale.toString() + "%";

      memPerc = percentuale;
    }
    return memPerc;
  }

  protected int caricaDichiarazione() throws IOException {
    int rc;
    rc = modello.riempiDichiarazione(rigaString, 89);

    // memorizza dati del record in arrivo
    if (fl_scrivi)
      dcm.riempiMemoRec(rigaString.getBytes());

    return rc;
  }

  protected int caricaRecord(int rc, boolean fl_carica) throws IOException {
    // A record is loaded only while the declaration's code is below 20 and accettaRecord found no
    // error; the loader's code is then merged into rc.
    if (rc < 20 && fl_carica)
      rc = Util.aggRc(rc, caricaDichiarazione());
    return rc;
  }

  /**
   * Returns false when this B record's 1-based ordinal appears in the list of unordered
   * declarations that the Filtro collected.
   */
  protected boolean controllaOrdDich(int ctrRecB, Vector<Integer> dichNoOrd) {
    Iterator<Integer> e = dichNoOrd.iterator();
    boolean fl_ord = true;
    while (e.hasNext()) {
      Integer val = e.next();
      if (val.intValue() == ctrRecB) {
        fl_ord = false;
        break;
      }
    }
    return fl_ord;
  }

  /**
   * Rebuilds the diagnostics so that only the header records starting with '0' survive. The old
   * file is read in 106-byte blocks up to the first non-header block and then deleted. The kept
   * blocks are written to the diagnostics stream, followed by one level-24 diagnostic with coderr,
   * and the stream is closed.
   */
  protected int creaNuovoDgn(String coderr) throws FileNotFoundException,
      IOException {
    String nomeDiagn = modello.getDiagnostici().getNomeDgn();
    FileInputStream diag = new FileInputStream(nomeDiagn);
    Vector<byte[]> vettoreDia = new Vector<byte[]>();
    String recordDgn;

    byte[] recByte = new byte[106];
    diag.read(recByte);
    recordDgn = new String(recByte);
    while (recordDgn.charAt(0) == '0') {
      vettoreDia.addElement(recByte);
      recByte = new byte[106];
      diag.read(recByte);
      recordDgn = new String(recByte);
    }
    diag.close();

    File x = new File(nomeDiagn);
    x.delete();

    Iterator<byte[]> vetDia = vettoreDia.iterator();
    while (vetDia.hasNext()) {
      recByte = vetDia.next();
      modello.getDiagnostici().getFileDiagnostici().write(recByte);
    }
    int rc = 0;
    rc = modello.getDiagnostici().DIA(rc, 24, "0000000000000000", coderr,
        "        ", "", "");

    modello.getDiagnostici().getFileDiagnostici().close();
    return rc;
  }

  /**
   * Liquidates the open declaration. Only when the result is below 14 are its buffered records
   * written to the archive, counting one declaration in ctrRecZ[0] and its variable records in
   * ctrRecZ[1]. The buffer, Dichiarazione, start record and globals are reset in every case, so
   * the next declaration starts clean.
   */
  private int elaboraDichiarazione(int rc, int[] ctrRecZ, int ctrDicRecVar)
      throws NoSuchMethodException, InvocationTargetException,
      IllegalAccessException, ClassNotFoundException,
      InstantiationException, IOException {
    rc = liquidaDichiarazione(rc);
    if (rc < 14) {
      if (fl_scrivi) {
        dcm.scriviMemoRec();
        ctrRecZ[0]++;
        ctrRecZ[1] += ctrDicRecVar;
      }
    }
    // riazzera vettore x prossima dichiarazione
    if (fl_scrivi)
      dcm.setMemoRec(new Vector<>());
    modello.setDichiarazione(new Dichiarazione());
    modello.getDiagnostici().setStartRec(1);
    modello.setVarGlob(new Globali());
    return rc;
  }

  /**
   * args[0] is the input file, args[1] gives the diagnostics name (extension changed to dgn), and
   * an optional args[2] gives the archive name (extension dcm).
   */
  protected void elaboraFile(String[] args) throws MainException {

    // con "-open" gli argomenti arrivano in args[1] come unica stringa
    // separata da ";"
      if (args[0].startsWith("-open")){
          // For example "-open" with "in.txt;out;arch" becomes three arguments, so archiving is
          // turned on.
          args = impostaArgsCommandJWS(args);
      }

    try {
      int i = 0;
      // contatoreRecord is the 1-based index of the current record, ctrRecB and ctrRecVar count B
      // and variable records in the whole file, and ctrDicRecVar counts the variable records of
      // the open declaration.
      int rc = 0, contatoreRecord = 0, ctrRecB = 0, ctrRecVar = 0, ctrDicRecVar = 0;
      // Slot 0 counts declarations written to the archive and slot 1 their variable records;
      // modRecZ writes both into the Z record.
      int[] ctrRecZ = new int[2];
      int memPerc = 0;
      // Progressive used to tell apart consecutive declarations with the same code;
      // inserisciInterruzione restarts it at 2.
      int progDich = 2;
      byte[] rigaByte = new byte[1900];
      String memCF = "";

      boolean fl_liq = false;
      boolean fl_ord = true;
      boolean isCongiuntaAllowed = (this instanceof GestoreDichCongiunte);

      this.fl_scrivi = args.length == 3;

      stato = "Esecuzione...";
      LiquidazioneLogger.info(stato);

      modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));
      Information info = new Information(modello.getAnnoPresentazione());
      modello.getDiagnostici().setInf(info);

      // Must follow setNomeDGN and setInf, because the reset goes through the diagnostics and
      // their Information.
      initializeStaticFields();

      stato = "Verifica fornitura in corso...";
      LiquidazioneLogger.info(stato);
      rc = Util.aggRc(rc, verificaFornitura(args[0]));
      // A code of 24 means the Filtro rejected the supply; verificaFornitura has already written
      // and closed the diagnostics, so only the progress is completed here.
      if (rc == 24) {

        percentuale = new Integer(100);
        memPerc = aggiornaPercentuale(this.percentuale, memPerc);

        return; // fornitura sbagliata, mi fermo qui...
      }

      long lFile = filtro.getLFile();
      Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
      filtro = null;
      // apri file Dcm
      if (fl_scrivi) {
        stato = "Apertura archivio dichiarazioni da inviare...";
        dcm = new Dcm();
        dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
        dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
      }
      // apro il file di input per la lettura.
      String nomeIn = args[0];
      fileIn = new FileInputStream(nomeIn);
      TelemInputStream in = new TelemInputStream(fileIn);
      // i is the number of bytes read, and the main loop runs only while it equals 1900, so a
      // short final block ends processing. The progress that follows is records read out of
      // lFile/1900: a 190000-byte file has 100 records, so the first record gives 1%. A file
      // shorter than one record is shown as 100% to avoid dividing by zero.
      i = in.read(rigaByte);
      rigaString = new String(rigaByte);
      // i rappresenta il n. di bytes effettivamente letti.
      // Nel caso di LETTURA OK corrisponde a 1900
      contatoreRecord++;
      // percentuale di avanzamento
      percentuale = (lFile >= 1900L) ? new Integer(
          (int) ((contatoreRecord * 100) / (lFile / 1900L)))
          : new Integer(100);

      // memorizza localmente dati del record in arrivo
      if (fl_scrivi)
        dcm.riempiMemoRec(rigaByte);

      // elabora recordA
      modello.setRecordA(new RecordParser(rigaString));
      // The first record is always parsed as record A, whatever its type character.
      modello.riempiRecordA();

      modello.setTipoFornitore(modello.AI(4));
      // Providers of type 3 or 5 may send files up to 90000000 bytes; all others are limited to
      // 45000000.
      final int MAX_DIM = (modello.getTipoFornitore() == 3 || modello
          .getTipoFornitore() == 5) ? 90000000 : 45000000;

      // Header records come before the record carrying the input file name.
      testataDiagnostici();
      ((TraceOld)modello.getDiagnostici())
          .scriviDiagnostici("0****************"
              + Util.formStr(88, args[0], 'L'));

      if (fl_scrivi) {
        // A length leaving exactly one byte past whole 1900-byte records raises warning 1059.
        if ((lFile % 1900L) == 1L) {
          rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000",
              "1059", "        ", "", "");
        }
        // When the file is too large, the archive is closed and deleted and archiving stays off
        // for the rest of the run; only warning 1009 is recorded.
        if (lFile > MAX_DIM) {
          rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000",
              "1009", "        ", "", "");
          dcm.getFileDcm().close();
          dcm.setFileDcm(null);
          new File(dcm.getNomeDcm()).delete();
          fl_scrivi = false;
        }
      }

      rc = Util.aggRc(rc, elaboraRecordA());

      stato = "Elaborazione in corso...";
      LiquidazioneLogger.info(stato);

      // A full record, a code below 24 and a set cancel flag are all needed to continue. Calling
      // setAnnulla with false or null stops the run before the next record.
      while ((i == 1900) && (rc < 24) && getAnnulla()) {
        switch (rigaString.charAt(0)) {
          // Any A record after the first is ignored.
          case 'A':
            break;

          case 'Z':
            if (isRecVarAllowed) {
              // The Z record closes the last open declaration.
              rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
            }

            // An unordered last declaration has no following B record, so it is counted as
            // discarded here.
            if (!fl_ord) {
              ctrScartate++;
              if (isCongiuntaAllowed
                  && ((GestoreDichCongiunte) this).isDichCongiunta())
                GestoreDichCongiunte.ctrDichCongiunte[0]++;
            }

            // sostituisce i contatori del record Z
            rigaByte = modRecZ(ctrRecZ);

            // The archive buffer now holds only the Z record, with its counters replaced by those
            // of the declarations actually written; elaboraRecordZ flushes it.
            if (fl_scrivi) {
              // riazzera vettore x prossima dichiarazione
              dcm.setMemoRec(new Vector<>());

              dcm.riempiMemoRec(rigaByte);
            }
            elaboraRecordZ(new int[] {ctrRecB, ctrRecVar});
            break;

          case 'B':
            ctrRecB++;
            ctrDichiarazioni++;

            // The previous declaration is liquidated only if one was opened and it was ordered.
            if (fl_liq && fl_ord && isRecVarAllowed) {
              rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
            }
            ctrDicRecVar = 0;

            // The previous declaration, if it was unordered, was skipped rather than liquidated,
            // so it is counted as discarded now.
            if (!fl_ord) {
              ctrScartate++;
              if (isCongiuntaAllowed
                  && ((GestoreDichCongiunte) this).isDichCongiunta())
                GestoreDichCongiunte.ctrDichCongiunte[0]++;
            }
            modello.getDiagnostici().setStartRec(contatoreRecord);

            // Column 92 equal to "1" marks a joint declaration.
            if (isCongiuntaAllowed)
              ((GestoreDichCongiunte) this).setDichCongiunta(rigaString
                  .substring(92, 93).equals("1"));

            if (isRecVarAllowed) {
              fl_ord = controllaOrdDich(ctrRecB, dichNoOrd);
            }

            // An unordered declaration gets a level-20 diagnostic (1079), and its variable records
            // are skipped in the default branch because fl_ord stays false.
            if (!fl_ord) {
              // dichiarazione non ordinata
              if (isCongiuntaAllowed
                  && ((GestoreDichCongiunte) this).isDichCongiunta())
                GestoreDichCongiunte.ctrDichCongiunte[6]++;
              progDich = inserisciInterruzione(memCF, progDich);
              memCF = rigaString.substring(1, 17);
              rc = modello.getDiagnostici().DIA(rc, 20,
                  rigaString.substring(1, 17), "1079", "", "", "");
              break; // -> esce dal case
            }

            // Each ordered declaration starts from a clean return code, so a previous
            // declaration's errors do not carry over.
            rc = 0;

            if (fl_scrivi)
              dcm.riempiMemoRec(rigaByte);

            modello.setRecordB(new RecordParser(rigaString));
            modello.riempiRecordB();
            // The declaration counts as confirmed when field 8 of B is "1".
            modello.setFlagConferma(modello.BS(8).equals(
                "1"));
            if (isCongiuntaAllowed
                && ((GestoreDichCongiunte) this).isDichCongiunta())
              GestoreDichCongiunte.ctrDichCongiunte[6]++;

            fl_liq = true;

            memPerc = aggiornaPercentuale(new Integer((int) ((contatoreRecord * 100) / (lFile / 1900L))), memPerc);

            // codice fiscale vuoto o a zero: si usa il progressivo del record
            if ((modello.BS(2).trim().length() == 0)
                || modello.BS(2).trim().equals(
                    "00000000000")) {
              // For example, a B record that is the fifth record of the file and has a blank code
              // gets "PROG REC N 5", which accettaRecord then accepts against variable records
              // with a blank code.
              modello.getRecordB().impostaValore(
                  "PROG REC N " + contatoreRecord, 2);
            }

            // Called after any placeholder is set, so memCF holds the code that later records are
            // compared with.
            progDich = inserisciInterruzione(memCF, progDich);
            memCF = modello.BS(2);

            rc = Util.aggRc(rc, modello.controllaFissaB());

            // Without variable records the B record is the whole declaration and is liquidated at
            // once.
            if (!isRecVarAllowed) {
              rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
            }

            break;

          default:
            boolean isRecVar = (isRecVarAllowed && (rigaString
                .charAt(0) == TIPO_REC_VAR));
            if (isRecVar)
              ctrRecVar++;

            // The record is counted before the check so ctrRecVar stays a count of every variable
            // record in the file.
            if (!fl_ord)
              break;

            // Without variable records, any other record type is rejected as a discarded
            // declaration of its own.
            if (!isRecVarAllowed) {
              progDich = inserisciInterruzione(memCF, progDich);
              memCF = rigaString.substring(1, 17);
              modello.getDiagnostici().setStartRec(contatoreRecord);
              rc = modello.getDiagnostici().DIA(rc, 16,
                  rigaString.substring(1, 17).trim(), "1005", "        ",
                  Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
              ctrScartate++;
              ctrDichiarazioni++;
              break;
            }

            // A record arriving before any B gets level 16 (1005), or level 20 (1006) if it is a
            // variable record. It counts as a new discarded declaration only when its code differs
            // from the previous stray record, so a run of records with one code counts once.
            if (!fl_liq) {
              String codErr = "1005";
              int newRc = 16;
              if (isRecVar) {
                codErr = "1006";
                newRc = 20;
              }
              modello.getDiagnostici().setStartRec(contatoreRecord);
              rc = modello.getDiagnostici().DIA(rc, newRc,
                  rigaString.substring(1, 17), codErr, "        ", "", "");
              if (!rigaString.substring(1, 17).equals(memCF)) {
                ctrDichiarazioni++;
                ctrScartate++;
              }
              memCF = rigaString.substring(1, 17);
              break;
            }

            if (isRecVar) {
              ctrDicRecVar++;
              rc = Util.aggRc(rc, accettaRecord(rc));
            } else {
              // tipo record non previsto
              rc = modello.getDiagnostici().DIA(rc, 16,
                  modello.BS(2), "1005", "        ",
                  Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
            }
            break;
        }
        // A new array is allocated for every read, so arrays already passed to riempiMemoRec are
        // never refilled.
        rigaByte = new byte[1900];
        i = in.read(rigaByte);
        rigaString = new String(rigaByte);
        contatoreRecord++;
      } // end while

      // Written after the loop so the trailer carries the final counters.
      scriviRecordChiusuraDiagnostica();

      fileIn.close();
      in.close();
      modello.getDiagnostici().getFileDiagnostici().close();
      modello.getDiagnostici().setFileDiagnostici(null);

      if (fl_scrivi) {
        dcm.getFileDcm().close();
        dcm.setFileDcm(null);
        File x = new File(dcm.getNomeDcm());
        // The archive is kept only when the run stayed below 24 and the file is longer than 3800
        // bytes, that is, more than two records. A failed verificaDcm replaces the diagnostics
        // through creaNuovoDgn with error 1008, and in every other case the archive is deleted.
        if ((rc < 24) && (x.length() > 3800L)) {

          x = null;
          dcm.setCodiceErrore("");
          dcm.verificaDcm();
          if (dcm.getCodiceErrore().equals("")) {
            new HashCodeManagerAltri2(dcm.getNomeDcm(),
                getInternetValue(), 1);
          } else {
            rc = creaNuovoDgn("1008");
          }
        } else {
          x.delete();
          x = null;
        }
        dcm = null;
      }

      // On a clean result, the version without dots and the date without slashes are written at
      // offset 1697 of the input file, the same position elaboraRecordA fills in the archived A
      // record. Hashing is then applied to that file.
      if (autentica.booleanValue()) {
        if (getEsito() == ESITO_OK) {
          RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
          rndFile.seek(1697L);
          rndFile.write((Util.versionWithoutPoint(getVersione()) + Util
              .dateWithoutSlash(getData())).getBytes());
          rndFile.close();
          rndFile = null;
          new HashCodeManagerAltri2(nomeIn, getInternetValue(),
              modello.getDiagnostici().getInf().currentSystem);
        } else {
          new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
        }
      }

      percentuale = new Integer(100);
      memPerc = aggiornaPercentuale(this.percentuale, memPerc);

      stato = "Elaborazione conclusa";
      LiquidazioneLogger.info("\n" + stato);

      modello.setDiagnostici(null);
      modello = null;
    } catch (Throwable t) {
      try {
        if (fileIn != null) {
          fileIn.close();
          fileIn = null;
        }
        if (fl_scrivi && (dcm != null) && (dcm.getFileDcm() != null)) {
          dcm.getFileDcm().close();
          dcm.setFileDcm(null);
        }

        if (modello.getDiagnostici() == null) {
          LiquidazioneLogger.info("DIAGNOSTICO NULL!!!");
        } else if (modello.getDiagnostici().getFileDiagnostici() != null) {
          modello.getDiagnostici().getFileDiagnostici().close();
          modello.getDiagnostici().setFileDiagnostici(null);
          modello.setDiagnostici(null);
        }
      } catch (IOException e) {
      }
      CharArrayWriter cw = new CharArrayWriter();
      PrintWriter pw = new PrintWriter(cw);
      t.printStackTrace(pw);

      MainException me;
      me = new MainException(cw.toString());
      setMainException(me.toString());
      LiquidazioneLogger.error(me.toString());

      throw me;
    }
  }

  /**
   * Vuoto; le sottoclassi possono ridefinirlo.
   */
  protected void azzeraContatori(int rc) {
  }

  /**
   * In archive mode, the version and date are written into 200 characters at offset 1697 of
   * buffered record 0, and the A record is then flushed on its own.
   */
  protected int elaboraRecordA() throws FileNotFoundException, IOException {
    int rc = 0;

    rc = Util.aggRc(rc, modello.controllaFissaA());
    rc = Util.aggRc(rc, modello.preliquidaFissaA());
    rc = Util.aggRc(rc, modello.liquidaTRecA());

    if (fl_scrivi) {
      dcm.aggiornaMemoRec(0, 1697,
          200, Util.versionWithoutPoint(getVersione())
              + Util.dateWithoutSlash(getData()));
      dcm.scriviMemoRec();
      dcm.setMemoRec(new Vector<>());
    }

    return rc;
  }

  /**
   * The code returned is that of liquidaTRecZ alone; ctrRecs carries the totals of B and variable
   * records read.
   */
  protected int elaboraRecordZ(int[] ctrRecs) throws IOException {
    // ============================================
    // RECORD "Z"
    // ============================================
    modello.setRecordZ(new RecordParser(rigaString));
    modello.riempiRecordZ();

    modello.controllaFissaZ();
    int rc = modello.liquidaTRecZ(ctrRecs);

    if (fl_scrivi)
      dcm.scriviMemoRec();

    return rc;
  }

  /**
   * If the flag has been set to null it is recreated as false, which stops the main loop.
   */
  static public Boolean getAnnulla() {
    if (annulla == null) {
      try {
        annulla = new Boolean(false);
      } catch (java.lang.Throwable exception) {

        System.err.println("Exception creating annulla property.");
      }
    }
    return annulla;
  }

  abstract public String getData();

  /**
   * The result depends on the static counters, so it describes the most recent run.
   */
  static public int getEsito() {
    return fornituraCorretta && (ctrScartate == 0)
        && (ctrScartateNoRisp == 0) ? ESITO_OK : ESITO_SCARTO;
  }

  /**
   * 0 when isInternetFile is true, otherwise 1; the same value is written as a flag in the trailer
   * record.
   */
  protected int getInternetValue() {
    return isInternetFile() ? 0 : 1;
  }

  static public String getMainException() {
    return mainException;
  }

  static public Boolean getMultiDisk() {
    return multiDisk;
  }

  static public Integer getPercentuale() {
    if (percentuale == null) {
      try {
        percentuale = new Integer(0);
      } catch (java.lang.Throwable exception) {

        System.err.println("Exception creating percentuale property.");
      }
    }
    return percentuale;
  }

  static public String getStato() {
    if (stato == null) {
      try {

        stato = new String();
      } catch (java.lang.Throwable exception) {

        System.err.println("Exception creating stato property.");
      }
    }
    return stato;
  }

  // ==================================
  // IMPOSTAZIONI REPERIBILI DALL' ESTERNO
  abstract public String getVersione();

  /**
   * The cancel flag is set back to true so that a cancel from an earlier run does not stop this
   * one.
   */
  protected void initializeStaticFields() {
    fornituraCorretta = true;
    annulla = new Boolean(true);
    percentuale = new Integer(0);
    mainException = new String();

    this.modello.getDiagnostici().getInf().currentSystem = 1;

    inizializzaCtrDich();

    modello.getDiagnostici().setStartRec(1);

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
   * When the current record's code equals the previous declaration's code, a level-4 diagnostic
   * with the progressive is written and the progressive advances; otherwise it restarts at 2. For
   * example, three consecutive B records with one code give progressives 2 and 3.
   */
  protected int inserisciInterruzione(String cf, int progDich) {
    if (cf.equals(rigaString.substring(1, 17))) {
      String interruzione = Util.formStr(16, progDich + "", 'L');
      progDich++;
      modello.getDiagnostici().DIA(0, 4, interruzione, "0", "", "", cf);
    } // fine dell' interruzione
    else
      // ====================================================
      // setta la nuova variabile per la gestione dei doppi
      // ====================================================
      progDich = 2;
    return progDich;
  }

  /**
   * Boolean and Integer arguments are looked up as boolean and int, so methods declared with
   * primitives are found. Every other argument uses its runtime class, so a parameter declared as
   * a supertype does not match. A null element throws NullPointerException, while a null array
   * looks up a public method with no arguments.
   */
  static public Object invokeMethodFrom(Object metOwner, String metName,
      Object[] parameters) throws NoSuchMethodException,
      InvocationTargetException, IllegalAccessException,
      ClassNotFoundException {

    Object result;
    Class[] parameterTypes = null;

    if (parameters != null) {
      parameterTypes = new Class[parameters.length];
      for (int i = 0; i < parameters.length; i++) {
        if (parameters[i] instanceof Boolean)
          parameterTypes[i] = boolean.class;
        else if (parameters[i] instanceof Integer)
          parameterTypes[i] = int.class;
        else
          parameterTypes[i] = parameters[i].getClass();
      }
    }
    Method met = metOwner.getClass()
        .getMethod(metName, parameterTypes);
    result = met.invoke(metOwner, parameters);

    return result;
  }

  /**
   * True when the supply was rejected or exactly one declaration was processed.
   */
  protected boolean isInternetFile() {
    return !(fornituraCorretta && ctrDichiarazioni != 1);
  }

  /**
   * Skipped when the code is already 20 or more. Models whose type starts with "77" skip
   * preliquidaFissaB and do not update the counters, and liquida is called by reflection on
   * modello's runtime class.
   */
  protected int liquidaDichiarazione(int rc) throws NoSuchMethodException,
      InvocationTargetException, IllegalAccessException,
      ClassNotFoundException, InstantiationException, IOException {

    if (rc < 20) {

      boolean isMod770 = modello.TIPO_MODELLO.startsWith("77");
      if (!isMod770)
        rc = Util.aggRc(rc, modello.preliquidaFissaB());

      rc = Util.aggRc(rc, modello.preliquida());
      Integer invokeResult = (Integer) invokeMethodFrom(modello,
          "liquida", null);
      rc = Util.aggRc(rc, invokeResult);

      if (!isMod770)
        aggiornaCtrDich(rc);
    }

    return rc;
  }

  /**
   * With variable records, ctrRecZ has two slots, so 18 characters from position 33 are replaced:
   * positions 0-32 are kept, two 9-digit numbers are added, and the record resumes at 51. With one
   * counter, positions 24-32 are replaced.
   */
  protected byte[] modRecZ(int[] ctrRecZ) {
    int ctrCount = isRecVarAllowed ? ctrRecZ.length : 1;
    int ctrLength = 9 * ctrCount;
    int newCtrPos = 15 + ctrLength;

    String newRecZ = rigaString.substring(0, newCtrPos);
    for (int i = 0; i < ctrCount; i++)
      newRecZ += Util.formNum(9, ctrRecZ[i]);
    newRecZ += rigaString.substring(newCtrPos + ctrLength);

    return newRecZ.getBytes();
  }

  /**
   * ctrNoAssistenza is not part of this summary, although the trailer record carries it.
   */
  static public String restituisciRiepilogo() {
    return ("Sono stati elaborati " + ctrDichiarazioni + " documenti di cui:\n"
        + "  scartati per errori bloccanti: "
        + ctrScartate + "\n"
        + "  scartati per non rispondenza : " + ctrScartateNoRisp
        + '\n' + "  con errori confermati        : " + ctrConfermate + '\n'
        + "  con segnalazioni di anomalia : " + ctrSegnalate + '\n'
        + "  senza segnalazioni           : " + ctrCorrette + '\n');
  }

  /**
   * The trailer is 105 characters, as are the header records: "9", seven 6-character counters, 42
   * blanks, the internet flag, the number of errors received and 13 blanks.
   */
  protected void scriviRecordChiusuraDiagnostica() {
    ((TraceOld)modello.getDiagnostici())
        .scriviDiagnostici("9" + Util.formStr(6, ctrDichiarazioni
            + "", 'L')
            + Util.formStr(6, ctrCorrette + "", 'L')
            + Util.formStr(6, ctrSegnalate + "", 'L')
            + Util.formStr(6, ctrConfermate + "", 'L')
            + Util.formStr(6, ctrNoAssistenza + "", 'L')
            + Util.formStr(6, ctrScartateNoRisp + "", 'L')
            + Util.formStr(6, ctrScartate + "", 'L')
            + Util.formStr(42, "", 'L')
            + (isInternetFile() ? "0" : "1")
            + Util.formStr(6, modello.getDiagnostici().getNumeroErroriRicevute() + "", 'L')
            + Util.formStr(13, "", 'L'));
  }

  static public void setAnnulla(Boolean newValue) {
    annulla = newValue;
  }

  static public void setAutentica(Boolean isAutentica) {
    autentica = isAutentica;
  }

  abstract public void setCampoUtente();

  static public void setMainException(String newValue) {
    mainException = newValue;
  }

  static public void setMultiDisk(Boolean newValue) {
    multiDisk = newValue;
  }

  static public void setPercentuale(Integer newValue) {
    percentuale = newValue;
  }

  /**
   * Splits campoUtente into 50-character pieces, one header record each; the last is marked 'U'
   * and earlier ones 'N'. For example, 120 characters give pieces 0-49 and 50-99 marked N and
   * 100-119 marked U, while 50 characters or fewer give a single U record.
   */
  protected void testataDiagnostici() {
    setCampoUtente();

    String tipoFor = Util.formNum(2, modello.getTipoFornitore());
    String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
    String verData = Util.formStr(8, getVersione(), 'R')
        + Util.formStr(10, getData(), 'R');

    final int LUNGRIGA = 50;
    final char ESITO_TEST = 'N';
    final char FINE_TEST = 'U';

    int f = LUNGRIGA, i = 0;
    String sez = campoUtente;
    // RECORD DI TESTATA
    if (campoUtente.length() > f) {
      sez = campoUtente.substring(i, f);
      ((TraceOld)modello.getDiagnostici())
          .scriviDiagnostici("0" + ESITO_TEST
              + Util.formStr(5, codFornitura, 'R')
              + tipoFor
              + Util.formStr(LUNGRIGA, sez, 'R')
              + Util.formStr(18, verData, 'R')
              + Util.formStr(28, "", 'R'));
    } else {
      sez = campoUtente;
      ((TraceOld)modello.getDiagnostici())
          .scriviDiagnostici("0" + FINE_TEST
              + Util.formStr(5, codFornitura, 'R')
              + tipoFor
              + Util.formStr(LUNGRIGA, sez, 'R')
              + Util.formStr(18, verData, 'R')
              + Util.formStr(28, "", 'R'));
    }
    // RECORDS DI TESTATA successivi al primo
    while (campoUtente.length() > f) {
      i = f;
      if ((f + LUNGRIGA) >= campoUtente.length()) {
        f = campoUtente.length();
        sez = campoUtente.substring(i, f);
        ((TraceOld)modello.getDiagnostici())
            .scriviDiagnostici("0" + FINE_TEST
                + Util.formStr(5, codFornitura, 'R')
                + tipoFor
                + Util.formStr(LUNGRIGA, sez, 'R')
                + Util.formStr(18, verData, 'R')
                + Util.formStr(28, "", 'R'));
      } else {
        f += LUNGRIGA;
        sez = campoUtente.substring(i, f);
        ((TraceOld)modello.getDiagnostici())
            .scriviDiagnostici("0" + ESITO_TEST
                + Util.formStr(5, codFornitura, 'R')
                + tipoFor
                + Util.formStr(LUNGRIGA, sez, 'R')
                + Util.formStr(18, verData, 'R')
                + Util.formStr(28, "", 'R'));
      }
    }
  }

  /**
   * Runs the Filtro with records of 1900 bytes. When it reports an error, this writes a header,
   * the file name, a level-24 diagnostic "FORNITURA" plus the number of records read, and the
   * trailer, then closes the diagnostics. The code from DIA is returned for the caller's check
   * against 24.
   */
  protected int verificaFornitura(String fileName) throws IOException {
    int rc = 0;
    String codFornitura = modello.TIPO_MODELLO + modello.ANNO;

    this.filtro = new Filtro(fileName, codFornitura,
        1900, fl_scrivi, ancheUfficioSpedisce);
    if (!filtro.getCodiceErrore().equals("")) {
      stato = "Elaborazione interrotta";
      String cod = filtro.getCodiceErrore();

      String versioneData = Util.formStr(8, getVersione(), 'R')
          + Util.formStr(10, getData(), 'R');
      String recordZero = ("0" + 'U'
          + Util.formStr(57, codFornitura, 'R') + Util.formStr(46,
          versioneData, 'R'));

      // 1) - Nuovo record 0
      ((TraceOld)modello.getDiagnostici()).scriviDiagnostici(recordZero);

      // 2) - Nome Fornitura
      ((TraceOld)modello.getDiagnostici())
          .scriviDiagnostici("0****************"
              + Util.formStr(88, fileName, 'L'));

      // 3) - Errore filtro
      String record = filtro.getRecLetti() + "";
      rc = modello.getDiagnostici().DIA(rc, 24, "FORNITURA" + Util.formStr(7, record, 'L'), cod,
          "        ", "", "");

      // vedi getEsito
      fornituraCorretta = false;

      scriviRecordChiusuraDiagnostica();
      stato = "Elaborazione interrotta";
      LiquidazioneLogger.info(stato);

      modello.getDiagnostici().getFileDiagnostici().close();
      modello.getDiagnostici().setFileDiagnostici(null);
      modello.setDiagnostici(null);
    }
    return rc;
  }

  /**
   * Returns two false values.
   */
  static public Vector<Boolean> getParametri() {
    Vector<Boolean> v = new Vector<Boolean>();
    v.add(new Boolean(false));
    v.add(new Boolean(false));
    return v;
  }
  
  public boolean isAncheUfficioSpedisce() {
    return ancheUfficioSpedisce;
  }

  public void setAncheUfficioSpedisce(boolean ancheUfficioSpedisce) {
    this.ancheUfficioSpedisce = ancheUfficioSpedisce;
  }
  
  /**
   * Ricava gli argomenti da args[1], separati da ";".
   */
  protected static String[] impostaArgsCommandJWS(String args[]){
    // String.split drops trailing empty strings, so "a;b;" gives two arguments and archiving stays
    // off.
    String [] out = args[1].split(";");
    return out;
  }

}
