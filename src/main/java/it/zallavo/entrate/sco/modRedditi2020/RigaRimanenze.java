/*
 * Validates one row (module 1) where column 1 excludes columns 2–4. If column 1 exists, any
 * positive value in columns 2–4 raises 3492 on that field. Otherwise, if columns 2–4 sum to zero,
 * it raises 3491 on column 1.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaRimanenze extends Riga
{

	public RigaRimanenze(Trace d, ContenutoDocumento doc, String quadro, int riga)
	{
		super(d, doc, quadro, riga, 1);
	}

	@Override
	protected void liquidaComponente()
	{
		String quadroRiga=quadro+Util.formNum(3,riga);
		String codice = quadroRiga + "001" + "00000001";
		
		if (doc.esisteCampo(codice)) {
			for (int c=2; c<=4; c++) {
				codice=quadroRiga+Util.formNum(3,c)+"00000001";
				if (L(codice)>0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "3492", codice, S(codice));
				}
			}
		}
		else if (L(quadroRiga + "002" + "00000001")+L(quadroRiga + "003" + "00000001")+L(quadroRiga + "004" + "00000001")==0) {
			// codice still holds the column-1 key here, because the loop that reassigns it runs
			// only in the other branch.
			DIA(d.getInf().BLOCCANTE_NO_BP, "3491", codice, "");
		}
		
	}

}
