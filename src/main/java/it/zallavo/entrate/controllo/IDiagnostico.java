package it.zallavo.entrate.controllo;

public interface IDiagnostico {
    /**
     * @return Codice per individuare l'errore.
     */
    int getReturnCode();

    /**
     * @return Identificativo del messaggio di errore.
     */
    String getMessageKey();

    /**
     * @return Descrizione dell'errore.
     */
    String getMessage();
}
