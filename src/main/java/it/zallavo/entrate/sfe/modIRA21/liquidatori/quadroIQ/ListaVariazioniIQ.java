/*
 * Binds ListaVariazioni to quadro IQ through two constructors, with the same fixed flags as the IE
 * variant (false, true). This differs from IP only in the first flag.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIQ;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.ListaVariazioni;

public class ListaVariazioniIQ extends ListaVariazioni {

	/**
	 * 
	 * @param doc
	 * @param quadro
	 * @param primaRiga
	 * @param ultimaRiga
	 */
	public ListaVariazioniIQ(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, 
	                         boolean isPositivo) {
		// Passes the caller's range and sign unchanged, adding the fixed false, true.
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, false, true);
	}

	/**
	 * @param doc
	 * @param quadro
	 * @param verificaLimiteAltreVar
	 * @param maggioriRicavi
	 */
	public ListaVariazioniIQ(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, 
                             boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
	    // Adds the "00000001" suffix, the other-changes limit flag and the extra-revenue amount,
	    // with the same false, true flags.
	    super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, false, true);
	}
}
