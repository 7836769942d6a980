/*
 * Validates rows 1 to 3 of every SE module that esisteQuadroRigaModello reports, with rules
 * centred on whether column 006 or 009 holds "037". If doc has B40, one rule applies; otherwise,
 * when L("B39") is below 2014, the opposite rule applies. Every existing row is then checked for
 * consistency between "037" and column 011, and column 013 is checked for presence, year and, with
 * B40, month. CalcolaImportoImposta runs on each row last. The constructor also passes a
 * SezioneAnagrafica built for SE to aggiungi.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroSE extends Quadro
{
  public QuadroSE(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(trace, doc, "SE", quadroDaLiquidare);
    // This runs after super returns, as Java requires, so getNumMaxMod() sees whatever the base
    // constructor set up.
    Sezione sezAnagrafica = new SezioneAnagrafica(trace, doc, "SE", getNumMaxMod(), 1, 3);
    aggiungi(sezAnagrafica);
  }

  protected void liquidaComponente() {
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 1; indriga <= 3; indriga++) {
        String riga = Util.formNum(3, indriga);
        if (!this.doc.dich.esisteQuadroRigaModello(new StringBuilder().append(this.quadro).append(riga).append(modulo).toString()))
        {
          continue;
        }

        // When B40 exists, at least one of columns 006 and 009 must be "037". Otherwise 5908 is
        // raised on column 006 if that field exists, else on column 009, with the field's value
        // passed along.
        if (this.doc.esisteCampo("B40")) {
          if (!(S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()).equals("037")))
          {
            if (!(S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()).equals("037"))) {
              if (this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString())) {
                DIA(16, "5908", new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()), "");
              }
              else
              {
                DIA(16, "5908", new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()), "");
              }

            }

          }

        }
        else if (L("B39") < 2014L) {
          // This is reached only without B40 and when L("B39") is below 2014, and here "037" is
          // not allowed in either column. The code is 5912, on column 006 when it holds "037",
          // otherwise on column 009.
          if ((S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()).equals("037")) || (S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()).equals("037")))
          {
            if (S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()).equals("037" )) {
              DIA(16, "5912", new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()), "");
            }
            else
            {
              DIA(16, "5912", new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()), "");
            }

          }

        }

        // This applies to every row whatever B40 is: column 011 must be filled exactly when column
        // 006 or 009 holds "037". For example, if 006 is "037" and 011 is absent, 5909 is raised.
        // A value in 011 without any "037" gives 5910.
        if (((S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()).equals("037")) || (S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()).equals("037"))) && (!(this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString()))))
        {
          DIA(16, "5909", new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString()), "");
        }

        if ((!(S(new StringBuilder().append(this.quadro).append(riga).append("006").append(modulo).toString()).equals("037"))) && (!(S(new StringBuilder().append(this.quadro).append(riga).append("009").append(modulo).toString()).equals("037"))) && (this.doc.dich.esisteCampo(new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString())))
        {
          DIA(16, "5910", new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString(), S(new StringBuilder().append(this.quadro).append(riga).append("011").append(modulo).toString()), "");
        }

        String dataReg = new StringBuilder().append(this.quadro).append(riga).append("013").append(modulo).toString();

        // 5907 marks a missing column 013. The date checks below then skip that row entirely.
        if (!(this.doc.dich.esisteCampo(dataReg)))
        {
          DIA(16, "5907", dataReg, "");
        }

        String anno = S("B39");
        String mese = S("B40");

        if (this.doc.dich.esisteCampo(dataReg)) {
          // Characters 4 to 7 give the year and characters 2 to 3 the month, so 15032013 yields
          // 2013 and 03. Both substrings need at least eight characters, or they throw.
          String annoRegistrazione = this.doc.dich.prendiValoreCampo(dataReg).substring(4, 8);

          if (!(annoRegistrazione.equals(anno))) {
            DIA(16, "5508", dataReg, annoRegistrazione);
          }

          String meseRegistrazione = this.doc.dich.prendiValoreCampo(dataReg).substring(2, 4);
          // The month rule applies only when B40 exists, matching the first branch above. B40 is
          // looked up through doc, while row fields go through doc.dich.
          if ((this.doc.esisteCampo("B40")) && (!(meseRegistrazione.equals(mese))))
          {
            DIA(16, "5510", dataReg, meseRegistrazione);
          }

        }

        // The computation runs for every existing row, even when codes were raised above.
        CalcolaImportoImposta calcolo = new CalcolaImportoImposta(this.d, this.doc, this.quadro, indmod, indriga, 15);
        calcolo.liquidaComponente();
      }
    }
  }
}
