package it.zallavo.entrate.dic.calcolo2025;

import it.zallavo.entrate.dic.calcolo.Calcolato;
import it.zallavo.entrate.dic.calcolo.DatiQuadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiPlusvalenze extends DatiQuadro {
    private static final double COEFFICIENTE_RIDUZIONE_SEZI = 0.7692;
    private static final double COEFFICIENTE_RIPRISTINO_SEZI = 1.3;
    private static final double ALIQUOTA20 = 0.2;
    private static final double ALIQUOTA26 = 0.26;
    private static final long SOGLIA_ESENZIONE_CRIPTO = 2000;

    public DatiPlusvalenze(ContenutoDocumento documento, String quadro) {
        super(documento, quadro);
    }

    /**
     * Sums, over moduli 1 to getMaxModulo(quadro), columns 3 minus 4 on the row after the total
     * row. Gains always add, but losses subtract only when I(row, 2, modulo) is positive. A total
     * of 1000 less 400, with moduli of +200 and a flagged -50, gives 750.
     */
    public long calcolaMinusPlus(int rigaTotCorrispettivi) {
        long totPlusvalenze = 0;
        long totMinusValenze = 0;
        int rigaCorrispettiviMulti = rigaTotCorrispettivi + 1;
        for (int i = 1; i < documento.getMaxModulo(quadro) + 1; i++) {
            long differenza = L(rigaCorrispettiviMulti, 3, i) -
                    L(rigaCorrispettiviMulti, 4, i);
            if (differenza > 0) {
                totPlusvalenze = totPlusvalenze + differenza;
            } else if (I(rigaCorrispettiviMulti, 2, i) > 0){
                totMinusValenze = totMinusValenze + Math.abs(differenza);
            }
        }
        return L(rigaTotCorrispettivi, 1, 1) -
                L(rigaTotCorrispettivi, 2, 1) +
                totPlusvalenze -
                totMinusValenze;
    }

    /**
     * Nets columns 1 and 2 in the same way, but drops negative modulo differences, so only the
     * total row can make the result negative.
     */
    public long calcolaMinusPlusNoAffrancato(int rigaTotCorrispettivi) {
        long totPlusvalenze = 0;
        int rigaCorrispettiviMulti = rigaTotCorrispettivi + 1;
        for (int i = 1; i < documento.getMaxModulo(quadro) + 1; i++) {
            long differenza = L(rigaCorrispettiviMulti, 1, i) -
                    L(rigaCorrispettiviMulti, 2, i);
            if (differenza > 0) {
                totPlusvalenze = totPlusvalenze + differenza;
            }
        }
        return L(rigaTotCorrispettivi, 1, 1) -
                L(rigaTotCorrispettivi, 2, 1) +
                totPlusvalenze;
    }

    public long calcolaPlusvalenza(int rigaTotCorrispettivi, boolean presenzaAffrancato) {
        long plusValenza = 0;
        long minusPlus;
        if (presenzaAffrancato){
            minusPlus = calcolaMinusPlus(rigaTotCorrispettivi);
        } else {
            minusPlus = calcolaMinusPlusNoAffrancato(rigaTotCorrispettivi);
        }
        // Only the positive part is kept here and calcolaMinusvalenza keeps the negative part, so
        // for the same arguments at most one of the two is nonzero.
        if (minusPlus > 0){
            plusValenza = minusPlus;
        }
        return plusValenza;
    }

    public long calcolaPlusvalenzaSezIV() {
        long plusValenza = 0;
        // Section IV adds the net of row 33 to the net of row 31 before flooring.
        long minusPlus = calcolaMinusPlusNoAffrancato(31) + L(33, 1) - L(33, 2);
        if (minusPlus > 0){
            plusValenza = minusPlus;
        }
        return plusValenza;
    }

    public long calcolaMinusvalenza(int rigaTotCorrispettivi, boolean presenzaAffrancato) {
        long minusValenza = 0;
        long minusPlus;
        if (presenzaAffrancato){
            minusPlus = calcolaMinusPlus(rigaTotCorrispettivi);
        } else {
            minusPlus = calcolaMinusPlusNoAffrancato(rigaTotCorrispettivi);
        }
        if (minusPlus < 0){
            minusValenza = Math.abs(minusPlus);
        }
        return minusValenza;
    }

    public long calcolaDifferenza(int rigaTotCorrispettivi, int rigaEccedenza) {
        // Takes the positive net without affrancato, less L(rigaEccedenza, 1), floored at zero.
        return Math.max(0, calcolaPlusvalenza(rigaTotCorrispettivi, false) - L(rigaEccedenza, 1));
    }

    public Calcolato calcolaEccedenzaMinusvalenzeSezI(long pluValenzaSezII) {
        int tolleranza = 0;
        double minusValenzaSezI = calcolaMinusvalenza(1, true);
        long eccedenzaMaxSezI = Math.round(minusValenzaSezI * COEFFICIENTE_RIDUZIONE_SEZI);
        if (eccedenzaMaxSezI > 0){
            tolleranza++;
        }
        long eccedenzaMinusvalenzeSezI = Math.min(eccedenzaMaxSezI, pluValenzaSezII);
        return new Calcolato(eccedenzaMinusvalenzeSezI, tolleranza);
    }

    public long calcolaEccedenzaMinusvalenzeSezII(long pluValenzaSezI) {
        return Math.min(calcolaMinusvalenza(11, true), pluValenzaSezI);
    }

    public long calcolaEccedenzaMinusvalenzeSezIII(long pluValenzaSezII, long eccedenzaMinusvalenzeSezI) {
        long eccedenzaMaxSezIII = calcolaMinusvalenza(21, false) + calcolaMinusvalenza(24, false) + calcolaMinusvalenza(27, false);
        return Math.min(eccedenzaMaxSezIII, pluValenzaSezII - eccedenzaMinusvalenzeSezI);
    }

    public Calcolato calcolaImpostaPlusvalenze() {
        long pluValenzaSezI = calcolaPlusvalenza(1, true);
        double differenzaSezI = Math.max(0, pluValenzaSezI - calcolaEccedenzaMinusvalenzeSezII(pluValenzaSezI) - L(3,1) - L(4,2));

        long pluValenzaSezII = calcolaPlusvalenza(11, true);
        Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);
        long eccedenzaMinusvalenzeSezI = calcolato.getValore();
        int tolleranza = calcolato.getTolleranza();
        long eccedenzaMinusvalenzeSezIII = calcolaEccedenzaMinusvalenzeSezIII(pluValenzaSezII, eccedenzaMinusvalenzeSezI);
        // Section II is the gain less both loss offsets, L(13,1) and L(14,2), floored at zero, and
        // it is taxed at 26 percent.
        double differenzaSezII = Math.max(0, pluValenzaSezII - eccedenzaMinusvalenzeSezI - eccedenzaMinusvalenzeSezIII - L(13,1) - L(14,2));

        if (differenzaSezI > 0) {
            tolleranza++;
        }
        if (differenzaSezII > 0) {
            tolleranza++;
        }
        // The sum is rounded once, then L(5,1) and L(15,1) are deducted. Sections of 1000 and 2000
        // give 200 + 520 = 720 before the deductions, and a negative result becomes 0 below.
        long imposta = Math.round((differenzaSezI * ALIQUOTA20) + (differenzaSezII * ALIQUOTA26)) - L(5,1) - L(15,1);
        return new Calcolato(Math.max(0, imposta), tolleranza);
    }

    public long getEccedenzaPrecPlusvalenze() {
        return Math.max(0, L(111,1) - L(111,2) - L(5,1) - L(15,1));
    }

    public Calcolato calcolaImpostaPlusvalenzeCripto() {
        long minusPlus = calcolaMinusPlusNoAffrancato(41);
        long plusValenza = 0;
        // Only the part of the net gain above 2000 is taxable: 2500 gives 500, while 1999 gives 0.
        if (minusPlus >= SOGLIA_ESENZIONE_CRIPTO) {
            plusValenza = minusPlus - SOGLIA_ESENZIONE_CRIPTO;
        }
        double differenzaSezV = Math.max(0, plusValenza - L(43,1) - L(44,2));
        int tolleranza = 0;
        if (differenzaSezV > 0) {
            tolleranza++;
        }
        // Charges 26 percent of what remains after L(43,1) and L(44,2), less L(45,1), floored at
        // zero. A taxable 500 gives 130.
        return new Calcolato(Math.max(0, Math.round(differenzaSezV * ALIQUOTA26) - L(45,1)), tolleranza);
    }

    public long getEccedenzaPrecPlusvalenzeCripto() {
        return Math.max(0, L(112,1) - L(112,2) - L(45,1));
    }

    public Calcolato calcolaEccedenzaAnnoPrecSezI() {
        long pluValenzaSezII = calcolaPlusvalenza(11, true);
        Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);
        int tolleranza = calcolato.getTolleranza();
        double eccedenza = calcolato.getValore();
        // The used amount is scaled back by 1.3, the inverse of the 0.7692 reduction, before
        // taking it off the loss. A loss of 1000 with 500 used leaves 1000 - 650 = 350.
        long retValue = Math.round(calcolaMinusvalenza(1, true) - eccedenza * COEFFICIENTE_RIPRISTINO_SEZI);
        if (eccedenza > 0) {
            tolleranza ++;
        }
        return new Calcolato(Math.max(0, retValue), tolleranza);
    }

    public long calcolaEccedenzaAnnoPrecSezII() {
        long pluValenzaSezI = calcolaPlusvalenza(1, true);
        long eccedenza = calcolaEccedenzaMinusvalenzeSezII(pluValenzaSezI);
        long retValue = calcolaMinusvalenza(11, true) - eccedenza;
        return Math.max(0, retValue);
    }

    public Calcolato calcolaEccedenzaAnnoPrecSezIII() {
        long pluValenzaSezII = calcolaPlusvalenza(11, true);
        Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);
        int tolleranza = calcolato.getTolleranza();
        long eccedenza = calcolato.getValore();
        long eccedenzaMinusvalenzeSezIII = calcolaEccedenzaMinusvalenzeSezIII(pluValenzaSezII, eccedenza);
        long retValue = calcolaMinusvalenza(21, false) + calcolaMinusvalenza(24, false) + calcolaMinusvalenza(27, false) - eccedenzaMinusvalenzeSezIII;
        return new Calcolato(Math.max(0, retValue), tolleranza);
    }

    public long calcolaEccedenzaAnnoPrecSezIV() {
        // The section IV carryover is the loss of row 31 alone, without the row 33 net that the
        // gain includes.
        return calcolaMinusvalenza(31, false);
    }

    public long calcolaEccedenzaAnnoPrecSezV() {
        long minusPlus = calcolaMinusPlusNoAffrancato(41);
        long minusValenza = 0;
        // Mirrors the 2000 exemption: a net of -2500 carries 500 forward, while -1500 carries 0.
        if (minusPlus <= -SOGLIA_ESENZIONE_CRIPTO){
            minusValenza = Math.abs(minusPlus) - SOGLIA_ESENZIONE_CRIPTO;
        }
        return minusValenza;
    }
}
