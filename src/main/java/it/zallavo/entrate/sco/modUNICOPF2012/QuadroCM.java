/*
 * Checks and recomputes the tax-credit quadro: it zeroes its computed fields, then fills them in a
 * fixed order, because each later row reads fields written earlier. Rows 4 to 11 carry prior
 * credits down to the base at row 11, and the row 12 credits are each capped by what the earlier
 * row 12 columns leave of the row 11 total. Rows 14 to 19 turn the result into a debit or a
 * credit, and rows 20 to 23 are cross-checks. Outside assistance, and whenever the RN flag is set,
 * credit diagnostics use the blocking and confirm levels instead of level 4.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SommaColonne;

/**
 * Quadro modUnicoPF 2012 - Crediti d'imposta
 */
public class QuadroCM extends Quadro {
 
/**
 * Set only by the four-argument constructor; when true it forces the stricter diagnostic levels
 * even in assistance.
 */
boolean RN;
	
  
 /**
	* Implementa il metodo astratto preliquidaComponente()
	*/
	protected void preliquidaComponente() {
		inserisciCampo("CM00400100000001", 0.0);
		inserisciCampo("CM00600100000001", 0.0);
		inserisciCampo("CM00800100000001", 0.0);
		inserisciCampo("CM01000100000001", 0.0);
		inserisciCampo("CM01100100000001", 0.0);
		inserisciCampo("CM01200800000001", 0.0);
		inserisciCampo("CM01400100000001", 0.0);
		inserisciCampo("CM01800100000001", 0.0);
		inserisciCampo("CM01900100000001", 0.0);
		inserisciCampo("CM02000100000001", 0.0);
	}
 
 /**
	* Implementa il metodo liquidaComponente()
	*/
	 protected void liquidaComponente() {
//		segnalo la presenza dei quadri RD, RE, RF, RG insieme al quadro CM
		Sezione s;
		String diagn = "";
		String [] quadri=  { "RD", "RE", "RF", "RG" };

		if ( doc.esisteQuadro( "CM" ) ){
			for (int i = 0; i < quadri.length; i++) {
				// The message code is built by Util.format from 4236 plus the index, one code for
				// each of RD, RE, RF and RG.
				diagn = Util.format(4236+i);
				if (doc.esisteQuadro( quadri[i] )) {
					DIA ( d.getInf().BLOCCANTE_NO_BP, diagn, this.quadro , "");
				}
			}		
		}
		
		String codice;
		int col = 3;
		int count = 0;
//	  verifico che sia barrata una sola delle caselle da 1 a 3 del rigo 0
		codice = this.quadro + "000003" +"00000001";
			
		// The loop runs from box 3 down to box 1, so col ends on the lowest checked box. If no box
		// is checked, col stays 3 and the 4235 message points at box 3.
		for(int i= 3; i > 0; i --){
			codice = this.quadro + "000" + Util.formNum(3,i) +"00000001";
			if (L(codice)==1){
				count ++;
				col = i;
			}
		}
		
		if(count>1){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "4234", this.quadro  + "000"+ Util.formNum(3,col) +"00000001", "");
		}else if (count==0 ) {
			DIA ( d.getInf().BLOCCANTE_NO_BP, "4235", this.quadro  + "000"+ Util.formNum(3,col) +"00000001", "");
		}
		
		// This row handler runs before row 2 column 2 is read for row 4.
		Riga r = new MaggioreSommaColonne(this.d, this.doc, this.quadro,2, 2, d.getInf().BLOCCANTE_NO_BP);
		//	 CREDITI PREGRESSI
		r.liquida();
		
		
		double calcolato;
		// righe creditti pregressi
		codice = this.quadro + "004001" +"00000001";
		// Row 4 keeps only a positive surplus of 002002 over 003001. For example, 1000 and 300
		// give 700, while 1000 and 1200 give 0; row 20 holds the mirror case.
		calcolato = L(  this.quadro + "002002" +"00000001") - L( this.quadro + "003001" +"00000001");
		
		if (calcolato < 0){
			calcolato = 0;
		}
		inserisciCampo( codice, calcolato );
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		codice = this.quadro + "006001" +"00000001";
		// Row 6 is not floored and may be negative; the check on rows 22 and 23 relies on that
		// negative value.
		calcolato =	L( this.quadro +"004001" +"00000001") - L( this.quadro +"005001" +"00000001");
		
