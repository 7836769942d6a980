/*
 * Sets up the bonus request control window: main reads an optional dcm flag from param.txt into
 * the inherited pDCM, then shows the shared instance.
 */
package it.zallavo.entrate.sco.applet;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class AControlliRBS2012 extends AControlli2012multi {
	private static final long serialVersionUID = -7409224295587762100L;
	
	public AControlliRBS2012(){
		super();
		setTitle("Richiesta Bonus Straordinario ver. 1.1.0");
	}
	
	public static AControlli2012multi getAControlliRBS2012(){
		// self is static and inherited, so an instance already made by another getter is returned
		// instead of a new one.
		if (self == null){
			self = new AControlliRBS2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		//Eventuale lettura del parametro per DCM
		try {
			FileReader fr = new FileReader("param.txt");
			BufferedReader bf = new BufferedReader(fr);
			
			String line = bf.readLine();
			while(line != null){
				StringTokenizer st = new StringTokenizer(line, "=");
				
				if(st.hasMoreTokens() && st.nextToken().equals("dcm")){
					String v = st.hasMoreTokens() ? st.nextToken() : "";
					// dcm=1 gives 1; dcm=0, dcm=yes or a bare dcm= give 0, and a later dcm line
					// overrides an earlier one.
					pDCM = v.equals("1")?1:0;					
				}
				System.out.println(line);
				line = bf.readLine();
			}
		} catch (IOException e) {
			System.out.println("Warning! Lettura file parametri");
		}
		
		getAControlliRBS2012().setVisible(true);
	}
}
