/*
 * Checks the five-way choice section against its companion fields: four tax codes, a no-choice
 * flag, an anomaly code and an error flag. The constructor loads the field codes by key from the
 * resource named by file, and liquidaComponente then runs fixed rules on them. The rules cover the
 * count of filled choices, tax codes given without a choice, tax codes failing Util.controlloCN,
 * and the error flag set with nothing to flag. Costanti.ASSISTENZA switches several diagnostic
 * codes and which field each one is reported on.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class ScelteCinque extends Sezione {
	
	private String scelta1;
	private String CF1;
	private String scelta2;
	private String CF2;
	private String scelta3;
	private String CF3;
	private String scelta4;
	private String scelta5;
	private String CF5;
	private String no_scelta;
	private String anomalia;
	private String flagCFErrato;
	/**
	 * Gates only the final 1437 check; the two shorter constructors always pass true here.
	 */
	private boolean CFConiugeOK;
	
	/**
	 * When true, the final 1437 check is skipped; only the boolean-first constructor sets it,
	 * after delegating.
	 */
	private boolean isSCE = false; 
	
	public ScelteCinque(ContenutoDocumento d, String file) {
		this(d,file,true);		
	}
	
	public ScelteCinque(boolean _isSCE, ContenutoDocumento d, String file) {
		this(d,file,true);		
		isSCE = _isSCE;
	}
	
	/**
	 * inizializzaRisorse runs before the leggiRisorse lookups, and each field keeps the string
	 * returned for its key; later checks prefix these with "XX" for restituisciCodiceCampo.
	 */
	public ScelteCinque(ContenutoDocumento d, String file, boolean CFConiugeOK) {
		super(d, "AN");
		inizializzaRisorse(file);
		this.scelta1 = leggiRisorse("scelta1");
		this.CF1 = leggiRisorse("CF1");
		this.scelta2 = leggiRisorse("scelta2");
		this.CF2 = leggiRisorse("CF2");
		this.scelta3 = leggiRisorse("scelta3");
		this.CF3 = leggiRisorse("CF3");
		this.scelta4 = leggiRisorse("scelta4");
		this.scelta5 = leggiRisorse("scelta5");
		this.CF5 = leggiRisorse("CF5");
		this.no_scelta = leggiRisorse("no_scelta");
		this.anomalia = leggiRisorse("anomalia");
		this.flagCFErrato = leggiRisorse("flagCFErrato");
		this.CFConiugeOK = CFConiugeOK;
	}
	
	protected void liquidaComponente() {
		int firme = I(scelta1) + I(scelta2) + I(scelta3) + I(scelta4) + I(scelta5);
		String diagn = "1421";
		if(Costanti.ASSISTENZA) diagn ="1419";  
		// More than one choice is accepted only with anomalia at 1, 2, 3 or 5.
		if( firme>1 && L(anomalia)!=1 && L(anomalia)!=2 && L(anomalia)!=3 && L(anomalia)!=5 ) DIA(16,diagn,restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		
		diagn="1422";
		if(Costanti.ASSISTENZA) diagn="1420";
		if( firme == 0 && L(no_scelta)==0 ) DIA(16,diagn,restituisciCodiceCampo("XX"+no_scelta),"","");
		
		// With no choice, anomalia may only be 0 or 4, besides the no_scelta requirement checked
		// above.
		if( firme == 0 && L(anomalia)!=0 && L(anomalia)!=4 ) DIA(16,"1423",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		
		if( firme != 0 && L(no_scelta)==1 ) DIA(16,"1424",restituisciCodiceCampo("XX"+no_scelta),S(no_scelta),"");
		
		// Exactly one choice allows anomalia 0, 3 or 4 only.
		if( firme == 1 && L(anomalia)!=0 && L(anomalia)!=3 && L(anomalia)!=4 ) DIA(16,"1425",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		
		String diagn1 = "1426";
		String diagn2 = "1427";
		String diagn3 = "1427";
		String diagn4 = "1427";
		String diagn5 = "1427";
		String codiceCampo1 = scelta1;
		String codiceCampo2 = scelta2;
		String codiceCampo3 = scelta3;
		String codiceCampo4 = scelta4;
		String codiceCampo5 = scelta5;
		// In ASSISTENZA mode all codes become 1433, reported on the choice field; otherwise 1426
		// or 1427 are reported on the anomalia field.
		if(Costanti.ASSISTENZA){
		diagn1 = "1433";
		diagn2 = "1433";
		diagn3 = "1433";
		diagn4 = "1433";
		diagn5 = "1433";
	    }else{
	       codiceCampo1 = anomalia;
           codiceCampo2 = anomalia;
           codiceCampo3 = anomalia;
           codiceCampo5 = anomalia;
	    }
		// A tax code given while its choice is empty is reported unless anomalia is 4 or 5; choice
		// 4 has no tax code, so it has no such check.
		if( L(scelta1)==0 && L(CF1)>0 && (L(anomalia)!=4) && (L(anomalia)!=5) ) DIA(16,diagn1,restituisciCodiceCampo("XX"+codiceCampo1),S(anomalia),"");
		if( L(scelta2)==0 && L(CF2)>0 && (L(anomalia)!=4) && (L(anomalia)!=5) ) DIA(16,diagn2,restituisciCodiceCampo("XX"+codiceCampo2),S(anomalia),"");
		if( L(scelta3)==0 && L(CF3)>0 && (L(anomalia)!=4) && (L(anomalia)!=5) ) DIA(16,diagn3,restituisciCodiceCampo("XX"+codiceCampo3),S(anomalia),"");
		if( L(scelta5)==0 && L(CF5)>0 && (L(anomalia)!=4) && (L(anomalia)!=5) ) DIA(16,diagn5,restituisciCodiceCampo("XX"+codiceCampo5),S(anomalia),"");
		
		// Both variable sets are reused: ASSISTENZA reports 1013 on each tax code field itself,
		// otherwise 1429 to 1432 on flagCFErrato.
		if(Costanti.ASSISTENZA){
			diagn1 = "1013";
			diagn2 = "1013";
			diagn3 = "1013";
			diagn5 = "1013";
			codiceCampo1 = CF1;
			codiceCampo2 = CF2;
			codiceCampo3 = CF3;
			codiceCampo5 = CF5;
		} else {
			diagn1 = "1429";
			diagn2 = "1430";
			diagn3 = "1431";
			diagn5 = "1432";
			codiceCampo1 = flagCFErrato;
			codiceCampo2 = flagCFErrato;
			codiceCampo3 = flagCFErrato;
			codiceCampo5 = flagCFErrato;
		}
		
		//
		// CODICE FISCALE DI UNA DESTINAZIONE ERRATO
		// SENZA IL FLAG DEL CF ERRATO ATTIVATO
		//
		if( L(CF1)>0 && !Util.controlloCN(S(CF1)) && I(flagCFErrato)==0 ) DIA(16,diagn1,restituisciCodiceCampo("XX"+codiceCampo1),S(flagCFErrato),"");
		if( L(CF2)>0 && !Util.controlloCN(S(CF2)) && I(flagCFErrato)==0 ) DIA(16,diagn2,restituisciCodiceCampo("XX"+codiceCampo2),S(flagCFErrato),"");
		if( L(CF3)>0 && !Util.controlloCN(S(CF3)) && I(flagCFErrato)==0 ) DIA(16,diagn3,restituisciCodiceCampo("XX"+codiceCampo3),S(flagCFErrato),"");
		if( L(CF5)>0 && !Util.controlloCN(S(CF5)) && I(flagCFErrato)==0 ) DIA(16,diagn5,restituisciCodiceCampo("XX"+codiceCampo5),S(flagCFErrato),"");
		
		//
		// FLAG DEL CF ERRATO ATTIVATO
		// nel caso in cui tutti i codici fiscali delle destinazioni
		// risultano assenti o corretti
		//
		if(!isSCE && ((L(CF1)==0 || Util.controlloCN(S(CF1))) && (L(CF2)==0 || Util.controlloCN(S(CF2))) && (L(CF3)==0 || Util.controlloCN(S(CF3))) && (L(CF5)==0 || Util.controlloCN(S(CF5)))) && CFConiugeOK) {
			if((I(flagCFErrato)==1)) {
				 DIA(16,"1437", restituisciCodiceCampo("XX"+this.flagCFErrato), S(this.flagCFErrato),"");
			}
		}
	}
}
