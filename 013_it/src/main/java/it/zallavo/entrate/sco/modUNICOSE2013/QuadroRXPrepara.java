/*
 * Fills the riporti array with amounts read from cells of other sections, for use in RX
 * settlement, and hands supplementary-return settlement to CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara 
{	

	protected void impostaRiporti() 
	{
		// B17 selects the source for riporti[1]: the value 2 reads a PN cell, and every other
		// value reads the RN cell.
		int valoreB17 = this.I("B17");

		// Imposta a credito scomputata da rimborsare (B17 diverso da 2)
		if (valoreB17!=2) {
			riporti[1]=this.L("RN03800100000001");

		}
		// Società Holding - Imposta a credito scomputata da rimborsare
		else if (valoreB17==2){
			riporti[1]=this.L("PN01300100000001");
		}
		
		riporti[2]=this.L("RK02200100000001");
		riporti[3]=this.L("RT04700300000001");
		riporti[5]=this.L("RM01000600000001");

		riporti[10]=this.L("RQ04900700000001"); 		
		riporti[11]=this.L("RQ06201200000001"); 
		
		long comodo = 0;

		// Sums two RI columns over every RI module from 1 to the highest module number, with the
		// module number padded to 8 digits in the cell code.
		for (int mm = 1; mm <=doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);	
			comodo +=this.L("RI002022" + nMod);
			comodo +=this.L("RI003022" + nMod);  
		}
		
		// Only the size of the combined total is kept: if the modules sum to -200, riporti[12]
		// receives 200.
		comodo =Math.abs(comodo);
		riporti[12]=comodo;

	}
	
	protected void liquidaIntegrativa() 
	{				
		Sezione sez = new CaselleQuadriCompilati(d,doc);    		
		sez.liquida();								
	}
	
	
	public QuadroRXPrepara(Trace d,
			ContenutoDocumento doc,
			String quadroDaLiquidare) 
	{
	
		super(d,doc,quadroDaLiquidare,12,new int[]{1},41);
		
	}
}
