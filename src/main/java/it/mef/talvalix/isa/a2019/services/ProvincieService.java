/*
 * Declares ProvincieBean access: two single-bean finders taking the same codice argument, and an
 * unfiltered list. All three throw UnsupportedDaoException.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface ProvincieService {
	public ProvincieBean findByCodiceFull(String codice) throws UnsupportedDaoException;
	public ProvincieBean findByCodice(String codice) throws UnsupportedDaoException;
	public List<ProvincieBean> findAll() throws UnsupportedDaoException;
}
