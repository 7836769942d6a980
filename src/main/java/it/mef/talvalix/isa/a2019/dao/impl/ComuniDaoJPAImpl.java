package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.dao.client.ComuniDao;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Comuni;
import it.mef.talvalix.isa.a2019.utility.converters.Comuni2ComuniBeanConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for Comuni, keyed by the catasto code.
 */
public class ComuniDaoJPAImpl extends AbstractDaoJpaImpl<String, Comuni> implements ComuniDao {

	/**
	 * @param daoManager: {@link DaoManager}
	 */
	public ComuniDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	/**
	 * @param codiceCatastale: STRING
	 * @return Oggetto ComuniBean
	 */
	public ComuniBean findByCodCatastale(String codiceCatastale) {
		// Returns whatever the converter yields for a missing row, since find gives null when no
		// Comuni has this code.
		Comuni comuni = this.findById(codiceCatastale);
		return Comuni2ComuniBeanConverter.comuni2ComuniBean(comuni);
	}

	/**
	 * Ricerca lista di tutti i comuni
	 * @return Lista di Comuni
	 */
	@SuppressWarnings("unchecked")
	public List<ComuniBean> getLista() {
		List<ComuniBean> ret = new ArrayList<ComuniBean>();

		List<Comuni> listaComuni = (List<Comuni> ) entityManager.createQuery(new StringBuffer ("SELECT c FROM Comuni c")
				.toString() ).getResultList();

		for (Comuni comuni : listaComuni) {

			// An empty table gives an empty list, never null.
			ret.add(Comuni2ComuniBeanConverter.comuni2ComuniBean(comuni));

		}

		return ret;
	}

	/**
	 * @param query: String
	 * @param codiceProvincia: String 
	 * @return Lista di ComuniBean
	 */
	@SuppressWarnings("unchecked")
	public List<ComuniBean> searchByNome(String query, String codiceProvincia) {

		List<ComuniBean> ret = new ArrayList<ComuniBean>();
		// The name matches as a substring; the province code is bound as a plain LIKE pattern
		// without added wildcards, so it matches exactly unless the caller passes % or _.
		List<Comuni> listaComuni = (List<Comuni> )entityManager.createQuery(
				new StringBuffer("SELECT c FROM Comuni c WHERE c.nome LIKE :nome")
				.append(" AND c.provincie.codice LIKE :codiceProvincia ")
				.toString())
				.setParameter("nome", "%" + query + "%")
				.setParameter("codiceProvincia", codiceProvincia)
				.getResultList();

		for (Comuni comuni : listaComuni) {

			ret.add(Comuni2ComuniBeanConverter.comuni2ComuniBean(comuni));

		}

		return ret;
	}

	/**
	 * @param comune: COMUNIBEAN
	 */
	public void insert(ComuniBean comune) {
		this.persist(Comuni2ComuniBeanConverter.comuniBean2Comuni(comune));
	}

	/**
	 * @param listaComuni: LIST di ComuniBean
	 */
	public void insert(List<ComuniBean> listaComuni) {
		// Each element is saved and flushed on its own; a failing element is printed and ends the
		// loop, and its exception reaches the caller.
		for(ComuniBean comune : listaComuni)
		{
			Comuni comuni = Comuni2ComuniBeanConverter.comuniBean2Comuni(comune);
			try{
				this.persist(comuni);
			}catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Aggiorna il nome di un comune
	 */
	public void updateById(ComuniBean comune) {

		Comuni comuni; 
		// With no row for the code this is null and the next line throws NullPointerException.
		comuni = this.findById(comune.getCodiceCatastale());
		comuni.setNome(comune.getNome());

		// Only the name is copied; every other field keeps its stored value.
		this.persist(comuni);

	}

	/**
	 * Svuota la tabella corrispondente
	 */
	public void truncateComuni() {
		this.truncate();
	}

}
