/*
 * Returns an included variable as is; whether it is excluded is decided earlier in cloneAndFilter.
 */
package it.zallavo.talvalix.isa.main.filter;

import java.util.Map;

public class VariabileBeanFilter extends BaseFilter {

	public VariabileBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}

	@Override
	Object filtra(Object obj) {
		return obj;
	}

}
