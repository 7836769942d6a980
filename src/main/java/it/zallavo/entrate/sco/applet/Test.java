/*
 * Reads the "A076" entry of the "codici_catastali_11" resource, splits it on asterisks and fills
 * an AliquoteBean with two rates and two exemption codes, dropping any trailing "?" and flagging
 * the rate as uncertain, then prints the "P501" entry.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Test {
	public static void main(String[] args) {
		UtilizzaRisorsa ur=new UtilizzaRisorsa("codici_catastali_11");	
		String bo=ur.getDescrizione("A076");
		// The asterisk is escaped because split takes a regex; fields 0-1 parse as Double and 2-3
		// as Integer, so "0.5?*0.4*1*0" gives 0.5 (uncertain), 0.4, 1, 0.
		String line[]=bo.split("\\*");
		AliquoteBean bean = new AliquoteBean();
		// Se non viene trovato il codice comunale
		if(line[0].length()==0){
			bean.aliquote = -1.0;
			bean.aliquotaAcconto = -1.0;
			System.out.println("errore"); 
		}
		// Se l'aliquota è contrassegnata da un ?
		if(line[0].endsWith("?")){
			bean.aliquotaIncerta = true;
			line[0] = line[0].substring(0,line[0].length()-1);
		}
		if(line[1].endsWith("?")){
			bean.aliquotaIncerta = true;
			line[1] = line[1].substring(0,line[1].length()-1);
		}

		bean.aliquote = new Double(line[0]);
		bean.aliquotaAcconto =  new Double(line[1]);
		bean.esenzione = new Integer(line[2]);
		bean.esenzioneAcconto = new Integer(line[3]);
		System.out.println(ur.getDescrizione("P501"));
	}
}
