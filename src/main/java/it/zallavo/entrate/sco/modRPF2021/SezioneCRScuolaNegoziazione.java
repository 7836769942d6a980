/*
 * Caps two CR rows in each module. Column 001 of the first row is held to 100000, and column 001
 * of the next row to 250, both with blocking 1027 carrying the limit.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRScuolaNegoziazione extends Sezione {

	public SezioneCRScuolaNegoziazione(Trace d, ContenutoDocumento doc,
			long numMaxMod, int primaRiga)
	{
		super(d,doc,"CR",numMaxMod,primaRiga);
	}
	@Override
	protected void liquidaComponente() {
		String codice;
		/* controllo di quadratura di ciascun modulo del quadro */
		String riga = Util.formNum(3, primaRiga);
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			String modulo=Util.formNum(8,indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				/*
				 * verifichiamo che l'ammontare massimo di ogni data riga non
				 * ecceda l'ammontare massimo previsto
				 */
				codice = quadro + Util.formNum(3, primaRiga) + "001" + modulo;
				// The 100000 cap applies only in modules where the first row exists.
				if (L(codice) > 100000)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice, S(codice), 100000L);
			}
			// The next row is checked for every module up to getNumMaxMod, outside the existence
			// test on the first row.
			codice = quadro + Util.formNum(3, primaRiga + 1) + "001" + modulo;
			if (L(codice) > 250)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice, S(codice), 250L);
		}
		
		
	}

}