		inserisciCampo( codice, calcolato );
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		codice = this.quadro + "007001" +"00000001";
		if ( L( codice ) > 0 && L( this.quadro + "006001" +"00000001") <= 0 ){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "4240", codice, S ( codice ) );
		}	
		
		codice = this.quadro + "007002" +"00000001";
		// Row 7 column 2 is the smaller of row 6 and row 7 column 1, floored at 0. For example,
		// 500 and 800 give 500.
		calcolato = Math.min( L( this.quadro + "006001" +"00000001") , L( this.quadro + "007001" +"00000001") );
		if (calcolato < 0){
			calcolato = 0;
		}
		inserisciCampo( codice, calcolato );
		if (L( codice ) > L( this.quadro + "006001" +"00000001") && L( this.quadro + "006001" +"00000001") > 0 ){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S ( codice ), L( this.quadro + "006001" +"00000001") );
		}
		
		codice = this.quadro + "008001" +"00000001";
		// A negative row 6 gives 0 here; otherwise row 8 is row 6 minus row 7 column 2, floored at
		// 0.
		if (L( this.quadro + "006001" +"00000001")<0) {
			calcolato = 0;
		} else {
			calcolato = L( this.quadro + "006001" +"00000001") -L(  this.quadro + "007002" +"00000001");
		}
		if (calcolato < 0){
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		r = new MaggioreSommaColonne(this.d, this.doc, this.quadro,9, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		//CREDITO RECUPERO PATRIMONIO EDILIZIO
		// esegue solo il controllo c009002 <= c008001
		codice = this.quadro + "009002" +"00000001";
		// A positive 009002 with nothing available in row 8 gets 4240. Any other case where 009002
		// exceeds row 8 gets 5506.
		if (L( codice ) > 0 && L( this.quadro + "008001" +"00000001")== 0){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "4240", codice, S ( codice ), L( this.quadro + "008001" +"00000001") );
		} else if (L( codice ) > L( this.quadro + "008001" +"00000001")){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "5506", codice, S ( codice ), L( this.quadro + "008001" +"00000001") );
		}
		codice = this.quadro + "010001" +"00000001";
		calcolato = L( this.quadro + "008001" +"00000001") - L( this.quadro + "009002" +"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );

		// CREDITO IMPRESA B.S.
		codice = this.quadro + "011001" +"00000001";
		// Row 11 is 20 percent of row 10, read with D. For example, 10000 gives 2000.
		calcolato = D( this.quadro + "010001" +"00000001") * 0.2;
		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
//		livelli di segnalazione dei controlli sui crediti: bloccante e conferma
//		fuori dall'assistenza o se richiesto dal quadro RN
		int rcAppoConferma = 4;
		int rcAppoBloccante = 4;
		// In assistance without the RN flag, both levels stay at 4.
		if ( !d.getInf().ASSISTENZA || RN ) {
			rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
			rcAppoConferma  = d.getInf().CONFERMA;
		}
		
		//CREDITI ANNI PREC. SALDO DICH. 
		//CREDITI D'IMPOSTA RELATIVI ALL'ACQUISTO DELLA PRIMA CASA				
		codice = this.quadro + "012001" + "00000001";
		// Each comodo value is read from RN only outside assistance; in assistance it stays 0,
		// since nothing resets it later.
		long comodo = 0;
		if (!d.getInf().ASSISTENZA){
			comodo = L( "RN02400100000001" );
		}
		long tetto = L("CM01100100000001");
		
		r = new RigaCreditoRiacquistoPrimaCasa(this.d, this.doc, this.quadro, 12, 1, comodo, rcAppoBloccante, tetto);
		r.liquida();
		
		//CREDITO IMPOSTE TITOLI ESTERI
		if (!d.getInf().ASSISTENZA){
			comodo = L( "RN03000200000001" );
		}
		// Each later cap is the row 11 total minus all earlier row 12 columns, floored at 0. For
		// example, 2000 minus 500 gives a cap of 1500 for column 2.
		tetto = Math.max( 0, L("CM01100100000001") - L( "CM01200100000001" ) );
		r = new RigaCreditoRedditiEsteri(this.d, this.doc, this.quadro, 12, 2, comodo, rcAppoBloccante, tetto);
		r.liquida();
		
		codice = this.quadro + "012003" + "00000001";
		diagn = "4253";
		
//		CREDITO FONDI COMUNI DI INVESTIMENTO 
		if (!d.getInf().ASSISTENZA){
			comodo = L( "RN03100100000001" );
		}
		// The expected row 12 column 3 value is RH020001 plus RL004003 minus the RN031001 share.
		// For example, 900 plus 200 minus 100 gives 1000.
		calcolato = L ("RH02000100000001") + ( L("RL00400300000001") ) 
								- comodo;
		tetto = Math.max(0, L( "CM01100100000001" ) - L( "CM01200100000001" ) - L( "CM01200200000001" ) );
		
		// Outside assistance, exceeding the cap alone is a blocking 1027 error.
		if (!d.getInf().ASSISTENZA &&  L(codice) > tetto ){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto );
		}

		// The expected value is then limited to the cap. With a cap of 1200, the 1000 above
		// stands, and a declared 1100 gets 4253 at the credit blocking level.
		calcolato = Math.min ( calcolato, tetto );
		if ( L(codice) >  calcolato ) {
			DIA ( rcAppoBloccante, diagn, codice.substring(0, 8), S(codice), calcolato );
		}
		
