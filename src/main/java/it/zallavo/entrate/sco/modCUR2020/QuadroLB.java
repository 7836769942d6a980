/*
 * Checks quadro LB module by module, using the same confirmation-flag severity and 7024 rule as
 * DF. Each existing module is handed to SezioneLBImmobile five times, once per column offset, and
 * VerificaFlagConferma runs once at the end.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroLB extends Quadro implements ConstantCUR20 {

  @Override
  protected void liquidaComponente() {

    final String flagConferma = doc.dich.prendiValoreCampo(
        d.getInf().currentSystem == 1 ?
            "DA99900600000001" : "LB99900600000001");

    // Unlike in DF, no +100 offset is derived here; gravError goes to each section unchanged.
    final int gravError;
    if (flagConferma.equals("1")) {
      gravError = 8;
    } else {
      gravError = d.getInf().CONFERMA;
    }


    final String valueCfPerc = doc.dich.prendiValoreCampo(
        d.getInf().currentSystem == 1 ?
            "DA99900100000001" : "DA00200100000001").trim();

    boolean assistenza = d.getInf().currentSystem == 0;
    if (assistenza && S("DA99900500000001")
        .trim().equals("A") && doc.dich.esisteQuadro(quadro)) {
      DIA(d.getInf().BLOCCANTE_NO_BP,
          "7024", "", "", "", "", valueCfPerc);
    }

    for (int indmod = 1;
        indmod <= doc.dich.maxModuliDaQuadro(quadro);
        indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (doc.dich.esisteModulo(modulo)) {
        // The offsets are 1, 101, 201, 301 and 401, so there are exactly five section passes per
        // module.
        for (int indcol = 1; indcol <= 401; indcol += 100) {

          Sezione sez = new SezioneLBImmobile(d, doc, valueCfPerc, gravError, indcol, modulo);
          sez.liquida();
        }
      }
    }
    // Runs once after all modules, whereas DF runs it for each module.
    Sezione sez = new VerificaFlagConferma(d, doc, "LB");
    sez.liquida();
  }

  public QuadroLB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "LB", quadroDaLiquidare);
  }
}
