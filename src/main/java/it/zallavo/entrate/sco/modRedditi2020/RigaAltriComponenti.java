/*
 * Checks the code/amount pairs of one "other components" row of a quadro, in a single direction
 * chosen at construction. The base class walks the pairs, sets codice and importo to the current
 * pair's field codes, and calls controlliAumento or controlliDiminuzione for each pair. For
 * increases it then calls controlliSommaImponibiliStabiliOrg once. That call compares the amount
 * paired with code 16 against the sum of column 010 of row 041 across all modules of the quadro.
 * For decreases in RSP models, codes 1 and 25 have their amounts derived from RG002 columns.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Aumento/diminuzione checks for "other components", plus the cross-module check of
 * permanent-establishment amounts under code 16.
 */
public class RigaAltriComponenti extends RigaAltriComponentiVariazioni {

    /**
     * Defaults to the amount column of the last pair in module 1; with nColonna_totale 9 this is
     * column 008. It is replaced when a pair carries code 16.
     */
    String codice_somma_imponibili_stabili_organizzazioni = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale - 1) + "00000001";
    /**
     * Defaults to the code column of the last pair (column 007 when the total is column 9), so the
     * later S(codice_16) tests read that field unless code 16 was seen.
     */
    String codice_16 = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale - 2) + "00000001";
    /**
     * Passed as the first argument of every DIA call in the stabile-organizzazione check (3871 and
     * both 3441 diagnostics).
     */
    boolean usaWarning = true;
    long somma_imponibili_stabili_organizzazioni_calc = 0;

    public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, boolean aumento) {
        // Delegates with the module fixed at 1.
        this(d, doc, quadro, _nRiga, 1L, _nColonna_totale, aumento);
    }

    public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento) {
        super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);
    }

    public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento, boolean usaWarning) {
        super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);
        // Only this constructor can turn usaWarning off; the others keep the default true.
        this.usaWarning = usaWarning;
    }


    @Override
    protected void controlliAumento() {

        // Codes 3 and 26 are rejected as increases in RG, and code 40 as a decrease.
        if (quadro.equalsIgnoreCase("RG") && (L(codice) == 3 || L(codice) == 26))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

        if (L(codice) == 16) {
            // Code 16 on a module after the first raises 3434.
            if (nMod > 1)
                DIA(d.getInf().CONFERMA, "3434", codice, "");

            // Must run before controlliSommaImponibiliStabiliOrg, which reads these codes.
            codice_somma_imponibili_stabili_organizzazioni = importo;
            // A later pair with code 16 overwrites these, so the last such pair in the row is the
            // one checked.
            codice_16 = codice;
        } else if (L(codice) == 19) {
            // Records in the computed set that codes 19, 20, 33 or 35 occur.
            getCalcolati().inserisci(19, 19L);
        } else if (L(codice) == 20) {
            getCalcolati().inserisci(20, 20L);
        }
    }

    @Override
    protected void controlliDiminuzione() {
        if (quadro.equalsIgnoreCase("RG") && (L(codice) == 40))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, "");

        // Stays 0 unless the model is RSP and the code is 1 or 25.
        long calcolato = 0;
        if (L(codice) == 33)
            getCalcolati().inserisci(33, 33L);
        else if (L(codice) == 35)
            getCalcolati().inserisci(35, 35L);

        // Limits the derived-amount checks to model names beginning with RSP.
        if (d.getInf().getNomeModello().startsWith("RSP")) {
            if (L(codice) == 1) {
                // Code 1 expects 75% of RG002 columns 002 + 003, rounded. For example, 1000 + 334
                // gives 1000.5, which rounds to 1001.
                calcolato = Math.round((L("RG002002" + modulo) + L("RG002003" + modulo)) * 0.75);
                inserisciCampo(importo, calcolato, d.getInf().CONFERMA);
                // The cast requires d.getInf() to be an InfRedditi; any other type throws
                // ClassCastException here.
                controllaMoltiplicazione(importo, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
            } else if (L(codice) == 25) {
                // Code 25 expects 75% of RG002 column 004, rounded.
                calcolato = Math.round(L("RG002004" + modulo) * 0.75);

                inserisciCampo(importo, calcolato, d.getInf().CONFERMA);
                controllaMoltiplicazione(importo, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
            }
        }
    }

    @Override
    protected void controlliSommaImponibiliStabiliOrg() {
        //Calcolo Sommatoria <quadro>041010<Modulo>
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
            // Sums column 010 of row 041 in every module. The accumulator is not reset between
            // calls.
            somma_imponibili_stabili_organizzazioni_calc += L(quadro + "041010" + Util.formNum(8, m));
        }

        //3871
        if ((somma_imponibili_stabili_organizzazioni_calc > 0) && (!S(codice_16).equalsIgnoreCase("16")) && nMod == 1)
            DIA(usaWarning, d.getInf().CONFERMA, "3871", quadro + riga + "001" + "00000001", "", "");

        //3441 controllo su codice 16 presente
        if (S(codice_16).equalsIgnoreCase("16")) {
            // Unlike RigaAltreVariazioni, both 3441 checks fire only on module 1.
            if ((L(codice_somma_imponibili_stabili_organizzazioni) != somma_imponibili_stabili_organizzazioni_calc) && nMod == 1)
                DIA(usaWarning, d.getInf().CONFERMA, "3441", codice_somma_imponibili_stabili_organizzazioni,
                        S(codice_somma_imponibili_stabili_organizzazioni), somma_imponibili_stabili_organizzazioni_calc);
        }

        //3441 controllo su codice 16 assente
        if ((somma_imponibili_stabili_organizzazioni_calc > 0) && (!S(codice_16).equalsIgnoreCase("16"))) {
            // Code 16 is absent, yet the default amount field already equals the computed sum.
            // 3441 is then reported on the code field, pointing at the missing code rather than
            // the amount.
            if ((L(codice_somma_imponibili_stabili_organizzazioni) == somma_imponibili_stabili_organizzazioni_calc) && nMod == 1)
                DIA(usaWarning, d.getInf().CONFERMA, "3441", codice_16, S(codice_somma_imponibili_stabili_organizzazioni),
                        somma_imponibili_stabili_organizzazioni_calc);
        }
    }
}
