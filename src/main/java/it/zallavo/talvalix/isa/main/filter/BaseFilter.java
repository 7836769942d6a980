package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.exceptions.FilterException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Logica di filtro di un oggetto
 */
public abstract class BaseFilter {

	Map<String, Object> dati;
	String nomeFiltro;

	public BaseFilter(String nomeFiltro, Map<String, Object> dati) {
		this.nomeFiltro = nomeFiltro;
		this.dati = dati;
	}

	/**
	 * Builds a new list of filtered copies; excluded elements and those raising FilterException
	 * are left out, and the input list is not modified.
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	List filterList(List list) {
		List appoggio = new ArrayList();
		for (Object obj : list) {
			try {
				Object objFiltered = cloneAndFilter(obj);
				if (objFiltered != null) {
					appoggio.add(objFiltered);
				}
			} catch (FilterException e) {
				e.printStackTrace();
			}
		}

		return appoggio;
	}

	/**
	 * Logica di filter
	 */
	private boolean filterObject(Object obj) throws  FilterException {
		return FilterFactory.getFilterByType(nomeFiltro,obj, dati).isIncluded();
	}

	/**
	 * Logica di copia della orginaria, eccetto i parametri da filtrare copiati con il nuovo valore.

	 * @param obj
	 * @return
	 */
	Object cloneAndFilter(Object obj) throws FilterException {

		// The inclusion check runs first, so a type-specific filter is looked up only for included
		// objects.
		if (filterObject(obj)) {
			// The filter class is found by the object's runtime type, so subclasses need their own
			// "<Name>Filter" class.
			return FilterFactory.getBeanFilter(nomeFiltro, obj.getClass(), dati).filtra(obj);
		} else {
			// non lo metto nella lista di output
			return null;
		}

	}

	abstract Object filtra(Object obj);

}
