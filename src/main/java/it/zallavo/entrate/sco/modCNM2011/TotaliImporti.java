/*
 * Totals the amounts of a section over all its modules and rows. liquidaComponente walks every
 * module up to getNumMaxMod() and every present row before ultimaRiga, runs controlli on each row,
 * and adds the value of each column in numColonne. It then writes each total into ultimaRiga of
 * the first module and checks it against the declared value. A consolidating first row changes
 * both the check and which column is read.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class TotaliImporti extends Sezione {

	/**
	 * Columns to sum. Each total lands one column earlier on the total row, so {2} reads column
	 * 002 and fills column 001.
	 */
	protected int[] numColonne;

	protected boolean esisteConsolidante;

	protected void controlli(String quadro, String riga, String modulo) {
		String codice = quadro + riga + "001" + modulo;

		// The consolidating first row is exempt from needing column 001; every other present row
		// raises blocking diagnostic 1016 without it.
		if (!esisteConsolidante || !riga.equals(Util.formNum(3, primaRiga))) {
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
		}
	}

	protected void liquidaComponente() {

		long[] totali = new long[numColonne.length];

		for (int i = 0; i < numColonne.length; i++)
			totali[i] = 0;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);

			// Stops before ultimaRiga, since that row receives the totals and must not feed into
			// them.
			for (int indriga = primaRiga; indriga <= ultimaRiga - 1; indriga++) {
				String riga = Util.formNum(3, indriga);

				if (doc
						.dich
						.esisteQuadroRigaModello(quadro + riga
								+ modulo)) {

					// Runs only for rows present in this module, so absent rows are neither
					// checked nor summed.
					controlli(quadro, riga, modulo);

					for (int i = 0; i < numColonne.length; i++) {

						String codice;

						// the consolidating row keeps its amounts one column earlier
						if (indriga == primaRiga && esisteConsolidante)
							codice = quadro
									+ riga
									+ Util.formNum(3, numColonne[i] - 1)
									+ modulo;
						else
							codice = quadro + riga
									+ Util.formNum(3, numColonne[i]) + modulo;

						totali[i] += L(codice);
					}
				}
			}
		}
		// Totals go only into module 00000001 of ultimaRiga, whatever number of modules was
		// summed.
		for (int i = 0; i < numColonne.length; i++) {
			String codice = quadro + Util.formNum(3, ultimaRiga)
					+ Util.formNum(3, numColonne[i] - 1) + "00000001";
			inserisciCampo(codice, totali[i]);


			controllaUguaglianza(codice, totali[i],
					Costanti.BLOCCANTE_NO_BP);
		}
	}

	public TotaliImporti(ContenutoDocumento doc, String quadro, long numMaxmod,
			int primaRiga, int ultimaRiga) {
		this(doc, quadro, numMaxmod, primaRiga, ultimaRiga, false);
	}

	public TotaliImporti(ContenutoDocumento doc, String quadro, long numMaxmod,
			int primaRiga, int ultimaRiga, boolean esisteRigoConsolidante) {
		// By default only column 2 is summed, with no consolidating row unless the caller asks for
		// one.
		this(doc, quadro, numMaxmod, primaRiga, ultimaRiga, new int[] { 2 },
				esisteRigoConsolidante);
	}

	public TotaliImporti(ContenutoDocumento doc, String quadro, long numMaxmod,
			int primaRiga, int ultimaRiga, int[] nColonne,
			boolean esisteRigoConsolidante) {
		super(doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.numColonne = nColonne;

		esisteConsolidante = esisteRigoConsolidante;
	}
}
