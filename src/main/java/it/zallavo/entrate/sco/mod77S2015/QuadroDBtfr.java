/*
 * Runs the row-level consistency checks for quadro DB of one modulo and returns one combined code.
 * liquidaComponente walks the row numbers up to the count the declaration gives for this quadro
 * and modulo, and skips rows with no DB data. For each remaining row it works out which groups of
 * fields are filled, passes anomaly codes to d.DIA and carries the running code rc through every
 * call. On rows without a beneficiary code or an extraordinary operation, it also builds one
 * section object per filled section and merges each result with Util.aggRc. The constructor flag
 * sostPNF and the inherited context are shared by all of these steps, and isDateCongruenti is a
 * private ggmmaaaa date comparison.
 */
package it.zallavo.entrate.sco.mod77S2015;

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
 * Checks quadro DB of one modulo row by row. Each row's sections are delegated to the
 * SezioneDBtfr* classes.
 */
public class QuadroDBtfr extends Quadri77S {
    /**
     * When false, rows with indemnities or other benefits raise anomalies 6276 and 6277.
     */
    private boolean sostPNF = false;

    /**
     * Instantiates a new quadro DBtfr.
     *
     * @param codFiscDichiarante the cod fisc dichiarante
     * @param codGravDatiIncoerenti the cod grav dati incoerenti
     * @param dich the dich
     * @param recordA the record A
     * @param recordB the record B
     * @param codGravConferma the cod grav conferma
     * @param trace the trace
     * @param assistenza the assistenza
     * @param controlli the controlli
     * @param codErrore the cod errore
     * @param cfDip the cf dip
     * @param numMaxRighi the num max righi
     * @param sostPNF the sost PNF
     */
    public QuadroDBtfr(String codFiscDichiarante, int codGravDatiIncoerenti,
                       Dichiarazione dich, RecordParser recordA, RecordParser recordB,
                       int codGravConferma, Trace trace, boolean assistenza, boolean controlli,
                       int codErrore, String cfDip, int numMaxRighi, boolean sostPNF) {
        // Every inherited value goes to the superclass as given. The numMaxRighi passed here is
        // shadowed by a local of the same name in liquidaComponente, so the constructor value does
        // not decide how many rows are walked.
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
                trace, assistenza, controlli, codErrore, cfDip, numMaxRighi);
        // Only the constructor assigns sostPNF, and the default above is replaced at once.
        // liquidaComponente reads it once per qualifying row to decide whether 6276 and 6277 can
        // be raised.
        this.sostPNF = sostPNF;
    }

    /**
     * Esegue i controlli del quadro DB per il modulo indicato.
     *
     * @param modulo the modulo
     * @return il codice di ritorno aggregato
     */
    public int liquidaComponente(String modulo) {
        // These section flags are declared outside the row loop but are reassigned for every
        // existing row before they are read. No value from an earlier row reaches the exclusion
        // checks or the section objects.
        boolean isIndennita = false;
        boolean isAltre = false;
        boolean isPrestazioni31_12_2000 = false;
        boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
        // isRiscatto, isTitoloGHL and the two date flags are set only inside the block for
        // qualifying rows, and each is assigned there before it is read. A stale value from an
        // earlier row is never used.
        boolean isRiscatto = false;
        boolean isTitoloGHL = false;
        // dataInizio and dataFine start empty and are overwritten with the row's relationship
        // dates before any date comparison that uses them.
        String dataInizio = "";
        String dataFine = "";
        boolean isDataMin1974 = false;
        boolean isDataNoMin2014 = false;
        // rc starts at 0. It is only ever replaced by the result of d.DIA or Util.aggRc, and each
        // of those calls receives the current rc, so the value returned at the end builds up over
        // all rows and sections.
        int rc = 0;
        // "DB" is the first argument of every dich existence check and the prefix of every field
        // key built below, so all lookups stay inside this quadro.
        String quadro = "DB";
        // riga is rebuilt from indriga at the top of each loop pass. Every key below, such as
        // quadro + riga + field code + modulo, therefore refers to the row being checked.
        String riga = "";
        // The row count comes from the declaration for this quadro and modulo. It shadows the
        // numMaxRighi field and is the value handed on to every section object.
        int numMaxRighi = ((Dichiarazione77S15) dich).maxRigaDaQuadroModulo(quadro, modulo);
        // cfDip is overwritten from the DA frame of the same modulo. Every anomaly raised below,
        // including those from the section objects, carries this value rather than the one passed
        // to the constructor.
        cfDip = S("DA001001" + modulo);
        // Rows are numbered from 1, and each number is formatted to 3 characters. That string
        // forms the middle of every field key, as quadro + riga + field code + modulo.
        for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
            // The row string has to be rebuilt before esisteQuadroRigaModello and every later
            // lookup. Without this step, all checks would read the fields of the previous row.
            riga = Util.formNum(3, indriga);
            // Rows with no DB data in this modulo are skipped entirely, so none of the checks
            // below run for them.
            if (((Dichiarazione77S15) dich).esisteQuadroRigaModello(quadro, riga, modulo)) {
                // Controllo sull'effettiva esistenza dei dati nei quadri DB
                String[] colsIsTfr = {CodiceTfr.indennita_acconti_anticipazioni.value(),
                        CodiceTfr.acconti_precedenti.value(), CodiceTfr.detrazione.value(),
                        CodiceTfr.tfr_ritenute_operate_anno.value(),
                        CodiceTfr.tfr_ritenute_sospese.value(),
                        CodiceTfr.tfr_ritenute_precedenti.value(),
                        CodiceTfr.tfr_ritenute_sospese_precedenti.value(),
                        CodiceTfr.quota_indennita.value()};
                // isTfr is true when at least one of the eight CodiceTfr columns listed above is
                // present on this row. It is left out of isTfrAll but enters isTfrCompleto, and it
                // also gates the 6278 comparison of matured and fund-destined amounts.
                boolean isTfr = dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfr, modulo);
                // These relationship columns hold the start and end dates and the related data.
                // They have no section object of their own and only count toward isTfrAll.
                String[] colsIsRappLavoro = {CodiceRappLavoro.dataInizio_rapportoLavoro.value(),
                        CodiceRappLavoro.dataCessazione_rapportoLavoro.value(),
                        CodiceRappLavoro.quota_eccedente.value(),
                        CodiceRappLavoro.giorni_sospensione.value(),
                        CodiceRappLavoro.tempo_determinato.value(),
                        CodiceRappLavoro.cf_operazioni_straordinarie.value()};
                // isRappLavoro is read only in the isTfrAll disjunction. A row that fills nothing
                // but relationship dates therefore still qualifies for the whole block of checks
                // below.
                boolean isRappLavoro =
                        dich.esisteAlmenoUnCampo(quadro, riga, colsIsRappLavoro, modulo);
                // The indemnity group covers periods, percentage, amounts, titolo, instalments and
                // last payment year. Any one filled column is enough to mark the row as an
                // indemnity row.
                String[] colsIsIndennita = {CodiceIndennita.periodoComm_anni.value(),
                        CodiceIndennita.periodoComm_mesi.value(),
                        CodiceIndennita.periodoConv_anni.value(),
                        CodiceIndennita.periodoConv_mesi.value(),
                        CodiceIndennita.tempoParziale_anni.value(),
                        CodiceIndennita.tempoParziale_mesi.value(),
                        CodiceIndennita.percentuale.value(),
                        CodiceIndennita.ammontare_erogato2014.value(),
                        CodiceIndennita.titolo.value(), CodiceIndennita.rate_numero.value(),
                        CodiceIndennita.rate_modalita.value(),
                        CodiceIndennita.erogato_anni_precedenti.value(),
                        CodiceIndennita.anno_ultima_erogazione.value()};
                // isIndennita takes part in all three exclusion checks, the pre-1974 check (6016),
                // the sostPNF check and the SezioneDBtfrIndennita and riepilogativi objects.
                isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, colsIsIndennita, modulo);
                // These are the "altre" columns of the same CodiceIndennita enum, kept as a
                // separate group so they can be reported on their own.
                String[] colsIsAltre = {CodiceIndennita.altre_ammontare_erogato2014.value(),
                        CodiceIndennita.altre_titolo.value(),
                        CodiceIndennita.altre_erogato_anni_precedenti.value(),
                        CodiceIndennita.altre_anno_ultima_erogazione.value(),
                        CodiceIndennita.altre_cf_sostituto.value()};
                // In every exclusion check and in the sostPNF check isAltre is treated the same as
                // isIndennita. Only the pre-1974 check gives it its own code, 6031.
                isAltre = dich.esisteAlmenoUnCampo(quadro, riga, colsIsAltre, modulo);
                // The pre-2001 TFR group includes its own "altre" columns, so benefits reported in
                // that sub-part also make the row a pre-2001 TFR row.
                String[] colsIsTfrAl31_12_2000 = {CodiceTfrAl31_12_2000.periodoComm_anni.value(),
                        CodiceTfrAl31_12_2000.periodoComm_mesi.value(),
                        CodiceTfrAl31_12_2000.periodoConv_anni.value(),
                        CodiceTfrAl31_12_2000.periodoConv_mesi.value(),
                        CodiceTfrAl31_12_2000.tempoParziale_anni.value(),
                        CodiceTfrAl31_12_2000.tempoParziale_mesi.value(),
                        CodiceTfrAl31_12_2000.percentuale.value(),
                        CodiceTfrAl31_12_2000.maturato.value(),
                        CodiceTfrAl31_12_2000.erogato2014.value(),
                        CodiceTfrAl31_12_2000.titolo.value(),
                        CodiceTfrAl31_12_2000.rate_numero.value(),
                        CodiceTfrAl31_12_2000.rate_modalita.value(),
                        CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(),
                        CodiceTfrAl31_12_2000.anno_ultima_erogazione.value(),
                        CodiceTfrAl31_12_2000.destinato_fondo.value(),
                        CodiceTfrAl31_12_2000.percentuale2.value(),
                        CodiceTfrAl31_12_2000.riduzioni.value(),
                        CodiceTfrAl31_12_2000.altre_ammontare_erogato2014.value(),
                        CodiceTfrAl31_12_2000.altre_titolo.value(),
                        CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(),
                        CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value(),
                        CodiceTfrAl31_12_2000.altre_cf_sostituto.value()};
                // isTfrAl31_12_2000 triggers 6151 when combined with any indemnity or benefit
                // group. It also decides whether SezioneDBtfrAl31122000 runs.
                boolean isTfrAl31_12_2000 =
                        dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfrAl31_12_2000, modulo);
                // Unlike the pre-2001 list, this one also includes the employer, treasury-fund and
                // employer fiscal code columns. Filling only one of those is enough to make the
                // row a from-2001 TFR row.
                String[] colsIsTfrDal1_1_2001 = {CodiceTfrDal1_1_2001.datoreDiLavoro.value(),
                        CodiceTfrDal1_1_2001.fondoTesoreria.value(),
                        CodiceTfrDal1_1_2001.cf_datoreLavoro.value(),
                        CodiceTfrDal1_1_2001.periodoComm_anni.value(),
                        CodiceTfrDal1_1_2001.periodoComm_mesi.value(),
                        CodiceTfrDal1_1_2001.periodoConv_anni.value(),
                        CodiceTfrDal1_1_2001.periodoConv_mesi.value(),
                        CodiceTfrDal1_1_2001.tempoParziale_anni.value(),
                        CodiceTfrDal1_1_2001.tempoParziale_mesi.value(),
                        CodiceTfrDal1_1_2001.percentuale.value(),
                        CodiceTfrDal1_1_2001.maturato.value(),
                        CodiceTfrDal1_1_2001.erogato2014.value(),
                        CodiceTfrDal1_1_2001.titolo.value(),
                        CodiceTfrDal1_1_2001.rate_numero.value(),
                        CodiceTfrDal1_1_2001.rate_modalita.value(),
                        CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(),
                        CodiceTfrDal1_1_2001.anno_ultima_erogazione.value(),
                        CodiceTfrDal1_1_2001.destinato_fondo.value(),
                        CodiceTfrDal1_1_2001.altre_ammontare_erogato2014.value(),
                        CodiceTfrDal1_1_2001.altre_titolo.value(),
                        CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(),
                        CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value(),
                        CodiceTfrDal1_1_2001.altre_cf_sostituto.value()};
                // isTfrDal1_1_2001 is grouped with isTfrAl31_12_2000 in every exclusion check. It
                // raises its own code 6079 in the pre-1974 check.
                boolean isTfrDal1_1_2001 =
                        dich.esisteAlmenoUnCampo(quadro, riga, colsIsTfrDal1_1_2001, modulo);
                // The pre-2001 benefits group also includes casella, which is read again later for
                // check 6214 whether or not the row qualifies.
                String[] colsIsPrestazioni31_12_2000 =
                        {CodicePrestazioni31_12_2000.naturaIscritto.value(),
                                CodicePrestazioni31_12_2000.periodoCont_anni.value(),
                                CodicePrestazioni31_12_2000.periodoCont_mesi.value(),
                                CodicePrestazioni31_12_2000.ammontare_erogato2014.value(),
                                CodicePrestazioni31_12_2000.titolo.value(),
                                CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(),
                                CodicePrestazioni31_12_2000.anno_ultima_erogazione.value(),
                                CodicePrestazioni31_12_2000.cf_sostituto.value(),
                                CodicePrestazioni31_12_2000.casella.value(),
                                CodicePrestazioni31_12_2000.tfr_fondo.value()};
                // isPrestazioni31_12_2000 is also passed to the 2001–2006 benefits section object,
                // so that section can see whether the earlier benefits section is filled too.
                isPrestazioni31_12_2000 =
                        dich.esisteAlmenoUnCampo(quadro, riga, colsIsPrestazioni31_12_2000, modulo);
                // The 2001–2006 benefits group has no casella or fiscal code column of its own, so
                // only period, amounts, titolo and the two income columns mark it as filled.
                String[] colsIsPrestazioni1_1_2001_al_31_12_2006 =
                        {CodicePrestazioni1_1_2001al31_12_2006.periodoCont_anni.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.periodoCont_mesi.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2014.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.titolo.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti
                                        .value(),
                                CodicePrestazioni1_1_2001al31_12_2006.anno_ultima_erogazione.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.redditi_assoggettati.value(),
                                CodicePrestazioni1_1_2001al31_12_2006.iscritti_fondi.value()};
                // Together with isPrestazioni31_12_2000 this flag makes up the benefits side of
                // checks 6014, 6151 and 6015, and the 6277 check when sostPNF is false.
                isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga,
                        colsIsPrestazioni1_1_2001_al_31_12_2006, modulo);
                // The remaining CodiceAltroTfr columns cover the average pay, rates, pre-1974
                // payment, taxable totals, withholdings and offsets. cf_avente_diritto,
                // cf_dipendente_deceduto and quota_indennita_erogate are not on this list.
                String[] colsIsResto = {CodiceAltroTfr.retribuzione_media.value(),
                        CodiceAltroTfr.aliquota1.value(),
                        CodiceAltroTfr.erogazione_ante1974.value(),
                        CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(),
                        CodiceAltroTfr.reddito_riferimento.value(),
                        CodiceAltroTfr.vedere_istruzioni.value(), CodiceAltroTfr.aliquota2.value(),
                        CodiceAltroTfr.clausola2.value(), CodiceAltroTfr.aliquota3.value(),
                        CodiceAltroTfr.clausola3.value(), CodiceAltroTfr.riduzioni.value(),
                        CodiceAltroTfr.totale_imponibile.value(),
                        CodiceAltroTfr.imposta_complessiva.value(),
                        CodiceAltroTfr.detrazioni_imposta.value(),
                        CodiceAltroTfr.detrazioni_dec200308.value(),
                        CodiceAltroTfr.ritenute_operate_prec.value(),
                        CodiceAltroTfr.ritenute_sospese_prec.value(),
                        CodiceAltroTfr.ritenute_operate2014.value(),
                        CodiceAltroTfr.ritenute_sospese2014.value(),
                        CodiceAltroTfr.importo_tassazione_anno2014.value(),
                        CodiceAltroTfr.compensazioni.value(),
                        CodiceAltroTfr.compensazioni_ritenute.value(),
                        CodiceAltroTfr.rivalutazioniTFR.value()};
                // Because the beneficiary and deceased-employee codes are not in colsIsResto, a
                // row that holds only cf_avente_diritto and quota_indennita_erogate leaves
                // isTfrAll false and does not raise 6194.
                boolean isResto = dich.esisteAlmenoUnCampo(quadro, riga, colsIsResto, modulo);
                // The false initial value is overwritten on the next statement. isTfrAll is later
                // read again outside the qualifying block for check 6194.
                boolean isTfrAll = false;
                // Almeno una sezione della riga è compilata
                isTfrAll = (isIndennita || isAltre || isPrestazioni1_1_2001_al_31_12_2006
                        || isPrestazioni31_12_2000 || isRappLavoro || isTfrAl31_12_2000
                        || isTfrDal1_1_2001 || isResto);
                // Vero anche se solo i quadri DB sono compilati
                boolean isTfrCompleto = isTfrAll || isTfr;
                // INTEGRITA
                // : Se un tipo
                // reddito è
                // compilato,
                // l'altro
                // deve
                // essere
                // vuoto
                if ((isIndennita || isAltre) && (isTfrAl31_12_2000 || isTfrDal1_1_2001
                        || isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006)) {
                    // The three exclusion checks overlap. A row with indemnity and from-2001 TFR
                    // data raises both 6014 and 6151, and a row with indemnity, TFR and benefit
                    // data raises all three codes. The key carries three blanks where other keys
                    // carry a field code, so the anomaly names the row rather than one field.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6014",
                            quadro + riga + "   " + modulo, "", "", "", cfDip);
                }
                if ((isTfrAl31_12_2000 || isTfrDal1_1_2001) && (isIndennita || isAltre
                        || isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006)) {
                    // A row filling both pre-2001 TFR and pre-2001 benefits, with no indemnity
                    // data, raises 6151 here and 6015 below but not 6014.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151",
                            quadro + riga + "   " + modulo, "", "", "", cfDip);
                }
                if ((isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006)
                        && (isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001)) {
                    // The value, and the second and third extra arguments, are passed empty
                    // because these anomalies name the row and not a single field.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6015",
                            quadro + riga + "   " + modulo, "", "", "", cfDip);
                }
                // opStra becomes true only when the extraordinary-operation fiscal code exists, at
                // least one of the three previous-years fields exists, and both
                // esistenzaTuttiCampi calls pass. A true value skips the whole qualifying block
                // for this row, but the checks after that block still run.
                boolean opStra = false;
                // This list is colsIsTfrAl31_12_2000 without the erogato_anni_precedenti column.
                // The previous-years amount is tested separately in the opStra condition, so it is
                // left out of the all-fields test.
                String[] colsTfr2000OpStr =
                        {CodiceTfrAl31_12_2000.periodoComm_anni.value(),
                                CodiceTfrAl31_12_2000.periodoComm_mesi.value(),
                                CodiceTfrAl31_12_2000.periodoConv_anni.value(),
                                CodiceTfrAl31_12_2000.periodoConv_mesi.value(),
                                CodiceTfrAl31_12_2000.tempoParziale_anni.value(),
                                CodiceTfrAl31_12_2000.tempoParziale_mesi.value(),
                                CodiceTfrAl31_12_2000.percentuale.value(),
                                CodiceTfrAl31_12_2000.maturato.value(),
                                CodiceTfrAl31_12_2000.erogato2014.value(),
                                CodiceTfrAl31_12_2000.titolo.value(),
                                CodiceTfrAl31_12_2000.rate_numero.value(),
                                CodiceTfrAl31_12_2000.rate_modalita.value(),
                                CodiceTfrAl31_12_2000.anno_ultima_erogazione.value(),
                                CodiceTfrAl31_12_2000.destinato_fondo.value(),
                                CodiceTfrAl31_12_2000.percentuale2.value(),
                                CodiceTfrAl31_12_2000.riduzioni.value(),
                                CodiceTfrAl31_12_2000.altre_ammontare_erogato2014.value(),
                                CodiceTfrAl31_12_2000.altre_titolo.value(),
                                CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(),
                                CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value(),
                                CodiceTfrAl31_12_2000.altre_cf_sostituto.value()};
                // This list is colsIsTfrDal1_1_2001 without erogato_anni_precedenti and without
                // the employer, treasury-fund and employer fiscal code columns.
                String[] colsTfr2001OpStr = {CodiceTfrDal1_1_2001.periodoComm_anni.value(),
                        CodiceTfrDal1_1_2001.periodoComm_mesi.value(),
                        CodiceTfrDal1_1_2001.periodoConv_anni.value(),
                        CodiceTfrDal1_1_2001.periodoConv_mesi.value(),
                        CodiceTfrDal1_1_2001.tempoParziale_anni.value(),
                        CodiceTfrDal1_1_2001.tempoParziale_mesi.value(),
                        CodiceTfrDal1_1_2001.percentuale.value(),
                        CodiceTfrDal1_1_2001.maturato.value(),
                        CodiceTfrDal1_1_2001.erogato2014.value(),
                        CodiceTfrDal1_1_2001.titolo.value(),
                        CodiceTfrDal1_1_2001.rate_numero.value(),
                        CodiceTfrDal1_1_2001.rate_modalita.value(),
                        CodiceTfrDal1_1_2001.anno_ultima_erogazione.value(),
                        CodiceTfrDal1_1_2001.destinato_fondo.value(),
                        CodiceTfrDal1_1_2001.altre_ammontare_erogato2014.value(),
                        CodiceTfrDal1_1_2001.altre_titolo.value(),
                        CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(),
                        CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value(),
                        CodiceTfrDal1_1_2001.altre_cf_sostituto.value()};
                // Operazione straordinaria: codice fiscale presente, erogazioni precedenti
                // compilate e verifica su tutti i campi delle sezioni TFR
                if (dich.esisteCampo(quadro, riga,
                        CodiceRappLavoro.cf_operazioni_straordinarie.value(), modulo)
                        && dich.esisteAlmenoUnCampo(quadro, riga,
                        new String[]{CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(),
                                CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(),
                                CodiceAltroTfr.ritenute_operate_prec.value()},
                        modulo)) {
                    // Both column sets are passed to esistenzaTuttiCampi with the same false
                    // argument. The && means the from-2001 set is tested only when the pre-2001
                    // set passes.
                    if (dich.esistenzaTuttiCampi(quadro, riga, colsTfr2000OpStr, modulo, false)
                            && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2001OpStr, modulo,
                            false)) {
                        // opStra is reset to false for every existing row where it is declared, so
                        // a true value never carries over to the next row.
                        opStra = true;
                    }
                }
                // Controlli eseguiti solo se manca il codice fiscale dell'avente diritto e non
                // si tratta di operazione straordinaria
                if (isTfrCompleto && !dich.esisteCampo(quadro, riga,
                        CodiceAltroTfr.cf_avente_diritto.value(), modulo) && !opStra) {
                    // Redemption is recognised by a BE or BF annotation on this single row,
                    // passing indriga as both the first and the last row. isRiscatto relaxes check
                    // 6323 and is required for check 6326.
                    isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo)
                            || isAnnotazionePresente("BF", indriga, indriga, modulo);
                    // This compares matured and fund-destined amounts in both TFR sections. A
                    // mismatch in either section, with the indennità/acconti field empty, raises
                    // 6278. The mismatch only counts when the isTfr columns are present.
                    if ((isTfr && ((D(quadro + riga + CodiceTfrAl31_12_2000.maturato.value()
                            + modulo) != D(quadro + riga
                            + CodiceTfrAl31_12_2000.destinato_fondo.value() + modulo))
                            || (D(quadro + riga + CodiceTfrDal1_1_2001.maturato.value() + modulo) != D(
                            quadro + riga + CodiceTfrDal1_1_2001.destinato_fondo.value() + modulo))))
                            && !dich.esisteCampo(quadro, riga,
                            CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {
                        // Example: with detrazione filled so isTfr is true, a pre-2001 maturato of
                        // 1000 and destinato_fondo of 800 differ. If
                        // indennita_acconti_anticipazioni is empty, 6278 is reported on that
                        // field, and the value passed is what S returns for the empty field. Equal
                        // values in both sections raise nothing.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278",
                                quadro + riga + CodiceTfr.indennita_acconti_anticipazioni.value()
                                        + modulo,
                                S(quadro + riga + CodiceTfr.indennita_acconti_anticipazioni.value()
                                        + modulo), "", "", cfDip);
                    }
                    // A filled indennita_acconti_anticipazioni requires both relationship dates.
                    // The two tests are independent, so a row missing both dates raises 6327 and
                    // 6328.
                    if (dich.esisteCampo(quadro, riga,
                            CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                            // The reported value is read from the missing start-date field itself,
                            // so it is what S gives for an absent field.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6327",
                                    quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro
                                            .value() + modulo,
                                    S(quadro + riga
                                            + CodiceRappLavoro.dataInizio_rapportoLavoro.value()
                                            + modulo), "", "", cfDip);
                        }
                        // This check mirrors the start-date check above, with code 6328 on the
                        // cessation field.
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6328",
                                    quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro
                                            .value() + modulo,
                                    S(quadro + riga
                                            + CodiceRappLavoro.dataCessazione_rapportoLavoro.value()
                                            + modulo), "", "", cfDip);
                        }
                    }
                    // 6323 fires when any previous-years amount is present but acconti_precedenti
                    // is empty. The ceased-relationships taxable amount counts only when the row
                    // is not a redemption.
                    if (!dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(),
                            modulo) && (dich.esisteCampo(quadro, riga,
                            CodiceIndennita.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),
                            modulo)
                            || (dich.esisteCampo(quadro, riga,
                            CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(), modulo)
                            && !isRiscatto))) {
                        // Only one 6323 is reported, on acconti_precedenti, however many
                        // previous-years fields are filled. Example: on a row with a BE annotation
                        // and only tot_imponibile_rapporti_cessati filled, isRiscatto is true and
                        // nothing is raised. Without the annotation, 6323 is raised.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6323",
                                quadro + riga + CodiceTfr.acconti_precedenti.value() + modulo,
                                S(quadro + riga + CodiceTfr.acconti_precedenti.value() + modulo), "",
                                "", cfDip);
                    }
                    // A filled acconti_precedenti requires both relationship dates. Codes 6324 and
                    // 6325 follow the same pattern as 6327 and 6328 but for the previous-years
                    // advances.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(),
                            modulo)) {
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                            // Both this check and 6327 can fire on the same row when indennita and
                            // acconti_precedenti are both filled and the start date is missing.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6324",
                                    quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro
                                            .value() + modulo,
                                    S(quadro + riga
                                            + CodiceRappLavoro.dataInizio_rapportoLavoro.value()
                                            + modulo), "", "", cfDip);
                        }
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                            // The cessation date is tested independently of the start date, so a
                            // row can raise 6324 and 6325 together.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6325",
                                    quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro
                                            .value() + modulo,
                                    S(quadro + riga
                                            + CodiceRappLavoro.dataCessazione_rapportoLavoro.value()
                                            + modulo), "", "", cfDip);
                        }
                    }
                    // Conferma in caso di riscatto con erogazioni precedenti compilate solo
                    // nella sezione dal 1/1/2001 al 31/12/2006
                    if (dich.esisteCampo(quadro, riga,
                            CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),
                            modulo) && isRiscatto && dich.esisteCampo(quadro, riga,
                            CodiceTfr.acconti_precedenti.value(), modulo)
                            && !dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.ammontare_erogato2014.value(), modulo)
                            && !dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                            && !dich.esisteCampo(quadro, riga,
                            CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2014.value(),
                            modulo)) {
                        // 6326 uses the confirmation severity. It is keyed on the cessation-date
                        // field, although the condition never reads that field: it requires a
                        // redemption row with 2001–2006 previous-years benefits and
                        // acconti_precedenti, and none of the three listed benefit amounts.
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6326",
                                quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro.value()
                                        + modulo,
                                S(quadro + riga
                                        + CodiceRappLavoro.dataCessazione_rapportoLavoro.value()
                                        + modulo), "", "", cfDip);
                    }
                    // Detrazione and ritenute operate both require the indennità/acconti field.
                    // Both report the same code 6068, on their own field.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.detrazione.value(), modulo)
                            && !dich.esisteCampo(quadro, riga,
                            CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {
                        // Example: detrazione filled and indennita_acconti_anticipazioni empty
                        // raises 6068 keyed on detrazione. If tfr_ritenute_operate_anno is also
                        // filled, the next check raises a second 6068 on its own key.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                                quadro + riga + CodiceTfr.detrazione.value() + modulo,
                                S(quadro + riga + CodiceTfr.detrazione.value() + modulo), "", "",
                                cfDip);
                    }
                    // This check does not look at detrazione, so it can fire on its own or
                    // together with the 6068 above.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_operate_anno.value(),
                            modulo) && !dich.esisteCampo(quadro, riga,
                            CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                                quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value() + modulo,
                                S(quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value()
                                        + modulo), "", "", cfDip);
                    }
                    // Declared withholdings without the 2014 withholdings in the other section is
                    // only a confirmation anomaly.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_operate_anno.value(),
                            modulo) && !dich.esisteCampo(quadro, riga,
                            CodiceAltroTfr.ritenute_operate2014.value(), modulo)) {
                        // Unlike most checks here, this one uses codGravConferma. The key and
                        // value point at ritenute_operate2014, the field that is missing, not at
                        // the declared withholdings.
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6070",
                                quadro + riga + CodiceAltroTfr.ritenute_operate2014.value() + modulo,
                                S(quadro + riga + CodiceAltroTfr.ritenute_operate2014.value()
                                        + modulo), "", "", cfDip);
                    }
                    // Suspended withholdings may not exceed operated withholdings for the year.
                    // The same rule applies to previous years in check 6386 below.
                    if (D(quadro + riga + CodiceTfr.tfr_ritenute_sospese.value()
                            + modulo) > D(quadro + riga + CodiceTfr.tfr_ritenute_operate_anno.value()
                            + modulo)) {
                        // Neither field's presence is tested first; the comparison runs on
                        // whatever D gives for both keys. Example: sospese 500 against operate 300
                        // raises 6321, and 300 against 300 passes, because only a strictly greater
                        // suspended amount is reported.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321",
                                quadro + riga + CodiceTfr.tfr_ritenute_sospese.value() + modulo,
                                S(quadro + riga + CodiceTfr.tfr_ritenute_sospese.value() + modulo),
                                "", "", cfDip);
                    }
                    // Withholdings on previous years need the previous-years advances field.
                    // Otherwise 6051 is reported on the withholdings field.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_precedenti.value(),
                            modulo) && !dich.esisteCampo(quadro, riga,
                            CodiceTfr.acconti_precedenti.value(), modulo)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
                                quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo,
                                S(quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo),
                                "", "", cfDip);
                    }
                    // This check is separate from 6051 and uses the confirmation severity. A row
                    // missing both acconti_precedenti and ritenute_operate_prec raises 6051 and
                    // 6052.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.tfr_ritenute_precedenti.value(),
                            modulo) && !dich.esisteCampo(quadro, riga,
                            CodiceAltroTfr.ritenute_operate_prec.value(), modulo)) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6052",
                                quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo,
                                S(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value()
                                        + modulo), "", "", cfDip);
                    }
                    // This is the previous-years counterpart of 6321. Example: suspended 200
                    // against withheld 150 raises 6386 on the suspended field.
                    if (D(quadro + riga + CodiceTfr.tfr_ritenute_sospese_precedenti.value()
                            + modulo) > D(
                            quadro + riga + CodiceTfr.tfr_ritenute_precedenti.value() + modulo)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386",
                                quadro + riga + CodiceTfr.tfr_ritenute_sospese_precedenti.value()
                                        + modulo,
                                S(quadro + riga + CodiceTfr.tfr_ritenute_sospese_precedenti.value()
                                        + modulo), "", "", cfDip);
                    }
                    // quota_indennita needs at least one of the two advance fields. 6043 fires
                    // only when both indennita_acconti_anticipazioni and acconti_precedenti are
                    // empty.
                    if (dich.esisteCampo(quadro, riga, CodiceTfr.quota_indennita.value(), modulo)
                            && !dich.esisteCampo(quadro, riga,
                            CodiceTfr.indennita_acconti_anticipazioni.value(), modulo)
                            && !dich.esisteCampo(quadro, riga, CodiceTfr.acconti_precedenti.value(),
                            modulo)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
                                quadro + riga + CodiceTfr.quota_indennita.value() + modulo,
                                S(quadro + riga + CodiceTfr.quota_indennita.value() + modulo), "",
                                "", cfDip);
                    }
                    // Data iniziale del rapporto: dal 01/01/2015 in poi si emette anomalia di
                    // dati incoerenti, dal 18/12/2014 in poi anomalia di conferma
                    String dataMax = "01012015";
                    // The thresholds use the same ggmmaaaa layout as the date fields and are
                    // always compared through Util.isData1minoreUgualeData2, not by string order.
                    String dataMax1 = "18122014";
                    // Both dates are read here even when the fields are empty. The checks that
                    // follow test esisteCampo where they need an actual date before comparing.
                    dataInizio = S(quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value()
                            + modulo);
                    // dataFine is kept in a local because it feeds 6348, 6203, 6192, 6064,
                    // isDataMin1974 and isDateCongruenti below.
                    dataFine = S(quadro + riga
                            + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo);
                    // Any erogato amount, for the current or previous years and in any section,
                    // requires both relationship dates. Both missing dates report the same code
                    // 6348, each on its own field.
                    if (dich.esisteCampo(quadro, riga, CodiceIndennita.ammontare_erogato2014.value(),
                            modulo) || dich.esisteCampo(quadro, riga,
                            CodiceIndennita.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceIndennita.altre_ammontare_erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceIndennita.altre_erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.altre_ammontare_erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.altre_ammontare_erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.ammontare_erogato2014.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.erogato_anni_precedenti.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni31_12_2000.tfr_fondo.value(), modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2014.value(),
                            modulo)
                            || dich.esisteCampo(quadro, riga,
                            CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value(),
                            modulo)) {
                        // Any single filled payment field in any section is enough to require both
                        // dates. The two missing-date tests run independently.
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                            // The value passed is dataInizio, the string read earlier for this row
                            // from the start-date field.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                                    quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro.value()
                                            + modulo,
                                    dataInizio, "", "", cfDip);
                        }
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                            // The same code 6348 as for the start date, but keyed on the cessation
                            // field and reporting dataFine.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                                    quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro
                                            .value() + modulo,
                                    dataFine, "", "", cfDip);
                        }
                    }
                    if (dich.esisteCampo(quadro, riga,
                            CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) {
                        // The stricter threshold has to be tested first. A start date on or after
                        // 01/01/2015 raises only the incoherent-data anomaly 6192. The else-if
                        // keeps the same date from also raising the confirmation anomaly 6193,
                        // which covers 18/12/2014 to 31/12/2014.
                        if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
                            // Example: a start date of 15012015 passes the first test, so 6192 is
                            // raised and the else-if is skipped.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6192",
                                    quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro
                                            .value() + modulo,
                                    dataInizio, "", "", cfDip);
                        } else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
                            // Example: a start date of 20122014 fails the first test and passes
                            // this one, so only the confirmation anomaly 6193 is raised. An
                            // earlier date raises neither.
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6193",
                                    quadro + riga + CodiceRappLavoro.dataInizio_rapportoLavoro
                                            .value() + modulo,
                                    dataInizio, "", "", cfDip);
                        }
                    }
                    // The cessation checks run only when the cessation field exists. Missing dates
                    // are handled by 6348 above.
                    if (dich.esisteCampo(quadro, riga,
                            CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)) {
                        // An end date earlier than the start date is reported as 6203 and skips
                        // the 2015 test. Each cessation date gets at most one of 6203 or 6192.
                        if (!Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
                            // Example: start 01032010 and end 01012010 fail the first comparison,
                            // so 6203 is raised on the cessation field and the 2015 test is not
                            // reached.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203",
                                    (quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro
                                            .value() + modulo),
                                    dataFine, "", "", cfDip);
                        } else if (Util.isData1minoreUgualeData2(dataMax, dataFine)) {
                            // This uses the same code 6192 as the start-date test, but keyed on
                            // the cessation field, so one row can carry 6192 twice.
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6192",
                                    (quadro + riga + CodiceRappLavoro.dataCessazione_rapportoLavoro
                                            .value() + modulo),
                                    dataFine, "", "", cfDip);
                        }
                    }
                    // La quota eccedente non può superare il TFR maturato al 31/12/2000
                    double quotaEcc = D(
                            quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo);
                    // The limit for quota_eccedente is the matured amount of the pre-2001 TFR
                    // section only. The from-2001 maturato is not considered.
                    double tfrMaturato =
                            D(quadro + riga + CodiceTfrAl31_12_2000.maturato.value() + modulo);
                    // Example: quota 1200 against matured 1000 raises 6178. A quota equal to the
                    // matured amount passes.
                    if (quotaEcc > tfrMaturato) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178",
                                quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo,
                                S(quadro + riga + CodiceRappLavoro.quota_eccedente.value() + modulo),
                                "", "", cfDip);
                    }
                    // Con il campo tempo determinato compilato, una data di cessazione non
                    // successiva al 31/12/2000 dà anomalia di conferma
                    String data2001 = "31122000";
                    // dataFine is read even when the cessation field is empty. The result then
                    // depends on how Util.isData1minoreUgualeData2 treats an empty string.
                    if (dich.esisteCampo(quadro, riga, CodiceRappLavoro.tempo_determinato.value(),
                            modulo) && Util.isData1minoreUgualeData2(dataFine, data2001)) {
                        // This anomaly uses the confirmation severity and is keyed on the
                        // tempo_determinato field, not on the cessation date that drives the
                        // comparison.
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
                                quadro + riga + CodiceRappLavoro.tempo_determinato.value() + modulo,
                                S(quadro + riga + CodiceRappLavoro.tempo_determinato.value()
                                        + modulo),
                                "", "", cfDip);
                    }
                    // Anomalia di conferma se il codice fiscale per operazioni straordinarie
                    // coincide con il valore di BS(2)
                    if (dich.esisteCampo(quadro, riga,
                            CodiceRappLavoro.cf_operazioni_straordinarie.value(), modulo) && S(
                            quadro + riga + CodiceRappLavoro.cf_operazioni_straordinarie.value()
                                    + modulo)
                            .equals(BS(2).trim())) {
                        // Only the BS(2) side is trimmed before equals, so the row value must
                        // match it exactly as S returns it.
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
                                quadro + riga + CodiceRappLavoro.cf_operazioni_straordinarie.value()
                                        + modulo,
                                S(quadro + riga
                                        + CodiceRappLavoro.cf_operazioni_straordinarie.value()
                                        + modulo),
                                "", "", cfDip);
                    }
                    // data74 is the limit for isDataMin1974. The same flag later decides both the
                    // six section codes and check 6089, so the two groups of checks can never both
                    // be satisfied on one row.
                    String data74 = "01011974";
                    // This flag is true only when a cessation date exists and is on or before
                    // 01/01/1974. Every section filled on such a row gets its own incoherent-data
                    // code. Checks 6089 below require the opposite condition.
                    isDataMin1974 = (dich
                            .esisteCampo(quadro + riga
                                    + CodiceRappLavoro.dataCessazione_rapportoLavoro.value() + modulo))
                            && Util.isData1minoreUgualeData2(dataFine, data74);
                    // isDataNoMin2014 is computed without testing that the start field exists, so
                    // on a row without a start date the flag depends only on the comparison with
                    // the empty dataInizio.
                    String dataMin = "01012014";
                    // isDataNoMin2014 means the start date is on or after 01/01/2014. It is not
                    // used here and is only passed on to the section objects.
                    isDataNoMin2014 = Util.isData1minoreUgualeData2(dataMin, dataInizio);
                    // The titolo taken from the "altre" part of the from-2001 section drives
                    // isTitoloGHL. That one value is shared by both TFR sections and by the
                    // summary section.
                    String titolo = S(quadro + riga + CodiceTfrDal1_1_2001.altre_titolo.value()
                            + modulo);
                    // Only the exact strings G, H and L set the flag. Any other value, including
                    // an empty field, leaves it false.
                    if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
                        isTitoloGHL = true;
                    } else {
                        isTitoloGHL = false;
                    }
                    // Each filled section is tested separately, so a pre-1974 row with indemnity
                    // and pre-2001 TFR data raises both 6016 and 6030.
                    if (isDataMin1974) {
                        if (isIndennita) {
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
                    // When sostPNF is false, indemnity rows raise 6276 and benefit rows raise
                    // 6277.
                    if (sostPNF == false) {
                        // isIndennita and isAltre share code 6276, so a row filling both still
                        // raises it only once.
                        if (isIndennita || isAltre) {
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6276",
                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
                        }
                        // Both benefits sections share 6277, which is raised at most once per row.
                        if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006) {
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6277",
                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
                        }
                    }
                    // Indennità
                    if (isIndennita || isAltre) {
                        // Each section object gets the shared context and the flags computed here.
                        // Its return code is merged into rc with Util.aggRc, so the order of
                        // sections does not change which anomalies are reported.
                        SezioneDBtfrIndennita tfrIndennita = new SezioneDBtfrIndennita(
                                codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
                                codGravConferma, d, assistenza, controlli, codErrore, cfDip,
                                numMaxRighi, isIndennita, isAltre, isDataNoMin2014);
                        rc = Util.aggRc(rc, tfrIndennita.liquidaComponente(modulo, riga));
                    }
                    // TFR al 31 dicembre 2000
                    if (isTfrAl31_12_2000) {
                        // The pre-2001 TFR section receives isTitoloGHL instead of the indemnity
                        // flags, so its checks depend on the titolo read from the from-2001
                        // "altre" column.
                        SezioneDBtfrAl31122000 tfrAl31122000 = new SezioneDBtfrAl31122000(
                                codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
                                codGravConferma, d, assistenza, controlli, codErrore, cfDip,
                                numMaxRighi, isTitoloGHL, isDataNoMin2014);
                        // This section object runs only when the pre-2001 group is filled, and its
                        // code is merged into rc like the others.
                        rc = Util.aggRc(rc, tfrAl31122000.liquidaComponente(modulo, riga));
                    }
                    // TFR dal 1° gennaio 2001
                    if (isTfrDal1_1_2001) {
                        // The arguments are the same as those passed to the pre-2001 TFR section,
                        // so both TFR sections see the same titolo flag and start-date flag.
                        SezioneDBtfrDal112001 tfrDal112001 = new SezioneDBtfrDal112001(
                                codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
                                codGravConferma, d, assistenza, controlli, codErrore, cfDip,
                                numMaxRighi, isTitoloGHL, isDataNoMin2014);
                        rc = Util.aggRc(rc, tfrDal112001.liquidaComponente(modulo, riga));
                    }
                    // Altre prestazioni di fine rapporto al 31 dicembre 2000
                    if (isPrestazioni31_12_2000) {
                        // The pre-2001 benefits section receives no titolo flag and no section
                        // flags, only the shared context and isDataNoMin2014.
                        SezioneDBtfrPrestAl31122000 tFRPrestAl31122000 =
                                new SezioneDBtfrPrestAl31122000(codFiscDichiarante,
                                        codGravDatiIncoerenti, dich, recordA, recordB,
                                        codGravConferma, d, assistenza, controlli, codErrore,
                                        cfDip, numMaxRighi, isDataNoMin2014);
                        rc = Util.aggRc(rc, tFRPrestAl31122000.liquidaComponente(modulo, riga));
                    }
                    // Altre prestazioni di fine rapporto dall’1 gennaio 2001 al 31 dicembre 2006
                    if (isPrestazioni1_1_2001_al_31_12_2006) {
                        // The 2001–2006 benefits section also receives isPrestazioni31_12_2000, so
                        // its checks can depend on whether the earlier benefits section is filled
                        // on the same row.
                        SezioneDBtfrPrestDal112001al31122006 tfrPrestDal112001al31122006 =
                                new SezioneDBtfrPrestDal112001al31122006(codFiscDichiarante,
                                        codGravDatiIncoerenti, dich, recordA, recordB,
                                        codGravConferma, d, assistenza, controlli, codErrore,
                                        cfDip, numMaxRighi, isDataNoMin2014, isPrestazioni31_12_2000);
                        rc = Util.aggRc(rc,
                                tfrPrestDal112001al31122006.liquidaComponente(modulo, riga));
                    }
                    // Se il campo “Retribuzione media” è compilato, la data di cessazione del
                    // rapporto deve essere compilata e non successiva al 01/10/1985
                    boolean retribMedia =
                            dich.esisteCampo(quadro, riga, CodiceAltroTfr.retribuzione_media.value(),
                                    modulo);
                    // Only aliquota1 is checked here. aliquota2 and aliquota3 are not tied to the
                    // cessation date by this code.
                    boolean aliquota =
                            dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota1.value(), modulo);
                    // Example: a cessation date of 01011980 becomes 19800101, which does not
                    // exceed 19851001, so dataCongruente is true. A date of 01011990 becomes
                    // 19900101 and makes it false.
                    boolean dataCongruente =
                            dich.esisteCampo(quadro, riga,
                                    CodiceRappLavoro.dataCessazione_rapportoLavoro.value(), modulo)
                                    && isDateCongruenti(dataFine, "01101985");
                    // isDateCongruenti is called with dataFine first, so dataCongruente means the
                    // cessation date exists and is on or before 01/10/1985. An empty date would
                    // pass isDateCongruenti, but the esisteCampo check above rejects it first.
                    if (retribMedia && !dataCongruente) {
                        // When dataCongruente is false, this check and the next can both raise
                        // 6094 on the same row, once for each filled field.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                                quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo,
                                S(quadro + riga + CodiceAltroTfr.retribuzione_media.value()
                                        + modulo),
                                "", "", cfDip);
                    }
                    // Stesso controllo sulla data di cessazione per il campo aliquota
                    if (aliquota && !dataCongruente) {
                        // This check has the same condition as the one above, but keyed and valued
                        // on aliquota1.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                                quadro + riga + CodiceAltroTfr.aliquota1.value() + modulo,
                                S(quadro + riga + CodiceAltroTfr.aliquota1.value() + modulo), "",
                                "", cfDip);
                    }
                    // Retribuzione media e aliquota vanno compilate entrambe o nessuna
                    if ((retribMedia && !aliquota) || (aliquota && !retribMedia)) {
                        // In both cases the anomaly is keyed and valued on retribuzione_media, so
                        // when only aliquota1 is filled, the value passed is that of the empty
                        // retribuzione_media field.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
                                quadro + riga + CodiceAltroTfr.retribuzione_media.value() + modulo,
                                S(quadro + riga + CodiceAltroTfr.retribuzione_media.value()
                                        + modulo),
                                "", "", cfDip);
                    }
                    // Erogazioni ante 1974 e imponibile dei rapporti cessati ammessi solo con
                    // data di cessazione compilata e non successiva al 01/01/1974
                    if (!isDataMin1974 && (dich.esisteCampo(quadro, riga,
                            CodiceAltroTfr.erogazione_ante1974.value(), modulo) || dich.esisteCampo(
                            quadro, riga, CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(),
                            modulo))) {
                        // A missing cessation date also leaves isDataMin1974 false, so either
                        // field without a cessation date raises 6089. The key is always
                        // erogazione_ante1974, even when only the taxable total is filled, and no
                        // value is passed.
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
                                quadro + riga + CodiceAltroTfr.erogazione_ante1974.value() + modulo,
                                "", "", "", cfDip);
                    }
                    // Con l'erogazione ante 1974 compilata, il totale imponibile dei rapporti
                    // cessati deve essere compilato e non inferiore ad essa
                    if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.erogazione_ante1974.value(),
                            modulo)) {
                        // The nested if and else-if raise at most one of 6097 or 6096. Example:
                        // erogazione_ante1974 5000 with the taxable total empty raises 6097; with
                        // a total of 4000 it raises 6096; with 5000 or more, neither is raised.
                        if (!dich.esisteCampo(quadro, riga,
                                CodiceAltroTfr.tot_imponibile_rapporti_cessati.value(), modulo)) {
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
                                    (quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati
                                            .value() + modulo),
                                    S(quadro + riga
                                            + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value()
                                            + modulo),
                                    "", "", cfDip);
                        } else if (D(quadro + riga
                                + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value()
                                + modulo) < D(quadro + riga
                                + CodiceAltroTfr.erogazione_ante1974.value() + modulo)) {
                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
                                    (quadro + riga + CodiceAltroTfr.tot_imponibile_rapporti_cessati
                                            .value() + modulo),
                                    S(quadro + riga
                                            + CodiceAltroTfr.tot_imponibile_rapporti_cessati.value()
                                            + modulo),
                                    "", "", cfDip);
                        }
                    }
                    // Dati riepilogativi
                    SezioneDBtfrRiepilogativi tfrRiepilogativi =
                            new SezioneDBtfrRiepilogativi(codFiscDichiarante,
                                    codGravDatiIncoerenti, dich, recordA, recordB,
                                    codGravConferma, d, assistenza, controlli, codErrore, cfDip,
                                    numMaxRighi, isTitoloGHL, isIndennita, isAltre, isTfrAl31_12_2000,
                                    isTfrDal1_1_2001);
                    // The summary section runs for every qualifying row, whatever sections are
                    // filled. It receives the indemnity and TFR flags but not the two benefits
                    // flags.
                    rc = Util.aggRc(rc, tfrRiepilogativi.liquidaComponente(modulo, riga));
                }
                // From here on, the checks run for every existing row, including rows with
                // cf_avente_diritto or an extraordinary operation.
                if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_dipendente_deceduto.value(),
                        modulo)
                        && (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(),
                        modulo) || dich.esisteCampo(quadro, riga,
                        CodiceAltroTfr.quota_indennita_erogate.value(), modulo))) {
                    // The deceased-employee code cannot coexist with either the beneficiary code
                    // or quota_indennita_erogate. One 6329 is reported even when both are present.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
                            quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo,
                            S(quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo),
                            "", "", cfDip);
                }
                // Casella value "2" in the pre-2001 benefits section requires the deceased
                // employee's fiscal code.
                if (!dich.esisteCampo(quadro, riga,
                        CodiceAltroTfr.cf_dipendente_deceduto.value(), modulo)
                        && S(quadro + riga + CodicePrestazioni31_12_2000.casella.value() + modulo)
                        .equals("2")) {
                    // The casella value is compared as the exact string "2" returned by S. Any
                    // other value, or an empty casella, skips the check.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214",
                            quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo,
                            S(quadro + riga + CodiceAltroTfr.cf_dipendente_deceduto.value() + modulo),
                            "", "", cfDip);
                }
                // A row with cf_avente_diritto may not also fill any income section.
                if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(),
                        modulo) && isTfrAll) {
                    // isTfrAll leaves out isTfr, so a row with cf_avente_diritto and only
                    // CodiceTfr columns does not raise 6194. Such a row also skipped the
                    // qualifying block, because the beneficiary code exists.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
                            quadro + riga + CodiceAltroTfr.cf_avente_diritto.value() + modulo,
                            S(quadro + riga + CodiceAltroTfr.cf_avente_diritto.value() + modulo), "",
                            "", cfDip);
                }
                if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.cf_avente_diritto.value(), modulo)
                        && !dich.esisteCampo(quadro, riga,
                        CodiceAltroTfr.quota_indennita_erogate.value(), modulo)) {
                    // A beneficiary code without quota_indennita_erogate raises 6117 on the quota
                    // field. This runs whether or not 6194 fired.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
                            quadro + riga + CodiceAltroTfr.quota_indennita_erogate.value() + modulo,
                            S(quadro + riga + CodiceAltroTfr.quota_indennita_erogate.value()
                                    + modulo),
                            "", "", cfDip);
                }
                // This check does not depend on the current row, because it reads DA001009 and AA
                // annotations over all rows. It is evaluated once per existing row and can report
                // 6523 once for each row.
                if (!dich.esisteCampo("DA001009" + modulo)
                        && isAnnotazionePresente("AA", 1, numMaxRighi, modulo)) {
                    // Example: with numMaxRighi of 5, three existing rows, DA001009 empty and an
                    // AA annotation in the range, 6523 is reported three times, always on the same
                    // key.
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
                            "DB001601" + modulo, "", "", "", cfDip);
                }
            }
        }
        // rc is the aggregate of every d.DIA and Util.aggRc call over all rows. It stays 0 when no
        // row exists or no anomaly is raised.
        return rc;
    }

    // Confronta due date ggmmaaaa: vero se data2 non è precedente a data1
    private boolean isDateCongruenti(String data1, String data2) {
        // isOk is true only when the comparison below succeeds. The default false is returned
        // otherwise.
        boolean isOk = false;
        // A value stays 0 when its string is not exactly 8 characters. Example: an empty data1
        // gives 0, so any 8-character data2 compares as not earlier, and two empty strings give 0
        // >= 0 and return true.
        int dataInizio = 0;
        int dataFine = 0;
        // The length check only skips parsing for strings that are not 8 characters. An
        // 8-character string with non-digits still makes Integer.parseInt throw
        // NumberFormatException.
        if (data1.length() == 8) {
            // The ggmmaaaa string is rearranged to aaaammgg, so integer order matches calendar
            // order. Example: 01101985 becomes "1985" + "10" + "01", parsed as 19851001, which
            // fits in an int.
            dataInizio = Integer.parseInt(
                    data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
        }
        if (data2.length() == 8) {
            // data2 is rearranged the same way, so both values share the aaaammgg scale before
            // they are compared.
            dataFine = Integer.parseInt(
                    data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
        }
        // Equal dates count as congruent. Example: data1 and data2 both 01101985 give 19851001 >=
        // 19851001, so the result is true.
        if (dataFine >= dataInizio) {
            isOk = true;
        }
        return isOk;
    }
}
