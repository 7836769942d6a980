/*
 * Serves as the model-level checker, whose construction prepares the shared severity codes used by
 * the sections. It resets the trace return code, stores the declarant code from record B position
 * 2, and fills BLOCCANTE_NO_BP, CONFERMA and WARNING_CONTROLLI according to currentSystem.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloCUR extends Liquidatore
{
	
	protected String codFiscDichiarante = null;
	protected final static int CODGRAV = 16;
	protected static int CODWARNING = 4;
	
	protected boolean assistenza = false;
	protected boolean controlli = false;
	
	public ModelloCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}
	
	public ModelloCUR(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore)
	{
		this(d, doc, "", tipo_fornitore, cf_fornitore);
	}
	
	private ModelloCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore)
	{
		super(d, doc);
		impostaCostanti(quadroDaLiquidare);
	}

	public void impostaCostanti(String quadroDaLiquidare)
	{
		assistenza = d.getInf().currentSystem == 0 ? true : false;
		controlli = d.getInf().currentSystem == 1 ? true : false;
		d.azzeraRC();

		codFiscDichiarante = doc.recB.prendiValore(2);
		
		// In control mode (currentSystem 1), CONFERMA is 14, two below the blocking code 16.
		// Otherwise it equals 16. Warnings are 4 in both cases.
		if (controlli)
		{
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = CODGRAV - 2;
			d.getInf().WARNING_CONTROLLI = 4;
		}
		else
		{
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = CODGRAV;
			d.getInf().WARNING_CONTROLLI = 4;
		}
	}

	@Override
	protected void liquidaComponente()
	{
	
	}	
}
