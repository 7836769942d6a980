/*
 * Runs one SQL statement taken from the carrier input against a SQL Server database over JDBC,
 * then writes a success outcome. The connection string is built from the input's host, port,
 * database, login and password. A missing driver or a SQL error becomes a CommandFailure with code
 * 500, and no outcome file is written in that case.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.MSSQL;
import it.wki.sispac.carrier.xml.carrierinput.SQLCommandType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

public class SqlCommand extends AbstractCarrierCommand2 {

    private final static Logger logger = Logger.getLogger(SqlCommand.class.getName()); 

    public SqlCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final String getCommandName() {
        return "sql-command";
    }

    @Override
    public final void execute2 () throws CarrierException, IOException, CommandFailure {
        
        SQLCommandType sqlCommand = this.getInput2().getOperation().getSqlCommand();
        
        logger.fine("Avvio connessione a SQL Server");
        try {

            MSSQL mssql = sqlCommand.getMsSql();
            logger.info("Avviata instanza SQL Server");
            // Loads the SQL Server JDBC driver. If it is not on the classpath, a
            // ClassNotFoundException follows.
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
            StringBuilder connectionString = new StringBuilder();
            connectionString.append("jdbc:sqlserver://");
            connectionString.append(mssql.getHost());
            connectionString.append(":");
            connectionString.append(mssql.getPort());
            connectionString.append(";databaseName=");
            connectionString.append(mssql.getDatabase());
            connectionString.append(";user=");
            connectionString.append(mssql.getLogin());
            connectionString.append(";password=");
            connectionString.append(mssql.getPassword());

            // try-with-resources closes the statement and the connection even when execution
            // fails.
            try (Connection conn = DriverManager.getConnection(connectionString.toString());
                    PreparedStatement statement = conn.prepareStatement(sqlCommand.getSqlCmd())) {
                // executeUpdate fails with a SQLException if the statement returns a result set.
                statement.executeUpdate();
            }
            
        } catch (ClassNotFoundException | SQLException e) {
            throw new CommandFailure(500l, e.getMessage());
        }

        //HO FINITO TUTTO SCRIVO IL FILE DI ESITO

        logger.info("Generazione del file di esito.");
        // Reached only after a successful update, and reports code 200.
        CarrierOutput response = CarrierResponses.createOutput(this.getSession(), 200L, CarrierUtils.describeCode(200L));
        CarrierResponses.writeOutput(this.getSession(), response);
    }

}
