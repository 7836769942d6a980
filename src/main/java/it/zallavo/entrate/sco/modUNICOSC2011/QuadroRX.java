/*
 * Adapts the UNICO2011 RX liquidator to this model. The cross-quadro checks run the TN
 * partner-imputation section, then the GC sections for transferred excesses, credits to impute and
 * extraordinary operations, and then the RU quadro. Each of these runs only when its quadro is
 * present in the return. Preparing the carry-overs is passed to this package's QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditiImpostaImpreseDaImputare;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2011.QuadroRX {
	protected void controllaCongruenzeQuadri(){
		if (doc.dich.esisteQuadro("TN")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN");
			// The module count comes from TN itself, so the section covers every TN module.
			Sezione imputazioneSoci = new SezioneImputazioneSoci(doc,"TN", numMaxMod,30, 33, 16); 
			imputazioneSoci.liquida();
		}
		
		if (doc.dich.esisteQuadro("GC")){
			int numMaxMod = doc.dich.maxModuliDaQuadro("GC");		
			Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(doc,"GC", numMaxMod,12,14,16);
			sez.liquida();
			
			// Also receives Inf.DATA_FINE as its last argument.
			sez=new SezioneCreditiImpostaImpreseDaImputare(doc,"GC",numMaxMod,22,26,16,Inf.DATA_FINE);
			sez.liquida();
			
			Sezione opStr= new OpStraordinarieGC(doc,"GC",38,40);
			opStr.liquida();


		}
		if (doc.dich.esisteQuadro("RU")) {
			// "U60" is the same string the constructor below passes to the superclass.
			Quadro RU = new QuadroRU(doc, "RU", "U60");
			RU.liquida();
		}
		
		
		
		
	}
	
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(doc, "RX");
		RX.liquida();
	}
	
	public QuadroRX(ContenutoDocumento doc,String quadroDaLiquidare){
		super(doc,quadroDaLiquidare,29,30,33,2,34,"U60");

	}
}
