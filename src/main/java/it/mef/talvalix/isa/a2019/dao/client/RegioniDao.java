package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;

import java.util.List;

/**
 * Interfaccia DAO per l'entita' Regioni
 */
public interface RegioniDao {

    /**
     * The list is ordered by the attribute named in orderBy; null leaves it unordered.
     */
    public List<RegioniBean> getLista( String orderBy );

    public RegioniBean findByCodice(String codice);
    
    // operazioni di inserimento su DB
    
    public void insert(RegioniBean regione);
    
    public void insert(List<RegioniBean> regioni);

    /**
     * Clears the regioni table entirely before any reload.
     */
    public void truncateRegioni();
}
