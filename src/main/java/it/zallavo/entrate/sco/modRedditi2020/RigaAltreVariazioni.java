/*
 * Adds quadro-specific checks for the other-variations entries handled by
 * RigaAltriComponentiVariazioni, split into increase and decrease checks by RF or FC quadro and by
 * an RSP or RSC model-name prefix. Code 46 marks the total of taxable amounts of permanent
 * establishments. The code field and the amount field of the entry carrying it are recorded by
 * gestioneCod46 and later compared with the total of column 010 of row 130 over all modules.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAltreVariazioni extends RigaAltriComponentiVariazioni {

    private String reddito_perdita;

    /**
     * Java runs field initializers after the superclass constructor, so quadro, nRiga and
     * nColonna_totale are already set; by default the code and amount sit in the two columns
     * before the total, in module 1, until gestioneCod46 replaces them.
     */
    String codice_somma_imponibili_stabili_organizzazioni = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale - 1) + "00000001";
    String codice_46 = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale - 2) + "00000001";
    /**
     * Accumulated by the loop below and never reset.
     */
    long somma_imponibili_stabili_organizzazioni_calc = 0;

    /**
     * Passed to DIA for 3869 and 3432; only the last constructor sets it, so the other
     * constructors keep true.
     */
    boolean usaWarning = true;

    public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, boolean aumento) {
        this(d, doc, quadro, _nRiga, 1L, _nColonna_totale, aumento);
    }

    public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, String reddito_perdita, boolean aumento) {
        this(d, doc, quadro, _nRiga, 1L, _nColonna_totale, aumento, reddito_perdita);
    }

    public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento) {
        this(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento, "");
    }

    public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento, String reddito_perdita) {
        super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);
        this.reddito_perdita = reddito_perdita;
    }

    public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento, String reddito_perdita, boolean usaWarning) {
        super(d, doc, quadro, _nRiga, _nMod, _nColonna_totale, aumento);
        this.reddito_perdita = reddito_perdita;
        this.usaWarning = usaWarning;
    }

    @Override
    protected void controlliSommaImponibiliStabiliOrg() {
        //Calcolo Sommatoria RF130010<ModulioS>
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
            somma_imponibili_stabili_organizzazioni_calc += L(quadro + "130010" + Util.formNum(8, m));
        }

        //3869
        if ((somma_imponibili_stabili_organizzazioni_calc > 0) && (!S(codice_46).equalsIgnoreCase("46")) && nMod == 1)
            DIA(usaWarning, d.getInf().CONFERMA, "3869", quadro + riga + "001" + "00000001", "", "");

        //3432 controllo su codice 46 presente
        if (S(codice_46).equalsIgnoreCase("46")) {
            // With code 46 present, its amount must equal the computed total.
            if (L(codice_somma_imponibili_stabili_organizzazioni) != somma_imponibili_stabili_organizzazioni_calc)
                DIA(usaWarning, d.getInf().CONFERMA, "3432", codice_somma_imponibili_stabili_organizzazioni,
                        S(codice_somma_imponibili_stabili_organizzazioni), somma_imponibili_stabili_organizzazioni_calc);
        }

        //3432 controllo su codice 46 assente
        if ((somma_imponibili_stabili_organizzazioni_calc > 0) && (!S(codice_46).equalsIgnoreCase("46"))) {
            if (L(codice_somma_imponibili_stabili_organizzazioni) == somma_imponibili_stabili_organizzazioni_calc)
                DIA(usaWarning, d.getInf().CONFERMA, "3432", codice_46, S(codice_somma_imponibili_stabili_organizzazioni),
                        somma_imponibili_stabili_organizzazioni_calc);
        }
    }


    @Override
    protected void controlliAumento() {
        // Every increase check applies to quadro RF only; gestioneCod46 runs under each model
        // branch.
        if (quadro.equalsIgnoreCase("RF")) {
            // Code 41 is blocking when RF025002 of the same module is non-zero.
            if (L(codice) == 41 && L("RF025002" + modulo) != 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "3430", codice, "");
            if (d.getInf().getNomeModello().startsWith("RSP")) {
                if (L(codice) == 42 && L("RF000005" + modulo) == 0)
                    DIA(d.getInf().CONFERMA, "3431", codice, "");

                gestioneCod46();

            } else if (d.getInf().getNomeModello().startsWith("RSC")) {
                //3437
                if (L(codice) == 12 && (L(reddito_perdita) > 0 || (Math.abs(Math.min(0, L(reddito_perdita))) != L(importo))))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "3437", codice, S(importo), String.valueOf(Math.abs(Math.min(0, L(reddito_perdita)))));

                gestioneCod46();


            } else {
                gestioneCod46();
            }
        }
    }

    private void gestioneCod46() {
        //codice 46: memorizza i campi usati nel controllo della somma degli imponibili delle stabili organizzazioni
        if (L(codice) == 46) {
            // Code 46 outside the first module raises 3435, but its fields are still recorded.
            if (nMod > 1)
                DIA(d.getInf().CONFERMA, "3435", codice, "");

            codice_somma_imponibili_stabili_organizzazioni = importo;
            codice_46 = codice;
        }
    }

    @Override
    protected void controlliDiminuzione() {
        // Codes 29 and 77 are blocking as decreases in RF and FC.
        if ((quadro.equalsIgnoreCase("RF") || quadro.equalsIgnoreCase("FC")) && (L(codice) == 29 || L(codice) == 77))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, "");

        if (quadro.equalsIgnoreCase("RF")) {
            if (d.getInf().getNomeModello().startsWith("RSP")) {
                // The RSP branch reads fixed module-1 codes, while the RSC branch uses the current
                // module.
                if (L(codice) == 42 && L("RF00000500000001") == 0)
                    DIA(d.getInf().CONFERMA, "3431", codice, "");
                //3438
                if ((L(codice) == 8 || L(codice) == 9) && L("RF00900100000001") == 0)
                    DIA(d.getInf().CONFERMA, "3438", codice, "");

                //3440
                if (((L(codice) == 8 || L(codice) == 9) && L("RF00900100000001") == 0) &&
                        (L("RF00000200000001") != 0 || L("RF00000400000001") != 0 || L("RF00000600000001") != 0))
                    DIA(d.getInf().CONFERMA, "3440", codice, "");

            } else if (d.getInf().getNomeModello().startsWith("RSC")) {
                //3438
                if ((L(codice) == 8 || L(codice) == 9) && (L("RF009001" + modulo) == 0))
                    DIA(d.getInf().CONFERMA, "3438", codice, "");

                //3436
                if (L(codice) == 13 && !doc.esisteCampo("RF122002" + modulo)) {
                    if (L(reddito_perdita) > 0 && (Math.abs(L(reddito_perdita)) < L(importo))) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "3436", importo, S(importo), "<= " + S(reddito_perdita));
                    }
                }
                //3439
                if (L(codice) == 27 && (L("RF105001" + modulo) > 0)) {
                    if (L(importo) != L("RF105001" + modulo))
                        DIA(d.getInf().CONFERMA, "3439", importo, "");
                }
            }
        }
    }
}
