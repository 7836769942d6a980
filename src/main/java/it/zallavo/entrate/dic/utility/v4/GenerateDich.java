/*
 * Builds a test declaration document filled with placeholder values chosen from each field's
 * format code. The constructor splits the code it receives into a three-character model and the
 * remaining year, and loads the control definitions for both through BaseTelem.
 * creaContenutoDocumento then builds record B from one value per field in enumeration order. It
 * also writes every declaration field once per module and wraps both in a ContenutoDocumento. Load
 * failures are only printed and leave the fields null. A null recBControlli makes
 * creaContenutoDocumento throw NullPointerException.
 */
package it.zallavo.entrate.dic.utility.v4;

import it.zallavo.entrate.bdf.common.Util;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.ControlliCampo;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenerateDich {
	
	/**
	 * codForn needs at least three characters, otherwise substring throws; "ABC2024" gives model
	 * "ABC" and year "2024".
	 */
	public GenerateDich(String codForn) {
		caricaRisorse(codForn.substring(0,3), codForn.substring(3));
	}
	
	private Controlli recBControlli    	= null;
	private Controlli dichControlli 	= null;
	private UtilizzaRisorsaArrayList recBdim;
	
	public String creaFileTelematico() {
		creaContenutoDocumento();
		return "";
	}
	
	public ContenutoDocumento creaContenutoDocumento() {
		return creaContenutoDocumento(1);
	}
	
	public ContenutoDocumento creaContenutoDocumento(int maxModuloTot) {
		 
		Vector<String> resourceData = new Vector<String>();
		
		// Unrecognised format codes fall through to the value "999".
		Enumeration<?> listaRecordB = recBControlli.elements();
		while (listaRecordB.hasMoreElements()) {
			ControlliCampo cc = (ControlliCampo) listaRecordB.nextElement();
			if (cc.formato==  2) 	resourceData.add( "AAABBB10A10H501B");
			else if (cc.formato== 1)	resourceData.add("ALFA");
			else if (cc.formato== 3)	resourceData.add("00000010017");
			else if (cc.formato== 12)	resourceData.add("00000020016");
			else if (cc.formato==  4)		resourceData.add("RM");
			else if (cc.formato==   15)		resourceData.add("MI");
			
			else if (cc.formato==    100)	resourceData.add("1");
			else if (cc.formato==     10) 	resourceData.add("222");
			
			else if (cc.formato==     300) 	resourceData.add("1");
			else if (cc.formato==     11) 	resourceData.add("31122024");
			else if (cc.formato==     200) 	resourceData.add("31122024");
			
			else resourceData.add("999");
			System.out.println(cc);
		}
		
		RecordParser recB = new RecordParser(resourceData);
		Dichiarazione dich = new Dichiarazione();
		
		// Declaration fields are skipped entirely when their controls failed to load.
		if (dichControlli != null) {
			Map<?,?> map = dichControlli.getMapData();
			// Each field is written maxModulo times, under its key with the module index i
			// appended through Util.formNum(8, i).
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				System.out.println("Chiave: " + entry.getKey() + ", Valore: " + entry.getValue());
				
				int maxModulo = maxModuloTot;
				
				// Fields flagged as single-module are written only for module 1, whatever
				// maxModuloTot is.
				if (dichControlli.getMonomodulo( "" +  entry.getKey())) maxModulo  = 1;
				
				if (((ControlliCampo) entry.getValue()).formato==  2) 	{
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "AAABBB10A10H501B"); 
				} else if (((ControlliCampo) entry.getValue()).formato== 1)	{
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "ALFA");
				} else if (((ControlliCampo) entry.getValue()).formato== 100) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "111");
				} else if (((ControlliCampo) entry.getValue()).formato==   10) {
					// If the field's constraints contain "R(", the value is the number
					// extractNumber finds there. Otherwise characters 2 to 4 of the key are used:
					// kept as they are when any is a letter, else parsed and offset by 1000, so a
					// key like "AB012001" gives "012" and then "1012". Keys must be at least five
					// characters long.
					for (int i = 1; i <= maxModulo; i++) {
						
						String vinc = dichControlli.getVincoli("" + entry.getKey());
						if (vinc.contains("R(")) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), extractNumber(vinc));
						else {
							String cod = "" + entry.getKey();
							String riga = cod.substring(2, 5);
							String val = "";
							
							
							if (riga.matches(".*[a-zA-Z].*")) val = riga;
							else {
								val =  "" + (Integer.parseInt( ( "" + entry.getKey()).substring(2, 5) ) + 1000);
							}
							
							
							dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), val);
						}
					}
				} else if (((ControlliCampo) entry.getValue()).formato==   300) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "1");
				} else if (((ControlliCampo) entry.getValue()).formato==   200) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "31122024");
				} else if (((ControlliCampo) entry.getValue()).formato==   206) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "311224");
				} else if (((ControlliCampo) entry.getValue()).formato==   204) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "1224");
				} else if (((ControlliCampo) entry.getValue()).formato==   5) {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "2024");
				}else {
					for (int i = 1; i <= maxModulo; i++) dich.scriviValoreCampo(entry.getKey() + Util.formNum(8, i), "999");
				}
			}
		}
		
		return new ContenutoDocumento(recB, dich);
	}
	
	

	private void caricaRisorse(String mod, String anno) {
		
		// Recupera i controlli della dichiarazione
		try {
			Controlli controlli = null;
			BaseTelem.getInstance().getControlli(mod,anno);
			controlli = BaseTelem.getInstance().getControlli(mod,anno);
			
			// On an exception this assignment is skipped and dichControlli stays null.
			dichControlli=controlli;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Recupera i controlli e le dimensioni del record B
		try {
			// If this call throws, recBdim is not loaded either, since both share one try block.
			recBControlli = BaseTelem.getInstance().getRecordBcontrolli(mod,anno);
			recBdim	= BaseTelem.getInstance().getRecordBdim(mod,anno);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	 /**
	  * Returns the first run of digits preceded by ',', '-' or '(' and followed by ')', optionally
	  * after a comma. "R(5)" gives "5", "R(12,)" gives "12", and "R(1,12)" gives "12", because
	  * "(1" is followed by ",1" rather than ")". Returns null when nothing matches.
	  */
	 public static String extractNumber(String input) {
	        // Regular expression to match a number preceded by a comma, hyphen or opening parenthesis and followed by a closing parenthesis
	        String regex = "([,-]|\\()(\\d+)(,?\\))";
	        Pattern pattern = Pattern.compile(regex);
	        Matcher matcher = pattern.matcher(input);

	        if (matcher.find()) {
	            // Return the matched number
	            return matcher.group(2);
	        }
	        return null;
	    }

}
