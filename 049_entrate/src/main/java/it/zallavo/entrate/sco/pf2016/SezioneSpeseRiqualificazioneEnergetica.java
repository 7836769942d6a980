/*
 * Validates and computes the energy-requalification expense rows of a section. For each module and
 * each row from primaRiga through primaRiga+righiQuadro, it reads columns 001–008 and raises DIA
 * diagnostics for missing fields and for inconsistent year, period, special-case, rescheduling and
 * instalment values. It also checks the expense against a ceiling chosen by rate and type, and
 * derives the instalment in column 009. Instalments are summed into totale by period. Outside 730
 * mode, periods 0 and 1 go to row primaRiga+4 and period 2 to row primaRiga+5 of module 1;
 * preliquidaComponente zeroes those same output fields.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {
	/**
	 * Running instalment sums indexed by period 0–2; liquidaComponente never resets them, so a
	 * second call adds to the earlier sums.
	 */
	long[] totale= new long[3];
	boolean is730=false;
	/**
	 * Highest row offset scanned, inclusive: 3 gives four rows, primaRiga to primaRiga+3, while
	 * 730 mode lowers it to 2.
	 */
	int righiQuadro=3;
	protected void liquidaComponente() {
		double comodo=0;
		long []listaLimiteSuperiore_55={181818, 109091,109091,54545}; // limiti di spesa per la detrazione al 55%
		long []listaLimiteSuperiore_65={153846, 92308,92308,46154}; // limiti di spesa per la detrazione al 65%
	    for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
	    {
		String nMod = Util.formNum(8, indmod);
	    for (int r=primaRiga; r <= primaRiga+righiQuadro; r++)
	    {
	        String nRiga = Util.formNum(3, r);
	        // leggo tutti i dati della riga in un colpo solo
	        int tipo = I(quadro+nRiga+"001" + nMod);
	        int anno = I(quadro+nRiga+"002" + nMod);
	        int periodo = I(quadro+nRiga+"003" + nMod);
	        int casiPart = I(quadro+nRiga+"004" + nMod);
	        int rideterminazione = I(quadro+nRiga+"005" + nMod);
	        int rateazione = I(quadro+nRiga+"006" + nMod);
	        int nRata = I(quadro+nRiga+"007" + nMod);
	        int spesa = I(quadro+nRiga+"008" + nMod);
	        
	        // Checks run only when the row exists in this module, although the column reads above
	        // happen for every row.
	        if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod))
	        {
		    if (!doc.esisteCampo(quadro+nRiga+"001" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"001" + nMod, "");
		    if (!doc.esisteCampo(quadro+nRiga+"002" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"002" + nMod, "");
		    // Column 003 (period) is required for 2013 and must be empty for any other year.
		    if (anno==2013)
		      if (!doc.esisteCampo(quadro+nRiga+"003" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"003" + nMod, "");
		    if (anno!=2013)
		      if (doc.esisteCampo(quadro+nRiga+"003" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1276", quadro+nRiga+"003" + nMod, S(quadro+nRiga+"003" + nMod));
		    String codice = quadro+nRiga+"004" + nMod;
		    if (L(codice)>1 && anno==2014) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1590", quadro+nRiga+"006" + nMod, "");
		    if (!doc.esisteCampo(quadro+nRiga+"006" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"006" + nMod, "");
		    if (!doc.esisteCampo(quadro+nRiga+"007" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"007" + nMod, "");
		    if (!doc.esisteCampo(quadro+nRiga+"008" + nMod))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+nRiga+"008" + nMod, "");
		    // Special cases 2 and 3 are rejected when the row's year equals the reference year.
		    if ((casiPart==2 || casiPart==3) && anno==d.getInf().getAnnoRiferimento())
			DIA(d.getInf().BLOCCANTE_NO_BP, "1263", quadro+nRiga+"004" + nMod, "");
		    // A rescheduling value is accepted only for 2008 with special case 2 or 3.
		    if (rideterminazione!=0 && (anno!=2008 || (casiPart!=2 && casiPart!=3)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1264", quadro+nRiga+"005" + nMod, "");
		    // Allowed instalment plans: 2008 with rescheduling needs 5 at instalment 5 and 10 at
		    // instalments 1–3, 2010 needs 5, and every year other than 2008 and 2010 needs 10.
		    if (anno==2008)
		    {
			if (rideterminazione!=0)
			{
			    if (nRata==5 && rateazione!=5)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1266", quadro+nRiga+"006" + nMod, "");
			    if ((nRata==1 || nRata==2 || nRata==3 || nRata==3) && rateazione!=10)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1268", quadro+nRiga+"006" + nMod, "");
			}
		    }
		    else if (anno==2010)
		    {
			if (rateazione!=5)
			    DIA(d.getInf().BLOCCANTE_NO_BP, "1267", quadro+nRiga+"006" + nMod, "");
		    }
		    else
		    {
			// sempre bloccante
			if (rateazione!=10)
			    DIA(d.getInf().BLOCCANTE_NO_BP, "1269", quadro+nRiga+"006" + nMod, "");
		    }
		    // For 2008 the instalment number may not exceed 5 with rescheduling and must be 7
		    // without; for other years, year plus instalment number must equal the filing year, so
		    // 2012 with a 2016 filing year requires instalment 4.
		    if (anno==2008)
		    {
			if (rideterminazione!=0 && nRata>5)
	    		    DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro+nRiga+"007" + nMod, "");
			if (rideterminazione==0 && nRata!=7)
	    		    DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro+nRiga+"007" + nMod, "");
		    }
		    else if ((anno+nRata)!=d.getInf().getAnnoPresentazione())
	    	    {
	    		DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro+nRiga+"007" + nMod, "");
	    	    }
		    codice = quadro+nRiga+"008" + nMod;

		    long []listaLimiteSuperiore;
		    // The 65% ceilings apply to 2014 and to 2013 period 2; all other rows use the 55%
		    // ones.
		    if ((anno==2013 && periodo==2) || anno==2014)
		      listaLimiteSuperiore=listaLimiteSuperiore_65;
		    else
		      listaLimiteSuperiore=listaLimiteSuperiore_55;
		    
		    // Type is clamped into the four-entry tables: tipo 0 or less picks index 0, tipo 5 or
		    // more picks index 3.
		    int indice=tipo-1;
		    if (indice<0)
		      indice=0;
		    if (indice>3)
		      indice=3;

		    comodo = (double)listaLimiteSuperiore[indice];
		   
		    if (!doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, "");
		    if (L(codice) >  comodo) // MEMO: limite superiore su contenuto campo
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);

		    // Colonna 009
		    codice = quadro+nRiga+"009" + nMod;
		    comodo = 0;
		    // With no instalment count the instalment stays 0; otherwise it is expense over
		    // instalments, so 10000 over 10 gives 1000.
		    if (rateazione!=0) 
		    {
			double numeratore=D(quadro+nRiga+"008" + nMod);
			// With rescheduling, the part attributed to past years is removed first: with
			// reference year 2015, instalment 5, expense 10000 and rescheduling 5, N is 3, R is
			// 2000, 4000 remains, and 5 instalments give 800. R comes from division of two int
			// values.
			if (rideterminazione!=0)
			{
			    //calcolo quota parte rata rideterminata in base al prezzo + lungo
			    int N=d.getInf().getAnnoRiferimento()-2008+1-nRata; // quota detraibile (n-y-1+1)
			    double R=spesa/rideterminazione; // quota annuale
			    numeratore=spesa-N*R;
			}
			comodo = numeratore / rateazione;
		    }

		    // Outside 730 mode the value is passed to column 009 and the stored value must match
		    // it within 1; in 730 mode nothing is written.
		    if (!is730)
		    {
			inserisciCampo(codice, comodo);
			if (Math.abs(L(codice)-comodo) > 1) // MEMO: bloccante
			    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
		    }
		    	
		    // per il 2014 uso il periodo bonus
		    if (anno==2014)
			periodo=2;
		      
		    // un periodo fuori intervallo non viene sommato
		    if (periodo >= 0 && periodo < totale.length) {
		        // 730 mode sums the rounded computed value, while the other mode sums what the
		        // field holds.
		        if (!is730)
		            totale[periodo]+=L(codice);
		        else
		            totale[periodo]+=Math.round(comodo);
		    }
		}
	    }
	    }
	    if (!is730)
	    {
	      // totali delle rate per periodo
	      String codice = quadro+Util.formNum(3, primaRiga+4) + "001" + "00000001"; 
	      // Periods 0 and 1 share one total row, and period 2 has its own.
	      inserisciCampo(codice, totale[0]+totale[1]);
	      controllaUguaglianza (codice,totale[0]+totale[1], d.getInf().BLOCCANTE_NO_BP);
	      codice = quadro+Util.formNum(3, primaRiga+5) + "001" + "00000001"; 
	      inserisciCampo(codice, totale[2]);
	      controllaUguaglianza (codice,totale[2], d.getInf().BLOCCANTE_NO_BP);
	    }
	}
	
	/**
	 * Outside 730 mode, sets column 009 of every scanned row and module, and both total fields, to
	 * zero; in 730 mode it does nothing.
	 */
	protected void preliquidaComponente()
	{
	    if (!is730)
	    {
	      for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
	      {
		String nMod = Util.formNum(8, indmod);
		for (int r=primaRiga; r <= primaRiga+righiQuadro; r++)
		{
			String nRiga = Util.formNum(3, r);
			inserisciCampo(quadro+nRiga+"009" + nMod, 0.0);
		}
	      }
	      String codice = quadro+Util.formNum(3, primaRiga+4) + "001" + "00000001"; 
	      inserisciCampo(codice, 0.0);
	      codice = quadro+Util.formNum(3, primaRiga+5) + "001" + "00000001"; 
	      inserisciCampo(codice, 0.0);
	    }
	}

	/**
	 * Returns the totale array itself, so callers see, and can change, the running sums.
	 */
	public long[] getImportoRata(){        
		return totale;
	}
	
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga);
	}
	
	/**
	 * 730 mode scans one row fewer and writes no output fields.
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean _is730)
	{
		super(d, doc, quadro,numMaxMod, primaRiga);
		is730=_is730;
		if (is730)
		    righiQuadro=2;
	}
}
