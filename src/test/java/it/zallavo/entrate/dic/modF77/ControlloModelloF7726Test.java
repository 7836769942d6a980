package it.zallavo.entrate.dic.modF77;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * The controls of one F77 2026 document given as a map of fields.
 */
class ControlloModelloF7726Test {

	@Test
	void aLiquidationStepThatFailsReachesTheCaller() {
		// without #B004 the liquidation cannot read record B field 4 as a number
		assertThrows(IllegalStateException.class, () -> new ControlloModelloF7726("F77", "26").esegui(new HashMap<String, String>()));
	}
}
