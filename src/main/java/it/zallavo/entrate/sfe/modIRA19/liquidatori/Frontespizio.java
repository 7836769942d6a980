/*
 * Builds the checks for the frontispiece quadro and runs them. The constructor registers one
 * liquidator per group of fields through aggiungi. Two of them are anonymous subclasses that add
 * local checks after their base class's checks: one for the representative's B125, one for the
 * signer groups from B65. B50 decides the presentation end date and is also passed as a flag to
 * Rappresentante. liquidaComponente runs the inherited pass first, then the check that ties the
 * quadri boxes to the quadri actually present.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.sco.liquidatori2019.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2019.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2026.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2019.VistoConformita;
import it.zallavo.entrate.dic.liquidatori2026.RappresentanteProcedura;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.DatiContribuente;
import it.zallavo.entrate.sfe.modIRA19.TipoDichiarazione;

public class Frontespizio extends it.zallavo.entrate.dic.liquidatori.v5.Frontespizio {
   public Frontespizio(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cfFornitore) {
      super(d, doc, quadroDaLiquidare);
      this.d = d;
      this.aggiungi(new DatiContribuente(d, doc, tipo_fornitore));
      // B50 existing counts as the flag, whatever its value; the same flag is handed to
      // Rappresentante.
      boolean isPNF = doc.esisteCampo("B50");
      // Without B50 the end date is 31 December of the reference year, as ddMMyyyy.
      String dataFinePresentazione = !isPNF ? "3112" + d.getInf().getAnnoRiferimento() : this.S("B50");
      this.aggiungi(new TipoDichiarazione(d, doc, dataFinePresentazione));
      this.aggiungi(new Rappresentante(d, doc, this.getQuadro(), tipo_fornitore, "IRA19_Rappresentante", isPNF));
      this.aggiungi(new CorrettivaIntegrativa(d, doc, "AN", "B11", "B13", "B14"));
      // 125 is the progressive of the field that the override below checks as B125.
      this.aggiungi(new RappresentanteProcedura(d, doc, this.getQuadro(), 125) {
         @Override
         protected void liquidaComponente() {
            super.liquidaComponente();
            int codiceCarica = this.I("B110");
            // Codes 3 and 4 in B110 require B125.
            if (this.L("B125") == 0L && (codiceCarica == 3 || codiceCarica == 4)) {
               this.DIA(16, "1016", this.restituisciCodiceCampo("XX" + "B125"), "");
            }

         }
      });
      this.aggiungi(new FirmaDichiarante(d, doc, this.getQuadro(), "B64"));
      this.aggiungi(new FirmaDichiarazione(d, doc, this.getQuadro(), 65) {
         @Override
         protected void liquidaComponente() {
            super.liquidaComponente();
            int progrPrimoSoggetto = 65;
            String codiceSoggetto = "";
            String codiceCF = "";
            String codiceFirma = "";
            // Both flags gather across every signer group, so the code-3 without code-2 check
            // after the loop holds in any group order.
            boolean soggetto2 = false;
            boolean soggetto3 = false;

            // Four signer groups of four fields starting at B65: code, tax code, signature; i
            // takes 65, 69, 73, 77.
            for(int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 15; i += 4) {
               codiceSoggetto = "B" + i;
               codiceCF = "B" + String.valueOf(i + 1);
               codiceFirma = "B" + String.valueOf(i + 2);
               String valCodiceCF = this.S(codiceCF);
               int valCodiceSoggetto = this.I(codiceSoggetto);
               // Each flag is set at most once and never cleared, so a later group cannot undo an
               // earlier match.
               if (!soggetto2 && valCodiceSoggetto == 2) {
                  soggetto2 = true;
               }

               if (!soggetto3 && valCodiceSoggetto == 3) {
                  soggetto3 = true;
               }

               // Signers with code 3 are exempt from the individual tax-code check but must leave
               // the signature empty.
               if (valCodiceSoggetto > 0 && valCodiceSoggetto != 3 && !Util.isCFPFlegacy(valCodiceCF)) {
                  this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4823", this.restituisciCodiceCampo(codiceCF), "");
               }

               if (valCodiceSoggetto > 0 && valCodiceSoggetto == 3 && this.I(codiceFirma) != 0) {
                  this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4824", this.restituisciCodiceCampo(codiceFirma), "");
               }
            }

            // A code-3 signer without a code-2 signer is blocking.
            if (soggetto3 && !soggetto2) {
               this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4822", this.restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
            }

         }
      });
      this.aggiungi(new ImpegnoTrasmettere(d, doc, this.getQuadro(), "IRA19_ImpegnoTrasmettere", tipo_fornitore, cfFornitore, "01012018"));
      this.aggiungi(new VistoConformita(d, doc, this.getQuadro(), "B136", "B137", "B138", "B139", tipo_fornitore));
   }

   @Override
   protected void liquidaComponente() {
      super.liquidaComponente();
      // The congruence check is skipped in assistance mode.
      if (!this.d.getInf().ASSISTENZA) {
         // rc is blocking here; CaselleQuadriCompilati still raises its 1445 and 4801 messages as
         // CONFERMA.
         this.liquidaCongruenza(this.d.getInf().BLOCCANTE_NO_BP);
      }

   }

   /**
    * Boxes B56 to B62 pair in order with quadri IQ, IP, IC, IE, IK, IR, IS. B13 and B14 are the
    * supplementary flags, B19 the declared income type and B87 the art. 13-bis box. With
    * ultimaRiga 62 the production row is B60, so IK alone marked 1 expects B19 = 4, the same as IE
    * in B59.
    */
   protected void liquidaCongruenza(int rc) {
      (new CaselleQuadriCompilati(this.d, this.doc, 56, 62, 13, 14, 19, 87, new String[]{"IQ", "IP", "IC", "IE", "IK", "IR", "IS"}, rc)).liquidaComponente();
   }
}
