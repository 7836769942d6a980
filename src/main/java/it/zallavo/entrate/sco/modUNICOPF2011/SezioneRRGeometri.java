package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Liquidatore della sezione RR per i geometri
 */
public class SezioneRRGeometri extends Sezione
{
	private int rc;
	
	public SezioneRRGeometri(ContenutoDocumento doc,int rc)
	{
		super(doc,"RR");
		this.rc = rc;
	}
	
	protected void liquidaComponente()
	{
		// 1. Se non esistono dati da controllare esci
		if(!doc.dich.esisteQuadroRiga(quadro+"013") && !doc.dich.esisteQuadroRiga(quadro+"014") && !doc.dich.esisteQuadroRiga(quadro+"015"))
			return;
		
		// The field is set to 4 here whenever at least one of rows 013, 014 or 015 is present,
		// whatever value the constructor received.
		rc=4;
		double calcolato = 0;
		// This starts as field 013/001. It is then reused for every field checked below, and its
		// first 8 characters give the row code passed to DIA.
		String codice = quadro+"013"+"001"+"00000001";
		// 2. Controllo correttezza campi iniziali
		if (doc.dich.esisteQuadroRiga(quadro+"014") || doc.dich.esisteQuadroRiga(quadro+"015"))
		{
			// controllo che il campo 013001 sia presente
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice.substring(0,8),"");
			else
			// controllo il formato del campo 013001 (6 cifre e una lettera)
			if (!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}"))
			{
				DIA(Costanti.BLOCCANTE_NO_BP,"4293",codice.substring(0,8),S(codice));
			}
		}
		// ciclo i righi 014 e 015
		for(int indriga=14;indriga<=15;indriga++)
		{
			String riga = Util.formNum(3,indriga);
			// 3. Controllo presenza del campo 001 del rigo
			codice = quadro+riga+"001"+"00000001";
			// The guard before the loop already ensures that one of these rows exists, so this
			// condition is always true here.
			if((doc.dich.esisteQuadroRiga(quadro+"013") || doc.dich.esisteQuadroRiga(quadro+"014") || doc.dich.esisteQuadroRiga(quadro+"015"))
				&& !doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice.substring(0,8),"");
			
			// 4. Il campo 002 è obbligatorio se è presente il campo 001
			codice = quadro+riga+"002"+"00000001";
			if (doc.dich.esisteCampo(quadro+riga+"001"+"00000001") && !doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice.substring(0,8),"");
			// i campi 003-004, 005-006 e 007-008 devono essere presenti a coppie
			for(int indcolonna=3; indcolonna<=7; indcolonna++)
			{
				// indcolonna also advances at the end of the body, so the loop covers only 3, 5
				// and 7, pairing each with 4, 6 and 8. Each direction is checked, so a missing
				// field on either side is reported.
				codice = quadro+riga+Util.formNum(3,indcolonna)+"00000001";
				if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna+1)+"00000001") && !doc.dich.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice.substring(0,8),"");
				codice = quadro+riga+Util.formNum(3,indcolonna+1)+"00000001";
				if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna)+"00000001") && !doc.dich.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice.substring(0,8),"");
				indcolonna++;
			}

			// 5. La somma dei campi 002, 004, 006 e 008, se presente, deve essere uguale a 12
			codice = quadro+riga+"002"+"00000001";
			// These are month counts. A total of 0 means no months were given, and that case is
			// not reported.
			calcolato = I(quadro+riga+"002"+"00000001") +  I(quadro+riga+"004"+"00000001") + I(quadro+riga+"006"+"00000001") + I(quadro+riga+"008"+"00000001");
			if(calcolato > 0 && calcolato != 12 )
				DIA(Costanti.BLOCCANTE_NO_BP,"4294",codice.substring(0,8),Util.format(calcolato));

			// 6. Rigo 014: il campo 009 non può essere inferiore a RE023+RH015+CM006+RL015/1-RL015/2
			// più la somma di RL001/2 dei moduli (più RE021/2 se RE022 è maggiore di 0)
			codice = quadro+riga+"009"+"00000001";
			if(riga.equals("014"))
			{
				calcolato = L("RE02300100000001") + L("RH01500100000001") + L("CM00600100000001") + L("RL01500100000001") - L("RL01500200000001");
				for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
					calcolato += L("RL001"+"002"+Util.formNum(8,indmod));
				if (L("RE02200100000001")>0)
					calcolato += L("RE02100200000001");
				// Subtracting RL015/2 can make the sum negative, so the minimum is clamped to 0.
				if (calcolato < 0)
					calcolato = 0;
				if (L(codice) < calcolato)
					DIA(4,"4295",codice.substring(0,8),Util.format(calcolato));
			}
			else
			{
				calcolato =0;
				// 7. Rigo 015: se B11 vale 1 il campo 009 non può essere inferiore alla somma di VE040/1 dei moduli
				for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("VE");indmod++)
					calcolato += L("VE0400"+"01"+Util.formNum(8,indmod));
				
				// The sum of VE040/1 is computed every time, but it only matters when B11 is 1.
				if (I("B11") == 1 && L(codice) < calcolato)
					DIA(4,"4296",codice.substring(0,8),S(codice),calcolato);
			}
		}

		// 8. Controllo campo 010 (contributo soggettivo obbligatorio)
		String riga = "014";
		calcolato = 0;
		double imponibile1 = 0;
		double imponibile2 = 0;
		// The income is split at 140300, and the part above it takes the lower rates. For example,
		// 150000 gives 140300 and 9700.
		if(L(quadro+riga+"009"+"00000001") < 140300)
		{
			imponibile1 = L(quadro+riga+"009"+"00000001");
		}
		else
		{
			imponibile1 = 140300;
			imponibile2 = L(quadro+riga+"009"+"00000001") - 140300;
		}
		// Columns 001, 003, 005 and 007 hold a category code, and the next column holds its
		// months. The loop steps by 2 because of the indcolonna++ at the end of the body.
		for(int indcolonna=1;indcolonna<=7;indcolonna++)
		{
			codice = quadro+riga+Util.formNum(3,indcolonna)+"00000001";
			// IO and P take the full rates (11% and 3.5%), N2 takes half and N1 a quarter. Any
			// other code adds nothing. For example, N1 with 12 months on 100000 gives 100000 *
			// 0.0275 = 2750.
			if(!S(codice).equals("IO") && !S(codice).equals("P"))
			{
				if(S(codice).equals("N1") )
					calcolato += (imponibile1 * 0.0275 + imponibile2 * 0.00875) * D(quadro+riga+Util.formNum(3,indcolonna+1)+"00000001") / 12;
				else
					if(S(codice).equals("N2") )
						calcolato += (imponibile1 * 0.055 + imponibile2 * 0.0175) * D(quadro+riga+Util.formNum(3,indcolonna+1)+"00000001") / 12;
			}
			else
				calcolato += (imponibile1 * 0.11 + imponibile2 * 0.035) * D(quadro+riga+Util.formNum(3,indcolonna+1)+"00000001") / 12;

			indcolonna++;
		}
		codice = quadro+riga+"010"+"00000001";
		// The computed value is written into the document before it is compared with the declared
		// value.
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);
		
		// 9. Controllo campo 011: massimo 2250, oppure 750 (P), 563 (N1) o 1125 (N2) se mancano i campi 003, 005 e 007
		codice = quadro+riga+"011"+"00000001";
		calcolato = 2250 ;
		int rcAppo=Costanti.BLOCCANTE_NO_BP;
		// Only column 001 is present, so the cap depends on its code. A code other than P, N1 or
		// N2 keeps 2250. An excess in this case is reported with CONFERMA instead of as blocking.
		if (!doc.esisteCampo(quadro+riga+"003"+"00000001") && !doc.esisteCampo(quadro+riga+"005"+"00000001") 
				&& !doc.esisteCampo(quadro+riga+"007"+"00000001"))
		{
			rcAppo=Costanti.CONFERMA;
			if(S(quadro+riga+"001"+"00000001").equals("P"))
				calcolato = 750;
			else if(S(quadro+riga+"001"+"00000001").equals("N1"))
					calcolato = 563;
				else if(S(quadro+riga+"001"+"00000001").equals("N2"))
							calcolato = 1125;
		}
		if(L(codice) > calcolato)
		{
			DIA(rcAppo,"1027",codice.substring(0,8),S(codice),calcolato);
		}
		
		// 10. Controllo campo 012 = campo 010 - campo 011 (non negativo)
		codice = quadro+riga+"012"+"00000001";
		// Field 012 of row 014 is field 010 minus field 011, clamped to 0. For example, 500 - 750
		// gives 0.
		calcolato = L(quadro+riga+"010"+"00000001") - L(quadro+riga+"011"+"00000001");
		if(calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		// 11. Rigo 015: il campo 010 non può superare il campo 009; campo 011 = campo 009 - campo 010
		riga = "015";
		codice = quadro+riga+"010"+"00000001";
		calcolato = L(quadro+riga+"009"+"00000001");
		if(L(codice) > calcolato)
		{
			DIA(Costanti.BLOCCANTE_NO_BP,"4297",codice.substring(0,8),S(codice),calcolato);
		}
		codice = quadro+riga+"011"+"00000001";
		// A field 010 larger than field 009 has already been reported above, and here the result
		// is clamped to 0.
		calcolato = L(quadro+riga+"009"+"00000001")-L(quadro+riga+"010"+"00000001");
		if(calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		// 12. Controllo campo 012 (aliquota 4% se esiste il quadro CM)
		codice = quadro+riga+"012"+"00000001";
		// The 4% rate applies only when quadro CM exists.
		double aliquota = 0.038462;
		if(doc.dich.esisteQuadro("CM"))
			aliquota = 0.04;
		// The rate is applied pro rata to the total months and then rounded to a whole amount. For
		// example, 10000 * 0.04 * 12 / 12 gives 400.
		calcolato = Math.round(D(quadro+riga+"011"+"00000001")* aliquota * (D(quadro+riga+"002"+"00000001") + D(quadro+riga+"004"+"00000001") + D(quadro+riga+"006"+"00000001") + D(quadro+riga+"008"+"00000001"))/12);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);
		
		// 13. Controllo campo 013: massimo 800, oppure 0 se mancano i campi 003, 005 e 007 e il campo 001 non è IO o P
		codice = quadro+riga+"013"+"00000001";
		calcolato = 800 ;
		rcAppo=Costanti.BLOCCANTE_NO_BP;
		if (!doc.esisteCampo(quadro+riga+"003"+"00000001") && !doc.esisteCampo(quadro+riga+"005"+"00000001") 
				&& !doc.esisteCampo(quadro+riga+"007"+"00000001"))
		{
			rcAppo=Costanti.CONFERMA;
			// With only column 001 present, IO or P allow up to 800, and any other code allows 0.
			if(S(quadro+riga+"001"+"00000001").equals("IO") || S(quadro+riga+"001"+"00000001").equals("P"))
				calcolato = 800;
			else
				calcolato = 0;
		}
		if (L(codice) > calcolato)
			DIA(rcAppo,"1027",codice.substring(0,8),S(codice),calcolato);
	
		// 14. Controllo campo 014 = campo 012 - campo 013 (non negativo)
		codice = quadro+riga+"014"+"00000001";
		calcolato = L(quadro+riga+"012"+"00000001") - L(quadro+riga+"013"+"00000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
	}
}
