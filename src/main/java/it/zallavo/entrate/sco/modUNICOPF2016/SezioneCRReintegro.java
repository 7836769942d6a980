package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per controllo riga del reintegro del quadro CR
 *
 * */

public class SezioneCRReintegro extends Sezione{

	public SezioneCRReintegro	(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga){
		super(d, doc, "CR", numMaxMod, primaRiga);
	}
	/** Controlli sulle colonne 1, 2 e 5 della riga per ogni modulo */

	protected	void	liquidaComponente(){
		
		String riga = Util.formNum(3,primaRiga),
		modulo,
		codice;
		// Each CR module is checked only when the row is present in it; empty columns 1 and 2 only
		// raise warnings.
		for (int indmod=1; indmod<=getNumMaxMod();indmod++){
			modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
				
				// Controllo colonna 1 valorizzata
				codice = quadro+riga+"001"+modulo;
				if(L(codice)==0) DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");

				// Controllo colonna 2 valorizzata
				codice = quadro+riga+"002"+modulo;
				if(L(codice)==0) DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");

				// Col5 <= Col3
				codice = quadro+Util.formNum(3,primaRiga)+"005"+modulo;
				// Column 5 greater than column 3 in the same module is blocking.
				if(L(codice)>L(quadro+Util.formNum(3,primaRiga)+"003"+modulo)) DIA(d.getInf().BLOCCANTE_NO_BP, "1417", codice, S(codice));

			}			
			
		}
	}
}
