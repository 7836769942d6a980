/*
 * Computes quadro RQ's substitute taxes on higher book values over four rows from primaRiga. Each
 * of the first two rows sums columns 1 and 2 into column 3 and taxes it in column 5 with the
 * bracketed determinaImposta. The third row totals those column-5 taxes, and the fourth takes 30%
 * of that total.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImposteSostMaggioriValoriBilancio extends Sezione 
{
	protected void liquidaComponente() 
	{
		double calcolato = 0;

		// (5) = (6) + (7)
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "003" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		codice = quadro + riga + "005" + "00000001";
		// The column-3 amount is taxed as if it sat on top of column 4: with column 3 at 3000000
		// and column 4 at 4000000, 880000 - 480000 gives 400000.
		long imposta1 = determinaImposta(L(quadro + riga + "003" + "00000001") + L(quadro + riga + "004" + "00000001"));
		long imposta2 = determinaImposta(L(quadro + riga + "004" + "00000001"));
		calcolato = imposta1-imposta2; 	
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		// (8) = (9) + (10)
		riga = Util.formNum(3, primaRiga+1);
		codice = quadro + riga + "003" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		codice = quadro + riga + "005" + "00000001";
		calcolato = determinaImposta(L(quadro + riga + "003" + "00000001"));
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

		// totale delle imposte dei due righi precedenti
		riga = Util.formNum(3, primaRiga+2);
		codice = quadro + riga + "005" + "00000001";
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001") + 
					L(quadro + Util.formNum(3, primaRiga+1) + "005" + "00000001") ;
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		// 30 % del totale delle imposte
		riga = Util.formNum(3, primaRiga+3);
		codice = quadro + riga + "001" + "00000001";
		// A total tax of 1620000 gives 486000.
		calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+2) + "005" + "00000001") * 0.3 );
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
	}
	
	public SezioneImposteSostMaggioriValoriBilancio(ContenutoDocumento doc, int primaRiga) 
	{
		super(doc, "RQ", primaRiga);
	}

	/**
	 * Applies 12% up to 5000000, 14% on the part from 5000000 to 10000000 and 16% above that. The
	 * constants 600000 and 1300000 are the tax on the lower brackets, so 12000000 gives 1300000 +
	 * 320000 = 1620000.
	 */
	long determinaImposta(long imponibile) 
	{
		double imposta = 0; 

		if(imponibile < 5000000)
			imposta = imponibile * 0.12;
		else if (imponibile < 10000000)
			imposta = 600000 + (imponibile - 5000000) * 0.14;
		else
			imposta = 1300000 + (imponibile - 10000000) * 0.16;
		return Math.round(imposta);
	}
}
