package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * - Plusvalenze. - Competenze. - TFR.
 * 
 */
public class QuadroTR extends Quadro {
    /**
     * Return codes supplied by the caller; they set the severity of the rate-check and sum-check
     * diagnostics instead of the fixed levels from d.getInf().
     */
    int rcBloccante = 0, rcConferma = 0;

    public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcBloccante, int rcConferma) {
        super(d, doc, "TR", quadroDaLiquidare);

        this.rcBloccante = rcBloccante;
        this.rcConferma = rcConferma;
    }

    /**
     * Clears row TR003 and the derived fields before liquidation, so a total that nothing
     * recomputes does not keep a stale value from an earlier pass.
     */
    protected void preliquidaComponente() {
        // elimina il rigo TR003 e azzera i campi calcolati
        doc.dich.eliminaQuadroRiga(quadro, "003");
        inserisciCampo("TR00300100000001", 0);
        inserisciCampo("TR00400200000001", 0);
        inserisciCampo("TR00400300000001", 0);
        inserisciCampo("TR00500200000001", 0);
        inserisciCampo("TR00500300000001", 0);
    }

    protected void liquidaComponente() {

        String nMod = "";
        double calcolato = 0;
        String codice = "";
        long totale_plusvalenze = 0;
        long totale_plusvalenze_ordinaria = 0;
        long totale_plusvalenze_separata = 0;

        if (doc.dich.esisteQuadroRigaModello(quadro, "001", "00000001")) {
            // TR001 - Plusvalenze
            // TR00100100000001 - Plusvalenze
            controllaPlusvalenzaUnitaria("TR00100100000001");
            // TR00100200000001 - Plusvalenze soggette ad aliquota ordinaria
            controllaMinoreUguale("TR00100200000001", D("TR00100100000001"), d.getInf().BLOCCANTE_NO_BP);
            // TR00100300000001 - Tipo di tassazione
            codice = "TR00100300000001";
            // The row-existence test repeats the enclosing condition, so here only the zero value
            // of the taxation type decides the diagnostic.
            if (doc.dich.esisteQuadroRigaModello(quadro, "001", "00000001") && L(codice) == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }

            totale_plusvalenze += L("TR00100100000001");
            // A taxation type of 1 counts only the ordinary-rate share; any other value, including
            // 0, counts the whole amount as separate taxation.
            if (L("TR00100300000001") == 1) // ordinaria
            {
                totale_plusvalenze_ordinaria += L("TR00100200000001");
            } else // separata
            {
                totale_plusvalenze_separata += (L("TR00100100000001"));
            }
        }

        // Modules are numbered from 1 and the number is padded to 8 digits, e.g. 3 gives
        // "00000003", to form the field code suffix.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            nMod = Util.formNum(8, indmod);
            // TR002 - Competenze
            if (doc.dich.esisteQuadroRigaModello(quadro, "002", nMod)) {
                // TR002001 - Competenze ed altri proventi
                codice = "TR002001" + nMod;
                if (L(codice) == 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                totale_plusvalenze += L(codice);

                // TR002002 - Competenze ed altri proventi soggetti ad aliquota
                // ordinaria
                controllaMinoreUguale("TR002002" + nMod, D("TR002001" + nMod), d.getInf().BLOCCANTE_NO_BP);

                // The split is taken before the type is checked for zero, so a missing type still
                // adds the full amount to the separate total.
                if (L("TR002003" + nMod) == 1) // ordinaria
                {
                    totale_plusvalenze_ordinaria += L("TR002002" + nMod);
                } else {
                    // separata
                    totale_plusvalenze_separata += (L("TR002001" + nMod));
                }
                // TR002003 - Tipo di tassazione
                codice = "TR002003" + nMod;
                if (L(codice) == 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                // TR002004 - Maturazione competenze da più di due anni
                codice = "TR002004" + nMod;
                // Only presence is required here, so an explicit 0 passes while an absent field is
                // blocking.
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }

            }
        }

        // TR003 - Totale plusvalenze e altri proventi
        codice = "TR00300100000001";
        calcolato = totale_plusvalenze;
        // The total is written first and then compared; the check goes by the field as stored
        // after the insert.
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR00300200000001 - Totale plusvalenze soggette ad aliquota ordinaria
        codice = "TR00300200000001";
        calcolato = totale_plusvalenze_ordinaria;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR00300300000001 - Totale plusvalenze a tassazione separata
        codice = "TR00300300000001";
        calcolato = totale_plusvalenze_separata;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR00300400000001 - Imposta sostitutiva
        codice = "TR00300400000001";
        // Substitute tax is 20% of the separate-taxation total, e.g. 1500 gives 300.
        calcolato = D("TR00300300000001") * 0.2;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR004 - TFR
        // TR00400100000001 - TFR
        controllaMinoreUguale("TR00400100000001", D("TR00300200000001"), d.getInf().BLOCCANTE_NO_BP);

        // TR00400200000001 - Aliquota contribuente
        codice = "TR00400200000001";
        calcolato = 0;
        // The rate is computed only when the RN divisor is non-zero and a TFR amount exists;
        // otherwise it stays 0, which also avoids division by zero.
        if (D("RN00100500000001") != 0 && doc.esisteCampo("TR00400100000001")) {
            // Rate as a percentage rounded to 3 decimals, e.g. 4500 / 20000 * 100 = 22.5.
            calcolato = Util.arrotondaDecimali((D("RN02600200000001") / D("RN00100500000001")) * 100, 3);
        }
        inserisciCampo(codice, Util.format(calcolato));
        // Tolleranza di 1
        if (Math.abs(D(codice) - calcolato) > 1) {
            DIA(rcBloccante, "1018", codice, S(codice), calcolato);
        }

        // TR00400300000001 - Imposte
        codice = "TR00400300000001";
        // The tax uses the rate as stored after formatting, not the unrounded computed value.
        calcolato = D("TR00400100000001") * D("TR00400200000001") / 100;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR005 - Indennità di fine rapporto
        // TR00500100000001 - Indennità di fine rapporto
        controllaMinoreUguale("TR00500100000001", D("TR00300200000001"), d.getInf().BLOCCANTE_NO_BP);

        // TR00500200000001 - Aliquota contribuente
        codice = "TR00500200000001";
        calcolato = 0;
        // Same rate rule as for TR004, applied when a severance amount is present.
        if (D("RN00100500000001") != 0 && doc.esisteCampo("TR00500100000001")) {
            calcolato = Util.arrotondaDecimali((D("RN02600200000001") / D("RN00100500000001")) * 100, 3);
        }
        inserisciCampo(codice, Util.format(calcolato));
        // Tolleranza di 1
        if (Math.abs(D(codice) - calcolato) > 1) {
            DIA(rcBloccante, "1018", codice, S(codice), calcolato);
        }

        // TR00500300000001 - Imposta sull' indennità di fine rapporto
        codice = "TR00500300000001";
        calcolato = D("TR00500100000001") * D("TR00500200000001") / 100;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // TR00500400000001 - Maggiorazione
        controllaMinoreUguale("TR00500400000001", D("TR00500300000001"), d.getInf().BLOCCANTE_NO_BP);

        // TR00500100000001 - si deve controllare che la somma di indennità di
        // fine rapporto e TFR non superi il totale delle plusvalenze soggette ad
        // aliquota ordinaria;
        // in caso contrario occorre visualizzare il messaggio (codice 4889).
        codice = "TR00500100000001";
        calcolato = D("TR00500100000001") + D("TR00400100000001");
        // TR004 plus TR005 must not exceed the ordinary-rate total; exceeding it only asks for
        // confirmation with code 4889.
        if (calcolato > L("TR00300200000001")) {
            DIA(rcConferma, "4889", codice, Util.format(calcolato), S("TR00300200000001"));
        }

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            nMod = Util.formNum(8, indmod);

            if (doc.dich.esisteQuadroRigaModello(quadro, "006", nMod)) {
                // TR006 - Utilizzazione perdite
                // TR006003 - Perdite di partecipazione
                controllaMinoreUguale("TR006003" + nMod, D("TR006001" + nMod), d.getInf().BLOCCANTE_NO_BP);

                // TR006004 - Perdite d'impresa
                controllaMinoreUguale("TR006004" + nMod, D("TR006001" + nMod), d.getInf().BLOCCANTE_NO_BP);
                // TR006006 - Perdite anni precedenti
                codice = "TR006006" + nMod;
                controllaMinoreUguale(codice, D("TR006005" + nMod), d.getInf().BLOCCANTE_NO_BP);

                // The residual is checked only when the initial loss is present; it is floored at
                // 0 and a difference up to 1 is tolerated.
                if (doc.esisteCampo("TR006001" + nMod)) {
                    // TR006005 - Residuo perdite di partecipazione
                    codice = "TR006005" + nMod;
                    calcolato = 0;
                    calcolato = Math.max((D("TR006001" + nMod) - D("TR006003" + nMod)), 0);
                    // Si tolleranza di 1 euro
                    if (Math.abs(D(codice) - calcolato) > 1) {
                        DIA(rcConferma, "1018", codice, S(codice), calcolato);
                    }
                }

            }

            if (doc.dich.esisteQuadroRigaModello(quadro, "007", nMod)) {
                // TR007 Insufficiente attivitá
                // TR007001 Attribuzione perdite
                codice = "TR007001" + nMod;
                controllaCampoObbligatorio(codice);
                codice = "TR007002" + nMod;
                controllaCampoObbligatorio(codice);

            }
        }

    }

    // Confronta il campo con il totale delle plusvalenze indicate nel quadro RF o RG
    protected void controllaPlusvalenzaUnitaria(String codiceCampo) {

        String codice = "";
        double calcolato = 0;
        // Number of RF column slots; pairs are read as code in odd positions and amount in the
        // next even one, so 51 / 2 gives 25 pairs.
        int colonna_totali = 51;

        if (doc.esisteQuadro("RF")) {
            // colonne di A e B del quadro RF
            for (int i = 0; i < colonna_totali / 2; i++) {
                codice = "RF031" + Util.formNum(3, 2 * i + 1) + "00000001";
                // Only pairs whose code is 39 in RF, or 11 in RG, contribute their amount.
                if (L(codice) == 39) {
                    calcolato += D("RF031" + Util.formNum(3, 2 * i + 2) + "00000001");
                }
            }
        } else if (doc.esisteQuadro("RG")) {
            colonna_totali = 33;
            // colonne A e B del quadro RG
            for (int i = 0; i < colonna_totali / 2; i++) {
                codice = "RG010" + Util.formNum(3, 2 * i + 1) + "00000001";
                if (L(codice) == 11) {
                    calcolato += D("RG010" + Util.formNum(3, 2 * i + 2) + "00000001");
                }
            }
        }

        // The declared capital gain must be at least the sum found; a shortfall only asks for
        // confirmation.
        controllaMaggioreUguale(codiceCampo, calcolato, d.getInf().CONFERMA);
    }

}
