/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package common;

import java.util.Map;
import java.util.TreeMap;

public class Utility {

	/** The position's data as text, one entry per non-null value, in code order. */
	public static Map<String, String> convertiMap(Map<String, Object> dati) {
		Map<String, String> out = new TreeMap<String, String>();
		for (Map.Entry<String, Object> e : dati.entrySet()) {
			if (e.getValue() != null) {
				Object v = e.getValue();
				out.put(e.getKey(), v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).toPlainString() : v.toString());
			}
		}
		return out;
	}
}
