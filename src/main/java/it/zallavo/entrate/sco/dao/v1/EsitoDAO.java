/*
 * Contract to create, read, update and delete Esito records by string id; only deleteEsito
 * declares no DAOException.
 */
package it.zallavo.entrate.sco.dao.v1;

import it.zallavo.entrate.sco.model.v1.Esito;

public interface EsitoDAO {
	public boolean createEsito(
			Esito esito) throws DAOException;
	
	public Esito getEsito(
			String id) throws DAOException;
	
	public boolean updateEsito(
			Esito esito) throws DAOException;
	
	public boolean deleteEsito(String id);
}
