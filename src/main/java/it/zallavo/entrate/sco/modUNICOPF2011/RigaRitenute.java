/*
 * Checks that the row's withholding in column 6 is at least the portion declared in column 5.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaRitenute extends Riga {

	public RigaRitenute(ContenutoDocumento doc, String quadro, int riga) {
		super(doc, quadro, riga);
	}

	protected void liquidaComponente() {
		String dicuiArt5=this.quadro+Util.formNum(3,this.nRiga)+"005"+"00000001";
		String ritenute=this.quadro+Util.formNum(3,this.nRiga)+"006"+"00000001";
		// Example: column 5 of 300 with column 6 of 200 raises blocking 1409 on column 6.
		if(L(ritenute)<L(dicuiArt5))DIA(Costanti.BLOCCANTE_NO_BP,"1409",ritenute,S(ritenute));
	}
}
