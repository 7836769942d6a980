/*
 * Drives the JPA DAOs for provinces and municipalities through DaoManagerFactory and DaoFactory,
 * all sharing one DaoManager, and checks both storing with lookup and the failure of a batch
 * insert. memoria supplies the database settings that the province and region tests reuse, and
 * comune builds beans that all point at province 058. Each test opens its transactions on the
 * manager itself and ends each one with commit or rollback before closing the manager.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.client.ComuniDao;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ProvincieDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.dao.factory.DaoManagerFactory;
import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;

/**
 * The reference-data DAOs through the DAO manager and DAO factory, on an in-memory Derby
 * database created from the entities.
 */
class ComuniDaoJPAImplTest {

	/**
	 * Settings for a Derby in-memory database. The memory: subprotocol keeps it off the
	 * filesystem, and create=true makes Derby create it when it does not exist yet. The
	 * EclipseLink properties create the tables from the entities and log only warnings.
	 */
	static EntityManagerConfiguration memoria() {
		return new EntityManagerConfiguration() {
			public char getDbPathSeparator() { return '/'; }
			public String getDbRootDirPath() { return "isa"; }
			public String getDbDirName() { return "db"; }
			public String getDbName() { return "resdb"; }
			public String getSubSubProtocol() { return "memory:"; }
			public String getDbUrlEnd() { return ";create=true"; }
			public boolean datasourcePooling() { return false; }
			public Map<String, String> getUlterioriProperty() {
				Map<String, String> p = new HashMap<>();
				p.put("eclipselink.ddl-generation", "create-tables");
				p.put("eclipselink.logging.level", "WARNING");
				return p;
			}
		};
	}

	/**
	 * Every municipality gets province 058 and region 12, which match the province inserted in the
	 * first test and the province filter passed to searchByNome.
	 */
	static ComuniBean comune(String codice, String nome) {
		ComuniBean c = new ComuniBean();
		c.setCodiceCatastale(codice);
		c.setNome(nome);
		c.setCodiceProvincia("058");
		c.setCodiceRegione("12");
		return c;
	}

	@Test
	void municipalitiesAreStoredAndFoundByCodeAndName() throws Exception {
		// Sends Derby's error log into target.
		System.setProperty("derby.stream.error.file", "target/derby.log");
		DaoManager daoManager = DaoManagerFactory.getDaoManager(DaoImplementationsEnum.JPA, "derby-openjpa-res", memoria());
		ProvincieDao provincie = DaoFactory.getDao(ProvincieDao.class, DaoImplementationsEnum.JPA, daoManager);
		ComuniDao comuni = DaoFactory.getDao(ComuniDao.class, DaoImplementationsEnum.JPA, daoManager);
		ProvincieBean roma = new ProvincieBean();
		roma.setCodice("058");
		roma.setSigla("RM");
		roma.setNome("Roma");
		// The province is written in the same transaction as its municipalities, and the commit
		// makes both visible to the reads that follow.
		daoManager.beginTransaction();
		provincie.insert(roma);
		comuni.insert(Arrays.asList(comune("H501", "Roma"), comune("D773", "Frascati")));
		daoManager.commit();

		// reads run in a transaction too, as the service proxy (ServiceHandler) wraps every call
		daoManager.beginTransaction();
		assertEquals("Frascati", comuni.findByCodCatastale("D773").getNome());
		assertEquals("058", comuni.findByCodCatastale("D773").getCodiceProvincia());
		// An unknown cadastral code gives null, not an exception.
		assertNull(comuni.findByCodCatastale("Z999"));
		// A fragment inside the name is enough to match. "rasc" finds Frascati but not Roma, so
		// exactly one result is expected.
		List<ComuniBean> trovati = comuni.searchByNome("rasc", "058");
		assertEquals(1, trovati.size());
		assertEquals("D773", trovati.get(0).getCodiceCatastale());
		daoManager.commit();
		daoManager.close();
	}

	@Test
	void aMunicipalityThatCannotBeStoredFailsTheBatchInsert() throws Exception {
		System.setProperty("derby.stream.error.file", "target/derby.log");
		DaoManager daoManager = DaoManagerFactory.getDaoManager(DaoImplementationsEnum.JPA, "derby-openjpa-res", memoria());
		ComuniDao comuni = DaoFactory.getDao(ComuniDao.class, DaoImplementationsEnum.JPA, daoManager);
		// The transaction is opened so that the failing insert runs inside one; the rollback below
		// ends it before the manager is closed.
		daoManager.beginTransaction();
		// the name is longer than its column
		assertThrows(PersistenceException.class,
				() -> comuni.insert(Arrays.asList(comune("B157", "Brescia"), comune("F205", "N".repeat(300)))));
		daoManager.rollback();
		daoManager.close();
	}
}
