/*
 * Builds file-based DAOs. Each getter returns a new instance, so callers share no DAO state.
 */
package it.zallavo.entrate.sfe.dao.v2.fileImpl;

import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.EsitoDAO;
import it.zallavo.entrate.sfe.dao.v2.FornituraDAO;
import it.zallavo.entrate.sfe.dao.v2.InfoFornituraDAO;
import it.zallavo.entrate.sfe.dao.v2.MessaggioDAO;

import javax.sql.DataSource;

public class FileDAOFactory extends DAOFactory{
	@Override
	public EsitoDAO getEsitoDAO() {
		return new FileEsitoDAO();
	}

	@Override
	public MessaggioDAO getMessaggioDAO() {
		return new FileMessaggioDao();
	}

	@Override
	public FornituraDAO getFornituraDAO() {
		return new FileFornituraDao();
	}

	@Override
	public InfoFornituraDAO getInfoFornituraDAO() {
		// There is no file-based version of this DAO, so every call throws.
		throw new UnsupportedOperationException();
	}

	@Override
	protected void setDataSource(final DataSource dataSource) {
		// File DAOs work on paths, so setting a data source always throws.
		throw new UnsupportedOperationException();
	}
}
