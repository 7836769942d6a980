/*
 * Checks rows 1 to 10 of each NR module that esisteQuadroRigaModello reports. It requires columns
 * 001 (5801) and 003 (5802) and compares the year in column 003 with S("B39"). It then runs
 * CalcolaImportoImposta on the row.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroNR extends Quadro
{
  public QuadroNR(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
  { super(trace, doc, "NR", quadroDaLiquidare); }

  protected void liquidaComponente() {
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 1; indriga <= 10; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (!this.doc.dich.esisteQuadroRigaModello(new StringBuilder().append(this.quadro).append(riga).append(modulo).toString()))
        {
          continue;
        }

        String pi = new StringBuilder().append(this.quadro).append(riga).append("001").append(modulo).toString();

        if (!(this.doc.dich.esisteCampo(pi)))
        {
          DIA(16, "5801", pi, "");
        }

        String dataReg = new StringBuilder().append(this.quadro).append(riga).append("003").append(modulo).toString();

        // A missing column 003 yields 5802. Because the year check below also needs column 003,
        // that row gets no year code.
        if (!(this.doc.dich.esisteCampo(dataReg)))
        {
          DIA(16, "5802", dataReg, "");
        }

        String anno = S("B39");

        if (this.doc.dich.esisteCampo(dataReg)) {
          // The year is characters 4 to 7, so 31122013 gives 2013, and a mismatch reuses code 5705
          // as in NE. A value under eight characters throws.
          String annoRegistrazione = this.doc.dich.prendiValoreCampo(dataReg).substring(4, 8);
          if (!(annoRegistrazione.equals(anno)))
          {
            DIA(16, "5705", dataReg, annoRegistrazione);
          }

        }

        CalcolaImportoImposta calcolo = new CalcolaImportoImposta(this.d, this.doc, this.quadro, indmod, indriga, 4);
        calcolo.liquidaComponente();
      }
    }
  }
}
