/*
 * Moves foreign tax credits from module 1 of quadro XE (declarant) or YE (other subject) into row
 * nRiga of this quadro. liquidaComponente first reads the rows into two tables keyed by year. It
 * then caps each state's credit against its year's available limit. Finally it writes the results,
 * two states per module. Nothing is written when the source quadro is missing or has no rows.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class RigaCreditiEsteri extends Riga{
	String quadroCrediti;
	/**
	 * Indexes into each year's array: column 5, column 6 and the running total of capped credits.
	 */
	static int NETTA = 0;
	static int CREDITO_PREC =1;
	static int CREDITO_TOT =2;
	
	/**
	 * Struttura dati per l'anno ed i crediti
	 *
	 * KEY :  anno credito
	 * VALUE : TABELLA INTERNA
	 *
	 *
	 * TABELLA INTERNA
	 * KEY : Stato
	 * VALUE : Importo credito dello stato
	 */
	
	private class TabellaCreditiEsteri extends OrderedHashtable<String , OrderedHashtable<String, long []>>{
		private static final int N_ELEM = 2;
		private static final int CREDITO = 0;
		private static final int DI_CUI_CREDITO_PREC = 1;
		
		/**
		 * Classe interna per contenere gli stati di un anno con relativi crediti
		 */
		public class TabellaStatiEsteri extends OrderedHashtable<String, long []> {
			TabellaStatiEsteri(String stato, long[] valori){
				this.put(stato, valori);
			}
		}
		
		TabellaCreditiEsteri(String anno, String stato, long[] valori){
			TabellaStatiEsteri stati = new TabellaStatiEsteri(stato, valori);
			this.put(anno, stati);
		}
		
		public  long[] inizializzaValori(){
			long[] valori = new long[N_ELEM];
			for (int i=0;i<N_ELEM;i++){
				valori [i] = 0;
			}
			return valori;
		}
		
	}

	public RigaCreditiEsteri(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, boolean isSoggettoDichiarante) {
		super(d, doc, quadro, _nRiga);
		if (isSoggettoDichiarante)
			quadroCrediti = "XE";
		else
			quadroCrediti = "YE";
	}
	
	/**
	 * Builds the table on the first call, so callers must keep the returned reference. Later calls
	 * add the state under its year, creating that year's inner table when it is missing.
	 */
	public TabellaCreditiEsteri inserisciCrediti(TabellaCreditiEsteri tabella , String anno,String stato, long[] valori){
		if (tabella == null)
			tabella= new TabellaCreditiEsteri(anno,stato,valori);
		else{
			OrderedHashtable<String,long []> stati = tabella.get(anno);
			if (stati == null)
				stati = new OrderedHashtable<String,long []>();
			stati.put(stato , valori);
			tabella.put(anno, stati); 
			
		}
		return tabella;
	}

	@Override
	protected void liquidaComponente() {
		if (doc.esisteQuadro(quadroCrediti)){
			TabellaCreditiEsteri tabella_crediti = null;
			OrderedHashtable<String,long []> tabella_anni = new OrderedHashtable<String, long[]>();

			for(int indriga=1;indriga<=doc.dich.maxRigaDaQuadroModulo(quadroCrediti, "00000001");indriga++){
					riga = Util.formNum(3, indriga);
					if( doc.esisteQuadroRigaModello(quadroCrediti, riga, "00000001")) {
						long[] valori = {0,0};
						// For each row, column 3 is the credit and column 4 the previous credit.
						// They are grouped by the year in column 1 and the state in column 2.
						valori[0] = L(quadroCrediti + riga + "003" +"00000001");
						valori[1] = L(quadroCrediti + riga + "004" +"00000001");
						tabella_crediti= inserisciCrediti( tabella_crediti , S(quadroCrediti + riga + "001" +  "00000001"), S(quadroCrediti + riga + "002" +"00000001"),valori);
						tabella_anni.put(S(quadroCrediti + riga + "001" +"00000001") , new long[]{L(quadroCrediti + riga + "005" +"00000001"),L(quadroCrediti + riga + "006" +"00000001"),0});
					}
			}
			
			if (tabella_crediti == null){return;}
			Enumeration<String> elenco_anni = tabella_crediti.keys();
			while(elenco_anni.hasMoreElements()){
				String anno_key = elenco_anni.nextElement();
				long[] anni_valori = tabella_anni.get(anno_key);
				// The limit shared by a year's states is column 5 minus column 6, floored at 0. It
				// is used up state by state in insertion order.
				long limite = (anni_valori[NETTA]-anni_valori[CREDITO_PREC]);
				 // se il limite è negativo lo pareggio a zero
				if (limite < 0){limite = 0;}
				OrderedHashtable<String,long []> stati = tabella_crediti.get(anno_key);
				Enumeration<String> listaStati = stati.keys();
				while(listaStati.hasMoreElements()){
					String stato_key = listaStati.nextElement();
					long[] valori=stati.get(stato_key);
					long credito = valori[0];
					long credito_prec_stato = valori[1];
					swap :{
						// se il credito eccede il limite residuo viene ridotto al limite
						long capienza = credito - (limite - credito_prec_stato);
						if (capienza > 0){
							credito = limite - credito_prec_stato;
							limite = 0;
						}
						else{
							limite = limite - credito;
						}
						if (limite < 0){limite = 0;}
						if (credito < 0){credito = 0;}
						
						// The capped credit is written back into the state's array, so the writing
						// phase reads the reduced value.
						valori[0] = credito;
						tabella_crediti = inserisciCrediti( tabella_crediti , anno_key , stato_key, valori);
						anni_valori[CREDITO_TOT] = anni_valori[CREDITO_TOT] + credito;
						tabella_anni.put(anno_key, anni_valori);
					}
				}
			}
		
			riga = Util.formNum(3, nRiga);
			int modPL = 0;
			boolean moduloAperto = false;
			int n_occorrenza = 1;
			int col_stato = 3;
			int col_credito = 4;
			elenco_anni = tabella_crediti.keys();
			while(elenco_anni.hasMoreElements()){
				String anno_key = elenco_anni.nextElement();
				long[] anni_valori = tabella_anni.get(anno_key);
				OrderedHashtable<String,long []> stati = tabella_crediti.get(anno_key);
				Enumeration<String> listaStati = stati.keys();
				n_occorrenza = 1;
				moduloAperto = false;
				col_stato = 3;
				col_credito = 4;
				while(listaStati.hasMoreElements()){
					String stato_key = listaStati.nextElement();
					long[] valori = stati.get(stato_key);
					// The written credit is the capped credit plus the state's previous credit.
					// The module total in column 2 is likewise the capped total plus the year's
					// column 6.
					long credito  =  valori[0] + valori[1];
					
					if (credito > 0)
					{
						// The first state written in each pair opens a new PL module with the year and
						// total credit.
						if (!moduloAperto){
							moduloAperto = true;
							modPL++;
							inserisciCampo(quadro + riga + "001" + Util.formNum(8, modPL), anno_key);
							inserisciCampo(quadro + riga + "002" + Util.formNum(8, modPL), anni_valori[CREDITO_TOT]+anni_valori[CREDITO_PREC]);
						}
						
						inserisciCampo(quadro + riga + Util.formNum(3, col_stato) + Util.formNum(8, modPL), Util.formNum(3,stato_key));
						inserisciCampo(quadro + riga + Util.formNum(3, col_credito) + Util.formNum(8, modPL), credito);	
					}
					// Slots alternate between columns 3/4 and 5/6 even when a state has no credit.
					// With A 300, B 0 and C 100, B uses up the second slot and C opens a new
					// module. Each year restarts at the first slot, so two years never share a
					// module.
					n_occorrenza++;
					if(n_occorrenza>2){ 
						n_occorrenza=1;
						moduloAperto = false;
						col_stato = 3;
						col_credito = 4;
					}else{
						col_stato = 5;
						col_credito = 6;	
					}
				}
			}
		}	
	}
}
