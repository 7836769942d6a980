/*
 * Pairs each supported JDBC driver class name with a URL template whose %%NAME%% placeholders are
 * filled from connection parameters.
 */
package it.wki.sispac.carrier.database;

public enum DriverType {
	Microsoft(
			"com.microsoft.sqlserver.jdbc.SQLServerDriver",
			"jdbc:sqlserver://%%HOST%%:%%PORT%%;databaseName=%%DBNAME%%;user=%%LOGIN%%;password=%%PASSWORD%%;"
			),
	Cobol(
			"vortex.sql.vortexDriver",
			"jdbc:vortex://%%LOGIN%%/%%PASSWORD%%/gds10:%%DBNAME%%@%%PORT%%:%%HOST%%!acuxdbc04"
			);
	private String urlTemplate = null;
	private String driverClassName = null;

	private DriverType(String driverClassName, String urlTemplate) {
		this.driverClassName = driverClassName;
		this.urlTemplate = urlTemplate;
	}

	public final String getDriverClassName() {
		return this.driverClassName;
	}

	// sostituisce i segnaposto del template con i parametri di connessione
	public final String buildConnectionUrl(String host, String port,
			String dbName, String login, String password) {
		JdbcConnection.logger.fine("Definizione stringa di connessione al driver JDBC");
		// Values are inserted verbatim; for example host h and port 1 turn %%HOST%%:%%PORT%% into
		// h:1.
		return this.urlTemplate.replace("%%HOST%%", host)
				.replace("%%PORT%%", port).replace("%%DBNAME%%", dbName)
				.replace("%%LOGIN%%", login).replace("%%PASSWORD%%", password);
	}

}
