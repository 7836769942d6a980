/*
 * Create, read, update and delete for Esito records keyed by a string id.
 */
package it.zallavo.entrate.sfe.dao.v2;

import it.zallavo.entrate.sfe.dao.v2.model.Esito;

public interface EsitoDAO {

    boolean createEsito(Esito esito) throws DAOException;

    Esito getEsito(String id) throws DAOException;

    boolean updateEsito(Esito esito) throws DAOException;

    /**
     * Unlike the other operations, it declares no DAOException.
     */
    boolean deleteEsito(String id);
}
