/*
 * Pairs each credit row with one row number per subject type, chosen by getValue from
 * soggetto.getTipo(), so TOTALE gives 198 or 218.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum RigaCreditiCompensare {
    IRPEF(new int[]{191, 211}),
    ADDREG(new int[]{192, 212}),
    ADDCOM(new int[]{193, 213}),
    CEDOLARE(new int[]{194, 214}),
    ACCTASSSEP(new int[]{195, 215}),
    IMPOSTASOST(new int[]{196, 216}),
    TOTALE(new int[]{198, 218});

    private final int[] riga;

    RigaCreditiCompensare(int[] riga) {
        this.riga = riga;
    }

    /**
     * Column numbers are kept as shared constants and do not depend on subject type.
     */
    public static final int COL_CREDITO = 4;
    public static final int COL_DIP_NO_SOST = 5;

    public int getValue(Soggetto soggetto) {
        return this.riga[soggetto.getTipo()];
    }
}
