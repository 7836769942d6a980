/*
 * Answers comune queries by asking DaoFactory for a JPA ComuniDao, using the DaoManager inherited
 * from UserAbstractResService, and handing back the DAO's result unchanged. The service adds no
 * filtering, conversion or caching, and UnsupportedDaoException passes straight to the caller.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.dao.client.ComuniDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.services.ComuniService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

import java.util.List;

/**
 * Read-only lookups on comuni; each call fetches a fresh DAO bound to this service's DaoManager.
 */
public class ComuniServiceImpl extends UserAbstractResService implements ComuniService {

	/**
	 * Construction fails with InitServiceException whenever the inherited initialisation throws
	 * it.
	 */
	public ComuniServiceImpl() throws InitServiceException{
		super();
	}
	
	@Override
	public List<ComuniBean> getLista() throws UnsupportedDaoException {
		// DaoFactory may throw UnsupportedDaoException if no JPA implementation exists for this
		// DAO.
		ComuniDao dao = DaoFactory.getDao(ComuniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		return dao.getLista();
	}

	/**
	 * The code is passed through as given, so what a missing code returns is decided by ComuniDao.
	 */
	@Override
	public ComuniBean findByCodCatastale(String codiceCatastale) throws UnsupportedDaoException {
		ComuniDao dao = DaoFactory.getDao(ComuniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		return dao.findByCodCatastale(codiceCatastale);
	}

	/**
	 * Both arguments reach the DAO untouched, so matching rules and handling of a null province
	 * belong to ComuniDao.
	 */
	@Override
	public List<ComuniBean> searchByNome(String query, String codiceProvincia) throws UnsupportedDaoException {
		ComuniDao dao = DaoFactory.getDao(ComuniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		return dao.searchByNome(query, codiceProvincia);
	}
	
}
