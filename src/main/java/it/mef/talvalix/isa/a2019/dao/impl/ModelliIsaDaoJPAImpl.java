package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ModelliIsaDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliIsa;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliIsaPK;
import it.mef.talvalix.isa.a2019.utility.converters.ModelliIsa2ModelliIsaBeanConverter;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

/**
 * DAO for ModelliIsa, keyed by the composite of ISA code, activity code and income type.
 */
public class ModelliIsaDaoJPAImpl extends AbstractDaoJpaImpl<ModelliIsaPK, ModelliIsa> 
implements ModelliIsaDao {

	/**
	 * @param daoManager: {@link DaoManager}
	 */
	public ModelliIsaDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	/**
	 * @param codiceIsa: STRING
	 * @param codiceAttivita: STRING
	 * @param tipoReddito: STRING
	 * @return Oggetto ModelliIsaBean
	 */
	public ModelliIsaBean findById(String codiceIsa,String codiceAttivita,String tipoReddito) {


		ModelliIsaPK modelliIsaPK = new ModelliIsaPK();
		modelliIsaPK.setCodiceIsa(codiceIsa);
		modelliIsaPK.setCodiceAttivita(codiceAttivita);
		modelliIsaPK.setTipoReddito(tipoReddito);

		// Calls the inherited findById(K), not this three-argument overload.
		ModelliIsa modelliIsa = this.findById(modelliIsaPK);
		return ModelliIsa2ModelliIsaBeanConverter.modelliIsa2ModelliIsaBean(modelliIsa);

	}

	/**
	 * Ricerca la Lista di tutti i codici Attività presenti nel DB, filtrata per tipo reddito se indicato
	 * @param tipoReddito: STRING
	 * @return Lista Modelli Isa con solo codice ISA, codice attività e descrizione
	 */
	@SuppressWarnings("unchecked")
	public List<ModelliIsaBean> findAllCodiciAttivita(String tipoReddito) {
		List<ModelliIsaBean> ret = new ArrayList<ModelliIsaBean>();

		// DISTINCT on code, activity and description collapses rows that differ only by income
		// type.
		StringBuffer query = new StringBuffer("SELECT DISTINCT ")
		.append("m.id.codiceIsa, m.id.codiceAttivita, m.descrizione ")
		.append("FROM ModelliIsa m ");

		// Null and empty string both mean no filter on income type.
		boolean filtroTipoReddito = tipoReddito!=null && !tipoReddito.equals("");
		if(filtroTipoReddito){
			query.append("WHERE m.id.tipoReddito=:tipoReddito ");
		}


		query.append(" ORDER BY m.id.codiceIsa, m.id.codiceAttivita ");

		Query jpaQuery = entityManager.createQuery(query.toString());
		// The parameter is bound only when the WHERE clause was appended; binding a name missing
		// from the query makes JPA throw.
		if(filtroTipoReddito){
			jpaQuery.setParameter("tipoReddito", tipoReddito);
		}

		List<Object[]> listaAttivitaStr = (List<Object[]>) jpaQuery.getResultList();

		if (listaAttivitaStr!=null && listaAttivitaStr.size() > 0)
		{

			for (Object[] riga : listaAttivitaStr) {

				// Returned beans carry only ISA code, activity code and description; income type
				// stays unset.
				ModelliIsa modelliIsa = new ModelliIsa();
				ModelliIsaPK modelliIsaPK = new ModelliIsaPK();
				modelliIsaPK.setCodiceIsa(((String)riga[0]));
				modelliIsaPK.setCodiceAttivita(((String)riga[1]));
				modelliIsa.setId(modelliIsaPK);
				modelliIsa.setDescrizione(((String)riga[2]));

				// inserisco il valore nella lista
				ret.add(ModelliIsa2ModelliIsaBeanConverter.modelliIsa2ModelliIsaBean(modelliIsa));

			}

		}

		return ret;
	}

	/**
	 * Ricerca la Lista di tutti i codici Attività presenti nel DB
	 * @return Lista ModelliIsaBean full
	 */
	@SuppressWarnings("unchecked")
	public List<ModelliIsaBean> findAllCodiciAttivitaFull() {

		List<ModelliIsaBean> ret = new ArrayList<ModelliIsaBean>();

		List<ModelliIsa> listaModelliIsa = (List<ModelliIsa> )entityManager.createQuery(new StringBuffer(
				"SELECT m FROM ModelliIsa m ORDER BY m.id.codiceIsa, m.id.codiceAttivita ")
                .toString()).getResultList();

		// An empty result returns null here, whereas findAllCodiciAttivita returns an empty list.
		if (listaModelliIsa==null || listaModelliIsa.size() <= 0) return null;


		for (ModelliIsa modelliIsa: listaModelliIsa) {

			ret.add(ModelliIsa2ModelliIsaBeanConverter.modelliIsa2ModelliIsaBean(modelliIsa));

		}

		return ret;

	}

	/**
	 * @param modDich: STRING
	 * @param codiceAttivita: STRING
	 * @return Lista di ModelliIsaBean
	 */
	@SuppressWarnings("unchecked")
	public List<ModelliIsaBean> findByCodiciAttivitaModDich(String modDich, String codiceAttivita) {
		List<ModelliIsaBean> ret = new ArrayList<ModelliIsaBean>();

		// A join through equal income type: the models whose income type matches that of
		// declaration modDich.
		StringBuffer buff = new StringBuffer("SELECT m FROM ModelliIsa m, ModelliDichiarazione d ")
		.append(" WHERE m.id.tipoReddito=d.tipoReddito ");

		buff.append(" AND m.id.codiceAttivita=:codiceAttivita ");
		buff.append(" AND d.id=:modDich ");

		buff.append(" ORDER BY m.id.codiceIsa, m.id.codiceAttivita ");

		List<ModelliIsa> listaModelliIsa = (List<ModelliIsa> )entityManager.createQuery(buff.toString())
				.setParameter("codiceAttivita", codiceAttivita)
				.setParameter("modDich", Integer.valueOf(modDich.trim())).getResultList();
		// No match returns null, not an empty list.
		if (listaModelliIsa==null || listaModelliIsa.size() <= 0) return null;


		for (ModelliIsa modelliIsa: listaModelliIsa) {

			ret.add(ModelliIsa2ModelliIsaBeanConverter.modelliIsa2ModelliIsaBean(modelliIsa));

		}

		return ret;

	}

	/**
	 * @param modelliIsaBean: ModelliIsaBean
	 * Inserisce un modelliIsa
	 */
	public void insert(ModelliIsaBean modelliIsaBean) {

		this.persist(ModelliIsa2ModelliIsaBeanConverter.modelliIsaBean2ModelliIsa(modelliIsaBean));

	}

	/**
	 * @param listaBean: LIST di ModelliIsaBean
	 * Inserisce una lista di ModelliIsa
	 */
	public void insert(List<ModelliIsaBean> listaBean) {

		// A failing element ends the loop and propagates, and the elements already saved stay
		// saved.
		for(ModelliIsaBean modelliIsaBean : listaBean)
		{
			this.persist(ModelliIsa2ModelliIsaBeanConverter.modelliIsaBean2ModelliIsa(modelliIsaBean));
		}

	}

	/**
	 * Svuota la tabella
	 */
	public void truncateModelliIsa() {
		this.truncate();
	}

}
