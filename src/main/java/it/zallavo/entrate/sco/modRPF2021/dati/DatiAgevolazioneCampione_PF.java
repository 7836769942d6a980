/*
 * Works out, for a personal return, the abatement that falls to each kind of income. Each
 * calcImportoAbbattimento method gets one agevolable amount and passes it to the inherited
 * three-argument calcImportoAbbattimento, together with totaleAbbattimento and totaleAgevolabile.
 * Agevolable amounts come from three sources: inherited helpers keyed on quadro RP row 90,
 * DatiLavoroDipAssimilati over quadro RC, or the RL and RC module scans below. Document keys are a
 * two-letter quadro, a three-digit row, a three-digit column and an eight-digit module, such as
 * 00000001.
 */
package it.zallavo.entrate.sco.modRPF2021.dati;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2021.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAgevolazioneCampione_PF extends DatiAgevolazioneCampione {

	/**
	 * Both totals are filled only by the one-argument constructor, and every
	 * calcImportoAbbattimento method shares them.
	 */
	long totaleAbbattimento;
	long totaleAgevolabile;
    long importoAgevAltriRedditiConDetr;
    long importoAttSportiveCampione;
    String MOD1="00000001";
	
	public DatiAgevolazioneCampione_PF(ContenutoDocumento documento, String quadro) 
	{
		super(documento);
	}
	
	public DatiAgevolazioneCampione_PF(ContenutoDocumento documento)
	{
		super(documento);
		// Order matters: importoAttSportiveCampione must be read before
		// getImportoAgevolabileAttivitaSportiveCampione runs, because that method subtracts from
		// it, and both cached amounts must be set before they are passed to the two totals.
		redditiCampione = TipologiaRedditiCampione.values();
		importoAgevAltriRedditiConDetr=getImportoAgevolabileAltriRedditiConDetr();
        importoAttSportiveCampione=documento.L("RL021002"+MOD1);
		// Both totals get the same arguments, quadro RP row 90 and RC rows 7 to 8, so the
		// abatement and the agevolable base cover the same incomes.
		totaleAbbattimento=calcTotaleAbbattimento(Costanti.QUADRO_CAMPIONE, "RC", Costanti.RIGO_CAMPIONE, Costanti.PRIMA_RIGA_ASSIMILATI, Costanti.ULTIMA_RIGA_ASSIMILATI,importoAttSportiveCampione,importoAgevAltriRedditiConDetr,getImportoAgevolabileAttivitaSportiveCampione());
		
		totaleAgevolabile=calcTotaleAgevolabile(Costanti.QUADRO_CAMPIONE, "RC", Costanti.RIGO_CAMPIONE, Costanti.PRIMA_RIGA_ASSIMILATI, Costanti.ULTIMA_RIGA_ASSIMILATI,importoAttSportiveCampione,importoAgevAltriRedditiConDetr,getImportoAgevolabileAttivitaSportiveCampione());
	}
	

	public long calcImportoAbbattimentoFabbricati(CodiciCampione codiceQuadro, long deduzione)
	{ 
		// The deduction comes off before the share is computed, and the difference is floored at
		// zero: agevolable 5000 with deduzione 7000 gives 0, not a negative amount.
		return calcImportoAbbattimento(totaleAbbattimento,Math.max(0,calcImportoAgevolabile(Costanti.QUADRO_CAMPIONE, Costanti.RIGO_CAMPIONE, codiceQuadro)-deduzione),totaleAgevolabile);
	}

	public long calcImportoAbbattimento(CodiciCampione codiceQuadro)
	{
		return calcImportoAbbattimento(totaleAbbattimento,calcImportoAgevolabile(Costanti.QUADRO_CAMPIONE, Costanti.RIGO_CAMPIONE, codiceQuadro),totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoLavoroDipendente()
	{		
		// The indeterminate and determinate employment amounts are apportioned separately and then
		// added, each from a new DatiLavoroDipAssimilati on quadro RC.
		return calcImportoAbbattimento(totaleAbbattimento,new DatiLavoroDipAssimilati(documento).calcImportoAgevolabileLavDipIndeter("RC"),totaleAgevolabile)+
		calcImportoAbbattimento(totaleAbbattimento,new DatiLavoroDipAssimilati(documento).calcImportoAgevolabileLavDipDeter("RC"),totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoPensione()
	{
		long agevolazioneOrfani=calcImportoAbbattimento(totaleAbbattimento,new DatiLavoroDipAssimilati(documento).calcImportoAgevolabilePensioneOrfani("RC"),totaleAgevolabile);
		// Adds up to 1000 of the orphan pension income left after its own abatement: a total of
		// 3000 with an abatement of 1200 leaves 1800, capped at 1000; a total of 1500 with 1200
		// adds 300.
		return calcImportoAbbattimento(totaleAbbattimento,new DatiLavoroDipAssimilati(documento).calcImportoAgevolabilePensione("RC"),totaleAgevolabile)+
		agevolazioneOrfani + Math.min(1000,new DatiLavoroDipAssimilati(documento).calcTotaleRedditiPensioniOrfani("RC")-agevolazioneOrfani);
	}
	
	public long calcImportoAbbattimentoAssegnoConiuge()
	{
		return calcImportoAbbattimento(totaleAbbattimento,getImportoAgevolabileAssegnoConiuge(),totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoRedditiAssimilatiLavDip()
	{
		return calcImportoAbbattimento(totaleAbbattimento,getImportoAgevolabileRedditiAssimilatiLavDip(),totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoAltriRedditiDiversiConDetr()
	{
		// Uses the amount cached by the constructor, so later changes to the RL fields are not
		// seen here.
		long maxImportoAgevolabileAltriRedditiConDetr= importoAgevAltriRedditiConDetr; 
		return calcImportoAbbattimento(totaleAbbattimento,maxImportoAgevolabileAltriRedditiConDetr,totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoRedditiDiversi()
	{
		long importoAgevolabileRedditiDiversi=calcImportoAgevolabileRedditiDiversi(Costanti.QUADRO_CAMPIONE, Costanti.RIGO_CAMPIONE, importoAttSportiveCampione,importoAgevAltriRedditiConDetr);
														  
		return calcImportoAbbattimento(totaleAbbattimento,importoAgevolabileRedditiDiversi,totaleAgevolabile);
	}
	
	public long calcImportoAbbattimentoAttivitaSportiveCampione()
	{
		return calcImportoAbbattimento(totaleAbbattimento,getImportoAgevolabileAttivitaSportiveCampione(),totaleAgevolabile);
	}

	public long getImportoAgevolabileAttivitaSportiveCampione()
	{
		// The share of RL021002 in RL021001 plus RL021002 is scaled by 30658.0 and rounded:
		// RL021001 10000 and RL021002 30000 give 0.75 × 30658 = 22993.5, which rounds to 22994.
		long quotaCampione=Math.round(documento.D("RL021002"+MOD1)/(documento.D("RL021001"+MOD1)+documento.D("RL021002"+MOD1))*30658.0);
		
		// Floored at zero; with the figures above, 30000 − 22994 = 7006.
		return Math.max(0,importoAttSportiveCampione-quotaCampione); 
	}
	
	public long getImportoAgevolabileAltriRedditiConDetr()
	{
	    // Each entry is an amount column. Its code is read from column 001 of the same row, found
	    // by keeping the first five characters, so RL026003 is checked against RL026001.
	    String[] campi= {"RL014002","RL015002","RL016002","RL025002","RL026003","RL027002"};
		long importo  = 0;
		
		for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro("RL");indmod++)
		{
			String modulo= Util.formNum(8,indmod);
	    	for (int c=0;c<campi.length;c++)
	    	{
	    		// Only rows whose code is 5 or 7 count, and amounts from every RL module are
	    		// summed.
	    		if (documento.I(campi[c].substring(0,5)+"001"+modulo)==5 || documento.I(campi[c].substring(0,5)+"001"+modulo)==7) importo+= documento.L(campi[c]+modulo);
	    	}
		}
		return importo;
	}
	
	public long getImportoAgevolabileRedditiAssimilatiLavDip()
	{
		long importo  = 0;

		for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro("RC");indmod++)
		{
			String modulo= Util.formNum(8,indmod);
	    	for (int r=7;r<=8;r++)
	    	{
	    		// In each RC module, rows 7 and 8 count only when column 001 is 0 and column 003
	    		// is 5; the amount added is column 002.
	    		if (documento.I("RC"+Codice.creaRiga(r)+"001"+modulo)==0)
	    		{
	    			if (documento.I("RC"+Codice.creaRiga(r)+"003"+modulo)==5) importo += documento.L("RC"+Codice.creaRiga(r)+"002"+modulo);
	    		}
	    	}
		}
		return importo;
	}

	public long getImportoAgevolabileAssegnoConiuge()
	{
		long importo  = 0;

		for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro("RC");indmod++)
		{
			String modulo= Util.formNum(8,indmod);
	    	for (int r=7;r<=8;r++)
	    	{
	    		// Same scan as for assimilated income, but it takes rows whose column 001 is 1.
	    		if (documento.I("RC"+Codice.creaRiga(r)+"001"+modulo)==1)
	    		{
	    			if (documento.I("RC"+Codice.creaRiga(r)+"003"+modulo)==5) importo += documento.L("RC"+Codice.creaRiga(r)+"002"+modulo);
	    		}
	    	}
		}
		return importo;
	}
}
