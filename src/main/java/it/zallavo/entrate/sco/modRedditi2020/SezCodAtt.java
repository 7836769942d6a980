/*
 * Requires an activity-code field on one row of a quadro that is present, and raises 1016 at
 * CONFERMA level when it is missing. Otherwise, in assistance mode, it writes the code's
 * description into a companion field. That field's key swaps the quadro's first letter for "M" and
 * uses column "A01". The row defaults to "001".
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezCodAtt extends Sezione
{
	private String codAtt  = "";
	private String codice  = "";

	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro)
	{
		this(d, doc, quadro, "001");
	}

	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro, String rigo)
	{
		super(d, doc, quadro);
		codAtt  = quadro + rigo + "001" + "00000001";
		codice  = "M" + quadro.substring(1) + rigo + "A01" + "00000001";
	}

	@Override
	protected void liquidaComponente()
	{
		// When the quadro is absent the else branch runs too, so assistance mode still looks up a
		// description for the absent code.
		if (doc .esisteQuadro(quadro) && !doc.dich.esisteCampo(codAtt))
		{
			DIA(d.getInf().CONFERMA, "1016", codAtt, "");
		}
		else
		{
			if (d.getInf().ASSISTENZA)
			{
				inserisciCampo(codice, Util.restituisciDescrizioneCodAtt(S(codAtt)));
			}
		}
	}
}
