package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per controllo riga per ritenute nelle colonne 5 e 6
 */

public class RigaRitenute extends Riga{

	/* Costruttore che richiede come input l'istanza del Trace con cui viene scritto gli errori,
	 * il documento contenente la dichiarazione,
	 * il codice del quadro da elaborare,il numero di riga.  */

	public	RigaRitenute(Trace d, ContenutoDocumento doc, String quadro, int riga){
		super(d, doc, quadro, riga);
	}

	/** Impostazione del controllo delle ritenute */

	protected	void	liquidaComponente(){
								// le ritenute di col.6 non possono essere inferiori all'importo di col.5
		String dicuiArt5 = quadro+Util.formNum(3,nRiga)+"005"+"00000001";
		// Columns 5 and 6 are checked only on module 1.
		String ritenute =quadro+Util.formNum(3,nRiga)+"006"+"00000001";
		// Column 6 must not be less than column 5, otherwise a blocking error is raised.
		if (L(ritenute) < L(dicuiArt5)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1409",ritenute, S(ritenute));
		}
	}
}
