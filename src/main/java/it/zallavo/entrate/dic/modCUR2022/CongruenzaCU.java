/*
 * Checks, in control mode (currentSystem 1) only, that the certification counters in ctrCertOp
 * agree with the communication type given by fields B10 and B11. Each mismatch is reported as a
 * blocking diagnostic through DIA. The counter array is shared with the caller and only read here;
 * indexes 0, 4, 5 and 6 are consulted.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

// Gestione dei controlli sui CU 

public class CongruenzaCU extends Sezione implements ConstantCUR22 {

  /**
   * Read without a null check, so in control mode it must be non-null with at least seven entries.
   */
  private int ctrCertOp[] = null;

  public CongruenzaCU(Trace d, ContenutoDocumento doc, int ctrCertOp[]) {
    super(d, doc, "");
    this.ctrCertOp = ctrCertOp;
  }

  protected void liquidaComponente() {

    if (d.getInf().currentSystem == 1) {
      // Controlli di congruenza tra i contatori delle certificazioni e il tipo di comunicazione
      if (((ctrCertOp[4] > 0) && ((ctrCertOp[5] > 0) || (ctrCertOp[6] > 0)))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8023", "", "");
      }
      if (((ctrCertOp[0] > 0) && ((ctrCertOp[5] > 0) || (ctrCertOp[6] > 0)))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8022", "", "");
      }
      boolean isOrdinaria = false;
      boolean isAnnSost = false;
      boolean isAnnullata = false;
      boolean isSostitutiva = false;

      // B10 and B11 together mean annulled and replaced, B10 alone means annulled, B11 alone means
      // substitutive, and neither means ordinary; exactly one flag ends up true.
      if (doc.esisteCampo("B10") && doc.esisteCampo("B11")) {
        isAnnSost = true;
      } else if (doc.esisteCampo("B10")) {
        isAnnullata = true;
      } else if (doc.esisteCampo("B11")) {
        isSostitutiva = true;
      } else {
        isOrdinaria = true;
      }
      // Each type needs its own counter at one or more and the other two at zero; for example,
      // ordinary with counters 4, 5, 6 equal to 2, 0, 0 passes, while 2, 1, 0 raises 8024.
      if (isOrdinaria && (ctrCertOp[4] < 1 || ctrCertOp[5] > 0 || ctrCertOp[6] > 0)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8024", "", "");
      }
      if (isAnnullata && (ctrCertOp[5] < 1 || ctrCertOp[4] > 0 || ctrCertOp[6] > 0)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8025", "", "");
      }
      if (isSostitutiva && (ctrCertOp[6] < 1 || ctrCertOp[4] > 0 || ctrCertOp[5] > 0)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8026", "", "");
      }
      if (isAnnSost && (ctrCertOp[5] < 1 || ctrCertOp[6] < 1 || ctrCertOp[4] > 0)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "8027", "", "");
      }
    }
  }

}
