/*
 * Creates, deletes and hashes Dcm records. createDcm builds a Dcm from content, reference and ids
 * and stores it through a new DcmDao; deleteDcm removes one by reference. setHash passes the
 * version and date, run through Util helpers, to HashCodeManagerXML.
 */
package it.zallavo.entrate.sco.services;

import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.impl.DcmDao;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.Dcm;

import talvalix.V9TJU000.utility.HashCodeManagerXML;

public class DcmService {
		
	
	public DcmService() {
		
	}

	public Dcm createDcm(String contenuto,String reference,String[] ids,String prefix,String nomeDocumento) throws ServiceException{
		
		Dcm retValue = null;
		try {
			Dcm dcm = new Dcm(contenuto,reference,ids);
			(new DcmDao()).createDcm(dcm,prefix,nomeDocumento);
			retValue = dcm;
		} 
		// DAO exception
		catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	
	}
	
	public void setHash(String reference,int internetValue,String versione,String data)throws ServiceException{
		
		try {
			// Constructing HashCodeManagerXML is the whole action; any Throwable, Errors included,
			// is printed and rethrown as ServiceException.
			new HashCodeManagerXML(reference,internetValue,BaseTelem.currentSystem,Util.versionWithoutPoint(versione), Util.dateWithoutSlash(data));
		} catch (Throwable e) {
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}
	
	public void deleteDcm(String reference) {
		(new DcmDao()).deleteDcm(reference);
	}
	
	
}
