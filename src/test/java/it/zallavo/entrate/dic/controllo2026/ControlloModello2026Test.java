package it.zallavo.entrate.dic.controllo2026;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.modF77.ModelloF7726;

/**
 * The liquidation of one F77 2026 document through the shared steps.
 */
class ControlloModello2026Test {

	@Test
	void aLiquidationStepThatFailsReachesTheCaller() {
		ControlloModello2026 controllo = new ControlloModello2026("F77", "26") {
			@Override
			protected ModelloLiquidazione getModello() {
				return new ModelloF7726();
			}
		};
		// without #B004 the liquidation cannot read record B field 4 as a number
		assertThrows(IllegalStateException.class, () -> controllo.esegui(new HashMap<String, String>()));
	}
}
