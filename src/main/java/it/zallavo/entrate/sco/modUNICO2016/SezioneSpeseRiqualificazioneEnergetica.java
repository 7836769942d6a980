/*
 * Checks and forecasts the energy-upgrade expense rows of section RS. For each module and each of
 * the five rows from primaRiga, it checks mandatory columns and year rules, then recomputes the
 * deduction (column 4), the installment index (column 6), the number of installments (column 5)
 * and the installment amount (column 7), raising a diagnostic on each mismatch. The installment
 * amount is computed last because it reads columns 4 and 5, which the earlier helpers forecast.
 * Column 7 of each existing row is summed into a total field that is checked at the end.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.Inf;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione
{

	protected void liquidaComponente()
	{
		long totale = 0;
		// The total sits in column 007 of the row after the five detail rows, module 00000001. It
		// is forecast as zero here and written again with the real sum after the loop.
		String codice = "RS"+Util.formNum(3,primaRiga+5)+"007"+"00000001";
		if (primaRiga==62) // con primaRiga 62 il totale sta sulla riga primaRiga+4
		{
			codice = "RS"+Util.formNum(3,primaRiga+4)+"007"+"00000001";
		}
		inserisciCampo(codice,totale);
		String nMod="";
		String nRiga="";
		String nCol="";
		long comodo=0;
		// The model year is 20 followed by Inf.ANNO_CORRENTE: a value of 16 gives 2016, and the
		// date threshold below becomes 31122015.
		int ANNO_MODELLO=Integer.parseInt("20" + Inf.ANNO_CORRENTE);
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			nMod = Util.formNum(8,indmod);
			long[] listaLimiteSuperioreColonna3 ={ 181818, 109091, 109091, 54545, 54545};
			// Deduction caps, one per row: row r uses entry r-primaRiga, so the first row is
			// capped at 100000 and the last two at 30000.
			long[] listaLimiteSuperioreColonna4 ={ 100000, 60000, 60000, 30000, 30000};
			for(int r=primaRiga; r<=primaRiga+4; r++)
			{
				nRiga = Util.formNum(3,r);
				// For model U6114 the fifth row is addressed as A65 instead of by its number.
				if ((d.getInf().getNomeModello().equalsIgnoreCase("U6114")) && (r==(primaRiga+4)))
				{
					nRiga = "A65";
				}
				inserisciCampo("RS"+nRiga+"004"+nMod,0.0);  //Forecast
				inserisciCampo("RS"+nRiga+"007"+nMod,0.0); //Forecast

				if (doc.dich.esisteQuadroRigaModello(quadro,nRiga,nMod))
				{
					for (int c=1; c<=7; c++)//Controllo presenza campi obbligatori 
					{
						nCol = Util.formNum(3,c);
						if(c==1 || c==3 || c==5 || c==6) // campi obbligatori
						{
							controllaCampoObbligatorioSePresenteDatoNelRigo("RS"+nRiga+nCol,"RS"+nRiga,nMod);
						}
					}
					codice = "RS"+nRiga+"001"+nMod;
					// When the period ends on or before 31 December of the year before the model
					// year, a spending year equal to the model year raises 1012.
					if(Util.isData1minoreUgualeData2(dataFine,"3112"+(ANNO_MODELLO-1)))
					{
						if(L(codice)==ANNO_MODELLO) //anno spesa
						{
							DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice),"");
						}
					}
					// Column 2 may be nonzero only for year 2013.
					if(L("RS"+nRiga+"001"+nMod)!=2013 && L("RS"+nRiga+"002"+nMod)!=0)
					{
						DIA(d.getInf().BLOCCANTE_NO_BP,"5896","RS"+nRiga+"002"+nMod,S("RS"+nRiga+"002"+nMod),"",d.getInf().getNomeModello(),new String[]{"2013"},"5897");
					}

					controllaRiqualificazioneEnergeticaDetrazione(nRiga,nMod,listaLimiteSuperioreColonna4[r-primaRiga]);

					long anno = L("RS"+nRiga+"001"+nMod);
					controllaNumeroRataAnno(nRiga,nMod,anno);
					controllaAnnoRata(nRiga,nMod,anno);

					controllaMaggioreUguale("RS"+nRiga+"005"+nMod,L("RS"+nRiga+"006"+nMod),d.getInf().BLOCCANTE_NO_BP);
					// comodo is never changed in this method, so the helper gets 0 as its
					// fallback.
					controllaImportoRata(nRiga,nMod,anno,comodo);
					totale+=L("RS"+nRiga+"007"+nMod);
				}// chiude if esiste quadro riga modello
			}
		}
		codice = "RS"+Util.formNum(3,primaRiga+5)+"007"+"00000001";
		if (primaRiga==62) // con primaRiga 62 il totale sta sulla riga primaRiga+4
		{
			codice = "RS"+Util.formNum(3,primaRiga+4)+"007"+"00000001";
		}
		inserisciCampo(codice,totale);
		// Any difference between the value read back for the total field and the computed sum
		// raises confirmation 1018.
		if (L(codice)!=totale)
		{
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),totale);
		}
	} //chiude funzione

	/**
	 * The deduction is 55% of column 3 for a year before the presentation year with column 2
	 * empty, 65% if column 2 is filled or the year equals the presentation year, and 0 for later
	 * years, then capped at soglia and rounded. Example: 200000 at 65% is 130000, cut to 100000 on
	 * the first row.
	 */
	protected void controllaRiqualificazioneEnergeticaDetrazione(String riga, String nMod, long soglia)
	{
		double calcolato=0;
		if (L("RS"+riga+"001"+nMod)<d.getInf().getAnnoPresentazione() && L("RS"+riga+"002"+nMod)==0)
		{
			calcolato=L("RS"+riga+"003"+nMod)*0.55;
		}
		else if (L("RS"+riga+"001"+nMod)<d.getInf().getAnnoPresentazione() && L("RS"+riga+"002"+nMod)!=0)
		{
			calcolato= L("RS"+riga+"003"+nMod)*0.65;
		}
		else if (L("RS"+riga+"001"+nMod)==d.getInf().getAnnoPresentazione())
		{
			calcolato=L("RS"+riga+"003"+nMod)*0.65;

		}
		calcolato=Math.round(Math.min(calcolato,soglia));
		inserisciCampo("RS"+riga+"004"+nMod,calcolato); 
		controllaUguaglianza("RS"+riga+"004"+nMod,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Column 4 divided by column 5 with integer division, or comodo when column 5 is not positive.
	 * Example: 5500 / 10 = 550, so a declared 549 to 551 passes and 552 raises 1019.
	 */
	private void controllaImportoRata(String nRiga, String nMod, long anno, long comodo)
	{
		String codiceCampo = "RS"+nRiga+"007"+nMod;
		inserisciCampo(codiceCampo,0.0);//predefinito
		if(L("RS"+nRiga+"005"+nMod)>0)
		{
			comodo = L("RS"+nRiga+"004"+nMod) / L("RS"+nRiga+"005"+nMod);
		}
		inserisciCampo(codiceCampo,comodo); //forecast
		if (Math.abs(L(codiceCampo)-comodo)>1)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"1019",codiceCampo,S(codiceCampo),comodo);
	  	}
	}

	/**
	 * Skipped when the row has no data. The expected index is the model year minus the spending
	 * year, and the next value is also allowed when the period ends after the threshold. Example:
	 * 2016 minus 2012 gives 4, or 4 or 5 with the later end date.
	 */
	private void controllaNumeroRataAnno(String nRiga, String nMod, long anno)
	{
		if (!isPresenteDatoNelRigo("RS"+nRiga,nMod))
		{
			return;
		}
		String codice = "RS"+nRiga+"006"+nMod;
		long numRata = L(codice);
		int ANNO_MODELLO=Integer.parseInt("20" + Inf.ANNO_CORRENTE);
		int nrata = 0;//valore da controllare nel campo
		boolean dataFineMaggioreSoglia = Util.isData1MaggioreData2(dataFine,"3112"+(ANNO_MODELLO-1));
		if(dataFineMaggioreSoglia) 
		{
			if(anno==ANNO_MODELLO)
			{
				inserisciCampo(codice,1.0); //forecast
				controllaUguaglianza(codice,1.0,d.getInf().BLOCCANTE_NO_BP);
			}
		}
		if(anno==2009) //per tutte
		{
			inserisciCampo(codice,5.0); //forecast
			controllaUguaglianza(codice,5.0,d.getInf().BLOCCANTE_NO_BP);
		}
		long n_rata_calcolata = ANNO_MODELLO- anno;

		if ( numRata != n_rata_calcolata && !dataFineMaggioreSoglia)
		{
				inserisciCampo(codice,n_rata_calcolata); //forecast
				controllaUguaglianza(codice,n_rata_calcolata,d.getInf().BLOCCANTE_NO_BP);
		}
		else if ( numRata != n_rata_calcolata && numRata != (n_rata_calcolata+1) && dataFineMaggioreSoglia)
		{
			long[] valoriAmmessi = {n_rata_calcolata, n_rata_calcolata+1};
			controllaCampoUgualeAUnoDeiValori(codice,valoriAmmessi,d.getInf().BLOCCANTE_NO_BP,d.getInf().getNomeModello());
		}
		
	}//controllaNumeroRataAnno

	/**
	 * Column 5 must be 3 to 10 for 2008, 5 for 2009 and 2010, and 10 for any other nonzero year;
	 * year 0 is not checked.
	 */
	private void controllaAnnoRata(String nRiga, String nMod, long anno)
	{
		String codCampo="RS"+nRiga+"005"+nMod;
		if(anno==2008)  //relativi al 2008: 3-10
		{
			if(L(codCampo)<3 || L(codCampo)>10)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codCampo,S(codCampo),"");
			}
		}
		else if(anno==2009 || anno == 2010)
		{
			inserisciCampo(codCampo,5.0);//forecast
			controllaUguaglianza(codCampo,5.0,d.getInf().BLOCCANTE_NO_BP);
		}
		else if (anno!=0)// un anno a caso, non è 0 e nemmeno 2008-10
		{
			inserisciCampo(codCampo,10.0); //forecast
			controllaUguaglianza(codCampo,10.0,d.getInf().BLOCCANTE_NO_BP);
		}
	}//controllaAnnoRata()

	String dataInizio="";
	String dataFine="";

	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, String dataInizio, String dataFine)
	{
		super(d,doc,"RS",numMaxMod, primaRiga);
		this.dataInizio=dataInizio;
		this.dataFine=dataFine;
	}

	
}//chiude classe
