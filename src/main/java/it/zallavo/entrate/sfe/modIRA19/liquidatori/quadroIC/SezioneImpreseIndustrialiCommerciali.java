/*
 * Liquidates an IC section through two component lists and gives its production total.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.ListaComponenti;

/**
 * <p>
 * <b>Classe che rappresenta la sezione imprese industriali e commerciali per
 * il quadro IC</b>
 * </p>
 */
public class SezioneImpreseIndustrialiCommerciali extends Sezione implements CostantiIRAP
{
	public SezioneImpreseIndustrialiCommerciali(Trace d, ContenutoDocumento doc, String quadro)
	{
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente()
	{
		// Fresh lists over rows 1–6 and 7–14 are built and liquidated on each call, so nothing is
		// kept between runs.
		ListaComponenti positiviImprese = new ListaComponenti(d, doc, quadro, 1, 6, false, true);
		positiviImprese.liquida();
		
		ListaComponenti negativiImprese = new ListaComponenti(d, doc, quadro, 7, 14, false, false);
		negativiImprese.liquida();
	}
	
	public long getTotaleProduzione() {
		// Row 6 minus row 14, both zeroed first by preliquidaComponente; for example, 1000 − 400 =
		// 600.
		return L("IC00600100"+"00000001") - L("IC01400100"+"00000001");
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("IC00600100"+"00000001", "0");
		inserisciCampo("IC01400100"+"00000001", "0");
	}
}
