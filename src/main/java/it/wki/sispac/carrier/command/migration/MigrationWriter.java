package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.IOException;
import java.sql.SQLException;

/**
 * L'interfaccia di classi che implementano writer specializzati
 * 
 *
 */
public interface MigrationWriter {

    /*
     * Effettua la scrittura della tabella individuata.
     */
    void writeTable(MigrationSource source)
            throws SQLException, IOException,
            ClassNotFoundException, CommandFailure;


    /**
     * Effettua la scrittura del contenuto del tracciato.
     * 
     * @throws IOException Se il nome del file non è valido.
     */
    void close() throws IOException;
}
