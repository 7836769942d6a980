/*
 * Computes the substitute tax due when RN001005 plus RC014002 is above 300000. Below that it only
 * flags a filled CS quadro with a confirm message and leaves the fields untouched. Otherwise row 1
 * copies its income figures from RN and RC, sums them and subtracts the larger of RC014001 and
 * 300000. Row 2 applies 3 percent, subtracts the amount already in RC014002 and the declared
 * 002004, and passes the net to a debit/credit section for columns 5 and 6.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

/**
 * Quadro modUnicoPF 2012 - Liquidazione dell'imposta sostitutiva sui redditi derivanti da attività d'impresa, di lavoro autonomo e redditi diversi
 */
public class QuadroCS extends Quadro {
 
  
 /**
	* Implementa il metodo astratto preliquidaComponente()
	*/
	protected void preliquidaComponente() {	
		// Every field this class writes is zeroed first, so a quadro that stops at the threshold
		// check keeps zeros.
		inserisciCampo( this.quadro + "001001" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "001002" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "001003" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "001004" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "001005" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "002001" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "002002" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "002005" + "00000001", 0.0 );
		inserisciCampo( this.quadro + "002006" + "00000001", 0.0 );
	}
 
 /**
	* Implementa il metodo liquidaComponente()
	*/
	 protected void liquidaComponente() {
//		 DEFINSCE LE VARIABILI NECESSARIE
		 long calcolato = 0;
//		 in assistenza ricalcola il reddito complessivo del quadro RN
		if (d.getInf().ASSISTENZA){
			// The object is used only for this call and then released.
			QuadroRN qr = new QuadroRN(this.d, this.doc, "RN");
			qr.getComplessivo();
			qr = null;
		}
//	seguono tutti i controlli se L("RN00100500000001") + L("RC01400200000001") > 300000	
		if (L( "RN00100500000001" ) + L( "RC01400200000001" ) <= 300000 ){
			if ( doc.esisteQuadro( "CS" ) ){
				this.DIA( d.getInf().CONFERMA, "4291", "CS001001", "" );
			}
			return;
		}
		
		String codice;
		codice = this.quadro + "001001" + "00000001";
		calcolato = L( "RN00100500000001" );
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			// Copied figures that differ from their source get 1017; the sum in column 3 gets
			// 1018.
			DIA( d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice) , calcolato );
		}
			
		codice = this.quadro + "001002" + "00000001";
		calcolato = L( "RC01400200000001" );
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice) , calcolato );
		}

		codice = this.quadro + "001003" + "00000001";
		calcolato = L( this.quadro + "001001" + "00000001" ) + L( this.quadro + "001002" + "00000001" );
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice) , calcolato );
		}

		codice = this.quadro + "001004" + "00000001";
		calcolato = L( "RC01400100000001" );
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice) , calcolato );
		}
			
		codice = this.quadro + "001005" + "00000001";
		// The taxable base is the column 3 total above the larger of column 4 and 300000, floored
		// at 0. For example, 420000 with 350000 gives 70000, and 420000 with 100000 gives 120000.
		calcolato = L( this.quadro + "001003" + "00000001" ) 
								-  ( Math.max (L( this.quadro + "001004" + "00000001" ), 300000 ));
		if (calcolato < 0) calcolato = 0;
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice) , calcolato );
		}
		
		codice = this.quadro + "002001" + "00000001";
		// The tax is 3 percent of the base, rounded. For example, 70000 gives 2100.
		calcolato = Math.round( L( this.quadro + "001005" + "00000001" ) * 0.03);	
		inserisciCampo( codice , calcolato );
		controllaMoltiplicazione ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		codice = this.quadro + "002002" + "00000001";
		calcolato = L( "RC01400200000001" );
		inserisciCampo( codice , calcolato );
		if (L(codice) != calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice) , calcolato );
		}
		
		// Row 2 column 4 is read as declared and is never computed here; the result can be
		// negative, for the section to split into debit or credit.
		calcolato = L( this.quadro + "002001" + "00000001" ) 
								- L( this.quadro + "002002" + "00000001" ) 
								- L( this.quadro + "002004" + "00000001" ); 
		Sezione s = new SezioneImpostaDebitoCredito( this.d, this.doc, this.quadro, this.quadro + "002005" + "00000001", 
																								this.quadro + "002006" + "00000001", calcolato ) ;
		s.liquida();
	}//FINE LIQUIDA COMPONENET
	 
 /**
  * costruttore base dell'oggetto
  * @param d oggetto trace
  * @param doc Contenuto Documento
  * @param quadroDaLiquidare String
  */
	 public QuadroCS ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ){
		// Always registers the quadro under the code CS.
		super( d, doc, "CS", quadroDaLiquidare);
	}	
	
}
