/*
 * Computes the RL totals and stores them in the fields of module 00000001. preliquidaComponente
 * sets each of those totals to zero first. liquidaComponente then reads fields through L, writes
 * each total with inserisciCampo and reads it back. If the stored value differs from the computed
 * one, diagnostic 1018 is raised. The order matters because RL012 is computed from the RL011
 * values already written, and the RL013 check compares against the stored RL011 column 1.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Liquidates RL: totals over modules, then column 1 and column 2 sums of the single-module rows,
 * and their difference.
 */
public class QuadroRL extends Quadro
{
	/**
	 * Each step reads values stored by an earlier step, so moving the RL011 writes after RL012
	 * would feed it the values zeroed by preliquidaComponente.
	 */
	protected void liquidaComponente()
	{
		 // The loop overwrites this starting value before it is used.
		 String modulo="00000001";
		
		// Totals start at 0, so a declaration with no modules writes 0 to both RL003 columns.
		long RL003002calc=0L,RL003003calc=0L,RL011001calc=0L,RL011002calc=0L,RL012001calc=0L;
		
		
        // getNumMaxMod bounds the loop. With 0 modules the body never runs.
        for (int indmod=1;indmod<=this.getNumMaxMod();indmod++)
        {
        	// Rows 1 to 3 repeat per module; rows 4 to 13 are read only from module 00000001.
        	modulo= Util.formNum(8, indmod);
        	// Checked in every module, so a module whose row 2 column 3 exceeds column 2 raises
        	// its own 5158 on that module's field.
        	if(L("RL002003"+modulo)>L("RL002002"+modulo)) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5158","RL002003"+modulo, this.S("RL002003"+modulo), "");
        	// Column 002 of rows 1 and 2 add up together into RL003002.
        	RL003002calc+=this.L("RL001002"+modulo)+this.L("RL002002"+modulo);
        	// Only row 2 feeds column 3. For example, two modules each holding RL002003=100 give
        	// RL003003=200.
        	RL003003calc+=this.L("RL002003"+modulo);
        }
        // The sums across all modules go to module 00000001 only.
        inserisciCampo("RL00300200000001", RL003002calc);
        if (this.L("RL00300200000001")!=RL003002calc) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "1018","RL00300200000001", this.S("RL00300200000001"), RL003002calc);
        
        inserisciCampo("RL00300300000001", RL003003calc);
        if (this.L("RL00300300000001")!=RL003003calc) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "1018","RL00300300000001", this.S("RL00300300000001"), RL003003calc);
        
        // In rows 4, 5, 8, 9 and 10, column 2 must not exceed column 1.
        if (this.L("RL00400200000001")>this.L("RL00400100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5167","RL00400200000001", this.S("RL00400200000001"), "");
        if (this.L("RL00500200000001")>this.L("RL00500100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5167","RL00500200000001", this.S("RL00500200000001"), "");
        if (this.L("RL00800200000001")>this.L("RL00800100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5167","RL00800200000001", this.S("RL00800200000001"), "");
        if (this.L("RL00900200000001")>this.L("RL00900100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5167","RL00900200000001", this.S("RL00900200000001"), "");
        if (this.L("RL01000200000001")>this.L("RL01000100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5167","RL01000200000001", this.S("RL01000200000001"), "");
        
  	  	// Rows 6 and 7 add to column 1 only; they have no column 2 value to subtract.
  	  	RL011001calc=
  	  	this.L("RL00400100000001")+
  	  	this.L("RL00500100000001")+
  	  	this.L("RL00600100000001")+
  	  	this.L("RL00700100000001")+
  	  	this.L("RL00800100000001")+
  	  	this.L("RL00900100000001")+
  	  	this.L("RL01000100000001");
  	  	
  	  	// Stored before RL012 is computed, because that difference reads this field back rather
  	  	// than the local.
  	  	inserisciCampo("RL01100100000001", RL011001calc);
  	  	if (this.L("RL01100100000001")!=RL011001calc) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "1018","RL01100100000001", this.S("RL01100100000001"), RL011001calc);

  	   	RL011002calc=
  	  	this.L("RL00400200000001")+
  	  	this.L("RL00500200000001")+
  	  	this.L("RL00800200000001")+
  	  	this.L("RL00900200000001")+
  	  	this.L("RL01000200000001");
  	  	
  	  	inserisciCampo("RL01100200000001", RL011002calc);
  	  	if (this.L("RL01100200000001")!=RL011002calc) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "1018","RL01100200000001", this.S("RL01100200000001"), RL011002calc);
  	  	
  	  	// Floored at zero, e.g. 300 - 500 gives 0, not -200.
  	  	RL012001calc=Math.max(0,this.L("RL01100100000001")-this.L("RL01100200000001"));
	  	// The floor comes from Math.max on the line above. When the stored columns differ from the
	  	// locals, the stored values decide the result.
	  	inserisciCampo("RL01200100000001", RL012001calc);
	  	if (this.L("RL01200100000001")!=RL012001calc) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "1018","RL01200100000001", this.S("RL01200100000001"), RL012001calc);
	  	
	  	// Compared with the stored RL011001, so it follows any value the document already holds.
	  	if(this.L("RL01300100000001")>this.L("RL01100100000001")) DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP, "5206","RL01300100000001", this.S("RL01300100000001"), "");
	        
	}

	/**
	 * Zeroes every total that liquidaComponente writes.
	 */
	protected void preliquidaComponente()
	{//preliquida
		// RL013 is not zeroed here, because it is only read and compared, never written.
		inserisciCampo("RL00300200000001", 0.0 );
        inserisciCampo("RL00300300000001", 0.0);
        inserisciCampo("RL01100100000001", 0.0	);
        inserisciCampo("RL01100200000001", 0.0);
        
        inserisciCampo("RL01200100000001", 0.0);
        
	}

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// "RL" is the quadro code the base class receives for this liquidator.
		super(d, doc, "RL", quadroDaLiquidare);
	}
}
