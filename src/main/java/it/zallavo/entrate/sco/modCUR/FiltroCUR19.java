package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.sco.modCUR2019.ConstantCUR19;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Validates a CUR input file line by line. Fatal problems set codiceErrore and stop reading;
 * non-fatal ones are collected per substitute in listDiaCert.
 */
public class FiltroCUR19 implements ConstantCUR19{
		/*
		 * Oggetto: ELABORA
		 * Parametri input:	- nome del file da esaminare
		 *                	- tipo del modulo (per la verifica sul campo TIPO MODULO del record tipo A)
		 *                  - dimensione del singolo record
		 *                  - flag fl_scrivi (se false un file con un byte in eccesso da' errore 1060)
		 * Scopo: leggere il file di input verificandone la correttezza formale.
		 *        I controlli implementati sono:
		 *		  - verificare che il file sia strutturalmente corretto (1000)
		 *		  - verificare che compaia sempre per primo un record di tipo A
		 *		  - verificare che compaia sempre per ultimo un record di tipo Z
		 *        - verificare l'ordinamento dei record e dei moduli (6006, 1079)
		 * Parametri output:	- codiceErrore 
		 */
		protected int recLetti=0;
		protected String codiceErrore="";
		protected long lFile=0;
		protected boolean ordinamento=true;
		protected int ctrRecB=0;
		/**
		 * Only read through getMemNoOrd; nothing in this class adds to it.
		 */
		protected Vector<Integer> memNoOrd=new Vector<Integer>();// memorizza il numero dei record non ordinati
		/**
		 * Per substitute code: [0] C present, [1..3] G/H/L counts for the current B, [4..6] D
		 * records with operation blank, A and S.
		 */
		protected Map<String,int[]> listCtrCertOp=new HashMap<String,int[]>();
		protected Map<String,List<BeanDia>>  listDiaCert = new HashMap<String,List<BeanDia>>();

