/*
 * Checks a production section and derives one of its totals. First, when the row 000, column 001
 * value is nonzero and the section exists in the document, the row 001, column 001 value must be
 * at least as large, otherwise diagnostic 4606 is raised. Then it computes a value for quadro IQ
 * or IP, writes it to row 012, column 001, and raises 1018 if the stored value differs from the
 * computed one.
 */
package it.zallavo.entrate.sfe.modIRA21.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.SezioneProduzione;
import it.zallavo.entrate.sfe.utility.Utility;

public class ImpreseArt5bis extends SezioneProduzione {

	public ImpreseArt5bis(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void liquidaComponente(){
		String codiceRicaviArt85 = quadro + "001" + "001" + "00000001";
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		long ricaviArt85 = L(codiceRicaviArt85);
		
		// Both conditions must hold: a zero value, or a section absent from the document, skips
		// the comparison entirely.
		if (maggioriRicavi != 0 && doc.esisteSezione(quadro, primaRiga, ultimaRiga)) {
			if (ricaviArt85<maggioriRicavi){
				Utility.stampaErrore(4606,new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4606", codiceRicaviArt85, S(codiceRicaviArt85), maggioriRicavi);
			}
		}
		
		// Any quadro other than IQ or IP keeps this 0, so 0 is written to row 012. For IQ, 1000 in
		// row 004/002 less 200 and 50 gives 750.
		long valoreProduzione = 0;
		
		if (quadro.equals("IQ")) {
		 
			valoreProduzione = L(quadro + "004002" + "00000001") - L(quadro + "010005" + "00000001") - L(quadro + "011001" + "00000001"); 
		}
		
		if (quadro.equals("IP")) {
			 
			valoreProduzione = L(quadro + "004001" + "00000001") - L(quadro + "010004" + "00000001") - L(quadro + "011001" + "00000001");
		}
		
		inserisciCampo(quadro + "012001" + "00000001", valoreProduzione);
			 
			 if (L(quadro + "012001" + "00000001") != valoreProduzione){
				Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadro + "012001" + "00000001", S(quadro + "012001" + "00000001"), valoreProduzione);
			}
	}
}
