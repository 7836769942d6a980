/*
 * Adapts the shared IRAP deductions check to quadro IC: the constructor passes every argument
 * unchanged to DeduzioniIrap, and the only override picks the field code used as the total
 * production value.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

public class DeduzioniIrapIC extends DeduzioniIrap {

	public DeduzioniIrapIC(int rigaCampo, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioniEntro12Mesi,
			Long limiteDeduzioniOltre12Mesi) {
		super(rigaCampo, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioniEntro12Mesi, limiteDeduzioniOltre12Mesi);
	}

	@Override
	protected String getCodiceTotaleProduzioneItalia() {
		// The code joins the quadro, the total-production row and column 1 (each formatted by
		// Util.formNum), then module 00000001, giving codes shaped like IC05300100000001.
		return quadro  + Util.formNum(3, rigaTotaleValoreDellaProduzione) + Util.formNum(3, 1) + "00000001";
	}

}
