package it.zallavo.entrate.sco.modUNICOSE;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico15;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSE2015.LiquidatoreU61;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * 
 * Anno Modello:             2015
 * Modello:                  U6115
 * VERSIONE:                 1.0.7
 * Data:                     23/09/2015
 */


public class ModelloU6115 extends ModelloUnico15 implements Assistenza {
	
	
	protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,
			String quadro,int tipo_fornitore,
			String cf_fornitore, int prog_invio,int num_invio){
		
		return new 	LiquidatoreU61(d,doc,quadro,tipo_fornitore,cf_fornitore,prog_invio,num_invio);				
	}
	/**
	 * Upper limit on modules per declaration for this model.
	 */
	protected int getMaxModuli() {return 50000;}
	
	// ================ Inizio dei liquidatori di quadro con procedure di acquisizione ========================
	
	public int liquidaRXPrepara(boolean flagSett,boolean flagParametri){
		
		// INIZIALIZZAZIONI PRELIMINARI
		getDiagnostici().setInf(new InfUnico());
		// Must run after newIstance, because impostaCostanti writes into the InfUnico just created
		// through d.getInf().
		impostaCostanti(true,flagSett,flagParametri);
	  // LETTURA COSTANTI NEL RECORD B E TRASFERIMENTO COSTANTI IN D (INFUNICO)

		// CREA IL DOCUMENTO SOLO CON I DATI ANAGRAFICI
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);

		// COSTRUISCE IL QUADRO RX
		Quadro RX=new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		return 0;
	}
	
	/**
	 * The RX studies, annotations and parameters apply only when quadro RE, RF or RG exists.
	 */
	public boolean liquidaRXStudiAnnotazioniParametri(){
		if (dich.esisteQuadro("RE") ||
				dich.esisteQuadro("RF") ||
				dich.esisteQuadro("RG")
				) 	return true;
		
		return false;
	}		
	
	////////////////////////////////////////////////////////////////////
	// controlla che il contribuente abbia richiesto l'assistenza
	// e nel caso lo forza ai controlli che devono fare le assistenza
	////////////////////////////////////////////////////////////////////
	public void liquidaAssistenza(String quadro,String modulo){

		// SE ESISTE L'INFORMAZIONE QUADRO RX:
		// RX COSTANTI GLOBALI DI DICHIARAZIONE
		if (quadro.equals("RX")){
			 // Field 1 of MZ requests assistance. Field 8 and control flag 160 of record B are
			 // then forced on. Otherwise 160 is cleared, and 8 is cleared only when fields 161 and
			 // 162 are both zero.
			 if (L("MZ000000"+mod(1))==1) { //  1 assistenza
				 recordB.impostaValore("1",8);   //  8 forza il campo
				 recordB.impostaValore("1",160); // 160 forza il controllo
			 }
			 else{
				 recordB.impostaValore("0",160); // 160  toglie il controllo
				 if (BI(161)==0 && BI(162)==0 )  // ho voluto una assistenza?
						recordB.impostaValore("0",8);   //  8 toglie il campo
			 }
		}
		// The record B changes above must happen before the base class runs its assistance logic.
		super.liquidaAssistenza(quadro,modulo);
	}


	/**
	 * With code "10", fields 201-202 take dati[1] and dati[2]. In every other case fields 201-206
	 * are reset and 207-213 are emptied. Expects dati[0] to be non-null.
	 */
	public void resetSezioneIntermediario(RecordParser recB,String[] dati){
		if(dati[0].equals("10")){
			recB.impostaValore(dati[1],201);
			recB.impostaValore(dati[2],202);
			recB.impostaValore(   "0" ,203);
			recB.impostaValore(   "1" ,204);
			recB.impostaValore(   ""  ,205);
			recB.impostaValore(   "0" ,206);
		} else{
			recB.impostaValore(   ""  ,201);
			recB.impostaValore(   "0" ,202);
			recB.impostaValore(   "0" ,203);
			recB.impostaValore(   "0" ,204);
			recB.impostaValore(   ""  ,205);
			recB.impostaValore(   "0" ,206);
		}
		if(!dati[0].equals("10")){
			for(int i=207;i<=213;i++){
				recB.impostaValore("",i);
			}
			return;
		}
	}
	
   
	protected void impostaCostanti(boolean assistenza,boolean studi,boolean parametri){
	
		super.impostaCostanti(assistenza,studi,parametri);
		// Runs after super so that these values overwrite what the base class set.
		codFiscDichiarante    = BS(2).trim();
		((InfUnico)d.getInf()).ANNO_MODELLO = 2015;
		((InfUnico)d.getInf()).DATA_INIZIO  =
						(BL(62)==0)?"0101"+(((InfUnico)d.getInf()).ANNO_MODELLO-1):BS(62);
		((InfUnico)d.getInf()).DATA_FINE =
						(BL(63)==0)?"3112"+(((InfUnico)d.getInf()).ANNO_MODELLO-1):BS(63);
		((InfUnico)d.getInf()).studi       = studi;
		((InfUnico)d.getInf()).parametri   = parametri;
		// Blank start and end dates default to 1 January and 31 December of the year before the
		// model year. The reference year is the later of that year and the year in the start date
		// (ddmmyyyy, chars 4-8). For example, a start date of "01062015" gives 2015, and
		// presentation 2016.
		d.getInf().setAnnoRiferimento(Math.max(((InfUnico)d.getInf()).ANNO_MODELLO-1,
				Integer.parseInt(((InfUnico)d.getInf()).DATA_INIZIO.substring(4,8))));
		d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento()+1);
		d.getInf().setNomeModello("U6115");
	}
	public String getVersione(){
		return "1.0.7";
	}
	

}
