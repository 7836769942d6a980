/*
 * Builds an AreaColloquioRedditiPerIsa from a map of declaration amounts keyed by CodiceCampo
 * names, filling a different set of values for each accounting quadro. crea creates the area and
 * hands it to one fill routine, which calls one reader per value and passes the result to a
 * setter. Each reader takes BigDecimal fields from the map, adds or subtracts them, and truncates
 * the result to long or tests it against 1. Only the RG path also reads the ColloquioRedditi
 * income area, and only for esistenze when F0103502 is not 1. The class keeps no state, so one
 * instance can serve any number of calls in any order.
 */
package zallavo.IDTE.isa2019.telem.util;

import zallavo.IDTE.isa2019.telem.dich.AreaColloquioRedditiPerIsa;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;

import java.math.BigDecimal;
import java.util.Map;

public class AreaColloquioRedditiPerIsaUtil {

	/**
	 * Quadri other than RE, RF and RG return an area with no values set.
	 */
	public AreaColloquioRedditiPerIsa crea(ColloquioRedditi AC_Redditi, QuadroContabileDichiarazione quadro,  Map<String, Object> dati) {
		// A new area is made on every call, so values the chosen branch does not set keep the
		// area's own initial values.
		AreaColloquioRedditiPerIsa areaColloquioRedditiPerIsa = new AreaColloquioRedditiPerIsa();

		// Switching on an enum throws NullPointerException when quadro is null, before any value
		// is read.
		switch (quadro) {
		case QUADRO_RE:
			valorizzaRE(areaColloquioRedditiPerIsa, dati);
			break;
		case QUADRO_RF:
			valorizzaRF(areaColloquioRedditiPerIsa, dati);
			break;
		case QUADRO_RG:
			// Only this branch passes AC_Redditi on; for RE and RF it is never read.
			valorizzaRG(AC_Redditi, areaColloquioRedditiPerIsa, dati);
			break;
		default:
			break;
		}

		return areaColloquioRedditiPerIsa;
	}

	/**
	 * RE reads only G-coded fields, while RF and RG read only F-coded ones, so a map filled for
	 * one quadro will usually fail with NullPointerException if passed with another.
	 */
	private void valorizzaRE(AreaColloquioRedditiPerIsa areaColloquioRedditiPerIsa, Map<String, Object> dati) {

		areaColloquioRedditiPerIsa.setCompensi_unico(calcoloCompensi_unico(dati));

		areaColloquioRedditiPerIsa.setCompensiAdeg_unico(calcoloCompensiAdeg_unico(dati));

		areaColloquioRedditiPerIsa.setReddito_unico_prof(calcoloReddito_unico_prof(dati));

		areaColloquioRedditiPerIsa.setSpese_unico(calcoloSpese_unico(dati));

		areaColloquioRedditiPerIsa.setCompensiTerzi_unico(calcoloCompensiTerzi_unico(dati));

		areaColloquioRedditiPerIsa.setAltreSpese_unico(calcoloAltreSpese_unico(dati));

		areaColloquioRedditiPerIsa.setSuperAmmor_unico_auton(calcoloSuperAmmor_unico_auton(dati));
	}

	/**
	 * Every value here comes from the map alone; unlike RG, no fallback to the income area exists.
	 */
	private void valorizzaRF(AreaColloquioRedditiPerIsa areaColloquioRedditiPerIsa, Map<String, Object> dati) {

		areaColloquioRedditiPerIsa.setRicaviDich_unico(calcolaRicaviDich_unico(dati));

		areaColloquioRedditiPerIsa.setAdeguamento_unico(calcoloAdeguamento_unico(dati));

		areaColloquioRedditiPerIsa.setReddito_unico(calcoloReddito_unico(dati));

		areaColloquioRedditiPerIsa.setSuperAmmor_unico_impr(calcoloSuperAmmor_unico_impr(dati));

		// Both flags are set independently from F0103501 and F0103502, so both can be true or both
		// false.
		areaColloquioRedditiPerIsa.setCassaCompetenza(calcoloCassaCompetenza(dati));
		
		areaColloquioRedditiPerIsa.setCompetenzaCassa(calcoloCompetenzaCassa(dati));
		
		areaColloquioRedditiPerIsa.setCompetenzaCassa_esistenze_unico(calcoloCompetenzaCassa_esistenze_unico(dati));
	}

