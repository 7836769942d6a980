/*
 * Configures the NX section over rows 56–62 with amount columns 2, 3 and 4 and a consolidante row.
 * Its row check runs the inherited checks first, then requires at least one of the three amounts
 * on every row except the first.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneAccontiVersati extends TotaliImporti {
	public SezioneAccontiVersati(Trace d, ContenutoDocumento doc, long numMaxMod) {
		// The column order matters: numColonne[0] is read as the excess, [1] as the first advance
		// and [2] as the second advance.
		super(d, doc, "NX", numMaxMod, 56, 62, new int[]{2,3,4}, true);
	}

	protected void controlli(String quadro, String riga, String modulo) {
		super.controlli(quadro, riga, modulo);
		String colonnaEccedenza = Util.formNum(3,numColonne[0]);
		String colonnaIacconto = Util.formNum(3,numColonne[1]);
		String colonnaIIacconto = Util.formNum(3,numColonne[2]);
		String codice= quadro+riga+colonnaIIacconto+modulo;
		//Se nessuno degli importi della riga (eccedenza, I e II acconto) e' compilato
		// segnalo #5703
		if(!riga.equals(Util.formNum(3,primaRiga)))
			{
				// 5703 is raised on the column-4 field only when all three amounts read zero.
				if((L(codice)==0) &&  (L(quadro+riga+colonnaEccedenza+modulo)==0) &&  (L(quadro+riga+colonnaIacconto+modulo)==0))
					DIA(((InfCNM) d.getInf()).CONFERMA,"5703",codice,"");
			}

	}

}
