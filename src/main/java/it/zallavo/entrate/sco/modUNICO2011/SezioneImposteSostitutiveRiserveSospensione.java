/*
 * Fills quadro RQ's substitute taxes on reserves in suspension across five rows from primaRiga.
 * Each of the first three rows is run through SommaColonne on column 7, and its column 7 is added
 * into column 1 of row primaRiga+3, whose column 3 then gets the bracketed tax. Row primaRiga+4
 * takes 30% of that tax, read from column 5 instead of column 3 when USC is set.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SommaColonne;

public class SezioneImposteSostitutiveRiserveSospensione extends Sezione 
{
	/**
	 * When true, column 3 of the tax row must also equal column 4 plus column 5, and the 30% row
	 * reads column 5.
	 */
	boolean USC;

	protected void liquidaComponente() 
	{
		// (5) = (6)+(7)+(8)
		double calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
		
		for(int i = primaRiga; i <= primaRiga+2; i++)
		{
			Riga r = new SommaColonne(doc, quadro, i, 7, Costanti.BLOCCANTE_NO_BP);
			r.liquida();
			calcolato += L(quadro + Util.formNum(3, i) + "007" + "00000001");
		}
		riga = Util.formNum(3, primaRiga + 3);
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		// imposta sostitutiva calcolata a scaglioni
		codice = quadro + riga + "003" + "00000001";
		// Taxes column 1 on top of column 2 using the same brackets as determinaImposta: 3000000
		// over 4000000 gives 880000 - 480000 = 400000.
		long imposta1 = determinaImposta(L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001"));
		long imposta2 = determinaImposta(L(quadro + riga + "002" + "00000001"));
		calcolato = imposta1-imposta2; 	
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		if(USC)
		{
			// l'imposta deve corrispondere alla somma delle colonne 4 e 5
			calcolato = L(quadro + riga + "004" + "00000001") + L(quadro + riga + "005" + "00000001");
			// A mismatch raises diagnostic 4229 at level CONFERMA.
			if(L(codice) != calcolato)
				DIA(Costanti.CONFERMA, "4229", codice, S(codice), calcolato);
		}
		
		riga = Util.formNum(3, primaRiga + 4);
		codice = quadro + riga + "001" + "00000001";
		String col = "003";
		if(USC) col = "005";
		// A tax of 400000 gives 120000.
		calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+3) + col + "00000001") * 0.3 );
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);		
	}

		
	public SezioneImposteSostitutiveRiserveSospensione(ContenutoDocumento doc, int primaRiga, boolean USC) 
	{
		super(doc, "RQ", primaRiga);
		this.USC = USC;
	}
	
	public SezioneImposteSostitutiveRiserveSospensione(ContenutoDocumento doc, int primaRiga)
	{
		this(doc, primaRiga, false);
	}
	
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
