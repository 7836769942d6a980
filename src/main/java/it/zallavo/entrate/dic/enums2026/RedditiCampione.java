package it.zallavo.entrate.dic.enums2026;

/**
 * Raccoglie i codici tipologia di reddito che possono essere posseduti al campione.
 *
 */
@SuppressWarnings("java:S115")
public enum RedditiCampione implements CodiciCampione {
    /**
     * Codes 1, 2, 3 and 6 match the enums2025 package one for one; a code changed here would no
     * longer match it.
     */
    COD_DOMINICALI (1),
    COD_AGRARI (2),
    COD_FABBRICATI (3),
    COD_DIVERSI (6);
    
    private final int codice;
    
    /**
     * Costruttore.
     * 
     * @param pCodice codice numerico del reddito.
     */
    RedditiCampione(final int pCodice) {
        codice = pCodice;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getCodice() {
        return this.codice;
    }
}
