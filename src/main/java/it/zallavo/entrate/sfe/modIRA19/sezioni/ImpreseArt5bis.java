/*
 * Checks declared ricavi against maggiori ricavi, then computes the production value for quadro IQ
 * or IP and compares it with column 001 of row 012.
 */
package it.zallavo.entrate.sfe.modIRA19.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.SezioneProduzione;

public class ImpreseArt5bis extends SezioneProduzione {

	public ImpreseArt5bis(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
	
	protected void liquidaComponente() {
		
		String codiceRicaviArt85 = quadro + "001" + "001" + "00000001";
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		long ricaviArt85 = L(codiceRicaviArt85);
		
		// Maggiori ricavi
		if (maggioriRicavi != 0 && doc.esisteSezione(quadro, primaRiga, ultimaRiga) && ricaviArt85 < maggioriRicavi){
			DIA(d.getInf().CONFERMA, "4606", codiceRicaviArt85, S(codiceRicaviArt85), maggioriRicavi);
		}
		
		// Stays 0 for any quadro other than IQ and IP. Example for IQ: 100000 minus 20000 minus
		// 5000 gives 75000.
		long valoreProduzione = 0;
		if (quadro.equals("IQ")) {
			valoreProduzione = L(quadro + "004002" + "00000001") - 
							   L(quadro + "010004" + "00000001") -
							   L(quadro + "011001" + "00000001");
		}
		
		if (quadro.equals("IP")) {
			valoreProduzione = L(quadro + "004001" + "00000001") - 
					   		   L(quadro + "010003" + "00000001") -
					   		   L(quadro + "011001" + "00000001");
		}
		
		// After inserisciCampo the field is read back; a mismatch calls DIA with BLOCCANTE_NO_BP
		// and code 1018.
		inserisciCampo(quadro + "012001" + "00000001", valoreProduzione);
		if (L(quadro + "012001" + "00000001") != valoreProduzione)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadro + "012001" + "00000001", S(quadro + "012001" + "00000001"), valoreProduzione);
		
	}
}
