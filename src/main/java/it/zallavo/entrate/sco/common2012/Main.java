/*
 * Abstract base that drives a file-based control run from argument strings: args[0] is the supply
 * path, args[1] is the base for the diagnostic and schema-log names, and an optional args[2] is
 * the DCM output path. Progress and results are kept in static MainStatus and EsitoControllo
 * fields set by the two-argument constructor, so every instance and the static accessors share
 * whatever objects were passed in last. For a schema-valid supply, each document is
 * content-checked, the identifiers of rejected documents are collected, and a DCM and hashes may
 * be written before the method returns early. For an invalid supply, the header and the documents
 * are validated against their own XSD files, and the errors are logged into an Esito, with
 * document logging capped at 300. Service errors are handled as in the stream version, with status
 * updates added.
 */
package it.zallavo.entrate.sco.common2012;

import it.zallavo.entrate.sco.common.TraceXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.Diagnostico;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Esito;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.services.ControlloService;
import it.zallavo.entrate.sco.services.DcmService;
import it.zallavo.entrate.sco.services.DiagnosticoService;
import it.zallavo.entrate.sco.services.EsitoService;
import it.zallavo.entrate.sco.services.ServiceException;
import it.zallavo.entrate.sco.util.SchemaValues;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class Main {
	/**
	 * Static, and set only by the two-argument constructor; of the static accessors, only
	 * getPercentuale checks it for null.
	 */
	protected static MainStatus status;
	protected static EsitoControllo esitoControllo;
	
	/**
	 * Replaces the shared static state for every instance, including ones created earlier.
	 */
	public Main(EsitoControllo esito, MainStatus ms) {
		status = ms;
		esitoControllo = esito;
	}
		
	/**
	 * Leaves the static status and result untouched, so an instance made this way uses whatever an
	 * earlier constructor stored.
	 */
	public Main() {
	};

    public void elabora(String args[], String versione, String data, 
                        SchemaValues schemaValues, ModelloLiquidazione modello) throws MainException {
        elabora(args, versione, data, schemaValues, modello, new DiagnosticoService());
        
    }

	public void elabora(String args[], String versione, String data, 
				SchemaValues schemaValues, ModelloLiquidazione modello, DiagnosticoService dgnSvc) throws MainException {
		status.setStato("Esecuzione...");
		System.out.println(status.getStato());
		ControlloService controlloSvc = new ControlloService(1);
		EsitoService esitoSvc = new EsitoService(1);
		DcmService dcmSvc = new DcmService();
		TraceXml trace = new TraceXml();
		trace.newIstance(new Inf());
		String refSchemaFileFornitura;
		String refDgn = Util.cambiaEstensione(args[1], "dgn");
		String refFornitura = args[0];
		// Exactly three arguments turn on DCM output, and any existing DCM at args[2] is deleted
		// first.
		boolean createDcm = (args.length == 3);
		if (createDcm) {
			dcmSvc.deleteDcm(args[2]);
		} //end if createDcm
		// With extIndex > 0, a name that has no dot or starts with one is kept whole. Example:
		// "out.txt" becomes "out_logSchema.xml", and "out" also becomes "out_logSchema.xml".
		int extIndex = args[1].lastIndexOf('.');
		String refEsito;
		if (extIndex > 0) {
			refEsito = args[1].substring(0,extIndex);
		} else {
			refEsito = args[1];
		} //end if
		refEsito = refEsito + "_logSchema.xml";
		Diagnostico diagnostico = null;
		refSchemaFileFornitura = schemaValues.getSchemaFileFornitura();
		// Keeps only the part after the last '/'. Example: "xsd/forn.xsd" becomes "forn.xsd"; with
		// no '/', lastIndexOf gives -1, so substring(0) keeps the whole string.
		refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") +  1);
		try {
			Esito esito = esitoSvc.createEsito(refEsito, refFornitura, refSchemaFileFornitura);
			diagnostico = dgnSvc.createDiagnostico(refDgn);
			status.setStato("Verifica fornitura in corso...");
			System.out.println(status.getStato());
			Fornitura fornitura = controlloSvc.getFornitura(refFornitura);
			// Well-formedness is recorded both in the Esito log and in the shared EsitoControllo.
			esitoSvc.setWellFormed(esito, true);
			esitoControllo.setWellFormed(true);
			boolean isSchemaValid = controlloSvc.validaFornitura(fornitura.getContenuto(), schemaValues.getSchemaFileFornitura());
			esitoSvc.setValid(esito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);
			List elencoDocumenti = controlloSvc.getElencoDocumenti(fornitura, schemaValues.getSchemaPrefix());
			Intestazione intestazione = controlloSvc.getIntestazione(fornitura, schemaValues.getSchemaPrefix());
			status.aggiornaPercentuale(0);
			// numDoc is used as a divisor only inside the loops, which do not run when it is zero.
			int numDoc = elencoDocumenti.size();
			System.out.println("numero documenti: " + numDoc);
			if (isSchemaValid) {
				ArrayList dcmIds = new ArrayList();
				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(intestazione.getCfFornitore());
				modello.setTipoFornitore(Integer.parseInt(intestazione.getTipoFornitore()));
				dgnSvc.initDiagnostico(intestazione, diagnostico, versione, data, refFornitura, trace);
				// Only the later DCM decision uses this result; every document is still
				// content-checked whatever it returns.
				boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico, trace);
				for (int i = 0; i < numDoc; i++) {
					// Example: with numDoc 3, progress goes to 33, 66 and then 100.
					status.aggiornaPercentuale(((i + 1) * 100) / numDoc);
					Documento currDoc = (Documento)elencoDocumenti.get(i);
					int rc = controlloSvc.controllaContenuto(currDoc, modello);
					// rc >= 14 covers both the non-rispondenza code (14) and the discard codes (16
					// and above), so these documents are listed in dcmIds.
					if (rc >= EsitoControllo.STATO_DOC_NON_RISP) {
						dcmIds.add(currDoc.getIdentificativo());
					} //end if
					dgnSvc.updateDiagnostico(diagnostico, trace);
					dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
				} //end for i
				// A DCM is written only when three arguments were given, the document limit was
				// not exceeded, and at least one document is not in dcmIds. Example: 5 documents
				// with all 5 listed means no DCM.
				if (createDcm && underMaxDoc && dcmIds.size() < numDoc) {
					dcmSvc.createDcm(fornitura.getContenuto(), args[2], (String[])dcmIds.toArray(new String[dcmIds.size()]), schemaValues.getSchemaPrefix(), schemaValues.getNomeDocumento());
					dcmSvc.setHash(args[2], dgnSvc.getInternetValue(esitoControllo), versione, data);
				} //end if
				// The hash on the supply file is written only when authentication is on and
				// getEsito reports no rejection.
				if (status.isAutentica() && getEsito() == 0) {
					dcmSvc.setHash(refFornitura, dgnSvc.getInternetValue(esitoControllo), versione, data);
				}
				//per le forniture valide la validazione xsd non viene eseguita
				return;
			} else {
				// Only the invalid path reaches the XSD checks below, because the valid path has
				// already returned.
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
			}
			//validazione Intenstazione
			if (intestazione != null) {
				// The header is checked against its own XSD, and only a non-empty error list is
				// logged.
				List itemsIntestazione = controlloSvc.validaContenuto(intestazione.getContenuto(), schemaValues.getSchemaFileIntestazione()); 
				if (itemsIntestazione.size() > 0) {
					esitoSvc.addEsitoXsdIntestazione(esito, itemsIntestazione);
				}
			}
			//validazione schema xsd documenti
			List itemsDocumento;
			Documento currDoc;
			// Counts documents with at least one XSD error. The test runs at the top of each pass,
			// so the 300th such document is logged, and the loop stops at the next pass after
			// marking the log incomplete; if that document is the last one, the loop simply ends
			// and the log is not marked incomplete.
			int numDocXsd = 0;
			for (int i = 0; i < numDoc; i++) {
				if (numDocXsd == 300) {
					esitoSvc.setCompleto(esito, false);
					break;
				}
				// The Integer is unboxed to match aggiornaPercentuale(int).
				status.aggiornaPercentuale(new Integer(((i + 1) * 100) / numDoc));
				currDoc = (Documento)elencoDocumenti.get(i);
				itemsDocumento = controlloSvc.validaContenuto(currDoc.getContenuto(), schemaValues.getSchemaFileDocumento());
				if (itemsDocumento.size() > 0) {
					numDocXsd++;
					System.out.println("numero errori " + itemsDocumento.size());
					esitoSvc.addEsitoXsdDocumento(esito, currDoc.getIdentificativo(), itemsDocumento);
				}
			}
			// Written only after the invalid-supply checks, because the valid path returns before
			// this point.
			esitoSvc.updateEsito(esito);
		} catch (ServiceException se) {
		try {
			status.setStato("Elaborazione interrotta");
			status.aggiornaPercentuale(100);
			System.out.println(status.getStato());
			// The partial log is removed. Only code 0 recreates it, and that call passes the full
			// schema path rather than the trimmed file name.
			esitoSvc.deleteEsito(refEsito);
			if (se.getErrorCode() == 0) {
				esitoSvc.createEsito(refEsito, refFornitura, schemaValues.getSchemaFileFornitura());
				esitoSvc.setWellFormed(refEsito, false);
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				esitoControllo.setWellFormed(false);
				esitoControllo.setValid(false);
				dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
			} else if (se.getErrorCode() == 2) {
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				esitoControllo.setWellFormed(false);
				esitoControllo.setValid(false);
				dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
			} else {
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				se.printStackTrace(pw);
				MainException me = new MainException(se.getMessage() + cw.toString());
				// The error text is stored in the status so getMainException can report it after
				// the throw.
				status.setMainException(me.toString());
				throw me;
			} //end if (se.getErrorCode() ==
		} catch (ServiceException sex) {	
			sex.printStackTrace();
		} //end try
	} finally {
		try {
			// Closed with the shared EsitoControllo, so the closing data reflects every document
			// counted before the exit.
			if (diagnostico != null) {
				dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
			}
		} catch (ServiceException se2) {
			se2.printStackTrace();
		} //end try
	} //end try
	} //end elabora
	
	public static Boolean getAnnulla() {
		return status.getAnnulla();
	}
	public static String getMainException() {
		return status.getMainException();
	}
	public static Boolean getMultiDisk() {
		return status.getMultiDisk();
	}
	/**
	 * Returns 0 before any two-argument constructor has set the status.
	 */
	public static Integer getPercentuale() {
		if (status == null) {
			return new Integer(0);
		} else {
			return status.getPercentuale();
		} //end if
	} 

	public static String getStato() {
		return status.getStato();
	}

	/**
	 * Concatenates three fixed-width fields of 35, 8 and 10 characters built by Util.formStr, in
	 * the order description, version, date.
	 */
	public static String descrizione(String versione, String data, String descrizione) {
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
	}

	public static String restituisciRiepilogo() {
		return esitoControllo.restituisciRiepilogo();
	}

	public static void setAnnulla(Boolean newValue) {
		status.setAnnulla(newValue);
	}
	
	public static void setAutentica(Boolean isAutentica) {
		status.setAutentica(isAutentica);
	}
	
	public static void setMainException(String newValue) {
		status.setMainException(newValue);
	}
	
	public static void setPercentuale(Integer newValue) {
		status.setPercentuale(newValue);
	}

	/**
	 * Always returns a new vector holding two false values.
	 */
	public static Vector<Boolean> getParametri() {
		Vector<Boolean> v = new Vector<Boolean>();
		v.add(new Boolean(false));
		v.add(new Boolean(false));
		return v;
	}

	/**
	 * ESITO_OK is 0, so this returns 0 only when the supply is correct and both the discarded and
	 * the non-responding counts are zero; otherwise it returns 1.
	 */
	public static int getEsito() {
		if (esitoControllo.isFornituraCorretta() && 
			esitoControllo.getEsito()[EsitoControllo.DOC_SCARTATI] == EsitoControllo.ESITO_OK &&
			esitoControllo.getEsito()[EsitoControllo.DOC_NO_RISP] == EsitoControllo.ESITO_OK) {
			return 0;
		} else {
			return 1;
		}
	} //end getEsito

} //end Main
