/*
 * Validates rows 1 to 10 of each NE module, skipping rows whose row-and-module key
 * esisteQuadroRigaModello does not report. For each existing row it checks identification, dates
 * and column 005, calling DIA with a code for each broken rule, then runs CalcolaImportoImposta on
 * the row. Keys are the section name, the formatted row, a three-digit column and the formatted
 * module number.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroNE extends Quadro
{
  public QuadroNE(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
  { super(trace, doc, "NE", quadroDaLiquidare); }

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
        String cf = new StringBuilder().append(this.quadro).append(riga).append("002").append(modulo).toString();

        // Exactly one of columns 001 and 002 must be filled: neither gives 5701 and both give
        // 5702, each reported on column 001.
        if ((!(this.doc.dich.esisteCampo(pi))) && (!(this.doc.dich.esisteCampo(cf))))
        {
          DIA(16, "5701", pi, "");
        }

        if ((this.doc.dich.esisteCampo(pi)) && (this.doc.dich.esisteCampo(cf))) {
          DIA(16, "5702", pi, "");
        }

        String dataEmis = new StringBuilder().append(this.quadro).append(riga).append("003").append(modulo).toString();
        String dataReg = new StringBuilder().append(this.quadro).append(riga).append("004").append(modulo).toString();

        // At least one date is required on every row, not only on rows identified through column
        // 002.
        if ((!(this.doc.dich.esisteCampo(dataEmis))) && (!(this.doc.dich.esisteCampo(dataReg))))
        {
          DIA(16, "5703", dataEmis, "");
        }

        String anno = S("B39");

        // The registration date is year-checked when present (5705); the emission date is checked
        // (5704) only when column 004 is missing. Characters 4 to 7 hold the year, so 01062013
        // gives 2013, and any value under eight characters throws.
        if (this.doc.dich.esisteCampo(dataReg)) {
          String annoRegistrazione = this.doc.dich.prendiValoreCampo(dataReg).substring(4, 8);
          if (!(annoRegistrazione.equals(anno)))
          {
            DIA(16, "5705", dataReg, annoRegistrazione);
          }

        }
        else if (this.doc.dich.esisteCampo(dataEmis)) {
          String annoEmissione = this.doc.dich.prendiValoreCampo(dataEmis).substring(4, 8);
          if (!(annoEmissione.equals(anno)))
          {
            DIA(16, "5704", dataEmis, annoEmissione);
          }

        }

        String codice = new StringBuilder().append(this.quadro).append(riga).append("005").append(modulo).toString();

        // The key rebuilt here is the same string as codice, so 5706 marks a missing column 005.
        if (!(this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("005").append(modulo).toString())))
        {
          DIA(16, "5706", codice, "");
        }

        CalcolaImportoImposta calcolo = new CalcolaImportoImposta(this.d, this.doc, this.quadro, indmod, indriga, 6);
        calcolo.liquidaComponente();
      }
    }
  }
}
