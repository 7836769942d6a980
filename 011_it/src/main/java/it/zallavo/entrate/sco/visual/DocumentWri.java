/*
 * Renders the separator and heading that open one declaration's errors, naming its tax code;
 * VisualStrategy emits it as soon as CodiceFiscale is set.
 */
package it.zallavo.entrate.sco.visual;

public class DocumentWri implements WRIElement {
	private String _codFisc;
	
	public DocumentWri(){
		
	}
	public void setCodiceFiscale(String codFisc) {
		_codFisc = codFisc;
	}
    public StringBuffer createElementWri() {
    	StringBuffer retString = new StringBuffer();
    	retString.append("====================================================================\n");
    	retString.append("              Dichiarazione relativa a: " + _codFisc + "\n");
    	return retString;
    }
}
