/*
 * Stores journey records, each a CarrierMessage plus a uuid, a send time and a separate recipient
 * string, in a SQLite table, and reads them back by id. The constructor opens the database through
 * SqliteConnection and runs the table-creation SQL. insertRecord and findById then share that
 * connection and convert every field to and from text, with dates in one shared yyyyMMddHHmmss
 * format. Failures are logged rather than thrown, and findById reports them as null. shutdown
 * closes the connection and drops it, so later lookups return null.
 */
package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.util.AbstractCarrierUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;

/**
 * <p>classe per la gestione della storia del journey
 *    - si utilizza sqlite per la gestione del database.</p>
 * <p>i metodi della classi sono::
 *     - costruttore con il qualificatore del nome del database.
 *     - insertRecord(), inserimento di un record nel database.
 *     - findById(), ricerca di un record attraverso l'id.
 *     - shutdown(), chiusura del database sqlite.
 * </p>
 * <p>
 *     - è usato logger.info per i messaggi d'errore del db.
 * </p>
 *
 */
public class JourneyArchive extends AbstractCarrierUtil {

    private static final Logger LOGGER = Logger.getLogger(JourneyArchive.class.getName());

    /**
     * Null when the database could not be opened, and again after shutdown; findById and shutdown
     * test for this before using it.
     */
    private SqliteConnection connection;
    /**
     * Fourteen digits from year to second with no separators; this one instance both writes sent
     * dates and parses them back.
     */
    private SimpleDateFormat dateFormat;

    public JourneyArchive(String schema) {
        this.connection = null;
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // If opening fails here, connection stays null and the outer catch only logs, so the
            // archive is still built but cannot store anything.
            this.connection = new SqliteConnection(schema);
            // The table SQL comes from readSqlFile; try-with-resources closes the wrapped
            // statement whether or not it runs.
            try (PreparedStatement createStatement = this.connection.prepareStatement(readSqlFile("data/sqlite/aj-create-table.sql"))) {
                createStatement.execute();
            } catch (SQLException sqlEx) {
                // The outer catch receives this CommandFailure, so it is logged, not propagated,
                // and the archive keeps an open connection even though the table statement failed.
                throw new CommandFailure(500L, sqlEx.getMessage());
            }
        } catch (Throwable e) {
            LOGGER.info("Impossibile istanziare il sistema di Resume archiviazione!!"+e.getMessage());
            e.printStackTrace();
        }
    }

    public final void insertRecord(Object message, Object uuid, Object sendTime, Object recipient) {
        // A null connection, a message that is not a CarrierMessage, or a uuid, sendTime or
        // recipient that is not a String all end in the catch below, which logs and returns with
        // nothing inserted.
        try (PreparedStatement insertStatement = this.connection.prepareStatement(readSqlFile("data/sqlite/aj-insert-table.sql"))) {
            CarrierMessage theMsg = (CarrierMessage) message;

            // findById reads columns 2 to 12 in the same order as parameters 2 to 12 here, so this
            // list, the insert SQL file and the read code must change together.
            insertStatement.setString(1,(String) recipient);
            insertStatement.setString(2,theMsg.getRecipient());
            insertStatement.setString(3,theMsg.getType().toString());
            insertStatement.setString(4,dateFormat.format(theMsg.getSentDate()));
            insertStatement.setString(5,theMsg.getSender());
            insertStatement.setString(6,theMsg.getSubject());
            insertStatement.setString(7,theMsg.getBody());
            insertStatement.setString(8,theMsg.getStatus().toString());
            insertStatement.setString(9,theMsg.getReference());
            // Progress is stored as text, for example 0.75f becomes "0.75", and findById turns it
            // back into a float with Float.parseFloat.
            insertStatement.setString(10,Float.toString(theMsg.getProgress()));
            insertStatement.setString(11,(String)uuid);
            insertStatement.setString(12,(String)sendTime);

            insertStatement.execute();
        } catch (Throwable e) {
            LOGGER.info("Impossibile inserire record nella tabella di Resume archiviazione!!"+e.getMessage());
            e.printStackTrace();
        }
    }

    @SuppressWarnings("Duplicates")
    public final CacheEntry findById(String id) {
        CacheEntry operationContext = null;
        if (this.connection != null) {
            try {
                if(id!=null) {
                    // Only the first row of the result is read, even if several rows share the id.
                    try(PreparedStatement selectStatement = this.connection.prepareStatement("SELECT * FROM journey WHERE id=? ORDER BY id ASC")) {
                        selectStatement.setString(1, id);
                        try(ResultSet resultSet = selectStatement.executeQuery()) {
                            if (resultSet != null && resultSet.next()) {

                                operationContext =new CacheEntry(this);
                                operationContext.message =new CarrierMessage();

                                operationContext.message.setRecipient(resultSet.getString(2));
                                // A null or empty type column leaves the message type unset, while
                                // a name that matches no enum constant makes valueOf throw and the
                                // whole lookup return null.
                                if(resultSet.getString(3)!=null && !resultSet.getString(3).isEmpty()) {
                                    operationContext.message.setType(CarrierMessage.Type.valueOf(resultSet.getString(3)));
                                }
                                // A date that fails to parse is skipped, leaving sentDate unset
                                // instead of failing the lookup.
                                try {
                                    if (resultSet.getString(4) != null && !resultSet.getString(4).isEmpty()) {
                                        operationContext.message.setSentDate(dateFormat.parse(resultSet.getString(4)));
                                    }
                                } catch (ParseException ignored) {
                                }
                                operationContext.message.setSender(resultSet.getString(5));
                                operationContext.message.setSubject(resultSet.getString(6));
                                operationContext.message.setBody(resultSet.getString(7));
                                // Status has no empty check: a null or unknown value throws here
                                // and the catch returns null.
                                operationContext.message.setStatus(CarrierMessage.Status.valueOf(resultSet.getString(8)));
                                operationContext.message.setReference(resultSet.getString(9));
                                // A null or non-numeric progress column also throws and ends the
                                // lookup with null.
                                operationContext.message.setProgress(Float.parseFloat(resultSet.getString(10)));
                                operationContext.uuid = resultSet.getString(11);
                                operationContext.sendTime = resultSet.getString(12);

                                resultSet.getString(1);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure resets the result, even after the entry was partly filled, so
                // callers see null just as for a missing row or a null id.
                operationContext = null;
                LOGGER.info("Impossibile leggere il prossimo record dalla tabella di Resume archiviazione!!"+e.getMessage());
                e.printStackTrace();
            }
        }
        return operationContext;
    }

    public final void shutdown() {
        if (this.connection != null) {
            try {
                this.connection.close();
            } catch (SQLException sqlEx) {
                LOGGER.info("Errore durantela chiusura ad DB di Resume archiviazione!!"+sqlEx.getMessage());
                sqlEx.printStackTrace();
            }
        }
        // The field is cleared even when close fails, so a second shutdown skips close and
        // findById returns null from now on.
        this.connection = null;
    }

}
