/*
 * Adds two more columns of the fourth row of the section once the inherited computation has run.
 * Each value is computed, written with inserisciCampo under a code built from quadro, a
 * three-character row, a three-character column and the suffix "00000001" (as the RN, PN, TN and
 * GN literals show), then compared with controllaUguaglianza at the BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2014.SezioneZoneFrancheUrbane;

public class SezioneZoneFrancheUrbaneSC extends SezioneZoneFrancheUrbane {

	public SezioneZoneFrancheUrbaneSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int n_max_periodi, String colonna_totale_reddito_esente) {
		super(d, doc, quadro, numMaxMod, primaRiga, n_max_periodi, colonna_totale_reddito_esente, 0);
	}

	@Override
	protected void liquidaComponente() {
		
		// The inherited rows are computed first; the columns below come in addition to them.
		super.liquidaComponente();
		
		// altri righi
		
		double calcolato = 0;
		String[] arrayCodColonne = null;
		String codiceCampo = null;
		
		String nRiga1 = Util.formNum(3, this.primaRiga);
		String nRiga2 = Util.formNum(3, this.primaRiga + 1);
		String nRiga3 = Util.formNum(3, this.primaRiga + 2);
		String nRiga4 = Util.formNum(3, this.primaRiga + 3);
		String nRiga5 = Util.formNum(3, this.primaRiga + 4);
		String nRiga6 = Util.formNum(3, this.primaRiga + 5);
		
		String codiceQR = null;
		long somma = 0;
		
		// colonna 2 del rigo: 27,5% della colonna 1, azzerata per B12 = 2, B18 = 1 o B19 = 1
		codiceCampo = this.quadro + nRiga4 + "002" +"00000001";
		if(L("B12") != 2 && L("B18") != 1 && L("B19") != 1){
			// Rounded to a whole amount: column 1 = 1001 gives 275.275, stored as 275.
			calcolato = Math.round((L(this.quadro + nRiga4 + "001" + "00000001")) * 0.275);
		}else{
			calcolato = 0;
		}
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		// colonna 3 del rigo: colonna 1 al netto degli importi di RN, PN, TN e GN, se positiva
		codiceCampo = this.quadro + nRiga4 + "003" +"00000001";
		// PN counts as column 2 of row 1 minus column 3 of row 3. Example: column 1 5000, RN 1000,
		// PN 500 - 200, TN 0, GN 200 gives 5000 - 1500 = 3500.
		calcolato = getValoreSePositivo(L(this.quadro + nRiga4 + "001" + "00000001") - 
								(L("RN00600200000001") + 
								(L("PN00100200000001") - L("PN00300300000001")) + 
								L("TN00400200000001") +
								L("GN00600200000001")));
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
	}

}
