/*
 * These tests check the token tools of the configuration utility. TokenExtractor pulls each ${...}
 * token out of a text. TokenElaboratorSelector picks an elaborator for a token, and elabora
 * resolves it against a VariabileBean and a map of external data. The main methods are checked
 * through what they print to standard output.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaborator;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaboratorProprieta;

class TokenElaboratorsTest {

	/**
	 * Standard output is swapped for an auto-flushing buffer and restored in finally, even when
	 * the main throws. The text is trimmed to drop the trailing line break of println.
	 */
	static String run(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString().trim();
	}

	@Test
	void tokenExtractorMainListsTheTokensOfTheFormula() {
		assertEquals("[${this.codice}, ${concat(IVA_RIGA_P, 'IVA', this.variabileDiAppoggio)}]",
				run(() -> TokenExtractor.main(new String[0])));
	}

	@Test
	void tokenElaboratorProprietaMainPrintsTheCodiceOfItsBean() {
		// Runnable cannot throw a checked exception, so a TokenException is rethrown wrapped in
		// IllegalStateException.
		assertEquals("III001", run(() -> {
			try {
				TokenElaboratorProprieta.main(new String[0]);
			} catch (TokenException e) {
				throw new IllegalStateException(e);
			}
		}));
	}

	@Test
	void unknownPropertyIsReportedAsTokenError() {
		// The null third argument is the external data map, which a this.* token does not need.
		TokenElaboratorProprieta te = new TokenElaboratorProprieta("${this.inesistente}", new VariabileBean(), null);
		TokenException e = assertThrows(TokenException.class, te::elabora);
		assertEquals("Property errata nel token: ${this.inesistente}", e.getMessage());
	}

	@Test
	void concatResolvesPropertiesStringsAndExternalData() throws TokenException {
		VariabileBean variabile = new VariabileBean();
		variabile.setVariabileDiAppoggio("P");
		Map<String, String> riga = new HashMap<>();
		riga.put("IVA_RIGA_P", "IVA_P_01");
		// In concat, fonteEsterna.X is looked up in riga, a quoted literal is kept as written, and
		// this.X is read from the bean. Here that gives "IVA_P_01" + "_" + "P" = "IVA_P_01_P".
		TokenElaborator te = TokenElaboratorSelector.getTokenElaborator(
				"${concat(fonteEsterna.IVA_RIGA_P, '_', this.variabileDiAppoggio)}", variabile, riga);
		assertEquals("IVA_P_01_P", te.elabora());
		// The extractor returns the matches in order and leaves out the "=" between them.
		assertEquals(Arrays.asList("${a}", "${b}"), new TokenExtractor(TokenElaboratorConstants.TOKEN_REGULAR_EXPRESSION).estrai("${a}=${b}"));
	}
}
