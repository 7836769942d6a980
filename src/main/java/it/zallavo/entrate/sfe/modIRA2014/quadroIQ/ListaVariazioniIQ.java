/*
 * Variation list for the IQ section. Both constructors only pass fixed extra arguments to
 * ListaVariazioni, so every behaviour is inherited.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.ListaVariazioni;

public class ListaVariazioniIQ extends ListaVariazioni {

	public ListaVariazioniIQ(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		// Ends the argument list with false and true, the same trailing pair the longer
		// constructor uses.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, false, true);
	}
	
	public ListaVariazioniIQ(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		// Passes the fixed string "00000001" together with the caller's limit flag and
		// maggioriRicavi value.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, false, true);
	}

}
