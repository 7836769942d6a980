/*
 * Computes and cross-checks the RN summary section of an income tax return, plus the linked RV
 * surcharge section. It rebuilds each total from fields of the other sections, passes the result
 * to inserisciCampo, and calls DIA with a code where the declared value differs or breaks a rule.
 * liquidaComponente runs the steps in a fixed order: total income, deductible charges, taxable
 * base and gross tax, deductions and credits, net tax, withholdings, balance, residual credits,
 * advances, and finally liquidaRV. The order matters because each step reads fields that earlier
 * steps store. Field codes are built as two-letter section, three-digit row, three-character
 * column and an eight-digit module number; extra sub-sections and checks run only when the
 * ASSISTENZA flag is set.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2015.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2015.DatiTerreni;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2015.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.pf2015.AddizionaleComunale;
import it.zallavo.entrate.sco.pf2015.AddizionaleRegionale;
import it.zallavo.entrate.sco.pf2015.DeterminazioneBonusIrpef;
import it.zallavo.entrate.sco.pf2020.DetrazioniLavoro;
import it.zallavo.entrate.sco.pf2015.ImpostaLorda;
import it.zallavo.entrate.sco.pf2017.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;

/**
 * Holds the state shared by the settlement steps: qn supplies the RN field codes and aggregate
 * helpers, and three values are fixed in the constructor and read later by ImpostaLorda,
 * DetrazioniLavoro, liquidaRitenute and liquidaRV.
 */
public class QuadroRN extends QuadroRiepilogativo {
  /**
   * Sum of column 3 over rows 1 to 4 of every RC module whose column 1 equals 1. It is filled once
   * in the constructor and passed unchanged to ImpostaLorda and to both AddizionaleComunale calls
   * in liquidaRV.
   */
  long reddito_pensione = 0;
  DatiComuniIrpef qn;
  /**
   * Taken once from qn in the constructor. When true, liquidaRitenute adds RC011001, liquidaRV
   * adds RC012001 to the regional withholdings and subtracts RC005001 from employee income, and
   * DetrazioniLavoro receives it as an argument.
   */
  boolean LSUconcorre;
  /**
   * Set from detrazioneAltriRedditi() in the constructor. liquidaDetrazioni_Crediti can later
   * force it to true when RD, RE or RG exist, and liquidaRV reads it for esenzione_mede, so
   * liquidaRV must run after that method to see the updated value.
   */
  boolean detrazione_altri_redditi = false;

  public QuadroRN(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
    super(d, doc, quadro, quadroDaLiquidare);
    // qn is built before anything else because the addability test, the LSU value and every later
    // step read field codes and values through it.
    qn = new DatiComuniIrpef(doc, quadro);
    // Read here rather than in each step so that all steps of one pass use the same value.
    LSUconcorre = qn.getLSUconcorre();
    if (!d.getInf().ASSISTENZA) {
      // Outside assistance, a missing RN section first makes the section non-addable; the next
      // block can restore addability.
      if (!doc.esisteQuadro(quadro)) {
        isAggiungibile = false;
      }
    }

    // senza codice stato e senza immobili sequestrati il quadro resta aggiungibile
    if (!d.getInf().ASSISTENZA) {
      if (isAggiungibile == false) {
        // Net effect outside assistance: the section stays non-addable only when it is absent and
        // either codiceStato or codiceImmobiliSequestrati is nonzero. With both at 0 it is addable
        // again; in assistance neither block runs and isAggiungibile keeps whatever the superclass
        // set.
        if (I(qn.codiceStato) == 0 && I(qn.codiceImmobiliSequestrati) == 0) {
          isAggiungibile = true;
        }
      }
    }

    // calcolo del reddito di pensione
    int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
    // Scans every RC module and its first four rows. For example, two modules each with row 1
    // coded 1 and column 3 of 10000 and 5000 give reddito_pensione = 15000; rows with another code
    // in column 1 add nothing.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modello = Util.formNum(8, indmod);
      for (int indriga = 1; indriga <= 4; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (L("RC" + riga + "001" + modello) == 1) {
          reddito_pensione = reddito_pensione + L("RC" + riga + "003" + modello);
        }
      }
    }

