/*
 * Liquidates and checks the land-income section of a declaration. preliquidaComponente removes the
 * five computed income columns on each row in range. liquidaComponente walks every model and row
 * in order and runs controlliRiga on each existing row. It groups rows into parcels, where a row
 * without column 008 opens a new one, feeds each row to DatiTerreni and, at each parcel change and
 * after the loop, closes the parcel through liquidaTerreno. Writing amounts and comparing them
 * happen only when quadro is "RA". Parcel state lives in fields shared across loop iterations, and
 * the summed differences are published as computed values at the end.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.calcolo2026.DatiTerreni;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 *
 * Classe comune per il calcolo della sezione dei terreni
 */

public class SezioneTerreni extends Sezione {

  /**
   * When true, liquidaComponente raises the per-parcel limit on summed possession days from 365 to
   * 729.
   */
  protected boolean ires = false;
  // Tipi importo
  protected int DOMINICALE = 0;
  /**
   * Type codes (with DOMINICALE above) passed to controllaMoltiplicazione to choose which
   * difference accumulator grows; they must stay distinct or two types would share one total.
   */
  protected int AGRARIO = 1;
  protected int DOMINICALE_NON_IMPONIBILE = 2;
  //******IAP *************
  protected int DOMINICALE_IAP = 3;
  protected int AGRARIO_IAP = 4;

  // Codici colonna dei campi
  protected String s_Continuazione = "008";
  /**
   * Column codes used to build field keys as quadro + 3-digit row + column + 8-digit model, e.g.
   * "RA" + "002" + "011" + "00000001"; liquidaComponente also uses the literal "008" for the
   * continuation column.
   */
  protected String s_EsenzioneIMU = "009";
  protected String s_IAP = "010";
  protected String s_RedditoDominicaleImponibile = "011";
  protected String s_RedditoAgrarioImponibile = "012";
  protected String s_RedditoDominicaleNonImponibile = "013";
  //****** IAP *************
  protected String s_RedditoDominicaleIAP = "014";
  protected String s_RedditoAgrarioIAP = "015";

  /**
   * Column read as the third argument of calcolaRiga; the second constructor can replace it.
   */
  protected String s_Vegetali = "016";
  /**
   * Running sums of absolute differences between field value and computed amount, one per type
   * code; they are only added to and are published by liquidaComponente under fixed keys.
   */
  protected double tolleranzaTotale = 0d;
  protected double tolleranzaTotaleDominicaleNonImponibile = 0d;
  protected double tolleranzaTotaleAgrario = 0d;
  // ******IAP****
  protected double tolleranzaTotaleDominicaleIAP = 0d;
  protected double tolleranzaTotaleAgrarioIAP = 0d;
  /**
   * State of the parcel being read: its first row and model, summed days and counts of rows with
   * title 5 or 10; 0 in primaRigaTerreno means no parcel has been opened yet.
   */
  int primaRigaTerreno = 0;
  int primoModelloTerreno = 0;
  double giorni = 0d;
  int ctrTitolo5 = 0;
  int ctrTitolo10 = 0;

  // confronta l'importo del campo con il calcolato: warning 1018 oltre la tolleranza
  protected void controllaMoltiplicazione( String codice_campo, double calcolato, int rcErrore, int tolleranza, int tipo) {

    // Outside quadro "RA" nothing is compared or accumulated.
    if (quadro.equals("RA")) {

      // The computed amount is rounded before comparing, e.g. 117.6 becomes 118; a field value of
      // 120 then gives a difference of 2, which is not above a tolerance of 2, while 121 would
      // raise 1018.
      calcolato = (double) Math.round(calcolato);
      double differenza = Math.abs((double) L(codice_campo) - calcolato);

      // A type code matching no constant adds to no total, but the tolerance check below still
      // runs.
      if (tipo == DOMINICALE) {
        tolleranzaTotale += differenza;
      } else if (tipo == AGRARIO) {
        tolleranzaTotaleAgrario += differenza;
      } else if (tipo == DOMINICALE_NON_IMPONIBILE) {
        tolleranzaTotaleDominicaleNonImponibile += differenza;
      } else if (tipo ==  DOMINICALE_IAP) {
        tolleranzaTotaleDominicaleIAP += differenza;
      }  else if (tipo ==  AGRARIO_IAP) {
        tolleranzaTotaleAgrarioIAP += differenza;
      }

      if (differenza > tolleranza) {
        DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
      }
    }
  }

