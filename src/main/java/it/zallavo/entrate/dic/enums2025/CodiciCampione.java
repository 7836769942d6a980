package it.zallavo.entrate.dic.enums2025;

/**
 * Interfaccia comune che regoliamo un tipo di reddito che sia posseduto al campione.
 */
public interface CodiciCampione {
    /**
     * Restituisce il codice numerico corrispondente al reddito.
     * 
     * @return codice numerico del reddito.
     */
    int getCodice();
}
