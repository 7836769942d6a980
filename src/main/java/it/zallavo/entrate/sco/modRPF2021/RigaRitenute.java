/*
 * Checks one row of module 1 and reports 1409 as blocking when L of column 006 is below L of
 * column 005.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public  class RigaRitenute extends Riga {

	public RigaRitenute(Trace d, ContenutoDocumento doc, String quadro,
			int riga)
	{
		super(d,doc,quadro,riga);
	}
	@Override
	protected void liquidaComponente() {
		String dicuiArt5 = quadro+Util.formNum(3, nRiga)+"005"+"00000001";
		String ritenute  = quadro+Util.formNum(3, nRiga)+"006"+"00000001";
		// Equal amounts pass, and the message carries the code of column 006.
		if( L(ritenute)<L(dicuiArt5))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1409", ritenute, S(ritenute));
	}

}
