/*
 * Checks and recomputes the totals of quadro RL. For each module it checks row 002 and adds rows
 * 001 and 002 into running row 003 sums. Rows 004 to 012 are then handled on module 00000001 only.
 * Each computed total is written with inserisciCampo and compared with the value read back for the
 * same key. A difference raises diagnostic 1018 with the computed figure, and every diagnostic
 * here uses the BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Quadro RL
 */
public class QuadroRL extends Quadro
{

  protected void liquidaComponente()
  {
    String modulo = "00000001";
    int indmod;
    long RL003002calc = 0L;
    long RL003003calc = 0L;
    long RL011001calc = 0L;
    long RL011002calc = 0L;
    long RL012001calc = 0L;
    // Module suffixes come from Util.formNum(8, indmod), the same eight-digit form as the literal
    // 00000001 used below. The row 003 sums therefore cover every module up to getNumMaxMod().
    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      // RL002003 non deve essere maggiore di RL002002
      if (L("RL002003" + modulo) > L("RL002002" + modulo)) {
        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5158", "RL002003" + modulo, S("RL002003" + modulo), "");
      }

      RL003002calc += L("RL001002" + modulo) + L("RL002002" + modulo);
      RL003003calc += L("RL001003" + modulo) + L("RL002003" + modulo);
    }
    // The cross-module totals are written only under module 00000001, so a row 003 on any other
    // module is neither recomputed nor checked.
    inserisciCampo("RL00300200000001", RL003002calc);
    if (L("RL00300200000001") != RL003002calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RL00300200000001", S("RL00300200000001"), RL003002calc);
    }
    inserisciCampo("RL00300300000001", RL003003calc);
    if (L("RL00300300000001") != RL003003calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RL00300300000001", S("RL00300300000001"), RL003003calc);
    }

    //RLxx002 non deve superare RLxx001
    if (L("RL00400200000001") > L("RL00400100000001")) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5167", "RL00400200000001", S("RL00400200000001"), "");
    }
    if (L("RL00500200000001") > L("RL00500100000001")) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5167", "RL00500200000001", S("RL00500200000001"), "");
    }
    if (L("RL00800200000001") > L("RL00800100000001")) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5167", "RL00800200000001", S("RL00800200000001"), "");
    }
    if (L("RL00900200000001") > L("RL00900100000001")) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5167", "RL00900200000001", S("RL00900200000001"), "");
    }
    if (L("RL01000200000001") > L("RL01000100000001")) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5167", "RL01000200000001", S("RL01000200000001"), "");
    }
    //RL011
    RL011001calc = L("RL00400100000001") + L("RL00500100000001") + L("RL00600100000001") + L("RL00700100000001") + L("RL00800100000001") + L("RL00900100000001") + L("RL01000100000001");
    inserisciCampo("RL01100100000001", RL011001calc);
    if (L("RL01100100000001") != RL011001calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RL01100100000001", S("RL01100100000001"), RL011001calc);
    }
    RL011002calc = L("RL00400200000001") + L("RL00500200000001") + L("RL00800200000001") + L("RL00900200000001") + L("RL01000200000001");
    inserisciCampo("RL01100200000001", RL011002calc);
    if (L("RL01100200000001") != RL011002calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RL01100200000001", S("RL01100200000001"), RL011002calc);
    }
    //RL012
    RL012001calc = Math.max(0L, L("RL01100100000001") - L("RL01100200000001"));
    inserisciCampo("RL01200100000001", RL012001calc);
    if (L("RL01200100000001") != RL012001calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RL01200100000001", S("RL01200100000001"), RL012001calc);
    }

  }

  /**
   * Writes 0 into each of the five totals that liquidaComponente computes: RL003 columns 002 and
   * 003, RL011 columns 001 and 002, and RL012 column 001, all on module 00000001.
   */
  protected void preliquidaComponente()
  {
    inserisciCampo("RL00300200000001", 0.0D);
    inserisciCampo("RL00300300000001", 0.0D);
    inserisciCampo("RL01100100000001", 0.0D);
    inserisciCampo("RL01100200000001", 0.0D);
    inserisciCampo("RL01200100000001", 0.0D);
  }

  /**
   * Costruttore
   * @param d
   *            Gestore dei record diagnostici
   * @param doc
   *            Struttura dati interna in cui verr&agrave; collocato il
   *            contenuto del modello dAllineare e verranno prodotte informazioni
   *            come reddito imponibile e imposta netta.
   */
  public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, "RL", quadroDaLiquidare);
  }

}
