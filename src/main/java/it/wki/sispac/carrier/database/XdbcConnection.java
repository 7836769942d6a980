/*
 * Opens XDBC connections through the Cobol driver type, placing database names under ./cfg/ with a
 * two-second default timeout, and gives the xdbc directory under the application directory.
 */
package it.wki.sispac.carrier.database;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.util.AppPath;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.logging.Logger;

public class XdbcConnection extends JdbcConnection {
	// logging
	private final static Logger logger = Logger.getLogger(XdbcConnection.class
			.getName());

	private static final String xdbcDirName = "xdbc" + File.separator;

	public static String getXdbcPath() throws CommandFailure {
		try {
			// The result ends with a separator, so callers append relative paths such as etc/...
			// directly; path lookup errors become CommandFailure 500.
			return AppPath.getAppDirectory() + xdbcDirName;
		} catch (FileNotFoundException | URISyntaxException e) {
			throw new CommandFailure(500, e.getMessage());
		}
	}

	public XdbcConnection() throws FileNotFoundException, URISyntaxException {
		super(DriverType.Cobol);
	}

	/**
	 * Apertura connessione con timeout predefinito: 2 sec.
	 */
	public final void connect(String host, String port, String dbName,
			String login, String password) throws ClassNotFoundException,
			SQLException {
		logger.fine("Apertura connessione XDBC timeout : 2sec");
		// dbName is a config file name: q.cfg becomes ./cfg/q.cfg in the %%DBNAME%% slot, relative
		// to the working directory, and the timeout is in milliseconds.
		super.connect(host, port, "./cfg/" + dbName, login, password, "2000");
	}

	@Override
	public final void connect(String host, String port, String dbName, String login,
			String password, String timeout) throws ClassNotFoundException,
			SQLException {
		logger.fine("Apertura connessione XDBC timeout : " + timeout + "ms");
		super.connect(host, port, "./cfg/" + dbName, login, password, timeout);
	}

}
