package it.zallavo.entrate.sfe.services;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.debugging.v2.MapDebugger;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico.DgnSchema;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ServiceBase per il controllo della fornitura e dei suoi documenti
 * 
 */
public class ControlloService {

	/*
	 * Numero di errore per l'id univoco
	 */
	public static int COD_ERR_ID_NON_UNIVOCO = 1058;
	
	/**
	 * Esegue la validazione del messaggio secondo uno schema xsd specifico
	 * 
	 * @param contenutoMessaggio Messaggio in formato stringa
	 * @param xsdLocation        Locazione del file xsd
	 * @return true se la validazione è stata eseguita correttamente altrimenti
	 *         false
	 * @throws ServiceException
	 */
	public boolean validaMessaggio(String contenutoMessaggio, String xsdLocation) throws ServiceException {
		boolean retValue = false;
		try {
			// A new validator is built per call from the given xsd location; a read failure
			// becomes a ServiceException.
			ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
			retValue = fornituraValidator.validateWithoutHandler(contenutoMessaggio);
		} catch (IOException e) {
			throw new ServiceException(e);
		}

		return retValue;
	}

	/**
	 * Esegue la validazione del contenuto secondo uno schema xsd specifico
	 * 
	 * @param contenuto   Contenuto
	 * @param xsdLocation Locazione del file xsd
	 * @return Lista dei diagnostici di validazione
	 * @throws ServiceException
	 */
	public List<IDiagnostico> validaContenuto(String contenuto, String xsdLocation) throws ServiceException {
		try {
			ScoValidator validator = new ScoValidator(xsdLocation);
			List<ScoValidationElement> list = validator.validate(contenuto);
			List<IDiagnostico> dgnList = new ArrayList<>();
			// One schema diagnostic per validation element, in the validator's order; no elements
			// gives an empty list.
			for (int i = 0; i < list.size(); i++) {
				dgnList.add(new DgnSchema(list.get(i)));
			}
			return dgnList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Always returns an empty list and does no check.
	 */
	@Deprecated
	public List<IDiagnostico> controllaContenuto(String content, String xslLocation) throws ServiceException {
		return new ArrayList<>();
	}

	/**
	 * Esegue il controllo sul documento principale fornendogli il modello
	 * 
	 * @param documento       Documento principale della fornitura
	 * @param modello         Modello liquidazione
	 * @param schemaComponents Componenti dello schema
	 * @return Codice di ritorno del controllo
	 * @throws ServiceException
	 */
	public int controllaContenuto(Documento documento, ModelloLiquidazione modello, SchemaComponents schemaComponents)
			throws ServiceException {
		int rc = 0;
		DocumentoService diagnostico = new DocumentoService();

		String codiceDocumento = modello.getModName();
		try {
			modello.riempiControlli();
			// The document identifier must be numeric, otherwise parseInt throws and the whole
			// check surfaces as a ServiceException.
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));

			ContenutoDocumento contenutoDoc = diagnostico.getContenutoDocumento(documento, codiceDocumento, schemaComponents);

			RecordParser recordB = contenutoDoc.getRecB();
			modello.setRecordB(recordB);
			modello.setDichiarazione(contenutoDoc.getDich());

			// The cast requires the model's diagnostic trace to be a TraceXml; its id list spans
			// every document checked with this trace, so a repeated identifier is flagged instead
			// of being added twice.
			List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			String docId = documento.getIdentificativo();
			if (ids.contains(docId)) {
				// A duplicate id adds a diagnostic with code 1058, formatted on 4 digits, and
				// updates rc, but the document is still liquidated below.
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "",
						"", "");
			} else {
				ids.add(docId);
			}

			// Return codes are merged in order: fixed B preliquidation, then preliquidation, then
			// liquidation, each folded into the running rc through Util.aggRc.
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, modello.liquida());

		} catch (Exception e) {
			throw new ServiceException(e);
		}

		return rc;
	}
	
	@SuppressWarnings("unused")
	private void debug(Map<String, String> dichiarazione, String modName) {
		// Debug output is written only when enabled, and any failure is swallowed so it never
		// affects the check.
		try {
			if(MapDebugger.isDebugEnabled()) {
				new MapDebugger(dichiarazione, modName, 
							new StringBuilder("_conv")
							.append(System.currentTimeMillis())
							.toString())
						.write();
			}
		} catch (Exception e) {
			// errori di debug ignorati
		}
	}

}
