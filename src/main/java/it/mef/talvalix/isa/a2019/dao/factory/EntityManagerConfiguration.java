package it.mef.talvalix.isa.a2019.dao.factory;

import java.util.Map;

/** 
 * Interfaccia implementata da tutti i possibili EntityManagerConfiguration
 */
public interface EntityManagerConfiguration {
	
	/**
	 * Path pieces are presumably joined with this separator to build the database location.
	 */
	public char getDbPathSeparator();
	
	public String getDbRootDirPath();

	public String getDbDirName();

	public String getDbName();
	
	public String getSubSubProtocol();
	
	public String getDbUrlEnd();

	/**
	 * Says whether the datasource uses pooling.
	 */
	public boolean datasourcePooling();
	
	/**
	 * Metodo per specificare eventuali altri proprieta' dell'entity manager necessarie al funzionamento
	 * Questo metodo può essere implementato per restituire una collezione vuota
	 */
	public Map<String, String> getUlterioriProperty();

}
