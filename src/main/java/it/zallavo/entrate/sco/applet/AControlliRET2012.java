/*
 * Shows a control window titled for the Black list communication: main calls the inherited init()
 * and then makes the shared instance visible.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliRET2012 extends AControlli2012multi {
	private static final long serialVersionUID = -7409224295587762100L;
	
	public AControlliRET2012(){
		super();
		setTitle("Comunicazione paesi Black list  ver. 1.0.0");
	}
	
	public static AControlli2012multi getAControlliRET2012(){
		// self is static and inherited, so an instance made earlier by another getter is returned.
		if (self == null){
			self = new AControlliRET2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		init();
		getAControlliRET2012().setVisible(true);
	}
}
