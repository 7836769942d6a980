/*
 * Maps each choice to a pair of indexes, and getValue returns the one for the subject's type, so
 * COMUNE gives 57 or 128. A tipo other than 0 or 1 throws ArrayIndexOutOfBoundsException.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte5 {

    ONLUS(new int[]{50, 121}),
    RICERCASCIENTIFICA(new int[]{52, 123}),
    RICERCASANITARIA(new int[]{54, 125}),
    BENICULTURALI(new int[]{209, 211}),
    COMUNE(new int[]{57, 128}),
    ASSOCIAZIONISPORT(new int[]{58, 129}),
    AREEPROTETTE(new int[]{217, 219});

    private final int[] index;

    IndexScelte5(int[] index) {
        this.index = index;
    }

    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
}
