package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ProvincieDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Provincie;
import it.mef.talvalix.isa.a2019.utility.converters.Provincie2ProvincieBeanConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for Provincie, keyed by the province code.
 */
public class ProvincieDaoJPAImpl extends AbstractDaoJpaImpl<String,Provincie> implements ProvincieDao {


	/**
	 * @param daoManager : {@link DaoManager}
	 */
	public ProvincieDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	/**
	 * @param codice: STRING
	 * @return Oggetto ProvincieBean
	 */
	public ProvincieBean findByCodiceFull(String codice) {

		// Loads the whole entity, unlike findByCodice, which reads only code, sigla and name.
		Provincie provincia = this.findById(codice);
		return Provincie2ProvincieBeanConverter.provincie2ProvincieBean(provincia);

	}

	/**
	 * @param codice: STRING
	 * @return Oggetto ProvincieBean
	 */
	@SuppressWarnings("unchecked")
	public ProvincieBean findByCodice(String codice) {

		// Only three columns are selected, so each row is an Object[] in the order code, sigla,
		// name.
		List<Object[]> listaProvincieStr = (List<Object[]>)entityManager.createQuery(new StringBuffer("SELECT p.codice, p.sigla, p.nome ")
				.append("FROM Provincie p ")
				.append("WHERE p.codice=:codice")
				.toString())
				.setParameter("codice", codice)
				.getResultList();


		// Takes the first row only; since the code is the key, at most one row should match.
		if ( listaProvincieStr!=null && listaProvincieStr.size() > 0 ){

			Provincie provincie = new Provincie();
			provincie.setCodice(((String)listaProvincieStr.get(0)[0]));
			provincie.setSigla(((String)listaProvincieStr.get(0)[1]));
			provincie.setNome(((String)listaProvincieStr.get(0)[2]));

			return Provincie2ProvincieBeanConverter.provincie2ProvincieBean(provincie);
		}

		// An unknown code returns null.
		return null;

	}

	/**
	 * Ottiene la lista di tutte le provincie ordinate per nome
	 * @return Lista totale di provincie
	 */
	@SuppressWarnings( "unchecked" )
	public List<ProvincieBean> findAll() {

		List<ProvincieBean> ret = new ArrayList<ProvincieBean>();

		List<Object[]> listaProvincieStr = (List<Object[]>)entityManager.createQuery(new StringBuffer(
				"SELECT p.codice, p.sigla, p.nome FROM Provincie p ORDER BY p.nome ").toString()).getResultList();

		if ( listaProvincieStr!=null && listaProvincieStr.size() > 0 ){


			// This list is filled but never read; only ret is returned.
			List<Provincie> listaProvincie = new ArrayList<Provincie> ();

			// Rows come back in name order, and ret keeps that order.
			for(Object[] strings : listaProvincieStr) {

				Provincie provincie = new Provincie();
				provincie.setCodice((String) strings[0]);
				provincie.setSigla((String) strings[1]);
				provincie.setNome((String) strings[2]);

				listaProvincie.add(provincie);

				ret.add(Provincie2ProvincieBeanConverter.provincie2ProvincieBean(provincie));
			} 


		}

		return ret;
	}

	/**
	 * @param provincia: {@link ProvincieBean}
	 * Inserisce una entita' Provincia
	 */
	public void insert(ProvincieBean provincia) {
		this.persist(Provincie2ProvincieBeanConverter.provincieBean2Provincie(provincia));
	}

	/**
	 * @param listaProvincie: {@link List} di {@link ProvincieBean}
	 * Inserisce una lista di entita' ProvinciaBean 
	 */
	public void insert(List<ProvincieBean> listaProvincie) {
		// A failing element is printed and ends the loop, and its exception reaches the caller.
		for(ProvincieBean provincia : listaProvincie)
		{
			Provincie provincie = Provincie2ProvincieBeanConverter.provincieBean2Provincie(provincia);
			try{
				this.persist(provincie);
			}catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * A full overwrite through merge: every field of the bean replaces the stored row, and a code
	 * not yet stored gets inserted.
	 */
	public void updateById(ProvincieBean provincia) {

		this.persist(Provincie2ProvincieBeanConverter.provincieBean2Provincie(provincia));
	}

	/**
	 * Svuota la tabella corrispondente
	 */
	public void truncateProvincie() {
		this.truncate();
	}

}
