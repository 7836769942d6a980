/*
 * Variation list for the IC quadro built on ListaVariazioni.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ListaVariazioni;

/**
 * This class only fixes the module suffix "00000001" and the two trailing true flags of
 * ListaVariazioni.
 */
public class ListaVariazioniIC extends ListaVariazioni {

	public ListaVariazioniIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}
	
	/**
	 * Also forwards verificaLimiteAltreVar and maggioriRicavi. The first trailing flag is true
	 * here, while ListaVariazioniIE passes false in the same place.
	 */
	public ListaVariazioniIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo,
			boolean verificaLimiteAltreVar, long maggioriRicavi) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
	}
}
