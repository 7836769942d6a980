/*
 * Model-specific entry points for the 2013 personal return: frame RX preparation, web liquidation,
 * an import check, an intermediary-section reset, record-B clearing and the frame hierarchy used
 * for confirmations. liquidaRXPrepara and liquidaWeb each reset the diagnostic Trace with a new
 * InfUnico before impostaCostanti sets the years and severity levels and the static AltreCostanti
 * flags. Each then builds a ContenutoDocumento from recordB and dich and liquidates it.
 * impostaGerarchia and impostaGerarchiaMini map a parent frame to its child frames, and
 * restituisciListaQuadriDaConfermare keeps only those still unconfirmed.
 */
package it.zallavo.entrate.sco.modUNICOPF;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico13;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOPF2012.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2012.LiquidatoreUNI;
import it.zallavo.entrate.sco.modUNICOPF2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloUNI13 extends ModelloUnico13 implements Assistenza{

	public ModelloUNI13() {
		super();
	}

	public int liquidaRXPrepara(boolean studi,boolean parametri) {
		Trace d1 = getDiagnostici();
		d1.newIstance(new InfUnico());
		impostaCostanti(true,studi,parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();    
		// The preparation result is never returned; callers always get 0.
		return 0;
	}
	
	public int liquidaWeb() {
		Trace d1 = getDiagnostici();
		d1.newIstance(new InfUnico());
		boolean studi = false;
		boolean parametri =false;
		// A value of 1 or 2 in record-B field 15 enables studi, and the same values in field 16
		// enable parametri.
		if (BL(15) == 1 || BL(15) == 2){
			studi = true;
		}
		if (BL(16) == 1 || BL(16) == 2 ){
			parametri = true;
		}
		impostaCostanti(false,studi,parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich,true);
		Liquidatore newmodello = createModelloUnico(d,doc);
		newmodello.liquida();
		return d.restituisciRC();
	}
	public String controllaImportazione() {
		// The import counts as foreign when any of these fields is filled or when field 7 differs
		// from the expected intermediary code.
		int[] campi = {4,5,6,19,20,27,48};
		boolean errore = false;
		String msg = "";
		if(Util.esisteAlmenoUnCampo(recordB,campi)) {
			errore = true;
		}
//			se il campo 7 (intermediario) è diverso dal codice atteso
		if (!BS(7).trim().equals("02327910580")) {
			errore = true;
		}
		// The check with 58 and 69 runs only when no error has been found yet, and it sets the
		// same flag.
		if (!errore && Util.esisteAlmenoUnCampo(recordB,58,69)) {
			errore = true;
		}
		// An empty string means the archive passed, so callers can test for emptiness.
		if(errore) {
			msg = "Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \nLa dichiarazione potrebbe essere non corretta";
		}
		return msg;
	}
	/**
	 * datiIntermediario needs at least three entries: index 0 is the type, and indexes 1 and 2 are
	 * written to fields 201 and 202.
	 */
	public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario) {
		recB.impostaValore("0",158);
		recB.impostaValore(datiIntermediario[1],201);
		recB.impostaValore(datiIntermediario[2],202);
		recB.impostaValore("0",203);
		recB.impostaValore("0",204);
		recB.impostaValore("",205);
		recB.impostaValore("0",206);
		// Fields 205 and 206 were reset just above, then overwritten. Type "13" stores the current
		// date in 205, any other type stores "0", and 206 ends as "1" in both cases.
		if (datiIntermediario[0].equals("13")){
			recB.impostaValore(Util.getDataCorrente(),205);
			recB.impostaValore("1",206);
		} else {
			recB.impostaValore("0",205);
			recB.impostaValore("1",206);
		}	
		// Fields 207 to 213 are kept only for type "10". Note they are cleared on recB, like the
		// fields above.
		if (!datiIntermediario[0].equals("10")) {
			for(int i = 207; i <= 213;i++){
				recB.impostaValore("",i);
			}
		}
	}


	/**
	 * Clears fields specific to this model on top of what the parent class clears.
	 */
	protected void azzeraTRecB() {
		super.azzeraTRecB();
		recordB.impostaValore("",5);
		recordB.impostaValore("",8);
		recordB.impostaValore("",89);
		recordB.impostaValore("",105);
		recordB.impostaValore("",107);
		for (int i = 160;i<= 162;i++){
			recordB.impostaValore("",i);
		}
		for (int i = 215; i <= 224;i++){
			recordB.impostaValore("",i);	
		}	
	}
	public void controlliFormaliAssistenza(String quadro) {
		super.controlliFormaliAssistenza(quadro);
		// Checking RN also runs the RV checks.
		if (quadro.equals("RN")){
			super.controlliFormaliAssistenza("RV");	
		}

	}
	protected void impostaCostanti(boolean assistenza,boolean studi,boolean parametri) {
		((InfUnico)d.getInf()).ANNO_MODELLO = 2013;
		d.getInf().ANNO_PRESENTAZIONE = 2013;
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
		d.azzeraRC();	
		d.getInf().ASSISTENZA = assistenza;
		// Outside assistance, field 160 equal to 1 lowers CONFERMA to 8, otherwise it is 14.
		// Supplier type 7 with field 221 equal to 1 lowers BLOCCANTE_NO_BP, the severity of error
		// 4300, to 4. In assistance all three levels are 16.
		if (!assistenza) {
			if (BL(160) == 1){  // durante l'assistenza non si guarda
				d.getInf().CONFERMA = 8; 
			} else {
				d.getInf().CONFERMA = 14;					
			}
			if (tipoFornitore == 7 && BL(221) == 1){
				d.getInf().BLOCCANTE_NO_BP = 4; 
			} else {
				d.getInf().BLOCCANTE_NO_BP = 16;
			}


		} else {
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}
		// These are static fields, so the last call's values are seen by every liquidator that
		// reads AltreCostanti.
		AltreCostanti.studi = studi;
		AltreCostanti.parametri = parametri;
		
		AltreCostanti.web = (BaseTelem.currentContext == 1);
	}
	
	protected String getVersione() {
		return "1.0.7";
	}
	
	/**
	 * Factory override, so the liquidation uses LiquidatoreUNI.
	 */
	protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,String quadro,
			int tipo_fornitore,String cf_fornitore,int prog_invio, int num_invio) {
		LiquidatoreUNI l = new LiquidatoreUNI(d,doc,quadro,tipo_fornitore,
				cf_fornitore,prog_invio, num_invio);
		return l;
	}
	
	private String restituisciListaQuadriDaConfermare(String[] listaQuadriFigli) {
		String listaQuadriDaConfermare = "";
	
		// quadri presenti (RN sempre) non ancora confermati
		for (int i = 0;i < listaQuadriFigli.length;i++){		
			// A frame is kept if it exists in dich, or is RN, and its confirmation field
			// frame+"99999900000001" is not 1. Example: for {"AN","RN"} with AN present and
			// unconfirmed and RN confirmed, the result is "AN".
			if( (dich.esisteQuadro(listaQuadriFigli[i]) || listaQuadriFigli[i].equals("RN"))
					&& L( listaQuadriFigli[i]+"99999900000001") != 1){  		
				listaQuadriDaConfermare += listaQuadriFigli[i];
			}
		}
		return listaQuadriDaConfermare;
	}
	
	public String impostaGerarchia(String quadro) {
		// For any frame other than RN or RX the list stays empty, and
		// restituisciListaQuadriDaConfermare then returns an empty string.
		String[] listaQuadriFigli = new String[0];
			if (quadro.equals("RN")) { //madre
				listaQuadriFigli = new String[] { "AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","CS"};
			} else if (quadro.equals("RX")) { //prepara
				listaQuadriFigli = new String[] {"RN"};
			}	
			return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}
	/**
	 * Same lookup with a shorter list of child frames for RN.
	 */
	public String impostaGerarchiaMini(String quadro) {
		String[] listaQuadriFigli = null;
			if (quadro.equals("RN")) { //madre
				listaQuadriFigli = new String[] { "AN","RA","RB","RC","FA","RP","RL"};
			} else if (quadro.equals("RX")) { //prepara
				listaQuadriFigli = new String[] {"RN"};
			}	
			return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}


}
