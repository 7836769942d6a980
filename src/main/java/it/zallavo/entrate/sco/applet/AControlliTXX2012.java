/*
 * Shows the INTRA control window after the inherited init(); the subclass sets only the title and
 * returns "NoteDiVersioneTXX" from getNomeNoteVer.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliTXX2012 extends AControlli2012multi {
	private static final long serialVersionUID = -7409224295587762100L;
	
	public AControlliTXX2012(){
		super();
		setTitle("Modello INTRA ver. 1.0.0");
	}
	
	public static AControlli2012multi getAControlliTXX2012(){
		if (self == null){
			self = new AControlliTXX2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		
		init();
		getAControlliTXX2012().setVisible(true);
	}

	protected String getNomeNoteVer(){
		return "NoteDiVersioneTXX";
	}
}
