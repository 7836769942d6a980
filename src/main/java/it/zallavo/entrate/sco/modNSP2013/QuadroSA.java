/*
 * Checks rows 1 to 10 of each SA module present according to esisteQuadroRigaModello. It calls DIA
 * when column 001, 002 or 003 is absent, and when L of column 003 is below 3600. Unlike the other
 * sections, no CalcolaImportoImposta pass follows the checks.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroSA extends Quadro
{
  public QuadroSA(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
  { super(trace, doc, "SA", quadroDaLiquidare); }

  protected void liquidaComponente() {
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 1; indriga <= 10; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (!this.doc.dich.esisteQuadroRigaModello(new StringBuilder().append(this.quadro).append(riga).append(modulo).toString()))
        {
          continue;
        }

        String codice = new StringBuilder().append(this.quadro).append(riga).append("001").append(modulo).toString();

        if (!(this.doc.dich.esisteCampo(codice)))
        {
          DIA(16, "5201", codice, "");
        }

        // codice is reused, so from here on it names column 003, which is also the key the
        // threshold test below uses.
        codice = new StringBuilder().append(this.quadro).append(riga).append("002").append(modulo).toString();

        if (!(this.doc.dich.esisteCampo(codice)))
        {
          DIA(16, "5202", codice, "");
        }

        codice = new StringBuilder().append(this.quadro).append(riga).append("003").append(modulo).toString();

        if (!(this.doc.dich.esisteCampo(codice)))
        {
          DIA(16, "5203", codice, "");
        }

        // This test runs whether or not 5203 was raised, so an absent column 003 can produce both
        // codes, depending on L's result for it.
        if (L(codice) < 3600L)
        {
          DIA(16, "5206", codice, "");
        }
      }
    }
  }
}
