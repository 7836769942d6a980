/*
 * Builds and drives the liquidation of one personal income return. The constructor assembles a
 * tree. A front-page quadro is given its sections, then come the income quadri, an optional
 * full-liquidation liquidator, the RN and RX summaries, FA and CR, each added with aggiungi in a
 * fixed order, and some front-page boxes are rewritten directly. When box B10 equals 1 the return
 * is treated as the reduced Mini form: it gets fewer rows and sections, and controllaMini runs a
 * long series of checks on boxes, rows, values and quadri. Later, liquidaComponente runs the
 * web-only front-page checks and sets the MN/MX state flags, keyed on quadroDaLiquidare, and ends
 * with a check on B169.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2017.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2013.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2013.SezionePartecipazioniRivalutate;

//----------------------------------------------------------------------
public class LiquidatoreUNI extends Liquidatore {
//----------------------------------------------------------------------
    String quadroDaLiquidare;

    //----------------------------------------------------------------------
    public LiquidatoreUNI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
            int tipo_fornitore, String cf_fornitore,
            int prog_invio, int num_invio) {
    //----------------------------------------------------------------------
        super(d, doc);
        // quadroDaLiquidare is kept for liquidaComponente and the helpers it calls, which branch
        // on the values AN, RN and RX and on the empty string.
        this.quadroDaLiquidare = quadroDaLiquidare;
        // The Mini flag is read once here. It decides which front-page sections are built, how
        // many rows RA and RB get, and whether controllaMini runs during construction.
        boolean isMini = (I("B10") == 1);
        // In assistenza, se e' presente il quadro RA, si eliminano le righe 8-10
        if (d.getInf().ASSISTENZA && doc.esisteQuadro("RA")) {
            // In assistance mode RA rows 008 to 010 are deleted from the return before the front
            // page or any quadro is built, so no section below sees them.
            doc.dich.eliminaQuadroRiga("RA", "008");
            doc.dich.eliminaQuadroRiga("RA", "009");
            doc.dich.eliminaQuadroRiga("RA", "010");
        }
        // The front page is registered first. The later front-page sections are attached to it
        // rather than to this liquidator, apart from the four that the RX branch at the end also
        // registers here.
        Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
        aggiungi(frontespizio);

        // Costruisco la sezione correttive/integrative, salvo poi aggiungerla al frontespizio se non in assistenza
        String[] quadri_da_integrare = {"11", "12", "13", "14", "15", "16", "17", "108",
                                        "109", "110", "111", "112", "113", "114", "115", "118",
                                        "119", "120", "122", "123", "124", "125", "126", "127",
                                        "128", "129", "132", "133", "134", "135", "136", "137", "130"};
        // These two sections are built unconditionally, even in assistance mode where they are not
        // attached to the front page, because the RX branch at the end registers them on the
        // liquidator directly. The date argument is a fixed day-and-month prefix joined to the
        // reference year. quadri_da_integrare is reused after all quadri are added, to rewrite the
        // integrative boxes.
        Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24" , "129","3112"+d.getInf().ANNO_RIFERIMENTO,quadri_da_integrare);
        Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B70", 38);

        if (!d.getInf().ASSISTENZA){
            frontespizio.aggiungi(sezCorrettivaIntegrativa);
            frontespizio.aggiungi(sezCasellaCanoneRAI);
        }

        // sezConferma is bound to B8 and the box range 160 to 162. The same three boxes decide the
        // value written into B8 near the end of the constructor.
        Sezione sezConferma = new CoerenzaFlagsConferma(d,doc,frontespizio.getQuadro(),"B8",160,162,new String[]{"B9","B12","B14"},new String[]{"B11"},new String[]{"B15","B16"});
        Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
        // The box-list, confirmation and bank/post sections become front-page content only outside
        // assistance mode, and the confirmation section is also left out for Mini returns.
        if (!d.getInf().ASSISTENZA) {
            frontespizio.aggiungi(quadriCompilati);
            if (!isMini) {
                frontespizio.aggiungi(sezConferma);
            }
            Sezione sez = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI13", "U13_BanchePoste");
            frontespizio.aggiungi(sez);
        }
        // Mini returns skip the taxpayer-data and other-data sections. They are checked instead by
        // controllaMini, whose diagnostics are raised here during construction rather than during
        // liquidation.
        if (!isMini) {
            Sezione sez = new AnagraficaPFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI13_AnagraficaPF");
            frontespizio.aggiungi(sez);
            sez = new AltriDati(d, doc, frontespizio.getQuadro(), "B36", "B182");
            frontespizio.aggiungi(sez);
        } else {
            controllaMini(tipo_fornitore);
        }

        Sezione sez = new LiquidazioneVolontaria(d, doc, frontespizio.getQuadro(), "B69", "B64", "B62", "B63", "B182");
        frontespizio.aggiungi(sez);
        sez = new ResidenzaPFContribuente(d, doc, frontespizio.getQuadro(), "UNI13_ResidenzaPFContribuente");
        frontespizio.aggiungi(sez);
        sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U13_TelefonoFaxEmail");
        frontespizio.aggiungi(sez);
        // The representative may declare a residence unless B200 is zero and B182 is not 11. For
        // example, B200 = 0 with B182 = 11 still allows it. The flag goes to the Rappresentante
        // section.
        boolean residenzaAmmessa = true;
        if (L("B200") == 0 && L("B182") != 11) {
            residenzaAmmessa = false;
        }
        sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U13_Rappresentante", false, residenzaAmmessa);
        frontespizio.aggiungi(sez);
        sez = new RappresentanteProcedura(d, doc, frontespizio.getQuadro(),196,181);
        frontespizio.aggiungi(sez);
        sez = new Scelte(d, doc, 81, 92, 93);
        frontespizio.aggiungi(sez);
        sez = new ScelteCinque(d, doc, "UNI13_CinquePerMille");
        frontespizio.aggiungi(sez);
        sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
        frontespizio.aggiungi(sez);
        sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U13_ImpegnoTrasmettere",
                tipo_fornitore, cf_fornitore, "0101" + d.getInf().ANNO_RIFERIMENTO);
        frontespizio.aggiungi(sez);
        sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore);
        frontespizio.aggiungi(sez);
        sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213",207,210, tipo_fornitore);
        frontespizio.aggiungi(sez);

        // Quadri,sezioni e codici di Mini
        int n_righi = 10;
        // n_righi is shared. It bounds the land rows of RA and also the building rows of RB,
        // unless it is raised to 6 for non-Mini returns, so a Mini return keeps 3 rows in both.
        if (isMini) {
            n_righi = 3;
        }

        // Sections are attached only when the quadro reports isAggiungibile, but the quadro itself
        // is registered either way.
        Quadro q =  new QuadroRA(d, doc, quadroDaLiquidare, 11, new String[]{"010", "011", "012"}, true);
        aggiungi(q);
        if (q.isAggiungibile) {
            sez = new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi);
            q.aggiungi(sez);
        }

        // rcAppo is the severity given to the conventional-rent search: the CONFERMA value
        // normally, forced to 4 in assistance mode.
        int rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        q =  new QuadroRB(d, doc, quadroDaLiquidare, 10,13, 14, 15, 16, 17, true);
        aggiungi(q);
        if (q.isAggiungibile) {
            if (!isMini) {
                n_righi = 6;
            }
            // Building rows use n_righi, so 6 normally or 3 for Mini, and the conventional-rent
            // section is bound to rows 21 to 23.
            sez = new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi, "B75");
            q.aggiungi(sez);
            sez = new SezioneCanoniConvenzionaliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 23);
            q.aggiungi(sez);
            // The search sizes itself from the RB module count in the return, rather than from
            // q.getNumMaxMod(). It covers both the building rows and rows 21 to 23.
            sez = new RicercaCanoniConvenzionaliPF(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi, 21, 23, rcAppo);
            q.aggiungi(sez);

        }

        q =  new QuadroRC(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroRL(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroRP(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroCS(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroAC(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroRW(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroRM(d, doc, quadroDaLiquidare);
        aggiungi(q);

        q =  new QuadroRT(d, doc, quadroDaLiquidare);
        aggiungi(q);
        if (q.isAggiungibile) {
            sez =  new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 49, 50);
            q.aggiungi(sez);
        }
        // The full-liquidation liquidator is inserted only when AltreCostanti.integrale is set,
        // after every income quadro above and before the RN summary.
        if (AltreCostanti.integrale) {
            Liquidatore integrale = new LiquidatoreUNIIntegrale(d, doc, quadroDaLiquidare);
            aggiungi(integrale);
        }

        // RN and RX are QuadroRiepilogativo instances registered after all the income quadri
        // above, with FA and CR placed between them.
        QuadroRiepilogativo qr = new QuadroRN(d, doc, quadroDaLiquidare);
        aggiungi(qr);

        Quadro q_FA = new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6, "B74", "XN018000");
        aggiungi(q_FA);

        // Unlike the other quadri, CR is registered only when isAggiungibile is true, and its
        // sections are built only in that case.
        q = new Quadro(d, doc, "CR", quadroDaLiquidare);
        if (q.isAggiungibile) {
            aggiungi(q);

            // In assistenza si aggiungono le sezioni dei redditi esteri
            if (d.getInf().ASSISTENZA) {
                // The foreign-income section receives a taxable base computed as creditiFondi plus
                // complessivo minus perditeCompensabili, for example 1000 + 20000 - 500 = 20500.
                // It also gets gross and net tax and the rate table. Each value is read with D
                // from the RN codes at the moment this section is built.
                sez = new SezioneRedditiEsteri(d, doc, "CR", q.getNumMaxMod(), 1, 4, "UNI13_SezioneRedditiEsteri_CR",D(QuadroRN.creditiFondi)+D(QuadroRN.complessivo)-D(QuadroRN.perditeCompensabili),D(QuadroRN.impostaLorda),D(QuadroRN.impostaNetta),AltreCostanti.aliquote);
                q.aggiungi(sez);
                sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, q.getQuadro(), q.getNumMaxMod(), 5, 6);
                q.aggiungi(sez);
            }

            sez = new SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10);
            q.aggiungi(sez);

            sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
            q.aggiungi(sez);

            sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 14);
            q.aggiungi(sez);
        }

        qr = new QuadroRX(d, doc, quadroDaLiquidare);
        aggiungi(qr);

        //Si eseguono i controlli relativi ai Quadri/Caselle Integrati
        if(quadroDaLiquidare.equals("AN") && L("B23")==0 && L("B24")==0) {
            for (int ind = 0; ind<quadri_da_integrare.length; ind++) {
                String codice_casella_quadro ="B"+quadri_da_integrare[ind];
                if (I(codice_casella_quadro) == 2) {
                    inserisciCampo(codice_casella_quadro,"1");
                }
                if (I(codice_casella_quadro) == 3) {
                    inserisciCampo(codice_casella_quadro,"0");
                }
                // The MX code is MX, then the list entry formatted by Util.formNum with width 6,
                // then the fixed module suffix 00000001.
                inserisciCampo("MX"+Util.formNum(6,quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
            }
        }

        // B8 is derived: 0 when B160, B161 and B162 are all zero, otherwise 1. For example, B161 =
        // 1 alone gives B8 = 1.
        if (I("B160")==0 && I("B161")==0 && I("B162") == 0){
            inserisciCampo("B8","0");
        }else{
            inserisciCampo("B8","1");
        }

        // Per il quadro RX le sezioni vengono aggiunte anche al liquidatore
        if (quadroDaLiquidare.equals("RX")) {
            // For RX the four front-page sections built above are also registered on this
            // liquidator. This includes assistance mode, where they were never attached to the
            // front page.
            aggiungi(quadriCompilati);
            aggiungi(sezConferma);
            aggiungi(sezCorrettivaIntegrativa);
            aggiungi(sezCasellaCanoneRAI);
        }
    }


    //----------------------------------------------------------------------
    private void liquidaWeb() {
    //----------------------------------------------------------------------
        String correttiva = "B21";
        String integrativa_favore = "B22";
        String integrativa = "B23";
        String integrativa_art2 = "B24";
        // nel caso in cui sia maliziosamente a C bisognerebbe provocare un errore
        if (S("B19").equals("C") && I(correttiva) == 0 &&
                I(integrativa_favore) == 0 &&
                I(integrativa) == 0 &&
                I(integrativa_art2) == 0) {
            // Type C with none of the four flags set is reported as 4134 on B21.
            DIA(d.getInf().BLOCCANTE_NO_BP, "4134", "XXB21", "");
        }
        if (S("B19").equals("I") &&  I(integrativa_favore) == 0 &&
                I(integrativa) == 0 &&
                I(integrativa_art2) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4135", "XXB22", "");
        }

        String codice_errore = "1440";
        if (integrativa_favore.equals("")) {
            codice_errore = "1314";
        }
        // The flags are summed as numbers, so a total above 1 means more than one flag is set when
        // each holds 0 or 1. For example, B21 = 1 and B23 = 1 give 2 and a blocking diagnostic
        // with the code chosen above.
        int totale = I(correttiva)+ I(integrativa_favore)+I(integrativa)+I(integrativa_art2);
        if (totale >1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
        }
        // va messo a 0 il tipo dichiarazione SE E SOLO SE e' C o I
        if (S("B20").equals("C") || S("B20").equals("I")) {
            inserisciCampo("B20", "0");
        }
    }


    //----------------------------------------------------------------------
    private void controllaMini(int tipo_fornitore) {
    //----------------------------------------------------------------------
        String CF1 = "B2";
        // Called only for Mini returns, from the constructor; it raises diagnostics and writes no
        // field. The first part checks the taxpayer code in B2 against surname B25 and name B26.
        // The rest rejects the boxes, rows, column values and quadri that the reduced form does
        // not admit, mostly with codes 4255 to 4257.
        String cognome = "B25";
        String nome = "B26";

        String codice;

        String CF10="";
        boolean isCfAssente = false;
        // The first ten characters are compared only when B2 has at least ten. A shorter code
        // leaves CF10 empty, so it counts as present and goes on to the format check.
        if (S(CF1).length()>9) {
            CF10 = S(CF1).substring(0,10);
        }
        isCfAssente = CF10.equals("PROG REC N");

        codice = CF1;
        boolean isCFerrato = false;
        // Util.controlloCF runs only when B2 does not start with PROG REC N, so an absent code
        // raises 1016 but never 1013 as well.
        if (!isCfAssente) {
            isCFerrato = !Util.controlloCF(S(CF1));
        }

        boolean errore= true;
        // Code errors are excused only for supplier type 7 with both surname and name filled in.
        // Every other case can report 1016 or 1013, at severity 16.
        if (tipo_fornitore == 7 && S(cognome).length() != 0 && S(nome).length()!=0) {
            errore = false;
        }
        if (errore) {
            if (isCfAssente) {
                DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
            }
            if (isCFerrato) {
                DIA(16, "1013", restituisciCodiceCampo("XX"+codice), S(codice));
            }
        }

        // The surname and name boxes must exist whatever the supplier type; each missing one
        // yields 1016.
        if (!doc.esisteCampo("B25")) {
            DIA(16, "1016", "XXB25", "");
        }
        if (!doc.esisteCampo("B26")) {
            DIA(16, "1016", "XXB26", "");
        }

        //controlli di congruenza del CF
        CF cf = new CF(S(CF1),S(cognome),S(nome),"0000",0,0," "," "," ");
        // The CF object compares B2 with B25 and B26, with every other argument fixed. Return code
        // 5 flags the surname with warning 1385, 6 flags the name with 1383, and any other code
        // raises nothing here.
        if (cf.getCfCodiceRitorno()==5) {
            DIA(d.getInf().WARNING_CONTROLLI,"1385",restituisciCodiceCampo(cognome),"","");
        }
        if (cf.getCfCodiceRitorno()==6) {
            DIA(d.getInf().WARNING_CONTROLLI,"1383",restituisciCodiceCampo(nome),"","");
        }

        // CODICI RESI BLOCCANTI
        // Le caselle B70 e B157 non sono ammesse
        int[] codici_recB = {70, 157};
        // Each forbidden front-page box that is present yields blocking 4256. The ranges below are
        // inclusive, so for example B11 through B24 covers fourteen boxes.
        for (int r=0; r < codici_recB.length; r++) {
            if (doc.esisteCampo("B"+codici_recB[r])) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",restituisciCodiceCampo("XXB"+codici_recB[r]),"");
            }
        }

        // Caselle B non ammesse
        for (int r=11; r <=24; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","XXB"+r,"");
            }
        }

        for (int r=27; r <=47; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","XXB"+r,"");
            }
        }

        for (int r=52; r <=57; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","XXB"+r,"");
            }
        }

        for (int r=73; r <=80; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","XXB"+r,"");
            }
        }

        for (int r=161; r <=162; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",restituisciCodiceCampo("XXB"+r),"");
            }
        }

        for (int r=170; r <=171; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",restituisciCodiceCampo("XXB"+r),"");
            }
        }

        for (int r=179; r <=200; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",restituisciCodiceCampo("XXB"+r),"");
            }
        }

        for (int r=207; r <=213; r++) {
            if (doc.esisteCampo("B"+r)) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",restituisciCodiceCampo("XXB"+r),"");
            }
        }

        String[] quadri_non_mini = {"RW", "AC", "RD", "RE", "RF", "RG", "RH", "RM", "RQ", "RR", "RS", "RT", "RU", "LM", "CR", "CE", "EC", "FC", "CS"};
        // Each listed quadro that is present is reported as 4255 against B10, the Mini flag box,
        // with the quadro name as the reported value.
        for (int q = 0; q < quadri_non_mini.length; q++) {
            if (doc.esisteQuadro(quadri_non_mini[q])) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4255","XXB10",quadri_non_mini[q]);
            }
        }

        //Righe 5-6 del quadro FA non ammesse
        for (int r=5; r <=6; r++) {
            if (doc.dich.esisteQuadroRiga("FA", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","FA"+Util.formNum(3,r),"");
            }
        }

        //Righe 4-7 del quadro RA non ammesse
        for (int r=4; r <=7; r++) {
            if (doc.dich.esisteQuadroRiga("RA", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RA"+Util.formNum(3,r),"");
            }
        }

        //Colonna 2 dei righi 1-3 di RA: ammessi solo i valori 0, 1, 3, 4
        for (int m=1; m <=doc.dich.maxModuliDaQuadro("RA"); m++) {
           for (int r=1; r <=3; r++) {
                // Field codes join the quadro, the row and column formatted by Util.formNum with
                // width 3, and the module formatted with width 8. Every RA module in the return is
                // scanned.
                codice = "RA"+ Util.formNum(3,r)+ "002"+ Util.formNum(8,m);
                if (L(codice)!=0 && L(codice)!=1 && L(codice)!=3 && L(codice)!=4) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
                }
            }
        }

        //Righe 4-6 del quadro RB non ammesse
        for (int r=4; r <=6; r++) {
            if (doc.dich.esisteQuadroRiga("RB", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RB"+Util.formNum(3,r),"");
            }
        }
        //la riga 23 del quadro RB non e' ammessa
        if (doc.dich.esisteQuadroRiga("RB", "023")) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RB023","");
        }


        //Righi 1-3 del quadro RB
        for (int m=1; m <=doc.dich.maxModuliDaQuadro("RB"); m++) {
           // For each RB module, rows 1 to 3 are checked: column 2 rejects six specific values
           // with 4257, and columns 7, 12 and 15 are rejected with 4256 whenever they exist,
           // whatever their value.
           for (int r=1; r<=3; r++) {
            // colonna 2: codici 6, 8, 11, 12, 14, 15 non ammessi
            codice="RB"+Util.formNum(3,r)+"002"+Util.formNum(8,m);
            if (L(codice)==6 || L(codice)==8 || L(codice)==11 || L(codice)==12 || L(codice)==14 || L(codice)==15) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
            }

            // colonna 7 non ammessa
            codice="RB"+Util.formNum(3,r)+"007"+Util.formNum(8,m);
            if (doc.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, S(codice));
            }

            // colonna 12 non ammessa
            codice="RB"+Util.formNum(3,r)+"012"+Util.formNum(8,m);
            if (doc.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, S(codice));
            }

            // colonna 15 non ammessa
            codice="RB"+Util.formNum(3,r)+"015"+Util.formNum(8,m);
            if (doc.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, S(codice));
            }
        }
        }


        //Codici non ammessi (Quadri RB e RC)
        String[] codici_non_ammessi = {"RB010015","RB011001","RB011002","RB011007","RB011008","RB011009","RB011010","RC005001","RC005002"};
        // Modules are scanned up to the larger of the RB and RC module counts, so each listed code
        // is tried in every module number used by either quadro.
        for (int m=1; m <=Math.max(doc.dich.maxModuliDaQuadro("RB"), doc.dich.maxModuliDaQuadro("RC")); m++) {
            for (int c=0; c < codici_non_ammessi.length; c++) {
                if (doc.esisteCampo(codici_non_ammessi[c]+Util.formNum(8,m))) {
                    DIA(d.getInf().BLOCCANTE_NO_BP,"4256",codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+Util.formNum(8,m)));
                }
            }
        }
        
        // RC - CODICI INAMMISSIBILI
        // codici non ammessi
        for (int m=1; m <=doc.dich.maxModuliDaQuadro("RC"); m++) {
            for (int r=1; r <=3; r++) {
                codice="RC"+Util.formNum(3,r)+"001"+Util.formNum(8,m);
                // Column 1 of RC rows 1 to 3 accepts values up to 2 only. For example, 3 raises
                // 4257 with the value shown.
                if (L(codice)>2) {
                    DIA(d.getInf().BLOCCANTE_NO_BP,"4257",codice,S(codice));
                }
            }
        }

        //Righe 3, 4, 8, 9, 11, 12, 14 del quadro RC non ammesse
        if (doc.dich.esisteQuadroRiga("RC", "003")) {
            // Row 3 is rejected as a whole here even though its column 1 was range-checked above,
            // so a Mini return with row 3 can get both 4257 and 4256.
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RC003","");
        }
        if (doc.dich.esisteQuadroRiga("RC", "004")) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RC004","");
        }
        for (int r=8; r <=9; r++) {
            if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RC"+Util.formNum(3,r),"");
            }
        }
        for (int r=11; r <=12; r++) {
            if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RC"+Util.formNum(3,r),"");
            }
        }

        if (doc.dich.esisteQuadroRiga("RC", "014")) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RC014","");
        }

        // RL CODICI INAMMISSIBILI
        // righe da 1 a 13 non ammesse
        for (int r=1; r <=13; r++) {
            // RL rows 1 to 13, row 17 and rows 21 to 31 are each tested with esisteQuadroRiga and
            // reported as 4256 when present.
            if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3,r))) {
              DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RL"+Util.formNum(3,r),"");
            }
        }

        //Riga 17 anche se esistente nel tracciato non e' ammessa in dichiarazione 
        if (doc.dich.esisteQuadroRiga("RL", "017")) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RL017","");
        }


        // Righe da 21 a 31 non ammesse
        for (int r=21; r <=31; r++) {
            if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RL"+Util.formNum(3,r),"");
            }
        }

        // RP - CODICI  INAMMISSIBILI
        codici_non_ammessi = new String[]{"RP001001","RP002001","RP004001","RP005001","RP006001","RP006002","RP020001","RP020002","RP020003"};
        // Same scan as for RB and RC, but bounded by the RP module count alone.
        for (int m=1; m <=doc.dich.maxModuliDaQuadro("RP"); m++) {
            for (int c=0; c < codici_non_ammessi.length; c++) {
                if (doc.esisteCampo(codici_non_ammessi[c]+ Util.formNum(8,m))) {
                    DIA(d.getInf().BLOCCANTE_NO_BP,"4256",codici_non_ammessi[c]+"00000001",S(codici_non_ammessi[c]+Util.formNum(8,m)));
                }
            }
        }

        for (int r=27; r <=31; r++) {
            if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RP"+Util.formNum(3,r),"");
            }
        }

        for (int r=45; r <=47; r++) {
            if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RP"+Util.formNum(3,r),"");
            }
        }

        // riga 53 non ammessa
        if (doc.dich.esisteQuadroRiga("RP", "053")) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RP053","");
        }

        // righe 63-64 non ammesse
        for (int r=63; r <=64; r++) {
            if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RP"+Util.formNum(3,r),"");
            }
        }

        //righe 71-72 non sono ammesse
        for (int r=71; r <=72; r++) {
            if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RP"+Util.formNum(3,r),"");
            }
        }

        // RN e RV - CODICI  INAMMISSIBILI
        codici_non_ammessi = new String[]{"RN001002","RN001003","RN001004","RN014001","RN014002","RN014003","RN023001","RN024001","RN024002","RN024003","RN024004","RN025001","RN027001","RN028001",
                                         "RN029001","RN030001","RN030002","RN031001","RN031002","RN032001","RN032002","RN032003","RN034001","RN037001","RN037002","RN037003","RN037004","RN039002",
                                         "RN040001","RN040002","RN040003","RN043001","RN043002","RN043003","RN043004","RN043005","RN043006","RV003001","RV003002","RV006001",
                                         "RV006002","RV006003","RV011004","RV011005","RV014001","RV014002","RV014003","RV017007"};
        // RN and RV codes are checked only in module 1, using the fixed suffix 00000001.
        for (int c=0; c < codici_non_ammessi.length; c++) {
            if (doc.esisteCampo(codici_non_ammessi[c]+"00000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256",codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+"00000001"));
            }
        }

        // RX codici INAMMISSIBILI
        for (int r=4; r <=14; r++) {
            // RX rows 4 to 14, 16 to 28 and 30 to 34 are rejected, leaving rows 1 to 3, 15, 29 and
            // any row above 34 unchecked here.
            if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RX"+Util.formNum(3,r),"");
            }
        }

        for (int r=16; r <=28; r++) {
            if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RX"+Util.formNum(3,r),"");
            }
        }

        // le righe da 30 a 34 non ammesse
        for (int r=30; r <=34; r++) {
            if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4256","RX"+Util.formNum(3,r),"");
            }
        }
    }

    //----------------------------------------------------------------------
    private void impostaStatiGerarchia(String quadroDaLiquidare) {
    //----------------------------------------------------------------------
        /*
        Posizionamento FLAG Dich Integrativa Presente in RN
            MN99999900000001 2 Se uno dei quadri figli presenti ha il flag diverso da 1, altrimenti 3
        Dichiarazione integrativa presente in RX
            MX99999900000001 2 Se il quadro RN e' presente con MN99999900000001 diverso da 1, altrimenti 3
        */
        boolean RN_unavailable = false;
        // Sets MN99999900000001 and MX99999900000001 according to the quadro being liquidated, and
        // writes nothing for RX. For any other quadro except RN, including AN and the empty
        // string, the scan stops at the first present child quadro whose own 999999 flag is not 1.
        // For example, RA present with RA99999900000001 = 2 gives MN = 2; if no such child is
        // found, MN becomes 3.
        if (!quadroDaLiquidare.equals("RN") && !quadroDaLiquidare.equals("RX")) {
            String listaQuadriFigli[] = {"AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","CS"};
            for (int i=0; i<listaQuadriFigli.length && !RN_unavailable; i++) {
                if (doc.esisteQuadro(listaQuadriFigli[i]) && L(listaQuadriFigli[i]+"999999"+"00000001") != 1) {
                    RN_unavailable = true;
                }
            }
            if (RN_unavailable) {
                inserisciCampo("MN99999900000001", "2");
            } else {
                inserisciCampo("MN99999900000001", "3");
            }

            // In this branch MX is set to 2 whatever the scan found.
            inserisciCampo("MX99999900000001","2");
        }

        if (quadroDaLiquidare.equals("RN")) {
            if (!doc.esisteQuadro("RN") || L("MN99999900000001")==1) {
                inserisciCampo("MX99999900000001","3");
            } else {
                inserisciCampo("MX99999900000001","2");
            }
        }
    }


    //----------------------------------------------------------------------
    @Override
    protected void liquidaComponente() {
    //----------------------------------------------------------------------
        // Nel processo web si controlla il frontespizio e si impostano gli stati della gerarchia
        if (AltreCostanti.web) {
           // The front-page checks of liquidaWeb apply only to AN. impostaStatiGerarchia is called
           // for any quadro and chooses for itself what to write; outside web processing neither
           // runs.
           if (quadroDaLiquidare.equals("AN")) {
               liquidaWeb();
           }
           impostaStatiGerarchia(quadroDaLiquidare);
        }

        // For AN or the empty string, B169 set to 1 requires an LM quadro; otherwise 4193 is
        // raised. It is blocking normally but has severity 4 in assistance mode, matching the
        // rcAppo switch in the constructor.
        if (quadroDaLiquidare.equals("AN") || quadroDaLiquidare.equals("")) {
            String codice = "B169";
            int rcAppo = d.getInf().BLOCCANTE_NO_BP;
            if (d.getInf().ASSISTENZA) {
                rcAppo = 4;
            }
            if (I(codice) == 1 && !doc.dich.esisteQuadro("LM")) {
                DIA(rcAppo, "4193", restituisciCodiceCampo(codice), S(codice));
            }
        }
    }
}