  /**
   * Keeps the default column for s_Vegetali.
   */
  public SezioneTerreni(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
    super(trace, doc, quadro, numMaxMod,primaRiga,ultimaRiga);
  }

  public SezioneTerreni(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String s_Vegetali) {
    super(trace, doc, quadro, numMaxMod,primaRiga,ultimaRiga);
    this.s_Vegetali = s_Vegetali;
  }

  @Override
  protected void preliquidaComponente() {
    // Clears the computed columns before liquidation so that amounts left over from an earlier run
    // do not remain on rows that are not rewritten.
    for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
      doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoDominicaleImponibile);
      doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoDominicaleNonImponibile);
      doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoAgrarioImponibile);
      doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoDominicaleIAP);
      doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoAgrarioIAP);
    }
  }

  @Override
  protected void liquidaComponente() {
    // Upper bound for a parcel's summed days in column 004; exceeding it raises 1251 on the
    // parcel's first row.
    int TOT_GIORNI = 365;
    if (ires) {
      TOT_GIORNI = 729;
    }
    String rigaPrecedente = "";
    String modelloPrecedente = "";

    DatiTerreni terreni = new DatiTerreni(doc, quadro, s_IAP, s_EsenzioneIMU, s_Vegetali, primaRiga, ultimaRiga);

    // controllo: continuazione e primo modello/ultimo rigo non ha
    // numero terreni
    String sez = quadro + "001" + "008" + "00000001";
    if (D(sez) > 0) {
      DIA(d.getInf().WARNING_CONTROLLI, "1218", sez, "");
    }

    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modello = Util.formNum(8, indmod);
      for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
        String riga = Util.formNum(3, indriga);

        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {

          // informativi
          if (d.getInf().ASSISTENZA) {

            // controllo: continuazione e presente rigo precedente
            if (D(quadro + riga + "008" + modello) == 1) {
              // On row 1 the previous row is the last row of the previous model, e.g. row 1 of
              // model 3 looks at row ultimaRiga of model 2; otherwise it is the row above in the
              // same model.
              if (indriga == 1) {
                rigaPrecedente = Util.formNum(3, ultimaRiga);
                modelloPrecedente = Util.formNum(8, indmod - 1);
              } else {
                rigaPrecedente = Util.formNum(3, indriga - 1);
                modelloPrecedente = modello;
              }
              if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente)) {
                DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro + riga + "008" + modello, "");
              }
            }

          }

          // Row checks run on every existing row, before the parcel grouping below.
          controlliRiga(riga, modello);
          // a ogni nuovo terreno liquida quello precedente, esegue i controlli
          // su giorni e titoli di possesso e azzera i contatori
          // Un terreno è una serie di righe che hanno un unico codice IMU
          if (!doc.dich.esisteCampo(quadro + riga + "008" + modello)) {
            if (primaRigaTerreno != 0) {

              if (quadro.equals("RA")) {
                liquidaTerreno(terreni, primaRigaTerreno, primoModelloTerreno);
              }

              // controllo:warning se giorni possesso del terreno è superiore al
              // limite
              if (giorni > TOT_GIORNI) {
                String codice = quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno);
                DIA(d.getInf().WARNING_CONTROLLI, "1251", codice, "");
              }

              // controllo: conferma se più righe del terreno con titolo 5
              if (ctrTitolo5 > 1) {
                String codice = quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno);
                DIA(d.getInf().CONFERMA, "1256", codice, "");
              }

              // controllo: conferma se più righe del terreno con titolo 10
              if (ctrTitolo10 > 1) {
                String codice = quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno);
                DIA(d.getInf().CONFERMA, "1257", codice, "");
              }
            }

            // Resets the parcel state to this row; the counters then collect this row and its
            // continuation rows.
            giorni = 0;
            primaRigaTerreno = indriga;
            primoModelloTerreno = indmod;
            ctrTitolo10 =0;
            ctrTitolo5 = 0;

           // Clears the DatiTerreni totals so the new parcel starts from zero.
           terreni.azzeraVariabiliTerreno();
          }

          // Only rows with a title in column 002 feed the totals; the IMU exemption is always read
          // from the parcel's first row, because a continuation row carrying it is rejected with
          // 1199.
          if (D(quadro + riga + "002" + modello) > 0 && quadro.equals("RA")) {
            terreni.calcolaRiga(indriga, indmod, L(quadro + Util.formNum(3, primaRigaTerreno) + s_EsenzioneIMU + Util.formNum(8, primoModelloTerreno)),
                L(quadro + riga + s_IAP + modello), L(quadro + riga + s_Vegetali + modello));
          }
          // Days add up over every row of the parcel, e.g. 200 + 200 = 400, which exceeds 365 and
          // raises 1251 when the parcel closes.
          giorni += D(quadro + riga + "004" + modello);
          if (D(quadro + riga + "002" + modello) == 5) {
            ctrTitolo5++;
          }else  if (D(quadro + riga + "002" + modello) == 10) {
            ctrTitolo10++;
          }
        }
      }
    }

    // The last parcel has no following row to close it, so it is closed and checked here after the
    // loop.
    if (quadro.equals("RA")) {
      liquidaTerreno(terreni, primaRigaTerreno, primoModelloTerreno);
    }
    // controllo: warning se giorni possesso del terreno è superiore al limite
    if (giorni > TOT_GIORNI) {
      String codice = quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno);
      DIA(d.getInf().WARNING_CONTROLLI, "1251", codice, "");
    }

    // controllo: conferma se più righe del terreno con titolo 5
    if (ctrTitolo5 > 1) {
      String codice = quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno);
      DIA(d.getInf().CONFERMA, "1256", codice, "");
    }

    // controllo: conferma se più righe del terreno con titolo 10
    if (ctrTitolo10 > 1) {
      String codice = quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno);
      DIA(d.getInf().CONFERMA, "1257", codice, "");
    }

    // Publishes the summed differences for use outside this section.
    getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
    getCalcolati().inserisci("tolleranzaTotaleAgrario", tolleranzaTotaleAgrario);
    getCalcolati().inserisci("tolleranzaTotaleDominicaleNonImponibile", tolleranzaTotaleDominicaleNonImponibile);
    // ********IAP*******
    getCalcolati().inserisci("tolleranzaTotaleDomenicaleIAP", tolleranzaTotaleDominicaleIAP);
    getCalcolati().inserisci("tolleranzaTotaleAgrarioIAP", tolleranzaTotaleAgrarioIAP);
  }

  /**
   * Kept separate so that a subclass can change how the parcel totals are computed before
   * liquidaTerreno writes them.
   */
  protected void calcolaTerreno(DatiTerreni terreni) {
    terreni.calcolaTerreno();
  }

