/*
 * Computes a result from a map of field values: four entries are summed, G0101001 is subtracted to
 * give the fees figure, and seven more entries are summed as costs and subtracted from that. It
 * also supplies, through the CalcoloRedditoOPerdita contract, the field code G0101301 where the
 * result belongs and the tolerance constant to compare it with.
 */
package it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;

import java.math.BigDecimal;
import java.util.Map;

public class CalcolaRedditoOPerditaProfV2019 implements CalcoloRedditoOPerdita {

	@Override
	public BigDecimal calcola(Map<String, Object> dati) {
		// All eleven keys must map to BigDecimal values: an absent key yields null, which throws
		// NullPointerException at the later add or subtract, and any other type throws
		// ClassCastException here.
		BigDecimal G0100101 = (BigDecimal)dati.get(CodiceCampo.G0100101.name());
		BigDecimal G0100201 = (BigDecimal)dati.get(CodiceCampo.G0100201.name());
		BigDecimal G0100301 = (BigDecimal)dati.get(CodiceCampo.G0100301.name());
		BigDecimal G0100401 = (BigDecimal)dati.get(CodiceCampo.G0100401.name());
		BigDecimal G0101001 = (BigDecimal)dati.get(CodiceCampo.G0101001.name());
		
		BigDecimal G0100501 = (BigDecimal)dati.get(CodiceCampo.G0100501.name());
		BigDecimal G0100601 = (BigDecimal)dati.get(CodiceCampo.G0100601.name());
		BigDecimal G0100701 = (BigDecimal)dati.get(CodiceCampo.G0100701.name());
		BigDecimal G0100801 = (BigDecimal)dati.get(CodiceCampo.G0100801.name());
		BigDecimal G0100901 = (BigDecimal)dati.get(CodiceCampo.G0100901.name());
		BigDecimal G0101101 = (BigDecimal)dati.get(CodiceCampo.G0101101.name());
		BigDecimal G0101201 = (BigDecimal)dati.get(CodiceCampo.G0101201.name());
		
		BigDecimal somma1 = somma(G0100101, G0100201, G0100301, G0100401);
		BigDecimal compensi = somma1.subtract(G0101001);
		BigDecimal costi = somma(G0100501, G0100601, G0100701, G0100801, G0100901, G0101101, G0101201);
		// Worked example: fees 100+50+0+0 minus 10 give 140; with costs totalling 160 the result
		// is -20, so the value can be negative.
		BigDecimal redditoOPerdita = compensi.subtract(costi);
		
		return redditoOPerdita;
	}

	private BigDecimal somma(BigDecimal... bds) {
		// Starting from ZERO makes an empty argument list sum to 0; add keeps the larger scale of
		// its operands.
		BigDecimal somma = BigDecimal.ZERO;
		for (BigDecimal bd : bds) {
			somma = somma.add(bd);
		}
		return somma;
	}

	@Override
	public String getCodiceCampoRedditoOPerdita() {
		return CodiceCampo.G0101301.name();
	}

	@Override
	public BigDecimal getTolleranza() {
		return Costanti.TOLLERANZA_5;
	}

}
