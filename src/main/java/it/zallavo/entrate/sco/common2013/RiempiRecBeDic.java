package it.zallavo.entrate.sco.common2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Turns a map of field keys to values into positional records and declarations.
 */
public class RiempiRecBeDic {
	/**
	 * Costruisce il record A, acquisisce una mappa contenente le coppie #An -> valore di tutti i campi presenti in tabella
	 * e colloca ogni valore nella posizione n; per ogni valore di recA che è a null inserisce la stringa vuota
	 * e restituisce recA completo.
	 * 
	 * @param _sortedVal mappa contenente le coppie #An -> valore di tutti i campi presenti in tabella
	 * @param recAsize il numero di campi di recA
	 * @return recA
	 */
	public Vector<String> caricaRecA(Map<String,String> _sortedVal, int recAsize) {
      // Keys must be "#" plus a 1-based index; "#3" goes to position 2, and an index above
      // recAsize throws ArrayIndexOutOfBoundsException.
      Vector<String> recA = new Vector<>();
      // il vettore conterrà i valori dei campi del record A;
      String[] record = new String[recAsize];
      // crea un array contenente valore tutti i valori di recA
      
      Iterator<String> i = _sortedVal.keySet().iterator();
   	
      String chiave;
		while (i.hasNext()) {
			chiave = i.next();
			// Every key is parsed, so a key not in that form makes parseInt throw
			// NumberFormatException.
			record[Integer.parseInt(chiave.substring(1)) - 1] = _sortedVal.get(chiave);
		}
    
      for(String val : record) {
      	recA.add(val==null?"":val);
      }
      
      return recA;
      
	}
	
	/**
	 * Costruisce il record B, acquisisce una mappa contenente le coppie #Bn -> valore di tutti i campi presenti in tabella
	 * e colloca ogni valore nella posizione n; per ogni valore di recB che è a null, inserisce il valore di default
	 * formattato in base al tipo di campo indicato nei controlli del record B e restituisce recB completo.
	 * 
	 * @param _sortedVal mappa contenente le coppie #Bn -> valore di tutti i campi presenti in tabella
	 * @param lenght il numero di campi di recB
	 * @return recB
	 */
	public Vector<String> caricaRecB(Map<String,String> _sortedVal, int lenght) {
	      // Keys are "#B" plus a 1-based index; only those keys are read.
	      Vector<String> recB = new Vector<>();
	      // il vettore conterrà i valori dei campi del record B;
	      String[] record = new String[lenght];
	      // crea un array contenente valore tutti i valori di recB
	      boolean trovatoB = false;
	      
	      Iterator<String> i = _sortedVal.keySet().iterator();
      	
	      String chiave;
			while (i.hasNext()) {
				chiave = i.next();
				if (chiave.startsWith("#B")) {
					trovatoB = true;
					record[Integer.parseInt(chiave.substring(2)) - 1] = _sortedVal.get(chiave);
				}
				
				// le chiavi #B sono contigue: alla prima chiave diversa si esce
				if (trovatoB && (!chiave.startsWith("#B"))) {
					// The early stop is correct only when the map's iteration order keeps the #B
					// keys together, as a sorted map does.
					break;
				}
			}
	    
	      for(int r=0;r<record.length;r++) {
	      	String val = record[r];
	      	if (val==null) {
	      		// A missing field gets a default by its format code from the record B checks: 100
	      		// gives "0", any other gives the empty string.
	      		int formato = BaseTelem.getInstance().getRecordBcontrolli().getFormatoAt(r);
	      		if (formato==100) {
	      			val = "0";
	      		} else if (formato==1) {
	      			
	      			val = "";
	      		} else {
	      			// stringa, ecc...
	      			val = "";
	      		}
	      	}
	      	recB.add(val);
	      }
	      
	      return recB;
	}
	
	/**
	 * Istanzia una dichiarazione con i valori della mappa, esclusi i campi del record B
	 * e le chiavi più corte di 8 caratteri
	 * 
	 * @param _sortedVal
	 */
	public Dichiarazione caricaDich(Map<String,String> _sortedVal) {
		Dichiarazione dic = new Dichiarazione();
		
		Iterator<String> i = _sortedVal.keySet().iterator();
		String chiave;
		while (i.hasNext()) {
			chiave = i.next();
			// The length test also skips short keys such as "#A12", which are record A fields.
			if (!chiave.startsWith("#B") && chiave.length()>=8) {
				dic.scriviValoreCampo(chiave, _sortedVal.get(chiave));	
			}	
		}
		return dic;
	}		
	
	/**
	 * Ordina in base alle chiavi (stringhe del tipo #An o #Bm...) la mappa m e la restituisce
	 * @param m
	 * @return
	 */
	private Map<String,String> sortMap(Map<String,String> m) {
		// A TreeMap is returned as is, even if it uses a custom comparator.
		if (m instanceof TreeMap) {
			return m;
		}
		SortedSet<String> keys = new TreeSet<String>(m.keySet());
     	// The TreeMap sorts by itself; keys compare as strings, so "#B10" comes before "#B2".
     	Map<String,String> mSorted = new TreeMap<String,String>();

		for(String key : keys) {
			String value = m.get(key);
			mSorted.put(key, value);
		}     	
     	return mSorted;
	}
	
}
