/*
 * Maps each tax entry to its row number for the subject's type, with the shared column numbers
 * alongside; getValue uses the subject's type directly as the array slot.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Row numbers selected by subject type. The COL_ constants are column numbers; COL_COMP and
 * COL_COMPENSAZIONE are both column 4.
 */
public enum RigaImposte {
    IRPEF(new int[]{91, 111}),
    ADDREG(new int[]{92, 112}),
    ADDCOM(new int[]{93, 113}),
    PRIMOACCONTO(new int[]{94, 114}),
    SECONDOACCONTO(new int[]{95, 115}),
    ACCONTOTASSSEP(new int[]{96, 116}),
    ACCONTOADDCOM(new int[]{97, 117}),
    IMPOSTASOST(new int[]{98, 118}),
    CEDOLARE(new int[]{99, 119}),
    PRIMOACCCEDOLARE(new int[]{100, 120}),
    SECONDOACCCEDOLARE(new int[]{101, 121}),
    /**
     * Rows 145 and 146 fall outside the 91-101 and 111-121 blocks, so a row cannot be worked out
     * from the ordinal.
     */
    CREDITIESTERI(new int[]{145, 146});

    private final int[] riga;

    RigaImposte(int[] riga) {
        this.riga = riga;
    }

    public static final int COL_NON_RIMBORSABILI = 2;
    public static final int COL_CREDITO = 3;
    public static final int COL_COMPENSAZIONE = 4;
    public static final int COL_DA_RIMBORSARE = 5;
    public static final int COL_DA_NON_VERSARE = 6;
    public static final int COL_DA_TRATTENERE = 7;
    public static final int COL_COMP = 4;

    public int getValue(Soggetto soggetto) {
        // For example, CEDOLARE with type 1 gives row 119; any type other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.riga[soggetto.getTipo()];
    }
}
