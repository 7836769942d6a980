/*
 * Checks and fills module 1 of the RC quadro as a chain of derived fields. Row 3 comes from rows 1
 * and 2, row 7 from rows 4 and 5, and row 8 is row 3 minus row 7. Row 8 is then split across row 9
 * columns 1 to 3, with their total in column 4 and the remainder in row 10. Computed fields are
 * written with inserisciCampo and then compared with the value read back.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRCGenerale extends LiquidazioneGenerale {

	protected void liquidaComponente() 
	{	
		
		final String mod1 = "00000001";
		String 	codice; 
		long 	calcolato;
		
		// In row 1, column 1 may not exceed column 2 (1416), while in row 2, column 2 may not be
		// below column 1 (1401).
		if(L("RC001001"+mod1)>L("RC001002"+mod1))
			DIA(( (InfUnico)d.getInf() ).CONFERMA,"1416", "RC001001"+mod1,
					S("RC001001"+mod1),S("RC001002"+mod1));
		
	
		if(L("RC002002"+mod1)<L("RC002001"+mod1))
			DIA(( (InfUnico)d.getInf() ).CONFERMA,"1401", "RC002002"+mod1,
					S("RC002002"+mod1),S("RC002001"+mod1));
		
		codice = "RC003001"+mod1;
		calcolato = L("RC002002"+mod1) + L("RC001002"+mod1);
		inserisciCampo(codice, calcolato);
	
		if (L(codice)!=calcolato)
			DIA(( (InfUnico)d.getInf() ).CONFERMA,"1018", codice,
					S(codice),calcolato);
		
		codice = "RC007002"+mod1;
		calcolato = L("RC004001"+mod1) + L("RC005001"+mod1);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RC007001"+mod1;
		calcolato = L("RC007002"+mod1);
		if (L(codice)>calcolato)
			DIA(( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"1416", codice,
					S(codice),calcolato);
		
		codice = "RC008001"+mod1;
		calcolato = L("RC003001"+mod1) - L("RC007002"+mod1);
		inserisciCampo(codice, calcolato);
	
		if (L(codice)!=calcolato)
			DIA(( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"1018", codice,
					S(codice),calcolato);
		
		// Row 9 column 1 is capped at 80% of row 8, or at all of it when B66 is 3, and floored at
		// zero; with RC008001 = 1000 the cap is 800.
		double percentuale = 0.8;
		
		//B66 - Inizio o fine attività
		if ( I( "B66" )==3 ) 
			percentuale=1;
					
		codice = "RC009001"+mod1;
		calcolato = Math.round(L("RC008001"+mod1)*percentuale);
		
		if(calcolato<0)
			calcolato=0;

		if (L(codice)> calcolato)
			DIA( ( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"5327", codice, S(codice),calcolato);
		
		// Columns 2 and 3 are capped by what the declared earlier columns leave of row 8, so with
		// 1000, 800 and 150 declared, the column 3 cap is 50.
		codice = "RC009002"+mod1;
		calcolato = L("RC008001"+mod1) - L("RC009001"+mod1);
		if(calcolato<0)
			calcolato=0;
		
		if (L(codice) > calcolato)
			DIA( ( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"5328", codice, S(codice),calcolato);
		
		codice = "RC009003"+mod1;
		calcolato = L("RC008001"+mod1) - L("RC009001"+mod1) - L("RC009002"+mod1);

		if(calcolato<0)
			calcolato=0;
		
		if (L(codice) > calcolato)
			DIA( ( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"5329", codice, S(codice),calcolato);

		codice = "RC009004"+mod1;
		calcolato = L("RC009001"+mod1) + L("RC009002"+mod1) + L("RC009003"+mod1);

		if (L(codice) < calcolato)
			DIA( ( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"5330", codice, S(codice),calcolato);
		
		// Row 10 is row 8 minus the declared total in column 4, never below zero.
		codice = "RC010001"+mod1;
		calcolato = L("RC008001"+mod1) - L("RC009004"+mod1);
		
		if(calcolato<0)
			calcolato=0;
		
		inserisciCampo(codice, calcolato);
		
		if (L(codice)!=calcolato)
			DIA( ( (InfUnico)d.getInf() ).BLOCCANTE_NO_BP,"1018", codice, S(codice),calcolato);
	}

	public QuadroRCGenerale( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ){
		super(d, doc, "RC", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() 
	  {
		inizializzaCampiOutput( getQuadro(), getNumMaxMod() );
	  }
	
}
