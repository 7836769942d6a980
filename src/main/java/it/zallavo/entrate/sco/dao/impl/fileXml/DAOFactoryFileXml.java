/*
 * File-based DAO factory; each call hands out a new FornituraDAOFileXml or EsitoDAOFileXml.
 */
package it.zallavo.entrate.sco.dao.impl.fileXml;

import it.zallavo.entrate.sco.dao.DAOFactory;
import it.zallavo.entrate.sco.dao.EsitoDAO;
import it.zallavo.entrate.sco.dao.FornituraDAO;

public class DAOFactoryFileXml extends DAOFactory
{

	@Override
	public FornituraDAO getFornituraDAO()
	{
		return new FornituraDAOFileXml();
	}

	@Override
	public EsitoDAO getEsitoDAO()
  {
    return new EsitoDAOFileXml();
  }
  
  
}
