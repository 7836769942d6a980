package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Modelli ISA
 */
public interface ModelliIsaDao {	

    /**
     * Lookup by the composite key of ISA code, activity code and income type; all three identify
     * one row.
     */
    public ModelliIsaBean findById(String codiceIsa, String codiceAttivita, 
    		String tipoReddito);

    /**
     * The tipoReddito argument filters the activity codes; findAllCodiciAttivitaFull returns them without
     * that filter.
     */
    public List<ModelliIsaBean> findAllCodiciAttivita( String tipoReddito );
    
    public List<ModelliIsaBean> findAllCodiciAttivitaFull();

    public List<ModelliIsaBean> findByCodiciAttivitaModDich( String modDich, String codiceAttivita);
    
    public void insert(ModelliIsaBean modelliisa);
    
    public void insert(List<ModelliIsaBean> modelliisa);

    /**
     * Removes every row of the table, typically before a bulk insert of the list.
     */
    public void truncateModelliIsa();
}
