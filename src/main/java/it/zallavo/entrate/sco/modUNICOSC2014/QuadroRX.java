/*
 * Adapts the shared RX form to this model by overriding two hooks of its parent class. The
 * congruence hook acts only on forms present in the return. For TN it liquidates rows 30–33, and
 * for GC it liquidates rows 12–14, 23–26 and 38–40. It also liquidates the whole RU form, built
 * with the model code from ModelloInfo. The carry-over hook hands the work to QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieGC;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX{
	@Override
	protected void controllaCongruenzeQuadri(){
		// Each section is built and liquidated at once, with the module count of its own form, not
		// of RX.
		if (doc.dich.esisteQuadro("TN")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN");
			Sezione sezione = new SezioneImputazioneSoci(
				d,
				doc,
				"TN",
				numMaxMod,
				30,33,
				16);
			sezione.liquida();
		}

		if (doc.dich.esisteQuadro("GC")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("GC");
			Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(
					d,
					doc,
					"GC",
					numMaxMod,
					12,14,
					16);
			sez.liquida();

			// Only this GC section also takes the period end date from the return information.
			sez = new SezioneCreditiImpostaImpreseDaImputare(
					d,
					doc,
					"GC",
					numMaxMod,
					23,26,
					16,((InfUnico)d.getInf()).DATA_FINE);
			sez.liquida();
			
			Sezione opStr = new OpStraordinarieGC(d,doc,"GC",38,40);
			opStr.liquida();
		}

		if (doc.dich.esisteQuadro("RU")) {
			Quadro RU = new QuadroRU(d,doc,"RU",
					new ModelloInfo(
						d,
						getTipoMod()
					).getCodiceModelloCCCYY(),
					16);
			RU.liquida();
		}
	}

	@Override
	protected void controllaRiporti(){
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
	}

	/**
	 * Every argument after the form name is a fixed value for this model, passed unchanged to the
	 * parent constructor.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,
			31,
			32,
			34,
			new int[]{1},
			41,
			"U60"
		);
	}
}
