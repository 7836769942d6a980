/*
 * Runs the F7725 checks on a list of fixed-width records and returns every diagnostic as an
 * ErroreRecNBean, including those with return code 0. controlla may first rewrite a leading M
 * record into a B record. elaboraList then loads the records into the ModelloF7725 and runs
 * liquidaST. Each diagnostic is split into field code and module, and cercaProgressivoModulo maps
 * it back to a record position. The model and the diagnostic container are created once per
 * instance and reused by each call, and decodificaErrore turns an error code into its text.
 */
package it.zallavo.entrate.dic.modF772025;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.modF77.ModelloF7725;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GestioneRecF24{
	private ModelloLiquidazione m = new ModelloF7725();
	private DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2025);
	
	public GestioneRecF24() {
	}
	
	/**
	 * Controllo F24 restituisce una lista di bean contenenti tutti gli errori riscontrati anche quelli che hanno rc 0.
	 * @param rec Records da controllare
	 */
	public List<ErroreRecNBean> controlla(List<String> rec){
		// A first record starting with M becomes a B record: it keeps characters 0-16, puts
		// Util.formNum(11,"") in place of 17-27, keeps 28-51, then appends Util.formNum(1845,"")
		// and "A". It needs at least 52 characters and a list that supports set.
		if (!rec.isEmpty() && rec.get(0).charAt(0)=='M') {
			String modified = "B" + rec.get(0).substring(1);
			String recBappoggio = modified.substring(0,17) + Util.formNum(11,"") + modified.substring(28,52) + Util.formNum(1845,"") + "A";
			rec.set(0,recBappoggio);
		}
 		DiagnosticaDocumento dd = elaboraList(rec);
		ArrayList<ErroreRecNBean> out = new ArrayList<ErroreRecNBean>();
		ErroreRecNBean er = null;
		String campo = "";
		String mod = "";
		
		for (IDiagnostico diagn : dd.getDgnList()) {
			DgnControllo dc = (DgnControllo)diagn;
			int pm =cercaProgressivoModulo(dc.getFieldName(),rec);
			campo = "";
			mod = "";
			// A name of 16 or more characters holds an 8-character field code followed by the
			// module, e.g. ST001001 then 00000001. Shorter names are header fields and get module
			// 00000000.
			if (dc.getFieldName().length()<16) {
				campo = dc.getFieldName();
				mod = "00000000";
			}
			else {
				campo = dc.getFieldName().substring(0,8);
				mod = dc.getFieldName().substring(8);
			}
			er = new ErroreRecNBean(pm,campo,mod,dc.getMessageKey(),dc.getReturnCode());
			out.add(er);
		}
		return out;
	}
	
	/**
	 * Returns the 1-based index of the first record whose field code first occurs at index 89 or
	 * later and whose module first occurs at index 17. It returns 0 for short names or when no
	 * record matches.
	 */
	private int cercaProgressivoModulo(String fieldName, List<String> records) {
		if (fieldName.length() <16) return 0; 
		int i = 1;
		String rec;
		String codice = fieldName.substring(0,8);
		String modulo = fieldName.substring(8);
		Iterator<String> r = records.iterator();
		while (r.hasNext()) {
			rec = r.next();
			if ((rec.indexOf(codice)>=89 && rec.indexOf(modulo) == 17)) return i;
			i++;
		}
		return 0;
	}
	private DiagnosticaDocumento elaboraList(List<String> records) {
		
		// Fresh 2025 Information is installed before each run, so levels left over from an earlier
		// call do not carry over.
		diagnosticaDocumento.setInf(new Information(2025));
		m.setDiagnostici(diagnosticaDocumento);
		try {
			// Riempie controlli con la tabella dei controlli		
			m.riempiControlli(); 
			// Riempi il modello con le informazioni inerenti il documento
			m.setDichiarazione(new Dichiarazione());
			for (String r:records) {
				// Each B record supplies the telematic info from characters 28-51 and refills
				// record B, so a later B record replaces an earlier one.
				if (r.charAt(0)=='B') {
					((ModelloF7725)m).setInfoInvioTelematico(r.substring(28,52));
					m.setRecordB(new RecordParser(r));
					m.riempiRecordB();
				}
				else {
					// A partire dalla posizione 89 dell'attuale record
					m.riempiDichiarazione(r,89);
				}
			}	
			// Controlla
			((ModelloF7725)m).liquidaST();
		} catch (Exception e){
			// Any failure is logged and rethrown unchecked, so the caller gets no partial list.
			LiquidazioneLogger.error("Errore Liquidazione:"+e.getMessage(),e);
			throw new IllegalStateException("Errore Liquidazione: "+e.getMessage(),e);
		} 
		return (DiagnosticaDocumento)m.getDiagnostici();
	}
	
	/**
	 * Data codice errore restituisce descrizione
	 * @param er Codice errore
	 * @return Descrizione errore
	 */
	public String decodificaErrore(String er) {
		try {
			// An IOException from the lookup returns a fixed placeholder text instead of
			// propagating.
			return BaseTelem.getInstance().getDescrizione("F7725",er).trim();
		} catch (IOException e) {
			return "Testo non esistente per questo codice";
		}
	
	}
}
