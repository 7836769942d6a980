package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.common2013.RiempiRecBeDic;
import it.zallavo.entrate.sco.common2013.TraceXml;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.util.DgnControllo;
import it.zallavo.entrate.sco.util.DgnSchema;
import it.zallavo.entrate.sco.util.Diagnostico;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.SuccessfulReportSchematron;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlloService {
	
	/**
	 * Raised when a document identificativo repeats within the same diagnostics trace.
	 */
	public static int COD_ERR_ID_NON_UNIVOCO = 1058;	
	
	
	
	/**
	 * Valida il messaggio rispetto all'xsd definito in path.
	 * 
	 * @param xsdLocation path di riferimento all'xsd
	 * @return boolean
	 */
	public boolean validaMessaggio(String contenutoMessaggio, String xsdLocation) throws ServiceException {
		try {
			ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
			return fornituraValidator.validateWithoutHandler(contenutoMessaggio);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}	
	
	/**
	 * Valida il messaggio rispetto all'xsd definito in path.
	 * 
	 * @param xsdLocation path di riferimento all'xsd
	 * @return List<Diagnostico> lista di errori riscontrati
	 */
	public List<Diagnostico> validaContenuto(String contenuto, String xsdLocation) throws ServiceException {
		try {
			ScoValidator validator = new ScoValidator(xsdLocation);
			// Every validation element becomes one diagnostic; an empty list means the content is
			// valid.
			List<ScoValidationElement> list = validator.validate(contenuto);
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
	 * Verifica utilizzando xslLocation come path di riferimento lo schematron associato al documento
	 * e restituisce una lista di errori riscontrati
	 * 
	 * @param xslLocation path di riferimento allo schematron
	 * @return List<Diagnostico> lista di errori riscontrati
	 */
	public List<Diagnostico> controllaContenuto(String content, String xslLocation) throws ServiceException {
		try {
			ScoSchematronValidator validator = new ScoSchematronValidator();
			List<ScoLiquidazioneItemSchematron> itemSch = validator.schematronValidate(xslLocation, content);
			List<Diagnostico> dgnList = new ArrayList<Diagnostico>();			
			for (int i = 0; i < itemSch.size(); i++) {
				List<SuccessfulReportSchematron> successfulReport = itemSch.get(i).getListaSuccessfulReportSchematron() ;
				// Only successful reports count as errors, so one schematron item may give several
				// diagnostics or none.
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
     * Converte il documento, ne esegue la liquidazione e restituisce il codice di ritorno complessivo.
     *
     * @param documento documento da controllare
     * @param modello modello di liquidazione da applicare
     * @return codice di ritorno della liquidazione
     * @throws ServiceException
     */
    public int controllaContenuto(Documento documento, ModelloLiquidazione modello) throws ServiceException {
        // Stays 0 when no check fails; Util.aggRc combines later codes with it.
        int rc = 0;
        
        try {
        
        	GenericConverter converter = getConverter(modello.getModName());
            RiempiRecBeDic rd = new RiempiRecBeDic();
            
            Map<String, String> dichiarazione = converter.getDichiarazioneMapFromNode(documento.getXmlString(), documento.getIdentificativo());
            // Control structures must be filled before the record and the declaration are loaded
            // into the model.
            modello.riempiControlli();  // riempie le strutture dei controlli
            // Converte i contenuti restituiti dal converter in costruttori di record
            RecordParser recB = new RecordParser(rd.caricaRecB(dichiarazione, converter.getRecordBLength()));
            // The identificativo must be numeric: a non-numeric one throws and is wrapped as
            // ServiceException.
            modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo())); // imposta i riferementi per i diagnostici
            modello.setRecordB(recB);
            // The second set replaces the raw record with the one initNumberAndDate returns from
            // it.
            modello.setRecordB(modello.initNumberAndDate(recB));
            modello.setDichiarazione(rd.caricaDich(dichiarazione));
            // segnala gli identificativi di documento duplicati
            List<String> ids = ((TraceXml)modello.getDiagnostici()).getIds();
            String docId = documento.getIdentificativo();
            if(ids.contains(docId)) {
            	// A duplicate is flagged with severity 16, but liquidation still runs below.
            	rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "" , "" ,"");
            } else {
            	ids.add(docId);            	
            }
            // esegue la liquidazione vera e propria sui singoli quadri
            rc= Util.aggRc(rc, modello.preliquidaFissaB());
            rc = Util.aggRc(rc, modello.preliquida());
            rc = Util.aggRc(rc, modello.liquida());
        	
        } catch (Exception e) {
        	throw new ServiceException(e);
        }
        
		return rc;
    } 
    
    private GenericConverter getConverter(String modName) throws Exception {
		// get the correct converter
		String[] modelliNewConverter = { "IRA", "IRD" };
		for(int i = 0; i < modelliNewConverter.length; i++) {
			if(modName.startsWith(modelliNewConverter[i])) {
				// Loaded by reflection, so a missing factory class fails only at run time with an
				// exception.
				Class<?> factory = Class.forName("it.zallavo.entrate.sfe.xmlconverter.caller2013.ConverterFactory");
				Method getInstance = factory.getMethod("getInstance", String.class);
				return (GenericConverter) getInstance.invoke(null, modName);				
			} 
		}
		Class<?> factory = Class.forName("it.zallavo.entrate.sco.xmlconverter.caller2013.ConverterFactory");
		Method getInstance = factory.getMethod("getInstance", String.class);
		return (GenericConverter) getInstance.invoke(null, modName);
	}
    
}