// metodo a parte per poterlo chiamare quando cambio terreno
  protected void liquidaTerreno(DatiTerreni terreni, int primaRigaTerreno,int primoModelloTerreno) {
    // Computes the parcel totals, then writes the full amounts only on the parcel's first row and
    // zeros on each following row, comparing each written field with its current value.
    calcolaTerreno(terreni);

    int ultimaRigaTerreno = terreni.getUltimaRigaTerreno();
    int ultimoModelloTerreno = terreni.getUltimoModelloTerreno();

    long redditoDominicaleImponibile = terreni.getRedditoDominicaleImponibile();
    long redditoDominicaleNonImponibile = terreni.getRedditoDominicaleNonImponibile();
    long agrarioImponibile = terreni.getAgrarioImponibile();
    long agrarioNonImponibile = terreni.getAgrarioNonImponibile();

    long domenicaleIAP = terreni.getDominicaleIAP();
    long agrarioIAP = terreni.getAgrarioIap();

    // A parcel spanning several rows gets a tolerance of 4 and a single-row parcel 2; rows after
    // the first get 0, set in the loop.
    int tolleranza = 4;
    if (primoModelloTerreno == ultimoModelloTerreno && primaRigaTerreno == ultimaRigaTerreno) {
      tolleranza = 2;
    }
    // Row span per model: the first model starts at the parcel's first row, later ones at
    // primaRiga; models before the last end at ultimaRiga, the last at ultimaRigaTerreno. E.g.
    // rows 1..7, parcel from row 5 of model 1 to row 2 of model 2: rows 5..7, then 1..2.
    for (int m = primoModelloTerreno; m <= ultimoModelloTerreno; m++) {
      String modello = Util.formNum(8, m);
      int _primaRigaTerreno = primaRigaTerreno;
      int _ultimaRigaTerreno = ultimaRiga;
      if (m != primoModelloTerreno) {
        _primaRigaTerreno = primaRiga;
      }
      if (m == ultimoModelloTerreno) {
        _ultimaRigaTerreno = ultimaRigaTerreno;
      }
      for (int indriga = _primaRigaTerreno; indriga <= _ultimaRigaTerreno; indriga++) {
        String riga = Util.formNum(3, indriga);
        inserisciImporti(riga, modello, tolleranza, redditoDominicaleImponibile,redditoDominicaleNonImponibile,
        agrarioImponibile, agrarioNonImponibile, domenicaleIAP, agrarioIAP);

        // After the first row every amount and the tolerance drop to zero, so the parcel total is
        // not repeated on its continuation rows.
        redditoDominicaleImponibile = 0;
        redditoDominicaleNonImponibile = 0;
        agrarioImponibile = 0;
        agrarioNonImponibile = 0;
        tolleranza = 0;
        domenicaleIAP =0;
        agrarioIAP = 0;
      }
    }
  }

  /**
   * Writes and checks the five computed columns of one row; the non-taxable column gets the sum of
   * both non-taxable amounts, e.g. 30 dominicale + 10 agrario = 40.
   */
  protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile, long reddito_dominicale_non_imponibile, long reddito_agrario, long reddito_agrario_non_imponibile, long domenicaleIAP, long agrarioIAP) {
    String codice = quadro + riga + s_RedditoDominicaleImponibile + modello;
    inserisciCampo(codice,  reddito_dominicale_imponibile);
    controllaMoltiplicazione(codice,  reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
    codice = quadro + riga + s_RedditoAgrarioImponibile + modello;
    inserisciCampo(codice,  reddito_agrario);
    controllaMoltiplicazione(codice,  reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
    codice = quadro + riga + s_RedditoDominicaleNonImponibile + modello;
    inserisciCampo(codice,  reddito_dominicale_non_imponibile + reddito_agrario_non_imponibile);
    controllaMoltiplicazione(codice,  reddito_dominicale_non_imponibile + reddito_agrario_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
    codice = quadro + riga + s_RedditoDominicaleIAP + modello;
    inserisciCampo(codice,  domenicaleIAP);
    controllaMoltiplicazione(codice,  domenicaleIAP, d.getInf().CONFERMA, tolleranza, DOMINICALE_IAP);
    codice = quadro + riga + s_RedditoAgrarioIAP + modello;
    inserisciCampo(codice,  agrarioIAP);
    controllaMoltiplicazione(codice,  agrarioIAP, d.getInf().CONFERMA, tolleranza, AGRARIO_IAP);
  }

  /**
   * Per-row checks on title (002), days (004), percentage (005), rendita (006), column 007 and the
   * IMU exemption; each check reports on its own, so one row can raise several diagnostics.
   */
  protected void controlliRiga(String riga, String modello) {
    // ERRORI
    // controllo: percentuale possesso terreno vuota e titolo possesso non
    // uguale a bene d’impresa’
    if (D(quadro + riga + "001" + modello) == 0
        && D(quadro + riga + "003" + modello) == 0
        && D(quadro + riga + "002" + modello) != 10) {
      DIA(4, "1252", quadro + riga + "001" + modello, "");
    }

    // WARNING
    // controllo: titolo di possesso che prevede la rendita catastale di
    // partenza (2=affitto) e rendita catastale uguale a zero
    if (D(quadro + riga + "002" + modello) == 2
        && D(quadro + riga + "006" + modello) == 0) {
      DIA(d.getInf().WARNING_CONTROLLI, "1253", quadro + riga + "006" + modello, "");
    }

    // controllo: titolo di possesso che NON prevede la rendita catastale di
    // partenza (2=affitto) e rendita catastale diversa da zero
    if (D(quadro + riga + "002" + modello) != 2
        && D(quadro + riga + "006" + modello) > 0) {
      DIA(d.getInf().CONFERMA, "1254", quadro + riga + "006" + modello, "");
    }

    // controllo: titolo di possesso =1 (proprietà) o 6 (usufrutto) ma
    // percentuale possesso terreno maggiore del 100%
    if ((D(quadro + riga + "002" + modello) == 1 || D(quadro + riga + "002" + modello) == 6)
        && D(quadro + riga + "007" + modello) > 3) {
      DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
    }
    // controllo: titolo di possesso =2 (affitto ) o 3 (comodato gratuito) e percentuale possesso = 3 (100%)
    if ((D(quadro + riga + "002" + modello) == 2 || D(quadro + riga + "002" + modello) == 3)
            && D(quadro + riga + "007" + modello) == 3) {
      DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
    }
    // controllo: altri titoli di possesso con colonna 7 valorizzata
    if ((D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11) && D(quadro + riga + "007" + modello) != 0) {
      DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
    }

    // controllo: titolo di possesso richiesta
    if (D(quadro + riga + "002" + modello) == 0) {
      // A row without a title is blocking; the days and percentage checks below require those
      // columns for other titles and require them empty for titles 5, 10 and 11 (1665, 1666).
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");
    }

    // controllo: Giorni possesso richiesto
    if (D(quadro + riga + "004" + modello) == 0 && D(quadro + riga + "002" + modello) != 5 && D(quadro + riga + "002" + modello) != 10 && D(quadro + riga + "002" + modello) != 11) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "004" + modello, "");
    }

    // controllo: giorni di possesso maggiori di zero con titoli 5, 10 o 11
    if (D(quadro + riga + "004" + modello) > 0 && (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1665", quadro + riga + "004" + modello, "");
    }

   // controllo: Percentuale possesso richiesta
    if (D(quadro + riga + "005" + modello) == 0 && D(quadro + riga + "002" + modello) != 5 && D(quadro + riga + "002" + modello) != 10 && D(quadro + riga + "002" + modello) != 11) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "005" + modello, "");
    }

    // controllo: percentuale di possesso maggiore di zero con titoli 5, 10 o 11
    if (D(quadro + riga + "005" + modello) > 0 && (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11)) {
     DIA(d.getInf().BLOCCANTE_NO_BP, "1666", quadro + riga + "005" + modello, "");
    }

   // controllo: esenzione IMU indicata su un rigo di continuazione
    if (L(quadro + riga +s_EsenzioneIMU + modello) > 0 && L(quadro + riga + s_Continuazione + modello) == 1) {
      // The exemption belongs on the parcel's first row, where calcolaRiga reads it, so a
      // continuation row carrying it is blocking.
      DIA(d.getInf().BLOCCANTE_NO_BP, "1199", quadro + riga + s_EsenzioneIMU + modello, "");
    }

    }


}
