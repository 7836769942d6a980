/*
 * Runs the extra RX checks for this model: it liquidates the dependent sections of the TN, GC and
 * RU quadri, each only when that quadro exists. The carry-over step is handed to
 * QuadroRXPreparaGenerale on RX. Each object is built and liquidated at once, so they run in the
 * order TN, GC, RU.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRX;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2020.OpStraordinarieGC;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneEccedenzeTrasferiteConsolidato;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneImputazioneSoci;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXGenerale extends QuadroRX {

	@Override
	protected void controllaCongruenzeQuadri() {
		
		if ( doc.dich.esisteQuadro("TN") ) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN");
			
			SezioneImputazioneSoci imputazioneSoci = new SezioneImputazioneSoci(this.d, this.doc, "TN", numMaxMod, 30, 33, 16);
			imputazioneSoci.liquida();
		}
		
		if ( doc.dich.esisteQuadro("GC") ) {
			
			int numMaxMod = doc.dich.maxModuliDaQuadro("GC");
			
			Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(this.d, this.doc, "GC", numMaxMod, 12, 14, 16);			
			sez.liquida();

			// The InfRedditi cast throws ClassCastException if getInf returns another type, and
			// this section also takes the period end date.
			sez = new SezioneCreditiImpostaImpreseDaImputare(this.d, this.doc, "GC", numMaxMod, 23, 26, 16, ((InfRedditi) this.d.getInf()).DATA_FINE);
			sez.liquida();
			
			// Unlike the two sections above, this one gets no module count.
			Sezione opStr = new OpStraordinarieGC(this.d, this.doc, "GC", 38, 40);
			opStr.liquida();
			
		}
		
		if ( doc.dich.esisteQuadro("RU") ) {
			// The first three characters of the model name are passed, so a name shorter than
			// three throws StringIndexOutOfBoundsException.
			Quadro RU = new QuadroRU(d, doc, "RU", d.getInf().getNomeModello().substring(0,3), 16);
			RU.liquida();
		}
	}

	@Override
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPreparaGenerale(this.d, this.doc, "RX");
		RX.liquida();
	}
	
	public QuadroRXGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, quadroDaLiquidare, 34, 40, 42, new int[]{1}, isImpresaSociale);
	}

}
