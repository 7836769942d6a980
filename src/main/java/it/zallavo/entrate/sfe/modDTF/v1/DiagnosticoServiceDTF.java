package it.zallavo.entrate.sfe.modDTF.v1;

import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.fileImpl.DiagnosticoDAO;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class DiagnosticoServiceDTF extends DiagnosticoService {
	
	
	@Override
	protected void initContenuto(String spazioUtente, String codFor,String tipoFor, String referenceMessaggio, String versione, String data, TraceOld trace) {
		// The first three characters of codFor are replaced by "DTF"; codFor must be at least
		// three characters long or substring throws, e.g. "ABC123" becomes "DTF123".
		super.initContenuto(spazioUtente, "DTF" + codFor.substring(3), tipoFor, referenceMessaggio, versione, data, trace);
	}
	
	/**
	 * il metodo ritorna true se il numero di documenti non supera 1, false altrimenti
	 * 
	 */	
	@Override
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		// A DTF supply accepts at most one document, so zero or one passes and two or more fail.
		if(numDoc > 1){
			return false;
		}
		return true;
	}
	
	/**
	 * tale metodo serve per scrivere il record di chiusura in base ai diagnostici inseriti e chiudere il diagnostico della fornitura Dtf
	 * 
	 */
	public void closeDiagnostico(Diagnostico diagnostico, EsitoControllo esitoControllo, TraceXml trace, int totali, int scartati, 
								 String dataMinDTE, String dataMaxDTE, String dataMinDTR, String dataMaxDTR) throws ServiceException {		
		// The closing record is written to the trace before the diagnostic is updated and closed,
		// so it is already in the file when the DAO closes it.
		trace.scriviDiagnostici(createRecordChiusura(esitoControllo,totali,scartati,dataMinDTE,dataMaxDTE, dataMinDTR, dataMaxDTR));								 
		try {
			updateDiagnostico(diagnostico, trace);
			new DiagnosticoDAO().closeDiagnostico(diagnostico);
		} catch (DAOException e) {
			// DAO failures are rethrown as ServiceException; the closing record is already written
			// by then.
			throw new ServiceException(e);
		}		
	}
	
	/**
	 * tale metodo costruisce il record di chiusura del file dei diagnostici
	 * 
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo, int totali, int scartati, String dataMinDTE, String dataMaxDTE, String dataMinDTR, String dataMaxDTR){
		int[] esito = esitoControllo.getEsito();
		// Counts esito positions 2, 3 and 4 plus the supply-level diagnostics; the array must have
		// at least five entries.
		int numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();
		// The record starts with type "9", and every following field is padded to a fixed width,
		// so field order and widths define the layout.
		StringBuilder sb = new StringBuilder("9");
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero record contabilizzati
		sb.append(Util.formStr(6,String.valueOf(totali), 'L'));								//numero totale dei record 6/7/b (18/19/d + 26/27/j + 82/83/k)
		sb.append(Util.formStr(6,String.valueOf(scartati), 'L'));							//numero totale dei record 6/7/b associati a campi da escludere	(scartati)
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero dei record contabilizzati con cedente prestatore o cessionario committente codice SDI errato (coPresCess) 
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero dei record senza identificativo fiscale contabilizzati nei record 6/7/b (coPreFisc)
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero dei record contabilizzati con data documento non compresa nel periodo (anno di imposta anche parziale)
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero dei documenti (numeroDocRec6-scartati)
		sb.append(Util.formStr(4," DTE", 'L'));												//riservato codice send
		sb.append(Util.formStr(8,dataMinDTE, 'L'));											//minore data documento tipo EMI send
		sb.append(Util.formStr(8,dataMaxDTE, 'L'));											//maggiore data documento tipo EMI send
		sb.append(Util.formStr(4," DTR", 'L'));												//riservato codice emi
		sb.append(Util.formStr(8,dataMinDTR, 'L'));											//minore data documento tipo EMI emi
		sb.append(Util.formStr(8,dataMaxDTR, 'L'));											//maggiore data documento tipo EMI emi
		sb.append(Util.formStr(2,"", 'L'));													//blank
		// Appended without padding, so its width depends on the number of digits returned.
		sb.append(String.valueOf(getInternetValue(esitoControllo)));						//internet value
		sb.append(Util.formStr(6,String.valueOf(0), 'L'));									//numero totale di documenti. Non alimentato
		sb.append(Util.formStr(13,"", 'L'));												//blank
		return sb.toString();
	}		
}
