/*
 * Checks two loss fields of quadro RS against the perdita limit, against each other and against a
 * total field, all with CONFERMA severity. The constructor appends module 00000001 to each field
 * code, and Costanti.ASSISTENZA picks the code for the limit checks.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
* Sezione Controlli cumulabilit perdite 
*/
public class SezionePerditeNonCompensate extends Sezione {

	long perdita;
	String perdite_illimitate,perdite_esercizio,perdite_illimitate_tot;
	
	protected void liquidaComponente() {
  		 String diagn1="5454";
		   String diagn2="5455";
		   if (Costanti.ASSISTENZA) {
		   	diagn1="5452";
		   	diagn2="5453";
		   }
		 // Each limit check applies only when the other loss field is zero; when both are nonzero,
		 // 5431 is raised instead.
		 if (L(perdite_illimitate)==0 && L(perdite_esercizio)>perdita) 
			DIA(Costanti.CONFERMA,diagn1,perdite_esercizio,S(perdite_esercizio),perdita);
		if (L(perdite_esercizio)==0 && L(perdite_illimitate)>perdita) 
			DIA(Costanti.CONFERMA,diagn1,perdite_illimitate,S(perdite_illimitate),perdita);
		 if (L(perdite_illimitate)!=0 && L(perdite_esercizio)!=0) 
			DIA(Costanti.CONFERMA,"5431",perdite_esercizio,"");
		 // Unlimited losses of 800 against a total of 500 are reported with 500 as the expected
		 // value.
		 if (L(perdite_illimitate)>L(perdite_illimitate_tot)) 
			DIA(Costanti.CONFERMA,"5432",perdite_illimitate,S(perdite_illimitate),L(perdite_illimitate_tot));
	}
	
	public SezionePerditeNonCompensate(ContenutoDocumento doc, long perdita, String perdite_esercizio, String perdite_illimitate, String perdite_illimitate_tot) {
			super(doc,"RS");
			this.perdita=perdita;
			this.perdite_illimitate_tot=perdite_illimitate_tot+"00000001";
			this.perdite_illimitate=perdite_illimitate+"00000001";
			this.perdite_esercizio=perdite_esercizio+"00000001";
	}
}
