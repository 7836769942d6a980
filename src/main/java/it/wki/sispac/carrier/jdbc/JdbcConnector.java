package it.wki.sispac.carrier.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Opens the connection on a separate thread so the caller can stop waiting after a timeout; all
 * state is static, so concurrent calls to connect share and overwrite it.
 */
public class JdbcConnector extends Thread {

	private static final Logger LOGGER = Logger.getLogger(JdbcConnector.class.getName());

	private static String url;
	private static String driverClass;

	private static int counter = 0;

	private static volatile Connection connection = null;
	private static volatile boolean pending = true;

	private static volatile SQLException sqlError = null;
	private static volatile ClassNotFoundException classError = null;

	private final int generation = counter;
	private final String connUrl = url;
	private final String connDriver = driverClass;

	@Override
	public void run() {
		Connection c = null;
		SQLException se = null;
		ClassNotFoundException ce = null;
		try {
			Class.forName(connDriver);
			c = DriverManager.getConnection(connUrl);
		} catch (SQLException e) {
			se = e;
		} catch (ClassNotFoundException e) {
			ce = e;
		}
		// false here means the thread has ended; connect treats a still-true value as a timeout.
		synchronized (JdbcConnector.class) {
			if (generation == counter) {
				connection = c;
				sqlError = se;
				classError = ce;
				pending = false;
			}
		}
	}

	/**
	 * Tenta di aprire una connessione SQL entro il tempo specificato.
	 *
	 * @param url          URL di connessione a DB
	 * @param driver       nome del driver
	 * @param waitInMillis timeout in millisecondi
	 * @return il Connection a DB in caso di riuscita
	 * @throws SQLException in caso di errore SQL o di timeout
	 */
	public static Connection connect(String url, String driver, Integer waitInMillis)
			throws SQLException, ClassNotFoundException {
		JdbcConnector.url = url;
		JdbcConnector.driverClass = driver;
		// lo stato e' statico: va azzerato prima di ogni tentativo
		synchronized (JdbcConnector.class) {
			counter++;
			pending = true;
			sqlError = null;
			classError = null;
		}
		final JdbcConnector jdbcPing = new JdbcConnector();
		jdbcPing.start();
		try {
			// Waits at most waitInMillis; on timeout the thread keeps running but its result is
			// discarded once a newer attempt starts. A null waitInMillis fails on unboxing.
			jdbcPing.join(new Long(waitInMillis));
			if (pending) {
				throw new InterruptedException();
			}
		} catch (InterruptedException e) {
			LOGGER.info("SQL Connection '" + driver + "' Timeout!");
			throw new SQLException("SQL Connection '" + driver + "' Timeout!");
		}
		// SQL errors are checked before driver-class errors; only one of the two can be set by a
		// single run.
		if (sqlError != null)
			throw sqlError;
		if (classError != null)
			throw classError;
		return connection;
	}

}
