/*
 * Abstract factory for the DAOs: getDAOFactory loads the class named by a SourceType through
 * reflection and builds it with its no-argument constructor.
 */
package it.zallavo.entrate.sfe.dao.v2;

import javax.sql.DataSource;

public abstract class DAOFactory {

    public static DAOFactory getDAOFactory(SourceType sourceName, DataSource dataSource) throws DAOException {
        DAOFactory factory = null;
        try {
            factory = (DAOFactory) Class.forName(sourceName.getFactoryClassName()).newInstance();
            // A null DataSource is simply not set, leaving the subclass to work without one.
            if (dataSource != null) {
                factory.setDataSource(dataSource);
            }
        } catch (Exception e) {
            // A missing class, failed construction, wrong type or a setDataSource failure are all
            // reported as NON_ACCESSIBILE.
            throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
        }

        return factory;
    }

    public abstract EsitoDAO getEsitoDAO();
    public abstract MessaggioDAO getMessaggioDAO();
    public abstract FornituraDAO getFornituraDAO();
    public abstract InfoFornituraDAO getInfoFornituraDAO();

    protected abstract void setDataSource(DataSource dataSource);
}
