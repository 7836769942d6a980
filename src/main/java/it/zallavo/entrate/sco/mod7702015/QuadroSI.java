package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSI extends Quadri770 {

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
	public QuadroSI(String codFiscDichiarante,int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
		
		super(codFiscDichiarante,codGravDatiIncoerenti,dich, recordA, recordB, codGravConferma,d,assistenza,controlli,codErrore);
	}

	/** Effettua i controlli del quadro SI
	 * 
	 * @param modulo : modulo da elaborare
	 * @param varGlob : totali globali
	 * @return codice di ritorno elaborazione : 0 oppure codice di errore */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SI";
		String riga = "";
		String quadroRiga = "";

	    rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001")); // controllo codice fiscale
	    
	    for (int indriga = 4; indriga <= 14; indriga++)
	    {
		    riga = Util.formNum(3, indriga);
		    quadroRiga = quadro + riga; 
		    
		    if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
		    	
				// The 003 presence check runs only in assistance mode, and only when field 004 is
				// present.
				if(assistenza) {
					// Controllo campo 003
					if (dich.esisteCampo(quadro, riga, "004", modulo) && !dich.esisteCampo(quadro, riga, "003", modulo)) {
						rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga+"003"+modulo,"","","","");		
					}
				}
		    	// Controllo campi con calcolo (001 * 002 = 004)
				double aliquota = D(quadroRiga + "002" + modulo); 
				double ritenute = D(quadroRiga + "004" + modulo);
				
				// Ritenute calcolate
				double imp = Util.arrotondaDecimali(D(quadroRiga + "001" + modulo)*aliquota/ 100, 2);
				
				// Withholding is compared only when the rate is at least 10; lower rates skip the
				// check. Example: 1000.00 at 20 expects 200.00, and differences up to 1 pass.
				if (aliquota  >= 10) {
					if(Util.isDiffMaggioreDi1(ritenute,imp)) {
						// Severity 4 is fixed here, unlike the configurable severities used
						// elsewhere.
						rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", quadroRiga + "004" + modulo,ritenute,imp,"","");
			    	}
				}					

			}// fine esiteQuadro
	    } // fine riga 
	    
	    // Popola la struttura globali.dati
	    varGlob.scriviImporto("quadroSI", 1.0);
	    return rc;
	}
}
