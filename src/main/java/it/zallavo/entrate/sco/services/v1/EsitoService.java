package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.dao.v1.DAOFactory;
import it.zallavo.entrate.sco.dao.v1.SourceType;
import it.zallavo.entrate.sco.model.v1.Esito;
import it.zallavo.entrate.sco.util.Diagnostico;

import java.util.List;

/**
 * Servizio di accesso alla componente degli esiti in memoria/storage.
 */
public class EsitoService {

	/**
	 * Numero documenti elaborati.
	 */
	public static final int DOC_ELABORATI = 0;

	/**
	 * Numero documenti corretti.
	 */
	public static final int DOC_CORRETTI = 1;

	/**
	 * Numero documenti scartati.
	 */
	public static final int DOC_SCARTATI = 2;

	/**
	 * Numero documenti che non hanno ricevuto risposta.
	 */
	public static final int DOC_NO_RISP = 3;

	/**
	 * Numero documenti confermati.
	 */
	public static final int DOC_CONFERMATI = 4;

	/**
	 * Numero documenti segnalati.
	 */
	public static final int DOC_SEGNALATI = 5;

	/**
	 * Numero documenti che non hanno ricevuto assistenza.
	 */
	public static final int DOC_NO_ASSIST = 6;

	/**
	 * Numero massimo documenti xsd.
	 */
	public static final int MAX_DOC_XSD = 300;

	/**
	 * Fonte sistema di storage.
	 */
	private SourceType source;

	/**
	 * The storage source is fixed here; every method that reads or writes by reference resolves
	 * the DAO from it on each call.
	 */
	public EsitoService(SourceType source) {

		this.source = source;
	}

