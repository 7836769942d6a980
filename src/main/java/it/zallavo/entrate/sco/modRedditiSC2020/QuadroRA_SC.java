/*
 * Liquidates the RA section for this model. When isEnteNonResPost is false, it requires RA to be
 * absent and stops; otherwise it runs SezioneTerreniSC with bounds 1 and 51 before the inherited
 * RA logic.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRA_SC extends QuadroRA
{

	public QuadroRA_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, String[] colonne_imponibili,
			boolean controllo_tolleranza)
	{
		super(d, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);

	}

	@Override
	protected void preliquidaComponente()
	{
		// Replaces the parent's preparation with output-field setup for getNumMaxMod modules.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente()
	{
			
		if (!isEnteNonResPost())
		{			
			controllaAssenzaQuadro("RA"); 			
			return;
		}
		
		Sezione sez = new SezioneTerreniSC(d, doc, getQuadro(), getNumMaxMod(), 1, 51);
		sez.liquida();
		
		super.liquidaComponente();
		
	}
}
