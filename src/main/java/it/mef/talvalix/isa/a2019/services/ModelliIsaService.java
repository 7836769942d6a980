/*
 * Declares lookups of ModelliIsaBean records by tipoReddito, codiceAttivita and
 * codiceModelloDichiarativo, plus a check that returns an EsitoCheckCongruenzaBean. Every method
 * can throw UnsupportedDaoException.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.EsitoCheckCongruenzaBean;
import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.util.List;

public interface ModelliIsaService {
	/**
	 * A model is identified by the three values together: ISA code, activity code and income
	 * type.
	 */
	public ModelliIsaBean findById(String codiceIsa, String codiceAttivita, String tipoReddito) throws UnsupportedDaoException;

	/**
	 * Filters by tipoReddito alone, unlike findById, which needs all three key values.
	 */
	public List<ModelliIsaBean> findAllCodiciAttivita(String tipoReddito) throws UnsupportedDaoException;
	
	/**
	 * Takes no filter at all.
	 */
	public List<ModelliIsaBean> findAllCodiciAttivitaFull() throws UnsupportedDaoException;

	public List<ModelliIsaBean> findByCodiciAttivitaModDich(String codiceModelloDichiarativo, String codiceAttivita) throws UnsupportedDaoException;

	/**
	 * Unlike the finders, it also takes a codiceFiscale and returns an outcome bean rather than
	 * model beans.
	 */
	public EsitoCheckCongruenzaBean checkCongruenza(String codiceModelloDichiarativo, String codiceAttivita, String codiceFiscale) throws UnsupportedDaoException;
}