//		CREDITO ABRUZZO E REINTEGRO
		long comodo1 = 0;
		long comodo2 = 0;
		long comodo3 = 0;
		if (!d.getInf().ASSISTENZA){
			comodo1 = L( "RN02700100000001" );
			comodo2 = L( "RN02800100000001" );
			comodo3 = L( "RN02400300000001" );
		}
		
		// The cap for the fourth and fifth columns subtracts columns 1 to 3 from row 11.
		tetto = Math.max(0, L( "CM01100100000001" ) - L( "CM01200100000001" ) 
										- L( "CM01200200000001" ) - L( "CM01200300000001" ) );
		
		s = new SezioneCreditoAbruzzo_Reintegro(this.d, this.doc, this.quadro, "CM01200400000001", "CM01200500000001", 
																					comodo1, comodo2, tetto, rcAppoConferma );
		s.liquida();
		
//		CREDITO REINTEGRO
		tetto = Math.max(0, L( "CM01100100000001" ) - L( "CM01200100000001" ) 
										- L( "CM01200200000001" ) - L( "CM01200300000001" ) 
										- L( "CM01200400000001" ) - L( "CM01200500000001" ) );
		// The cap here also subtracts columns 4 and 5, which the section above handles.
		s = new SezioneCreditoReintegro(this.d, this.doc, this.quadro, "CM01200600000001",  comodo3, tetto, rcAppoConferma);
		s.liquida();
		
//		ALTRI CREDITI D'IMPOSTA

		if (!d.getInf().ASSISTENZA){
			comodo = L( "RN03100200000001" );
		}
		
		tetto = Math.max(0, L( "CM01100100000001" ) - L( "CM01200100000001" ) 
									- L( "CM01200200000001" ) - L( "CM01200300000001" ) 
									- L( "CM01200400000001" ) - L( "CM01200500000001" ) 
									- L( "CM01200600000001" ) );
		
		r = new RigaAltriCrediti(this.d, this.doc, this.quadro, 12, 7, comodo, rcAppoConferma, tetto );
		r.liquida();
		
