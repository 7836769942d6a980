/*
 * Checks one withholding row of module 1, raising a blocking diagnostic when the column 006 total
 * falls below the column 005 amount. Fields are compared, never written.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaRitenute extends Riga {

  public RigaRitenute(Trace d, ContenutoDocumento doc, String quadro, int riga) {
    super(d, doc, quadro, riga);
  }

  protected void liquidaComponente() {

    // Both codes are built for module 1, so other modules of this row are not checked.
    String dicuiArt5 = quadro + Util.formNum(3, nRiga) + "005" + "00000001";
    String ritenute = quadro + Util.formNum(3, nRiga) + "006" + "00000001";

    // Raised when column 006 is less than column 005, read as the share of it.
    if (L(ritenute) < L(dicuiArt5))
      DIA(d.getInf().BLOCCANTE_NO_BP, "1409", ritenute, S(ritenute));
  }
}
