/*
 * Declares read access to ComuniBean data: the full list, one bean by codCatastale, and a search
 * by query within a codiceProvincia.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface ComuniService {
	public List<ComuniBean> getLista() throws UnsupportedDaoException ;
	public ComuniBean findByCodCatastale(String codCatastale) throws UnsupportedDaoException ;
	public List<ComuniBean> searchByNome(String query, String codiceProvincia) throws UnsupportedDaoException ;
}
