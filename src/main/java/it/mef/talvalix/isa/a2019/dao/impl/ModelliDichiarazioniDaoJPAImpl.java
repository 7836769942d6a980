/*
 * DAO for declaration models keyed by an Integer id: it reads ModelliDichiarazione entities
 * through the shared EntityManager, converts each one to a ModelliDichiarazioniBean, and converts
 * beans back to entities for saving through the inherited persist. Key lookups and writes go
 * through the base class, which flushes and clears the persistence context around each call.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ModelliDichiarazioniDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliDichiarazione;
import it.mef.talvalix.isa.a2019.utility.converters.ModelliDichiarazione2ModelliDichiarazioniBeanConverter;

import java.util.ArrayList;
import java.util.List;

public class ModelliDichiarazioniDaoJPAImpl extends AbstractDaoJpaImpl<Integer, ModelliDichiarazione> 
implements  ModelliDichiarazioniDao {

	/**
	 * @param daoManager {@link DaoManager}
	 */
	public ModelliDichiarazioniDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	/**
	 * @param id: INTEGER
	 * @return Oggetto MODELLIDICHIARAZIONIBEAN
	 */
	public ModelliDichiarazioniBean findByIdModello(Integer id) {

		// The inherited findById flushes and clears pending changes before the find, so the entity
		// returned is freshly loaded.
		ModelliDichiarazione modelliDich = this.findById(id);
		return ModelliDichiarazione2ModelliDichiarazioniBeanConverter.modelliDichiarazione2ModelliDichiarazioniBean(modelliDich);

	}

	/**
	 * Ottiene la lista completa dei modelli di dichiarazione presenti
	 */
	@SuppressWarnings("unchecked")
	public List<ModelliDichiarazioniBean> findAll() {

		List<ModelliDichiarazioniBean> ret = new ArrayList<ModelliDichiarazioniBean>();

		List<ModelliDichiarazione> listaModelliDich = 
				(List<ModelliDichiarazione> ) entityManager.createQuery(new StringBuffer(
						"SELECT m FROM ModelliDichiarazione m ").toString()).getResultList();
		// Unlike the other lookups, no rows gives null rather than an empty list, so callers must
		// check for null.
		if (listaModelliDich == null || listaModelliDich.size() <= 0) return null;

		for (ModelliDichiarazione modelliDichiarazione : listaModelliDich) {

			ret.add(ModelliDichiarazione2ModelliDichiarazioniBeanConverter.modelliDichiarazione2ModelliDichiarazioniBean(modelliDichiarazione));

		}

		return ret;

	}

	/**
	 * @param modelloDichiarazione: MODELLIDICHIARAZIONIBEAN
	 * Controlla se un modello di dichiarazione è presente 
	 * @return boolean
	 */
	@SuppressWarnings("unchecked")
	public boolean isModelloPresente(ModelliDichiarazioniBean modelloDichiarazione) {

		int id = modelloDichiarazione.getIDModDich();

		int personaFisica = modelloDichiarazione.getPersonaFisica();

		// Both int values are written straight into the query text; for id 3 and personaFisica 1
		// the clause reads m.id=3 and m.personaFisica=1.
		List<ModelliDichiarazione> listaModelliDich = (List<ModelliDichiarazione>)entityManager.createQuery(new StringBuffer(
				"SELECT m FROM ModelliDichiarazione m ")
				.append("where ")
				.append("m.id=").append(id)
				.append(" and m.personaFisica=").append(personaFisica)
				.toString()).getResultList();

		int size = listaModelliDich.size();

		// Only exactly one match counts as present; zero rows, or two or more, give false.
		return size==1;


	}

	/**
	 * @param listaModelliDichiarazione: LIST di MODELLIDICHIARAZIONIBEAN 
	 * Inserisce nella tabella dei modelli di dichiarazione
	 */
	public void insert(List<ModelliDichiarazioniBean> listaModelliDichiarazione) {

		for(ModelliDichiarazioniBean modDichBean : listaModelliDichiarazione)
		{
			// Each element is merged, flushed and cleared on its own, so a failure stops the loop
			// with the earlier elements already flushed.
			this.persist(ModelliDichiarazione2ModelliDichiarazioniBeanConverter.modelliDichiarazioniBean2ModelliDichiarazione(modDichBean));
		}

	}

}
