/*
 * Blocks with diagnostic 1409 when column 6 of the given row is less than column 5. Equal values
 * pass, and nothing is computed or written.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaRitenute extends Riga {

	public RigaRitenute(Trace d,ContenutoDocumento doc, String quadro, int riga) {
		super(d,doc, quadro, riga );
	}
	
	@Override protected void liquidaComponente() {
		String dicuiArt5 = quadro+Util.formNum(3,this.nRiga)+"005"+"00000001";
		String ritenute = quadro+Util.formNum(3,this.nRiga)+"006"+"00000001";
		if (L(ritenute)<L(dicuiArt5)) DIA(d.getInf().BLOCCANTE_NO_BP, "1409", ritenute, S(ritenute));
		return;
	}

}
