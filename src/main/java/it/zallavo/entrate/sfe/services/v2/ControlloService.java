package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.debugging.v2.MapDebugger;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico.DgnSchema;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 	Control on file layout and contents.
 *
 */
public class ControlloService {
	
	/**
	 * Error code written when two documents in the same trace share an identifier.
	 */
	public static int COD_ERR_ID_NON_UNIVOCO = 1058;

	/**
	 * 
	 * 	Layout validation.
	 * 
	 * 	@param contenutoMessaggio
	 * 	@param xsdLocation
	 * 	@return
	 * 	@throws ServiceException
	 */
	public boolean validaMessaggio(String contenutoMessaggio, String xsdLocation) throws ServiceException {
		try {
			ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
			// Only reports whether the message passes the schema; use validaContenuto for the
			// individual errors.
			return fornituraValidator.validateWithoutHandler(contenutoMessaggio);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 
	 * 	File content validation.
	 * 
	 * 	@param contenuto
	 * 	@param xsdLocation
	 * 	@return
	 * 	@throws ServiceException
	 */
	public List<IDiagnostico> validaContenuto(String contenuto, String xsdLocation) throws ServiceException {
		try {
			ScoValidator validator = new ScoValidator(xsdLocation);
			// Each schema violation becomes one DgnSchema diagnostic; an empty list means the
			// content passed.
			List<ScoValidationElement> list = validator.validate(contenuto);
			List<IDiagnostico> dgnList = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				dgnList.add(new DgnSchema(list.get(i)));
			}
			return dgnList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 
	 * 	File xsl check; no check is performed, an empty list is returned.
	 * 
	 * 	@param content
	 * 	@param xslLocation
	 * 	@return
	 * 	@throws ServiceException
	 */
	@Deprecated
	public List<IDiagnostico> controllaContenuto(String content, String xslLocation) throws ServiceException {
		return new ArrayList<>();
	}

	/**
	 * Runs the checks for one document and returns the worst return code combined through
	 * Util.aggRc.
	 */
	public int controllaContenuto(Documento documento, ModelloLiquidazione modello, SchemaComponents schemaComponents)
			throws ServiceException {
		int rc = 0;
		DocumentoService docSvc = new DocumentoService();
		String codiceDocumento = modello.getModName();
		try {
			// Inizializzo l'oggetto gestione errori per la tipologia di documento trattato:
			modello.riempiControlli();
			// Imposta il riferimento, nei diagnostici, al record da controllare
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
			// Creo il contenuto del documento:
			ContenutoDocumento contenutoDoc = docSvc.getContenutoDocumento(documento, codiceDocumento);
			// Recupero il record B:
			RecordParser recordB = contenutoDoc.getRecB();
			modello.setRecordB(recordB);
			// Imposto la mappa della dichiarazione:
			modello.setDichiarazione(contenutoDoc.getDich());
			// Controllo che non siano coppie distinte di record 6 o 7 con medesimo id:
			List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			String docId = documento.getIdentificativo();
			if (ids.contains(docId)) {
				// A duplicate identifier is recorded as an error but the remaining checks still
				// run.
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "",
						"", "");
			} else {
				ids.add(docId);
			}
			// Richiamo i metodi per l'esecuzione dei controlli fissi:
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			// Richiamo i metodi per l'esecuzione dei controlli sui campi singoli:
			rc = Util.aggRc(rc, modello.preliquida());
			// Richiamo i metodi per l'esecuzione dei controlli complessi:
			rc = Util.aggRc(rc, modello.liquida());
			return rc;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Same flow as the Documento overload, but the identifier is read from the "UID" key of the
	 * map.
	 */
	public int controllaContenuto(Map<String, String> documento, ModelloLiquidazione modello, SchemaComponents schemaComponents)
			throws ServiceException {
		int rc = 0;
		DocumentoService docSvc = new DocumentoService();
		String codiceDocumento = modello.getModName();
		try {
			// Inizializzo l'oggetto gestione errori per la tipologia di documento trattato:
			modello.riempiControlli();
			// Imposta il riferimento, nei diagnostici, al record da controllare
			String docId = documento.get("UID");
			// A missing "UID" key makes parseInt fail, which is rethrown as ServiceException.
			modello.getDiagnostici().setStartRec(Integer.parseInt(docId));
			// Creo il contenuto del documento:
			ContenutoDocumento contenutoDoc = docSvc.getContenutoDocumento(documento, codiceDocumento);
			// Recupero il record B:
			RecordParser recordB = contenutoDoc.getRecB();
			modello.setRecordB(recordB);
			// Imposto la mappa della dichiarazione:
			modello.setDichiarazione(contenutoDoc.getDich());
			
			// Controllo che non siano coppie distinte di record 6 o 7 con medesimo id:
			List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			if (ids.contains(docId)) {
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "",
						"", "");
			} else {
				ids.add(docId);
			}
			// Richiamo i metodi per l'esecuzione dei controlli fissi:
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			// Richiamo i metodi per l'esecuzione dei controlli sui campi singoli:
			rc = Util.aggRc(rc, modello.preliquida());
			// Richiamo i metodi per l'esecuzione dei controlli complessi:
			rc = Util.aggRc(rc, modello.liquida());
			return rc;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	
	
	@SuppressWarnings("unused")
	private void debug(Map<String, String> dichiarazione, String modName) {
		try {
			if (MapDebugger.isDebugEnabled()) {
				new MapDebugger(dichiarazione, modName, "_conv" + System.currentTimeMillis()).write();
			}
		} catch (Exception e) {
			// do nothing
		}
	}
}
