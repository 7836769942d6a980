/*
 * Checks quadro RA's totals. Before the main pass, the two total columns 009 and 010 of the total
 * row are seeded with zero. The main pass sums those columns over all detail rows of all modules,
 * stores the sums in the total row of module 1, and blocks when the declared totals differ. When
 * the tolerance flag is set, it also reads two accumulated tolerances from the first component and
 * asks for confirmation when they exceed fixed limits.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**	
	Liquidatore del Documento Quadro RA
*/
public class QuadroRA extends Quadro
{
	/**
	 * Number of the total row; rows 1 to n_rigo_tot - 1 are summed into it.
	 */
	int n_rigo_tot;
	String rigo_tot;
	boolean tolleranza;

	public QuadroRA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, 
			boolean controllo_tolleranza)
	{
		super(d, doc, "RA", quadroDaLiquidare);
		this.n_rigo_tot = n_rigo_tot;
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		this.tolleranza = controllo_tolleranza;	
	}

	protected void preliquidaComponente()
	{
		// Seeding both totals with zero gives the total row a value in each column before
		// liquidaComponente reads them back.
		inserisciCampo(quadro + this.rigo_tot + "009" + "00000001", 0.0);
		inserisciCampo(quadro + this.rigo_tot + "010" + "00000001", 0.0);
	}
	
	protected void liquidaComponente()
	{
		long totale_dominicale = 0, totale_agrario = 0;
        
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			// The sum spans every module but writes only to module 1. With n_rigo_tot 5 and two
			// modules, eight values per column are added.
			for (int indriga = 1; indriga <= n_rigo_tot - 1; indriga++)
				{
				  totale_dominicale += L(quadro + Util.formNum(3, indriga) + "009" + Util.formNum(8, indmod));
				  totale_agrario += L(quadro + Util.formNum(3, indriga) + "010" + Util.formNum(8, indmod));
				}
		}

		String codice = quadro + rigo_tot + "009" + "00000001";

		inserisciCampo(codice, totale_dominicale);

		// D returns a double, so the long total is widened and compared exactly, with no rounding
		// allowance.
		if (D(codice) != totale_dominicale)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totale_dominicale);

		codice = quadro + rigo_tot + "010" + "00000001";

		inserisciCampo(codice, totale_agrario);

		if (D(codice) != totale_agrario)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totale_agrario);

		if (tolleranza)
		{
			// Requires at least one component already added; the first one must provide
			// "tolleranzaTotale" and "tolleranzaTotaleAgrario" in its getCalcolati() values.
			Liquidatore SezI = componenti.elementAt(0);
	
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			// The limits are fixed: over 75 for the total tolerance raises 4087, and over 50 for
			// the agrarian one raises 4088. Both are confirmations only.
			if (tolleranzaTotale > 75)
			{
				DIA(d.getInf().CONFERMA, "4087", quadro, "");
			}
	
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleAgrario");
			if (tolleranzaTotale > 50)
			{
				DIA(d.getInf().CONFERMA, "4088", quadro, "");
			}
		}
	}

	public void liquida()
	{
		super.liquida();
	}
}
