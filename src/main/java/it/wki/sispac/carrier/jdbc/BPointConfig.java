/*
 * Collects, from one application database configuration, the user applications and their paths
 * that ConfigFileBuilder turns into XDBC files. The constructor writes a temporary XDBC config,
 * runs the enabled, path and user queries, and keeps only the joined rows. The same configurator
 * serves getTrademarkConf later, so close() belongs after the last query.
 */
package it.wki.sispac.carrier.jdbc;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.util.AppPath;

import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BPointConfig {
	private XdbcConfigurator db = null;
	/**
	 * Each entry is a five-slot array: user-row columns 0 to 2, then the primary and secondary
	 * path for the row's path key.
	 */
	private List<Object[]> appEntries = new ArrayList<>();
	
	public BPointConfig(ConfigFileBuilder curCfg, String pBPointMainCfgFile) throws CommandException {
		ConfigFileBuilder.LOG.fine("Classe BPointConfig istanziata");
		List<String> applNames = new ArrayList<>();
		Map<String, ConfigFileBuilder.AppPathInfo> pathEntries = new HashMap<>();
		db = new XdbcConfigurator();
		// The etc directory and the given main config file become prefixes of the config written
		// under the shared random name before any query runs.
		db.addFilePrefix(curCfg.basePath + "etc");
		db.addFilePrefix(pBPointMainCfgFile);
		db.writeConfigFile(ConfigFileBuilder.CONFIG_FILE_NAME);
		ConfigFileBuilder.LOG.fine("Avvio recupero applicativi abilitati");
		List<Object[]> rslt = db.runQuery(ConfigFileBuilder.SqlCmd.ENABLED.getSqlCommand());
		ConfigFileBuilder.LOG.fine("Fine recupero applicativi abilitati");
		for (Object[] oa : rslt) {
			applNames.add((String) oa[0]);
		}
		ConfigFileBuilder.LOG.fine("Avvio recupero path applicativi");
		rslt = db.runQuery(ConfigFileBuilder.SqlCmd.PATHNAME.getSqlCommand());
		ConfigFileBuilder.LOG.fine("Avvio recupero path applicativi");
		for (Object[] oa : rslt) {
			ConfigFileBuilder.AppPathInfo pathInfo = curCfg.new AppPathInfo();
			pathInfo.primaryPath = ((String) oa[1]);
			pathInfo.secondaryPath = ((String) oa[2]);
			pathEntries.put((String) oa[0], pathInfo);
		}
		ConfigFileBuilder.LOG.fine("Avvio recupero applicativi utente");
		rslt = db.runQuery(ConfigFileBuilder.SqlCmd.USERS.getSqlCommand());
		ConfigFileBuilder.LOG.fine("Fine recupero applicativi utente");
		for (Object[] oa : rslt) {
			Object[] appEntry = new Object[5];
			// A user row is kept only when columns 0 and 2 joined form an enabled name (e.g. "AB"
			// and "01" need "AB01") and column 3 names a known path entry; other rows are dropped
			// without notice.
			if (applNames.contains((String) oa[0] + (String) oa[2])) {
				appEntry[0] = oa[0];
				appEntry[1] = oa[1];
				appEntry[2] = oa[2];
				ConfigFileBuilder.AppPathInfo paths = pathEntries.get((String) oa[3]);
				if (paths != null) {
					appEntry[3] = paths.primaryPath;
					appEntry[4] = paths.secondaryPath;
					appEntries.add(appEntry);
				}
			}
		}
		ConfigFileBuilder.LOG.fine("Uscita costruttore classe BPointConfig");
	}

	/**
	 * Maps each trademark row's column 0 to its settings: CONDIV from column 4, DTBASE from 2,
	 * TABELL from 3, ANAG from 1, and APPLID as the application directory with forward slashes
	 * plus "applidir". A later row with the same key replaces an earlier one, and any failure is
	 * rethrown as code 500 with the original message.
	 */
	public Map<String, Map<String, String>> getTrademarkConf() throws CommandException {
		ConfigFileBuilder.LOG.fine("Avvio getBPTrademarkConf");
		try {
			List<Object[]> rslt = db.runQuery(ConfigFileBuilder.SqlCmd.TRADEMARK.getSqlCommand());
			Map<String, Map<String, String>> mkCfgs = new HashMap<>();
			for (Object[] oa : rslt) {
				Map<String,String> cfgData = new HashMap<>();
				cfgData.put(ConfigFileBuilder.CONFIG_KEYS[1], (String) oa[4]);
				try {
					cfgData.put(ConfigFileBuilder.CONFIG_KEYS[0], AppPath.getAppDirectory().replace("\\", "/") + "applidir");
				} catch (FileNotFoundException e) {
					throw new CommandException(500L, "Errore durante la determinazione del Path di B.Point!");
				} catch (URISyntaxException e) {
					throw new CommandException(500L, "Errore durante la determinazione del Path di B.Point!");
				}
				cfgData.put(ConfigFileBuilder.CONFIG_KEYS[2], (String) oa[2]);
				cfgData.put(ConfigFileBuilder.CONFIG_KEYS[3], (String) oa[3]);
				cfgData.put("ANAG", (String) oa[1]);
				mkCfgs.put((String) oa[0], cfgData);
			}
			ConfigFileBuilder.LOG.fine("Fine getBPTrademarkConf");
			return mkCfgs;
		} catch (Exception ex) {
			throw new CommandException(500L, ex.getMessage());
		}
	}

	public List<Object[]> getMainConf(String pTipo) throws CommandException {
		ConfigFileBuilder.LOG.fine("Avvio getBPMainConf");
		List<Object[]> filteredEntries = new ArrayList<>();
		for (Object[] oa : appEntries) {
			// Keeps an entry when its column 2 code occurs in pTipo at an index above 0, e.g. 02
			// in ",01,02" at index 4; a match only at the start is not counted. The list shares
			// the arrays held in appEntries.
			if (pTipo.indexOf((String) oa[2]) > 0) {
				filteredEntries.add(oa);
			}
		}
		return filteredEntries;
	}
	
	/**
	 * Any Throwable from closing is swallowed, so this never throws.
	 */
	public void close() {
		if (db != null) {
			try {
				db.close();
			} catch (Throwable t) {
			}
		}
	}

}
