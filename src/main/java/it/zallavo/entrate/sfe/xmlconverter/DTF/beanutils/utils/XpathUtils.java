/*
 * Turns XPath strings into the forms the converter uses: one method strips namespace prefixes, the
 * other builds a dotted bean path.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

public class XpathUtils {
	
	
	/*
	 * rimuove tutti i prefissi - lascia lo slash come primo carattere
	 */
	public static String removeAllPrefixes(String xPath){
		
		// Example: "/ns:a/ns:b" and "ns:a/ns:b" both give "/a/b"; the empty first piece produced
		// by a leading slash gets no extra slash.
		String[] temp = xPath.split("/");
		
		String newStr = "";
		
		for (int i = 0; i < temp.length; i++) {
			
			if(i == 0){
				newStr = "/";
			}
			
			String path = temp[i];
			
			path = removePrefix(path);

			newStr += path;
			
			if(i != (temp.length-1) && !(i == 0 && path.length() == 0)){
				newStr += "/";
			}
			
		}
		
		
		return newStr;
				
	}
	
	private static String removePrefix(String path) {
		
		if(path.indexOf(":") > -1){
			path = path.substring(path.indexOf(":") + 1); // 1 e' il numero di caratteri in :						
		}
		
		return path;
	}

	/**
	 * Each non-empty step gets a lower-case first letter and loses its underscores, so
	 * "/Fattura/Body_X/Riga" gives "fattura.bodyX.riga". A dot follows every step except those at
	 * index 0 and the last, so the input is expected to begin with a slash.
	 */
	public static String beanutilize(String xpath){
		
		String beanutilsPath = "";
    	
		String[] paths = xpath.split("/");
    	for (int i = 0; i < paths.length; i++) {
			String p = paths[i];
			if( p.trim().length() != 0){
				p = p.substring(0, 1).toLowerCase() + p.substring(1);
				p = p.replace("_", "");
				beanutilsPath += p;
				
				if( !(i == 0) && !(i == paths.length-1) ){
					beanutilsPath += ".";
				}
								
			}	
		}
					 
    	return beanutilsPath;
		
	}
	

}
