/*
 * Helpers for the CUR checks: a search of the DN section for a given annotation, and two tolerance
 * comparisons between amounts.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class UtilityCUR extends Liquidatore {

    public UtilityCUR(Trace d, ContenutoDocumento doc) {
        super(d, doc);
    }

    public boolean isAnnotazionePresente(String annotazione) {

        // Scans columns 001 to 055 of row 001 in every DN module, from 1 up to the count
        // maxModuliDaQuadro returns, and stops at the first exact match. With no modules the
        // method returns false.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("DN"); indmod++) {
            String moduloDN = Util.formNum(8, indmod);
            for (int col = 1; col <= 55; col++) {
                String colonna = Util.formNum(3, col);
                String annotazioniDN = S("DN001" + colonna + moduloDN);
                if (annotazioniDN.equals(annotazione))
                    return true;
            }

        }

        return false;
    }

    /**
     * A difference of exactly 2 (or 3 in the next method) still counts as within tolerance, so 10
     * and 12 give false.
     */
    public boolean isDiffMaggioreDi2(double primo, double secondo) {
        return Math.abs(primo - secondo) > 2;
    }

    public boolean isDiffMaggioreDi3(double primo, double secondo) {
        return Math.abs(primo - secondo) > 3;
    }

}
