/*
 * Pairs two constants with a numeric code and a limit, both limits being 3615, read through
 * getters.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

public enum AltriOneri {
    CONTRIBUTISERVIZIOSANITARIO(6, 3615),
    CONTRIBUTIPENSIONATI(13, 3615);

    /**
     * Lies above both codes, 6 and 13.
     */
    public static final int CODICE_MAX = 30;

    private final int codice;
    private final int limite;

    AltriOneri(int value, int limite) {
        this.codice = value;
        this.limite = limite;
    }

    public int getCodice() {
        return codice;
    }

    public int getLimite() {
        return limite;
    }
}
