/*
 * Validates the FR section: for every module from 1 to getNumMaxMod() it walks rows 1 to 6,
 * skipping any row whose row-and-module key esisteQuadroRigaModello does not find. Each field key
 * is the section name, the row formatted by Util.formNum(3, …), a three-digit column and the
 * module formatted by Util.formNum(8, …). Each existing row goes through a fixed series of
 * presence, exclusivity and year checks, each calling DIA with its own code and field. A
 * CalcolaImportoImposta pass then runs on that row, followed by one last check.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroFR extends Quadro
{
  public QuadroFR(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
  { super(trace, doc, "FR", quadroDaLiquidare); }

  protected void liquidaComponente() {
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 1; indriga <= 6; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (!this.doc.dich.esisteQuadroRigaModello(new StringBuilder().append(this.quadro).append(riga).append(modulo).toString()))
        {
          continue;
        }

        String pi = new StringBuilder().append(this.quadro).append(riga).append("001").append(modulo).toString();
        String docRiep = new StringBuilder().append(this.quadro).append(riga).append("002").append(modulo).toString();

        // Together with the next check, this requires exactly one of columns 001 and 002: neither
        // gives 5601 and both give 5602, and both codes are reported on column 001.
        if ((!(this.doc.dich.esisteCampo(pi))) && (!(this.doc.dich.esisteCampo(docRiep))))
        {
          DIA(16, "5601", pi, "");
        }

        if ((this.doc.dich.esisteCampo(pi)) && (this.doc.dich.esisteCampo(docRiep))) {
          DIA(16, "5602", pi, "");
        }

        String dataDocum = new StringBuilder().append(this.quadro).append(riga).append("003").append(modulo).toString();
        String dataReg = new StringBuilder().append(this.quadro).append(riga).append("004").append(modulo).toString();

        // A row identified through column 001 must carry the registration date in column 004,
        // otherwise code 5603 is raised on that field.
        if ((this.doc.dich.esisteCampo(pi)) && (!(this.doc.dich.esisteCampo(dataReg))))
        {
          DIA(16, "5603", dataReg, "");
        }

        // A row identified through column 002 needs at least one date. 5506 fires only when
        // columns 003 and 004 are both missing, and it is reported on column 003.
        if ((this.doc.dich.esisteCampo(docRiep)) && (!(this.doc.dich.esisteCampo(dataDocum))) && (!(this.doc.dich.esisteCampo(dataReg))))
        {
          DIA(16, "5506", dataDocum, "");
        }

        String anno = S("B39");

        // The registration date takes priority: when column 004 exists, only its year is compared
        // (5508), and column 003 is checked (5507) only as a fallback. The year is characters 4 to
        // 7, so a value of 15032013 yields 2013. A value shorter than eight characters would throw
        // StringIndexOutOfBoundsException.
        if (this.doc.dich.esisteCampo(dataReg)) {
          String annoRegistrazione = this.doc.dich.prendiValoreCampo(dataReg).substring(4, 8);

          if (!(annoRegistrazione.equals(anno)))
          {
            DIA(16, "5508", dataReg, annoRegistrazione);
          }
        }
        else if (this.doc.dich.esisteCampo(dataDocum)) {
          String annoEmissione = this.doc.dich.prendiValoreCampo(dataDocum).substring(4, 8);

          if (!(annoEmissione.equals(anno)))
          {
            DIA(16, "5507", dataDocum, annoEmissione);
          }

        }

        String codice = new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString();
        // Columns 006 and 007 are mutually exclusive.
        if ((this.doc.dich.esisteCampo(codice)) && (this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("007").append(modulo).toString())))
        {
          DIA(16, "5605", codice, "");
        }

        codice = new StringBuilder().append(this.quadro).append(riga).append("007").append(modulo).toString();

        // Column 007 may not appear together with column 002.
        if ((this.doc.dich.esisteCampo(codice)) && (this.doc.dich.esisteCampo(docRiep)))
        {
          DIA(16, "5503", codice, "");
        }

        // The computation runs for every existing row, whatever codes were raised above. The check
        // on columns 009 and 005 comes after it.
        CalcolaImportoImposta calcolo = new CalcolaImportoImposta(this.d, this.doc, this.quadro, indmod, indriga, 8);
        calcolo.liquidaComponente();

        codice = new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString();

        if ((this.doc.dich.esisteCampo(codice)) && (this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("005").append(modulo).toString())))
        {
          DIA(16, "5501", codice, "");
        }
      }
    }
  }
}
