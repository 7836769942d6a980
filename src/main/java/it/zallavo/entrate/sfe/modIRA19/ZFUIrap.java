/*
 * Processes each row of a regional IRAP relief table per module. Each row has limits checked, and
 * its rate is looked up by region and rate code in a resource chosen by submission year. The rate
 * is written, the relief is derived from it and the row's exempt value, and the difference from
 * the relief used in advances is written. liquidaTotali sums column 6 of every row and module into
 * column 8 of row 84 in module 1.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori2026.ZFUCodiceRegione;
import it.zallavo.entrate.sco.utility.v3.Formatters;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.LinkedHashMap;

public class ZFUIrap extends ZFUCodiceRegione {
   /**
    * Keyed by two-digit region code; each entry maps rate codes to rate strings.
    */
   UtilizzaRisorsaDiscr aliquoteIrap;

   public ZFUIrap(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
      super(d, doc, quadro, primaRiga, ultimaRiga, colonnaCodiceZFU, colonnaCodiceRegione, campoDataFine);
      // Keeps the last two digits of the year, so 2019 selects IRA19_aliquoteRegione_values.
      String aa = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
      this.aliquoteIrap = new UtilizzaRisorsaDiscr("IRA" + aa + "_aliquoteRegione_values");
   }

   @Override
   protected int[] getColonneObbligatorie() {
      return new int[]{1, 2, 3, 4};
   }

   @Override
   protected int[] getColonneCalcolate() {
      // Column 7 is read by liquidaRiga but is in neither list.
      return new int[]{5, 6, 8};
   }

   /**
    * Returns 0.0 when the region has no entry or the code is absent for it, so an unknown code
    * yields a zero rate instead of failing.
    */
   private double getAliquota(String codiceRegione, String codiceAliquota) {
      LinkedHashMap<String, String> aliquoteRegione = this.aliquoteIrap.getValori(Util.formNum(2, codiceRegione));
      if (aliquoteRegione == null) {
         return 0.0D;
      } else {
         String aliq = aliquoteRegione.get(codiceAliquota);
         if (aliq == null) {
            return 0.0D;
         } else {
            return Formatters.formatDatoStr(aliq);
         }
      }
   }

   @Override
   protected void liquidaRiga(int numRiga, String modulo) {
      if (this.L("IS" + Util.formNum(3, numRiga) + "001" + modulo) > 50L && this.S("B2").length() == 16) {
         this.DIA(16, "4820", "IS" + Util.formNum(3, numRiga) + "001" + modulo, this.S("IS" + Util.formNum(3, numRiga) + "001" + modulo), "");
      }

      // Column 3 above 300000 is reported with code 1027 but is still used below.
      long soglia = 300000L;
      String codiceValoreProdNettaEsenteFruito = this.getCodiceCampo(numRiga, 3, modulo);
      if (this.L(codiceValoreProdNettaEsenteFruito) > soglia) {
         this.DIA(16, "1027", codiceValoreProdNettaEsenteFruito, this.S(codiceValoreProdNettaEsenteFruito), String.valueOf(soglia));
      }

      String campoRegione = this.getCodiceCampo(numRiga, 2, modulo);
      String campoCodiceAliquota = this.getCodiceCampo(numRiga, 4, modulo);
      // The code check does not stop the lookup; an unlisted code still gets rate 0.0 written to
      // column 5.
      this.controllaCodiceAliquota(campoCodiceAliquota, campoRegione);
      double aliquota = this.getAliquota(this.S(campoRegione), this.S(campoCodiceAliquota));
      String campoAliquota = this.getCodiceCampo(numRiga, 5, modulo);
      this.inserisciCampoConVirgola(campoAliquota, aliquota);
      this.controllaUguaglianza(campoAliquota, aliquota, 16);
      String campoAgevolazione = this.getCodiceCampo(numRiga, 6, modulo);
      // The rate is read back from column 5 rather than using the local value. Column 3 of 100000
      // with rate 3.9 gives 100000 / 100 * 3.9 = 3900.
      double agevolazione = this.D(this.getCodiceCampo(numRiga, 3, modulo)) / 100.0D * this.D(campoAliquota);
      this.inserisciCampo(campoAgevolazione, agevolazione);
      // A zero relief gets code 1018 instead of the multiplication check.
      if (this.D(campoAgevolazione) == 0.0D) {
         this.DIA(16, "1018", campoAgevolazione, "");
      } else {
         this.controllaMoltiplicazioneDecimali(campoAgevolazione, agevolazione, 16);
      }

      String campoDiff = this.getCodiceCampo(numRiga, 8, modulo);
      double agevUtilAcconti = this.D(this.getCodiceCampo(numRiga, 7, modulo));
      double ammontareAgevolazione = this.D(this.getCodiceCampo(numRiga, 6, modulo));
      // Column 8 = column 7 - column 6, e.g. 5000 - 3900 = 1100, passed through controllaNP before
      // being written.
      double differenza = agevUtilAcconti - ammontareAgevolazione;
      differenza = this.controllaNP(differenza, campoDiff);
      this.inserisciCampo(campoDiff, differenza);
      this.controllaUguaglianza(campoDiff, differenza, 16);
   }

   private void controllaCodiceAliquota(String campoCodiceAliquota, String campoRegione) {
      // AP is reported with 1012 even if the resource lists it. Any code missing for the
      // zero-padded region is reported as well.
      if ("AP".equals(this.S(campoCodiceAliquota))) {
         this.DIA(this.d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
      }

      String normRegione = Util.formNum(2, this.S(campoRegione));
      if (!this.aliquoteIrap.esisteCodice(this.S(campoCodiceAliquota), normRegione)) {
         this.DIA(this.d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
      }

   }

   @Override
   protected void liquidaTotali() {
      long tot = 0L;

      for(int m = 1; m <= this.doc.dich.maxModuliDaQuadro(this.quadro); ++m) {
         String modulo = Util.formNum(8, m);

         for(int riga = this.primaRiga; riga <= this.ultimaRiga; ++riga) {
            tot += this.L(this.getCodiceCampo(riga, 6, modulo));
         }
      }

      String campoTotaleAgevolazione = this.getCodiceCampo(84, 8, "00000001");
      this.inserisciCampo(campoTotaleAgevolazione, tot);
      this.controllaUguaglianza(campoTotaleAgevolazione, tot, this.d.getInf().BLOCCANTE_NO_BP);
   }
}
