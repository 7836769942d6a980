/*
 * Validates the correction and supplementary-filing flags of a return, raising diagnostics when
 * incompatible ones are set together. The flag field codes are given at construction; the
 * four-argument constructor passes empty codes for the last two. liquidaComponente reads each flag
 * as an integer, so a flag counts by its value, not just by being set.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class CorrettivaIntegrativa extends Sezione {

	private String correttiva;
	private String integrativa;
	private String integrativa_art2;
	private String integrativa_err_contabili;

	public CorrettivaIntegrativa(Trace trace, ContenutoDocumento doc, String quadro, String correttiva, String integrativa) {
		this(trace, doc, quadro, correttiva, integrativa, "", "");
	}

	public CorrettivaIntegrativa(Trace trace, ContenutoDocumento doc, String quadro, String correttiva, String integrativa,
							String integrativa_art2, String integrativa_err_contabili) {
		super(trace, doc, quadro);
		this.correttiva = correttiva;
		this.integrativa = integrativa;
		this.integrativa_art2 = integrativa_art2;
		this.integrativa_err_contabili = integrativa_err_contabili;
	}
	
	@Override
	protected void liquidaComponente() {

		int totale = I(correttiva) + I(integrativa_art2);
		// This check runs before integrativa is added, so integrativa on its own never triggers
		// 1878.
		if (totale > 0 && I(integrativa_err_contabili) > 0) {
			DIA(d.getInf().CONFERMA, "1878", "XXB", "", "");
		}

		String codice_errore = "1440";
		
		if (I(integrativa) != 0)
			totale++;
		
	    // Example: correttiva 1 and integrativa 1 give totale 2, so the blocking 1440 is raised.
	    if ( totale > 1)
	    	DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
	}
}
