/*
 * Validates the RW quadro in every module without computing any value. For each row present, a
 * missing required column raises message 1016 for confirmation, and a date column later than
 * data_fine raises message 1012. Rows 1-3, 4-9 and 10-14 each have their own set of required
 * columns. data_fine defaults to 3112 followed by the reference year.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRW extends Quadro 
{	
	/**
	 * Latest accepted date; declared dates are compared against it with
	 * Util.isData1minoreUgualeData2.
	 */
	String data_fine;


	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		this(d,doc,quadroDaLiquidare,"3112"+d.getInf().ANNO_RIFERIMENTO);
	}		
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String data_fine)
	{
		super(d,doc,"RW",quadroDaLiquidare);
		this.data_fine=data_fine;
	}


	protected void liquidaComponente() 
	{
	  for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
	  { 
        String modulo=Util.formNum(8, indmod);
	    for (int indriga=1; indriga<=3; indriga++)	   
	    {
	    	String riga=Util.formNum(3, indriga);
	     
			// Rows absent from this module are skipped entirely, so a module with no RW rows
			// raises nothing.
			if (doc.dich.esisteQuadroRigaModello("RW"+riga+modulo))
			{
				if (!doc.dich.esisteCampo("RW"+riga+"001"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"001"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"004"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"004"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"005"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"005"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"006"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"006"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"007"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"007"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"008"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"008"+modulo,"","");
				else
					if (!Util.isData1minoreUgualeData2(S("RW"+riga+"008"+modulo),data_fine))
						DIA(16,"1012","RW"+riga+"008"+modulo,S("RW"+riga+"008"+modulo),"");
				if (!doc.dich.esisteCampo("RW"+riga+"009"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"009"+modulo,"","");
			}
	    } 
	    
		// Rows 4 to 9 need only columns 001 to 003.
		for (int indriga=4; indriga<=9; indriga++)
		{
			String riga=Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRigaModello("RW"+riga+modulo))
			{
				if (!doc.dich.esisteCampo("RW"+riga+"001"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"001"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"002"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"002"+modulo,"","");
				if (!doc.dich.esisteCampo("RW"+riga+"003"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"003"+modulo,"","");
				
			}
		} 
	    
		for (int indriga=10; indriga<=14; indriga++)
		{
			String riga=Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRigaModello("RW"+riga+modulo))
			{
				if (!doc.dich.esisteCampo("RW"+riga+"003"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"003"+modulo,"","");
				// In rows 10 to 14, column 007 is optional and is date-checked only if present,
				// while columns 003 and 008 are required.
				if (doc.dich.esisteCampo("RW"+riga+"007"+modulo))
					if (!Util.isData1minoreUgualeData2(S("RW"+riga+"007"+modulo),data_fine))
						DIA(16,"1012","RW"+riga+"007"+modulo,S("RW"+riga+"007"+modulo),"");
				if (!doc.dich.esisteCampo("RW"+riga+"008"+modulo))
					DIA(d.getInf().CONFERMA,"1016","RW"+riga+"008"+modulo,"","");
			}
		} 
	  }
	} 
}