//		TOTALE CREDITI D'IMPOSTA  SAL9 DIC. E ALTRI CREDITI D'IMPOSTA
		r = new SommaColonne(this.d, this.doc, this.quadro,12, 8, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
//		CREDITI EROGAZIONI LIBERALI
		r = new MaggioreSommaColonne(this.d, this.doc, this.quadro,13, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
//		IMPOSTA NETTA 
		codice = this.quadro + "014001" +"00000001";
		// Row 14 is not floored at 0.
		calcolato = L( this.quadro + "011001" +"00000001") - L( this.quadro + "012008" +"00000001") - L( this.quadro + "013002" +"00000001");
		inserisciCampo( codice , calcolato );
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		codice = this.quadro + "017001" +"00000001";
		calcolato =  L( this.quadro + "017003" +"00000001");
		if (L(codice) > calcolato){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1417", codice.substring(0, 8), S ( codice ), calcolato);
		}
		
//		TOTALE SOMME A DEBITO O A CREDITO EMERGENTI DALLA LIQUIDAZIONE
		double credito = 0;
		double debito = 0;
		
		// The net is row 14 minus row 15, plus rows 16 and 17 column 2, minus row 17 column 3. A
		// positive net goes to the debit in row 18; zero or less goes, as an absolute value, to
		// the credit in row 19. For example, 1500 - 400 + 0 + 0 - 300 = 800 gives a debit of 800,
		// and 100 - 400 - 300 = -600 gives a credit of 600.
		calcolato =  (L( this.quadro + "014001" +"00000001") - L( this.quadro + "015001" +"00000001") + 
							L( this.quadro + "016001" +"00000001") + L( this.quadro + "017002" +"00000001") -	L( this.quadro + "017003" +"00000001")) ;
		if(calcolato > 0 ){
			debito = calcolato;
		} else {
			credito = Math.abs (calcolato);
		}
		
		codice =  this.quadro + "018001" +"00000001";
		inserisciCampo( codice , debito );
		if (L(codice) != debito){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S ( codice ), debito);
		}
		
		codice =  this.quadro + "019001" +"00000001";
		inserisciCampo( codice , credito );
		if (L(codice) != credito){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S ( codice ), credito);
		}
		
//		controllo coerenza eccedenze composizione crediti pregressi RH  al netto
		codice =  this.quadro + "020001" +"00000001";
		// Row 20 is the mirror of row 4, so at most one of the two is positive.
		calcolato = L( this.quadro + "003001" +"00000001") - L( this.quadro + "002002" +"00000001") ;
		if (calcolato < 0){
			calcolato = 0;
		}	
		inserisciCampo( codice , calcolato);
		controllaUguaglianza ( codice , calcolato, d.getInf().BLOCCANTE_NO_BP );
		
//		controllo coerenza c7001 composizione crediti pregressi  al netto
		codice = this.quadro + "021001" +"00000001";
		calcolato = L( this.quadro + "007001" +"00000001") - L( this.quadro + "007002" +"00000001");
		if (L(codice) > calcolato){
			DIA ( d.getInf().BLOCCANTE_NO_BP, "4243", codice.substring(0, 8), S(codice) , calcolato);
		}
		
//		controllo coerenza dell'eccedenza negativa c6001 con quanto dichiarato in c22004 e c23001
		calcolato = 0;
		// Only a negative row 6 counts as a surplus to be matched; otherwise the expected amount
		// is 0.
		if (L(this.quadro + "006001" +"00000001") < 0 ){
			calcolato = Math.abs(L(this.quadro + "006001" +"00000001"));
		}
		long dichiarato = L(this.quadro + "022004" +"00000001") + L(this.quadro + "023001" +"00000001");
		
		String codice_campo;
		
		// The message is tied to row 22 column 4 when it holds a value, and otherwise to row 23.
		if (L(this.quadro + "022004" +"00000001") > 0){
			codice_campo = this.quadro + "022004" +"00000001";
		} else {
			codice_campo = this.quadro + "023001" +"00000001";
		}
		// Declaring more than the surplus raises both messages: confirm and then warning. For
		// example, with row 6 at -700, a declared 800 gets both, while 500 gets only the warning.
		if (dichiarato > calcolato){
			DIA( d.getInf().CONFERMA, "4244", codice_campo, Util.format(dichiarato), calcolato );
		}
		if (dichiarato != calcolato){
			DIA( d.getInf().WARNING_CONTROLLI, "4244", codice_campo, Util.format(dichiarato), calcolato );
		}
	}
	 
	 public QuadroCM ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ){
		 // Delegates with the RN flag false.
		 this(d, doc, quadroDaLiquidare, false);
	 }
	 
	 public QuadroCM ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean RN ){
		// Always registers the quadro under the code CS...
		super( d, doc, "CM", quadroDaLiquidare);
		this.RN = RN;
	}
	 	
}
