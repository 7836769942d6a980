/*
 * Computes and checks, module by module, the entrepreneur income of quadro RG or a similar quadro.
 * It first derives the imprenditore income from the net income, ACE, family quotas and foreign
 * income, writes it, and compares it with the declared value. RigaPerditePrecedenti and
 * MaggioreSommaColonne then check the prior-loss row, and the income net of losses is written to
 * the next row. Each field code is the quadro, a three-digit row, a three-digit column and an
 * eight-digit module number. In assistance mode, preliquidaComponente removes the imprenditore
 * income cell.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <p>
 * Relativo al quadro RG<br>
 * - righe modulo
 * 
 */
public class RedditoImprenditore extends Sezione {

    private int riga_quote;
    /**
     * True only when the quadro is RG; in that case ACE is never read and stays 0.
     */
    private boolean semplificata;
    // Informazioni utilizzate dalla classe
    private long reddito = 0;
    /**
     * Code prefix of the reddito minimo field; the eight-digit module number is appended for each
     * module.
     */
    private String s_reddito_minimo = "";
    /**
     * Kept across modules; it is overwritten for each module only when the quadro is not RG.
     */
    private long ACE = 0;
    private String quota_familiari = "";
    private String reddito_estero = "";
    private String reddito_imprenditore = "";
    private String perdite_precedenti = "";
    private String perdite = "";
    private String reddito_imprenditore_RN = "";
    String casella_liquidazione_volontaria;

    /**
     * <p>Si specificano sia la riga iniziale sia la riga iniziale del
     *  prospetto quote reddito.</p>
     * @param d
     * @param doc
     * @param quadro
     * @param primaRiga
     * @param riga_quote
     * @param reddito_minimo
     * @param casella_liquidazione_volontaria
     */
    public RedditoImprenditore(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int riga_quote, String reddito_minimo,String casella_liquidazione_volontaria) {
        super(d, doc, quadro, primaRiga);
        this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
        this.riga_quote = riga_quote;
        semplificata = quadro.equals("RG");
        s_reddito_minimo = reddito_minimo;
    }