		public void elabora(String archInput,String tipoMod,int lRec, boolean fl_scrivi) throws IOException{
			try {
				boolean fl_Z=false;
				String modulo=new String();
				String currModulo=new String();
				
				BufferedReader br=new BufferedReader(new FileReader(archInput));
				String rigastring=br.readLine();
				this.recLetti=1;
				File x=new File(archInput);
				lFile=x.length();
				// The file length may be an exact multiple of lRec or exceed it by one byte; with
				// lRec 1900 and 10 records, 19000 or 19001 are accepted.
				if ((lFile%lRec)!=0 && (lFile%lRec)!=1) {
					this.codiceErrore="1000";
					br.close();
					return;
				}
				if ((lFile%lRec)==1 && !fl_scrivi) {
					this.codiceErrore="1060"; 
					br.close();
					return;
				}
			
				// Controllo su record di tipo A
				
				if(rigastring==null || rigastring.length()!=1898) {				// in lunghezza
					this.codiceErrore="1033";
					br.close();
					return;
				}
				if(rigastring.charAt(0)!='A') {			// deve essere di tipo A
					this.codiceErrore="0007";
					br.close();
					return;
				}

				if (!rigastring.substring(15, 20).equals(tipoMod)) { // controllo correttezza tipo modulo
					this.codiceErrore="1007";
					br.close();
					return;
				}
					
				// Controlli sui dati del fornitore
				String tipoFornitore=rigastring.substring(20, 22);
				if (tipoFornitore.trim().equals("") || tipoFornitore.equals("00")) {
					this.codiceErrore="1063";
					br.close();
					return;
				}
				else {
					if (!Util.numerico(tipoFornitore) || tipoFornitore.indexOf('.')!=-1 || tipoFornitore.indexOf(',')!=-1 
							|| tipoFornitore.indexOf(' ')!=-1) {
						this.codiceErrore="1064";
						br.close();
						return;
					}
					else {
						int tipoFor=Integer.parseInt(tipoFornitore);
						// Value 4 and values below 1 are rejected here; the numeric checks above
						// already ruled out signs, spaces and separators.
						if (tipoFor<1 || tipoFor==4) {
							this.codiceErrore="1064";
							br.close();
							return;
						}
					}		
				}	
				String CFfornitore=rigastring.substring(22, 38);
				if (CFfornitore.trim().equals("") || CFfornitore.trim().equals("00000000000")) {
					this.codiceErrore="1061";
					br.close();
					return;
				}
				else {
					if (!Util.controlloCF(CFfornitore)) {
						this.codiceErrore="1062";
						br.close();
						return;
					}
					/*
					 * il primo recod e' il A e il secondo e' B
					 * se file contiene solo un record A e uno B errore 1029
					 */
					if (x.length()<=3800) {
						this.codiceErrore="1029";
						br.close();
						return;
					}
				}
				// fine controllo su record A
					
				char record=' ';
				char recordPrecedente=' ';
				boolean esisteRecB=false;
				boolean esisteRecC=false;
				int ctrRecD=0;					//determina se esiste record D
				int ctrRecG=0;					//determina se esiste record G
				int ctrRecH=0;					//determina se esiste record H
				int ctrRecL=0;					//determina se esiste record L
				
				String cfSostituto="";	
				String cfPercipiente="";		

				String cfSostRevVar="";	
				String progCertificazione="00000000";
				String progCertCurr="00000000";
				String tipoOperazione="";

				int indexArray_CTR = 7;

				// Ciclo di elaborazione del file
				// recLetti ricordiamoci è in base 1
				// lista che memorizza i cf dei sostituti dei record B
				// serve per verificare che ogni sostituto compaia una sola volta
				List<String> listCfRecB = new ArrayList<String> ();
				// lista che memorizza il progressivo delle certificazione
				// serve per verificare che il prog sia diverso
				List<Integer> listProgCerInB = new ArrayList<Integer>();
				
				// After the Z record, any further line makes the loop fail with 0011, so Z must be
				// the physical end of the file.
				while(rigastring!=null) {
					if (rigastring.length()!=1898) {
						this.codiceErrore="0006";	// lunghezza sbagliata
						br.close();
						return;
					}
					
					if (fl_Z) {
						this.codiceErrore="0011";
						br.close();
						return;
					}
					switch (rigastring.charAt(0)) {
						case 'A': recordPrecedente='A';
									if (recLetti>1) {
										this.codiceErrore="0008";
										br.close();
										return;
									}
									break;
						case 'B': ctrRecB++;
									esisteRecB=true;
									ordinamento=true;
									modulo=new String();
									// Certificate numbers must be unique only within the same B
									// block, so the list is renewed for each B.
									listProgCerInB= new ArrayList<Integer>();
									
									// The checks for the previous B block run when the next B
									// starts; the Z case repeats them for the last block.
									if (ctrRecB>1) { // verifiche su B precedenti
										if (ctrRecD < 1) {	// il record B non e' seguito da minimo un D
											this.codiceErrore="6001";
											br.close();
											return;
										}
										if (esisteRecC && ctrRecG < 1) {
											addDiaAlSostituto(cfSostituto, new BeanDia ("6007","","","") ) ;
										}
									}
									cfSostituto=rigastring.substring(1, 17);
									if (!isCfvalorizzato(cfSostituto)) {
										this.codiceErrore="6014";
										br.close();
										return;
									}
									if (listCfRecB.contains(cfSostituto)) {
										this.codiceErrore="6000";
										br.close();
										return;
									}
									listCfRecB.add(cfSostituto);
//di seguito resettati valori per un nuovo cf e nei record fino al nuovo B - resettati per controlli
									ctrRecD=0;
									ctrRecG=0;
									ctrRecH=0;
									ctrRecL=0;
									esisteRecC=false;
									recordPrecedente=rigastring.charAt(0);
									// Reset so the first D of a new block is compared against zero
									// in the ascending check.
									progCertificazione="00000000";
									cfPercipiente="";

									break;
						case 'C': esisteRecC=true;
									record=rigastring.charAt(0);
									cfSostRevVar=rigastring.substring(1, 17);
									currModulo=rigastring.substring(17, 25);
									
									if(!isCfvalorizzato(cfSostRevVar)) {
										this.codiceErrore="6014";
										br.close();
										return;
									}
									modulo=new String();
									if (!Util.isNumericoAssoluto(currModulo)) {
										this.codiceErrore="6002";
										br.close();
										return;
									}
									
									// This helper does not return a result; it reports through
									// codiceErrore, which must be tested right after the call.
									this.esisteRecBordineModulo(esisteRecB, currModulo, modulo);
									if (this.codiceErrore.length()>0) {
										br.close();
										return;
									}
									if (recordPrecedente!='B') {
										this.codiceErrore="6003";
										br.close();
										return;
									}
									// il cf del record C deve coincidere con quello del record B
									if (!cfSostituto.equals(cfSostRevVar)) {
										addDiaAlSostituto(cfSostituto, new BeanDia ("6008","","","") );
									}
									
									if (listCtrCertOp.containsKey(cfSostituto) == false) {
										listCtrCertOp.put(cfSostituto, new int[indexArray_CTR]) ;
									}
									// posizione 0: presenza del record di tipo C
									listCtrCertOp.get(cfSostituto)[0] = 1;
									
									modulo=currModulo;
									recordPrecedente=record;
									break;
						case 'D': ctrRecD++;
									record=rigastring.charAt(0);
									cfSostRevVar=rigastring.substring(1, 17);
									currModulo=rigastring.substring(17, 25);
									//Si riceve il contribuente al quale sono intestati i redditi
									cfPercipiente=rigastring.substring(25, 41);
									progCertCurr=rigastring.substring(41, 46);
									tipoOperazione = rigastring.substring(83, 84);
									modulo=new String();
									

									if(!isCfvalorizzato(cfSostRevVar)) {
										this.codiceErrore="6014";
										br.close();
										return;
									}
									
									if (!Util.isNumericoAssoluto(currModulo)) {
										this.codiceErrore="6002";
										br.close();
										return;
									}
									
									if(!isCfvalorizzato(cfPercipiente)) {
										this.codiceErrore="6015";
										br.close();
										return;
									}

									if(!isProgCerValorizzato(progCertCurr)) {
										this.codiceErrore="6013";
										br.close();
										return;
									}
									// Compared as integers, so "00012" and "   12" count as the
									// same number.
									if (listProgCerInB.contains( Integer.parseInt(progCertCurr.trim()) ) ) {
										this.codiceErrore="6013";
										br.close();
										return;
									}
									listProgCerInB.add( Integer.parseInt(progCertCurr.trim()) );
									
									
									
									this.esisteRecBordineModulo(esisteRecB, currModulo, modulo);
									if (this.codiceErrore.length()>0) {
										br.close();
										return;
									}
									// When a C exists in the block, a D may not directly follow B.
									if (esisteRecC && recordPrecedente=='B') {
										this.codiceErrore="6004";
										br.close();
										return;
									}
									
									// se il primo segmento di ogni riga non corrisponde errore cod 6009

									if (!cfSostituto.equals(cfSostRevVar))
										addDiaAlSostituto(cfSostituto, new BeanDia ("6009","","","") );
									
									// The numeric prior check makes the else branch reachable only
									// for padded values such as "   12", which are still reported
									// as 6010.
									if (Util.isNumericoAssoluto(progCertCurr)) {
										int numCert=Integer.parseInt(progCertificazione);
										int numCertCurr= Integer.parseInt(progCertCurr);
										// D records must have strictly increasing certificate
										// numbers inside a block; a repeat or decrease is
										// reported, not fatal.
										if (numCertCurr <= numCert)
											addDiaAlSostituto(cfSostituto, new BeanDia ("6010","","","") );
									}
									else{
										addDiaAlSostituto(cfSostituto, new BeanDia ("6010","","","") );
									}
										
									if (listCtrCertOp.containsKey(cfSostituto) == false) {
										listCtrCertOp.put(cfSostituto, new int[indexArray_CTR]) ;
									}
									
									// Any other operation character is not counted in any slot.
									if(tipoOperazione .equals(" ") ) {
										listCtrCertOp.get(cfSostituto)[4]++; // Inserimento
									}
									else if(tipoOperazione .equals("A") ) {
										listCtrCertOp.get(cfSostituto)[5]++; // Annullamento
									}
									else if(tipoOperazione .equals("S") ) {
										listCtrCertOp.get(cfSostituto)[6]++; // Sostituzione
									}
									
									modulo=currModulo;
									recordPrecedente=record;
									progCertificazione=progCertCurr;
									break;
						case 'Z': 	if(!esisteRecB) {
										this.codiceErrore="1006"; // non e' preceduto da almeno un B
										br.close();
										return;
									}
									if (ctrRecD < 1) {	// il record B non e' seguito da minimo un D
										this.codiceErrore="6001";
										br.close();
										return;
									}
									if (esisteRecC && ctrRecG < 1) {
										addDiaAlSostituto(cfSostituto, new BeanDia ("6007","","","") ) ;
									}
									fl_Z=true;
									break;
						case 'G':
						case 'H':
						case 'L':	record=rigastring.charAt(0);
									if (record=='G')
										ctrRecG++;
									if (record=='H')
										ctrRecH++;
									if (record=='L')
										ctrRecL++;
									
									cfSostRevVar=rigastring.substring(1, 17);
									currModulo=rigastring.substring(17, 25);
									
									String cfPercRecVar=rigastring.substring(25, 41);									
									progCertCurr=rigastring.substring(41, 46);

									// The module order restarts whenever the record type changes,
									// so each run of G, H or L records is ordered on its own.
									if (record!=recordPrecedente){
										modulo=new String();
									}
									if (!Util.isNumericoAssoluto(currModulo)) {
										this.codiceErrore="6002";
										br.close();
										return;
									}
									// record senza un record D che lo precede: errore 6005
									if (ctrRecD < 1) {
										this.codiceErrore="6005";
										br.close();
										return;
									}
									// Compared as one-character strings, so G, H and L must appear
									// in alphabetical order; going from G to H is allowed, from L
									// back to G is not.
									if (!verificaOrdinamento(record+"", recordPrecedente+"")) {
										this.codiceErrore="6006";
										br.close();
										return;
									}
									
									if (!verificaOrdinamento(currModulo, modulo)) {
										this.codiceErrore="6006";
										br.close();
										return;
									}
									if (!cfSostituto.equals(cfSostRevVar)) {
										// cf sostituto diverso da quello del record B
										addDiaAlSostituto(cfSostituto, new BeanDia ("6011","","","") );
									}
									if (!cfPercipiente.equals(cfPercRecVar)) {
										// cf percipiente diverso da quello del record D
										addDiaAlSostituto(cfSostituto, new BeanDia ("6011","","","") );
									}									
									// G, H and L records must carry the certificate number of the
									// most recent D record.
									if (!progCertCurr.equals(progCertificazione))
										// prog certificazione diverso da quello del record D
										addDiaAlSostituto(cfSostituto, new BeanDia ("6011","","","") );
									
									// These slots are overwritten, not added, so they hold the
									// running counts for the current block.
									listCtrCertOp.get(cfSostituto)[1]=ctrRecG;
									listCtrCertOp.get(cfSostituto)[2]=ctrRecH;
									listCtrCertOp.get(cfSostituto)[3]=ctrRecL;
									
									modulo=currModulo;
									recordPrecedente=record;
									break;
									
						default:	this.codiceErrore="1005";	// tipo di record errato
									br.close();
									return;
					}
					rigastring=br.readLine();
					this.recLetti++;
			    }
				if (!fl_Z) {
					this.codiceErrore="0009"; // il record Z non e' il terminatore fisico del file 
					br.close();
					return;
				}
				
				// Undoes the increment done after the Z line, so recLetti is the number of records
				// read, counted from 1.
				this.recLetti--;
				br.close();
			}
			catch(FileNotFoundException e){
				this.codiceErrore="1010";
			}
		}
				
