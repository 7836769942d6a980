/*
 * Recomputes the derived fields of section AF in a fixed order, writing each result with
 * inserisciCampo and reading it back with L to compare. Every key is a field code plus the module
 * suffix "00000001". Later totals read fields derived earlier, so the steps must keep this order.
 * A mismatch calls DIA at level BLOCCANTE_NO_BP with code 1014 or 1018, or 1012 for the surplus
 * case. AF034001 is written once from the general balance, then rewritten depending on the sign of
 * that balance and on the year in B10.
 */
package it.zallavo.entrate.sco.modIVB18;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroAF extends Quadro {

  public QuadroAF(Trace d, ContenutoDocumento contenuto, String quadroDaLiquidare) {
    super(d, contenuto, "AF", quadroDaLiquidare);
  }
  
  @Override
  protected void liquidaComponente() {
    // Liquidazione quadro AF
    //        righe
    // AF020 = AF010
    // AF022 = AF020 + AF021
    // AF025 = AF023 + AF024
    // AF026 = Se AF022-AF025>0 => AF026=AF022-AF025 altrimenti AF026 =0
    
    String mod = "00000001";
    // Each *Calc local holds the freshly computed value so it can be compared with what L returns
    // after the write.
    long AF020001Calc = 0, AF022001Calc = 0, AF025001Calc = 0, AF026001Calc = 0, AF026002Calc = 0, AF032001Calc = 0, AF033001Calc = 0, AF034001Calc = 0;

    // azzeramento dei campi calcolati
    this.inserisciCampo("AF020001" + mod, 0.0);
    this.inserisciCampo("AF022001" + mod, 0.0);
    this.inserisciCampo("AF025001" + mod, 0.0);
    this.inserisciCampo("AF026001" + mod, 0.0);
    this.inserisciCampo("AF026002" + mod, 0.0);
    this.inserisciCampo("AF032001" + mod, 0.0);
    this.inserisciCampo("AF033001" + mod, 0.0);
    this.inserisciCampo("AF034001" + mod, 0.0);


    //calcolo del rigo AF020001
    this.inserisciCampo("AF020001" + mod, this.L("AF010002" + mod));
    // Reads the stored copy back and compares it with the source row AF010002; this row alone uses
    // code 1014.
    if (this.L("AF020001" + mod) != this.L("AF010002" + mod)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1014", "AF020001" + mod, this.S("AF020001" + mod), this.L("AF010002" + mod));
    }

    //calcolo rigo AF022001
    AF022001Calc = this.L("AF020001" + mod) + this.L("AF021001" + mod);
    this.inserisciCampo("AF022001" + mod, AF022001Calc);
    if (this.L("AF022001" + mod) != AF022001Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF022001" + mod, this.S("AF022001" + mod), AF022001Calc);
    }

    //calcolo rigo AF025001
    AF025001Calc = this.L("AF023001" + mod) + this.L("AF024001" + mod);
    this.inserisciCampo("AF025001" + mod, AF025001Calc);
    if (this.L("AF025001" + mod) != AF025001Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF025001" + mod, "", this.L("AF025001" + mod), AF025001Calc);
    }

    //calcolo rigo AF026001
    AF026001Calc = Math.max(0, this.L("AF022001" + mod) - this.L("AF025001" + mod));
    // AF026001 and AF026002 split AF022001 - AF025001 into its positive and negative parts, so at
    // most one is nonzero: AF022001 = 100 and AF025001 = 130 give 0 and 30.
    this.inserisciCampo("AF026001" + mod, AF026001Calc);
    //calcolo rigo AF026002
    AF026002Calc = Math.max(0, this.L("AF025001" + mod) - this.L("AF022001" + mod));
    this.inserisciCampo("AF026002" + mod, AF026002Calc);
    if (this.L("AF026001" + mod) != AF026001Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF026001" + mod, "", this.L("AF026001" + mod), AF026001Calc);
    }
    if (this.L("AF026002" + mod) != AF026002Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF026002" + mod, "", this.L("AF026002" + mod), AF026002Calc);
    }

    //calcolo rigo AF032001
    AF032001Calc = Math.max(this.L("AF032002" + mod), this.L("AF032003" + mod));
    // Takes the larger of AF032002 and AF032003, for example 40 and 25 give 40.
    this.inserisciCampo("AF032001" + mod, AF032001Calc);
    if ( this.L("AF032001" + mod) != AF032001Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF032001" + mod, "", this.L("AF032001" + mod), AF032001Calc);
    }

    //calcolo rigo AF033001
    AF033001Calc = Math.max(0, (-this.L("AF026002" + mod) - this.L("AF030001" + mod) - this.L("AF031001" + mod) - this.L("AF032001" + mod)
        + this.L("AF026001" + mod) + this.L("AF027001" + mod) + this.L("AF028001" + mod) + this.L("AF029001" + mod)));
    // AF033001 is the positive part of (AF026001 + AF027001 + AF028001 + AF029001) minus (AF026002
    // + AF030001 + AF031001 + AF032001), and AF034001 below is the positive part of the reverse.
    // For example, sums of 500 and 320 give 180 and 0.
    this.inserisciCampo("AF033001" + mod, AF033001Calc);
    //calcolo rigo AF034001
    AF034001Calc = Math.max(0,
        this.L("AF026002" + mod) + this.L("AF030001" + mod) + this.L("AF031001" + mod) + this.L("AF032001" + mod)
            - this.L("AF026001" + mod) - this.L("AF027001" + mod) - this.L("AF028001" + mod) - this.L("AF029001" + mod));
    this.inserisciCampo("AF034001" + mod, AF034001Calc);
    // Only AF033001 is checked here, since AF034001 is reassessed after this step.
    if (this.L("AF033001" + mod) != AF033001Calc) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF033001" + mod, "", this.L("AF033001" + mod), AF033001Calc);
    }

    // con B10 successivo al 2018 si usa il rigo AF032003 al posto di AF032001
    
    long b = this.L("AF026002" + mod) + this.L("AF030001" + mod) + this.L("AF031001" + mod) + this.L("AF032001" + mod)
        - this.L("AF026001" + mod) - this.L("AF027001" + mod) - this.L("AF028001" + mod) - this.L("AF029001" + mod);

    // b is the same balance as AF034001 but signed, while b_v2 swaps AF032001 for AF032003 and is
    // clamped at zero.
    long b_v2 = Math.max(0, this.L("AF026002" + mod) + this.L("AF030001" + mod) + this.L("AF031001" + mod) + this.L("AF032003" + mod)
        - this.L("AF026001" + mod) - this.L("AF027001" + mod) - this.L("AF028001" + mod) - this.L("AF029001" + mod));

    // A balance of zero or less means no credit, so AF034001 is forced to zero.
    if (b <= 0) {
      // eccedenza
      this.inserisciCampo("AF034001" + mod, 0.0);
      if (this.L("AF034001" + mod) > 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "AF034001" + mod, this.S("AF034001" + mod), 0L);
      }
    } else {
      // credito
      if (this.L("B10") > 2018) {
          // For years after 2018, AF032003 is used. With other debits 300, credits 320, AF032002 =
          // 40 and AF032003 = 25, b is 20 but b_v2 is 5.
          this.inserisciCampo("AF034001" + mod, b_v2);
          if (this.L("AF034001" + mod) != b_v2) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF034001" + mod, this.S("AF034001" + mod), b_v2);
          }
      } else {
          // For years before 2018 no branch runs, so AF034001 keeps its earlier value, which
          // equals b here because b is positive.
          if (this.L("B10") == 2018) {
            this.inserisciCampo("AF034001" + mod, b);
            if (this.L("AF034001" + mod) != b) {
              DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "AF034001" + mod, this.S("AF034001" + mod), b);
            }
          }
      }
    }
  }

}
