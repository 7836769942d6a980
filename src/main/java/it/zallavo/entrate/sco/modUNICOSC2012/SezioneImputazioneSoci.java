/*
 * Checks the rows that split profits and losses among partners, over rows primaRiga to ultimaRiga
 * of every module, against totals in quadro TN. Each row has its identifier (001) and shares (002,
 * 003) validated, with the checks depending on the value of TN00000100000001. Columns 004 and 005
 * are recomputed as the row's profit share of a TN amount, and 006 is capped by its loss share.
 * Over all rows the code accumulates incomes, losses, unused losses, the share sums and a row
 * count. After the loops, the profit shares must sum to 100 within 1, and TN00200400000001 and
 * TN00400200000001 are checked against the totals with a tolerance of one unit per row.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneImputazioneSoci extends Sezione
{
	/**
	 * Severity passed to DIA for the loss and income total checks, and, in ASSISTENZA mode, for
	 * the share-sum check.
	 */
	int rc;
	
	@Override
	protected void liquidaComponente() 
	{
		// Counts the rows processed so each row may contribute one unit of rounding; with 3 rows,
		// totals may differ by up to 3.
		long tolleranza = 0;
		long redditi=0;
		long perdite=0;
		long perdite_non_compensate=0;
		double partecipazione_utili=0;
		double partecipazione_perdite=0;
		
		String codice=quadro+Util.formNum(3,primaRiga)+"000"+"00000001";
		if(L(codice)==1&&L("TN00000100000001")==1)DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5489",codice,S(codice));
		for(int m=1;m<=getNumMaxMod();m++)
		{
			String modello=Util.formNum(8,m);
			
			for(int r=primaRiga;r<=ultimaRiga;r++)
			{
				String riga=Util.formNum(3,r);
				if(!doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) continue;
				
				codice=quadro+riga+"001"+modello;
				// An all-zero identifier is treated as missing.
				if(!doc.dich.esisteCampo(codice)||S(codice).equals("00000000000"))
				{
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
				}
				else
				{
					if(L("TN00000100000001")==1&&!Util.isNumericoAssoluto(S(codice))) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5089",codice,S(codice));
					if(L("TN00000100000001")==2)
					{
						if(L(quadro+riga+"007"+modello)==0&&Util.isNumericoAssoluto(S(codice))) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5090",codice,S(codice));
					}
				}			
				
				//Controlli Preliminari Mancanza Campi obbligatori
				
				codice=quadro+riga+"002"+modello;
				if(!doc.dich.esisteCampo(codice)) 
				{
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
				}
				else
				{
					if(L("TN00000100000001")==1&&D(codice)<10) 
					{
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5091",codice,S(codice));
					}
				}
				
				codice=quadro+riga+"003"+modello;
				// The loss share 003 is required when the row carries a loss in 004 or a value in
				// 006.
				if(D(codice)==0&&(L(quadro+riga+"004"+modello)<0||L(quadro+riga+"006"+modello)>0)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
	
				codice=quadro+riga+"004"+modello;
				double calcolato=0;
				if(L("TN00400400000001")>0)
				{
					// For example, TN00400400000001 = 10000 with a share of 25 gives 2500.
					calcolato=(D("TN00400400000001")*D(quadro+riga+"002"+modello)/100d);
					inserisciCampo(codice,calcolato);
					controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
				}
				else
				{
					if(L(codice)>0)
					{
						inserisciCampo(codice,0.0);
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5461",codice,S(codice));
					}
					else
					{
						// With no positive TN00400400000001, 004 must not be positive, and its
						// magnitude may not exceed TN00200400000001; the expected value is
						// reported as that amount made negative.
						if(Math.abs(L(codice))>L("TN00200400000001"))DIA(((InfUnico)d.getInf()).CONFERMA,"5462",codice,S(codice),L("TN00200400000001")*-1);
					}	
				}
				// Positive 004 values are added to incomes; zero or negative values are added by
				// magnitude to losses.
				if(L(quadro+riga+"004"+modello)>0) 
					redditi+=L(quadro+riga+"004"+modello);
				else
					perdite+=Math.abs(L(quadro+riga+"004"+modello));
				
				perdite_non_compensate+=L(quadro+riga+"006"+modello);
				
				


				codice=quadro+riga+"005"+modello;
				double A=0;
				// A is the excess of TN00400100000001 over TN00400300000001, floored at zero, when
				// RF08300100000001 is at least RF05700300000001; otherwise it is the smaller of
				// TN00400100000001 and TN00400400000001.
				if(L("RF08300100000001")>=L("RF05700300000001"))
				{
					A= L("TN00400100000001")-L("TN00400300000001");
					if(A<0)A=0;
				}
				else
				{
					A=Math.min(L("TN00400100000001"), L("TN00400400000001"));
				}
				
				calcolato=(A*D(quadro+riga+"002"+modello)/100d);
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
				
				codice=quadro+riga+"006"+modello;
				calcolato=0;
				// The cap is the loss share of TN00200400000001 and applies only when both TN
				// amounts are positive; otherwise the cap is 0.
				if(D("TN00400100000001")>0&&D("TN00200400000001")>0) calcolato=(D("TN00200400000001")*D(quadro+riga+"003"+modello)/100d);
				if(L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
				
				partecipazione_utili+=D(quadro+riga+"002"+modello);
				partecipazione_perdite+=D(quadro+riga+"003"+modello);
				tolleranza++;
			}			
		}
		String diagnSoci="5098";
		int rcAppo=4;
		// The share-sum diagnostic uses severity 4, except in ASSISTENZA mode where rc is used.
		if(((InfUnico) d.getInf()).ASSISTENZA) rcAppo=rc;
		String codiceSoci=quadro+"030002"+"<"+quadro+"031002"+","+quadro+"032002"+","+quadro+"033002";
		if(Math.abs(partecipazione_utili-100)>1) DIA(rcAppo,"5417",codiceSoci,Util.format(partecipazione_utili));
		
		int diagnAssistenza=0;
		// With rc 16 in ASSISTENZA mode, the diagnostic code moves from 5411 to 5416.
		if(((InfUnico) d.getInf()).ASSISTENZA&&rc==16) diagnAssistenza=5;
		 
		

		
		codice="TN00200400000001";
		if(((InfUnico) d.getInf()).ASSISTENZA) diagnSoci=Util.format(5411+diagnAssistenza);
		long calcSoci;
		String dichSoci;
		// Outside ASSISTENZA the declared TN field is reported against the computed total; in
		// ASSISTENZA mode the roles are swapped and the partner columns are named instead.
		if(!((InfUnico) d.getInf()).ASSISTENZA)
		{
			codiceSoci=codice;
			dichSoci=S(codice);
			calcSoci=perdite+perdite_non_compensate;
		}
		else
		{
			codiceSoci=quadro+"030004"+"<"+quadro+"031004"+","+quadro+"032004"+","+quadro+"033004";
			dichSoci=Util.format(perdite+perdite_non_compensate);
			calcSoci=L(codice);
		}
		
		// Losses include the unused losses from 006; for example 800 + 200 against a declared 1003
		// with 3 rows passes.
		if(Math.abs(L(codice)-(perdite+perdite_non_compensate))>tolleranza) DIA(rc,diagnSoci,codiceSoci,dichSoci,calcSoci);
		
		
		if(!((InfUnico) d.getInf()).ASSISTENZA)
		{
			codice="TN00400200000001";
			if(((InfUnico) d.getInf()).ASSISTENZA) diagnSoci=Util.format(5409+diagnAssistenza);
			
			if(!((InfUnico) d.getInf()).ASSISTENZA)
			{
				codiceSoci=codice;
				dichSoci=S(codice);
				calcSoci=redditi;
			}
			else
			{
				codiceSoci=quadro+"030004"+"<"+quadro+"031004"+","+quadro+"032004"+","+quadro+"033004";
				dichSoci=Util.format(redditi);
				calcSoci=L(codice);
			}
			if(Math.abs(L(codice)-redditi)>tolleranza) DIA(rc,diagnSoci,codiceSoci,dichSoci,calcSoci);
		}

		
		
		
	}

	/**
	 * Takes an explicit quadro and row range, and keeps rc for the severity of the total
	 * diagnostics.
	 */
	public SezioneImputazioneSoci(Trace d,ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga,int rc)   
	{
		super(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga);
		this.rc=rc;
	}
}
