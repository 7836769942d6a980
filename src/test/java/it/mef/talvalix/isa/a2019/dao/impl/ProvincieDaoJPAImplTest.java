/*
 * Checks that a batch insert of provinces throws PersistenceException when one province in the
 * list cannot be stored, using the database settings from ComuniDaoJPAImplTest.memoria. The
 * transaction is opened before the insert and rolled back after the exception, and then the
 * manager is closed.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ProvincieDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.dao.factory.DaoManagerFactory;

/**
 * The provinces' batch insert on the in-memory Derby database of {@link ComuniDaoJPAImplTest}.
 */
class ProvincieDaoJPAImplTest {

	/**
	 * Only the code and the name vary; the sigla is always XX.
	 */
	static ProvincieBean provincia(String codice, String nome) {
		ProvincieBean p = new ProvincieBean();
		p.setCodice(codice);
		p.setSigla("XX");
		p.setNome(nome);
		return p;
	}

	@Test
	void aProvinceThatCannotBeStoredFailsTheBatchInsert() throws Exception {
		System.setProperty("derby.stream.error.file", "target/derby.log");
		DaoManager daoManager = DaoManagerFactory.getDaoManager(DaoImplementationsEnum.JPA, "derby-openjpa-res", ComuniDaoJPAImplTest.memoria());
		ProvincieDao provincie = DaoFactory.getDao(ProvincieDao.class, DaoImplementationsEnum.JPA, daoManager);
		daoManager.beginTransaction();
		// the name is longer than its column
		assertThrows(PersistenceException.class,
				() -> provincie.insert(Arrays.asList(provincia("017", "Brescia"), provincia("015", "N".repeat(300)))));
		// Ends the transaction that the failed insert left open, so that close runs with no
		// transaction active.
		daoManager.rollback();
		daoManager.close();
	}
}
