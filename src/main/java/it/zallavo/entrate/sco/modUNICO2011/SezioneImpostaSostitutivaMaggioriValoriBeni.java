/*
 * Computes quadro RQ's substitute taxes on higher asset values. Row primaRiga gets column 4 as 16%
 * of columns 1–3 and column 6 as 20% of column 5. Rows primaRiga+1 and +2 of every module up to
 * getNumMaxMod are then summed into a business-income total (column 2) and an IRAP total (column
 * 3). Row primaRiga+3 holds balances that must cover those totals, the taxes derived from them and
 * a grand total. The USC flag shifts its IRAP columns right by three and enables the
 * business-income taxes in columns 2–4.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione {

	/**
	 * When true, the business-income tax columns of the summary row are computed and the IRAP
	 * columns start at 5 instead of 2.
	 */
	boolean USC;
	
	protected void liquidaComponente() 
	{
		// (6) 16 % di ((7)+(8)+(9))
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "004" + "00000001";
		long calcolato = Math.round((	L(quadro + riga + "001" + "00000001") + 
										L(quadro + riga + "002" + "00000001") + 
										L(quadro + riga + "003" + "00000001")) * 0.16);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		// (11) 20 % di (10)
		codice = quadro + riga + "006" + "00000001";
		calcolato = Math.round(L(quadro + riga + "005" + "00000001") * 0.20);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		long redditi = 0, irap = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for (int r = primaRiga+1; r <= primaRiga + 2; r++)
			{
				riga = Util.formNum(3, r);
				codice = quadro + riga + "001" + modello;
				// A module row with a column 2 or column 3 amount must also have column 1,
				// otherwise diagnostic 1016 is raised on column 1.
				if(doc.esisteCampo(quadro + riga + "002" + modello) || doc.esisteCampo(quadro + riga + "003" + modello))
					if(!doc.esisteCampo(codice))
						DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				redditi += L(quadro + riga + "002" + modello);
				irap += L(quadro + riga + "003" + modello);
			}
		}
		
		int c = 0;
		// With USC, c = 3 places the IRAP fields in columns 5 to 10; without it they sit in
		// columns 2 to 7.
		if(USC) c = 3;
		
		riga = Util.formNum(3, primaRiga+3);
		String saldo_redditi = quadro + riga + "001" + "00000001";
		String imposta1_redditi = quadro + riga + Util.formNum(3, 2) + "00000001";
		String aliq_redditi = quadro + riga + Util.formNum(3, 3) + "00000001";
    	String imposta2_redditi = quadro + riga + Util.formNum(3, 4) + "00000001";
    	String saldo_irap = quadro + riga +Util.formNum(3, 2+c) + "00000001";
    	String aliq1_irap = quadro + riga + Util.formNum(3, 3+c) + "00000001";
    	String imposta1_irap = quadro + riga +Util.formNum(3, 4+c) + "00000001";
    	String aliq2_irap = quadro + riga + Util.formNum(3, 5+c) + "00000001";
    	String imposta2_irap = quadro + riga + Util.formNum(3, 6+c) + "00000001";
    	String totale_imposte = quadro + riga + Util.formNum(3, 7+c) + "00000001";    	
		
		// - redditi di impresa - 
		
		codice = saldo_redditi;
		// The declared balance may exceed the summed module amounts but not fall below them; a
		// balance of 900 against a sum of 1000 raises 4521.
		if(L(codice) < redditi)
			DIA(Costanti.BLOCCANTE_NO_BP, "4521", codice, S(codice), redditi);
		
		if(c != 0)
		{
			// 3 - imposta sostitutiva dovuta sui maggiori valori imputati ai beni
			codice = imposta1_redditi;
			calcolato = Math.round(L(saldo_redditi) * 0.275);
			inserisciCampo(codice, calcolato );
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
			// 4 - imposta sostitutiva dovuta sugli importi a titolo di riallineamento
			codice = imposta2_redditi;
			// The rate field holds a percentage, so a balance of 10000 at rate 12 gives 1200.
			calcolato = Math.round(L(saldo_redditi) * D(aliq_redditi) / 100d);
			inserisciCampo(codice, calcolato );
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		}
		
		// - irap 
		
		codice = saldo_irap;
		if(L(codice) < irap)
			DIA(Costanti.BLOCCANTE_NO_BP, "4522", codice, S(codice), irap);
			
		// imposta sostitutiva dovuta sui maggiori valori imputati ai beni 
		codice = imposta1_irap;
		calcolato = Math.round(L(saldo_irap) * D(aliq1_irap) / 100d);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		// imposta sostitutiva dovuta sugli importi a titolo di riallineamento
		codice = imposta2_irap;
		calcolato = Math.round(L(saldo_irap) * D(aliq2_irap) / 100d);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		// totale 
		
		codice = totale_imposte;
		// Reads back the tax fields filled above, adding the business-income ones only when c is
		// set.
		calcolato = L(imposta1_irap) + L(imposta2_irap);
		if(c != 0)
			calcolato += L(imposta1_redditi) + L(imposta2_redditi);
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);		
	}
	
	public SezioneImpostaSostitutivaMaggioriValoriBeni(ContenutoDocumento doc, long numMod, int primaRiga) 
	{
		this(doc, numMod, primaRiga, false);
	}
	
	public SezioneImpostaSostitutivaMaggioriValoriBeni(ContenutoDocumento doc, long numMod, int primaRiga, boolean USC) 
	{
		super(doc, "RQ", numMod, primaRiga);
		this.USC = USC;
	}
	
}