	/**
	 * Crea un esito
	 * 
	 * @param reference              Nome file esito
	 * @param refFornitura           Nome file fornitura
	 * @param refSchemaFileFornitura Schema del file fornitura
	 * 
	 * @return Esito creato
	 * @throws ServiceException
	 */
	public Esito createEsito(String reference, String refFornitura, String refSchemaFileFornitura)
			throws ServiceException {
		Esito esito = new Esito(reference, EsitoFornituraEditor.initContent(refFornitura, refSchemaFileFornitura));
		// The file is written at once: the methods taking a reference read it back.
		try {
			DAOFactory.getDAOFactory(source).getEsitoDAO()
					.createEsito(new Esito(reference, EsitoFornituraEditor.getXmlText(esito.getEsitoFornitura())));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return esito;
	}

	/**
	 * Cancella esito fisico
	 * 
	 * @param reference Nome file esito
	 * 
	 * @throws ServiceException
	 */
	public void deleteEsito(String reference) throws ServiceException {
		try {
			// Any failure, checked or unchecked, is wrapped, so callers only ever see
			// ServiceException with the default SVC_NOT_AVAILABLE code.
			DAOFactory.getDAOFactory(source).getEsitoDAO().deleteEsito(reference);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Setta l'esito di well formed della fornitura
	 * 
	 * @param reference  Nome file esito
	 * @param wellFormed
	 * 
	 * @throws ServiceException
	 */
	public void setWellFormed(String reference, boolean wellFormed) throws ServiceException {
		try {
			// Read-modify-write on the stored content: two calls on the same reference running at
			// once can overwrite each other's change, since nothing here locks between get and
			// update.
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setWellFormed(content, wellFormed);
			// The edited text replaces the whole stored content; if the editor throws, nothing is
			// written and the stored esito is unchanged.
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Setta l'esito di well formed della fornitura
	 * 
	 * @param esito      Esito
	 * @param wellFormed
	 * 
	 * @throws ServiceException
	 */
	public void setWellFormed(Esito esito, boolean wellFormed) throws ServiceException {
		try {
			// This overload edits the in-memory structure only; the change reaches storage only
			// through a later updateEsito.
			EsitoFornituraEditor.setWellFormed(esito.getEsitoFornitura(), wellFormed);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Setta l'esito di valid della fornitura
	 * 
	 * @param reference Nome file esito
	 * @param valid
	 * 
	 * @throws ServiceException
	 */
	public void setValid(String reference, boolean valid) throws ServiceException {
		try {
			// Same read-modify-write pattern as setWellFormed by reference, with the same
			// lost-update risk under concurrent calls.
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			content = EsitoFornituraEditor.setValid(content, valid);
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Setta l'esito di valid della fornitura
	 * 
	 * @param esito Esito
	 * @param valid
	 * 
	 * @throws ServiceException
	 */
	public void setValid(Esito esito, boolean valid) throws ServiceException {
		try {
			// Works on the in-memory structure only, like the other Esito overloads; persist with
			// updateEsito.
			EsitoFornituraEditor.setValid(esito.getEsitoFornitura(), valid);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge un nuovo esito controllo ad un esito.
	 * 
	 * @param reference Nome file esito
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoControllo(String reference) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			// Each call appends one more controllo entry; calling it twice on the same reference
			// adds two.
			content = EsitoFornituraEditor.addEsitoControllo(content);
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge un nuovo esito documento.
	 * 
	 * @param reference Nome file esito
	 * @param idDoc     Identificativo documento
	 * @param items     items
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(String reference, String idDoc, List<Diagnostico> items) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			// Appends a documento entry per call; a repeated idDoc is passed through as is, with
			// no check here for duplicates.
			content = EsitoFornituraEditor.addEsitoDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge esiti relativi allo schema xsd dell'intestazione.
	 * 
	 * @param reference Nome file esito
	 * @param items     items
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoXsdIntestazione(String reference, List<Diagnostico> items) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			// Reference variant writes immediately, unlike the Esito overload below which needs
			// updateEsito.
			content = EsitoFornituraEditor.addEsitoXsdIntestazione(content, items);
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge esiti relativi allo schema xsd dell'intestazione.
	 * 
	 * @param esito Esito
	 * @param items items
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoXsdIntestazione(Esito esito, List<Diagnostico> items) throws ServiceException {
		try {
			// Edits only the in-memory structure of esito.
			EsitoFornituraEditor.addEsitoXsdIntestazione(esito.getEsitoFornitura(), items);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge un nuovo esito documento xsd.
	 * 
	 * @param reference Nome file esito
	 * @param idDoc     Identificativo documento
	 * @param items     items
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoXsdDocumento(String reference, String idDoc, List<Diagnostico> items) throws ServiceException {
		try {
			String content = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			// Stored content is reloaded and rewritten for every document, so cost grows with
			// content size times document count.
			content = EsitoFornituraEditor.addEsitoXsdDocumento(content, idDoc, items);
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(reference, content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge un nuovo esito documento xsd.
	 * 
	 * @param esito Esito
	 * @param idDoc Identificativo documento
	 * @param items items
	 * 
	 * @throws ServiceException
	 */
	public void addEsitoXsdDocumento(Esito esito, String idDoc, List<Diagnostico> items) throws ServiceException {
		try {
			// In-memory variant; suited to batching many documents before a single updateEsito.
			EsitoFornituraEditor.addEsitoXsdDocumento(esito.getEsitoFornitura(), idDoc, items);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiorna un esito.
	 * 
	 * @param esito Esito
	 * 
	 * @throws ServiceException
	 */
	public void updateEsito(Esito esito) throws ServiceException {
		try {
			String content = esito.getContenuto();
			// Content set on the esito takes precedence; only when it is null is the text
			// regenerated from the in-memory structure, so in-memory edits are lost if content was
			// also set.
			if (content == null) {
				content = EsitoFornituraEditor.getXmlText(esito.getEsitoFornitura());
			}
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(new Esito(esito.getReference(), content));
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Setta completo
	 * 
	 * @param esito
	 * @param completo
	 */
	public void setCompleto(Esito esito, boolean completo) {
		// Not wrapped in try/catch, so any runtime exception from the editor reaches the caller
		// unwrapped.
		EsitoFornituraEditor.setCompleto(esito.getEsitoFornitura(), completo);
	}

	/**
	 * Aggiunge esiti relativi allo schema xsd del dato generale.
	 * 
	 * @param esito
	 * @param items
	 * @throws ServiceException
	 */
	public void addEsitoXsdDatiGenerali(Esito esito, List<Diagnostico> items) throws ServiceException {
		try {
			// In-memory only; persisted by updateEsito.
			EsitoFornituraEditor.addEsitoXsdDatiGenerali(esito.getEsitoFornitura(), items);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
}
