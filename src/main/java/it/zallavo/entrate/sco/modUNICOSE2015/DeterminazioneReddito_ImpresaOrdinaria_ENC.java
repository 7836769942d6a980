/*
 * Adapts the parent's ordinary-business income checks to this model. The constructor points the
 * plusvalenze, sopravvenienze and exempt-income fields at RS rows and column 001. The
 * exempt-income check is rewritten to total RS rows, three checks are disabled, and the RF
 * decrease total uses its own field list.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaOrdinaria;

public class DeterminazioneReddito_ImpresaOrdinaria_ENC extends DeterminazioneReddito_ImpresaOrdinaria
{
	public DeterminazioneReddito_ImpresaOrdinaria_ENC(Trace d, ContenutoDocumento doc)
	{
		super(d, doc);

		plusvalenze_complessive_col1 = "RS017001";
		plusvalenze_complessive_col2 = "RS017002";
		quota_plusvalenze_col1 = "RS018001";
		quota_plusvalenze_col2 = "RS018002";

		sopravvenienze_complessive = "RS019001";
		quota_sopravvenienze = "RS020001";

		codice_colonna_reddito_esente = "001";
	}

	protected void controlloRedditoEsente() {
		String codice;
		// With column 001 the code becomes RF05000100000001, the same field that
		// calcolaVariazioniInDiminuzione adds up.
		codice = "RF050" + codice_colonna_reddito_esente + "00000001";
		long r_esente = 0;
		// Sums column 006 of rows RS021, RS022 and RS023 over every RS module from 1 to
		// maxModuliDaQuadro; with no modules the loop doesn't run and the sum stays 0.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++)
			r_esente += L("RS021006" + Util.formNum(8, m)) + L("RS022006" + Util.formNum(8, m)) + L("RS023006" + Util.formNum(8, m));

		// When the RF050 value is below that sum, DIA is called with rcAppoBloccante and code
		// 5084.
		if (L(codice) < r_esente) {
			DIA(rcAppoBloccante, "5084", codice, S(codice), r_esente);
		}
	}

	protected void controlloRedditoRideterminato() {
		// Nessun controllo per questo modello
	}

	protected void controlloInteressiIndeducibili() {
		// Nessun controllo per questo modello
	}

	protected void controlloRegimeForfetario() {
		// Nessun controllo per questo modello
	}

	/**
	 * Calcola il totale delle variazioni in diminuzione del quadro RF.
	 *
	 * @return il totale delle "variazioni in diminuzione".
	 */
	protected long calcolaVariazioniInDiminuzione() {
		// Adds 14 module-1 fields; most use column 001, but RF034 uses 002, RF043 uses 003 and
		// RF055 uses 037.
		long res = L("RF03400200000001") +
				L("RF03500100000001") + L("RF03600100000001") +
				L("RF03900100000001") + L("RF04000100000001") +
				L("RF04300300000001") + L("RF04400100000001") +
				L("RF04500100000001") + L("RF04600100000001") +
				L("RF04700100000001") + L("RF04800100000001") +
				L("RF05000100000001") + L("RF05200100000001") + L("RF05503700000001");

		return res;
	}
}
