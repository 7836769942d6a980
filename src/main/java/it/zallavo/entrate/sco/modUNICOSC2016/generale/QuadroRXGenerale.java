/*
 * Adapts the RX carry-forward checks for companies. The constructor fixes the row and column
 * settings handed to QuadroRX. controllaCongruenzeQuadri cross-checks quadri TN, GC and RU, each
 * only when it is present in the declaration. controllaRiporti hands the carry-forward step to
 * QuadroRXPreparaGenerale on quadro RX.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRX;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieGC;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneEccedenzeTrasferiteConsolidato;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneImputazioneSoci;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXGenerale extends QuadroRX {

	public QuadroRXGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 31, 32, 34, new int[] { 1 }, 41, "U60");
	}

	@Override
	protected void controllaCongruenzeQuadri() {
		// TN
		if (doc.dich.esisteQuadro("TN")) {
			// Each section gets the module count of its own quadro (TN here, GC below), not the RX
			// count.
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN"); 
			
			SezioneImputazioneSoci imputazioneSoci = new SezioneImputazioneSoci(d, doc, "TN", numMaxMod, 30, 33, 16);
			imputazioneSoci.liquida();
		}
		// GC 
		if (doc.dich.esisteQuadro("GC")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("GC");
			
			Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, "GC", numMaxMod, 12, 14, 16);
			sez.liquida();

			sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, "GC", numMaxMod, 23, 26, 16, ((InfUnico) d.getInf()).DATA_FINE);
			sez.liquida();
			
			// OPERAZIONI STRAORDINARIE
			Sezione opStr = new OpStraordinarieGC(d, doc, "GC", 38, 40);
			opStr.liquida();
		}
		
		// RU
		if (doc.dich.esisteQuadro("RU")) {
			// RU receives the model code that ModelloInfo derives from the current model type.
			Quadro RU = new QuadroRU(d, doc, "RU", new ModelloInfo(d, getTipoMod()).getCodiceModelloCCCYY(), 16);
			RU.liquida();
		}
   }
	
	// ************************* riporto eccedenza dei crediti anni precedenti *************************
	@Override
	protected void controllaRiporti() {
		// A new preparer is built on every call, so it keeps no state between calls.
		Quadro RX = new QuadroRXPreparaGenerale(d, doc, "RX");
		RX.liquida();
	}
}
