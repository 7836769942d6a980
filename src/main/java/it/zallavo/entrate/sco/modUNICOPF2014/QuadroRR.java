/*
 * Checks and recomputes the RR section of the declaration for modules 1 to getNumMaxMod.
 * preliquidaComponente writes 0.0 into the computed cells and into some summary cells.
 * liquidaComponente checks rows 002 and 003 of each module and rewrites their two balance pairs.
 * It adds four running totals across all rows and modules, then writes them to row 004 of module
 * 1. Cell keys follow "RR" + row(3) + column(3) + module(8); for example, "RR00400100000001" is
 * row 004, column 001, module 1.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRR extends Quadro {

  /**
   * For each module, zeroes columns 016, 017, 028 and 029 of rows 002 and 003, plus RR006 columns
   * 001 and 002. The module-1 cells are zeroed only once, after the loop.
   */
  protected void preliquidaComponente()
  {
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
    {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 2; indriga <= 3; indriga++)
      {
        String riga = Util.formNum(3, indriga);
        inserisciCampo("RR" + riga + "016" + modulo, 0.0D);
        inserisciCampo("RR" + riga + "017" + modulo, 0.0D);
        inserisciCampo("RR" + riga + "028" + modulo, 0.0D);
        inserisciCampo("RR" + riga + "029" + modulo, 0.0D);
      }
      inserisciCampo("RR006001" + modulo, 0.0D);
      inserisciCampo("RR006002" + modulo, 0.0D);
    }

    inserisciCampo("RR00400100000001", 0.0D);
    inserisciCampo("RR00400300000001", 0.0D);
    inserisciCampo("RR00400400000001", 0.0D);
    inserisciCampo("RR00700100000001", 0.0D);
    inserisciCampo("RR00800200000001", 0.0D);
    inserisciCampo("RR01100100000001", 0.0D);
    inserisciCampo("RR01200100000001", 0.0D);
  }

  /**
   * The three limit locals are never read; the same numbers appear as literals below. credito and
   * debito are reused by both balances of every row.
   */
  protected void liquidaComponente()
  {
    long limite_minimale = 15357L;
    long limite_eccedente_minimale1 = 99034L;
    long limite_eccedente_minimale2 = 75883L;
    double credito = 0.0D; double debito = 0.0D; double comodo = 0.0D; double comodo_1 = 0.0D;
    double TOTcredito = 0.0D; double TOTcompensazione = 0.0D; double TOTrimborso = 0.0D; double TOTeccedenza = 0.0D;
    // Counts the rows processed and serves as the tolerance for the final totals: with 3 rows,
    // each total may be off by up to 3 before 1018 is raised.
    long tolleranzaSezI = 0L;
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
    { String modulo = Util.formNum(8, indmod);
      // Module 1 uses BLOCCANTE_NO_BP for the 4579 and 4582 checks, and every later module uses 4.
      int rcAppo = d.getInf().BLOCCANTE_NO_BP;
      if (indmod > 1) {
        rcAppo = 4;
      }

      // RR001001 is checked only in modules that have row 002 or 003. The else-if chain reports
      // only the first failure: missing (1016), then length other than 10 (4121), then a first
      // character other than 1 or 2 (4122).
      if ((doc.dich.esisteQuadroRigaModello("RR002" + modulo)) || (doc.dich.esisteQuadroRigaModello("RR003" + modulo)))
      {
        if (!doc.dich.esisteCampo("RR001001" + modulo)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RR001001" + modulo, "", "");
        }
        else if (S("RR001001" + modulo).length() != 10) {
          DIA(16, "4121", "RR001001" + modulo, S("RR001001" + modulo), "");
        }
        else if ((!S("RR001001" + modulo).substring(0, 1).equals("1")) && (!S("RR001001" + modulo).substring(0, 1).equals("2")))
        {
          DIA(d.getInf().CONFERMA, "4122", "RR001001" + modulo, S("RR001001" + modulo), "");
        }

      }

      for (int indriga = 2; indriga <= 3; indriga++)
      {
        String riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
        {
          String quadroRiga = quadro + riga;

          // Kept so the 004/005 checks below run only when column 001 exists.
          boolean esisteCF = doc.dich.esisteCampo(quadro, riga, "001", modulo);
          if (!esisteCF) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modulo, "", "");
          }
          if ((S(quadroRiga + "002" + modulo).equals("0")) && ((D(quadroRiga + "023" + modulo) > 0.0D) || (D(quadroRiga + "024" + modulo) > 0.0D)))
          {
            DIA(d.getInf().CONFERMA, "1016", quadroRiga + "002" + modulo, "", "");
          }
          // Any value other than "0" must trim to exactly 17 characters.
          if ((!S(quadroRiga + "002" + modulo).equals("0")) && (S(quadroRiga + "002" + modulo).trim().length() != 17))
          {
            DIA(16, "4123", quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo).trim(), "");
          }
          if (esisteCF)
          {
            if (!doc.dich.esisteCampo(quadro, riga, "004", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "004" + modulo, "", "");
            }
            if (!doc.dich.esisteCampo(quadro, riga, "005", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "005" + modulo, "", "");
            }
            else if (L(quadroRiga + "004" + modulo) > L(quadroRiga + "005" + modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "4580", quadroRiga + "004" + modulo, "", "");
            }

          }

          // If any of 007, 008 or 009 is present, all three are required and 009 must be at least
          // 008.
          if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "007", "008", "009" }, modulo)) {
            if (!doc.dich.esisteCampo(quadro, riga, "007", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "007" + modulo, "", "");
            }
            if (!doc.dich.esisteCampo(quadro, riga, "008", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "008" + modulo, "", "");
            }
            if (!doc.dich.esisteCampo(quadro, riga, "009", modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "009" + modulo, "", "");
            }
            else if (L(quadroRiga + "009" + modulo) < L(quadroRiga + "008" + modulo)) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "4580", quadroRiga + "009" + modulo, "", "");
            }

          }

          if (D(quadroRiga + "010" + modulo) > 15357.0D) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "010" + modulo, S(quadroRiga + "010" + modulo), 
              15357L);
          }

          // When column 002 of row 001 exists in this module, each of columns 010 to 013 that is
          // present raises 4579 at the rcAppo severity.
          if (doc.dich.esisteCampo(quadro, "001", "002", modulo))
          {
            if (doc.dich.esisteCampo(quadro, riga, "010", modulo)) {
              DIA(rcAppo, "4579", quadroRiga + "010" + modulo, "", "");
            }
            if (doc.dich.esisteCampo(quadro, riga, "011", modulo)) {
              DIA(rcAppo, "4579", quadroRiga + "011" + modulo, "", "");
            }

            if (doc.dich.esisteCampo(quadro, riga, "012", modulo)) {
              DIA(rcAppo, "4579", quadroRiga + "012" + modulo, "", "");
            }

            if (doc.dich.esisteCampo(quadro, riga, "013", modulo)) {
              DIA(rcAppo, "4579", quadroRiga + "013" + modulo, "", "");
            }

          }

          String diagn = "1018";
          if (d.getInf().ASSISTENZA) {
            diagn = "4130";
          }
          // Runs only when 007, 008 and 009 are all zero. Column 011 passes if it is within 2 of
          // either rate times 010. For example, with 010 = 1000 the targets are 217.5 and 218.4:
          // 220 passes (1.6 off), while 215 fails (2.5 and 3.4 off).
          if ((L(quadroRiga + "007" + modulo) == 0L) && (L(quadroRiga + "008" + modulo) == 0L) && (L(quadroRiga + "009" + modulo) == 0L))
          {
            comodo = L(quadroRiga + "010" + modulo) * 0.2175D;
            comodo_1 = L(quadroRiga + "010" + modulo) * 0.2184D;
            if ((Math.abs(L(quadroRiga + "011" + modulo) - comodo) > 2.0D) && 
              (Math.abs(L(quadroRiga + "011" + modulo) - comodo_1) > 2.0D))
            {
              DIA(d.getInf().CONFERMA, diagn, quadroRiga + "011" + modulo, S(quadroRiga + "011" + modulo), "");
            }

          }

          if (L(quadroRiga + "012" + modulo) > 12L) {
            DIA(d.getInf().CONFERMA, "1012", quadroRiga + "012" + modulo, S(quadroRiga + "012" + modulo), "");
          }

          // A positive net goes to 016 as debit; otherwise its absolute value goes to 017. For
          // example, 100 + 0 + 0 - 30 - 90 = -20 gives 016 = 0 and 017 = 20.
          comodo = 
            L(quadroRiga + "011" + modulo) + L(quadroRiga + "012" + modulo) + L(quadroRiga + "013" + modulo) - 
            L(quadroRiga + "014" + modulo) - L(quadroRiga + "015" + modulo);
          if (comodo > 0.0D) {
            debito = comodo;
            credito = 0.0D;
          }
          else {
            debito = 0.0D;
            credito = Math.abs(comodo);
          }

          inserisciCampo(quadroRiga + "016" + modulo, debito);
          inserisciCampo(quadroRiga + "017" + modulo, credito);
          // Each stored result is compared with the computed value with a tolerance of 5.
          if (Math.abs(L(quadroRiga + "016" + modulo) - debito) > 5.0D)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "016" + modulo, S(quadroRiga + "016" + modulo), debito);
          }
          if (Math.abs(L(quadroRiga + "017" + modulo) - credito) > 5.0D)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "017" + modulo, S(quadroRiga + "017" + modulo), credito);
          }

          // A row may not show both a positive debit and a positive credit.
          if ((L(quadroRiga + "016" + modulo) > 0L) && (L(quadroRiga + "017" + modulo) > 0L))
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4581", quadroRiga + "016" + modulo, "");
          }

          comodo = L(quadroRiga + "020" + modulo) + L(quadroRiga + "021" + modulo);
          // 017 + 018 - 019 must equal 020 + 021 within 1.
          if (Math.abs(L(quadroRiga + "017" + modulo) + L(quadroRiga + "018" + modulo) - L(quadroRiga + "019" + modulo) - comodo) > 1.0D)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4414", quadroRiga + "020" + modulo, "", "");
          }

          // The cap on 022 depends on whether 006 is positive.
          if (L(quadroRiga + "006" + modulo) > 0L) {
            comodo = 99034.0D;
          }
          else {
            comodo = 75883.0D;
          }
          if (L(quadroRiga + "022" + modulo) > comodo)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), comodo);
          }

          // Raises a warning only when 003 is positive and 022 exceeds it.
          if ((D(quadroRiga + "022" + modulo) > D(quadroRiga + "003" + modulo)) && (D(quadroRiga + "003" + modulo) > 0.0D))
          {
            DIA(d.getInf().WARNING_CONTROLLI, "4079", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), "");
          }

          // A positive 024 requires column 002 of row 001 in the same module.
          if ((L(quadroRiga + "024" + modulo) > 0L) && (!doc.dich.esisteCampo(quadro, "001", "002", modulo)))
          {
            DIA(rcAppo, "4582", quadroRiga + "024" + modulo, "", "");
          }

          if (L(quadroRiga + "024" + modulo) > 12L) {
            DIA(d.getInf().CONFERMA, "1012", quadroRiga + "024" + modulo, S(quadroRiga + "024" + modulo), "");
          }

          // The second balance follows the same split as the first, writing into 028 (debit) and
          // 029 (credit).
          comodo = 
            L(quadroRiga + "023" + modulo) + L(quadroRiga + "024" + modulo) - L(quadroRiga + "025" + modulo) - 
            L(quadroRiga + "026" + modulo) - L(quadroRiga + "027" + modulo);
          if (comodo > 0.0D) {
            debito = comodo;
            credito = 0.0D;
          }
          else {
            debito = 0.0D;
            credito = Math.abs(comodo);
          }

          inserisciCampo(quadroRiga + "028" + modulo, debito);
          inserisciCampo(quadroRiga + "029" + modulo, credito);
          if (Math.abs(L(quadroRiga + "028" + modulo) - debito) > 5.0D)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "028" + modulo, S(quadroRiga + "028" + modulo), debito);
          }
          if (Math.abs(L(quadroRiga + "029" + modulo) - credito) > 5.0D)
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "029" + modulo, S(quadroRiga + "029" + modulo), credito);
          }

          if ((L(quadroRiga + "028" + modulo) > 0L) && (L(quadroRiga + "029" + modulo) > 0L))
          {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4581", quadroRiga + "028" + modulo, "");
          }

          // 029 + 030 + 031 - 032 must equal 033 + 034 within 1.
          comodo = 
            L(quadroRiga + "029" + modulo) + L(quadroRiga + "030" + modulo) + L(quadroRiga + "031" + modulo) - 
            L(quadroRiga + "032" + modulo);
          comodo_1 = L(quadroRiga + "033" + modulo) + L(quadroRiga + "034" + modulo);
          if (Math.abs(comodo - comodo_1) > 1.0D) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4414", quadroRiga + "033" + modulo, "", "");
          }

          // The totals add up every processed row of every module. Credit takes both credit cells
          // (017, 029), the rimborso total takes 020 and 033, and compensazione takes 021 and 034.
          TOTcredito += L(quadroRiga + "017" + modulo) + L(quadroRiga + "029" + modulo);
          TOTeccedenza += L(quadroRiga + "030" + modulo);
          TOTrimborso += L(quadroRiga + "020" + modulo) + L(quadroRiga + "033" + modulo);
          TOTcompensazione += L(quadroRiga + "021" + modulo) + L(quadroRiga + "034" + modulo);
          tolleranzaSezI += 1L;
        }
      }
    }

    // All four totals are stored only in module 1, whatever number of modules was processed.
    inserisciCampo("RR00400100000001", TOTcredito);
    inserisciCampo("RR00400200000001", TOTeccedenza);
    inserisciCampo("RR00400300000001", TOTrimborso);
    inserisciCampo("RR00400400000001", TOTcompensazione);

    if (Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400100000001", S("RR00400100000001"), TOTcredito);
    }
    if (Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400200000001", S("RR00400200000001"), TOTeccedenza);
    }
    // Raises a warning only when ASSISTENZA is set and 004003 is between 1 and 10.
    if ((d.getInf().ASSISTENZA) && (L("RR00400300000001") > 0L) && (L("RR00400300000001") < 11L)) {
      DIA(d.getInf().WARNING_CONTROLLI, "4125", "RR00400300000001", S("RR00400300000001"));
    }
    if (Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400300000001", S("RR00400300000001"), TOTrimborso);
    }
    if (Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400400000001", S("RR00400400000001"), TOTcompensazione);
  }

  /**
   * Passes "RR" as the section code to the superclass.
   */
  public QuadroRR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, "RR", quadroDaLiquidare);
  }
}
