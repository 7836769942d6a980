/*
 * Builds the tree of checks and computations for one return: the constructor attaches sections to
 * a front-page component, adds that component to this liquidator, then adds each sheet (Quadro) in
 * a fixed order, all sharing the trace d and document doc. Two values computed up front are passed
 * to several sheets: rcAppo (the CONFERMA setting, or 4 in assistance mode) and isOperativo (read
 * from QuadroRS). Box B17 decides whether RN, PN or both are added. For the "AN" code it rewrites
 * the front-page answer boxes and mirrors them into MX fields, and for "RX" it re-attaches the
 * front-page sections. The private factory methods build RA, RB, RD, RE and RT, and add their
 * sections only when the sheet reports isAggiungibile.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2013.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2013.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modUNICO2013.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2013.Sezione_RE;
import it.zallavo.entrate.sco.modUNICO2012.Trust;

/**
 * Each aggiungi call appends a component, so the order of calls in the constructor is the order of
 * components inside this liquidator.
 */
public class LiquidatoreU61 extends Liquidatore {

    public LiquidatoreU61(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
        super(d, doc);
        // Suffixes of front-page boxes, shared by CorrettivaIntegrativa and the "AN" branch below;
        // there each one is prefixed with "B" to name the box (e.g. "11" becomes "B11") and
        // formatted by Util.formNum to width 6 to build the matching MX code.
        String quadri_da_integrare[] = {"11", "12", "13", "14", "15", "16",
            "108", "109", "110", "111", "112", "113", "114", "115", "116", "117", "118", "119", "120", "121", "123",
            "125", "126", "127", "129", "131", "134", "136", "137", "156"
        };

        // Created first because every front-page section below is given frontespizio.getQuadro().
        Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);

        Sezione sezTrust = new Trust(d, doc, frontespizio.getQuadro(), "B17", "B156", "B120");

