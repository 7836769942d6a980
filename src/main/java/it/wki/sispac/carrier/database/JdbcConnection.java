/*
 * Wraps one JDBC connection for a chosen DriverType: connect builds the URL, loads the driver and
 * opens the connection, prepareStatement then uses it, and close releases it.
 */
package it.wki.sispac.carrier.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcConnection implements AutoCloseable {
	// logging
	final static Logger logger = Logger.getLogger(JdbcConnection.class
			.getName());

	private DriverType driverType;
	private String connectionUrl;

	private Connection connection = null;

	public JdbcConnection(DriverType driverType) {
		this.driverType = driverType;
	}

	public void connect(String host, String port, String dbName, String login,
			String password, String timeout) throws ClassNotFoundException,
			SQLException {

		this.connectionUrl = this.driverType.buildConnectionUrl(host, port,
				dbName, login, password);

		Class.forName(this.driverType.getDriverClassName());

		logger.fine("Caricamento driver JDBC e impostazione timeout.");
		Properties properties = new Properties();
		try {
			// A null or empty timeout keeps the driver default; login and password travel in the
			// URL, and any connect failure is rethrown as SQLException.
			if (timeout != null && !timeout.isEmpty())
				properties.put("connectTimeout", timeout);

			this.connection = DriverManager
					.getConnection(this.connectionUrl, properties);
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	public final PreparedStatement prepareStatement(String statement)
			throws SQLException {
		logger.fine("JDBC prepareStatement");
		// Requires a prior successful connect, since connection stays null until then.
		return this.connection.prepareStatement(statement);
	}

	@Override
	public void close() {
		logger.fine("JDBC close");
		// Works even if connect never ran or failed; close errors are ignored.
		if (this.connection != null)
			try {
				this.connection.close();
			} catch (Exception e) {
				// do nothing
			}
	}
}
