/*
 * Declares one query that returns every ModelliDichiarazioniBean; callers must handle
 * UnsupportedDaoException.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface ModelliDichiarazioniService {
    public List<ModelliDichiarazioniBean> findAllModelliDichiarazioni() throws UnsupportedDaoException;
}
