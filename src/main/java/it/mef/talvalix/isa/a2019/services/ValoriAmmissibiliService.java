package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface ValoriAmmissibiliService {
	/**
	 * Admissible values are scoped by ISA code as well as by list name.
	 */
	public List<ValoriAmmissibiliBean> findValoriAmmissibiliByCodice(String codiceIsa, String nomeLista) throws UnsupportedDaoException;
}
