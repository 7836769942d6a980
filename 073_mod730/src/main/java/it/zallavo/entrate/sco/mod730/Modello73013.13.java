package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2013.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneSpeseRiqualificazioneEnergetica;

/**
 * A liquidation model. This method fills the PL or PR rows from 21 to 60 and reports each mismatch
 * through d.DIA, keeping the highest result code.
 */
public class Modello73013 extends ModelloLiquidazione implements Assistenza {
  
  ContenutoDocumento doc;
  
  
  
  /**
   * Additional data for the IRPEF tax period.<br>
   *
   * @param indicePeriodo value (1 or 2), the column of the prospectus
   * @param isSaldo True: PL prospectus, False: redetermined PR prospectus
   * 
   * @return The highest result code between this liquidation and the document's one.
   */
  private int liquidaPL_CalcoloIRPEF_AltriDati_2(int indicePeriodo, boolean isSaldo) {
    
    int risultatoMaxConfermail = 0;
    String periodo = Util.formNum(3, indicePeriodo);

    float appoggio = 0f;
    long appoggioLong = 0l;
    float[] valori3 = { 0f, 0f, 0f };

    // Any indicePeriodo other than 1 selects the second-column quadri.
    final String pianoXD = (indicePeriodo == 1) ? "XD" : "YD";
    final String pianoXC = (indicePeriodo == 1) ? "XC" : "YC";


    String quadroFAC = (indicePeriodo == 1) ? "PD" : "PC";
    String quadroC = (indicePeriodo == 1) ? "CD" : "CC";
    String quadroE = (indicePeriodo == 1) ? "ED" : "EC";
    String quadroF = (indicePeriodo == 1) ? "FD" : "FC";
    String quadroG = (indicePeriodo == 1) ? "GD" : "GC";
    String quadroZ = (indicePeriodo == 1) ? "ZC" : "SC";

    String prosp = (isSaldo) ? "PL" : "PR";
    // Reads the other column of row 137: for indicePeriodo 1 the key uses 2 - 1 + 1 = 2, i.e.
    // column 002, and for 2 it uses column 001.
    float redditoComplessivo = F(prosp + "137" + Util.formNum(3, (2 - indicePeriodo + 1)) + "00000001");
    long redditoDiRiferimento = L(prosp + "137" + periodo + "00000001");
    long detConiuge = 0;

    // ///////////////////////////// Detrazioni spettanti per il coniuge e per i figli a carico
    String co = prosp + "021" + periodo;
    FamiliariAcarico fac = new FamiliariAcarico(d, this.doc, quadroFAC, "", true,
        redditoDiRiferimento);
    detConiuge = fac.calcolaDetrazioneConiuge();

    // nessuna detrazione per il coniuge se il reddito dell'altra colonna supera 2841
    if (redditoComplessivo > 2841f) {
      detConiuge = 0;
    }

    inserisciCampo(co + "00000001", detConiuge);
    // A difference of 1 between the declared and computed value is accepted. The child rows below
    // accept 2 or 1.
    if (Math.abs(L(co + "00000001") - detConiuge) > 1) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detConiuge);
    }
    // DIA 2708: detrazione per il coniuge presente in entrambe le colonne
    if (indicePeriodo == 1
        && L(co + "00000001") > 0
        && L(prosp + "021002" + "00000001") > 0) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "2708", co, "", "");
    }

    co = prosp + "022" + periodo;
    long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
    inserisciCampo(co + "00000001", detrFigliAcarico[0]);
    if (Math.abs(detrFigliAcarico[0] - L(co + "00000001")) > 2) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrFigliAcarico[0]);
    }

    co = prosp + "023" + periodo;
    inserisciCampo(co + "00000001", detrFigliAcarico[1]);
    if (Math.abs(detrFigliAcarico[1] - L(co + "00000001")) > 1) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrFigliAcarico[1]);
    }

    co = prosp + "024" + periodo;
    long detrAltri = fac.calcolaDetrazioneAltri();
    inserisciCampo(co + "00000001", detrAltri);
    if (Math.abs(detrAltri - L(co + "00000001")) > 2) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrAltri);
    }

    // ///////////////////////// Detrazioni lavoro dip e asssimilati
    boolean lsuConcorre =
        !lsuNonConcorre(restituisciSommaRedditi_1_5(periodo, isSaldo), restituisciRedditoLsu(quadroC));
    DetrazioniLavoro dl = new DetrazioniLavoro(d, this.doc, prosp, 25, redditoDiRiferimento,
        quadroC, 1, 3, 6, 8,
        BS((indicePeriodo == 1) ? 21 : 92), lsuConcorre,
        verificaCondizionePerDetrazioneAltriRedditi(indicePeriodo), indicePeriodo);
    dl.liquida();

    // //// PL028
    // Detrazioni per carichi di famiglia e oneri
    valori3 = liquidaPL28(periodo, isSaldo);
    co = prosp + "028" + periodo;
    inserisciCampo(co + "00000001", valori3[0]);

    double tolleranzaPL28 = 1d;

    // The tolerance for row 28 only widens in the redetermined prospectus. In saldo it stays 1.
    if (!isSaldo) {
      long sommaOnerePR = 0l;
      long sommaOnerePR27 = 0l;
      long sommaOnerePR28 = 0l;
      for (int indRigoModulo = 1; indRigoModulo <= dich.maxModuliDaQuadro(quadroE); indRigoModulo++) {
        final String mod = mod(indRigoModulo);
        for (int indRigo = 17; indRigo <= 19; indRigo++) {
          final String rigoIE = Util.formNum(3, indRigo);
          final long codiceE = L(quadroE + rigoIE + "001" + mod);
          final long valoreE = L(quadroE + rigoIE + "002" + mod);

          // Only codes 24, 27 and 28 on rows 17 to 19 of every E module count; other codes are
          // ignored.
          if (codiceE == 24L)
            sommaOnerePR += valoreE;
          else if (codiceE == 27L)
            sommaOnerePR27 += valoreE;
          else
            if (codiceE == 28L)
              sommaOnerePR28 += valoreE;
        }
      }
      // aumento di tolleranza in presenza di oneri di tipo 24, 27 e 28
      if (sommaOnerePR > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.30) - sommaOnerePR) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.30) * 0.19) + 1d;

      // Works like the code 24 block above. When the declared code 27 charges are within 5 of 2%
      // of the PL income, the tolerance grows by 19% of 2% of the PR minus PL income, plus 1.
      // Example: PL 20000, PR 25000, charges 400 give round(5000 x 0.02 x 0.19) + 1 = 20 more.
      if (sommaOnerePR27 > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.02) - sommaOnerePR27) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.02) * 0.19) + 1d;

      // Code 28 uses the same 30% rate as code 24.
      if (sommaOnerePR28 > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.30) - sommaOnerePR28) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.30) * 0.19) + 1d;

      // aumento tolleranza se valorizzato il rigo E11
      if (D(quadroE + "011001" + "00000001") > 0) {
        // The tolerance grows by 19% of the increase of rows 1 and 2 from PL to PR, plus 2. A
        // decrease counts as 0. Example: an increase of 1000 adds 190 + 2 = 192.
        double appo =
            D("PR001" + periodo + "00000001") + D("PR002" + periodo + "00000001")
                - D("PL001" + periodo + "00000001") - D("PL002" + periodo + "00000001");
        if (appo < 0)
          appo = 0d;
        tolleranzaPL28 += Math.round(appo * 0.19) + 2d;
      }

      // A lower PR than PL income makes the additions negative; any negative total falls back to
      // 1.
      if (tolleranzaPL28 < 0d)
        tolleranzaPL28 = 1d;

    }
    if (Math.abs(F(co + "00000001") - valori3[0]) > tolleranzaPL28) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co + "00000001"), valori3[0]);
    }

    // Row 136 always uses the PL prospectus, even when isSaldo is false, and it must match
    // exactly.
    co = "PL136" + periodo;
    inserisciCampo(co + "00000001", valori3[1]);
    {
      if (F(co + "00000001") != valori3[1])
        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), valori3[1]);
    }

    // Code 2961 is raised when the E total field is nonzero but the third value returned for row
    // 28 is 0.
    if (F(quadroE + "000000" + "00000001")
        != 0
        && valori3[2] == 0)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2961", quadroE + "000000" + "00000001", "", "");

    // //// PL029
    if (isSaldo) {
      // // solo in saldo
      appoggio = liquidaPL29(periodo);
      co = "PL029" + periodo;
      inserisciCampo(co + "00000001", appoggio);
      if (Math.abs(F(co + "00000001") - appoggio) > varGlob.ricavaImporto("tolleranzapl019"
          + periodo)) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
      }

      int numMaxMod = dich.maxModuliDaQuadro(quadroE);


      SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg =
          new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadroE, numMaxMod, 61, true);
      sezioneSpeseRiqEnerg.liquida();
      // This is 55% of the instalment, rounded. Example: an instalment of 1000 gives 550.
      int totDetraz55 = Math.round(sezioneSpeseRiqEnerg.getImportoRata() * 0.55f);

      co = "PL030" + periodo;

      // The tolerance is 4, rising to 6 when module 2 of row 61 is filled and to 9 when module 3
      // is. The later test wins.
      int toll = 4;

      if (F(quadroE + "061001" + "00000002") > 0f)
        toll = 6;

      if (F(quadroE + "061001" + "00000003") > 0f)
        toll = 9;

      inserisciCampo(co + "00000001", totDetraz55);
      if (Math.abs(totDetraz55 - I(co + "00000001")) > toll) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co + "00000001", I(co + "00000001"), totDetraz55);
      }
    }
    else {
      // solo in rideterminati
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(29, indicePeriodo));
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(30, indicePeriodo));
    }

    // PL031 - Detrazione per canoni di locazione
    co = prosp + "031" + periodo;
    // The rent deductions use rows 71 and 72 of quadro E.
    CanoniDiLocazione cl = new CanoniDiLocazione(d, doc, quadroE, 71, 72);


    appoggio = cl.calcolaDetrazioni(prosp + "137" + periodo + "00000001");
    inserisciCampo(co + "00000001", appoggio);
    if (Math.abs(I(co + "00000001") - Math.round(appoggio)) > 4) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, I(co + "00000001"), Math.round(appoggio));
    }

    // The tolerance is reset before it is reused for row 32, so nothing from row 28 carries over.
    tolleranzaPL28 = 1;


    if (!isSaldo) {

      double sumPR = 0d;

      for (int indRigoModulo = 1; indRigoModulo <= dich.maxModuliDaQuadro(quadroE); indRigoModulo++) {
        final String mod = mod(indRigoModulo);
        // Only code 2 on row 83 widens the tolerance.
        if (F(quadroE + "083001" + mod) == 2d)
          sumPR += D(quadroE + "083002" + mod);

      }
      // aumento di tolleranza solo in presenza di codice 2 nel rigo E83
      if (sumPR > 0)

        if (Math.abs((D("PL016" + periodo + "00000001")) * 0.30 - sumPR) < 5d)

          tolleranzaPL28 = Math
              .round(((D("PR016" + periodo + "00000001") - D("PL016" + periodo + "00000001"))
                  * 0.30));

      // The tolerance is replaced here, not increased. It is 30% of the PR minus PL row 16
      // difference. A zero difference leaves 0, so PR032 must then match exactly. Only negatives
      // become 1.
      if (tolleranzaPL28 < 0)
        tolleranzaPL28 = 1d;

    }

    // //// PL032

    appoggio = liquidaPL32(periodo, isSaldo);
    co = prosp + "032" + periodo;
    inserisciCampo(co + "00000001", appoggio);
    if (Math.abs(F(co + "00000001") - appoggio) > tolleranzaPL28) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co + "00000001"), appoggio);
    }

    // ///////// PL033
    if (isSaldo) {
      // importo rigo C14 col.1, al massimo 146
      appoggio = Math.min(F(quadroC + "014001" + "00000001"), 146f);
      co = "PL033" + periodo;
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
    }
    else {
      // verifica non rideterminato
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(33, indicePeriodo));
    }

    float[] valori2 = { 0f, 0f };

    // PL034 // PL131
    co = prosp + "034" + periodo + "00000001";
    if (isSaldo) {
      appoggio = F(quadroG + "001001" + "00000001") +
          F(quadroG + "001002" + "00000001");
      appoggio -= F(quadroG + "001003" + "00000001");
      if (appoggio < 0f)
        appoggio = 0f;
      inserisciCampo(co, appoggio);

      // In saldo, a declared value above G1 columns 1 + 2 - 3 (floored at 0) is reported with
      // gravity 16. The same field is then overwritten and checked again with code 2118 against
      // the full liquidation.
      if (F(co) > appoggio)
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
            "1027", co, F(co), appoggio);
    }
      valori2 = liquidaPL34_PL131_All(periodo, isSaldo);
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL131" + periodo + "00000001";
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }
    // PL035 PL132

    co = prosp + "035" + periodo + "00000001";
    if (isSaldo) {
      appoggio = F(quadroG + "007001" + "00000001");
      appoggio -= F(quadroG + "007002" + "00000001");
      if (appoggio < 0f)
        appoggio = 0f;
      // Unlike row 34, nothing is inserted before this check, so it compares the field as it stood
      // before the full liquidation.
      if (F(co) > appoggio)
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
            "1027", co, F(co), appoggio);
    }
    

    
      valori2 = liquidaPL35_PL132_All(periodo, isSaldo);
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL132".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }
    // PL036 // PL134
    valori2 = liquidaPL36_PL134_All(periodo, isSaldo);
    co = prosp + "036" + periodo + "00000001";
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL134".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }

    // PL037 // PL135
    // Crediti d imposta
    valori2 = liquidaPL37_PL135_All(periodo, isSaldo);
    co = prosp + "037" + periodo + "00000001";
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL135".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }

    // PL038 TOTALE CREDITI
    co = prosp + "038" + periodo + "00000001";
    appoggio = totDetrCred(periodo, isSaldo);
    inserisciCampo(co, appoggio);
    if (F(co) != appoggio)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "2836", co,
              F(co), appoggio);

    // PL051
    // Rigo 51 Imposta netta [rigo 16 - rigo 38]*
    co = prosp + "051" + periodo + "00000001";
    appoggioLong = L(prosp + "016" + periodo + "00000001")
        - L(prosp + "038" + periodo + "00000001");
    // The net tax is floored at 0 when credits exceed row 16.
    if (appoggioLong < 0)
      appoggioLong = 0;
    inserisciCampo(co, appoggioLong);
    if (L(co) != appoggioLong)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "1018", co,
              F(co), appoggioLong);

    // PL052
    int totCreditoAbruzzoAltri = 0;
    int creditoAbruzzoAltri_1P = 5; // 5 RATE
    int creditoAbruzzoAltri_2P = 10; // 10 RATE
    int rateMaxDaInserire = 0;

    int numMaxMod = dich.maxModuliDaQuadro(quadroG);

    // co still holds the row 051 key here, so this reads the net tax just written; reassigning co
    // before this line would cap the credit against a different field.
    int impostaAbruzzoAltri = I(co);


    // credito ripartito in 5 o 10 rate
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      final String mod = mod(indmod);
      final int iRate = I(quadroG + "006004" + mod);

      // Only modules split into 5 or 10 instalments count, each contributing one rounded
      // instalment. Example: 1000 over 5 gives 200. Any other count is ignored.
      if (iRate == creditoAbruzzoAltri_1P || iRate == creditoAbruzzoAltri_2P) {

        totCreditoAbruzzoAltri += Math.round(F(quadroG + "006005" + mod) / (float) iRate);
      }
    }

    // credito limitato all'imposta netta del rigo 51
    appoggio = Math.min(totCreditoAbruzzoAltri, impostaAbruzzoAltri);
    // tolleranza di 1 euro per modulo
    rateMaxDaInserire = (totCreditoAbruzzoAltri > impostaAbruzzoAltri) ? 0 : numMaxMod;

    co = prosp + "052" + periodo + "00000001";
    inserisciCampo(co, appoggio);

    // Il credito in dichiarazione è MINORE rispetto a quello
    // calcolato
    if (I(co) < appoggio)
      rateMaxDaInserire += 1;


    if (Math.abs(I(co) - appoggio) > rateMaxDaInserire) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co), appoggio);
    }

    // PL53 e PL133
    numMaxMod = dich.maxModuliDaQuadro(quadroG);
    int totCreditoAbruzzoCasa = 0;
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      final String mod = mod(indmod);

      // valore n.03 / 20 anni
      totCreditoAbruzzoCasa += Math.round(F(quadroG + "005003" + mod) / 20f);
    }
    // The compound += narrows the float to int, so any fraction in column 4 is truncated. Only
    // module 1 of that column is added, not every module.
    totCreditoAbruzzoCasa += F(quadroG + "005004" + "00000001");
    // Room left on the net tax after row 52, as read back from the fields. It is floored at 0
    // below.
    int capienza = I(prosp + "051" + periodo + "00000001") - I(prosp + "052" + periodo + "00000001");
    rateMaxDaInserire = numMaxMod;
    int rateMaxDaInserire133 = numMaxMod;

    // se < 0 forzo a zero
    if (capienza < 0)
      capienza = 0;

    int impostaAbruzzoCasa53 = 0;
    int impostaAbruzzoCasa133 = 0;

    // Row 53 takes the credit up to the remaining net tax and row 133 takes the rest. Example:
    // total 900 and capienza 600 give 600 on row 53 and 300 on row 133. The module-count tolerance
    // stays only on the row that is not capped; the other row gets 0.
    if (capienza >= totCreditoAbruzzoCasa) {
      impostaAbruzzoCasa53 = totCreditoAbruzzoCasa;
      impostaAbruzzoCasa133 = 0;
      rateMaxDaInserire133 = 0;
    }
    else {
      impostaAbruzzoCasa53 = capienza;
      impostaAbruzzoCasa133 = totCreditoAbruzzoCasa - capienza;
      rateMaxDaInserire = 0;
    }

    // not neg valore
    if (impostaAbruzzoCasa133 < 0)
      impostaAbruzzoCasa133 = 0;


    co = prosp + "053" + periodo + "00000001";
    inserisciCampo(co, impostaAbruzzoCasa53);
    if (Math.abs(I(co) - impostaAbruzzoCasa53) > rateMaxDaInserire) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co), appoggio);
    }

    // solo in saldo
    if (isSaldo) {
      co = "PL133" + periodo + "00000001";
      inserisciCampo(co, impostaAbruzzoCasa133);
      if (Math.abs(I(co) - impostaAbruzzoCasa133) > rateMaxDaInserire133) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co), appoggio);
      }
    }

    /// PL054
    if (isSaldo) {

      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          liquidaPL54(periodo));
    }
    else
      if (!isAssistenza()) {
        numMaxMod = dich.maxModuliDaQuadro(quadroG);
        boolean rigo002 = false;
        long appoLong = 0;
        long appoLong2012 = 0l;


        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
          final String numModulo8 = Util.formNum(8, indmod);

          // imposta estera del rigo G4, separando quella dell'anno 2012
          co = quadroG + "004".concat(numModulo8);
          if (dich.esisteQuadroRigaModello(co)) {
            // Modules whose column 2 equals 2012 are summed apart from the others. Rows that do
            // not exist are skipped.
            if (L(quadroG + "004002" + numModulo8) == 2012l) {
              rigo002 = true;
              appoLong2012 += L(quadroG + "004004" + numModulo8);
            }
            else {
              appoLong += L(quadroG + "004004" + numModulo8);
            }
          }
        }

        co = prosp + "054" + periodo + "00000001";
        long pr54 = L(co);

        // Declaring more than the total foreign tax of all G4 modules is always reported.
        if (pr54 > appoLong + appoLong2012) {

          risultatoMaxConfermail =
              d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                  "1018", co, F(co), "");
        }
        // presente imposta estera dell'anno 2012
        else

          if (rigo002) {
            long impostaNettaMinore2012 =
                (L("PL054" + periodo + "00000001") - appoLong2012);
            if (impostaNettaMinore2012 < 0)
              impostaNettaMinore2012 = 0;


            if (pr54 < impostaNettaMinore2012
                && pr54 > L("PL054" + periodo + "00000001") + appoLong2012) {
              risultatoMaxConfermail =
                  d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                      "1018", co, F(co), "");
            }
          }

          else
            if (Math.abs(L(co) - L("PL054" + periodo + "00000001")) > 10) {
              risultatoMaxConfermail =
                  d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                      "1018", co, F(co), L("PL054" + periodo + "00000001"));
            }
      }
      else {
        // In assistenza the redetermined row 54 simply copies the PL value, with no check.
        inserisciCampo(prosp + "054" + periodo + "00000001", L("PL054" + periodo + "00000001"));
      }

    // PL55
    if (isSaldo) {
      // PL055 = rigo G2 col.1

      inserisciCampo("PL055" + periodo + "00000001", F(quadroG + "002001" + "00000001"));

      if (F("PL055" + periodo + "00000001") != F(quadroG + "002001" + "00000001")) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "1017", "PL055" + periodo
                + "00000001", F("PL035" + periodo + "00000001"),
                F(quadroG + "002001" + "00000001"));
      }

    }
    else {
      // verifica non rideterminato
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(55, indicePeriodo));
    }

    /// PL056
    if (isSaldo) {

      co = "PL056" + periodo;
      appoggio = liquidaPL56(periodo);
      inserisciCampo(co + "00000001", appoggio);
      if (Math.abs(F(co + "00000001") - appoggio) > 1.0) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
      }
    }

    else {
      co = "056" + periodo + "00000001";
      long tolleranzaPl056 = 0l;
      long calcolato = L("PL" + co);
      long dichiarato;
      // PR056 is set from the PL value, and the declared value is read back from PR after that
      // insertion.
      inserisciCampo("PR" + co, calcolato); // riporta in PR il valore calcolato in PL
      dichiarato = L("PR" + co);
      // The only allowed difference equals row F2 column 5, and only when row Z5 column 1 is
      // positive. A declared value of 0 is never reported.
      if (L(quadroZ + "005001" + "00000001") > 0) {

        tolleranzaPl056 = L(quadroF + "002005" + "00000001");

      }
      if (dichiarato > 0 && dichiarato != calcolato && (dichiarato - calcolato != tolleranzaPl056)) {
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
            codFiscDichiarante, "1016", ("PR" + co), dichiarato, calcolato);
      }


    }

    // PL057
    co = prosp + "057" + periodo;

    float importoTotCreditoR55 =
        F(prosp + "055" + periodo + "00000001");
    // In the redetermined prospectus, a zero in row 55 or 56 falls back to the PL value.
    if (!isSaldo && importoTotCreditoR55 == 0f) {
      importoTotCreditoR55 = F("PL055" + periodo + "00000001");
    }



    float importoTotCreditoR56 =
        F(prosp + "056" + periodo + "00000001");
    if (!isSaldo && importoTotCreditoR56 == 0f) {
      importoTotCreditoR56 = F("PL056" + periodo + "00000001");
    }

    // sottrae anche i residui delle detrazioni
    appoggio = F(prosp + "051" + periodo + "00000001")
        - (F(prosp + "052" + periodo + "00000001")
            + F(prosp + "053" + periodo + "00000001") + F(prosp + "054" + periodo + "00000001")
            + importoTotCreditoR55 + importoTotCreditoR56
            + calcolaResiduoDetrazioniRigo31(indicePeriodo, isSaldo)[0]
            + calcolaResiduoDetrazioniRigoFigliAcarico(indicePeriodo, isSaldo));

    inserisciCampo(co + "00000001", appoggio);
    if (F(co + "00000001") != appoggio)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co + "00000001", F(co + "00000001"), appoggio);


    if (isSaldo) {


      // PL58-59-60
      // solo in saldo
      if (indicePeriodo == 2) {
        // colonna 3 = somma delle colonne 1 e 2
        inserisciCampo("PL05700300000001", I("PL05700100000001") + I("PL05700200000001"));
      }

      // PL58
      co = "PL058" + periodo;
      appoggio = F(quadroF + "003001" + "00000001") - F(quadroF + "003002" + "00000001")
          + (F(quadroF + "003003" + "00000001") - F(quadroF + "003004" + "00000001"));


      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);

      // PL59
      co = "PL059" + periodo;

      appoggio = F(quadroF + "001001" + "00000001") +
          F(quadroF + "001002" + "00000001");
      // valore se neg a zero
      appoggio = (appoggio < 0) ? 0 : appoggio;
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);



      // PL60
      co = "PL060" + periodo;
      appoggio = F(quadroF + "012001" + "00000001") + F(quadroF + "012002" + "00000001");
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);

      // Crediti esteri in assistenza
      if (d.getInf().ASSISTENZA) {
        liquidaPLAssistenzaCreditiEsteri("001");
        liquidaPLAssistenzaCreditiEsteri("002");
      }

      // Crediti Esteri
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          liquidaPL_Crediti_Esteri(periodo));


    }

    // The returned code is never lower than the one already held by d.
    return Math.max(risultatoMaxConfermail, d.restituisciRC());
  }
  
}
