/*
 * Fills the riporti slots from single fields of other quadri and sets B11 from whether VA is
 * present, then runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;
import it.zallavo.entrate.sco.modUNICOSE2015.CaselleQuadriCompilati;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {

  protected void impostaRiporti() {
  	// When B17 equals 2, slot 1 takes PN013001 instead of RN038001.
  	int trust = I("B17");
  	if (trust != 2)
  		riporti[1] = L("RN03800100000001");
  	else if (trust == 2)
  		riporti[1] = L("PN01300100000001");

  	riporti[2] = L("RK02200100000001");
    riporti[3] = L("RT10300300000001");
    riporti[5] = L("RM01000600000001");
    riporti[10] = L("RQ04900700000001");
    riporti[11] = L("RQ06201600000001");
    long comodo = 0;
    for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++) {
      String nMod = Util.formNum(8, mm);
      comodo += L("RI002022" + nMod);
      comodo += L("RI003022" + nMod);
    }
    // Slot 12 is the absolute value of the net sum over all RI modules. For example, −300 and +100
    // give 200.
    comodo = Math.abs(comodo);
    riporti[12] = comodo;
  };
  
	
  protected void liquidaIntegrativa() {
    // Without VA, B11 is forced to "0". With VA, a zero B11 becomes "1" and a nonzero value is
    // kept.
    if ((!doc.dich.esisteQuadro("VA"))) {
      inserisciCampo("B11", "0");
    }
    else {
      if (L("B11") == 0)
        inserisciCampo("B11", "1");
    }
    Sezione sez = new CaselleQuadriCompilati(d, doc);
    sez.liquida();
  };

  public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, quadroDaLiquidare, 12, new int[] { 1 }, 41);
  }
  
}
