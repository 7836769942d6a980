/*
 * These tests cover the output utilities. ConversionUtility formats a value according to its
 * telematic type code. TestiUtility fills ${code}.valore tokens in a text with the formatted value
 * of the variable that has that code, and tests a text's condition. Each test runs with the
 * default locale set to Italy and restored afterwards, because the expected texts use a decimal
 * comma and a dot for thousands.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;

class OutputUtilityTest {

	/**
	 * Holds the default locale found before each test, so ripristina can restore it for the other
	 * tests in the same JVM.
	 */
	private Locale locale;

	@BeforeEach
	void italiano() {
		locale = Locale.getDefault();
		Locale.setDefault(Locale.ITALY);
	}

	@AfterEach
	void ripristina() {
		Locale.setDefault(locale);
	}

	@Test
	void testiUtilityMainFillsOnlyTheValoreToken() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			TestiUtility.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Only the ${...}.valore token is filled. A token with any other suffix, here
		// .QualcosAltro, is left as it is.
		assertEquals("pippo pollo 23,00 valigia ${palla_Polla}.QualcosAltro", buf.toString().trim());
	}

	@Test
	void conversionUtilityMainRuns() {
		// Passes as long as main does not throw.
		ConversionUtility.main(new String[0]);
	}

	@Test
	void valuesAreFormattedByTheirTelematicType() {
		BigDecimal v = new BigDecimal("1234.5");
		// VALC18 groups thousands and shows two decimals. NU12D3 shows three decimals and NU12
		// none, both without grouping. NUC8 gives two decimals and PCD1 one.
		assertEquals("1.234,50", ConversionUtility.formattaValore(v, "VALC18"));
		assertEquals("1234,500", ConversionUtility.formattaValore(v, "NU12D3"));
		assertEquals("1234", ConversionUtility.formattaValore(v, "NU12"));
		assertEquals("1234,50", ConversionUtility.formattaValore(v, "NUC8"));
		assertEquals("1234,5", ConversionUtility.formattaValore(v, "PCD1"));
		// A null value gives "" even for an unknown type, while a real value with an unknown type
		// throws IllegalArgumentException.
		assertEquals("", ConversionUtility.formattaValore(null, "XX"));
		assertThrows(IllegalArgumentException.class, () -> ConversionUtility.formattaValore(v, "XX"));
	}

	@Test
	void textTokensTakeTheFormattedValueOfTheirVariable() {
		VariabileBean v = new VariabileBean();
		v.setCodice("IIE00001");
		v.setValore(new BigDecimal("7.5"));
		DatiTelematicoBean dt = new DatiTelematicoBean();
		dt.setTipoTelematico("NU2D2");
		v.setDatiTelematico(dt);
		// Both tokens refer to the same variable. With type NU2D2, 7.5 becomes "7,50" for .valore,
		// and .nome stays untouched.
		TestiUtility tu = new TestiUtility("Punteggio ${IIE00001}.valore su ${IIE00001}.nome", Arrays.asList(v));
		assertEquals("Punteggio 7,50 su ${IIE00001}.nome", tu.completaTesto());
		// The used-variable list holds one entry per token found, so one variable used twice
		// counts 2.
		assertEquals(2, tu.getListaVariabiliUsate().size());
	}

	@Test
	void aConditionHoldsOnlyForTheValueOne() {
		// A bean with no value is false. The condition holds only for a value of one, and zero is
		// false.
		VariabileTestoBean t = new VariabileTestoBean();
		assertFalse(TestiUtility.valutaCondizioneTesto(t));
		t.setValore(BigDecimal.ONE);
		assertTrue(TestiUtility.valutaCondizioneTesto(t));
		t.setValore(BigDecimal.ZERO);
		assertFalse(TestiUtility.valutaCondizioneTesto(t));
	}
}
