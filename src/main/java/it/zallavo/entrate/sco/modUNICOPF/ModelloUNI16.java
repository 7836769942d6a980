package it.zallavo.entrate.sco.modUNICOPF;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOPF2016.LiquidatoreORD;
import it.zallavo.entrate.sco.modUNICOPF2016.QuadroRXPrepara;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.AltreCostanti;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Classe che raggruppa il codice relativo al 
 * modello unico PF relativo all'anno 2016
 * 
 */
public class ModelloUNI16 extends ModelloUnico16 implements Assistenza {
	
	/**
	 * Gestisce il caso di liquidazione quadro RX-PREPARA
	 * @return
	 */
	public int liquidaRXPrepara(boolean studi, boolean parametri) {

		//Impostazione delle costanti dell'assistenza
		this.impostaCostanti(true, studi, parametri);
		
		//oggetto per la gestione dei campi e squadratura dei quadroni
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		//Creazione del quadro RX
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");

		//verifica integrazioni quadro RX
		RX.liquida();
		
		return(0);
	}
	
	/**
	 * Controlla che l'archivio da importare sia stato prodotto da Uniconline PF
	 * per evitare di importare un eventuale Uniconline persone di anni precedenti
	 * @return
	 */
	public String controllaImportazione() {
		// A non-empty recordB field at any of these positions marks the archive as foreign;
		// positions 58 to 69 are checked only when this test and the software code test both pass.
		int[] campi={4,5,6,19,20,27,48};
		boolean errore = false;
		String msg="";
		if(Util.esisteAlmenoUnCampo(recordB, campi)) { //Uniconline Persone ha questi campi valorizzati
			errore=true;
		}
		// The archive must carry exactly this software tax code after trimming; any other value
		// sets the error.
		if(!BS(7).trim().equals("02327910580")) { //Codice fiscale software
			errore=true;
		}
		if(!errore) { //Se già si riscontrano errori non è necessario esegure i controlli successivi
			if(Util.esisteAlmenoUnCampo(recordB, 58,69)) {
				errore=true;
			}			
		}
		// The caller gets an empty string when the archive is accepted and the warning text
		// otherwise, never null.
		if(errore) {
			msg="Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \n"+
					"La dichiarazione potrebbe essere non corretta";
		}
		return msg;
	}
	
