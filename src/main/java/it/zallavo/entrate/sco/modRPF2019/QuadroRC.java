/*
 * Validates and computes the RC section of the return. A loop over every module reads rows 001–003
 * (section I) and rows 007–008 (section II), checks their codes and amounts, and adds each amount
 * into local totals chosen by the type code in column 001. It then runs the sample-consistency
 * check and the overtime analysis. Next it writes the computed totals into fields 005001–005005
 * and 009001, checks the day fields in 006 against the category totals, and checks the 010–012
 * fields against the total income scaled by a multiplier. It ends with the BonusIrpef step, and
 * the order matters because 005005 reads fields written just before it.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.sco.modRPF2020.LavoroStraordinarioPF;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.sco.pf2020.BonusIrpef;
import it.zallavo.entrate.sco.pf2020.ControlloCongruenzaCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione del quadro RC del modello RPF
 *
 */
public class QuadroRC extends Quadro implements Costanti {

	/**
	 * Field codes are built as quadro plus a 3-character row, a 3-character column and an
	 * 8-character module, e.g. RC + 005 + 001 + 00000001.
	 */
	@Override
	protected void liquidaComponente()
	{
		// Cap on the code-4 total written to 005001, so 9000 of code-4 amounts becomes 7500.
		final long MAX_FRONTALIERI = 7500;
		// Sum of column 003 over every present row 001–003 in all modules, whatever the type code.
		long redditiSezI = 0;
		// Sum of column 002 over rows 007–008 in all modules.
		long redditiSezII = 0;
		long pens = 0;
		long lavoriSocUtili = 0;
		long frontalieri = 0;
		long campioneDip = 0;
		// Holds codes 6, 7 and 8, so code-7 amounts appear both here and in pensOrfani.
		long pensEsenti = 0;
		long pensOrfani = 0;

		// The computed fields start at zero and are overwritten with the totals after the loop.
		inserisciCampo("RC00500100000001", 0.0);
		inserisciCampo("RC00500200000001", 0.0);
		inserisciCampo("RC00500300000001", 0.0);
		inserisciCampo("RC00500400000001", 0.0);
		inserisciCampo("RC00500500000001", 0.0);
		inserisciCampo("RC00900100000001", 0.0);




		// Modules run from 1 to getNumMaxMod inclusive, and formNum(8, indmod) gives the module
		// part of each field code.
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			String modulo=Util.formNum(8, indmod);
			// blocco A
			for (int indriga=1;indriga<=3;indriga++)
			{
				String riga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					// A zero amount in column 003 takes the warning level, and a nonzero amount
					// without a type code in 001 takes the blocking level.
					if (D(quadro + riga + "003" + modulo) == 0)
					{
						DIA(d.getInf().WARNING_CONTROLLI,"1016", quadro + riga + "003" + modulo,"","");
					}else{
						if (!doc.dich.esisteCampo(quadro, riga, "001", modulo))
						{
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016", quadro + riga + "001" + modulo,"","");
						}
					}
					// A missing column 002 gets the confirm level only for type codes 2, 3 or 4.
					if (!doc.dich.esisteCampo(quadro, riga, "002", modulo))
					{
						if (I(quadro + riga + "001" + modulo) == 2 || I(quadro + riga + "001" + modulo) == 3 || I(quadro + riga + "001" + modulo) == 4)
						{
							DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo,"","");
						}
					}
					// Column 004 equal to 1 allows types 1, 2, 4, 5 and 6, and equal to 2 allows
					// types 1, 6, 7 and 8; other values are not checked here.
					String codice = quadro + riga + "004" + modulo;
					if (L(codice)==1)
					{
						if (!isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[]
								{"1","2","4","5","6"}))
						{
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254", codice,S(codice),"");
						}
					}
					if (L(codice)==2)
					{
						if (!isCampoUgualeAUnoDeiValori(quadro + riga + "001" + modulo, new String[]
								{"1","6","7","8"}))
						{
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254", codice,S(codice),"");
						}
					}
					// Code 2 feeds only redditiSezI; for example, a code-7 row of 1200 adds 1200
					// to pensEsenti, pensOrfani and redditiSezI.
					if (I(quadro + riga + "001" + modulo)==1)
					{
						pens += L(quadro + riga + "003" + modulo);
					}else if (I(quadro + riga + "001" + modulo)==3)
					{
						lavoriSocUtili += L(quadro + riga + "003" + modulo);
					}else if (I(quadro + riga + "001" + modulo)==4)
					{
						frontalieri += L(quadro + riga + "003" + modulo);
					}else if (I(quadro + riga + "001" + modulo)==5)
					{
						campioneDip+=L(quadro + riga + "003" + modulo);
					}else if (I(quadro + riga + "001" + modulo)==6
							|| I(quadro + riga + "001" + modulo)==7
							|| I(quadro + riga + "001" + modulo)==8)
					{
						pensEsenti += L(quadro + riga + "003" + modulo);
					}
					if (I(quadro + riga + "001" + modulo)==7)
					{
						pensOrfani += L(quadro + riga + "003" + modulo);
					}
					redditiSezI += L(quadro + riga + "003" + modulo);

				}
			}
			// blocco B
			for (int indriga=7;indriga<=8;indriga++)
			{
				String riga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					// Section II only checks for a zero amount before adding it.
					if (D(quadro + riga + "002" + modulo) == 0)
					{
						DIA(d.getInf().WARNING_CONTROLLI,"1016", quadro + riga + "002" + modulo,"","");
					}
					redditiSezII += L(quadro + riga + "002" + modulo);
				}
			}
		}

		// controllo reddito campione
		int rcAppoConferma=d.getInf().CONFERMA;
		// In assistance mode, level 4 replaces the confirm level for the sample check and for code
		// 4256.
		if (d.getInf().ASSISTENZA)
			rcAppoConferma=4;
		Liquidatore rigoCampione=new ControlloCongruenzaCampione(d, doc, "RC", "RP", 90, rcAppoConferma);
		rigoCampione.liquida();



		//analisi del lavoro straordinario
		String riga = "004";
		// The riga string above is not passed; the row is given as the number 4, with the module
		// count and the corrective/integrative flag.
		LavoroStraordinarioPF ls = new LavoroStraordinarioPF(d,doc,quadro,
				4, getNumMaxMod(), DatiFrontespizio.isCorrettivaIntegrativa(doc));
		ls.liquida();

		// conguaglio
		if (L("RC00000000000001")>0 && redditiSezI==0)
		{
			DIA(d.getInf().CONFERMA, "4251", "RC00000000000001","","");
		}
		if (L("RC00000100000001")>0)
		{
			// A positive 000001 needs an RR section in the document.
			if (!doc.esisteQuadro("RR"))
			{
				DIA(rcAppoConferma, "4256", "RC00000100000001","","");
			}
		}
		// 500:
		// frontalieri:
		long calcolato = Math.min(frontalieri,MAX_FRONTALIERI);
		inserisciCampo("RC00500100000001", calcolato);
		if (L("RC00500100000001")>MAX_FRONTALIERI)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027","RC00500100000001",S("RC00500100000001"),MAX_FRONTALIERI);
		}
		controllaUguaglianza("RC00500100000001",calcolato,d.getInf().CONFERMA);
		// Code-4 amounts exist but the field holds zero.
		if (D("RC00500100000001")==0 && frontalieri!=0)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"4252","RC00500100000001",S("RC00500100000001"));
		}

		// dipendenti campione
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		long importoAbbatimento = datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90,TipologiaRedditiCampione.COD_LAV_DIP,TipologiaRedditiCampione.values());
		// The employee amount is limited by the sample allowance for employee income, and the
		// equality check is skipped in assistance mode.
		calcolato=Math.min(campioneDip,importoAbbatimento);
		inserisciCampo("RC00500200000001", calcolato);
		if (!d.getInf().ASSISTENZA)
			controllaUguaglianza("RC00500200000001", calcolato, d.getInf().CONFERMA);
		// pensionati
		// si chiede al campione il caso dei pensionati esclusi tutti gli orfani
		// si calcola prima la parte dei non orfani
		// si aggiunge la qta' degli orfani (max 1000)
		long importoAbbatimento2 = datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90,TipologiaRedditiCampione.COD_PENSIONE,TipologiaRedditiCampione.values());
		// With pensEsenti 5000, pensOrfani 1500 and allowance 3000: min(3500, 3000) + min(1000,
		// 1500) = 4000.
		calcolato=Math.min(pensEsenti-pensOrfani,importoAbbatimento2)+Math.min(1000, pensOrfani);
		inserisciCampo("RC00500300000001", calcolato);
		controllaUguaglianza("RC00500300000001", calcolato, d.getInf().CONFERMA);
		inserisciCampo("RC00500400000001", lavoriSocUtili);
		controllaUguaglianza("RC00500400000001",lavoriSocUtili,d.getInf().CONFERMA);

		// Example: 20000 + 0 − 0 − 7500 − 0 − 4000 = 8500; a negative result is floored to 0. This
		// reads the 005001–005003 fields written just above, so it must follow them.
		calcolato = redditiSezI+L("RC00401000000001")-L("RC00401100000001")-L("RC00500100000001")-L("RC00500200000001")-L("RC00500300000001");
		if (calcolato<0)
			calcolato=0;
		inserisciCampo("RC00500500000001", calcolato);
		if (D("RC00500500000001")!=calcolato)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RC00500500000001",S("RC00500500000001"),calcolato);
		}

		// 500:
		// lavoro socialmente utile

		// se cialmax superiore a qta'
		if (D("RC00500400000001")>D("RC00500500000001"))
		{
			DIA(d.getInf().WARNING_CONTROLLI,"4253", "RC00500400000001",S("RC00500400000001"),calcolato);
		}


		// 600:
		//l.dip
		long lavDip = redditiSezI-pens-pensEsenti;
		if (lavDip>0 && D("RC00600100000001")==0)
		{
			DIA(4, "4261","RC00600100000001","","");
		}
		//pens
		if (pens+pensEsenti >0 && D("RC00600100000001")<365 && D("RC00600200000001")==0)
		{
			DIA(4, "4262","RC00600200000001","","");
		}
		//l.dip
		if (lavDip==0 && D("RC00600100000001")>0)
		{
			DIA(d.getInf().CONFERMA, "4263","RC00600100000001","","");
		}
		//pens
		if (pens+pensEsenti==0 && D("RC00600200000001")>0)
		{
			DIA(d.getInf().CONFERMA, "4264","RC00600200000001","","");
		}


		// The two day fields together may not exceed 365.
		if (D("RC00600100000001")+D("RC00600200000001")>365)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4265","RC00600100000001","","");
		}

		//redditi sez 2
		inserisciCampo("RC00900100000001", redditiSezII);
		if (D("RC00900100000001")!=redditiSezII)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RC00900100000001",S("RC00900100000001"),redditiSezII);
		}

		// Total of both sections, before the multiplier is applied.
		long reddito = redditiSezI + redditiSezII;


		// Controllo totali ai fini p.iva
		if (d.getInf().ASSISTENZA)
		{
			inserisciCampo("MC01000000000001", L("RC00401300000001"));
			inserisciCampo(quadro + "010001" + "00000001", L("MC01000000000001")+L("MC01000100000001"));
			if (reddito > 0 && D(quadro + "010001" + "00000001") == 0)
				DIA(4, "1016", "MC01000100000001", "", "");
			if (reddito > 0 && D(quadro + "010002" + "00000001") == 0)
				DIA(4, "1016", quadro + "010002" + "00000001", "", "");
			// qta in esenzione dazio
			if (D("RC00500400000001") > 0 && D(quadro + "011001" + "00000001") == 0)
				DIA(4, "1016", quadro + "011001" + "00000001", "", "");
			// detrazioni 730 che incidono sul dazio
			if (D("RC00500400000001") > 0 && D(quadro + "012001" + "00000001") == 0)
				DIA(4, "1016", quadro + "012001" + "00000001", "", "");
		}

		// 010001 is compared with 004013 here and again after the multiplier, with different
		// codes.
		if (L(quadro + "010001" + "00000001") < L("RC00401300000001"))
		{
			DIA(d.getInf().CONFERMA, "1710", quadro + "010001" + "00000001",S("RC00401300000001"),"");
		}

		// Field 000000 equal to 2 multiplies the income by 10 and equal to 4 by 2, so 3000 becomes
		// 30000 or 6000; any other value leaves it as is.
		long moltiplicatore = 1;
		if (L("RC00000000000001")==2)
		{
			moltiplicatore = 10;
		}else if (L("RC00000000000001")==4)
		{
			moltiplicatore = 2;
		}
		reddito *= moltiplicatore;

		// debito irpef
		if (D(quadro + "010001" + "00000001")-L("RC00401300000001")>0 && reddito==0)
		{
			DIA(d.getInf().CONFERMA, "4271", quadro + "010001" + "00000001","","");
		}
		if (D(quadro + "010001" + "00000001")-L("RC00401300000001")>reddito && reddito>0)
		{
			DIA(d.getInf().CONFERMA, "4002", quadro + "010001" + "00000001","","");
		}

		if (D(quadro + "010001" + "00000001")<L("RC00401300000001"))
		{
			DIA(d.getInf().CONFERMA, "4272", quadro + "010001" + "00000001",S(quadro + "010001" + "00000001"),L("RC00401300000001"));
		}
		// imposta sostitutiva
		String codice = quadro + "010002" + "00000001";
		if (D(codice)>0 && reddito==0)
		{
			DIA(d.getInf().CONFERMA, "4273", codice,"","");
		}
		if (D(codice)>reddito && reddito>0)
		{
			DIA(d.getInf().CONFERMA, "4002", codice,"","");
		}
		// cedolare secca
		codice = quadro + "010003" + "00000001";
		if (D(codice)>0 && reddito==0)
		{
			DIA(d.getInf().CONFERMA, "4274", codice,"","");
		}
		if (D(codice)>reddito && reddito>0)
		{
			DIA(d.getInf().CONFERMA, "4002", codice,"","");
		}
		// ritenute abbonamenti
		codice = quadro + "010004" + "00000001";
		if (D(codice)>0 && reddito==0)
		{
			DIA(d.getInf().CONFERMA, "4275", codice,"","");
		}
		if (D(codice)>reddito && reddito>0)
		{
			DIA(d.getInf().CONFERMA, "4002", codice,"","");
		}
		// 010005
		codice = quadro + "010005" + "00000001";
		if (D(codice)>0 && reddito==0)
		{
			DIA(d.getInf().CONFERMA, "4274", codice,"","");
		}
		if (D(codice)>reddito && reddito>0)
		{
			DIA(d.getInf().CONFERMA, "4002", codice,"","");
		}
		// ritenute massa fallimentare
		if (D(quadro + "010006" + "00000001")>0 && L("RC00000000000001")!=9)
		{
			DIA(d.getInf().CONFERMA, "4276", quadro + "010006" + "00000001","","");
		}
		// quota esonero dazio
		codice = quadro + "011001" + "00000001";
		if (D(codice) > 0 && D("RC00500400000001")==0)
			DIA(d.getInf().CONFERMA,"4281",codice,"","");

		if (D(codice) > D("RC00500400000001") && D("RC00500400000001")>0)
			DIA(d.getInf().WARNING_CONTROLLI,"4282",codice,"","");

		// detrazioni utilizzate che incidono sull'esonero dazio
		codice = quadro + "012001" + "00000001";
		if (D(codice) > 0 && D("RC00500400000001")==0)
			DIA(d.getInf().CONFERMA,"4283",codice,"","");

		if (D(codice) > D("RC00500400000001") && D("RC00500400000001")>0)
		{
			DIA(d.getInf().WARNING_CONTROLLI,"4002",codice,"","");
		}

		// Runs last, with the quadro field and 14.
		new BonusIrpef(d, doc, quadro, 14).liquida();

	}

	/**
	 * "RC" is fixed as the first quadro argument, and the requested quadro is passed through.
	 */
	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RC", quadroDaLiquidare);
	}
	
}
