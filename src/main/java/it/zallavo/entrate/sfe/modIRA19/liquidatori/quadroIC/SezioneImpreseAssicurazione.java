/*
 * Runs no checks for this IC section and only supplies its production total: rows 37, 38, 40 and
 * 42 minus rows 39 and 41. For example, 500 + 100 + 50 + 20 − (80 + 40) = 550.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;

public class SezioneImpreseAssicurazione extends Sezione implements CostantiIRAP
{
	public SezioneImpreseAssicurazione(Trace d, ContenutoDocumento doc, String quadro)
	{
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente()
	{
	}

	public long getTotaleProduzione()
	{
		return L("IC03700100"+"00000001")
				+ L("IC03800100"+"00000001")
				+ L("IC04000100"+"00000001")
				+ L("IC04200100"+"00000001")
				- (L("IC03900100"+"00000001")
						+ L("IC04100100"+"00000001"));
	}
}
