package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSH extends Quadri770 {

	/** Costruttore. Inizalizza gli attributi del modulo
	 * 
	 * @param codFiscDichiarante
	 * @param codGravDatiIncoerenti
	 * @param dich
	 * @param recordA
	 * @param recordB
	 * @param codGravConferma
	 * @param d
	 * @param assistenza
	 * @param controlli
	 * @param codErrore */
	public QuadroSH(String codFiscDichiarante,int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
		
		super(codFiscDichiarante,codGravDatiIncoerenti,dich, recordA, recordB, codGravConferma,d,assistenza,controlli,codErrore);
	}

	/** Effettua i controlli del quadro SH
	 * 
	 * @param modulo : modulo da elaborare
	 * @param varGlob : totali globali
	 * @return codice di ritorno elaborazione : 0 o codice di errore */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SH";
		String riga = "";
		String quadroRiga = "";
		String codCampo = "";
		double op = 0; double valCampo = 0;

	    rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001")); // controllo anagrafica
	    
	    for (int indriga = 3; indriga <= 4; indriga++){
		    riga = Util.formNum(3, indriga);
		    quadroRiga = quadro + riga; 
		    
		    if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

		    	// Importo atteso: campo001 * campo002 / 100
				op = Util.arrotondaDecimali(((D(quadroRiga + "001" + modulo)  * (D(quadroRiga + "002" + modulo)))/100),2);
							  
				codCampo = quadroRiga +"003"+modulo;
				valCampo = D(codCampo);
			    //campo003 diverso da campo001 *campo002
			    if(Util.isDiffMaggioreDi1(valCampo,op)) {
			    	rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018",codCampo,valCampo,op,"","");
			    	}
			}
	    } 

	     for (int indriga = 5; indriga <= 10; indriga++){
		    riga = Util.formNum(3, indriga);
		    quadroRiga = quadro + riga; 		    	 
		    
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				
				// Controlla che il campo002 sia un valore valido
				if (D(quadroRiga +"002"+modulo) != 12.5 && D(quadroRiga +"002"+modulo) != 27 && D(quadroRiga +"002"+modulo) != 6.25 && D(quadroRiga +"002"+modulo) != 20 && D(quadroRiga +"002"+modulo) != 26) {
				    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "6033", quadroRiga +"002"+modulo,S(quadroRiga +"002"+modulo),"","","");
				}
				
				op = Util.arrotondaDecimali(((D(quadroRiga + "001" + modulo)  * (D(quadroRiga + "002" + modulo)))/100),2);
				
				codCampo = quadroRiga +"003"+modulo;
				valCampo = D(codCampo);
			    //campo003 diverso da campo001 *campo002
			    if(Util.isDiffMaggioreDi1(valCampo,op)) {
			    	rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018", codCampo, valCampo,op,"","");
			    }

			}// fine eXiste quadro
	    } 

	     for (int indriga = 11; indriga <= 12; indriga++){
		    riga = Util.formNum(3, indriga);
		    quadroRiga = quadro + riga; 
		    
		    //if riga esiste nel modello  
		    if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// Controlla aliquota
				if (D(quadroRiga +"002"+modulo) != 10 && D(quadroRiga +"002"+modulo) != 20 && D(quadroRiga +"002"+modulo) != 25 && D(quadroRiga +"002"+modulo) != 26) {
			        rc = d.DIA(rc,  codGravConferma, codFiscDichiarante, "6032", quadroRiga +"002"+modulo,S(quadroRiga +"002"+modulo),"","","");
			    }
			    
				op = Util.arrotondaDecimali(((D(quadroRiga + "001" + modulo)  * (D(quadroRiga + "002" + modulo)))/100),2);
				
				// Controlla importo indicato
				codCampo = quadroRiga +"003"+modulo;
				valCampo = D(codCampo);
			    
				// Diff importo incosistente
			    if(Util.isDiffMaggioreDi1(valCampo,op)) {
			    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo,valCampo,op,"","");
			    	}
			    
			} // fine esiste quadro
	    }

		// Rows 13 and 14 use fixed rates of 12.5% and 20% rather than field 002, and are checked
		// without testing that the row exists, so a missing row gives 0 against 0.
		op = Util.arrotondaDecimali(D("SH013001"+modulo) * 0.125, 2);
		
		codCampo = "SH013003"+modulo;
		valCampo = D(codCampo);
		
		if(Util.isDiffMaggioreDi1(valCampo,op)) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018", codCampo,valCampo,op,"","");
		}
		
		op = Util.arrotondaDecimali(D("SH014001"+modulo) * 0.2, 2);
		codCampo = "SH014003"+modulo;
		valCampo = D(codCampo);
		
		if(Util.isDiffMaggioreDi1(valCampo,op)) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018", codCampo,valCampo,op,"","");
		}
		
		for (int indriga = 15; indriga <= 17; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro + riga; 		    	 

			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// Rows 15 to 17 accept any rate in field 002, as rows 3 and 4 do.
				op = Util.arrotondaDecimali(((D(quadroRiga + "001" + modulo)  * (D(quadroRiga + "002" + modulo)))/100),2);		
				codCampo = quadroRiga +"003"+modulo;
				valCampo = D(codCampo);

				if(Util.isDiffMaggioreDi1(valCampo,op)) {
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018", codCampo,valCampo,op,"","");
					
				}
			} // fine eXiste quadro
		} 
		
	    // Popola la struttura globali.dati
	    varGlob.scriviImporto("quadroSH", 1.0);
	    return rc;
	}

}
