package it.zallavo.entrate.sco.modUNICOSC;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSC2016.LiquidatoreU60;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloU6016 extends ModelloUnico16 implements Assistenza{

	public void liquidaAssistenza(String quadro, String modulo) {
		// Imposta il campo risposta al controllo
		if(quadro.equals("RX"))
			if (L("MZ000000"+mod(1)) == 1){
				recordB.impostaValore("1", 8); // Lo mette a 1
				recordB.impostaValore("1", 160);// Il campo reperibilità, richiesto quando 8 = 1
			}
			else{
				recordB.impostaValore("0", 160);// Il campo reperibilità, richiesto quando 8 = 1
				if(BI(161) == 0 && BI(162) == 0 )
					recordB.impostaValore("0", 8); // Lo mette a 0
			}
		super.liquidaAssistenza(quadro,modulo);
	}
	
	public int controllaFissaBAssistenza () throws FileNotFoundException, IOException{
		// Clears values left over from an earlier run, e.g. when a corrective return is processed.
		azzeraTRecB(); // nel caso di correttiva può essere rimasto un vecchio valore
		return super.controllaFissaBAssistenza();
	}

	// metodo usato per la gestione dell'assistenza
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		// Impostati i dati dell'Intermediario
		recB.impostaValore(datiIntermediario[1],201);
		recB.impostaValore(datiIntermediario[2],202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("0", 205);
		recB.impostaValore("", 206);
		// Code "10" keeps fields 207 to 213. Note that those are cleared on the recB argument.
		if (!datiIntermediario[0].equals("10")){
			//reset C.F.
			for (int j = 207; j <= 213; j++)
				recB.impostaValore("",j);
		}
	}

	//Liquida il quadro RXPrepara
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri){
		//Imposta le costanti severali x ciascuna tipologia di quadro
		impostaCostanti(true,flagSett,flagParametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		return 0;
	}
	
	protected void azzeraTRecB() throws FileNotFoundException, IOException{
		super.azzeraTRecB();
		// Fields 160 to 162 are cleared together with field 8, so stale values cannot affect the
		// field 8 decision in liquidaAssistenza.
		recordB.impostaValore("", 8); // Il campo in cui c'è la risposta al controllo
		//addizionale IRES
		for (int j = 160; j <= 162; j++)
			recordB.impostaValore("", j);
	}

	//Imposta le costanti severali x ciascuna tipologia di quadro
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri){

		super.impostaCostanti(assistenza, studi, parametri);

		//Informazioni di instestazione del modello
		((InfUnico)(d.getInf())).ANNO_MODELLO = 2016;
		if (BL(18) == 1 )
			((InfUnico)(d.getInf())).CONSOLIDATO = true;
		else
			((InfUnico)(d.getInf())).CONSOLIDATO = false;
		if (BL(19) == 1)
			((InfUnico)(d.getInf())).TRASPARENZA = true;
		else
			((InfUnico)(d.getInf())).TRASPARENZA = false;
		//addizionale IRES
		if(BL(10) != 0)
			((InfUnico)(d.getInf())).ADDIZIONALE_IRES = true;
		else
			((InfUnico)(d.getInf())).ADDIZIONALE_IRES = false;

		if (BL(10) == 1)
			((InfUnico)(d.getInf())).CODICE_ADDIZIONALE_IRES = 1;
		else 
			if (BL(10) == 2)
				((InfUnico)(d.getInf())).CODICE_ADDIZIONALE_IRES = 2;

		((InfUnico)(d.getInf())).TRUST = BI(12);

		// A zero field falls back to the calendar year before ANNO_MODELLO, e.g. "01012015" to
		// "31122015".
		if (BL(62) == 0)
			((InfUnico)(d.getInf())).DATA_INIZIO = "0101" + 
			Integer.toString(((InfUnico)(d.getInf())).ANNO_MODELLO-1);
		else
			((InfUnico)(d.getInf())).DATA_INIZIO = BS(62);
		if (BL(63) == 0)
			((InfUnico)(d.getInf())).DATA_FINE = "3112" + 
			Integer.toString(((InfUnico)(d.getInf())).ANNO_MODELLO-1);
		else
			((InfUnico)(d.getInf())).DATA_FINE = BS(63);

		((InfUnico)(d.getInf())).studi = studi;
		((InfUnico)(d.getInf())).parametri = parametri;
		// The year is read from characters 4 to 7 of DATA_INIZIO (ddmmyyyy). For a period starting
		// "01072016" the reference year is 2016 rather than 2015, and presentation is 2017.
		d.getInf().setAnnoRiferimento(Math.max(((InfUnico)(d.getInf())).ANNO_MODELLO-1,
					Integer.parseInt(((InfUnico)(d.getInf()))
							.DATA_INIZIO.substring(4,8))));
		d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento() + 1);
		d.getInf().setNomeModello("U6016");
		d.getInf().ANNO_CORRENTE = "16";
		
		// Code 1, or an RQ row 062, selects aliquote_addizionale. Code 2 without that row selects
		// the _2 rates, and any other code keeps the rates set by super.impostaCostanti.
		if (((InfUnico)(d.getInf())).CODICE_ADDIZIONALE_IRES != 1 
				&& !dich.esisteQuadroRiga("RQ","062")) {
			if (((InfUnico)(d.getInf())).CODICE_ADDIZIONALE_IRES == 2)
				((InfUnico)(d.getInf())).aliquote = ((InfUnico)(d.getInf())).aliquote_addizionale_2;
		}
		else 
			((InfUnico)(d.getInf())).aliquote = ((InfUnico)(d.getInf())).aliquote_addizionale;

		
	}	
	protected String getVersione() {
		return "1.0.5";
	}
	
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc,
			String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		
		return new LiquidatoreU60(d,doc,quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
}
