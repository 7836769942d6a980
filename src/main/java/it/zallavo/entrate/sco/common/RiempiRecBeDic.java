/*
 * Spreads a map of field keys to string values into the positional record A and record B vectors
 * and into a Dichiarazione, building a fresh result on each call.
 */
package it.zallavo.entrate.sco.common;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class RiempiRecBeDic {

	public Vector<String> caricaRecA(Map<String,String> values, int recAsize ) {
		Vector<String> recA = new Vector<String>();
		
		String[] record = new String[recAsize];
		String chiave;
		
		
		Iterator<String> iterator = values.keySet().iterator();
		while(iterator.hasNext()){
			chiave = iterator.next();			
			// The text after the first character is a 1-based position, so key "A3" fills slot 2;
			// a non-numeric suffix or a position outside 1..recAsize throws.
			record[Integer.parseInt(chiave.substring(1))-1] = values.get(chiave);		
			
		}
		
		
		for(String val : record) {
			recA.add(val==null?"":val);
		}
		
		
		return recA;
	}


	
	public Vector<String> caricaRecB(Map<String,String> values, int recBLenght) {
		Vector<String> recB = new Vector<String>();
		
		String[] record = new String[ recBLenght];
				
		String chiave;
		boolean trovatoB = false;
		
		
		Iterator<String> iterator = values.keySet().iterator();
		while(iterator.hasNext() ){
			
			chiave = iterator.next();
			
			if(chiave.startsWith("#B")) {
				trovatoB=true;
				
				record[Integer.parseInt(chiave.substring(2))-1] = values.get(chiave);
			}
			
			// Once a "#B" key has been seen, the next key without that prefix ends the scan, so
			// only a contiguous run of "#B" keys in the map's iteration order is read.
			if(trovatoB && !chiave.startsWith("#B")) {
				break;
			}
			
		}
		

		

		
		for (int i = 0; i < record.length; i++) {
			
			String val = record[i];
			
			// An empty slot gets "0" when the record B format at that position is 100, and an
			// empty string otherwise.
			if (val == null) {
				int formato = BaseTelem.getInstance().getRecordBcontrolli().getFormatoAt(i);
				
			
				if(formato==100) {
					val = "0";
				} else if(formato==1) {
					val = "";
				} else {
					val ="";
				}
			}
			recB.add(val);
		}
		
		return recB;
		
	}
	
	

	
	public Dichiarazione caricaDich(Map<String,String> values) {
		
		Dichiarazione dic = new Dichiarazione();
		
		String chiave;
		
		
		Iterator<String> iterator = values.keySet().iterator();
		while(iterator.hasNext()){
			chiave = iterator.next();			
			// Record B keys and keys shorter than 8 characters are not written.
			if(!chiave.startsWith("#B") && !( chiave.length() < 8)) {
				dic.scriviValoreCampo(chiave, values.get(chiave) );
				
			}
			
		}
		
		
		
		return dic;
	}
	
}
