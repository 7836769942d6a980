/*
 * Manages the persisted outcome (Esito) of a supply, keyed by a reference string. Each operation
 * obtains the Esito DAO from DAOFactory using the stored source type and data source. Every edit
 * is a read-modify-write: load the XML content, change it with a static EsitoFornituraEditor
 * method, then write back a new Esito with the same reference. The editing methods therefore need
 * a record stored earlier, for example by createEsito. Any exception, including a
 * NullPointerException from a null record, is rethrown as ServiceException.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Esito;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.editor.EsitoFornituraEditor;

import java.util.List;

import javax.sql.DataSource;

public class EsitoService {

	/**
	 * Positions 0 to 6 of an outcome counter array; DiagnosticoService.createRecordChiusura reads
	 * esito entries at these same numbers.
	 */
	public static final int DOC_ELABORATI  = 0;
	public static final int DOC_CORRETTI   = 1;
	public static final int DOC_SCARTATI   = 2;
	public static final int DOC_NO_RISP    = 3 ;
	public static final int DOC_CONFERMATI = 4;
	public static final int DOC_SEGNALATI  = 5;
	public static final int DOC_NO_ASSIST  = 6;
	
	public static final int MAX_DOC_XSD    = 300;
	
	/**
	 * With the one-argument constructor dataSource stays null and is passed to DAOFactory as null.
	 */
	private SourceType sourceType;
	private DataSource dataSource;
	
	
	public EsitoService(SourceType sourceType) {
		this(sourceType,null);
	}

	
	public EsitoService(SourceType sourceType,DataSource dataSource) {
		this.sourceType = sourceType;
		this.dataSource = dataSource;
	}

	
	
	/**
	 * Builds the initial content from refFornitura and the schema file reference and stores it
	 * with the given stato; the result is the DAO's own success flag.
	 */
	public boolean createEsito( String reference, String refFornitura,String stato, String refSchemaFileFornitura) throws ServiceException {
		
		boolean retValue= false; 
		String content;
		
		try {
			
			content =EsitoFornituraEditor.initContent(refFornitura, refSchemaFileFornitura); 
			retValue =DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().createEsito(new Esito(reference, content, stato));
			
		} catch (Exception e){
			throw new ServiceException( e);
		}
		return retValue;
		
	}
	
	
	public boolean createEsito( String reference, String refFornitura, String refSchemaFileFornitura) throws ServiceException {
		
		// Delegates with stato set to null.
		return createEsito(reference,refFornitura,null,refSchemaFileFornitura);
	}

	
	public void deleteEsito(String reference ) throws ServiceException {
		
		try {
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().deleteEsito(reference);
		} catch (Exception e) {
			throw new ServiceException( e);
		}
		
	}

	
	public Esito getEsito(String reference) throws ServiceException {
		
		Esito retValue;
		
		try {
			retValue = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference);
		} catch (Exception e) {
			throw new ServiceException( e);
		}
	
		return retValue;
	}

	

	/**
	 * Returns true whenever it returns at all; a failed update throws instead of returning false.
	 */
	public boolean updateEsito(Esito esito) throws ServiceException {
		boolean retValue = false;
		try {
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(esito);
			retValue=true; 
		} catch (Exception e) {
			throw new ServiceException( e);
		}
		return retValue;
				
	}
		
	


	// FLAG GLOBALE SULLA WELL FORMEDNESS
	public void setWellFormed( String reference, boolean wellFormed) throws ServiceException {
		String content;
		try {
			// The content is read, edited and written back through separate DAO calls; the write
			// uses the two-argument Esito constructor, so no stato is passed.
			content=DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content =EsitoFornituraEditor.setWellFormed(content, wellFormed);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}		
	}

	
	// FLAG GLOBALE SULLA VALIDABILITA
	public void setValid( String reference, boolean valid) throws ServiceException {
		String content;
		try {
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setValid(content, valid);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));			
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}
	

	// AGGIUNTA DI ESITO_CONTROLLO NELLA FORNITURA
	public void addEsitoControllo( String reference) throws  ServiceException {
		String content;
		try {
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoControllo(content);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}

	
	// AGGIUNTA DI ESITO_DOCUMENTO
	public void addEsitoDocumento( String reference, String idDoc, List<IDiagnostico> items) throws  ServiceException {
		String content;
		try {
			// Same read-edit-write as setWellFormed; idDoc and items go unchanged to the editor.
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}
	

	// AGGIUNTA DI ESITO INTESTAZIONE
	public void addEsitoXsdIntestazione( String reference, List<IDiagnostico> items) throws  ServiceException {
		String content;
		try {
			// The DAO factory is looked up again for the read and for the write.
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoXsdIntestazione(content,items);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}
	

	// AGGIUNTA DI ESITO DOCUMENTO
	public void addEsitoXsdDocumento( String reference,String idDoc, List<IDiagnostico> items) throws  ServiceException {
		String content;
		try {
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoXsdDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}
	

	// COMPLETO
	public void setCompleto( String reference, boolean completo) throws  ServiceException {
		String content;
		try {
			// Same pattern; completo is handed unchanged to the editor.
			content = DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setCompleto(content,completo);
			DAOFactory.getDAOFactory(this.sourceType,dataSource).getEsitoDAO().updateEsito(new Esito(reference,content));
		} catch (Exception e) {
			throw new ServiceException( e);
		}	
	}
	

}
