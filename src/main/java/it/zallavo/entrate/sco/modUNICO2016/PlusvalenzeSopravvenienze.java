/*
 * Checks a section's capital-gain and contingent-gain amounts against a linked schedule and raises
 * diagnostics through DIA when they disagree. The constructors fix the field codes. Row codes get
 * the module suffix 00000001. Total codes get it only when they are 8 characters long. Schedule
 * codes stay without a module. liquidaComponente finds the schedule module whose row 001 column
 * 001 names this quadro, appends that module to the schedule codes and compares columns and
 * totals. If no module links back, it only flags a nonzero total.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo delle plusvalenze e sopravvenienze rispetto al prospetto collegato
 */
public class PlusvalenzeSopravvenienze extends Sezione
{
	// Parametri in input
	private String plusvalenze_col1 = "";
	private String plusvalenze_col2 = "";
	private String sopravvenienze = "";
	/**
	 * Totals stay empty unless given an 8-character code, and an empty totale_plusvalenze_col1
	 * turns off every totals check in liquidaComponente.
	 */
	private String totale_plusvalenze_col1 = "";
	private String totale_plusvalenze_col2 = "";
	private String totale_sopravvenienze = "";
	/**
	 * The complessive and quota codes are stored without a module, and the module found at run
	 * time is appended before each lookup.
	 */
	private String plusvalenze_complessive_col1 = "";
	private String plusvalenze_complessive_col2 = "";
	private String sopravvenienze_complessive = "";
	private String quota_plusvalenze_col1 = "";
	private String quota_plusvalenze_col2 = "";
	private String quota_sopravvenienze = "";
	/**
	 * Severity passed to most DIA calls, and the value 4 also turns off the assistance-only codes
	 * 444x.
	 */
	private int rc;

