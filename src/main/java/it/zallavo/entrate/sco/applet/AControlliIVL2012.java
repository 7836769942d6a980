/*
 * Shows the Black list control window: main calls the inherited init() and then makes the shared
 * instance visible.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliIVL2012 extends AControlli2012multi {
	private static final long serialVersionUID = -7409224295587762100L;
	
	public AControlliIVL2012(){
		super();
		setTitle("Comunicazione paesi Black list  ver. 1.0.0");
	}
	
	public static AControlli2012multi getAControlliIVL2012(){
		// self is static and inherited, so an instance made earlier by another getter is returned.
		if (self == null){
			self = new AControlliIVL2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		init();
		getAControlliIVL2012().setVisible(true);
	}
}
