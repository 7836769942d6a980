/*
 * Checks the section AN boxes marking which quadri are filled in. There is one B field per row
 * from primaRiga to ultimaRiga, matched by position with quadriModello. In an ordinary return each
 * box is set from whether its quadro exists. In an integrativa the box is copied from the MX field
 * of that row. The loop also derives the income type from selected boxes, counts value-1 boxes and
 * notes integrated quadri. Checks after the loop compare these with the flag fields.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {
   /**
    * These four ints are row numbers; each flag is read from field B plus that number.
    */
   private int progIntegrativa;
   private int progIntegrativaArt2;
   private int progDicRedditi;
   private int art13bis;
   /**
    * Needs at least ultimaRiga - primaRiga + 1 entries, one quadro per row in row order.
    */
   private String[] quadriModello;
   /**
    * First argument to DIA for codes 1321, 1322, 1443, 4629 and 4802.
    */
   private int rc;

   public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int primaRiga, int ultimaRiga, int progIntegrativa, int progIntegrativaArt2, int progDicRedditi, int art13bis, String[] quadriModello, int rc) {
      super(d, doc, "AN", primaRiga, ultimaRiga);
      this.d = d;
      this.progIntegrativa = progIntegrativa;
      this.progIntegrativaArt2 = progIntegrativaArt2;
      this.progDicRedditi = progDicRedditi;
      this.art13bis = art13bis;
      this.quadriModello = quadriModello;
      this.rc = rc;
   }

   @Override
   protected void liquidaComponente() {
      boolean quadri_integrati = false;
      int tipoRedditiDichiarato = this.I("B" + this.progDicRedditi);
      boolean isIntegrativaArt2 = this.I("B" + this.progIntegrativaArt2) == 1;
      boolean isIntegrativa = this.I("B" + this.progIntegrativa) == 1 || this.I("B" + this.progIntegrativa) == 2;
      boolean isArt13bis = this.I("B" + this.art13bis) == 1;
      boolean ErrArt13Bis = false;
      boolean quadroPresente = false;
      int calcolato = 0;
      int dichiarato = 0;
      int numCaselleAlternative = 0;
      int tipoRedditiCalcolato = 0;
      // Last row that can set the income type; later rows never do.
      int rigaQuadriProduzione = this.ultimaRiga - 2;

      for(int i = this.primaRiga; i < this.ultimaRiga + 1; ++i) {
         String codice = "B" + i;
         quadroPresente = this.doc.esisteQuadro(this.quadriModello[i - this.primaRiga]);
         if (!isIntegrativa && !isIntegrativaArt2) {
            calcolato = quadroPresente ? 1 : 0;
         } else {
            calcolato = this.I("MX" + Util.formNum(6, i) + "00000001");
         }

         this.inserisciCampo(codice, String.valueOf(calcolato));
         dichiarato = this.I(codice);
         // In an ordinary return, an existing quadro whose box is neither 1 nor 2 gets 1322.
         if (!isIntegrativa && !isIntegrativaArt2 && dichiarato != 1 && dichiarato != 2 && quadroPresente) {
            this.DIA(this.rc, "1322", "XX" + codice, this.S(codice));
         }

         if (dichiarato == 1 || dichiarato == 2) {
            if (!quadroPresente) {
               this.DIA(this.rc, "1321", "XX" + codice, this.S(codice));
            }

            // With primaRiga 10 and ultimaRiga 20, rows 10 to 17 give 1 to 8 and row 18 also gives
            // 8. The last selected row wins.
            if (i < rigaQuadriProduzione) {
               tipoRedditiCalcolato = i - this.primaRiga + 1;
            } else if (i == rigaQuadriProduzione) {
               tipoRedditiCalcolato = i - this.primaRiga;
            }
         }

         if (dichiarato == 2 || dichiarato == 3) {
            if (!quadri_integrati) {
               quadri_integrati = true;
            }

            // In an integrativa art. 2, values 2 or 3 are accepted without 1445 only on the row
            // before the last.
            if (isIntegrativaArt2 && i != this.ultimaRiga - 1) {
               this.DIA(this.d.getInf().CONFERMA, "1445", "XX" + codice, this.S(codice), "");
            }
         }

         // Only the first two rows are checked, and ErrArt13Bis limits 4801 to one report.
         if (!ErrArt13Bis && (i == this.primaRiga || i == this.primaRiga + 1) && dichiarato > 0 && isArt13bis) {
            ErrArt13Bis = true;
            this.DIA(this.d.getInf().CONFERMA, "4801", "XXB" + this.art13bis, "", "");
         }

         // Only value 1 counts, so more than one such box in an ordinary return gives 4629.
         if (i <= rigaQuadriProduzione && dichiarato == 1) {
            ++numCaselleAlternative;
         }
      }

      String codice = "XXB";
      if (!isIntegrativa && !isIntegrativaArt2 && numCaselleAlternative > 1) {
         this.DIA(this.rc, "4629", codice, "");
      }

      codice = "B" + this.progIntegrativa;
      if (!isIntegrativa && !isIntegrativaArt2 && quadri_integrati) {
         this.DIA(this.rc, "1443", "XX" + codice, this.S(codice));
      }

      codice = "B" + this.progDicRedditi;
      // tipoRedditiCalcolato stays 0 when no qualifying box is selected, so any non-zero declared
      // type then differs.
      if (tipoRedditiCalcolato != tipoRedditiDichiarato) {
         this.DIA(this.rc, "4802", "XX" + codice, this.S(codice), tipoRedditiCalcolato);
      }

   }
}
