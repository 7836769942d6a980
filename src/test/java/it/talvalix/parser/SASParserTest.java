/*
 * Runs SAS-style statements through the two generated parsers. esegui() parses a whole program
 * with Block() and then interprets the tree held by jjtree. Variables are read from and written to
 * the map given to setSymtab, so results come back in that same map. The calculation parser
 * assigns variables; the controller parser evaluates one condition and leaves its value on its
 * stack.
 */
package it.talvalix.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.talvalix.parser.calcolononstatic.ParseException;
import it.talvalix.parser.calcolononstatic.SASParser;
import it.talvalix.parser.controllononstatic.SASControllerParser;

class SASParserTest {

	/**
	 * Block() must run before interpret(), because it builds the tree that jjtree holds. A syntax
	 * error throws there, before anything is assigned.
	 */
	static Map<String, Object> esegui(String istruzioni, Map<String, Object> dati) throws ParseException {
		SASParser p = new SASParser(new StringReader(istruzioni));
		p.setSymtab(dati);
		p.Block();
		p.jjtree.rootNode().interpret();
		return dati;
	}

	@Test
	void assignmentsRunInOrderOnTheSameMap() throws ParseException {
		Map<String, Object> dati = new HashMap<>();
		dati.put("RICAVI", new BigDecimal("1000"));
		dati.put("ADDETTI", 4.0);
		// Traced: RPA = 1000 / 4.0 = 250, so the THEN branch runs and PUNTI = ROUND(2.5, 0.5) =
		// 2.5. MAX and MIN skip the missing '.', giving 3 - 5 = -2. The Double ADDETTI still
		// yields a BigDecimal RPA.
		esegui("RPA = RICAVI / ADDETTI;\r\nIF RPA >= 250 THEN PUNTI = ROUND(RPA / 100, 0.5); ELSE PUNTI = 1;\r\nM = MAX(., 2, 3) - MIN(5, .);", dati);
		assertEquals(0, new BigDecimal("250").compareTo((BigDecimal) dati.get("RPA")));
		assertEquals(0, new BigDecimal("2.5").compareTo((BigDecimal) dati.get("PUNTI")));
		assertEquals(0, new BigDecimal("-2").compareTo((BigDecimal) dati.get("M")));
	}

	@Test
	void missingValuesAndDivisionByZeroGiveMissing() throws ParseException {
		// B is absent, so A = B + 1 is missing (null) and 1 / 0 is missing too. SUM ignores the
		// missing B and gives 2. B < 0 is true (1), so a missing value ranks below zero.
		Map<String, Object> dati = esegui("A = B + 1; C = 1 / 0; D = SUM(B, 2); E = (B < 0);", new HashMap<>());
		assertNull(dati.get("A"));
		assertNull(dati.get("C"));
		assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) dati.get("D")));
		assertEquals(BigDecimal.ONE, dati.get("E"));
	}

	@Test
	void doBlocksAndElseBranches() throws ParseException {
		Map<String, Object> dati = new HashMap<>();
		dati.put("TIP_RDT", new BigDecimal(2));
		// Lower-case tip_rdt finds TIP_RDT. With value 2 the ELSE block runs, and Y reads the X
		// set just before it: 2 * 10 = 20.
		esegui("if tip_rdt = 1 then do; X = 1; Y = 1; end; else do; X = 2; Y = X * 10; end;", dati);
		assertEquals(0, BigDecimal.valueOf(20).compareTo((BigDecimal) dati.get("Y")));
	}

	@Test
	void syntaxErrorsAreReported() {
		// An unclosed expression and an unknown function name both fail at parse time.
		assertThrows(ParseException.class, () -> esegui("A = (1 + ;", new HashMap<>()));
		assertThrows(ParseException.class, () -> esegui("A = FOO(1);", new HashMap<>()));
	}

	@Test
	void controllerLeavesTheConditionAsBoolean() throws Exception {
		Map<String, Object> dati = new HashMap<>();
		dati.put("TIP_RDT", new BigDecimal(1));
		dati.put("COD", "AG55U");
		// The condition is not assigned to anything. After interpret() its Boolean result sits at
		// the bottom of the parser's stack.
		SASControllerParser c = new SASControllerParser(new StringReader("TIP_RDT = 1 AND COD IN ('AG55U', 'AD01U')"));
		c.setSymtab(dati);
		c.Block();
		c.jjtree.rootNode().interpret();
		assertEquals(Boolean.TRUE, c.getStack()[0]);
		// This parser has its own ParseException class. A token left over after a complete
		// condition is rejected.
		assertThrows(it.talvalix.parser.controllononstatic.ParseException.class,
				() -> new SASControllerParser(new StringReader("TIP_RDT = 1 X")).Block());
	}
}
