/*
 * Validates the urban free-zone section. controlloRigaZonaFranca checks four detail rows, starting
 * at primaRiga, in every module that has data. liquidaComponente then recomputes the totals row at
 * primaRiga + 4 in module 00000001. The totals row draws on sums of the detail rows and on values
 * from the RF, RG, RH and RS quadri. Each derived column is inserted before its check, and later
 * columns read the ones inserted earlier.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneZoneFrancheUrbane extends Sezione {

    public SezioneZoneFrancheUrbane(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
            int primaRiga) {
        super(trace, doc, quadro, numMaxMod, primaRiga);
    }

    @Override
    protected void liquidaComponente() {
        double calcolato = 0;
        String[] arrayCodColonne = null;
        String codiceCampo = null;
        String nRiga = Util.formNum(3, this.primaRiga);
        String nRiga1 = Util.formNum(3, this.primaRiga + 1);
        String nRiga2 = Util.formNum(3, this.primaRiga + 2);
        String nRiga3 = Util.formNum(3, this.primaRiga + 3);
        String nRiga4 = Util.formNum(3, this.primaRiga + 4);
        String nRiga5 = Util.formNum(3, this.primaRiga + 5);
        String codiceQR = null;
        long somma = 0L;

        String nRigaParam = null;

        // Only the four detail rows, primaRiga to primaRiga + 3, are validated here; the totals
        // row is handled below.
        for (int indriga = 0; indriga < 4; indriga++) {
            nRigaParam = Util.formNum(3, this.primaRiga + indriga);
            controlloRigaZonaFranca(nRigaParam, nRiga4);
        }

        codiceCampo = quadro + nRiga4 + "004" + "00000001";
        String campiDaSommare[] = new String[] { quadro + nRiga + "005", quadro + nRiga1 + "005", quadro + nRiga2 + "005",
                quadro + nRiga3 + "005" };
        // Totals column 004 is checked against column 005 of the four detail rows, summed over all
        // modules.
        controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo, d.getInf().BLOCCANTE_NO_BP, getNumMaxMod(), campiDaSommare);

        calcolato = L(quadro + nRiga4 + "001" + "00000001")
                + L(quadro + nRiga4 + "002" + "00000001")
                + L(quadro + nRiga4 + "003" + "00000001");
        // Without an RC or RD quadro, column 004 must equal 001 + 002 + 003. Otherwise diagnostic
        // 5343 is raised only when that sum exceeds 004, for example 100 + 200 + 300 = 600 against
        // 500.
        if (!doc.esisteQuadro("RC") && !doc.esisteQuadro("RD")){
            controllaUguaglianza(quadro + nRiga4 + "004" + "00000001", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
        else if (calcolato > D(quadro + nRiga4 + "004" + "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5343", quadro + nRiga4 + "003" + "00000001", String.valueOf(calcolato),
                    S(quadro + nRiga4 + "004" + "00000001"));


        codiceCampo = quadro + nRiga4 + "005" + "00000001";
        if (L("B17") != 2) {
            // 27.5% of column 004, rounded; for example 1001 gives 275. It is zero when B17 is 2.
            calcolato = Math.round(L(quadro + nRiga4 + "004" + "00000001") * 0.275);
        } else {
            calcolato = 0D;
        }
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = quadro + nRiga4 + "006" + "00000001";
        // Positive part of column 001 minus the larger of RF065001 and RS057001; for example 1000
        // - max(400, 600) = 400.
        calcolato = L(quadro + nRiga4 + "001" + "00000001") - Math.max(L("RF06500100000001"), L("RS05700100000001"));
        calcolato = getValoreSePositivo(calcolato);
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = quadro + nRiga4 + "007" + "00000001";
        // A negative RG033001 is left out of the max, so only RS057001 is subtracted.
        if (L("RG03300100000001") >= 0)
            calcolato = L(quadro + nRiga4 + "002" + "00000001") - Math.max(L("RG03300100000001"), L("RS05700100000001"));
        else
            calcolato = L(quadro + nRiga4 + "002" + "00000001") - L("RS05700100000001");

        calcolato = getValoreSePositivo(calcolato);
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = quadro + nRiga4 + "008" + "00000001";
        long calcolato1 = getValoreSePositivo(L("RS18400300000001") - L("RH01600100000001"));
        long calcolato2 = getValoreSePositivo(L("RH00800100000001") - L("RH00700200000001") + L("RS18400300000001"));
        // The smaller of two positive parts. For example, RS184003 = 500 and RH016001 = 200 give
        // 300, while RH008001 = 1000 and RH007002 = 900 give 600, so the result is 300.
        calcolato = getValoreSePositivo(Math.min(calcolato1, calcolato2));
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = quadro + nRiga4 + "009" + "00000001";
        calcolato1 = getValoreSePositivo(L("RH01600100000001"));
        // Reads column 008 as inserted just above, so the 008 block must stay before this one.
        // Negative RH016001 counts as zero.
        calcolato = getValoreSePositivo(
                L(quadro + nRiga4 + "003" + "00000001") - (calcolato1 + L(quadro + nRiga4 + "008" + "00000001")));
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    /**
     * For each module from 1 to getNumMaxMod whose row holds data, checks the row's columns.
     * Column 008 decides whether 002 and 004 are required or forced to zero, whether 003 must be
     * absent, and whether the cap on 005 applies.
     */
    protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali) {
        String modulo = null;
        String codiceCampo = null;
        String codiceRiga = null;
        double param1 = 0D;
        double param2 = 0D;
        long calcolato = 0L;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            codiceRiga = quadro + nRiga;
            if (isPresenteDatoNelRigo(codiceRiga, modulo)) {

                codiceCampo = quadro + nRiga + "001" + modulo;
                controllaCampoObbligatorio(codiceCampo);

                // Column 001 is forced to 1 when B63 is on or before the value built from "3112"
                // and ANNO_MODELLO - 1.
                if (Util.isData1minoreUgualeData2(S("B63"), "3112" + (((InfRedditi) d.getInf()).ANNO_MODELLO - 1))) {
                    inserisciCampo(codiceCampo, 1D);
                    controllaUguaglianza(codiceCampo, 1D, d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = quadro + nRiga + "002" + modulo;
                if (L(quadro + nRiga + "008" + modulo) == 0) {
                    controllaCampoObbligatorio(codiceCampo);
                    controllaMinoreUguale(codiceCampo, 3D, d.getInf().BLOCCANTE_NO_BP);
                } else {
                    inserisciCampo(codiceCampo, 0D);
                    controllaUguaglianza(codiceCampo, 0D, d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = quadro + nRiga + "003" + modulo;
                controllaAssenzaCampoSeEsisteAltroCampo(codiceCampo, quadro + nRiga + "008" + modulo, d.getInf().getNomeModello(),
                        d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = quadro + nRiga + "004" + modulo;
                if (L(quadro + nRiga + "008" + modulo) == 0)
                    controllaCampoObbligatorio(codiceCampo);
                else {
                    inserisciCampo(codiceCampo, 0D);
                    controllaUguaglianza(codiceCampo, 0D, d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = quadro + nRiga + "005" + modulo;
                controllaCampoObbligatorio(codiceCampo);
                param1 = D(quadro + nRiga + "004" + modulo);
                // Column 005 is capped by the smaller of 004 and 100000 + 5000 × 003. For example,
                // 003 = 2 gives 110000, so 004 = 80000 is the cap. The cap applies only when 008
                // is zero.
                param2 = 100000D + 5000D * D(quadro + nRiga + "003" + modulo);
                if (L(quadro + nRiga + "008" + modulo) == 0)
                    controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = quadro + nRiga + "008" + modulo;
                // Column 008 becomes required when either 006 or 007 is non-zero.
                if (L(quadro + nRiga + "006" + modulo) != 0 || L(quadro + nRiga + "007" + modulo) != 0)
                    controllaCampoObbligatorio(codiceCampo);

                codiceCampo = quadro + nRiga + "009" + modulo;
                calcolato = Math.round(L(quadro + nRiga + "005" + modulo) * 0.275);
                // B17 == 2 zeroes the amount, as in the totals row.
                if (L("B17") == 2) {
                    calcolato = 0L;
                }
                inserisciCampo(codiceCampo, calcolato);
                controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = quadro + nRiga + "011" + modulo;
                // Positive part of column 010 minus 009; for example 500 - 275 = 225.
                calcolato = getValoreSePositivo(L(quadro + nRiga + "010" + modulo) - L(quadro + nRiga + "009" + modulo));
                inserisciCampo(codiceCampo, calcolato);
                controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            }
        } // for indmod
    } // Fine controlloRigaZonaFranca

}
