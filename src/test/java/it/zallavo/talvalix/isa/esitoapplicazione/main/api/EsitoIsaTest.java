/*
 * Builds AG55U declaration maps, runs them through CalcoloAnnoCorrente and then
 * EsitoApplicazioneApi2, and checks the score and its texts in the XML, HTML and telematic map
 * outputs. dichiarazione builds the input and esito chains calculation and outcome, and every test
 * but the last starts from these two. The HTML test writes under output/html and removes only what
 * it created.
 */
package it.zallavo.talvalix.isa.esitoapplicazione.main.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.talvalix.isa.calcolo.CalcoloAnnoCorrente;
import it.talvalix.isa.calcolo.util.ISAUtilitiesParser;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;
import it.zallavo.talvalix.isa.common.main.utility.EsitoOutputBean2Map;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator.EsitoOutXmlGenerator;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.html.GeneratoreHtmlEsitoApplicazione;

/**
 * A declaration of the sample ISA AG55U (shipped specification and esito configuration) goes
 * through the calculation, the esito and the XML/HTML writers.
 */
class EsitoIsaTest {

	/**
	 * Amounts come in as strings and become BigDecimal, so inputs stay exact; year, firm type and
	 * TIP_RDT are fixed for every call.
	 */
	static Map<String, Object> dichiarazione(String ricavi, String costi, String addetti) {
		Map<String, Object> dati = new HashMap<>();
		dati.put(ISAUtilitiesParser.TIPO_STUDIO_ISA, "AG55U");
		dati.put(ISAUtilitiesParser.TIPO_DITTA, BigDecimal.ONE);
		dati.put("TIP_RDT", BigDecimal.ONE);
		dati.put("ANNO", new BigDecimal(2019));
		dati.put("RICAVI", new BigDecimal(ricavi));
		dati.put("COSTI", new BigDecimal(costi));
		dati.put("ADDETTI", new BigDecimal(addetti));
		return dati;
	}

	static EsitoOutputBean esito(Map<String, Object> dati) throws Exception {
		// The engine's computed variables, not the raw input, feed the outcome generator.
		Map<String, Object> calcolati = new CalcoloAnnoCorrente(dati).eseguiCalcolo().getVariabili();
		return new EsitoApplicazioneApi2("AG55U", calcolati, 2019).generaEsito();
	}

	@Test
	void theScoreIsTheMeanOfTheElementaryIndicators() throws Exception {
		EsitoOutputBean esito = esito(dichiarazione("240000", "200000", "2"));
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, which
		// would make 9 differ from 9.00.
		assertEquals(0, new BigDecimal("9").compareTo(esito.getQuadroIndicatoreSintetico().getISA().getPunteggio()));
		String xml = new EsitoOutXmlGenerator().generate(esito);
		// Both decimal separators are accepted, so the check holds whichever one the formatter
		// uses.
		assertTrue(xml.contains("<punteggioString>9.00</punteggioString>") || xml.contains("<punteggioString>9,00</punteggioString>"), xml);
		assertTrue(xml.contains("Nessun suggerimento."), xml);
	}

	@Test
	void lowRevenuesAndCostsAboveRevenuesLowerTheScoreAndAddTheSuggestion() throws Exception {
		EsitoOutputBean esito = esito(dichiarazione("60000", "90000", "2"));
		// RPA = max(1, 60000 / 2 / 15000) = 2, ANO1 = 1, ISA = 1.5
		assertEquals(0, new BigDecimal("1.5").compareTo(esito.getQuadroIndicatoreSintetico().getISA().getPunteggio()));
		String xml = new EsitoOutXmlGenerator().generate(esito);
		assertTrue(xml.contains("Ricavi per addetto bassi"), xml);
		assertTrue(xml.contains("I costi superano i ricavi."), xml);

		Path dir = Paths.get("output/html");
		// Records beforehand whether output and output/html already exist, so the finally block
		// deletes only directories this test created.
		boolean creataOutput = !Files.exists(dir.getParent());
		boolean creata = !Files.exists(dir);
		Files.createDirectories(dir);
		Path html = dir.resolve("Esito_HTML.html");
		try {
			new GeneratoreHtmlEsitoApplicazione(esito).genera();
			assertTrue(new String(Files.readAllBytes(html)).contains("SUGGERIMENTO: Ricavi per addetto bassi"));
		} finally {
			// The file is removed first because Files.delete fails on a directory that is not
			// empty.
			Files.deleteIfExists(html);
			if (creata) {
				Files.delete(dir);
			}
			if (creataOutput) {
				Files.delete(dir.getParent());
			}
		}
	}

	@Test
	void theTelematicDataCarryTheScore() throws Exception {
		EsitoOutputBean esito = esito(dichiarazione("240000", "200000", "2"));
		// The score is looked up in the extracted map under the ISA indicator's own code.
		Object punteggio = new EsitoOutputBean2Map().estraiDatiEsito(esito).get(esito.getQuadroIndicatoreSintetico().getISA().getCodice());
		assertEquals(0, new BigDecimal("9").compareTo((BigDecimal) punteggio));
	}

	@Test
	void anEngineOutputWithoutIncomeTypeIsRefused() {
		// An empty engine output has no income type, and the constructor alone is expected to
		// throw.
		assertThrows(UtilityException.class, () -> new EsitoApplicazioneApi2("AG55U", new HashMap<>(), 2019));
	}
}
