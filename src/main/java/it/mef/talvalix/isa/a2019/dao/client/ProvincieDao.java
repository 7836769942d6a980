package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Provincie
 */
public interface ProvincieDao {		

	/**
	 * Two lookups by province code: findByCodiceFull loads the whole entity, findByCodice only
	 * code, sigla and name.
	 */
	public ProvincieBean findByCodiceFull( String codiceProvincia );
	
	public ProvincieBean findByCodice(String codiceProvincia);
	
	public List<ProvincieBean> findAll();
	
	// Operazioni di inserimento su DB	
	
	public void insert(ProvincieBean provincie);
	
	public void insert(List<ProvincieBean> prov);
	
	/**
	 * Empties the provincie table entirely; bulk insert follows the same naming rule for its
	 * implementation.
	 */
	public void truncateProvincie();
}
