/*
 * Checks that one column of a quadro row is at least the sum of a range of other columns, plus any
 * extra named columns, and reports a diagnostic through DIA when it is smaller. Every constructor
 * ends in the nine-argument one; by default the range is column 1 to colonna minus 1 and rc is 14.
 */
package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *	La colonna passata in valore richiesto deve essere maggiore uguale alla somma delle colonne specificate.
 */
public class MaggioreSommaColonne extends Riga {
	private int colonna;
	private int primaColonna;
	private int rc;
	private int ultimaColonna;
	private String[] colonneAggiuntive = null;

	public MaggioreSommaColonne(final Trace t, final ContenutoDocumento contenuto, final String quadro, final int nRiga,
			final long mod, int colonna) {
		this(t, contenuto, quadro, nRiga, mod, colonna, 1, colonna - 1, 14);
	}
	
	public MaggioreSommaColonne(final Trace t, final ContenutoDocumento contenuto, final String quadro, final int nRiga,
			final long mod, int colonna, int rc) {
		this(t, contenuto, quadro, nRiga, mod, colonna, 1, colonna - 1, rc);
	}
	
	public MaggioreSommaColonne(final Trace t, final ContenutoDocumento contenuto, final String quadro, final int nRiga,
			final long mod, int colonna, int rc, String... colonneAggiuntive) {
		this(t, contenuto, quadro, nRiga, mod, colonna, 1, colonna - 1, rc);
		this.colonneAggiuntive = colonneAggiuntive;
	}

	public MaggioreSommaColonne(final Trace t, final ContenutoDocumento contenuto, final String quadro, final int nRiga,
			final long mod, int colonna, int primaColonna, int ultimaColonna) {		
		this(t, contenuto, quadro, nRiga, mod, colonna, primaColonna, ultimaColonna, 14);
	}
	
	public MaggioreSommaColonne(final Trace t, final ContenutoDocumento contenuto, final String quadro, final int nRiga,
			final long mod, int colonna, int primaColonna, int ultimaColonna, int rc) {
		super(t, contenuto, quadro, nRiga, mod);
		this.colonna = colonna;
		this.primaColonna = primaColonna;
		this.ultimaColonna = ultimaColonna;
		this.rc = rc;
	}
	
	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		int appoggio = ultimaColonna;
		if(appoggio > 5){
			appoggio = 5;
		}
		// The last column of the range, capped at 5, gives the error code: ultimaColonna 3 gives
		// "1403", and ultimaColonna 8 gives "1405".
		final String codiceErrore = "140"+appoggio;
		// Built like the codes of the summed columns, so only the column part differs.
		final String codice = this.quadro + Util.formNum(3, nRiga)
				+ Util.formNum(3, colonna) + Util.formNum(8, nMod);
		for (int indcol = primaColonna; indcol <= ultimaColonna; ++indcol) {
			calcolato += L(this.quadro + Util.formNum(3, nRiga)
							+ Util.formNum(3, indcol) + Util.formNum(8, nMod));
		}
		if(colonneAggiuntive != null) {
			for(String colonnaAggiuntiva : colonneAggiuntive) {
				// Each extra column string goes in as it is, in place of the formatted column
				// number.
				calcolato += L(this.quadro + Util.formNum(3, nRiga)
															+ colonnaAggiuntiva + Util.formNum(8, nMod));
			}
		}
		
		// A value equal to the sum passes; only a strictly smaller one is reported.
		if (L(codice) < calcolato) {
			this.DIA(this.rc, codiceErrore, codice, S(codice), calcolato);
		}
	}
}
