package it.wki.sispac.carrier.jdbc;

import it.wki.sispac.carrier.command.CommandException;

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
import java.util.List;

/**
 * Classe per configurare il driver JDBC per XDBC (file di configurazione).
 *
 */
public final class XdbcConfigurator implements AutoCloseable {

	private final String cfgDir = "cfg" + File.separator;
	private final String etcConfigPath = "etc" + File.separator + "mfdbc.cfg";
	private final String catalogPath = "cataloghi" + File.separator + "full";
	private File configFile = null;
	private String filePrefixes = "";
	private String filenameWildcards = "";

	private String baseDir = null;

	// carica directory xdbc
	public XdbcConfigurator() throws CommandException {
		this.baseDir = XdbcConnection.getXdbcDirectory();
	}

	/**
	 * Aggiunge un prefisso a tutti i file per il driver XDBC.
	 *
	 * Cioè per connessioni XDBC verranno letti tutti i file aventi come nome
	 * quello sulla connessione più questo prefisso.
	 *
	 * Attenzione, non verifica che la stringa sia valida!
	 *
	 * @param prefix prefisso da aggiungere
	 */
	public final void addFilePrefix(String prefix) {
		// The first prefix is stored without a leading ';'; later ones are joined with ';', and
		// writeConfigFile wraps the whole list in ';' on both sides.
		// replace the separator '\' by '/'
		String prefixFixed = prefix.replace("\\", "/");
		if (filePrefixes.isEmpty()) {
			filePrefixes += prefixFixed;
		} else if (!(";" + filePrefixes + ";").contains(";" + prefixFixed + ";")) {
			// only add if not already present...
			filePrefixes += ";" + prefixFixed;
		}
	}

	// removes all prefixes added for the drive
	public final void clearFilePrefixes() {
		filePrefixes = "";
	}

	/**
	 * Aggiunge un filtro di caricamento file tramite uno shell-filedpattern (tipo
	 * "*.txt") per il driver XDBC.
	 *
	 * Cioè per connessioni XDBC verranno letti tutti i file aventi come nome
	 * quello sulla connessione più questo pattern shell libero.
	 *
	 * Attenzione, non verifica che la stringa sia valida!
	 *
	 * @param wildcard pattern da aggiungere
	 */
	public final void addFilenameWildcard(String wildcard) {
		// Wildcards are never deduplicated; each call appends another ';'-separated entry.
		if (filenameWildcards.isEmpty()) {
			// replace the separator '\' by '/'
			String wildcardFixed = wildcard.replace("\\", "/");
			filenameWildcards += wildcardFixed;
		} else {
			// replace the separator '\' by '/'
			String wildcardFixed = wildcard.replace("\\", "/");
			filenameWildcards += ";" + wildcardFixed;
		}
	}

	// removes all file wildcards added for the driver
	public final void clearFilenameWildcards() {
		filenameWildcards = "";
	}

