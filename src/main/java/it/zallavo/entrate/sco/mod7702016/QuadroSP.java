/*
 * Checks quadro SP of one module: after confrontaCF, rows 002–006 have column 004 compared with
 * 002 times the rate in 003. Then the totals chain SP009 to SP016 is recomputed with a ±0.5
 * tolerance, row 020 is checked for completeness and row 021 for the percipient data. Diagnostics
 * go through d.DIA and are merged into rc, and varGlob receives the number of percipient rows
 * under totRighiSP and quadroSP set to 1.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroSP extends Quadri770 {
	public QuadroSP (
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
	
	//quadro SP
	public int liquidaComponente(String modulo, Globali varGlob) {
	int rc = 0;
	String quadro = "SP";
	String riga = "";
	String quadroRiga = "";
	String cfPerc = "";
	int contatorePercSP=0;
	


	rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001"));
	
for (int indriga = 2; indriga <= 6; indriga ++) {
		
		riga = Util.formNum(3,indriga);
		quadroRiga = quadro + riga;
		
		//in presenza del record generico si esegue il confronto delle somme 
		//indicate nei seguenti campi
		if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
			double aliquota = D(quadroRiga+"003"+modulo);
			// Unlike quadro SM, any rate is accepted here; only the product 002 × 003 / 100,
			// rounded to two decimals, is compared with 004, and a mismatch raises 1018.
			double op = Util.arrotondaDecimali(D(quadroRiga+"002"+modulo)*aliquota/100,2);
			
			String codCampo = quadroRiga+"004"+modulo;
			double valCampo4 = D(codCampo);
			if (Util.isDiffMaggioreDi1(valCampo4,op)) {
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampo,valCampo4,op,"","");
			}
		}
	}
	
	
	//SP009001 = SP007001 - SP008001
	String codice = quadro+"009001"+modulo;
	double calcolato = Util.arrotondaDecimali(D(quadro+"007001"+modulo)-D(quadro+"008001"+modulo),2);
	// Example: 007001 = 1000 and 008001 = 300 give 700.00, so any 009001 from 699.5 to 700.5 is
	// accepted; otherwise 1018 reports the value with the upper bound, then the lower.
	double limite1 = calcolato + 0.5;
	double limite2 = calcolato - 0.5;
	
	if(!(D(codice) <= limite1 && D(codice) >= limite2)) {
		rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
				"1018", codice, D(codice), limite1,limite2,"");
		
	}
	
	//SP013001 = SP010001 + SP011001 - SP012001
	codice = quadro+"013001"+modulo;
	calcolato = Util.arrotondaDecimali(D(quadro+"010001"+modulo)+D(quadro+"011001"+modulo)-D(quadro+"012001"+modulo),2);
	 limite1 = calcolato + 0.5;
	 limite2 = calcolato - 0.5;
	
	if(!(D(codice) <= limite1 && D(codice) >= limite2)) {
		rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
				"1018", codice, D(codice), limite1,limite2,"");
		
	}
	
	//SP014001 = SP009001 - SP013001
	codice = quadro+"014001"+modulo;
	// This step uses the declared 009001 and 013001, not the values computed above.
	calcolato = Util.arrotondaDecimali(D(quadro+"009001"+modulo)-D(quadro+"013001"+modulo),2);
	limite1 = calcolato + 0.5;
	limite2 = calcolato - 0.5;
	
	if(!(D(codice) <= limite1 && D(codice) >= limite2)) {
		rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
				"1018", codice, D(codice), limite1,limite2,"");
		
	}
	
	//SP016001 = SP014001 - SP015001, non negativo
	codice = quadro+"016001"+modulo;
	
	calcolato = Util.arrotondaDecimali(D(quadro+"014001"+modulo)-D(quadro+"015001"+modulo)
			,2);
	limite1 = calcolato + 0.5;
	limite2 = calcolato - 0.5;
	
	// A non-positive difference means 016001 must be exactly 0; only a positive difference gets
	// the ±0.5 band.
	if(calcolato <= 0) {
		calcolato = 0;
		if(D(codice) != calcolato
		) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"1018",
							codice,
							S(codice), 
							calcolato,
							"","");
		}
	}else if(!(D(codice) <= limite1 && D(codice) >= limite2)) {
		rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
				"1018", codice, D(codice), limite1,limite2,"");
		
	}
	
	// Row 020 with column 001 but without all of columns 002–005 (as esistenzaTuttiCampi with true
	// judges it) raises 6060 on the whole row; a row 020 that lacks column 001 raises 6348
	// instead.
	if(dich.esisteCampo("SP", "020", "001", modulo)
			&&
			!dich.esistenzaTuttiCampi("SP", "020", new String[] {"002", "003", "004", "005"}, modulo, true)
	) {
		rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6060",quadro + "020   "+modulo,"","","","");
	}else if(dich.esisteQuadroRigaModello("SP", "020", modulo)
			&&!dich.esisteCampo("SP", "020", "001", modulo)) {
		rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro + "020001"+modulo,"","","","");
	}

	//rigo SP021: dati del percipiente
	cfPerc = S(quadro+"021001"+modulo);
	// Only the single row 021 carries percipient data, so contatorePercSP ends as 0 or 1.
	if (dich.esisteQuadroRigaModello("SP", "021", modulo) ) {
		contatorePercSP++;
		rc = Util.aggRc(rc,liquidaAnaPerc("SP","021",modulo,cfPerc));
	}
	
	//Numero righi percipienti SP
	varGlob.addizionaImporto("totRighiSP", contatorePercSP);
	
	
	//aggiunge il peso del quadro SP
	varGlob.scriviImporto("quadroSP", 1);
	
	
	return rc;
	}
}
