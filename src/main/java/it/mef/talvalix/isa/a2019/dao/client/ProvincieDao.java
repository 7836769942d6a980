package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Provincie
 */
public interface ProvincieDao {		

	/**
	 * Two lookups: one by the full province code, one by the two-letter plate.
	 */
	public ProvincieBean findByCodiceFull( String codiceProvincia );
	
	public ProvincieBean findByCodice(String targa);
	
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