	/**
	 * Costruttore metodo 1
	 */
	public PlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, String plusvalenze_col1, String plusvalenze_col2, String sopravvenienze, String quota_plusvalenze_col1, String quota_plusvalenze_col2, String quota_sopravvenienze, int rc)
	{
		// Passes empty totals and empty complessive codes, so this form never runs the totals
		// checks.
		this(d, doc, quadro, plusvalenze_col1, plusvalenze_col2, sopravvenienze,"","","","", "", quota_plusvalenze_col1, quota_plusvalenze_col2, "", quota_sopravvenienze, rc);
	}

	/**
	 * Costruttore metodo 2
	 */
	public PlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, String plusvalenze_col1, String plusvalenze_col2, String sopravvenienze, String tot_plusvalenze_col1, String tot_plusvalenze_col2, String tot_sopravvenienze, String plusvalenze_complessive_col1, String plusvalenze_complessive_col2, String quota_plusvalenze_col1, String quota_plusvalenze_col2, String sopravvenienze_complessive, String quota_sopravvenienze, int rc)
	{
		super(d, doc, quadro);
		this.rc = rc;

		// Row fields always address module 1, whatever module the schedule is found in.
		this.plusvalenze_col1 = plusvalenze_col1 +"00000001";
		this.plusvalenze_col2 = plusvalenze_col2 +"00000001";
		this.sopravvenienze = sopravvenienze + "00000001";
		
		// An empty code from the first constructor fails this length test and leaves the total as
		// "".
		if(tot_plusvalenze_col1.length() == 8)
			this.totale_plusvalenze_col1 = tot_plusvalenze_col1 + "00000001";
		if(tot_plusvalenze_col2.length() == 8)
			this.totale_plusvalenze_col2 = tot_plusvalenze_col2 + "00000001";		
		if(tot_sopravvenienze.length() == 8)
			this.totale_sopravvenienze = tot_sopravvenienze + "00000001";
		
		this.plusvalenze_complessive_col1 = plusvalenze_complessive_col1;
		this.plusvalenze_complessive_col2 = plusvalenze_complessive_col2;
		this.quota_plusvalenze_col1 = quota_plusvalenze_col1; 
		this.quota_plusvalenze_col2 = quota_plusvalenze_col2;
		this.sopravvenienze_complessive = sopravvenienze_complessive;
		this.quota_sopravvenienze = quota_sopravvenienze;
	}
	

	protected void liquidaComponente()
	{
		//modulo del prospetto di riferimento
		String modulo = "";
		//recupero il quadro del prospetto di riferimento
		String quadro_prospetto = quota_plusvalenze_col1.substring(0,2);
		//determinazioe della condizione di avvenuta compilazione
		boolean trovato = false;
		// For model names starting U60 or U61, module 1 is taken as the schedule without
		// searching.
		if (d.getInf().getNomeModello().startsWith("U60")||d.getInf().getNomeModello().startsWith("U61"))
		{
			modulo = "00000001";
			trovato = true;
		} else
		{
			// Scans modules 1 to the maximum and stops at the first whose row 001 column 001
			// equals this quadro, and if none match, trovato stays false.
			int numMaxMod =doc.dich.maxModuliDaQuadro(quadro_prospetto);
			for (int indmod=1; indmod<=numMaxMod; indmod++)
			{
				modulo=Util.formNum(8,indmod);
				if (S(quadro_prospetto + "001001" + modulo).equals(quadro))
				{
					trovato = true;
					break;
				}
			}
		}
		// utilizzo l'addendo per diagnostiche personalizzate RF/RC
		int addendo = 0;
		// Shifts the assistance codes for RF, so "444"+(4+4) gives 4448 in place of 4444, and 4449
		// in place of 4445.
		if (quadro.equals("RF"))
			addendo = 4;
		
		if (trovato)
		{
			String diagn;
			// colonna 1 <= colonna 2
			if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
				diagn = "444" + (4 + addendo);
			else
				diagn = "5500";
						
			// Column 2 below column 1 is a blocking 4465.
			if (D(plusvalenze_col2) < D(plusvalenze_col1))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4465",plusvalenze_col2,S(plusvalenze_col2),D(plusvalenze_col1));
			// Column 1 must be at least the schedule's column-1 quota.
			if (D(plusvalenze_col1) < D(quota_plusvalenze_col1 + modulo))
				DIA(rc,diagn,plusvalenze_col1,S(plusvalenze_col1),D(quota_plusvalenze_col1 + modulo));
			if (D(plusvalenze_col2) < D(plusvalenze_col1))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4465",plusvalenze_col1,S(plusvalenze_col1),D(quota_plusvalenze_col1 + modulo));
						
						
			// Column 2 must cover both quotas, so quotas of 300 and 200 need column 2 to be at
			// least 500.
			if (D(plusvalenze_col2) < D((quota_plusvalenze_col1 + modulo))+D(quota_plusvalenze_col2 + modulo))
			{
				DIA(rc,diagn,plusvalenze_col2,S(plusvalenze_col2),D(quota_plusvalenze_col1 + modulo)+D(quota_plusvalenze_col2 + modulo));
			}
						
			// sopravvenienze
			if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
				diagn = "444" + (5 + addendo);
			else
				diagn = "5501";
			// Contingent gains must cover the schedule's remaining quota, using code 4445/4449 or
			// 5501.
			if (D(sopravvenienze) < D(quota_sopravvenienze + modulo))
				DIA(rc,diagn,sopravvenienze,S(sopravvenienze),D(quota_sopravvenienze + modulo));
						
			// controllo sui totali
			if (!totale_plusvalenze_col1.equals(""))
			{
				// Default code for totals, and in assistance mode it becomes 4446 here and 4447
				// before the contingent-gains total.
				diagn = "1017";
				if (D(totale_plusvalenze_col2) < D(totale_plusvalenze_col1))
					DIA(d.getInf().BLOCCANTE_NO_BP,"4465",totale_plusvalenze_col2,S(totale_plusvalenze_col2),D(totale_plusvalenze_col1));
					
				// plusvalenze colonna 1
				if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
					diagn = "4446";
				// Totals must match the schedule exactly, not just cover it.
				if (D(totale_plusvalenze_col1) != D(plusvalenze_complessive_col1 + modulo))
					DIA(rc,diagn,totale_plusvalenze_col1,S(totale_plusvalenze_col1),D(plusvalenze_complessive_col1 + modulo));
									
				// plusvalenze colonna 2
				if (D(totale_plusvalenze_col2) != D((plusvalenze_complessive_col1 + modulo)) + D((plusvalenze_complessive_col2 + modulo)))
					DIA(rc,diagn,totale_plusvalenze_col2,S(totale_plusvalenze_col2),D(plusvalenze_complessive_col1 + modulo)+D(plusvalenze_complessive_col2 + modulo));
					
				// sopravvenienze
				if (d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto))
					diagn = "4447";
				if (D(totale_sopravvenienze) != D(sopravvenienze_complessive + modulo))
					DIA(rc,diagn,totale_sopravvenienze,S(totale_sopravvenienze),D(sopravvenienze_complessive + modulo));
			}
		} else
		{
			// RT non vuoto quando non e' stata compilata nessuna delle sezioni collegate
			// diagnostica solo se almeno una riga e' stata compilata sotto
			if(!totale_plusvalenze_col1.equals(""))
			{
				// Code 5538 is used only for RS under assistance, and every other case uses 5537.
				String diagn = ((d.getInf().ASSISTENZA && quadro.equals("RS"))?"5538":"5537");
				// Only the first nonzero total among the three is reported.
				if (L(totale_plusvalenze_col1) != 0)
					DIA(rc,diagn,totale_plusvalenze_col1,"");
				
				else if (L(totale_plusvalenze_col2) != 0)
					DIA(rc,diagn,totale_plusvalenze_col2,"");
				
				else if (L(totale_sopravvenienze) != 0)
					DIA(rc,diagn,totale_sopravvenienze,"");
				
			}
		}
	}
}
