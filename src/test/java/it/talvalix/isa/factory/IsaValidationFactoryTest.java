package it.talvalix.isa.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import it.talvalix.isa.calcolo.Controllo;
import it.talvalix.isa.calcolo.util.ValidationException;

class IsaValidationFactoryTest {

	static Controllo controllo(String formula, String descrizione) {
		Controllo c = new Controllo();
		c.setFormula(formula);
		c.setDescrizione(descrizione);
		return c;
	}

	@Test
	void aTrueConditionIsReportedWithItsMessage() throws Exception {
		Map<String, Object> dati = new HashMap<>();
		dati.put("RICAVI", new BigDecimal("-5"));
		dati.put("ADDETTI", BigDecimal.ONE);
		Controllo ricavi = controllo("RICAVI < 0;", "Ricavi negativi");
		Controllo addetti = controllo("ADDETTI <= 0;", "Addetti assenti");
		ValidationException e = assertThrows(ValidationException.class,
				() -> IsaValidationFactory.getInstance().validate(dati, Arrays.asList(ricavi, addetti)));
		assertEquals(1, e.getListaErrori().size());
		assertEquals("Ricavi negativi", e.getListaErrori().get(0).getDesc());
		dati.put("RICAVI", BigDecimal.TEN);
		IsaValidationFactory.getInstance().validate(dati, Arrays.asList(ricavi, addetti));
	}
}
