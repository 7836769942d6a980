/*
 * Serves province lookups by code, by full code, and as a complete list. Each method looks up a
 * JPA ProvincieDao through DaoFactory with the inherited dao manager and returns the DAO's answer
 * unchanged. No state is kept between calls.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.client.ProvincieDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.services.ProvincieService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

import java.util.List;

public class ProvincieServiceImpl extends UserAbstractResService implements ProvincieService {
	public ProvincieServiceImpl() throws InitServiceException {
		super();
	}

	@Override
	public ProvincieBean findByCodiceFull(String codice) throws UnsupportedDaoException {
		
		// The result, including a possible null for an unknown code, comes straight from the DAO.
		ProvincieDao dao = DaoFactory.getDao(ProvincieDao.class, DaoImplementationsEnum.JPA,getDaoManager());
		return dao.findByCodiceFull(codice);
				
	}

	@Override
	public ProvincieBean findByCodice(String codice) throws UnsupportedDaoException {

		ProvincieDao dao = DaoFactory.getDao(ProvincieDao.class, DaoImplementationsEnum.JPA,getDaoManager());
		return dao.findByCodice(codice);
	}

	@Override
	public List<ProvincieBean> findAll() throws UnsupportedDaoException {
		ProvincieDao dao = DaoFactory.getDao(ProvincieDao.class, DaoImplementationsEnum.JPA,getDaoManager());
		return dao.findAll();
	}
	
}
