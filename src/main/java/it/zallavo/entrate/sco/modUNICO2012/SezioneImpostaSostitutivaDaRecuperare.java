/*
 * For each module, computes 16% of column 1, rounded, into column 2 of rows primaRiga and
 * primaRiga+1. It writes their sum into column 2 of primaRiga+2, then runs a MaggioreSommaColonne
 * check on that row and column. Example: 1234 × 0.16 = 197.44 rounds to 197.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaSostitutivaDaRecuperare extends Sezione
{
	@Override
	protected void liquidaComponente()
	{
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String modulo = Util.formNum(8, m);
			String riga = Util.formNum(3, primaRiga);
			String codice = quadro + riga + "002" + modulo;
			long calcolato = Math.round(L(quadro + riga + "001" + modulo) * 0.16D);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, primaRiga + 1);
			codice = quadro + riga + "002" + modulo;
			calcolato = Math.round(L(quadro + riga + "001" + modulo) * 0.16D);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, primaRiga + 2);
			codice = quadro + riga + "002" + modulo;
			// Adds the values read back from the document, not the freshly computed amounts.
			calcolato = L(quadro + Util.formNum(3, primaRiga) + "002" + modulo) + L(quadro + Util.formNum(3, primaRiga + 1) + "002" + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			// A new checker is built and run once per module.
			Riga r = new MaggioreSommaColonne(d, doc, quadro, primaRiga + 2, 2, d.getInf().BLOCCANTE_NO_BP); // stesso rigo di sopra
			r.liquida();
		}
	}
	
	/**
	 * The quadro is always "RQ".
	 */
	public SezioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga)
	{
		super(d, doc, "RQ", numMaxMod, primaRiga);
	}
	
	/**
	 * Covers a single module.
	 */
	public SezioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, int primaRiga)
	{
		this(d, doc, 1, primaRiga);
	}
}
