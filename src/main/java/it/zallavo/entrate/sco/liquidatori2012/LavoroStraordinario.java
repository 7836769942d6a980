/*
 * Recomputes and checks one overtime-pay row, whose field codes are joined as section, row
 * (formatted by Util.formNum at width 3), three-character column and module suffix. Columns 006
 * and 007 flag ordinary and substitute taxation, and columns 001–005 feed the computed columns
 * 008–011. liquidaComponente writes those columns, reads them back and raises 1018 on a mismatch.
 * calcolaImposta refreshes both importoTassazione fields, so the methods that use those fields
 * call it first.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class LavoroStraordinario extends Riga {
	/**
	 * Reset and recomputed by each calcolaImposta call.
	 */
	long importoTassazioneOrdinaria = 0L;
	long importoTassazioneSostitutiva = 0L;
	String opzione_ordinaria;
	String opzione_sostitutiva;
	boolean dichiarazione_integrativa;
	/**
	 * Row number placed between section and column in every field code.
	 */
	String riga;  

	public LavoroStraordinario(Trace d, ContenutoDocumento doc, String quadro, int nRiga, boolean dichiarazione_integrativa)
	{
		super(d,doc,quadro,nRiga);
		this.opzione_ordinaria="006";
		this.opzione_sostitutiva ="007";
		this.riga = Util.formNum(3, nRiga);
		this.dichiarazione_integrativa=dichiarazione_integrativa;
	}
	
	/**
	 * Gives column 002 when the ordinary option is 1. When the substitute option is 1 it overrides
	 * this: if 002+005 is within 6000 it gives minus the substitute-taxed amount capped by 001,
	 * otherwise the ordinary-taxed excess. Example: 002=2000, 005=1000, 001=5000, 004=0 gives
	 * -3000.
	 */
	public long calcolaVariazioneReddito()
	{
		long out = 0;
		calcolaImposta();
		//se l'opzione ordinaria è barrata, restituiamo l'imponibile calcolato
		if (L(quadro+riga+opzione_ordinaria+mod1) == 1)
			out = L(quadro+riga+"002"+mod1);
		if (L(quadro+riga+opzione_sostitutiva+mod1) == 1)
			//se la somma dei lavoro straor. a tassazione sostitutiva è <=6000 restituisco l'importo tassato in via sostitutiva
			if (L(quadro+riga+"002"+mod1) + L(quadro+riga+"005"+mod1) <= 6000)
				out = -Math.min(importoTassazioneSostitutiva,
								L(quadro+riga+"001"+mod1));
			//altrimenti restituisco la parte di imponibile non tassato in via sostitutiva
			else
				out = importoTassazioneOrdinaria;
		return out;
	}

	@Override
	protected void liquidaComponente()
	{
		controlla();
		String codice;
		long calcolato=0;		
		// Under the ordinary option, 008 copies 002, 009 and 010 are zero, and 011 copies the
		// withholdings in 003.
		if (L(quadro+riga+opzione_ordinaria+mod1)>0)
		{
			codice= quadro+riga+"008"+mod1; //rigo8
			calcolato=L(quadro+riga+"002"+mod1);			
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(BLOCCANTE,"1018",codice,S(codice), calcolato);
			 
			codice=quadro+riga+"009"+mod1; //rigo9
			calcolato=0;		
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
			codice=quadro+riga+"010"+mod1; //rigo10
			calcolato=0;		
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
			codice=quadro+riga+"011"+mod1; //rigo11
			calcolato=L(quadro+riga+"003"+mod1);			
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
		}
		else
		{
			codice= quadro+riga+"008"+mod1; //rigo8
			// Part of 002 above 6000: 7500 gives 1500, and anything up to 6000 gives 0.
			calcolato=L(quadro+riga+"002"+mod1) - 6000;
			calcolato = calcolato<0 ? 0 : calcolato;
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
			codice= quadro+riga+"009"+mod1; //rigo9
			// Room left under 6000 after 002 and 005, never negative; 002=2000, 005=1000 and
			// 001+004=5000 give min(3000, 5000)=3000.
			calcolato=6000 - L(quadro+riga+"002"+mod1) - L(quadro+riga+"005"+mod1);
			calcolato = calcolato<0 ? 0 : calcolato;
			//Calcolo il minimo fra il rigo 9 e la somma del rigo1 più il rigo 4
			calcolato = Math.min(calcolato, L(quadro+riga+"001"+mod1)+L(quadro+riga+"004"+mod1));
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
			//si calcola l'imposta del 10% al netto delle ritenute
			long base_imponibile = Math.min(6000, 
					   L(quadro+riga+"002"+mod1)+L(quadro+riga+"005"+mod1)+L(quadro+riga+"009"+mod1));
			long imposta_dovuta = Math.round(base_imponibile * 0.10); 
			long A = imposta_dovuta - L(quadro+riga+"003"+mod1);
			long credito = 0;
			long debito = 0;
			// A positive A is a debt for 010; otherwise its size is a credit for 011, so
			// withholdings of 700 against 600 give a credit of 100.
			if (A > 0)
				 debito = A;
			else
				 credito = Math.abs(A);
			codice=quadro+riga+"010"+mod1; //rigo10
			calcolato=debito;		
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
			codice=quadro+riga+"011"+mod1; //rigo11
			calcolato=credito;		
			inserisciCampo(codice, calcolato);
			if (L(codice) !=  calcolato )
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice), calcolato);
					
			}
	}
	public void controlla()
	{

		boolean esisteRigoStraordinario=doc.dich.esisteQuadroRigaModello(quadro+riga+mod1);
		//controllo 1703
		if (!dichiarazione_integrativa)
		{			
			if ((L(quadro+riga+"003"+mod1)>0) && ( L(quadro+riga+"002"+mod1) ==0))
				DIA(d.getInf().CONFERMA,"1703",quadro+riga+"003"+mod1,S(quadro+riga+"003"+mod1));
		}
			if (esisteRigoStraordinario)
			{
				if ( ((L(quadro+riga+opzione_ordinaria+mod1)>0)) &&
					 (L(quadro+riga+opzione_sostitutiva+mod1)>0) )
					// controllo 1705 se sono entrambe barrate
				   DIA(d.getInf().BLOCCANTE_NO_BP,"1705","","","");
				if ( ((L(quadro+riga+opzione_ordinaria+mod1)==0)) &&
					 (L(quadro+riga+opzione_sostitutiva+mod1)==0) )
					 // controllo 1704 se sono entrambe non barrate
					DIA(d.getInf().BLOCCANTE_NO_BP,"1704","","","");
			}
			
	}
	/**
	 * Column 003 when the ordinary option is 1, plus the size of a negative substitute tax; a tax
	 * of -100 adds 100.
	 */
	public float calcolaRitenute()
	{
		long out=0;
		double impostaCalcolata = calcolaImposta();
		if (L(quadro+riga+opzione_ordinaria+mod1)==1)
			//se l'opzione ordinaria è barrata, restituiamo le ritenute dichiarate
			out=L(quadro+riga+"003"+mod1);
		if (impostaCalcolata <0)
			out+=Math.abs(Math.round(impostaCalcolata));
		return  out;		
	}
	public void liquidaImpostaSostitutiva(String impostaTrattenere, String ImpostaNonVersare) 
	{				
		double impostaCalcolata = calcolaImposta();
		
		// Above 12 the tax goes to impostaTrattenere, above 0 up to 12 to ImpostaNonVersare, and
		// otherwise nowhere; a gap over 1 from the stored value raises 1018.
		if (impostaCalcolata > 12 ) 
			inserisciCampo(impostaTrattenere,impostaCalcolata);
		else
		if ((impostaCalcolata > 0) && (impostaCalcolata <= 12))
			inserisciCampo(ImpostaNonVersare,impostaCalcolata);
			
		if ((impostaCalcolata > 12) && Math.abs(impostaCalcolata-L(impostaTrattenere)) > 1) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",impostaTrattenere, L(impostaTrattenere)+"", impostaCalcolata);
		if ((impostaCalcolata <= 12) && (impostaCalcolata > 0) && Math.abs(impostaCalcolata-L(ImpostaNonVersare)) > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",ImpostaNonVersare,L(ImpostaNonVersare)+"",impostaCalcolata);					
	}
	public double calcolaImposta()
	{
		double impostaCalcolata = 0;
		// Both fields are reset on every call; with the substitute option unset they stay 0 and
		// the result is 0.
		importoTassazioneSostitutiva = 0;
		importoTassazioneOrdinaria = 0;  //variabili di appoggio
		//calcolo solo se l'opzione sostitutiva è barrata
		if (L(quadro+riga+opzione_sostitutiva+mod1)!=0)
		{
			// Within the cap. Example: 002=2000, 005=1000, 001=5000, 004=0, 003=100 gives room
			// 3000, a base capped at 6000 and a tax of 600-100=500.
			if (L(quadro+riga+"002"+mod1) + L(quadro+riga+"005"+mod1) <=6000)
			{
				long capienzaSostitutiva = 6000 -
                     				 L(quadro+riga+"002"+mod1) -
                     				 L(quadro+riga+"005"+mod1);
				capienzaSostitutiva= capienzaSostitutiva<0 ? 0 : capienzaSostitutiva;
				long importoAssoggettabileSostitutiva = 
                     				 L(quadro+riga+"001"+mod1) +
                     				 L(quadro+riga+"004"+mod1)    ;
				importoTassazioneSostitutiva =  Math.min(capienzaSostitutiva, 
                     	                     importoAssoggettabileSostitutiva );
				Math.min(importoTassazioneSostitutiva, L(quadro+riga+"001"+mod1));

				long baseImponibile = importoTassazioneSostitutiva + 
   					 							 L(quadro+riga+"002"+mod1) +
   					 							 L(quadro+riga+"005"+mod1);  

				if (baseImponibile>6000)
                     baseImponibile = 6000;
                  
				double impostaSostitutiva = baseImponibile * 0.1;
				impostaCalcolata = impostaSostitutiva - L(quadro+riga+"003"+mod1);
			}
			else
			{
				// Above the cap only the excess of 002 is ordinary-taxed, and the tax is 600 minus
				// 003; 002=7000 with 003=200 gives 1000 and 400.
				importoTassazioneOrdinaria= L(quadro+riga+"002"+mod1) - 6000;
				importoTassazioneOrdinaria= importoTassazioneOrdinaria<0 ? 0 : importoTassazioneOrdinaria;
				//l'imposta per i lavoro straordinario è considerato il 10% di 6000 euro
				impostaCalcolata = 600-  L(quadro+riga+"003"+mod1); 

			}

		}		
		return Math.round(impostaCalcolata);
	}
	public boolean esisteRedditoStraordinario()
	{
		// False only when both 001 and 002 are zero or negative.
		if ((L(quadro+riga+"001"+mod1)<=0) && (L(quadro+riga+"002"+mod1)<=0))
			return false;
		else
			return true;
	}

	@Override
	protected void preliquidaComponente() {

		// Deletes columns 008–011 of row 004 of the section, whatever riga holds.
		for (int c=8;c<=11;c++)
			doc.dich.eliminaQuadroRigaColonna(quadro, "004" ,Util.formNum(3, c));
	}
	public long getImportoTassazioneOrdinaria() {
		return importoTassazioneOrdinaria;
	}
	public long getImportoTassazioneSostitutiva() {
		return importoTassazioneSostitutiva;
	}
	
}
