package it.zallavo.entrate.sco.liquidatori2011;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.resources.RecordParser;

class AddizionaleComunaleTest {

	/**
	 * A pension-only taxpayer of E680 with 20000 of income, at a 0.8 rate and no exemption: the
	 * 7000 reduction leaves 13000 to tax on the saldo, 104, computed in the assistance system.
	 */
	@Test
	void aPensionOnlyTaxpayerOfE680IsTaxedOnTheIncomeLess7000() {
		Dichiarazione dich = new Dichiarazione();
		int system = BaseTelem.currentSystem;
		BaseTelem.currentSystem = 0;
		try {
			new AddizionaleComunale(new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich),
					"RV", 10, 2, 20000, 0, 20000, 0, 0, 20000, 20000, 0, 0, 0, 0, "E680", "", 0, "", "", true, "", 0) {
				@Override
				protected AliquoteBean getAliquota(String codcat) {
					AliquoteBean bean = new AliquoteBean();
					bean.aliquote = 0.8;
					return bean;
				}
			}.liquida();
		} finally {
			BaseTelem.currentSystem = system;
		}
		assertEquals(104, Long.parseLong(dich.prendiValoreCampo("RV01000200000001").trim()));
	}
}
