/*
 * Builds the full set of checks for one declaration inside the constructor: a Frontespizio is
 * registered first, then each quadro in a fixed order, each added with aggiungi. Quadri that
 * expose isAggiungibile get their sections only when that flag is true; otherwise neither the
 * quadro nor its sections are registered. Costanti.ASSISTENZA switches parts of the set. When it
 * is on, the frontespizio loses five sections and RM, CE and an RK utilisation section are added.
 * The quadriCompilati, conferma and integrativa instances are shared: built once, and registered
 * again at the end when quadroDaLiquidare is "RX".
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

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
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2011.VistoConformita;
import it.zallavo.entrate.sco.modCNM2011.SezioneConImportoObbligatorio;
import it.zallavo.entrate.sco.modCNM2011.SezioneIIIQuadroNI;
import it.zallavo.entrate.sco.modCNM2011.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2011.BonusCapitalizzazione;
import it.zallavo.entrate.sco.modUNICO2011.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2011.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2011.IncentivoFiscale;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2011.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2011.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneSpeseMotoriVariatoriVelocita;
import it.zallavo.entrate.sco.modUNICO2011.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.modUNICO2011.ValoriFiscaliSocietaAgricole;

public class LiquidatoreU60 extends Liquidatore {

    /**
     * These hold box codes, not dates. They are passed by name to SezioneIQuadroNI, and dataFine
     * is resolved through S for the integrativa and energy-spending sections. DatePeriodoImposta
     * receives the same codes as literals, so editing these fields does not move it.
     */
    String dataInizio = "B62";
    String dataFine = "B63";

    /**
     * prog_invio and num_invio reach only CaselleQuadriCompilati. tipo_fornitore goes to every
     * section that depends on the supplier type. The order of the aggiungi calls below is the
     * order in which components are registered.
     */
    public LiquidatoreU60(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
        super(doc);

        // The severity code for RQ and the RS incentive rows: CONFERMA by default, 4 under
        // ASSISTENZA. The GC block repeats the same rule in its own local rc.
        int rcAppo = Costanti.CONFERMA;
        if (Costanti.ASSISTENZA) {
            rcAppo = 4;
        }

        // Each entry is a suffix used twice: "B" + entry names a frontespizio box, and "MX" +
        // Util.formNum(6, entry) + "00000001" names its copy. For example "113" gives box "B113".
        // CorrettivaIntegrativa receives the same array, so the list and the normalisation loop at
        // the end stay aligned.
        String[] quadri_da_integrare = {
                "10", "11", "13",
                "14", "15", "16",
                "17", "113", "115",
                "116", "117", "119",
                "120", "121", "123",
                "125", "126", "127",
                "128", "129", "131",
                "134", "136", "137",
                "138", "139", "140",
                "143", "156"
        };

        // Every frontespizio section takes its quadro code from frontespizio.getQuadro(), so the
        // frontespizio must exist before them.
        Frontespizio frontespizio = new Frontespizio(doc, quadroDaLiquidare);
        aggiungi(frontespizio);

        // These three are built even under ASSISTENZA, where none of them is attached.
        // quadriCompilati, conferma and integrativa must still exist because the RX branch at the
        // end reuses them.
        Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(doc, frontespizio.getQuadro(), "B18", "B19", "B12", "B139", "B138", "B156", "B120");
        CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(doc, frontespizio.getQuadro(), "B21", "B22", "B23", S(dataFine), quadri_da_integrare);
        CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15", "B16"});

        Sezione quadriCompilati = new CaselleQuadriCompilati(doc, prog_invio, num_invio);
        // Under ASSISTENZA these five sections are left off the frontespizio entirely.
        if (!Costanti.ASSISTENZA) {
            frontespizio.aggiungi(quadriCompilati);
            frontespizio.aggiungi(sezConsolidatoTrasparenza);
            frontespizio.aggiungi(conferma);
            frontespizio.aggiungi(integrativa);
            frontespizio.aggiungi(new BanchePoste(doc, frontespizio.getQuadro(), tipo_fornitore, "U6011", "U11_BanchePoste"));
        }

        frontespizio.aggiungi(new AnagraficaPNFContribuente(doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
        frontespizio.aggiungi(new ResidenzaPNFContribuente(doc, frontespizio.getQuadro(), "U11_Societa_ResidenzaPNFContribuente", false, 54, 59));
        // Passes the same box codes held in dataInizio and dataFine, as literals.
        frontespizio.aggiungi(new DatePeriodoImposta(doc, frontespizio.getQuadro(), "B62", "B63", Inf.ANNO_MODELLO));
        frontespizio.aggiungi(new CodiciStatistici(doc, frontespizio.getQuadro(), "B64", "B65", "B66", "B75", true));
        frontespizio.aggiungi(new TelefonoFaxEmail(doc, frontespizio.getQuadro(), "U11_TelefonoFaxEmail"));
        frontespizio.aggiungi(new Rappresentante(doc, frontespizio.getQuadro(), tipo_fornitore, "U11_Rappresentante", true));
        frontespizio.aggiungi(new FirmaDichiarante(doc, frontespizio.getQuadro(), "B159"));
        frontespizio.aggiungi(new FirmaDichiarazione(doc, frontespizio.getQuadro(), 90));
        frontespizio.aggiungi(new ImpegnoTrasmettere(doc, frontespizio.getQuadro(), "U11_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, Inf.DATA_INIZIO));

        frontespizio.aggiungi(new VistoConformita(doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore));
        frontespizio.aggiungi(new CertificazioneTributaria(doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

        // dati di coerenza
        aggiungi(new QuadroAC(doc, quadroDaLiquidare));

        // quadri modello Consolidato nazionale
        Quadro q = new Quadro(doc, "NI", quadroDaLiquidare);
        // Reused for each section built below; it holds only the most recent one.
        Sezione sez;
        // NI and its three sections are registered only if the quadro is addable, so an empty NI
        // adds nothing.
        if (q.isAggiungibile) {
            aggiungi(q);
            sez = new SezioneIQuadroNI(doc, q.getNumMaxMod(), dataInizio, dataFine); // sono i nomi delle caselle in B (sezione dei dati generali)
            q.aggiungi(sez);
            q.aggiungi(new SezioneConImportoObbligatorio(doc, "NI", q.getNumMaxMod(), 8, 13, new int[]{2}, false)); //la seconda riga non è obbligatoria
            q.aggiungi(new SezioneIIIQuadroNI(doc, q.getNumMaxMod()));
        }

        // RF, RH, RI and RK are registered with no isAggiungibile check here.
        q = new QuadroRF(doc, quadroDaLiquidare);
        aggiungi(q);
        q = new QuadroRH(doc, quadroDaLiquidare);
        aggiungi(q);
        q = new QuadroRI(doc, quadroDaLiquidare);
        aggiungi(q);
        q = new QuadroRK(doc, quadroDaLiquidare);
        aggiungi(q);
        // q is still the RK instance at this point. The utilisation section therefore needs both
        // ASSISTENZA and an addable RK, and it is registered on the liquidatore rather than inside
        // RK.
        if (Costanti.ASSISTENZA && q.isAggiungibile) {
            sez = new SezioneRKUtilizzoEccedenze(doc, 4);
            aggiungi(sez);
        }
        if (Costanti.ASSISTENZA) {
            q = new QuadroRM(doc, quadroDaLiquidare);
            aggiungi(q);
        }
        q = new QuadroRO(doc, quadroDaLiquidare);
        aggiungi(q);
        // The only quadro given rcAppo directly.
        q = new QuadroRQ(doc, quadroDaLiquidare, rcAppo);
        aggiungi(q);

        // RS and all of its sections are registered only when RS is addable.
        q = new QuadroRS(doc, quadroDaLiquidare);
        if (q.isAggiungibile) {
            aggiungi(q);
            sez = new ProspettoCrediti(doc, q.getQuadro(), 51);
            q.aggiungi(sez);
            q.aggiungi(new SezioneCFC(doc, q.getNumMaxMod(), 75, 76));
            q.aggiungi(new SezioneAmmortamentoTerreni(doc, 77));
            q.aggiungi(new SezioneSpeseRiqualificazioneEnergetica(doc, q.getNumMaxMod(), 80, S(dataFine)));
            q.aggiungi(new SezioneSpeseMotoriVariatoriVelocita(doc, q.getNumMaxMod(), 85));
            q.aggiungi(new ValoriFiscaliSocietaAgricole(doc, q.getQuadro(), q.getNumMaxMod(), 88, 90));
            q.aggiungi(new SezionePerditeSncSas(doc, q.getQuadro(), q.getNumMaxMod(), 91));
            // The incentive row receives a precomputed total. For example, box values of 100 and
            // 50 give somma = 150 for row 102. Rows 107 and 108 get their own totals below,
            // reassigned into the same variable.
            long somma = L("RF05000200000001") + L("RT01300100000001");
            Riga r = new IncentivoFiscale(doc, q.getQuadro(), 102, somma, rcAppo);
            q.aggiungi(r);
            q.aggiungi(new SezioneCreditoAbruzzo(doc, q.getQuadro(), q.getNumMaxMod(), 103));
            q.aggiungi(new BonusCapitalizzazione(doc, q.getQuadro(), 104));
            somma = L("RF05000400000001");
            r = new IncentiviFiscali(doc, q.getQuadro(), 107, somma, rcAppo);
            q.aggiungi(r);
            somma = L("RF05000500000001") + L("RT01300300000001");
            r = new IncentiviFiscali(doc, q.getQuadro(), 108, somma, rcAppo);
            q.aggiungi(r);
            sez = new SezioneConsorzi(doc, q.getNumMaxMod(), 111);
            q.aggiungi(sez);
        }
        // The RU quadro is told which model it belongs to through the "U60" argument.
        q = new QuadroRU(doc, quadroDaLiquidare, "U60");
        aggiungi(q);

        // QUADRI RT e RV
        aggiungi(new ImpreseMarittime(doc, "RT", quadroDaLiquidare, Inf.DATA_INIZIO, Inf.DATA_FINE));

        // RV is optional. When it is not addable, none of its per-module sections below are
        // created.
        q = new Quadro(doc, "RV", quadroDaLiquidare);
        if (q.isAggiungibile) {
            aggiungi(q);

            // The reconciliation section covers rows 1 to 9 across all modules and is registered
            // on the liquidatore, not inside RV.
            aggiungi(new SezioneRiconciliazione(doc, q.getNumMaxMod(), 1, 9));

            //QuadroRV : Sezioni
            for (int m = 1; m <= q.getNumMaxMod(); m++) {
                // Sezione I (righi da 10 a 32)
                Sezione sezI = new SezioneAggiungibile(doc, q.getQuadro(), m, 10, 32);
                // Each of the four sections is registered on the liquidatore for every module m
                // from 1 to getNumMaxMod(). Its sub-components are attached inside it, and several
                // receive its isAggiungibile flag.
                aggiungi(sezI);
                if (m == 1 && sezI.isAggiungibile && L("RV01000100000001") == 0) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
                }
                sezI.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 10));
                sezI.aggiungi(new OpStraordinarieDatiOperazione(doc, q.getQuadro(), m, 10, sezI.isAggiungibile));
                sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(doc, q.getQuadro(), m, 18, sezI.isAggiungibile));
                sez = new OpStraordinariePerditeFiscali(doc, q.getQuadro(), m, 23, 29);
                sezI.aggiungi(sez);
                sez = new OpStraordinarieRetrodatazioneInteressiPassivi(doc, q.getQuadro(), m, 30, 32);
                sezI.aggiungi(sez);

                // Sezione II (righi da 33 a 65)
                Sezione sezII = new SezioneAggiungibile(doc, q.getQuadro(), m, 33, 65, new int[]{39, 40, 41, 42, 44, 45, 46, 47});
                aggiungi(sezII);
                sezII.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 33, sezII.isAggiungibile));
                sezII.aggiungi(new OpStraordinarieDisavanzo(doc, q.getQuadro(), m, 37, 42, 33));
                sezII.aggiungi(new OpStraordinarieAvanzo(doc, q.getQuadro(), m, 43, 47, 33));
                sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(doc, q.getQuadro(), m, 48));
                sez = new OpStraordinariePerditeFiscali(doc, q.getQuadro(), m, 56, 62);
                sezII.aggiungi(sez);
                sez = new OpStraordinarieRetrodatazioneInteressiPassivi(doc, q.getQuadro(), m, 63, 65);
                sezII.aggiungi(sez);

                // Sezione III (righi da 66 a 69)
                boolean presenza_errata = true;
                if (L("RV010001" + Util.formNum(8, m)) == 1 || L("RV010001" + Util.formNum(8, m)) == 0 && L("RV033001" + Util.formNum(8, m)) == 0) {
                    presenza_errata = false;
                }

                // Module m's box codes are built as the prefix plus Util.formNum(8, m), the same
                // suffix used for the presenza_errata reads above.
                Sezione sezIII = new SezioneAggiungibile(doc, q.getQuadro(), m, 66, 69);
                aggiungi(sezIII);
                sezIII.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 66, sezIII.isAggiungibile));

                if (presenza_errata && sezIII.isAggiungibile) DIA(Costanti.CONFERMA, "4175", "RV066001" + Util.formNum(8, m), S("RV066001" + Util.formNum(8, m)));

                // Sezione IV (righi da 70 a 73)
                sezIII = new SezioneAggiungibile(doc, q.getQuadro(), m, 70, 73);
                aggiungi(sezIII);
                sezIII.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 70, sezIII.isAggiungibile));

                if (presenza_errata && sezIII.isAggiungibile) DIA(Costanti.CONFERMA, "4175", "RV070001" + Util.formNum(8, m), S("RV070001" + Util.formNum(8, m)));
            }
        }

        q = new QuadroRZ(doc, quadroDaLiquidare);
        aggiungi(q);

        if (Costanti.ASSISTENZA) {
            // QUADRO CE
            boolean effettuaControlloRedditoImposte = false;
            // The CE income and tax check is enabled only when Inf.TRUST is not 3 and
            // Inf.ADDIZIONALE_IRES is false.
            if (Inf.TRUST != 3 && !Inf.ADDIZIONALE_IRES) effettuaControlloRedditoImposte = true;
            // Two RN boxes are summed into the income given to CE. Imposta lorda and imposta netta
            // are passed unchanged from single boxes.
            long reddito_complessivo = L("RN00600200000001") + L("RN00100100000001");
            long imposta_lorda = L("RN00900100000001");
            long imposta_netta = L("RN01100100000001");

            q = new QuadroCE(doc, quadroDaLiquidare, "UNI11_SezioneRedditiEsteri_CE", reddito_complessivo, imposta_lorda, imposta_netta, Inf.aliquote, "UNI11_SezioneRedditiEsteri_CE_comma6", false, effettuaControlloRedditoImposte);
            aggiungi(q);
        }

        // Quadro EC
        aggiungi(new QuadroEC(doc, quadroDaLiquidare, 7, 12, 19));
        // Quadro FC
        aggiungi(new QuadroFC(doc, quadroDaLiquidare));

        // Quadro RN
        q = new QuadroRN(doc, quadroDaLiquidare);
        aggiungi(q);

        // SEZIONE DEI CREDITI
        // Quadro TN
        q = new QuadroTN(doc, quadroDaLiquidare);
        // TN, GN, GC and PN follow the same shape. Each gets three sections for credits and
        // foreign income to attribute, starting at a different row per quadro, and only when it is
        // addable.
        if (q.isAggiungibile) {
            aggiungi(q);
            sez = new SezioneCreditiImpostaImpreseDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 17, 21, Inf.DATA_FINE);
            q.aggiungi(sez);
            q.aggiungi(new SezioneRedditiEsteriDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 22, 24));
            q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 25, 29));
        }
        // Quadro GN
        q = new QuadroGN(doc, quadroDaLiquidare);
        if (q.isAggiungibile) {
            aggiungi(q);
            sez = new SezioneCreditiImpostaImpreseDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 22, 26, Inf.DATA_FINE);
            q.aggiungi(sez);
            q.aggiungi(new SezioneRedditiEsteriDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 27, 29));
            q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 30, 34));
        }
        // Quadro GC
        q = new QuadroGC(doc, quadroDaLiquidare);
        if (q.isAggiungibile) {
            // Only GC passes an explicit severity to its credits section, with the same
            // CONFERMA-or-4 rule as rcAppo.
            int rc = Costanti.CONFERMA;
            if (Costanti.ASSISTENZA) rc = 4;
            aggiungi(q);
            sez = new SezioneCreditiImpostaImpreseDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 22, 26, rc, Inf.DATA_FINE);
            q.aggiungi(sez);
            q.aggiungi(new SezioneRedditiEsteriDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 27, 29));
            q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 30, 34));
        }
        // Quadro PN
        q = new QuadroPN(doc, quadroDaLiquidare);
        if (q.isAggiungibile) {
            aggiungi(q);
            sez = new SezioneCreditiImpostaImpreseDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 14, 18, Inf.DATA_FINE);
            q.aggiungi(sez);
            q.aggiungi(new SezioneRedditiEsteriDaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 19, 21));
            q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 22, 26));
        }
        // Quadro RX
        q = new QuadroRX(doc, quadroDaLiquidare);
        aggiungi(q);

        // senza integrativa: normalizza le caselle dei quadri e ne riporta il valore nelle caselle MX
        if (quadroDaLiquidare.equals("AN") && L("B23") == 0) {
            for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
                String codice_casella_quadro = "B" + quadri_da_integrare[ind];
                if (I(codice_casella_quadro) == 2) {
                    inserisciCampo(codice_casella_quadro, "1");
                }
                if (I(codice_casella_quadro) == 3)
                    inserisciCampo(codice_casella_quadro, "0");
                inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
            }
        }

        // Registers the frontespizio's shared instances a second time, at the end, when RX is
        // processed.
        if (quadroDaLiquidare.equals("RX")) {
            aggiungi(quadriCompilati);
            aggiungi(conferma);
            aggiungi(integrativa);
        }
    }
}
