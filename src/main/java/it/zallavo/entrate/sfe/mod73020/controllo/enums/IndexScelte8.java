/*
 * Maps each choice to two indexes, one per subject type, and getValue resolves them from
 * soggetto.getTipo().
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte8 {
    STATO(new int[]{38, 109}),
    CHIESA(new int[]{39, 110}),
    AVVENTISTE(new int[]{40, 111}),
    ASSEMBLEE(new int[]{41, 112}),
    VALDESE(new int[]{42, 113}),
    LUTERANA(new int[]{43, 114}),
    EBRAICA(new int[]{44, 115}),
    ORTODOSSA(new int[]{45, 116}),
    APOSTOLICA(new int[]{46, 117}),
    EVANGELICA(new int[]{47, 118}),
    BUDDISTA(new int[]{148, 150}),
    INDUISTA(new int[]{149, 151}),
    IBISG(new int[]{213, 214});

    private final int[] index;

    IndexScelte8(int[] index) {
        this.index = index;
    }

    /**
     * Only tipo 0 and tipo 1 are valid; for example, BUDDISTA yields 148 or 150, and any other
     * tipo throws ArrayIndexOutOfBoundsException.
     */
    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
};
