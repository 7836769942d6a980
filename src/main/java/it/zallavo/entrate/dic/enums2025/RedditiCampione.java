package it.zallavo.entrate.dic.enums2025;

/**
 * Raccoglie i codici tipologia di reddito che possono essere posseduti al campione.
 *
 */
public enum RedditiCampione implements CodiciCampione {
    /**
     * Reddito dominicale.
     */
    COD_DOMINICALI (1),
    
    /**
     * Reddito agrario.
     */
    COD_AGRARI (2),
    
    /**
     * Reddito dei fabbricati.
     */
    COD_FABBRICATI (3),
    
    /**
     * Reddito diverso.
     */
    COD_DIVERSI (6);
    
    /**
     * Codice numerico del reddito.
     */
    private final int codice;
    
    /**
     * Costruttore.
     * 
     * @param pCodice codice numerico del reddito.
     */
    RedditiCampione(int pCodice) {
        // The codes are not consecutive: there is no 4 or 5, so a code cannot be used as an
        // ordinal or an array index.
        codice = pCodice;
    }

    
    /**
     * Restituisce il codice numerico del reddito posseduto al campione.
     * 
     * @return codice numerico del reddito.
     */
    @Override
    public int getCodice() {
        // The value is fixed at construction and identical to the one of the same constant in the
        // enums2026 package.
        return codice;
    }
}
