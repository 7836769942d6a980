/*
 * Gives one service for reading and checking a supply (fornitura). Each fetch method asks
 * DAOFactory for the DAO that matches the source type given at construction, and turns any
 * DAOException into a ServiceException. The validation methods run an XSD validator or a
 * Schematron stylesheet over a content string and wrap each finding as a Diagnostico. The
 * model-based check converts a document into a field map and loads it into the liquidation model.
 * It then flags a repeated identifier through the id list held by the model's diagnostics, and
 * runs the pre-liquidation and liquidation steps in order, merging their return codes.
 */
package it.zallavo.entrate.sco.services;

import it.zallavo.entrate.sco.common.RiempiRecBeDic;
import it.zallavo.entrate.sco.common.TraceXml;
import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.DAOFactory;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.util.DgnControllo;
import it.zallavo.entrate.sco.util.DgnSchema;
import it.zallavo.entrate.sco.util.Diagnostico;
import it.zallavo.entrate.sco.xmlconverter.caller2012.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.SuccessfulReportSchematron;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contiene i metodi per leggere, validare e controllare le forniture
 * 
 * 
 */
public class ControlloService{
	
	/** id non univoco **/
	public static int COD_ERR_ID_NON_UNIVOCO = 1058;
	
	/**
	 * Selector passed to DAOFactory.getDAOFactory on every call; it is set once in the constructor
	 * and never changed.
	 */
	private int sourceType;
	
