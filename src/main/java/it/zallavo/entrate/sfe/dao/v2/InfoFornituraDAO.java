/*
 * Reads and creates InfoFornitura records, each keyed by a string id.
 */
package it.zallavo.entrate.sfe.dao.v2;

import it.zallavo.entrate.sco.model.v1.InfoFornitura;

public interface InfoFornituraDAO {

    InfoFornitura getInfoFornitura(String id) throws DAOException;

    boolean createInfoFornitura(InfoFornitura infoFornitura) throws DAOException;
}