    // Computed once here, after qn and doc are ready, so the employment-deduction step has the
    // base value before it may raise it.
    detrazione_altri_redditi = detrazioneAltriRedditi();
  }

  /**
   * Recomputes the RM rows 017 and 018 summary using an average rate derived from the RN gross tax
   * and taxable base. It is called from liquidaComponente only in assistance with
   * AltreCostanti.integrale, after liquidaImponibileImpostaLorda, because it needs qn.impostaLorda
   * and qn.imponibile.
   */
  private void aggiornaCFC() {

    String quadro = "RM";
    double comodo = 0;
    String modulo = "";
    String riga = "";
    double impostaDovuta = 0;
    double aliquota = 0;

    // aliquota media imponibile precalcolato
    if (L(qn.imponibile) > 0) {
      // Skipped when the taxable base is zero or negative, which avoids a division by zero; the
      // rate then stays 0 and the next line lifts it to 27.
      aliquota = D(qn.impostaLorda) / L(qn.imponibile) * 100;
    }
    // l'aliquota utilizzata è sempre >= 27%
    aliquota = Math.max(27, aliquota);
    // Rounded to two decimals after the floor, so a computed 31.456 is stored as 31.46, while a
    // computed 20 becomes 27.00.
    aliquota = Util.arrotondaDecimali(aliquota, 2);

    int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
    riga = "017";
    // Only modules that actually contain row 017 are recomputed and contribute to impostaDovuta;
    // missing modules add nothing to the total.
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod); // formato 00000001

      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
        // RM017003 aliquota applicata
        inserisciCampo(quadro + riga + "003" + modulo, Util.format(aliquota));
        // RM017004 imposta di riferimento = imputabile*aliquota
        comodo = Math.round(D(quadro + riga + "002" + modulo) * D(quadro + riga + "003" + modulo) / 100);
        inserisciCampo(quadro + riga + "004" + modulo, comodo);
        // RM017006 imposta al netto dei crediti di imposta esteri = (imposta ricalcolata - crediti di imposta esteri)
        comodo = D(quadro + riga + "004" + modulo) - D(quadro + riga + "005" + modulo);
        // Foreign tax credits cannot make the row negative: 270 of tax with 300 of credits stores
        // 0 in column 006, not -30.
        if (comodo < 0) {
          comodo = 0;
        }
        inserisciCampo(quadro + riga + "006" + modulo, comodo);

        // Column 006 of each module is added to the total that becomes RM018001 of the first
        // module.
        impostaDovuta = impostaDovuta + L(quadro + riga + "006" + modulo);
      }
    }

    // riepilogo addizionale CFC
    riga = "018";
    // totale imposta cfc dovuta
    inserisciCampo(quadro + riga + "001" + "00000001", impostaDovuta);
    double credito = 0;
    double debito = 0;
    // Net balance of row 018 in module 1: column 1 minus 2 plus 3 minus 4. For example 500 - 200 +
    // 0 - 100 = 200 goes to debito, while 100 - 300 = -200 goes to credito as 200.
    comodo = D(quadro + riga + "001" + "00000001") - D(quadro + riga + "002"
        + "00000001") + D(quadro + riga + "003" + "00000001") - D(quadro + riga + "004" + "00000001");
    // A zero balance leaves both debito and credito at 0, so columns 005 and 006 are both stored
    // as zero.
    if (comodo > 0) {
      debito = comodo;
    } else {
      credito = Math.abs(comodo);
    }
    // totale debito imposta cfc
    inserisciCampo(quadro + riga + "005" + "00000001", debito);
    // totale credito imposta cfc
    inserisciCampo(quadro + riga + "006" + "00000001", credito);

  }

  private void aggiornaOneri() {
    if (!doc.esisteQuadro("RP")) {
      return;
    }
    String quadroRiga, codice;
    String codice_altri_oneri, importo_altri_oneri;
    String modello, modRH, miaRiga;
    double detrazioniSez2 = 0;
    // Base cap for charge code 11. It starts from the land income supplied by qn and, in the loop
    // below, adds qualifying RH amounts.
    long redditoTerreni = qn.getTotaleTerreni();

    // aggiunge al reddito terreni il reddito affitti dei fondi rustici
    if (doc.dich.esisteQuadro("RH")) {
      for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
        modRH = Util.formNum(8, m);
        for (int r = 1; r <= 4; r++) {
          quadroRiga = "RH" + Util.formNum(3, r);
          // An RH row counts only when column 006 is nonzero and column 004 is positive; a
          // negative or zero column 004 is ignored rather than reducing the cap.
          if (L(quadroRiga + "006" + modRH) != 0 && L(quadroRiga + "004" + modRH) > 0) {
            redditoTerreni = redditoTerreni + L(quadroRiga + "004" + modRH);
          }
        }
      }
    }

    // 30% of reference income plus ACE, rounded and floored at zero. For example 40000 + 0 gives
    // 12000; a negative sum gives 0, so capped codes are zeroed.
    long limite_30 = Math.round(0.3 * (D(qn.redditoRiferimentoAgevolazioni) + D(qn.ACE)));
    if (limite_30 < 0) {
      limite_30 = 0;
    }

    long limite_2 = Math.round(0.02 * (D(qn.redditoRiferimentoAgevolazioni) + D(qn.ACE)));
    if (limite_2 < 0) {
      limite_2 = 0;
    }

    // Unlike limite_2 this cap excludes ACE and is not rounded; it is used only for RP026 code 2.
    double limite_2_senzaACE = D(qn.redditoRiferimentoAgevolazioni) * 0.02;
    if (limite_2_senzaACE < 0) {
      limite_2_senzaACE = 0;
    }

    // limite del 10% del reddito, al massimo 70000
    double limite_10 = D(qn.redditoRiferimentoAgevolazioni) * 0.10;
    if (limite_10 < 0) {
      limite_10 = 0;
    }
    // 10% of reference income, at most 70000. An income of 500000 gives 50000; 900000 gives 90000,
    // which is cut to 70000.
    limite_10 = Math.min(limite_10, 70000);

    int indmod, indriga;
    long somma19 = 0;
    int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      modello = Util.formNum(8, indmod);

      somma19 = somma19 + L("RP004002" + modello) + L("RP005002" + modello)
          + L("RP006002" + modello) + L("RP007001" + modello);

      // Rows 8 to 14 carry a code in column 001 and an amount in column 002; caps are applied per
      // row before the amount joins somma19.
      for (indriga = 8; indriga <= 14; indriga++) {
        miaRiga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello("RP", miaRiga, modello)) {
          quadroRiga = "RP" + miaRiga;
          codice_altri_oneri = quadroRiga + "001" + modello;
          importo_altri_oneri = quadroRiga + "002" + modello;

          // codice 11: limitato al reddito dei terreni
          if (I(codice_altri_oneri) == 11 && L(importo_altri_oneri) > redditoTerreni) {
            inserisciCampo(importo_altri_oneri, redditoTerreni);
          }
          // codice 15: azzerato oltre 40000 di reddito
          if (I(codice_altri_oneri) == 15 && L(qn.redditoRiferimentoAgevolazioni) + L(qn.ACE) > 40000) {
            inserisciCampo(importo_altri_oneri, 0.0);
          }
          // codici 24 e 28: limite del 30%
          if (I(codice_altri_oneri) == 24 || I(codice_altri_oneri) == 28) {
            if (L(importo_altri_oneri) > limite_30) {
              inserisciCampo(importo_altri_oneri, limite_30);
            }
          }
          // codice 27: limite del 2%
          if (I(codice_altri_oneri) == 27) {
            if (L(importo_altri_oneri) > limite_2) {
              inserisciCampo(importo_altri_oneri, limite_2);
            }
          }
          // codice 29: franchigia di 129
          if (I(codice_altri_oneri) == 29) {
            // Only the part above 129 counts: 200 adds 71, while 100 adds 0 because of the
            // Math.max floor.
            somma19 = somma19 + Math.max(0, L(importo_altri_oneri) - 129);
          }
          // i codici 41 e 42 non concorrono alla somma
          else if (I(codice_altri_oneri) == 41) {
          } else if (I(codice_altri_oneri) == 42) {
          } else {
            // All codes other than 29, 41 and 42 reach this branch, including 11, 15, 24, 27 and
            // 28 after their caps.
            somma19 = somma19 + L(importo_altri_oneri);
          }
        }
      }

      // RP026 code 2 is capped at 2% of reference income without ACE; other codes keep their
      // amount, except code 3 below.
      if (D("RP026001" + modello) == 2) {
        if (D("RP026002" + modello) > limite_2_senzaACE) {
          inserisciCampo("RP026002" + modello, limite_2_senzaACE);
        }
      }

      // Code 3 uses the 10% cap, limited to 70000.
      if (D("RP026001" + modello) == 3) {
        if (D("RP026002" + modello) > limite_10) {
          inserisciCampo("RP026002" + modello, limite_10);
        }
      }

      detrazioniSez2 = detrazioniSez2 + L("RP022002" + modello) + D("RP026002" + modello) + L(
          "RP033002" + modello) + L("RP033003" + modello);

    } // ciclo sui quadri RP

    codice = "RP01500300000001";
    inserisciCampo(codice, somma19);

    // totale della sez I del quadro RP
    codice = "RP01500400000001";
    long calcolato = L("RP01500200000001") + L("RP01500300000001");
    inserisciCampo(codice, calcolato);

    // Runs before the RP039 total because that total reads first-module fields of rows 27 and 28
    // among others.
    PrevidenzaComplementare previdenzaComplementare = new PrevidenzaComplementare(d, doc, "RP", 27, L(
        qn.complessivo), L("RN00200100000001"), "RC", 1, 3, LSUconcorre);
    previdenzaComplementare.liquida();

    // RP039 : totale oneri deducibili
    detrazioniSez2 = L("RP02100100000001") + L("RP02100200000001") + L("RP02300100000001")
        + L("RP02400100000001") + L("RP02500100000001") + L("RP02700200000001") + L("RP02800200000001")
        + L("RP02900200000001") + L("RP03000200000001") + L("RP03100300000001")
        + L("RP03200400000001")
        + detrazioniSez2;
    // RP039001 is what get_totale_oneri_deducibili returns, and liquidaOneriDeducibili builds
    // qn.oneriDeducibili from it.
    codice = "RP03900100000001";
    inserisciCampo(codice, detrazioniSez2);
  }

  /**
   * Consistency checks across sections, run in assistance only: foster children versus dependants,
   * the non-resident RP handling, and RM row 023 references.
   */
  private void controllaCoerenzaQuadri() {

    // -------------------------- Quadro RC -------------------------------------------------
    int indmod;
    String modulo = "", riga = "";
    double redditiTFR = 0;
    String codice;
    String quadro = "RC";
    int indriga;
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
      modulo = Util.formNum(8, indmod); // formato 00000001
      for (indriga = 1; indriga <= 3; indriga++) {
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          if (D(quadro + riga + "002" + modulo) == 0 && D(quadro + riga + "001" + modulo) != 1) {
            redditiTFR = redditiTFR + D(quadro + riga + "003" + modulo);
          }
        }
      }
      for (indriga = 7; indriga <= 8; indriga++) {
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          if (D(quadro + riga + "001" + modulo) == 2) {
            redditiTFR = redditiTFR + D(quadro + riga + "002" + modulo);
          }
        }
      }
    }

    // il numero di figli in affido dichiarati deve essere congruo con i familiari a carico
    DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false);
    {
      // Both checks use the BLOCCANTE_NO_BP level.
      int rcAppo = d.getInf().BLOCCANTE_NO_BP;
      int[] figliAffido = fac.restituisciNumeroFigliAffido();
      // figliAffido works as a range: index 0 is the minimum and index 1 the maximum accepted
      // count. A declared 1 with a range of 2 to 3 gets code 1240; a declared 4 gets 1241.
      if (I(fac.campoFigliAffidoDichiarati()) < figliAffido[0]) {
        DIA(rcAppo, "1240", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");
      }
      if (I(fac.campoFigliAffidoDichiarati()) > figliAffido[1]) {
        DIA(rcAppo, "1241", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");
      }
    }

    QuadroRPNoResidenti qpnr = new QuadroRPNoResidenti(d, doc, quadro, d.getInf().CONFERMA);
    qpnr.liquida();

    // -------------------------- Quadro RM -------------------------------------------------
    quadro = "RM";
    riga = "023";
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
      modulo = Util.formNum(8, indmod); // formato 00000001
      // For each RM module with row 023, column A01 holds a section code; when no section of that
      // name exists, DIA is called with 4324.
      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
        // Err:4324
        codice = quadro + riga + "A01" + modulo;
        if (!doc.esisteQuadro(S(codice))) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "4324", codice, S(codice), "");
        }
      }
    }

  }

  /**
   * For RB rows 1 to 8 of every module, when column 002 holds code 1, 5, 6, 11 or 12 and
   * qn.codicePaeseEstero is nonzero, DIA is called with 4322 at the CONFERMA level, but only in
   * assistance.
   */
  private void controllaDeduzioneAbitazionePrincipale() {

    // Err:4322
    int indmod, indriga;
    String quadro, mioModello, miaRiga;
    quadro = "RB";
    int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);
      for (indriga = 1; indriga <= 8; indriga++) {
        miaRiga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
          // The five accepted codes are tested one by one; any other value in column 002 skips the
          // row.
          if (L(quadro + miaRiga + "002" + mioModello) == 1 || L(quadro + miaRiga + "002"
              + mioModello) == 5 || L(quadro + miaRiga + "002" + mioModello) == 6 || L(quadro
                  + miaRiga + "002" + mioModello) == 11 || L(quadro + miaRiga + "002" + mioModello) == 12) {
            if (L(qn.codicePaeseEstero) != 0) {
              if (d.getInf().ASSISTENZA) {
                DIA(d.getInf().CONFERMA, "4322", "RN" + qn.creditiFondi, S(quadro + miaRiga + "002"
                    + mioModello), "");
              }
            }

          }
        }
      }
    }

  }

  // restituisce true se esistono altri redditi, oltre a quelli del quadro RC,
  // per la detrazione da lavoro
  protected boolean detrazioneAltriRedditi() {
    int indmod, r;
    String modulo, riga;

    // Returns true at the first match, so the order of the checks below affects only speed, not
    // the result.
    int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod); // formato 00000001
      for (r = 7; r <= 8; r++) {
        riga = Util.formNum(3, r);
        // RC rows 7 and 8 count when column 002 is positive and column 001 is 0; a nonzero code in
        // column 001 excludes the row.
        if (L("RC" + riga + "002" + modulo) > 0 && L("RC" + riga + "001" + modulo) == 0) {
          return true;
        }
      }
    }

    numMaxMod = doc.dich.maxModuliDaQuadro("RL");
    // RL rows 14 to 16 are checked in module 1 only, whatever the module count just read.
    for (r = 14; r <= 16; r++) {
      riga = Util.formNum(3, r);
      if (L("RL" + riga + "001" + "00000001") > 0) {
        return true;
      }
    }

    // Any positive value among these four first-module fields is enough.
    if (L("RL02800100000001") > 0 || L("RD01100100000001") > 0 || L("RE00200100000001") > 0
        || L("RG03600100000001") > 0) {
      return true;
    }

    // The RE fields count only when row 022 is absent; with row 022 present this check is skipped.
    if (!doc.dich.esisteQuadroRiga("RE", "022")) {
      if (L("RE00600100000001") != 0 || L("RE02000100000001") != 0) {
        return true;
      }
    }

    // Same rule for RG: the six fields count only without row 032, and any nonzero value counts,
    // negative ones included.
    if (!doc.dich.esisteQuadroRiga("RG", "032")) {
      if (L("RG01200100000001") != 0 || L("RG02400100000001") != 0
          || L("RG02600100000001") != 0 || L("RG02600200000001") != 0
          || L("RG02700100000001") != 0 || L("RG02700200000001") != 0) {
        return true;
      }
    }

    numMaxMod = doc.dich.maxModuliDaQuadro("RH");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod);
      for (r = 1; r <= 4; r++) {
        riga = Util.formNum(3, r);
        // RH rows 1 to 4 of every module count when column 007 equals 1.
        if (L("RH" + riga + "007" + modulo) == 1) {
          return true;
        }
      }
    }

    // False only when every check above failed, including the case with no RC, RL or RH modules at
    // all.
    return false;
  }

  /**
   * Tells whether the return shows any income at all; liquidaAltriCrediti and
   * liquidaResiduoDetrazioni use it to zero residues when the total income is also zero.
   */
  private boolean esisteReddito() {
    String codici[] = { "RN001002", "RA023011", "RA023012", "RB010013",
        "RB010018", "RC005003", "RC009001", "RL003002", "RL018001", "RL022002",
        "RL028001", "RM015001", "RT066001", "RT087001", "RF032001", "RF056001",
        "RF058001", "RF058002", "RF059001", "RF059002", "RD011001", "RE002001" };

    for (int i = 0; i < codici.length; i++) {
      // Each listed code is tested in module 1 only, and any nonzero value, negative ones
      // included, counts as income.
      if (L(codici[i] + "00000001") != 0) {
        return true;
      }
    }

    int indriga;
    for (indriga = 1; indriga <= 6; indriga++) {
      // Presence of any RH row 1 to 6 counts as income whatever its amounts.
      if (doc.dich.esisteQuadroRiga("RH", Util.formNum(3, indriga))) {
        return true;
      }
    }

    // The RE and RG conditions repeat those of detrazioneAltriRedditi, including their dependence
    // on rows 022 and 032 being absent.
    if (!doc.dich.esisteQuadroRiga("RE", "022")) {
      if (L("RE00600100000001") != 0 || L("RE02000100000001") != 0) {
        return true;
      }
    }

    if (!doc.dich.esisteQuadroRiga("RG", "032")) {
      if (L("RG01200100000001") != 0 || L("RG02400100000001") != 0
          || L("RG02600100000001") != 0 || L("RG02600200000001") != 0
          || L("RG02700100000001") != 0 || L("RG02700200000001") != 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Builds total income and the values derived from it; it must run before the taxable base and
   * the deductions, which read qn.complessivo and qn.redditoRiferimentoAgevolazioni.
   */
  protected void liquidaComplessivo() {
    String codice;
    long calcolato = 0;

    // determinazione crediti fondi ante compensazione
    liquidaCreditiFondi();

    // redditoMinPartecipazioni
    codice = qn.redditoMinimoPartecipazione;
    // Minimum income from participations: sum of three first-module fields; the perdite check
    // below reads the same field.
    calcolato = L("RF05800300000001") + L("RG02600300000001") + L("RH00700100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // complessivo
    codice = qn.complessivo;
    // The total itself comes from qn; a stored value that still differs afterwards gets code 1018
    // with the first eight characters of the field code.
    calcolato = qn.calcolaComplessivo();

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    // perditeCompensabili
    codice = qn.perditeCompensabili;
    // *********** Err:4221-4222-4223 *************
    controlloPerditeCompensabili(codice);

    // redditoRiferimentoAgevolazioni = complessivo + imponibile cedolare secca
    codice = qn.redditoRiferimentoAgevolazioni;
    // Reference income for tax benefits: total income plus the flat-rate rental base, floored at
    // zero. For example -500 plus 300 gives -200, stored as 0.
    calcolato = L(qn.complessivo) + get_totale_imponibile_cedolare();
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    // controllaUguaglianza is called with the BLOCCANTE_NO_BP level here, unlike the CONFERMA
    // level used for many later fields.
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
  }

  /**
   * Checks the declared compensable losses against a computed ceiling; it does not store a value,
   * it only calls DIA.
   */
  protected void controlloPerditeCompensabili(String codice) {
    // Ceiling: losses minus (income minus minimum participation income), floored at zero, then
    // capped at qn.creditiFondi. For example 5000 - (4000 - 1000) = 2000, capped at a creditiFondi
    // of 1500, gives 1500.
    long calcolato = qn.perdite - (qn.redditi - L(qn.redditoMinimoPartecipazione));
    if (calcolato <= 0) {
      calcolato = 0;
    }
    calcolato = Math.min(calcolato, L(qn.creditiFondi));
    if (L(codice) > 0) {
      // A positive declared value is reported with 4221 when none of RE, RG or RH exist.
      if (!doc.esisteQuadro("RE") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RH")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4221", codice.substring(0, 8), S(codice));
      }
    }
    // Exceeding creditiFondi gives 4222 at the BLOCCANTE_NO_BP level; only otherwise, exceeding
    // the ceiling gives 4223 at the CONFERMA level.
    if (L(codice) > L(qn.creditiFondi)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4222", codice.substring(0, 8), S(codice),
          L(qn.creditiFondi));
    } else if (L(codice) > calcolato) {
      DIA(d.getInf().CONFERMA, "4223", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Main settlement of the section. Each step stores fields that later steps read, so moving a
   * call can change results: total income, deductible charges, taxable base and gross tax,
   * deductions, net tax, credits, withholdings, balance, company credits, residues, advances and
   * RV.
   */
  protected void liquidaComponente() {

    // In assistance with codiceImmobiliSequestrati equal to 1, the RN and RV sections are removed
    // and nothing else runs.
    if (d.getInf().ASSISTENZA && (I(qn.codiceImmobiliSequestrati) == 1)) {
      doc.dich.eliminaQuadro("RN"); // se presente
      doc.dich.eliminaQuadro("RV");
      return;
    }

    Sezione sez;
    Quadro q;
    String codice;
    long calcolato;

    // Assistance-only preparation: RB conventional rents and RP renovation data are settled,
    // company data too when AltreCostanti.integrale is set, and the cross-section checks run
    // before the totals are built.
    if (d.getInf().ASSISTENZA) {
      sez = new RicercaCanoniConvenzionaliPF(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 9, 21, 29,
          d.getInf().WARNING_CONTROLLI);
      sez.liquida();

      sez = new RicercaDatiRistrutturazione(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54,
          d.getInf().WARNING_CONTROLLI);
      sez.liquida();

      if (AltreCostanti.integrale) {
        liquidaRNImpresa();
      }

      controllaCoerenzaQuadri();
    } // fine if (d.getInf().ASSISTENZA) -------------------------------------------------------------

    liquidaComplessivo();

    // deduzioneAbitazione
    codice = qn.deduzioneAbitazione;
    // The main-home deduction is copied from qn.redditi_abitazione_principale; a stored value that
    // then differs gets code 1017.
    calcolato = L(qn.redditi_abitazione_principale);
    inserisciCampo(codice, calcolato);
    if (D(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
    }

    // When RN001005 plus RC014002 exceeds 300000 and no CS section exists, code 4292 at the
    // CONFERMA level points to CS001001; a sum of exactly 300000 does not.
    if (L("RN00100500000001") + L("RC01400200000001") > 300000) {
      if (!doc.esisteQuadro("CS")) {
        DIA(d.getInf().CONFERMA, "4292", "CS001001", "");
      }
    }

    // QuadroCS and aggiornaOneri run before liquidaOneriDeducibili, which reads RP039001 and the
    // CS002 columns they affect.
    if (d.getInf().ASSISTENZA) {
      q = new QuadroCS(d, doc, "CS");
      q.liquida();

      aggiornaOneri();
    }

    // Deductible charges must be settled before liquidaImponibileImpostaLorda subtracts
    // qn.oneriDeducibili from the taxable base.
    controllaDeduzioneAbitazionePrincipale();
    liquidaOneriDeducibili();
    liquidaImponibileImpostaLorda();
    // Both branches call liquidaDetrazioni_Crediti; assistance only adds the CFC recomputation
    // before it, which needs the gross tax just computed.
    if (d.getInf().ASSISTENZA) {
      if (AltreCostanti.integrale) {
        aggiornaCFC();
      }
      liquidaDetrazioni_Crediti();
    } else {
      liquidaDetrazioni_Crediti();
    }
    // Net tax comes after all deductions, and the Abruzzo credit after net tax, since it receives
    // L(qn.impostaNetta).
    liquidaImpostaNetta();
    liquidaCreditoAbruzzo();

    // sez imposte esteri  - colonna 2
    Riga r = new RigaCreditoRedditiEsteri(
        d, doc, quadro, 29, 2, L("LM01200200000001"), d.getInf().BLOCCANTE_NO_BP);
    r.liquida();

    // reddito escl. imposizione
    codice = qn.imposteFigurative;
    // Code 4412 when qn.imposteFigurative exceeds the foreign tax credits.
    if (D(codice) > D(qn.creditiEsteri)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4412", codice.substring(0, 8), S(codice));
    }

    // altri crediti
    liquidaAltriCrediti();

    // creditiFondiOrdinari
    codice = qn.creditiFondiOrdinari;
    // qn.creditiFondiOrdinari is compared with creditiFondi minus LM012003. Exceeding it gives
    // 4252 at the BLOCCANTE_NO_BP level; any other difference, for example a lower value, gives
    // 1018 with level 4.
    if (D(codice) > D(qn.creditiFondi) - L("LM01200300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4252", codice.substring(0, 8), S(qn.creditiFondiOrdinari),
          "");
    } else if (D(qn.creditiFondiOrdinari) != D(qn.creditiFondi) - L("LM01200300000001")) {
      DIA(4, "1018", codice.substring(0, 8), S(qn.creditiFondiOrdinari));
    }
    r = new RigaAltriCrediti(d, doc, quadro, 32, 2, L("LM01200700000001"), d.getInf().CONFERMA);
    r.liquida();

    // sez imposte esteri  - colonna 2 (ripetuta dopo la sezione altri crediti)
    r = new RigaCreditoRedditiEsteri(
        d, doc, quadro, 29, 2, L("LM01200200000001"), d.getInf().BLOCCANTE_NO_BP);
    r.liquida();

    // altre ritenute
    boolean esistonoRitenuteNonUtilizzate = false;
    int indmod;
    String modello;
    codice = qn.altreRitenute;
    // Looks at every RS module; one filled RS006005 or RS007005 field anywhere is enough to
    // silence the 4210 check below.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
      modello = Util.formNum(8, indmod); // formato 00000001
      if (doc.dich.esisteCampo("RS006005" + modello) || doc.dich.esisteCampo("RS007005" + modello)) {
        esistonoRitenuteNonUtilizzate = true;
      }
    }
    // Other withholdings above zero with no RA, RD or RH section and no RS006005 or RS007005 field
    // get code 4210.
    if (L(codice) > 0) {
      if (!doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro(
          "RH"))
      // con RS...006005 o RS...007005 compilati il controllo non dà errore
      {
        if (!esistonoRitenuteNonUtilizzate) {
          DIA(d.getInf().CONFERMA, "4210", codice.substring(0, 8), S(codice));
        }
      }
    }
    // liquidaRitenute includes qn.altreRitenute in the total, so the checks above see the declared
    // amount before it is summed.
    liquidaRitenute();

    codice = qn.ritenuteSospese;
    // Suspended withholdings, and on the next check article 5 withholdings, may not exceed the
    // total just stored; both use code 4377.
    if (D(codice) > D(qn.ritenuteTotali)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");
    }

    codice = qn.ritenuteArt5;
    if (D(codice) > D(qn.ritenuteTotali)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");
    }

    // Ceiling for qn.ritenuteArt5, since codice still holds that field: RF102005 plus RG037005
    // plus column 009 of RH rows 1 to 4 in every module.
    calcolato = L("RF10200500000001") + L("RG03700500000001");
    // cicla su sezione quadro RH
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
      modello = Util.formNum(8, indmod);
      calcolato = calcolato + L("RH001009" + modello) + L("RH002009" + modello) + L(
          "RH003009" + modello) + L("RH004009" + modello);
    }
    if (D(codice) > calcolato) {
      DIA(d.getInf().CONFERMA, "4204", codice.substring(0, 8), "", "");
    }

    if (d.getInf().ASSISTENZA) {
      sez = new SezioneZoneFrancheUrbanePF(d, doc, "RS", doc.dich.maxModuliDaQuadro("RS"), 280, 3, "004",
          d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
      sez.liquida();
    }

    // differenza
    boolean isZFU = liquidaDifferenza();

    // When the RS section rows 280 to 348 exist, company credits are copied from RS335001 instead
    // of being computed by liquidaCreditiImpresa.
    if (isZFU) {
      // impresa
      codice = qn.creditiImpresa;
      calcolato = L("RS33500100000001");
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice),
            calcolato);
      }
    } else {
      // Needs qn.differenza, which liquidaDifferenza has just stored.
      liquidaCreditiImpresa();
    }

    // controllo eccedenze
    codice = qn.eccedenza_IMU;
    // qn.eccedenza_IMU may not exceed the total excess; going over gives 4465 at the CONFERMA
    // level.
    calcolato = L(qn.eccedenza);
    if (L(codice) > calcolato) {
      DIA(d.getInf().CONFERMA, "4465", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.eccedenza;
    // Minimum for the declared excess: RH023001, RF102007, RG037007, the IMU excess and RL004006
    // of every RL module; a declared excess below that sum gives 4205.
    calcolato = L("RH02300100000001") + L("RF10200700000001") + L("RG03700700000001") + L(
        qn.eccedenza_IMU);
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      calcolato = calcolato + L("RL004006" + Util.formNum(8, indmod));
    }
    if (L(codice) < calcolato) {
      DIA(d.getInf().CONFERMA, "4205", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.accontiVersati;
    // Minimum for advances paid, built the same way from RH, RF, RG, the qn advance fields and
    // RL004008 of each module.
    calcolato = L("RH02400100000001") + L("RF10200800000001") + L("RG03700800000001") + L(
        qn.accontiRecuperoImpSost)
        + L(qn.accontiMinimi) + L(qn.accontiRecupero);
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      calcolato = calcolato + L("RL004008" + Util.formNum(8, indmod));
    }
    if (L(codice) < calcolato) {
      DIA(d.getInf().CONFERMA, "4206", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.accontiSospesi;
    // Suspended and, next, transferred advances may not exceed the advances paid; both use code
    // 4213.
    if (D(codice) > D(qn.accontiVersati)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0, 8), "");
    }

    codice = qn.accontiCeduti;
    if (D(codice) > D(qn.accontiVersati)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0, 8), "");
    }

    // controllo coerenza fra totale RS colonna 4 righe 23 e 24 e accontiCeduti
    calcolato = 0;
    int indriga;
    // Sums column 004 of RS rows 23 and 24 in every module where column 002 equals 1; codice still
    // names qn.accontiCeduti, which is checked against that sum.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
      for (indriga = 23; indriga <= 24; indriga++) {
        if (L("RS" + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod)) == 1) {
          calcolato += L("RS" + Util.formNum(3, indriga) + "004" + Util.formNum(8, indmod));
        }
      }
    }
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    // decadenza_startup_interessi colonna 2
    codice = qn.decadenza_startup_interessi;
    // Interest on a lapsed start-up deduction may not exceed the lapsed deduction itself (code
    // 1416).
    if (D(codice) > D(qn.decadenza_startup_detrazione)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice),
          L(qn.decadenza_startup_detrazione));
    }

    // Err:4207
    codice = qn.irpef730Trattenuto;
    // With 730 tax withheld above zero, a refunded or F24 730 amount in the same return gives code
    // 4207.
    if (D(qn.irpef730Trattenuto) > 0) {
      if (D(qn.irpef730Rimborsato) > 0 || D(qn.irpef730F24) > 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
      }
    }

    // Err:4211 rigo RN042 presente con le caselle B21-B24 non valorizzate
    if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0) {
      // Only when all four boxes B21 to B24 are zero does the presence of RN row 042 give 4211.
      if (doc.dich.esisteQuadroRiga("RN", "042")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4211", codice.substring(0, 5), "", "");
      }
    }

    // sezione credito bonus
    r = new DeterminazioneBonusIrpef(d, doc, "RN", 43, "RC", 6,
        qn.redditoRiferimentoAgevolazioni,
        qn.deduzioneAbitazione, qn.getSommaRedditi());
    // The bonus row must be settled before the balance below, which adds bonusDaRestituire and
    // subtracts bonusFruibile.
    r.liquida();

    // colonna 1
    long credito = 0, debito = 0;
    // Final balance. Starting from the difference, company credits, excess and paid advances are
    // subtracted, and F24 excess and transferred advances added; the next statement adds refunds
    // and 730 items and subtracts the usable bonus. For example 1000 - 200 - 300 - 400 = 100 is a
    // debit; 1000 - 1500 = -500 becomes a credit of 500.
    calcolato = L(qn.differenza)
        - L(qn.creditiImpresa)
        // eccedenze fruite e a rimborso
        - L(qn.eccedenza) + L(qn.eccedenzaF24)
        + L(qn.accontiCeduti)
        - L(qn.accontiVersati);

    calcolato += L(qn.rest_bonus_incapienti)
        + L(qn.rest_bonus_famiglie)
        + L(qn.decadenza_startup_detrazione)
        + L(qn.rimborso_detr_figli)
        + L(qn.rimborso_detr_canoni)
        - L(qn.irpef730Trattenuto) + L(qn.irpef730F24) + L(qn.irpef730Rimborsato)
        - L(qn.bonusFruibile)
        + L(qn.bonusDaRestituire)
        + L("RL03200200000001");

    // A zero balance stores zero in both the debit and the credit field.
    if (calcolato > 0) {
      debito = calcolato;
    } else {
      credito = Math.abs(calcolato);
    }

    codice = qn.impostaDebito;
    inserisciCampo(codice, debito);
    if (L(codice) != debito) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), debito);
    }

    codice = qn.impostaCredito;
    inserisciCampo(codice, credito);
    if (L(codice) != credito) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), credito);
    }

    codice = qn.impostaDebitoRateizzata;
    // The instalment amount is the TR003 column 005 value, capped at the debit: a TR value of 800
    // with a debit of 500 gives 500.
    calcolato = Math.min(L("TR00500300000001"), L(qn.impostaDebito));
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    // Code 4193 when the instalment field exists but the TR section does not.
    if (!doc.esisteQuadro("TR") && doc.esisteCampo(codice)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4193", codice.substring(0, 8), S(codice));
    }

    // Err:4203
    codice = qn.ritenuteArt5;
    // Article 5 withholdings above zero together with a positive debit give code 4203.
    if (D(codice) > 0) {
      if (L(qn.impostaDebito) > 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4203", codice.substring(0, 8), "", "");
      }
    }

    // With the RS section present, columns 1 to 9 of RN row 047 are copied from RS347 of the same
    // column; otherwise liquidaCreditiResidui computes the residues.
    if (isZFU) {
      int indcol;
      for (indcol = 1; indcol <= 9; indcol++) {
        codice = quadro + "047" + Util.formNum(3, indcol) + "00000001";
        calcolato = L("RS347" + Util.formNum(3, indcol) + "00000001");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "5892", codice.substring(0, 8), S(codice),
              calcolato);
        }
      } // fine for colonna
    } else {
      liquidaCreditiResidui();
    }

    // Row 050 columns: column 1 comes from RB010016, column 2 from RA023013, RB010017, RH018002
    // and RL012001, and column 3 from RL012001 alone.
    codice = "RN05000100000001";
    calcolato = L("RB01001600000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = "RN05000200000001";
    calcolato = L("RA02301300000001") + L("RB01001700000001") + L("RH01800200000001") + L(
        "RL01200100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = "RN05000300000001";
    calcolato = L("RL01200100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // Advances come before RV because liquidaAcconti may rebuild XN and writes the advance fields,
    // while liquidaRV works on its own surcharge rows.
    liquidaAcconti();

    liquidaRV();

  }

  /**
   * Stores the difference, taken from RS334001 when the RS section rows 280 to 348 exist,
   * otherwise from qn.getDifferenza with the ASSISTENZA flag, and returns that presence test so
   * liquidaComponente can choose the company-credit and residue paths.
   */
  protected boolean liquidaDifferenza() {
    boolean isZFU = doc.esisteSezione("RS", 280, 348);
    String codice;
    long calcolato;
    codice = qn.differenza;
    if (isZFU) {
      calcolato = L("RS33400100000001");
    } else {
      calcolato = qn.getDifferenza(d.getInf().ASSISTENZA);
    }
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }
    return isZFU;
  }

  /**
   * The Abruzzo credit section gets the LM012004 and LM012005 amounts and the net tax, so it must
   * run after liquidaImpostaNetta.
   */
  protected void liquidaCreditoAbruzzo() {
    Sezione sez = new SezioneCreditoAbruzzo_Reintegro(d, doc, quadro, qn.creditoAbruzzoAltriImmob,
        qn.creditoAbruzzoAbPrinc,
        L("LM01200400000001"), L("LM01200500000001"), L(qn.impostaNetta), d.getInf().CONFERMA);
    sez.liquida();
  }

  /**
   * Settles the culture credit instalment, its unused residue and used share, then the residue of
   * children deductions and the total incapacity residue.
   */
  protected void liquidaAltriCrediti() {

    String codice;

    codice = qn.creditoCulturaRata;

    // Room left for this credit: net tax minus the two Abruzzo credits and the foreign credits.
    long capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAbPrinc)
        - L(qn.creditoAbruzzoAltriImmob) - L(qn.creditiEsteri);
    // Ceiling of 65% of CR014001: 3000 gives 1950; the credit is the lower of that and 15% of the
    // taxable base, so a base of 10000 gives 1500.
    long tetto = Math.round(D("CR01400100000001") * 0.65);

    // credito spettante: minimo fra tetto e 15% dell'imponibile
    double credito = Math.min(tetto, D(qn.imponibile) * 0.15);

    // rata: un terzo del credito
    long col1 = Math.round(credito / 3);
    long col2 = 0;

    // Residue rule: with no room the whole instalment is unused; otherwise only the part above the
    // room is. An instalment of 500 with room 300 leaves 200; with room 600 it leaves 0.
    if (capienza <= 0) {
      col2 = col1;
    } else {
      long capienza_2 = capienza - col1;
      if (capienza_2 <= 0) {
        col2 = Math.abs(capienza_2);
      }
    }

    inserisciCampo(codice, col1);
    // A stored instalment above the 65% ceiling gets code 1027.
    if (L(codice) > tetto) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto);
    }
    controllaMoltiplicazione(codice, col1, d.getInf().CONFERMA);

    // residuo non utilizzato per incapienza
    codice = qn.creditoCulturaResiduo;
    inserisciCampo(codice, col2);
    controllaUguaglianza(codice, col2, d.getInf().CONFERMA);

    // The residue may not exceed the instalment (code 1416); the used share is instalment minus
    // residue.
    if (L(codice) > L(qn.creditoCulturaRata)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), L(qn.creditoCulturaRata));
    }

    // utilizzato = rata - residuo
    codice = qn.creditoCulturaUtilizzato;
    long calcolato = L(qn.creditoCulturaRata) - L(qn.creditoCulturaResiduo);
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // detrazioni figli
    codice = qn.creditiResiduidetrFigli;

    calcolato = 0;
    // Excess of deductions plus illness deductions over gross tax, used as the ceiling for the
    // children residue: 3000 + 200 - 2500 = 700, so a further children deduction of 500 leaves a
    // residue of 500.
    capienza = L(qn.totaleDetrazioni) + L(qn.detrazioniPatologie) - L(qn.impostaLorda);

    if (capienza > 0) {
      calcolato = Math.min(
          capienza, L(qn.ulterioreDetrazioneFigli));
    }
    // se il complessivo è uguale a zero e non esistono redditi il residuo è zero
    if (L(qn.complessivo) == 0 && esisteReddito() == false) {
      calcolato = 0;
    }

    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    codice = qn.creditiResiduiIncapienti;
    // Total incapacity residue: the RP section V residue plus the children residue just stored.
    calcolato = L(qn.detrazioneRPsez5_residuo) + L(qn.creditiResiduidetrFigli);
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Net tax is gross tax less both deduction totals, floored at zero; with the TR section it also
   * sets the suspended net tax.
   */
  protected void liquidaImpostaNetta() {
    String codice = qn.impostaNetta;
    // For example 5000 - 3000 - 2500 = -500 is stored as 0.
    long calcolato =
        L(qn.impostaLorda) - L(qn.totaleDetrazioni) - L(qn.totaleAltreDetrazioni);
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);

    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    // In assistance, and only when this section is RN, the TR section is settled here so TR004003
    // is current before the next read.
    if (d.getInf().ASSISTENZA && quadro.equals("RN")) {
      Quadro q = new QuadroTR(d, doc, "TR", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
      q.liquida();
    }

    // imposta netta sospesa
    codice = qn.impostaNettaSospesa;
    // Suspended net tax is the lower of TR004003 and net tax: 700 against a net tax of 400 gives
    // 400.
    calcolato = Math.min(L("TR00400300000001"), L(qn.impostaNetta));
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Builds every deduction and tax credit line: family, employment, RP section deductions at their
   * rates, start-up deductions, illness, and the other credits. The totals qn.totaleDetrazioni and
   * qn.totaleAltreDetrazioni feed liquidaImpostaNetta.
   */
  protected void liquidaDetrazioni_Crediti() {

    DatiFamiliariAcarico fac;
    String codice;
    long calcolato;
    int rcAppo, rcAppo_familiari;
    long[] detrFigliAcarico;
    Riga r;
    Sezione sez;
    String data_nascita;

    // Reference income for family and employment deductions: benefit income minus the main-home
    // deduction plus ACE.
    long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni) - L(qn.deduzioneAbitazione)
        + L(qn.ACE);

    // Called before DatiFamiliariAcarico is built, so that its effect on the qn fields is in place
    // before the deductions.
    qn.noResidenteSenzaDetrazioni();

    // calcolati coniuge, figli a carico
    fac = new DatiFamiliariAcarico(doc, "FA", false, redditoDiRiferimento);

    // detrazioneConiuge
    {
      codice = qn.detrazioneConiuge;
      calcolato = fac.calcolaDetrazioneConiuge();
      inserisciCampo(codice, calcolato);
      // The level is CONFERMA when row FA001 exists and BLOCCANTE_NO_BP when it does not.
      rcAppo = d.getInf().CONFERMA;
      if (!doc.dich.esisteQuadroRiga("FA001")) {
        rcAppo = d.getInf().BLOCCANTE_NO_BP;
      }
      // The spouse check is skipped only when reference income is negative and the stored
      // deduction is not positive.
      if (redditoDiRiferimento >= 0 || (redditoDiRiferimento < 0 && L(codice) > 0)) {
        controllaMoltiplicazione(codice, calcolato, rcAppo);
      }
    }

    {
      codice = qn.detrazioneFigli;
      detrFigliAcarico = fac.calcolaDetrazioneFigli();
      rcAppo_familiari = d.getInf().CONFERMA;
      // Children and other dependants share one level: BLOCCANTE_NO_BP when none of rows FA002 to
      // FA006 exists.
      if (!(doc.dich.esisteQuadroRiga("FA002") || doc.dich.esisteQuadroRiga("FA003")
          || doc.dich.esisteQuadroRiga("FA004") || doc.dich.esisteQuadroRiga("FA005")
          || doc.dich.esisteQuadroRiga("FA006"))) {
        rcAppo_familiari = d.getInf().BLOCCANTE_NO_BP;
      }

      // calcolaDetrazioneFigli returns two amounts: index 0 is the children deduction, index 1 the
      // further children deduction used below.
      calcolato = detrFigliAcarico[0];
      inserisciCampo(codice, calcolato);
      controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);
    }

    {
      // ulteriore detrazione figli
      codice = qn.ulterioreDetrazioneFigli;
      // detrFigliAcarico già calcolato
      rcAppo = d.getInf().CONFERMA;
      // The further deduction check becomes BLOCCANTE_NO_BP without row FA007.
      if (!doc.dich.esisteQuadroRiga("FA007")) {
        rcAppo = d.getInf().BLOCCANTE_NO_BP;
      }
      calcolato = detrFigliAcarico[1];
      inserisciCampo(codice, calcolato);
      controllaMoltiplicazione(codice, calcolato, rcAppo);
    }

    // detrazione altri familiari
    {
      codice = qn.detrazioneAltriFamiliari;
      calcolato = fac.calcolaDetrazioneAltri();
      inserisciCampo(codice, calcolato);
      controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);
    }

    // detrazione lavoro dipendente
    data_nascita = S("B34");
    // Employment and pension deductions are settled by DetrazioniLavoro on row 7 from RC rows 6, 7
    // and 8, with the birth date in B34, the LSU value and the other-income flag.
    DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 7,
        redditoDiRiferimento, "RC", 6, 7, 8, data_nascita, LSUconcorre,
        detrazione_altri_redditi);
    dl.liquida();

    // detrazioneDipendente
    codice = qn.detrazioneDipendente;
    // Employee and pension deductions above zero need at least one of RC rows 1 to 3; otherwise
    // codes 4217 and 4218.
    boolean esisteRCSezI = (doc.dich.esisteQuadroRiga("RC", "001")
        || doc.dich.esisteQuadroRiga("RC", "002") || doc.dich.esisteQuadroRiga("RC", "003"));
    if (L(codice) > 0) {
      if (!esisteRCSezI) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4217", codice.substring(0, 8), S(codice));
      }
    }

    // detrazionePensione
    codice = qn.detrazionePensione;
    if (L(codice) > 0) {
      if (!esisteRCSezI) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4218", codice.substring(0, 8), S(codice));
      }
    }

    // Changes the shared field, not only a local value: liquidaRV later reads
    // detrazione_altri_redditi for esenzione_mede.
    if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG")) {
      detrazione_altri_redditi = true;
    }

    codice = qn.detrazioneAssimilati;
    if (L(codice) > 0) {
      // A positive assimilated-income deduction with the box at zero and no other income gives
      // code 4138.
      if (L(qn.caselladetrazioneAssimilati) == 0 && detrazione_altri_redditi == false) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4138", codice.substring(0, 8), S(codice));
      }
    }

    codice = qn.totaleDetrazioni_FamLav;
    calcolato =
        L(qn.detrazioneConiuge) + L(qn.detrazioneFigli) + L(qn.ulterioreDetrazioneFigli)
            + L(qn.detrazioneAltriFamiliari) + L(qn.detrazioneDipendente) + L(
                qn.detrazionePensione) + L(qn.detrazioneAssimilati);

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    // Section V must be stored before liquidaResiduoDetrazioni splits its total into used and
    // residual parts.
    liquidaDetrazioniRPsez5();

    liquidaResiduoDetrazioni();

    // colonna 1
    codice = qn.detrazioneRPsez5_tot;
    // Column 1 is rebuilt as used plus residual, so it matches the split made just above.
    calcolato = L(qn.detrazioneRPsez5_fruita) + L(qn.detrazioneRPsez5_residuo);
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = qn.detrazioneRPsez1_19;
    calcolato = Math.round(get_totale_oneri_detraibili() * 0.19);
    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneRPsez1_26;
    // 26% of RP015005 with the same tolerance of 1.
    calcolato = Math.round(D("RP01500500000001") * 0.26);

    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneRPsez3_41;
    // Section III columns 1 to 4 of RP048 use 41%, 36%, 50% and 65% in turn, each with a tolerance
    // of 1.
    calcolato = Math.round(D("RP04800100000001") * 0.41);
    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneRPsez3_36;
    calcolato = Math.round(D("RP04800200000001") * 0.36);
    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneRPsez3_50;
    calcolato = Math.round(D("RP04800300000001") * 0.50);
    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneRPsez3_65;
    calcolato = Math.round(D("RP04800400000001") * 0.65);
    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.detrazioneMobili;
    // Furniture deduction is 50% of RP057007, checked with controllaMoltiplicazione instead of the
    // tolerance test.
    calcolato = Math.round(D("RP05700700000001") * 0.50);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = qn.detrazioneRPsez4_55;
    // colonna 1
    calcolato = Math.round(D("RP06500100000001") * 0.55);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = qn.detrazioneRPsez4_65;
    // colonna 1
    calcolato = Math.round(D("RP06600100000001") * 0.65);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // Section VI and the start-up deductions come last, because the start-up room subtracts every
    // section deduction stored above.
    liquidaDetrazioniRPsez6();

    liquidaDetrazioniStartup();

    // totale detrazioni sezioni di RP
    codice = qn.totaleDetrazioni;
    // Sum of all deduction lines, including the used start-up amounts for previous and current
    // years but not their residues.
    calcolato =
        L(qn.totaleDetrazioni_FamLav) + L(qn.detrazioneRPsez5_fruita) + L(qn.detrazioneRPsez1_19)
            + L(qn.detrazioneRPsez1_26) + L(qn.detrazioneRPsez3_36) + L(qn.detrazioneRPsez3_41)
            + L(qn.detrazioneRPsez3_50) + L(qn.detrazioneRPsez3_65) + L(qn.detrazioneMobili)
            + L(qn.detrazioneRPsez4_55) + L(qn.detrazioneRPsez4_65) + L(qn.detrazioneRPsez6)
            + L(qn.detrazioneStartup_prec_utilizzata) + L(qn.detrazioneStartup_utilizzata);

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    // detrazioniPatologie
    codice = qn.detrazioniPatologie;
    // Illness deduction is 19% of RP001001, but when RP001002 plus RP002001 is under 129 the
    // missing franchise is taken from RP001001. For example RP001001 = 500 and 29 already spent
    // give (500 - 100) × 0.19 = 76.
    long speseRP1_RP2 = L("RP00100200000001") + L("RP00200100000001");
    calcolato = Math.round(0.19 * D("RP00100100000001"));
    if (speseRP1_RP2 < 129) {
      calcolato = Math.round((D("RP00100100000001") - (129 - speseRP1_RP2)) * 0.19);
    }
    // A negative result becomes 0, and so does any result when RP015001 exists.
    if (calcolato < 0)
    {
      calcolato = 0;
    } else if (doc.esisteCampo("RP01500100000001")) {
      calcolato = 0;
    }

    inserisciCampo(codice, calcolato);
    if (Math.abs(D(codice) - calcolato) > 1) {
      DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), calcolato);
    }

    // creditoPrimaCasa
    codice = qn.creditoPrimaCasa;
    // The first-home credit row uses LM012001 and column 1 of row 24.
    r = new RigaCreditoRiacquistoPrimaCasa(
        d, doc, quadro, 24, 1, L("LM01200100000001"), d.getInf().BLOCCANTE_NO_BP);
    r.liquida();

    // creditoOccupazione
    codice = qn.creditoOccupazione;
    // Employment credit is CR009001 minus CR009002, floored at zero; only a declared value above
    // it gets 1377.
    calcolato = L("CR00900100000001") - L("CR00900200000001");
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    if (D(codice) > calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0, 8), S(codice), calcolato);
    }

    // creditoReintegro
    sez = new SezioneCreditoReintegro(d, doc, quadro, "RN02400300000001",
        L("LM01200600000001"), d.getInf().BLOCCANTE_NO_BP);
    // The reintegration credit is settled by its own section on RN024003 with the LM012006 amount.
    sez.liquida();

    // creditoMediazioni
    codice = qn.creditoMediazioni;
    // Mediation credit follows the same pattern with CR013 columns 1 and 2.
    calcolato = L("CR01300100000001") - L("CR01300200000001");
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    if (D(codice) > calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0, 8), S(codice), calcolato);
    }

    // totaleAltreDetrazioni
    codice = qn.totaleAltreDetrazioni;
    // Other deductions total, subtracted from gross tax together with qn.totaleDetrazioni in
    // liquidaImpostaNetta.
    calcolato = L(qn.detrazioniPatologie) + L(qn.creditoPrimaCasa) + L(qn.creditoOccupazione)
        + L(qn.creditoReintegro) + L(qn.creditoMediazioni);
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Computes the taxable base and then delegates the gross tax to ImpostaLorda;
   * liquidaDetrazioni_Crediti and aggiornaCFC need both.
   */
  protected void liquidaImponibileImpostaLorda() {
    String codice;
    long calcolato;

    // imponibile
    codice = qn.imponibile;
    // creditiFondi minus compensable losses plus total income minus main-home deduction and
    // deductible charges, floored at zero. For example 0 - 0 + 30000 - 1000 - 2000 = 27000.
    calcolato = L(qn.creditiFondi) - L(qn.perditeCompensabili) + L(qn.complessivo)
        - L(qn.deduzioneAbitazione) - L(qn.oneriDeducibili);
    if (calcolato < 0) {
      calcolato = 0;
    }

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice),
          calcolato);
    }
    float complessivo = F(qn.complessivo);
    // ImpostaLorda settles row 5 column 1 from land, building and flat-rate building totals, the
    // total income, the taxable base, RL022001 plus ACE, the pension income and RC006002.
    ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 5, 1,
        qn.getTotaleTerreni(), qn.getTotaleFabbricati(),
        qn.getTotaleFabbricatiCedolare(), complessivo,
        F(qn.deduzioneAbitazione),
        F(qn.imponibile),
        F("RL02200100000001") + F(qn.ACE), reddito_pensione,
        I("RC00600200000001"));
    il.liquida();
  }

  /**
   * Deductible charges from the RP039 total plus CS amounts; aggiornaOneri must have run first so
   * RP039001 is current.
   */
  protected void liquidaOneriDeducibili() {
    String codice;
    long calcolato;
    int rcAppo;

    // oneriDeducibili
    codice = qn.oneriDeducibili;
    // se presenti i righi RP027-RP031 l'errore non è bloccante
    rcAppo = d.getInf().BLOCCANTE_NO_BP;
    // Any of rows RP027 to RP031 lowers the mismatch level from BLOCCANTE_NO_BP to CONFERMA.
    if (doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028")
        || doc.dich.esisteQuadroRiga("RP029") ||
        doc.dich.esisteQuadroRiga("RP030") || doc.dich.esisteQuadroRiga("RP031")) {
      rcAppo = d.getInf().CONFERMA;
    }

    calcolato = get_totale_oneri_deducibili() + L("CS00200400000001");
    // CS002005 is added only above 12: a value of 12 adds nothing, 13 adds 13.
    if (L("CS00200500000001") > 12) {
      calcolato = calcolato + L("CS00200500000001");
    }

    inserisciCampo(codice, calcolato);
    if (D(codice) != calcolato) {
      DIA(rcAppo, "1017", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Overridable hook; here it returns RP039001, the total aggiornaOneri stores.
   */
  protected long get_totale_oneri_deducibili() {

    return L("RP03900100000001");
  }

  /**
   * Settles the two advance instalments. With codiceCarica 7 the advance rows are removed or
   * reported; otherwise the XN recalculation may run and the instalments are split from the
   * difference.
   */
  private void liquidaAcconti() {
    String codice;
    long calcolato;
    // In assistance rows 061 and 062 are removed first; any row still present afterwards gets code
    // 5910.
    if (I(qn.codiceCarica) == 7) {
      // occorre eliminare i righi di acconto
      if (d.getInf().ASSISTENZA) {
        doc.dich.eliminaQuadroRiga("RN", "061");
        doc.dich.eliminaQuadroRiga("RN", "062");
      }
      if (doc.dich.esisteQuadroRiga("RN", "061")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN061", "");
      }
      if (doc.dich.esisteQuadroRiga("RN", "062")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN062", "");
      }
    } else {
      boolean rideterminazioneAcconti = qn.accontiDaRideterminare();

      if (d.getInf().ASSISTENZA) {
        Sezione sez = new SezioneOneriRideterminati(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"),
            d.getInf().BLOCCANTE_NO_BP);
        sez.liquida();
      }

      // Counts as declared when qn.codicePaeseEstero exists or any of the listed sections exists;
      // the loop stops at the first section found.
      boolean acconto_dichiarato =
          doc.esisteCampo(qn.codicePaeseEstero);
      String[] quadri_III_fascicolo = {
          "RR", "RD", "RE", "RF", "RG", "RH", "RS", "RQ", "RU", "CE", "LM", "FC", "TR" };
      for (int q = 0; q < quadri_III_fascicolo.length && !acconto_dichiarato; q++) {
        if (doc.esisteQuadro(quadri_III_fascicolo[q])) {
          acconto_dichiarato = true;
        }
      }
      // The XN recalculation runs only when advances need redetermining and nothing marks them as
      // declared; XN is removed first so a stale copy is not reused.
      if (rideterminazioneAcconti && !acconto_dichiarato) {
        doc.dich.eliminaQuadro("XN");
        QuadroXN qr;
        if (rideterminazioneAcconti) {
          qr = new QuadroXN(d, doc, "XN");
          qr.liquida();
        }

        // Marks the special cases box with "1", which later makes the instalments use the
        // recalculated difference.
        inserisciCampo(qn.AccontoRicalcoloCasiParticolari, "1");

        codice = qn.AccontoRicalcoloComplessivo;

        DatiTerreni datiTerreni;
        DatiFabbricati DatiFabbricati1;
        datiTerreni = new DatiTerreni(doc, "RA", "010", "009", 1, AltreCostanti.N_RIGHI_TERRENI, true);
        DatiFabbricati1 =
            new DatiFabbricati(doc, "RB", "001", "002", "003", "004", "006", "007", "008", "012", "011", 1,
                AltreCostanti.N_RIGHI_FABBRICATI, true);
        // Tolerance for the total income comparison: up to 40 for land plus up to 60 for
        // buildings. 10 land parcels and 80 buildings give 10 + 60 = 70.
        int tolleranza = Math.min(40, datiTerreni.calcolaNumeroTerreni())
            + Math.min(60, DatiFabbricati1.calcolaNumeroFabbricati());
        // Reads the XN counterpart of the total income by keeping the RN field code after its
        // first two characters and putting XN in front.
        calcolato = L("XN" + qn.complessivo.substring(2));
        inserisciCampo(codice, calcolato);
        if (!rideterminazioneAcconti) {
          if (doc.esisteCampo(codice)) {
            DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
          }
        } else {
          controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
        }

        codice = qn.AccontoRicalcoloNetta;
        calcolato = L("XN" + qn.impostaNetta.substring(2));
        inserisciCampo(codice, calcolato);
        if (!rideterminazioneAcconti) {
          if (doc.esisteCampo(codice)) {
            DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
          }
        } else {
          controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
        }
        codice = qn.AccontoRicalcoloDifferenza;
        calcolato = L("XN" + qn.differenza.substring(2, qn.differenza.length()));
        inserisciCampo(codice, calcolato);
        if (!rideterminazioneAcconti) {
          if (doc.esisteCampo(codice)) {
            DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
          }
        } else {
          controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
        }
      }

      // se presente rigo 61 deve sussistere un "1"
      codice = qn.AccontoRicalcoloCasiParticolari;
      // When row 061 exists the special cases box must hold a value; without it code 1016 follows.
      if (doc.esisteQuadroRiga(quadro, "061")) {
        inserisciCampo(codice, "1");
        if (!doc.esisteCampo(codice)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
        }
      }

      double rigo_differenza = L(qn.differenza);
      // con i casi particolari l'acconto si basa sulla differenza ricalcolata
      if (doc.esisteCampo(qn.AccontoRicalcoloCasiParticolari)) {
        // With the special cases box present, the instalments are based on the recalculated
        // difference instead of the RN difference.
        rigo_differenza = L(qn.AccontoRicalcoloDifferenza);
      }

      double acconto_I = 0;
      double acconto_II = 0;
      int tolleranza = 0;
      // Above 257 the advance is split 40/60 with a tolerance of 1: 1000 gives 400 and 600. From
      // 52 to 257 the whole goes to the second instalment, for example 200; at 51 or less both are
      // 0.
      if (rigo_differenza > 257) {
        acconto_I = Math.round(rigo_differenza * 0.4);
        acconto_II = rigo_differenza - acconto_I;
        tolleranza = 1;
      } else if (rigo_differenza > 51) {
        acconto_II = rigo_differenza;
      }

      // prima rata acconto
      codice = qn.AccontoPrimaRata;
      inserisciCampo(codice, acconto_I);
      controllaMoltiplicazione(codice, acconto_I, d.getInf().CONFERMA, tolleranza);

      // seconda rata acconto
      codice = qn.AccontoSecondaRata;
      inserisciCampo(codice, acconto_II);
      controllaMoltiplicazione(codice, acconto_II, d.getInf().CONFERMA, tolleranza);
    }
  }

  /**
   * Credits from investment funds: RF102002, RG037002, RH020001 and RL004003 of every RL module.
   * Only a declared value above the sum gets code 1027 at the CONFERMA level.
   */
  private void liquidaCreditiFondi() {
    String codice;
    long calcolato;
    int indmod;
    codice = qn.creditiFondi;
    calcolato = L("RF10200200000001") + L("RG03700200000001") + L("RH02000100000001");
    // cicla su sezione quadro RL
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      calcolato = calcolato + L("RL004003" + Util.formNum(8, indmod));
    }

    inserisciCampo(codice, calcolato);
    if (L(codice) > calcolato) {
      DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Company credits from the RU section, checked against the difference; the value compared is the
   * lower of the difference and the credit, floored at zero.
   */
  private void liquidaCreditiImpresa() {
    String codice;
    int indmod;
    String mioModello;
    double credito = 0;
    String diagnostico4462 = "4462", diagnostico4463 = "4463";
    // Outside assistance the two checks use codes 4515 and 4516 instead of 4462 and 4463.
    if (!d.getInf().ASSISTENZA) {
      diagnostico4462 = "4515";
      diagnostico4463 = "4516";
    }

    int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod); // formato 00000001
      // Adds columns 4 and 5 of row 007, columns 1 to 7 of rows 048 and 049, and columns 4 and 5
      // of row 404, for every RU module.
      credito = credito + D("RU007004" + mioModello)
          + D("RU007005" + mioModello)
          + D("RU048001" + mioModello)
          + D("RU048002" + mioModello)
          + D("RU048003" + mioModello)
          + D("RU048004" + mioModello)
          + D("RU048005" + mioModello)
          + D("RU048006" + mioModello)
          + D("RU048007" + mioModello)
          + D("RU049001" + mioModello)
          + D("RU049002" + mioModello)
          + D("RU049003" + mioModello)
          + D("RU049004" + mioModello)
          + D("RU049005" + mioModello)
          + D("RU049006" + mioModello)
          + D("RU049007" + mioModello)
          + D("RU404004" + mioModello)
          + D("RU404005" + mioModello);
    }

    codice = qn.creditiImpresa;
    double creditoDisponibile = 0;
    inserisciCampo(codice, credito);

    // With a non-negative difference, a stored credit above it gets 4462 or 4515; with a negative
    // difference any positive stored credit gets 4463 or 4516, and a positive computed credit also
    // gets 4081.
    if (D(qn.differenza) >= 0 && (D(codice) > D(qn.differenza))) {
      DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4462, codice.substring(0, 8), S(codice),
          L(qn.differenza));
    }
    if (D(qn.differenza) < 0 && D(codice) > 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4463, codice.substring(0, 8), S(codice),
          0L);
    }
    if (D(qn.differenza) < 0 && credito > 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4081", codice.substring(0, 8), Util.format(credito),
          0L);
    }

    // A difference of 800 with 1000 of credits gives 800; a difference of -50 gives 0 after the
    // floor.
    creditoDisponibile = Math.min(D(qn.differenza), credito);
    if (creditoDisponibile < 0) {
      creditoDisponibile = 0;
    }
    if (D(codice) != creditoDisponibile) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4517", codice.substring(0, 8), S(codice),
          creditoDisponibile);
    }
  }

  /**
   * Residual credits not used for lack of tax, columns 1 to 10: illness, four other credits, main
   * home, start-up deductions and the culture credit.
   */
  private void liquidaCreditiResidui() {
    String codice;
    long calcolato;

    codice = qn.creditoResiduo1;
    calcolato = 0;
    long capienza = L(qn.totaleDetrazioni) + L(qn.detrazioniPatologie) - L(qn.impostaLorda);
    // Column 1 exists only when the room exceeds the further children deduction. Room 700 with 500
    // of children deduction leaves 200, capped at the illness deduction.
    if (capienza > 0 && capienza > L(qn.ulterioreDetrazioneFigli)) {
      calcolato = Math.min(capienza - L(qn.ulterioreDetrazioneFigli), L(qn.detrazioniPatologie));
    }
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    if (D(codice) > D(qn.detrazioniPatologie)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice),
          D(qn.detrazioniPatologie));
    }

    String[] crediti = { qn.creditoPrimaCasa, qn.creditoOccupazione,
        qn.creditoReintegro, qn.creditoMediazioni };
    String[] residui = { qn.creditoResiduo2, qn.creditoResiduo3, qn.creditoResiduo4,
        qn.creditoResiduo5 };

    calcolato = 0;
    // Room left after deductions, consumed by the credits in array order. With room 100 and
    // credits 60, 80 and 50: the first leaves 40 and a residue of 0, the second takes the room to
    // -40 and leaves a residue of 40, and the third finds no room and keeps all 50.
    capienza = L(qn.impostaLorda) - L(qn.totaleDetrazioni);
    for (int c = 0; c < crediti.length; c++) {
      if (capienza <= 0) {
        calcolato = L(crediti[c]);
      } else {
        capienza = capienza - L(crediti[c]);
        if (capienza >= 0) {
          calcolato = 0;
        } else {
          calcolato = Math.abs(capienza);
        }
      }
      codice = residui[c];
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

      // Each residue may not exceed its own credit (code 1027).
      calcolato = L(crediti[c]);
      if (L(codice) > calcolato) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice),
            calcolato);
      }
    }

    // residuo credito abitazione principale
    long creditoAbitazionePrincipale = 0;
    int indmod;
    String mioModello;
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CR"); indmod++) {
      mioModello = Util.formNum(8, indmod); // formato 00000001
      // Main-home credit from CR010 columns 4 and 5 of every module, less LM012005; the residue is
      // what the net tax minus the other Abruzzo credit cannot absorb, floored at zero.
      creditoAbitazionePrincipale = creditoAbitazionePrincipale + L("CR010005" + mioModello)
          + L("CR010004" + mioModello);
    }

    creditoAbitazionePrincipale = creditoAbitazionePrincipale - L("LM01200500000001");

    capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAltriImmob);
    calcolato = creditoAbitazionePrincipale - capienza;
    if (calcolato < 0) {
      calcolato = 0;
    }
    codice = qn.creditoResiduo6;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    codice = qn.creditoResiduo7;
    // Columns 7 and 8 copy the start-up residues that liquidaDetrazioniStartup stored.
    calcolato = L(qn.detrazioneStartup_prec_residuo);

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
    }

    codice = qn.creditoResiduo8;
    calcolato = L(qn.detrazioneStartup_residuo);

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
    }

    long deduzioni_restituite_erogatore = 0;
    long deduzioni_startup = 0;
    // Collects start-up deductions from RP033002 and, among RP026 rows, only those with code 5.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
      mioModello = Util.formNum(8, indmod);
      deduzioni_startup = deduzioni_startup + L("RP033002" + mioModello);

      if (L("RP026001" + mioModello) == 5) {
        deduzioni_restituite_erogatore = deduzioni_restituite_erogatore + L("RP026002" + mioModello);
      }

    }

    // con imponibile positivo non restano residui di deduzioni
    if (L(qn.imponibile) > 0) {

      // With a positive taxable base all deductions were absorbed, so column 9 and both start-up
      // residues are zero.
      codice = qn.creditoResiduo9;
      calcolato = 0;
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
      }

      // residuo 2013
      codice = qn.residuoStartup2013;
      calcolato = 0;
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
      }

      // residuo 2014
      codice = qn.residuoStartup2014;
      calcolato = 0;
      inserisciCampo(codice, calcolato);

      if (L(codice) != calcolato) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
      }
    } else {
      // Taxable base rebuilt without the compensable losses, then increased by the deductions that
      // were not absorbed; the result is floored at zero.
      long imponibile_rideterminato = L(qn.complessivo) + L(qn.creditiFondi)
          - L(qn.deduzioneAbitazione) - L(qn.oneriDeducibili);
      calcolato = imponibile_rideterminato + deduzioni_startup +
          L("RP03300300000001")
          + deduzioni_restituite_erogatore;
      if (calcolato < 0) {
        calcolato = 0;
      }

      // Unabsorbed deductions: their sum minus the rebuilt amount. For example a base of -300 with
      // 200 start-up, 150 in RP033003 and no returned deductions gives 50 rebuilt and 300
      // unabsorbed.
      long deduzioneIncapiente = deduzioni_restituite_erogatore + L("RP03300300000001")
          + deduzioni_startup - calcolato;

      long col9 = 0;
      long residuo2013 = 0, residuo2014 = 0;

      if (deduzioni_restituite_erogatore == 0) {
        long A = calcolato - L("RP03300300000001");

        // Without returned deductions the older RP033003 amount is consumed first. With 50 rebuilt
        // and 150 in RP033003, A = -100, so the older residue is 100 and all 200 of start-up
        // deductions remain.
        if (A <= 0) {
          codice = qn.residuoStartup2013;
          inserisciCampo(codice, Math.abs(A));
          if (L(codice) != Math.abs(A)) {
            DIA(d.getInf().CONFERMA, "1017", codice.substring(0, 8), S(codice),
                Math.abs(A));
          }

          codice = qn.residuoStartup2014;
          inserisciCampo(codice, deduzioni_startup);
          if (L(codice) != deduzioni_startup) {
            DIA(d.getInf().CONFERMA, "1017", codice.substring(0, 8), S(codice),
                deduzioni_startup);
          }

        } else // A>0
        {
          codice = qn.residuoStartup2013;
          inserisciCampo(codice, 0.0);
          if (L(codice) != 0) {
            DIA(d.getInf().CONFERMA, "1017", codice.substring(0, 8), S(codice),
                0L);
          }

          codice = qn.residuoStartup2014;
          // deduzioni ancora non fruite
          long B = A - deduzioni_startup;
          inserisciCampo(codice, Math.abs(B));
          if (L(codice) != Math.abs(B)) {
            DIA(d.getInf().CONFERMA, "1017", codice.substring(0, 8), S(codice),
                Math.abs(B));
          }

        }

      } else if (deduzioni_startup == 0) {
        // Returned deductions without start-up deductions: the whole unabsorbed amount goes to
        // column 9.
        codice = qn.creditoResiduo9;
        inserisciCampo(codice, deduzioneIncapiente);
        if (L(codice) != deduzioneIncapiente) {
          DIA(d.getInf().CONFERMA, "1017", codice.substring(0, 8), S(codice),
              deduzioneIncapiente);
        }

      } else // presenza di deduzioni restituite all'erogatore e di deduzioni startup
      {
        // With both kinds, the unabsorbed amount is assigned first to RP033003, then to start-up
        // deductions, and only the rest to column 9, capped at the returned deductions. For
        // example 500 unabsorbed, 100 in RP033003 and 300 of start-up leave 100 for column 9.
        if (L("RP03300300000001") >= deduzioneIncapiente) {
          residuo2013 = deduzioneIncapiente;
        } else
        {

          long A = deduzioneIncapiente - L("RP03300300000001");
          if (deduzioni_startup >= A) {
            residuo2013 = L("RP03300300000001");
            residuo2014 = A;
          } else {
            long B = A - deduzioni_startup;
            col9 = Math.min(
                B, deduzioni_restituite_erogatore);
            residuo2013 = L("RP03300300000001");
            residuo2014 = deduzioni_startup;
          }
        }

        codice = qn.creditoResiduo9;
        inserisciCampo(codice, col9);
        if (L(codice) != col9) {
          DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), col9);
        }

        codice = qn.residuoStartup2013;
        inserisciCampo(codice, residuo2013);
        if (L(codice) != residuo2013) {
          DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice),
              residuo2013);
        }

        codice = qn.residuoStartup2014;
        inserisciCampo(codice, residuo2014);

        if (L(codice) != residuo2014) {
          DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice),
              residuo2014);
        }

      }
    } // imponibile rideterminato

    codice = qn.creditoResiduo9;
    // Each residue is capped by its source (code 1027): column 9 by the returned deductions, the
    // older residue by RP033003, the newer by the start-up deductions.
    if (L(codice) > deduzioni_restituite_erogatore) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice),
          deduzioni_restituite_erogatore);
    }

    codice = qn.residuoStartup2013;
    if (L(codice) > L("RP03300300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice),
          L("RP03300300000001"));
    }

    codice = qn.residuoStartup2014;
    if (L(codice) > deduzioni_startup) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice),
          deduzioni_startup);
    }

    codice = qn.creditoResiduo10;
    // Column 10 copies the unused culture credit stored by liquidaAltriCrediti.
    calcolato = L(qn.creditoCulturaResiduo);

    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
    }
  }

  /**
   * Splits the start-up deductions into used and residual parts, previous years first, then the
   * current year with the room left.
   */
  private void liquidaDetrazioniStartup() {
    String codice;
    long calcolato;
    // Room is gross tax minus every deduction stored so far, counting the family and employment
    // total without the further children deduction.
    long capienza = L(qn.impostaLorda) -
        (L(qn.totaleDetrazioni_FamLav) - L(qn.ulterioreDetrazioneFigli))
        - L(qn.detrazioneRPsez5_fruita) - L(qn.detrazioneRPsez1_19)
        - L(qn.detrazioneRPsez1_26) - L(qn.detrazioneRPsez3_36)
        - L(qn.detrazioneRPsez3_41) - L(qn.detrazioneRPsez3_50)
        - L(qn.detrazioneRPsez3_65) - L(qn.detrazioneMobili)
        - L(qn.detrazioneRPsez4_55) - L(qn.detrazioneRPsez4_65)
        - L(qn.detrazioneRPsez6);

    // la detrazione degli anni precedenti è fruita prima di quella dell'anno
    long col1 = L(qn.detrazioneStartup_prec);
    long col2 = 0;
    // Room 100 against 150 leaves a residue of 50, room 200 leaves 0, and room 0 or less leaves
    // the whole 150.
    if (capienza <= 0) {
      col2 = col1;
    } else {
      long capienza_2 = capienza - col1;
      if (capienza_2 <= 0) {
        col2 = Math.abs(capienza_2);
      }
    }
    codice = qn.detrazioneStartup_prec_residuo;
    inserisciCampo(codice, col2);
    controllaMoltiplicazione(codice, col2, d.getInf().CONFERMA);
    if (L(codice) > L(qn.detrazioneStartup_prec)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice),
          L(qn.detrazioneStartup_prec));
    }

    codice = qn.detrazioneStartup_prec_utilizzata;
    // Used share is deduction minus residue; the room for the current year shrinks by this amount
    // below.
    calcolato = L(qn.detrazioneStartup_prec) - L(qn.detrazioneStartup_prec_residuo);
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = qn.detrazioneStartup;
    // The current-year start-up deduction comes from RP080006.
    col1 = L("RP08000600000001");
    inserisciCampo(codice, col1);
    controllaMoltiplicazione(codice, col1, d.getInf().BLOCCANTE_NO_BP);

    // capienza residua
    capienza = capienza - L(qn.detrazioneStartup_prec_utilizzata);
    // Same split rule as for previous years, applied to the remaining room.
    col1 = L(codice);
    col2 = 0;
    if (capienza <= 0) {
      col2 = col1;
    } else {
      long capienza_2 = capienza - col1;
      if (capienza_2 <= 0) {
        col2 = Math.abs(capienza_2);
      }
    }

    codice = qn.detrazioneStartup_residuo;
    inserisciCampo(codice, col2);
    controllaMoltiplicazione(codice, col2, d.getInf().CONFERMA);

    if (L(codice) > L(qn.detrazioneStartup)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice),
          L(qn.detrazioneStartup));
    }

    codice = qn.detrazioneStartup_utilizzata;
    // Current-year used amount, which qn.totaleDetrazioni adds together with the previous-year
    // used amount.
    calcolato = L(qn.detrazioneStartup) - L(qn.detrazioneStartup_residuo);
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
  }

  /**
   * Section VI deduction: a fixed amount for RP081001, 20% of RP082001, RP083 amounts, and the
   * declared amounts under code 2 capped by get_detrazione_Galliera.
   */
  private void liquidaDetrazioniRPsez6() {
    // detrazione Galliera
    long calcolato = 0;
    long detrazione_Galliera_dichiarata = 0;
    // limite del 30% dell'imposta lorda
    long limite = Math.round(D(qn.impostaLorda) * 0.30000001192092896);
    String modello;
    String codice;
    String riga;
    if (D("RP08100100000001") == 1) {
      // The cast truncates, so 516 is added, not 516.46.
      calcolato = (long) (calcolato + 516.46);
    }

    int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modello = Util.formNum(8, indmod); // formato 00000001
      riga = Util.formNum(3, 82);

      // 20% of RP082001 is rounded module by module, so two modules of 101 add 20 each, not 40 at
      // once.
      calcolato = calcolato + Math.round(
          L("RP" + riga + "001" + modello) * 0.20);

      riga = Util.formNum(3, 83);
      if (doc.dich.esisteQuadroRigaModello("RP", riga, modello)) {
        // Only code 2 amounts are pooled for the cap; any other code in column 001 is added in
        // full.
        if (L("RP" + riga + "001" + modello) == 2)
        {
          detrazione_Galliera_dichiarata = detrazione_Galliera_dichiarata + L(
              "RP" + riga + "002" + modello);
        } else
        {
          calcolato = calcolato + L("RP" + riga + "002" + modello);
        }
      }
    }

    calcolato += get_detrazione_Galliera(
        detrazione_Galliera_dichiarata, limite);

    codice = qn.detrazioneRPsez6;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
  }

  /**
   * Overridable hook returning the lower of the declared code 2 amounts and the cap.
   */
  protected long get_detrazione_Galliera(
      long detrazione_Galliera_dichiarata, long limite) {
    return Math.min(detrazione_Galliera_dichiarata, limite);
  }

  /**
   * Splits the section V total into the residual part, column 2, and the used part, column 3,
   * using the gross tax left after family, employment and start-up deductions.
   */
  private void liquidaResiduoDetrazioni() {
    long colonna2 = 0, colonna3 = 0;
    // A tax left of 400 against a total of 600 gives 200 residual and 400 used; with 0 or less
    // left all 600 is residual, with 600 or more all of it is used.
    long A = L(qn.impostaLorda) - L(qn.totaleDetrazioni_FamLav) - L(
        qn.detrazioneStartup_prec) - L(qn.detrazioneStartup);
    if (A <= 0) {
      colonna2 = L(qn.detrazioneRPsez5_tot);
    } else if (A >= L(qn.detrazioneRPsez5_tot)) {
      colonna3 = L(qn.detrazioneRPsez5_tot);
    } else {
      // colonna 2
      colonna2 = L(qn.detrazioneRPsez5_tot) - A;
      // colonna 3
      colonna3 = L(qn.detrazioneRPsez5_tot) - colonna2;
    }

    // se il complessivo è uguale a zero e non esistono redditi non resta alcun residuo
    if (L(qn.complessivo) == 0 && esisteReddito() == false) {
      // With zero total income and no income at all found, the whole total counts as used and
      // nothing is residual.
      colonna2 = 0;
      colonna3 = L(qn.detrazioneRPsez5_tot);

    }
    String codice = qn.detrazioneRPsez5_residuo;
    inserisciCampo(codice, colonna2);
    controllaUguaglianza(codice, colonna2, d.getInf().CONFERMA);

    codice = qn.detrazioneRPsez5_fruita;
    inserisciCampo(codice, colonna3);
    controllaUguaglianza(codice, colonna3, d.getInf().CONFERMA);
  }

  /**
   * Total withholdings: fixed fields from RC, RE, RF, RG, RH, RT, RL, RD, RM and other
   * withholdings, minus LM013001, plus module-by-module RS, RL and RM amounts and RC011001 when
   * LSUconcorre is true.
   */
  private void liquidaRitenute() {
    String codice;
    double comodo = D("RC01000100000001") + D("RE02600100000001") + D(
        "RF10200600000001") + D("RG03700600000001") + D("RH01900100000001")
        + D("RT10400100000001") + D("RL00300300000001") + D("RL02000100000001")
        + D("RL02300200000001") + D("RL03100100000001") + D("RD01900100000001")
        + D("RM01500200000001") + D(qn.altreRitenute)
        - D("LM01300100000001");
    // cicla su sezione quadro RS
    int indmod;
    // RS rows 033 column 2 and 040 column 1 are added for every module.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
      comodo = comodo + L("RS033002" + Util.formNum(8, indmod))
          + L("RS040001" + Util.formNum(8, indmod));

    }

    // cicla su sezione quadro RL
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      comodo = comodo + L("RL004005" + Util.formNum(8, indmod));
    }

    // cicla su sezione quadro RM
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++) {
      comodo = comodo + L("RM023003" + Util.formNum(8, indmod));
    }

    if (LSUconcorre) {
      comodo = comodo + D("RC01100100000001");
    }

    codice = qn.ritenuteTotali;
    // A negative total, such as when LM013001 exceeds the rest, is stored as 0.
    if (comodo < 0) {
      comodo = 0;
    }

    inserisciCampo(codice, comodo);
    if (L(codice) != comodo) {
      DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), comodo);
    }
  }

  /**
   * Company-related checks run in assistance with AltreCostanti.integrale: the LM section, RR
   * professionals, RS references, capital gains and transparency income for RF and RG, losses, and
   * the RQ003 total.
   */
  private void liquidaRNImpresa() {
    String codice;
    int indmod;
    int rcAppo, rcAppoConferma = 16;
    String modulo;
    double calcolato;
    Sezione sez;
    QuadroLM qlm;

    if (doc.esisteQuadro("LM")) {
      qlm = new QuadroLM(d, doc, "LM", true);
      qlm.liquida();
    }

    // err: 4193
    codice = "B169";
    rcAppo = d.getInf().BLOCCANTE_NO_BP;
    // B169 set to 1 without an LM section gives code 4193.
    if (I(codice) == 1)
    {
      if (!doc.dich.esisteQuadro("LM")) {
        DIA(rcAppo, "4193", restituisciCodiceCampo(codice), S(codice));
      }
    }

    // The RR section is settled only when row 016 or 017 exists.
    if (doc.dich.esisteQuadroRiga("RR", "016") || doc.dich.esisteQuadroRiga("RR", "017")) {
      sez = new SezioneRRGeometri(d, doc, rcAppoConferma);
      sez.liquida();
    }

    int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod);
      // Each RS001001 value names a section; when that section is missing, code 4326 goes against
      // RN001001.
      if (doc.dich.esisteCampo("RS001001" + modulo)
          && !doc.dich.esisteQuadro(S("RS001001" + modulo))) {
        DIA(d.getInf().CONFERMA, "4326", "RN00100100000001", S("RS001001" + modulo));
      }

    }

    // Capital gains are checked twice with different field lists, first for RF and then for RG.
    sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001", "RF007002", "RF008001",
        "RF034001",
        "RF034002", "RF035001", "RS002001", "RS002002", "RS003001", "RS003002", "RS004001", "RS005001",
        d.getInf().CONFERMA);
    sez.liquida();

    sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG006001", "RG006002", "RG007001",
        "RS003001",
        "RS003002", "RS005001",
        d.getInf().CONFERMA);
    sez.liquida();

    // Transparency income from RS020001 is checked against the RF and then the RG income and loss
    // fields.
    sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RS020001", "RF05800200000001",
        "RF05900200000001", rcAppoConferma);
    sez.liquida();

    sez = new RedditoPerditaTrasparenza(d, doc, "RG", "RS020001", "RG02600200000001",
        "RG02700200000001", rcAppoConferma);
    sez.liquida();

    sez = new SezioneRS(d, doc, numMaxMod);
    sez.liquida();

    long perdite_impresa = 0;
    // Company losses available: absolute values of negative RD016001 and RF099001 and of a
    // negative RH007002 minus RH008001, plus RF060001 and RH009001.
    if (D("RD01600100000001") < 0) {
      perdite_impresa = perdite_impresa + Math.abs(L("RD01600100000001"));
    }
    if (D("RF09900100000001") < 0) {
      perdite_impresa = perdite_impresa + Math.abs(L("RF09900100000001"));
    }
    if (D("RH00700200000001") - D("RH00800100000001") < 0) {
      perdite_impresa = (long) (perdite_impresa + Math.abs(D("RH00700200000001") - D(
          "RH00800100000001")));
    }
    perdite_impresa = perdite_impresa + L("RF06000100000001") + L("RH00900100000001");

    // Losses used in RD, RF and RG, column 2 minus column 1, and RH010001 may not exceed the
    // losses available; each section uses its own code.
    if (D("RD01700200000001") - D("RD01700100000001") > perdite_impresa) {
      DIA(d.getInf().CONFERMA, "4454", "RD01700200000001", "", "");
    }
    if (D("RF10000200000001") - D("RF10000100000001") > perdite_impresa) {
      DIA(d.getInf().CONFERMA, "4452", "RF10000200000001", "", "");
    }
    if (D("RG03500200000001") - D("RG03500100000001") > perdite_impresa) {
      DIA(d.getInf().CONFERMA, "4453", "RG03500200000001", "", "");
    }
    if (D("RH01000100000001") > perdite_impresa) {
      DIA(d.getInf().CONFERMA, "4455", "RH01000100000001", "", "");
    }

    sez = new SezionePerdite(d, doc, quadro, d.getInf().CONFERMA);
    sez.liquida();

    // RQ003: somma di RU053006 e RU111006
    codice = "RQ00300100000001";
    calcolato = 0;

    String modello;
    numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      modello = Util.formNum(8, indmod); // formato 00000001

      // RQ003 is only compared, not stored: the sum of RU053006 and RU111006 over every module,
      // floored at zero, and a differing value gets 4574.
      calcolato = calcolato + D("RU053006" + modello) + D("RU111006" + modello);
    }
    if (calcolato < 0) {
      calcolato = 0;
    }

    if (L(codice) != calcolato) {
      DIA(d.getInf().CONFERMA, "4574", codice, S(codice), calcolato);
    }
  }

  /**
   * Settles the RV section: regional surcharge base, regional balance, municipal balance and
   * municipal advance, using AddizionaleRegionale and AddizionaleComunale with bases built here.
   */
  private void liquidaRV() {
    String codice;
    double calcolato;
    double debito = 0, credito = 0;
    Riga r;
    int rcAppo;
    int indmod;
    String data_nascita;

    // The computed RV fields are given 0.0 before any calculation, so each pass starts from zero.
    inserisciCampo("RV00100100000001", 0.0);
    inserisciCampo("RV00200200000001", 0.0);
    inserisciCampo("RV00300300000001", 0.0);
    inserisciCampo("RV00700100000001", 0.0);
    inserisciCampo("RV00800100000001", 0.0);
    inserisciCampo("RV01100100000001", 0.0);
    inserisciCampo("RV01100600000001", 0.0);
    inserisciCampo("RV01500100000001", 0.0);
    inserisciCampo("RV01600100000001", 0.0);
    inserisciCampo("RV01700600000001", 0.0);
    inserisciCampo("RV01700800000001", 0.0);

    String provincia_residenza = S("B50");
    String regione;
    DatiFamiliariAcarico fac;
    // Dependants are built with the same reference income used in liquidaDetrazioni_Crediti:
    // benefit income minus main-home deduction plus ACE.
    fac = new DatiFamiliariAcarico(doc, "FA", false,
        L(qn.redditoRiferimentoAgevolazioni) - L(qn.deduzioneAbitazione) + L(qn.ACE));
    int numeroFigli = fac.restituisciNumeroFigli();

    // Surcharge base is total income minus main-home deduction and deductible charges, floored at
    // zero.
    calcolato = D(qn.complessivo) - D(qn.deduzioneAbitazione) - D(qn.oneriDeducibili);
    if (calcolato < 0) {
      calcolato = 0;
    }

    // con imposta residua non superiore a 10 l'imponibile dell'addizionale è zero
    if (L(qn.impostaLorda) - L(qn.totaleDetrazioni) - L(qn.detrazioniPatologie) - L(qn.creditiEsteri)
        - L(qn.creditiFondiOrdinari) <= 10) {
      // The base is 0 when gross tax minus deductions, illness deduction, foreign credits and
      // ordinary fund credits is 10 or less; for example 1000 - 995 = 5.
      calcolato = 0;
    }

    inserisciCampo("RV00100100000001", calcolato);
    if (D("RV00100100000001") != calcolato) {
      DIA(d.getInf().CONFERMA, "1018", "RV001001", S("RV00100100000001"), calcolato);
    }

    long deduzione_bolzano = 0;

    // At this point deduzione_bolzano is still 0; it is computed only for the RV call below.
    if (d.getInf().ASSISTENZA) {
      // addizionale regionale del quadro RL
      r = new AddizionaleRegionale(
          d, doc, "RL",
          24,
          L("RL02200100000001"), provincia_residenza, fac,
          L("RL02400100000001"),
          L("RB01001400000001") + L("RB01001500000001"),
          I("RV00200100000001"), L("RV00100100000001"),
          deduzione_bolzano);
      r.liquida();

      codice = "RL02400400000001";
      calcolato = 0;
      // RL024004 comes from DatiAttivitaSportive only when RL021001 is positive; otherwise 0 is
      // stored and compared.
      if (L("RL02100100000001") > 0) {
        DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
        calcolato = das.calcRitenuteAddComATitoloAcconto();
      }
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    }

    regione = ComuniProvincia.getRegDaProv(provincia_residenza);
    if (doc.esisteCampo("RV00200100000001")) {
      // RV002001 is accepted only with one of the three region codes listed; any other region gets
      // 4327.
      if (!(regione.equals("02") || regione.equals("08") || regione.equals("21"))) {
        DIA(d.getInf().CONFERMA, "4327", "RV002001", S("RV00200100000001"));
      }
    }

    if (provincia_residenza.equals("BZ")) {
      // With no RL021001 or with RL024001 of 254 or more the full 20000 applies. Otherwise, for
      // RL022001 = 10000 and RL024001 = 50: 123 of theoretical tax, 73 of difference, 73 / 0.0123
      // ≈ 5935 already used, so 20000 - 5935 = 14065.
      if (L("RL02100100000001") == 0 || L("RL02400100000001") >= 254) {
        deduzione_bolzano = 20000;
      } else {
        double trattenuta_titolo_imposta_teorica = D(
            "RL02200100000001") * 1.23 / 100;
        double differenza_imposta = trattenuta_titolo_imposta_teorica
            - D("RL02400100000001");
        if (differenza_imposta < 0) {
          differenza_imposta = 0;
        }
        double deduzione_fruita = differenza_imposta / 0.0123;
        deduzione_bolzano = Math.round(
            20000 - deduzione_fruita);
        if (deduzione_bolzano < 0) {
          deduzione_bolzano = 0;
        }
      }

      r = new AddizionaleRegionale(
          d, doc, "RV",
          2,
          L("RV00100100000001"), provincia_residenza, fac,
          L("RB01001400000001") + L("RB01001500000001"),
          I("RV00200100000001"), L("RV00100100000001"),
          deduzione_bolzano);
      r.liquida();

    } else {
      r = new AddizionaleRegionale(
          d, doc, "RV",
          2,
          L("RV00100100000001"), provincia_residenza, fac,
          L("RB01001400000001") + L("RB01001500000001"),
          I("RV00200100000001"), L("RV00100100000001"),
          deduzione_bolzano);
      r.liquida();
    }

    // totale delle ritenute
    if (!LSUconcorre) {
      // Regional withholdings: RC010002 and RL024002, plus RC012001 when LSUconcorre is true, plus
      // RV003001.
      calcolato = D("RC01000200000001") + D("RL02400200000001");
    } else {
      calcolato = D("RC01200100000001")
          + D("RC01000200000001")

          + D("RL02400200000001");
    }
    calcolato = calcolato
        + D("RV00300100000001");

    inserisciCampo("RV00300300000001", calcolato);
    if (D("RV00300300000001") != calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RV003003", S("RV00300300000001"), calcolato);
    }

    // Column 1 may not exceed the total (4477), and column 2 (next checks) may not either (4478).
    if (D("RV00300100000001") > D("RV00300300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4477", "RV003001", "", "");
    }

    // Positive RV003001 without RA, RD or RH gets 4210.
    if (D("RV00300100000001") > 0) {
      if (!doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD")
          && !doc.dich.esisteQuadro("RH")) {
        DIA(d.getInf().CONFERMA, "4210", "RV003001", "", "");
      }
    }

    if (D("RV00300200000001") > D("RV00300300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV003002", "", "");
    }

    // RV004 colonne 1 e 3 devono essere entrambe compilate o entrambe vuote
    if (!(D("RV00400100000001") == 0 && D("RV00400300000001") == 0)
        && !(D("RV00400100000001") != 0 && D("RV00400300000001") != 0)) {
      // RV004 columns 1 and 3 must both be zero or both nonzero; one of them alone gets 4387.
      DIA(d.getInf().WARNING_CONTROLLI,
          "4387", "RV004001", "", "");
    }

    if (D("RV00400200000001") > D("RV00400300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV004002", "", "");
    }

    // Err:4211 rigo RV006 presente con le caselle B21-B24 non valorizzate
    if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0) {
      if (doc.dich.esisteQuadroRiga("RV", "006")) {
        DIA(d.getInf().CONFERMA, "4211", "RV006", "", "");
      }
    }
    codice = "RV00600100000001";
    if (D(codice) > 0) {
      if (D("RV00600200000001") > 0 || D("RV00600300000001") > 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
      }
    }

    // Regional balance: RV002002 minus withholdings, RV004003 and RV006001, plus RV005001 and
    // RV006 columns 2 and 3. A result of 120 is a debit; -80 is a credit of 80.
    calcolato = D("RV00200200000001") - D("RV00300300000001") -
        D("RV00400300000001") + D("RV00500100000001") - D("RV00600100000001")
        // colonna 2
        + D("RV00600200000001")
        // colonna 3
        + D("RV00600300000001");
    if (calcolato > 0) {
      debito = calcolato;
    } else {
      credito = Math.abs(calcolato);
    }

    inserisciCampo("RV00700100000001", debito);
    inserisciCampo("RV00800100000001", credito);

    if (D("RV00700100000001") != debito) {
      DIA(d.getInf().CONFERMA, "1018", "RV007001", S("RV00700100000001"), debito);
    }
    if (D("RV00800100000001") != credito) {
      DIA(d.getInf().CONFERMA, "1018", "RV008001", S("RV00800100000001"), credito);
    }

    // Debit and credit both positive in RV007 and RV008 gets code 4581.
    if (D("RV00700100000001") > 0 && D("RV00800100000001") > 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV007001", "", "");
    }

    // RV009 columns 1 and 2 may not both exist (code 4306).
    if (doc.esisteCampo("RV00900100000001") && doc.esisteCampo("RV00900200000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV009001", "", "");
    }

    // Employee income is RC005003 plus RC009001, reduced by RC005001 when LSUconcorre is true.
    long reddito_lav_dip = L("RC00500300000001") + L("RC00900100000001");
    if (LSUconcorre) {
      reddito_lav_dip = reddito_lav_dip - L("RC00500100000001");
    }

    // addizionale comunale
    String codice_catastale_saldo = S("B51");
    String codice_catastale_acconto = S("B54");
    data_nascita = S("B34");

    // An empty advance land-registry code falls back to the balance one.
    if (codice_catastale_acconto.equals("")) {
      codice_catastale_acconto = codice_catastale_saldo;
    }

    String codice_soglia_esenzione_dichiarata = "";
    // The threshold field name is passed only when RV010001 is nonzero; otherwise an empty string
    // is passed.
    if (L("RV01000100000001") != 0) {
      codice_soglia_esenzione_dichiarata = "RV00100100000001";
    }

    long partecipazione_semplificata = 0;
    String quadroRiga;
    int indriga;
    // Participations with code 3 in RH rows 1 to 6 add their column 004 to the surcharge income
    // base.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
      for (indriga = 1; indriga <= 6; indriga++) {
        quadroRiga = "RH" + Util.formNum(3, indriga);
        if (L(quadroRiga + "002" + Util.formNum(8, indmod)) == 3) {
          partecipazione_semplificata = partecipazione_semplificata + L(quadroRiga + "004" + Util.formNum(8,
              indmod));
        }
      }
    }

    long redditiCSezII = L("RC00900100000001");
    // Employee income above zero or the other-income flag, as updated by
    // liquidaDetrazioni_Crediti, is passed as esenzione_mede.
    boolean esenzione_mede = (reddito_lav_dip > 0) || detrazione_altri_redditi;

    // Balance surcharge on row 10, type 2, with the balance land-registry code and RV009002; the
    // advance call below uses row 17, type 5 and RV017004.
    r = new AddizionaleComunale(d, doc, "RV", 10, 2, L(qn.complessivo), L(qn.oneriDeducibili),
        L("RV00100100000001"),
        L("RA01101000000001") + L("RA01101100000001"), L("RB01001300000001"),
        reddito_pensione, redditiCSezII,
        reddito_lav_dip, L(qn.deduzioneAbitazione),
        redditiCSezII + L("RE02500100000001") + L("RH01700100000001") +
            L("RG03200100000001") + partecipazione_semplificata
            + L("RL01400100000001") + L("RL01500100000001") + L("RL01600100000001"),
        L("RE02500100000001") + L("RH01700100000001"),
        L("RF04900100000001") + L("RG03200100000001") + L("RD01500100000001") +
            L("RH00700200000001") - L("RH00800100000001"),
        codice_catastale_saldo,
        data_nascita, I("RV01000100000001"),
        codice_soglia_esenzione_dichiarata,
        "", true, "RV00900200000001", numeroFigli,
        L("RB01001400000001") + L("RB01001500000001"), esenzione_mede);
    r.liquida();

    codice = "RV01100100000001";
    // RV011001 sums RC010 columns 3 and 4 and RL024004; column 006 then adds RV011 columns 1 to 4.
    calcolato = L("RC01000300000001") + L("RC01000400000001") + L("RL02400400000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

    codice = "RV01100600000001";
    calcolato = D("RV01100100000001") + D("RV01100200000001") + D("RV01100300000001") + D(
        "RV01100400000001");

    inserisciCampo(codice, calcolato);
    if (D(codice) != calcolato) {
      DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
    }

    // RV011005 above RV011006 gets 4540.
    if (D("RV01100500000001") > D("RV01100600000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4540", "RV011006", "", "");
    }

    codice = "RV01200100000001";
    // RV012 columns 2 or 3 without column 1 get 1016, and so does column 1 with column 3 at zero.
    if (!doc.esisteCampo("RV01200100000001")
        && L("RV01200200000001") + L("RV01200300000001") != 0) {
      DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012001", "", "");
    }

    if (doc.esisteCampo("RV01200100000001")) {
      if (L("RV01200300000001") == 0) {
        DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012003", "", "");
      }
    }

    // Err:1012
    if (doc.esisteCampo(codice)) {
      // A filled RV012001 must be a known land-registry code, checked with
      // ComuniProvincia.esisteCodCat.
      if (!ComuniProvincia.esisteCodCat(S(codice))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
      }
    }

    if (D("RV01200200000001") > D("RV01200300000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV012002", S("RV01200200000001"),
          L("RV01200300000001"));
    }

    // Err:4211 rigo RV014 presente con le caselle B21-B24 non valorizzate
    if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0) {
      if (doc.dich.esisteQuadroRiga("RV", "014")) {
        DIA(d.getInf().CONFERMA, "4211", "RV014", "", "");
      }
    }

    codice = "RV01400100000001";
    // Err:4207
    if (D(codice) > 0) {
      if (D("RV01400200000001") > 0 || D("RV01400300000001") > 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
      }
    }

    debito = 0;
    credito = 0;
    // Municipal balance: RV010002 minus RV011006 and RV012003, plus RV013001, minus RV014001, plus
    // RV014 columns 2 and 3; split into debit and credit as for the regional balance.
    calcolato = D("RV01000200000001") - D("RV01100600000001") -
        D("RV01200300000001") + D("RV01300100000001") - D("RV01400100000001") +
        D("RV01400200000001") + D("RV01400300000001");

    if (calcolato > 0) {
      debito = calcolato;
    } else {
      credito = Math.abs(calcolato);
    }

    inserisciCampo("RV01500100000001", debito);
    inserisciCampo("RV01600100000001", credito);

    if (D("RV01500100000001") != debito) {
      DIA(d.getInf().CONFERMA, "1018", "RV015001", S("RV01500100000001"), debito);
    }
    if (D("RV01600100000001") != credito) {
      DIA(d.getInf().CONFERMA, "1018", "RV016001", S("RV01600100000001"), credito);
    }

    if (D("RV01500100000001") > 0 && D("RV01600100000001") > 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV015001", "", "");
    }

    // acconto
    codice = "RV01700200000001";
    // The advance base takes RV001001 when MV017002 is zero, and is forced to 0 when B36 holds 6.
    if (L("MV01700200000001") == 0) {
      inserisciCampo(codice, L("RV00100100000001"));

    }

    if (L("B36") == 6) {
      inserisciCampo(codice, 0.0);
    }

    codice_soglia_esenzione_dichiarata = "";
    // The advance threshold field name is passed only when RV017001 is nonzero.
    if (L("RV01700100000001") != 0) {
      codice_soglia_esenzione_dichiarata = "RV01700200000001";
    }

    if (doc.esisteCampo("RV01700300000001") && doc.esisteCampo("RV01700400000001")) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV017003", "", "");
    }

    r = new AddizionaleComunale(d, doc,
        // quadro, riga
        "RV", 17,
        // tipo addiz
        5,
        L(qn.complessivo), L(qn.oneriDeducibili), L("RV01700200000001"),
        L("RA01101000000001") + L("RA01101100000001"), L("RB01001300000001"),
        reddito_pensione, redditiCSezII, reddito_lav_dip, L(qn.deduzioneAbitazione),
        redditiCSezII + L("RE02500100000001") + L("RH01700100000001") +
            L("RG03200100000001") + partecipazione_semplificata
            + L("RL01400100000001") + L("RL01500100000001") + L("RL01600100000001"),
        L("RE02500100000001") + L("RH01700100000001"),
        L("RF04900100000001") + L("RG03200100000001") + L("RD01500100000001") +
            L("RH00700200000001") - L("RH00800100000001"),
        codice_catastale_acconto,
        data_nascita, I("RV01700100000001"),
        codice_soglia_esenzione_dichiarata,
        "", false, "RV01700400000001", numeroFigli,
        L("RB01001400000001") + L("RB01001500000001"), esenzione_mede);
    r.liquida();

    codice = "RV01700500000001";

    codice = "RV01700600000001";

    // RV017006 copies RC010005; when B36 is 6 and the field is 0, the mismatch level is 4 instead
    // of CONFERMA.
    calcolato = L("RC01000500000001");

    inserisciCampo(codice, calcolato);
    rcAppo = d.getInf().CONFERMA;
    if (L("B36") == 6) {
      if (L(codice) == 0) {
        rcAppo = 4;
      }
    }

    if (L(codice) != calcolato) {
      DIA(rcAppo, "1017", codice, S(codice), calcolato);
    }

    // eccedenza

    codice = "RV01700700000001";
    // An excess in RV017007 with boxes B21 to B24 all zero gets 4209.
    if (I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0) {
      if (doc.esisteCampo(codice)) {
        DIA(d.getInf().CONFERMA, "4209", codice, "", "");
      }
    }

    // totale acconto da versare
    codice = "RV01700800000001";
    calcolato = D("RV01700500000001") - D("RV01700600000001") -
        D("RV01700700000001");

    // Advance to pay is column 5 minus columns 6 and 7, kept only above 12: 13 is kept, 12 becomes
    // 0. In the zero branch a declared value other than 0 and other than the floored result gets
    // 1018.
    if (calcolato > 12) {
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    } else {
      inserisciCampo(codice, 0.0);
      if (calcolato < 0) {
        calcolato = 0;
      }
      if (L(codice) != 0 && L(codice) != calcolato) {
        DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
      }
    }

  }

  /**
   * Gives 0.0 to the RN fields that the settlement recomputes, before liquidaComponente runs.
   */
  protected void preliquidaComponente() {
    inserisciCampo(qn.redditoMinimoPartecipazione, 0.0);
    inserisciCampo(qn.complessivo, 0.0);
    inserisciCampo(qn.deduzioneAbitazione, 0.0);
    inserisciCampo(qn.oneriDeducibili, 0.0);
    inserisciCampo(qn.imponibile, 0.0);
    inserisciCampo(qn.impostaLorda, 0.0);
    inserisciCampo(qn.detrazioneConiuge, 0.0);
    inserisciCampo(qn.detrazioneFigli, 0.0);
    inserisciCampo(qn.ulterioreDetrazioneFigli, 0.0);
    inserisciCampo(qn.detrazioneAltriFamiliari, 0.0);
    inserisciCampo(qn.detrazioneDipendente, 0.0);
    inserisciCampo(qn.detrazionePensione, 0.0);
    inserisciCampo(qn.caselladetrazioneAssimilati, 0.0);
    inserisciCampo(qn.detrazioneAssimilati, 0.0);
    inserisciCampo(qn.totaleDetrazioni_FamLav, 0.0);
    inserisciCampo(qn.detrazioneRPsez5_tot, 0.0);
    inserisciCampo(qn.detrazioneRPsez5_fruita, 0.0);
    inserisciCampo(qn.detrazioneRPsez5_residuo, 0.0);
    inserisciCampo(qn.detrazioneRPsez1_19, 0.0);
    inserisciCampo(qn.detrazioneRPsez1_26, 0.0);
    inserisciCampo(qn.detrazioneRPsez3_41, 0.0);
    inserisciCampo(qn.detrazioneRPsez3_36, 0.0);
    inserisciCampo(qn.detrazioneRPsez4_55, 0.0);
    inserisciCampo(qn.detrazioneRPsez4_65, 0.0);
    inserisciCampo(qn.detrazioneRPsez6, 0.0);
    inserisciCampo(qn.totaleDetrazioni, 0.0);
    inserisciCampo(qn.detrazioniPatologie, 0.0);
    inserisciCampo(qn.creditoPrimaCasa, 0.0);
    inserisciCampo(qn.creditoOccupazione, 0.0);
    inserisciCampo(qn.creditoReintegro, 0.0);
    inserisciCampo(qn.creditoMediazioni, 0.0);
    inserisciCampo(qn.totaleAltreDetrazioni, 0.0);
    inserisciCampo(qn.impostaNetta, 0.0);
    inserisciCampo(qn.creditoAbruzzoAbPrinc, 0.0);
    inserisciCampo(qn.creditoAbruzzoAltriImmob, 0.0);
    inserisciCampo(qn.creditiEsteri, 0.0);
    inserisciCampo(qn.ritenuteTotali, 0.0);
    inserisciCampo(qn.differenza, 0.0);
    inserisciCampo(qn.creditiImpresa, 0.0);
    inserisciCampo(qn.impostaDebito, 0.0);
    inserisciCampo(qn.impostaCredito, 0.0);
    inserisciCampo(qn.creditoResiduo2, 0.0);
    inserisciCampo(qn.creditoResiduo3, 0.0);
    inserisciCampo(qn.creditoResiduo4, 0.0);
    inserisciCampo(qn.creditoResiduo5, 0.0);
    inserisciCampo(qn.creditoResiduo6, 0.0);

  }

  /**
   * Section V housing deductions: each RP071 code selects an income-banded amount, prorated by
   * days over 365 and by the percentage; RP072 adds the worker relocation amount and RP073 the
   * young farmers amount.
   */
  private void liquidaDetrazioniRPsez5() {
    String codice;
    int eta = 0;

    // This reference income adds ACE but, unlike the one in liquidaDetrazioni_Crediti, does not
    // subtract the main-home deduction.
    long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni)
        + L(qn.ACE);

    float[] scaglioniDetrazioneInquiliniAbitazionePrincipale = new float[] {
        15494,
        30987, 0 };
    float[] detrazioneInquiliniAbitazionePrincipale = new float[] { 300, 150, 0 };
    float detrazioneInquiliniAbitazionePrincipaleSpettante = 0;

    float[] scaglioniDetrazioneAbitazionePrincipale = new float[] { 15494,
        30987, 0 };
    float[] detrazioneAbitazionePrincipale = new float[] { 495.8f,
        247.9f, 0 };
    float detrazioneAbitazionePrincipaleSpettante = 0;

    float[] scaglioniDetrazioneAbitazioneLavoratori = new float[] { 15494,
        30987, 0 };
    float[] detrazioneAbitazioneLavoratori = new float[] { 991.6f,
        495.8f, 0 };
    float detrazioneAbitazioneLavoratoriSpettante = 0;

    float[] scaglioniDetrazioneInquiliniAlloggiSociali = new float[] {
        15494,
        30987, 0 };
    float[] detrazioneInquiliniAlloggiSociali = new float[] { 900, 450, 0 };
    float detrazioneInquiliniAlloggiSocialiSpettante = 0;

    // Each amount comes from the income bands 15494 and 30987 passed to
    // Util.restituisciValoreIntervallo with the matching amounts array.
    detrazioneInquiliniAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(
        redditoDiRiferimento,
        scaglioniDetrazioneInquiliniAbitazionePrincipale,
        detrazioneInquiliniAbitazionePrincipale);
    detrazioneAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(
        redditoDiRiferimento, scaglioniDetrazioneAbitazionePrincipale, detrazioneAbitazionePrincipale);
    float detrazioneCanoneLocazioneGiovani = 0;
    // The young tenants amount of 991.6 applies only up to an income of 15494; above that it is 0.
    if (redditoDiRiferimento <= 15494) {
      detrazioneCanoneLocazioneGiovani = 991.6f;
    }
    detrazioneAbitazioneLavoratoriSpettante = Util.restituisciValoreIntervallo(
        redditoDiRiferimento, scaglioniDetrazioneAbitazioneLavoratori, detrazioneAbitazioneLavoratori);
    detrazioneInquiliniAlloggiSocialiSpettante = Util.restituisciValoreIntervallo(
        redditoDiRiferimento, scaglioniDetrazioneInquiliniAlloggiSociali,
        detrazioneInquiliniAlloggiSociali);

    long calcolato = 0;
    String modello;
    int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modello = Util.formNum(8, indmod); // formato 00000001

      // Code 1 uses the tenant amount: 300 × 365 / 365 × 50 / 100 = 150. Codes 2 to 4 use their
      // own amounts in the same formula, and any other code adds nothing.
      if (L("RP071001" + modello) == 1) {
        // Detr.inquilini abitazione principale
        calcolato += Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante
            * D("RP071002" + modello) / 365 * D(
                "RP071003" + modello)
            / // percentuale
                100);
      } else if (L("RP071001" + modello) == 2) {
        // Detrazione abitazione principale
        calcolato = calcolato + Math.round(detrazioneAbitazionePrincipaleSpettante * D(
            "RP071002" + modello) / 365 * D(
                "RP071003" + modello)
            / // percentuale
                100);
      } else if (L("RP071001" + modello) == 3) {
        // Detr. canone di locazione giovani
        calcolato = calcolato + Math.round(
            detrazioneCanoneLocazioneGiovani
                * D("RP071002" + modello)
                / 365 * D("RP071003" + modello) / // percentuale
            100);
      } else if (L("RP071001" + modello) == 4) {
        // Detr. inquilini alloggi sociali
        calcolato = calcolato + Math.round(
            detrazioneInquiliniAlloggiSocialiSpettante
                * D("RP071002" + modello)
                / 365 * D("RP071003" + modello) / // percentuale
            100);
      }

      // RP072 is added in every module whatever the RP071 code: for example 991.6 × 182 / 365 ×
      // 100 / 100 ≈ 494.
      calcolato = calcolato + Math.round(
          detrazioneAbitazioneLavoratoriSpettante
              * D("RP072001" + modello)
              / 365 * D("RP072002" + modello) / // percentuale
          100);
    } // ciclo sui quadri RP

    // rigo 73: 19% fino a 1200, solo sotto i 35 anni
    double agricoli = Math.min(1200, Math.round(D("RP07300100000001") * 0.19));
    // Age is the reference year minus the number in characters 4 to 8 of B34, read only when B34
    // has eight characters; otherwise age stays 0 and the farmers amount is kept.
    if (S("B34").length() == 8) {
      eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(S("B34").substring(4, 8));
    }
    // From 35 years of age the farmers amount is 0; below that it is 19% of RP073001, at most
    // 1200, so 8000 gives 1200.
    if (eta >= 35) {
      agricoli = 0;
    }
    calcolato = (long) (calcolato + agricoli);

    codice = qn.detrazioneRPsez5_tot;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

  }

  protected double get_totale_oneri_detraibili() {
    return D("RP01500400000001");
  }

  /**
   * Overridable hook giving the flat-rate rental base, RB010014 plus RB010015, used for the
   * reference income in liquidaComplessivo.
   */
  protected long get_totale_imponibile_cedolare() {
    // imponibile cedolare secca
    return L("RB01001400000001") + L("RB01001500000001");
  }

}