	/**
	 * Create a new XDBC configuration file in the config. dir "cfg" with the given
	 * filename - this new configuration will be mainly read from the starting file
	 * "mfdbc.cfg" in the XDBC directory structure.
	 *
	 * The mfdbc.cfg file will be read and all lines are copied into the new config
	 * file. Except if a line starts with "#dictsource" or "# dictsource" (ignoring
	 * case) this line is discarded and instead the correct path for the catalog
	 * directory is inserted, this path depends on the local installation.
	 *
	 * If a line starts with "#file_prefix" or with "# file_prefix" and the file
	 * prefix list is not empty this line is discarded and it is changed to
	 * "file_prefix" including the the given valid prefixes into the line.
	 * The same applies to "#filename_wildcard" lines and the wildcard list.
	 *
	 * @param cfgFileName config filename (no directories)
	 * @throws CommandException
	 */
	public final void writeConfigFile(String cfgFileName) throws CommandException {
		// gli stream vengono chiusi automaticamente grazie a try-with-resources
		try {
			// Kept so runQuery and close can find the generated file; it is set before writing, so
			// it points at the file even if the write below fails.
			configFile = new File(baseDir + cfgDir + cfgFileName);
			try (BufferedWriter writer = new BufferedWriter(new FileWriter(baseDir + cfgDir + cfgFileName))) {
				writer.write("# Created by Example-Agent\n");
				// The template is read fresh on every call, and each generated file begins with a
				// header line before the copied content.
				try (BufferedReader reader = new BufferedReader(new FileReader(baseDir + etcConfigPath))) {
					String line;
					line = reader.readLine();
					while (line != null) {
						// Lines are matched after lower-casing and trimming, so indentation and
						// case do not matter; only the commented forms with no space or one space
						// after '#' are recognised.
						if (line.toLowerCase().trim().startsWith("#dictsource") || line.toLowerCase().trim().startsWith("# dictsource")) {
							// The dictsource line is always replaced, with the catalog path built
							// from the local install directory.
							writer.write("dictsource  \"" + baseDir + catalogPath + "\"\n");
						} else if ((line.toLowerCase().trim().startsWith("#file_prefix") || line.toLowerCase().trim().startsWith("# file_prefix")) && !filePrefixes.isEmpty()) {
							writer.write("file_prefix  \";" + filePrefixes + ";\"\n");
						} else if ((line.toLowerCase().trim().startsWith("#filename_wildcard") || line.toLowerCase().trim().startsWith("# filename_wildcard")) && !filenameWildcards.isEmpty()) {
							// Wildcards are written unquoted and followed by ";eos=eos"; with none
							// added, the commented line is kept as is.
							writer.write("filename_wildcard  " + filenameWildcards + ";eos=eos\n");
						} else {
							writer.write(line + "\n");
						}
						line = reader.readLine();
					}
				}
			}
		} catch (IOException e) {
			throw new CommandException(500L, "Errore in generazione file di configurazione XDBC!\n" + e.getMessage());
		}
	}

	/**
	 * Esegue una query XDBC usando il file di configurazione creato.
	 *
	 * @param query query SQL da eseguire
	 * @return le righe del risultato (colonne CHAR come String, SMALLINT come
	 *         Integer, le altre null)
	 * @throws CommandException
	 */
	public final List<Object[]> runQuery(String query) throws CommandException {
		// Requires writeConfigFile to have run first and the file still present; after close the
		// file is gone and queries fail.
		if (configFile != null && configFile.exists()) {
			List<Object[]> results = new ArrayList<>();
			try (
				XdbcConnection conn = new XdbcConnection()
			) {
				// Always connects to the local host on port 20222 using the generated file's name.
				conn.connect("127.0.0.1", "20222", configFile.getName(), "system", "manager");
				try (PreparedStatement statement = conn.prepareStatement(query); ResultSet resultSet = statement.executeQuery()) {
					ResultSetMetaData metadata;
					int columns;
					metadata = resultSet.getMetaData();
					columns = metadata.getColumnCount();
					while (resultSet.next()) {
						Object[] tmpResult = new Object[columns];
						for (int i = 1; i <= columns; ++i) {
							// Only CHAR and SMALLINT values are copied; columns of any other type
							// are left null in the row array, which is indexed from zero while
							// JDBC columns start at one.
							switch (metadata.getColumnType(i)) {
							case Types.CHAR:
								tmpResult[i - 1] = resultSet.getString(i);
								break;
							case Types.SMALLINT:
								tmpResult[i - 1] = resultSet.getInt(i);
								break;
							default:
								break;
							}
						}
						results.add(tmpResult);
					}
				} catch (Exception e) {
					throw new CommandException(500L, e.getMessage());
				}
			} catch (FileNotFoundException | URISyntaxException | ClassNotFoundException | SQLException e) {
				throw new CommandException(500L, e.getMessage());
			}
			return results;
		} else {
			throw new CommandException(500L, "Tentativo di eseguire una query XDBC senza aver creato il file di configurazione!");
		}
	}

	@Override
	public final void close() throws Exception {
		if (configFile != null && configFile.exists()) {
			// Deleting the generated file means this configurator cannot run further queries until
			// writeConfigFile is called again.
			configFile.delete();
		}
	}
}
