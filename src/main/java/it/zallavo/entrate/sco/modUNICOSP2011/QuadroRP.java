/*
 * Sums column 2 of RP rows 1 to 46 over all modules into RP47 column 2, and blocks any row that
 * has column 1 but a zero column 2. QuadroRN then copies this total into RN17 column 2.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRP extends Quadro
{
	protected void liquidaComponente()
	{			
		int indRiga;
		String rigaCorrente;
		String modulo;
		long RP47Calc = 0;

		inserisciCampo("RP04700200000001", 0.0);
		long valoreCol2 = 0;
		long calcolato = 0;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod ++)
		{
			modulo = Util.formNum(8, indmod);
			
			for (indRiga = 1; indRiga < 47; indRiga++)
			{
				rigaCorrente = Util.formNum(3, indRiga);
				
				// Zero and absent column 2 both fail this test, because it uses L's value rather
				// than whether the field exists.
				if (doc.esisteCampo(quadro + rigaCorrente + "001" + modulo) && L(quadro + rigaCorrente + "002" + modulo) == 0)
				{
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "002" + modulo, "", "");
				}
				
				//l'importo riportato nella colonna 2 non viene modificato	
				String codice = quadro + rigaCorrente + "002" + modulo;
				valoreCol2 = L(codice);
				calcolato += valoreCol2;
				// Every row is added, even blocked ones. For example, two modules whose rows hold
				// 100 and 50 in column 2 give RP47 = 150.
				RP47Calc += L(quadro + rigaCorrente + "002" + modulo);
			} //next riga
		} //next modulo	
		
		//salvo sulla riga riepilogativa con il calcolo generato sui soli campi valorizzati nella col.2
		inserisciCampo("RP04700200000001", RP47Calc);
		// A mismatch between the declared RP47 column 2 and the recomputed sum calls DIA with code
		// 1018 at the blocking level.
		if (L("RP04700200000001") != RP47Calc)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RP04700200000001", S("RP04700200000001"), RP47Calc);
		}
	}

	public QuadroRP(ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(doc, "RP", quadroDaLiquidare);
	}
}
