/*
 * Checks the tax-certification block, except for supplier types 7 and 8, which get a single "1398"
 * and nothing else. Otherwise it requires the tax code, the RF quadro and at least one record-B
 * field in the given range. A missing signature gives only a warning, and a second tax code equal
 * to the first is reported with severity 4.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class CertificazioneTributaria extends Sezione {

	private String CF;
	private String CF_altro;
	private String firma;
	private int primoCampoVisto;
	private int ultimoCampoVisto;

	@Override
	protected void liquidaComponente() {
		if (banchePoste) {
			DIA(16, "1398", "XXB", "");
			return;
		}
		// codice is reassigned before each group so every DIA names the field that was checked.
		String codice = CF;
		if (S(codice).length() == 0) {
			DIA(16, "1014", restituisciCodiceCampo("XX" + codice), "");
		}
		if (!doc.dich.esisteQuadro("RF") ) {
			DIA(16, "1366", restituisciCodiceCampo("XX" + codice), "");
		}
		if (!Util.esisteAlmenoUnCampo(doc.recB, primoCampoVisto, ultimoCampoVisto)) {
			DIA(16, "1369", restituisciCodiceCampo("XX" + codice), "");
		}
		codice = firma;
		if (L(codice) == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice), "");

		codice = CF_altro;
		// Both codes must be non-empty, so two blank codes are not treated as equal.
		if (S(CF).length() != 0 && S(CF_altro).length() != 0 && S(CF).equals(S(CF_altro)) ) {
			DIA(4, "1351", restituisciCodiceCampo("XX" + codice), "");
		}
	}
	
	private boolean banchePoste = false;

	public CertificazioneTributaria(Trace trace, ContenutoDocumento doc, String quadro, String CF, String CF_altro, String firma, int primoCampoVisto, int ultimoCampoVisto, int tipoFornitore) {
		super(trace, doc, quadro);
		this.CF = CF;
		this.CF_altro = CF_altro;
		this.firma = firma;
		this.primoCampoVisto = primoCampoVisto;
		this.ultimoCampoVisto = ultimoCampoVisto;
		// A block with no tax code, no second code and no signature is marked not addable.
		if (S(CF).length() == 0 && S(CF_altro).length() == 0 && L(firma) == 0) {
			isAggiungibile = false;
		}
		if (tipoFornitore == 7 || tipoFornitore == 8) banchePoste = true;
	}
}
