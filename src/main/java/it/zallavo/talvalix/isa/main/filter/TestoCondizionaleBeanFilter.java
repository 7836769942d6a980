/*
 * Returns an included conditional text unchanged; excluded texts never reach this method, since
 * cloneAndFilter returns null first.
 */
package it.zallavo.talvalix.isa.main.filter;

import java.util.Map;

public class TestoCondizionaleBeanFilter extends BaseFilter {

	public TestoCondizionaleBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}

	@Override
	Object filtra(Object obj) {
		return obj;
	}

}
