/*
 * Checks a four-row block whose quadro is chosen by the caller, using field codes built once in
 * the constructor and an analytic loss figure supplied from outside. liquidaComponente works
 * through the rows in order: income derived from proceeds, a cap on deductible losses, carried
 * losses, then taxable income.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SocietaSportiveDilettantistiche extends Sezione {

    private String proventi = "";
    private String reddito = "";
    private String plusvalenze = "";
    private String perdite_scomputabili = "";
    private String perdite_non_compensate = "";
    private String imponibile = "";
    /**
     * Analytic figure of uncompensated losses, used both as a cap on perdite_scomputabili and as
     * the base for perdite_non_compensate.
     */
    private long perdite_non_compensate_analitica = 0;

    public SocietaSportiveDilettantistiche(ContenutoDocumento doc, String quadro, int primaRiga, long perdite_non_compensate_analitica) {
        super(doc, quadro, primaRiga);

        proventi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
        reddito = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
        plusvalenze = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
        perdite_scomputabili = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
        perdite_non_compensate = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
        imponibile = quadro + Util.formNum(3, primaRiga + 3) + "002" + "00000001";

        this.perdite_non_compensate_analitica = perdite_non_compensate_analitica;
    }

    protected void liquidaComponente() {


        double calcolato = 0;
        String codice;

        //B
        codice = reddito;
        // Income is 0.03 times proceeds, rounded, and controllaMoltiplicazione runs only for a gap
        // over 1: with proceeds of 10000 (computed 300), a declared 301 passes while 302 is
        // checked.
        calcolato = Math.round(D(proventi) * 0.03);
        inserisciCampo(codice, calcolato);
        if (Math.abs(D(codice) - calcolato) > 1)
            controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);


        //C
        codice = perdite_scomputabili;
        calcolato = L(reddito) + L(plusvalenze);
        // Deductible losses may not exceed income plus capital gains; with 300 and 200, a declared
        // 600 raises 5484.
        if (L(codice) > calcolato)
            DIA(Costanti.CONFERMA, "5484", codice, S(codice), calcolato);


        //F

        //confronto con le perdite non compensate analitiche
        calcolato = perdite_non_compensate_analitica;
        // codice is still perdite_scomputabili, so the same field is also capped by the analytic
        // figure, raising 5485.
        if (L(codice) > calcolato)
            DIA(Costanti.CONFERMA, "5485", codice, S(codice), calcolato);

        calcolato = 0;
        codice = perdite_non_compensate;
        //nota: guardo segno della somma
        if (L(reddito) + L(plusvalenze) > 0)
            calcolato = Math.max(0, perdite_non_compensate_analitica - L(perdite_scomputabili));
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

        codice = imponibile;
        // Taxable income is income plus gains minus deducted losses, so 300 + 200 - 400 = 100; a
        // mismatch with the declared value raises 1018.
        calcolato = L(reddito) + L(plusvalenze) - L(perdite_scomputabili);
        inserisciCampo(codice, calcolato);
        if (!(L(codice) == calcolato))
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
    }

}
