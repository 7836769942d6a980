/*
 * Fetches the admissible values of one named list for a given ISA code through the JPA DAO, using
 * the DAO manager inherited from UserAbstractResService, and returns them ordered by
 * ValoriAmmissibiliBeanComaprator.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;
import it.mef.talvalix.isa.a2019.dao.client.ValoriAmmissibiliDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.services.ValoriAmmissibiliService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;
import it.mef.talvalix.isa.a2019.services.utility.ValoriAmmissibiliBeanComaprator;

import java.util.Collections;
import java.util.List;

public class ValoriAmmissibiliServiceImpl extends UserAbstractResService implements ValoriAmmissibiliService {

	public ValoriAmmissibiliServiceImpl() throws InitServiceException {
		super();
	}

	@Override
	public List<ValoriAmmissibiliBean> findValoriAmmissibiliByCodice(String codiceIsa, String nomeLista)
			throws UnsupportedDaoException {
		// The DAO list is sorted in place and returned as it is.
		ValoriAmmissibiliDao dao = DaoFactory.getDao(ValoriAmmissibiliDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		// The DAO is obtained from the factory on every call, so the service keeps no state
		// between calls.
		List<ValoriAmmissibiliBean> listaValoriAmmissibili = dao.findValoriAmmissibiliByCodice(codiceIsa, nomeLista);
		// Because the sort changes the list itself, the DAO must return a non-null, modifiable
		// list, or this call throws.
		Collections.sort(listaValoriAmmissibili, new ValoriAmmissibiliBeanComaprator());
		return listaValoriAmmissibili;
	}
}
