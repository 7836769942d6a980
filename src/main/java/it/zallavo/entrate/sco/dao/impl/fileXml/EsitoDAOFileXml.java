/*
 * Stores and loads result (Esito) XML files at path references. Writes go through updateEsito,
 * which parses the given text before writing the parsed document to the path, so malformed text
 * raises NOT_WELL_FORMED and no file is written. createEsito reuses it and then wraps the original
 * text, not a reformatted copy. getEsito parses the file and keeps its re-serialized form.
 */
package it.zallavo.entrate.sco.dao.impl.fileXml;

import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.EsitoDAO;
import it.zallavo.entrate.sco.model.Esito;
import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class EsitoDAOFileXml implements EsitoDAO {
  

  @Override
  public Esito getEsito(String reference) throws DAOException {
    Esito result = null;
    
    try {
      
      XMLReader reader = XpathReaderFactory.getXMLReader(
          new FileInputStream(reference),new ScoNamespaceContex());
      result = new Esito(reference,XpathReaderFactory.toXMLString(reader.getDocument()));
      
    } catch (SAXException e) {
      throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);
    } catch (FileNotFoundException e) {
      // This catch comes before IOException, its superclass, so a missing file reports NOT_FOUND
      // rather than NON_ACCESSIBILE.
      throw new DAOException(e,DAOErrorCode.NOT_FOUND);
    } catch (IOException e) {
      throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) {
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    }
    
    return result;
  }

  
  @Override
  public Esito createEsito(String reference, String contenuto) throws DAOException {
    Esito retValue = null;
    updateEsito(reference, contenuto);
    retValue = new Esito(reference,contenuto);
    return retValue;
  }

  
  @Override
  public void updateEsito(String reference, String contenuto) throws DAOException {
    try {
      Document doc = XpathReaderFactory.
        getXMLReader(contenuto,
            new ScoNamespaceContex()).getDocument();
      XpathReaderFactory.writeXmlFile(doc,reference);
             
    } catch (SAXException e) {
      throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);
    } catch (IOException e) {
      throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) {
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    } 
  }

	
	@Override
	public boolean deleteEsito(String reference) {
		// File.delete signals failure by returning false, and that value goes straight back to the
		// caller.
		File file = new File(reference);
		return (file.delete());
	}

  
}
