/*
 * Checks quadro SM of one module: after confrontaCF on field 001001, each existing row 002 to 025
 * has its rate in column 003 checked against the allowed values and its column 004 compared with
 * column 002 times that rate. Every diagnostic is merged into rc, and the quadroSM entry in
 * varGlob is set to 1.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroSM extends Quadri770 {
	public QuadroSM (
			String codFiscDichiarante,
			int codGravDatiIncoerenti,
			Dichiarazione dich,
			RecordParser recordA,
			RecordParser recordB, 
			int codGravConferma,
			Trace d,
			boolean assistenza,
			boolean controlli,
		  int codErrore){
		super(codFiscDichiarante,codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore);
	}
	
	//quadro SM
	public int liquidaComponente(String modulo, Globali varGlob) {
	int rc = 0;
	String quadro = "SM";
	String riga = "";
	String quadroRiga = "";
	
	rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001"));
	for (int indriga = 2; indriga <= 25; indriga ++) {
		double op = 0;
		
		riga = Util.formNum(3,indriga);
		quadroRiga = quadro + riga;
		
		//in presenza del record generico si esegue il confronto delle somme 
		//indicate nei seguenti campi
		if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
			double aliquota = D(quadroRiga+"003"+modulo);
			
			//aliquote previste
			if (aliquota != 0 && aliquota != 12.5 && aliquota != 20 && aliquota != 26){
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1012",quadroRiga+"003"+modulo,"","","","");				
			}
			
			// Example: 002 = 1000 and 003 = 26 give op = 260.00; a column 004 that
			// Util.isDiffMaggioreDi1 judges too far from it raises 1018.
			op = Util.arrotondaDecimali(D(quadroRiga+"002"+modulo)*aliquota/100,2);
			
			String codCampo = quadroRiga+"004"+modulo;
			double valCampo4 = D(codCampo);
			if (Util.isDiffMaggioreDi1(valCampo4,op)) {
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampo,valCampo4,op,"","");
			}
		}
	}
	
	//aggiunge il peso del quadro SM
	varGlob.scriviImporto("quadroSM", 1);
	
	return rc;
	}
}
