/*
 * Runs one control pass over a supply read from an input stream and writes the diagnostic report
 * into an in-memory buffer that it returns. The supply is read and marked well-formed, then
 * checked against the supply schema. Only a schema-valid supply has its documents content-checked
 * one by one, with the diagnostic and the caller's EsitoControllo updated after each document.
 * Service errors with code 0 or 2 are recorded as not-well-formed or namespace failures, and any
 * other code becomes a MainException. The diagnostic is closed in the finally block whenever it
 * was created.
 */
package it.zallavo.entrate.sco.common2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.common.TraceXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.Diagnostico;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.services.ControlloService;
import it.zallavo.entrate.sco.services.DiagnosticoService;
import it.zallavo.entrate.sco.services.ServiceException;
import it.zallavo.entrate.sco.util.SchemaValues;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;

public class ControlloAT {

	public ControlloAT() {
		super();
	}
	
	/**
	 * Convenience overload that runs the full pass with a newly created DiagnosticoService.
	 */
	public OutputStream elaboraStream(String refStream,
										 InputStream inputStream,
										 String versione, 
										 String data, 
										 SchemaValues schemaValues, 
										 ModelloLiquidazione modello, 
										 EsitoControllo esito) throws MainException {
		return elaboraStream(refStream, inputStream, versione, data, schemaValues, modello, new DiagnosticoService(), esito);
	}

	public OutputStream elaboraStream(String refStream, 
										 InputStream inputStream,
										 String versione,	
										 String data, 
										 SchemaValues schemaValues, 
										 ModelloLiquidazione modello, 
										 DiagnosticoService dgnSvc,
										 EsitoControllo esito) throws MainException {
		// The Diagnostico writes into this buffer, so the buffer holds the report even when the
		// run records an error; it is returned on every path that does not throw.
		OutputStream retOutputStream = new ByteArrayOutputStream();
		// Sets a static field, so the value is seen by every other user of BaseTelem in the same
		// process.
		BaseTelem.currentSystem = 2;
		ControlloService controlloSvc = new ControlloService(1);							
		TraceXml trace = new TraceXml();
		trace.newIstance(new Inf());
		// The diagnostic reference is refStream passed through Util.cambiaEstensione with "dgn".
		String refDgn = Util.cambiaEstensione(refStream, "dgn");
		// Left null until construction succeeds, so the finally block can skip closing a
		// diagnostic that never existed.
		Diagnostico diagnostico = null;
		try {
			diagnostico = new Diagnostico(refDgn, retOutputStream);
			Fornitura fornitura = controlloSvc.getFornitura(refStream, inputStream);
			// Reached only when getFornitura returned without throwing; the catch branches for
			// codes 0 and 2 set the flag back to false.
			esito.setWellFormed(true);
			boolean isSchemaValid = controlloSvc.validaFornitura(fornitura.getContenuto(), schemaValues.getSchemaFileFornitura());
			esito.setValid(isSchemaValid);
			// The document list and header are read before the validity test, so a
			// ServiceException here takes the catch path even for an invalid supply.
			List elencoDocumenti = controlloSvc.getElencoDocumenti(fornitura, schemaValues.getSchemaPrefix());
			Intestazione intestazione = controlloSvc.getIntestazione(fornitura, schemaValues.getSchemaPrefix());
			if (isSchemaValid) {
				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(intestazione.getCfFornitore());
				// Integer.parseInt throws an unchecked NumberFormatException on a non-numeric
				// supplier type, which the ServiceException handler does not catch; only the
				// finally block runs before it leaves.
				modello.setTipoFornitore(Integer.parseInt(intestazione.getTipoFornitore()));
				// Must run before the loop, so each per-document update is written after the
				// header data.
				dgnSvc.initDiagnostico(intestazione, diagnostico, versione, data, refStream, trace);
				for (int i = 0; i < elencoDocumenti.size(); i++) {
					Documento currDoc = (Documento)elencoDocumenti.get(i);
					// The returned state code goes to addEsitoDocumento, together with esito and
					// the document, after the diagnostic has taken the trace entries produced by
					// this check.
					int rc = controlloSvc.controllaContenuto(currDoc, modello);
					dgnSvc.updateDiagnostico(diagnostico, trace);
					dgnSvc.addEsitoDocumento(rc, esito, currDoc);
				}
			} else {
				// For a supply that fails the schema, no document is content-checked, and a single
				// supply-level diagnostic is counted instead.
				esito.setFornituraCorretta(false);
				esito.incDiagnosticiFornitura();
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refStream, diagnostico, trace);
			}
		} catch (ServiceException se) {
		try {
			// Code 0 marks the supply as neither well-formed nor valid.
			if (se.getErrorCode() == 0) {
				esito.setFornituraCorretta(false);
				esito.incDiagnosticiFornitura();
				esito.setWellFormed(false);
				esito.setValid(false);
				dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refStream, diagnostico, trace);
			} else if (se.getErrorCode() == 2) {
				esito.setFornituraCorretta(false);
				esito.incDiagnosticiFornitura();
				esito.setWellFormed(false);
				esito.setValid(false);
				dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refStream, diagnostico, trace);
			} else {
				// Any other code appends the printed stack trace to the message, so the
				// MainException carries the full cause as text.
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				se.printStackTrace(pw);
				MainException me = new MainException(se.getMessage() + cw.toString());
				throw me;
			} //end if (se.getErrorCode() ==
		} catch (ServiceException sex) {	
			sex.printStackTrace();
		} //end try		
	} finally {
		try {
			if (diagnostico != null) {
				dgnSvc.closeDiagnostico(diagnostico, esito, trace);
			}
		} catch (ServiceException se2) {
			se2.printStackTrace();
		} //end try
	} //end try
	return retOutputStream;
	}
		
} //end ControlloAT
