/*
 * Abstract factory that hands out the EsitoDAO, MessaggioDAO and InfoFornituraDAO of one kind of
 * data source.
 */
package it.zallavo.entrate.sco.dao.v1;

import javax.sql.DataSource;

public abstract class DAOFactory {

	public DAOFactory(){
		super();
	}
	
	public static DAOFactory getDAOFactory(SourceType sourceName) throws DAOException {
		return getDAOFactory(sourceName, null);
	}

	public static DAOFactory getDAOFactory(
			SourceType sourceName, 
			DataSource dataSource) throws DAOException {
	    final DAOFactory factory;

	    try {
				// Loads the class named by the SourceType and calls its no-argument constructor;
				// any failure, including a class that is not a DAOFactory, becomes DAOException
				// with NON_ACCESSIBILE. A null dataSource leaves the factory as constructed.
				factory = (DAOFactory) Class.forName( sourceName.getFactoryClassName() ).newInstance();
				if(dataSource != null){
					factory.setDataSource(dataSource);
				}
				return factory;
			} catch (Exception e) {
				throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
			}

	}
	
	public abstract EsitoDAO getEsitoDAO();
	public abstract MessaggioDAO getMessaggioDAO();
	public abstract InfoFornituraDAO getInfoFornituraDAO();
	
	/**
	 * Superflua? - forse meglio passarlo al metodo getDAOFactory
	 * @param dataSource
	 */
	protected abstract void setDataSource(DataSource dataSource);
	
	
}
