/*
 * Reads and stores InfoFornitura records through the info DAO that the factory builds for the
 * stored source type and data source. Any exception, checked or unchecked, is rethrown as a
 * ServiceException with no error code.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sco.model.v1.InfoFornitura;

import javax.sql.DataSource;

public class InfoService {
    
    private SourceType sourceType;
    
    private DataSource dataSource;    

    //dataSource left null
    public InfoService(SourceType sourceType) {
        this(sourceType, null);
    }
    
    //with dataSource provided
    public InfoService(SourceType sourceType, DataSource dataSource) {
        this.sourceType = sourceType;
        this.dataSource = dataSource;
    }
    
    /**
     * Catches Exception rather than DAOException, so runtime failures from the factory or the DAO
     * are wrapped as well.
     */
    public InfoFornitura getInfoFornitura(String reference) throws ServiceException  {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getInfoFornituraDAO().getInfoFornitura(reference);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }
    
    public boolean createInfoFornitura(String reference, byte[]contenuto) throws ServiceException  {
        try {
            // Builds the InfoFornitura from reference and contenuto before handing it to the DAO.
            return DAOFactory.getDAOFactory(sourceType, dataSource).getInfoFornituraDAO().createInfoFornitura(new InfoFornitura(reference, contenuto));
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }
}
