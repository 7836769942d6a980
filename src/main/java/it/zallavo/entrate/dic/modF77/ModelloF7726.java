/*
 * Liquidation model for one declaration. modelloIstance, liquida and liquidaST build a
 * ContenutoDocumento from recordB and dich and delegate to ModelloF77, which shares the
 * diagnostics object d. controlliFormaliAssistenza applies the inherited per-quadro checks to each
 * quadro of dich. ControlloModelloF7726 sets the diagnostics, record B and dichiarazione before
 * calling these methods; two static helpers validate a fiscal code and a protocol.
 */
package it.zallavo.entrate.dic.modF77;

import it.zallavo.entrate.dic.common.v5.Assistenza;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.modF772026.ModelloF77;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

public class ModelloF7726 extends ModelloLiquidazione implements Assistenza {
	
	/**
	 * Must hold at least 18 characters before liquidaST runs, which slices it at 1 and 18; with
	 * the empty default, substring throws.
	 */
	private String infoInvioTelematico = "";	
	
	
	public String getInfoInvioTelematico() {
		return infoInvioTelematico;
	}

	public void setInfoInvioTelematico(String infoInvioTelematico) {
		this.infoInvioTelematico = infoInvioTelematico;
	}

	boolean assistenza = false;
	boolean soloRc = false;	
	
	public ModelloF7726() {
		super();
	}

	
	
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
	}
	
	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}


	@Override
	protected String getVersione() {
		
		return "";
	}
	
	@Override
	public Liquidatore modelloIstance() {		
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		// This passes false, parses raw field 4 with Integer.parseInt, which throws on spaces or
		// non-digits, and leaves field 5 untrimmed, unlike liquida. The liquidator is returned
		// without being run.
		return new ModelloF77(d,doc,false,Integer.parseInt(recordB.prendiValore(4)),recordB.prendiValore(5));
	}
	
	@Override
	public int liquida() {		
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloF77 newmodello = new ModelloF77(d,doc,true,AI(4),AS(5).trim());
		newmodello.liquida();		
		// The value returned by newmodello.liquida() is discarded; the result is read from d,
		// which was passed to ModelloF77.
		return d.restituisciRC();
	}
	
	@Override
	public void controlliFormaliAssistenza() throws NumberFormatException, FileNotFoundException, IOException {
		// Each quadro is checked in ricavaQuadri order; an exception stops the remaining ones, and
		// an empty list does nothing.
		Vector<String> quadri = dich.ricavaQuadri();
		for (int q=0;q<quadri.size();q++) {
			super.controlliFormaliAssistenza(quadri.elementAt(q));
		}		
	}
	
	
	/**
	 * Liquidazione con i dati dell'invio telematico.
	 * @return rc
	 */
	public int liquidaST() {
		
		// These writes change recordB in place, and later calls see them. For a 20-character
		// input, field 10 gets character 0, field 11 characters 1 to 17, and field 12 characters
		// 18 and 19.
		recordB.impostaValore(infoInvioTelematico.substring(0,1)    , 10);
		recordB.impostaValore(infoInvioTelematico.substring(1,18)   , 11);
		recordB.impostaValore(infoInvioTelematico.substring(18)     , 12);  	
				
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloF77 newmodello = new ModelloF77(d,doc,true);
		newmodello.liquida();		
		return d.restituisciRC();		
	}
	
	/**
	 * Controlla la congruita del codice fiscale con cognome nome data di nascita sesso e comune di nascita.
	 */
	public static int verificaCongruenzaCFCognNome(String codCF,String codCognome,String codNome,String codData,String codSesso,String codComune,String codProvincia) {
		String codiceFiscale = codCF.trim();
		String cognome = codCognome.trim();
		String nome = codNome.trim();
		// codData is split into day (0-1), month (2-3) and year (4-7). Day and month go through
		// Integer.parseInt, so a blank or non-numeric value throws NumberFormatException.
		String anno = codData.substring(4,8).trim();		
		int mese     = Integer.parseInt(codData.substring(2,4).trim());
		int giorno   = Integer.parseInt(codData.substring(0,2).trim());
		String sesso = codSesso.trim();
		String comune = codComune.trim();
		String provincia = codProvincia.trim();
		CF codfisc =new CF(codiceFiscale, cognome, nome, anno, mese, giorno, sesso, comune, provincia);
		return codfisc.getCfCodiceRitorno();
	}
	
	/**
	 * Controlla il protocollo.		 
	 */
	public static boolean controllaProtocollo(String protocollo) {
		
		String dataInizio = "01012026";
		String datafine = Util.getDataCorrente();		
		
		boolean protOK = true;
		String data_invio="";
		String ora_invio="";
		String min_invio="";
		String sec_invio="";
		String num_invio="";		
				
		// Only the trimmed length is tested here, and an all-zero protocol is rejected
		// immediately.
		if(
				protocollo.trim().length()!=17
				||
				protocollo.equals("00000000000000000")
		) {
			protOK=false;
		}
		else {
			// Positions 4-5, then 2-3, then "20", then 0-1 form the date; for ABCDEF the result is
			// EFCD20AB. Hours are 6-7, minutes 8-9, seconds 10-11, and the sequence is 12-16.
			data_invio   = protocollo.substring(4,6) + protocollo.substring(2,4) + "20" + protocollo.substring(0,2);
			ora_invio   = protocollo.substring(6,8);
			min_invio   = protocollo.substring(8,10);
			sec_invio   = protocollo.substring(10,12);
			num_invio   = protocollo.substring(12,17);
			// The checks stop at the first failure. The order is: a valid date, hour at most 47,
			// minutes and seconds at most 59, a non-zero sequence, and finally a date between
			// dataInizio and today.
			if(!Util.isNumericoAssoluto(data_invio) ||
					data_invio.equals("00000000") || (!Util.controlloData(data_invio)))
				protOK=false;
			else if(!Util.isNumericoAssoluto(ora_invio)
					||
					(Util.valoreDouble(ora_invio)>47)					
			)	
				protOK=false;
			else if(!Util.isNumericoAssoluto(min_invio)
					||
					(Util.valoreDouble(min_invio)>59)					
			)				
				protOK=false;
			else if(!Util.isNumericoAssoluto(sec_invio)
					||
					(Util.valoreDouble(sec_invio)>59)					
			)				
				protOK=false;
			else if(!Util.isNumericoAssoluto(num_invio)
					||
					(Util.valoreDouble(num_invio)==0)					
			)				
				protOK=false;
			else if(!Util.isData1compresatraData2eData3(data_invio, dataInizio, datafine))
					protOK=false;
				
		}		
		return protOK;
	}

}
