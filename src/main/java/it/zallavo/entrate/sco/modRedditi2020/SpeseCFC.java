package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**********************************************************************
 * Nome          : SpeseCFC
 * Utilizzato da : Controllo dei righi in cui sono indicate le spese relative al CFC.
 **********************************************************************/
public class SpeseCFC extends Riga {

	private int colonna;
	private String codiceSpeseCFC;

	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int nColonna,
			String codiceSpeseCFC) {
		super(d, doc, quadro, nRiga, nMod);
		this.colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		// The key is quadro + 3-digit row + 3-digit column + 8-digit module.
		String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, nMod);

		// Controllo incrociato tra la colonna relativa al CFC e il campo di
		// riferimento (controllo 3602)
		calcolato = L(codiceSpeseCFC + Util.formNum(8, nMod));
		// Only positive amounts that exceed the reference field are reported, so zero or empty
		// never triggers.
		if (L(codice) > 0 && L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "3602", codice, S(codice), calcolato);
	}
}
