package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

import java.util.Enumeration;

/**
 * Checks or fills rows holding, per tax code and optional foreign state code, the national and
 * foreign excess, the credit and the two residues, taken from tabellaCrediti.
 */
public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione {
	TabellaCreditiEsteriComma6 tabellaCrediti;
	String[] codice_fiscale;	
	int[] righe;
	long[] valori;
	boolean esisteStatoEstero;	//1=paese 2=naz 3=est 4=credito
	Enumeration<String> listakeys;
	String key;
	String codice_stato = "001";
	String eccedenza_nazionale = "002";
	String eccedenza_estera = "003";
	String credito = "004";
	String eccedenza_nazionale_residua = "005";
	String eccedenza_estera_residua = "006";
	int primaColonna = 2;
	
	private void controlla(){
		int codicePaeseEstero=0;
		String CFKey;
		
		//sta agendo su una chiave per volta. Ogni chiave compare solamente una volta. 
		//per la chiave prendo ogni sottochiave, una per volta
		//per ogni sottochiave trovo un certo numero di N righe che la possono contenere.
		Enumeration<String> listaCF = tabellaCrediti.keys(); //ogni codice fiscale presente nella tabella
		while(listaCF.hasMoreElements()){
			CFKey=listaCF.nextElement();
			listakeys=tabellaCrediti.getSubKeys(CFKey);
			while(listakeys.hasMoreElements()){
				boolean trovato=false;
				key=listakeys.nextElement();
				
				// Subkeys are parsed as integers only when a state column exists; a non-numeric
				// subkey then throws NumberFormatException.
				if(esisteStatoEstero)
					codicePaeseEstero = Integer.parseInt(key);
				
				//prendiamo il valore di NAZ EST CRE NAZR ESTR nella posizione sottochiave 
				valori = tabellaCrediti.leggiCrediti(CFKey, key);
				
				for(int indmod=1;indmod<=getNumMaxMod();indmod++){	//controlla tutti i modelli...
					String modello = Util.formNum(8,indmod);
					
					for(int r=0;r<righe.length;r++){	//...in corrispondenza delle righe nel quadro indicato
						String riga = Util.formNum(3,righe[r]);
						String codice = quadro+riga+codice_stato+modello;
						
						// A row matches only with the same tax code, an existing row, and, when
						// states are used, the same state code.
						boolean condCF = CFKey.equals(getCF(codice_fiscale[r], modello));
						boolean condIsPresent = doc.dich.esisteQuadroRigaModello(quadro, riga, modello);
						boolean condStato = false;
						if(esisteStatoEstero)
							condStato = (codicePaeseEstero == L(codice));
						if(condCF && condIsPresent && (!esisteStatoEstero || condStato)){
							if(trovato){
								DIA(d.getInf().CONFERMA,"1373",codice,S(codice),"");
							}
							trovato=true;

							long l_eccedenza_nazionale=L(quadro+riga+Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.NAZ)+modello);
							long l_eccedenza_estera=L(quadro+riga+Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.EST)+modello);
														
							// A negative national excess gives a credit of 0 and a residue equal
							// to the excess itself.
							if(l_eccedenza_nazionale>=0)
								valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale,l_eccedenza_estera);
							else
								valori[TabellaCreditiEsteriComma6.CRE] = 0;
							
							// Example: national excess 500 and foreign excess 300 give credit 300,
							// national residue 200 and foreign residue 0.
							valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - valori[TabellaCreditiEsteriComma6.CRE];
							valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - valori[TabellaCreditiEsteriComma6.CRE];
							
							//adesso valori è esattamente come dovrebbe essere
							
							for(int i=0;i<valori.length-2;i++){
								codice = quadro+riga+Util.formNum(3,primaColonna+i)+modello;
								if(L(codice)!=valori[i]){	//confronta ogni colonna con il valore atteso
									DIA(d.getInf().CONFERMA,"1018",codice,S(codice),valori[i]);
								}
							}
						}
					}
				}
				if(trovato==false){
					// With no match, the message points at the first configured row of module 1.
					String codice = quadro + Util.formNum(3,righe[0])+codice_stato+"00000001";
					DIA(d.getInf().CONFERMA,"1637",codice, key);	//Se non esiste alcuna riga nel quadro indicato
				}
			}
		}
		
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modello = Util.formNum(8,indmod);
			for(int r=0;r<righe.length;r++){	//...in corrispondenza delle righe della sezione
				String riga = Util.formNum(3,righe[r]);
				// Rows built from a row range carry the placeholder "B2" and have no tax code
				// field to check.
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)&&!codice_fiscale[r].equals("B2")){
					String codice = codice_fiscale[r]+modello;
					if(esisteStatoEstero){
						if(L(codice)==0){
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
						}
					} else if(L(codice)==0 && !doc.dich.esisteCampo(codice_fiscale[r].substring(0, 5)+"002"+modello)){
						DIA(d.getInf().CONFERMA,"5739",codice,"");
					}
				}
				String codice = quadro+riga+codice_stato+modello;
				if(esisteStatoEstero){
					if(D(codice)!=0){	//SE RIGA NON VUOTA
						if(tabellaCrediti.esisteCodiceEstero(getCF(codice_fiscale[r], modello), S(codice))==false){
							DIA(d.getInf().CONFERMA,"1373",codice,S(codice));
						}
					}
					else if( doc.dich.esisteQuadroRigaModello(quadro, riga, modello) ){
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}
				} else {
					codice = quadro+riga+eccedenza_nazionale+modello;
					if( doc.dich.esisteQuadroRigaModello(quadro, riga, modello) ){
						// Without a state column, a row is accepted if its tax code has any entry
						// in the table.
						if(tabellaCrediti.get(getCF(codice_fiscale[r], modello))==null)
							DIA(d.getInf().CONFERMA,"1373",codice,"");
					}
				}
			}
		}
	}
	
	/*
	 * trovaCoordCF(CF_soc):
	 * 	Restituisce modulo e indice di riga per il codice fiscale indicato: la prima riga con lo stesso
	 * 	codice fiscale e codice stato a zero; altrimenti la prima riga libera (CF "0" e codice stato a zero);
	 * 	altrimenti la riga successiva all'ultima.
	 */
	
	private int[] trovaCoordCF(String CF_soc){
		// Returns {module, row index in righe}. Row index is a position in righe, not a row
		// number.
		int[] coordinate = new int[2];
		coordinate[0] = 1;	//partiamo sempre dal primo modulo
		int[] coord = coordinate;
		int lastMod=0;	//quando la lista finisce
		int lastStatoEstero=righe.length-1;	//quando la lista finisce
		int modVuoto=0; //quale è il primo modulo vuoto
		int statoEsteroVuoto=0; //quale è il primo stato estero vuoto
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){	//controlla tutti i modelli...
			String modello = Util.formNum(8,indmod);
			for(int r=0;r<righe.length;r++){	//...in corrispondenza delle righe della sezione
				// Only the first free row is remembered: empty tax code and empty state code.
				if(modVuoto == 0 && getCF(codice_fiscale[r], modello).equals("0")){ //riga senza codice fiscale
					if(L(quadro+Util.formNum(3,righe[r])+codice_stato+modello)==0){	//controllo che il codice stato sia a zero.
						modVuoto = indmod;
						statoEsteroVuoto = r;
					}
				}
				
				if(getCF(codice_fiscale[r], modello).equals(CF_soc)){	//se il codice fiscale della riga corrisponde
					if(L(quadro+Util.formNum(3,righe[r])+codice_stato+modello)==0){	//controllo che il codice stato sia a zero.
						coord[0] = indmod;
						coord[1] = r;
						return coord; //vado alla riga trovata
					}
				}
				lastMod=indmod;
				lastStatoEstero=r;
			}
		}
		
		//se esco dal ciclo significa che CF_soc non è stato mai trovato.
		
		//prendo le coordinate dell'ultima riga.
		if(modVuoto!=0){	//Ho trovato uno spazio in mezzo alle righe
			lastStatoEstero=statoEsteroVuoto;
			lastMod=modVuoto;
		} else {	//L'ultima riga ancora non esiste e ne vado a generare una
			lastStatoEstero++;
			// Past the last row of the last module, it moves to row 0 of the next module.
			if(lastStatoEstero>righe.length-1){
				lastMod++;
				lastStatoEstero=0;
			}
		}
		
		//se il codice fiscale è un campo per modulo, lo valorizza nella riga scelta
		if(codice_fiscale[0].length() == 8){
			inserisciCampo(codice_fiscale[lastStatoEstero]+Util.formNum(8,lastMod),CF_soc);
		}
		
		//vado alla riga giusta.
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return coord;
	}
	
	@Override
	protected void preliquidaComponente(){
		for(int r=0;r<righe.length;r++){
			doc.dich.eliminaQuadroRiga(quadro+Util.formNum(3,righe[r]));
		}
	}
	
	@Override
	protected void liquidaComponente(){
		if(d.getInf().ASSISTENZA){
			inserisci();
		} else {
			controlla();
		}
	}
	
	private void inserisci(){
		
		int indriga_sezione = 0;
		int indmod_sezione = 1;
		
		//sta agendo su una chiave per volta. Ogni chiave compare solamente una volta. 
		//per la chiave prendo ogni sottochiave, una per volta
		//per ogni sottochiave trovo un certo numero di N righe che la possono contenere.
		String CFkey;
		
		Enumeration<String> listaCF = tabellaCrediti.keys(); //ogni codice fiscale presente nella tabella
		while(listaCF.hasMoreElements()){
			CFkey=listaCF.nextElement();
			listakeys=tabellaCrediti.getSubKeys(CFkey);
			while(listakeys.hasMoreElements()){
				key=listakeys.nextElement();
				//trovo ogni volta la riga in cui inserire il codice fiscale e il codice stato estero
				int[] coord = trovaCoordCF(CFkey);
				indmod_sezione=coord[0];
				indriga_sezione=coord[1];
				
				String riga = Util.formNum(3,righe[indriga_sezione]);
				String modello = Util.formNum(8,indmod_sezione);
				
				String CFAppoggio = getCF(codice_fiscale[indriga_sezione], modello);
				if(CFAppoggio.equals("") ){ //codice fiscale non ancora valorizzato: lo inserisce
					inserisciCampo(codice_fiscale[indriga_sezione]+modello,CFkey);
					CFAppoggio = CFkey;
				}
				
				// Skips the subkey when the chosen row already belongs to another tax code.
				if(CFAppoggio.equals(CFkey)){	//controllo che sia la riga giusta
					inserisciCampo(quadro+riga+codice_stato+modello,key);
					valori = tabellaCrediti.leggiCrediti(CFkey,key);
					
					inserisciCampo(quadro+riga+eccedenza_nazionale+modello,valori[TabellaCreditiEsteriComma6.NAZ]);
					inserisciCampo(quadro+riga+eccedenza_estera+modello,valori[TabellaCreditiEsteriComma6.EST]);
					inserisciCampo(quadro+riga+credito+modello,valori[TabellaCreditiEsteriComma6.CRE]);
					inserisciCampo(quadro+riga+eccedenza_nazionale_residua+modello,valori[TabellaCreditiEsteriComma6.NAZ_RES]);
					inserisciCampo(quadro+riga+eccedenza_estera_residua+modello,valori[TabellaCreditiEsteriComma6.EST_RES]);
				}
			}
		}
	}
	
	/**
	 * An 8-character name is a per-module field, so the module is appended; otherwise one shared
	 * field is read.
	 */
	private String getCF(String codice, String modulo){
		if(codice.length()==8){
			return S(codice+modulo);
		} else{
			return S(codice);
		}
	}
	
	/**
	 * A non-zero prima_riga ignores the passed arrays and builds rows prima_riga to ultima_riga,
	 * each with the placeholder "B2". The row-list constructor passes 0, so its arrays are kept as
	 * given.
	 */
	private void impostaRighe_CodiceFiscale(int[] righe, String[] codice_fiscale, int prima_riga, int ultima_riga){
		if( prima_riga!=0 ){ //solo per il costruttore con intervallo di righe
			righe = new int[ultima_riga-prima_riga+1];
			codice_fiscale = new String[ultima_riga-prima_riga+1];
			int indice = 0;
			for(int r = prima_riga; r <= ultima_riga; r++){
				righe[indice]=r;
				codice_fiscale[indice]="B2";	//codice fiscale non esistente per i quadri extra RSC
				indice++;
			}
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
	}
	
	//costruttore per un intervallo di righe, con stato estero
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int ultimaRiga,TabellaCreditiEsteriComma6 tabellaCrediti){
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[0], new String[0], true, tabellaCrediti);
	}
	
	//costruttore con righe e campi codice fiscale indicati
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d,ContenutoDocumento doc,String quadro,long numMaxMod, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti){
		this(d,doc,quadro,numMaxMod,0,0, righe, codice_fiscale, esisteStatoEstero, tabellaCrediti);
	}
	
	private SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti){
		super(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga);
		impostaRighe_CodiceFiscale(righe, codice_fiscale, primaRiga, ultimaRiga);
		this.tabellaCrediti = tabellaCrediti;
		this.esisteStatoEstero = esisteStatoEstero;
		// Without a state column, every column shifts left by one and codice_stato becomes empty,
		// so the codes built from it lose that segment.
		if(!esisteStatoEstero){
			codice_stato="";
			eccedenza_nazionale = "001";
			eccedenza_estera = "002";
			credito = "003";
			eccedenza_nazionale_residua = "004";
			eccedenza_estera_residua = "005";
			primaColonna = 1;
		}
	}
}
