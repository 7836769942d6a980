/*
 * Validates the surplus rows of an extraordinary operation for one module, reusing the parent's
 * lookup of the module that holds the totals. Each filled detail row must have column 001 and a
 * nonzero amount in column 002 or 003, and neither amount may exceed its total.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieAvanzo extends OpStraordinarieDisavanzo 
{
	public OpStraordinarieAvanzo(Trace d, ContenutoDocumento doc, String quadro,
					long numMod, int primaRiga, int ultimaRiga, int primaRigaSezione) 
	{
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga, primaRigaSezione);
	}
	
	@Override
	protected void liquidaComponente() 
	{
		String modulo = Util.formNum(8, this.numMod);
		// The inherited search scans from the current module down to module 1 and falls back to 1.
		String moduloTotali = Util.formNum(8, this.determinaModuloTotale());
		// Rows start one after primaRiga, which holds the totals; the parent starts two after.
		for(int r = this.primaRiga + 1; r <= this.ultimaRiga; r++) 
		{
			String riga = Util.formNum(3, r);
			if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) 
			{
				String codice = this.quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				
				codice = this.quadro + riga + "002" + modulo;
				// Zero and absent count alike, so only two empty amounts report, anchored on
				// column 002.
				if (L(codice) == 0 && L(this.quadro + riga + "003" + modulo) == 0)
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "4154", codice, "");
				
				codice = this.quadro + riga + "002" + modulo;
				// Compared with the same column of primaRiga in the totals module; any excess is
				// blocking.
				if (L(codice) > L(this.quadro + Util.formNum(3, this.primaRiga) + "002" + moduloTotali))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "4152", codice, S(codice), L(this.quadro + Util.formNum(3, this.primaRiga) + "002" + moduloTotali));
				
				codice = this.quadro + riga + "003" + modulo;
				if (L(codice) > L(this.quadro + Util.formNum(3, this.primaRiga) + "003" + moduloTotali))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "4153", codice, S(codice), L(this.quadro + Util.formNum(3, this.primaRiga) + "003" + moduloTotali));
			}
		}
	}
}
