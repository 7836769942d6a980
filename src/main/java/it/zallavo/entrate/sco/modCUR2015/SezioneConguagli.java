package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneConguagli extends Sezione{

	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneConguagli( Trace _d, ContenutoDocumento _doc, String percipiente, int codGravError ) {
		super( _d, _doc, "DB" );
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}


	protected void liquidaComponente() {
		String riga = "001";
		double sommaRedditi = 0d;
		double sommaPunto1 = 0d;
		double sommaPunto3 = 0d;
		double sommaPunto4 = 0d;
		double sommaPunto5 = 0d;

		// CONFERMA keeps the base message code; any other severity shifts it by 100, so 5056
		// becomes 5156.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		// Module numbers run from 1 to the highest reported for the section; gaps are skipped by
		// esisteModulo, but the field checks below still run for every index.
		for ( int indmod=1; indmod<=doc.dich.maxModuliDaQuadro( this.quadro ); indmod++ ) {
			String modulo = Util.formNum( 8, indmod );
			if ( doc.dich.esisteModulo( modulo ) ) {
				// Field keys are section, row, column, then the eight-digit module, so module 3 of
				// column 308 reads "DB00130800000003".
				sommaRedditi += D( "DB001001" + modulo ); 
				sommaPunto1 += D( "DB001308" + modulo ); 
				sommaPunto3 += D( "DB001309" + modulo ); 
				sommaPunto4 += D( "DB001310" + modulo ); 
				sommaPunto5 += D( "DB001311" + modulo ); 
			}
			String[] colonneConguagli = {"308", "309", "310", "311", "312", "313", "314", "315", "316", "317", "323", "324", "326", "327", "328", "329", "330", "331"};

			// Adjustment columns without column 305 are blocking (7038); 305 without any of them
			// is the reverse case (7039).
			if ( doc.dich.esisteAlmenoUnCampo( this.quadro, riga, colonneConguagli, modulo )
					&& !doc.dich.esisteCampo( quadro, riga, "305", modulo ) ) {
				DIA( d.getInf().BLOCCANTE_NO_BP, "7038", quadro + riga + "305" + modulo, "", "", "", valueCfPerc );				
			}

			if ( doc.dich.esisteCampo( quadro, riga, "305", modulo )
					&& !doc.dich.esisteAlmenoUnCampo( this.quadro, riga, colonneConguagli, modulo ) ) {
				DIA( d.getInf().BLOCCANTE_NO_BP, "7039", quadro + riga + "305" + modulo, "", "", "", valueCfPerc );				
			}

			// Column 305 equal to the value under "B2" only warns, after trimming both sides.
			if ( doc.dich.esisteCampo( quadro, riga, "305", modulo ) &&
					S( quadro + riga + "305" + modulo ).trim().equals( (S( "B2" )).trim() )  ) { 
				DIA( d.getInf().WARNING_CONTROLLI, "5004", quadro + riga + "305" + modulo, "", "", "", valueCfPerc );
			}
		}

		//  SOMMA PUNTO 1
		inserisciCampoConVirgola( "DB" + "001301" + "00000001", sommaPunto1 );

		// The total check runs only when currentSystem is 1. The total has just been written with
		// the same sum, so it compares what D reads back.
		if ( d.getInf().currentSystem == 1 &&  isDiffMaggioreDi3( D( "DB" + "001301" + "00000001" ), sommaPunto1 ) ) {
			// 5056 Somma dei punti 1 diaversa dalla somma del concorso al reddito
			DIA( codError, (5056+codMessErr)+"", quadro + riga + "301" + "00000001", "", "", "", valueCfPerc );			
		}
		// +/- 1 euro
		if ( D( "DB" + "001301" + "00000001" ) > (sommaRedditi + 1) ) {
			// 5055 Somma dei punti 1 maggiore della somma dei redditi di lavoro dipendente
			DIA( d.getInf().BLOCCANTE_NO_BP, "5055", quadro + riga + "301" + "00000001", "", "", "", valueCfPerc );			
		}

		//  SOMMA PUNTO 3
		inserisciCampoConVirgola( "DB" + "001302" + "00000001", sommaPunto3 );

		if ( d.getInf().currentSystem == 1 &&  isDiffMaggioreDi3( D( "DB" + "001302" + "00000001" ), sommaPunto3 ) ) {
			// 5058 Somma dei punti 3 diaversa dalla somma delle rite da pensione al netto
			DIA( codError, (5058+codMessErr)+"", quadro + riga + "302" + "00000001", "", "", "", valueCfPerc );			
		}
		// +/- 1 euro
		if ( D( "DB" + "001302" + "00000001" ) > (L( "DB" + "001003" + "00000001" ) + 1) ) {
			// 5057 Somma dei punti 3 maggiore del concorso alla formazione del reddito di pensione del punto 1.3 della lettera A.
			DIA( d.getInf().BLOCCANTE_NO_BP, "5057", quadro + riga + "302" + "00000001", "", "", "", valueCfPerc );			
		}

		//  SOMMA PUNTO 4 
		inserisciCampoConVirgola( "DB" + "001303" + "00000001", sommaPunto4 );

		if ( d.getInf().currentSystem == 1 &&  isDiffMaggioreDi3( D( "DB" + "001303" + "00000001" ), sommaPunto4 ) ) {
			// 5060 Somma dei punti 4 diaversa dalla somma delle rite da lavoro dipendente al nett
			DIA( codError, (5060+codMessErr)+"", quadro + riga + "303" + "00000001", "", "", "", valueCfPerc );			
		}
		// +/- 1 euro
		if ( D( "DB" + "001303" + "00000001" ) > (D( "DB" + "001004" + "00000001" ) + 1d) ) {
			// 5059 Somma dei punti 4 maggiore del concorso alla formazione del reddito di lavoro dipendente del punto 1.4
			DIA( d.getInf().BLOCCANTE_NO_BP, "5059", quadro + riga + "303" + "00000001", "", "", "", valueCfPerc );			
		}

		//  SOMMA PUNTO 5
		inserisciCampoConVirgola( "DB" + "001304" + "00000001", sommaPunto5 );

		if ( d.getInf().currentSystem == 1 &&  isDiffMaggioreDi3( D( "DB" + "001304" + "00000001" ), sommaPunto5 ) ) {
			// 7037 Somma dei punti 5 diversa dalla somma delle rite da altri redditi al netto
			DIA( codError, (7037+codMessErr)+"", quadro + riga + "304" + "00000001", "", "", "", valueCfPerc );			
		}
		// +/- 1 euro
		if ( D( "DB" + "001304" + "00000001" ) > (D( "DB" + "001005" + "00000001" ) + 1d) ) {
			// 7036 Somma dei punti 5 maggiore del concorso alla formazione del reddito di altri redditi del punto 1.5
			DIA( d.getInf().BLOCCANTE_NO_BP, "7036", quadro + riga + "304" + "00000001", "", "", "", valueCfPerc );			
		}


	}



	/**
	 * Strictly greater than 3: a gap of exactly 3.00 passes, and 3.01 does not.
	 */
	public static boolean isDiffMaggioreDi3( double one, double two ) {
		return Math.abs(one - two) > 3;
	}
}
