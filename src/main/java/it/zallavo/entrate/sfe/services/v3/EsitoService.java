package it.zallavo.entrate.sfe.services.v3;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Esito;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.editor.EsitoFornituraEditor;

import java.util.List;

import javax.sql.DataSource;

/**
 * Service per l'esito.
 */
public class EsitoService {

	/**
	 * Indices into the esito counter array, which holds at least seven slots from DOC_ELABORATI to
	 * DOC_NO_ASSIST.
	 */
	public static final int DOC_ELABORATI = 0;

	public static final int DOC_CORRETTI = 1;

	public static final int DOC_SCARTATI = 2;

	public static final int DOC_NO_RISP = 3;
	
	public static final int DOC_CONFERMATI = 4;

	public static final int DOC_SEGNALATI = 5;

	public static final int DOC_NO_ASSIST = 6;

	public static final int MAX_DOC_XSD = 300;

	/**
	 * Tipo di sorgente
	 */
	private SourceType sourceType;
	
	/**
	 * May be null when built with the single-argument constructor; the DAO factory receives it as
	 * given.
	 */
	private DataSource dataSource;

	/**
	 * 
	 * @param sourceType
	 */
	public EsitoService(SourceType sourceType){
		this(sourceType, null);
	}

	/**
	 * 
	 * @param sourceType
	 * @param dataSource
	 */
	public EsitoService(SourceType sourceType, DataSource dataSource){
		this.sourceType = sourceType;
		this.dataSource = dataSource;
	}
	
	/**
	 * 
	 * @param reference				Reference
	 * @param refFornitura			Reference fornitura
	 * @param stato					Stato
	 * @param refSchemaFileFornitura	Reference schema file fornitura
	 * @return						Esito creato
	 * @throws ServiceException
	 */
	public boolean createEsito(String reference, String refFornitura, String stato, String refSchemaFileFornitura) 
			throws ServiceException {
		boolean retValue = false;
		try {
			String content = EsitoFornituraEditor.initContent(refFornitura, refSchemaFileFornitura);
			// The returned flag comes from the DAO; any failure, including building the initial
			// content, becomes ServiceException.
			retValue = DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO()
						.createEsito(new Esito(reference, content, stato));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return retValue;
	}
	
	/**
	 * 
	 * @param reference				Reference
	 * @param refFornitura			Reference fornitura
	 * @param refSchemaFileFornitura	Reference schema file fornitura
	 * @return						Esito creato
	 * @throws ServiceException
	 */
	public boolean createEsito(String reference, String refFornitura, String refSchemaFileFornitura) 
			throws ServiceException {
		// Creates the outcome with a null status.
		return createEsito(reference, refFornitura, null, refSchemaFileFornitura);
	}

	/**
	 * 
	 * @param reference			Reference
	 * @throws ServiceException
	 */
	public void deleteEsito(String reference) throws ServiceException {
		try {
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().deleteEsito(reference);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 
	 * @param reference			Reference
	 * @return					Esito
	 * @throws ServiceException
	 */
	public Esito getEsito(String reference) throws ServiceException {
		try {
			return DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
						.getEsitoDAO().getEsito(reference);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 
	 * @param esito				Esito da aggiornare
	 * @return					Vero se l'aggiornamento e' andato a buon fine, falso altrimenti
	 * @throws ServiceException
	 */
	public boolean updateEsito(Esito esito) throws ServiceException {
		boolean retValue = false;
		try {
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
				.getEsitoDAO().updateEsito(esito);
			// True is returned only after the DAO call completes; failures throw instead of
			// returning false.
			retValue = true;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return retValue;
	}

	/**
	 * 
	 * @param reference			Reference
	 * @param wellFormed		Well formed
	 * @throws ServiceException
	 */
	public void setWellFormed(String reference, boolean wellFormed) throws ServiceException {
		try {
			// Each edit is read, modify, write on the stored content with no locking here, so two
			// concurrent edits on the same reference can overwrite each other. A missing outcome
			// gives a NullPointerException, wrapped as ServiceException.
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
					.getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setWellFormed(content, wellFormed);
			// Rewritten with a new Esito built from reference and content only, so other fields of
			// the stored outcome are not carried over by this call.
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param reference			Reference
	 * @param valid				Valid
	 * @throws ServiceException
	 */
	public void setValid(String reference, boolean valid) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
					.getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setValid(content, valid);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
				.getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param reference			Reference
	 * @throws ServiceException
	 */
	public void addEsitoControllo(String reference) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoControllo(content);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param reference			Reference
	 * @param idDoc				ID documento
	 * @param items				Lista di elementi
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(String reference, String idDoc, List<IDiagnostico> items) throws ServiceException {
		try {
			// Document items are appended to the stored content and the whole content is written
			// back.
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 
	 * @param reference			Reference
	 * @param items				Elementi
	 * @throws ServiceException
	 */
	public void addEsitoXsdIntestazione(String reference, List<IDiagnostico> items) 
			throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoXsdIntestazione(content, items);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param reference			Reference
	 * @param idDoc				ID documento
	 * @param items				Elementi
	 * @throws ServiceException
	 */
	public void addEsitoXsdDocumento(String reference, String idDoc, List<IDiagnostico> items) 
			throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource)
					.getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.addEsitoXsdDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param reference			Reference
	 * @param completo			V/F
	 * @throws ServiceException
	 */
	public void setCompleto(String reference, boolean completo) 
			throws ServiceException 
	{
		try {
			String content = DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setCompleto(content, completo);
			DAOFactory.getDAOFactory(this.sourceType, this.dataSource).getEsitoDAO().updateEsito(
							new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}

	}
	
}
