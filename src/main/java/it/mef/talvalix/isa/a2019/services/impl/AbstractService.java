/*
 * Holds one JPA DAO manager per service instance, created in the constructor for the given
 * persistence unit and configuration. Subclasses reach it through getDaoManager, and the
 * package-private begin, commit and rollback methods delegate to it.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.factory.DaoManagerFactory;
import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

/**
 * Service astratto per l'operativita sui Dao
 *
 *
 */
public abstract class AbstractService {

	private DaoManager daoManager;

	public AbstractService(String persistenceUnitName, EntityManagerConfiguration emConfig) throws InitServiceException {
		try {
			daoManager = DaoManagerFactory.getDaoManager(DaoImplementationsEnum.JPA, persistenceUnitName, emConfig);
		} catch (Exception e) {
			StringBuffer message = new StringBuffer("Errore nella inizializzazione del servizio ").append(this.getClass().getName());
			throw new InitServiceException(message.toString(), e);
		}
	}

	void beginTransaction() {
		daoManager.beginTransaction();
	}

	void commit() {
		daoManager.commit();
	}

	void rollback() {
		daoManager.rollback();
	}

	protected DaoManager getDaoManager() {
		return daoManager;
	}

}
