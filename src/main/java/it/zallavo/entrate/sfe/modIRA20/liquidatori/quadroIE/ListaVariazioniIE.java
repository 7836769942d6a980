/*
 * Builds IE variation lists by delegating to ListaVariazioni with the last two superclass
 * arguments fixed at false and true.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ListaVariazioni;

public class ListaVariazioniIE extends ListaVariazioni {

	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, false, true);
	}
	
	/**
	 * Also passes the fixed string "00000001", the flag for the other-variations limit check and
	 * the higher-revenue amount.
	 */
	public ListaVariazioniIE(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, false, true);
	}
	
}
