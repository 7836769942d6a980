/*
 * Rewrites a supply file without the documents whose identificativo values are listed in a Dcm.
 * createDcm parses the Dcm content, removes each matching document node by XPath, then writes the
 * result to the Dcm reference, replacing that file; an empty id array still rewrites it. deleteDcm
 * deletes the file and returns whether that worked.
 */
package it.zallavo.entrate.sco.dao.impl;

import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.model.Dcm;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DcmDao
{
	
	public void createDcm(Dcm dcm, String nsPdf, String docName) throws DAOException
	{
		try
		{
			XMLReader xmlReader = XpathReaderFactory.getXMLReader(dcm.getContenuto(),new ScoNamespaceContex());
			
			String pathDocumento = new StringBuilder("//").append(nsPdf).append(":Fornitura/").
			append(nsPdf).append(":").append(docName).toString();
			
		
			String []idsToDelete = dcm.getIds();
			for(int i=0;i<idsToDelete.length;++i)
			{
				// With nsPdf "p", docName "Documento" and id "A1" the removed path is
				// //p:Fornitura/p:Documento[@identificativo='A1'].
				xmlReader.removeNode(new StringBuilder(pathDocumento).append(
						"[@identificativo=").
						append("'").append(idsToDelete[i]).append("'").append("]").toString());
			}
			
			XpathReaderFactory.writeXmlFile(xmlReader.getDocument(),dcm.getReference());
		}
		catch (FileNotFoundException e)
		{
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		}
		catch (IOException e)
		{
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}
		catch (Exception e) 
		{
			throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
		}
	}
	
	public boolean deleteDcm(String reference)
	{
		File file = new File(reference);
		return (file.delete());
	}
}
