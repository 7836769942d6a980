package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;

/**
 * Classe usata per la compilazione del quadro B di questa implementazione
 */
public class DatiFabbricati730 extends DatiFabbricati implements Costanti730
{
	public DatiFabbricati730 (ContenutoDocumento doc, String quadroFabbricati)
	{
		// The columns are not in order: 12 comes before 11. Rows 1 to 7 match the row limit used
		// in calcolaTolleranzaAbitazPrincipale.
		super (	doc, quadroFabbricati, 
				Codice.creaColonna (1), // Tipologia 
				Codice.creaColonna (2), // Utilizzo 
				Codice.creaColonna (3), // Limitazioni all'utilizzo 
				Codice.creaColonna (4), // Titolo di possesso 
				Codice.creaColonna (6), // Possesso in mesi 
				Codice.creaColonna (7), // Possesso pro-die
				Codice.creaColonna (8), // Percentuale di possesso
				Codice.creaColonna (12), // Codice fiscale o partita Iva
				Codice.creaColonna (11), // Codice del Comune o dello Stato esterno
				1, // Prima riga
				7); // Ultima riga
	}

	/**
	 * Calcola il numero di fabbricati ad abitazione principale
	 * limitato tra 3 e 20
	 * 
	 * @return	numero di fabbricati ad abitazione principale (da 3 a 20)
	 */
	public int calcolaTolleranzaAbitazPrincipale ()
	{
		long numMaxMod = documento.getMaxModulo (quadro);
		int numFabbricatiAbitazPrin = 0;
		
		for (int indmod = 1; indmod <= numMaxMod; indmod ++)
		{
			String mioModello = Codice.creaModulo (indmod);

			for (int indriga = 1; indriga <= 7; indriga++)
			{
				String miaRiga = Codice.creaRiga(indriga);
				
				// The utilisation code is read even for missing rows; it is counted only if the
				// row exists.
				int utilizzo = documento.I (Codice.crea (quadro, indriga, 2, indmod));
				
				// Conta i fabbricati dove il tipo di utilizzo indica abitazione principale.
				if (documento.esisteQuadroRigaModello (quadro, miaRiga, mioModello) &&
					((utilizzo == 1) ||
					 (utilizzo == 5)))
				{
					numFabbricatiAbitazPrin ++;
				}
			}
		}

		// The count is clamped between 3 and 20. For example, 0 gives 3, 5 gives 5, and 25 gives
		// 20.
		int tollAbitaPrinc = Math.max (3, numFabbricatiAbitazPrin); // 3 come default
		tollAbitaPrinc  = Math.min (tollAbitaPrinc, 20); // 20

		return tollAbitaPrinc;
	}
}
