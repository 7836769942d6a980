/*
 * Passes an included text variable through unchanged; FilterFactory resolves this copier for that
 * bean type by name.
 */
package it.zallavo.talvalix.isa.main.filter;

import java.util.Map;

public class VariabileTestoBeanFilter extends BaseFilter {

	public VariabileTestoBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}


	@Override
	Object filtra(Object obj) {
		return obj;
	}

}
