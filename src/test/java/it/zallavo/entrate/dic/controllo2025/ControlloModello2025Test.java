package it.zallavo.entrate.dic.controllo2025;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.modF77.ModelloF7725;

/**
 * The liquidation of one F77 2025 document through the shared steps.
 */
class ControlloModello2025Test {

	@Test
	void aLiquidationStepThatFailsReachesTheCaller() {
		ControlloModello2025 controllo = new ControlloModello2025("F77", "25") {
			@Override
			protected ModelloLiquidazione getModello() {
				return new ModelloF7725();
			}
		};
		// without #B004 the liquidation cannot read record B field 4 as a number
		assertThrows(IllegalStateException.class, () -> controllo.esegui(new HashMap<String, String>()));
	}
}
