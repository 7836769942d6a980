package it.wki.sispac.carrier.command;

/**
 * Query eseguite per la generazione della configurazione XDBC
 */
public enum SqlQuery {

	MULTI_CONF("Select KEYPATH_PATHCONF from pathconf where ATTIVA_PATHCONF = 'S' OR ATTIVA_PATHCONF = 'A'"),
	/**
	 * Both files are read once, at enum initialization; an exception there makes every constant,
	 * MULTI_CONF included, unusable.
	 */
	TRADEMARK(XdbcConfigCommand.loadResource("data/bpoint/xdbc-studio.sql")),
	GROUPS(XdbcConfigCommand.loadResource("data/bpoint/xdbc-groups.sql"));
	private String sql = null;

	/**
	 * Costruttore
	 * 
	 * @param sql La query SQL
	 */
	SqlQuery(String sql) {
		this.sql = sql;
	}

	/**
	 * Recupera la query SQL
	 * 
	 * @return La query SQL
	 */
	public final String getSql() {
		return sql;
	}
}
