/*
 * Adapts the RA quadro liquidation. Preliquidation only initializes the output fields for every
 * module, and liquidation runs the SezioneTerreniEnC section over the quadro before handing off to
 * the parent's liquidaComponente.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.sco.modRedditiNC2020.SezioneTerreniEnC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RA_ENC
 */
public class QuadroRA_ENC extends QuadroRA {
	/* inizializzazione Costruttore che eredita dal superclass */
	public QuadroRA_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
			String[] colonne_imponibili, boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
	}

	/**
	 * Preliquidazione dell'intero Componente (implementazione ereditarietà)
	 */
	@Override
	protected void preliquidaComponente() {
		// Replaces the parent's preliquidation instead of calling it.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());

	}

	/**
	 * Liquidazione dell'intero Componente (implementazione ereditarieta)
	 */
	@Override
	protected void liquidaComponente() {
		Sezione sez;

		/* SEZIONE II TERRENI */
		sez = new SezioneTerreniEnC(d, doc, getQuadro(), getNumMaxMod(), 1, 51);
		sez.liquida();

		// The parent's liquidation runs only after the section has finished.
		super.liquidaComponente();

	}
}
