/*
 * Loads all declaration model rows through the JPA DAO and fills each row's type field from the
 * income type derived from its numeric model id.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;
import it.mef.talvalix.isa.a2019.dao.client.ModelliDichiarazioniDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.services.ModelliDichiarazioniService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

import java.util.List;

public class ModelliDichiarazioniServiceImpl extends UserAbstractResService implements ModelliDichiarazioniService {

	/**
	 * Declares InitServiceException because construction of the superclass chain can fail.
	 */
	public ModelliDichiarazioniServiceImpl() throws InitServiceException {
		super();
	}

	@Override
	public List<ModelliDichiarazioniBean> findAllModelliDichiarazioni() throws UnsupportedDaoException {
		ModelliDichiarazioniDao dao = DaoFactory.getDao(ModelliDichiarazioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		List<ModelliDichiarazioniBean> listaModelliDich = dao.findAll();
		for (ModelliDichiarazioniBean modelliDichiarazioniBean : listaModelliDich) {
			// The id is converted with intValue and mapped by ModelloDichiarazione to an income
			// type whose encoded value is written into the same bean, so the returned list is the
			// DAO's own list changed in place.
			ModelloDichiarazione modello = new ModelloDichiarazione(modelliDichiarazioniBean.getIDModDich().intValue());
			modelliDichiarazioniBean.setTipoModDich(modello.getTipoReddito().getValoreCodificato());
		}
		return listaModelliDich;
	}

}
