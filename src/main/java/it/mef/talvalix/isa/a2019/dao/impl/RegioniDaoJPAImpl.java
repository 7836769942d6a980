package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.RegioniDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Regioni;
import it.mef.talvalix.isa.a2019.utility.converters.Regioni2RegioniBeanConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for Regioni, keyed by a String code.
 */
public class RegioniDaoJPAImpl extends AbstractDaoJpaImpl<String,Regioni> implements RegioniDao {

	/**
	 * @param daoManager: {@link DaoManager}
	 */
	public RegioniDaoJPAImpl(final DaoManager daoManager) {

		super(daoManager);

	}
	/**
	 * @param codice: STRING
	 * @return Oggetto RegioniBean
	 */
	public RegioniBean findByCodice(final String codice) {

		Regioni regioni = this.findById(codice);
		return Regioni2RegioniBeanConverter.regioni2RegioniBean(regioni);

	}
	/**
	 * @param regione: REGIONIBEAN
	 * Inserisce un oggetto nella tabella Regioni
	 */
	public void insert(final RegioniBean regione) {

		this.persist(Regioni2RegioniBeanConverter.regioniBean2Regioni(regione));

	}
	/**
	 * @param listaRegioni: LIST di RegioniBean
	 * Inserisce una lista di Regioni
	 */
	public void insert(final List<RegioniBean> listaRegioni) {

		// A failing element is printed and ends the loop, and its exception reaches the caller.
		for(final RegioniBean regione : listaRegioni)
		{
			final  Regioni regioni = Regioni2RegioniBeanConverter.regioniBean2Regioni(regione);
			try{
				this.persist(regioni);
			}catch (final Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Merge overwrites every field from the bean, or inserts when the code is not yet stored.
	 */
	public void updateById(final RegioniBean regione) {

		this.persist(Regioni2RegioniBeanConverter.regioniBean2Regioni(regione));
	}

	/**
	 * Svuota la tabella corrispondente
	 */
	public void truncateRegioni() {
		this.truncate();
	}
	/**
	 * @param orderBy: String
	 * @return Lista di RegioniBean
	 */
	@SuppressWarnings("unchecked")
	public List<RegioniBean> getLista(final String orderBy) {
		final List<RegioniBean> ret = new ArrayList<RegioniBean>();

		final StringBuffer buff = new StringBuffer().append("SELECT r FROM Regioni r ");

		// Null means no ordering; any other value is spliced into the query text, so it is checked
		// first.
		if(orderBy!=null)
		{
			// Only a plain Java-identifier name is accepted, for example "nome"; "nome desc" or
			// "r.nome" are rejected, so no JPQL can be injected.
			if(!isNomeAttributo(orderBy))
			{
				throw new IllegalArgumentException("Campo di ordinamento non valido: " + orderBy);
			}
			buff.append(" ORDER BY r.").append(orderBy);
		}

		final String query = buff.toString();


		final List<Regioni> listaRegioni = entityManager.createQuery(
				new StringBuffer(query).toString()).getResultList();

		for(final Regioni regione : listaRegioni ) {

			ret.add(Regioni2RegioniBeanConverter.regioni2RegioniBean(regione));

		}

		return ret;

	}

	/**
	 * True only for a non-empty Java identifier; dots and spaces make it false.
	 */
	private static boolean isNomeAttributo(final String nome) {
		if (nome.length() == 0 || !Character.isJavaIdentifierStart(nome.charAt(0))) {
			return false;
		}
		for (int i = 1; i < nome.length(); i++) {
			if (!Character.isJavaIdentifierPart(nome.charAt(i))) {
				return false;
			}
		}
		return true;
	}

}
