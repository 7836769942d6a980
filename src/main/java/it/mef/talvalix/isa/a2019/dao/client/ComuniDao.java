/*
 * Declares the data-access contract for ComuniBean records: a full listing, lookup by cadastral
 * code, a name search within a province code, single and batch inserts, update by id and
 * truncation.
 */
package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Comuni
 */
public interface ComuniDao {	
	
	public List<ComuniBean> getLista();

    public ComuniBean findByCodCatastale( String codCatastale );

    public List<ComuniBean> searchByNome( String nome, String codiceProvincia );
    
    public void insert(ComuniBean comune);
    
    public void insert(List<ComuniBean> comuni);

    public void updateById(ComuniBean entity);
    
    public void truncateComuni();
}
