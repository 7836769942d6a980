/*
 * Checks the DI rows of each module: liquidaComponente first runs the computed fields and the
 * parent liquidation, then walks every module up to getNumMaxMod and rows 1 to 20, then calls
 * postliquida. The loop works through the inherited fields rigaI, riga and codiceCampo after a
 * call to inizializzaVariabili, and fields 002 and 003 are checked only on rows where
 * isPresenteDatoNelRigo finds data.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroDIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDI extends QuadroDIGenerale
{
	public QuadroDI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
	 this.usaWarning = usaWarning;
	
	}

	protected void preliquidaComponente() 
	{
		super.preliquidaComponente();
	}
	
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	protected void liquidaComponente()
	{
		liquidaCalcolati();
		super.liquidaComponente();
		
		/*
		 * Per ogni rigo compilato di ciascun modulo: i campi 002 e 003 sono
		 * obbligatori e va indicato almeno uno tra i campi 004 e 005.
		 */
		inizializzaVariabili();

    String mod = null;
    for (int m = 1; m <= getNumMaxMod(); m++)
    {
      mod = Util.formNum(8, m);

		  for (rigaI = 1; rigaI <= 20; rigaI++)
		  {
			  riga = getRiga(rigaI);

			  codiceCampo = ("DI" + riga + "002" + mod);
			  if(isPresenteDatoNelRigo("DI" + riga, mod))
		  controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			  codiceCampo = ("DI" + riga + "003" + mod);
			  if(isPresenteDatoNelRigo("DI" + riga, mod))
		  controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			  codiceCampo = ("DI" + riga + "004" + mod);
			  // Field 004 is required only when 005 is 0, and 005 only when 004 is 0: a filled row
			  // with both at 0 gets both flagged, a row with either one nonzero gets neither.
			  if(D("DI" + riga + "005" + mod) == 0)
			  {
				 if(isPresenteDatoNelRigo("DI" + riga, mod))
		  controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			  }
			  codiceCampo = ("DI" + riga + "005" + mod);
			  if(D("DI" + riga + "004" + mod) == 0)
			  {
				 if(isPresenteDatoNelRigo("DI" + riga, mod))
		  controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			  }
		  }
	 }

    super.postliquida();
	}
}
