/*
 * Adapts the generic 2012 RX handling. controllaRiporti runs a fresh QuadroRXPrepara over "RX".
 * controllaCongruenzeQuadri runs its cross-checks only for whichever of the TN, GC and RU sections
 * the declaration contains.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;

public class QuadroRX  extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

	protected void controllaRiporti() {

		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida(); 

	}

	protected void controllaCongruenzeQuadri() {

		Sezione imputazioneSoci;
		
		// Partner imputation is checked across all TN modules, using that section's own module
		// count.
		if (doc.dich.esisteQuadro("TN")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN"); 
			imputazioneSoci = new SezioneImputazioneSoci(d,doc,"TN",
					numMaxMod,30,33,16);
			imputazioneSoci.liquida();   
		}

		Sezione sez;
		Sezione opStr;

		String quadro;

		// For GC, the transferred-excess, tax-credit and extraordinary-operation checks share the
		// module count; the credit check also receives DATA_FINE.
		if (doc.dich.esisteQuadro("GC")) {
			quadro = "GC";
			int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		    
		    sez = new SezioneEccedenzeTrasferiteConsolidato(d,doc,"GC",numMaxMod,12,14,16);
		    sez.liquida();
		    sez = new SezioneCreditiImpostaImpreseDaImputare(
		    			d,doc,"GC",numMaxMod,23,26,16, ((InfUnico)d.getInf()).DATA_FINE);
		    sez.liquida();

		    opStr = new OpStraordinarieGC(d,doc,quadro,38,40);
		    opStr.liquida();
		}

		// RU
		if (doc.dich.esisteQuadro("RU")) {
			// The "U60" code given to QuadroRU is the same one passed to the parent constructor
			// below.
			Quadro RU = new QuadroRU(d,doc,"RU","U60");
			RU.liquida();
		}

	}
	
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,32,33,36,2,37,"U60");
	}
    
}