	/**
	 * Reset dati sezione intermediario
	 * @param recB
	 * @param datiIntermediario
	 */
	public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario){
		// Fields are written on the recB argument, and the loop at the end clears recB too.
		recB.impostaValore("0", 158);
		recB.impostaValore("0", 174);
		recB.impostaValore("0", 175);
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore("0",202);
		recB.impostaValore("0",203);
		recB.impostaValore("",204);
		recB.impostaValore("0",206);

		// Code 13 stamps field 204 with the current date, overwriting the blank written above; any
		// other code sets it to "0". Field 205 becomes "1" either way.
		if (datiIntermediario[0].equals("13")){
			recB.impostaValore(Util.getDataCorrente(),	204);
			recB.impostaValore("1",						205);
		} else {
			recB.impostaValore("0",	204);
			recB.impostaValore("1",	205);			
		}
		// With code 10 fields 206 to 213 keep their values, so the "0" just written to 206
		// survives; for every other code they are blanked.
		if (datiIntermediario[0].equals("10")){
			return;
		}
		for (int i=206;i<=213;i++){
			recB.impostaValore("", i);
		}
	}
	
	@Override
	protected void azzeraTRecB() throws FileNotFoundException, IOException {

		// The parent reset runs first so these blanks are applied on top of it and are not
		// overwritten.
		super.azzeraTRecB();

		recordB.impostaValore("", 5);
		recordB.impostaValore("", 8);
		recordB.impostaValore("", 93);
		recordB.impostaValore("", 105);
		recordB.impostaValore("", 107);
		recordB.impostaValore("", 166);
		recordB.impostaValore("", 170);

		for (int i=160;i<=162;i++){
			recordB.impostaValore("", i);
		}

		//Sezione voucher
		for (int i=215;i<=224;i++){
			recordB.impostaValore("", i);
		}

	}

	/**
	 * Controlli formali sezione assistenza
	 */
	@Override
	public void controlliFormaliAssistenza(String quadro) throws NumberFormatException, FileNotFoundException, IOException {
		super.controlliFormaliAssistenza(quadro);
		//RV non esisterà in uniconline pf
		if (quadro.equals("RN")){
			// On RN the RV checks run as well, so RV is still validated even though it is not a
			// separate quadro here.
			super.controlliFormaliAssistenza("RV");
		}
	}
	
	/**
	 * Impostazione delle costanti per l'uniconline PF
	 */
	public void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		d.getInf().setNomeModello("UNI16");
		d.getInf().setAnnoPresentazione(2016);
		// The reference year is always the year before presentation, e.g. 2016 gives 2015;
		// DATA_FINE below then becomes "31122015".
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione()-1);
		//Azzeramento dei prospetti di calcolo per preparare i controlli di conformità
		d.azzeraRC();

		d.getInf().ASSISTENZA = assistenza;
		
		//Impostazioni particolari per la liquidazione con le assistenze
		if ((assistenza)||(d.getInf().currentContext==1)){
			d.getInf().WARNING_CONTROLLI=16;
			d.getInf().CONFERMA=16;
			d.getInf().BLOCCANTE_NO_BP=16;
		}else{
			if(BL(160)==1){
				d.getInf().CONFERMA=8;
			}else{
				d.getInf().CONFERMA=14;
			}
			if ((this.tipoFornitore==7)&&(BL(221)==1)){
				d.getInf().BLOCCANTE_NO_BP=4;
			}else{
				d.getInf().BLOCCANTE_NO_BP=16;
			}
		}

		//Setta le variabili static per stampare il quadro AC e NS
		AltreCostanti.studi=studi;
		// These are static values, so they affect every later reader of AltreCostanti, e.g.
		// CaselleQuadriCompilati built after this call.
		AltreCostanti.parametri=parametri;
		
		((InfUnico)d.getInf()).DATA_FINE = "3112"+d.getInf().getAnnoRiferimento();
		
	}

	/**
	 * Versione liquidatori
	 */
	protected String getVersione() {
		return("1.0.8");
	}
	
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		LiquidatoreORD l = new LiquidatoreORD(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
		return l;
	}
	
	/**
	 * Ritorna la lista di quadri figli di un quando già compilato che sarà utilizzata
	 * per richiedere la conferma della liquidazione dei quadri figli all'utente.
	 */
	private String restituisciListaQuadriDaConfermare(String[] listaQuadriFigli) {
		String listaQuadriDaConfermare="";
		for (int i=0;i<listaQuadriFigli.length;i++){
			// RN is always considered even if absent; a child is listed only when its flag key
			// (name, "9999990000000", "1") is not 1. Names are concatenated without separators.
			if ((dich.esisteQuadro(listaQuadriFigli[i]))||(listaQuadriFigli[i].equals("RN"))){
				if (L(listaQuadriFigli[i]+"9999990000000"+1)!=1){
					listaQuadriDaConfermare=listaQuadriDaConfermare+listaQuadriFigli[i];
				}
			}
		}
		return listaQuadriDaConfermare;
	}
	
	public String impostaGerarchia (String quadro){

		// For a quadro other than RN or RX the list stays empty, and the called method then
		// returns an empty string.
		String[] listaQuadriFigli = new String[0];
		if (quadro.equals("RN")) {
			listaQuadriFigli = new String[]{"AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","CS"};	
		} else if (quadro.equals("RX")) {
			listaQuadriFigli = new String[]{"RN"};
		}
		return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}
	
	
}
