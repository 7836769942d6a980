/*
 * Checks or fills the rows of a form section that hold foreign-income credits, using a credits
 * table keyed by identifier code. Under each code the table has sub-keys whose first three
 * characters are a country code when the section has a country column. liquidaComponente picks the
 * mode: controlla matches each table entry to declared rows across all modules, recomputes the
 * credit columns and compares them, while inserisci asks trovaCoordCF for a row and writes the
 * values there. The constructor sets the column codes and moves each one down by one when there is
 * no country column; primaColonna moves with them. Both walks overwrite key, valori and listakeys
 * as shared scratch state.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.Enumeration;

/*
 *	SezioneDeterminazioneCreditiRedditiEsteriComma6
 *
 *  Aggiorna e controlla i crediti per redditi esteri (comma 6) dei quadri CE/CR/CI
 */
public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione {
    
	/**
	 * Maps identifier code, then sub-key, to a long array indexed by the table's NAZ, EST, CRE,
	 * NAZ_RES and EST_RES constants.
	 */
	TabellaCreditiEsteriComma6 tabellaCrediti;
	
	/**
	 * Parallel arrays with one entry per section row: its row number, the field code of its fiscal
	 * code and the field code of its foreign identifier; getCF completes an 8-character field code
	 * with the module, and rows built from a row range get "B2" as both codes.
	 */
	int[] righe;
	String[] codice_fiscale;
	String[] codice_identificativo_estero;
	
	String key;
	long[] valori;
	Enumeration<String> listakeys;
	
  /**
   * When false there is no country column, so the constructor shifts the column codes and
   * controlla skips the country match.
   */
  boolean esisteStatoEstero;
  
	/** controlla i crediti dichiarati rispetto a quelli della tabella dei crediti */
	private void controlla(){
		int codicePaeseEstero = 0;
		
		for(Enumeration<String> listaCF = tabellaCrediti.keys();listaCF.hasMoreElements();){
			String CFKey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFKey);
			while(listakeys.hasMoreElements()){				
				boolean trovato=false;
				key = listakeys.nextElement();
				
				// The country is the numeric value of the sub-key's first three characters;
				// without a country column it stays 0, which diagnostic 1637 then reports.
				if(esisteStatoEstero) codicePaeseEstero = Integer.parseInt(key.substring(0,3));
				valori = tabellaCrediti.leggiCrediti(CFKey,key);

				for(int indmod=1; indmod<=getNumMaxMod();indmod++){
					String modello = Util.formNum(8,indmod);
              
					for(int r=0;r<righe.length;r++){
						String riga = Util.formNum(3,righe[r]);
						String codice = quadro+riga+codice_stato+modello;
                
						// A row matches when either identifier field reads as the table code, the
						// row exists in this module and, with a country column, its country equals
						// the sub-key's; a second match for the same sub-key raises 1373.
						if((CFKey.equals(getCF(codice_fiscale[r],modello)) || CFKey.equals(getCF(codice_identificativo_estero[r],modello)))
						&& (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) && (!esisteStatoEstero || codicePaeseEstero ==L(codice))){
							if(trovato)DIA(d.getInf().CONFERMA,"1373",codice,S(codice),"");

							trovato = true;

							long l_eccedenza_nazionale = L(quadro+riga+Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.NAZ)+modello);
							long l_eccedenza_estera = L(quadro+riga+Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.EST)+modello);
                
							// The credit is the smaller of the two declared excesses, or zero when
							// the national one is negative; e.g. national 500 and foreign 300 give
							// credit 300, national residual 200, foreign residual 0, while
							// national -10 gives credit 0 and national residual -10.
							if(l_eccedenza_nazionale>=0) valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale,l_eccedenza_estera);
							else valori[TabellaCreditiEsteriComma6.CRE] = 0;
							valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale-valori[TabellaCreditiEsteriComma6.CRE];
							valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera-valori[TabellaCreditiEsteriComma6.CRE];
                
							// Column primaColonna+i is checked against valori[i] for every entry
							// except the last two: equality is required (1018), except the
							// foreign-excess column, which may be lower but not higher (1027).
							for(int i=0; i<valori.length-2;i++){
								codice = quadro+riga+Util.formNum(3,primaColonna+i)+modello;
								if(i != TabellaCreditiEsteriComma6.EST){
									if(L(codice) != valori[i]){
										DIA(d.getInf().CONFERMA,"1018", codice,S(codice),valori[i]);
									}
								}else if(L(codice)>valori[i]){
									DIA(d.getInf().CONFERMA,"1027", codice,S(codice),valori[i]);
								}
							}
						}				
					}
				}
				// A table entry with no declared row is reported on the first section row of
				// module 1.
				if(!trovato){
					String codice = quadro+Util.formNum(3,righe[0])+codice_stato+"00000001";
					DIA(d.getInf().CONFERMA,"1637", codice,Util.format(codicePaeseEstero));
				}
			}
		}

		// The second pass walks rows instead of table entries, so it catches rows that lack an
		// identifier or a country, or that have no matching table entry.
		for(int indmod=1; indmod<=getNumMaxMod();indmod++){
			String modello = Util.formNum(8,indmod);
			
			for(int r=0;r<righe.length;r++){
				String riga = Util.formNum(3,righe[r]);

				// Rows whose identifier code is "B2" skip this check; without a country column, a
				// zero fiscal code is flagged only when the foreign-identifier field is also
				// missing.
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
						&& !codice_fiscale[r].equals("B2")) {
					String codice = codice_fiscale[r]+modello;
					if (esisteStatoEstero) {
						if (L(codice) == 0)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice,"");
					} else {
						if (L(codice) == 0
								&& !doc.dich
										.esisteCampo(codice_identificativo_estero[r]
												+ modello))
							DIA(d.getInf().CONFERMA,"1846", codice,"");
					}
				}

				String codice = quadro+riga+codice_stato+modello;
				if (esisteStatoEstero) {
					// A non-zero country must exist in the table under this row's fiscal code
					// (1373); a zero country on an existing row is blocking (1016).
					if (D(codice) != 0.0) {
						if (!tabellaCrediti.esisteCodiceEstero(
								getCF(codice_fiscale[r],modello),
								S(codice)))
							DIA(d.getInf().CONFERMA,"1373", codice,S(codice));
					} else {
						if (doc.dich
								.esisteQuadroRigaModello(quadro, riga, modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,"", "");
					}
				} else {
					// Without a country column, the row is flagged on its national-excess column
					// when neither identifier is a table key.
					codice = quadro+riga+eccedenza_nazionale+modello;
					if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)
							&& tabellaCrediti.get(getCF(codice_fiscale[r],
									modello)) == null
							&& tabellaCrediti
									.get(getCF(codice_identificativo_estero[r],
											modello)) == null)
						DIA(d.getInf().CONFERMA,"1373", codice,"");
				}
			}
		}
	}
	
	/** restituisce modulo e indice di riga in cui registrare i crediti del codice fiscale */
	private int[] trovaCoordCF(String CF_soc){
		
		// coord holds {module number, index into righe}, not a row number.
		int[] coord = {1,0};
		
		int lastMod = 0;
		
		int lastStatoEstero = 0;
		
		int modVuoto = 0;
		
		int statoEsteroVuoto = 0;
		
		// Scans only the modules present for the quadro, not up to getNumMaxMod, so the fallback
		// slot falls just past the last existing row.
		for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello = Util.formNum(8,indmod);
				
			for(int r=0;r<righe.length;r++){
				
				//in modVuoto verrà inserito il primo modVuoto
				//alla fine del for verrà quindi passato a lastMod il primo modVuoto disponibile o se non presente l'ultimo
				//e allo stesso modo con statoEsteroVuoto
				if(modVuoto==0 && getCF(codice_fiscale[r],modello).equals("0") && getCF(codice_identificativo_estero[r],modello).equals("0") && L(quadro+Util.formNum(3,righe[r])+codice_stato+modello) == 0){
					modVuoto = indmod;
					statoEsteroVuoto = r;
				}	
				
				//se il CF è già dichiarato e il codice stato è vuoto torna le coordinate di riga e modello
				if((getCF(codice_fiscale[r],modello).equals(CF_soc) || getCF(codice_identificativo_estero[r],modello).equals(CF_soc)) && L(quadro+Util.formNum(3,righe[r])+codice_stato+modello) == 0){
					coord[0] = indmod;
					coord[1] = r;
					return coord;
				}

				lastMod = indmod;
				lastStatoEstero = r;
				
			}				
		}
		
		// se nel for è stato trovato un modVuoto allora gli diamo quello questo valore è salvato in modVuoto
		// altrimenti l'ultimo modello
		if(modVuoto != 0){
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;
		}else{
			// With no free row, the slot after the last one scanned is used, wrapping to the next
			// module; e.g. 3 rows in 2 full modules end at module 2 index 2, giving module 3 index
			// 0, and with no modules at all the result is module 1 index 0.
			lastStatoEstero++; //dato che è salvato l'indice del for + 1
			if(lastMod == 0 || lastStatoEstero >  (righe.length-1) ){
				lastStatoEstero = 0;
				lastMod++;
			}
		}
		
		// inserisce il codice fiscale nella posizione trovata
		if(codice_fiscale[0].length() == 8){
			if(Util.controlloCFlegacy(CF_soc)){
				inserisciCampo(codice_fiscale[lastStatoEstero]+Util.formNum(8,lastMod), CF_soc);
			}else {
				inserisciCampo(codice_fiscale[lastStatoEstero].substring(0,5)+"002"+Util.formNum(8,lastMod), CF_soc);
			}
		} 
		
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		
		return coord;
	}

	/** vengono cancellati tutti i campi tranne quelli relativi all'eccedenza estera */
	@Override
	protected void preliquidaComponente() {
		// Only the column numbered by eccedenza_estera (3 with a country column, 2 without)
		// survives, because inserisci reads it as the declared foreign excess; columns 1 to 6 are
		// otherwise cleared on every row.
		int escludiColonna = Integer.parseInt(eccedenza_estera);
		
		for(int r=0;r<righe.length;r++){
			for(int c=1;c<=6;c++){
				if(c!=escludiColonna) doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3,righe[r]), Util.formNum(3,c));
			}
		}
	}
	
	@Override
	protected void liquidaComponente() {
		// controla runs only outside ASSISTENZA and without calcoloAccontoRideterminato; otherwise
		// inserisci fills the section.
		if(!d.getInf().ASSISTENZA && !calcoloAccontoRideterminato){
			controlla();
		}else{
			inserisci();
		}    
	}
	
	private void inserisci(){
    
		int indriga_sezione = 0;
		int indmod_sezione = 1;
    
		for(Enumeration<String> listaCF = tabellaCrediti.keys();listaCF.hasMoreElements();){
			String CFkey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFkey);
            
			while(listakeys.hasMoreElements()){
				key = listakeys.nextElement();
              
				// Each sub-key asks for its own slot; trovaCoordCF reuses a row of the same code
				// only when its country is zero, so once the country is written below, the next
				// sub-key of that code lands on another row.
				int[] coord = trovaCoordCF(CFkey);
				indmod_sezione = coord[0];
				indriga_sezione = coord[1];
				
				String riga = Util.formNum(3,righe[indriga_sezione]);
				String modello = Util.formNum(8,indmod_sezione);
				
				String CFAppoggio = getCF(codice_fiscale[indriga_sezione],modello);

				// A slot still reading "0" gets the code here, with the same choice between the
				// fiscal-code field and the alternative field as in trovaCoordCF.
				if(CFAppoggio.equals("0")){
					
					if(Util.controlloCFlegacy(CFkey)){
						inserisciCampo(codice_fiscale[indriga_sezione]+modello, CFkey);
					}else {
						inserisciCampo(codice_fiscale[indriga_sezione].substring(0,5)+"002"+modello, CFkey);
					}
					CFAppoggio = CFkey;
				}
				
				// Values are written only when the slot belongs to this code, so a slot held by
				// another code is left unchanged.
				if(CFAppoggio.equals(CFkey)){
					
					inserisciCampo(quadro+riga+codice_stato+modello, key);
                    
	                valori = tabellaCrediti.leggiCrediti(CFkey,key);
	                inserisciCampo(quadro+riga+eccedenza_nazionale+modello,valori[TabellaCreditiEsteriComma6.NAZ]);
	                
	                // Differenza tra estera calcolata ed estera importata
	                if(L(quadro+riga+eccedenza_estera+modello)>valori[TabellaCreditiEsteriComma6.EST]) {
	                	DIA(d.getInf().CONFERMA,"1027", quadro+riga+eccedenza_estera+modello,S(quadro+riga+eccedenza_estera+modello),valori[TabellaCreditiEsteriComma6.EST]);
	                } else if(L(quadro+riga+eccedenza_estera+modello)!=valori[TabellaCreditiEsteriComma6.EST])
	                	DIA(4,"1647", quadro+riga+eccedenza_estera+modello,S(quadro+riga+eccedenza_estera+modello),valori[TabellaCreditiEsteriComma6.EST]);
	                
	                inserisciCampo(quadro+riga+credito+modello,valori[TabellaCreditiEsteriComma6.CRE]);
	                inserisciCampo(quadro+riga+eccedenza_nazionale_residua+modello,valori[TabellaCreditiEsteriComma6.NAZ_RES]);	                
	                // eccedenza estera residua calcolata dall'eccedenza estera dichiarata, mai negativa
	                inserisciCampo(quadro+riga+eccedenza_estera_residua+modello,Math.max(0L, L(quadro+riga+eccedenza_estera+modello)-valori[TabellaCreditiEsteriComma6.CRE]));
	                // Under ASSISTENZA the table's foreign residual is set from the declared
	                // excess, without the zero floor applied to the field above.
	                if(d.getInf().ASSISTENZA) {
	                	valori[TabellaCreditiEsteriComma6.EST_RES] = L(quadro+riga+eccedenza_estera+modello) - valori[TabellaCreditiEsteriComma6.CRE];
	                }

				}
			}
		}			
	}
	
	
  /**
   * An 8-character code is a field code without its module and is read in the given module; any
   * other string is read as given.
   */
  private String getCF (String codice, String modulo) {
  	
  	return (codice.length() == 8) ? S(codice + modulo): S(codice);
  }
  
  
  /**
   * With a row range, builds rows prima_riga..ultima_riga (e.g. 3..5 gives {3,4,5}) with "B2" as
   * both identifier codes; with prima_riga 0, it keeps the given rows and fiscal-code fields and
   * derives each foreign-identifier field from the first five characters plus "002". The
   * parameters shadow the fields, which are assigned only at the end.
   */
  private void impostaRighe_CodiceFiscale(int[] righe, String[] codice_fiscale, int prima_riga, int ultima_riga){
  	String[] codice_identificativo_estero;
		if (prima_riga != 0) {
			righe = new int[ultima_riga - prima_riga + 1];
  		codice_fiscale = new String[ultima_riga - prima_riga + 1];
  		codice_identificativo_estero = new String[ultima_riga - prima_riga + 1];
  		
			int indice = 0;
  		for(int r=prima_riga; r <= ultima_riga; r++) {
  			righe[indice] = r;
  			codice_fiscale[indice] = "B2";
  			codice_identificativo_estero[indice] = "B2";
  			indice++;
  		}
		} else {
  		codice_identificativo_estero = new String[codice_fiscale.length];
  		for(int i=0; i < codice_fiscale.length; i++) {
  			codice_identificativo_estero[i] = codice_fiscale[i].substring(0,5)+"002";
  		}
  	}
  	
  	this.righe = righe;
  	this.codice_fiscale = codice_fiscale;
  	this.codice_identificativo_estero = codice_identificativo_estero;
  }
  	
	/**
	 * Row-range constructor with a country column; it also sets calcoloAccontoRideterminato, which
	 * sends liquidaComponente to inserisci.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int ultimaRiga,TabellaCreditiEsteriComma6 tabellaCrediti,boolean calcoloAccontoRideterminato){
    	this(trace,doc,quadro,numMaxMod,primaRiga,ultimaRiga,new int[0],new String[0],true,tabellaCrediti);
    	this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
  }
	
  /**
   * Row-range constructor with a country column; the range replaces the empty arrays passed on.
   */
  public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int ultimaRiga,TabellaCreditiEsteriComma6 tabellaCrediti){
    	this(trace,doc,quadro,numMaxMod,primaRiga,ultimaRiga,new int[0],new String[0],true,tabellaCrediti);
  }
	
  /**
   * Column codes for the layout with a country column; these initializers run before the private
   * constructor body, which renumbers them when there is no country column.
   */
  String codice_stato = "001";
  String eccedenza_nazionale = "002";
  String eccedenza_estera = "003";
  String credito = "004";
  String eccedenza_nazionale_residua = "005";
  String eccedenza_estera_residua = "006";
  int primaColonna = 2;
  boolean calcoloAccontoRideterminato = false;
  
  /**
   * Takes explicit rows and fiscal-code fields; primaRiga 0 selects derivation of the
   * foreign-identifier fields.
   */
  public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace,ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti){
  	this(trace,doc, quadro, numMaxMod, 0, 0, righe, codice_fiscale, esisteStatoEstero, tabellaCrediti);
  }
  
  /**
   * Rows are set first; with no country column the country code becomes empty and every column
   * moves down by one, so the data field codes become quadro+row+column+module.
   */
  private SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,	int primaRiga, int ultimaRiga, int[] righe,String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti){
  	super(trace,doc,quadro,numMaxMod,primaRiga ,ultimaRiga);
  	impostaRighe_CodiceFiscale(righe, codice_fiscale, primaRiga, ultimaRiga);
  	this.tabellaCrediti = tabellaCrediti;
    this.esisteStatoEstero = esisteStatoEstero;       
    if(!esisteStatoEstero) {
    	 codice_stato = "";
    	 eccedenza_nazionale = "001";
    	 eccedenza_estera = "002";
    	 credito = "003";
    	 eccedenza_nazionale_residua = "004";
    	 eccedenza_estera_residua = "005";
    	 primaColonna = 1;
    	}
  }
}
