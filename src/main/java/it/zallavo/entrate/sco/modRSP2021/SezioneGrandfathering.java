/*
 * When module 00000001 of the quadro's first rigo holds any data, column 001 of that rigo becomes
 * mandatory.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneGrandfathering extends Sezione
{
	int rc;

	public SezioneGrandfathering(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rc)
	{
		super(d, doc, quadro, primaRiga);
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente()
	{
		if(isPresenteDatoNelRigo(quadro+Util.formNum(3, primaRiga), "00000001"))
			controllaCampoObbligatorio(quadro+primaRiga+"001"+"00000001");
	}
}
