/*
 * Checks quadro NS in module 1, split into three row ranges linked to quadri RG, RF and RE. In the
 * rows listed for a section, columns 001 and 002 must be filled together. If any row of a section
 * exists but its linked quadro is missing, a blocking error specific to that section is raised.
 * Section III passes an empty list, so it gets only the linked-quadro check.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
	Liquidatore del Documento Quadro NS
*/
public class QuadroNS extends Quadro
{
	int ultima_riga_sezione_I, ultima_riga_sezione_II, ultima_riga_sezione_III;
	int[] righe_da_controllare_sezione_I, righe_da_controllare_sezione_II;

	public QuadroNS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
	int ultima_riga_sezione_I, int[] righe_da_controllare_sezione_I, 
	int ultima_riga_sezione_II, int[] righe_da_controllare_sezione_II, 
	int ultima_riga_sezione_III)
	{
		super(d, doc, "NS", quadroDaLiquidare);
		this.ultima_riga_sezione_I = ultima_riga_sezione_I;
		this.ultima_riga_sezione_II = ultima_riga_sezione_II;
		this.ultima_riga_sezione_III = ultima_riga_sezione_III;
		this.righe_da_controllare_sezione_I = righe_da_controllare_sezione_I;
		this.righe_da_controllare_sezione_II = righe_da_controllare_sezione_II;
	}
	
	protected void liquidaComponente()
	{
		// Unlike QuadroEC, each range includes its ultima_riga row, and the next section starts
		// one row later.
		controllaSezione (1,ultima_riga_sezione_I, "RG", righe_da_controllare_sezione_I);
		controllaSezione (ultima_riga_sezione_I + 1,ultima_riga_sezione_II, "RF", righe_da_controllare_sezione_II);
		controllaSezione (ultima_riga_sezione_II + 1,ultima_riga_sezione_III, "RE", new int[0]);
	}

	/**
	 * One pass over the rows does both jobs. It records whether any row of the range exists, and
	 * in the listed rows it raises blocking 1016 on whichever of columns 001/002 is missing while
	 * the other is present. A row with neither column passes.
	 */
	private void controllaSezione(int primaRiga, int ultimaRiga, String quadro_riferimento, int[] righe_da_controllare)
	{
		boolean esiste_sezione = false;
	
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
		{
			String riga = Util.formNum(3, indriga);

			if (doc.dich.esisteQuadroRiga(quadro, riga))
			{
				esiste_sezione = true;
				
				if (isRigaDaControllare(indriga, righe_da_controllare))
				{
					String codice = quadro + riga + "001" + "00000001";
					
					if (doc.dich.esisteCampo(quadro + riga + "002" + "00000001") && !doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));

					codice = quadro + riga + "002" + "00000001";

					if (doc.dich.esisteCampo(quadro + riga + "001" + "00000001") && !doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
				}
			}
		}
	
		String codice;
		// Any reference other than RG or RF gets 4528, which is the code used for the RE section.
		if (quadro_riferimento.equals("RG"))
			codice = "4526";
		else if (quadro_riferimento.equals("RF"))
			codice = "4527";
		else
			codice = "4528";

		if (esiste_sezione && !doc.dich.esisteQuadro(quadro_riferimento))
			DIA(d.getInf().BLOCCANTE_NO_BP, codice, "NS", "");
	}

	/**
	 * Linear search of nRighe, so an empty array always gives false.
	 */
	private boolean isRigaDaControllare(int riga, int[] nRighe)
	{
		boolean trovato = false;

		for (int i = 0; i<nRighe.length; i++)
			if (riga == nRighe[i])
				return true;

		return trovato;
	}
}
