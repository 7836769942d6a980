/*
 * Checks and totals one module of a row made of code/amount column pairs. Each pair is checked for
 * completeness and then passed to the subclass checks, and the sum of the amounts is written into
 * the total column and compared with it. The aumento flag picks which of the two abstract per-pair
 * check sets runs, and it also adds the stabili-org sum check after the loop.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class RigaAltriComponentiVariazioni extends Riga
{
	protected int     nColonna_totale;
	protected String  modulo;

	protected boolean aumento    = false;
	protected boolean diminuzione= false;

	protected String  codice;
	protected String  importo;

	public RigaAltriComponentiVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, boolean aumento)
	{
		this(d, doc, quadro, _nRiga, 1, _nColonna_totale, aumento);
	}

	public RigaAltriComponentiVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod, int _nColonna_totale, boolean aumento)
	{
		super(d, doc, quadro, _nRiga, _nMod);
		nColonna_totale    = _nColonna_totale;
		modulo             = Util.formNum(8, nMod);
		this.aumento  = aumento;
		// diminuzione is always the opposite of aumento, so exactly one of the per-pair check
		// methods runs.
		this.diminuzione  = !aumento;
	}

	protected void liquidaComponente()
	{
		getCalcolati().azzera(19);
		getCalcolati().azzera(20);
		long calcolato = 0;
		// Pair i uses odd column 2i+1 for the code and even column 2i+2 for the amount; a total
		// column of 7 gives 3 pairs (1/2, 3/4, 5/6).
		for (int i = 0; i < (nColonna_totale/2); i++)
		{
			// codice and importo are fields, not locals, so the abstract checks called below read
			// the keys of the current pair.
			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1) + modulo;
			importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+2) + modulo;

			// A code without an amount, or an amount without a code, raises 1016 on the empty
			// field.
			if (L(codice) != 0 && L(importo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", importo, "");
			if (L(codice) == 0 && L(importo) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			if (aumento)
				controlliAumento();
			if (diminuzione)
				controlliDiminuzione();

			calcolato += L(importo);
		}

		// Runs while codice and importo still hold the keys of the last pair.
		if(aumento)
			controlliSommaImponibiliStabiliOrg();

		// codice is reused for the total column, which sits after the last pair.
		codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, nColonna_totale) + modulo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected abstract void controlliSommaImponibiliStabiliOrg();
	protected abstract void controlliAumento();
	protected abstract void controlliDiminuzione();
}
