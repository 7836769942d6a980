/*
 * Shows the IVA annual data control window: main calls the inherited init() and then makes the
 * shared instance visible.
 */
package it.zallavo.entrate.sco.applet;

public class AControlliIVC2012 extends AControlli2012multi {

	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliIVC2012(){
		super();
		setTitle("Comunicazione annuale dati IVA ver. 2.0.0");
	}
	
	public static AControlli2012multi getAControlliIVC2012(){
		// self is static and inherited, so an instance made earlier by another getter is returned.
		if (self == null){
			self = new AControlliIVC2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		
		init();
		getAControlliIVC2012().setVisible(true);
	}
	
}
