/*
 * Deduction checks for IC that reuse the IP logic and change only the code of the total production
 * field.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP.DeduzioniIrapIP;

public class DeduzioniIrapIC extends DeduzioniIrapIP
{
	public DeduzioniIrapIC(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi)
	{
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni,
				limiteDeduzioniOltre12Mesi);
	}

	@Override
	protected String getCodiceTotaleProduzioneItalia()
	{
		// Joins quadro, the three-digit total row, column 001 and module 00000001; with quadro
		// "IC" and row 62 this gives "IC06200100000001".
		return quadro + Util.formNum(3, rigaTotaleValoreDellaProduzione) + Util.formNum(3, 1)
				+ "00000001";
	}
}
