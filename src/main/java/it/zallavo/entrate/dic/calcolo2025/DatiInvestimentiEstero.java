/*
 * Computes three taxes, IVAFE, IVIE and crypto, from rows 1 to 5 of every modulo from 1 to
 * getMaxModulo(). Each calcolaImposta method calls its per-row method, subtracts one or two
 * amounts of the same row, floors each row at zero and sums the rows into a Calcolato whose second
 * argument counts rows. The per-row methods choose a rate from the code I(riga, 3, mod) and scale
 * it by D(riga, 5, mod)/100 and by either D(riga, 10, mod)/365 or D(riga, 11, mod)/12. The getters
 * at the end fix the rigaImposta row for each tax.
 */
package it.zallavo.entrate.dic.calcolo2025;

import it.zallavo.entrate.dic.calcolo.Calcolato;
import it.zallavo.entrate.dic.calcolo.DatiQuadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiInvestimentiEstero extends DatiQuadro {

    public DatiInvestimentiEstero(ContenutoDocumento documento, String quadro) {
        super(documento, quadro);
    }

    public Calcolato calcolaImpostaIvafe() {
        int maxMod = getMaxModulo();
        long retValue = 0;
        int tolleranza = 0;
        // If getMaxModulo() returns 0 or less the loop never runs, and the result is 0 with a
        // count of 0.
        for (int mod = 1; mod <= maxMod; mod++) {
            for (int riga = 1; riga <= 5; riga++) {
                long ivafeRigo = calcolaIvafeRigo(riga, mod);
                // The count is taken before the deduction, so a row whose tax is wholly cancelled
                // by column 12 still counts.
                if (ivafeRigo > 0) {
                    tolleranza += 1;
                }
                // Sottrae la colonna 12 del rigo
                ivafeRigo = ivafeRigo - L(riga, 12, mod);
                // The floor is applied per row, so an excess deduction on one row never lowers
                // another row's tax.
                if (ivafeRigo < 0) {
                    ivafeRigo = 0;
                }
                retValue += ivafeRigo;
            }
        }
        return new Calcolato(retValue, tolleranza);
    }

    public long calcolaIvafeRigo(int riga, int mod) {
        int codiceBene = I(riga, 3, mod);
        double valoreFinale = D(riga, 8, mod);
        long ivafeRigo = 0;
        // Code 1 pays a flat 34.2 scaled by the two ratios, and only when D(riga, 8) is above
        // 5000. D5 = 100 and D10 = 365 give 34, while a value of exactly 5000 gives 0.
        if (codiceBene == 1) {
            if (valoreFinale > 5000) {
                // Se il valore finale è > 5000 calcola ivafe
                ivafeRigo = Math.round(34.2 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365));
            }
        } else if (codiceBene < 15 || codiceBene == 20) {
            // This branch covers codes below 15 other than 1, and code 20. They pay 0.2 percent of
            // D(riga, 8), doubled to 0.4 when I(riga, 21) is nonzero. A value of 10000 with both
            // ratios at 1 gives 20 or 40. Any other code yields 0.
            if (I(riga, 21, mod) == 0) {
                ivafeRigo = Math
                        .round(0.2 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365));
            } else {
                ivafeRigo = Math
                        .round(0.4 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365));
            }
        }
        return ivafeRigo;
    }

    public Calcolato calcolaImpostaIvie() {
        int maxMod = getMaxModulo();
        long retValue = 0;
        int tolleranza = 0;
        for (int mod = 1; mod <= maxMod; mod++) {
            for (int riga = 1; riga <= 5; riga++) {
                long ivieRigo = calcolaIvieRigo(riga, mod);
                // The count is taken before the deductions, as in calcolaImpostaIvafe.
                if (ivieRigo > 0) {
                    tolleranza += 1;
                }
                // Sottrae le colonne 12 e 13 del rigo
                ivieRigo = ivieRigo - L(riga, 12, mod) - L(riga, 13, mod);
                if (ivieRigo < 0) {
                    ivieRigo = 0;
                }
                retValue += ivieRigo;
            }
        }
        return new Calcolato(retValue, tolleranza);
    }

    public long calcolaIvieRigo(int riga, int mod) {
        int codiceBene = I(riga, 3, mod);
        double valoreFinale = L(riga, 8, mod);
        long ivieRigo = 0;
        // Code 15 takes a base of 1.06 percent of L(riga, 8). The tax applies only if that base
        // rounds above 200, and it is then scaled by D(riga, 5)/100 and D(riga, 11)/12. A value of
        // 20000 gives a base of 212, and ratios of 0.5 and 0.5 give 53.
        if (codiceBene == 15) {
            double calcolato = valoreFinale * (1.06) / 100;
            if (Math.round(calcolato) > 200) {
                ivieRigo = Math.round(calcolato * (D(riga, 5, mod) / 100) * (D(riga, 11, mod) / 12));
            }
        } else if (codiceBene == 19) {
            // Code 19 has no threshold: it pays 0.4 percent with the same two ratios.
            ivieRigo = Math.round(0.4 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 11, mod) / 12));
        }
        return ivieRigo;
    }

    public Calcolato calcolaImpostaCripto() {
        int maxMod = getMaxModulo();
        long retValue = 0;
        int tolleranza = 0;
        for (int mod = 1; mod <= maxMod; mod++) {
            for (int riga = 1; riga <= 5; riga++) {
                long criptoRigo = calcolaCriptoRigo(riga, mod);
                criptoRigo = criptoRigo - L(riga, 12, mod);
                // Unlike the other two totals, a row counts only if it stays positive after column
                // 12 is subtracted.
                if (criptoRigo <= 0) {
                    criptoRigo = 0;
                } else {
                    tolleranza += 1;
                }
                retValue += criptoRigo;
            }
        }
        return new Calcolato(retValue, tolleranza);
    }

    public long calcolaCriptoRigo(int riga, int mod) {
        int codiceBene = I(riga, 3, mod);
        double valoreFinale = D(riga, 8, mod);
        long criptoRigo = 0;
        if (codiceBene == 21) {
            // Only code 21 is taxed, at 0.2 percent of D(riga, 8) with the same ratios as IVAFE. A
            // value of 10000 with both ratios at 1 gives 20.
            criptoRigo = Math.round(0.2 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365));
        }
        return criptoRigo;
    }

    // rigaImposta : 6 = ivafe, 7 = ivie, 8= cripto
    protected long getEccedenzaPrecDic(int rigaImposta) {
        // The result is floored at zero, so 300 less 500 gives 0 rather than -200.
        return Math.max(0, L(rigaImposta, 2) - L(rigaImposta, 3));
    }

    // rigaImposta : 6 = ivafe, 7 = ivie, 8= cripto
    protected long getAccontiVersati(int rigaImposta) {
        return L(rigaImposta, 4);
    }

    // rigaImposta : 6 = ivafe, 7 = ivie, 8= cripto
    protected long getEccedenzaVersamento(int rigaImposta) {
        return L(rigaImposta, 7);
    }

    /**
     * The nine public getters below only fix rigaImposta for the three protected helpers.
     */
    public long getEccedenzaPrecIvafe() {
        return getEccedenzaPrecDic(6);
    }

    public long getAccontiVersatiIvafe() {
        return getAccontiVersati(6);
    }

    public long getEccedenzaVersamentoIvafe() {
        return getEccedenzaVersamento(6);
    }

    public long getEccedenzaPrecIvie() {
        return getEccedenzaPrecDic(7);
    }

    public long getAccontiVersatiIvie() {
        return getAccontiVersati(7);
    }

    public long getEccedenzaVersamentoIvie() {
        return getEccedenzaVersamento(7);
    }

    public long getEccedenzaVersamentoCripto() {
        return getEccedenzaVersamento(8);
    }

    public long getEccedenzaPrecCripto() {
        return getEccedenzaPrecDic(8);
    }

    public long getAccontiVersatiCripto() {
        return getAccontiVersati(8);
    }
}
