package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Liquida il quadro Familiari RPF 2020
 */
public class Familiari extends Quadro {
  int prima_riga;
  int ultima_riga;

  /**
   * Ricavo il sesso dal codice fiscale
   */
  private int ricavaSesso(String CF) {
    // Characters 10-11 of the tax code are the day digits; a non-numeric value (omocodia letters)
    // yields 0. The method is not called in this class.
    try {
      return Integer.parseInt(CF.substring(9, 11));
    } catch (NumberFormatException pe) {
      return 0;
    }
  }

  /**
   * Esegue i controlli sulle righe dei familiari successive alla prima.
   */
  private void controllaFA() {
    // Row 001 is skipped: the checks apply only to rows after the spouse.
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String mioModello = Util.formNum(8, indmod);
      for (int indriga = 2; indriga <= ultima_riga; indriga++) {
        String quadroRiga = quadro + Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
          if ((D(quadroRiga + "A07" + mioModello) != 0))
            if (S(quadroRiga + "B07" + mioModello).equals("C"))
              if (d.getInf().ASSISTENZA)
                DIA(d.getInf().BLOCCANTE_NO_BP, "4164", quadroRiga + "A07" + mioModello, "", "");
              else
                DIA(d.getInf().BLOCCANTE_NO_BP, "4165", quadroRiga + "   " + mioModello, "", "");
          // More under-3 months than months of dependence asks for confirmation.
          if (L(quadroRiga + "006" + mioModello) > L(quadroRiga + "005" + mioModello))
            DIA(d.getInf().CONFERMA, "4166", quadroRiga + "005" + mioModello, "", "");
          // The && binds tighter than ||, so relation A alone is enough to raise 4167 when field
          // 008 is 1.
          if (I(quadroRiga + "008" + mioModello) == 1)
            if ((D(quadroRiga + "A07" + mioModello) != 100.0)
                && (!S(quadroRiga + "B07" + mioModello).equals("C"))
                || S(quadroRiga + "001" + mioModello).equals("A"))
              DIA(d.getInf().CONFERMA, "4167", quadroRiga + "008" + mioModello, "", "");
        }
      }
    }
  }

  /**
   * Liquida la componente del quadro specializzata
   */
  @Override
  protected void liquidaComponente() {
    int numMesiC = 0;
    int numMesiF = 0;
    // In the first module the first-child counter sums months from row 002 of every module, with
    // no 12-month cap per row, unlike the C-indicator count.
    int mesiCaricoPrimoFiglio = 0;
    String[] anni_minore3;
    String relazParent, cf, miaRiga, quadroRiga, percDetrazC, mioModello;
    double perc;
    int mesiMinore3Anni, indmod, indgenit, mesiCarico = 0, rc, mesiMinore3AnniCalcolati;
    Integer mem_mesi_minore3_anni;
    String campoCFfamiliare;
    String campoAltroFiglio;

    // Memorizza i mesi minore di 3 anni per ogni codice fiscale
    Hashtable<String, Integer> ht = new Hashtable<String, Integer>();
    controllaFA();

    anni_minore3 = new String[4];
    // Years (two digits) in which a child could still be under 3 during the reference year: e.g.
    // reference 2019 gives "16", "17", "18", "19"; the last entry must be the reference year
    // itself.
    anni_minore3[0] = Util.formNum(2, d.getInf().getAnnoRiferimento() - 2000 - 3);
    anni_minore3[1] = Util.formNum(2, d.getInf().getAnnoRiferimento() - 2000 - 2);
    anni_minore3[2] = Util.formNum(2, d.getInf().getAnnoRiferimento() - 2000 - 1);
    anni_minore3[3] = Util.formNum(2, d.getInf().getAnnoRiferimento() - 2000);

    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      mioModello = Util.formNum(8, indmod);
      for (indgenit = 1; indgenit <= ultima_riga; indgenit++) {
        miaRiga = Util.formNum(3, indgenit);
        quadroRiga = quadro + miaRiga;

        // Solo se esiste ...
        if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
          // Relazione col parente
          relazParent = S(quadroRiga + "001" + mioModello).trim();
          // Codice fiscale del familiare a carico
          cf = S(quadroRiga + "004" + mioModello).trim();
          // Numero mesi di carico
          mesiCarico = I(quadroRiga + "005" + mioModello);
          // Numero mesi minore di 3 anni
          mesiMinore3Anni = I(quadroRiga + "006" + mioModello);
          // Indicatore della percentuale di detrazione
          percDetrazC = S(quadroRiga + "B07" + mioModello).trim();
          // Percentuale di detrazione
          perc = D(quadroRiga + "A07" + mioModello);

          // Primo controllo relazione col parente ammessa
          if (relazParent.equals("0"))
            DIA(d.getInf().CONFERMA, "1016", quadroRiga + "001" + mioModello, "", "");
          // A family member with the same tax code as the taxpayer (B2) gives only a warning.
          if (!cf.equals("0") && cf.equals(S("B2")))
            DIA(d.getInf().WARNING_CONTROLLI, "4151", quadroRiga + "004" + mioModello, "", "");

          // Missing tax code blocks, except for F or D rows when field 009001 of the first module
          // is set; then severity 4 is used.
          rc = d.getInf().BLOCCANTE_NO_BP;
          // Per relazione F o D con il campo 009001 valorizzato il codice fiscale mancante non blocca
          if ((relazParent.equals("F") || relazParent.equals("D"))
              && (L(quadro + "009" + "001" + "00000001") != 0))
            rc = 4;
          if (cf.equals("0"))
            DIA(rc, "1016", quadroRiga + "004" + mioModello, "", "");

          // Per i righi successivi al primo i mesi di carico devono essere indicati
          if ((indgenit != 1) && (mesiCarico == 0))
            DIA(d.getInf().CONFERMA, "1016", quadroRiga + "005" + mioModello, "", "");

          // La detrazione deve essere compilata solo se il familiare è a carico per almeno 1 mese nell'anno
          if (((percDetrazC.equals("C")) || (perc > 0.0)) && (mesiCarico == 0))
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");

          // Calcolo dei mesi minore di 3 anni a partire dal codice fiscale
          if ((!cf.equals("0")) && (!Util.isNumericoAssoluto(cf)) && (Util.controlloCFlegacy(cf))) {
            mesiMinore3AnniCalcolati = 0;
            // Calcolo i mesi solo se la relazione non è A
            if (!relazParent.equals("A")) {
              // The months already assigned to this tax code in an earlier row are subtracted, so
              // the same child split across rows is not counted twice.
              mem_mesi_minore3_anni = ht.get(cf);
              mesiMinore3AnniCalcolati = Math
                  .min(mesiCarico, restituisciMesiMinore3Anni(cf, anni_minore3));
              if (mem_mesi_minore3_anni != null) // se esiste già dentro va tolto
                mesiMinore3AnniCalcolati = Math
                    .min(mesiCarico, restituisciMesiMinore3Anni(cf, anni_minore3)
                        - mem_mesi_minore3_anni.intValue());

              // Aggiungo in automatico i mesi, se non ancora compilati dall'utente
              if (L(quadroRiga + "006" + mioModello) == 0)
                inserisciCampo(quadroRiga + "006" + mioModello, (long) mesiMinore3AnniCalcolati);

              // memorizzo i mesi minore di 3 anni per ogni codice fiscale
              ht.put(cf, I(quadroRiga + "006" + mioModello));

              if (indgenit != 1) {
                // Only the last two digits of the birth year are in the tax code; digits up to the
                // reference year are read as 20xx, later ones as 19xx, e.g. with reference 2019,
                // "15" gives 2015 and "85" gives 1985.
                int annoContribuente = Util.valoreInt(S("B34").substring(4, 8));
                int annoFiglio = Util.valoreInt(cf.substring(6, 8));
                if (annoFiglio <= d.getInf().getAnnoRiferimento() - 2000)
                  annoFiglio = 2000 + annoFiglio;
                else
                  annoFiglio = 1900 + annoFiglio;
                if (annoFiglio < annoContribuente) { // familiare nato prima del contribuente
                  DIA(d.getInf().CONFERMA, "4174", quadroRiga + "004" + mioModello, cf, "");
                }
              }
            }

            // Runs even for relation A, where the computed months stay 0 and any declared months
            // therefore give a confirm-level diagnostic.
            rc = d.getInf().WARNING_CONTROLLI;
            // Se non risultano mesi calcolati la diagnostica è di conferma
            if (mesiMinore3AnniCalcolati == 0)
              rc = d.getInf().CONFERMA;

            if (I(quadroRiga + "006" + mioModello) > mesiMinore3AnniCalcolati) {
              DIA(rc, "4152", quadroRiga + "006" + mioModello, "", "");
            }
          }

          // Per relazione F o D la percentuale ammessa è zero, 50 o 100
          if (indgenit > 1) {
            if ((relazParent.equals("F")) || (relazParent.equals("D"))) {
              // se la percentuale è diversa da zero e 50 e 100
              if (perc != 0 && perc != 50 && perc != 100) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadroRiga + "A07" + mioModello, S(quadroRiga + "A07" + mioModello), "");
              }
            }
          }

          // Row 001 is the spouse row; row 002 is the first child; rows from 003 are the other
          // family members.
          if (indgenit == 1) {
            if ((!cf.equals("0")) && (Util.controlloCFlegacy(cf))) {
              campoCFfamiliare = liquidaFAcodFiscConiuge(cf);
              if (campoCFfamiliare != null) {
                DIA(d.getInf().WARNING_CONTROLLI, "4153", campoCFfamiliare, "", "");
              }
            }
            // Controllare che non vengano dichiarati più di 12 mesi di carico del coniuge
            if (mesiCarico <= 12)
              numMesiC += mesiCarico;
          } else {
            if (indgenit == 2) {
              // Controllare che non vengano dichiarati più di 12 mesi di carico del primo figlio
              if (mesiCarico == 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");
              mesiCaricoPrimoFiglio += mesiCarico;

              // Conteggio dei mesi con indicatore C
              if (percDetrazC.equals("C") && mesiCarico <= 12)
                numMesiF += mesiCarico;

              // Controllo che il primo figlio sia più piccolo (in termini di annoNascita) rispetto a tutti gli altri figli
              if ((!cf.equals("0")) && (!Util.isNumericoAssoluto(cf)) && (Util.controlloCFlegacy(cf))) {
                campoAltroFiglio = liquidaFAannoPrimoFiglio(cf);
                if (campoAltroFiglio != null)
                  DIA(d.getInf().WARNING_CONTROLLI, "4154", campoAltroFiglio, "", "");
              }
            } else {
              // Per i righi successivi al primo figlio
              // il numero dei mesi da indicare deve essere di almeno 1
              if (mesiCarico == 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");

              // Con relazione A non sono ammessi l'indicatore C né i mesi minore di 3 anni
              if (relazParent.equals("A")) {
                if (percDetrazC.equals("C"))
                  DIA(d.getInf().BLOCCANTE_NO_BP, "4155", quadroRiga + "001" + mioModello, "", "");
                if (mesiMinore3Anni > 0)
                  DIA(d.getInf().WARNING_CONTROLLI, "4156", quadroRiga + "001" + mioModello, "", "");
              } else {
                // Conteggio dei mesi con indicatore C
                if (percDetrazC.equals("C") && mesiCarico <= 12)
                  numMesiF += mesiCarico;
                // Deve esistere il rigo 002 del primo modulo
                if (!doc.dich.esisteQuadroRigaModello(quadro, "002", "00000001"))
                  DIA(d.getInf().WARNING_CONTROLLI, "4157", quadroRiga + "001" + mioModello, "", "");
              }
            }
          }
        }
      }
    }

    if (numMesiC > 12)
      DIA(d.getInf().CONFERMA, "4158", quadro, Util.format(numMesiC), "");

    if (mesiCaricoPrimoFiglio > 12)
      DIA(d.getInf().WARNING_CONTROLLI, "4159", quadro, Util.format(mesiCaricoPrimoFiglio), "");

    if (numMesiF > 12)
      DIA(d.getInf().WARNING_CONTROLLI, "4160", quadro, Util.format(numMesiF), "");

    // Spouse and C-indicator child months each fit in 12 but together exceed a year, e.g. 8 + 6 =
    // 14.
    if (numMesiC <= 12 && numMesiF <= 12 && numMesiC + numMesiF > 12)
      DIA(d.getInf().WARNING_CONTROLLI, "4161", quadro, Util.format(numMesiC + numMesiF), "");

    liquidaGE();

    // Controllo tra il campo 009001 e il numero dei righi dei figli
    String codice = quadro + "009001" + "00000001";
    // The same severity is used for the child-row count and both foster-child checks below.
    rc = d.getInf().BLOCCANTE_NO_BP;
    if (d.getInf().ASSISTENZA)
      rc = 4;

    DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, quadro, false);
    if (I(codice) > fac.restituisciNumeroRighiFigli())
      DIA(rc, "4171", codice, S(codice), "");

    // Controllo che i figli in affido dichiarati siano compresi tra il minimo e il massimo degli affidi possibili

    int[] figliAffido = fac.restituisciNumeroFigliAffido();

    if (I(fac.campoFigliAffidoDichiarati()) < figliAffido[0])
      DIA(rc, "1240", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");

    if (I(fac.campoFigliAffidoDichiarati()) > figliAffido[1])
      DIA(rc, "1241", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");

    // Controllo il campo 007001
    codice = quadro + "007001" + "00000001";
    if (D(codice) > 0.0 && fac.restituisciNumeroFigli() < 4) {
      // Se il campo è maggiore di zero, il numero di figli deve essere 4 o più
      DIA(d.getInf().CONFERMA, "4172", codice, S(codice), "");
    }
  }

  /**
   * Controlla che per ogni codice fiscale non siano dichiarati più di 12 mesi di carico
   */
  private void liquidaGE() {
    // Parallel lists: mesi at index i holds the total months, as text, for the tax code at codFisc
    // index i. Insertion order is kept so indexes stay aligned.
    Vector<String> codFisc = new Vector<String>();
    Vector<String> mesi = new Vector<String>();
    double mesiTot;
    String mioModello, mioCampo, miaRiga, quadroRiga, mioValore, mioQuadro;
    int indmod, indgenit, indiceCF;

    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      mioModello = Util.formNum(8, indmod);
      // Always reads quadro FA, whatever quadro this instance was built with.
      mioQuadro = "FA";
      for (indgenit = 1; indgenit <= ultima_riga; indgenit++) {
        miaRiga = Util.formNum(3, indgenit);
        quadroRiga = mioQuadro + miaRiga;
        // Not trimmed, so codes differing only in spaces are counted separately.
        mioValore = S(quadroRiga + "004" + mioModello);
        // Se il codice fiscale della riga è diverso da 0
        if (!mioValore.equals("0")) {
          indiceCF = -1;
          for (String myCF : codFisc) {
            if (myCF.equals(mioValore)) {
              indiceCF = codFisc.indexOf(myCF);
              break;
            }
          }

          if (indiceCF == -1) { // non trovato
            codFisc.addElement(mioValore);
            mioCampo = quadroRiga + "005" + mioModello;
            mesi.addElement(String.valueOf(D(mioCampo)));
          } else { // trovato!
            mioCampo = quadroRiga + "005" + mioModello;
            mesiTot = Util.valoreDouble(mesi.elementAt(indiceCF)) + D(mioCampo);
            // Replace in place so the month total stays at the same index as its tax code.
            mesi.removeElementAt(indiceCF);
            mesi.insertElementAt("" + mesiTot, indiceCF);
          }
        }
      }
    }
    indiceCF = 0;
    for (String m : mesi) {
      mesiTot = Util.valoreDouble(m);
      if (mesiTot > 12)
        DIA(d.getInf().CONFERMA, "4162", "FA", codFisc.elementAt(indiceCF), "");

      indiceCF++;
    }

  }

  /**
   * Controlla se il primo figlio è più piccolo (in termini di annoNascita) rispetto a tutti gli altri figli.
   *
   * @param codFiscPrimoFiglio il codice fiscale del primo figlio
   * @return il campo del codice fiscale del primo altro figlio con anno di nascita precedente, altrimenti null
   */
  private String liquidaFAannoPrimoFiglio(String codFiscPrimoFiglio) {
    int indmod, indriga, annoNascitaPrimoFiglio, annoNascitaAltroFiglio;
    String modulo, riga, quadroRiga, codFiscAltroFiglio;

    // Years below the filing year's two digits are shifted by 100 so that 19xx sorts before 20xx,
    // e.g. with filing year 2020: "15" becomes 115, "98" stays 98.
    annoNascitaPrimoFiglio = Integer.parseInt(codFiscPrimoFiglio.substring(6, 8));
    if (annoNascitaPrimoFiglio < d.getInf().getAnnoPresentazione() - 2000)
      annoNascitaPrimoFiglio += 100;

    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      // Starts at row 003: row 001 is the spouse and row 002 is the first child being compared.
      for (indriga = 3; indriga <= ultima_riga; indriga++) {
        riga = Util.formNum(3, indriga);
        quadroRiga = quadro + riga;

        // Se esiste il rigo e la relazione non è A
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
          if (!S(quadroRiga + "001" + modulo).trim().equals("A")) {
            codFiscAltroFiglio = S(quadroRiga + "004" + modulo).trim();
            if ((!codFiscAltroFiglio.equals("0")) && (!Util.isNumericoAssoluto(codFiscAltroFiglio)) && (Util.controlloCFlegacy(codFiscAltroFiglio))) {
              annoNascitaAltroFiglio = Integer.parseInt(codFiscAltroFiglio.substring(6, 8));

              if (annoNascitaAltroFiglio < d.getInf().getAnnoPresentazione() - 2000)
                annoNascitaAltroFiglio += 100;

              // Returns only the first older member found; a larger value means a later birth
              // year.
              if (annoNascitaPrimoFiglio > annoNascitaAltroFiglio)
                return quadroRiga + "004" + modulo;
            }
          }
      }
    }
    return null;
  }

  /**
   * Controlla se il codice fiscale del coniuge è presente anche tra i figli
   *
   * @param codFiscConiuge codice fiscale del coniuge
   * @return il campo del codice fiscale del familiare uguale a quello del coniuge, altrimenti null
   */
  private String liquidaFAcodFiscConiuge(String codFiscConiuge) {
    int indmod, indriga;
    String modulo, riga, quadroRiga, codFiscFamiliare;

    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      // Searches from row 002 across all modules, so the spouse row itself is never compared.
      for (indriga = 2; indriga <= ultima_riga; indriga++) {
        riga = Util.formNum(3, indriga);
        quadroRiga = quadro + riga;
        // Se esiste il quadro
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          codFiscFamiliare = S(quadroRiga + "004" + modulo).trim();
          // Se il codice fiscale della riga è diverso da zero e uguale a quello del coniuge
          if (!codFiscFamiliare.equals("0") && codFiscConiuge.equals(codFiscFamiliare)
          // Solo se la relazione col parente è diversa da 'A'
              && !S(quadroRiga + "001" + modulo).equals("A"))
            return quadroRiga + "004" + modulo;
        }
      }
    }
    return null;
  }

  public Familiari(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int primaRiga, int ultimaRiga) {
    super(d, doc, quadro, quadroDaLiquidare);
    prima_riga = primaRiga;
    ultima_riga = ultimaRiga;
  }

  /**
   * Restituisce il numero di mesi minore di 3 anni
   *
   * @param codFisc il codice fiscale da valutare
   * @param anniAmmessi gli unici anni ammessi per i mesi di figli minori di 3 anni
   * @return il numero di mesi di età inferiore ai 3 anni
   */
  private int restituisciMesiMinore3Anni(String codFisc, String[] anniAmmessi) {
    String annoNascita;
    char meseNascita;

    annoNascita = codFisc.substring(6, 8);
    boolean trovatoAnno = false;

    for (int i = 0; i < anniAmmessi.length; i++) {
      if (annoNascita.equals(anniAmmessi[i])) {
        trovatoAnno = true;
        break;
      }
    }

    // A birth year outside the four allowed years gives 0 months.
    if (!trovatoAnno)
      return 0;

    meseNascita = codFisc.charAt(8);
    // Month letters of the tax code in order January to December, so index i is month i+1.
    String mesi = "ABCDEHLMPRST";

    // Se l'anno di nascita è quello corrente,
    // i mesi sono fra quelli che vanno dalla nascita alla fine dell'anno
    if (annoNascita.equals(anniAmmessi[anniAmmessi.length - 1])) {
      // Months from birth to December, birth month included: born in March ("C", i=2) gives 10.
      for (int i = 0; i < 12; i++)
        if (meseNascita == mesi.charAt(i))
          return 12 - i;

    } else {
      // Se l'anno di nascita è il più vecchio tra quelli ammessi,
      // i mesi sono fra quelli che vanno dall'inizio dell'anno alla data di nascita
      if (annoNascita.equals(anniAmmessi[0])) {
        // Months from January up to the third birthday's month: born in March three years before
        // gives 3.
        for (int i = 0; i < 12; i++) {
          if (meseNascita == mesi.charAt(i))
            return i + 1;
        }
      }
    }
    // Negli anni intermedi il figlio ha meno di 3 anni per tutto l'anno
    return 12;
  }
}