    @Override
    protected void preliquidaComponente() {
        // The cell removed is row riga_quote+1, column 002, the same cell liquidaComponente writes
        // as reddito_imprenditore.
        if (d.getInf().ASSISTENZA) {
            // Elimina righe esistenti
            doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, riga_quote + 1), "002");
        }
    }

    @Override
    protected void liquidaComponente() {
        double reddito_minimo = 0.;
        for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
            String modulo = Util.formNum(8, m);
            // The module number is appended to the prefix, so module 2 adds 00000002.
            reddito_minimo = D(s_reddito_minimo + modulo);

            quota_familiari = (this.quadro + Util.formNum(3, riga_quote) + "001" + modulo);
            reddito_estero = (this.quadro + Util.formNum(3, riga_quote + 1) + "001" + modulo);
            reddito_imprenditore = (this.quadro + Util.formNum(3, riga_quote + 1) + "002" + modulo);
            perdite = (this.quadro + Util.formNum(3, riga_quote + 2) + "004" + modulo);
            reddito_imprenditore_RN = (this.quadro + Util.formNum(3, riga_quote + 3) + "001" + modulo);

            // Column 002 of row 000 in module 1 holds the quota code; with no code, a positive
            // foreign income raises 4403.
            if (D(this.quadro + "000002" + "00000001") == 0) {
                if (D(reddito_estero) > 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4403", reddito_estero, S(reddito_estero));
                }
            }

            reddito = L(this.quadro + Util.formNum(3, primaRiga) + "001" + modulo);

            if (!semplificata) {
                ACE = L(this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo);
            }

            // A positive ACE raises 4415 on module 1 and 3475 on a loss. Otherwise it may not
            // exceed the lesser of the income and the RS amount found for the foreign code in row
            // 130, column 002; exceeding that raises 1027.
            if (ACE > 0) {
                if (m == 1) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4415", this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo, S(this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo));
                } else if (reddito < 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "3475", this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo, S(this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo));
                } else {
                    long calcolato = Math.min(reddito, ricercaACE(S(quadro + "130002" + modulo)));
                    if (ACE > calcolato) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo, S(this.quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo), (calcolato));
                    }
                }
            }

            Sezione QF = new QuotaFamiliari(d, doc, quadro, reddito, quota_familiari);
            QF.liquida();

            double comodo = 0;
            double aliquota = 100;
            int tolleranza = 0;
            // Only a positive income on module 1 with a nonzero code gets tolerance 1 and a
            // reduced share: code 1 gives 50%, code 2 gives 30%, code 4 gives 10%, and any other
            // code keeps 100%.
            if (reddito > 0 && I(this.quadro + "000002" + "00000001") != 0 && m == 1) {
                tolleranza = 1;
                if (I(this.quadro + "000002" + "00000001") == 1) {
                    aliquota = 50;
                } else if (I(this.quadro + "000002" + "00000001") == 2) {
                    aliquota = 30;
                } else if (I(this.quadro + "000002" + "00000001") == 4) {
                    aliquota = 10;
                }
            }

            // Foreign income is left out of the reduction and added back whole. For example,
            // income 10000, ACE 0, quotas 2000, foreign 1000 and code 1 give 7000*50/100+1000 =
            // 4500.
            comodo = Math.round((reddito - ACE - L(quota_familiari) - L(reddito_estero)) * aliquota / 100 + L(reddito_estero));
            inserisciCampo(reddito_imprenditore, comodo);
            controllaMoltiplicazione(reddito_imprenditore, comodo, d.getInf().BLOCCANTE_NO_BP, tolleranza);
            // The value read back from the cell is compared with the computed one; any difference
            // raises 1018.
            if (L(reddito_imprenditore) != comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito_imprenditore, S(reddito_imprenditore), comodo);
            }

            double A = 0;
            // A scales the minimum income by the share of income kept, e.g. 3000*4500/10000 =
            // 1350. A zero income leaves A at 0 and avoids a division by zero.
            if (reddito != 0) {
                A = Math.round(reddito_minimo * (D(reddito_imprenditore) / reddito));
            }
            // Row riga_quote+2 is checked by RigaPerditePrecedenti against this income, with A as
            // the minimum income and period losses enabled. MaggioreSommaColonne then checks the
            // same row with column 4 for this module.
            Riga RPP = new RigaPerditePrecedenti(d, doc, quadro, riga_quote + 2, D(reddito_imprenditore), A, true);
            RPP.liquida();

            Riga R = new MaggioreSommaColonne(d, doc, quadro, riga_quote + 2, m, 4, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
            R.liquida();

            comodo = L(reddito_imprenditore);
            if (comodo < 0) {
                comodo = 0;
            }
            if (L(perdite_precedenti) > comodo) {
                DIA(d.getInf().CONFERMA, "4412", perdite_precedenti, S(perdite_precedenti), comodo);
            }

            // Losses need a positive income and may not take it below A, so income 4500 with A
            // 1350 allows at most 3150.
            if (L(reddito_imprenditore) <= 0) {
                if (L(perdite) > 0) {
                    DIA(d.getInf().CONFERMA, "3476", perdite, S(perdite));
                }
            } else {
                if (L(perdite) > L(reddito_imprenditore) - A) {
                    DIA(d.getInf().CONFERMA, "3583", perdite, S(perdite), L(reddito_imprenditore) - A);
                }
            }

            // The income net of losses, floored at 0, goes to row riga_quote+3.
            comodo = L(reddito_imprenditore) - L(perdite);
            if (comodo < 0) {
                comodo = 0;
            }
            inserisciCampo(reddito_imprenditore_RN, comodo);
            if (L(reddito_imprenditore_RN) != comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito_imprenditore_RN, S(reddito_imprenditore_RN), comodo);
            }

        }

    }

    /**
     * Scans the RS modules for the first one whose row 037, column 019 equals the code and returns
     * its column 011; with no match it returns 0.
     */
    private long ricercaACE(String codEstero) {
        for (int m = 1; m <= doc.getMaxModulo("RS"); m++) {
            if (S("RS037019" + Util.formNum(8, m)).equals(codEstero)) {
                return L("RS037011" + Util.formNum(8, m));
            }
        }
        return 0;
    }

}