        // S("B63") is read once, here, so the section gets whatever value the box holds when the
        // constructor runs.
        Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", S("B63"), quadri_da_integrare);
        Sezione sezConferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15", "B16"});
        // These five sections are created whatever the mode, because the "RX" branch at the end
        // reuses the same instances even when the assistance branch below skipped them.
        Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
        Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 81);

        // In assistance mode the front page gets neither these sections nor BanchePoste; the
        // sections from AnagraficaPNFContribuente onward are attached in both modes.
        if (!((InfUnico) d.getInf()).ASSISTENZA) {
            frontespizio.aggiungi(quadriCompilati);
            frontespizio.aggiungi(sezTrust);
            frontespizio.aggiungi(sezConferma);
            frontespizio.aggiungi(sezCorrettivaIntegrativa);
            frontespizio.aggiungi(sezCasellaCanoneRAI);

            Sezione BP = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U6113", "U13_BanchePoste");
            frontespizio.aggiungi(BP);
        }

        frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
        frontespizio.aggiungi(new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), "U13_Societa_ResidenzaPNFContribuente", false, 54, 59));

        // l'inserimento del canone della rai è obbligatorio
        Liquidatore controlloPresenzaCanone = new Liquidatore(d, doc) {

            @Override
            protected void liquidaComponente() {
                controllaCampoObbligatorio("B69");
                super.liquidaComponente();
            }
        };
        frontespizio.aggiungi(controlloPresenzaCanone);

        frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", ((InfUnico) d.getInf()).ANNO_MODELLO));
        frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "B75", true));
        frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U13_TelefonoFaxEmail"));
        frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U13_Rappresentante", true));

        frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));

        frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 90));
        frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U13_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico) d.getInf()).DATA_INIZIO));
        frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore));


        frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

        // Added before any sheet, so the front page is the first component of this liquidator.
        aggiungi(frontespizio);

        aggiungi(createQuadroRA(quadroDaLiquidare));

        // rcAppo reaches RS, RB (as rc), RE (through ParametriStudiCause), RF and RG; in
        // assistance mode it is forced to 4 whatever CONFERMA holds.
        int rcAppo = ((InfUnico) d.getInf()).CONFERMA;

        if (((InfUnico) d.getInf()).ASSISTENZA) {
            rcAppo = 4;
        }

        // QuadroRS is built ahead of the other sheets so that isSoggettoOperativo can be passed to
        // RF, RG, RH, RQ, RN and PN, but it is only added after RQ, keeping its place in the
        // order.
        QuadroRS quadroRS = new QuadroRS(d, doc, quadroDaLiquidare, rcAppo);

        boolean isOperativo = quadroRS.isSoggettoOperativo();

        aggiungi(createQuadroRB(quadroDaLiquidare, rcAppo));
        aggiungi(new QuadroRC(d, doc, "RC"));
        aggiungi(createQuadroRD(quadroDaLiquidare));
        aggiungi(createQuadroRE(quadroDaLiquidare, rcAppo));
        aggiungi(new QuadroRF(d, doc, quadroDaLiquidare, isOperativo, rcAppo));
        aggiungi(new QuadroRG(d, doc, quadroDaLiquidare, isOperativo, rcAppo));
        aggiungi(new QuadroRH(d, doc, quadroDaLiquidare, isOperativo));
        aggiungi(new QuadroRI(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRK(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRL(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRM(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRO(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRQ(d, doc, quadroDaLiquidare, isOperativo));
        aggiungi(quadroRS);
        aggiungi(createQuadroRT(quadroDaLiquidare));
        aggiungi(new QuadroRU(d, doc, quadroDaLiquidare, "U61"));
        aggiungi(new QuadroRW(d, doc, quadroDaLiquidare));
        aggiungi(new QuadroRZ(d, doc, quadroDaLiquidare));

        aggiungi(new QuadroAC(d, doc, quadroDaLiquidare));

        if (((InfUnico) d.getInf()).ASSISTENZA) {
            // Totals are read when the constructor runs: the overall income is the sum of five RN
            // fields, and the gross and net tax come from single RN fields.
            long complessivo = L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001")
                    + L("RN01400100000001");
            long impostaLorda = L("RN01900100000001");
            long impostaNetta = L("RN02100100000001");

            // A negative net tax is passed to CE as zero, e.g. -50 becomes 0, while a positive
            // value passes unchanged.
            if (impostaNetta < 0) {
                impostaNetta = 0;
            }

            Quadro q = new QuadroCE(d, doc, quadroDaLiquidare, "UNI13_SezioneRedditiEsteri_CE",
                    complessivo, impostaLorda, impostaNetta, ((InfUnico) d.getInf()).aliquote,
                    "UNI13_SezioneRedditiEsteri_CE_comma6", true);

            aggiungi(q);
        }

        aggiungi(new QuadroEC(d, doc, quadroDaLiquidare, 7, 12, 18));
        aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));

        // Cases for B17: 2 adds PN without RN, 3 adds both RN and PN, any other value adds RN
        // alone.
        int trust = I("B17");
        if (trust != 2) {
            aggiungi(new QuadroRN(d, doc, quadroDaLiquidare, isOperativo));
        }

        if (trust == 2 || trust == 3) {
            Quadro quadroPN = new QuadroPN(d, doc, "PN", isOperativo);
            // Each section gets PN's own getQuadro() and getNumMaxMod() together with its own pair
            // of integers; the last one also gets PN003001, PN004001 and the CONFERMA setting.
            Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 15, 18, S("B63"));
            quadroPN.aggiungi(sez);
            sez = new SezioneRedditiEsteriDaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 19, 21, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, true);
            quadroPN.aggiungi(sez);
            sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 22, 26);
            quadroPN.aggiungi(sez);
            sez = new SezioneImputazioneSociTrust(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 27, 30, "PN003001", "PN004001", ((InfUnico) d.getInf()).CONFERMA);
            quadroPN.aggiungi(sez);
            aggiungi(quadroPN);
        }

        aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));

        if (quadroDaLiquidare.equals("AN")) {
            // Both B23 and B24 at zero mark an original return, the only case in which the boxes
            // are rewritten.
            if ((L("B23") == 0) && (L("B24") == 0)) { //caso di dichiarazione originaria
                for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
                    String codice_casella_quadro = "B" + quadri_da_integrare[ind];
                    //si cambiano i solo i valori "opzione x" con "Si/No" e si assocana a "MX..." il numero quadri compilati
                    if (I(codice_casella_quadro) == 2) {
                        inserisciCampo(codice_casella_quadro, "1");
                    }
                    if (I(codice_casella_quadro) == 3) {
                        inserisciCampo(codice_casella_quadro, "0");
                    }
                    inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
                }
            }
        }
        // For "RX", four of the front-page sections are added to this liquidator at top level
        // after RX, and the trust section is attached to the front page.
        if (quadroDaLiquidare.equals("RX")) {
            aggiungi(quadriCompilati);
            frontespizio.aggiungi(sezTrust);
            aggiungi(sezConferma);
            aggiungi(sezCorrettivaIntegrativa);
            aggiungi(sezCasellaCanoneRAI);
        }
    }

    /**
     * Builds RE as an anonymous Quadro whose preliquidaComponente writes zeros into four boxes
     * before liquidation; the sheet is returned even when it is not addable, but it then has no
     * sections.
     */
    private Quadro createQuadroRE(String quadroDaLiquidare, int rcAppo) {
        Quadro q = new Quadro(d, doc, "RE", quadroDaLiquidare) {

            @Override
            protected void preliquidaComponente() {
                /* inserisco a zero le caselle che l'utente non imputa direttamente */
                inserisciCampo("RE00600100000001", 0.0);
                // Assenza di scritture contabili
                inserisciCampo("RE01500300000001", 0.0);
                inserisciCampo("RE01600300000001", 0.0);
                inserisciCampo("RE01700300000001", 0.0);
            }
        };

        if (q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
            q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B179", rcAppo));
            q.aggiungi(new CorrispettiviNonAnnotati(d, doc, q.getQuadro(), 5));

            Sezione sez = new Sezione_RE(d, doc, false) {
                @Override
                protected void liquidaComponente() {
                    // The inherited RE liquidation runs first; the two extra checks on RE022 and
                    // RE023 run after it.
                    super.liquidaComponente();

                    //Compensi derivanti da accertamenti IVA
                    String codice = "RE02200100000001";
                    long calcolato = L("RE02100100000001");
                    // When RE021 is zero or negative, any positive RE022 raises error 5227;
                    // otherwise RE022 may not exceed RE021, and a larger value raises 1027 with
                    // RE021 as the limit.
                    if (calcolato <= 0) {
                        if (L(codice) > 0)
                            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5227", codice, "", "");
                    } else {
                        if (L(codice) > calcolato)
                            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
                    }

                    // Ricavi
                    codice = "RE02300100000001";
                    calcolato = L("RE02100100000001");
                    // RE022 is subtracted only when RE021 is not negative, e.g. 1000 and 200 give
                    // 800, while -300 is copied as -300. The result is written to RE023 and then
                    // checked for equality with the computed value.
                    if (calcolato >= 0)
                        calcolato -= L("RE02200100000001");
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
                }
            };

            q.aggiungi(sez);
        }

        return q;
    }

    /**
     * Builds RD; its section replaces both the pre-liquidation step and the income/loss check of
     * RedditoAttivitaAgricole.
     */
    private Quadro createQuadroRD(String quadroDaLiquidare) {
        Quadro q = new Quadro(d, doc, "RD", quadroDaLiquidare);
        if (q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
            Sezione sez = new RedditoAttivitaAgricole(d, doc) {

                @Override
                protected void preliquidaComponente() {
                    // Assenza scritture contabili, limito ad inserire l'opzione forfetaria
                    inserisciCampo("RD00400100000001", 0.0);//Anticipi fitofarmaci-territoriali periodo d'imposta            
                    // Like the other seven boxes in this method, it is set to zero before
                    // liquidation, so later computations read 0 here.
                    inserisciCampo("RD00500100000001", 0.0);//Variazioni scorte e presse caricao  RST/RD32400100000001
                    inserisciCampo("RD00700100000001", 0.0); //Contributi a fondo perduto            
                    inserisciCampo("RD00900100000001", 0.0);//Proventi conto terzi
                    inserisciCampo("RD01000400000001", 0.0);//Percentuale conto terzi
                    inserisciCampo("RD01100100000001", 0.0);//Reddito derivante da attivita' connesse Eccedenza contabilizzata?
                    inserisciCampo("RD01400100000001", 0.0);//Reddito agrario prodotto nell'eventuale attivita secondaria
                    inserisciCampo("RD01600100000001", 0.0);//Reddito complessivo
                }

                @Override
                protected void controllaRedditoPerdita() {
                    String codice = "RD01400100000001";
                    // RD014 equals RD011 plus the second column of RD012 minus RD013, e.g. 500 +
                    // 300 - 100 = 700; it is written and then checked for equality.
                    long calcolato = L("RD01100100000001") + L("RD01200200000001") - L("RD01300100000001");
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
                    //Reddito attivita' secondaria
                    double  percentuale = 0.80;
                    if (I("B66") == 3) {
                        percentuale = 1;
                    }
                    codice = "RD01500100000001";
                    calcolato = Math.round(L("RD01400100000001") * percentuale);
                    if (calcolato < 0)
                        calcolato = 0;
                    if (L(codice) > calcolato)
                        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5327", codice, S(codice), calcolato);
                    //Perdite periodi precedenti
                    codice = "RD01500200000001";
                    // The cap on column 2 is what is left after column 1, floored at zero: 700 -
                    // 560 = 140; a larger entry raises 5328.
                    calcolato = L("RD01400100000001") - L("RD01500100000001");
                    if (calcolato < 0)
                        calcolato = 0;
                    if (L(codice) > calcolato)
                        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5328", codice, S(codice), calcolato);
                    //Reddito imponibile
                    codice = "RD01500300000001";
                    // The cap on column 3 subtracts both previous columns: with 100 in column 2,
                    // it is 700 - 560 - 100 = 40, and a larger entry raises 5329.
                    calcolato = L("RD01400100000001") - L("RD01500100000001") - L("RD01500200000001");
                    if (calcolato < 0)
                        calcolato = 0;
                    if (L(codice) > calcolato)
                        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5329", codice, S(codice), calcolato);
                    //Perdita d'esercizio
                    codice = "RD01500400000001";
                    // Column 4 must be at least the sum of columns 1 to 3, e.g. 560 + 100 + 40 =
                    // 700; a smaller value raises 5330.
                    calcolato = L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001");
                    if (L(codice) < calcolato)
                        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5330", codice, S(codice), calcolato);
                    //Reddito complessivo
                    codice = "RD01600100000001";
                    // RD016 equals RD014 minus column 4 of RD015 only when RD014 is positive,
                    // otherwise 0; it is written and then checked for equality.
                    if ((L("RD01400100000001") > 0)) {
                        calcolato = L("RD01400100000001") - L("RD01500400000001");
                    } else {
                        calcolato = 0;
                    }
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
                }
            };
            q.aggiungi(sez);
        }
        return q;
    }

    /**
     * Builds RA; SezioneTerreniEnC is added only when the sheet is addable, and receives the
     * sheet's getQuadro() and getNumMaxMod() with the pair 1 and 51.
     */
    private Quadro createQuadroRA(String quadroDaLiquidare) {
        Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 52, new String[]{"009", "010"}, false);
        if (q.isAggiungibile) {
            q.aggiungi(new SezioneTerreniEnC(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 51));
        }
        return q;
    }

    private Quadro createQuadroRB(String quadroDaLiquidare, int rc) {
        Quadro q = new QuadroRB(d, doc, quadroDaLiquidare, 35, 9, false);
        if (q.isAggiungibile) {
            // Both sections get ranges from RB's own getNumMaxMod(): 1–34 for SezioneFabbricatiENC
            // and 36–50 for the conventional rents; RicercaCanoniConvenzionali gets 1–35 and 36–50
            // together with the rc value.
            q.aggiungi(new SezioneFabbricatiENC(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 34, "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "B65"));
            q.aggiungi(new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 36, 50));
            q.aggiungi(new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 35, 36, 50, rc));
        }
        return q;
    }

    private Quadro createQuadroRT(String quadroDaLiquidare) {
        // RT takes the 2013 QuadroRT imported above, and SezionePartecipazioniRivalutate is given
        // the pair 49 and 53.
        Quadro q = new QuadroRT(d, doc, quadroDaLiquidare, true);
        if (q.isAggiungibile) {
            q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 49, 53));
        }
        return q;
    }
}
