/*
 * Assembles the frontispiece checks for this return. The constructor registers sub-components with
 * aggiungi, two of them as anonymous subclasses that add checks after the base ones. It then
 * validates several frontispiece fields directly, so those diagnostics are raised as soon as the
 * object is built. liquidaComponente runs the inherited liquidation and, outside assistance mode,
 * a CaselleQuadriCompilati pass that compares the schedule boxes B43-B49 with the schedules
 * present.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.sco.liquidatori2019.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2026.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2026.VistoConformita;
import it.zallavo.entrate.dic.liquidatori2026.RappresentanteProcedura;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DatiContribuente;
import it.zallavo.entrate.sfe.modIRA20.TipoDichiarazione;

public class Frontespizio extends it.zallavo.entrate.dic.liquidatori.v5.Frontespizio {

    public Frontespizio(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cfFornitore) {
        super(d, doc, quadroDaLiquidare);
        this.d = d;

        aggiungi(new DatiContribuente(d, doc, tipo_fornitore));

        // Presence of B23 alone selects the deadline. Without it, the string is 3112 followed by
        // the reference year, e.g. 31122019 for 2019; with it, B23 is used as written.
        boolean isPNF = doc.esisteCampo("B23"); //Se esiste B23 siamo PNF
        String dataFinePresentazione = !isPNF
                ? ("3112" + d.getInf().getAnnoRiferimento())
                : S("B23");

        aggiungi(new TipoDichiarazione(d, doc, dataFinePresentazione));
        aggiungi(new Rappresentante(d, doc, getQuadro(), tipo_fornitore, "IRA20_Rappresentante", isPNF));
        aggiungi(new CorrettivaIntegrativa(d, doc, "AN", "B8", "B9", "B10"));
        // On top of the base checks, a zero B40 is rejected with 1016 at severity 16 when the
        // carica code in B30 is 3 or 4.
        aggiungi(new RappresentanteProcedura(d, doc, getQuadro(), 40) {
            @Override
            protected void liquidaComponente() {
                super.liquidaComponente();
                int codiceCarica = I("B30");
                if (L("B40") == 0 && (codiceCarica == 3 || codiceCarica == 4))
                    this.DIA(16, "1016", this.restituisciCodiceCampo("XXB40"), "");
            }

        });

        aggiungi(new FirmaDichiarante(d, doc, getQuadro(), "B53"));
        {
            int[] listaCampiFirmaPerAtt = {56, 60, 64, 68, 72};
            // Each subject takes four consecutive fields starting at B54: type at i, tax code at
            // i+1 and signature at i+2. The extra checks below run after the base
            // FirmaDichiarazione checks.
            aggiungi(new FirmaDichiarazione(d, doc, getQuadro(), 54, listaCampiFirmaPerAtt) {
                @Override
                protected void liquidaComponente() {
                    super.liquidaComponente();

                    int progrPrimoSoggetto = 54;
                    String codiceSoggetto = "", codiceCF = "", codiceFirma = "";
                    String valCodiceCF;
                    int valCodiceSoggetto;
                    boolean soggetto2 = false, soggetto3 = false;
                    // The bound 54 + 20 gives i = 54, 58, 62, 66, 70: five subjects, up to the
                    // B70-B73 group.
                    for (int i = progrPrimoSoggetto; i < (progrPrimoSoggetto + 20); i += 4) {
                        codiceSoggetto = "B" + i;
                        codiceCF = "B" + (i + 1);
                        codiceFirma = "B" + (i + 2);
                        valCodiceCF = this.S(codiceCF);
                        valCodiceSoggetto = this.I(codiceSoggetto);
                        // Both flags carry across iterations, so the rule after the loop sees
                        // every subject: a type 3 anywhere requires a type 2 anywhere.
                        if (!soggetto2 && valCodiceSoggetto == 2) {
                            soggetto2 = true;
                        }
                        if (!soggetto3 && valCodiceSoggetto == 3) {
                            soggetto3 = true;
                        }
                        // A zero type marks an empty slot and skips both checks. Types other than
                        // 3 need a tax code accepted by Util.isCFPFlegacy, while type 3 must have
                        // a zero signature field.
                        if (valCodiceSoggetto > 0 && valCodiceSoggetto != 3 && !Util.isCFPFlegacy(valCodiceCF)) {
                            //CODICE FISCALE DEL SOGGETTO NON PRESENTE O ERRATO
                            this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4823", this.restituisciCodiceCampo(codiceCF), "");
                        }
                        if (valCodiceSoggetto > 0 && valCodiceSoggetto == 3 && this.I(codiceFirma) != 0) {
                            //SOGGETTO DI TIPO 3: LA FIRMA NON PUO' ESSERE PRESENTE.
                            this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4824", this.restituisciCodiceCampo(codiceFirma), "");
                        }
                    }
                    if (soggetto3 && !soggetto2) {
                        //IN PRESENZA DI UN SOGGETTO = 3 E' OBBLIGATORIO UN SOGGETTO CON CODICE 2
                        this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "4822", this.restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
                    }
                }//liquidaComponente
            });
        }

        aggiungi(new ImpegnoTrasmettere(d, doc, this.getQuadro(), "IRA20_ImpegnoTrasmettere", tipo_fornitore, cfFornitore, "01012018"));
        aggiungi(new VistoConformita(d, doc, this.getQuadro(), "B80", "B81", "B82", "B83", tipo_fornitore, "B74"));

        //6
        if (this.I("B6") < 1 || this.I("B6") > 21) {
            //il codice deve assumere un valore compreso tra 1 e 21
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.restituisciCodiceCampo("B6"), "");
        }

        //9
        if (doc.esisteCampo("B9")) {
            // B9 and B11 are checked only when present, so an absent field raises nothing. B9
            // allows 1 or 2 and B11 allows 1 to 3, both reported as 1012.
            if (this.I("B9") != 1 && this.I("B9") != 2) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", this.restituisciCodiceCampo("B9"), "");
            }
        }

        //11
        if (doc.esisteCampo("B11")) {
            if (this.I("B11") != 1 && this.I("B11") != 2 && this.I("B11") != 3) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", this.restituisciCodiceCampo("B11"), "");
            }
        }

        // A 16-character B2 selects the individual-person checks on B15-B17; any other length
        // skips them.
        boolean isPF = this.S("B2").length() == 16;
        if (isPF) {
            //sesso presente
            if (!doc.esisteCampo("B15")) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.restituisciCodiceCampo("B15"), "");
            }

            //sesso valido
            if (!this.S("B15").equals("M") && !this.S("B15").equals("F")) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", this.restituisciCodiceCampo("B15"), "");
            }

            //comune nascita presente
            if (!doc.esisteCampo("B16")) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.restituisciCodiceCampo("B16"), "");
            }

            //provincia nascita presente
            if (!doc.esisteCampo("B17")) {
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.restituisciCodiceCampo("B17"), "");
            }
        }

        // B53 is required for every declarant, unlike B15-B17.
        if (!doc.esisteCampo("B53")) {
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.restituisciCodiceCampo("B53"), "");
        }
        // B30 is read before the presence test, but only a present value outside 1..15 raises
        // 1012, reported on the XX-prefixed code together with the field text.
        int codiceCarica = I("B30");
        if (doc.esisteCampo("B30") && (codiceCarica < 1 || codiceCarica > 15)) {
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", this.restituisciCodiceCampo("XXB30"), this.S("B30"));
        }

    }//costruttore

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		// The congruence pass is skipped in assistance mode, and from here it is always reported
		// as BLOCCANTE_NO_BP.
		if (!d.getInf().ASSISTENZA) {
			liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
		}
	}

	protected void liquidaCongruenza( int rc){
    // Rows 43..49 pair in order with IQ, IP, IC, IE, IK, IR and IS; B9 and B10 are the integrative
    // flags and B27 is the declared income type. So the derived type is 1 for IQ, 2 for IP, 3 for
    // IC, and 4 for IE or IK (row 47). IR on row 48 is the row exempt from 1445.
    CaselleQuadriCompilati cqc = new CaselleQuadriCompilati(d, doc, 43, 49, 9, 10,  27,
														  new String[]{"IQ","IP","IC","IE","IK","IR","IS"}, rc);
    	cqc.liquidaComponente();

	}

}//Frontespizio
