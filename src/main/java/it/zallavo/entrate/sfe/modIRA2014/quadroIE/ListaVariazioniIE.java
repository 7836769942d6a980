/*
 * Variation list for the IE section. Both constructors only fill in fixed extra arguments for
 * ListaVariazioni, which does all the processing.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIE;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.ListaVariazioni;

public class ListaVariazioniIE extends ListaVariazioni {

	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		// Adds the constants false and true as the final two arguments, the same pair the longer
		// constructor ends with.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, false, true);
	}
	
	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		// Adds the fixed string "00000001" and passes on the caller's limit flag and
		// maggioriRicavi amount.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, false, true);
	}

}