		// Verifica dei record di dettaglio: nessun controllo in questa classe
		protected void verificaRecordDettaglio(String rigastring, String tipoRec, String modulo){}
		
		public Map<String,List<BeanDia>>  getListDiaCert()  {
			return listDiaCert;
		}
		
		public Map<String,int[]> getListCtrCertOp()  {
			return listCtrCertOp;
		}
		
		
		public String getCodiceErrore() {
			return codiceErrore;
		}
		public int getCtrRecB() {
			return ctrRecB;
		}
	
		public long getLFile() {
			return lFile;
		}
		
		public Vector<Integer> getMemNoOrd() {
			if (memNoOrd==null){
				try{
					memNoOrd=new Vector<Integer>();
				}
				catch (Throwable exception) {
					System.err.println("Exception creating memNoOrd property.");
				}	
			}
			return memNoOrd;
		}
		
		public boolean getOrdinamento() {
			return ordinamento;
		}
		
		public int getRecLetti() {
			return recLetti;
		}

		/**
		 * Sets 1006 when no B has been seen, otherwise 1079 when currMod sorts before modulo;
		 * leaves codiceErrore untouched when both pass.
		 */
		private void esisteRecBordineModulo(boolean esisteRecB, String currMod,String modulo) {
			
			if(!esisteRecB)
			{
				// nessun record B precedente --> 1006
				this.codiceErrore="1006";
				return;
			}
			// il modello corrente deve avere un valore non inferiore al precedente, cod "1079"			
			if (!verificaOrdinamento(currMod,modulo)) {
				this.codiceErrore="1079";
				return;
			}
			
		}

