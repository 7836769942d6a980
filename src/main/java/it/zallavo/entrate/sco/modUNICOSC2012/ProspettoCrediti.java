/*
 * Recomputes and checks a table in module 00000001 whose rows are addressed by offset from
 * primaRiga. The constructor turns each offset into a row string once, and preliquidaComponente
 * zeroes the six fields that liquidaComponente later fills. liquidaComponente inserts each
 * difference, clamped at zero, and checks it against the declared value. It also caps four
 * percentage fields at the rounded share plus one unit, raising 1027 at CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Controlli di coerenza per il Prospetto Crediti <p>
 */
public class ProspettoCrediti extends Sezione {
	
	/**
	 * riga2 to riga19 hold rows primaRiga+1 to primaRiga+18; there is no riga8, and row primaRiga
	 * itself is never referenced.
	 */
	private String riga2="";
	private String riga3="";
	private String riga4="";
	private String riga5="";
	private String riga6="";
	private String riga7="";
	private String riga9="";
	private String riga10="";
	private String riga11="";
	private String riga12="";
	private String riga13="";
	private String riga14="";
	private String riga15="";
	private String riga16="";
	private String riga17="";
	private String riga18="";
	private String riga19="";
			
	public ProspettoCrediti(Trace d,ContenutoDocumento doc,String quadro,int primaRiga) {
		super(d,doc,quadro,primaRiga);
		riga2=Util.formNum(3,primaRiga+1);	
		riga3=Util.formNum(3,primaRiga+2);
		riga4=Util.formNum(3,primaRiga+3);	
		riga5=Util.formNum(3,primaRiga+4);
		riga6=Util.formNum(3,primaRiga+5);
		riga7=Util.formNum(3,primaRiga+6);	
		riga9=Util.formNum(3,primaRiga+8);
		riga10=Util.formNum(3,primaRiga+9);
		riga11=Util.formNum(3,primaRiga+10);	
		riga12=Util.formNum(3,primaRiga+11);
		riga13=Util.formNum(3,primaRiga+12);
		riga14=Util.formNum(3,primaRiga+13);	
		riga15=Util.formNum(3,primaRiga+14);
		riga16=Util.formNum(3,primaRiga+15);
		riga17=Util.formNum(3,primaRiga+16);	
		riga18=Util.formNum(3,primaRiga+17);
		riga19=Util.formNum(3,primaRiga+18);		 
	}
	// azzera i campi calcolati prima della liquidazione
	protected void preliquidaComponente() {
		inserisciCampo(quadro+riga4+"002"+"00000001",0.0);
		inserisciCampo(quadro+riga7+"002"+"00000001",0.0);
		inserisciCampo(quadro+riga11+"003"+"00000001",0.0);
		inserisciCampo(quadro+riga11+"004"+"00000001",0.0);	
		inserisciCampo(quadro+riga12+"003"+"00000001",0.0);
		inserisciCampo(quadro+riga16+"002"+"00000001",0.0);	
	}
	
	protected void liquidaComponente() {
		String codice;
		long calcolato=0;
		codice=quadro+riga4+"002"+"00000001";
		calcolato=L(quadro+riga2+"002"+"00000001")-L(quadro+riga3+"002"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
		codice=quadro+riga7+"002"+"00000001";
		calcolato=L(quadro+riga6+"001"+"00000001")-L(quadro+riga6+"002"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);		
		codice=quadro+riga9+"002"+"00000001";
		// Allows one unit of slack: 12345 in row 5 column 001 gives 617.25, rounded to 617, so up
		// to 618 passes.
		calcolato=Math.round(0.05*L(quadro+riga5+"001"+"00000001"));
		if (L(codice)>calcolato+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		}
		codice=quadro+riga11+"003"+"00000001";
		// Half the sum of columns 001 and 002, with Math.round taking .5 upward, so 101 gives 50.5
		// and then 51. The result is checked with controllaMoltiplicazione rather than
		// controllaUguaglianza.
		calcolato=Math.round((L(quadro+riga11+"001"+"00000001")+L(quadro+riga11+"002"+"00000001"))/2.0);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);		
		codice=quadro+riga11+"004"+"00000001";
		// Must follow the row 11 column 003 insertion above, since it subtracts that field from
		// row 10 column 001.
		calcolato=L(quadro+riga10+"001"+"00000001")-L(quadro+riga11+"003"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
		codice=quadro+riga12+"003"+"00000001";
		calcolato=L(quadro+riga12+"001"+"00000001")-L(quadro+riga12+"002"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);		
		codice=quadro+riga13+"002"+"00000001";
		// The 5% base here is row 11 column 004, computed two steps earlier, so these steps must
		// keep their order.
		calcolato=Math.round(0.05*L(quadro+riga11+"004"+"00000001"));
		if (L(codice)>calcolato+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		}
		codice=quadro+riga16+"002"+"00000001";
		calcolato=L(quadro+riga14+"002"+"00000001")-L(quadro+riga15+"002"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);		
		codice=quadro+riga17+"002"+"00000001";
		// Row 19 column 002 is the base for two caps, 0.5% for row 17 and 5% for row 18; a base of
		// 1000 allows up to 6 and 51.
		calcolato=Math.round(0.005*L(quadro+riga19+"002"+"00000001"));
		if (L(codice)>calcolato+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		}		
		codice=quadro+riga18+"002"+"00000001";
		calcolato=Math.round(0.05*L(quadro+riga19+"002"+"00000001"));
		if (L(codice)>calcolato+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		}
	}
}
