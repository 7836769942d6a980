/*
 * Assembles the frontespizio checks for this model by adding sections with aggiungi in the
 * constructor, choosing some by the ASSISTENZA flag and by context and system. Field numbers and
 * codes are passed down as constructor arguments, so each section works on the keys given here.
 * After the sections are added, the boxes of the quadri to integrate are normalised and copied to
 * MX fields, and B8 is written from B160, B161 and B162.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2016.TipoDichiarazioneCorrettivaIntegrativa;
import it.zallavo.entrate.sco.modUNICO2016.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modUNICOPF2016.AltriDati;
import it.zallavo.entrate.sco.modUNICOPF2016.CaselleQuadriCompilati;
import it.zallavo.entrate.sco.modUNICOPF2016.LiquidazioneVolontaria;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FrontespizioUNI extends Frontespizio {

    public FrontespizioUNI(Trace d, ContenutoDocumento doc, String quadrodaLiquidare) {
        // Delegates with no quadri to integrate, tipo_fornitore 1, a fixed 16-character fornitore
        // code, and zero for prog_invio and num_invio.
        this(d, doc, quadrodaLiquidare, new String[0], 1, "XXXXXXXXXXXXXXXX", 0, 0);
    }

    public FrontespizioUNI(Trace d, ContenutoDocumento doc, String quadrodaLiquidare,
            String[] quadri_da_integrare, int tipo_fornitore, String cf_fornitore, int prog_invio,
            int num_invio) {
        super(d, doc, quadrodaLiquidare);
        Riga r = null;
        // With ASSISTENZA set, only the B21 to B24 type check is added here. Otherwise the
        // correction section, the canone RAI box and the retention row on RS are added.
        if (d.getInf().ASSISTENZA) {
            aggiungi(new TipoDichiarazioneCorrettivaIntegrativa(d, doc, quadro, "B21", "B22", "B23",
                    "B24"));
        } else {
            aggiungi(new SezioneCorrettivaIntegrativaUNI(d, doc, quadro, quadri_da_integrare));
            aggiungi(new CasellaCanoneRAIUNI(d, doc));
            r = new RigaConservazioneDocumenti(d, doc, "RS", 140, "B28", false);
            aggiungi(r);
        }

        Sezione sez = null;
        // The same flag applies here, so these three sections exist only without ASSISTENZA. From
        // AnagraficaPFContribuente onward, sections are added in every case.
        if (!d.getInf().ASSISTENZA) {
            sez = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
            aggiungi(sez);
            aggiungi(new CoerenzaFlagsConfermaUNI(d, doc, quadro));
            aggiungi(new BanchePoste(d, doc, quadro, tipo_fornitore, "UNI16", "U16_BanchePoste"));
        }
        aggiungi(new AnagraficaPFContribuente(d, doc, quadro, tipo_fornitore, "UNI16_AnagraficaPF"));
        sez = new AltriDati(d, doc, quadro, "B36", "B182");
        aggiungi(sez);
        sez = new LiquidazioneVolontaria(d, doc, quadro, "B68", "B64", "B62", "B63", "B182");
        aggiungi(sez);
        aggiungi(new ResidenzaPFContribuente(d, doc, quadro, "UNI16_ResidenzaPFContribuente"));
        aggiungi(new TelefonoFaxEmail(d, doc, quadro, "U16_TelefonoFaxEmail"));
        boolean residenzaAmmessa = true;
        // Residence is admitted unless B200 is zero and B182 is not 11; the resulting flag goes to
        // Rappresentante.
        if (L("B200") == 0 && L("B182") != 11) {
            residenzaAmmessa = false;
        }
        aggiungi(new Rappresentante(d, doc, quadro, tipo_fornitore, "U16_Rappresentante", false,
                residenzaAmmessa));
        // The values 196 and 181 give procedure fields B196 to B198 and CF field B181.
        sez = new RappresentanteProcedura(d, doc, quadro, 196, 181);
        aggiungi(sez);
        // ScelteUNI is left out only when currentContext is 1 and currentSystem is 0.
        if (d.getInf().currentContext != 1 || d.getInf().currentSystem != 0) {
            sez =
                    new ScelteUNI(d, doc, "AN", 80, 92, 93, "UNI16_CinquePerMille", 163,
                            "UNI16_DuePerMilleAssCult");
            aggiungi(sez);
        }
        aggiungi(new FirmaDichiarante(d, doc, quadro, "B159"));
        aggiungi(new ImpegnoTrasmettere(d, doc, quadro, "U16_ImpegnoTrasmettere", tipo_fornitore,
                cf_fornitore, "0101" + d.getInf().getAnnoRiferimento()));
        aggiungi(new VistoConformitaUNI(d, doc, quadro, tipo_fornitore));
        aggiungi(new CertificazioneTributaria(d, doc, quadro, "B211", "B212", "B213", 207, 210,
                tipo_fornitore));
        if (L("B23") == 0 && L("B24") == 0) {
            for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
                String codice_casella_quadro = "B" + quadri_da_integrare[ind];
                if (I(codice_casella_quadro) == 2) {
                    inserisciCampo(codice_casella_quadro, "1");
                }
                if (I(codice_casella_quadro) == 3) {
                    inserisciCampo(codice_casella_quadro, "0");
                }
                inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001",
                        I(codice_casella_quadro));
            }
        }
        // compila la casella B8 se almeno una tra B160, B161 e B162 e' valorizzata
        if (I("B160") == 0 && I("B161") == 0 && I("B162") == 0) {
            inserisciCampo("B8", "0");
        } else {
            inserisciCampo("B8", "1");
        }
    }

}
