/*
 * Computes a yearly instalment of a spread expense for one row and module. It uses the expense
 * year, the reference year given at construction and the instalment count held in columns A08, B08
 * or C08. Both methods read the expense amount from quadro MP when RP is passed.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiRistrutturazione
{	protected ContenutoDocumento documento;
	int anno_riferimento;
	
	public DatiRistrutturazione(ContenutoDocumento documento,int anno_riferimento)
	{	this.documento=documento;
		this.anno_riferimento=anno_riferimento;
	}
	/**
	  * Liquidazione Ristrutturazione CASO 2 
	 */
	public long liquida_Ristrutturazione_Caso2(String quadro, String riga, String mod)
	{  double rate=0;  // appoggio dove verranno messi i valori delle rate
		double tmp;
		long anno=documento.L(quadro+riga+"001"+mod);
		long rideterminazione=documento.L(quadro+riga+"007"+mod);
		double importoSpesa=documento.D((quadro.equals("RP") ? "MP" : quadro)+riga+"009"+mod);
		double rateizzazione3=documento.D(quadro+riga+"A08"+mod);
		double rateizzazione5=documento.D(quadro+riga+"B08"+mod);
		double rateizzazione10=documento.D(quadro+riga+"C08"+mod);
		
		double opzioneRateizzazione=0;
		// The first positive column wins, in the order C08, B08, A08, setting a divisor of 10, 5
		// or 3 and the instalment count.
		if (rateizzazione10>0)
		{  opzioneRateizzazione=10;  rate=rateizzazione10;}
		else if (rateizzazione5>0)
		{  opzioneRateizzazione=5;  rate=rateizzazione5;}
		else if (rateizzazione3>0)
		{  opzioneRateizzazione=3;  rate=rateizzazione3;}
		// Example: reference year 2015, year 2010, C08 at 2, column 007 at 10 and an expense of
		// 10000 give 4 remaining, a unit share of 1000 and a result of (10000-4000)/10 = 600.
		double rateRimanenti = anno_riferimento - anno - rate + 1;
		double quotaUnitaria=0;
		// A zero column 007 leaves the unit share at 0, so the whole expense is divided by the
		// option.
		if(rideterminazione!=0)
			{quotaUnitaria = importoSpesa / rideterminazione;}
		tmp= importoSpesa - rateRimanenti*quotaUnitaria;
		// senza opzione di rateizzazione la rata spettante è nulla
		if (opzioneRateizzazione!=0)
			tmp=tmp/opzioneRateizzazione;
		else
			tmp=0;

		if (tmp<0) tmp=0;
		double out=Math.round(tmp);
		return (long)out;		
	}
	
	
	public long liquida_Ristrutturazione_Caso3(String quadro, String riga, String mod)
	{  double rate=0;//appoggio dove verranno messi i valori delle rate
		long anno=documento.L(quadro+riga+"001"+mod);
		double importoSpesa=documento.D((quadro.equals("RP") ? "MP" : quadro)+riga+"009"+mod);
		double rateizzazione3=documento.D(quadro+riga+"A08"+mod);
		double rateizzazione5=documento.D(quadro+riga+"B08"+mod);
		double rateizzazione10=documento.D(quadro+riga+"C08"+mod);
		// Unlike Caso2, no divisor depends on which column wins, and with all three columns zero,
		// rate stays 0.
		if (rateizzazione10>0)
		{  rate=rateizzazione10;}
		else
		if (rateizzazione5>0)
		{  rate=rateizzazione5;}
		else
		if (rateizzazione3>0)
		{  rate=rateizzazione3;}
		// Example: an expense of 10000, reference year 2015, year 2010 and rate 2 give 3 years, a
		// decennial share of 1000, a quinquennial share of 1400 and a triennial share of
		// (10000-3000-1400)/3, rounded to 1867.
		double anniTrascorsi = anno_riferimento-anno-rate;
		double quotaDecennale = importoSpesa/10;
		double quotaQuinquennale = (importoSpesa - anniTrascorsi*quotaDecennale)/5;
		double quotaTriennale = (importoSpesa - anniTrascorsi*quotaDecennale - quotaQuinquennale)/3;
		if (quotaTriennale<0) quotaTriennale=0;
		double out=Math.round(quotaTriennale);
	
		
		return (long)out;		
	}	

}
