/*
 * Supplies the two pieces each filter step needs: an inclusion test for one element and a copier
 * for that element's bean type. Only the names isPresente and isPresenteElaborazione are accepted,
 * and both use a field-based inclusion check. Copiers are found by naming convention and built by
 * reflection from the filter name and data map.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.exceptions.FilterException;
import it.zallavo.talvalix.isa.main.filter.impl.FilterIncludeElementByField;

import java.lang.reflect.Constructor;
import java.util.Map;

public class FilterFactory {

	public static final String FILTER_BEAN_PACKAGE = "it.zallavo.talvalix.isa.main.filter";

	public static final String FILTER_FIELD_IN_XML ="isPresente";
	public static final String FILTER_FIELD_IN_ELABORAZIONE_XML="isPresenteElaborazione";

	public static FilterElement getFilterByType(String nomeFiltro, Object fo, Map<String, Object> dati) throws FilterException {

		// The name match is case-sensitive, and any other name raises FilterException.
		if ((nomeFiltro.equals(FILTER_FIELD_IN_XML))|| (nomeFiltro.equals(FILTER_FIELD_IN_ELABORAZIONE_XML))){
			return (getFilterByField(nomeFiltro,fo, dati));
		}
		StringBuffer messaggio=new StringBuffer("Filtro Elementi Esito, il filtro: ")
				.append(nomeFiltro)
				.append(" non e' implentato o gestito correttamente");
		throw (new FilterException(messaggio.toString()));
	}

	public static FilterElement getFilterByField(String nomeCampo, Object fo, Map<String, Object> dati) {

		return (new FilterIncludeElementByField(nomeCampo, fo, dati));
	}

	/**
	 * Istanzia il filtro "&lt;NomeClasse&gt;Filter" associato alla classe del bean
	 *
	 * @param nomeFiltro
	 * @param c
	 * @param dati
	 * @throws FilterException
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
 	public static BaseFilter getBeanFilter(String nomeFiltro, Class c, Map<String, Object> dati) throws  FilterException {
		// It is declared outside the try so the error message can name the class; it stays null
		// only if getSimpleName fails, for example on a null class.
		String nomeClasse=null;
		try {
			nomeClasse = c.getSimpleName();
			StringBuffer nomeClasseFiltro = new StringBuffer(FILTER_BEAN_PACKAGE);
			nomeClasseFiltro.append(".");
			nomeClasseFiltro.append(nomeClasse);
			nomeClasseFiltro.append("Filter");
			// For example, a SezioneBean maps to
			// it.zallavo.talvalix.isa.main.filter.SezioneBeanFilter; if that class is missing,
			// FilterException is thrown.
			Class clazz = Class.forName(nomeClasseFiltro.toString());
			// Every bean filter must declare a (String, Map) constructor. Failures in lookup,
			// access or construction all come out as one FilterException that carries the cause.
			Constructor co = clazz.getDeclaredConstructor(new Class<?>[]{String.class, Map.class});
			return (BaseFilter) co.newInstance(nomeFiltro, dati);
		}catch(Exception e){
			StringBuffer messaggio=new StringBuffer("Filtro Elementi Esito, il tipo: ")
					.append(nomeClasse)
					.append(" non e' gestito correttamente");
			throw (new FilterException(messaggio.toString(), e));
		}
	}



}
