/*
 * Reconciles the residual losses declared in RS rows 12 and 13 against the loss and loss-use
 * fields of quadri RF, RG, RD and RH. Ordinary and simplified losses are totalled, and the net use
 * in rows RF100, RG035 and RD017 plus RH010 column 1 is subtracted. The result bounds the declared
 * RS amounts. The rc passed to the constructor is the return code for those two diagnostics, while
 * the column 1 over column 2 checks use CONFERMA.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePerdite extends Sezione {

  private int rc;

  public SezionePerdite(Trace d, ContenutoDocumento doc, String quadro, int rc) {
    super(d, doc, quadro, rc);
    this.rc = rc;
  }

  @Override
  protected void liquidaComponente() {

    long perdita_ordinaria = L("RF06000100000001") + L("RH00900200000001");
    long perdita_semplificata = L("RG02800100000001") + L("RH00900100000001");
    long perdite_residue = 0;

    if (L("RF09900200000001") < 0) {
      // A negative result in RF099 column 2 counts as a further ordinary loss: losses of 500 with
      // RF099 at -100 give 600.
      perdita_ordinaria = perdita_ordinaria + Math.abs(L("RF09900200000001"));
    }

    if (L("RG03400200000001") < 0) {
      perdita_semplificata = perdita_semplificata + Math.abs(L("RG03400200000001"));
    }

    perdite_residue = perdita_ordinaria + perdita_semplificata
        - (L("RF10000400000001") - L("RF10000100000001") - L("RF10000200000001")
            - L("RF10000300000001"))
        - (L("RG03500400000001") - L("RG03500100000001") - L("RG03500200000001")
            - L("RG03500300000001"))
        - (L("RD01700400000001") - L("RD01700100000001") - L("RD01700200000001")
            - L("RD01700300000001"))
        - L("RH01000100000001");

    if (perdite_residue < 0) {
      this.DIA(rc, "4524", "RS01200100000001", "");
    } else if ((L("RS01200100000001") + L("RS01300100000001")) < perdite_residue
        || ((L("RS01200100000001") + L("RS01300100000001")) > (perdite_residue
            + L("RS28400800000001") + L("RS28400900000001") + L("RS28401100000001")
            + L("RS28401200000001")))) {
      this.DIA(rc, "4523", "RS012   00000001", "");
    }

    if (this.L("RS01200100000001") > this.L("RS01200200000001")) {
      this.DIA(d.getInf().CONFERMA, "1416", "RS01200100000001", "");
    }
    if (this.L("RS01300100000001") > this.L("RS01300200000001")) {
      this.DIA(d.getInf().CONFERMA, "1416", "RS01300100000001", "");
    }
  }
}
