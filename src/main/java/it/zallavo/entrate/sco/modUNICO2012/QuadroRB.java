/*
 * Sums one column of the RB quadro over every module and checks the declared total against that
 * sum. preliquidaComponente seeds the total field with zero, and liquidaComponente fills it and,
 * when tolleranza is set, asks for confirmation from a value held by the first component.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRB extends Quadro 
{	
	protected int n_rigo_tot;
	protected String rigo_tot;
	protected String col_imponibile_ordinario;
	protected double imponibile_ordinario=0.0;
	boolean tolleranza;

	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,  int n_col_imponibile_ordinario, boolean controllo_tolleranza)
	{
		super(d,doc,"RB",quadroDaLiquidare);
		this.n_rigo_tot=n_rigo_tot;
		rigo_tot=Util.formNum(3,n_rigo_tot);
        this.col_imponibile_ordinario=Util.formNum(3,n_col_imponibile_ordinario);
        this.tolleranza=controllo_tolleranza;
	}		
	
	protected  void preliquidaComponente()
	{
		inserisciCampo(quadro+rigo_tot+col_imponibile_ordinario+"00000001",0);
	}
	
	protected  void liquidaComponente() 
	{
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			// Stops one row before the total row: with n_rigo_tot 5, rows 001 to 004 are summed
			// into row 005.
			for (int indriga=1; indriga<=n_rigo_tot-1; indriga++)
				calcolaImponibile(indriga,indmod);
		}
		String codice = quadro+rigo_tot+col_imponibile_ordinario+"00000001";
		double calcolato = imponibile_ordinario;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		if (tolleranza)
		{
			// Needs a first registered component whose calculated values hold "tolleranzaTotale";
			// a value above 60 only asks for confirmation, it does not block.
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale=SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			if (tolleranzaTotale>60)
				DIA(d.getInf().CONFERMA,"4086",quadro,"");
		}
	}
	
	protected void calcolaImponibile(int indriga, int indmod)
	{		
		imponibile_ordinario += D(quadro+Util.formNum(3,indriga)+col_imponibile_ordinario+Util.formNum(8,indmod));
	}  
}
