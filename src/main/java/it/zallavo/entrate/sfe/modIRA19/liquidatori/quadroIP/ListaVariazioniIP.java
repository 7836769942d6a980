/*
 * Configures the shared variation list for quadro IP with both trailing flags set to true. Quadro
 * IE and IQ pass false for the first of them. Every other argument is forwarded unchanged to
 * ListaVariazioni.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ListaVariazioni;

/**
 * Variations of quadro IP: the IAS variations are present, the accounting-error rows too.
 */
public class ListaVariazioniIP extends ListaVariazioni {

	public ListaVariazioniIP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}

	public ListaVariazioniIP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		// The module argument is fixed to "00000001", module 1 in the eight-digit field-code form.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
	}
}
