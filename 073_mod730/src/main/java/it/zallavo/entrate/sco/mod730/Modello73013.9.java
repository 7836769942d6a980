package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

import java.util.Enumeration;
import java.util.Vector;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

  ContenutoDocumento doc;

  /**
   * Checks the dependants of one section ("PD" or otherwise) over up to 5 rows per module. Row 1
   * feeds numMesiC, row 2 feeds mesiCaricoPrimoFiglio, and rows with a tax code feed per-code
   * month totals. Returns the worst code seen, never lower than d.restituisciRC().
   */
  private int liquidaFamiliari (String quadro) {

    int rc = 0;
    // assistenza: codice fiscale coniuge assente con quadri AC, BC, CC, DC, EC, FC, GC, IC o PC presenti
    if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) {
      if (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC") || doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") ||
          doc.dich.esisteQuadro("FC") || doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC")) {
        // In assistance mode, any of these sections requires the spouse's tax code, which is
        // checked before the rows.
        rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
      }
    }

    int numMesiC = 0, numMesiF = 0, numeroFamiliari = 0;
    int indmod, indriga, mesiCarico, mesiMinore3Anni, indiceCF = 0, mesiTot = 0;
    float percentuale;
    String mioCF;
    String miaRiga, mioModello, quadroRiga, cieffe, relazParent, percDetrazC, colonna;

    // numero massimo modelli per quadro
    int numMaxMod = dich.maxModuliDaQuadro(quadro);
    Vector<String> codFisc = new Vector<String>();
    Vector<String> mesi = new Vector<String>();
    Vector<String> mesiMinore = new Vector<String>();
    Enumeration<String> listaCF;

    if (quadro.equals("PD")) {
      colonna = "001";
    }
    else {
      colonna = "002";
    }

    // A positive count of children resident abroad downgrades nothing but suppresses the
    // missing-tax-code warning at 121.
    boolean presenzaFigliResEstero = I(quadro + "000001" + "00000001") > 0;

    int mesiCaricoPrimoFiglio = 0;
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);
      for (indriga = 1; indriga <= 5; indriga++) {
        miaRiga = Util.formNum(3, indriga);
        quadroRiga = quadro + miaRiga;
        // se la riga e' presente
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {

          if (indriga > 1) {
            numeroFamiliari++;
          }

          relazParent = S(quadroRiga + "001" + mioModello).trim();
          cieffe = S(quadroRiga + "004" + mioModello).trim();
          mesiCarico = I(quadroRiga + "005" + mioModello);
          mesiMinore3Anni = I(quadroRiga + "006" + mioModello);
          percDetrazC = S(quadroRiga + "B07" + mioModello).trim();

          // 2856
          if (F(quadroRiga + "A07" + mioModello) != 0 && S(quadroRiga + "B07" + mioModello).equals("C")) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga + "   " + mioModello, "", "");
          }
          // 2857
          if (F(quadroRiga + "006" + mioModello) > F(quadroRiga + "005" + mioModello)) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga + "   " + mioModello, "", "");
          }

          // 1016 (mesi di carico)
          if (indriga > 1 && F(quadroRiga + "005" + mioModello) == 0) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
          }

          // se indriga = 1 (ossia e' la prima riga) mi tengo i mesi a carico
          if (indriga == 1 && mesiCarico <= 12) {
            numMesiC += mesiCarico;
          }

          // gestione percentuale 100% figli (ammessa solo per relazione di parentela F o D)
          boolean ammesso = false;


          // condizione 100% = 100% aliquota campo A07 oppure la lettera C su percDetrazC
          if ( (F(quadroRiga + "A07" + mioModello) == 100 || S(quadroRiga + "B07" + mioModello).equals("C")) && (relazParent.equals("F") || relazParent.equals("D"))) {
            ammesso = true;
          }

          // Column 008 is accepted only for a child row at 100% (A07 = 100 or B07 = "C").
          if (F(quadroRiga + "008" + mioModello) != 0 && !ammesso) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadroRiga + "008" + mioModello, "", "");
          }

          // Summed over every module, so the second row of module 1 and module 2 both count toward
          // 2951.
          if (indriga == 2) {
            mesiCaricoPrimoFiglio += mesiCarico;
          }

          percentuale = F(quadroRiga + "A07" + mioModello);

          // percentuali ammesse per i figli: 0, 50 o 100
          if ((relazParent.equals("F") || relazParent.equals("D")) && percentuale != 0 &&
              percentuale != 50 && percentuale != 100) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadroRiga + "A07" + mioModello, percentuale, "");
          }

          // Only child rows with detraction "C" count here; for example 7 months plus 6 months
          // gives 13 and triggers 2927.
          if ( (relazParent.equals("F") || relazParent.equals("D")) && percDetrazC.equals("C") && mesiCarico <= 12) {
            numMesiF += mesiCarico;
          }
          if (relazParent.equals("0")) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
          }
          // gestione contestuale degli stranieri
          if (cieffe.equals("0") && !presenzaFigliResEstero) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
          }

          // ascendenti: niente detrazione C ne' mesi di carico da minore di 3 anni
          if (relazParent.equals("A")) {
            // 2925
            if (percDetrazC.equals("C")) {
              rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga + "   " + mioModello, "", "");
            }
            if (mesiMinore3Anni != 0) {
              rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga + "   " + mioModello, "", "");
            }
          }
          // gestione mesi carico minore3anni su cf ricavato
          if (mesiMinore3Anni != 0) {
            if (!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {

              // Runs only after controlloCF accepted the code and it is not purely numeric.
              // Characters 6-7 are read as a year in the 2000s and must fall within the four years
              // before ANNO_PRESENTAZIONE or equal it.
              int annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
              // anno di nascita ricavato dal cf fuori dall'intervallo ammesso
              if (d.getInf().ANNO_PRESENTAZIONE - 4 > annoCF || annoCF > d.getInf().ANNO_PRESENTAZIONE) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadroRiga + "   " + mioModello, "", "");
              }
            }
          }

          // controllo mesi carico
          if (!cieffe.equals("0")) {
            // codFisc, mesi and mesiMinore are parallel: index i in each belongs to the same tax
            // code.
            listaCF = codFisc.elements();
            indiceCF = -1;

            while (listaCF.hasMoreElements()) {
              mioCF = listaCF.nextElement();
              if (mioCF.equals(cieffe)) {
                indiceCF = codFisc.indexOf(mioCF);
                break;
              }
            }

            // codice fiscale non ancora memorizzato
            if (indiceCF == -1) {
              codFisc.addElement(cieffe);
              mesi.addElement(String.valueOf(mesiCarico));
              mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
            }
            else {
              // Remove then insert at the same index keeps the three vectors aligned; a duplicate
              // code accumulates rather than adding a new entry.
              mesiTot = Integer.parseInt(mesi.elementAt(indiceCF)) + mesiCarico;
              mesi.removeElementAt(indiceCF);
              mesi.insertElementAt(String.valueOf(mesiTot), indiceCF);
              mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
              mesiMinore.removeElementAt(indiceCF);
              mesiMinore.insertElementAt(String.valueOf(mesiTot), indiceCF);
            }
          }
        }
      }
    }

    int figliEsteri = I(quadro + "000001" + "00000001");
    FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);

    // figli esteri dichiarati oltre i righi dei figli
    if (figliEsteri > fac.restituisciNumeroRighiFigli()) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro + "000001" + "00000001", figliEsteri, "");
    }

    int[] figliStranieri = fac.restituisciNumeroFigliStranieri();
    // The declared foreign-children field must lie between figliStranieri[0] and
    // figliStranieri[1]; assistance mode raises severity 16 instead of codGravConferma.
    if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0]) {
      rc=d.DIA(rc, d.getInf().ASSISTENZA?16:codGravConferma,codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
    }
    if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1]) {
      rc=d.DIA(rc, d.getInf().ASSISTENZA?16:codGravConferma,codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
    }

    int figliItaliani=fac.restituisciNumeroFigliItaliani();
    // This field is only allowed with at least 4 children, Italian plus foreign.
    if (F(quadro + "000002" + "00000001") > 0 && (figliItaliani + figliEsteri) < 4) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro + "000002" + "00000001", S(quadro + "000002" + "00000001"), "");
    }

    // controllo numero mesi per ogni CF
    for (indiceCF = 0; indiceCF < codFisc.size(); indiceCF++) {
      mesiTot = Integer.parseInt(mesi.elementAt(indiceCF));
      if (mesiTot > 12) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
      }
      mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF));
      if (mesiTot > 12) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
      }
    }

    // 2928
    if ( numMesiC > 12) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");
    }
    // 2927 warning
    if ( numMesiF > 12) {
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");
    }

    // se nessuno dei due e' fuori limiti
    if (numMesiC <= 12 && numMesiF <= 12) {
      // 2929
      if ( numMesiC + numMesiF > 12) {
        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC + numMesiF, "");
      }
    }

    // 2951
    if (mesiCaricoPrimoFiglio > 12) {
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");
    }
    // Keeps any higher code already recorded on d.
    rc = Math.max(rc, d.restituisciRC());
    return rc;
  }

  /**
   * Controllo congiunto dei familiari di PD e PC: per ogni CF la somma dei mesi di carico
   * moltiplicati per la percentuale (100 con detrazione C) non deve superare 1200.
   */
  private int liquidaFamiliariBis() {

    int indmod, indriga;
    String mioCF, miaRiga, mioModello, quadroRiga, mioValore;

    int rc = 0;
    int indiceCF;
    float comodo = 0;
    String mioQuadro;
    Vector<String> codFisc = new Vector<String>();
    Vector<String> mesi = new Vector<String>();
    Enumeration<String> listaCF, listamesi;
    float mesiTot = 0;

    // numero massimo modelli per quadro
    int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"), dich.maxModuliDaQuadro("PC"));
    // Months present on row 1 of both PD and PC in module 1 only warn.
    if (F("PD001005" + mod(1)) != 0 && F("PC001005" + mod(1)) != 0)
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD001005" + mod(1), "", "");

    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);
      // ciclo sui quadri
      for (int i = 1; i <= 2; i++) {
        mioQuadro = (i == 1) ? "PD" : "PC";
        // ciclo sulle righe
        for (indriga = 1; indriga <= 5; indriga++) {
          miaRiga = Util.formNum(3, indriga);
          quadroRiga = mioQuadro + miaRiga;
          // se il codice fiscale e' presente
          mioValore = S(quadroRiga + "004" + mioModello);
          if (!mioValore.equals("0")) {
            // coefficiente: 100 con detrazione C, altrimenti la percentuale in A07
            comodo = (S(quadroRiga + "B07" + mioModello).equals("C")) ? 100 :
                F(quadroRiga + "A07" + mioModello);

            listaCF = codFisc.elements();
            indiceCF = -1;
            while (listaCF.hasMoreElements()) {
              mioCF = listaCF.nextElement();
              if (mioCF.equals(mioValore)) {
                indiceCF = codFisc.indexOf(mioCF);
                break;
              }
            }

            // codice fiscale non ancora memorizzato
            if (indiceCF == -1) {
              codFisc.addElement(mioValore);
              // addendo memorizzato cieffe e i mesi in coppia
              mesi.addElement(String.valueOf(F(quadroRiga + "005" + mioModello) * comodo));
            }
            else {
              mesiTot = Util.valoreFloat(mesi.elementAt(indiceCF)) + F(quadroRiga + "005" + mioModello) * comodo;
              mesi.removeElementAt(indiceCF);
              mesi.insertElementAt(String.valueOf(mesiTot), indiceCF);
            }
          }
        }
      }
    }

    // archiviati i mesi di tutti i CF: controllo che non superino 12 * 100
    listamesi = mesi.elements();
    indiceCF = 0;
    while (listamesi.hasMoreElements()) {
      mesiTot = Util.valoreFloat(listamesi.nextElement());
      // 1200 equals 12 months at 100%. indiceCF advances with the enumeration because mesi and
      // codFisc share positions.
      if (mesiTot > 12 * 100) {
        mioCF = codFisc.elementAt(indiceCF);
        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
      }
      indiceCF++;
    }

    return rc;
  }

}
