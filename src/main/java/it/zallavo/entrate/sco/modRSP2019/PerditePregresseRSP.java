/*
 * Checks declared amounts against ceilings computed from reddito_imponibile and reddito_minimo,
 * raising a DIA entry with a code and level whenever an amount exceeds its ceiling. Both
 * controllaPerditePregresse overloads split the check into a limited amount and a full amount. The
 * longer overload first nets perdite_di_periodo out of income, then tests perdite_di_periodo
 * itself against a ceiling built from RF, RG, RH, RS and RD lines that depends on this.quadro.
 * controllaACE caps the ACE amount at the smaller of nonnegative income and RS04501100000001.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PerditePregresseRSP extends Sezione {

	public PerditePregresseRSP(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	/*
	 * Nomenclatura field Quadro RS
	 * Sinistra: importo per controllo
	 */
	public void controllaPerditePregresse(String perdite_di_periodo , String perdite_limitate,String perdite_piene,long reddito_imponibile,long reddito_minimo){
		// The ratio is 1 when I("B66") equals 3 and 0.8 otherwise. For example, imponibile 10000,
		// minimo 2000 and period 1000 give limiteA 7000, limiteB round(9000*0.8)=7200, and so
		// limite 7000.
		double percentuale=I("B66")==3?1:0.8;
		double limiteA = reddito_imponibile - reddito_minimo - L(perdite_di_periodo);
		double limiteB = Math.round((reddito_imponibile - L(perdite_di_periodo))*percentuale);
		if (limiteA<=0) limiteA=0;
		if (limiteB<=0) limiteB=0;
		double limite=Math.min(limiteA, limiteB);
		if ( L(perdite_limitate)> limite ) {
			DIA(d.getInf().CONFERMA,"3478",perdite_limitate,S(perdite_limitate),limite ) ;			
		}
        // The full-amount ceiling is limiteA less perdite_limitate, floored at zero: limiteA 7000
        // with 3000 limited leaves 4000, so 5000 full raises 3479, while a zero ceiling with any
        // positive full amount raises 3476 instead.
        limite = limiteA - L(perdite_limitate);
        if (limite<=0) limite = 0;
		if ( L(perdite_piene)>0 && limite==0 ){
			DIA(d.getInf().CONFERMA,"3476",perdite_piene,S(perdite_piene),limite );	
		} else if (  L(perdite_piene)> limite ) {
			DIA(d.getInf().CONFERMA,"3479",perdite_piene,S(perdite_piene),limite );
		}
				
		// Any nonzero perdite_di_periodo when income does not exceed the minimum raises blocking
		// code 1012.
		if ( reddito_imponibile-reddito_minimo<=0 && L(perdite_di_periodo)!=0) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1012",perdite_di_periodo,"","" );
		}
		
		if (reddito_imponibile - reddito_minimo>0) {
				if (  L(perdite_di_periodo)> reddito_imponibile - reddito_minimo )
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1027",perdite_di_periodo,"","" );
				
				// Each source uses the absolute value of its result line when that line is
				// negative, otherwise its loss line.
				long perditeRF=0 ;
			    if ( L("RF06600100000001")< 0 ) perditeRF= Math.abs(L("RF06600100000001"));
			    else perditeRF=L("RF06000100000001");  
			    
			    long perditeRH=0;
			    if (L("RH00700100000001")==0)perditeRH=Math.max(L("RH00800100000001")-L("RH00700200000001"),0);
				else perditeRH=  L("RH00900100000001");
			    
			    long perditeRG=0;
			    if (L("RG03400100000001")<0) perditeRG=Math.abs(L("RG03400100000001"));
			    else perditeRG=L("RG02800100000001");
			    
			    long perdite=0;
			    limite=0;
	
			    // For quadro RH the sum takes RS13400500000001, RS13400600000001 and the RF and RG
			    // amounts, less RD01500100000001. Any other quadro takes RS13400700000001,
			    // RS13400800000001 and both RH009 lines, less the same RD amount; either result is
			    // capped at income above the minimum and floored at zero.
			    if(("RH").equalsIgnoreCase(this.quadro)) {
				    perdite= L("RS13400500000001")+L("RS13400600000001")+perditeRF+perditeRG;
					limite = Math.min(perdite-L("RD01500100000001"),reddito_imponibile-reddito_minimo);
					limite=Math.max(0,limite);
			    } else {
			    	perdite= L("RS13400700000001")+L("RS13400800000001")+
			    			 L("RH00900100000001")+L("RH00900200000001")-L("RD01500100000001");
					limite = Math.min(perdite,reddito_imponibile-reddito_minimo);
					limite = Math.max(0,limite);
			    }
				if ( reddito_imponibile - reddito_minimo < 0 ){
					if ( L(perdite_di_periodo)!=0 ){
						DIA(d.getInf().CONFERMA,"5308",perdite_di_periodo,"","" );
					}					
				} else if (L(perdite_di_periodo)>limite) {
					// Code 5263 reports perdite_di_periodo above the ceiling, with that ceiling as
					// the compared value.
					DIA(d.getInf().CONFERMA,"5263",perdite_di_periodo,S(perdite_di_periodo),limite );
				}				   
		}
		
	}
	
	
	
	/*
	 * Nomenclatura field Quadro RS
	 * Sinistra: importo per controllo
	 */
	public void controllaPerditePregresse( String perdite_limitate,String perdite_piene,long reddito_imponibile,long reddito_minimo){
        // The checks run without perdite_di_periodo, so limiteB applies the ratio to gross income:
        // imponibile 10000 and minimo 2000 give 8000 for both limits.
        double percentuale=I("B66")==3?1:0.8;
		double limiteA = reddito_imponibile - reddito_minimo;
		double limiteB = Math.round( reddito_imponibile*percentuale);
		if (limiteA<=0) limiteA=0;
		if (limiteB<=0) limiteB=0;
		double limite=Math.min(limiteA, limiteB);
		if ( L(perdite_limitate)> limite ) {
			DIA(d.getInf().CONFERMA,"3478",perdite_limitate,S(perdite_limitate),limite ) ;			
		}
																				
        limite = limiteA - L(perdite_limitate);
        if (limite<=0) limite = 0;
		if ( L(perdite_piene)>0 && limite==0 ){
			DIA(d.getInf().CONFERMA,"3476",perdite_piene,S(perdite_piene),limite );	
		} else if (  L(perdite_piene)> limite ) {
			DIA(d.getInf().CONFERMA,"3479",perdite_piene,S(perdite_piene),limite );
		}
			
	}
	
	
	
	/*
	 * Nomenclatura field Quadro RS
	 * Sinistra: importo per controllo
	 */
	public void controllaACE( long reddito_imponibile,String ACE, int controllo){
		if ( L(ACE) >0 && reddito_imponibile <0 )	
			DIA(d.getInf().CONFERMA,"3475",ACE,S(ACE)) ;
		// Income is clamped after the 3475 check, so for negative income calcolato is at most zero
		// and any positive ACE also raises 3474.
		if (reddito_imponibile<0) reddito_imponibile=0;
		double calcolato=Math.min(reddito_imponibile, L("RS04501100000001"));
		// Only when RD alone, or RH alone, is present among RD, RH, RG and RF does a mismatch with
		// calcolato raise 3863 or 3864 at the caller's controllo level.
		if ( doc.esisteQuadro("RD") && !doc.esisteQuadro("RH") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF")  && (L(ACE)!=calcolato)) {
			DIA(controllo,"3863",ACE,S(ACE),calcolato) ;			
		} else if (doc.esisteQuadro("RH") && !doc.esisteQuadro("RD") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF") && (L(ACE)!=calcolato)) {
			DIA(controllo,"3864",ACE,S(ACE),calcolato) ;	
		}
		if (L(ACE)>calcolato) {
			DIA(d.getInf().CONFERMA,"3474",ACE,S(ACE),calcolato );
		}
	}
	
}