	/**
	 * Shares adeguamento, reddito, super-ammortamento and the cassa/competenza flags with RF; only
	 * RG passes the income area for esistenze.
	 */
	private void valorizzaRG(ColloquioRedditi AC_Redditi, AreaColloquioRedditiPerIsa areaColloquioRedditiPerIsa,
			Map<String, Object> dati) {
		areaColloquioRedditiPerIsa.setRicaviAggi_unico(calcolaRicaviAggi_unico(dati));
		
		areaColloquioRedditiPerIsa.setAdeguamento_unico(calcoloAdeguamento_unico(dati));

		areaColloquioRedditiPerIsa.setReddito_unico(calcoloReddito_unico(dati));

		// These two calls must see the same F0103502 value so that esistenze and esistenzeUA come
		// from the same source.
		areaColloquioRedditiPerIsa.setEsistenze_unico(calcoloEsistenze_unico(AC_Redditi, dati));

		areaColloquioRedditiPerIsa.setEsistenzeUA_unico(calcoloEsistenzeUA_unico(AC_Redditi, dati));
		
		areaColloquioRedditiPerIsa.setRimanenze_unico(calcoloRimanenze_unico(dati));
		
		areaColloquioRedditiPerIsa.setRimanenzeUA_unico(calcoloRimanenzeUA_unico(dati));
		
		areaColloquioRedditiPerIsa.setCosti_unico(calcoloCosti_unico(dati));
		
		areaColloquioRedditiPerIsa.setSuperAmmor_unico_impr(calcoloSuperAmmor_unico_impr(dati));

		areaColloquioRedditiPerIsa.setCassaCompetenza(calcoloCassaCompetenza(dati));
		
		areaColloquioRedditiPerIsa.setCompetenzaCassa(calcoloCompetenzaCassa(dati));
		
		areaColloquioRedditiPerIsa.setCompetenzaCassa_esistenze_unico(calcoloCompetenzaCassa_esistenze_unico(dati));
	}

	/**
	 * Every reader in this class casts the map value to BigDecimal without null checks, so a
	 * missing field throws NullPointerException and a wrong type throws ClassCastException.
	 */
	private long calcolaRicaviAggi_unico(Map<String, Object> dati) {
		BigDecimal F0100101 = (BigDecimal) dati.get(CodiceCampo.F0100101.name());
		BigDecimal F0100801 = (BigDecimal) dati.get(CodiceCampo.F0100801.name());
		// longValue() drops any fractional part, e.g. 100.75 + 20.50 = 121.25 becomes 121.
		return F0100101.add(F0100801).longValue();
	}
	
	
	/**
	 * All seven fields must be present even when a pair nets to zero, since each is cast and used
	 * without a check.
	 */
	private long calcolaRicaviDich_unico(Map<String, Object> dati) {
		BigDecimal F0100101 = (BigDecimal) dati.get(CodiceCampo.F0100101.name());
		BigDecimal F0100201 = (BigDecimal) dati.get(CodiceCampo.F0100201.name());
		BigDecimal F0100202 = (BigDecimal) dati.get(CodiceCampo.F0100202.name());
		BigDecimal F0100601 = (BigDecimal) dati.get(CodiceCampo.F0100601.name());
		BigDecimal F0100602 = (BigDecimal) dati.get(CodiceCampo.F0100602.name());
		BigDecimal F0100701 = (BigDecimal) dati.get(CodiceCampo.F0100701.name());
		BigDecimal F0100702 = (BigDecimal) dati.get(CodiceCampo.F0100702.name());
		// Each pair is taken as a net amount before summing, e.g. F01=1000, F02=300-100, F07=50-0,
		// F06=40-10 gives 1000+200+50-30 = 1220.
		BigDecimal sommaF02 = F0100201.subtract(F0100202);
		BigDecimal sommaF07 = F0100701.subtract(F0100702);
		BigDecimal sommaF06 = F0100601.subtract(F0100602);
		BigDecimal somma = F0100101.add(sommaF02).add(sommaF07).subtract(sommaF06);

		// Truncation toward zero also applies to negatives: -12.9 becomes -12.
		return somma.longValue();
	}
	
