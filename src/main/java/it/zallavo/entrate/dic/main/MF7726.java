/*
 * Runs the checks for one declaration model. The constructor binds a ModelloF7726, main passes the
 * arguments to the inherited elaboraFile, and verificaFornitura scans the input with a Filtro.
 * When the filter reports an error or more than one B record, verificaFornitura writes the
 * diagnostics, clears fornituraCorretta, closes the diagnostics file and detaches it from the
 * model. isInternetFile later reads that flag.
 */
package it.zallavo.entrate.dic.main;

import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.TraceOld;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Filtro;
import it.zallavo.entrate.dic.liquidatori.v5.MainGen;
import it.zallavo.entrate.dic.modF77.ModelloF7726;

import java.io.IOException;

public class MF7726 extends MainGen {
	
	public static final String descrizione="Comunicazione F24-770 (A.I.2026)";
	public static final String data = "18/03/2026";
	public static final String versione = "1.0.1";
	

	public MF7726() {
		// modello is set first, because setCampoUtente, verificaFornitura and isInternetFile read
		// it.
		modello = new ModelloF7726();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';		
	}
	
	public static  String descrizione() {
		return Util.formStr(35,descrizione,'R')+
				Util.formStr(8,versione,'R') +
				Util.formStr(10,data,'R');
	}
	
	@Override
	public String getData() {
		return data;
	}

	@Override
	public String getVersione() {
		return versione;
	}
	
	public static void main(String [] args) throws MainException {
		new MF7726().elaboraFile(args);
	}	

	
	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
	
	/**
	 * Imposta il campo utente.
	 */
	@Override
	public void setCampoUtente() {		
		campoUtente = modello.AS(9);
	}
	
	/**
	 * Controlli su struttura del file
	 * @throws IOException 
	 */
	@Override
	protected int  	verificaFornitura(String nomeFile) throws IOException {
		int rc = 0;
		// One supply code is used for the Filtro and for the header record written on failure.
		String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
		filtro = new Filtro(nomeFile,codFornitura,1900,fl_scrivi,ancheUfficioSpedisce);
		if(!filtro.getCodiceErrore().equals("") || filtro.getCtrRecB()>1) { /* Errore rilevato dal filtro oppure piu' di un record di tipo B */
			stato="Elaborazione interrotta";
			String cod = filtro.getCodiceErrore();
			// An error code from the filter takes priority; 5018 is used only when the failure is
			// more than one B record.
			if(cod.equals("")) cod="5018";
			String versioneData = Util.formStr(8,getVersione(),'R') + Util.formStr(10,getData(),'R');
			// The header holds "0U", the supply code in a field of 57, and version plus date (8
			// and 10) in a field of 46, all formatted by Util.formStr.
			String recordZero = "0U"+Util.formStr(57,codFornitura,'R')+
					Util.formStr(46,versioneData,'R');
			((TraceOld)modello.getDiagnostici()).scriviDiagnostici(recordZero);
			((TraceOld)modello.getDiagnostici()).scriviDiagnostici("0****************"+
					Util.formStr(88,nomeFile,'L'));
			String record = ""+filtro.getRecLetti();				
			rc=modello.getDiagnostici().DIA(rc,24,"FORNITURA"+Util.formStr(7,record,'L'),cod+"","        ","","");
			fornituraCorretta = false;
			// This must run before the diagnostics file is closed on the next lines.
			scriviRecordChiusuraDiagnostica();				
			stato="Elaborazione interrotta";
			System.out.println(stato);
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
			modello.setDiagnostici(null);				
		}
		return rc;		
	}
		
	/*
	 * Se hanno rilevato qualcosa
	 */
	@Override
	protected boolean isInternetFile() {
		// True if verificaFornitura cleared fornituraCorretta, otherwise only when modello.BI(17)
		// is 20 or less.
		return !fornituraCorretta || modello.BI(17)<=20;
	} 
}
