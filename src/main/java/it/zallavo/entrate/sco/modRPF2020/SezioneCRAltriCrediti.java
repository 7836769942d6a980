/*
 * Validates, per module, the code in column 001 of one CR row and the columns allowed with it.
 * Each failed rule raises its own blocking diagnostic and checking continues, so one row can
 * report several codes.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRAltriCrediti extends Sezione {
  /**
   * Costruttore.
   */
  public SezioneCRAltriCrediti(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
    super(d, doc, "CR", numMaxMod, primaRiga);
  }
  
  protected void liquidaComponente() {
    String riga = Util.formNum(3, primaRiga);

    // Applies to every module that has this row.
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Codice.creaModulo(indmod);
      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        String codice = quadro + riga + "001" + modulo;
        // A missing column 001 raises 1016, and the code checks below still run for that module.
        if (!doc.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        // Codes 1 and 4 in column 001 are blocking.
        if (L(codice) == 1 || L(codice) == 4)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

        // For example, code 2 with column 003 filled raises 4501. Code 2 with column 004 filled
        // also raises 4502.
        codice = quadro + riga + "003" + modulo;
        // Column 003 is allowed only with code 1, and column 004 only with a code of 3 or more.
        if (doc.esisteCampo(codice) && L(quadro + riga + "001" + modulo) != 1)
          DIA(d.getInf().BLOCCANTE_NO_BP, "4501", codice, S(codice));

        codice = quadro + riga + "004" + modulo;
        // Code 3 with column 004 passes here, while code 1 with column 004 raises 4502 even though
        // column 003 is allowed.
        if (doc.esisteCampo(codice) && L(quadro + riga + "001" + modulo) < 3)
          DIA(d.getInf().BLOCCANTE_NO_BP, "4502", codice, S(codice));
      }
    }
  }
}
