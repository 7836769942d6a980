/* modUNICO2012.QuadroRT (030) on the dic v4 framework and modUNICO2016.SezioneQuadroRT of the 2014-2016 quadri;
   the 2012 class stands on generale2012 and liquidatori2012. */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneQuadroRT;

/**
 * When EnC is set, every row number built with r moves down by 10, and those built with r+s move
 * down by 43; for example, row 45 becomes 055.
 */
// The 2014 class on the dic.*.v4 framework, as the 2014 liquidators call it: the 2012 class
// (modUNICO2012) ported, the nearest version with these constructors.
public class QuadroRT extends Quadro 
{	
	/**
	 * Fixed at construction and never changed later; besides shifting rows, it enables the block
	 * for rows 021 to 030 and the extra subtraction of RT028 in the final residue.
	 */
	boolean EnC=false;
	/**
	 * Both stay 0 unless EnC is set, so every code built from them matches the literal row numbers
	 * of the default layout.
	 */
	int r=0, s=0;
	/**
	 * Read once in the constructor and zero without EnC; it gates both the RT009 column 004 and
	 * the RT020 column 005 computations.
	 */
	long eccedenze_IIB=0;
	
	
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// This delegates with EnC false, so r, s and eccedenze_IIB keep their zero defaults.
		this(d,doc,quadroDaLiquidare,false);
	}
	
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean EnC)
	{
		super(d,doc,"RT",quadroDaLiquidare);
		this.EnC=EnC;
		if (EnC) 
		{
			r=10;
			s=33;
			// Captured before any liquidation step runs, so later inserts in liquidaComponente do
			// not change it.
			eccedenze_IIB=L("RT02400100000001");
		}
	}

	/**
	 * Writes zero into every field that liquidaComponente later fills with inserisciCampo, so each
	 * computed total has a target even when its row is absent; with EnC set, for example, 26+r
	 * addresses row 036.
	 */
	protected  void preliquidaComponente()
	{
		inserisciCampo("RT00300100000001",0);
		inserisciCampo("RT00300200000001",0);
		inserisciCampo("RT00600100000001",0);
		inserisciCampo("RT00800200000001",0);
		inserisciCampo("RT01500100000001",0);
		inserisciCampo("RT01600100000001",0);
		inserisciCampo("RT01900100000001",0);
		
		inserisciCampo("RT"+Util.formNum(3,26+r)+"001"+"00000001",0);
		inserisciCampo("RT"+Util.formNum(3,34+r)+"001"+"00000001",0);	
		inserisciCampo("RT"+Util.formNum(3,35+r)+"001"+"00000001",0);
		inserisciCampo("RT"+Util.formNum(3,41+r)+"001"+"00000001",0);
		inserisciCampo("RT"+Util.formNum(3,43+r)+"005"+"00000001",0);	
		inserisciCampo("RT"+Util.formNum(3,44+r)+"005"+"00000001",0);
		inserisciCampo("RT"+Util.formNum(3,45+r)+"003"+"00000001",0);
		inserisciCampo("RT"+Util.formNum(3,46+r)+"001"+"00000001",0);		
	}
	
	protected  void liquidaComponente() 
	{
		long calcolato=0;
		String codice="";
		
		// Checked before any section runs: code 4501 when column 002 of row 45+r exceeds column
		// 001.
		codice="RT"+Util.formNum(3,45+r)+"002"+"00000001";
		if (L(codice)>L("RT"+Util.formNum(3,45+r)+"001"+"00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4501",codice,S(codice),"");
		
		Sezione sez = new SezioneQuadroRT(d,doc,1,false,false,true, 20.0);
		sez.liquida();

		codice="RT00800100000001";
		if (L(codice)> L("RT00700100000001")) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"4556",codice,S(codice),L("RT00700100000001"));
			
		codice="RT00800200000001";
		// The difference is floored at zero; for example, RT007 of 500 and RT008 of 700 give 0,
		// not -200.
		calcolato=L("RT00700100000001") - L("RT00800100000001");
		if (calcolato<0) 
			calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice="RT00900400000001";
		calcolato=L("RT00300100000001");
		// RT003 is imposed only when RT013 plus eccedenze_IIB is zero; otherwise the declared
		// value is kept and reported (4559) only when it is above RT003.
		if ( L("RT01300100000001") + eccedenze_IIB == 0)
		{
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
		} 
		else
			if (L(codice)>calcolato)
				DIA(d.getInf().CONFERMA,"4559",codice,S(codice),calcolato);
		
		sez = new SezioneQuadroRT(d,doc,10,true,true,true, 12.5);
		sez.liquida();
		
		codice="RT01700100000001";
		// The bound for RT017 is column 001 minus column 002 of row 45+r, floored at 0; for
		// example, 900 - 300 = 600, so an RT017 above 600 gives 4570.
		calcolato = L("RT"+Util.formNum(3,45+r)+"001"+"00000001") - L("RT"+Util.formNum(3,45+r)+"002"+"00000001") ;
		if (calcolato<0)
			calcolato=0;
	    if (L(codice)> calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4570",codice,S(codice),"");
		if (L(codice)> L("RT01600100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4504",codice,S(codice),"");
	
		codice="RT01900100000001";
		// For example, 1000 - 400 + 50 = 650; a negative result is written as 0.
		calcolato=L("RT01600100000001")-L("RT01700100000001") + L("RT01800200000001");
		if (calcolato<0) 
			calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice="RT02000500000001";
		// Row 49+r+s is 049 in the default layout and 092 with EnC. The value is imposed (1017)
		// only when eccedenze_IIB is zero and columns 003 and 004 of that row match; otherwise
		// only a value above it is reported (4625).
		calcolato=L("RT01200100000001")+L("RT"+Util.formNum(3,50+r+s)+"003"+"00000001");
		if ((eccedenze_IIB==0) && (L("RT"+Util.formNum(3,49+r+s)+"003"+"00000001") == L("RT"+Util.formNum(3,49+r+s)+"004"+"00000001")))
		{
			inserisciCampo(codice,calcolato);
			if (L(codice)!=calcolato) 
				DIA(d.getInf().CONFERMA,"1017",codice,S(codice),calcolato);
		} 
		else
			if (L(codice)>calcolato) 
				DIA(d.getInf().CONFERMA,"4625",codice,S(codice),calcolato);

		if (EnC)
		{
		
		codice="RT02100100000001";
		// B63 needs at least 8 characters, with digits in positions 4 to 7; otherwise substring or
		// parseInt throws.
		if (doc.esisteSezione("RT",21,30) && (Integer.parseInt(S("B63").substring(4,8)) <=2011) ) // C'è sezione 2ª (Imposte su disponibilità dei valori esteri) AND è dichiarazione dell'anno 2011
			DIA(d.getInf().CONFERMA,"4624",codice,S(codice),calcolato);
		codice="RT02200200000001";
		// Code 4626 when RT022 column 002 exists but none of rows 062, 063 and 064 is present.
		if (doc.dich.esisteCampo("RT02200200000001")
			    && (!doc.dich.esisteQuadroRiga("RT", "062"))
                && (!doc.dich.esisteQuadroRiga("RT", "063"))
                && (!doc.dich.esisteQuadroRiga("RT", "064"))	)
			DIA(d.getInf().CONFERMA,"4626",codice,S(codice),calcolato);
		
		sez = new SezioneQuadroRT(d,doc,1,21,false,true,true,true, true, 20.0);
		sez.liquida();

		codice="RT02800100000001";
		// The same bound as for RT017, also net of RT017, so RT017 and RT028 together stay within
		// the row 45+r difference.
		calcolato = L("RT"+Util.formNum(3,45+r)+"001"+"00000001") - L("RT"+Util.formNum(3,45+r)+"002"+"00000001") - L("RT01700100000001");
		if (calcolato<0)
			calcolato=0;
	    if (L(codice)> calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4577",codice,S(codice),"");
		if (L(codice)> L("RT02700100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4504",codice,S(codice),"");

		codice="RT02900100000001";
		// Unlike RT008 and RT019, this difference has no floor and may be written as negative.
		calcolato=L("RT02700100000001")-L("RT02800100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		codice="RT03000100000001";
		calcolato=L("RT02300100000001");
		// The same pattern as RT009, but gated on RT004 plus RT013 and imposing RT023.
		if ( L("RT00400100000001") + L("RT01300100000001") == 0)
		{
			inserisciCampo(codice,calcolato);			
			controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
		} 
		else
			if (L(codice)>calcolato) 
				DIA(d.getInf().CONFERMA,"4559",codice,S(codice),calcolato);
		}
		
		// Built outside the EnC block, so these sections start at rows 21, 29 and 37 by default,
		// or at 31, 39 and 47 with EnC.
		sez = new SezioneQuadroRT(d,doc,21+r,true,true,false, 40.0);
		sez.liquida();

		sez = new SezioneQuadroRT(d,doc,29+r,true,true,false, 49.72);
		sez.liquida();

		sez = new SezioneQuadroRT(d,doc,37+r,true,false,false, 0.0);
		sez.liquida();

		codice="RT"+Util.formNum(3,43+r)+"005"+"00000001";
		// Rows 023 and 031 are literal here and do not move with r.
		calcolato=L("RT02300100000001")+L("RT03100100000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice="RT"+Util.formNum(3,44+r)+"005"+"00000001";
		calcolato=L("RT"+Util.formNum(3,39+r)+"001"+"00000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);

		codice="RT"+Util.formNum(3,45+r)+"003"+"00000001";
		// This runs after RT017 and, with EnC, RT028 have been checked. For example, 1000 - 200 -
		// 300 - 100 = 400, and a negative residue becomes 0.
		calcolato = L("RT"+Util.formNum(3,45+r)+"001"+"00000001") - L("RT"+Util.formNum(3,45+r)+"002"+"00000001") - L("RT01700100000001");	   
		if (EnC) calcolato-=L("RT02800100000001");
		if (calcolato<0) 
			calcolato=0;
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice="RT"+Util.formNum(3,46+r)+"001"+"00000001";
		// The sum of column 001 of rows 27+r, 35+r and 42+r, written into row 46+r.
		calcolato=L("RT"+Util.formNum(3,27+r)+"001"+"00000001") + L("RT"+Util.formNum(3,35+r)+"001"+"00000001") + L("RT"+Util.formNum(3,42+r)+"001"+"00000001"); 
		inserisciCampo(codice,calcolato);
		if (D(codice)!=calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
	}
}
