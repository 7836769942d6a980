/*
 * Wraps a fornitura data-access object behind methods that each look up a DAO factory for the
 * stored source type and data source, fetch its fornitura DAO and delegate one call to it. The
 * lookup is repeated on every call; the only state shared between calls is the pair of values
 * fixed by the constructors. A Fornitura returned by getFornitura is what the other read methods
 * and createFornitura take as input. Each method catches DAOException and rethrows it as a
 * ServiceException carrying a numeric code: 0 for NOT_WELL_FORMED or any unlisted code, 1 for
 * NON_ACCESSIBILE, NON_ELABORABILE and NOT_FOUND, 2 for NAME_SPACE_ERROR, and 3 for NOT_VALID only
 * in createFornitura.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class FornituraService {
    
    /**
     * Passed unchanged to DAOFactory.getDAOFactory on every call; it is set only in the
     * constructors, so one instance always talks to the same kind of source.
     */
    private SourceType sourceType;
    
    /**
     * Null when the one-argument constructor is used; the factory receives that null as is.
     */
    private DataSource dataSource;
    
    //dataSource left null
    public FornituraService(SourceType sourceType) {
        this(sourceType, null);
    }
    
    //with dataSource provided
    public FornituraService(SourceType sourceType, DataSource dataSource) {
        this.sourceType = sourceType;
        this.dataSource = dataSource;
    }
    
    /**
     * Loads the fornitura identified by reference; the result is the input for the other read
     * methods here.
     */
    public Fornitura getFornitura(String reference, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getFornitura(reference, schemaComponents);
      } catch (DAOException e) {
    	  // Starts at 0, so NOT_WELL_FORMED and every error code not tested below both end up as
    	  // 0.
    	  int svcErrorCode = 0;
        // The checks are separate ifs with no else, so each one is evaluated; a NOT_FOUND error,
        // for example, skips the first two and the NON_ELABORABILE test, then sets 1.
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        // The DAOException is handed to the ServiceException together with the mapped code, so
        // callers get both the code and the original exception.
        throw new ServiceException(e, svcErrorCode);
      }
      
    }
    
    /**
     * Same as the two-argument lookup, except that codfornitura is forwarded to the DAO as an
     * extra argument; the error mapping is identical.
     */
    public Fornitura getFornitura(String reference, SchemaComponents schemaComponents, String codfornitura) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getFornitura(reference, schemaComponents, codfornitura);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }      
    }
    
    /**
     * Reads the header of an already loaded fornitura through the DAO.
     */
    public String getIntestazioneFornitura(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getIntestazioneFornitura(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
    
    /**
     * Returns the fornitore tax-code value that the DAO extracts from forn.
     */
    public String getCfFornitore(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getCfFornitore(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
    
    /**
     * Returns the fornitore type that the DAO extracts from forn.
     */
    public String getTipoFornitore(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getTipoFornitore(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
   
    /**
     * Lists every documento of the fornitura as the DAO returns it, with no filtering at this
     * level.
     */
    public List<Documento> getElencoDocumenti(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getElencoDocumenti(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    } 
    
    /**
     * Variant that passes filtri to the DAO so it can restrict the returned documents; the list is
     * not inspected or copied here.
     */
    public List<Documento> getElencoDocumenti(Fornitura forn, SchemaComponents schemaComponents, ArrayList<String> filtri) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getElencoDocumenti(forn, schemaComponents, filtri);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    } 

    /**
     * Returns the fornitura code that the DAO reads from forn.
     */
    public String getCodiceFornitura(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getCodiceFornitura(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
 	
      }
    } 
	
    /**
     * Returns the user-space value that the DAO reads from forn.
     */
    public String getSpazioUtente(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getSpazioUtente(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
		  	svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
    
    /**
     * Returns the list of identifiers built by the DAO; those values are what getDocumento takes
     * as identificativo.
     */
    public ArrayList<String> getElencoId(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getElencoId(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;          
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
        svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    } 
   
    /**
     * Fetches a single documento of forn by identificativo; a missing one is reported as code 1
     * when the DAO raises NOT_FOUND.
     */
    public Documento getDocumento(String identificativo, Fornitura forn, SchemaComponents schemaComponents) throws ServiceException  {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().getDocumento(identificativo, forn, schemaComponents);
      } catch (DAOException e) {
    	  int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;         
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
    
    /**
     * Persists forn through the DAO and returns the DAO's boolean result.
     */
    public boolean createFornitura(Fornitura forn, SchemaComponents schemaComponents) throws ServiceException {
      try {
        return DAOFactory.getDAOFactory(sourceType, dataSource).getFornituraDAO().createFornitura(forn, schemaComponents);
      } catch (DAOException e) {
        int svcErrorCode = 0;
        if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
          svcErrorCode = 0;
        // Only createFornitura maps NOT_VALID, giving 3; in every other method of this class a
        // NOT_VALID error falls through to the default 0.
        if (e.getErrorCode() == DAOErrorCode.NOT_VALID)
          svcErrorCode = 3;
        if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
          svcErrorCode = 1;
        if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
          svcErrorCode = 1;          
        if (e.getErrorCode() == DAOErrorCode.NOT_FOUND)
          svcErrorCode = 1;
          if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
          svcErrorCode = 2;
        throw new ServiceException(e, svcErrorCode);
      }
    }
}
