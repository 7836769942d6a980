/*
 * Checks the QR section over every module and both rows. A filled amount column requires its
 * partner column, and the amounts of each row are summed across all modules and capped. A
 * signature flag is derived from whether rows 1 or 2 exist. For each row, columns 8 and 9 are
 * computed on module 1 from that row's total and from columns 5 to 7.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroQR extends Quadro {

    /**
     * Seeds columns 8 and 9 of rows 1 and 2 in module 1 with zero. liquidaComponente later
     * computes them.
     */
    protected void preliquidaComponente() {
        inserisciCampo(
                quadro + "001" + Util.formNum(3, 8) + Util.formNum(8, 1),
                0.0);
        inserisciCampo(quadro + "001" + Util.formNum(3, 9)
                + Util.formNum(8, 1), 0.0);
        inserisciCampo(quadro + "002" + Util.formNum(3, 8)
                + Util.formNum(8, 1), 0.0);
        inserisciCampo(quadro + "002" + Util.formNum(3, 9)
                + Util.formNum(8, 1), 0.0);
    }

    @Override
    protected void liquidaComponente() {
        String modulo = "";
        String riga = "";
        String codice = "";
        long comodo = 0;
        long calcolato = 0;
        // Per-row totals indexed by row number, 1 or 2.
        long[] rimborso = new long[3];
        int indmod = 0;
        int indriga = 0;

        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            for (indriga = 1; indriga <= 2; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                    codice = quadro + riga + "001" + modulo;
                    // Column 2 without column 1, or column 4 without column 3, raises 1016 on the
                    // missing column.
                    if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)
                            && !doc.dich.esisteCampo(codice)) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "", "");
                    }
                    codice = quadro + riga + "003" + modulo;
                    if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)
                            && !doc.dich.esisteCampo(codice)) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "", "");
                    }
                    // Adds columns 2 and 4 of every module into the total for that row.
                    rimborso[indriga] += L(quadro + riga + "002" + modulo)
                            + L(quadro + riga + "004" + modulo);

                }
            }
        }
        // Caps are 3000 for row 1 and 6000 for row 2 across all modules. The diagnostics point at
        // column 2 of module 1.
        if (rimborso[1] > 3000) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4291", quadro + "001002"
                    + Util.formNum(8, 1), Util.format(rimborso[1]), 3000L);
        }
        if (rimborso[2] > 6000) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4292", quadro + "002002"
                    + Util.formNum(8, 1), Util.format(rimborso[2]), 6000L);
        }
        int firma = 0;
        // firma is 1 when row 1 or row 2 exists, and it is written to row 3 column 1.
        if (doc.dich.esisteQuadroRiga(quadro, "001")
                || doc.dich.esisteQuadroRiga(quadro, "002")) {
            firma = 1;
        }
        codice = quadro + "003001" + Util.formNum(8, 1);
        inserisciCampo(codice, firma);

        // A flag declared as 0 when required raises 1310. A flag declared as 1 with no rows raises
        // 4091.
        if (L(codice) == 0 && firma == 1) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1310", codice, S(codice));
        }
        if (L(codice) == 1 && firma == 0) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4091", codice, S(codice));
        }

        for (indriga = 1; indriga <= 2; indriga++) {
            riga = Util.formNum(3, indriga);

            codice = quadro + riga + "005" + Util.formNum(8, 1);
            // Column limits per row are 5000 for column 5, 1400 for column 6 and 1000 for column
            // 7, checked with confirmation severity.
            comodo = 5000;
            if (L(codice) > comodo) {
                DIA(Costanti.CONFERMA, "1027", codice, S(codice), comodo);
            }

            codice = quadro + riga + "006" + Util.formNum(8, 1);
            comodo = 1400;
            if (L(codice) > comodo) {
                DIA(Costanti.CONFERMA, "1027", codice, S(codice), comodo);
            }

            codice = quadro + riga + "007" + Util.formNum(8, 1);
            comodo = 1000;
            if (L(codice) > comodo) {
                DIA(Costanti.CONFERMA, "1027", codice, S(codice), comodo);
            }

            codice = quadro + riga + "008" + Util.formNum(8, 1);
            // Column 8 is 10% of the row total, rounded. For example, 3254 gives 325.
            calcolato = Math.round(rimborso[indriga] * 0.1);
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

            codice = quadro + riga + "009" + Util.formNum(8, 1);
            // Column 9 is columns 5 to 7 minus column 8, floored at zero. For example, 500 − 325
            // gives 175.
            calcolato = Math.max(0, L(quadro + riga + "005" + Util.formNum(8, 1))
                    + L(quadro + riga + "006" + Util.formNum(8, 1))
                    + L(quadro + riga + "007" + Util.formNum(8, 1))
                    - L(quadro + riga + "008" + Util.formNum(8, 1)));
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        }

    }

    public QuadroQR(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, "QR", quadroDaLiquidare);
    }

}
