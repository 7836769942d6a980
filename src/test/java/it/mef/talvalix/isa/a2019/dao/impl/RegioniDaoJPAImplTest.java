/*
 * Checks that a batch insert of regions throws PersistenceException when one region in the list
 * cannot be stored, using the database settings from ComuniDaoJPAImplTest.memoria. A transaction
 * wraps the insert and is rolled back after the exception, before the manager is closed.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.RegioniDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.dao.factory.DaoManagerFactory;

/**
 * The regions' batch insert on the in-memory Derby database of {@link ComuniDaoJPAImplTest}.
 */
class RegioniDaoJPAImplTest {

	/**
	 * A region bean carries only a code and a name.
	 */
	static RegioniBean regione(String codice, String nome) {
		RegioniBean r = new RegioniBean();
		r.setCodice(codice);
		r.setNome(nome);
		return r;
	}

	@Test
	void aRegionThatCannotBeStoredFailsTheBatchInsert() throws Exception {
		System.setProperty("derby.stream.error.file", "target/derby.log");
		DaoManager daoManager = DaoManagerFactory.getDaoManager(DaoImplementationsEnum.JPA, "derby-openjpa-res", ComuniDaoJPAImplTest.memoria());
		RegioniDao regioni = DaoFactory.getDao(RegioniDao.class, DaoImplementationsEnum.JPA, daoManager);
		daoManager.beginTransaction();
		// the name is longer than its column
		assertThrows(PersistenceException.class,
				() -> regioni.insert(Arrays.asList(regione("03", "Lombardia"), regione("12", "N".repeat(300)))));
		// Ends the transaction that the failed insert left open, so that close runs with no
		// transaction active.
		daoManager.rollback();
		daoManager.close();
	}
}
