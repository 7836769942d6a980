/*
 * Rebuilds the tax totals of one quadro from its rows and compares each computed value with the
 * declared one. Column 008 of rows 1 to 21 is summed over every module into row 22. Row 25 is then
 * checked in each module. Rows 23 to 25 of module 1 are netted against row 22 to fill debit row 26
 * or credit row 27. A final check ties row 27 plus row 28 to rows 29 to 31.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class VersamentoImposta extends Sezione {
   public VersamentoImposta(Trace d, ContenutoDocumento doc, String quadro) {
      super(d, doc, quadro);
   }

   @Override
   protected void liquidaComponente() {
      super.liquidaComponente();
      int maxModulo = this.doc.dich.maxModuliDaQuadro(this.quadro);
      long totaleImpostaCalcolato = 0L;

      for(int j = 1; j < maxModulo + 1; ++j) {
         String modulo = Util.formNum(8, j);

         for(int i = 1; i < 22; ++i) {
            // Field codes join quadro, row, column and module, as with quadro + 022 + 001 +
            // 00000001 below.
            totaleImpostaCalcolato += this.L(this.quadro + Util.formNum(3, i) + "008" + modulo);
         }
      }

      String codice = this.quadro + "022001" + "00000001";
      // A negative sum is floored at zero, so row 22 never receives a negative computed total.
      if (totaleImpostaCalcolato < 0L) {
         totaleImpostaCalcolato = 0L;
      }

      this.inserisciCampo(codice, totaleImpostaCalcolato);
      // The value read back, not the computed sum, feeds the balance computed below.
      long totaleImposta = this.L(codice);
      if (totaleImposta != totaleImpostaCalcolato) {
         this.DIA(this.d.getInf().CONFERMA, "1018", codice, this.S(codice), totaleImpostaCalcolato);
      }

      int maxModuli = this.doc.dich.maxModuliDaQuadro(this.quadro);
      // The document counts as single-module when IK00000300000001 is absent; then any non-zero
      // row 25 value in a later module gets code 1052.
      boolean monomodulo = !this.doc.esisteCampo("IK00000300000001");

      for(int i = 1; i < maxModuli + 1; ++i) {
         String mod = Util.formNum(8, i);
         String codiceAccontiSospesi = this.quadro + "025001" + mod;
         long accontiVersati = this.L(this.quadro + "025002" + mod);
         if (this.L(codiceAccontiSospesi) > accontiVersati) {
            this.DIA(this.d.getInf().CONFERMA, "4715", codiceAccontiSospesi, this.S(codiceAccontiSospesi), accontiVersati);
         }

         if (monomodulo && i > 1) {
            if (this.L(codiceAccontiSospesi) != 0L) {
               this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1052", codiceAccontiSospesi, "");
            }

            if (accontiVersati != 0L) {
               this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "1052", this.quadro + "025002" + mod, "");
            }
         }
      }

      // For example 1000 - 200 + 50 - 300 = 550 puts 550 in row 26 and 0 in row 27. A result of
      // -150 puts 0 in row 26 and 150 in row 27. Zero gives 0 in both.
      long importo = totaleImposta - this.L(this.quadro + "023001" + "00000001") + this.L(this.quadro + "024001" + "00000001") - this.L(this.quadro + "025002" + "00000001");
      boolean isDebito = importo > 0L;
      codice = this.quadro + "026001" + "00000001";
      long calcolato = isDebito ? importo : 0L;
      this.inserisciCampo(codice, calcolato);
      if (this.L(codice) != calcolato) {
         this.DIA(this.d.getInf().CONFERMA, "1018", codice, this.S(codice), calcolato);
      }

      codice = this.quadro + "027001" + "00000001";
      calcolato = isDebito ? 0L : -importo;
      this.inserisciCampo(codice, calcolato);
      if (this.L(codice) != calcolato) {
         this.DIA(this.d.getInf().CONFERMA, "1018", codice, this.S(codice), calcolato);
      }

      // codice still names row 27 here.
      if (this.L(codice) + this.L(this.quadro + "028001" + "00000001") != this.L(this.quadro + "029001" + "00000001") + this.L(this.quadro + "030001" + "00000001") + this.L(this.quadro + "031001" + "00000001")) {
         this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4681", this.quadro, "");
      }

   }
}
