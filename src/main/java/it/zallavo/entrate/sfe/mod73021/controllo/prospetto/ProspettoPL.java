/*
 * Recomputes and checks the PL accounting schedule for one subject of the return, the declarant or
 * the spouse, whose column comes from the DatiProspettoSoggetto held in datiContabili. Each step
 * derives a row from other quadri or from earlier PL rows, writes it with inserisciCampo, reads it
 * back and raises a DIA diagnostic when the stored figure differs from the computed one by more
 * than a tolerance. liquidaComponente fixes the order, because later steps read rows that earlier
 * steps wrote: income and deductions, then addizionali, cedolare secca, the tax balance rows and
 * finally the non-taxable land and building row. The row 29 tolerance is shared through varGlob
 * under a key built from the subject column.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.calcolo2021.DatiRisparmioEnergetico;
import it.zallavo.entrate.sco.calcolo2020.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.pf2020.AddizionaleComunale;
import it.zallavo.entrate.sco.pf2021.AddizionaleRegionale;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Fabbricati;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Terreni;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiAgevCampione;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiFabbricati730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiTerreni730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaImposte;

/**
 * Fills PL rows through the parent ProspettoSoggetto flow and the interfaces from the costanti
 * packages. The inherited fields doc, d, quadro, soggetto, varGlob, datiContabili and the id_*
 * quadro identifiers are used throughout without being declared here.
 */
public class ProspettoPL extends ProspettoSoggetto implements RigaProspetto, OneriDetraibili, OneriDeducibili, Terreni, Fabbricati, Lavoro {
    /**
     * Passes every argument unchanged to the parent constructor; this class declares no fields of
     * its own.
     */
    public ProspettoPL(Trace d, ContenutoDocumento doc, String idProspetto, Soggetto soggetto, Globali varGlob, double[] aliquote) {
        super(d, doc, idProspetto, soggetto, varGlob, aliquote);
    }

    /**
     * The order matters: the addizionali step reads row 14 and the imposta lorda produced by the
     * first two steps, and liquidaImposte builds its balances from rows 61–64 and 71–83 written
     * before it. Moving a call earlier would make it check against rows not yet computed.
     */
    @Override
    protected void liquidaComponente() {
        controlloNumeroModuliCompilati();
        liquidaCalcoloIRPEFAltriDati1();
        liquidaCalcoloIRPEFAltriDati2();
        liquidaCalcoloAddizionali();
        liquidaCedolare();
        liquidaImposte();
        liquidaFondiariNonImp();
    }


    /**
     * Compilazione
     * del prospetto contabile e
     * altri dati
     *
     */
    @Override
    public void liquidaCalcoloIRPEFAltriDati1() {

        // The numeric column of this subject selects which column of every PL row is read and
        // written below.
        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        int colonna = datiProspetto.getNumColonna();

        // In the ASSISTENZA variant, quadro E section II is updated and the supplementary pension
        // row 27 is liquidated before liquidaOneriDeducibili runs, so the row 13 total already
        // includes column 2 of row 27.
        if (d.getInf().ASSISTENZA) {

            // Quadro E Sezione II
            DatiQuadroE datiQuadroESez = new DatiQuadroE(doc, id_oneri);
            datiQuadroESez.aggiornaOneriSezione(OnereNonAbbattutoSezII.values(), datiProspetto, 26, 26);
            // Previdenza complementare
            long redditoComplessivo = L(11, colonna);
            // The dependent-subject code from the front page is passed to the pension calculation
            // together with row 27 and the income.
            int soggettoAcarico = new DatiFrontespizio(doc).getSoggACarico(soggetto);
            PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc, id_oneri, 27, redditoComplessivo, soggettoAcarico);
            pc.liquida();
        }

        liquidaOneriDeducibili(); // Riga 13 e righe collegate

        liquidaRedditoImponibile(); // Riga 14 e righe collegate

        liquidaAttivitaSportive(); // Riga 15 e righe collegate

