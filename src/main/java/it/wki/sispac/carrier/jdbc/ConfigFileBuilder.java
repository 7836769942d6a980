/*
 * Generates XDBC configuration files for each configured application database. queryMultiConfig
 * lists the databases with their numeric keys. generateConfigFiles opens a BPointConfig for each
 * one that passes the optional key filter, and for every configuration type builds a base
 * configurator plus one per normalized code. writeConfigSection seeds each of these before
 * application paths are added. Each configurator is written to a file named by its code, and the
 * database config is closed even when a step fails.
 */
package it.wki.sispac.carrier.jdbc;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.util.convert.CfgUpLowCase;
import it.wki.sispac.carrier.util.AppPath;
import it.wki.sispac.carrier.util.CarrierBase;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public class ConfigFileBuilder extends CarrierBase {
	/**
	 * Shared with BPointConfig in this package.
	 */
	static final Logger LOG = Logger.getLogger(ConfigFileBuilder.class.getName());
	
	/**
	 * One random name per class load: 32 hex digits plus .cfg, reused by every temporary query
	 * config written while the class is loaded.
	 */
	static final String CONFIG_FILE_NAME = (UUID.randomUUID().toString().replace("-", "")) + ".cfg";
	/**
	 * Order matters: index 1 (CONDIV) and index 3 (TABELL) are read by position here and in
	 * BPointConfig.
	 */
	static final String[] CONFIG_KEYS = new String[] { "APPLID", "CONDIV", "DTBASE", "TABELL" };
	/**
	 * "etc" is appended directly to this value when building prefixes.
	 */
	String basePath = null;	
	
	public ConfigFileBuilder() throws CommandException {
		
		try {
			basePath = AppPath.getAppDirectory();
		} catch (URISyntaxException | FileNotFoundException e) {
			throw new CommandException(500L, e.getMessage());
		}
	}

	public final void generateConfigFiles(String pFilter, String pODBCDbFilter, String pODBCDbValue) throws CarrierException, IOException, CommandException {
		LOG.fine("Avvio generazione file configurazione XDBC.");
		ConfigFileBuilder.ConfigTypes ct = new ConfigFileBuilder.ConfigTypes();
		XdbcConfigurator xCfg;
		for (Object[] oa : queryMultiConfig()) {
			String dbAppl = (String) oa[0];
			int fileKey = ((Integer) oa[1]).intValue();
			boolean recIsOk = true;
			if ((pFilter != null) && (!pFilter.isEmpty())) {
				try {
					// The filter is parsed per row, so a non-numeric filter fails at the first row
					// and goes unchecked when there are none; e.g. filter "3" keeps only the row
					// whose key is 3.
					recIsOk = (new Integer(pFilter).intValue() == fileKey);
				} catch (Throwable t) {
					throw new CommandException(500L, "Formato codice di configurazione errato!");
				}
			}
			if (recIsOk) {
				BPointConfig cfg = new BPointConfig(this, dbAppl);
				try {
					Map<String, Map<String, String>> trMks = cfg.getTrademarkConf();
					for (int i = 0; i < ct.getTypes().length; i++) {
						// Rebuilt for each type, so configurators never carry over between types.
						Map<String, XdbcConfigurator> baseCnfs = new HashMap<>();
						List<Object[]> rslts = cfg.getMainConf(ct.getAppCodes((String) ct.getTypes()[i]));
						for (Object[] rslt : rslts) {
							String trMk = (String) rslt[0];
							String devCode = (String) rslt[1];
							// validCode names the type-specific file and baseValidCode the shared
							// base file for the same key, trademark and device code.
							String validCode = CfgUpLowCase.normalizzaCfg(fileKey, trMk, devCode, ct.getTypes()[i].toString());
							String baseValidCode = CfgUpLowCase.normalizzaCfg(fileKey, trMk, devCode, "base");
							// Null or empty filters match every trademark and device code.
							if (((pODBCDbFilter == null) || (pODBCDbFilter.isEmpty()) || (pODBCDbFilter.equals(trMk)))
									&& ((pODBCDbValue == null) || (pODBCDbValue.isEmpty()) || (pODBCDbValue.equals(devCode)))) {
								// The base configurator gets only the section prefixes and key
								// lines. If both codes are equal, the next check reuses this base
								// configurator.
								if (!baseCnfs.containsKey(baseValidCode)) {
									xCfg = new XdbcConfigurator();
									xCfg.clearFilePrefixes();
									xCfg.clearFilenameWildcards();
									xCfg.addFilePrefix(dbAppl);
									// trMks must hold this trademark, since writeConfigSection
									// reads the section it is given.
									writeConfigSection(xCfg, trMks.get(trMk), (String) ct.getTypes()[i]);
									baseCnfs.put(baseValidCode, xCfg);
								}
								if (!baseCnfs.containsKey(validCode)) {
									xCfg = new XdbcConfigurator();
									xCfg.clearFilePrefixes();
									xCfg.clearFilenameWildcards();
									xCfg.addFilePrefix(dbAppl);
									writeConfigSection(xCfg, trMks.get(trMk), (String) ct.getTypes()[i]);
									baseCnfs.put(validCode, xCfg);
								} else {
									xCfg = baseCnfs.get(validCode);
								}
								// Adds a line pairing the column 2 code with the primary path,
								// each padded to 50, then registers the primary path and, when
								// different, the secondary path as prefixes.
								xCfg.addFilenameWildcard(
										CarrierUtils.padRight((String) rslt[2], Integer.valueOf(50), '_')
												+ "=" + CarrierUtils.padRight((String) rslt[3], Integer.valueOf(50), '/'));
								xCfg.addFilePrefix((String) rslt[3]);
								if (!((String) rslt[3]).equals((String) rslt[4])) {
									xCfg.addFilePrefix((String) rslt[4]);
								}
							}
						}
						// Each configurator is written to a file named by its code.
						for (String k : baseCnfs.keySet()) {
							xCfg = (XdbcConfigurator) baseCnfs.get(k);
							xCfg.writeConfigFile(k);
						}
						baseCnfs.clear();
					}
				} finally {
					// Closes the database config even when building or writing fails.
					cfg.close();
				}
			}
		}
		LOG.info("Generazione del file di esito.");
	}

	/**
	 * Seeds a configurator with the etc directory, the ANAG and CONDIV paths and the tables
	 * TableSplitter returns for the type, then adds one padded key=value line per CONFIG_KEYS
	 * entry in array order.
	 */
	private void writeConfigSection(XdbcConfigurator pCfg, Map<String, String> pSection, String pConfigType)
			throws CommandException {
		pCfg.addFilePrefix(basePath + "etc");
		pCfg.addFilePrefix(pSection.get("ANAG"));
		pCfg.addFilePrefix(pSection.get(ConfigFileBuilder.CONFIG_KEYS[1]));
		TableSplitter spltTblName = new TableSplitter((String) pSection.get(ConfigFileBuilder.CONFIG_KEYS[3]));
		for (String tblName : spltTblName.split(pConfigType)) {
			pCfg.addFilePrefix(tblName);
		}
		for (String k : ConfigFileBuilder.CONFIG_KEYS) {
			pCfg.addFilenameWildcard(
					CarrierUtils.padRight(k, Integer.valueOf(50), '_')
							+ "=" + CarrierUtils.padRight((String) pSection.get(k),
									Integer.valueOf(50), '/'));
		}
	}

	/**
	 * Writes the shared temporary config pointing at etc and runs the multi-config query; each row
	 * must hold the database config path as a String and its key as an Integer. The configurator
	 * is closed before returning, and any failure becomes a CommandException with code 500.
	 */
	private List<Object[]> queryMultiConfig() throws CommandException {
		LOG.fine("getBPMultiConfigPath");
		try {
			List<Object[]> rslt;
			XdbcConfigurator cfg;
			cfg = new XdbcConfigurator();
			try {
				cfg.addFilePrefix(basePath + "etc");
				cfg.writeConfigFile(CONFIG_FILE_NAME);
				rslt = cfg.runQuery(SqlCmd.MULTI_CONF.getSqlCommand());
			} finally {
				cfg.close();
			}
			return rslt;
		} catch (Exception ex) {
			throw new CommandException(500L, ex.getMessage());
		}
	}
}
