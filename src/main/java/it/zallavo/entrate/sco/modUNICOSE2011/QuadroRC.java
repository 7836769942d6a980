/*
 * Validates and completes module 00000001 of the RC section, where each field key joins a row
 * code, a column code and an eight-digit module number. It recomputes four totals in dependency
 * order: RC003001, RC007002, RC008001 and RC010001. Each total is passed to inserisciCampo and
 * then compared with the field, and DIA is called with a severity constant and a message code when
 * a rule fails. preliquidaComponente seeds those same four totals with zero.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRC extends Quadro
{


	protected void liquidaComponente() 
	{
		String mod1 = "00000001";
			
		if (L("RC001001"+mod1) > L("RC001002"+mod1))
		{
			DIA(Costanti.CONFERMA,"1416","RC001001"+mod1,S("RC001001"+mod1),S("RC001002"+mod1));
		}

		String codice = "RC003001"+mod1;
		// RC008001 further down reads this total and RC007002, so both must be computed before it.
		long calcolato = L("RC002001"+mod1) +  L("RC001002"+mod1);
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice), calcolato);
		
		
		codice = "RC006004"+mod1;
		calcolato = L("RC006001"+mod1) +L("RC006002"+mod1) + L("RC006003"+mod1);
		if (L(codice) < calcolato )
			DIA(Costanti.BLOCCANTE_NO_BP,"1403",codice,S(codice), calcolato);

		codice = "RC007002"+mod1;
		calcolato = L("RC004001"+mod1) +L("RC005001"+mod1) + L("RC006004"+mod1);
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);

		
		codice = "RC007001"+mod1; 
		calcolato = L("RC007002"+mod1);
		if (L(codice) > calcolato )
			DIA(Costanti.BLOCCANTE_NO_BP,"1416",codice,S(codice), calcolato);



		codice = "RC008001"+mod1; 		
		calcolato = L("RC003001"+mod1) - L("RC007002"+mod1);
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);

		codice = "RC009001"+mod1;
		calcolato = L("RC009002"+mod1);
		if (L(codice) > calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1416",codice,S(codice), calcolato);


		codice = "RC009002"+mod1; 
		calcolato = L("RC008001"+mod1);
		// When RC008001 is zero or negative, any positive RC009002 raises 5225; otherwise RC009002
		// may not exceed RC008001 (1027).
		if (calcolato <= 0)
		{
			if (L(codice) > 0)
			{
				DIA(Costanti.CONFERMA,"5225",codice,"","");
			}
		}
		else if (L(codice) > calcolato)
		{
			DIA(Costanti.CONFERMA,"1027",codice,S(codice), calcolato);
		}

		codice = "RC010001"+mod1; 
		// Clamped at zero: RC008001 of 500 and RC009002 of 700 give 0, not -200.
		calcolato = L("RC008001"+mod1) - L("RC009002"+mod1);
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
	}

	public QuadroRC(ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(doc,"RC",quadroDaLiquidare);
	}
	
	protected void preliquidaComponente()
	{
		inserisciCampo("RC00300100000001",0.);
		
		inserisciCampo("RC00700200000001",0.);
		
		inserisciCampo("RC00800100000001",0.);
		
		inserisciCampo("RC01000100000001",0.);
		
	}
}