		/**
		 * Plain lexicographic comparison: equal values pass, and an empty previous value always
		 * passes.
		 */
		private boolean verificaOrdinamento(String current,String previous) {
			if(current.compareTo(previous)<0)
				return false;
			return true;
		}

		
		private void addDiaAlSostituto(String cfSostituto, BeanDia beanDia) {
			if (listDiaCert.containsKey(cfSostituto) == false) {				
				listDiaCert.put(cfSostituto, new ArrayList<BeanDia> ());
			}
			listDiaCert.get(cfSostituto).add(beanDia);
		}
		
		/**
		 * A code is treated as missing when it is blank or made only of zeros; with
		 * "0000000000000000" the result is false.
		 */
		private boolean isCfvalorizzato(String cf) {
			if(cf.trim().length() == 0)
				return false;
			
			if(Util.isNumericoAssoluto(cf.trim()) && Long.parseLong(cf.trim()) == 0)
				return false;
			
			return true;
		}
		
		/**
		 * The progressive must pass Util.isNumericoAssoluto and must not be zero; "00000" is
		 * rejected.
		 */
		private boolean isProgCerValorizzato(String progCert) {
			
			if(!Util.isNumericoAssoluto(progCert))
				return false;
			
			if(Integer.parseInt(progCert.trim()) == 0)
				return false;
			
			return true;
		}		

}
