/*
 * Checks paired fields in row 036 and totals the credits received over the detail rows, then
 * writes that total at row ultimaRiga, column 001, module 1, and compares it.
 */
package it.zallavo.entrate.sfe.modIRA19.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneOperazioniStraordinarie extends Sezione {

	public SezioneOperazioniStraordinarie(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		long totaleCreditiSezX = 0;
		
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// i takes 1, 3, 5, 7, 9, pairing columns 001-002 up to 009-010 of row 036 in each
			// module; when exactly one of a pair is nonzero, DIA is called with 1016 on the zero
			// one.
			for (int i = 1; i < 11; i += 2){
				
				String quadroRiga = quadro + "036";
				
				String codiceSezione = quadroRiga + Util.formNum(3, i) + modulo;
				String codiceAtt = quadroRiga + Util.formNum(3, i + 1) + modulo;
				
				if (L(codiceSezione) == 0 && L(codiceAtt) != 0){
					DIA(d.getInf().CONFERMA, "1016", codiceSezione, "");
				}
				
				if (L(codiceAtt) == 0 && L(codiceSezione) != 0){
					DIA(d.getInf().CONFERMA, "1016", codiceAtt, "");
				}
				
			}
			
			// Detail rows stop before ultimaRiga; column 002 of each present row is summed, and a
			// missing column 001 or 002 field gets a 1016.
			for(int k = primaRiga; k < ultimaRiga; k++) {
				String codiceFiscale = quadro + Util.formNum(3, k) + Util.formNum(3, 1) + modulo;
				String creditoRicevuto = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
		
				if (doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3, k) + modulo)) {
					if(!doc.dich.esisteCampo(codiceFiscale))
						DIA(d.getInf().CONFERMA, "1016", codiceFiscale, "");
					if(!doc.dich.esisteCampo(creditoRicevuto))
						DIA(d.getInf().CONFERMA, "1016", creditoRicevuto, "");
					
					totaleCreditiSezX = totaleCreditiSezX + L(creditoRicevuto);
				}
			}
		}
		
		// Controllo che il totale credito sia corretto
		String totaleCreditoRicevuto = quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
		
		// aggiorno il totale.
		inserisciCampo(totaleCreditoRicevuto, totaleCreditiSezX);
		
		
		// A mismatch after inserisciCampo calls DIA with CONFERMA and 1018.
		if (totaleCreditiSezX != L(totaleCreditoRicevuto))
			DIA(d.getInf().CONFERMA, "1018", totaleCreditoRicevuto, S(totaleCreditoRicevuto), totaleCreditiSezX);
	}

}
