/*
 * Contract that looks up InfoFornitura by codice fornitura, failing with DAOException.
 */
package it.zallavo.entrate.sco.dao.v1;

import it.zallavo.entrate.sco.model.v1.InfoFornitura;

public interface InfoFornituraDAO {
	public InfoFornitura getInfoFornitura(
			String codiceFornitura) throws DAOException;
}
