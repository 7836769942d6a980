package it.zallavo.entrate.sfe.mod730;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;

public class Modello73014 extends ModelloLiquidazione implements Assistenza
{

  /**
   * Routes an amount to column 2, 3, 6 or 7 by sign and by size around 12: -12 falls in column 2,
   * 12 in column 6, 13 in column 7. Any other column, or an amount outside the column's band,
   * gives 0.
   */
  private long tipoImporto(int col, long importo)
  {
    long result = 0;

    if (col == 2)
    {
      if (importo < 0 && importo >= -12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 3)
    {
      if (importo < -12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 6)
    {
      if (importo >= 0 && importo <= 12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 7)
    {
      if (importo > 12)
        result = Math.abs(importo);
      else
        result = 0;
    }

    return result;
  }

  private int liquidaPL_Imposte_ICI(int indcol)
  {
    int rc = 0;

    String quadroI = "", quadroF = "";
    int primaRiga = 0;
    long saldoContabileProprio = 0, saldoContabileAltroConiuge = 0;
    // Column 003 of these rows minus column 007; a negative result counts as a debt against the
    // other spouse's credit.
    long saldoContabileDichiarante = L("PL09100300000001")
                                     + L("PL09200300000001")
                                     + L("PL09300300000001")
                                     - L("PL09100700000001")
                                     - L("PL09200700000001")
                                     - L("PL09300700000001")
                                     - L("PL09400700000001")
                                     - L("PL09600700000001")
                                     - L("PL09700700000001")
                                     - L("PL09800700000001")
                                     + L("PL09900300000001")
                                     - L("PL09900700000001")
                                     - L("PL10000700000001")
                                     - L("PL10200700000001");
    long saldoContabileConiuge =  L("PL11100300000001")
                                + L("PL11200300000001")
                                + L("PL11300300000001")
                                - L("PL11100700000001")
                                - L("PL11200700000001")
                                - L("PL11300700000001")
                                - L("PL11400700000001")
                                - L("PL11600700000001")
                                - L("PL11700700000001")
                                - L("PL11800700000001")
                                + L("PL11900300000001")
                                - L("PL11900700000001")
                                - L("PL12000700000001")
                                - L("PL12200700000001");

    // indcol 1 selects the declarant (row 91); any other value selects the spouse (row 111),
    // swapping whose balance gives the credit and whose offsets it.
    if (indcol == 1)
    {
        quadroI = "ID";
        quadroF = "FD";
        primaRiga = 91;
        saldoContabileProprio = saldoContabileDichiarante;
        saldoContabileAltroConiuge = saldoContabileConiuge;
    }
    else
    {
        quadroI = "IC";
        quadroF = "FC";
        primaRiga = 111;
        saldoContabileProprio = saldoContabileConiuge;
        saldoContabileAltroConiuge = saldoContabileDichiarante;
    }

      long creditoICI=0,debitoConiuge=0;

      // A negative own balance yields no credit.
      if (saldoContabileProprio < 0)
        saldoContabileProprio = 0;

      if (saldoContabileAltroConiuge < 0)
        debitoConiuge = Math.abs(saldoContabileAltroConiuge);
      else debitoConiuge = 0;

      // Without this quadro the credit stays 0, so column 004 receives only what quadro F already
      // used.
      if (dich.esisteQuadro(quadroI))
      {
        // The other spouse's negative balance is charged against this credit. E.g. own balance
        // 500, other -200: credit 300.
        creditoICI = saldoContabileProprio - debitoConiuge;

        if (creditoICI < 0)
          creditoICI = 0;

        // A value of 1 in field 002 leaves the credit uncapped; otherwise a positive field 001
        // caps it. E.g. credit 300 with cap 250 gives 250.
        if (F(quadroI + "001002" + "00000001")==1)
          ; // niente
        else if (F(quadroI + "001001" + "00000001")>0)
          creditoICI = Math.min(creditoICI,L(quadroI + "001001" + "00000001"));
      }

      // Credito gia' utilizzato in compensazione nel quadro F

      long tot_credito_utilizzato =
          L(quadroF + "010001" + "00000001") + // IRPEF
          L(quadroF + "010002" + "00000001") + // Addizionale regionale
          L(quadroF + "010003" + "00000001") + // Addizionale comunale
          L(quadroF + "010004" + "00000001");

      // Only credit not already used in quadro F is spread over the rows; clamped at 0 so heavier
      // use in F adds nothing. E.g. 250 - 100 = 150.
      long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;

      if (credito_ici_da_imputare < 0)
        credito_ici_da_imputare = 0;

      // QUADRO PL (rigo 1) : IRPEF
      String riga = Util.formNum(3,primaRiga);
      String codice;
      long calcolato = liquidaIRPEF(3, indcol)
                     - L(quadroF + "009001" + "00000001")
                     - L(quadroF + "010001" + "00000001");

      // When amounts in quadro F exceed the computed tax, diagnostic 2216 is raised and the due
      // amount becomes 0, so this row takes no credit.
      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                "PL" + riga, "", "");
        calcolato = 0;
      }

      // Credit is spent in a fixed order: IRPEF row, then regional, then municipal, then row 9,
      // each taking at most what is still due there, so reordering these blocks changes which row
      // gets it. E.g. credit 150, IRPEF due 100, regional due 80: increments 100 and 50, nothing
      // left for the rest.
      long incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
      long credito_residuo_1 = credito_ici_da_imputare - incremento_credito_1;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010001" + "00000001") + incremento_credito_1;

      inserisciCampo(codice,calcolato);

      // Diagnostic 1018 when the field differs from the computed value.
      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 2) : Regionale
      riga = Util.formNum(3,primaRiga+1);
      calcolato = liquidaAddizionaleRegionaleIRPEF(3,indcol)
                  - L(quadroF + "009002" + "00000001")
                  - L(quadroF + "010002" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
      long credito_residuo_2 = credito_residuo_1 - incremento_credito_2;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010002" + "00000001") + incremento_credito_2;

      inserisciCampo(codice,calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 3) : Comunale
      riga = Util.formNum(3,primaRiga+2);
      calcolato = liquidaAddizionaleComunaleIRPEF(3,indcol)
                  - L(quadroF + "009003" + "00000001")
                  - L(quadroF + "010003" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_3 = Math.min(calcolato,credito_residuo_2);
      long credito_residuo_3 = credito_residuo_2 - incremento_credito_3;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010003" + "00000001") + incremento_credito_3;

      inserisciCampo(codice, calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // IRPEF
      riga = Util.formNum(3,primaRiga);

      // Reads back the column 004 just stored, so these blocks must stay after the allocation
      // blocks; column 005 is the tax left after the credit.
      calcolato = liquidaIRPEF(3,indcol) -
                      L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // Addizionale regionale
      riga = Util.formNum(3,primaRiga+1);
      calcolato = liquidaAddizionaleRegionaleIRPEF(3,indcol) -
                  L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // Addizionale comunale
      riga = Util.formNum(3,primaRiga+2);
      calcolato = liquidaAddizionaleComunaleIRPEF(3,indcol) -
                            L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 9)
      riga = Util.formNum(3,primaRiga+8);

      // Row 9 takes its due amount from its own column 003 rather than from a liquidation.
      calcolato = L("PL" + riga + "003" + "00000001") -
                      L(quadroF + "009004" + "00000001") -
                      L(quadroF + "010004" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_4 = Math.min(calcolato, credito_residuo_3);

      codice = "PL" + riga + "004" + "00000001";
      calcolato = L(quadroF + "010004" + "00000001") + incremento_credito_4;

      inserisciCampo(codice,calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      riga = Util.formNum(3,primaRiga+8);
      calcolato = L("PL" + riga + "003" + "00000001") -
                       L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

    return rc;
  }

}
