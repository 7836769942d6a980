/*
 * Builds the quadro CE checker entirely from sections, each given its own row range and the shared
 * module count. The shown code defines no checks of its own. Values passed in by the caller
 * (income, gross and net tax, rates, file names and flags) go to the sections that use them.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;

/**
 Documento Quadro CE
*/
public class QuadroCE extends Quadro
{
	protected QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI,
                       long reddito_complessivo, long imposta_lorda, long imposta_netta, float[] aliquote,
                       String file_sezII, boolean PF, boolean effettuaControlloNetta,boolean effettuaControlloRedditoImposte)
	{
		super(d, doc, "CE", quadroDaLiquidare);

		// Rows 1 to 3. This section receives the total income, gross tax, net tax and rates, plus
		// the flag for the income/tax check.
		Sezione sez = new SezioneRedditiEsteri(d, doc, getQuadro(), getNumMaxMod(), 1, 3, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote,effettuaControlloRedditoImposte);
		aggiungi(sez);

		sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, getQuadro(), getNumMaxMod(), 4, 5);
		aggiungi(sez);

		// One TabellaCreditiEsteriComma6 instance is passed to the section for rows 6 to 8 and to
		// the two determination sections after it, so all three work on the same object.
		TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();

		sez = new SezioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(), 6, 8, file_sezII, reddito_complessivo, imposta_lorda,
											   tabellaCrediti,PF);
		aggiungi(sez);

		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(), 9, 10, tabellaCrediti);
		aggiungi(sez);

		// This section takes its rows as an array instead of a first/last pair.
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d, doc, getQuadro(), getNumMaxMod(), new int[]{11, 17}, tabellaCrediti);
		aggiungi(sez);

		// Row 23 only; effettuaControlloNetta is passed here and to no other section.
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(d, doc, getQuadro(), getNumMaxMod(), 23, effettuaControlloNetta);
		aggiungi(sez);
	}
}
