/*
 * Builds blank fixed-width records, overwrites fields in them by 1-based position, and reads a
 * header line laid out in fixed columns into a key/value map.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.HashMap;
import java.util.Map;

public class TelemUtilsXML {
	
	private static Map<String, String> _populateMap(String line){
		Map<String, String> values = new HashMap<String, String>();

		//import dal record di testa della telematica
		values.put("CF", line.substring(1, 17).trim());
		values.put("MOD", line.substring(17, 25).trim());
		values.put("ID_SOFTWARE", line.substring(73, 89).trim());
		// From column 89, the line is read as 24-character groups: an untrimmed 8-character key
		// and a trimmed 16-character value. Groups with a blank key are skipped, and a tail too
		// short for a full group ends the loop through the caught exception.
		line = line.substring(89);
		while (line.length() > 3){
			try{
				if (line.substring(0, 8).trim().length() > 0)
					values.put(line.substring(0, 8), line.substring(8, 24).trim());
				line = line.substring(24);
			}
			catch(Exception e){
				break;
			}
		}
		
		return values;
	}

	public static String fillRecordA(StringBuffer strbfr, String code, int dataPosition, int dataLenght) {
		// A null code becomes dataLenght spaces, and a code of any other length is right-padded.
		// E.g. position 2 and length 16 deletes indices 1 to 16 and inserts at index 1, changing
		// strbfr itself as well as returning its text.
		if(code==null) {
			code = TelemUtilsToXml.fillerGenerator(dataLenght);
		} else if(code.length()!= dataLenght) {
			code = TelemUtilsToXml.fillWithCharRight(" ",code,dataLenght);
		}
	    strbfr.delete(dataPosition-1,dataPosition-1+dataLenght);	   
	    strbfr.insert(dataPosition-1,code);

	    return strbfr.toString();
	}
	
	public static StringBuffer createRecordA() throws Exception {
		// 1 + 1896 + 1 + 2 characters make a 1900-character record ending in CRLF; 1899 is only
		// the initial capacity.
		StringBuffer bufferA = new StringBuffer(1899);
		String campo_1 = "A"; 
		String campo_2 = TelemUtilsToXml.fillerGenerator(1896);
		String campo_12 = campo_1;
		String campo_13 = "\r\n";
		
		bufferA.append(campo_1);
		bufferA.append(campo_2);
		bufferA.append(campo_12);
		bufferA.append(campo_13);
		
		return bufferA;
		
	}
	
	 public static StringBuffer createRecordB() throws Exception  {
	    	StringBuffer bufferB = new StringBuffer(1899);
	    	
	    	String campo_1 = "B";     //  Tipo record
            String campo_2 = TelemUtilsToXml.fillerGenerator(1896);   //  Filler
            String campo_156 = "A";
            String campo_157 = "\r\n";     //    Line Feed	 
	      
	    	bufferB.append(campo_1);
	    	bufferB.append(campo_2);
	    	bufferB.append(campo_156);
	    	bufferB.append(campo_157);
	    	
	    	return bufferB;
	    }
	
}
