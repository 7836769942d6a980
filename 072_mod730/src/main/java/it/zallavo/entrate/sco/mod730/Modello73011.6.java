package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Modello73011 extends ModelloLiquidazione implements Assistenza
{
  private int codGrav12 = 12;

  /**
   * Checks rows 1-8 (properties) and 9-11 (contracts) of every module of the given section and
   * returns the accumulated diagnostic code. That code is also merged into the section's stored
   * amount.
   */
  private int liquidaB(String quadro)
  {
    int rc = 0;
    String mod1     = "00000001";
    long memRendita = 0;
    long memCasiParticolari = 0;
    String memCodCat = " ";
    boolean codCatAssente = false;
    boolean codCatPresente = false;
    long totaliGiorniPossesso = 0;
    boolean isCedolareSecca = false;
    boolean isCedolareSeccaAltriRighi = false;
    boolean isVuotoCedolareSeccaAltriRighi = false;
    boolean isPossibileCedolare = false;

    // Each field key is section + 3-digit row + 3-digit column + 8-digit module. For example, row
    // 2, column 5, module 3 gives section + "002" + "005" + "00000003".
    int numMaxMod = dich.maxModuliDaQuadro(quadro);

    // Group state (memRendita, memCodCat, the cedolare flags, the day total) is not reset per
    // module, so a group of rows can continue from the last row of one module into the next.
    for (int indmod = 1; indmod <= numMaxMod; indmod++)
    {
      String mioModulo = Util.formNum(8,indmod);
      // ========== righi 1-8: immobili ===============
      for (int indriga = 1; indriga <= 8; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);

        if (dich.esisteQuadroRigaModello(quadroRiga + mioModulo))
        {
          long rendita = L(quadroRiga + "001" + mioModulo);
          long utilizzo = L(quadroRiga + "002" + mioModulo);
          long possessoGiorni = L(quadroRiga + "003" + mioModulo);
          float possessoPerc = F(quadroRiga + "004" + mioModulo);
          long canone = L(quadroRiga + "005" + mioModulo);
          long casiPart = L(quadroRiga + "006" + mioModulo);

          if (rendita == 0 && casiPart != 3)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "001" + mioModulo, "", "");
          }

          // Column 007 equal to 1 marks the row as a continuation of the current property. Any
          // other value starts a new group in the else branch.
          if (I(quadroRiga + "007" + mioModulo) == 1)
          {
            if (F(quadro + miaRiga + "005" + mioModulo) > 0 ||
                I(quadro + miaRiga + "006" + mioModulo) == 4)
            {
              isPossibileCedolare = true;
            }
            // A continuation row may opt into cedolare secca only if the group's first row did.
            // Mixing opted and empty continuation rows is reported when the group closes.
            if (I(quadro + miaRiga + "008" + mioModulo) == 1)
            {
              if (!isCedolareSecca)
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2300", quadroRiga + "008" + mioModulo, "", "");
              }
              isCedolareSeccaAltriRighi = true;
            }
            else
            {
              isVuotoCedolareSeccaAltriRighi = true;
            }

            // Days of possession are summed over the whole group. For example, 200 + 200 = 400
            // exceeds 365 and triggers 2917.
            totaliGiorniPossesso += possessoGiorni;
            if (totaliGiorniPossesso > 365)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2917", quadroRiga + "003" + mioModulo, "", "");
            }

            // The first row of a later module is compared with the group's first rendita. Column
            // 006 of row 10 of the previous module is checked for case 3, as written.
            if (indriga == 1 && indmod > 1
                && F(quadroRiga + "001" + mioModulo) != memRendita
                && memCasiParticolari != 3
                && F(quadroRiga + "006" + mioModulo) != 3
                && F(quadro + "010006" + Util.formNum(8,indmod-1)) != 3)
            {
              rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2918", quadro + miaRiga + "001" + mioModulo, "", "");
            }
            // Every continuation row must repeat the group's rendita unless case 3 appears on the
            // group start, this row, or the row above.
            if (indriga != 1
                && F(quadroRiga + "001" + mioModulo) != memRendita
                && memCasiParticolari != 3
                && F(quadroRiga + "006" + mioModulo) != 3
                && F(quadro + Util.formNum(3,indriga-1) + "006" + mioModulo) != 3)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2918", quadro + miaRiga + "001" + mioModulo, "", "");
            }

            if (dich.esisteCampo((quadro + miaRiga + "009" + mioModulo)))
            {
              if (!ComuniProvincia.esisteCodCat(S(quadro + miaRiga + "009" + mioModulo)))
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1012", quadro + miaRiga + "009" + mioModulo, S(quadro + miaRiga + "009" + mioModulo), "");
              }
              // A continuation row must carry the same cadastral code as the group's first row.
              if (!S(quadro + miaRiga + "009" + mioModulo).equals(memCodCat))
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1208", quadro + miaRiga + "009" + mioModulo, S(quadro + miaRiga + "009" + mioModulo), "");
              }
            }

            if (dich.esisteCampo((quadro + miaRiga + "009" + mioModulo)))
            {
              codCatPresente = true;
            }
            else
            {
              codCatAssente = true;
            }
            // Within one group, the cadastral code must be either present on all rows or absent on
            // all rows.
            if (codCatPresente && codCatAssente)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1209", quadro + miaRiga + "009" + mioModulo, "", "");
            }
          }
          else
          {
            // nuovo immobile: controlla il gruppo precedente e azzera lo stato
            if (isCedolareSeccaAltriRighi && isVuotoCedolareSeccaAltriRighi)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2301", quadroRiga + "008" + mioModulo, "", "");
            }
            if (!isPossibileCedolare && isCedolareSecca)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2302", "", "", "");
            }
            isCedolareSecca = false;
            isCedolareSeccaAltriRighi = false;
            isVuotoCedolareSeccaAltriRighi = false;
            isPossibileCedolare = false;
            if (I(quadro + miaRiga + "008" + mioModulo) == 1)
            {
              isCedolareSecca = true;
            }
            if (F(quadro + miaRiga + "005" + mioModulo) > 0 ||
                I(quadro + miaRiga + "006" + mioModulo) == 4)
            {
              isPossibileCedolare = true;
            }

            // Assigned, not added, so the day count restarts with the new group.
            totaliGiorniPossesso = possessoGiorni;
            memRendita = L(quadro + miaRiga + "001" + mioModulo);
            memCasiParticolari = L(quadro + miaRiga + "006" + mioModulo);
            memCodCat = S(quadro + miaRiga + "009" + mioModulo);
            codCatAssente = false;
            codCatPresente = false;
          }
          // The resource is reopened for every existing row.
          UtilizzaRisorsa tabellaCodiciCatAquila = new UtilizzaRisorsa("codCatAquila");
          // "0" is read as an empty code, so the 2303 check is skipped for it.
          String codiceComune = (S(quadro + miaRiga + "009" + mioModulo).equals("0") ? "" : S(quadro + miaRiga + "009" + mioModulo));
          if (isCedolareSecca
              && codiceComune.trim().length() > 0
              && !tabellaCodiciCatAquila.esisteCodice(codiceComune))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2303", quadroRiga + "009" + mioModulo, "", "");
          }

          if (utilizzo == 0)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "002" + mioModulo, "", "");
          }
          // Use 7 inverts the rule: days and percentage must be zero instead of filled (2909/2910
          // warnings).
          if (possessoGiorni == 0 && utilizzo != 7)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "003" + mioModulo, "", "");
          }
          if (possessoGiorni != 0 && utilizzo == 7)
          {
            rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2909", quadroRiga + "003" + mioModulo, "", "");
          }
          if (possessoPerc == 0 && utilizzo != 7)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "004" + mioModulo, "", "");
          }
          if (possessoPerc != 0 && utilizzo == 7)
          {
            rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2910", quadroRiga + "004" + mioModulo, "", "");
          }
          // Uses 3, 4, 8 and 14 require a rent unless case 4. Rent is allowed only with uses 1, 3,
          // 4, 8 and 14.
          if (Util.isInside(utilizzo,"3,4,8,14,") && canone == 0 && casiPart != 4)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2911", quadroRiga + "   " + mioModulo, "", "");
          }
          if (!Util.isInside(utilizzo,"1,3,4,8,14,") && canone != 0)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2912", quadroRiga + "   " + mioModulo, "", "");
          }
          if (Util.isInside(casiPart,"1,3,") && utilizzo != 9)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2913", quadroRiga + "   "  + mioModulo, "", "");
          }
          if (casiPart == 4 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1203", quadroRiga + "   " + mioModulo, "", "");
          }
          if (casiPart == 5 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1204", quadroRiga + "   " + mioModulo, "", "");
          }
          if (casiPart == 6 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1205", quadroRiga + "   " + mioModulo, "", "");
          }
          // These uses need a contract row (rows 9-11) referring to this property row.
          if ( ( utilizzo == 8 || utilizzo == 14 || utilizzo == 15 ||
               ( isCedolareSecca && utilizzo == 3 ) ) &&
              !liquidaBRicercaContratto(quadro, indriga, indmod))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2915", quadroRiga + "   " + mioModulo, "", "");
          }
          if (L(quadroRiga + "010" + mioModulo) > 0 && L(quadroRiga + "007" + mioModulo) == 1)
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1200", quadroRiga + "010" + mioModulo, "", "");
          }
          if (L(quadroRiga + "010" + mioModulo) > 0 && (L(quadroRiga + "001" + mioModulo) == 0 && casiPart != 3 || L(quadroRiga + "002" + mioModulo) == 0))
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1201", quadroRiga + "010" + mioModulo, "", "");
          }

          // A row that starts a group (007 not 1) must have a cadastral code.
          if (!dich.esisteCampo(quadroRiga + "009" + mioModulo) && L(quadroRiga + "007" + mioModulo) == 0)
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1207", quadroRiga + "009" + mioModulo, "", "");
          }
        }
      }

      // controlli sull'ultimo gruppo di righi del modulo
      if (isCedolareSeccaAltriRighi && isVuotoCedolareSeccaAltriRighi)
      {
        rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2301", "", "", "");
      }
      if (!isPossibileCedolare && isCedolareSecca)
      {
        rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2302", "", "", "");
      }

      // ========== righi 9-11: contratti ====================
      for (int indriga = 9; indriga <= 11; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModulo))
        {
          // A zero date is reported as missing. Otherwise the date must not be later than 31
          // December of the tax year.
          if (F(quadroRiga + "003" + mioModulo) == 0)
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "003" + mioModulo, "", "");
          }
          else if (!Util.isData1minoreUgualeData2(
              S(quadroRiga + "003" + mioModulo),"311220" + ANNO))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1206", quadroRiga + "003" + mioModulo, S(quadroRiga + "003" + mioModulo), "");
          }
          if (S(quadroRiga + "004" + mioModulo).equals("0"))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "004" + mioModulo, "", "");
          }
          if (S(quadroRiga + "005" + mioModulo).equals("0"))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "005" + mioModulo, "", "");
          }
        }
      }
    }

    // Row 1 of the first module cannot be a continuation, so any nonzero 007 there is an error.
    if (dich.esisteQuadroRigaModello(quadro+"001" + mod1) && L(quadro+"001007"+mod1) != 0)
    {
      rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2970", quadro+"001007"+mod1, "", "");
    }
    // The result code is folded into the section's stored amount rather than replacing it.
    varGlob.scriviImporto(quadro,Util.aggRc((int)(varGlob.ricavaImporto(quadro)), rc));
    return rc;
  }

  /**
   * Returns true if any contract row in any module refers to the given property row. Column 001 of
   * the contract is the referenced row, and column 002 is the referenced module.
   */
  private boolean liquidaBRicercaContratto(String quadro, int riga, int modulo)
  {
    // andare avanti sui contratti per trovare come riferimento questo rigo
    int numMaxMod = dich.maxModuliDaQuadro(quadro);
    for (int indmod = 1; indmod <= numMaxMod; indmod++)
    {
      String mioModello = Util.formNum(8,indmod);
      for (int indriga = 9; indriga <= 11; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
        {
          long ordRif  = L(quadroRiga + "001" + mioModello);
          long modNum = L(quadroRiga + "002" + mioModello);
          // Module 0 in a contract counts as module 1. For example, riga 3 with modNum 0 matches
          // property row 3 of module 1 only.
          if (ordRif == riga && (modNum == modulo || (modNum == 0 && modulo == 1)))
          {
            return true;
          }
        }
      }
    }
    return false;
  }

}
