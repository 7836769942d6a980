/*
 * Validates the detail rows of a quadro section for module numMod. It reuses the constructor
 * fields and determinaModuloTotale of OpStraordinarieDisavanzo but replaces all of its checks.
 * Each row from primaRiga + 1 to ultimaRiga is checked only if it is present in the module. Such a
 * row must have column 1, needs a non-zero column 2 or 3, and its columns 2 and 3 may not exceed
 * the same columns of primaRiga in the totals module.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieAvanzo extends OpStraordinarieDisavanzo {

    public OpStraordinarieAvanzo(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga,
            int ultimaRiga, int primaRigaSezione) {
        super(d, doc, quadro, numMod, primaRiga, ultimaRiga, primaRigaSezione);
    }

    @Override
    protected void liquidaComponente() {

        String modulo = Util.formNum(8, numMod);
        // Totals come from the module chosen by determinaModuloTotale, not from the current
        // module, so rows of every module are bounded by one set of first-row values.
        String moduloTotali = Util.formNum(8, determinaModuloTotale());
        for (int r = primaRiga + 1; r <= ultimaRiga; r++) {
            String riga = Util.formNum(3, r);

            if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                String codice = null;
                codice = quadro + riga + "001" + modulo;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

                codice = quadro + riga + "002" + modulo;
                // Code 3501 is raised only when columns 2 and 3 are both zero; one non-zero value
                // is enough to pass.
                if (L(codice) == 0 && L(quadro + riga + "003" + modulo) == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "3501", codice, "");

                // I valori del rigo non possono superare i totali della prima riga del modulo dei totali
                codice = quadro + riga + "002" + modulo;
                // The comparison is strict: a row value of 500 against a total of 500 passes,
                // while 501 is reported with code 3867.
                if (L(codice) > L(quadro + Util.formNum(3, primaRiga) + "002" + moduloTotali))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "3867", codice, S(codice), L(quadro + Util.formNum(3, primaRiga) + "002" + moduloTotali));


                codice = quadro + riga + "003" + modulo;
                if (L(codice) > L(quadro + Util.formNum(3, primaRiga) + "003" + moduloTotali))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "3503", codice, S(codice), L(quadro + Util.formNum(3, primaRiga) + "003" + moduloTotali));
            }
        }
    }


}
