/*
 * Hands out JPA EntityManagers for named persistence units backed by an embedded Derby database,
 * whose JDBC URL is built from an EntityManagerConfiguration. getDataSource keeps a static map of
 * EntityManagerFactory objects keyed by data source name and creates that map lazily.
 * getConfigurazioneDataSourceDati builds the factory properties, using getUrlData and getDataDir
 * to compose the URL. Because getDataSource is static synchronized, calls that read or change the
 * shared map run one at a time.
 */
package it.mef.talvalix.isa.a2019.utility;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 *
 * Classe utility per la creazione del datasource.
 *
 */
public class EntityManagerSingleton
{
	/**
	 * The standard JPA property key under which the computed Derby URL is passed to the factory.
	 */
	private static final String KEY_URL_DATABASE = "javax.persistence.jdbc.url";
	private static final String DERBY_URL_START = "jdbc:derby:";
	public static final String DERBY_URL_END_CREATE = ";create=true";
	public static final String DERBY_SUBSUBPROTOCOL_FILE = "";
	public static final String DERBY_SUBSUBPROTOCOL_CLASSPATH = "classpath:";

	/**
	 * Shared by all callers and touched only inside the synchronized getDataSource.
	 */
	private static Map<String, EntityManagerFactory> mappaDataSource = null;


	public static synchronized EntityManager getDataSource(String dataSourceName, EntityManagerConfiguration emConfig)
	{
		if (mappaDataSource == null)
		{
			mappaDataSource = new HashMap<String, EntityManagerFactory>();
		}

		// With pooling off, every call builds a new factory and replaces the map entry. With
		// pooling on, a factory is built once per name and then reused.
		if (!emConfig.datasourcePooling() || (mappaDataSource.get(dataSourceName) == null))
		{
			mappaDataSource.put(dataSourceName, Persistence.createEntityManagerFactory(dataSourceName,
																	getConfigurazioneDataSourceDati(emConfig)));
		}

		// Each call returns a new EntityManager from the stored factory.
		return mappaDataSource.get(dataSourceName).createEntityManager();
	}

	private static Map<String, String> getConfigurazioneDataSourceDati(EntityManagerConfiguration emConfig)
	{
		Map<String, String> mapDati = new HashMap<String, String>();

		char dbPathSeparator = emConfig.getDbPathSeparator();
		String dbRootDirPath = emConfig.getDbRootDirPath();
		String dbDirName = emConfig.getDbDirName();
		String dbName = emConfig.getDbName();
		Map<String, String> ulterioriProperty = emConfig.getUlterioriProperty();
		String subSubProtocol = emConfig.getSubSubProtocol();
		String derbyUrlEnd = emConfig.getDbUrlEnd();

		String url = getUrlData(dbPathSeparator, subSubProtocol, dbRootDirPath, dbDirName, dbName, derbyUrlEnd);
		mapDati.put(KEY_URL_DATABASE, url);

		if (ulterioriProperty != null)
		{
			// The extra properties are added after the URL, so an entry with the same key replaces
			// the computed URL.
			mapDati.putAll(ulterioriProperty);
		}
		return mapDati;
	}

	private static String getUrlData(char pathSeparatorChar,
										String subsubprotocol,
										String dbRootDirPath,
										String dbDirName,
										String dbName,
										String derbyUrlEnd)
	{
		// For example, separator '/', subprotocol "classpath:", root "/data", directory "db", name
		// "isa" and ending ";create=true" produce "jdbc:derby:classpath:/data/db/isa;create=true".
		// A null subprotocol or ending is simply left out.
		StringBuffer url = new StringBuffer(DERBY_URL_START);
		if (subsubprotocol != null)
		{
			url.append(subsubprotocol);
		}
		url.append(getDataDir(pathSeparatorChar, dbRootDirPath, dbDirName, dbName));
		if (derbyUrlEnd != null)
		{
			url.append(derbyUrlEnd);
		}
		return url.toString();
	}

	private static String getDataDir(char pathSeparatorChar, String dbRootDirPath, String dbDirName, String dbName)
	{
		StringBuffer sb = new StringBuffer();

		sb.append(dbRootDirPath);
		// A separator is added only when the root is non-empty and does not already end with it.
		// An empty root therefore yields the relative path "db/isa", and a root of "/data/" is not
		// doubled.
		if ((sb.length() > 0) && !(sb.charAt(sb.length() - 1) == pathSeparatorChar))
		{
			sb.append(pathSeparatorChar);
		}
		sb.append(dbDirName).append(pathSeparatorChar).append(dbName);

		return sb.toString();
	}
}
