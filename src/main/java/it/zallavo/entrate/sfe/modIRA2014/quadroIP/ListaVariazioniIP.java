/*
 * Specializes the shared variation list for quadro IP by passing fixed flags to ListaVariazioni;
 * both constructors end with two true flags.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.ListaVariazioni;

public class ListaVariazioniIP extends ListaVariazioni {

	public ListaVariazioniIP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		// Seventh argument is true here and false in IE and IQ.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}

	/**
	 * This constructor also takes a limit-check flag and a higher-revenue amount, and sets the
	 * module argument to "00000001".
	 */
	public ListaVariazioniIP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
	}
}