	/**
	 * Single-field readers like this one truncate the same way, e.g. 1500.99 becomes 1500.
	 */
	private long calcoloAdeguamento_unico(Map<String, Object> dati) {
		BigDecimal adeguamento = (BigDecimal) dati.get(CodiceCampo.F0100301.name());
		return adeguamento.longValue();
	}
	
	private long calcoloReddito_unico(Map<String, Object> dati) {
		BigDecimal reddito = (BigDecimal) dati.get(CodiceCampo.F0102601.name());
		return reddito.longValue();
	}
	
	private long calcoloEsistenze_unico(ColloquioRedditi AC_Redditi, Map<String, Object> dati) {
		// The initial 0 is never returned, because one of the two branches always assigns somma.
		long somma=0;
		BigDecimal F0103502 = (BigDecimal) dati.get(CodiceCampo.F0103502.name());
		// When F0103502 equals 1 the amount is read from the form fields; otherwise the value
		// already in the income area is used. compareTo ignores scale, so 1.00 counts as 1.
		if (F0103502.compareTo(BigDecimal.ONE)==0) {
			BigDecimal F0101301 = (BigDecimal) dati.get(CodiceCampo.F0101301.name());
			BigDecimal F0100901 = (BigDecimal) dati.get(CodiceCampo.F0100901.name());
			// Fractions are dropped only after adding, e.g. 10.6 + 20.6 = 31.2 gives 31, not 30.
			somma=F0101301.add(F0100901).longValue();
		}else {
			// Reached for any value other than 1, including 0 and 2; the map's F0101301 and
			// F0100901 are then not read at all.
			somma=AC_Redditi.getEsistenze_unico();
		}
		return somma;
	}
	private long calcoloEsistenzeUA_unico(ColloquioRedditi AC_Redditi, Map<String, Object> dati) {		
		BigDecimal F0103502 = (BigDecimal) dati.get(CodiceCampo.F0103502.name());
		// Same F0103502 switch as calcoloEsistenze_unico; the two must stay aligned.
		if (F0103502.compareTo(BigDecimal.ONE)==0) {
			// F0100601 is also subtracted in calcolaRicaviDich_unico on the RF path; here it is
			// the whole esistenzeUA amount, e.g. 40.8 gives 40.
			BigDecimal F0100601 = (BigDecimal) dati.get(CodiceCampo.F0100601.name());
			return F0100601.longValue();
		}else {
			return AC_Redditi.getEsistenzeUA_unico();
		}
	}
	
	
		
	/**
	 * Summed before truncation, e.g. 5.5 + 4.5 = 10.0 gives 10, while truncating each first would
	 * give 9.
	 */
	private long calcoloRimanenze_unico(Map<String, Object> dati) {
		BigDecimal F0101401 = (BigDecimal) dati.get(CodiceCampo.F0101401.name());
		BigDecimal F0101001 = (BigDecimal) dati.get(CodiceCampo.F0101001.name());
		return F0101401.add(F0101001).longValue();
	}
	
	private long calcoloRimanenzeUA_unico(Map<String, Object> dati) {
		// F0100701 is also added in calcolaRicaviDich_unico on the RF path; on the RG path it is
		// read here as the whole rimanenzeUA amount.
		BigDecimal rimanenzeUA = (BigDecimal) dati.get(CodiceCampo.F0100701.name());
		return rimanenzeUA.longValue();
	}
	
	private long calcoloCompensi_unico(Map<String, Object> dati) {
		BigDecimal compensi = (BigDecimal) dati.get(CodiceCampo.G0100101.name());
		return compensi.longValue();
	}
	
