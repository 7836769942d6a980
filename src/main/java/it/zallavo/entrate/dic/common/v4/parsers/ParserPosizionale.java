/*
 * Base for parsers of fixed-position records. A subclass supplies an ordered map from field name
 * to end offset, and the constructor at once validates it and cuts the record into named string
 * values. The values are kept in params in definition order and read back through the typed
 * getters, which give an empty string or zero for unknown names. Because parse runs inside the
 * superclass constructor, getDataDefinitions is called before any subclass constructor body, so it
 * must not depend on subclass instance fields.
 */
package it.zallavo.entrate.dic.common.v4.parsers;

import it.zallavo.entrate.dic.common.v4.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * La definizione di un parser posizionale viene fatta tramite
 * un oggetto LinkedHashMap che permette di registrare una sequenza di chiavi di tipo String associate
 * alle rispettive posizioni espresse tramite un interi
 */
public abstract class ParserPosizionale {
	
	private String record;
	
	/**
	 * Keyed by field name; each value is the raw, untrimmed substring of the record.
	 */
	HashMap<String, String> params = new LinkedHashMap<String, String>();
	
	public ParserPosizionale(String record) throws Exception {
		this.record = record;
		this.parse();
	}
	
	private void parse() throws Exception {
		LinkedHashMap<String, Integer> definitions = this.getDataDefinitions();

		//CONTROLLA CORRETTEZZA DATI
		Iterator<String> it1 = definitions.keySet().iterator();
		String lastParamName = null;
		int lastPosition = 0;
		while(it1.hasNext()) {
			String paramName = it1.next();
			int position = definitions.get(paramName);
			
			// Offsets may not decrease. An equal offset is accepted and gives an empty field, and
			// a negative first offset fails here because lastPosition starts at 0.
			if(lastPosition > position) {
				throw new Exception("Il record non è definito correttamente: " + lastParamName + " (" + lastPosition + ") è dichiarato precedentemente a " + paramName + "(" + position + ") e le posizioni sul record non sono coerenti");
			}
			lastParamName = paramName;
			lastPosition = position;
		}
		
		int recordLength = 0;
		if(this.record != null) {
			recordLength = this.record.length();
		}
		
		// A null record counts as length 0, and any characters after the last offset are ignored.
		if(lastPosition > recordLength ) {
			throw new Exception("Il record definito è più grande della stringa da parsare (" + recordLength + ")");
		}
		
		//CREA MAPPA E POPOLA
		it1 = definitions.keySet().iterator();
		lastPosition = 0;
		while(it1.hasNext()) {
			String paramName = it1.next();
			int position = definitions.get(paramName);
			
			// A field runs from the previous end to this end; for example, ends 1 and 17 give
			// substring(1, 17), which is 16 characters.
			String value = this.record.substring(lastPosition, position);

			this.params.put(paramName, value);
			lastPosition = position;
		}
	}
	
	protected abstract LinkedHashMap<String, Integer> getDataDefinitions();
	
	public boolean hasParam(String paramKey) {
		String value = this.params.get(paramKey);
		// A field holding only whitespace counts as absent.
		if(value != null && ! value.trim().equals("")) {
			return true;
		}
		return false;
	}
	
	public String getValue(String paramKey) {
		String value = this.params.get(paramKey);
		if(value == null) {
			return "";
		}else {
			return value;
		}
	}
	
	public int getValueAsInt(String paramKey) {
		String value = this.params.get(paramKey);
		if(value == null) {
			return 0;
		}else {
			return Util.valoreInt(value);
		}
	}
	
	public double getValueAsDouble(String paramKey) {
		String value = this.params.get(paramKey);
		if(value == null) {
			return 0D;
		}else {
			return Util.valoreDouble(value);
		}
	}

	public long getValueAsLong(String paramKey) {
		String value = this.params.get(paramKey);
		if(value == null) {
			return 0L;
		}else {
			return Util.valoreLong(value);
		}
	}

}
