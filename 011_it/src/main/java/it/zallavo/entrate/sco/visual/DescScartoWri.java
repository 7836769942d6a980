/*
 * Renders a fixed Italian notice that the supply has reports and processing stopped with no
 * declaration checked; VisualStrategy appends it once.
 */
package it.zallavo.entrate.sco.visual;

public class DescScartoWri implements WRIElement {
	
	public DescScartoWri(){
		
	}
	
    public StringBuffer createElementWri() {
	    StringBuffer retString = new StringBuffer();
	    String descrizioneScarto;
	    
	    descrizioneScarto = "Presenza di segnalazioni relative alla fornitura.\n\n"
	    				  + "Elaborazione interrotta, nessuna dichiarazione controllata\n\n\n";
	    retString.append(descrizioneScarto);
	    return retString;
    }
}