	private long calcoloCompensiAdeg_unico(Map<String, Object> dati) {
		BigDecimal compensiAdeg = (BigDecimal) dati.get(CodiceCampo.G0100201.name());
		return compensiAdeg.longValue();
	}
	
	private long calcoloReddito_unico_prof(Map<String, Object> dati) {
		BigDecimal reddito = (BigDecimal) dati.get(CodiceCampo.G0101301.name());
		return reddito.longValue();
	}
	
	/**
	 * Like the other two-field sums, a missing F0101101 throws NullPointerException, even when
	 * F0101501 is present.
	 */
	private long calcoloCosti_unico(Map<String, Object> dati) {
		BigDecimal F0101501 = (BigDecimal) dati.get(CodiceCampo.F0101501.name());
		BigDecimal F0101101 = (BigDecimal) dati.get(CodiceCampo.F0101101.name());
		return F0101501.add(F0101101).longValue();
	}
	
	/**
	 * The two spese fields are added with no sign change, e.g. 200.4 + 99.7 = 300.1 gives 300.
	 */
	private long calcoloSpese_unico(Map<String, Object> dati) {
		BigDecimal G0100501 = (BigDecimal) dati.get(CodiceCampo.G0100501.name());
		BigDecimal G0100601 = (BigDecimal) dati.get(CodiceCampo.G0100601.name());
		return G0100501.add(G0100601).longValue();
	}
	
	private long calcoloCompensiTerzi_unico(Map<String, Object> dati) {
		BigDecimal compensiTerzi = (BigDecimal) dati.get(CodiceCampo.G0100701.name());
		return compensiTerzi.longValue();
	}
	
	/**
	 * Both altre spese fields are required; a zero must be present as BigDecimal 0, not omitted.
	 */
	private long calcoloAltreSpese_unico(Map<String, Object> dati) {
		BigDecimal G0100801 = (BigDecimal) dati.get(CodiceCampo.G0100801.name());
		BigDecimal G0100901 = (BigDecimal) dati.get(CodiceCampo.G0100901.name());
		return G0100801.add(G0100901).longValue();
	}
	
	/**
	 * RF and RG take super-ammortamento from F0102305, while RE takes it from G0101204 in
	 * calcoloSuperAmmor_unico_auton below.
	 */
	private long calcoloSuperAmmor_unico_impr(Map<String, Object> dati) {
		BigDecimal superAmmor = (BigDecimal) dati.get(CodiceCampo.F0102305.name());
		return superAmmor.longValue();
	}
	
	private long calcoloSuperAmmor_unico_auton(Map<String, Object> dati) {
		BigDecimal superAmmor = (BigDecimal) dati.get(CodiceCampo.G0101204.name());
		return superAmmor.longValue();
	}

	/**
	 * True only when the field equals exactly 1; 0, 2 or any other value gives false.
	 */
	private boolean calcoloCassaCompetenza(Map<String, Object> dati) {
		// compareTo ignores scale, so 1.0 and 1.00 give true where equals would give false.
		BigDecimal F0103501 = (BigDecimal) dati.get(CodiceCampo.F0103501.name());
		if (F0103501.compareTo(BigDecimal.ONE)==0)
			return true;
		return false;
	}
	
	private boolean calcoloCompetenzaCassa(Map<String, Object> dati) {
		// Same test as calcoloCassaCompetenza, but on F0103502, the field that also drives the
		// esistenze branches.
		BigDecimal F0103502 = (BigDecimal) dati.get(CodiceCampo.F0103502.name());
		if (F0103502.compareTo(BigDecimal.ONE)==0)
			return true;
		return false;
	}
	
	/**
	 * Returns the same value as calcoloCompetenzaCassa, since both read F0103502.
	 */
	private boolean calcoloCompetenzaCassa_esistenze_unico(Map<String, Object> dati) {		
		BigDecimal F0103502 = (BigDecimal) dati.get(CodiceCampo.F0103502.name());
		return F0103502.compareTo(BigDecimal.ONE)==0;
	}
	
}