        // Riga 16
        liquidaImpostaLorda();
    }

    /**
     * Compilazione
     * prospetto contabile 2 e
     * altri dati 2
     *
     */
    public void liquidaCalcoloIRPEFAltriDati2() {

        // Prospetto contabile 2

        liquidaCalcoloIRPEFAltriDati2(true);

        int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        // Riga 61
        String codice = creaCodiceQuadroMod1(61, col);

        // Prior-year surpluses are columns 2, 3 and 9 of altri-dati row 4, summed over every
        // module of that quadro.
        int numMod = doc.dich.maxModuliDaQuadro(id_altri_dati);
        long eccedenzeAnniPrec = 0;
        for (int i = 1; i <= numMod; i++) {
            eccedenzeAnniPrec += L(id_altri_dati, 4, 2, i) + L(id_altri_dati, 4, 3, i) + L(id_altri_dati, 4, 9, i);

        }

        // Row 61 is (3,1) − (3,2) + (3,3) − (3,4) + (3,13) − (3,14) plus the prior-year surpluses;
        // for example 500 − 100 with the other pairs empty and 50 of surpluses gives 450.
        double comodo = D(id_altri_dati, 3, 1) - D(id_altri_dati, 3, 2) +
                (D(id_altri_dati, 3, 3) - D(id_altri_dati, 3, 4)) +
                (D(id_altri_dati, 3, 13) - D(id_altri_dati, 3, 14)) +
                eccedenzeAnniPrec;

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }

        // Riga 62
        codice = creaCodiceQuadroMod1(62, col);

        // Row 62 adds columns 1 and 2 of altri-dati row 1 and floors a negative total at zero, so
        // 300 and −500 give 0.
        comodo = D(id_altri_dati, 1, 1) + D(id_altri_dati, 1, 2);

        comodo = (comodo < 0) ? 0 : comodo;

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }


        // Riga 63
        codice = creaCodiceQuadroMod1(63, col);

        // Unlike row 62, row 63 keeps a negative sum of columns 1 and 2 of altri-dati row 11…
        // rather row 12, without flooring.
        comodo = D(id_altri_dati, 12, 1) + D(id_altri_dati, 12, 2);

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }

        //riga 64
        codice = creaCodiceQuadroMod1(64, col);

        long totRigoE83 = 0;

        // E83 amounts count toward row 64 only in modules whose column 1 code is 4; modules with
        // any other code add nothing.
        for (int indmod = 1; indmod <= doc.getMaxModulo(id_oneri); indmod++) {
            if (I(id_oneri, 83, 1, indmod) == 4) {
                totRigoE83 += L(id_oneri, 83, 2, indmod);
            }
        }

        // Row 64 is altri-dati row 11 columns 1 and 2 plus the selected E83 amounts.
        comodo = D(id_altri_dati, 11, 1) + D(id_altri_dati, 11, 2) + totRigoE83;

        inserisciCampo(codice, comodo);

        // A mismatch here gives only a CONFERMA diagnostic, while the upper-bound check that
        // follows uses BLOCCANTE_NO_BP with code 1027 against the same sum.
        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // riga64
        controllaMinoreUguale(codice, D(id_altri_dati, 11, 1) + D(id_altri_dati, 11, 2) + totRigoE83, d.getInf().BLOCCANTE_NO_BP, "1027");

        // Cuneo fiscale
        liquidaBonusIrpef();

        //rigo per il controllo dei crediti esteri
        boolean isSoggettoDichiarante = isSoggettoDichiarante();
        // The foreign-credit row number depends on the subject and is resolved through
        // RigaImposte; RigaCreditiEsteri liquidates it, then liquidaCreditiEsteri cross-checks the
        // PL credit rows against the XR/XE or YR/YE tables.
        int rigaCrediti = RigaImposte.CREDITIESTERI.getValue(soggetto);

        new RigaCreditiEsteri(d, doc, quadro, rigaCrediti, isSoggettoDichiarante).liquida();

        liquidaCreditiEsteri();

        // All residuals start at zero, so when row 14 is not zero rows 149 and 153 are written and
        // checked as zero.
        long residuo149 = 0;
        long residuo153_annoCorrente = 0;
        long residuo153_annoPrec = 0;
        long residuo153_secondo_annoPrec = 0;

        // I residui si calcolano solo se il rigo 14 della colonna del soggetto è zero
        if (L(14, col) == 0) {
            // Residui delle deduzioni non fruite (righi 149 e 153)
            long residuoDeduzionePrimoAnnoPrecedente = L(id_oneri, 36, 2);
            long residuoDeduzioneSecondoAnnoPrecedente = L(id_oneri, 36, 3);

            // Limite deducibile: 10% del rigo 137
            long limiteDeducibile = Math.round(0.1 * D(137, col));

            // Current-year donations are capped at a tenth of row 137: with row 137 at 10,000 the
            // cap is 1,000, so 1,500 declared counts as 1,000.
            long deduzioneErogazioniAnnoCorrente = Math.min(L(id_oneri, 36, 1), limiteDeducibile);

            // Restitution of sums is columns 1 and 2 of onere row 33, taken in full.
            long deduzioneRestituzioneSomme = L(id_oneri, 33, 1) + L(id_oneri, 33, 2);

            long totale_Oneri_con_Residuo = residuoDeduzionePrimoAnnoPrecedente + deduzioneErogazioniAnnoCorrente
                    + deduzioneRestituzioneSomme + residuoDeduzioneSecondoAnnoPrecedente;

            // Net income is rows 11 − 12 minus the part of row 13 that is not one of these four
            // amounts, floored at zero; whatever of the four this income cannot absorb becomes the
            // residual.
            long complessivoNetto = L(11, col) - L(12, col) - (L(13, col) - totale_Oneri_con_Residuo);
            if (complessivoNetto < 0) {
                complessivoNetto = 0;
            }


            // Deduzioni residue
            long residuoTotale = Math.max(totale_Oneri_con_Residuo - complessivoNetto, 0);

            // RIGA149
            residuo149 = Math.min(deduzioneRestituzioneSomme, residuoTotale);

            // RIGA 153
            long residuoTotale_1 = residuoTotale - residuo149;
            // The residual is consumed in a fixed order: restitution (row 149), then current-year
            // donations, then the first and then the second previous year. Total 2,000 with 500
            // restitution, 1,000 current and 800 first-prior gives 500, 1,000, 500 and 0.
            residuo153_annoCorrente = Math.min(deduzioneErogazioniAnnoCorrente, residuoTotale_1);

            long residuoTotale_2 = residuoTotale_1 - residuo153_annoCorrente;
            residuo153_annoPrec = Math.min(residuoDeduzionePrimoAnnoPrecedente, residuoTotale_2);

            long residuoTotale_3 = residuoTotale_2 - residuo153_annoPrec;
            residuo153_secondo_annoPrec = Math.min(residuoDeduzioneSecondoAnnoPrecedente, residuoTotale_3);
        }

        // Row 149 holds the restitution residual in the subject's own column and must match
        // exactly.
        codice = creaCodiceQuadroMod1(149, col);

        inserisciCampo(codice, residuo149);

        controllaUguaglianza(codice, residuo149, d.getInf().CONFERMA);

        // Column 1 is the declarant; any other column is handled as the spouse.
        boolean isDichiarante = col == 1;

        // Row 153 has three columns per subject: the declarant uses 1, 2 and 3, while spouse
        // column 2 maps to 5, 7 and 9 (col + 3, 2·col + 3, 3·col + 3). The first slot takes the
        // first-prior residual, the second the current-year one and the third the second-prior
        // one.
        int colCodice = isDichiarante ? col : col + 3;
        codice = creaCodiceQuadroMod1(153, colCodice);
        inserisciCampo(codice, residuo153_annoPrec);
        controllaUguaglianza(codice, residuo153_annoPrec, d.getInf().CONFERMA);

        colCodice = isDichiarante ? 2 * col : 2 * col + 3;
        codice = creaCodiceQuadroMod1(153, colCodice);
        inserisciCampo(codice, residuo153_annoCorrente);
        controllaUguaglianza(codice, residuo153_annoCorrente, d.getInf().CONFERMA);

        colCodice = isDichiarante ? 3 * col : 3 * col + 3;
        codice = creaCodiceQuadroMod1(153, colCodice);
        inserisciCampo(codice, residuo153_secondo_annoPrec);
        controllaUguaglianza(codice, residuo153_secondo_annoPrec, d.getInf().CONFERMA);

    }

    /**
     * Compilazione
     * del prospetto contabile 2 e
     * addizionali
     *
     */
    public void liquidaCalcoloAddizionali() {
        long calcolato = 0;

        // Prospetto contabile 2
        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        int colonna = datiProspetto.getNumColonna();

        // riga 71 Imponibile addizionali
        String codice = creaCodiceQuadroMod1(71, colonna);

        // Row 71 starts from taxable income row 14 in the subject's column, floored at zero.
        calcolato = L(14, colonna);

        if (calcolato < 0) {
            calcolato = 0;
        }

        // The gross tax less rows 21–40 and row 53 is the net tax; when it is 10 or less the
        // addizionali base is forced to zero. For example gross 500 with 495 of deductions leaves
        // 5 and zeroes row 71.
        long differenza = datiProspetto.getImpostaLorda();
        for (int i = 21; i <= 40; i++) {
            differenza -= L(i, colonna);
        }

        differenza -= L(53, colonna);
        if (differenza <= 10) {
            calcolato = 0;
        }

        inserisciCampo(codice, calcolato);
        if (D(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);

        String data_nascita = datiFrontespizio.getDataNascita(soggetto);
        String provincia_residenza = datiFrontespizio.getProvinciaResidenza(soggetto);
        String provinciaAcconto = datiFrontespizio.getProvinciaResidenzaAcconto(soggetto);
        int casiPart = datiFrontespizio.getCasiPart(soggetto);
        String codice_catastale_saldo = datiFrontespizio.getCodiceComuneAliquota(soggetto);
        String codice_catastale_acconto = datiFrontespizio.getCodiceComuneAliquotaAcconto(soggetto);

        //addizionale regionale
        long cedolare_Secca = L(6, colonna);
        long imponibile_per_agevolazioni = L(71, colonna);

        // Dependants are evaluated against the reference income less row 12 of the subject.
        DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc,
                id_fam, true, datiProspetto.getRedditoRiferimento() - L(12, colonna));

        int numeroFigli = fac.restituisciNumeroFigli();

        String regione = ComuniProvincia.getRegDaProv(provincia_residenza);

        // When the region code of the residence province is "21", declarant and spouse declare the
        // same children and casiPart is 1, the base for reliefs becomes row 71 of column 1 plus
        // row 71 of column 2.
        if (regione.equals("21") && fac.stessiFigliDichiaranteConiuge() && casiPart == 1) {
            imponibile_per_agevolazioni = L(71, 1) + L(71, 2);
        }

        long compensiPerAttSportiveDilettantistiche = new DatiAttivitaSportive(doc).calcTotaleCompensi(id_altri_redd);

        long compensiAssoggettatiRitenuta = new DatiAttivitaSportive(doc).calcCompensiAssoggettatiRitenuta(id_altri_redd);

        int etaSoggetto = new DatiFrontespizio(doc).calcolaEtaSoggetto(soggetto, d.getInf().getAnnoRiferimento());

        // Row 72 is computed by AddizionaleRegionale from the row 71 base, the relief base,
        // cedolare row 6, the sports compensation figures, the age and both provinces, and is
        // written when liquida runs.
        AddizionaleRegionale addizionaleRegionale = new AddizionaleRegionale(d, doc, quadro, 72,
                colonna, L(71, colonna), provincia_residenza, fac, cedolare_Secca, casiPart, imponibile_per_agevolazioni,
                compensiAssoggettatiRitenuta, compensiPerAttSportiveDilettantistiche, etaSoggetto, provinciaAcconto);

        addizionaleRegionale.liquida();

        int numMod = doc.dich.maxModuliDaQuadro(id_altri_dati);

        long eccedenzeAnniPrecReg = 0;
        long eccedenzeAnniPrecCom = 0;
        long ritenuteReg = 0;
        long ritenuteCom = 0;

        // In each module, regional and municipal surpluses come from altri-dati row 4 columns 6
        // and 8, and withholdings from row 2 columns 3 and 4.
        for (int i = 1; i <= numMod; i++) {
            eccedenzeAnniPrecReg += L(id_altri_dati, 4, 6, i);
            eccedenzeAnniPrecCom += L(id_altri_dati, 4, 8, i);
            ritenuteReg += L(id_altri_dati, 2, 3, i);
            ritenuteCom += L(id_altri_dati, 2, 4, i);
        }

        // Riga 73 Addizionale regionale trattenuta
        codice = creaCodiceQuadroMod1(73, colonna);

        // Row 73 is the regional addizionale withheld in lav-dip row 10 plus the altri-dati
        // withholdings and the sports withholdings on account; the LSU amount in (2,8) is added
        // only when LSU income concurs.
        calcolato = L(id_lav_dip, 10, 1) + ritenuteReg;
        calcolato += new DatiAttivitaSportive(doc).calcRitenuteAddRegATitoloAcconto(id_altri_dati, id_fam, id_altri_redd, id_lav_dip, colonna == 1, d.getInf().getAnnoRiferimento(), etaSoggetto);

        boolean LSU_concorre = (new DatiLavoroDipAssimilati(doc).lsuConcorre(datiProspetto.calcSommaRedditi(), id_lav_dip));

        if (LSU_concorre) {
            calcolato += L(id_altri_dati, 2, 8);
        }

        inserisciCampo(codice, calcolato);

        // Row 73 allows a difference of 1 in either direction.
        if (Math.abs(L(codice) - calcolato) > 1) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        // Riga 74 Addizionale regionale ecc...
        codice = creaCodiceQuadroMod1(74, colonna);

        calcolato = L(id_altri_dati, 3, 8) - L(id_altri_dati, 3, 9) + eccedenzeAnniPrecReg;

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(16, "1018", codice, S(codice), calcolato);
        }

        numMod = doc.dich.maxModuliDaQuadro(id_altri_redd);

        // Altri-redditi row 5 column 2 is summed over modules, skipping those whose column 1 code
        // is 4.
        long redditi_diversi = 0;
        for (int i = 1; i <= numMod; i++) {
            if (I(id_altri_redd, 5, 1, i) != 4) {
                redditi_diversi += L(id_altri_redd, 5, 2, i);
            }
        }

        long reddito_lav_dip = L(4, colonna);

        // se concorrono, si escludono i redditi LSU
        long totLsu = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiLsu(id_lav_dip);

        // When LSU income concurs, its total is removed from the employment income handed to the
        // municipal calculation.
        if (LSU_concorre) {
            reddito_lav_dip -= totLsu;
        }

        // Addizionale comunale
        int codice_agevolazione = 0;

        // Relief code: 1 when (7,1) is positive; (7,2) equal to 1 or 2 overrides it with 2 or 3,
        // because later checks win. (7,1) = 100 with (7,2) = 2 gives 3.
        if (D(id_altri_dati, 7, 1) > 0) {
            codice_agevolazione = 1;
        }

        if (I(id_altri_dati, 7, 2) == 1) {
            codice_agevolazione = 2;
        }

        if (I(id_altri_dati, 7, 2) == 2) {
            codice_agevolazione = 3;
        }

        long totRedditoPensione = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiPensioni(id_lav_dip);
        long totRedditoLavDipSezII = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiSezII(id_lav_dip, 6, 8);

        // Row 75 uses the saldo cadastral code, passes true and the field codes of (7,1) and
        // (7,2). The acconto call below reuses most inputs but passes false, the acconto cadastral
        // code and the fields (6,3), (6,4) and (7,4).
        Riga addizionaleComunale = new AddizionaleComunale(d, doc, quadro, 75,
                colonna, L(11, colonna), L(13, colonna), L(71, colonna),
                L(1, colonna) + L(2, colonna),
                (L(3, colonna) + L(7, colonna)), totRedditoPensione, totRedditoLavDipSezII, reddito_lav_dip, L(12, colonna),
                redditi_diversi, codice_catastale_saldo, data_nascita, codice_agevolazione, creaCodiceMod1(id_altri_dati, 7, 1), "", "", "",
                true, creaCodiceMod1(id_altri_dati, 7, 2), numeroFigli, L(6, colonna));

        addizionaleComunale.liquida();

        // Riga 76 Addizionale comunale trattenuta
        codice = creaCodiceQuadroMod1(76, colonna);

        long ritenuteAttSportive = 0;
        DatiAttivitaSportive das = new DatiAttivitaSportive(doc);

        // Sports withholdings for the municipal addizionale are computed only when some sports
        // compensation exists; otherwise they stay zero.
        if (das.calcTotaleCompensi(id_altri_redd) > 0) {
            ritenuteAttSportive = das.calcRitenuteAddComATitoloAcconto(id_altri_redd, id_altri_dati, colonna == 1, codice_catastale_saldo);
        }

        // Row 76 adds lav-dip rows 11 and 12, altri-dati (1,3), the per-module municipal
        // withholdings and the sports withholdings.
        calcolato = L(id_lav_dip, 11, 1) + L(id_lav_dip, 12, 1) + L(id_altri_dati, 1, 3) + ritenuteCom + ritenuteAttSportive;

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(16, "1018", codice, S(codice), calcolato);
        }

        // Riga 77 Addizionale comunale ecc...
        codice = creaCodiceQuadroMod1(77, colonna);

        // Row 77 is (3,11) − (3,12) plus municipal surpluses from previous years and may be
        // negative.
        calcolato = L(id_altri_dati, 3, 11) - L(id_altri_dati, 3, 12) + eccedenzeAnniPrecCom;

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(16, "1018", codice, S(codice), calcolato);
        }

        // When isDefunto holds, acconto row 78 is forced to zero instead of being computed.
        if (datiFrontespizio.isDefunto()) {
            // Riga 78 Addizionale comunale dovuta per acconto
            codice = creaCodiceQuadroMod1(78, colonna);

            calcolato = 0L;

            inserisciCampo(codice, calcolato);

            if (L(codice) != calcolato) {
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
            }
        } else {
            // Same relief code rule as row 75, but on columns 3 and 4 of altri-dati row 7.
            codice_agevolazione = 0;

            if (D(id_altri_dati, 7, 3) > 0) {
                codice_agevolazione = 1;
            }

            if (I(id_altri_dati, 7, 4) == 1) {
                codice_agevolazione = 2;
            }

            if (I(id_altri_dati, 7, 4) == 2) {
                codice_agevolazione = 3;
            }

            String codice_imponibile = creaCodiceMod1(id_altri_dati, 7, 3);

            // Without an acconto cadastral code on the front page, the taxable field falls back to
            // column 1 of row 7, the saldo one.
            boolean presenzaCodiceAcconto = new DatiFrontespizio(doc).esisteCampo(IndexDomicilioAcconto.CODCAT.getValue(soggetto));

            if (!presenzaCodiceAcconto) {
                codice_imponibile = creaCodiceMod1(id_altri_dati, 7, 1);
            }

            addizionaleComunale = new AddizionaleComunale(d, doc, quadro, 78, colonna,
                    L(11, colonna), L(13, colonna), L(71, colonna), L(1, colonna) + L(2, colonna),
                    (L(3, colonna) + L(7, colonna)), totRedditoPensione, totRedditoLavDipSezII, reddito_lav_dip, L(12, colonna),
                    redditi_diversi, codice_catastale_acconto, data_nascita, codice_agevolazione, codice_imponibile, "",
                    creaCodiceMod1(id_altri_dati, 6, 3), creaCodiceMod1(id_altri_dati, 6, 4), false, creaCodiceMod1(id_altri_dati, 7, 4), numeroFigli, L(6, colonna));

            addizionaleComunale.liquida();
        }

        // Riga 79 Addizionale comunale
        codice = creaCodiceQuadroMod1(79, colonna);

        // Row 79 copies lav-dip row 13 column 1 and reports a mismatch with code 1017 rather than
        // 1018.
        calcolato = L(id_lav_dip, 13, 1);

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            DIA(16, "1017", codice, S(codice), calcolato);
        }
    }

    /**
     * Compilazione
     * del prospetto contabile 2 e
     * cedolare secca
     *
     */
    public void liquidaCedolare() {
        // Cedolare surpluses from earlier years are column 4 of altri-dati row 4, summed over
        // modules.
        int numMod = doc.dich.maxModuliDaQuadro(id_altri_dati);

        long eccedenzeAnniPrecCedolare = 0;

        for (int i = 1; i <= numMod; i++) {
            eccedenzeAnniPrecCedolare += L(id_altri_dati, 4, 4, i);
        }

        // Prospetto contabile 2
        double comodo = 0;

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        int colonna = datiProspetto.getNumColonna();

        // riga 80 Cedolare secca
        String codice = creaCodiceQuadroMod1(80, colonna);

        // Row 80 is the cedolare total from DatiProspettoSoggetto, checked with a tolerance of 1.
        comodo = datiProspetto.calcolaTotaleCedolare(quadro);

        inserisciCampo(codice, comodo);

        // The stored value, not the computed one, feeds row 81, so a declared figure within
        // tolerance is carried forward.
        double importoCedolare = D(codice);

        if (Math.abs(importoCedolare - comodo) > 1) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // riga 81
        codice = creaCodiceQuadroMod1(81, colonna);

        // Row 81 is row 80 less altri-dati (8,1), floored at zero: 800 against 1,000 gives 0.
        comodo = importoCedolare - D(id_altri_dati, 8, 1);

        if (comodo < 0) {
            comodo = 0;
        }
        inserisciCampo(codice, comodo);
        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // Riga 82 Cedolare secca ecc...
        codice = creaCodiceQuadroMod1(82, colonna);

        // Row 82 is (3,5) − (3,6) plus prior cedolare surpluses, without flooring.
        comodo = D(id_altri_dati, 3, 5) - D(id_altri_dati, 3, 6) + eccedenzeAnniPrecCedolare;

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // riga 83
        codice = creaCodiceQuadroMod1(83, colonna);

        // Row 83 adds columns 5 and 6 of altri-dati row 1.
        comodo = D(id_altri_dati, 1, 5) + D(id_altri_dati, 1, 6);

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }
    }

    /**
     * Compilazione Imposte
     *
     */

    public void liquidaImposte() {
        double comodo = 0;

        // Imposte
        DatiFrontespizio frontespizio = new DatiFrontespizio(doc);

        // Only an integrativa value of exactly 1 counts; it later suppresses the acconto warning
        // and the cedolare instalments.
        boolean isIntegrativa = frontespizio.getIntegrativa() == 1;

        boolean isDefunto = frontespizio.isDefunto();

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        // Each tax row number is resolved per subject by getRigaImposte, so the same code serves
        // both columns.
        int rigaIrpef = datiProspetto.getRigaImposte(RigaImposte.IRPEF);

        // Irpef
        long importo = liquidaIRPEF();

        // controllaRigaImposta spreads the balance over columns 2, 3, 6 and 7 by sign and size,
        // then checks that at most one of them is filled.
        controllaRigaImposta(rigaIrpef, importo);

        // Addizionale regionale
        int rigaAddReg = datiProspetto.getRigaImposte(RigaImposte.ADDREG);
        importo = liquidaAddizionaleRegionaleIRPEF();

        controllaRigaImposta(rigaAddReg, importo);

        // Codice Regione
        String codice_reg_com = frontespizio.getCodiceRegioneAddizionale(soggetto);
        // The region code is written into column 1 of the same row as the regional balance.
        controllaCodiceAddizionale(rigaAddReg, codice_reg_com);

        // Addizionale comunale
        int rigaAddCom = datiProspetto.getRigaImposte(RigaImposte.ADDCOM);
        importo = liquidaAddizionaleComunaleIRPEF();
        controllaRigaImposta(rigaAddCom, importo);

        // Codice Comune
        codice_reg_com = frontespizio.getCodiceComuneAddizionale(soggetto);
        controllaCodiceAddizionale(rigaAddCom, codice_reg_com);

        // The separate-taxation advance and the substitute tax use only columns 6 and 7, with no
        // credit columns.
        int rigaAccontoTassSep = datiProspetto.getRigaImposte(RigaImposte.ACCONTOTASSSEP);

        // Valore col 6
        importo = liquidaPLTassSeparata(6);
        // liquidaPLTassSeparata already returns 0 outside the range of the requested column, so
        // each call fills one column.
        controllaImportoInferiore12(rigaAccontoTassSep, 6, importo);

        // Valore col 7
        importo = liquidaPLTassSeparata(7);
        controllaImportoSuperiore12(rigaAccontoTassSep, 7, importo);

        int rigaAccontoAddCom = datiProspetto.getRigaImposte(RigaImposte.ACCONTOADDCOM);

        Util.formNum(3, 6);

        // The municipal acconto goes to column 7 only; amounts of 12 or less become 0 in
        // liquidaAccontoAddComunaleIRPEF.
        String codice = creaCodiceQuadroMod1(rigaAccontoAddCom, 7);

        comodo = liquidaAccontoAddComunaleIRPEF();
        inserisciCampo(codice, comodo);

        // Integrativa returns skip this warning.
        if (D(codice) != comodo && !isIntegrativa) {
            DIA(d.getInf().WARNING_CONTROLLI, "1018", codice, S(codice), comodo);
        }

        // Codice catastale del comune per l'acconto
        codice_reg_com = frontespizio.getCodiceComuneAddizionaleAcconto(soggetto);
        controllaCodiceAddizionale(rigaAccontoAddCom, codice_reg_com);

        // Imposta sostitutiva
        int rigaImpostaSost = datiProspetto.getRigaImposte(RigaImposte.IMPOSTASOST);

        // The substitute tax comes from DatiLavoroStraordinario over lav-dip row 4 of every module
        // and is split between columns 6 and 7.
        importo = new DatiLavoroStraordinario(doc, id_lav_dip, 4, doc.getMaxModulo(id_lav_dip)).getImpostaSostitutiva();

        controllaImportoInferiore12(rigaImpostaSost, 6, importo);

        controllaImportoSuperiore12(rigaImpostaSost, 7, importo);

        int rigaCedolare = datiProspetto.getRigaImposte(RigaImposte.CEDOLARE);

        importo = liquidaCedolareSecca();

        controllaRigaImposta(rigaCedolare, importo);

        // Acconti cedolare secca
        int colonna = datiProspetto.getNumColonna();
        // Cedolare instalments are computed and checked only when the return is not integrativa.
        if (!isIntegrativa) {
            double ImpostaCedolare = D(81, colonna);
            double PrimaRata = 0;
            double SecondaRata = 0;

            // Advance rule on row 81: none below 52 or when isDefunto; (6,5) = 1 cancels it; (6,6)
            // of at least 51 caps it; below 257.52 all of it goes to the second instalment,
            // otherwise 40% and 60%. 1,000 gives 400 and 600; 200 gives 0 and 200.
            if (ImpostaCedolare >= 52 && !isDefunto) {
                double AccontoOrdinario = ImpostaCedolare;
                if (D(id_altri_dati, 6, 5) == 1) {
                    AccontoOrdinario = 0;
                }
                // Cedolare secca
                if (D(id_altri_dati, 6, 6) >= 51) {
                    AccontoOrdinario = Math.min(AccontoOrdinario, D(id_altri_dati, 6, 6));
                }

                if (AccontoOrdinario < 257.52) {
                    SecondaRata = AccontoOrdinario;
                } else {
                    PrimaRata = Math.round(AccontoOrdinario * 0.40f);
                    SecondaRata = Math.round(AccontoOrdinario * 0.60f);
                }
            }

            // Rounding again makes the under-threshold second instalment a whole amount as well.
            PrimaRata = Math.round(PrimaRata);
            SecondaRata = Math.round(SecondaRata);

            int rigaPrimoAccCedolare = datiProspetto.getRigaImposte(RigaImposte.PRIMOACCCEDOLARE);

            codice = creaCodiceQuadroMod1(rigaPrimoAccCedolare, 7);

            inserisciCampo(codice, PrimaRata);

            if (Math.abs(D(codice) - PrimaRata) > 1) {
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), PrimaRata);
            }

            int rigaSecondoAccCedolare = datiProspetto.getRigaImposte(RigaImposte.SECONDOACCCEDOLARE);
            codice = creaCodiceQuadroMod1(rigaSecondoAccCedolare, 7);

            inserisciCampo(codice, SecondaRata);

            if (Math.abs(D(codice) - SecondaRata) > 1) {
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), SecondaRata);
            }
        }
    }

    /**
     * When the PL row exists, column 1 is set to the front-page code and a different stored code
     * gives 2640; when the row is absent, any code field still present gives 2639.
     */
    private void controllaCodiceAddizionale(int riga, String codice_reg_com) {
        String codice = creaCodiceQuadroMod1(riga, 1);

        if (doc.esisteQuadroRiga("PL", Codice.creaRiga(riga))) {
            inserisciCampo(codice, codice_reg_com);
            if (!S(codice).equals(codice_reg_com)) {
                DIA(d.getInf().CONFERMA, "2640", codice, S(codice), codice_reg_com);
            }
        } else {
            if (doc.esisteCampo(codice)) {
                DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
            }
        }

    }

    /**
     * A balance goes to one of four columns: 2 for −12 to −1, 3 below −12, 6 for 0 to 12, 7 above
     * 12; the other three receive 0. The final step verifies that at most one column is non-zero.
     */
    private void controllaRigaImposta(int rigaImposta, long importoImposta) {
        controllaImportoInferiore12(rigaImposta, 2, importoImposta);
        controllaImportoSuperiore12(rigaImposta, 3, importoImposta);
        controllaImportoInferiore12(rigaImposta, 6, importoImposta);
        controllaImportoSuperiore12(rigaImposta, 7, importoImposta);
        controllaPresenzaCreditoDebito(rigaImposta);
    }

    /**
     * Counts the non-zero stored columns among 2, 3, 6 and 7; two or more give the blocking 2219
     * on the whole row.
     */
    private void controllaPresenzaCreditoDebito(int rigaImposta) {
        int contatore = 0;

        if (D(rigaImposta, 2) != 0) {
            contatore++;
        }

        if (D(rigaImposta, 3) != 0) {
            contatore++;
        }

        if (D(rigaImposta, 6) != 0) {
            contatore++;
        }

        if (D(rigaImposta, 7) != 0) {
            contatore++;
        }

        if (contatore > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "2219", quadro + Codice.creaRiga(rigaImposta), "", "");
        }
    }

    /**
     * Used for columns 2 and 6: writes the amount tipoImporto assigns, then flags with 2217 any
     * stored amount above 12.
     */
    private void controllaImportoInferiore12(int rigaImposta, int colonnaImposta, long importo) {
        String codice = creaCodiceQuadroMod1(rigaImposta, colonnaImposta);

        long comodo = tipoImporto(colonnaImposta, importo);

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        if (D(codice) > 12) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "2217", codice, S(codice), "");
        }

    }

    /**
     * Used for columns 3 and 7: flags with 2218 any stored amount strictly between 0 and 13.
     */
    private void controllaImportoSuperiore12(int rigaImposta, int colonnaImposta, long importo) {
        String codice = creaCodiceQuadroMod1(rigaImposta, colonnaImposta);

        long comodo = tipoImporto(colonnaImposta, importo);

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        if (D(codice) > 0 && D(codice) < 13) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "2218", codice, S(codice), "");
        }
    }

    /**
     * IRPEF balance: row 60 − 61 − 62 + 63 + 64 − 66 + 67 − 69 + 70; a negative result lands in
     * columns 2 or 3 through tipoImporto.
     */
    private long liquidaIRPEF() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        return L(60, colonna) - L(61, colonna) - L(62, colonna)
                + L(63, colonna) + L(64, colonna) - L(66, colonna) + L(67, colonna)
                - L(69, colonna) + L(70, colonna);

    }

    /**
     * Cedolare balance: row 81 less rows 82 and 83.
     */
    private long liquidaCedolareSecca() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        return L(81, colonna) - L(82, colonna) - L(83, colonna);
    }

    /**
     * −5 gives 5 for column 2, −40 gives 40 for column 3, 0 to 12 go to column 6 and 13 goes to
     * column 7; every other column number returns 0.
     */
    private long tipoImporto(int col, long importo) {
        if (col == 2) {
            return (importo < 0 && importo >= -12) ? Math.abs(importo) : 0;
        } else if (col == 3) {
            return importo < -12 ? Math.abs(importo) : 0;
        } else if (col == 6) {
            return importo >= 0 && importo <= 12 ? Math.abs(importo) : 0;
        } else if (col == 7) {
            return importo > 12 ? Math.abs(importo) : 0;
        }
        return 0;
    }

    /**
     * Regional balance: row 72 less withheld row 73 and surplus row 74.
     */
    private long liquidaAddizionaleRegionaleIRPEF() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        return L(72, colonna) - L(73, colonna) - L(74, colonna);
    }

    /**
     * Municipal balance: row 75 less withheld row 76 and surplus row 77.
     */
    private long liquidaAddizionaleComunaleIRPEF() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        return (L(75, colonna) - L(76, colonna) - L(77, colonna));
    }

    /**
     * Sums the separate-taxation advance over altri-redditi rows 6 and 7 of every module, rounds
     * it once and returns it only for the matching column.
     */
    private long liquidaPLTassSeparata(int col) {
        double comodo = 0;
        double accontoDovuto = 0.0;

        int numMaxMod = doc.getMaxModulo(id_altri_redd);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);

            // Rigo 6 presente con colonna 7 a zero
            if (doc.dich.esisteQuadroRigaModello(id_altri_redd + Codice.creaRiga(6) + Codice.creaModulo(indmod)) && D(id_altri_redd, 6, 7, indmod) == 0) {
                comodo = 0;
                double reddito = D(id_altri_redd, 6, 4, indmod);
                boolean tassazioneSep = false;
                // Codes 1–9 and 11–15 always qualify; code 10 qualifies only when column 2 is
                // zero.
                if (Util.isInside(L(id_altri_redd, 6, 1, indmod), "1-9,11-15,")) {
                    tassazioneSep = true;
                }

                if (D(id_altri_redd, 6, 1, indmod) == 10 && D(id_altri_redd, 6, 2, indmod) == 0) {
                    tassazioneSep = true;
                }

                // Codes in the list subtract column 6 from income; code 8 first removes 25% and
                // code 9 15%. Code 8, income 1,000 and column 6 of 50 gives 700, which the 20%
                // step turns into 140.
                if (tassazioneSep) {
                    if (Util.isInside(L(id_altri_redd, 6, 1, indmod), "1,2,3,4,5,6,7,10,11,12,13,14,15,")) {
                        comodo = reddito - D(id_altri_redd, 6, 6, indmod);
                    } else if (D(id_altri_redd, 6, 1, indmod) == 8) {
                        comodo = reddito - reddito * 0.25f - D(id_altri_redd, 6, 6, indmod);
                    } else if (D(id_altri_redd, 6, 1, indmod) == 9) {
                        comodo = reddito - (reddito * 0.15f) - D(id_altri_redd, 6, 6, indmod);
                    }
                }

                if (comodo < 0) {
                    comodo = 0;
                }

                // si applica l'aliquota al reddito imponibile
                double ivaXreddito = 0.20f;
                // A non-qualifying row keeps comodo at zero, so it adds nothing after the
                // multiplication.
                comodo = comodo * ivaXreddito;

                accontoDovuto += comodo;
            }

            // Rigo 7 presente con colonna 7 a zero
            if (doc.dich.esisteQuadroRigaModello(id_altri_redd + Codice.creaRiga(7) + Codice.creaModulo(indmod)) && D(id_altri_redd, 7, 7, indmod) == 0) {
                comodo = 0;

                double reddito = D(id_altri_redd, 7, 4, indmod);
                boolean tassazioneSep = false;

                if (Util.isInside(L(id_altri_redd, 7, 1, indmod), "1-8,") && D(id_altri_redd, 7, 2, indmod) == 0) {
                    tassazioneSep = true;
                }

                if (tassazioneSep) {
                    accontoDovuto += reddito * 0.2;
                }
            }
        }
        // The rounded total is routed like tipoImporto: 0 to 12 to column 6, above 12 to column 7,
        // anything else 0.
        long longAccontoDovuto = Math.round(accontoDovuto);

        if (col == 6) {

            return (longAccontoDovuto >= 0 && longAccontoDovuto <= 12) ? longAccontoDovuto : 0;
        } else if (col == 7) {
            return longAccontoDovuto > 12 ? longAccontoDovuto : 0;
        }

        return 0;

    }

    /**
     * Municipal acconto is row 78 less row 79; 12 or less, including negative results, returns 0.
     */
    private long liquidaAccontoAddComunaleIRPEF() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        long comodo = 0;

        comodo = L(78, colonna) - L(79, colonna);

        if (comodo <= 12) {
            return 0;
        }

        return comodo;
    }


    /**
     * Metodo per la liquidazione delle compensazioni
     * da effettuare al termine della liquidazione degli altri quadri.
     *
     * Liquida le colonne 4 (compensazione) e 5 (rimborso)
     * dei righi delle imposte del quadro PL.
     */
    public void liquidaImposteCompensazione() {
        // Balances of both subjects are computed so that a credit of one can first cover the
        // other's debt before being used for compensation.
        long saldoContabileProprio = 0;
        long saldoContabileAltroConiuge = 0;

        long saldoContabileDichiarante = new DatiProspettoSoggetto(doc, Soggetto.DIC, quadro).calcolaSaldoContabile(true);

        long saldoContabileConiuge = new DatiProspettoSoggetto(doc, Soggetto.CON, quadro).calcolaSaldoContabile(true);

        int colCompensazione = 4;
        int colCredito = 3;
        int colRimborsare = 5;

        // Own and other balances are swapped according to whether the current subject is the
        // declarant.
        if (isSoggettoDichiarante()) {
            saldoContabileProprio = saldoContabileDichiarante;
            saldoContabileAltroConiuge = saldoContabileConiuge;
        } else { // soggetto Coniuge
            saldoContabileProprio = saldoContabileConiuge;
            saldoContabileAltroConiuge = saldoContabileDichiarante;
        }

        long creditoICI = 0;
        long debitoConiuge = 0;

        // Only a positive own balance can become credit; a negative balance of the other spouse
        // becomes a debt that the own credit covers first.
        if (saldoContabileProprio < 0) {
            saldoContabileProprio = 0;
        }

        if (saldoContabileAltroConiuge < 0) {
            debitoConiuge = Math.abs(saldoContabileAltroConiuge);
        } else {
            debitoConiuge = 0;
        }

        // Compensation credit exists only when the id_comp quadro is present: own balance less the
        // spouse debt, floored at zero, then capped by (1,1) when (1,1) is positive and (1,2) is
        // not 1. Own 500, debt 100 and cap 300 give 300.
        if (doc.esisteQuadro(id_comp)) {
            creditoICI = saldoContabileProprio - debitoConiuge;

            if (creditoICI < 0) {
                creditoICI = 0;
            }
            if (D(id_comp, 1, 2) != 1 && D(id_comp, 1, 1) > 0) {
                creditoICI = Math.min(creditoICI, L(id_comp, 1, 1));
            }
        }

        // Amounts already set in altri-dati row 10 columns 1–4 are subtracted; the rest is shared
        // over IRPEF, regional, municipal and cedolare rows in that order.
        long tot_credito_utilizzato = L(id_altri_dati, 10, 1) + L(id_altri_dati, 10, 2)
                + L(id_altri_dati, 10, 3) + L(id_altri_dati, 10, 4);

        long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;

        if (credito_ici_da_imputare < 0) {
            credito_ici_da_imputare = 0;
        }

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        int riga = datiProspetto.getRigaImposte(RigaImposte.IRPEF);
        // Column 3 holds the row's credit, which bounds what compensation and rebate can take.
        long credito = L(riga, colCredito);

        // Irpef
        long calcolato = credito - L(id_altri_dati, 9, 1) - L(id_altri_dati, 10, 1);

        // The credit less (9,1) and (10,1) is the room left in this row; a negative room raises
        // 2216 and is treated as zero.
        if (calcolato < 0) {
            DIA(d.getInf().CONFERMA, "2216", quadro + riga, "", "");
            calcolato = 0L;
        }

        // Worked example: 300 to impute, IRPEF credit 200, (9,1) = 0 and (10,1) = 50 give room
        // 150, increment 150, column 4 = 200 and a residual of 150 for the regional row.
        long incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
        long credito_residuo_1 = credito_ici_da_imputare - incremento_credito_1;

        String codice = creaCodiceQuadroMod1(riga, colCompensazione);
        calcolato = L(id_altri_dati, 10, 1) + incremento_credito_1;

        inserisciCampo(codice, calcolato);

        if (D(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        //Rigo IRPEF_RIMBORSO

        calcolato = credito - L(riga, colCompensazione);
        // Column 5 is credit minus column 4 as read back, not as computed, so a stored column 4
        // drives the rebate.
        codice = creaCodiceQuadroMod1(riga, colRimborsare);
        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }
        // Addizionale regionale
        riga = datiProspetto.getRigaImposte(RigaImposte.ADDREG);
        credito = L(riga, colCredito);

        calcolato = credito - L(id_altri_dati, 9, 2) - L(id_altri_dati, 10, 2);

        if (calcolato < 0) {
            DIA(d.getInf().CONFERMA, "2216", quadro + riga, "", "");
            calcolato = 0L;
        }

        // The regional row draws only on what the IRPEF row left; the same pattern repeats for the
        // municipal and cedolare rows.
        long incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
        long credito_residuo_2 = credito_residuo_1 - incremento_credito_2;

        codice = creaCodiceQuadroMod1(riga, colCompensazione);
        calcolato = L(id_altri_dati, 10, 2) + incremento_credito_2;

        inserisciCampo(codice, calcolato);
        if (D(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        //Rigo ADD_REG_RIMBORSO
        calcolato = credito - L(riga, colCompensazione);

        codice = creaCodiceQuadroMod1(riga, colRimborsare);

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        riga = datiProspetto.getRigaImposte(RigaImposte.ADDCOM);

        credito = L(riga, colCredito);

        calcolato = credito - L(id_altri_dati, 9, 3) - L(id_altri_dati, 10, 3);

        if (calcolato < 0) {
            DIA(d.getInf().CONFERMA, "2216", quadro + riga, "", "");
            calcolato = 0L;
        }

        long incremento_credito_3 = Math.min(calcolato, credito_residuo_2);
        long credito_residuo_3 = credito_residuo_2 - incremento_credito_3;

        codice = creaCodiceQuadroMod1(riga, colCompensazione);

        calcolato = L(id_altri_dati, 10, 3) + incremento_credito_3;

        inserisciCampo(codice, calcolato);

        if (D(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        // Rigo ADD_COM_RIMBORSO
        calcolato = credito - L(riga, colCompensazione);

        codice = creaCodiceQuadroMod1(riga, colRimborsare);

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        riga = datiProspetto.getRigaImposte(RigaImposte.CEDOLARE);

        credito = L(riga, colCredito);

        calcolato = credito - L(id_altri_dati, 9, 4) - L(id_altri_dati, 10, 4);

        if (calcolato < 0) {
            DIA(d.getInf().CONFERMA, "2216", quadro + riga, "", "");
            calcolato = 0L;
        }

        // The cedolare row takes what remains; no residual is carried past it.
        long incremento_credito_4 = Math.min(calcolato, credito_residuo_3);

        codice = creaCodiceQuadroMod1(riga, colCompensazione);

        calcolato = L(id_altri_dati, 10, 4) + incremento_credito_4;

        inserisciCampo(codice, calcolato);
        if (D(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        calcolato = credito - L(riga, colCompensazione);

        codice = creaCodiceQuadroMod1(riga, colRimborsare);

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }
    }

    /**
     * Rigo 147: redditi fondiari non imponibili
     *
     */
    public void liquidaFondiariNonImp() {
        // Row 147 needs a tolerance that grows with the number of land and building rows, since
        // averaged incomes are rounded row by row.
        int numTerreni = 0;
        int numFabbricati = 0;
        double redditiQuadroD = 0;

        // The land and building helpers are liquidated here before their non-taxable totals are
        // read.
        DatiTerreni datiTerreni = new DatiTerreni730(doc, id_terr);
        datiTerreni.liquidaSezioneTerreni();

        DatiFabbricati datiFabbricati = new DatiFabbricati730(doc, id_fabbr);
        datiFabbricati.liquidaSezioneFabbricati();

        long numMaxMod = doc.getMaxModulo(this.id_terr);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);

            for (int indriga = 1; indriga <= 6; indriga++) {
                Util.formNum(3, indriga);

                // Each existing land row 1–6 of a module without a column 8 field adds 1 to the
                // tolerance count.
                if (doc.esisteQuadroRigaModello(id_terr, Codice.creaRiga(indriga), Codice.creaModulo(indmod))) {
                    if (doc.esisteCampo(creaCodice(id_terr, indriga, 8, indmod)) == false) {
                        numTerreni++;
                    }
                }
            }
        }

        numMaxMod = doc.getMaxModulo(this.id_fabbr);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);
            for (int indriga = 1; indriga <= 6; indriga++) {
                Util.formNum(3, indriga);

                // Building rows are counted the same way: existing rows 1–6 with no column 8
                // field.
                if (doc.esisteQuadroRigaModello(id_fabbr, Codice.creaRiga(indriga), Codice.creaModulo(indmod))) {
                    if (doc.esisteCampo(creaCodice(id_fabbr, indriga, 8, indmod)) == false) {
                        numFabbricati++;
                    }
                }
            }
        }

        numMaxMod = doc.getMaxModulo(this.id_altri_redd);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);
            String riga = "004";
            // Altri-redditi row 4 entries whose column 3 code is 8 add column 4 to the non-taxable
            // total.
            if (D(id_altri_redd, 4, 3, indmod) == 8) {
                redditiQuadroD += D(id_altri_redd, 4, 4, indmod);
            }
        }

        // Aggiungiamo una tolleranza di 1 per riga per le approssimazioni
        // calcolate all'interno del calcolo dei redditi medi
        if (numTerreni > 0) {
            // A non-empty group gets one extra unit, then land is capped at 25 and buildings at
            // 20; 30 land rows give 25.
            numTerreni++;
        }

        numTerreni = Math.min(numTerreni, 25);

        if (numFabbricati > 0) {
            numFabbricati++;
        }

        numFabbricati = Math.min(numFabbricati, 20);

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        String codice = creaCodiceQuadroMod1(147, datiProspetto.getNumColonna());

        // Row 147 adds non-taxable dominical and agrarian land income, non-let building income and
        // the quadro D amounts.
        double calcolato = datiTerreni.getTotaleRedditoDominicaleNonImponibile() +
                datiTerreni.getTotaleRedditoAgrarioNonImponibile() +
                datiFabbricati.getTotaleRedditoImmobiliNonLocati() + redditiQuadroD;

        inserisciCampo(codice, calcolato);

        // The allowed difference is the land count plus the building count; with 3 land rows and
        // no buildings it is 4.
        if (Math.abs(D(codice) - calcolato) > numTerreni + numFabbricati) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }
    }

    @Override
    protected void liquidaAttivitaSportive() {
        // Row 15 holds the sports compensation already subject to withholding, compared exactly.
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceQuadroMod1(15, colonna);

        long comodo = new DatiAttivitaSportive(doc).calcCompensiAssoggettatiRitenuta(id_altri_redd);

        inserisciCampo(codice, comodo);

        if (L(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

    }

    @Override
    protected void liquidaDetrazioniOneri_Sezione_III_IV() {

        // calcolaRigo29 also stores its tolerance in varGlob under tolleranzapl019 plus the
        // subject column; the check below reads that key, so the call must come first.
        long comodo = calcolaRigo29();

        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceQuadroMod1(29, colonna);

        inserisciCampo(codice, comodo);

        if (Math.abs(L(codice) - comodo) > varGlob.ricavaImporto("tolleranzapl019" + ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto())) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        long paceContrib = 0;
        long totDetraz50 = 0;
        long totDetraz110 = 0;

        int numMaxMod = doc.getMaxModulo(id_oneri);

        long totSpeseArredo = 0;
        long totSpeseClasseEnergetica = 0;
        long tolleranzaSpeseArredo = 0;
        long tolleranzaSpeseClasseEnergetica = 0;
        long totSpeseRicarica = 0;
        long tolleranzaSpeseRicarica = 0;

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {


            // Arredo: onere row 57 columns 2 and 4, each capped at 10,000 and divided by 10 per
            // module; each positive amount adds 1 to the tolerance. 12,000 becomes 10,000 and then
            // 1,000.
            comodo = Math.min(L(id_oneri, 57, 2, indmod), 10000);

            if (comodo > 0) {
                tolleranzaSpeseArredo += 1;
            }
            comodo = Math.round(comodo / 10);
            totSpeseArredo += comodo;

            comodo = Math.min(L(id_oneri, 57, 4, indmod), 10000);

            if (comodo > 0) {
                tolleranzaSpeseArredo += 1;
            }
            comodo = Math.round(comodo / 10);
            totSpeseArredo += comodo;

            // Row 59 column 2 is divided by 10 per module with no cap.
            comodo = L(id_oneri, 59, 2, indmod);
            if (comodo > 0) {
                tolleranzaSpeseClasseEnergetica += 1;
            }

            comodo = Math.round(comodo / 10);
            totSpeseClasseEnergetica += comodo;

            // Row 56 column 3 is split by the code in column 1: codes 1 and 3 divide by 5, code 2
            // divides by 10, and other codes are dropped while still raising the tolerance when
            // positive.
            comodo = L(id_oneri, 56, 3, indmod);
            int codiceSpesa = I(id_oneri, 56, 1, indmod);
            if (comodo > 0) {
                tolleranzaSpeseRicarica += 1;
            }

            switch (codiceSpesa) {
                case 1:
                    paceContrib += Math.round(comodo / 5);
                    break;
                case 2:
                    totDetraz50 += Math.round(comodo / 10);
                    break;
                case 3:
                    totDetraz110 += Math.round(comodo / 5);
                    break;
                default:
                    break;
            }

        }

        //arrotondamento quota (50%) ma per ogni riga genera un bisogno di tolleranza
        if (totSpeseArredo > 0) {
            tolleranzaSpeseArredo += 1;
        }

        // Row 30 is half of the summed tenths: 1,000 gives 500, with a tolerance of one per amount
        // plus one for the total.
        comodo = Math.round(totSpeseArredo * 0.5);

        codice = creaCodiceQuadroMod1(30, colonna);

        inserisciCampo(codice, comodo);

        if (Math.abs(L(codice) - comodo) > tolleranzaSpeseArredo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }


        // Row 32 reads onere row 58 column 2 once, caps it at 16,000, takes a tenth and then half:
        // 20,000 gives 800, within a fixed tolerance of 2.
        comodo = Math.min(L(id_oneri, 58, 2), 16000);
        comodo = Math.round(comodo / 10);

        comodo = Math.round(comodo * 0.5);

        codice = creaCodiceQuadroMod1(32, colonna);

        inserisciCampo(codice, comodo);

        if (Math.abs(D(codice) - comodo) > 2) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        if (totSpeseClasseEnergetica > 0) {
            tolleranzaSpeseClasseEnergetica += 1;
        }

        // Row 33 is half of the summed row 59 tenths, with one unit of tolerance per module amount
        // plus one.
        comodo = Math.round(totSpeseClasseEnergetica * 0.5);

        codice = creaCodiceQuadroMod1(33, colonna);

        inserisciCampo(codice, comodo);

        if (Math.abs(D(codice) - comodo) > tolleranzaSpeseClasseEnergetica) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // Row 39: lav-dip row 15 columns 1–3 capped at 583, less column 3, floored at zero; 300 +
        // 200 + 100 = 600 gives 583 − 100 = 483. Any mismatch is blocking.
        comodo = Math.min(583, L(id_lav_dip, 15, 1) + L(id_lav_dip, 15, 2) + L(id_lav_dip, 15, 3));
        comodo = comodo - L(id_lav_dip, 15, 3);

        if (comodo < 0) {
            comodo = 0;
        }

        codice = creaCodiceQuadroMod1(39, colonna);

        inserisciCampo(codice, comodo);

        if (L(codice) != comodo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }

        if (paceContrib > 0) {
            tolleranzaSpeseRicarica += 1;
        }

        if (totDetraz50 > 0) {
            tolleranzaSpeseRicarica += 1;
        }

        if (totDetraz110 > 0) {
            tolleranzaSpeseRicarica += 1;
        }

        // Row 40 takes 50% of the code 1 and code 2 totals and 110% of the code 3 total; 1,000
        // under code 3 gives 200 and then 220.
        comodo = Math.round(paceContrib * 0.5) + Math.round(totDetraz50 * 0.5) + Math.round(totDetraz110 * 1.1);

        codice = creaCodiceQuadroMod1(40, colonna);

        inserisciCampo(codice, comodo);

        if (Math.abs(D(codice) - comodo) > tolleranzaSpeseRicarica) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }

        //MARK: Riqualificazione energetica
        DatiRisparmioEnergetico datiRispEnerg = new DatiRisparmioEnergetico(doc, id_oneri, 61, 2, d.getInf().getAnnoRiferimento(), true);

        // Row 31 is the total computed by DatiRisparmioEnergetico over onere row 61.
        long totaleDetrazRiqualificazione = datiRispEnerg.calcolaTotaleDetrazioni();

        codice = creaCodiceQuadroMod1(31, colonna);

        // Tolerance is 4, rising to 6 when module 2 of row 61 has column 1, and to 9 when module 3
        // does; module 3 wins.
        int toll = 4;
        if (L(id_oneri, 61, 1, 2) > 0) {
            toll = 6;
        }
        if (L(id_oneri, 61, 1, 3) > 0) {
            toll = 9;
        }

        inserisciCampo(codice, totaleDetrazRiqualificazione);

        if (Math.abs(totaleDetrazRiqualificazione - L(codice)) > toll) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totaleDetrazRiqualificazione);
        }
    }

    /**
     * Groups the instalments of onere rows 41–43 by year and by the box in column 2, applies each
     * group's percentage, and records a tolerance in varGlob for the row 29 check.
     */
    private long calcolaRigo29() {
        double detraz36 = 0;
        double detraz50 = 0;
        double detraz65 = 0;
        double detraz70 = 0;
        double detraz75 = 0;
        double detraz80 = 0;
        double detraz85 = 0;
        double detraz90 = 0;
        double detraz110 = 0;
        double detrazVerde = 0;

        int tolleranzaDetrazioni = 0;

        int numMaxMod = doc.getMaxModulo(id_oneri);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);

            for (int indriga = 41; indriga <= 43; indriga++) {
                // The instalment is a tenth of column 9; each positive tenth adds 1 to the
                // tolerance.
                long rataSpettante = Math.round(D(id_oneri, indriga, 9, indmod) / 10);
                if (rataSpettante > 0) {
                    tolleranzaDetrazioni += 1;
                }


                int anno = I(id_oneri, indriga, 1, indmod);
                int casellaAntisismico = I(id_oneri, indriga, 2, indmod);

                // Years before 2012 go to 36%; 2012 splits on the box (2 to 36%, 3 to 50%);
                // 2013–2016 use box 4 for 65% and 0 for 50%; other box values in these years add
                // nothing.
                if (anno < 2012) {
                    detraz36 += rataSpettante;

                } else if (anno == 2012) {
                    if (casellaAntisismico == 2) {
                        detraz36 += rataSpettante;
                    } else if (casellaAntisismico == 3) {
                        detraz50 += rataSpettante;
                    }
                } else if (anno > 2012 && anno < 2017) {
                    if (casellaAntisismico == 4) {
                        detraz65 += rataSpettante;
                    } else if (casellaAntisismico == 0) {
                        detraz50 += rataSpettante;
                    }
                } else if (anno >= 2017) {
                    // From 2017 the boxes use a fifth of column 9, except box 0 which keeps the
                    // tenth at 50%. Year 2019, box 6 and column 9 of 5,000 give a fifth of 1,000
                    // at 70%, so 700.
                    long rataSpettante5 = Math.round(D(id_oneri, indriga, 9, indmod) / 5);

                    // In 2020, column 7 equal to 1 redirects boxes 5–11 to the 110% group.
                    boolean is110 = (anno == 2020) && I(id_oneri, indriga, 7, indmod) == 1;

                    switch (casellaAntisismico) {
                        case 0:
                            detraz50 += rataSpettante;
                            break;
                        case 5:
                            if (!is110) {
                                detraz50 += rataSpettante5;
                            } else {
                                detraz110 += rataSpettante5;
                            }
                            break;
                        case 6:
                            if (!is110) {
                                detraz70 += rataSpettante5;
                            } else {
                                detraz110 += rataSpettante5;
                            }
                            break;
                        case 7:
                            if (!is110) {
                                detraz80 += rataSpettante5;
                            } else {
                                detraz110 += rataSpettante5;
                            }
                            break;
                        case 8:
                        case 10:
                            if (!is110) {
                                detraz75 += rataSpettante5;
                            } else {
                                detraz110 += rataSpettante5;
                            }
                            break;
                        case 9:
                        case 11:
                            if (!is110) {
                                detraz85 += rataSpettante5;
                            } else {
                                detraz110 += rataSpettante5;
                            }
                            break;
                        default:
                            break;
                    }

                    // From 2018, boxes 12 and 13 add the tenth to the group taken at 36%.
                    if (anno >= 2018) {
                        switch (casellaAntisismico) {
                            case 12:
                            case 13:
                                detrazVerde += rataSpettante;
                                break;
                            default:
                                break;
                        }
                    }

                    // Year 2020 only: box 15 adds the tenth at 90%, boxes 16–18 the fifth at 110%,
                    // box 19 the fifth at 50%.
                    if (anno == 2020) {
                        switch (casellaAntisismico) {
                            case 15:
                                detraz90 += rataSpettante;
                                break;
                            case 16:
                            case 17:
                            case 18:
                                detraz110 += rataSpettante5;
                                break;
                            case 19:
                                detraz50 += rataSpettante5;
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        }

        // The count is stored under tolleranzapl019 plus the subject column, the key read by the
        // row 29 check.
        varGlob.scriviImporto("tolleranzapl019" + ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto(), tolleranzaDetrazioni);

        // Each group is rounded on its own before summing, so the total can differ by one per
        // group from a single rounding.
        return Math.round(detraz36 * 0.36) + Math.round(detraz50 * 0.5) +
                Math.round(detraz65 * 0.65) + Math.round(detraz70 * 0.7) +
                Math.round(detraz75 * 0.75) + Math.round(detraz80 * 0.8) +
                Math.round(detraz85 * 0.85) + Math.round(detrazVerde * 0.36) +
                Math.round(detraz90 * 0.9) + Math.round(detraz110 * 1.1);
    }


    @Override
    protected void liquidaCreditoImpostaEstero(double[] aliquote) {
        // Fields are addressed as quadro, row, column and module strings joined together, always
        // with module 1 here.
        String MOD_1 = Codice.creaModulo(1);
        double comodo = 0, tolleranza = 0;
        double totaleCredito = 0;
        int numMaxMod = 1, indmod;

        double totImpostaEstera = 0;
        String colonna = ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto();

        String quadroCrediti;

        // Column "001" uses table XR; any other column uses YR.
        if (colonna.equals("001")) {
            quadroCrediti = "XR";
        } else {
            quadroCrediti = "YR";
        }

        numMaxMod = doc.getMaxModulo(id_crediti);

        // In the ASSISTENZA variant SezioneRedditiEsteri is liquidated first, receiving rows 11,
        // 16 and 50 of the subject column and the rates.
        if (d.getInf().ASSISTENZA) {
            //Sotto versione ASSISTENZA
            Sezione sezione = new SezioneRedditiEsteri(d, doc, id_crediti, numMaxMod, 4, 4,
                    "73021_SezioneRedditiEsteri",
                    D(quadro + Util.formNum(3, 11) + colonna + MOD_1),
                    D(quadro + Util.formNum(3, 16) + colonna + MOD_1),
                    D(quadro + Util.formNum(3, 50) + colonna + MOD_1),
                    aliquote);

            sezione.liquida();
        }

        // Tolerance is one per module where row 004 exists in the credits quadro; the foreign tax
        // total sums column 4 of row 4 over modules.
        for (indmod = 1; indmod <= numMaxMod; ++indmod) {

            String mioModello = Util.formNum(3 + 5, indmod);
            if (doc.dich.esisteQuadroRigaModello(id_crediti, "004", mioModello)) {
                ++tolleranza;
            }

            totImpostaEstera += D(id_crediti + "004004" + mioModello);
        }

        // For each table row 1–99: column 3 less column 4, floored at zero and capped by column 2;
        // column 6 gets this plus column 4. Columns 3 = 800, 4 = 200 and 2 = 500 give 500 and
        // column 6 = 700.
        for (int indriga = 1; indriga <= 99; ++indriga) { // Sezione I
            String riga = Util.formNum(3, indriga);

            comodo = D(quadroCrediti + riga + "003" + MOD_1)
                    - D(quadroCrediti + riga + "004" + MOD_1);

            if (comodo < 0) {
                comodo = 0;
            }

            comodo = Math.min(D(quadroCrediti + riga + "002" + MOD_1), comodo);

            totaleCredito += comodo;

            inserisciCampo(quadroCrediti + riga + "006" + MOD_1, comodo + D(quadroCrediti + riga + "004" + MOD_1));
        }

        // Row 53 holds the summed credit, with a tolerance of the module count plus one.
        String codice = quadro + Util.formNum(3, 53) + colonna + MOD_1;

        inserisciCampo(codice, totaleCredito);

        if (Math.abs(D(codice) - totaleCredito) > tolleranza + 1) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totaleCredito);
        }

        // The credit may exceed the total foreign tax by at most 1; beyond that the blocking 1027
        // is raised.
        if (D(codice) > totImpostaEstera + 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), totImpostaEstera);
        }
    }

    @Override
    protected void liquidaRitenute() {
        String codice;

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        int colonna = datiProspetto.getNumColonna();

        codice = creaCodiceQuadroMod1(59, colonna);

        int numMaxMod = 0;

        // The loop runs over a module count combined by Util.aggRc from the altri-redditi and
        // altri-dati quadri.
        numMaxMod = doc.getMaxModulo(id_altri_redd);
        numMaxMod = Util.aggRc(numMaxMod, doc.getMaxModulo(id_altri_dati));

        // Row 59 starts from the sports withholdings on account.
        double ritenute = new DatiAttivitaSportive(doc).calcRitenuteATitoloAcconto(id_altri_redd);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);

            // Per module: column 4 of rows 1 and 2, column 3 of row 3, column 6 of row 4 unless
            // column 3 is 7 or 11, column 4 of row 5, column 7 of rows 6 and 7 when their column 2
            // is 1, plus altri-dati (13,2) and (2,2).
            for (int indriga = 1; indriga <= 2; indriga++) {
                Util.formNum(3, indriga);

                ritenute += D(id_altri_redd, indriga, 4, indmod);
            }

            ritenute += D(id_altri_redd, 3, 3, indmod);

            if (D(id_altri_redd, 4, 3, indmod) != 7 && D(id_altri_redd, 4, 3, indmod) != 11) {
                ritenute += D(id_altri_redd, 4, 6, indmod);
            }

            ritenute += D(id_altri_redd, 5, 4, indmod);

            if (D(id_altri_redd, 6, 2, indmod) == 1) {
                ritenute += D(id_altri_redd, 6, 7, indmod);
            }

            if (D(id_altri_redd, 7, 2, indmod) == 1) {
                ritenute += D(id_altri_redd, 7, 7, indmod);
            }

            ritenute += D(id_altri_dati, 13, 2, indmod);
            ritenute += D(id_altri_dati, 2, 2, indmod);

        }
        boolean LSU_concorre = (new DatiLavoroDipAssimilati(doc).lsuConcorre(datiProspetto.calcSommaRedditi(), id_lav_dip));

        // LSU withholding (2,7) is added only when LSU income concurs, the same condition used for
        // row 73.
        if (LSU_concorre) {
            ritenute += D(id_altri_dati, 2, 7);
        }

        // Lav-dip row 9 columns 1 and 2 and the excess substitute tax are added as well.
        ritenute += D(id_lav_dip, 9, 1) + D(id_lav_dip, 9, 2);

        ritenute += new DatiLavoroStraordinario(doc, id_lav_dip, 4, doc.getMaxModulo(id_lav_dip)).getEccedenzaImpostaSostitutiva();

        // When the cedolare total is below (8,1), the excess counts as withholding: 300 against
        // 500 adds 200.
        long ritenuteCedolare = datiProspetto.calcolaTotaleCedolare(quadro) - L(id_altri_dati, 8, 1);

        if (ritenuteCedolare < 0) {
            ritenute += Math.abs(ritenuteCedolare);
        }

        inserisciCampo(codice, ritenute);

        if (Math.abs(D(codice) - ritenute) > 1) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), ritenute);
        }
    }

    /**
     * Runs the year check, the state check and the total check in turn; none of them writes
     * fields, they only raise diagnostics.
     */
    private void liquidaCreditiEsteri() {
        liquidaCreditiEsteriAnno();
        liquidaCreditiEsteriStato();
        liquidaCreditiEsteriTotale();
    }

    /**
     * Compares the credit rows of the PL quadro (145 for the declarant, 146 for the spouse) with
     * the XR or YR table by year, in both directions.
     */
    private void liquidaCreditiEsteriAnno() {
        int numMaxMod = 1;
        String quadroCrediti, riga, rigoDic;

        // -- TABELLA 1 --

        if (isSoggettoDichiarante()) {
            rigoDic = "145";
            quadroCrediti = "XR";
        } else {
            rigoDic = "146";
            quadroCrediti = "YR";
        }

        numMaxMod = doc.getMaxModulo("PL");

        // An empty year in the first table row skips the table-to-PL comparison; the PL-to-table
        // check below still runs.
        if (D(quadroCrediti + "001001" + "00000001") == 0) {
            // se il campo è vuoto non esegue nessuna azione

        } else {
            for (int indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);

                boolean trovato = false;
                if (D(quadroCrediti + riga + "001" + "00000001") != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(3 + 5, indmod);

                        // When a table row's year matches column 1 of the PL row in a module,
                        // table column 6 and PL column 2 must agree within the table's column 5.
                        if (D(quadroCrediti + riga + "001" + "00000001") != 0 &&
                                D(quadroCrediti + riga + "001" + "00000001") == D("PL" + rigoDic + "001" + modello)) {
                            // l'anno del rigo PL coincide con quello della riga della tabella crediti
                            trovato = true;

                            if (Math.abs(D(quadroCrediti + riga + "006" + "00000001") -
                                    D("PL" + rigoDic + "002" + modello)) > D(quadroCrediti + riga + "005"
                                    + "00000001")) {
                                DIA(d.getInf().CONFERMA, "1018", "PL" + rigoDic + "002" + modello,
                                        S("PL" + rigoDic + "002" + modello),
                                        S(quadroCrediti + riga + "005" + "00000001"));
                            }
                        }
                    }
                }
            }
        }

        // Every PL module with a non-zero year must find that year in some table row; otherwise
        // 2024 is raised.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(3 + 5, indmod);
            boolean trovato = false;

            if (D("PL" + rigoDic + "001" + modello) != 0) {
                for (int indriga = 1; indriga <= 99 && !trovato; indriga++) {
                    riga = Util.formNum(3, indriga);

                    if (D("PL" + rigoDic + "001" + modello) ==
                            D(quadroCrediti + riga + "001" + "00000001")) {
                        trovato = true;
                    }
                }

                if (!trovato) {
                    DIA(d.getInf().CONFERMA, "2024", "PL" + rigoDic + "001" + modello,
                            S("PL" + rigoDic + "001" + modello), "");
                }
            }
        }

    }

    /**
     * Matches PL state codes against the XE or YE table by year and state, then checks the credit
     * beside each state.
     */
    private void liquidaCreditiEsteriStato() {
        int numMaxMod = 1;
        String quadroCrediti, riga, rigoDic;

        if (isSoggettoDichiarante()) {
            rigoDic = "145";
            quadroCrediti = "XE";
        } else {
            rigoDic = "146";
            quadroCrediti = "YE";
        }

        numMaxMod = doc.getMaxModulo("PL");

        if (D(quadroCrediti + "001001" + "00000001") == 0) {
            // se il campo è vuoto non esegue nessuna azione

        } else {
            for (int indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);

                boolean trovato = false;
                if (D(quadroCrediti + riga + "001" + "00000001") != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(3 + 5, indmod);

                        // PL columns 3 and 5 hold state codes, and the credit for each sits in the
                        // next column (4 or 6); column 4 is skipped as a state column.
                        for (int indcol = 3; indcol <= 5; indcol++) {
                            if (indcol != 4) {
                                String colonnaStato = Util.formNum(3, indcol);
                                String colonnaCredito = Util.formNum(3, indcol + 1);

                                if (D(quadroCrediti + riga + "001" + "00000001") != 0 &&
                                        D(quadroCrediti + riga + "001" + "00000001") == D("PL" + rigoDic + "001" + modello) &&
                                        D(quadroCrediti + riga + "002" + "00000001") == D("PL" + rigoDic + colonnaStato + modello)) {
                                    // A second match for the same table row raises 2025 before the
                                    // credit check.
                                    if (trovato) {
                                        DIA(d.getInf().CONFERMA, "2025", "PL" + rigoDic + colonnaStato + modello
                                                , S("PL" + rigoDic + colonnaStato + modello), "");
                                    }
                                    trovato = true;

                                    // The limit is table columns 3 + 4; a PL credit above the
                                    // limit plus 1 raises 1018.
                                    double limite = D(quadroCrediti + riga + "003" + "00000001") +
                                            D(quadroCrediti + riga + "004" + "00000001");

                                    if (D("PL" + rigoDic + colonnaCredito + modello) > limite + 1) {
                                        DIA(d.getInf().CONFERMA, "1018", "PL" + rigoDic + colonnaCredito + modello,
                                                S("PL" + rigoDic + colonnaCredito + modello), limite);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // Each non-empty PL state column must find a table row with the same year and state;
        // otherwise 2026 is raised.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(3 + 5, indmod);

            for (int indcol = 3; indcol <= 5; indcol++) {
                if (indcol != 4) {

                    String colonnaStato = Util.formNum(3, indcol);
                    boolean trovato = false;
                    if (D("PL" + rigoDic + colonnaStato + modello) != 0) {
                        for (int indriga = 1; indriga <= 99 && !trovato; indriga++) {
                            riga = Util.formNum(3, indriga);
                            if (D("PL" + rigoDic + "001" + modello) ==
                                    D(quadroCrediti + riga + "001" + "00000001")) {
                                if (D("PL" + rigoDic + colonnaStato + modello) ==
                                        D(quadroCrediti + riga + "002" + "00000001")) {
                                    trovato = true;
                                }
                            }
                        }
                        if (!trovato) {
                            DIA(d.getInf().CONFERMA, "2026", "PL" + rigoDic + colonnaStato + modello, S("PL" + rigoDic + colonnaStato + modello), "");
                        }
                    }
                }
            }
        }

    }

    /**
     * For each year in the XR or YR table, compares the credit due by year with what the PL
     * modules declare for that year.
     */
    private void liquidaCreditiEsteriTotale() {
        int numMaxMod = 1;
        String quadroCrediti, SecondaTabCrediti, riga1, riga2, rigoDic;

        if (isSoggettoDichiarante()) {
            rigoDic = "145";
            quadroCrediti = "XR";
            SecondaTabCrediti = "XE";
        } else {
            rigoDic = "146";
            quadroCrediti = "YR";
            SecondaTabCrediti = "YE";
        }

        numMaxMod = doc.getMaxModulo("PL");

        for (int indrigaTab1 = 1; indrigaTab1 <= 99; indrigaTab1++) {
            riga1 = Util.formNum(3, indrigaTab1);
            if (D(quadroCrediti + riga1 + "001" + "00000001") != 0) {
                // Due credit is table column 6 less column 4, floored at zero, plus column 4 of
                // every XE or YE row with the same year.
                double Totalone = D(quadroCrediti + riga1 + "006" + "00000001") - D(quadroCrediti + riga1 + "004" +
                        "00000001");

                if (Totalone < 0) {
                    Totalone = 0;
                }

                for (int indrigaTab2 = 1; indrigaTab2 <= 99; indrigaTab2++) {
                    riga2 = Util.formNum(3, indrigaTab2);
                    if (D(quadroCrediti + riga1 + "001" + "00000001") ==
                            D(SecondaTabCrediti + riga2 + "001" + "00000001")) {
                        Totalone += D(SecondaTabCrediti + riga2 + "004" + "00000001");
                    }
                }

                double dichiarato = 0;
                // Declared credit adds PL columns 4 and 6 of every module whose year matches.
                for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                    String modello = Util.formNum(3 + 5, indmod);

                    if (D(quadroCrediti + riga1 + "001" + "00000001") != 0 &&
                            D(quadroCrediti + riga1 + "001" + "00000001") == D("PL" + rigoDic + "001" + modello)) {
                        dichiarato = dichiarato + D("PL" + rigoDic + "004" + modello) + D("PL" + rigoDic + "006"
                                + modello);
                    }
                }

                // The diagnostic code depends on the year, with 2033 for any year not listed.
                String DGN = "";
                if (D(quadroCrediti + riga1 + "001" + "00000001") == 2006) {
                    DGN = "2027";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2001) {
                    DGN = "2028";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2002) {
                    DGN = "2029";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2003) {
                    DGN = "2030";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2004) {
                    DGN = "2031";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2005) {
                    DGN = "2032";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2007) {
                    DGN = "2034";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2008) {
                    DGN = "2035";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2009) {
                    DGN = "2618";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2010) {
                    DGN = "2619";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2011) {
                    DGN = "2620";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2012) {
                    DGN = "2642";
                } else if (D(quadroCrediti + riga1 + "001" + "00000001") == 2013) {
                    DGN = "2643";
                } else {
                    DGN = "2033";
                }
                // Due and declared amounts may differ by up to 3.
                if (Math.abs(Totalone - dichiarato) > 3) {
                    DIA(d.getInf().CONFERMA, DGN, "PL" + rigoDic + "001", String.valueOf(dichiarato), Totalone);
                }
            }
        }
    }


    /**
     * Computes the abatements on permanent and fixed-term employment, pensions and orphan
     * pensions, then has SezioneCuneoFiscale liquidate its section.
     */
    private void liquidaBonusIrpef() {

        DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
        DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);

        DatiAgevCampione datiCampione = new DatiAgevCampione(doc, this.soggetto);

        long importoAbbattimentoLavDipIndeter = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipIndeter(id_lav_dip));
        long importoAbbattimentoLavDipDeter = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipDeter(id_lav_dip));

        long sommaRedditi = datiProspetto.calcSommaRedditi();

        long importoAbbattimentoPensione = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabilePensione(id_lav_dip));
        long importoAbbattimentoPensioneOrfani = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabilePensioneOrfani(id_lav_dip));

        int colonna = datiProspetto.getNumColonna();

        // The section receives rows 11 + 6 as one income, row 7 on its own, the sum of incomes and
        // the four abatements.
        SezioneCuneoFiscale sezioneCuneoFiscale = new SezioneCuneoFiscale(d, doc, quadro, datiProspetto.getNumColonna(), id_lav_dip, 5,
                L(11, colonna) + L(6, colonna), L(7, colonna), sommaRedditi,
                importoAbbattimentoLavDipIndeter,
                importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
                importoAbbattimentoPensioneOrfani);

        sezioneCuneoFiscale.liquida();
    }


    /**
     * Row 4 is employment income from lav-dip rows 1–3 and 6–8, adjusted for cross-border income,
     * overtime, abatements and the orphan relief.
     */
    @Override
    protected void liquidaLavoroDip() {
        long somma = 0;
        long frontalieri = 0;

        int numMaxMod = doc.getMaxModulo(id_lav_dip);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            for (int indriga = 1; indriga <= 3; indriga++) {

                long redditoSez1 = L(id_lav_dip, indriga, 3, indmod);
                int tipoReddito = I(id_lav_dip, indriga, 1, indmod);
                if (tipoReddito == 4) {
                    frontalieri += redditoSez1;
                } else {
                    somma += redditoSez1;
                }

            }

            // Rows 6–8 contribute column 2 in every module.
            for (int indriga = 6; indriga <= 8; indriga++) {
                somma += L(id_lav_dip, indriga, 2, indmod);
            }
        }

        // The pooled type 4 income is reduced by 7,500 and floored at zero: 10,000 adds 2,500.
        frontalieri -= 7500;

        if (frontalieri < 0) {
            frontalieri = 0;
        }
        somma += frontalieri;

        // Income under ordinary taxation is added and income under substitute taxation removed.
        DatiLavoroStraordinario datiLavoro = new DatiLavoroStraordinario(doc, id_lav_dip, 4, numMaxMod);
        somma += datiLavoro.getImportoATassazioneOrdinaria();
        somma -= datiLavoro.getImportoATassazioneSostitutiva();

        // abbattimenti agevolativi: ognuno aggiunge 1 alla tolleranza
        DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc, this.soggetto);

        // Each positive abatement adds 1 to the allowed difference, since each is rounded on its
        // own.
        int tolleranza = 0;

        long importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoLavDipIndeter();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }

        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoLavDipDeter();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }

        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoPensione();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }


        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoPensioneOrfani();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }

        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAssegnoConiuge();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }

        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAssimilatiLavDip();
        if (importoAbbattimento > 0) {
            somma -= importoAbbattimento;
            tolleranza++;
        }

        somma -= new DatiLavoroDipAssimilati(doc).calcAgevolazioneOrfani(id_lav_dip);

        // Riga 4
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceQuadroMod1(4, colonna);

        // A negative total after abatements is written as zero.
        if (somma < 0) {
            somma = 0;
        }

        inserisciCampo(codice, somma);

        // Any difference beyond the abatement count is blocking.
        if (Math.abs(D(codice) - somma) > tolleranza) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), somma);
        }
    }


    /**
     * Delegates to DatiQuadroD, passing the age through unchanged.
     */
    @Override
    protected long calcolaAltriRedditi(String quadroD, int eta) {
        return new DatiQuadroD(doc, quadroD).calcTotaleAltriRedditi(eta);
    }

    @Override
    protected void liquidaOneriDeducibili() {
        // 730 - 13 Oneri deducibili
        double oneriDeducibili = calcolaOneriDeducibiliDa21a32();

        // Row 13 adds columns 1 and 2 of onere row 33 and the liberal donations deduction to rows
        // 21–32.
        oneriDeducibili += D(id_oneri, 33, 1) + D(id_oneri, 33, 2);

        // The donations deduction is also added into row 13, so the residual calculation for rows
        // 149 and 153 works against a row 13 that already includes it.
        long deduzioneErogazioniLiberali = calcolaDeduzioneErogazioniLiberali();
        oneriDeducibili += deduzioneErogazioniLiberali;

        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceMod1(quadro, 13, colonna);
        inserisciCampo(codice, oneriDeducibili);

        controllaMoltiplicazione(codice, oneriDeducibili, d.getInf().CONFERMA);
    }

    /**
     * Sums deductible onere rows 21–32: per-module amounts for rows 22, 26 and 32, and single
     * reads for the others.
     */
    protected long calcolaOneriDeducibiliDa21a32() {

        long oneriDeducibili = 0;

        int numMaxMod = doc.getMaxModulo(id_oneri);

        long importoSpese = 0;
        long importoInteressi = 0;

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            Util.formNum(3 + 5, indmod);

            // Righe 22 e 26
            int codiceOnere = I(id_oneri, 26, 1, indmod);

            oneriDeducibili += L(id_oneri, 22, 2, indmod);

            // Row 26 counts only when its code in column 1 is set.
            if (codiceOnere != 0) {
                oneriDeducibili += L(id_oneri, 26, 2, indmod);
            }

            // Riga 32
            importoSpese += L(id_oneri, 32, 2, indmod);
            importoInteressi += L(id_oneri, 32, 3, indmod);
        }

        // somma valore della parte 2 colonna 2 (SPESA)
        // somma valore della parte 2 colonna 3 (INTERESSI)
        if (importoSpese > 300000) importoSpese = 300000;

        // Row 32 expenses are capped at 300,000, divided by 8 with whole-number division, added to
        // the interest and multiplied by 0.20. 400,000 and 2,500 of interest give 37,500 + 2,500 =
        // 40,000, then 8,000.
        long oneriAcquistoAbitazioni = Math.round((importoSpese / 8 + importoInteressi) * 0.20f);

        // Rows 21, 23, 24 and 25 use column 1 and rows 27–30 column 2, each read once.
        oneriDeducibili += L(id_oneri, 21, 1) + L(id_oneri, 23, 1) + L(id_oneri, 24, 1) + L(id_oneri, 25, 1) + oneriAcquistoAbitazioni;
        oneriDeducibili += L(id_oneri, 27, 2) + L(id_oneri, 28, 2) + L(id_oneri, 29, 2) + L(id_oneri, 30, 2);
        return oneriDeducibili;
    }

    /**
     * Writes rows 28 and 136 from the pair returned by calcolaRighi_28_136: element 0 for row 28
     * and element 1 for row 136.
     */
    @Override
    protected void liquidaDetrazioniOneri_Sezione_I() {

        long[] comodo3;
        comodo3 = calcolaRighi_28_136();

        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice;

        codice = creaCodiceMod1(quadro, 28, colonna);

        inserisciCampo(codice, comodo3[0]);

        // Row 28 allows a difference of 2; row 136 must match exactly.
        double tolleranza = 2;

        // Controllo Riga 28
        if (Math.abs(L(codice) - comodo3[0]) > tolleranza) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo3[0]);
        }

        codice = creaCodiceMod1(quadro, 136, colonna);

        inserisciCampo(codice, comodo3[1]);

        if (L(codice) != comodo3[1]) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo3[1]);
        }
    }

    /**
     * Copies rows 11 and 60 of the PR quadro in the same column into rows 138 and 139.
     */
    public void liquidaRedditoCasiParticolari() {
        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceQuadroMod1(138, colonna);

        long calcolato = L("PR", 11, colonna);

        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

        codice = creaCodiceQuadroMod1(139, colonna);

        calcolato = L("PR", 60, colonna);

        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    }

    /**
     * Rows 1 and 2 are taxable dominical and agrarian income, each reduced by its abatement and
     * floored at zero.
     */
    @Override
    protected void liquidaTerreni() {
        double imponibileDominicale = 0;
        double imponibileAgrario = 0;

        DatiTerreni730 datiTerreni = new DatiTerreni730(doc, this.id_terr);
        datiTerreni.liquidaSezioneTerreni();
        // The base tolerance for both rows comes from the land data helper.
        int tolleranzaTerreni = datiTerreni.calcolaTolleranzaTerreni();

        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        String codice = creaCodiceQuadroMod1(1, colonna);

        imponibileDominicale = datiTerreni.getTotaleRedditoDominicaleImponibile();

        DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc, this.soggetto);

        // The abatement is computed on the dominical amount eligible for relief.
        long importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_DOMINICALI));
        // The post-increment gives this row the counter's current value and raises it for the
        // agrarian row.
        int tolleranzaDominicale = importoAbbattimento > 0 ? tolleranzaTerreni++ : tolleranzaTerreni;
        imponibileDominicale -= importoAbbattimento;

        if (imponibileDominicale < 0)
            imponibileDominicale = 0;

        inserisciCampo(codice, imponibileDominicale);

        if (Math.abs(D(codice) - imponibileDominicale) > tolleranzaDominicale) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), imponibileDominicale);
        }


        codice = creaCodiceQuadroMod1(2, colonna);

        imponibileAgrario = datiTerreni.getTotaleRedditoAgrarioImponibile();

        importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_AGRARI));
        int tolleranzaAgrari = importoAbbattimento > 0 ? tolleranzaTerreni++ : tolleranzaTerreni;
        imponibileAgrario -= importoAbbattimento;

        if (imponibileAgrario < 0)
            imponibileAgrario = 0;

        inserisciCampo(codice, imponibileAgrario);

        if (Math.abs(D(codice) - imponibileAgrario) > tolleranzaAgrari) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), imponibileAgrario);
        }

    }

    /**
     * Counts building rows by type to size tolerances, then writes rows 3, 6, 7, 12 and 148 and
     * the two cedolare sub-fields.
     */
    @Override
    protected void liquidaFabbricati() {

        double comodo = 0;
        int numRigheFabbricati = 0, numFabbricatiOrdinari = 0, numFabbricatiCedolareOrdinaria = 0,
                numFabbricatiCedolareAgevolata = 0, numFabbricatiAbitazPrin = 0;

        DatiFabbricati datiFabbricati = new DatiFabbricati730(doc, this.id_fabbr);
        datiFabbricati.liquidaSezioneFabbricati();

        long numMaxMod = doc.getMaxModulo(this.id_fabbr);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            for (int indriga = 1; indriga <= 6; indriga++) {
                // Only rows 1–6 that exist in a module are counted.
                if (doc.esisteQuadroRigaModello(id_fabbr, Codice.creaRiga(indriga), Codice.creaModulo(indmod))) {
                    numRigheFabbricati++;

                    // A row with no column 8 field counts as ordinary.
                    if (!doc.esisteCampo(creaCodice(id_fabbr, indriga, 8, indmod))) {
                        numFabbricatiOrdinari++;
                    }

                    int utilizzo = I(id_fabbr, indriga, 2, indmod);
                    // Use codes 1 and 5 count as main home.
                    if (utilizzo == 1 || utilizzo == 5) {
                        numFabbricatiAbitazPrin++;
                    }

                    // A column 11 field marks cedolare; use codes 8 and 12 count as the reduced
                    // rate, others as ordinary.
                    if (doc.esisteCampo(creaCodice(id_fabbr, indriga, 11, indmod))) {
                        if (utilizzo == 8 || utilizzo == 12) {
                            numFabbricatiCedolareAgevolata++;
                        } else {
                            numFabbricatiCedolareOrdinaria++;
                        }
                    }
                }

                // After each row position the ordinary count is capped at the rows seen less the
                // cedolare rows, and floored at zero.
                numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari,
                        numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);

                if (numFabbricatiOrdinari < 0) {
                    numFabbricatiOrdinari = 0;
                }
            }
        }

        int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

        // FABBRICATI AD IMPOSIZIONE ORDINARIA
        String codice = creaCodiceQuadroMod1(3, colonna);

        comodo = datiFabbricati.getTotaleRedditoTassazioneOrdinaria();

        DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc, this.soggetto);

        double importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_FABBRICATI));

        // A positive abatement adds 1 to the row 3 tolerance.
        int tolleranzaFabbricatiOrdinari = importoAbbattimento > 0 ? 1 : 0;
        // The abatement can absorb only ordinary income above the main-home amount: ordinary
        // 5,000, main home 1,000 and abatement 6,000 give a cap of 4,000 and row 3 = 1,000.
        double capienzaAbbattimento = comodo - datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();

        if (capienzaAbbattimento < 0) {
            capienzaAbbattimento = 0;
        }

        importoAbbattimento = Math.min(importoAbbattimento, capienzaAbbattimento);

        comodo = comodo - importoAbbattimento;

        if (comodo < 0) {
            comodo = 0;
        }

        inserisciCampo(codice, comodo);

        // Row 3 tolerance is the ordinary count plus the abatement unit, at most 20.
        numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari + tolleranzaFabbricatiOrdinari, 20);

        if (Math.abs(D(codice) - comodo) > numFabbricatiOrdinari) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // CEDOLARE SECCA ORDINARIA
        String subCol = ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto().substring(1);

        // Cedolare sub-fields are addressed with "A" for ordinary and "B" for reduced rate,
        // followed by the subject column without its first character.
        String rigaCedolare = Codice.creaRiga(6);

        String codiceCedOrdinaria = quadro + rigaCedolare + "A" + subCol + Codice.mod1;

        // The ordinary cedolare amount also includes the cedolare computed from quadro D.
        comodo = datiFabbricati.getTotaleRedditoCedolareOrdinaria() + new DatiQuadroD(doc, this.id_altri_redd).calcolaTotaleCedolare();

        inserisciCampo(codiceCedOrdinaria, comodo);

        numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);

        if (Math.abs(D(codiceCedOrdinaria) - comodo) > numFabbricatiCedolareOrdinaria) {
            DIA(d.getInf().CONFERMA, "1018", codiceCedOrdinaria, S(codiceCedOrdinaria), comodo);
        }

        // CEDOLARE SECCA AGEVOLATA
        String codiceCedAgev = quadro + rigaCedolare + "B" + subCol + Codice.mod1;

        comodo = datiFabbricati.getTotaleRedditoCedolareAgevolata();

        inserisciCampo(codiceCedAgev, comodo);

        numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);

        if (Math.abs(D(codiceCedAgev) - comodo) > numFabbricatiCedolareAgevolata) {
            DIA(d.getInf().CONFERMA, "1018", codiceCedAgev, S(codiceCedAgev), comodo);
        }


        // CEDOLARE SECCA
        codice = creaCodiceQuadroMod1(6, colonna);

        // Row 6 adds the stored A and B sub-fields, not the computed ones, and must match exactly.
        comodo = L(codiceCedOrdinaria) + L(codiceCedAgev);

        inserisciCampo(codice, comodo);

        if (D(codice) != comodo) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }


        // FABBRICATI ABITAZIONE PRINCIPALE e relative pertinenze
        int tollAbitaPrinc = Math.max(3, numFabbricatiAbitazPrin);
        // Main-home tolerance is at least 3 and at most 20.
        tollAbitaPrinc = Math.min(tollAbitaPrinc, 20);

        codice = creaCodiceQuadroMod1(7, colonna);

        comodo = datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();

        inserisciCampo(codice, comodo);

        if (Math.abs(D(codice) - comodo) > tollAbitaPrinc) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }


        // Rigo 12
        codice = creaCodiceQuadroMod1(12, colonna);
        // Row 12 receives the same main-home amount as row 7 with the same tolerance.
        inserisciCampo(codice, comodo);
        if (Math.abs(D(codice) - comodo) > tollAbitaPrinc) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }

        // IMU
        codice = creaCodiceQuadroMod1(148, colonna);
        // Row 148 holds the main-home amount subject to IMU, checked with the main-home tolerance.
        comodo = datiFabbricati.getTotaleRedditoAbitazionePrincipaleIMU();
        inserisciCampo(codice, comodo);
        if (Math.abs(D(codice) - comodo) > tollAbitaPrinc) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
        }


    }

}
