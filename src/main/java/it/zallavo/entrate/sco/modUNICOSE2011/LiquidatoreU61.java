/*
 * Assembles the full check chain for one declaration. The constructor builds the frontespizio and
 * its sections, then appends each quadro through aggiungi in a fixed order, choosing variants from
 * Costanti.ASSISTENZA and the trust code in B17. Quadro RS is built early because its
 * isSoggettoOperativo result feeds RF, RG, RH, RN and PN. The private create methods build RA, RB,
 * RD, RE and RT and attach their sections only when isAggiungibile is set; RD and RE carry inline
 * arithmetic checks. After all quadri, the box flags are rewritten for AN, and extra sections are
 * appended when the quadro is RX.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2011.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2011.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2011.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2011.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2011.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2011.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2011.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2011.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2011.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modUNICO2011.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICOSC2011.QuadroRI;
import it.zallavo.entrate.sco.modUNICOSC2011.QuadroRK;
import it.zallavo.entrate.sco.modUNICO2011.Sezione_RE;
import it.zallavo.entrate.sco.modUNICO2011.Trust;

public class LiquidatoreU61 extends Liquidatore {

    public LiquidatoreU61(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
        super(doc);
        // Twenty-seven box numbers used twice: CorrettivaIntegrativa receives them, and the AN
        // loop near the end turns each one into a B code such as "B108" and an MX key. All except
        // 12, 13 and 14 lie inside the 108 to 156 span that CaselleQuadriCompilati covers.
        String[] quadri_da_integrare = {"12", "13", "14", "108", "109", "110", "111", "112", "113", "114", "115", "116", "117", "118", "119", "120", "121", "123", "125", "126", "127", "129", "131", "134", "136", "137", "156"};
        Frontespizio frontespizio = new Frontespizio(doc, quadroDaLiquidare);
        // B17 is also the box read later to choose between RN and PN.
        Trust trust = new Trust(doc,frontespizio.getQuadro(),"B17","B156","B120");
        CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(doc, frontespizio.getQuadro(), "B21", "B22", "B23", S("B63"), quadri_da_integrare);
        // B9, B14, B11, B15 and B16 are the same boxes the components of CaselleQuadriCompilati
        // are built on.
        CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(doc, frontespizio.getQuadro(), "B8", 160,162, new String[] {"B9", "B14"}, new String[] {"B11"}, new String[] {"B15", "B16"});
        Sezione quadriCompilati = new CaselleQuadriCompilati(doc,prog_invio,num_invio);
        // With ASSISTENZA false these five sections go on the frontespizio. With it true none of
        // them is attached here; only the RX branch at the end attaches quadriCompilati, trust,
        // conferma and integrativa, and BanchePoste is never attached.
        if(!Costanti.ASSISTENZA){
            frontespizio.aggiungi(quadriCompilati);
            frontespizio.aggiungi(trust);
            frontespizio.aggiungi(conferma);
            frontespizio.aggiungi(integrativa);
            frontespizio.aggiungi(new BanchePoste(doc, frontespizio.getQuadro(), tipo_fornitore, "U6111", "U11_BanchePoste"));
        }
        // The sections from here on are attached whatever the value of ASSISTENZA.
        frontespizio.aggiungi(new AnagraficaPNFContribuente(doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
        frontespizio.aggiungi(new ResidenzaPNFContribuente(doc, frontespizio.getQuadro(), "U11_Societa_ResidenzaPNFContribuente", false, 54, 59));
        frontespizio.aggiungi(new DatePeriodoImposta(doc, frontespizio.getQuadro(), "B62", "B63", Inf.ANNO_MODELLO));
        frontespizio.aggiungi(new CodiciStatistici(doc, frontespizio.getQuadro(), "B64", "B65", "B66", "B75", true));
        frontespizio.aggiungi(new TelefonoFaxEmail(doc, frontespizio.getQuadro(), "U11_TelefonoFaxEmail"));
        frontespizio.aggiungi(new Rappresentante(doc, frontespizio.getQuadro(), tipo_fornitore, "U11_Rappresentante", true));
        frontespizio.aggiungi(new FirmaDichiarante(doc, frontespizio.getQuadro(), "B159"));
        frontespizio.aggiungi(new FirmaDichiarazione(doc, frontespizio.getQuadro(), 90));
        frontespizio.aggiungi(new ImpegnoTrasmettere(doc, frontespizio.getQuadro(), "U11_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, Inf.DATA_INIZIO));
        frontespizio.aggiungi(new VistoConformita(doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore));
        frontespizio.aggiungi(new CertificazioneTributaria(doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

        // The frontespizio is added before any quadro, so it heads the list.
        aggiungi(frontespizio);
        aggiungi(createQuadroRA(quadroDaLiquidare));
        // rcAppo starts from Costanti.CONFERMA and is forced to 4 when ASSISTENZA is set. The same
        // value reaches RS, RB (through RicercaCanoniConvenzionali), RE (through
        // ParametriStudiCause), RF and RG.
        int rcAppo = Costanti.CONFERMA;
        if(Costanti.ASSISTENZA){
            rcAppo = 4;
        }
        // RS is constructed ahead of RB because isOperativo is needed by RF, RG and RH and later
        // by RN and PN. It is only added to the list after RQ, so building it early does not
        // change the list order.
        QuadroRS quadroRS = new QuadroRS(doc,quadroDaLiquidare, rcAppo);
        boolean isOperativo = quadroRS.isSoggettoOperativo();
        aggiungi(createQuadroRB(quadroDaLiquidare, rcAppo));
        aggiungi(new QuadroRC(doc, "RC"));
        aggiungi(createQuadroRD(quadroDaLiquidare));
        aggiungi(createQuadroRE(quadroDaLiquidare, rcAppo));
        aggiungi(new QuadroRF(doc, quadroDaLiquidare, isOperativo, rcAppo));
        aggiungi(new QuadroRG(doc, quadroDaLiquidare, isOperativo, rcAppo));
        aggiungi(new QuadroRH(doc, quadroDaLiquidare, isOperativo));
        aggiungi(new QuadroRI(doc, quadroDaLiquidare));
        aggiungi(new QuadroRK(doc, quadroDaLiquidare));
        aggiungi(new QuadroRL(doc, quadroDaLiquidare));
        aggiungi(new QuadroRM(doc, quadroDaLiquidare));
        aggiungi(new QuadroRO(doc, quadroDaLiquidare));
        aggiungi(new QuadroRQ(doc, quadroDaLiquidare));
        aggiungi(quadroRS);
        aggiungi(createQuadroRT(quadroDaLiquidare));
        // RU is the only quadro here that is given the model code "U61".
        aggiungi(new QuadroRU(doc, quadroDaLiquidare, "U61"));
        aggiungi(new QuadroRW(doc, quadroDaLiquidare));
        aggiungi(new QuadroRZ(doc, quadroDaLiquidare));
        aggiungi(new QuadroAC(doc, quadroDaLiquidare));
        
        
        // Only when ASSISTENZA is set: CE takes its inputs from RN. The total is the sum over four
        // RN fields, and the net tax is clamped at zero. For example, a net of -150 becomes 0,
        // while the gross is passed on unchanged.
        if(Costanti.ASSISTENZA){
            long complessivo = L("RN01300200000001") +
                    L("RN01300300000001") +
                    L("RN01300400000001") +
                    L("RN01400100000001");
            long impostaLorda = L("RN01900100000001");
            long impostaNetta = L("RN02100100000001");
            if(impostaNetta<0){
                impostaNetta = 0;
            }
            Quadro q = new QuadroCE(doc, quadroDaLiquidare, "UNI11_SezioneRedditiEsteri_CE", complessivo, impostaLorda, impostaNetta, Inf.aliquote, "UNI11_SezioneRedditiEsteri_CE_comma6", true);
            aggiungi(q);
        }

        aggiungi(new QuadroEC(doc, quadroDaLiquidare, 7, 12, 18));
        aggiungi(new QuadroFC(doc, quadroDaLiquidare));
        // B17 chooses the closing quadri. A value of 2 gives PN only, 3 gives both RN and PN, and
        // any other value gives RN only.
        int codiceTrust = I("B17");
        if(codiceTrust != 2){
            aggiungi(new QuadroRN(doc, quadroDaLiquidare, isOperativo));
        }
        // Quadro PN solo con codice trust 2 oppure 3
        if(codiceTrust==2||codiceTrust==3){
            Quadro quadroPN = new QuadroPN(doc,"PN", isOperativo);
            // The four PN sections all take getNumMaxMod and consecutive bounds 14-18, 19-21,
            // 22-26 and 27-30.
            quadroPN.aggiungi(new SezioneCreditiImpostaImpreseDaImputare(doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 14, 18, S("B63")));
            quadroPN.aggiungi(new SezioneRedditiEsteriDaImputare(doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 19, 21, Costanti.BLOCCANTE_NO_BP, true));
            quadroPN.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 22, 26));
            quadroPN.aggiungi(new SezioneImputazioneSociTrust(doc, quadroPN.getQuadro(), quadroPN.getNumMaxMod(), 27, 30, "PN003001", "PN004001", Costanti.CONFERMA));
            aggiungi(quadroPN);
        }
        
        // RX is the last quadro added; after it only the RX branch may append more components.
        aggiungi(new QuadroRX(doc, quadroDaLiquidare));
        
        // Caselle dei quadri: 2 diventa 1, 3 diventa 0; il valore viene riportato nei campi MX
        if(quadroDaLiquidare.equals("AN")&&L("B23")==0){
            for (int ind = 0;ind<quadri_da_integrare.length;ind++) {
                String codice_casella_quadro = "B"+quadri_da_integrare[ind];
                if (I(codice_casella_quadro)==2) {
                    inserisciCampo(codice_casella_quadro, "1");
                }
                if (I(codice_casella_quadro)==3) {
                    inserisciCampo(codice_casella_quadro, "0");
                }
                inserisciCampo("MX"+Util.formNum(6,quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
            }
        }
        // When the quadro is RX, quadriCompilati, conferma and integrativa are added after every
        // quadro and trust goes on the frontespizio, whatever the value of ASSISTENZA. When
        // ASSISTENZA is false, these same instances were also attached to the frontespizio above.
        if(quadroDaLiquidare.equals("RX")){
            aggiungi(quadriCompilati);
            frontespizio.aggiungi(trust);
            aggiungi(conferma);
            aggiungi(integrativa);
        }
        
    }

    /**
     * RE is an anonymous Quadro whose preliquidaComponente writes 0.0 into four RE fields. When
     * isAggiungibile is false the bare quadro is returned, and the constructor still adds it.
     */
    private Quadro createQuadroRE(String quadroDaLiquidare, int rcAppo) {
        Quadro q = new Quadro(doc, "RE", quadroDaLiquidare) {
            protected void preliquidaComponente() {
                inserisciCampo("RE00600100000001", 0.0);
                inserisciCampo("RE01500300000001", 0.0);
                inserisciCampo("RE01600300000001", 0.0);
                inserisciCampo("RE01700300000001", 0.0);
            }
        };
        if (q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
            q.aggiungi(new ParametriStudiCause(doc, q.getQuadro(), 1, "B15", "B16", rcAppo));
            q.aggiungi(new CorrispettiviNonAnnotati(doc, q.getQuadro(), 5));
            // Extends Sezione_RE: after the inherited checks, RE022 is bounded by RE021 and RE023
            // is derived from both.
            q.aggiungi(new Sezione_RE(doc, false ) {
                protected void liquidaComponente() {
                    super.liquidaComponente();
                    String codice = null;
                    long calcolato;
                    codice = "RE02200100000001";
                    calcolato = L("RE02100100000001");
                    // When RE021 is zero or negative, any positive RE022 raises 5227. Otherwise
                    // RE022 above RE021 raises 1027, e.g. RE021 = 1000 with RE022 = 1200.
                    if (calcolato <= 0) {
                        if (L(codice)>0) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "5227", codice, "", "");
                        }
                    } else {
                        if (L(codice) > calcolato) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
                        }
                    }
                    codice = "RE02300100000001";
                    calcolato = L("RE02100100000001");
                    // RE021 minus RE022 only when RE021 is not negative: 1000 and 300 give 700,
                    // while -400 is carried through as -400. The result is written first and then
                    // passed to controllaUguaglianza.
                    if (calcolato >= 0) {
                        calcolato -= L("RE02200100000001");
                    }
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
                }
            });
        }
        return q;
    }

    /**
     * RD gets a RedditoAttivitaAgricole section with two overridden hooks: preliquidaComponente
     * writes 0.0 into eight RD fields, and controllaRedditoPerdita derives RD014 and RD016.
     */
    private Quadro createQuadroRD(String quadroDaLiquidare) {
        Quadro q = new Quadro(doc, "RD", quadroDaLiquidare);
        if (q.isAggiungibile) {
            q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
            q.aggiungi(new RedditoAttivitaAgricole(doc) {
                protected void preliquidaComponente() {
                    inserisciCampo("RD00400100000001", 0.0);
                    inserisciCampo("RD00500100000001", 0.0);
                    inserisciCampo("RD00700100000001", 0.0);
                    inserisciCampo("RD00900100000001", 0.0);
                    inserisciCampo("RD01000400000001", 0.0);
                    inserisciCampo("RD01100100000001", 0.0);
                    inserisciCampo("RD01400100000001", 0.0);
                    inserisciCampo("RD01600100000001", 0.0);
                }

                protected void controllaRedditoPerdita() {
                    String codice = null;
                    long calcolato;
                    codice = "RD01400100000001";
                    // RD014 = RD011 + RD012 - RD013 column 4, e.g. 5000 + 1000 - 2000 = 4000. It
                    // is written before the later steps, which take RD014 through L rather than
                    // from calcolato.
                    calcolato = L("RD01100100000001") + L("RD01200100000001") - L("RD01300400000001");
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
                    codice = "RD01500100000001";
                    calcolato = L("RD01500200000001");
                    // Column 1 of RD015 may not exceed column 2; a larger value raises 1416.
                    if (L(codice) > calcolato) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1416", codice, S(codice), calcolato);
                    }
                    codice = "RD01500200000001";
                    calcolato = L("RD01400100000001");
                    // Only a positive RD014 counts as income. In that case, column 2 of RD015
                    // above RD014 raises 1027, and RD016 = RD014 - RD015 column 2, e.g. 4000 -
                    // 1500 = 2500. At zero or below, RD016 is neither written nor checked here,
                    // although the subtraction still runs.
                    boolean isReddito = calcolato > 0;
                    if (isReddito) {
                        if (L(codice) > calcolato) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
                        }
                    }
                    calcolato -= L(codice);
                    codice = "RD01600100000001";
                    if(isReddito){
                        inserisciCampo(codice, calcolato);
                        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
                    }
                }
            });
        }
        return q;
    }

    /**
     * RA is built with 52 and gets SezioneTerreni with bounds 1 and 51, only when isAggiungibile
     * is set.
     */
    private Quadro createQuadroRA(String quadroDaLiquidare) {
        Quadro q = new QuadroRA(doc,quadroDaLiquidare, 52,false);
        if (q.isAggiungibile) {
            q.aggiungi(new SezioneTerreni(doc, q.getQuadro(), q.getNumMaxMod(), 1, 51));
        }
        return q;
    }
    
    /**
     * The three RB sections use bounds 1-34, 36-50, and both 1-35 and 36-50 for
     * RicercaCanoniConvenzionali, which also receives rc, the constructor's rcAppo.
     */
    private Quadro createQuadroRB(String quadroDaLiquidare, int rc) {
        Quadro q = new QuadroRB(doc,quadroDaLiquidare, 35,9,false);
        if (q.isAggiungibile) {
            q.aggiungi(new SezioneFabbricatiENC(doc, q.getQuadro(), q.getNumMaxMod(), 1, 34, "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "B65"));
            q.aggiungi(new SezioneCanoniConvenzionali(doc, q.getQuadro(), q.getNumMaxMod(), 36, 50));
            q.aggiungi(new RicercaCanoniConvenzionali(doc, q.getQuadro(), q.getNumMaxMod(), 1, 35, 36, 50, rc));
        }
        return q;
    }

    /**
     * RT gets SezionePartecipazioniRivalutate with bounds 46 and 50, only when isAggiungibile is
     * set.
     */
    private Quadro createQuadroRT(String quadroDaLiquidare) {
        Quadro q = new QuadroRT(doc, quadroDaLiquidare);
        if (q.isAggiungibile) {            
            q.aggiungi(new SezionePartecipazioniRivalutate(doc, q.getQuadro(), q.getNumMaxMod(), 46, 50));
        }
        return q;
    }

}
