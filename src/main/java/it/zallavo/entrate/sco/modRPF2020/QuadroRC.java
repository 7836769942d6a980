package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.BonusIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRC extends Quadro implements Costanti
{
	//-------------------------------------------------------------------------
	// Metodi protected con cui i componenti ereditano il liquidatore
	//-------------------------------------------------------------------------
	@Override protected void liquidaComponente()
	{
		// Cap applied to the type-4 total before it is written to RC005001; for example, a total
		// of 9000 becomes 7500.
		long MAX_FRONTALIERI = 7500;
		long redditiSezI = 0, redditiSezII = 0, pens = 0, lavoriSocUtili = 0, frontalieri = 0, campioneDip = 0, pensEsenti = 0, pensOrfani = 0, lavDipAss = 0, calcolato;
	
		// The derived fields are zeroed up front, before the loop and the later calculations fill
		// them.
		inserisciCampo("RC00500100000001", 0.0);
		inserisciCampo("RC00500200000001", 0.0);
		inserisciCampo("RC00500300000001", 0.0);
		inserisciCampo("RC00500400000001", 0.0);
		inserisciCampo("RC00500500000001", 0.0);

		inserisciCampo("RC00900100000001", 0.0);
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
            // Keys are built as quadro + 3-digit row + 3-digit column + 8-digit module, matching
            // literal keys such as "RC00500100000001".
            String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					// An amount of zero in column 003 only raises a warning; a nonzero amount with
					// no column 001 code blocks.
					if (D(quadro + riga + "003" + modulo)==0)
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "003" + modulo, "", "" );
					else
						if (!doc.dich.esisteCampo(quadro, riga, "001", modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "", "" );
                
					if (!doc.dich.esisteCampo(quadro, riga, "002", modulo))
					{
						// A missing column 002 is flagged only when the column 001 type is 2, 3 or
						// 4.
						if (I(quadro + riga + "001" + modulo)==2 || I(quadro + riga + "001" + modulo)==3 || I(quadro + riga + "001" + modulo)==4)
							DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "" );
					}
                
	                String codice = quadro + riga + "004" + modulo;
					// Column 004 codes must match the column 001 type: code 1 allows types 1, 2,
					// 4; code 2 allows 1, 7; code 3 allows 2, 4; code 5 allows 1, 2, 3, 7; any
					// other code is not checked.
					if (L(codice)==1 && !isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[] {"1", "2", "4"}))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4254", codice, S(codice), "" );
					if (L(codice)==2 && !isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[] {"1", "7"}))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4254", codice, S(codice), "" );
					if (L(codice)==3 && !isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[] {"2", "4"}))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4254", codice, S(codice), "" );
					if (L(codice)==5 && !isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[] {"1", "2", "3", "7"}))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4254", codice, S(codice), "" );
					
					// Column 003 amounts are split by type into `pens` (1), `lavoriSocUtili` (3),
					// `frontalieri` (4) and `pensOrfani` (7); type 2 reaches only `redditiSezI`.
					if (I(quadro + riga + "001" + modulo)==1)
						pens          += L(quadro + riga + "003" + modulo);
					else if (I(quadro + riga + "001" + modulo)==3)
						lavoriSocUtili += L(quadro + riga + "003" + modulo);
					else if (I(quadro + riga + "001" + modulo)==4)
						frontalieri += L(quadro + riga + "003" + modulo);
					else if (I(quadro + riga + "001" + modulo)==7)
						pensOrfani += L(quadro + riga + "003" + modulo);
					
					if (I(quadro + riga + "004" + modulo)==5)
					{
						if (I(quadro + riga + "001" + modulo)==1 || I(quadro + riga + "001" + modulo)==7)
							pensEsenti += L(quadro + riga + "003" + modulo);
						else
							campioneDip += L(quadro + riga + "003" + modulo);
	                }

					redditiSezI += L(quadro + riga + "003" + modulo);
				}
			}

			// Section II rows take their amount from column 002 rather than 003.
			for (int indriga = 7; indriga <= 8; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					if (D(quadro + riga + "002" + modulo) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "", "" );
					redditiSezII += L(quadro + riga + "002" + modulo);
					// A column 001 value other than 1 counts toward `lavDipAss`; a value of 1
					// combined with column 003 equal to 1 is blocked with 4291.
					if (L(quadro + riga + "001" + modulo)!=1)
						lavDipAss += L(quadro + riga + "002" + modulo);
					else if (L(quadro + riga + "003" + modulo)==1)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4291", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo), "" );
				}
			}
		}
		
		int rcAppoConferma = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppoConferma = 4;

		String riga = "004";
		LavoroStraordinarioPF ls = new LavoroStraordinarioPF(d, doc, quadro, 4, getNumMaxMod(), DatiFrontespizio.isCorrettivaIntegrativa(doc));
		ls.liquida();
		
		// The field is written with the capped value and then compared against the cap, so an
		// entry still above 7500 is blocked with 1027.
		calcolato = Math.min(frontalieri, MAX_FRONTALIERI);
		inserisciCampo("RC00500100000001", calcolato);
		
		if (L("RC00500100000001") > MAX_FRONTALIERI)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", "RC00500100000001",  S("RC00500100000001"), MAX_FRONTALIERI);
		controllaUguaglianza("RC00500100000001", calcolato, d.getInf().CONFERMA);
		
		// Code 4252 is raised when type-4 income exists but the capped field is empty.
		if (D("RC00500100000001") == 0 && frontalieri != 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4252", "RC00500100000001",  S("RC00500100000001"));

		// Each reduction uses a fresh `DatiAgevolazioneCampione_PF` built from the same document.
		calcolato = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoLavoroDipendente();
		inserisciCampo("RC00500200000001", calcolato);
		controllaUguaglianza("RC00500200000001", calcolato, d.getInf().CONFERMA);
		
		calcolato = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoPensione();
		inserisciCampo("RC00500300000001", calcolato);
		controllaUguaglianza("RC00500300000001", calcolato, d.getInf().CONFERMA);
		inserisciCampo("RC00500400000001", lavoriSocUtili);
		controllaUguaglianza("RC00500400000001", lavoriSocUtili, d.getInf().CONFERMA);
		// Example: `redditiSezI` 20000 + RC004010 1000 − RC004011 500 − RC005001 7500 − RC005002 0
		// − RC005003 0 gives 13000; a negative result is clamped to 0.
		calcolato = redditiSezI + L("RC00401000000001") - L("RC00401100000001") - L("RC00500100000001") - L("RC00500200000001") - L("RC00500300000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo("RC00500500000001", calcolato);
		// The field is read back after insertion, and a mismatch with the computed value blocks
		// with 1018.
		if (D("RC00500500000001")!= calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RC00500500000001", S("RC00500500000001"), calcolato);
	
		if ( D("RC00500400000001")> D("RC00500500000001"))
			DIA(d.getInf().WARNING_CONTROLLI, "4253", "RC00500400000001",  S("RC00500400000001"), calcolato);

		long lavDip = redditiSezI - pens - pensOrfani;
		// Code 4251 is raised when RC000000 is positive but neither section holds employment
		// income.
		if (L("RC00000000000001") > 0 && lavDip + lavDipAss == 0)
			DIA(d.getInf().CONFERMA, "4251",  "RC00000000000001", "", "" );
		if (lavDip > 0 && D("RC00600100000001") == 0)
			DIA(4, "4261",  "RC00600100000001", "", "" );              /*Presenza di lavoro dipendente/assimilato, numero giorni dovrebbe essere valorizzato*/
		if (pens + pensOrfani > 0 && D("RC00600100000001") < 365 && D("RC00600200000001") == 0)
			DIA(4, "4262",  "RC00600200000001", "", "" );              /*Se è presente solo pensione/orfani valorizzare il campo Numero giorni pensione e orfani */
		if (lavDip == 0 && D("RC00600100000001") > 0)
			DIA(d.getInf().CONFERMA, "4263",  "RC00600100000001", "", "" );              /*Se sono presenti solo redditi pensioni o orfani il numero giorni dichiarati in RC600010 dovrebbero risultare pari a zero*/
		if (pens + pensOrfani == 0 && D("RC00600200000001") > 0)
			DIA(d.getInf().CONFERMA, "4264",  "RC00600200000001", "", "" );              /*Se sono presenti solo redditi di lavoro dipendente o assimilati il numero giorni dichiarati in RC600020 dovrebbero risultare pari a zero*/
		// The two day counts together may not exceed 365; for example, 300 + 100 is blocked.
		if (D("RC00600100000001") + D("RC00600200000001") > 365	)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4265",  "RC00600100000001", "", "" );        	
		
		// Row 9 carries the section II total and is checked the same way as row 5.
		inserisciCampo("RC00900100000001", redditiSezII);
		if (D("RC00900100000001")!= redditiSezII)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RC00900100000001", S("RC00900100000001"), redditiSezII);
			
		
		long reddito = redditiSezI + redditiSezII;

		// In the ASSISTENZA mode only, RC004013 is copied into MC010000, the 010001 field is set
		// to MC010000 + MC010001, and empty 010001, 010002, 011001 and 012001 fields are flagged.
		if (d.getInf().ASSISTENZA)
		{
			inserisciCampo("MC01000000000001", L("RC00401300000001"));
			inserisciCampo(quadro + "010001" + "00000001", L("MC01000000000001") + L("MC01000100000001"));
			if (reddito > 0 && D(quadro + "010001" + "00000001")==0)
				DIA(4, "1016", "MC01000100000001", "", "" );
			
			if (reddito > 0 && D(quadro + "010002" + "00000001")==0)
				DIA(4, "1016", quadro + "010002" + "00000001", "", "" );
			
			if (D("RC00500400000001") > 0 && D(quadro + "011001" + "00000001") == 0)
				DIA(4, "1016", quadro + "011001" + "00000001", "", "" );
			
			if (D("RC00500400000001") > 0 && D(quadro + "012001" + "00000001") == 0)
				DIA(4, "1016", quadro + "012001" + "00000001", "", "" );
		}
		
		if (L(quadro + "010001" + "00000001") < L("RC00401300000001"))
			DIA(d.getInf().CONFERMA, "1710", quadro + "010001" + "00000001", S("RC00401300000001"), "" );

		// Reddito is scaled by a factor chosen from RC000000: 2 or 8 gives 10, 4 or 9 gives 2, 6
		// gives 4, and anything else gives 1. For example, 3000 with code 4 becomes 6000.
		long moltiplicatore = 1;
		if (L("RC00000000000001")==2 || L("RC00000000000001")==8)
			moltiplicatore = 10;
		else if (L("RC00000000000001")==4 || L("RC00000000000001")==9)
			moltiplicatore = 2;
		else if (L("RC00000000000001")==6)
			moltiplicatore = 4;

		reddito *= moltiplicatore;
		// The 010001 amount net of RC004013 is compared against the scaled income, raising 4271
		// when there is no income and 4002 when it exceeds the income.
		if (D(quadro + "010001" + "00000001") - L("RC00401300000001")> 0 && reddito==0)
			DIA(d.getInf().CONFERMA, "4271", quadro + "010001" + "00000001", "", "" );
		if (D(quadro + "010001" + "00000001") - L("RC00401300000001")> reddito && reddito > 0)
			DIA(d.getInf().CONFERMA, "4002", quadro + "010001" + "00000001", "", "" );
		if (D(quadro + "010001" + "00000001")<L("RC00401300000001"))
			DIA(d.getInf().CONFERMA, "4272", quadro + "010001" + "00000001", S(quadro + "010001" + "00000001"), L("RC00401300000001") );

        // Fields 010002 to 010005 each get the same pair of checks against the scaled income, with
        // their own code for the zero-income case.
        String codice = quadro + "010002" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA, "4273", codice, "", "" );
		if (D(codice) > reddito && reddito > 0)
			DIA(d.getInf().CONFERMA, "4002", codice, "", "" );
		codice = quadro + "010003" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA, "4274", codice, "", "" );
		if (D(codice) > reddito && reddito > 0)
			DIA(d.getInf().CONFERMA, "4002", codice, "", "" );
			
		codice = quadro + "010004" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA, "4275", codice, "", "" );
		
		if (D(codice) > reddito && reddito > 0)
			DIA(d.getInf().CONFERMA, "4002", codice, "", "" );
		
		codice = quadro + "010005" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA, "4274", codice, "", "" );
		if (D(codice) > reddito && reddito > 0)
			DIA(d.getInf().CONFERMA, "4002", codice, "", "" );	
		
		// Field 010006 is expected only when RC000000 equals 11.
		if (D(quadro + "010006" + "00000001") > 0 && L("RC00000000000001") != 11)
			DIA(d.getInf().CONFERMA, "4276", quadro + "010006" + "00000001", "", "" );

		// Rows 11 and 12 are bounded by RC005004, with a separate code when RC005004 is zero.
		codice = quadro + "011001" + "00000001";
		if (D(codice) > 0 && D("RC00500400000001")==0)
			DIA(d.getInf().CONFERMA, "4281", codice, "", "" );
		
		if (D(codice) > D("RC00500400000001") && D("RC00500400000001") > 0)
			DIA(d.getInf().WARNING_CONTROLLI, "4282", codice, "", "" );	
		
		codice = quadro + "012001" + "00000001";
		if (D(codice) > 0 && D("RC00500400000001")==0)
			DIA(d.getInf().CONFERMA, "4283", codice, "", "" );
		
		if (D(codice) > D("RC00500400000001") && D("RC00500400000001") > 0)
			DIA(d.getInf().WARNING_CONTROLLI, "4002", codice, "", "" );				
			
		// `BonusIrpef` runs for row 14 after every RC field above has been set.
		BonusIrpef bi = new BonusIrpef(d, doc, quadro, 14);
		bi.liquida();
	}

	//-------------------------------------------------------------------------
	// Costruttore della classe
	//-------------------------------------------------------------------------
	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// Passes the fixed section code "RC" together with the requested section to the base
		// class.
		super(d, doc, "RC", quadroDaLiquidare);
	}
	
} // fine classe QuadroRC
