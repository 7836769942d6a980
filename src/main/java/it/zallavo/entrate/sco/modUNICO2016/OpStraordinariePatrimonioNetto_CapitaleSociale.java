/*
 * Checks the net-worth and new share-capital block of one module. The constructor derives codes
 * for three dates on row primaRiga, the capital increase, new capital and participation quota on
 * the rows below, and a usage box at a fixed row. liquidaComponente requires each date and checks
 * that the dates run in order. It also checks that new capital is not below the increase, and
 * accepts a participation quota only for usage 2. calcolaGiorni counts days between two dates year
 * by year.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** Patrimonio Netto e nuovo Capitale sociale
 * 
 *
 */
public class OpStraordinariePatrimonioNetto_CapitaleSociale extends Sezione
{
	long modulo_corrente;
	String codice_fiscale;
	String data1;
	String data2;
	String data3;
	String aumentoCapitale;
	String nuovoCapitale;
	String quotaPartecipazione;
	String utilizzo;
	boolean esisteSezione;

	public OpStraordinariePatrimonioNetto_CapitaleSociale(Trace d,ContenutoDocumento doc,String quadro,long numMod, int primaRiga,boolean esisteSezione)
	{
		super(d,doc,quadro,numMod,primaRiga);
		modulo_corrente = numMod;
		data1 = quadro + Util.formNum(3,primaRiga) + "001";
		data2 = quadro + Util.formNum(3,primaRiga) + "002";
		data3 = quadro + Util.formNum(3,primaRiga) + "003";
		aumentoCapitale = quadro + Util.formNum(3,primaRiga+2) + "001";
		nuovoCapitale = quadro + Util.formNum(3,primaRiga+3) + "001";
		quotaPartecipazione = quadro + Util.formNum(3,primaRiga+4) + "001";
		// The usage box is fixed at row 010 column 001 of the quadro, independent of primaRiga.
		utilizzo = quadro + "010001";
		this.esisteSezione = esisteSezione;
	}

	protected void liquidaComponente()
	{
		String codice;
		String modulo = Util.formNum(8,modulo_corrente);
		// Only module 1 is checked unless the caller passed esisteSezione true.
		if(!esisteSezione && modulo_corrente != 1) return;
		

		codice = data1 + modulo;
		if(!doc.dich.esisteCampo(codice)) DIA(d.getInf().CONFERMA,"1016",codice,"");

		codice = data2 + modulo;
		// A missing date raises 1016. A present one is compared with the previous date only when
		// that date exists too, so a missing first date skips 4156.
		if(!doc.dich.esisteCampo(codice))
		{
			DIA(d.getInf().CONFERMA,"1016",codice,"");
		}
		else if(doc.dich.esisteCampo(data1 + modulo)
				&& !Util.isData1minoreUgualeData2(S(data1 + modulo),S(data2 + modulo)))
		{
			DIA(d.getInf().CONFERMA,"4156",codice,S(codice));
		}

		codice = data3 + modulo;
		if(!doc.dich.esisteCampo(codice))
		{
			DIA(d.getInf().CONFERMA,"1016",codice,"");
		}
		else if(doc.dich.esisteCampo(data2 + modulo)
				&& !Util.isData1minoreUgualeData2(S(data2 + modulo),S(data3 + modulo)))
		{
			DIA(d.getInf().CONFERMA,"4157",codice,S(codice));
		}

		codice = nuovoCapitale + modulo;
		// Example: increase 500 and new capital 400 raise 4158, while equal values pass.
		if(L(codice) < L(aumentoCapitale + modulo))
		{
			DIA(d.getInf().CONFERMA,"4158",codice,S(codice),L(aumentoCapitale + modulo));
		}

		codice = quotaPartecipazione + modulo;
		// Any usage other than 2 with the quota filled raises 4200.
		if(L(utilizzo + modulo) != 2 && doc.dich.esisteCampo(codice)) 
		{
			DIA(d.getInf().CONFERMA,"4200",codice,S(codice));
		}

	}
	
	/**
	 * The year is read from characters 4 to 8, so dates carry day and month first. Short strings
	 * or non-digits there throw. If the end year precedes the start year the loop never runs and 0
	 * is returned. Example: 30122015 to 02012016 runs 2015 from 30122015 to 31122015, then 2016
	 * from 01012016 to 02012016.
	 */
	private static int calcolaGiorni(String data1,String data2)
	{
		int anno_inizio = 0;
		int anno_fine = 0;

		anno_inizio = Integer.parseInt(data1.substring(4,8));
		anno_fine = Integer.parseInt(data2.substring(4,8));

		int giorni = 0;
		String dataComodoInizio = "";
		String dataComodoFine = "";
		for(int i = anno_inizio;i <= anno_fine;i++)
		{
			if(i == anno_inizio) dataComodoInizio = data1;
			else dataComodoInizio = "0101" + Util.formNum(4,i);

			if(i == anno_fine) dataComodoFine = data2;
			else dataComodoFine = "3112" + Util.formNum(4,i);

			DataTalvalix dataInizio = new DataTalvalix(dataComodoInizio);
			DataTalvalix dataFine = new DataTalvalix(dataComodoFine);

			giorni = giorni + (dataFine.getGiuliano() - dataInizio.getGiuliano());

			// The extra one per year boundary counts the step from 31 December to 1 January, which
			// the per-year differences leave out.
			if(i != anno_fine) giorni++;
		}
		return giorni;
	}
}
