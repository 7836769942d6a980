package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara
{
	@Override
	protected void impostaRiporti()
	{
		String codCampo,riga;
		long debito,credito,calcolato,magg_crediti;
		String[] codiciCredito;

		// controlli su RX00200100000001 sempre bloccante
		codCampo="RX00200100000001";
		controllaAssenza(codCampo,d.getInf().BLOCCANTE_NO_BP);

		// Crediti maturati nel periodo d'imposta utilizzati in dichiarazione
		riga="002";
		debito=0;
		// Row 002 uses only the RK credit, with no debit, under code 2003.
		credito=L("RK02200100000001");
		codiciCredito=new String[]{"2003"};
		magg_crediti=getSommaMaggiorCreditoDI(codiciCredito, riga);
		calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		// If the DI data shows a larger credit, field 002 is checked within a range instead of
		// writing the row.
		if(magg_crediti>0)
			controllaCampoCompresoTra(false,quadro+riga+"002"+"00000001","NP",d.getInf().BLOCCANTE_NO_BP,credito,abs(calcolato));
		else
			// scrive la riga
			impostaDebitoCredito(riga, calcolato);

		// Debiti di imposta utilizzati in compensazione

		riga="001";
		debito=L("RN03400300000001");
		credito=0;
		// When B17 is 2, row 001 takes only the negated PN amount, skipping the RN credit path.
		if(L("B17")==2 && L("B17")!=0)
			// scrive la riga con un debito negativo
		{
			calcolato=-L("PN01300100000001");
			impostaDebitoCredito(riga, calcolato);
		}
		else
		{
			credito=L("RN03800100000001");
			codiciCredito=new String[]{"2003"};
			// Whatever of RX field 002 exceeds the RK credit is taken off the RN credit, so it is
			// not counted twice.
			long CREDITO_UTIL=L("RX00200200000001")-L("RK02200100000001");
			credito-=CREDITO_UTIL;
			calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
			// scrive la riga
			impostaDebitoCredito(riga, calcolato);
		}

		// Debiti di accise da compensare disponibili
		riga="003";
		// Accise debit is the two RT amounts minus the RT103 field 003 amount.
		debito=L("RT01000100000001")+L("RT02900100000001")
					-L("RT10300300000001");
		credito=0;
		codiciCredito=new String[]{"1130"};
		calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);

		// scrive la riga
		impostaDebitoCredito(riga, calcolato);

		// Detrazioni disponibili per erogazioni liberali a partiti e movimenti politici
		riga="004";
		calcolato=((long)(sum("RT105005")+sum("RT106005")));
		impostaDebito(riga, calcolato);
		
		// Detrazioni degli oneri eccedenti disponibili
		riga="005";
		// The leading plus only marks a debit entry and does not change the value.
		calcolato=
				+((long)(sum("RM001005")+sum("RM002005")+sum("RM003005")+
							sum("RM004002")+sum("RM005002")));
		impostaDebito(riga, calcolato);

		// Detrazioni degli oneri eccedenti disponibili per oneri di famiglia
		riga="006";
		debito=L("RM01000500000001");
		credito=L("RM01000600000001");
		codiciCredito=new String[]{"2114"};
		calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);

		// scrive la riga
		impostaDebitoCredito(riga, calcolato);

		// Detrazioni degli oneri eccedenti disponibili per oneri diversi da quelli di famiglia
		riga="007";
		calcolato=
				+((long)(sum("RM011005")+sum("RM012005")));
		impostaDebito(riga, calcolato);

		// Debiti di imposta sostitutiva da compensare disponibili
		riga="008";
		calcolato=L("RQ00800100000001");
		impostaDebito(riga, calcolato);

		// Debiti di imposta sostitutiva interessi da compensare disponibili
		riga="009";
		calcolato=L("RQ01300200000001");
		impostaDebito(riga, calcolato);

		// Debiti di imposta sostitutiva redditi di capitale
		riga="010";
		calcolato=L("RQ01800300000001");
		impostaDebito(riga, calcolato);

		riga="011";
		debito=L("RQ04900600000001");
		credito=L("RQ04900700000001");
		codiciCredito=new String[]{"2006"};
		calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);

		// scrive la riga
		impostaDebitoCredito(riga, calcolato);

		// Crediti d'imposta residui estero disponibili
		riga="012";
		debito=L("RQ06202100000001");
		credito=L("RQ06202200000001");
		codiciCredito=new String[]{"2020"};
		calcolato=getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);

		// scrive la riga
		impostaDebitoCredito(riga, calcolato);

		// Crediti formazione disponibili
		riga="013";
		calcolato=L("RQ07000200000001");
		impostaDebito(riga, calcolato);

		// Crediti d'imposta disponibili per interventi di recupero patrimonio edilizio
		riga="014";
		calcolato=+L("RQ09200100000001");
		impostaDebito(riga, calcolato);


		// Crediti d'imposta disponibili per investimenti in beni strumentali nuovi
		riga="015";
		calcolato=+L("RQ09300200000001")+0;
		impostaDebito(riga, calcolato);

		// Eccedenza ROL in disponibili
		riga="016";
		// Only positive RI amounts count toward the ROL debit.
		debito=(long)sommaCampoSePovitivoPerTuttiIModuli("RI002022")+
					(long)sommaCampoSePovitivoPerTuttiIModuli("RI003022");
		credito=(long)(sum("RI002024")+sum("RI003024"));
		codiciCredito=new String[] {"1709"};
		long maggCrediti=getSommaMaggiorCreditoDI(codiciCredito, riga);
		// Larger DI credits under code 1709 reduce the debit; a negative result moves to the
		// credit side.
		long debitoCompensato=debito-maggCrediti;
		impostaSingoloDebito(riga, sePositivo(debitoCompensato));
		// la parte negativa del debito compensato si somma al credito
		long creditoCompensato=credito+Double.valueOf(Math.abs(seNegativo(debitoCompensato))).longValue();
		impostaSingoloCredito(riga,creditoCompensato);

	}
	
	private long getRiportoCreditoRX_RI()
	{
		long comodo=0;
		// Modules are numbered from 1 to the highest RI module, padded to eight digits.
		for(int mm=1;mm<=doc.dich.maxModuliDaQuadro("RI");mm++)
		{
			String nMod=Util.formNum(8,mm);
			comodo+=L("RI002022"+nMod);
			comodo+=L("RI003022"+nMod);
			
		}
		// Only the size of the summed amount is returned, whatever its sign.
		comodo=Math.abs(comodo);
		
		return comodo;
	}
	private long getRiportoDebitiRX_RI()
	{
		long comodo=0;
		for(int mm=1;mm<=doc.dich.maxModuliDaQuadro("RI");mm++)
		{
			String nMod=Util.formNum(8,mm);
			comodo+=L("RI002020"+nMod);
			comodo+=L("RI003020"+nMod);
			
		}
		comodo=Math.abs(comodo);
		
		return comodo;
		
	}

	protected void liquidaIntegrativa()
	{

		// B11 is set to 0 when there is no VA section, and to 1 when VA exists and B11 is 0.
		if(!doc.dich.esisteQuadro("VA"))
			inserisciCampo("B11","0");
		else
			if(L("B11")==0)
				inserisciCampo("B11", "1");
		Sezione sez=new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(Trace d,ContenutoDocumento doc,String quadroDaLiquidare)
	{
		// Code 1678 and the numeric settings are handed to the parent unchanged.
		super(d,doc,quadroDaLiquidare,16,new int[]{1}, 21,23,new String[] {"1678"});
	}
}
