/*
 * Starts the checker window titled for the Mod.730-4 communication: main calls init, then shows
 * the shared window, and getNomeNoteVer gives NoteDiVersioneCSO as its notes name.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliCSO2012 extends AControlli2012multi {
	
	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliCSO2012() {
		super();
	    this.setTitle("Comunicazione Mod.730-4 ver. 1.0.0");	    	    
	}
	
	public static AControlli2012multi getAControlliCSO2012(){
		
		if (self == null)
			self = new AControlliCSO2012();			
		return  self ;
	}
		
	public static void main(String[] args) {
		AControlliCSO2012.init();

		AControlli2012multi aControlli = getAControlliCSO2012();
		aControlli.setVisible(true);
	}
	protected String getNomeNoteVer(){
		return "NoteDiVersioneCSO";
	}
}
