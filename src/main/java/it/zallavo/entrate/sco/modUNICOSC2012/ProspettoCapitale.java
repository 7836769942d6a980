/*
 * Validates a table kept in module 00000001. The first row holds three four-column groups
 * (001-004, 005-008, 009-012), and each of the nine following rows holds one group. In every group
 * the fourth column is recomputed by controllaSaldoFinale as first plus second minus third and
 * written back, while caps on the third columns and cross-group sums raise diagnostics at CONFERMA
 * level.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Controlli di coerenza per il Prospetto del Capitale <p>
 */
public class ProspettoCapitale extends Sezione {
	
	public ProspettoCapitale(Trace d,ContenutoDocumento doc,String quadro,int primaRiga) {
		super(d,doc,quadro,primaRiga);
	}

	protected void liquidaComponente() {
		String codice,addendi,riga;
		double calcolato=0;
		long tolleranza=0;
		long limiteCapitaleSociale,limiteCapitaleSocialeUtili,limiteCapitaleSocialeRiserve;
		String PIU="+";
		String MENO="-";
		long[] ritorno=new long[2];
		riga=Util.formNum(3,primaRiga);
		codice=quadro+riga+"003"+"00000001";
		limiteCapitaleSociale=L(quadro+riga+"001"+"00000001")+L(quadro+riga+"002"+"00000001");
		if(L(codice)>limiteCapitaleSociale) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"5060",codice,S(codice),limiteCapitaleSociale);
		}
		codice=quadro+riga+"007"+"00000001";
		limiteCapitaleSocialeUtili=L(quadro+riga+"005"+"00000001")+L(quadro+riga+"006"+"00000001");
		if(L(codice)>limiteCapitaleSocialeUtili) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"5060",codice,S(codice),limiteCapitaleSocialeUtili);
		}
		codice=quadro+riga+"011"+"00000001";
		limiteCapitaleSocialeRiserve=L(quadro+riga+"009"+"00000001")+L(quadro+riga+"010"+"00000001");
		if(L(codice)>limiteCapitaleSocialeRiserve) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"5060",codice,S(codice),limiteCapitaleSocialeRiserve);
		}
		// For c from 1 to 3, column c must reach columns c+4 plus c+8, less the tolerance; c=2
		// checks 002 against 006+010. The balance column c*4 is then 001+002-003, 005+006-007 or
		// 009+010-011.
		for(int c=1;c<=3;c++) {
			codice=quadro+riga+Util.formNum(3,c)+"00000001";
			addendi=quadro+riga+Util.formNum(3,c+4)+PIU+quadro+riga+Util.formNum(3,c+8);
			ritorno=sommaTolleranza(addendi,"00000001");
			calcolato=ritorno[0];
			tolleranza=ritorno[1];
			if(L(codice)<(calcolato-tolleranza)) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"5045",codice,S(codice),calcolato);
			}
			codice=quadro+riga+Util.formNum(3,c*4)+"00000001";
			addendi=quadro+riga+Util.formNum(3,c*4-3)+PIU+quadro+riga+Util.formNum(3,c*4-2)+MENO+quadro+riga+Util.formNum(3,c*4-1);
			controllaSaldoFinale(codice,addendi);
		}
		for(int r=primaRiga+1;r<=primaRiga+9;r++) {
			riga=Util.formNum(3,r);
			// Only row primaRiga+5 gets this cap, code 5433, on columns 001 and 003.
			if(r==primaRiga+5) { // confronto con i valori della riga precedente
				codice=quadro+riga+"001"+"00000001";
				calcolato=L(quadro+Util.formNum(3,r-1)+"001"+"00000001");
				if(L(codice)>calcolato) {
					DIA(((InfUnico)d.getInf()).CONFERMA,"5433",codice,S(codice),calcolato);
				}	
				codice=quadro+riga+"003"+"00000001";
				calcolato=L(quadro+Util.formNum(3,r-1)+"003"+"00000001");
				if(L(codice)>calcolato) {
					DIA(((InfUnico)d.getInf()).CONFERMA,"5433",codice,S(codice),calcolato);
				}	
			}
			codice=quadro+riga+"003"+"00000001";
			long limiteRiserve = L(quadro+riga+"001"+"00000001")+L(quadro+riga+"002"+"00000001");
			// The cap is skipped when columns 001 and 002 sum to zero or less, so such a row never
			// raises 5060 here.
			if((limiteRiserve>0)&&(L(codice)>limiteRiserve)) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"5060",codice,S(codice),limiteRiserve);
			}
			codice=quadro+riga+"004"+"00000001";
			addendi=quadro+riga+"001"+PIU+quadro+riga+"002"+MENO+quadro+riga+"003";
			controllaSaldoFinale(codice,addendi);
		}
	}

	private void controllaSaldoFinale(String codice,String addendi) {
		// Reads characters 2 to 4 of the code as the row, which assumes a two-character quadro.
		String riga=codice.substring(2,5);
		long calcolato;
		long tolleranza;
		long[] ritorno=new long[2];
		// Slot 0 is used as the computed value and slot 1 as the tolerance. The value is floored
		// at 0 except for the three rows named below, then inserted and checked with the tolerance
		// cast to int.
		ritorno=sommaTolleranza(addendi,"00000001");				
		calcolato=ritorno[0];
		tolleranza=ritorno[1];
		// le righe 110, 113 e 114 ammettono saldi negativi
		if (!((riga.equals("110"))||(riga.equals("113"))||(riga.equals("114"))))
			if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA,(int)tolleranza);
	}	
}
