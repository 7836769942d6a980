/*
 * Generates an XDBC configuration file from the etc/mfdbc.cfg template under the xdbc directory
 * and runs read queries through it. Callers add file prefixes and wildcards, call writeConfig with
 * a file name, then query; prefixes and wildcards count only if added before writeConfig, since
 * they are read while the file is written. close deletes the generated file, so the instance fits
 * try-with-resources.
 */
package it.wki.sispac.carrier.database;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XdbcCatalog implements AutoCloseable {
	private final String cfgDir = "cfg" + File.separator;
	private final String mfdbcConfigFile = "etc" + File.separator
			+ "mfdbc.cfg";
	private final String catalogDir = "cataloghi" + File.separator
			+ "full";

	private File configFile = null;

	/**
	 * Both hold semicolon-separated entries with forward slashes, "" meaning none.
	 */
	private String filePrefixes = "";
	private String wildcardFilters = "";

	private String baseDir = null;

	public XdbcCatalog() throws CommandFailure {
		baseDir = XdbcConnection.getXdbcPath();
	}

	public final void addFilePrefix(String filePrefix) {
		// Example: adding a\b and then a/b keeps one entry a/b, while a and ab are both kept
		// because whole entries are compared.
		final String prefix = filePrefix.replace("\\", "/");
		if (filePrefixes.isEmpty())
			filePrefixes += prefix;
		else {
			// Skips a prefix already present as a whole entry of the list.
			if (!Arrays.asList(filePrefixes.split(";")).contains(prefix))
				filePrefixes += ";" + prefix;
		}
	}

	public final void clearFilePrefixes() {
		filePrefixes = "";
	}

	/**
	 * Unlike prefixes, wildcards are not checked for duplicates.
	 */
	public final void addWildcard(String wildcard) {
		if (wildcardFilters.isEmpty())
			wildcardFilters += wildcard.replace("\\", "/");
		else
			wildcardFilters += ";" + wildcard.replace("\\", "/");
	}

	public final void clearWildcards() {
		wildcardFilters = "";
	}

	public final void writeConfig(String nomeFileConfigurazione)
			throws CommandFailure {
		// configFile is what query checks and close deletes; an existing file of that name under
		// cfg is overwritten.
		configFile = new File(baseDir + cfgDir
				+ nomeFileConfigurazione);

		try (BufferedWriter bw = new BufferedWriter(new FileWriter(baseDir
				+ cfgDir + nomeFileConfigurazione))) {

			// scrittura intestazione
			bw.write("# Created by BPoint-Carrier" + "\n");

			// apertura file tipo
			try (BufferedReader br = new BufferedReader(new FileReader(baseDir
					+ mfdbcConfigFile))) {
				String line = br.readLine();

				while (line != null) {

					// scrivo quindi nel file di configurazione quanto contenuto
					// ma modifico il path se derivo da una riga del path
					// del file di configurazione standard
					if (line.toLowerCase().trim().startsWith("#dictsource")
							|| line.toLowerCase().trim()
									.startsWith("# dictsource")) {
						bw.write("dictsource  \"" + baseDir + catalogDir
								+ "\"\n");
					} else if ((line.toLowerCase().trim()
							.startsWith("#file_prefix") || line.toLowerCase()
							.trim().startsWith("# file_prefix"))
							&& !filePrefixes.isEmpty())
						bw.write("file_prefix  \";" + this.filePrefixes
								+ ";\"" + "\n");
					else if ((line.toLowerCase().trim()
							.startsWith("#filename_wildcard") || line.toLowerCase()
							.trim().startsWith("# filename_wildcard"))
							&& !wildcardFilters.isEmpty())
						bw.write("filename_wildcard  " + wildcardFilters
								+ ";eos=eos" + "\n");
					else
						bw.write(line + "\n");

					line = br.readLine();
				}

			}

		} catch (IOException e) {
			throw new CommandFailure(500,
					"Errore in generazione file di configurazione XDBC!\n"
							+ e.getMessage());
		}
	}

	public final List<Object[]> query(String sql)
			throws CommandFailure {
		List<Object[]> resultSet = new ArrayList<Object[]>();

		if (configFile == null || !configFile.exists())
			throw new CommandFailure(500,
					"Tentativo di eseguire una query XDBC senza aver creato il file di configurazione!");

		try (XdbcConnection xdbcDb = new XdbcConnection()) {
			// Connects to a local service on a fixed port and login, naming the generated file,
			// which XdbcConnection resolves as ./cfg/ plus that name.
			xdbcDb.connect("127.0.0.1", "20222", configFile.getName(),
					"system", "manager");

			try (PreparedStatement stmt = xdbcDb.prepareStatement(sql)) {
				// query in lettura con prepared statement
				try (ResultSet rs = stmt.executeQuery()) {

					// recupero i metadati del resultset
					ResultSetMetaData md = rs.getMetaData();

					// estraggo il relativo count
					int columns = md.getColumnCount();

					// scorro il reulset
					while (rs.next()) {

						// si valorizzano solo le colonne di tipo CHAR
						Object[] row = new Object[columns];

						// Column indexes start at 1; only CHAR columns are read, so other columns
						// stay null in each row array.
						for (int i = 1; i <= columns; ++i) {
							int colType = md.getColumnType(i);
							if (colType == Types.CHAR)
								row[i - 1] = rs.getString(i);
						}

						resultSet.add(row);
					}
				}

			} catch (Exception e) {
				// Errors while preparing or running the statement become CommandFailure 500 with
				// the original message.
				throw new CommandFailure(500, e.getMessage());
			}

		} catch (FileNotFoundException | URISyntaxException	| ClassNotFoundException | SQLException	e) {
			throw new CommandFailure(500, e.getMessage());
		}

		return resultSet;

	}

	@Override
	public final void close() throws Exception {
		// Calling close before writeConfig, or a second time, does nothing.
		if (configFile != null && configFile.exists())
			configFile.delete();
	}

}
