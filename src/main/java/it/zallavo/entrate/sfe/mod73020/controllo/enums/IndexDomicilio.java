/*
 * Each constant holds one index for tipo 0 and one for tipo 1, and getValue picks between them by
 * soggetto.getTipo(), so PROV gives 29 or 100.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexDomicilio {
    COMUNE(new int[]{28, 99}),
    PROV(new int[]{29, 100}),
    CODCAT(new int[]{30, 101}),
    CASIPART(new int[]{31, 102}),
    FUSIONE(new int[]{32, 103});

    private final int[] index;

    IndexDomicilio(int[] index) {
        this.index = index;
    }

    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
}
