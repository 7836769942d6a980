/*
 * Builds a configuration with one quadro and two specific instructions, the first malformed, and
 * checks that calcolaEsito throws CalcoloException.
 */
package it.zallavo.talvalix.isa.main.api;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.exceptions.CalcoloException;

/**
 * The esito formulas run against the engine output.
 */
class EsitoCalcoloApiTest {

	@Test
	void aFormulaThatCannotBeParsedFailsTheCalculation() throws Exception {
		QuadroBean quadro = new QuadroBean();
		quadro.setTitoloQuadro("Prospetto Economico");
		ConfigurazioneBean configurazione = new ConfigurazioneBean();
		configurazione.getListaQuadri().add(quadro);
		// Only the first instruction is malformed; the valid second one shows that a single bad
		// formula is enough to fail the whole calculation.
		configurazione.setListaIstruzioniSpecifico(Arrays.asList("MARGINE = (RICAVI - ;", "DOPPIO = RICAVI * 2;"));
		Map<String, Object> dati = new HashMap<>();
		dati.put("RICAVI", new BigDecimal(100));
		assertThrows(CalcoloException.class, () -> new EsitoCalcoloApi(configurazione, dati).calcolaEsito());
	}
}
