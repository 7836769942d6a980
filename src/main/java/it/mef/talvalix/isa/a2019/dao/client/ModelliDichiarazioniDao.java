package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Modelli Dichiarazioni
 */
public interface ModelliDichiarazioniDao {	
    
    /**
     * Implementations are looked up by DaoFactory as ModelliDichiarazioniDaoJPAImpl in the parent
     * package plus ".impl.".
     */
    public ModelliDichiarazioniBean findByIdModello(Integer idModello);
	
	public List<ModelliDichiarazioniBean> findAll();
    
    /**
     * Presence check on the given bean; callers can use it before insert to avoid duplicates.
     */
    public boolean isModelloPresente( ModelliDichiarazioniBean modelloDichiarazione );
    
    // Operazioni di inserimento su DB
    
    public void insert(List<ModelliDichiarazioniBean> modelliDich);
}
