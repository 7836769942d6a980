/*
 * Exercises PosizioniService end to end on a Derby database kept in memory. memoria() supplies the
 * connection settings and posizione() builds beans that share one key. The single test saves two
 * positions, searches, reads by key, asks for the next document number and deletes. Document
 * numbers come from the service: two saves with identical key fields become documents 1 and 2, as
 * the later lookups show. The database lives only inside this JVM.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.services.PosizioniService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;

/**
 * Positions saved, numbered, searched and deleted through the managed service (one transaction
 * per call), on an in-memory Derby database.
 */
class PosizioniServiceImplTest {

	/**
	 * Derby's 'memory:' subsubprotocol and ';create=true' attribute make the database be created
	 * in RAM on first connection instead of on disk.
	 */
	static EntityManagerConfiguration memoria() {
		return new EntityManagerConfiguration() {
			public char getDbPathSeparator() { return '/'; }
			public String getDbRootDirPath() { return "isa"; }
			public String getDbDirName() { return "db"; }
			public String getDbName() { return "posdb"; }
			public String getSubSubProtocol() { return "memory:"; }
			public String getDbUrlEnd() { return ";create=true"; }
			public boolean datasourcePooling() { return false; }
			public Map<String, String> getUlterioriProperty() {
				Map<String, String> p = new HashMap<>();
				// Schema generation 'create' has the JPA provider build the tables at startup,
				// since the fresh database has none. WARNING keeps EclipseLink logging quiet.
				p.put("javax.persistence.schema-generation.database.action", "create");
				p.put("eclipselink.logging.level", "WARNING");
				return p;
			}
		};
	}

	/**
	 * Every bean carries the same tax code, ISA, year, activity and income type, so beans differ
	 * only in their JSON and in the number the service assigns.
	 */
	static PosizioniBean posizione(String json) {
		PosizioniBean p = new PosizioniBean();
		p.setCodiceFiscale("RSSMRA85T10A562S");
		p.setCodiceIsa("AG55U");
		p.setAnnoRif("2019");
		p.setCodiceAttivita("552010");
		p.setTipoReddito("1");
		p.setJsonPosizione(json.getBytes());
		p.setDataModifica(new Date());
		return p;
	}

	@Test
	void positionsGetTheNextDocumentNumberAndCanBeFoundAndDeleted() throws Exception {
		// Sends Derby's error log into target instead of the working directory. It must be set
		// before Derby starts, so it precedes creating the service.
		System.setProperty("derby.stream.error.file", "target/derby.log");
		PosizioniService service = (PosizioniService) ServiceFactory.getServiceManaged(PosizioniService.class, memoria());
		// Two saves under the same key fields; they become documents 1 and 2.
		service.save(posizione("{\"RICAVI\":240000}"));
		service.save(posizione("{\"RICAVI\":60000}"));

		// A filter with only the ISA code set matches both saved positions.
		PosizioniBean filtro = new PosizioniBean();
		filtro.setCodiceIsa("AG55U");
		assertEquals(2, service.searchPosizioni(filtro).size());
		// Reuses posizione() only for its key fields; the empty JSON is never stored.
		PosizioniBean chiave = posizione("");
		chiave.setNumeroDocumento(2);
		assertEquals("{\"RICAVI\":60000}", new String(service.findByChiave(chiave).getJsonPosizione()));
		// After documents 1 and 2 exist, the next number is 3.
		assertEquals(3, service.getNextNumeroDocumento(chiave));

		// Deletion takes the entity as found. Afterwards the same key finds nothing and only
		// document 1 remains.
		service.deletePosizione(service.findByChiave(chiave));
		assertNull(service.findByChiave(chiave));
		assertEquals(1, service.searchPosizioni(filtro).size());
	}
}
