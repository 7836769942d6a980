/*
 * Checks that the compensi field of the first row is not below the maggiori compensi field (row
 * 000, column 002), then runs the SezioneProduzione liquidation.
 */
package it.zallavo.entrate.sfe.modIRA19.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.SezioneProduzione;

public class EsercentiArti extends SezioneProduzione {
	
	public EsercentiArti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
	
	protected void liquidaComponente() {
		
		String codiceCompensi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		long maggioriCompensi = L(quadro + "000" + "002" + "00000001");
		// Maggiori compensi
		if (doc.esisteSezione(quadro, primaRiga, ultimaRiga) && L(codiceCompensi) < maggioriCompensi)
			DIA(d.getInf().CONFERMA, "4607", codiceCompensi, S(codiceCompensi), maggioriCompensi);
		
		super.liquidaComponente();
		
	}


}
