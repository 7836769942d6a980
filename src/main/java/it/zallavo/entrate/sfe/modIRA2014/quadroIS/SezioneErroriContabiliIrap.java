/*
 * Section for IRAP accounting errors. It passes the fixed values 3 and "B50" to
 * SezioneErroriContabili, and overrides both the condition that allows the section to be filled
 * and the supply code it reports.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIS;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.SezioneErroriContabili;

public class SezioneErroriContabiliIrap extends SezioneErroriContabili {

	public SezioneErroriContabiliIrap(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			int numeroRighePerBlocco) {
		super(d, doc, quadro, primaRiga, ultimaRiga, numeroRighePerBlocco, 3, "B50");
	}

	/**
	 * Compilabile se almeno uno tra B12, B13 e 14 è maggiore di zero.
	 */
	protected boolean isCompilabile() {
		// One positive value among B12, B13 and B14 is enough; if all three are zero or less, the
		// section is not compilable.
		return I("B12") > 0 || I("B13") > 0 || I("B14") > 0;
	}

	protected String getCodiceFornitura() {
		// Builds a new ModelloInfo for "IRA" on every call and returns its getCodiceModelloCCCYY
		// result.
		return new ModelloInfo(d, "IRA").getCodiceModelloCCCYY();
	}

}
