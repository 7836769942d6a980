/*
 * Serves region lookups for the region service. getLista delegates to a JPA RegioniDao obtained
 * from DaoFactory with the inherited dao manager. searchByNome and findByCodice answer without
 * touching the DAO.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.dao.client.RegioniDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.services.RegioniService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

import java.util.List;

public class RegioniServiceImpl extends UserAbstractResService implements RegioniService {

	public RegioniServiceImpl() throws InitServiceException {
		super();
	}

	@Override
	public List<RegioniBean> getLista(String orderBy) throws UnsupportedDaoException {

		RegioniDao dao = DaoFactory.getDao(RegioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		// The orderBy string is handed to the DAO unchanged.
		return dao.getLista(orderBy);
	}

	@Override
	public List<RegioniBean> searchByNome(String query) throws UnsupportedDaoException {
		return null;
	}

	@Override
	public RegioniBean findByCodice(String codice) throws UnsupportedDaoException {
		return new RegioniBean();
	}

}
