/*
 * Holds one JDBC connection for a given driver type. connect builds the URL through the engine,
 * opens the connection through JdbcConnector with a query timeout, and stores it for
 * prepareStatement. close then releases it, and AutoCloseable lets it sit in try-with-resources.
 */
package it.wki.sispac.carrier.jdbc;

import it.wki.sispac.carrier.database.DriverType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

public class DB implements AutoCloseable {
	static final Logger LOG = Logger.getLogger(DB.class.getName());
	
	private String jdbcUrl;
	private DriverType engine;
	private Connection connection = null;


	public DB(DriverType pEngine) {
		engine = pEngine;
	}
	
	/**
	 * pQueryTimeout must be an integer string. Every failure, including a bad number or a null
	 * connection, is rethrown as SQLException.
	 */
	public void connect(String pDatabase, String pInstance, String pHost, String pUsername, String pPassword, String pQueryTimeout) throws ClassNotFoundException, SQLException {
		jdbcUrl = engine.buildConnectionUrl(pDatabase, pInstance, pHost, pUsername, pPassword);
		LOG.fine("Caricamento driver JDBC e impostazione timeout.");
		try {
			connection = JdbcConnector.connect(jdbcUrl, engine.getDriverClassName(), new Integer(pQueryTimeout));
			if (connection == null) {
				throw new SQLException("Impossibile connettersi al server SQL " + engine.getDriverClassName());
			}
		} catch (Exception ex) {
			// The SQLException for a null connection is also caught here, so callers get it
			// wrapped as the cause of a new SQLException.
			throw new SQLException(ex);
		}
	}

	/**
	 * Requires a prior successful connect, since connection starts as null.
	 */
	public final PreparedStatement prepareStatement(String pSqlStr) throws SQLException {
		LOG.fine("JDBC prepareStatement");
		return (connection.prepareStatement(pSqlStr));
	}
	
	@Override
	public void close() {
		LOG.fine("JDBC close");
		if (connection != null) {
			// Close failures are ignored, and the field is not reset to null afterwards.
			try {
				connection.close();
			} catch (Exception t) {
			}
		}
	}

}
