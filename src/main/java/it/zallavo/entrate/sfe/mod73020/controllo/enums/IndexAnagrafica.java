/*
 * Gives each personal-data item a pair of indexes and returns the one that matches the subject's
 * type.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexAnagrafica {
    CF(new int[]{2, 88}),
    COGNOME(new int[]{18, 89}),
    NOME(new int[]{19, 90}),
    SESSO(new int[]{20, 91}),
    DATANASC(new int[]{21, 92}),
    COMUNENASC(new int[]{22, 93}),
    PROVNASC(new int[]{23, 94}),
    STATOCIVILE(new int[]{24, 95}),
    SOGGACARICO(new int[]{17, 87}),
    TEL(new int[]{25, 96}),
    CELL(new int[]{26, 97}),
    EMAIL(new int[]{27, 98}),
    FIRMA(new int[]{140, 141}),
    PRESENZAK(new int[]{152, 153}),
    TIPOSOGGETTO(new int[]{9, 10}),
    MAXMOD(new int[]{15, 16}),
    MAXMODDEFAULT(new int[]{1, 0});

    private final int[] index;

    IndexAnagrafica(int[] index) {
        this.index = index;
    }

    /**
     * Uses soggetto.getTipo() as an array position, so only 0 and 1 are valid. For example,
     * COGNOME yields 18 for tipo 0 and 89 for tipo 1. Any other tipo throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
}
