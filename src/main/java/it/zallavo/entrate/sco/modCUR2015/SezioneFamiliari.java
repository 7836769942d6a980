/*
 * Checks the dependants table of each module, rows from primaRiga up to but not including
 * ultimaRiga. Every row gets relationship and tax-code checks, while months and percentage rules
 * depend on how far the row sits from the first one. Rows with relationship D or F are counted
 * across all modules for the final check against row 810. The first row's tax code is searched
 * among the later rows by liquidaFAcodFiscConiuge. Codes built from codError get 100 added unless
 * codError equals CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneFamiliari extends Sezione{

	private String valueCfPerc = null;
	private int codError = 0;
	private int indPrimaRiga = 0;
	private int indUltimaRiga = 0;

	public SezioneFamiliari( Trace _d, ContenutoDocumento _doc, String percipiente, int codGravError, int primaRiga, int ultimaRiga ) {
		super( _d, _doc, "DB" );
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
		this.indPrimaRiga = primaRiga;
		this.indUltimaRiga = ultimaRiga;
	}


	protected void liquidaComponente() {
		int contNumFigli = 0;
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		for ( int indmod=1; indmod<=doc.dich.maxModuliDaQuadro( this.quadro ); indmod++ ) {
			String mioModello = Util.formNum( 8, indmod );

			// indUltimaRiga is exclusive: with rows 1 and 8 the loop visits 1 to 7.
			for ( int indriga=indPrimaRiga; indriga<indUltimaRiga; indriga++ ) {
				String miaRiga = Util.formNum( 3, indriga );
				String quadroRiga = quadro + miaRiga;
				if ( doc.dich.esisteQuadroRigaModello( quadro, miaRiga, mioModello ) ) {
					// Values are trimmed; a text of "0" counts as an empty field, as the 5098
					// branch below shows.
					String relazParent = S( quadroRiga + "001" + mioModello ).trim();
					String cf          = S( quadroRiga + "004" + mioModello ).trim();
					int mesiCarico     = I( quadroRiga + "005" + mioModello );
					int mesiMinore3Anni = I( quadroRiga + "006" + mioModello );

					String percDetrazC = S( quadroRiga + "B07" + mioModello ).trim();
					double perc		 = D( quadroRiga + "A07" + mioModello );

					// Relationship "0" is flagged 5077 and is never counted; only D and F add to
					// contNumFigli.
					if ( relazParent.equals( "0" ) ){
						DIA( d.getInf().BLOCCANTE_NO_BP, "5077", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc );
					} else {
						if ( relazParent.equals( "D" ) || relazParent.equals( "F" ) ) {
							contNumFigli++;
						}
					}

					if ( !cf.equals( "0" ) ) {
						// A dependant code equal to field B2 or to column 001 of row 002 in
						// section DA is only a warning.
						if ( cf.equals( S( "B2" ) )
								|| cf.equals( S( "DA002001" + "00000001" ) ) ) {
							DIA( d.getInf().WARNING_CONTROLLI, "5078", quadroRiga + "004" + mioModello, "", "", "", valueCfPerc );
						}
					} else {
						//5098	Assente il codice fiscale coniuge/familiare a carico
						DIA( this.codError, (5098+codMessErr)+"", quadroRiga + "004" + mioModello, "", "", "", valueCfPerc );						
					}

					//5079	Indicare i mesi a carico
					if ( indriga != indPrimaRiga && mesiCarico == 0 ) {
						DIA( d.getInf().BLOCCANTE_NO_BP, "5079", quadroRiga + "005" + mioModello, "", "", "", valueCfPerc );
					}

					// The first row needs a tax code or months (5081), and its code must not recur
					// in a later row unless that row has relationship "A" (5082).
					if ( indriga == indPrimaRiga )  {
						//5081	Indicare il codice fiscale o almeno uno dei mesi di carico
						if ( cf.equals( "0" ) && mesiCarico == 0 ) {
							DIA( d.getInf().WARNING_CONTROLLI, "5081", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc );
						}

						// 1a riga - campo 001 
						// 5082	Verificare il rispetto delle regole definite per la presenza del coniuge a carico
						if ( !cf.equals( "0" ) ) {
							// The search runs only for codes accepted by Util.controlloCFlegacy.
							if ( Util.controlloCFlegacy( cf ) ) {
								String campoCFfamiliare = liquidaFAcodFiscConiuge( cf ); 
								if ( campoCFfamiliare != null ) {
									DIA( d.getInf().WARNING_CONTROLLI, "5082", campoCFfamiliare, "", "", "", valueCfPerc );
								}
							}
						}
					}

					if ( indriga > indPrimaRiga )  {
						//1016	Indicare i mesi a carico
						if ( (percDetrazC.equals( "C" ) || perc > 0) && mesiCarico == 0 ) {
							DIA( d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "", "", valueCfPerc );
						}

						if ( D( quadroRiga + "A07" + mioModello ) != 0
								&& S( quadroRiga + "B07" + mioModello ).equals( "C" ) ) {
							// The same conflict gives 5093 when currentSystem is 0 and 5094
							// otherwise; the 5094 key uses three spaces as the column.
							if ( d.getInf().currentSystem == 0 ) {
								// 5093	Se colonna “b” è compilata con la lettera “C” lasciare in bianco la colonna “A”
								DIA( d.getInf().BLOCCANTE_NO_BP, "5093", quadroRiga + "A07" + mioModello, "", "", "", valueCfPerc );
							} else {
								// 5094	Se colonna “Parametro di suddivisione” è compilata con la lettera “C” lasciare in bianco la colonna “Percentuale”				
								DIA( d.getInf().BLOCCANTE_NO_BP, "5094", quadroRiga + "   " + mioModello, "", "", "", valueCfPerc );
							}						
						}

						// Months under three years cannot exceed months of dependency: 006 of 12
						// with 005 of 6 is flagged.
						if ( L( quadroRiga + "006" + mioModello ) > L( quadroRiga + "005" + mioModello ) ) {
							DIA( this.codError, (5095+codMessErr)+"", quadroRiga + "006" + mioModello, "", "", "", valueCfPerc );
						}

						// Column 008 equal to 1 fails when A07 is not 100 and B07 is not "C", or
						// when the relationship is "A"; e.g. A07 of 50 with an empty B07 fails.
						if ( I( quadroRiga + "008" + mioModello ) == 1 
								&& ( (D( quadroRiga + "A07" + mioModello ) != 100d && !(S( quadroRiga + "B07" + mioModello ).equals( "C" ) ))
										|| S( quadroRiga + "001" + mioModello ).equals( "A" ) ) ) {
							DIA( d.getInf().BLOCCANTE_NO_BP, "5096", quadroRiga + "008" + mioModello, "", "", "", valueCfPerc );
						}

					}

					// These checks start two rows after the first, so the row right after it is
					// left out.
					if ( indriga > indPrimaRiga+1 ) {
						if ( relazParent.equals( "A" ) ){
							if ( percDetrazC.equals( "C" ) ){
								DIA( d.getInf().BLOCCANTE_NO_BP, "5085", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc );
							}
							if ( mesiMinore3Anni > 0 ){
								DIA( d.getInf().WARNING_CONTROLLI, "5086", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc );
							}
						} else {
							// Quadro 802 “Detrazioni non fruite per mancanza di presupposti” presente
							if (  !doc.dich.esisteQuadroRigaModello( quadro, "802", "00000001" ) ) {
								DIA( d.getInf().WARNING_CONTROLLI, "5087", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc );								
							}
						}
					}


				}
			}
		}

		// 5097	Incoerenza tra numero di familiari a carico di cui al paragrafo 2.1.2 e i familiari indicati nel prospetto			
		if ( contNumFigli < 4 
				&& doc.dich.esisteQuadroRigaModello( quadro, "810", "00000001" ) ){
			DIA( this.codError, (5097+codMessErr)+"", quadro + "810" + "001" + "00000001", "", "", "", valueCfPerc );
		}
	}


	/**
	 * Parses the characters at zero-based positions 9 and 10 as an integer; non-digits give 0, and
	 * a code shorter than 11 characters makes substring throw.
	 */
	private int ricavaSesso( String CF ) {
		int sesso = 0;
		try {
			sesso = Integer.parseInt( CF.substring( 9, 11 ) );
		} catch( NumberFormatException nfe ) {
			sesso = 0;
		}
		return sesso;
	}


	/**
	 * Scans every module, rows after the first up to ultimaRiga exclusive, and returns the column
	 * 004 key of the first row whose code equals codFiscConiuge and whose relationship is not "A";
	 * returns null when no row matches.
	 */
	private String liquidaFAcodFiscConiuge( String codFiscConiuge ) {
		for ( int indmod=1; indmod<=doc.dich.maxModuliDaQuadro( this.quadro ); indmod++ ) {
			String modulo = Util.formNum( 8, indmod );
			for ( int indriga=indPrimaRiga+1; indriga<indUltimaRiga ; indriga++ ) {
				String riga = Util.formNum( 3, indriga );
				String quadroRiga = quadro + riga;
				if ( doc.dich.esisteQuadroRigaModello( quadro, riga, modulo ) ) {
					String codFiscFamiliare = S( quadroRiga + "004" + modulo).trim();
					if ( !codFiscFamiliare.equals( "0" ) ) {
						if ( codFiscConiuge.equals( codFiscFamiliare ) ) {
							if ( !S( quadroRiga + "001" + modulo ).equals( "A" ) ) {
								return quadroRiga + "004" + modulo;
							}
						}
					}
				}
			}
		}
		return null;	
	}

}