	public ControlloService(int sourceType) {
		this.sourceType=sourceType;
	}
	
	
	/**
	 * Restituisce l'oggetto {@link Fornitura}
	 */
	public Fornitura getFornitura(String reference) throws ServiceException{
		try {
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getFornitura(reference);
		} catch (DAOException e) {
			// Maps DAO error codes to service codes: not well formed gives 0; not accessible, not
			// processable and not found give 1; a namespace error gives 2. Any other DAO code also
			// leaves 0.
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) svcErrorCode = 2;
			throw new ServiceException(e,svcErrorCode);
		}
	}
	
	/**
	 * Same as the single-argument form, but the DAO reads the content from the given stream; error
	 * codes are mapped the same way.
	 */
	public Fornitura getFornitura(String reference,InputStream contentStream) throws ServiceException{
		try {
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getFornitura(reference,contentStream);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) svcErrorCode = 1;
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) svcErrorCode = 2;
			throw new ServiceException(e,svcErrorCode);
		}
	}
	

	/**
	 * Restituisce l'intestazione della fornitura dalla quale poter estrarre le informazioni richieste
	 * 
	 * @param fornitura
	 * @param intestazioneTag
	 * @throws ServiceException
	 */
	public Intestazione getIntestazione(Fornitura fornitura,String intestazioneTag) throws ServiceException {
		try {
			// Unlike getFornitura, the DAO error code is not translated here; the exception is
			// wrapped as it is.
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getIntestazione(fornitura,intestazioneTag);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * Restituisce l'intestazione della fornitura dalla quale poter estrarre le informazioni richieste
	 * 
	 * @param fornituraRef
	 * @param intestazioneTag
	 * @throws ServiceException
	 */
	public Intestazione getIntestazione(String fornituraRef,String intestazioneTag) throws ServiceException {
		// Wraps the bare reference in a Fornitura with a null second argument, so the lookup can
		// go through the Fornitura overload.
		return getIntestazione(new Fornitura(fornituraRef,null), intestazioneTag);
	}
	
	
	
	/**
	 * Restituisce l'elenco dei documenti da validare
	 */
	public List<Documento> getElencoDocumenti(String fornituraRef,String documentoTag) throws ServiceException{
		// Delegates to the Fornitura overload, building the Fornitura from the reference in the
		// same way as getIntestazione.
		return getElencoDocumenti(new Fornitura(fornituraRef,null), documentoTag);
	}
	
	
	public List<Documento> getElencoDocumenti(Fornitura fornitura,String documentoTag) throws ServiceException{
		try {
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getElencoDocumenti(fornitura,documentoTag);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		
	}
	

	
	/**
	 * Restituisce il <code>Documento</code> richiesto.
	 * 
	 * @param fornituraRef
	 * @param documentoRef
	 */	
	public Documento getDocumento(String fornituraRef, String documentoRef) throws ServiceException{
		try {
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getDocumento(fornituraRef, documentoRef);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	
	
	public List<String> getIdElencoDocumenti(String fornituraRef) throws ServiceException{
		try {
			return DAOFactory.getDAOFactory(sourceType).getFornituraDAO().getIdElencoDocumenti(fornituraRef);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	

	/**
	 * Valida la fornitura.
	 * 
	 * @param contenutoFornitura
	 * @param xsdLocation
	 */
	public boolean validaFornitura(String contenutoFornitura,String xsdLocation) throws ServiceException{
		try {
			ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
			// Only the validator's boolean verdict comes back, with no detail on the errors; use
			// validaContenuto to get the individual findings.
			return fornituraValidator.validateWithoutHandler(contenutoFornitura);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
		
	}
	
	/**
	 * Valida il documento.
	 * 
	 * @param contenuto
	 * @param xsdLocation
	 */
	public List<Diagnostico> validaContenuto(String contenuto,String xsdLocation)throws ServiceException{
		try {
			List<ScoValidationElement> list;
			ScoValidator validator = new ScoValidator(xsdLocation); 
			// Each schema violation becomes one DgnSchema in the same order, so an empty list
			// means the content passed.
			list = validator.validate(contenuto);
			List<Diagnostico> dgnList = new ArrayList<Diagnostico>();
			for (int i = 0; i < list.size(); i++) {
				dgnList.add(new DgnSchema(list.get(i)));
			}
			return dgnList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * Effettua i controlli sul contenuto tramite l'xsl
	 * 
	 * @param content
	 * @param xslLocation
	 */
	public List<Diagnostico> controllaContenuto(String content, String xslLocation)throws ServiceException{
		try {
			ScoSchematronValidator validator = new ScoSchematronValidator();
			// Flattens the result: every successful report of every Schematron item becomes one
			// DgnControllo, in item order and then report order.
			List<ScoLiquidazioneItemSchematron> itemSch = validator.schematronValidate(xslLocation,content);
			List<Diagnostico> dgnList = new ArrayList<Diagnostico>();
			for (int i = 0; i < itemSch.size(); i++) {
				List<SuccessfulReportSchematron> successfulReport = itemSch.get(i).getListaSuccessfulReportSchematron();
				for (int j = 0; j < successfulReport.size(); j++) {
					dgnList.add(new DgnControllo(successfulReport.get(j)));
				}
			}
			return dgnList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * Effettua i controlli sul contenuto.
	 * 
	 * @param documento
	 * @param modello
	 */
	public int controllaContenuto(Documento documento,ModelloLiquidazione modello)throws ServiceException{
		int rc = 0;
		try {
			// The converter is chosen by the model name; it supplies both the field map of the
			// document and the record B length used below.
			GenericConverter converter = ConverterFactory.getInstance(modello.getModName());
			RiempiRecBeDic rd = new RiempiRecBeDic();
			Map<String,String> dichiarazione = converter.getDichiarazioneMapFromNode(documento.getContenuto(), 
																					 documento.getIdentificativo());
			// The model's checks are filled before record B and the declaration are set, and
			// before any liquidation step runs.
			modello.riempiControlli();
			RecordParser recB = new RecordParser(rd.caricaRecB(dichiarazione,converter.getRecordBLength()));
			// The document identifier is parsed as an int for the start record, so a non-numeric
			// identifier fails here and reaches the caller as a ServiceException.
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
			modello.setRecordB(recB);
			// Record B is set twice: first the raw parsed record, then the result of
			// initNumberAndDate applied to that same record.
			modello.setRecordB(modello.initNumberAndDate(recB));
			modello.setDichiarazione(rd.caricaDich(dichiarazione));
			 
			 // Casts the diagnostics to TraceXml to reach its id list. Because the list lives in
			 // the model, identifiers accumulate across calls that share the same model, which is
			 // how duplicates between documents are caught.
			 List<String> ids = ((TraceXml)modello.getDiagnostici()).getIds();
			 String docId = documento.getIdentificativo();
			 // A repeated identifier records a diagnostic through DIA with 16 and code 1058
			 // formatted by Util.formNum to width 4, but the checks still run. Only a first
			 // occurrence is added to the list.
			 if (ids.contains(docId)) {
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO),
						 "","","");
			 }
			 else {
				ids.add(docId);
			 }
			 // Util.aggRc merges each step's return code into rc; the steps run in a fixed order:
			 // fixed record B pre-liquidation, then pre-liquidation, then liquidation.
			 rc = Util.aggRc(rc,modello.preliquidaFissaB());
			 rc = Util.aggRc(rc,modello.preliquida());
			 rc = Util.aggRc(rc,modello.liquida());
			 
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return rc;
	}
	
	
}
