/*
 * Configures the shared variation list for quadro IE by fixing its two trailing flags to false and
 * true, the same pair quadro IQ passes. Quadro IP differs only in the first flag, which it sets to
 * true. Every other argument is forwarded unchanged.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ListaVariazioni;

/**
 * Variations of quadro IE: no IAS variations, the accounting-error rows are present.
 */
public class ListaVariazioniIE extends ListaVariazioni {

	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, false, true);
	}

	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		// "00000001" is module 1 in the eight-digit form used in field codes, so this form always
		// points the parent at the first module.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, false, true);
	}
}
