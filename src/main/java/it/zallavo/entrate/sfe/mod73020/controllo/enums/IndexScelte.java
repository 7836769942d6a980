/*
 * Holds paired indexes for choice and anomaly items and selects one by subject type.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte {
    OTTONOSCELTA(new int[]{48, 119}),
    OTTOANOMALIA(new int[]{49, 120}),
    CINQUENOSCELTA(new int[]{60, 131}),
    CINQUEANOMALIA(new int[]{61, 132}),
    CINQUEANOMALIACF(new int[]{62, 133}),
    PARTITONOSCELTA(new int[]{203, 207}),
    PARTITOANOMALIA(new int[]{204, 208}),
    PARTITOSCELTA(new int[]{202, 206});

    private final int[] index;

    IndexScelte(int[] index) {
        this.index = index;
    }

    /**
     * Returns index[getTipo()], so PARTITOSCELTA gives 202 for tipo 0 and 206 for tipo 1; a tipo
     * outside 0..1 throws.
     */
    public int getValue(Soggetto soggetto) {
        return this.index[soggetto.getTipo()];
    }
}
