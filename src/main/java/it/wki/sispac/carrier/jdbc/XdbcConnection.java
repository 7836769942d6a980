/*
 * Builds the XDBC directory path from the application directory and opens XDBC connections through
 * DB with the Cobol driver type, always resolving the configuration file name under "./cfg/".
 */
package it.wki.sispac.carrier.jdbc;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.database.DriverType;
import it.wki.sispac.carrier.util.AppPath;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Classe per connessione a XDBC. Il supporto XDBC si trova nella directory
 * "xdbc" dell'installazione.
 *
 */
public class XdbcConnection extends DB {

	private static final String XDBC_DIR = "xdbc" + File.separator;

	private static final Logger LOGGER = Logger.getLogger(XdbcConnection.class.getName());

	/**
	 * @return il percorso completo della directory XDBC
	 */
	public static String getXdbcDirectory() throws CommandException {
		try {
			// The path ends with a separator, so callers such as XdbcConfigurator append "cfg"
			// plus a separator and a file name directly.
			return AppPath.getAppDirectory() + XDBC_DIR;
		} catch (FileNotFoundException | URISyntaxException e) {
			// Path lookup failures become a CommandException with code 500.
			throw new CommandException(500L, e.getMessage());
		}
	}

	public XdbcConnection() throws FileNotFoundException, URISyntaxException {
		super(DriverType.Cobol);
	}

	public final void connect(String address, String port, String configFile, String username, String password)
			throws ClassNotFoundException, SQLException {
		LOGGER.fine("Apertura connessione XDBC timeout : 2sec");
		// "./cfg/" matches the directory where XdbcConfigurator writes its file; this overload
		// always passes "20000" as the timeout.
		super.connect(address, port, "./cfg/" + configFile, username, password, "20000");
	}

	@Override
	public final void connect(String address, String port, String configFile, String username, String password,
			String timeout) throws ClassNotFoundException, SQLException {
		LOGGER.fine("Apertura connessione XDBC timeout : " + timeout + "ms");
		// This overload uses the same path prefix, but the caller supplies the timeout string.
		super.connect(address, port, "./cfg/" + configFile, username, password, timeout);
	}
}
