/*
 * Generates XDBC configuration files, one for each run of rows that share a division and a table.
 * First it reads the active multi-configuration paths. For each path it loads the trademark data
 * keyed by division. Then, for each application group, it queries that group's rows and writes
 * them in order to files named def<n>-<division>-<table>-<group>.cfg. Each database query goes
 * through a short-lived XdbcCatalog, which first writes temp.cfg with the search prefixes.
 * execute2 sets basePath before calling any helper, and the helpers depend on it. The run ends
 * with a 200 response.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.database.ApplicationGroups;
import it.wki.sispac.carrier.database.TabGroups;
import it.wki.sispac.carrier.database.XdbcCatalog;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.AppPath;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class XdbcConfigCommand extends AbstractCarrierCommand2 {

	private final static Logger logger = Logger.getLogger(XdbcConfigCommand.class.getName());
	/**
	 * The order matters because the code reaches some keys by index: index 1 is CONDIV and index 3
	 * is TABELL.
	 */
	private final String[] configKeys = new String[]{"APPLID", "CONDIV", "DTBASE", "TABELL"};
	/**
	 * Set at the start of execute2. The helpers append "etc" to it, so they must not run before it
	 * is set.
	 */
	private String basePath = null;

	/**
	 * Costruttore
	 * 
	 * @param session La sessione del client
	 * @param input L'oggetto {@link CarrierInput} contenente le configurazioni della richiesta
	 */
	public XdbcConfigCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getCommandName() {
		return "xdbc-building-command";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		try {
			// A URI error while locating the application directory becomes a 500 failure before
			// any file is written.
			basePath = AppPath.getAppDirectory();
		} catch (URISyntaxException ex) {
			throw new CommandFailure(500L, ex.getMessage());
		}

		logger.fine("Avvio generazione file configurazione XDBC.");

		ApplicationGroups appGrps = new ApplicationGroups();
		String[] multiconfs = this.loadMultiConfigPaths();

		// Counts multi-configurations, not files. Every file from the same path shares its index.
		// For example, files from the second path start with "def1-".
		Integer defs = 0;

		for (String multiconf : multiconfs) {
			Map<String, Map<String, String>> trademarksMap = this.loadTrademarks(multiconf);

			for (int gp = 0; gp < appGrps.getGroupNames().length; gp++) {
				// Rows are expected as: division, table, wildcard name, path, and a second path.
				List<Object[]> groupsList = this.loadGroups(multiconf, appGrps.formatGroup(appGrps.getGroupNames()[gp]));
				Iterator<Object[]> groupsIter = groupsList.iterator();

				// One catalog is reused for every file of this group. Its prefixes and wildcards
				// are cleared whenever a new file starts.
				XdbcCatalog xdbc = new XdbcCatalog();

				String lastConfDiv = null;
				String lastTableName = null;

				// Le righe consecutive con la stessa coppia (divisione, tabella) confluiscono in un unico file di configurazione
				while (groupsIter.hasNext()) {
					Object[] groupsRows = groupsIter.next();

					String confDiv = (String) groupsRows[0];
					String tableName = (String) groupsRows[1];

					// The first row opens the first file: reset the catalog, add the
					// multi-configuration prefix, then write the header for that row's division.
					if (lastConfDiv == null && lastTableName == null) {
						lastConfDiv = confDiv;
						lastTableName = tableName;
						xdbc.clearFilePrefixes();
						xdbc.clearWildcards();
						xdbc.addFilePrefix(multiconf);
						this.writeConfigHeader(xdbc, trademarksMap.get(confDiv), appGrps.getGroupNames()[gp]);
					}

					// When the pair changes, the finished file is written under the previous
					// pair's names before a new one starts. For example, rows (D1,T1), (D1,T1),
					// (D1,T2) give def0-D1-T1-<group>.cfg with two wildcards, and the third row
					// starts a new file.
					if (!lastConfDiv.equals(confDiv) || !lastTableName.equals(tableName)) {
						xdbc.writeConfig("def" + defs.toString() + "-" + lastConfDiv + "-" + lastTableName + "-" + appGrps.getGroupNames()[gp] + ".cfg");
						lastConfDiv = confDiv;
						lastTableName = tableName;
						xdbc.clearFilePrefixes();
						xdbc.clearWildcards();
						xdbc.addFilePrefix(multiconf);
						this.writeConfigHeader(xdbc, trademarksMap.get(confDiv), appGrps.getGroupNames()[gp]);
					} else {
						lastConfDiv = confDiv;
						lastTableName = tableName;
					}

					// The name is padded to 50 characters with '_' and the path to 50 with '/'.
					xdbc.addWildcard((CarrierUtils.padRight((String) groupsRows[2], 50, '_')) + "=" + CarrierUtils.padRight((String) groupsRows[3], 50, '/'));
					xdbc.addFilePrefix((String) groupsRows[3]);

					// The second path becomes a prefix only when it differs from the first, so
					// equal paths are not added twice.
					if (!((String) groupsRows[3]).equals((String) groupsRows[4])) {
						xdbc.addFilePrefix((String) groupsRows[4]);
					}

					// The last row flushes the open file, otherwise the final run would never be
					// written. An empty group list writes no file.
					if (!groupsIter.hasNext()) {
						xdbc.writeConfig("def" + defs.toString() + "-" + confDiv + "-" + tableName + "-" + appGrps.getGroupNames()[gp] + ".cfg");
					}
				}
			}
			defs++;
		}

		logger.info("Generazione del file di esito.");
		CarrierOutput out = CarrierResponses.buildOutput(this.getSession(), 200L, CarrierUtils.describeCode(200L));
		CarrierResponses.sendOutput(this.getSession(), out);
	}

	/**
	 * Adds the etc folder, the trademark's ANAG path, and the directories TabGroups lists for the
	 * TABELL value and the group. It then adds one padded wildcard per config key, in configKeys
	 * order.
	 */
	private void writeConfigHeader(XdbcCatalog xdbc, Map<String, String> trademark, String group) throws CommandFailure {
		xdbc.addFilePrefix(basePath + "etc");
		xdbc.addFilePrefix(trademark.get("ANAG"));

		TabGroups tabGroups = new TabGroups(trademark.get(this.configKeys[3]));
		List<String> tabPaths = tabGroups.listDirectories(group);

		for (String tabKey : tabPaths) {
			xdbc.addFilePrefix(tabKey);
		}

		for (String confkey : this.configKeys) {
			xdbc.addWildcard(CarrierUtils.padRight(confkey, 50, '_') + "=" + CarrierUtils.padRight(trademark.get(confkey), 50, '/'));
		}
	}

	/**
	 * Runs MULTI_CONF with only the etc prefix and returns the first column of each row. An empty
	 * result makes execute2 write no files but still answer 200. Any exception becomes a 500
	 * failure carrying its message.
	 */
	private String[] loadMultiConfigPaths() throws CommandFailure {
		String[] result = null;
		List<Object[]> configList = null;
		logger.fine("getBPMultiConfigPath");
		try (XdbcCatalog mainConf = new XdbcCatalog()) {
			mainConf.addFilePrefix(basePath + "etc");
			mainConf.writeConfig("temp.cfg");
			configList = mainConf.query(SqlQuery.MULTI_CONF.getSql());
			result = new String[configList.size()];
			Iterator<Object[]> configIter = configList.iterator();

			int counter = 0;
			while (configIter.hasNext()) {
				result[counter] = (String) configIter.next()[0];
				counter++;
			}
		} catch (Exception ex) {
			throw new CommandFailure(500L, ex.getMessage());
		}
		return result;
	}

	/**
	 * Maps row column 0 (the division) to its settings: 1 is ANAG, 2 is DTBASE, 3 is TABELL and 4
	 * is CONDIV. APPLID is the application directory with backslashes turned into '/', followed by
	 * "applidir". A repeated division keeps the values of its last row.
	 */
	private Map<String, Map<String, String>> loadTrademarks(String multiconf) throws CommandFailure {
		List<Object[]> trademarks = null;
		Map<String, Map<String, String>> result = null;
		logger.fine("getBPTrademarkConf");
		try (XdbcCatalog mainConf = new XdbcCatalog()) {
			mainConf.addFilePrefix(basePath + "etc");
			mainConf.addFilePrefix(multiconf);
			mainConf.writeConfig("temp.cfg");
			trademarks = mainConf.query(SqlQuery.TRADEMARK.getSql());
			Iterator<Object[]> trademarksIter = trademarks.iterator();
			result = new HashMap<String, Map<String, String>>();
			while (trademarksIter.hasNext()) {
				Map<String, String> tempMap = new HashMap<String, String>();
				Object[] currentRow = trademarksIter.next();
				tempMap.put(this.configKeys[1], (String) currentRow[4]);
				try {
					tempMap.put(this.configKeys[0], (AppPath.getAppDirectory().replace("\\", "/") + "applidir"));
				} catch (FileNotFoundException ex) {
					throw new CommandFailure(500L, "Errore durante la determinazione del Path di B.Point!");
				} catch (URISyntaxException ex) {
					throw new CommandFailure(500L, "Errore durante la determinazione del Path di B.Point!");
				}
				tempMap.put(this.configKeys[2], (String) currentRow[2]);
				tempMap.put(this.configKeys[3], (String) currentRow[3]);
				tempMap.put("ANAG", (String) currentRow[1]);
				result.put((String) currentRow[0], tempMap);
			}
		} catch (Exception ex) {
			throw new CommandFailure(500L, ex.getMessage());
		}
		return result;
	}

	private List<Object[]> loadGroups(String multiconf, String group) throws CommandFailure {
		List<Object[]> result = null;
		logger.fine("getBPMainConf");
		try (XdbcCatalog mainConf = new XdbcCatalog()) {
			mainConf.addFilePrefix(basePath + "etc");
			mainConf.addFilePrefix(multiconf);
			mainConf.writeConfig("temp.cfg");
			// String.replace substitutes every %%PATH_GRUPPI%% placeholder with the formatted
			// group name.
			result = mainConf.query(SqlQuery.GROUPS.getSql().replace("%%PATH_GRUPPI%%", group));
		} catch (Exception ex) {
			throw new CommandFailure(500L, ex.getMessage());
		}
		return result;
	}

	/**
	 * Testo di una risorsa del classpath (le query della configurazione XDBC); null se manca.
	 */
	static String loadResource(String name) {
		// Called while SqlQuery's constants are initialised, so a null here leaves that constant's
		// SQL null. Try-with-resources closes the stream on every path.
		try (InputStream in = XdbcConfigCommand.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				logger.warning("Risorsa non trovata: " + name);
				return null;
			}
			return FileUtils2.readString(in, "UTF-8");
		} catch (IOException e) {
			logger.warning("Risorsa non leggibile: " + name);
			return null;
		}
	}
}
