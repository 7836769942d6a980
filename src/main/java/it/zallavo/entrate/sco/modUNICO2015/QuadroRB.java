/*
 * Totals one or two columns over every row above a configured total row, across all modules.
 * preliquidaComponente seeds both total codes with 0.0. liquidaComponente then sums the cells
 * through calcolaImponibile into the two double fields, writes each sum under the total row's code
 * and passes it to controllaUguaglianza at BLOCCANTE_NO_BP. With the tolerance flag set, it also
 * reads tolleranzaTotale from the first component and calls DIA with code 4086 when that value
 * exceeds 60.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRB extends Quadro {
	protected int n_rigo_tot;
	protected String rigo_tot;
	protected String col_imponibile_ordinario;
	/**
	 * Stays empty when the constructor gets 0 for this column, as the shorter constructor always
	 * passes, so the codes built with it then have no column part.
	 */
	protected String col_immobili_non_locati = "";
	/**
	 * Both totals start at 0.0 and calcolaImponibile only adds to them, so they cover every row
	 * and module summed since construction.
	 */
	protected double imponibile_ordinario=0.0;
	protected double immobili_non_locati=0.0;

	boolean tolleranza;

	public QuadroRB (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
					 int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza)
	{
		// senza colonna degli immobili non locati
		this( d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, 0, controllo_tolleranza );
	}//QuadroRB

	public QuadroRB (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
					 int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza)
	{
		super( d, doc, "RB", quadroDaLiquidare );
		this.n_rigo_tot = n_rigo_tot;
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		this.col_imponibile_ordinario = Util.formNum(3, n_col_imponibile_ordinario);
		if( n_col_immobili_non_locati != 0 )
			this.col_immobili_non_locati = Util.formNum(3, n_col_immobili_non_locati);
		this.tolleranza = controllo_tolleranza;
	}//QuadroRB


	protected void preliquidaComponente() 
	{
		inserisciCampo (quadro+rigo_tot+col_imponibile_ordinario+"00000001", 0.0 );
		inserisciCampo (quadro+rigo_tot+col_immobili_non_locati+"00000001", 0.0 );
	}//preliquidaComponente


	protected void liquidaComponente() 
	{
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			// Only rows 1 to n_rigo_tot-1 are summed, so the total row itself is never added: with
			// n_rigo_tot 5, rows 1 to 4 of every module are summed.
			for (int indriga = 1; indriga <= n_rigo_tot-1; indriga++)
			{
				calcolaImponibile(indriga, indmod);
			}//for indriga
		}//for indmod

		String codice = quadro + rigo_tot + col_imponibile_ordinario + "00000001";
		double calcolato = imponibile_ordinario;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + rigo_tot + col_immobili_non_locati + "00000001";
		calcolato = immobili_non_locati;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);


		if (tolleranza)
		{
			// Se tra gli SCO liquidati nel documento si trova una tolleranza complessiva
			// superiore a 60 segnala l'errore.
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			// The test is strict, so a total of exactly 60 does not call DIA.
			if (tolleranzaTotale > 60)
				DIA(d.getInf().CONFERMA, "4086", quadro, "");
		}

	}//liquidaComponente


	/**
	 * Il metodo effettua delle somme, utilizzando le variabili
	 * 	imponibile_ordinario
	 * 	immobili_non_locati
	 */
	protected void calcolaImponibile(int indriga, int indmod) 
	{
		imponibile_ordinario+= D(quadro + Util.formNum(3, indriga) + col_imponibile_ordinario + Util.formNum(8, indmod));
		immobili_non_locati+= D(quadro + Util.formNum(3, indriga) + col_immobili_non_locati + Util.formNum(8, indmod));
	}//calcolaImponibile
}//QuadroRB
