/*
 * Uses the same tipo-indexed lookup for a second set of domicile indexes; FUSIONE sits apart at
 * 215 and 216, while the others run 35–37 and 106–108.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexDomicilioAcconto {

    COMUNE(new int[]{35, 106}),
    PROV(new int[]{36, 107}),
    CODCAT(new int[]{37, 108}),
    FUSIONE(new int[]{215, 216});

    private final int[] index;

    IndexDomicilioAcconto(int[] index) {
        this.index = index;
    }

    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
}
