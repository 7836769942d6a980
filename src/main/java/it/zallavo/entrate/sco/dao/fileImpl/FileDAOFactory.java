/*
 * File-based DAOFactory that returns a fresh file-backed EsitoDAO or MessaggioDAO on every call.
 * Data sources and the InfoFornitura DAO are not supported, and those calls throw
 * UnsupportedOperationException.
 */
package it.zallavo.entrate.sco.dao.fileImpl;

import it.zallavo.entrate.sco.dao.v1.DAOFactory;
import it.zallavo.entrate.sco.dao.v1.EsitoDAO;
import it.zallavo.entrate.sco.dao.v1.InfoFornituraDAO;
import it.zallavo.entrate.sco.dao.v1.MessaggioDAO;

import javax.sql.DataSource;

public class FileDAOFactory extends DAOFactory {
	
	public FileDAOFactory(){
	}

	public EsitoDAO getEsitoDAO() {
		return new FileEsitoDAO();
	}

	public MessaggioDAO getMessaggioDAO() {
		return new FileMessaggioDao();
	}

	protected void setDataSource(DataSource ds) {
		throw new UnsupportedOperationException();
	}

	public InfoFornituraDAO getInfoFornituraDAO() {
		throw new UnsupportedOperationException();
	}
}
