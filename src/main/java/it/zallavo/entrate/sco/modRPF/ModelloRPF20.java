package it.zallavo.entrate.sco.modRPF;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2020.LiquidatoreRPF;
import it.zallavo.entrate.sco.modRPF2019.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRPF2020.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi20;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloRPF20 extends ModelloRedditi20 implements Assistenza{
	
	@Override
	public int liquidaRXPrepara(boolean isa) {
		this.impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();

		return 0;
	}
	/*
	 * Metodo che controlla se è stato fatto un import di una dichiarazione fatta con uniconline.
	*/
	public String controllaImportazione() {
		/*
		 * Una dichiarazione non Uniconline di RPF apporta sempre una modifica almeno su un campo di questi, restituendo false
		 * le dichiarazioni Uniconline restituiscono sempre true
		 * Per cf dichiarante non è stato inserito alcun controllo perché potrebbe anche essere un cf di una dichiarazione
		di un erede in assenza di legale rappresentante
		 */
		int[] campi = {4,5,19,20,27,48};
		boolean errore=false;
		String msg="";
		// A record counts as non-Uniconline if any listed field is filled while field 4 is not
		// "WEB", if field 7 differs from the fixed fiscal code, or if any field from 58 to 69 is
		// filled.
		if(Util.esisteAlmenoUnCampo(recordB, campi) && !BS(4).equals("WEB"))
			errore = true;
		//cf fittizio di uniconline
		if (!BS(7).trim().equals("02327910580"))
			errore = true;
		if(!errore && Util.esisteAlmenoUnCampo(recordB, 58, 69))
			errore = true;
		if (errore)
			msg  = "Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \n"+
				   "La dichiarazione potrebbe essere non corretta";
		// An empty string means the import passed; otherwise the warning text is returned.
		return msg;
	}
	
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		recB.impostaValore("0",157); //PRODUZIONE DI REDDITO DOMINICALE E/O AGRARI
		recB.impostaValore("0",158);//CONTITOLARI PERCENTUALE POSSESSO
		recB.impostaValore(datiIntermediario[1],200);//DENOMINAZIONE
		recB.impostaValore("0",201);//CODICE FISCALE
		recB.impostaValore("0",202);//INDIRIZZO
		recB.impostaValore("0",203);//COMUNE
		// Only code "13" writes the current date into field 204; every other code writes "0".
		if (datiIntermediario[0].equals("13"))//CAF
			recB.impostaValore(Util.getDataCorrente(), 204);//RILASCIO VISTO;
		else recB.impostaValore("0",204); 
		recB.impostaValore("1",205);//IMPEGNO TRASMISSIONE
		// The clearing loop writes to recB, like the fields above.
		if(!datiIntermediario[0].equals("10"))//nel caso l'intermediario non è un professionista abilitato si cancellano le sue sottosezioni.
			for(int i = 207; i <= 213; i++)recB.impostaValore("", i);
	}
	
	@Override
	protected void azzeraTRecB() throws FileNotFoundException, IOException{
		// Derived totals are blanked after the base reset so they are recomputed on the next
		// liquidation.
		super.azzeraTRecB();
		//incremento Percipienti 
		recordB.impostaValore("", 5); //tot codici
		recordB.impostaValore("", 8); //tot moduli
		
		recordB.impostaValore("", 93); //BLOCCO 530 blocco 4
		//Previdenza integrativa
		recordB.impostaValore("", 105);  //campo derivato
		recordB.impostaValore("", 107); //campo derivato
		//Bonus autostrada
		recordB.impostaValore("", 166); //campo derivato
		recordB.impostaValore("", 170); //campo derivato
		//PLUSVALENZE 
		for (int i=160; i<=162; i++)
			recordB.impostaValore("", i); //attive, passive, minusvalenze pregresse
		//TASSE E ADDIZIONALE
		recordB.impostaValore("", 215);  //addiz pregressa
		recordB.impostaValore("", 216);  //regionale
		recordB.impostaValore("", 217);  //comunale
		recordB.impostaValore("", 218);  //acconto addizionale
		for (int i=219; i<=224; i++)
			recordB.impostaValore("", i);	//cedolare secca
	}
	@Override
	public void controlliFormaliAssistenza(String quadro)throws NumberFormatException, FileNotFoundException, IOException{
		super.controlliFormaliAssistenza(quadro);
		//modello RPF, se RN assistito, va controllato anche LC RV
		if (quadro.equals("RN")){
			// LC (Locazioni, leasing, affitti d’azienda ...)
			super.controlliFormaliAssistenza("LC");
			// RV (Plusvalenze)
			super.controlliFormaliAssistenza("RV");
		}
	}

	/**
	 * In questo metodo avvengono tutte le impostazioni di carattere generale relative al modello, come ad esempio l'impostazione del campo 
	 * Nome del questionario. Il metodo <B>impostaCostanti<B> deve essere eseguito prima di ogni metodo che attiva un processo di liquidazione.
	 * 
	 * @param assistenza <i>ldm = true</i> se si è in modalità assistita, <i>ldm = false</i> altrimenti.
	 * @param isa true se la dichiarazione è soggetta ISA
	 */
	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		d.getInf().setNomeModello("RPF20");
		d.azzeraRC();
		d.getInf().ASSISTENZA = assistenza;
	
		// In assistance mode or context 1, all severities are 16; otherwise a 1 in field 8 gives
		// CONFERMA 8, and supplier type 7 with field 221 equal to 1 gives BLOCCANTE_NO_BP 4.
		if (assistenza || d.getInf().currentContext == 1) {
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}
		else {
			//WARNING DI CONTROLLO
			if(BL(8) == 1)
				d.getInf().CONFERMA = 8;
			else
				d.getInf().CONFERMA = 14;
			if (tipoFornitore == 7 && BL(221)==1)
				d.getInf().BLOCCANTE_NO_BP = 4;
			else
				d.getInf().BLOCCANTE_NO_BP = 16;
		}
		
		//ISA
		AltreCostanti.isa = isa;
		
		((InfRedditi) d.getInf()).DATA_FINE = "3112" + d.getInf().getAnnoRiferimento();
		((InfRedditi) d.getInf()).QUADRO_CAMPIONE = "RP";
		((InfRedditi) d.getInf()).RIGO_CAMPIONE = 90;
	}

	@Override
	protected String getVersione() {
		return "1.1.3";
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
											 int tipo_fornitore, String cf_fornitore,
											 int prog_invio, int num_invio) {
		return new LiquidatoreRPF(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio,num_invio);
	}
	
	public int liquidaRiepilogo() {
		boolean isa = false;
		// ISA applies only when field 15 equals 1.
		if (BL(15) == 1 ) {
			isa = true;
		}
		this.impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		//RIEPILOGO
		Liquidatore newmodello = createModelloUnico(d, doc);
		// Creo l'oggetto che liquiderà il quadro e lo invoco.
		newmodello.liquida();
		
		return d.restituisciRC();
	}
	
}
