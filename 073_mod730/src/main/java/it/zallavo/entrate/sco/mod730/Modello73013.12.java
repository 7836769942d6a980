package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza
{
	ContenutoDocumento doc;
	private int liquidaPL_CalcoloIRPEF_AltriDati_1(int i, boolean isSaldo)
	/**
	 *Calcola la riga PL create con lo scopo di calcolare l'imposta lorda, e i dati addizionali
	 *	(Altri dati) che sono necessari per calcolare la riga PL di calcolo imposta netta.
	 *  Confronta PL013 con PR013.  Controlla la quadratura delle righe PR015 e PL015.
	 *	Calcola l'imposta lorda e gestisce lo scompatto relativo alle righe del rigo 001.
	 */		
	{
		
		int rc 				= 0;
		String colonna 		= Util.formNum(3, i);
		String prospetto 	= isSaldo? "PL" : "PR";
		float comodo 		= 0;
		long   comodoLong   = 0;
		// An i of 1 selects the D quadri; any other value selects the C ones.
		String XD			= i==1 ? "XD" : "YD";
		String XC			= i==1 ? "XC" : "YC";
		String quadroC		= i==1 ? "CD" : "CC";  
		String quadroE		= i==1 ? "ED" : "EC";
 		String codice 		= prospetto + "011"+ colonna;
		comodoLong 			= restituisciRedditoComplessivo(colonna,isSaldo);
		
		// reddito complessivo	
		if (isSaldo)
		{
			// In saldo, columns 001 and 002 are both written whatever i is, but only colonna is
			// compared below.
			inserisciCampo(prospetto+"011"+"001"+"00000001", restituisciRedditoComplessivo("001",isSaldo));
			inserisciCampo(prospetto+"011"+"002"+"00000001", restituisciRedditoComplessivo("002",isSaldo) );
		}
		else
			inserisciCampo(prospetto+"011"+colonna+"00000001", comodoLong);

		if (L(codice+"00000001") != comodoLong)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),comodoLong);
	
		// Reddito di riferimento
		codice 			= prospetto + "137"+ colonna;
		comodoLong 		= restituisciRedditoRiferimento(colonna,isSaldo);
		inserisciCampo(codice+"00000001",comodoLong);
		if (L(codice+"00000001") != comodoLong)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodoLong);
		
		//	Gestisce lo scompatto relativo alle righe del rigo 001
		
		if (isSaldo)
			rc = Util.aggRc(rc,liquidaPL_Contributo(i));  
		
		//	Confronta PL013 con PR013.
		  
		double tolleranza 	= 1;
		if (!isSaldo) 
		{
			// somma degli importi dei moduli del quadro E con codice 2
			double paesiSviluppo = 0;
			for (int indmod = 1;indmod<=dich.maxModuliDaQuadro(quadroE);indmod++)
			{
				String mioModello = mod(indmod); 
				if (F(quadroE+"026001"+mioModello) == 2 )
					paesiSviluppo = paesiSviluppo + D(quadroE+"026002"+mioModello);
			}
			if (paesiSviluppo > 0)
			{
				// If 2% of PL137 is within 3 of the code-2 sum, the tolerance becomes the rounded
				// 2% of the PR137-PL137 gap plus 2, replacing the default 1. For example, PR137
				// 30000 and PL137 29000 give 20 + 2 = 22. A negative result falls back to 1.
				if ( Math.abs(D("PL137"+colonna+"00000001")*0.02 - paesiSviluppo ) <= 3.00 )
				{ 
					tolleranza = Math.round(
							(D("PR137"+colonna+"00000001")-
							 D("PL137"+colonna+"00000001"))* 0.02    );
					tolleranza = tolleranza + 2;
					if (tolleranza < 0) tolleranza = 1;
				}
			}
			double ounlus_toll = 0;
			double onlus = 0;
			for (int indmod = 1;indmod<=dich.maxModuliDaQuadro(quadroE);indmod++)
			{
				String mioModello = mod(indmod); 
				if (F(quadroE+"026001"+mioModello) == 3 )
					onlus = onlus + D(quadroE+"026002"+mioModello);
			}
			if (	onlus > 0 )
			{
				// The code-3 check works the same way at 10%, but its result plus 2 is added on
				// top of the tolerance built so far. A gap of 1000 adds 100 + 2.
				if ( Math.abs(D("PL137"+colonna+"00000001")*0.1 - onlus ) <= 3.00 )
				{
					ounlus_toll = Math.round(
							(D("PR137"+colonna+"00000001")-
							 D("PL137"+colonna+"00000001"))* 0.1 );
					if (ounlus_toll < 0) ounlus_toll = 1;
					tolleranza = tolleranza+ounlus_toll + 2;
				}
			}
		} 
		codice = prospetto + "013"+ colonna;
		comodo = liquidaPL13(colonna,isSaldo);
		inserisciCampo(codice+"00000001",comodo); 
		if (!isSaldo)  
		{
			double appo = 0;
			// tolleranza aggiuntiva se valorizzato il campo 031003 del quadro E
				
			if (F(quadroE+"031003"+"00000001") > 0 )
			{
				// When 031003 is set, 12% of the PL137/PR137 gap plus 2 is added. A gap of 500
				// adds 62.
				appo = Math.abs( F("PL137"+colonna+"00000001") - F("PR137"+colonna+"00000001") );
				appo=appo*0.12 + 2;
				if (appo < 0) appo = 0; 
				tolleranza = tolleranza + appo;
			}
			// tolleranza aggiuntiva se valorizzato il campo 027002 del quadro E e PR137 sotto 2840
			double appo_1 = 0;
			// When 027002 is set and PR137 is below 2840, the whole PR137/PL137 gap is added to
			// the tolerance.
			if (	F(quadroE+"027002"+"00000001") > 0 && 
					F("PR137"+colonna+"00000001")  < 2840 
				)
			{
				appo_1 = Math.abs( F("PR137"+colonna+"00000001") - F("PL137"+colonna+"00000001") );
				if (appo_1 < 0) appo_1 = 0;
				tolleranza = tolleranza + appo_1; 
			}
		}
		// In saldo the tolerance stays at 1, because every widening above runs only in acconto.
		if (Math.abs(F(codice+"00000001")-comodo) > tolleranza)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

		//	differenza tra rigo 011 e rigo 013
					 
		codice = prospetto + "014"+ colonna + "00000001";
		comodo = F(prospetto + "011"+ colonna + "00000001") 
				-F(prospetto + "013"+ colonna + "00000001");
		// Row 014 is row 011 minus row 013, floored at zero. For example, 15000 - 18000 gives 0.
		if (comodo < 0) comodo = 0;
		inserisciCampo(codice,comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc,16,codFiscDichiarante,"2118",codice,F(codice),comodo);

		//RIGO 015
		
		if (isSaldo )
		{
			codice = "PL015"+ colonna; 
			comodo = F(XD+"001003"+"00000001");
			if (F(codice+"00000001") != comodo)
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);
		}
		else
			rc = Util.aggRc(rc,controllaNonRideterminato(15,i));
		
		// in acconto, se le righe PR sono nulle si usano le corrispondenti righe PL
		float reddFabbricati  = F(prospetto+"003"+colonna+"00000001");
		// In acconto, a PR value of zero falls back to the matching PL row.
		if (!isSaldo && reddFabbricati==0 )
			reddFabbricati =  F("PL003"+colonna+"00000001");
			
		float reddCedolare    = F(prospetto+"006"+colonna+"00000001");
		if (!isSaldo && reddCedolare==0 )
			reddCedolare    =  F("PL006"+colonna+"00000001");
			 
		float reddSportivi	  = F(prospetto+"015"+colonna+"00000001");
		if (!isSaldo && reddSportivi==0 )
			reddSportivi =  F("PL015"+colonna+"00000001");

		// Row 014 is read back here, so it must be stored before this point.
		ImpostaLorda il = new ImpostaLorda(d,doc,prospetto,16,i,
					F(prospetto+"001"+colonna+"00000001")+F(prospetto+"002"+colonna+"00000001"),
					reddFabbricati,               
					reddCedolare,          
					F(prospetto+"011"+colonna+"00000001"),
					0, 
					F(prospetto+"014"+colonna+"00000001"),
					reddSportivi,
					F(XC+"005004"+"00000001"), 
					I(quadroC+"004002"+"00000001"));
		il.liquida();				
		return Math.max(rc, d.restituisciRC());
	}

}
