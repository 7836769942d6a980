/*
 * Builds the summary part of the foreign-income credit section. Per-year figures from three groups
 * of rows are gathered into totali and cross-checked, then four totals are summed over all modules
 * and written at consecutive rows. inizializzaTabella, aggiornaTabella and controllaTabella run in
 * that order only when effettuaControlloNetta is set, since each reads what the previous one left
 * in totali. The carried-forward credit is then derived by reading back the fields just written.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

/*
 *  SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo
 *
 *  Controlli quadri CE/CR/CI e determina i campi della sezione I
 */

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione {
    
	/**
	 * Three-digit row codes of the four written totals, consecutive from primaRiga.
	 */
	protected String
	credito_comma1,
    credito_comma6,
    credito_utilizzato,
    credito_da_riportare;
	
	
	/**
	 * Seeds totali from rows 1 to 3 of every module, keyed by the year in column 002; only the
	 * first row seen for a year is kept, and each year gets its own seven-slot array.
	 */
	protected void inizializzaTabella(){
	    for(int i=1;i<=getNumMaxMod();i++){
	      String modello = Util.formNum(8,i);
	      
	      for(int indriga=1; indriga<=3;indriga++){
	    	String riga = Util.formNum(3,indriga);
	    	valori = new long[]{0,0,0,0,0,0,0};    
	    	
	    	//ANNO_RIFERIMENTO
		    if(doc.dich.esisteQuadroRigaModello(quadro,riga,modello)){
		    	String anno = S(quadro+riga+"002"+modello);
		    	if(!totali.containsKey(anno)){
		    		valori[0] = L(quadro+riga+"007"+modello);//riepilogo - IMPORTO_DA_RECUPERARE
		    		valori[1] = L(quadro+riga+"008"+modello);//riepilogo - CREDITO_CHIESTO_A_RIMBORSO
		    		// applicLim
		    		valori[5] = L(quadro+riga+"005"+modello);//riepilogo - ECCEDENZA_ESTERA_RESIDUA
		    		valori[6] = L(quadro+riga+"006"+modello);//riepilogo - CREDITO_MASSIMO_CHIEDIBILE
		    		
		    		totali.put(anno,valori);
		    	}
		    }
	      }
	    }
	}
	
	protected void aggiornaTabella(){
		// sezione I (righe 4 e 5)
		for(int indmod=1; indmod<=getNumMaxMod();indmod++){
			String modello = Util.formNum(8,indmod);
			for(int indriga=4; indriga<=5;indriga++){
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro,riga,modello)){
					String anno = S(quadro+riga+"001"+modello);
					if(totali.containsKey(anno)){
						valori = totali.get(anno);
						valori[2] = L(quadro+riga+"004"+modello);//sezione I - COMMA_6
						
						totali.put(anno,valori);
					}
				}				
			}	      
	      // sezione II (righe da 6 a 8)
	      for(int indriga=6; indriga<=8;indriga++){
	    	String riga = Util.formNum(3,indriga);
	    	if(doc.dich.esisteQuadroRigaModello(quadro,riga,modello)){
	    		String anno = S(quadro+riga+"002"+modello);
	    		if(totali.containsKey(anno)){
	    			valori = totali.get(anno);
	    			// applicLim
	    			String codice = quadro+riga+"005"+modello;
	    			if(L(codice) != valori[5]){
	    				DIA(d.getInf().CONFERMA,"1631", codice,S(codice));
	    			}    			
	    			codice = quadro+riga+"007"+modello;
	    			if(L(codice) != valori[6]){
	    				DIA(d.getInf().CONFERMA,"1631", codice,S(codice));
	    			}
	    			
	    			valori[3] += L(quadro+riga+"008"+modello); //sezione II - CHIESTO_A_RIMBORSO
	    			// Under ASSISTENZA, index 4 accumulates column 008 of the same row in quadro
	    			// KE; otherwise it copies index 3.
	    			if(d.getInf().ASSISTENZA){
	    				valori[4] += L("KE"+riga+"008"+modello); //sezioneII - N024 + SEZIONE III - MODEL
	    			}else{
	    				valori[4] = valori[3]; //sezioneII - N024 + SEZIONE III - CONTROLLO

	    			}
	    			totali.put(anno,valori);
	    		}
	    	}
	      }
	    }
		
	}
	
	/**
	 * For each year, clamps indexes 3 and 4 at zero and compares credits against index 0; the
	 * usable excess is max(0, v0-v1-v2) capped by v4, e.g. 1000-200-300 = 500 capped at 400 gives
	 * 400. The diagnostic codes and target field depend on ASSISTENZA and on whether the key is
	 * 2004, 2005, 2006 or any other.
	 */
	protected void controllaTabella(){
		long creditoCalc = 0, creditoDic = 0, eccedenzaUtilizzabile = 0;
		String diagn1 = "1847";
		for (Enumeration<String> lista = totali.keys();lista.hasMoreElements();){
			String key = lista.nextElement();
			valori = totali.get(key);
			
			if(valori[4]<0)valori[4]=0;
			if(valori[3]<0)valori[3]=0;
			
			creditoCalc = valori[1]+valori[2]+valori[4];
			creditoDic = valori[1]+valori[2]+valori[3];
			
			eccedenzaUtilizzabile = valori[0]-valori[1]-valori[2];
			if(eccedenzaUtilizzabile<0)eccedenzaUtilizzabile=0;
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile,valori[4]);
			
			String 
	    	codice,
	    	diagn;
			
			// Under ASSISTENZA the RN field is used, and diagn1 gets a per-year code for the
			// residual check below.
			if(d.getInf().ASSISTENZA){
				codice = "RN00100100000001";
				if(key.equals("2004")){
					diagn = "1848";
					diagn1= "1849";
				}else if(key.equals("2005")){
					diagn = "1850";
					diagn1= "1851";
				}else if(key.equals("2006")){
					diagn = "1852";
					diagn1= "1853";
				}else{
					diagn = "1854";
					diagn1= "1847";
				}
			}else{
				codice = "CE00600800000001";
				if(key.equals("2004")){
					diagn = "1855";
				}else if(key.equals("2005")){
					diagn = "1856";
				}else if(key.equals("2006")){
					diagn = "1858";
				}else{
					diagn = "1857";
				}
			}
			
			// Flagged only when both the computed and the declared credit exceed index 0.
			if(creditoCalc > valori[0] && creditoDic > valori[0])
				DIA(d.getInf().CONFERMA,diagn, codice,Util.format(creditoDic),valori[0]);
			
			// controllo differenze tra eccedenza utilizzabile calcolata
			// ed eccedenza residua importata
			if(d.getInf().ASSISTENZA && Math.abs(valori[3]-eccedenzaUtilizzabile)>10)
				DIA(d.getInf().WARNING_CONTROLLI,diagn1, codice,Util.format(valori[3]),eccedenzaUtilizzabile);
			
		
		}
	}
	
	/**
	 * Adds fixed row/column pairs of every module into the totals; the fields start at zero and
	 * are added to here, never reset.
	 */
	protected void impostaCalcolati(){
		for(int i=1;i<=getNumMaxMod();i++){
			String modello = Util.formNum(8,i);
			
			totImpostaEstera +=  L(quadro+"001"+"004"+modello) +
				L(quadro+"002"+"004"+modello) +
				L(quadro+"003"+"004"+modello);
			
			creditoComma1 += L(quadro+"004"+"004"+modello) + L(quadro+"005"+"004"+modello) ;
			creditoComma6 += L(quadro+"009"+"004"+modello) + L(quadro+"010"+"004"+modello) + L(quadro+"016"+"003"+modello) + L(quadro+"022"+"003"+modello);
			creditoUtilizzato += L(quadro+"006"+"017"+modello) + L(quadro+"007"+"017"+modello) + L(quadro+"008"+"017"+modello);
		}
	}
	
	@Override
	protected void liquidaComponente() {
		if(effettuaControlloNetta) {
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}
		// impostaCalcolati runs in both modes; each total is written at column 001 of module 1 and
		// then compared with controllaUguaglianza.
		impostaCalcolati();
		String codice = quadro+credito_comma1+"001"+"00000001";
		inserisciCampo(codice,creditoComma1);
		controllaUguaglianza(codice,creditoComma1,d.getInf().CONFERMA);  
		
		// Blocking when the written creditoComma1 exceeds totImpostaEstera.
		if(L(codice) > totImpostaEstera){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1648", codice,S(codice),totImpostaEstera);
		}
		
		codice = quadro+credito_comma6+"001"+"00000001";
		inserisciCampo(codice,creditoComma6);
		controllaUguaglianza(codice,creditoComma6,d.getInf().CONFERMA);
		codice = quadro+credito_utilizzato+"001"+"00000001";
		inserisciCampo(codice,creditoUtilizzato);
		controllaUguaglianza(codice,creditoUtilizzato,d.getInf().CONFERMA);
		
		codice = quadro+credito_da_riportare+"001"+"00000001";
		// Reads back the three written totals and floors the result at zero; e.g. 800 + 200 - 1200
		// gives 0.
		credito =  L(quadro+credito_comma1+"001"+"00000001")  + 
			L(quadro+credito_comma6+"001"+"00000001") -
			L(quadro+credito_utilizzato+"001"+"00000001");
		if(credito<0)credito = 0;
		
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice,credito,d.getInf().CONFERMA);
	}
	
	protected long 
	creditoComma1= 0, 
	creditoComma6= 0, 
	creditoUtilizzato = 0, 
	credito = 0,
	totImpostaEstera = 0;

	protected boolean effettuaControlloNetta;
	
	/**
	 * Keyed by year string; arrays are changed in place and put back.
	 */
	protected Hashtable<String,long[]> totali = new Hashtable<String, long[]>();
	// 0-importo_recupero, 1-chiesto_a_rimborso, 2-comma6, 3-MODEL, 4-controllo, 5-applicLim, 6-applicLim
	protected long valori[] = new long[]{0,0,0,0,0,0,0};

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga) {
		this(trace,doc,quadro,numMaxMod,primaRiga,false);
	}
	
	/**
	 * The four summary rows run from primaRiga, e.g. 11 gives 011, 012, 013 and 014; the shorter
	 * constructor leaves effettuaControlloNetta false.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga, boolean effettuaControlloNetta) {
			super(trace,doc,quadro,numMaxMod,primaRiga);
			credito_comma1 = Util.formNum(3,primaRiga);
			credito_comma6 = Util.formNum(3,primaRiga+1);
			credito_utilizzato = Util.formNum(3,primaRiga+2);
			credito_da_riportare = Util.formNum(3,primaRiga+3);
			this.effettuaControlloNetta = effettuaControlloNetta;
	}

}
