/*
 * Shows the ZFU control window: main calls the inherited init() and then makes the shared instance
 * visible.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliZFU2012 extends AControlli2012multi {
	private static final long serialVersionUID = -7409224295587762100L;
	
	public AControlliZFU2012(){
		super();
		setTitle("Agevolazione ZFU  ver. 1.0.0");
	}
	
	public static AControlli2012multi getAControlliZFU2012(){
		// self is static and inherited, so an instance made earlier by another getter is returned.
		if (self == null){
			self = new AControlliZFU2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		init();
		getAControlliZFU2012().setVisible(true);
	}
}
