/*
 * DAO for admissible values, keyed by ISA code, list name and code: it looks them up one at a time
 * or as an ordered list, and saves beans through the inherited persist after converting them to
 * entities. Key lookups go through the base class, which flushes and clears the persistence
 * context first; the list search reads selected columns and builds a new entity from each row
 * before converting it to a bean.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.ValoriAmmissibiliDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ValoriAmmissibili;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ValoriAmmissibiliPK;
import it.mef.talvalix.isa.a2019.utility.converters.ValoriAmmissibili2ValoriAmmissibiliBeanConverter;

import java.util.ArrayList;
import java.util.List;

public class ValoriAmmissibiliDaoJPAImpl extends AbstractDaoJpaImpl<ValoriAmmissibiliPK, ValoriAmmissibili> 
implements ValoriAmmissibiliDao {


	/**
	 * @param daoManager: {@link DaoManager}.
	 */
	public ValoriAmmissibiliDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	/**
	 * @param codiceIsa: String
	 * @param nomeLista: String
	 * @param codice: String
	 * @return oggetto ValoriAmmissibiliBean
	 */
	public ValoriAmmissibiliBean findById(String codiceIsa, String nomeLista, String codice) {

		// The three parts form the composite key and all must match a stored row; otherwise the
		// find returns null and that null is passed to the converter.
		ValoriAmmissibiliPK vaPK = new ValoriAmmissibiliPK();
		vaPK.setCodiceIsa(codiceIsa);
		vaPK.setNomeLista(nomeLista);
		vaPK.setCodice(codice);

		ValoriAmmissibili valoriAmmissibili = this.findById(vaPK);

		return ValoriAmmissibili2ValoriAmmissibiliBeanConverter.valoriAmmissibili2ValoriAmmissibiliBean(valoriAmmissibili);
	}


	/**
	 * @param valoriAmmissibiliBean:{@link ValoriAmmissibiliBean}
	 */
	public void insert(ValoriAmmissibiliBean valoriAmmissibiliBean) {
		ValoriAmmissibili valoriAmmissibili = 
				ValoriAmmissibili2ValoriAmmissibiliBeanConverter.valoriAmmissibiliBean2valoriAmmissibili(valoriAmmissibiliBean);
		this.persist(valoriAmmissibili);
	}

	/**
	 * @param listaBean: LIST di ValoriAmmissibiliBean
	 */
	public void insert(List<ValoriAmmissibiliBean> listaBean) {
		// Elements are saved one by one, each with its own flush; an exception from any element
		// ends the loop and reaches the caller, with earlier elements already flushed.
		for(ValoriAmmissibiliBean valoriAmmissibiliBean : listaBean)
		{
			ValoriAmmissibili valoriAmmissibili = ValoriAmmissibili2ValoriAmmissibiliBeanConverter.
					valoriAmmissibiliBean2valoriAmmissibili(valoriAmmissibiliBean);
			this.persist(valoriAmmissibili);
		}
	}

	/**
	 * Richiede la lista di valori ammissibili partendo da un certo codiceIsa e da un certo nome lista
	 * @param codiceIsa: {@link String}
	 * @param nomeLista: {@link String}
	 * @return List di {@link ValoriAmmissibiliBean}
	 */
	@SuppressWarnings("unchecked")
	public List<ValoriAmmissibiliBean> findValoriAmmissibiliByCodice(String codiceIsa, String nomeLista) {

		List<ValoriAmmissibiliBean> ret = new ArrayList<ValoriAmmissibiliBean>();

		// A missing or empty ISA code or list name gives an empty list without running a query.
		if(codiceIsa==null || nomeLista==null || codiceIsa.equals("") || nomeLista.equals(""))
			return ret;

		// DISTINCT over the four selected columns drops duplicate rows, and results come back
		// ordered by code.
		StringBuffer query = new StringBuffer("SELECT DISTINCT ").append("v.id.codiceIsa, ")
				.append("v.id.nomeLista, ").append("v.id.codice, ").append("v.descrizione ")
				.append("FROM ValoriAmmissibili v ");

		query.append(" WHERE v.id.codiceIsa=:codiceIsa ");

		query.append(" AND v.id.nomeLista=:nomeLista ");

		query.append(" ORDER BY v.id.codice");

		List<Object[]> listaValoriStr = (List<Object[]>) entityManager	.createQuery(query.toString())
				.setParameter("codiceIsa", codiceIsa)
				.setParameter("nomeLista", nomeLista)
				.getResultList();

		if (listaValoriStr!=null && listaValoriStr.size() > 0)
		{

			for (Object[] riga : listaValoriStr) {

				// Each row becomes a new, unmanaged entity used only to feed the converter;
				// nothing here is saved.
				ValoriAmmissibili valoriAmmissibili = new ValoriAmmissibili();
				ValoriAmmissibiliPK valoriAmmissibiliPK = new ValoriAmmissibiliPK();
				valoriAmmissibiliPK.setCodiceIsa(((String)riga[0]));
				valoriAmmissibiliPK.setNomeLista(((String)riga[1]));
				valoriAmmissibiliPK.setCodice(((String)riga[2]));
				valoriAmmissibili.setId(valoriAmmissibiliPK);

				// The description is prefixed with the code: code 01 with description Alfa becomes
				// 01 - Alfa.
				valoriAmmissibili.setDescrizione(((String)riga[2])+" - "+((String)riga[3]));

				// inserisco il valore nella lista
				ret.add(ValoriAmmissibili2ValoriAmmissibiliBeanConverter.valoriAmmissibili2ValoriAmmissibiliBean(valoriAmmissibili));

			}

		}

		return ret;
	}

	/**
	 * Svuota la tabella
	 */
	public void truncateValoriAmmissibili() {
		// The inherited truncate has an empty body, so this call leaves the table as it is.
		this.truncate();
	}


}
