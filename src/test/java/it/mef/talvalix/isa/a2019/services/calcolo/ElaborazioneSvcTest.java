/*
 * Runs a sample ISA model through ElaborazioneSvc.elabora twice: once with data that passes the
 * model's single check, and once with data that trips it. modello() builds the model in memory:
 * three numeric fields, specific precalculated values and one group of checks for business income.
 * dichiarazione() builds the declaration map with a chosen employee count. The first test expects
 * no validation results and a score of 9. The second expects only check 1001 and no esito bean.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controllo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Precalcolate;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaPrecalcolo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;

/**
 * A declaration of the sample ISA AG55U through the a2019 service: checks, calculation of the
 * shipped specification, esito.
 */
class ElaborazioneSvcTest {

	static ModelloIsa modello() {
		ModelloIsa modello = new ModelloIsa();
		modello.setCodiceModello("AG55U");
		modello.setTipologiaReddito(TipologiaReddito.IMPRESA);
		modello.setPrecalcolateSpecifiche(new Precalcolate(TipologiaPrecalcolo.SPECIFICO));
		// Each field is registered twice, by code in the ordered list of field codes and in the
		// code-to-Model map. All three are numeric (format N), and dichiarazione() supplies each
		// as a BigDecimal.
		for (String codice : new String[] { "RICAVI", "COSTI", "ADDETTI" }) {
			Model model = new Model();
			model.setCodice(codice);
			Formato formato = new Formato();
			formato.setTipoFormato(TipoFormato.N);
			model.setFormato(formato);
			modello.getListaCodiciCampoModello().add(codice);
			modello.getMappaTuttiModel().put(codice, model);
		}
		// One group of checks for business income, holding a single check, so the failing case
		// expects exactly one validation result.
		Controlli controlli = new Controlli(TipologiaReddito.IMPRESA);
		Controllo addetti = new Controllo();
		addetti.setCodiceErrore("1001");
		addetti.setMessaggio("Numero addetti non indicato");
		// The formula states the error condition. With ADDETTI 0 it holds and check 1001 is
		// reported; with ADDETTI 2 it is false and nothing is reported.
		addetti.setFormula("ADDETTI <= 0");
		controlli.getListaControlli().add(addetti);
		modello.getListaControlli().add(controlli);
		return modello;
	}

	/**
	 * Only ADDETTI varies between tests. It is parsed from the argument into a BigDecimal, so a
	 * non-numeric string throws NumberFormatException.
	 */
	static Map<String, Object> dichiarazione(String addetti) {
		Map<String, Object> dati = new HashMap<>();
		dati.put("CHICFDIC", "RSSMRA85T10A562S");
		dati.put("Y0100101", "552010");
		dati.put("RICAVI", new BigDecimal("240000"));
		dati.put("COSTI", new BigDecimal("200000"));
		dati.put("ADDETTI", new BigDecimal(addetti));
		return dati;
	}

	@Test
	void aCorrectDeclarationIsCalculated() throws Exception {
		// With two employees the check is false, so the calculation runs and an esito is produced.
		ElaborazioneOutput out = new ElaborazioneSvc().elabora("2", "2020", "AG55U", modello(), dichiarazione("2"), true);
		assertEquals(0, out.getListaValidationResult().size());
		// compareTo rather than equals, so a score of 9 with any scale, such as 9.00, still
		// matches.
		assertEquals(0, new BigDecimal("9").compareTo(out.getEsitoOutputBean().getQuadroIndicatoreSintetico().getISA().getPunteggio()));
	}

	@Test
	void aDeclarationWithoutEmployeesIsStoppedByItsCheck() throws Exception {
		// With ADDETTI 0 the check formula holds.
		ElaborazioneOutput out = new ElaborazioneSvc().elabora("2", "2020", "AG55U", modello(), dichiarazione("0"), true);
		assertEquals(1, out.getListaValidationResult().size());
		ValidationResult errore = out.getListaValidationResult().get(0);
		assertEquals("1001", errore.getCodiceErrore());
		assertEquals("Numero addetti non indicato", errore.getMessaggio());
		// Once a check has fired, the test expects no esito bean at all.
		assertNull(out.getEsitoOutputBean());
	}
}
