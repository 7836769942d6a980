/*
 * Validates the deductions section of one return for the recipient in valueCfPerc.
 * liquidaComponente walks every existing module, adds up column 001, checks columns 101 to 118 for
 * territoriality, limits and which fields must appear together, and writes the lesser of the
 * summed deductions and column 101 into column 113. After the loop it compares column 101 with 43%
 * of total income and checks column 113 again. Codes built from codError get 100 added unless
 * codError equals CONFERMA, so 5029 becomes 5129.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneDetrazioniCrediti extends Sezione{

	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDetrazioniCrediti( Trace _d, ContenutoDocumento _doc, String percipiente, int codGravError ) {
		super( _d, _doc, "DB" );
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}


	protected void liquidaComponente() {
		String riga = "001";
		double sommaRedditi = 0.0d;
		double sommaDB001 = 0.0d;
		double totaleDetrazioni = 0.0d;
		// Offset added to the codes passed with codError: 0 when codError is CONFERMA, otherwise
		// 100.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		// Modules run from 1 to maxModuliDaQuadro; numbers with no module are skipped by
		// esisteModulo. Fields addressed with "00000001" are read from the first module whatever
		// the current index.
		for ( int indmod=1; indmod<=doc.dich.maxModuliDaQuadro( this.quadro ); indmod++ ) {
			String modulo = Util.formNum( 8, indmod );

			if ( doc.dich.esisteModulo( modulo ) ) {
				// Builds the income total used at 216, one column 001 value per existing module.
				sommaDB001 += D( "DB001"+ "001" + modulo );

				// territorialità Z
				if ( S( "DA" + "002" + "008" + "00000001" ).equals( "Z" ) &&
						doc.dich.esisteCampo( this.quadro, riga, "101", "00000001" ) ) {
					// Fires only when column 008 of row 002 in section DA is exactly "Z" and
					// column 101 is filled.
					DIA( codError, (5029+codMessErr)+"", quadro + riga + "101" + "00000001", "", "", "", valueCfPerc );
				}

				if ( D( quadro + riga + "107" + "00000001" ) > 1881.0) {
					// 5053	Campo non valido
					DIA( d.getInf().BLOCCANTE_NO_BP, "5053", quadro + riga + "107" + "00000001", "", "", "", valueCfPerc );			
				}

				// somma detrazioni
				double sommaDetrazioni = D( quadro + riga + "102" + "00000001" )  
						+ D( quadro + riga + "103" + "00000001" )  
						+ D( quadro + riga + "107" + "00000001" )  
						+ D( quadro + riga + "108" + "00000001" )  
						+ D( quadro + riga + "109" + "00000001" );

				//  Calcoliamo il minimo tra totale detrazioni su prospetto e campo  101

				// Se, infatti, la somma delle detrazioni del prospetto è minore della detrazione di lavoro dipendente
				// teoricamente spettante non si deve confrontare quest’ultima dato che la detrazione che l’utente ha
				// indicato come concessa è, appunto, minore di quella astrattamente spettante.
				if ( sommaDetrazioni < D( quadro + riga + "101" + "00000001" ) ) {
					// Keeps the smaller value, e.g. deductions of 800 against a column 101 of 1000
					// give 800; at 1000 or above, 1000 is kept.
					totaleDetrazioni = sommaDetrazioni;
				} else {   // Altrimenti si deve confrontare rispetto alla detrazione teoricamanete spettante.
					totaleDetrazioni = D( quadro + riga + "101" + "00000001" );
				}

				// Column 113 is written here, so the check at 223 compares this stored value with
				// totaleDetrazioni as it stands after the last existing module.
				inserisciCampoConVirgola( quadro + riga + "113" + "00000001", totaleDetrazioni );

				// controllo sezione detrazioni cessazioni
				if ( doc.dich.esisteAlmenoUnCampo( this.quadro, riga, new String[]{"116", "117", "118"}, modulo )
						&& !doc.dich.esisteCampo( quadro, riga, "115", modulo ) ) {
					// Column 115 is required once any of 116, 117 or 118 is present; 205 and 209
					// do the same for 116 and 117.
					DIA( d.getInf().BLOCCANTE_NO_BP, "5032", quadro + riga + "115" + modulo, "", "", "", valueCfPerc );
				} 

				// When column 114 is filled, all four columns 115 to 118 of the first module must
				// be present.
				if ( doc.dich.esisteCampo( quadro + riga + "114" + "00000001" )
						&& !(doc.dich.esisteCampo( quadro, riga, "115", "00000001" ) &&
								doc.dich.esisteCampo( quadro, riga, "116", "00000001" ) &&
								doc.dich.esisteCampo( quadro, riga, "117", "00000001" ) &&
								doc.dich.esisteCampo( quadro, riga, "118", "00000001" ))  ) {
					DIA( d.getInf().BLOCCANTE_NO_BP, "5033", quadro + riga + "114" + modulo, "", "", "", valueCfPerc );
				}

				// 116 deve avere un anno di cessazione accettabile (entro il 2014)
				if ( doc.dich.esisteCampo( quadro, riga, "116", modulo )
						&& L( quadro + riga + "116" + modulo ) > 2014L )  {
					DIA( d.getInf().BLOCCANTE_NO_BP, "5054", quadro + riga + "116" + modulo, S(quadro + riga + "116" + modulo), "", "", valueCfPerc );
				}

				if ( !doc.dich.esisteCampo( quadro, riga, "116", modulo )
						&& doc.dich.esisteAlmenoUnCampo( this.quadro, riga, new String[]{"115", "117", "118"}, modulo ) ) {
					DIA( d.getInf().BLOCCANTE_NO_BP, "7050", quadro + riga + "116" + modulo, S(quadro + riga + "116" + modulo), "", "", valueCfPerc );
				}
				if ( !doc.dich.esisteCampo( quadro, riga, "117", modulo )
						&& doc.dich.esisteAlmenoUnCampo( this.quadro, riga, new String[]{"115", "116", "118"}, modulo ) ) {
					DIA( d.getInf().BLOCCANTE_NO_BP, "7051", quadro + riga + "117" + modulo, S(quadro + riga + "117" + modulo), "", "", valueCfPerc );
				}
			}
		}

		// Total income is the per-module sum of column 001 plus columns 003, 004 and 005 of the
		// first module only.
		sommaRedditi = sommaDB001 + D( "DB001003" + "00000001" ) + D( "DB001004" + "00000001" ) + D( "DB001005" + "00000001" );

		if ( doc.dich.esisteCampo( quadro, riga, "101", "00000001" )
				&& D( quadro + riga + "101" + "00000001" ) > (Util.arrotondaDecimali( (sommaRedditi*0.43), 2 ) + 1d)) {
			DIA( codError, (5030+codMessErr)+"", quadro + riga + "101" + "00000001", "", "", "", valueCfPerc );
		}

		// Runs only when currentSystem is 1.
		if ( d.getInf().currentSystem == 1 && Util.isDiffMaggioreDi1( D( quadro + riga + "113" + "00000001" ), totaleDetrazioni ) ) {
			// 5031	Verificare il risultato del calcolo
			DIA( d.getInf().WARNING_CONTROLLI, "5031", quadro + riga + "113" + "00000001", "", "", "", valueCfPerc );
		}
	}



}
