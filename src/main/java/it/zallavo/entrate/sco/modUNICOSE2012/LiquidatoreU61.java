/*
 * Builds the whole tree of checks run for one declaration, all inside the constructor: a
 * frontespizio with its sections first, then one quadro after another in a fixed order. What gets
 * added depends on three inputs: the ASSISTENZA flag, which drops several frontespizio checks and
 * adds a CE quadro; the B17 value, which chooses between RN, PN or both; and quadroDaLiquidare,
 * which turns on box normalisation for AN and repeated frontespizio checks for RX. QuadroRS is
 * built early because its isOperativo result feeds several later quadri, and rcAppo carries the
 * confirmation code to the quadri that take it. The private factories build RA, RB, RD, RE and RT,
 * attaching sub-sections only when the quadro reports isAggiungibile.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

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
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRH;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRI;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRL;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRM;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRO;
import it.zallavo.entrate.sco.modUNICOSE2013.QuadroRQ;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2012.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOpzioneAffrancamento;
import it.zallavo.entrate.sco.modUNICO2012.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2012.Sezione_RE;
import it.zallavo.entrate.sco.modUNICO2012.Trust;

public class LiquidatoreU61 extends Liquidatore {

    public LiquidatoreU61(Trace d, ContenutoDocumento doc,
                          String quadroDaLiquidare, int tipo_fornitore,
                          String cf_fornitore, int prog_invio, int num_invio) {
        super(d, doc);
        // Shared by CorrettivaIntegrativa and by the normalisation loop near the end; each entry
        // becomes both a box code, e.g. "108" gives B108, and the number inside an MX field code.
        final String quadri_da_integrare[] = new String []{"11", "12", "13", "14", "15", "16", "108", "109", "110", "111", "112", "113", "114", "115", "116", "117", "118", "119", "120", "121", "123", "125", "126", "127", "129", "131", "134", "136", "137", "156"};
        Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
        Trust trust = new Trust(d, doc, frontespizio.getQuadro(), "B17", "B156", "B120");
        CorrettivaIntegrativa correttivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", S("B63"), quadri_da_integrare);
        CoerenzaFlagsConferma coerenzaFlagsConferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15", "B16"});
        // Built once here and attached to the frontespizio only outside assistance; the RX branch
        // at the end of the constructor registers these same instances again, trust on the
        // frontespizio and the rest on the liquidatore.
        Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
        CasellaCanoneRAI casellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 81);

        // In assistance mode these six checks are left out; everything added from
        // AnagraficaPNFContribuente onward runs in both modes.
        if (!((InfUnico) d.getInf()).ASSISTENZA) {
            frontespizio.aggiungi(quadriCompilati);
            frontespizio.aggiungi(trust);
            frontespizio.aggiungi(coerenzaFlagsConferma);
            frontespizio.aggiungi(correttivaIntegrativa);
            frontespizio.aggiungi(casellaCanoneRAI);
            frontespizio.aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U6112", "U12_BanchePoste"));
        }
        frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
        frontespizio.aggiungi(new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), "U12_Societa_ResidenzaPNFContribuente", false, 54, 59));
        // Makes B69 mandatory in every mode, including assistance where casellaCanoneRAI is not
        // attached; the check is made before delegating to super.liquidaComponente.
        Liquidatore controlloPresenzaCanone = new Liquidatore(d, doc) {
            protected void liquidaComponente() {
                controllaCampoObbligatorio("B69");
                super.liquidaComponente();
            }
        };
        frontespizio.aggiungi(controlloPresenzaCanone);
        frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", ((InfUnico) d.getInf()).ANNO_MODELLO));
        frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "B75", true));
        frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U12_TelefonoFaxEmail"));
        frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U12_Rappresentante", true));
        frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
        frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 90));
        frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U12_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico) d.getInf()).DATA_INIZIO));
        frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore));
        frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

        // The frontespizio is registered before any quadro, followed by RA and then the quadri
        // below in the order written.
        aggiungi(frontespizio);
        aggiungi(createQuadroRA(quadroDaLiquidare));

        // rcAppo starts as the CONFERMA setting and is forced to 4 in assistance; it reaches RB,
        // RE, RF, RG and RS.
        int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
        if(((InfUnico) d.getInf()).ASSISTENZA)
            rcAppo = 4;

        // QuadroRS is created before RB so that isOperativo is known when RF, RG, RH, RQ, RN and
        // PN are built, but it is registered later, between RQ and RT.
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

        /* in assistenza il quadro CE viene liquidato sui totali del quadro RN */
        if(((InfUnico) d.getInf()).ASSISTENZA) {
            // Sums five RN fields into the total handed to QuadroCE; the gross tax is passed as
            // read.
            long complessivo = L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001") + L("RN01400100000001");
            long impostaLorda = L("RN01900100000001");
            long impostaNetta = L("RN02100100000001");
            // A negative net tax is passed as 0, e.g. -150 becomes 0, while a positive one is
            // passed unchanged.
            if(impostaNetta < 0)
                impostaNetta = 0;
            Quadro q = new QuadroCE(d, doc, quadroDaLiquidare, "UNI12_SezioneRedditiEsteri_CE", complessivo, impostaLorda, impostaNetta, ((InfUnico) d.getInf()).aliquote, "UNI12_SezioneRedditiEsteri_CE_comma6", true);
            aggiungi(q);
        }
        aggiungi(new QuadroEC(d, doc, quadroDaLiquidare, 7, 12, 18));
        aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));

        // B17 picks the closing quadri: 2 gives PN without RN, 3 gives both RN and PN, any other
        // value gives RN only.
        final int tipo_trust = I("B17");
        if(tipo_trust != 2)
            aggiungi(new QuadroRN(d, doc, quadroDaLiquidare, isOperativo));

        if(tipo_trust == 2 || tipo_trust == 3) {
            Quadro quadroPN = new QuadroPN(d, doc, "PN", isOperativo);
            // The four PN sections share the same module count and take the consecutive bounds
            // 15-18, 19-21, 22-26 and 27-30.
            quadroPN.aggiungi(new SezioneCreditiImpostaImpreseDaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 15, 18, S("B63")));
            quadroPN.aggiungi(new SezioneRedditiEsteriDaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 19, 21, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, true));
            quadroPN.aggiungi(new SezioneRedditiEsteriComma6DaImputare(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 22, 26));
            quadroPN.aggiungi(new SezioneImputazioneSociTrust(d, doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 27, 30, "PN003001", "PN004001", ((InfUnico) d.getInf()).CONFERMA));
            aggiungi(quadroPN);
        }
        aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));

        /* dichiarazione non integrativa: normalizza le caselle dei quadri e le riporta nei campi MX */
        if(quadroDaLiquidare.equals("AN") && L("B23") == 0 && L("B24") == 0) {
            String codice_casella_quadro;
            for(int ind = 0; ind < quadri_da_integrare.length; ind++) {
                codice_casella_quadro = "B" + quadri_da_integrare[ind];
                // 2 is rewritten as 1 and 3 as 0; a rewritten 1 cannot match the test for 3, so no
                // box is changed twice, and values 0, 1 or others stay as they are.
                if(I(codice_casella_quadro) == 2)
                    inserisciCampo(codice_casella_quadro, "1");
                if(I(codice_casella_quadro) == 3)
                    inserisciCampo(codice_casella_quadro, "0");
                // The MX field is filled after the rewrite, so it receives whatever the box holds
                // at that point; its code is formNum(6, entry) followed by 00000001.
                inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
            }
        }

        /* liquidando il quadro RX si rieseguono i controlli delle caselle del frontespizio */
        if(quadroDaLiquidare.equals("RX")) {
            // Registers the same quadriCompilati, coerenzaFlagsConferma, correttivaIntegrativa and
            // casellaCanoneRAI instances built at the top directly on this liquidatore, while
            // trust goes back onto the frontespizio.
            aggiungi(quadriCompilati);
            frontespizio.aggiungi(trust);
            aggiungi(coerenzaFlagsConferma);
            aggiungi(correttivaIntegrativa);
            aggiungi(casellaCanoneRAI);
        }
    }

    /**
     * Creates RE with four totals zeroed in preliquidaComponente; sub-sections are attached only
     * when the quadro is addable.
     */
    private Quadro createQuadroRE(final String quadroDaLiquidare, int rcAppo) {
        Quadro q = new Quadro(d, doc, "RE", quadroDaLiquidare) {
            protected void preliquidaComponente() {
                inserisciCampo("RE00600100000001", 0.);
                inserisciCampo("RE01500300000001", 0.);
                inserisciCampo("RE01600300000001", 0.);
                inserisciCampo("RE01700300000001", 0.);
            }
        };
        if(q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
            q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", rcAppo));
            q.aggiungi(new CorrispettiviNonAnnotati(d, doc, q.getQuadro(), 5));
            // Extends Sezione_RE with checks after its own run: RE02200100000001 is bounded by
            // RE02100100000001, and RE02300100000001 is derived from the two.
            q.aggiungi(new Sezione_RE(d, doc, false) {
                protected void liquidaComponente() {
                    super.liquidaComponente();
                    String codice = "RE02200100000001";
                    long calcolato = L("RE02100100000001");
                    // When RE02100100000001 is zero or negative, any positive RE02200100000001
                    // triggers DIA code 5227; otherwise a value above it triggers 1027, e.g. 1200
                    // against 1000.
                    if(calcolato <= 0) {
                        if(L(codice) > 0)
                            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5227", codice, "", "");
                    }
                    else {
                        if(L(codice) > calcolato)
                            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
                    }

                    codice = "RE02300100000001";
                    calcolato = L("RE02100100000001");
                    // The subtraction is skipped for a negative RE02100100000001, which is copied
                    // as is: 1000 and 300 give 700, -200 gives -200, and 0 gives minus
                    // RE02200100000001.
                    if(calcolato >= 0)
                        calcolato -= L("RE02200100000001");

                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
                }
            });
        }
        return q;
    }

    /**
     * Creates RD, zeroing eight totals in preliquidaComponente and overriding
     * controllaRedditoPerdita with a chain where each RD015 entry is capped by RD01400100000001
     * minus the earlier entries.
     */
    private Quadro createQuadroRD(final String quadroDaLiquidare) {
        Quadro q = new Quadro(d, doc, "RD", quadroDaLiquidare);
        if(q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
            q.aggiungi(new RedditoAttivitaAgricole(d, doc) {
                protected void preliquidaComponente() {
                    inserisciCampo("RD00400100000001", 0.);
                    inserisciCampo("RD00500100000001", 0.);
                    inserisciCampo("RD00700100000001", 0.);
                    inserisciCampo("RD00900100000001", 0.);
                    inserisciCampo("RD01000400000001", 0.);
                    inserisciCampo("RD01100100000001", 0.);
                    inserisciCampo("RD01400100000001", 0.);
                    inserisciCampo("RD01600100000001", 0.);
                }

                protected void controllaRedditoPerdita() {
                    String codice = "RD01400100000001";

                    // RD01400100000001 is set to RD01100100000001 plus RD01200200000001 minus
                    // RD01300100000001, and the caps below read RD01400100000001 again after it is
                    // written.
                    long calcolato = L("RD01100100000001") + L("RD01200200000001") - L("RD01300100000001");
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

                    double percentuale = 0.8;
                    if(I("B66") == 3)
                        percentuale = 1;

                    codice = "RD01500100000001";
                    // First cap: RD01400100000001 times the rate (0.8, or 1 when B66 is 3),
                    // rounded and floored at 0; e.g. 1000 gives 800, and a loss gives 0. Exceeding
                    // it triggers 5327.
                    calcolato = Math.round(L("RD01400100000001") * percentuale);
                    if(calcolato < 0)
                        calcolato = 0;
                    if(L(codice) > calcolato)
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5327", codice, S(codice), calcolato);

                    codice = "RD01500200000001";
                    // The second cap is what the first entry leaves, e.g. 1000 minus 800 gives
                    // 200; the third cap subtracts both earlier entries, so with 800 and 200
                    // already used it is 0.
                    calcolato = L("RD01400100000001") - L("RD01500100000001");
                    if(calcolato < 0)
                        calcolato = 0;
                    if(L(codice) > calcolato)
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5328", codice, S(codice), calcolato);

                    codice = "RD01500300000001";
                    calcolato = L("RD01400100000001") - L("RD01500100000001") - L("RD01500200000001");
                    if(calcolato < 0)
                        calcolato = 0;
                    if(L(codice) > calcolato)
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5329", codice, S(codice), calcolato);

                    codice = "RD01500400000001";
                    calcolato = L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001");
                    // RD01500400000001 must be at least the sum of the three entries above,
                    // otherwise 5330; it may exceed that sum.
                    if(L(codice) < calcolato)
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5330", codice, S(codice), calcolato);

                    codice = "RD01600100000001";
                    // RD01600100000001 is RD01400100000001 minus RD01500400000001 only when the
                    // former is positive, and 0 otherwise, e.g. 1000 and 1000 give 0, and a loss
                    // of -300 gives 0.
                    if(L("RD01400100000001") > 0)
                        calcolato = L("RD01400100000001") - L("RD01500400000001");
                    else
                        calcolato = 0;
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
                }
            });
        }
        return q;
    }

    private Quadro createQuadroRA(String quadroDaLiquidare) {
        Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 52, false);
        // SezioneTerreni is attached with bounds 1 and 51 only when the quadro is addable.
        if(q.isAggiungibile)
            q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 51));
        return q;
    }

    private Quadro createQuadroRB(String quadroDaLiquidare, int rc) {
        Quadro q = new QuadroRB(d, doc, quadroDaLiquidare, 35, 9, false);
        if(q.isAggiungibile) {
            // The RB sub-sections take the bounds 1-34 and 36-50, and RicercaCanoniConvenzionali
            // receives both ranges, 1-35 and 36-50, plus the rc code.
            q.aggiungi(new SezioneFabbricatiENC(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 34, "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "B65"));
            q.aggiungi(new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 36, 50));
            q.aggiungi(new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 35, 36, 50, rc));
        }
        return q;
    }

    private Quadro createQuadroRT(String quadroDaLiquidare) {
        Quadro q = new QuadroRT(d, doc, quadroDaLiquidare, true);
        if(q.isAggiungibile) {
            // SezionePartecipazioniRivalutate takes bounds 57 and 61 and
            // SezioneOpzioneAffrancamento takes 62, both only when RT is addable.
            q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 57, 61));
            q.aggiungi(new SezioneOpzioneAffrancamento(d, doc, 62));
        }
        return q;
    }
}
