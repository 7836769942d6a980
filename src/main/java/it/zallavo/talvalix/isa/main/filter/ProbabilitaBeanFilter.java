/*
 * Returns an included probability element as is, without copying or any nested filtering.
 */
package it.zallavo.talvalix.isa.main.filter;

import java.util.Map;

public class ProbabilitaBeanFilter extends BaseFilter {

	public ProbabilitaBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}

	@Override
	Object filtra(Object obj) {
		return obj ;
	}

}
