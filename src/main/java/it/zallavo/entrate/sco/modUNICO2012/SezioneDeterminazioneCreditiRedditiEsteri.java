/*
 * Cross-checks a section's rows against the credit rows of quadro XR, or fills the section from
 * XR. Fields are addressed by quadro, then a three-digit row, a three-digit column and an
 * eight-digit module number; XR is only ever read in module 00000001. preliquidaComponente first
 * deletes the section rows, and then liquidaComponente either copies XR into them or reports
 * mismatches through DIA. Each section row mirrors one XR row, matched by equal column-001 values.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneDeterminazioneCreditiRedditiEsteri extends Sezione{
	
	private void controlla(){
		String quadroCrediti = "XR";
		if(D(quadroCrediti+"001"+"001"+"00000001")!=0){ //SE ESISTE ALMENO UN MODELLO NEL QUADRO XR DEVONO ESISTERE QUADRI UTILIZZATORI
			
			// A nonzero XR row must match exactly one section row across all modules: a second
			// match raises code 1373 and no match raises code 1638.
			for(int indriga=1;indriga<=99;indriga++){
				String riga = Util.formNum(3,indriga);
				boolean trovato=false;
				if(D(quadroCrediti+riga+"001"+"00000001")!=0){	//SE RIGA NON VUOTA
					for(int indmod=1;indmod<=getNumMaxMod();indmod++){	//controlla tutti i modelli...
						String modello = Util.formNum(8,indmod);
						for(int r=primaRiga;r<=ultimaRiga;r++){	//...in corrispondenza delle righe della sezione
							if(D(quadroCrediti+riga+"001"+"00000001")!=0){	//SE RIGA NON VUOTA
								if(D(quadroCrediti+riga+"001"+"00000001")==D(quadro+Util.formNum(3,r)+"001"+modello)){
									if(trovato){
										DIA(d.getInf().CONFERMA,"1373",quadro+Util.formNum(3,r)+"001"+modello,S(quadro+Util.formNum(3,r)+"001"+modello),"");
									}
									trovato=true;
									double col2=D(quadroCrediti+riga+"002"+"00000001");
									if(D(quadro+Util.formNum(3,r)+"002"+modello)!=col2){	//controlla il logicismo col2==h1
										DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"002"+modello,S(quadro+Util.formNum(3,r)+"002"+modello),col2);
									}
									// Column 3 is XR column 3 minus XR column 4, floored at zero;
									// for example 500 and 700 give -200, which becomes 0.
									double col3=D(quadroCrediti+riga+"003"+"00000001")-D(quadroCrediti+riga+"004"+"00000001");
									if(col3 < 0) col3 = 0;
									if(D(quadro+Util.formNum(3,r)+"003"+modello) != col3){	//controlla il logicismo col3=h2-h3 oppure 0
										DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"003"+modello,S(quadro+Util.formNum(3,r)+"003"+modello),col3);
									}
									double col4 = Math.min(D(quadro+Util.formNum(3,r)+"002"+modello), D(quadro+Util.formNum(3,r)+"003"+modello));
									// A column 4 above min(col2, col3) is reported as blocking,
									// while any other difference only needs confirmation.
									if(D(quadro+Util.formNum(3,r)+"004"+modello) > col4){	//controlla il logicismo col4<=min(col2,col3)
										DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadro+Util.formNum(3,r)+"004"+modello,S(quadro+Util.formNum(3,r)+"004"+modello),col4);
									}
									else if(D(quadro+Util.formNum(3,r)+"004"+modello) != col4){	//controlla il logicismo col4=min(col2,col3)
										DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"004"+modello,S(quadro+Util.formNum(3,r)+"004"+modello),col4);
									}
								}
							}
						}
					}
					if(trovato==false){
						// The report is placed on the section's first row in module 1, because no
						// section row exists for this XR row.
						String codice = quadro + Util.formNum(3,primaRiga)+"001"+"00000001";
						DIA(d.getInf().CONFERMA,"1638",codice, S(quadroCrediti+riga+"001"+"00000001"));	//nessuna riga della sezione corrisponde alla riga di XR
					}
				}
			}
		}
		
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modello = Util.formNum(8,indmod);
			for(int r=primaRiga;r<=ultimaRiga;r++){	//...in corrispondenza delle righe della sezione
				boolean trovato=false;
				if(D(quadro+Util.formNum(3,r)+"001"+modello)!=0){
					// Column 001 is compared numerically with ANNO_RIFERIMENTO, and a larger value
					// raises code 1012.
					if(D(quadro+Util.formNum(3,r)+"001"+modello)>d.getInf().ANNO_RIFERIMENTO){	//anno indicato>anno di riferimento
						DIA(16,"1012",quadro+Util.formNum(3,r)+"001"+modello,S(quadro+Util.formNum(3,r)+"001"+modello),"");
					}
					// The search stops at the first XR row whose column 001 is equal.
					for(int indriga=1;indriga<=99&&trovato==false;indriga++){	//controlla se corrisponde con una riga nel quadro XR
						String riga = Util.formNum(3,indriga);
						if(D(quadro+Util.formNum(3,r)+"001"+modello)==D(quadroCrediti+riga+"001"+"00000001")){
							trovato = true;
						}
					}
					if(!trovato){
						DIA(d.getInf().CONFERMA,"1373",quadro+Util.formNum(3,r)+"001"+modello,S(quadro+Util.formNum(3,r)+"001"+modello),"");
					}
				}
				else if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello) ){
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+Util.formNum(3,r)+"001"+modello,"","");
				}
			}
		}
	}
	
	@Override
	protected void liquidaComponente(){
		// ASSISTENZA decides whether the section is filled from XR or only checked.
		if(d.getInf().ASSISTENZA){
			inserisci();
		}
		else{
			controlla();
		}
	}
	
	protected void inserisci(){
		double comodo=0;
		boolean pieno=true;
		int indriga_sezione = primaRiga;
		int indmod_sezione = 1;
		// The copy stops at the first XR row that does not exist, so XR rows after a gap are never
		// copied.
		for(int indriga=1;indriga<=99&&pieno;indriga++){
			String riga = Util.formNum(3,indriga);
			if(doc.dich.esisteQuadroRiga("XR", riga)){
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"001"+Util.formNum(8,indmod_sezione),D("XR"+riga+"001"+"00000001"));
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"002"+Util.formNum(8,indmod_sezione),D("XR"+riga+"002"+"00000001"));
				comodo = D("XR"+riga+"003"+"00000001")-D("XR"+riga+"004"+"00000001");
				if(comodo < 0) comodo = 0;
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"003"+Util.formNum(8,indmod_sezione),comodo);
				// Column 4 is the smaller of the section's column 2 and column 3, both read back
				// through D after the inserts above.
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"004"+Util.formNum(8,indmod_sezione),Math.min(D(quadro+Util.formNum(3,indriga_sezione)+"002"+Util.formNum(8,indmod_sezione)), D(quadro+Util.formNum(3,indriga_sezione)+"003"+Util.formNum(8,indmod_sezione))) );

				
				indriga_sezione++;
				// After ultimaRiga the fill wraps to primaRiga of the next module; with rows 1 to
				// 3, the fourth XR row goes to row 001 of module 00000002.
				if(indriga_sezione>ultimaRiga){
					indmod_sezione++;
					indriga_sezione = primaRiga;
				}
			}
			else{
				pieno = false;
			}
		}
		
	}
	
	@Override
	protected void preliquidaComponente(){
		// The section rows are removed before liquidaComponente, so any insert starts from empty
		// rows.
		for(int r=primaRiga;r<=ultimaRiga;r++){
			doc.dich.eliminaQuadroRiga(quadro+Util.formNum(3,r));
		}
	}
	
	public SezioneDeterminazioneCreditiRedditiEsteri(Trace d,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int ultimaRiga){
		super(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga);
	}
	
}
