/*
 * Validates every DB row of one module of the declaration and folds all findings into a single
 * result code. For each row, liquidaComponente first records which field families are filled and
 * raises conflicts between families. Only for rows with data in any family, no cf_avente_diritto
 * and no operazione straordinaria does it run the field, amount and date checks and hand the row
 * to the SezioneDBtfr validators. A few checks on cf_avente_diritto, the deceased-employee code
 * and the AA annotation then run for every row. Each finding goes through d.DIA, which receives
 * the running rc and whose return value replaces it, while validator results are merged with
 * Util.aggRc.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltroTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceIndennita;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni1_1_2001al31_12_2006;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRappLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrAl31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrDal1_1_2001;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Declares only the sostPNF switch itself. The declaration, the severity codes, the record parsers
 * and cfDip that liquidaComponente works with come through the Quadri77S constructor and are read
 * as inherited state.
 */
public class QuadroDBtfr extends it.zallavo.entrate.sco.mod77S2014.Quadri77S {

   /**
    * Set only by the constructor and read only by the 6276/6277 block. When true, those two checks
    * are skipped for every gated row. When false, a gated row with indennità or altre data raises
    * 6276, and one with prestazioni data raises 6277.
    */
   private boolean sostPNF = false;

   //	costruttore
   public QuadroDBtfr(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace trace, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi, boolean sostPNF) {
      // Every argument except sostPNF goes to Quadri77S unchanged. That includes numMaxRighi,
      // which liquidaComponente does not use, because it reads its own per-module row count
      // instead.
      super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, trace, assistenza, controlli, codErrore, cfDip, numMaxRighi);
      this.sostPNF = sostPNF;
   }

   /**
    * This method validates every DB row of one module and returns the accumulated result code.
    * Each diagnostic updates rc through d.DIA.
    */
   public int liquidaComponente(String modulo) {
      // Every section flag is reassigned near the top of each iteration, before any check reads
      // it, so these initial false values matter only as declarations.
      boolean isIndennita = false;
      boolean isAltre = false;
      boolean isPrestazioni31_12_2000 = false;
      boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
      boolean isRiscatto = false;
      // Declared outside the row loop but assigned inside the gated block, from the current row's
      // title, before the section validators that read it are built.
      boolean isTitoloGHL = false;
      // Refilled from the row's two date fields inside the gated block. Every date check, the 6094
      // test and the 1974/2013 flags read them only after that refill, so they always see the
      // current row.
      String dataInizio = "";
      String dataFine = "";
      // Both date flags are recomputed for each gated row before the 1974 block and the section
      // validators read them.
      boolean isDataMin1974 = false;
      boolean isDataNoMin2013 = false;
      // rc changes only through the return value of d.DIA or Util.aggRc and is never reset between
      // rows, so a finding on any row stays reflected in the value returned.
      int rc = 0;
      // The prefix of every field key built below, and the first argument of each per-row
      // dich.esisteCampo call.
      String quadro = "DB";
      String riga = "";
      // The row count comes from the declaration for this module. It replaces the numMaxRighi the
      // object was constructed with for the length of this method.
      int numMaxRighi = ((Dichiarazione77S15) dich).maxRigaDaQuadroModulo(quadro, modulo);
      // cfDip is set once per module from field DA001001 and passed with every diagnostic for the
      // module.
      cfDip = S("DA001001" + modulo);
      // Declared once and all reassigned at the start of each iteration, so no value from a
      // previous row reaches this row's checks.
      boolean isTfr, isRappLavoro, isTfrAl31_12_2000, isTfrDal1_1_2001, isResto, isTfrAll, isTfrCompleto;
      // Row numbers are formatted to 3 digits, for example 1 becomes "001". Field keys are then
      // built as quadro + riga + field code + modulo.
      for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
         riga = Util.formNum(3, indriga);
         // The eight plain CodiceTfr columns. isTfr counts toward isTfrCompleto but not toward
         // isTfrAll, and 6278 reads it directly.
         String[] colsIsTfr = {
            CodiceTfr.indennita_acconti_anticipazioni.value(), CodiceTfr.acconti_precedenti.value(),
            CodiceTfr.detrazione.value(), CodiceTfr.tfr_ritenute_operate_anno.value(),
            CodiceTfr.tfr_ritenute_sospese.value(), CodiceTfr.tfr_ritenute_precedenti.value(),
            CodiceTfr.tfr_ritenute_sospese_precedenti.value(), CodiceTfr.quota_indennita.value()
         };
         // Example: if only quota_indennita is filled, isTfr is true and every other family flag
         // is false. isTfrAll is then false and isTfrCompleto true, so the row enters the detailed
         // block, where 6043 can fire. Had it carried cf_avente_diritto, it would skip that block
         // and still not raise 6194.
         isTfr = dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfr, modulo);
         // Dates, quota eccedente, sospensione, tempo determinato and the operazioni straordinarie
         // code. isRappLavoro is used only inside isTfrAll; no check reads it alone.
         String[] colsIsRappLavoro = {
            CodiceRappLavoro.dataInizio_rapportoLavoro.value(), CodiceRappLavoro.dataCessazione_rapportoLavoro.value(),
            CodiceRappLavoro.quota_eccedente.value(), CodiceRappLavoro.giorni_sospensione.value(),
            CodiceRappLavoro.tempo_determinato.value(), CodiceRappLavoro.cf_operazioni_straordinarie.value()
         };
         isRappLavoro = dich.esisteAlmenoUnCampo(quadro, riga, colsIsRappLavoro, modulo);
         // isIndennita feeds the 6014/6151/6015 conflict checks, 6016 in the 1974 block, 6276, the
         // indennità validator and the summary validator.
         String[] colsIsIndennita = {
            CodiceIndennita.periodoComm_anni.value(), CodiceIndennita.periodoComm_mesi.value(),
            CodiceIndennita.periodoConv_anni.value(), CodiceIndennita.periodoConv_mesi.value(),
            CodiceIndennita.tempoParziale_anni.value(), CodiceIndennita.tempoParziale_mesi.value(),
            CodiceIndennita.percentuale.value(), CodiceIndennita.ammontare_erogato2013.value(),
            CodiceIndennita.titolo.value(), CodiceIndennita.rate_numero.value(),
            CodiceIndennita.rate_modalita.value(), CodiceIndennita.erogato_anni_precedenti.value(),
            CodiceIndennita.anno_ultima_erogazione.value()
         };
         isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, colsIsIndennita, modulo);
         // The altre_ columns of CodiceIndennita form a flag of their own. isAltre is treated
         // together with isIndennita everywhere, except in the 1974 block, where it raises 6031
         // instead of 6016.
         String[] colsIsAltro = {
            CodiceIndennita.altre_ammontare_erogato2013.value(), CodiceIndennita.altre_titolo.value(),
            CodiceIndennita.altre_erogato_anni_precedenti.value(), CodiceIndennita.altre_anno_ultima_erogazione.value(),
            CodiceIndennita.altre_cf_sostituto.value()
         };
         isAltre = dich.esisteAlmenoUnCampo(quadro, riga, colsIsAltro, modulo);
         // All 22 pre-2001 columns; this list alone decides isTfrAl31_12_2000. A near copy further
         // down, without erogato_anni_precedenti, serves the operazioni straordinarie test.
         String[] colsIsTfrAl31_12_2000 = {
            CodiceTfrAl31_12_2000.periodoComm_anni.value(), CodiceTfrAl31_12_2000.periodoComm_mesi.value(),
            CodiceTfrAl31_12_2000.periodoConv_anni.value(), CodiceTfrAl31_12_2000.periodoConv_mesi.value(),
            CodiceTfrAl31_12_2000.tempoParziale_anni.value(), CodiceTfrAl31_12_2000.tempoParziale_mesi.value(),
            CodiceTfrAl31_12_2000.percentuale.value(), CodiceTfrAl31_12_2000.maturato.value(),
            CodiceTfrAl31_12_2000.erogato2013.value(), CodiceTfrAl31_12_2000.titolo.value(),
            CodiceTfrAl31_12_2000.rate_numero.value(), CodiceTfrAl31_12_2000.rate_modalita.value(),
            CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), CodiceTfrAl31_12_2000.anno_ultima_erogazione.value(),
            CodiceTfrAl31_12_2000.destinato_fondo.value(), CodiceTfrAl31_12_2000.percentuale2.value(),
            CodiceTfrAl31_12_2000.riduzioni.value(), CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(),
            CodiceTfrAl31_12_2000.altre_titolo.value(), CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(),
            CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value(), CodiceTfrAl31_12_2000.altre_cf_sostituto.value()
         };
         isTfrAl31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfrAl31_12_2000, modulo);
         // All 23 post-2001 columns, including the employer and fondo tesoreria fields that the
         // operazioni straordinarie list leaves out.
         String[] colsIsTfrDal1_1_2001 = {
            CodiceTfrDal1_1_2001.datoreDiLavoro.value(), CodiceTfrDal1_1_2001.fondoTesoreria.value(),
            CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), CodiceTfrDal1_1_2001.periodoComm_anni.value(),
            CodiceTfrDal1_1_2001.periodoComm_mesi.value(),
            CodiceTfrDal1_1_2001.periodoConv_anni.value(),
            CodiceTfrDal1_1_2001.periodoConv_mesi.value(), CodiceTfrDal1_1_2001.tempoParziale_anni.value(),
            CodiceTfrDal1_1_2001.tempoParziale_mesi.value(),
            CodiceTfrDal1_1_2001.percentuale.value(),
            CodiceTfrDal1_1_2001.maturato.value(),
            CodiceTfrDal1_1_2001.erogato2013.value(),
            CodiceTfrDal1_1_2001.titolo.value(),
            CodiceTfrDal1_1_2001.rate_numero.value(), CodiceTfrDal1_1_2001.rate_modalita.value(),
            CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(),
            CodiceTfrDal1_1_2001.anno_ultima_erogazione.value(), CodiceTfrDal1_1_2001.destinato_fondo.value(),
            CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), CodiceTfrDal1_1_2001.altre_titolo.value(), CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(),
            CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value(), CodiceTfrDal1_1_2001.altre_cf_sostituto.value()
         };
         isTfrDal1_1_2001 = dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfrDal1_1_2001, modulo);
         // Includes casella and tfr_fondo. casella is read again as text for 6214, outside the
         // gated block.
         String[] colsIsPrestazioni31_12_2000 = {
            CodicePrestazioni31_12_2000.naturaIscritto.value(), CodicePrestazioni31_12_2000.periodoCont_anni.value(), CodicePrestazioni31_12_2000.periodoCont_mesi.value(),
            CodicePrestazioni31_12_2000.ammontare_erogato2013.value(), CodicePrestazioni31_12_2000.titolo.value(), CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),
            CodicePrestazioni31_12_2000.anno_ultima_erogazione.value(), CodicePrestazioni31_12_2000.cf_sostituto.value(),
            CodicePrestazioni31_12_2000.casella.value(), CodicePrestazioni31_12_2000.tfr_fondo.value()
         };
         isPrestazioni31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, colsIsPrestazioni31_12_2000, modulo);
         // This flag goes, together with the pre-2001 prestazioni flag, to the 2001–2006
         // prestazioni validator.
         String[] colsIsPrestazioni1_1_2001_al_31_12_2006 = {
            CodicePrestazioni1_1_2001al31_12_2006.periodoCont_anni.value(), CodicePrestazioni1_1_2001al31_12_2006.periodoCont_mesi.value(),
            CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(), CodicePrestazioni1_1_2001al31_12_2006.titolo.value(), CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),
            CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value(), CodicePrestazioni1_1_2001al31_12_2006.redditi_assoggettati.value(),
            CodicePrestazioni1_1_2001al31_12_2006.iscritti_fondi.value()
         };
         isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga, colsIsPrestazioni1_1_2001_al_31_12_2006, modulo);
         // Calculation and summary fields. isResto counts toward isTfrAll, so a row holding only
         // these fields still enters the detailed block. If it also has cf_avente_diritto, it
         // skips that block and raises 6194 instead.
         String[] colsIsResto = {
            CodiceAltroTfr.retribuzione_media.value(), CodiceAltroTfr.aliquota1.value(),
            CodiceAltroTfr.erogazione_ante1974.value(), CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(),
            CodiceAltroTfr.reddito_riferimento.value(), CodiceAltroTfr.vedere_istruzioni.value(),
            CodiceAltroTfr.aliquota2.value(), CodiceAltroTfr.clausola2.value(),
            CodiceAltroTfr.aliquota3.value(), CodiceAltroTfr.clausola3.value(),
            CodiceAltroTfr.riduzioni.value(), CodiceAltroTfr.totale_imponibile.value(),
            CodiceAltroTfr.imposta_complessiva.value(), CodiceAltroTfr.detrazioni_imposta.value(),
            CodiceAltroTfr.detrazioni_dec200308.value(), CodiceAltroTfr.ritenute_operate_prec.value(),
            CodiceAltroTfr.ritenute_sospese_prec.value(), CodiceAltroTfr.ritenute_operate2013.value(),
            CodiceAltroTfr.ritenute_sospese2013.value(), CodiceAltroTfr.importo_tassazione_anno2013.value(),
            CodiceAltroTfr.compensazioni.value(), CodiceAltroTfr.compensazioni_ritenute.value(),
            CodiceAltroTfr.rivalutazioniTFR.value()
         };
         isResto = dich.esisteAlmenoUnCampo(quadro, riga, colsIsResto, modulo);

         // This assignment is overwritten by the next line. Each row's flags are recomputed from
         // scratch, so nothing carries over from the previous row.
         isTfrAll = false;

         // isTfrAll leaves out the plain CodiceTfr fields. It drives 6194, which rejects
         // cf_avente_diritto alongside any section data other than those fields. isTfrCompleto
         // adds them back, for the gate that decides whether the row is checked in detail.
         isTfrAll = isIndennita || isAltre || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni31_12_2000 || isRappLavoro || isTfrAl31_12_2000 || isTfrDal1_1_2001 || isResto;

         // The gate below reads isTfrCompleto only. Besides this line, isTfrAll is read again only
         // by 6194.
         isTfrCompleto = isTfrAll || isTfr;

         //	6014

         //	indennità e altro in contemporanea con Tfr ante 2001 e/o post 2001 e/o prestazioni

         if (isIndennita || isAltre) {

            // These three conflict checks overlap. Any pair drawn from indennità/altre, the two
            // TFR periods and prestazioni raises exactly two of 6014, 6151 and 6015, and a row
            // with all three families raises all three. They run for every row, whatever the later
            // gate decides.
            if (isTfrAl31_12_2000 || isTfrDal1_1_2001 || isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006) {

               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                       "6014", quadro + riga + "   " + modulo, "", "", "", cfDip);
            }
         }
         //	6151

         //  Tfr ante 2001 e/o post 2001 in contemporanea con indennità, altro o prestazioni
         if (isTfrAl31_12_2000 || isTfrDal1_1_2001) {

            // A row that fills both pre-2001 and post-2001 TFR data passes here, because neither
            // inner test includes the other TFR period.
            if (isIndennita || isAltre || isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006) {

               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                       "6151", quadro + riga + "   " + modulo, "", "", "", cfDip);
            }
         }

         //	6015		prestazioni in contemporanea con indennità - ALTRO - Tfr ante 2001 - Tfr post 2001

         if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006) {

            // Example: indennità plus pre-2001 prestazioni raises 6014 above and 6015 here, while
            // 6151 stays silent because neither TFR period flag is set.
            if (isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001) {

               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                       "6015", quadro + riga + "   " + modulo, "", "", "", cfDip);
            }
         }

         // Reset for each row; it becomes true only through the nested test below.
         boolean opStra = false;
         // The pre-2001 columns minus erogato_anni_precedenti, the column the outer opStra test
         // accepts as a previous-years amount.
         String[] colsTfr2000OpStr = {
            CodiceTfrAl31_12_2000.periodoComm_anni.value(), CodiceTfrAl31_12_2000.periodoComm_mesi.value(),
            CodiceTfrAl31_12_2000.periodoConv_anni.value(), CodiceTfrAl31_12_2000.periodoConv_mesi.value(),
            CodiceTfrAl31_12_2000.tempoParziale_anni.value(), CodiceTfrAl31_12_2000.tempoParziale_mesi.value(),
            CodiceTfrAl31_12_2000.percentuale.value(), CodiceTfrAl31_12_2000.maturato.value(),
            CodiceTfrAl31_12_2000.erogato2013.value(), CodiceTfrAl31_12_2000.titolo.value(),
            CodiceTfrAl31_12_2000.rate_numero.value(), CodiceTfrAl31_12_2000.rate_modalita.value(),
            CodiceTfrAl31_12_2000.anno_ultima_erogazione.value(),
            CodiceTfrAl31_12_2000.destinato_fondo.value(),
            CodiceTfrAl31_12_2000.percentuale2.value(),
            CodiceTfrAl31_12_2000.riduzioni.value(),
            CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(),
            CodiceTfrAl31_12_2000.altre_titolo.value(),
            CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(),
            CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value(),
            CodiceTfrAl31_12_2000.altre_cf_sostituto.value()
         };
         // The post-2001 columns minus erogato_anni_precedenti and the datoreDiLavoro,
         // fondoTesoreria and cf_datoreLavoro fields, so those four play no part in the
         // esistenzaTuttiCampi test.
         String[] colsTfr2001OpStr = {
            CodiceTfrDal1_1_2001.periodoComm_anni.value(), CodiceTfrDal1_1_2001.periodoComm_mesi.value(),
            CodiceTfrDal1_1_2001.periodoConv_anni.value(),
            CodiceTfrDal1_1_2001.periodoConv_mesi.value(),
            CodiceTfrDal1_1_2001.tempoParziale_anni.value(), CodiceTfrDal1_1_2001.tempoParziale_mesi.value(),
            CodiceTfrDal1_1_2001.percentuale.value(), CodiceTfrDal1_1_2001.maturato.value(),
            CodiceTfrDal1_1_2001.erogato2013.value(), CodiceTfrDal1_1_2001.titolo.value(),
            CodiceTfrDal1_1_2001.rate_numero.value(), CodiceTfrDal1_1_2001.rate_modalita.value(),
            CodiceTfrDal1_1_2001.anno_ultima_erogazione.value(), CodiceTfrDal1_1_2001.destinato_fondo.value(),
            CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(),
            CodiceTfrDal1_1_2001.altre_titolo.value(),
            CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(),
            CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value(),
            CodiceTfrDal1_1_2001.altre_cf_sostituto.value()
         };
         // opStra needs three things. The row must carry cf_operazioni_straordinarie and at least
         // one "previous years" amount. Both esistenzaTuttiCampi calls, with false as the last
         // argument, must also be true. When opStra is true, the whole detailed block below is
         // skipped for this row.
         if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.cf_operazioni_straordinarie.value(), modulo)
                 && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{
                    CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(),
                    CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(),
                    CodiceAltroTfr.ritenute_operate_prec.value()
                 }, modulo)) {

            if (dich.esistenzaTuttiCampi(quadro, riga, colsTfr2000OpStr, modulo, false)
                    && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2001OpStr, modulo, false)) {

               opStra = true;
            }
         }
         // Every per-row check from here down to the summary section runs only when three things
         // hold. The row has some TFR data, there is no cf_avente_diritto, and the row is not an
         // operazione straordinaria. Rows that fail this still go through the 6329, 6214, 6194,
         // 6117 and 6523 checks below.
         if (isTfrCompleto && !dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(), modulo)
                 && !opStra) {
            // A row counts as a riscatto when annotation BE or BF is present on this row number.
            // The value persists into later rows only until it is reassigned here. It feeds 6323
            // and 6326.
            isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo)
                    || isAnnotazionePresente("BF", indriga, indriga, modulo);
            //	6278
            if (isTfr && (
                    (D(quadro + riga + CodiceTfrAl31_12_2000.maturato.value() + modulo) != D(quadro + riga + CodiceTfrAl31_12_2000.destinato_fondo.value() + modulo))
                    || (D(quadro + riga + CodiceTfrDal1_1_2001.maturato.value() + modulo) != D(quadro + riga + CodiceTfrDal1_1_2001.destinato_fondo.value() + modulo)))
                    && !dich.esisteCampo(quadro, riga, CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {
               // Raised when maturato differs from destinato_fondo in either TFR period and
               // anticipazioni is absent. The comparison is an exact != on doubles. For example,
               // maturato 1000 with destinato_fondo 800 fires, provided isTfr holds. The error is
               // placed on the anticipazioni field whose absence triggers it.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278",
                       quadro + riga + CodiceTfr.indennita_acconti_anticipazioni.value() + modulo,
                       S(quadro + riga + CodiceTfr.indennita_acconti_anticipazioni.value() + modulo), "", "", cfDip);
            }
            //	6323 - erogazioni di anni precedenti senza acconti precedenti
            if (!dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(), modulo)
                    && (
                    dich.esisteCampo(quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(), modulo) && !isRiscatto)) {

               // Placed on acconti_precedenti, the field whose absence is the first condition; any
               // one of the listed previous-years fields is enough for the second.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6323",
                       quadro + riga + CodiceTfr.acconti_precedenti.value() + modulo,
                       S(quadro + riga + CodiceTfr.acconti_precedenti.value() + modulo), "", "", cfDip);
            }
            //	6324, 6325 - acconti precedenti senza date del rapporto di lavoro
            if (dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(), modulo)) {

               // The two dates are tested independently, so acconti_precedenti with neither date
               // raises both 6324 and 6325.
               if (!dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6324",
                          quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo,
                          S(quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo), "", "", cfDip);
               }
               if (!dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6325",
                          quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo,
                          S(quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo), "", "", cfDip);
               }
            }
            //	6326
            if (dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(), modulo)
                    && isRiscatto
                    && dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(), modulo)
                    && !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(), modulo)
                    && !dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                    && !dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(), modulo)) {

               // Confirmation severity, reported on the cessation date field. It needs the
               // 2001–2006 previous-years amount, a riscatto annotation and acconti precedenti,
               // with no pre-2001 prestazioni amounts and no 2001–2006 amount for the current
               // year.
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6326",
                       quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo,
                       S(quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo), "", "", cfDip);
            }
            //	6068 -
            // detrazione indicata in assenza di anticipazioni TFR
            if (dich.esisteCampo(quadro, riga, CodiceTfr.detrazione.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {

               // 6068 is raised separately for detrazione and for tfr_ritenute_operate_anno, each
               // on its own field. A row with both and no anticipazioni therefore gets two 6068
               // findings.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                       quadro + riga + CodiceTfr.detrazione.value() + modulo,
                       S(quadro + riga + CodiceTfr.detrazione.value() + modulo), "", "", cfDip);
            }
            // 6068 - ritenute a tassazione ordinaria in assenza di anticipazioni TFR
            if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_operate_anno.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {

               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                       quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value() + modulo,
                       S(quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value() + modulo), "", "", cfDip);
            }
            // 6070 -
            // ritenute TFR dell'anno senza ritenute operate 2013
            if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_operate_anno.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceAltroTfr.ritenute_operate2013.value(), modulo)) {

               // Unlike 6068, this is only a confirmation, placed on the missing
               // ritenute_operate2013 field.
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6070",
                       quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo,
                       S(quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo), "", "", cfDip);
            }
            // 6321 - ritenute TFR da sospendere diverse (maggiori) dalle ritenute tot. TFR 
            if (D(quadro + riga + CodiceTfr.tfr_ritenute_sospese.value() + modulo) > D(quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value() + modulo)) {
               // Strict greater-than: sospese equal to operate passes, while sospese 200 against
               // operate 150 raises 6321.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321", quadro + riga + CodiceTfr.tfr_ritenute_sospese.value() + modulo,
                       S(quadro + riga + CodiceTfr.tfr_ritenute_sospese.value() + modulo), "", "", cfDip);
            }
            /* 6051 - Ritenute su TFR per erogazioni in anni precedenti
			senza acconti precedenti*/
            if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_precedenti.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(), modulo)) {
               // 6051 and 6052 share the trigger tfr_ritenute_precedenti but test different
               // companions. 6051 is an incoherence on the trigger field. 6052 is a confirmation
               // on the missing ritenute_operate_prec.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
                       quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo,
                       S(quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo), "", "", cfDip);
            }
            // 6052 -
            // ritenute TFR anni precedenti senza ritenute operate precedenti
            if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_precedenti.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceAltroTfr.ritenute_operate_prec.value(), modulo)) {
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6052",
                       quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo,
                       S(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo), "", "", cfDip);
            }
            //	6386 -- Ritenute Tfr sospese
            if (D(quadro + riga + CodiceTfr.tfr_ritenute_sospese_precedenti.value() + modulo) > D(quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo)) {
               // The previous-years version of 6321: suspended 50 against withheld 50 passes, 60
               // against 50 raises 6386.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386", quadro + riga
                       + CodiceTfr.tfr_ritenute_sospese_precedenti.value() + modulo,
                       S(quadro + riga + CodiceTfr.tfr_ritenute_sospese_precedenti.value() + modulo), "", "", cfDip);
            }
            //	6043
            if (dich.esisteCampo(quadro, riga, CodiceTfr.quota_indennita.value(), modulo)
                    && !dich.esisteCampo(quadro, riga, CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)
                    && !dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(), modulo)) {
               // quota_indennita needs at least one of anticipazioni or acconti precedenti; 6043
               // fires only when both are absent.
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
                       quadro + riga + CodiceTfr.quota_indennita.value() + modulo,
                       S(quadro + riga + CodiceTfr.quota_indennita.value() + modulo), "", "", cfDip);
            }

            // The dates are built as ddMMyyyy strings to match the format of the stored date
            // fields. dataMax is the first day after the tax year. dataMax1 is a later-in-year
            // threshold that only asks for confirmation.
            String dataMax = "01" + "01" + "2014";

            String dataMax1 = "18" + "12" + "2013";

            // Both dates are read once here and reused by every later date check of the row,
            // including as the value reported by 6348, 6192, 6193 and 6203.
            dataInizio = S(quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo);

            dataFine = S(quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo);
            //	6348 - importi erogati senza date del rapporto di lavoro
            if (dich.esisteCampo(quadro, riga, CodiceIndennita.ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceIndennita.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceIndennita.altre_ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.tfr_fondo.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(), modulo)) {

               // Each date is tested on its own, so a row with amounts and neither date gets 6348
               // twice, once on each date field.
               if (!dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                          quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo, dataInizio, "", "", cfDip);
               }
               if (!dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                          quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo, dataFine, "", "", cfDip);
               }
            }
            // An inizio date on or after dataMax is an incoherence, 6192. A date between dataMax1
            // and dataMax is only a confirmation, 6193. The else-if keeps a single date from
            // raising both.
            if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
               if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6192",
                          quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo, dataInizio, "", "", cfDip);
               } else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
                  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6193",
                          quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value() + modulo, dataInizio, "", "", cfDip);
               }
            }
            if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
               // An end date earlier than the start date gives 6203. Only a coherent end date is
               // then compared with dataMax, which gives 6192 at confirmation severity.
               // Util.isData1minoreUgualeData2 also receives dataInizio when that field is empty.
               if (!Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203",
                          quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo, dataFine, "", "", cfDip);
               } else if (Util.isData1minoreUgualeData2(dataMax, dataFine)) {
                  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6192",
                          quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo, dataFine, "", "", cfDip);
               }
            }
            //	6178
            double quotaEcc = D(quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo);
            double tfrMaturato = D(quadro + riga + CodiceTfrAl31_12_2000.maturato.value() + modulo);
            // A missing field reads as its D(...) default. So a quota_eccedente greater than the
            // pre-2001 maturato, for example 300 against an absent maturato, raises 6178.
            if (quotaEcc > tfrMaturato) {
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178",
                       quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo,
                       S(quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo), "", "", cfDip);
            }
            //	6064 - tempo determinato con cessazione non successiva al 31/12/2000
            String data2001 = "31" + "12" + "2000";
            // dataFine may be empty here if the cessation field is absent. Whether 6064 fires then
            // depends on how Util.isData1minoreUgualeData2 treats an empty date.
            if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.tempo_determinato.value(), modulo)
                    && Util.isData1minoreUgualeData2(dataFine, data2001)) {
               // Confirmation severity. tempo_determinato only has to be present; its value is not
               // read by the condition.
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
                       quadro + riga + CodiceRappLavoro.tempo_determinato.value() + modulo,
                       S(quadro + riga + CodiceRappLavoro.tempo_determinato.value() + modulo), "", "", cfDip);
            }
            //	6080
            if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.cf_operazioni_straordinarie.value(), modulo)
                    && S(quadro + riga + CodiceRappLavoro.cf_operazioni_straordinarie.value() + modulo).equals(BS(2).trim())) {
               // Confirmation raised when the operazioni straordinarie code equals BS(2) after
               // trimming; String.equals makes this an exact, case-sensitive match.
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
                       quadro + riga + CodiceRappLavoro.cf_operazioni_straordinarie.value() + modulo,
                       S(quadro + riga + CodiceRappLavoro.cf_operazioni_straordinarie.value() + modulo), "", "", cfDip);
            }
            /*Data di cessazione non successiva al 1/1/1974*/
            String data74 = "01" + "01" + "1974";
            // This flag uses the single-key overload of esisteCampo with the full field code. It
            // is true only when a cessation date exists and falls on or before 1 January 1974. It
            // drives the 6016–6035 section checks and guards 6089.
            isDataMin1974 = dich.esisteCampo(quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo)
                    && Util.isData1minoreUgualeData2(dataFine, data74);
            /*Data di inizio non precedente al 1/1/2013*/
            String dataMin = "01" + "01" + "2013";
            // This flag is evaluated without first checking that dataInizio exists. It is passed
            // to every section validator below.
            isDataNoMin2013 = Util.isData1minoreUgualeData2(dataMin, dataInizio);
            //	titolo
            String titolo = S(quadro + riga + CodiceTfrDal1_1_2001.altre_titolo.value() + modulo);
            // The letters are compared exactly, so a lower-case g, h or l leaves the flag false.
            // The flag comes only from the post-2001 altre_titolo column, yet it is passed to both
            // TFR-period validators and to the summary validator.
            if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
               isTitoloGHL = true;
            } else {
               isTitoloGHL = false;
            }
            //	6016, 6031,6030, 6079, 6026, 6035  Data di cessazione non successiva al 1/1/1974
            if (isDataMin1974) {

               if (isIndennita) {
                  // Each family filled on such a row gets its own code. A row with indennità and
                  // pre-2001 TFR data raises both 6016 and 6030 here, besides 6014 and 6151 above.
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6016",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
               if (isAltre) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6031",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
               if (isTfrAl31_12_2000) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6030",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
               if (isTfrDal1_1_2001) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6079",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
               if (isPrestazioni31_12_2000) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
               if (isPrestazioni1_1_2001_al_31_12_2006) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035",
                          quadro + riga + "   " + modulo, "", "", "", cfDip);
               }
            }
            //	6276, 6277
             if(!sostPNF){
               // Each of the two checks covers both flags of its family and uses the incoherence
               // severity.
               if(isIndennita || isAltre){
                  rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6276",
                     quadro+riga+"   "+modulo,"","","",cfDip);
               }
               if(isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 ){
                  rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6277",
                     quadro+riga+"   "+modulo,"","","",cfDip);
            
               }
            }
            //	sezioni
            if (isIndennita || isAltre) {
               // Each validator is built anew for the row. The numMaxRighi it receives is the
               // per-module local count, which shadows the inherited value.
               SezioneDBtfrIndennita tfrIndennita = new SezioneDBtfrIndennita(codFiscDichiarante, codGravDatiIncoerenti,
                       dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                       cfDip, numMaxRighi, isIndennita, isAltre, isDataNoMin2013);
               // The validator's result is merged into rc through Util.aggRc, not through d.DIA.
               rc = Util.aggRc(rc, tfrIndennita.liquidaComponente(modulo, riga));
            }
            if (isTfrAl31_12_2000) {	//	tfr ante2001
               // The pre-2001 and post-2001 validators take the same arguments, including
               // isTitoloGHL. Both run when a row fills both periods.
               SezioneDBtfrAl31122000 tfrAl31122000 = new SezioneDBtfrAl31122000(codFiscDichiarante, codGravDatiIncoerenti,
                       dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                       cfDip, numMaxRighi, isTitoloGHL, isDataNoMin2013);
               rc = Util.aggRc(rc, tfrAl31122000.liquidaComponente(modulo, riga));
            }
            if (isTfrDal1_1_2001) {	//	tfr post2001
               SezioneDBtfrDal112001 tfrDal112001 = new SezioneDBtfrDal112001(codFiscDichiarante, codGravDatiIncoerenti,
                       dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                       cfDip, numMaxRighi, isTitoloGHL, isDataNoMin2013);
               rc = Util.aggRc(rc, tfrDal112001.liquidaComponente(modulo, riga));
            }
            if (isPrestazioni31_12_2000) {
               // This validator gets neither the title flag nor any family flag, only the
               // start-date flag.
               SezioneDBtfrPrestAl31122000 tFRPrestAl31122000 = new SezioneDBtfrPrestAl31122000(codFiscDichiarante, codGravDatiIncoerenti,
                       dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                       cfDip, numMaxRighi, isDataNoMin2013);
               rc = Util.aggRc(rc, tFRPrestAl31122000.liquidaComponente(modulo, riga));
            }
            if (isPrestazioni1_1_2001_al_31_12_2006) {
               // The post-2001 prestazioni validator also receives isPrestazioni31_12_2000,
               // because its rules depend on whether the pre-2001 block is filled on the same row.
               SezioneDBtfrPrestDal112001al31122006 tfrPrestDal112001al31122006 = new SezioneDBtfrPrestDal112001al31122006(codFiscDichiarante, codGravDatiIncoerenti,
                       dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                       cfDip, numMaxRighi, isDataNoMin2013, isPrestazioni31_12_2000);
               rc = Util.aggRc(rc, tfrPrestDal112001al31122006.liquidaComponente(modulo, riga));
            }
            //	6094 in assenza di data cessazione o con data cessazione successiva al 1/10/1985
            boolean retribMedia = dich.esisteCampo(quadro, riga, CodiceAltroTfr.retribuzione_media.value(), modulo);
            boolean aliquota = dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota1.value(), modulo);
            // isDateCongruenti(dataFine, "01101985") is true when the cessation date is on or
            // before 1 October 1985. Combined with the existence check, dataCongruente is false
            // when there is no cessation date. In that case any retribuzione_media or aliquota1
            // value raises 6094.
            boolean dataCongruente = dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)
                    && isDateCongruenti(dataFine, "01101985");
            // Example: retribuzione_media filled, aliquota1 empty, cessation date 20111990.
            // isDateCongruenti compares 19851001 with 19901120 and returns false, so 6094 fires
            // here and 6095 fires below.
            if (retribMedia) {
               if (!dataCongruente) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                          quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo,
                          S(quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo), "", "", cfDip);
               }
            }
            if (aliquota) {
               if (!dataCongruente) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                          quadro + riga + CodiceAltroTfr.aliquota1.value() + modulo,
                          S(quadro + riga + CodiceAltroTfr.aliquota1.value() + modulo), "", "", cfDip);
               }
            }
            // 6095 fires when exactly one of retribuzione_media and aliquota1 is present. The two
            // must be filled together or both left empty. The error is always reported on the
            // retribuzione_media field, even when only aliquota1 is present.
            if (retribMedia && !aliquota || aliquota && !retribMedia) {
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
                       quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo,
                       S(quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo), "", "", cfDip);
            }
            //	6089, 6097, 6096
            if (!isDataMin1974) {
               // isDataMin1974 is also false when there is no cessation date, so either amount on
               // a row without that date raises 6089. It is always placed on erogazione_ante1974
               // and carries an empty value.
               if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.erogazione_ante1974.value(), modulo) 
               || dich.esisteCampo(quadro, riga, CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
                          quadro + riga + CodiceAltroTfr.erogazione_ante1974.value() + modulo, "", "", "", cfDip);
               }
            }
            // When erogazione_ante1974 is present, the total taxable base must also be present
            // (6097) and must not be smaller than it (6096). For example, 500 against 800 fires
            // 6096.
            if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.erogazione_ante1974.value(), modulo)) {
               if (!dich.esisteCampo(quadro, riga, CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(), modulo)) {
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
                          quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value() + modulo,
                          S(quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value() + modulo), "", "", cfDip);
               } else if (D(quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value() + modulo)
                          < D(quadro + riga + CodiceAltroTfr.erogazione_ante1974.value() + modulo)) {  //	numerico
                  // Strict comparison: equal amounts pass.
                  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
                          quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value() + modulo,
                          S(quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value() + modulo), "", "", cfDip);
               }
            }
            // Runs for every gated row, whatever families are filled. It receives the title flag
            // and the indennità, altre and two TFR-period flags, but no prestazioni flag.
            SezioneDBtfrRiepilogativi tfrRiepilogativi = new SezioneDBtfrRiepilogativi(codFiscDichiarante,
                    codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
                    cfDip, numMaxRighi, isTitoloGHL, isIndennita, isAltre, isTfrAl31_12_2000, isTfrDal1_1_2001);
            rc = Util.aggRc(rc, tfrRiepilogativi.liquidaComponente(modulo, riga));
         }
         //	6329
         if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_dipendente_deceduto.value(), modulo)) {
            // With a deceased employee's code present, one of cf_avente_diritto or
            // quota_indennita_erogate is enough to raise 6329.
            if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(), modulo)
                    || dich.esisteCampo(quadro, riga, CodiceAltroTfr.quota_indennita_erogate.value(), modulo)) {
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
                       quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo,
                       S(quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo), "", "", cfDip);
            }
         }
         //	6214
         if (!dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_dipendente_deceduto.value(), modulo)
                 && S(quadro + riga + CodicePrestazioni31_12_2000.casella.value() + modulo).equals("2")) {
            // casella is compared as text with "2", so any other content, including an empty
            // field, passes. The finding is placed on the absent cf_dipendente_deceduto field.
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214",
                    quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo,
                    S(quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo), "", "", cfDip);
         }
         //	6194
         if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(), modulo)) {
            if (isTfrAll) {
               rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
                       quadro + riga + CodiceAltroTfr.cf_avente_diritto.value() + modulo,
                       S(quadro + riga + CodiceAltroTfr.cf_avente_diritto.value() + modulo), "", "", cfDip);
            }
         }
         //	6117
         if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceAltroTfr.quota_indennita_erogate.value(), modulo)) {
            // These final checks run for every row. A row with cf_avente_diritto, which skips the
            // detailed block, can therefore still raise 6194 and 6117 together.
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
                    quadro + riga + CodiceAltroTfr.quota_indennita_erogate.value() + modulo,
                    S(quadro + riga + CodiceAltroTfr.quota_indennita_erogate.value() + modulo),
                    "", "", cfDip);
         }
         //	6523
         if (!dich.esisteCampo("DA001011" + modulo) && isAnnotazionePresente("AA", 1, numMaxRighi, modulo)) {
            // The condition uses the full-key overload of esisteCampo for DA001011. It scans AA
            // annotations from row 1 to numMaxRighi, not only the current row, and always places
            // the finding on DB001601 for the module.
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
                    "DB001601" + modulo, "", "", "", cfDip);
         }
      }// indriga
      // If the module has no DB rows, the loop body never runs and rc is still 0.
      return rc;
   }

   /**
    * Compares two dates written as ddMMyyyy. Each is turned into a yyyyMMdd integer, so "15031980"
    * becomes 19800315, and plain integer order then matches date order. It returns true when the
    * second date is on or after the first. A string that is not exactly 8 characters counts as 0,
    * so an empty first date is always congruent, and an empty second date is congruent only if the
    * first is also empty or malformed.
    */
   private boolean isDateCongruenti(String data1, String data2) {
      // A malformed date stays 0, which sorts before every real yyyyMMdd value.
      int dataInizio = 0;
      int dataFine = 0;
      if (data1.length() == 8) {
         // The substrings reorder the date as year, then month, then day before parsing. For
         // example, "01101985" becomes 19851001. A non-numeric 8-character string makes parseInt
         // throw NumberFormatException.
         dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
      }
      // Same conversion for the second date; any length other than 8, including an empty string,
      // leaves dataFine at 0.
      if (data2.length() == 8) {
         dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
      }
      // Equal dates count as congruent: "01101985" against itself gives 19851001 >= 19851001, so
      // the result is true.
      if (dataFine >= dataInizio) {
         return true;
      } else {
         return false;
      }
   }
}
