package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks the signature and choice fields of section "AN", where field names are "B" followed by a
 * number.
 */
public class Scelte extends Sezione {
	private String no_scelta,anomalia,codiceStato,firmaStato;
	private int firme;
	public Scelte(Trace d,ContenutoDocumento doc,int scelta1,int n_no_scelta,
			int n_anomalia,int n_codice_stato) {
		// Passing -1 for the signature count makes the main constructor count the signatures from
		// the document.
		this( d, doc, scelta1, n_no_scelta, n_anomalia, -1, n_codice_stato);
	}
	public Scelte(Trace d,ContenutoDocumento doc,int scelta1,int n_no_scelta,
			int n_anomalia,int n_firme,int n_codice_stato) {
		super(d,doc,"AN",scelta1);

		// A zero position means the default layout: no-choice at primaRiga+12 and anomaly at
		// primaRiga+13.
		if (n_no_scelta==0)
			no_scelta="B"+String.valueOf(primaRiga+12);
		else no_scelta="B"+String.valueOf(n_no_scelta);
		if (n_anomalia==0)
			anomalia="B"+String.valueOf(primaRiga+13);
		else anomalia="B"+String.valueOf(n_anomalia);

		codiceStato="B"+String.valueOf(n_codice_stato);
		firmaStato="B"+String.valueOf(primaRiga);
		if (n_firme==-1)
			firme=Util.contaCampiPresenti(doc.recB,primaRiga,primaRiga+12);
		else firme=n_firme;
	}

	public Scelte(Trace d,ContenutoDocumento doc,int scelta1) {
		// Uses the default positions, with the state code at "B0" and the signature count taken
		// from the document.
		this( d, doc, scelta1,0,0,-1);
	}

	/**
	 * Only one diagnostic is emitted. Its code decides whether it is attached to the no-choice
	 * field or to the anomaly field, and at which severity.
	 */
	protected void liquidaComponente() {
		String diagn=liquidaScelte();
		if (diagn.equals("1346") || diagn.equals("1347") || diagn.equals("1420") || diagn.equals("1399") )
			DIA(16,diagn,restituisciCodiceCampo("XX"+no_scelta),"","");			
		else if (diagn.equals("1348") || diagn.equals("1349") || diagn.equals("1350") || diagn.equals("1419")
				|| diagn.equals("1438") || diagn.equals("1390") || diagn.equals("1519") )
			DIA(16,diagn,restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		else if(diagn.equals("1518"))
			DIA(4,diagn,restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");

	}	
	/**
	 * The rules run in sequence and each match overwrites the previous result. The last matching
	 * rule wins, so their order sets priority. An empty string means no error.
	 */
	private String liquidaScelte() {
		String diag1="1346",diag1instant="1420";
		String diag2="1347";
		String diag3="1348";
		String diag4="1349";
		String diagn="1350",diagninstant="1419";
		String diagC1="1399";
		String diagC2="1518";
		String diagC3="1519";
		String diagC4="1438";
		String diagCn="1390";
		String diagnostico="";
			
		// 1) Nessuna firma e scelta non indicata
 		if(firme==0 && I(no_scelta)==0){
 			if(d.getInf().ASSISTENZA )	diagnostico=diag1instant;
 			else 						diagnostico=diag1;
 		}
		
		if(d.getInf().ASSISTENZA ){
			// 2) Codice stato valorizzato senza firma dello stato
			if( I(firmaStato)==0 && I(codiceStato)>0){
		 		diagnostico=diagC1;
			}
		}else{
			// 3) Codice stato valorizzato senza firma dello stato, salvo anomalia 4 o 6
			if(I(firmaStato)==0 && I(codiceStato)>0 && I(anomalia)!=4 && I(anomalia)!=6){
		 		diagnostico=diagC3;
			}
			// 4) Firma dello stato con codice non ammesso (i codici 1,2,3,4,5 sono esclusi dal controllo)
			if(I(firmaStato)==1 && !Util.isInside(S(codiceStato).trim(), "1,2,3,4,5") && I(codiceStato)!=0 && I(anomalia)!=5	&& I(anomalia)!=6){
		 		diagnostico=diagC4;
			}
		}

		// 5) Presenza di firme con indicazione di nessuna scelta
		if(firme!=0 && I(no_scelta)==1){
	 		diagnostico=diag2;
		}
		// 6) Nessuna firma e anomalia non ammessa
		if(firme==0 && I(anomalia)!=0 && I(anomalia)!=4 && I(anomalia)!=5 && I(anomalia)!=6){
	 		diagnostico=diag3;				
		}
		// 7) Una sola firma e anomalia non ammessa
		if(firme==1 && I(anomalia)!=0 && I(anomalia)!=3 && I(anomalia)!=4 && I(anomalia)!=5  && I(anomalia)!=6){
	 		diagnostico=diag4;				
		}

		// 8) Piu' firme ammesse solo con anomalia 1, 2, 3 o 6
	 	if(d.getInf().ASSISTENZA ) diagn=diagninstant;
		if(firme>1 && I(anomalia)!=1 && I(anomalia)!=2 && I(anomalia)!=3  && I(anomalia)!=6){
			diagnostico=diagn;
		}
		// 9) Piu' firme con codice stato valorizzato senza firma dello stato
		boolean statoOK=!( I(firmaStato)==0 && I(codiceStato)>0);
		if(firme>1){
			if(! statoOK	&& I(anomalia)!=6 ){
		 		diagnostico=diagCn;				
			}
		}else{
			// 10) Una sola firma con anomalia 6
			if(firme==1 && statoOK && I(anomalia)==6 ){
		 		diagnostico=diagC2;				
			}
		} 
		return diagnostico;
	}		

}
