package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.dao.client.DaoManager;

import java.lang.reflect.ParameterizedType;

import javax.persistence.EntityManager;

/**
 * Base for JPA DAOs; K is the primary key type, E the entity type, read back from the subclass
 * declaration.
 */
public abstract class AbstractDaoJpaImpl<K,E> {

	/** the entity class type */
	protected Class<E> entityClass;


	/** The EntityManager */
	protected EntityManager entityManager;

	protected AbstractDaoJpaImpl(DaoManager daoManager) {

		// gets the entity class
		@SuppressWarnings("unchecked")
		ParameterizedType genericSuperclass = (ParameterizedType)getClass().getGenericSuperclass();
		// Index 1 is E; this cast works only when the concrete class directly extends this one
		// with concrete type arguments.
		entityClass =(Class<E>)( genericSuperclass).getActualTypeArguments()[1];
		// gets entity manager
		entityManager =  ((DaoManagerJPAImpl) daoManager).getEntityManager();


	}

	/**
	 * @param entity: Entity
	 */
	protected void persist(final E entity){
		// Merge copies the state into a managed instance, so the passed object itself stays
		// detached; flush writes now, and clear detaches everything.
		entityManager.merge(entity);
		entityManager.flush();
		entityManager.clear();
	}

	/**
	 * 
	 * @param entity: Entity
	 */
	protected void remove(final E entity){

		// The entity must be managed in this EntityManager, yet every other method here ends with
		// clear, so an instance returned by findById is already detached.
		entityManager.remove(entity);
		entityManager.flush();
		entityManager.clear();
	}

	/**
	 * @param id : Key
	 * @return Entity
	 */
	protected E findById(final K id){
		// Pending changes are written and the context emptied before the lookup, so find reads
		// from the database rather than a cached instance.
		entityManager.flush();
		entityManager.clear();
		return entityManager.find(entityClass, id);

	}

	/**
	 * Punto di estensione per svuotare una tabella; l'implementazione base non fa nulla
	 */
	protected void truncate(){

	}


};
