/*
 * Checks both halves of saving precalculated values around a calculation.
 * predisponiPrecalcolateConSalvataggio fills the declaration map and returns the given values
 * keyed by the mapping's ids. ripristinaSalvataggioPrecalcolate then writes those values back over
 * the calculated results.
 */
package it.mef.talvalix.isa.a2019.services.precalcolate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Precalcolate;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaPrecalcolo;

class PrecalcolateUtilTest {

	@Test
	void givenValuesAreSavedUnderTheirIdAndAbsentOnesDefaultToZero() {
		ModelloIsa modello = new ModelloIsa();
		// Two numeric precalculated fields, of which only IDF00101 gets a value and a mapping id.
		Precalcolate precalcolate = new Precalcolate(TipologiaPrecalcolo.SPECIFICO);
		for (String codice : new String[] { "IDF00101", "IDF00201" }) {
			Model model = new Model();
			Formato formato = new Formato();
			formato.setTipoFormato(TipoFormato.N);
			model.setFormato(formato);
			precalcolate.getMappaCampi().put(codice, model);
		}
		modello.setPrecalcolateSpecifiche(precalcolate);
		Map<String, Object> dati = new HashMap<>();
		dati.put("IDF00101", new BigDecimal("7"));
		Map<String, String> mapping = new HashMap<>();
		// IDF00101 maps to id "17", the key used in both the saved map and the calculated map.
		mapping.put("IDF00101", "17");

		// Traced: IDF00201 is absent, so dati gains ZERO for it in place. IDF00101 holds 7 and is
		// saved as "17" -> 7.
		Map<String, Object> salvate = PrecalcolateUtil.predisponiPrecalcolateConSalvataggio(modello, dati, mapping);
		assertEquals(BigDecimal.ZERO, dati.get("IDF00201"));
		assertEquals(new BigDecimal("7"), salvate.get("17"));

		Map<String, Object> calcolati = new HashMap<>();
		calcolati.put("17", new BigDecimal("99"));
		// The calculation left 99 under "17"; restoring puts the given 7 back.
		PrecalcolateUtil.ripristinaSalvataggioPrecalcolate(salvate, calcolati);
		assertEquals(new BigDecimal("7"), calcolati.get("17"));
	}
}
