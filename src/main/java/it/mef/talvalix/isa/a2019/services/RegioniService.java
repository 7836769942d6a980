/*
 * Declares RegioniBean access: a list taking a sort argument, a single bean by codice, and a
 * search by nomeRegione. All three throw UnsupportedDaoException.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface RegioniService {
	public List<RegioniBean> getLista(String sort) throws UnsupportedDaoException ;
	public RegioniBean findByCodice(String codice) throws UnsupportedDaoException ;
	public List<RegioniBean> searchByNome(String nomeRegione) throws UnsupportedDaoException;
}
