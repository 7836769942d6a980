/*
 * For each RO module and rows 1 to 9, calls DIA with level 4 and code 1016 when the row exists in
 * that module but its column 2 field is absent.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRO extends Quadro
{

	protected void liquidaComponente()
	{
		int indRiga;
		String rigaCorrente;
		String modulo;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{			
			modulo = Util.formNum(8, indmod);
			
			for (indRiga = 1; indRiga < 10; indRiga++)
			{
				rigaCorrente = Util.formNum(3, indRiga);
				
				// Checks that the row exists first, so rows that are not present in a module are
				// not reported.
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo) && (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo)))
				{
					DIA(4, "1016", quadro + rigaCorrente + "002" + modulo, "", "");
				}
			} //next riga
		} //next modulo
	}

	public QuadroRO(ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(doc, "RO", quadroDaLiquidare);
	}

	
}
