/*
 * Adapts the shared RX quadro to this model by overriding two hooks of the base class.
 * controllaCongruenzeQuadri liquidates extra sections, and the RU quadro, when the TN, GC or RU
 * quadri exist in the declaration. controllaRiporti hands the carry-over work to QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2013.ModelloInfo;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX
{
	@Override
	protected void controllaCongruenzeQuadri()
	{
		// Each block runs only if its quadro exists. The TN and GC sections get the module count
		// of their own quadro, while OpStraordinarieGC gets none.
		if(doc.dich.esisteQuadro("TN")) {
			int numMaxMod= doc.dich.maxModuliDaQuadro("TN");
			Sezione imputazioneSoci= new SezioneImputazioneSoci(d, doc,"TN",numMaxMod, 30, 33, 16);
			imputazioneSoci.liquida();
		};

		if(doc.dich.esisteQuadro("GC")) {
			int numMaxMod= doc.dich.maxModuliDaQuadro("GC");
			Sezione sez=new SezioneEccedenzeTrasferiteConsolidato(d, doc,"GC",numMaxMod,12,14,16);
			sez.liquida();
			sez=new SezioneCreditiImpostaImpreseDaImputare(d, doc,"GC",numMaxMod, 23, 26, 16 , ((InfUnico)d.getInf()).DATA_FINE );
			sez.liquida();
			Sezione opStr= new OpStraordinarieGC(d, doc, "GC", 38,40);
			opStr.liquida();
		};

		if(doc.dich.esisteQuadro("RU")) {
			// RU is liquidated as a whole quadro, with the model code taken from ModelloInfo for
			// this model type.
			Quadro RU=new QuadroRU(d,doc,"RU",new ModelloInfo(d,getTipoMod()).getCodiceModelloCCCYY());
			RU.liquida();
		}
	}
	@Override
	protected void controllaRiporti()
	{
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	};
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, quadroDaLiquidare, 27, 28, 31, 2, 41, "U60");
	}

}
