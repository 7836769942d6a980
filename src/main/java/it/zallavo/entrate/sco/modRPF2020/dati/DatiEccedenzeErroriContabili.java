/*
 * Totals the amounts in DI rows by the code each row carries, keeping four sums that start at
 * zero. The constructor does all the work, scanning rows 1 to 20 of every DI module and adding
 * column 3 to the sum matching the column 1 code. The getters only return these totals, so later
 * changes to the document are not reflected.
 */
package it.zallavo.entrate.sco.modRPF2020.dati;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiEccedenzeErroriContabili {
	long ECC_4001 = 0;
	long ECC_3801 = 0;
	long ECC_3844 = 0;
	long ECC_1683 = 0;

	public DatiEccedenzeErroriContabili( ContenutoDocumento documento ){	
		// With no DI modules the loop never runs and every total stays 0.
		for( int indmod=1; indmod<=documento.getMaxModulo("DI"); indmod++ ){
			String modulo = Util.formNum(8,indmod);
			for( int indriga=1; indriga<=20; indriga++ ){
				// Rows are padded to three digits, so row 7 of module 2 is checked as "DI007" +
				// "00000002" and its code read from "DI007001" + "00000002".
				String riga = Util.formNum( 3, indriga );
				// se non esiste il rigo di quel modulo passo al successivo
				if(documento.dich.esisteQuadroRigaModello("DI"+riga+modulo)){
					// Only the four listed codes are summed from column 3, and any other code is
					// ignored. Repeated codes accumulate.
					if( documento.S( "DI" + riga + "001" + modulo ).equals("3801") ){
						ECC_3801 += documento.L( "DI" + riga + "003" + modulo );
					}
					else if( documento.S( "DI" + riga + "001" + modulo ).equals("3844") ){
						ECC_3844 += documento.L( "DI" + riga + "003" + modulo );
					}
					else if( documento.S( "DI" + riga + "001" + modulo ).equals("4001") ){
						ECC_4001 += documento.L( "DI" + riga + "003" + modulo );
					}
					else if( documento.S( "DI" + riga + "001" + modulo ).equals("1683")){
						ECC_1683 += documento.L( "DI" + riga + "003" + modulo );
						}
				}
			}
		}
	}

	public long getECC_4001() {
		return ECC_4001;
	}

	public long getECC_3801() {
		return ECC_3801;
	}

	public long getECC_3844() {
		return ECC_3844;
	}

	public long getECC_1683() {
		return ECC_1683;
	}
}
