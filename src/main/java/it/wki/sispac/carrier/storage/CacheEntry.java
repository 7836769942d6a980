package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CarrierMessage;

/**
 * Esito di un documento gia' elaborato, riletto dall'archivio del journey (vedi
 * {@link JourneyArchive#findById(String)}): il messaggio scritto allora, il codice d'errore
 * (colonna uuid) e la sorgente dell'errore (colonna send_time), come li registra
 * SqliteConnector.update.
 */
public class CacheEntry {

    /** The archive the entry was read from. */
    private final JourneyArchive archive;

    public CarrierMessage message;
    /**
     * Despite the name, this holds the error code. Read it through getError.
     */
    public String uuid;
    /**
     * Despite the name, this holds the error source. Read it through getErrorSource.
     */
    public String sendTime;

    public CacheEntry(JourneyArchive archive) {
        this.archive = archive;
    }

    public CarrierMessage getMessage() {
        return message;
    }

    public String getError() {
        return uuid;
    }

    public String getErrorSource() {
        return sendTime;
    }
}
