/*
 * Checks the RQ rows from primaRiga on, then writes and verifies derived totals. In every module,
 * rows primaRiga and primaRiga + 1 must fill columns 001 and 002 together. Their column 002 values
 * are summed into row primaRiga + 2, column 001, module 1, and the tax in column 002 of that row
 * is 20 percent of that total, rounded. A non-zero first instalment at row primaRiga + 3 must
 * match the tax or one of its fractions, and subclasses add per-module checks through
 * imponibileImpostaSO, which is called before the row checks.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConferimentiSIIQ_SIINQ extends Sezione {

	long numMaxMod;

	public SezioneConferimentiSIIQ_SIINQ(Trace d, ContenutoDocumento doc, long numMaxMod,int primaRiga) {
		super(d, doc, "RQ",numMaxMod,  primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		String codice = "";
		String totaleImponibile = quadro + Util.formNum(3, primaRiga +2) + "001" + "00000001";
		String totaleImposta = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		String primaRata = quadro + Util.formNum(3, primaRiga +3) + "001" + "00000001";
		long calcolato = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			imponibileImpostaSO(modulo);
			
			// Each missing column of a pair is reported where it is absent; the sum takes column
			// 002 of each row whether or not the pair check passed.
			for (int r = primaRiga; r <= primaRiga + 1; r++) {
				String riga = Util.formNum(3, r);
				codice = quadro + riga + "001" + modulo;
				if (doc.esisteCampo(quadro + riga + "002" + modulo) && !doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				codice = quadro + riga + "002" + modulo;
				if (doc.esisteCampo(quadro + riga + "001" + modulo) && !doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				calcolato += L(codice);
			}
		}
		inserisciCampo(totaleImponibile, calcolato);
		
		controllaUguaglianza(totaleImponibile,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		// The total is read back from the field instead of reusing calcolato; for example, 12345
		// gives round(2469.0) = 2469.
		calcolato = Math.round(L(totaleImponibile) *  0.20);
		inserisciCampo(totaleImposta, calcolato);
		
		controllaMoltiplicazione(totaleImposta,calcolato,d.getInf().BLOCCANTE_NO_BP);

		calcolato = L(primaRata);
		if (calcolato != 0) {
			// Each fraction is rounded, and a difference of up to 1 is tolerated. For a total of
			// 1000 the accepted targets are 1000, 500, 333, 250 and 200, so 334 passes and 400
			// does not.
			long totale = L(totaleImposta);
  			long rata2 = Math.round((double)totale / 2.0);
  			long rata3 = Math.round((double)totale / 3.0);
  			long rata4 = Math.round((double)totale / 4.0);
  			long rata5 = Math.round((double)totale / 5.0);
  				
  			// la prima rata deve corrispondere al totale o a una sua frazione da 1/2 a 1/5
  			if (Math.abs(calcolato-totale) > 1 && Math.abs(calcolato-rata2) > 1 && Math.abs(calcolato-rata3) > 1 &&
  					  Math.abs(calcolato-rata4)> 1 &&  Math.abs(calcolato-rata5)>1)
  			  DIA(d.getInf().CONFERMA, "1018", primaRata, S(primaRata),"");
}

		
	}

	// punto di personalizzazione per le sottoclassi
	protected void imponibileImpostaSO(String modulo) {

	}

}
