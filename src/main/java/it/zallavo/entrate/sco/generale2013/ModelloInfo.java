/*
 * Derives model-code and tax-year strings from a model code that is either five characters, a
 * three-character prefix plus a numeric two-character year, or three characters. When the year is
 * not in the code, it falls back on the Inf data of the Trace. The constructor picks the code,
 * isCCCYY and isCCC classify its shape, and each public getter branches on that shape.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.Inf;

import java.lang.reflect.Field;

public class ModelloInfo {
    private String tipoMod;
    private Trace d;
    
    /**
     * A tipoMod shorter than 3 characters falls back to the trace name, which is used only if it
     * has exactly 5 characters; otherwise tipoMod stays null and the checks below treat it as empty.
     */
    public ModelloInfo(Trace d, String tipoMod){
        if (tipoMod != null && tipoMod.trim().length() >= 3)
        	this.tipoMod = tipoMod;
        else {
        	tipoMod = d.getNomeDgn();
        	if (tipoMod != null && tipoMod.trim().length() == 5){
        		this.tipoMod = tipoMod;
            }
        }
        this.d = d;
    }
    
    /**
     * Requires exactly five characters whose last two parse as a non-negative int: "UNI13" passes,
     * while "UNI-1" and "UNIAB" fail.
     */
    private boolean isCCCYY(){
    	int size = tipoMod == null ? 0 : tipoMod.length();
    	if (size == 5){
    		try{
    			int anno = Integer.parseInt(tipoMod.substring(3, 5));
    			if (anno > -1){ //deve sempre essere valido
    				return true;
    			}
    			else{
    				return false;
    			}
    		}
    		catch (Exception e){
    			return false;
    		}
    	}
    	else{
    		return false;
    	}
    }
    
    private boolean isCCC(){
    	int size = tipoMod == null ? 0 : tipoMod.length();
    	if (size == 3){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * For "UNI13" this gives "2013". For other shapes it reads ANNO_PRESENTAZIONE, whereas
     * getAnnoImpostaYY uses getAnnoDaInf. With no Trace it gives an empty string.
     */
    public String getAnnoImpostaYYYY(){
    	if (isCCCYY()){
    		return "20"+getAnnoImpostaYY();
    	}
    	else{
    		if (d != null){
                return String.valueOf(d.getInf().ANNO_PRESENTAZIONE);
            }
            else{
            	return "";
            }
    	}
    }
    
    public String getAnnoImpostaYY(){
    	if (isCCCYY()){
    		return tipoMod.substring(3, 5);
    	}
    	else{
    		if (d != null){
                int anno = getAnnoDaInf(d.getInf());
                // Takes the third and fourth digits, so 2012 gives "12"; a year shorter than four
                // digits makes substring throw.
                return String.valueOf(anno).substring(2, 4);
            }
            else{
            	return "";
            }
    	}
    }
    /**
     * Uses reflection to look for a field named ANNO_MODELLO declared on the runtime class of inf;
     * if it is missing, unreadable or not positive, ANNO_RIFERIMENTO is used.
     */
    private int getAnnoDaInf(Inf inf){
    	int annoRiferimento = inf.ANNO_RIFERIMENTO;
    	int annoModello = 0;
    	Field[] fielsd = inf.getClass().getDeclaredFields();
        for (int i = 0; i < fielsd.length; i++){
        	if (fielsd[i].getName().equals("ANNO_MODELLO")){
        		try {
					annoModello = fielsd[i].getInt(inf);
				} catch (Exception e) {
					e.printStackTrace();
				}
        		break;
        	}        	
        }
        if (annoModello > 0){
        	return annoModello;
        }
        else{
        	return annoRiferimento;
        }    	
    }
    public String getCodiceModelloCCC(){
    	if (isCCCYY()){
    		return tipoMod.substring(0, 3);
    	}
    	else if(isCCC()){
    		return tipoMod;
    	}
    	else {
    		return "";
    	}    	
    }
    public String getCodiceModelloCCCYY(){
    	if (isCCCYY()){
    		return tipoMod;
    	}
    	else if(isCCC()){
    		// A three-character code gets its year from Inf, so "UNI" with year 2012 gives
    		// "UNI12".
    		return tipoMod+getAnnoImpostaYY();
    	}
    	else {
    		return "";
    	}    	
    }
}
