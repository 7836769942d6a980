/*
 * Checks the RW section of a return, one row at a time. It walks every module up to getNumMaxMod
 * and rows 1 to 5, skipping rows the document lacks. For each row present it reports diagnostics
 * through DIA: code 1016 for missing mandatory columns, 3182 to 3185 when the income code in
 * column 018 points to a section the document lacks, 3180 and 3181 for columns filled without
 * their prerequisites. The per-row hook controllaIVIE_IVAFE runs between the existence checks and
 * the income checks.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW extends Quadro{
	String data_fine;
	/**
	 * Severity passed to DIA for the column 018 income checks, so callers pick how serious those
	 * findings are.
	 */
	int rc;
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int rc) {
		// The end value defaults to "3112" followed by the reference year from getInf.
		this(d,doc,quadroDaLiquidare,"3112"+d.getInf().getAnnoRiferimento(),rc);
		
	} 
	
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,String data_fine,int rc) {
		super(d, doc, "RW", quadroDaLiquidare);
		this.data_fine=data_fine;
		this.rc=rc;
	}
	
	protected void liquidaComponente()
	{
		for(int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			String modulo=Util.formNum(8, indmod);
			for(int indriga=1;indriga<=5;indriga++)
			{
				String riga=Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello("RW"+riga+modulo))
				{
					//controlli di esistenza campi
					String codice=quadro+riga+"001"+modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					codice=quadro+riga+"003"+modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					codice=quadro+riga+"004"+modulo;
					// Column 004 may be absent only when column 003 holds 14.
					if(!doc.dich.esisteCampo(codice) && ((L(quadro+riga+"003"+modulo))!=14))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					codice=quadro+riga+"005"+modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					codice=quadro+riga+"006"+modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					codice=quadro+riga+"007"+modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "","");
					
					controllaIVIE_IVAFE(riga,modulo);
					
					//controlli sul reddito
					codice=quadro+riga+"018"+modulo;
					if(L(codice)==1 && !doc.esisteQuadro("RL"))
						DIA(rc,"3182", codice, S(codice),"");
					if(L(codice)==2 && !doc.esisteQuadro("RM"))
						DIA(rc,"3183", codice, S(codice),"");
					if(L(codice)==3 && !doc.esisteQuadro("RT"))
						DIA(rc,"3184", codice, S(codice),"");
					// Code 4 is flagged only when none of RL, RM and RT is present.
					if(L(codice)==4 && !doc.esisteQuadro("RL") && !doc.esisteQuadro("RM") && !doc.esisteQuadro("RT") )
						DIA(rc,"3185", codice, S(codice),"");
					
					codice=quadro+riga+"019"+modulo;
					// Columns 019 and 021 are accepted only when column 002 holds 1, as tested by
					// esisteVedereIstruzioni.
					if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga,modulo))
						DIA(d.getInf().CONFERMA,"3180", codice, S(codice),"");
					codice=quadro+riga+"021"+modulo;
					if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga,modulo))
						DIA(d.getInf().CONFERMA,"3180", codice, S(codice),"");
					
					codice=quadro+riga+"024"+modulo;
					// Column 024 needs both 022 and 023 in the same row.
					if(doc.dich.esisteCampo(codice) && 
							(!doc.dich.esisteCampo(quadro+riga+"022"+modulo) || !doc.dich.esisteCampo(quadro+riga+"023"+modulo)) )
						DIA(d.getInf().BLOCCANTE_NO_BP,"3181", codice, S(codice),"");
					
				}
			}
		}
	}
	
	protected boolean esisteVedereIstruzioni(String riga,String modulo)
	{
		if((I(quadro+riga+"002"+modulo))==1)
			return true;
		return false;
	}
	
	/**
	 * Called once per present row; it has no body in this class.
	 */
	protected void controllaIVIE_IVAFE(String riga,String modulo){	}
}
