/*
 * Opens one EntityManagerFactory and one EntityManager when built and keeps them until close; each
 * transaction call works on that single manager. With a configuration, it builds a Derby jdbc url
 * and passes it, with any extra properties, to the persistence unit.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

/**
 * DaoManager JPA: un EntityManager della persistence unit indicata, con l'url jdbc costruito
 * dalla configurazione (jdbc:derby:[subSubProtocol]root/dir/nome[fine url]) e le sue
 * ulteriori proprieta'.
 */
public class DaoManagerJPAImpl implements DaoManager {

	private final EntityManagerFactory entityManagerFactory;

	private final EntityManager entityManager;

	public DaoManagerJPAImpl(String persistenceUnitName, EntityManagerConfiguration emConfig) {
		Map<String, String> proprieta = new HashMap<String, String>();
		// With no configuration the map stays empty, so the persistence unit's own settings apply.
		if (emConfig != null) {
			char sep = emConfig.getDbPathSeparator();
			StringBuilder url = new StringBuilder("jdbc:derby:");
			if (emConfig.getSubSubProtocol() != null) {
				url.append(emConfig.getSubSubProtocol());
			}
			// Example: root "/data", dir "isa", name "pos", separator '/', and no subSubProtocol
			// or end give jdbc:derby:/data/isa/pos; a null part is appended as the text "null".
			url.append(emConfig.getDbRootDirPath()).append(sep).append(emConfig.getDbDirName()).append(sep).append(emConfig.getDbName());
			if (emConfig.getDbUrlEnd() != null) {
				url.append(emConfig.getDbUrlEnd());
			}
			proprieta.put("javax.persistence.jdbc.url", url.toString());
			// Extra properties go in after the url, so one under the key
			// javax.persistence.jdbc.url replaces the url built above.
			if (emConfig.getUlterioriProperty() != null) {
				proprieta.putAll(emConfig.getUlterioriProperty());
			}
		}
		entityManagerFactory = Persistence.createEntityManagerFactory(persistenceUnitName, proprieta);
		entityManager = entityManagerFactory.createEntityManager();
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	@Override
	public void beginTransaction() {
		entityManager.getTransaction().begin();
	}

	@Override
	public void commit() {
		entityManager.getTransaction().commit();
	}

	/**
	 * Rolls back only an active transaction, because EntityTransaction.rollback otherwise throws
	 * IllegalStateException, for example after a failed commit.
	 */
	@Override
	public void rollback() {
		EntityTransaction transaction = entityManager.getTransaction();
		if (transaction.isActive()) {
			transaction.rollback();
		}
	}

	@Override
	public void close() {
		entityManager.close();
		entityManagerFactory.close();
	}
}
