package it.zallavo.entrate.sco.applet;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class AControlliCAF2012 extends AControlli2012multi {
	
	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliCAF2012() {
		super();
	    this.setTitle("Controllo Denunce Mensili Analitiche 2005 ver. 1.0.0");	    	
	}
	
	public static AControlli2012multi getAControlliCAF2012(){
		
		if (self == null)
			self = new AControlliCAF2012();			
		return  self ;
	}
		
	/**
	 * Reads dcm=1 or dcm=0 lines from param.txt in the working directory into pDCM before the
	 * window is built; a missing file only prints a warning. Blank lines and a dcm line with no
	 * value are ignored.
	 */
	public static void main(String[] args) {
		try {
		     FileReader fr = new FileReader("param.txt");
		     
		     
		     BufferedReader bf = new BufferedReader(fr);
		     String line = bf.readLine();  
		     
		     while(line!=null){
		       StringTokenizer st = new StringTokenizer(line, "=");
		       if (st.hasMoreTokens() && st.nextToken().equals("dcm") && st.hasMoreTokens()){
		    	   // Any value other than "1" turns the DCM option off.
		    	   pDCM = st.nextToken().equals("1") ? 1 : 0;
		       }
		       System.out.println(line);

		       line = bf.readLine();
		     }  
		} catch (IOException e)
		{
		     System.out.println("Warning! Lettura file parametri");
		}

		AControlli2012multi aControlli = getAControlliCAF2012();
		aControlli.setVisible(true);
	}
}
