/*
 * Checks the SM section of one module: after comparing the declarant's tax code, it walks rows SM2
 * to SM25. For each row that is present, it checks that the rate in column 003 is 0, 12.5, 20 or
 * 26 (code 1012). It also checks that column 004 matches 002 × 003 / 100 rounded to two decimals
 * (code 1018). The result code rc is passed through every check, and the returned value replaces
 * it. The method also writes 1.0 under "quadroSM" in the shared Globali.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Il quadro SM è composto dai righi SM2, SM3, ..., SM25.
 */
public class QuadroSM extends Quadri770 {
	
	public QuadroSM(final String codFiscDichiarante, 
					final int codGravDatiIncoerenti, 
					final Dichiarazione dich, 
					final RecordParser recordA, 
					final RecordParser recordB, 
					final int codGravConferma, 
					final Trace d,
					final boolean assistenza,
					final boolean controlli, 
					final int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, 
				d, assistenza, controlli, codErrore);
	}
	
	public int liquidaComponente (final String modulo, Globali varGlob) {
		int     indriga;
		int     rc = 0;
		String  riga;
		String  quadroRiga;
		double  op;
		double  aliquota;
		String  codCampo;
		double  valCampo4;
		
		String quadro   = "SM";
		
		// confronto del codice fiscale 001001
		rc=Util.aggRc(rc,confrontaCF (quadro,modulo,"","001001"));
		// ciclo sui righi SM2-SM25 (in un modello)
		for (indriga = 2; indriga <= 25; indriga++) {
			riga     = Util.formNum (3,indriga);
			quadroRiga = quadro + riga;
			// se esiste il rigo di SM
			if (dich.esisteQuadroRigaModello (quadro,riga,modulo)) {
				aliquota = D(quadroRiga+"003"+modulo);
				// Only the four listed rates are accepted; any other value is still used in the
				// expected-amount calculation below.
				if ( aliquota!=0 && aliquota!=12.5 && aliquota!=20 && aliquota!= 26 ) 
				 rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1012",
						quadroRiga+"003"+modulo,"","","","");
				//  Calcolo dell'importo atteso 002*003/100
				 op = Util.arrotondaDecimali((D (quadroRiga+"002"+modulo) * aliquota) / 100,2);
				 // Se 004 diverso da 002*003 stampo messaggio warning
				 codCampo = quadroRiga+"004"+modulo;
				 valCampo4 = D(codCampo);
				 if ( Util.isDiffMaggioreDi1(valCampo4, op)	) 
					 rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampo,valCampo4,op,"","");
			}
		}
		// The flag is written even when no SM row exists in the module.
		varGlob.scriviImporto ("quadroSM",1.0);
		return rc;
	}
	
}
