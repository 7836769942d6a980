/*
 * Defines a fixed set of income categories, each carrying an integer code that callers read
 * through the CodiciCampione interface's getCodice.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.enums2025.CodiciCampione;

/**
 * Tipologie di redditi campione con i relativi codici.
 */
public enum TipologiaRedditiCampione implements CodiciCampione {
    COD_DOMINICALI(1),
    COD_AGRARI(2),
    COD_FABBRICATI(3),
    /**
     * Codes skip 4 and 5, so a constant's code cannot be derived from its ordinal().
     */
    COD_DIVERSI(6),
    COD_QUADRORM(7),
    COD_QUADRORT(8),
    COD_QUADRORE(9),
    COD_QUADRORF(10),
    COD_QUADRORG(11),
    COD_QUADRORD(12),
    COD_QUADRORH(13);
    
    private final int codice;
    
    TipologiaRedditiCampione(int codice) {
        this.codice = codice;
    }
    
    /**
     * Returns the value given in the constant's declaration; for example, COD_QUADRORT returns 8.
     */
    @Override
    public int getCodice() {
        return codice;
    }
}
