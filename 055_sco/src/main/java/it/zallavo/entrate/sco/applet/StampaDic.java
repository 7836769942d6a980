/*
 * Reads a declaration file made of fixed 1900-byte records and writes a readable text listing of
 * the records that belong to one tax code. The input path, model code, tax code, quadro and
 * percipient code are all static fields, so they must be set before main runs:
 * getDescrizioneArgomenti sets the model and path, and validaArgomenti sets the codes. Next, main
 * calls caricaDichScelta, which parses the fixed B record through a model class loaded by
 * reflection and collects the variable fields into the Dichiarazione. For 770 models, that first
 * pass also records where the percipient code appears, and caricaDichScelta770 then uses those
 * positions to choose the fields. Finally, stampaDichScelta writes everything through scrivi to a
 * ".wri" file.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Classe che gestisce i dati della dichiarazione per poi stamparli
 * su file
*/
public class StampaDic {
	
	/**
	 * Year suffix that is appended to model prefixes and class names, so "770" + ANNO gives the
	 * model code "77014" and the class name Modello77014.
	 */
	private static final String ANNO = "14";
	/**
	 * Record length in bytes. Every read uses a buffer of this size, and the input file length
	 * must be a multiple of it or one byte more.
	 */
	private static int lRec=1900;	
	/**
	 * Static, so the value is shared by every instance. It is set through getDescrizioneArgomenti
	 * or setPercorsoNomeFile before main creates its instance.
	 */
	private static String percorsoNomeFile=new String();
	/**
	 * Collects the variable-part fields in sorted order through addElementSort. stampaDichScelta
	 * reads them back.
	 */
	private Dichiarazione dichiarazione=new Dichiarazione();
	/**
	 * Parsed fixed part of the matching B record. caricaDichScelta reports success only when this
	 * is non-null after riempiRecordB.
	 */
	private RecordParser recordBmain;
	/**
	 * Five-character model code taken from positions 15 to 19 of the first record. Record dispatch
	 * and the choice of model class depend on it.
	 */
	private static String modello=new String();
	private static String codFisc=new String();
	/**
	 * Return code of the last step run by main. stampaErrore turns the values 1 to 4 into
	 * messages.
	 */
	private int rc=0;
	/**
	 * Next free slot in the three parallel PERC arrays. Only riempiRecordC770 advances it, and
	 * nothing resets it.
	 */
	private int indicePerc=0;
	/**
	 * Opened lazily by getFileOutput on nomeStampa, so nomeStampa must be set before the first
	 * write.
	 */
	private FileOutputStream fileOutput=null;
	private String nomeStampa=new String();
	private static String quadro=new String();
	private static String cfPerc=new String();
	/**
	 * Three parallel arrays that share one index and hold up to 100 entries. Each entry gives the
	 * quadro, row and module number where the percipient code was found at row 001, column 001.
	 * riempiRecordC770_2 walks them until RIGOPERC has a null slot.
	 */
	private String[] QUADROPERC=new String[100];
	private String[] RIGOPERC=new String[100];
	private String[] MODULOPERC=new String[100];
	/**
	 * Raw Q to U records, kept whatever their tax code, and passed whole to the sector-studies
	 * formatter in stampaDichScelta.
	 */
	private java.util.Vector<String> descStudi=new java.util.Vector<String>();
	
	/** 
	 * Carica la dichiarazione del codice fiscale scelto
	 * @return int (codice di ritorno)
	 * */
	public  int caricaDichScelta() {
	/*** Metodo di caricamento della dichiarazione ***/
		boolean cfInRecB=false;
		try {	
			byte[] rigabyte=new byte[lRec];
			int i=0;
			FileInputStream fileIn=new FileInputStream(getPercorsoNomeFile());
			File x=new File(getPercorsoNomeFile());
			// The file is accepted when its length is an exact multiple of 1900 or one byte more.
			// For example, 3800 and 3801 pass but 3802 returns 1, and the stream is closed before
			// returning.
			if (!((x.length()%lRec==0) || (x.length()%lRec==1)))	{
				fileIn.close();   
				return 1;
			}
			// The loop runs only while a read fills the whole buffer, so a short read or end of
			// file (-1) ends the scan.
			i=fileIn.read(rigabyte);
			// Decoded with the platform default charset. Record offsets below count characters.
			String rigastring= new String(rigabyte);
    		while (i==lRec) {
     			// The first character is the record type, and it selects how the record is
     			// handled.
     			switch(rigastring.charAt(0)){
    			// The A record sets the model. It must come before the B and detail records,
    			// because riempiRecordB and the 770 test read getModello.
    			case 'A': 	setModello(rigastring.substring(15,20));	
     						break;
     						
     			case 'B':
     						// Characters 1 to 16 hold the tax code. After trimming, they must
     						// equal codFisc exactly, so the comparison is case-sensitive and
     						// validaArgomenti upper-cases the input.
     						if (rigastring.substring(1,17).trim().equals(getCodFisc())){
     							riempiRecordB(rigastring);
     							// Success needs the model class to have produced a record. If
     							// riempiRecordB failed, the B record counts as not found.
     							if (getRecordBmain()!=null) cfInRecB=true;
     						}
     						break;
     						
    			case 'C':
    			case 'I':
    			case 'D':
    			case 'J':
    			case 'K':
    			case 'L':
    						if (rigastring.substring(1,17).trim().equals(getCodFisc())){
    						if (getModello().startsWith("77") && (rigastring.charAt(0)=='I' || rigastring.charAt(0)=='J'))
    							riempiRecordC770(rigastring, 89);
    						else
    							riempiRecordC(rigastring, 89);
    						}
    						break;

    			case 'F':
    			case 'G': 	
    			case 'H': 
    			case 'E': 
    						if (rigastring.substring(1,17).trim().equals(getCodFisc()))
    							riempiRecordC770(rigastring, 89);
    						break;
    						
    			        	/** Studi di Settore Record Q,R,S,T,U */
     			case 'Q':
     			case 'R':
     			case 'S':
     			case 'T':
     			case 'U':
     					// Sector-studies records are collected with no tax-code check.
     					descStudi.addElement(rigastring);
     	    				break;
     						
     			default:
     						break;
    			}
      			i=fileIn.read(rigabyte);
	 			rigastring= new String(rigabyte);
    		}
	    	fileIn.close();
	    	
		}
		catch (FileNotFoundException e) { 
			return 2;
		}	
		catch (IOException e) {
			return 3 ;
		}
		// Code 5 means no B record with the requested tax code was parsed.
		if (cfInRecB)return 0 ; 
   		return 5 ;
		/* returnError code (0=ok, 1= lunghezza file errata, 2= file not found, 3= errore in lettura,
		                    5= Codice Fiscale non trovato) */ 

	}
	
	/** 
	 * Legge il file del 770  o 770 Semplificato
	 * @return int
	 */
	public  int caricaDichScelta770() {
	/*** Metodo di caricamento della dichiarazione ***/
		try {	
			// Second pass, used only for 770 models. It runs the same length check and dispatch
			// loop but keeps only E to J records for the tax code.
			byte[] rigabyte=new byte[lRec];
			int i=0;
			FileInputStream fileIn=new FileInputStream(getPercorsoNomeFile());
			File x=new File(getPercorsoNomeFile());
			if (!((x.length()%lRec==0) || (x.length()%lRec==1)))	{
				fileIn.close();  
				
				return 1;
			}
			i=fileIn.read(rigabyte);
			String rigastring= new String(rigabyte);
    		while (i==lRec) {
     			switch(rigastring.charAt(0)){
    			case 'E':
    			case 'F':
    			case 'G': 	
    			case 'H': 
    			case 'I':
    			case 'J':
    						if (rigastring.substring(1,17).trim().equals(getCodFisc())){
    						// Uses the quadro, cfPerc and PERC arrays filled by the first pass to
    						// decide which fields enter the Dichiarazione.
    						riempiRecordC770_2(rigastring, 89);
    						}
    						break;
    						
     			default:
     						break;
    			}
      			i=fileIn.read(rigabyte);
	 			rigastring= new String(rigabyte);
    		}
	    	fileIn.close();
	    	// Returns 0 even when no record matched the tax code.
	    	return 0;
		}
		catch (FileNotFoundException e) { 
			return 2;
		}	
		catch (IOException e) {
			return 3 ;
		}
		
		
		/* return error code (0=ok, 1= lunghezza file errata, 2= file not found, 3= errore in lettura) */ 

	}
	
	/** 
	 * @return String
	 */
	public static String getCfPerc() {
		// Percipient tax code. It stays empty unless validaArgomenti received three arguments for
		// a 770 model.
		return cfPerc;
	}
	
	/** 
	 * @return String
	 */
	public static String getCodFisc() {
	/** Get Codice Fiscale dichiarante*/
		return codFisc;
	}
	
	/**
	 * Reads only the first 1900 bytes, and as side effects sets the model and path that main later
	 * relies on. It returns the labels of the values the caller must supply: one label, or three
	 * for models starting with "77", so the result matches what validaArgomenti expects. Any
	 * exception yields null.
	 */
	public  static Vector<String> getDescrizioneArgomenti(String  filein) {
	/*** Estrae da filein il modello (5 caratteri) e ritorna un vettore contenente 
		                  le descrizioni degli argomenti da inserire***/
		try {
			System.out.println("Nome file:"+filein);
			byte[] rigabyte=new byte[lRec];
			java.util.Vector<String> v=new java.util.Vector<String>();
			String mod;
			String rigastring;
			FileInputStream fileIn=new FileInputStream(filein);
			fileIn.read(rigabyte);
			rigastring=new String(rigabyte);
			// The model code is read from positions 15 to 19 of the first record.
			mod=rigastring.substring(15,20);

			setModello(mod);
			setPercorsoNomeFile(filein); 
			System.out.print(mod);
			v.addElement("Codice Fiscale Dichiarazione");		
			if (mod.startsWith("77")){
			v.addElement("Quadro");	
			v.addElement("Codice Fiscale Percipiente");
		}
			fileIn.close();
			return v;
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/** 
	 * @return Dichiarazione
	 */
	public Dichiarazione getDichiarazione() {
	/** Dichiarazione associata a StampaDic**/
		return dichiarazione;
	}
	
	/** 
	 * @return FileOutputStream
	 */
	public FileOutputStream getFileOutput() {
	/** Get del Fileoutput, se non esiste lo crea**/
		if (fileOutput == null) {
			// Created on first use. On failure, the error is printed and null is returned, so the
			// next write through scrivi throws.
			try {
				fileOutput = new java.io.FileOutputStream(getNomeStampa());
			} catch (java.lang.Throwable exception) {
				System.err.println("Exception creating fileOutput property.");
			}
		}
		return fileOutput;
	}
	
	/** 
	 * @return String
	 */
	public static String getModello() {
	/** Get del codice modello**/
		return modello;
	}
	
	/** 
	 * @return String
	 */
	public String getNomeStampa() {
	/** Get del nome del file stampato**/
		return nomeStampa;
	}
	
	/** 
	 * @return String
	 */
	public static String getPercorsoNomeFile() {
	/**  Get del percorso e nome della dichiarazione in ingresso**/
		return percorsoNomeFile;
	}
	
	/** 
	 * @return String
	 */
	public static String getQuadro() {
	/** Get del quadro in riferimento al 770**/
		return quadro;
	}
	
	/** 
	 * @return int
	 */
	public int getRc() {
	/** Errori di lettura o scrittura**/
		return rc;
	}
	
	/** 
	 * @return RecordParser
	 */
	public RecordParser getRecordBmain() {
	/** Get del record B (parte fissa)**/
		return recordBmain;
	}
		/** 
		 * Main della classe
		 */
		public static int main(java.lang.String[] args) {
		/** In base al caso esegue la stampa opportuna**/
			StampaDic sd=new StampaDic();
			// Order matters: loading fills the static model and the PERC arrays before the 770
			// pass and before the output name is built.
			sd.setRc(sd.caricaDichScelta());
			if (sd.getRc() != 0)return sd.getRc(); 
			// The 770 pass runs only for models starting with "77", and its code is checked only
			// after the output name is set.
			if (modello.startsWith("77")){
				sd.setRc(sd.caricaDichScelta770());
				
			}
			int i;
			// The output goes next to the input file. For example, "C:\dati\dic.dat" with tax code
			// ABC gives "C:\dati\ABC.wri". With no backslash, the whole path is used as the
			// directory. With the only backslash at index 0, neither branch runs and nomeStampa
			// stays empty.
			i=getPercorsoNomeFile().lastIndexOf("\\"); 
			if (i > 0)sd.setNomeStampa(getPercorsoNomeFile().substring(0,i)+"\\"+getCodFisc()+".wri"); 
			if (i < 0)sd.setNomeStampa(getPercorsoNomeFile()+"\\"+getCodFisc()+".wri"); 
			if (sd.getRc() != 0) return sd.getRc(); 
			sd.setRc(sd.stampaDichScelta());
			if (sd.getRc() != 0)return sd.getRc(); 
			try { 
				// Closing the listing file can fail, and that failure is reported as code 7.
				sd.getFileOutput().close();
			} catch(Exception e) {
				return 7; 
			}
	    	return 0;
		}
			/** 
			 * In base al modello inserisce i dati dentro
			 * il recordBmain.
			 * @param riga java.lang.String
			 */
			public void riempiRecordB(String riga) {
		/**Riempie il record B in base al modello giusto **/
			
			try {
	    		// Maps the model code to a Modello class loaded by reflection. 770 and 77S share a
	    		// class, and the IVT class lives in the IVA package.
	    		Modello m=null;
				if (getModello().equals("770" + ANNO) || getModello().equals("77S" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.mod770.Modello770"+ ANNO).newInstance();
				else if (getModello().equals("IVA" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA"+ ANNO).newInstance();	
				else if (getModello().equals("IVC" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC"+ ANNO).newInstance();	
				else if (getModello().equals("IVT" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT"+ ANNO).newInstance();	
				else if (getModello().equals("UNI" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modUNICOPF.ModelloUNI"+ ANNO).newInstance();	
				else if (getModello().equals("U50" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSP.ModelloU50"+ ANNO).newInstance();	
				else if (getModello().equals("U60" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSC.ModelloU60"+ ANNO).newInstance();	
				else if (getModello().equals("U61" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSE.ModelloU61"+ ANNO).newInstance();
				else if (getModello().equals("CNM" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM"+ ANNO).newInstance();
				else if (getModello().equals("TTF" + ANNO)) 
					m=(Modello)Class.forName("it.zallavo.entrate.sco.modTTF.ModelloTTF"+ ANNO).newInstance();	
								
				// When no code matched, m is still null here. The resulting exception is caught
				// below, so recordBmain stays unset and caricaDichScelta returns 5.
				m.setRecordB(new RecordParser(riga));
				try {
					// An IOException while filling is only printed, and the record returned by
					// getRecordB is still kept.
					m.riempiRecordB();
		     	} catch (java.io.IOException e) {
		    		System.out.println("Errore nel riempimento Record B");
				}
				setRecordBmain(m.getRecordB());
				m=null;
			} catch (Exception e) {System.out.println("Exception... in Riempi Record B (StampaDic)" + e.getMessage());}	
	}
			/** 
			 * @param recordC java.lang.String
			 * @param lfissa int
			 * @return int
			 */
			public int riempiRecordC(String recordC, int lfissa) {
		/** Riempie la dichiarazione con i valori del record**/
			Campo mioCampo=new Campo();
			int rc=0;
			int j=0;
			
			// Fields are 24-character slots starting at lfissa: quadro takes 2 characters, row 3,
			// column 3 and value 16. With lfissa 89, the first value spans 97 to 112 and the next
			// slot starts at 113. The module number comes from characters 17 to 24. The j limit of
			// 75 keeps the last slot ending at 1889, inside the 1900-character record.
			int i=lfissa;
			while ((i<1901) && j < 75) {
					mioCampo.setNumModello(recordC.substring(17,25));
					mioCampo.setQuadro(recordC.substring(i,i+2));
					mioCampo.setRiga(recordC.substring(i+2,i+5));
					mioCampo.setColonna(recordC.substring(i+5,i+8));
					mioCampo.setValore( recordC.substring(i+8,i+24).trim() );
					// Slots with a blank quadro are skipped and the same Campo is reused for them.
					// A new Campo is made only after one is stored, because the Dichiarazione
					// keeps the reference.
					if (mioCampo.getQuadro().trim().length() != 0 ) {
						getDichiarazione().addElementSort(mioCampo);
						mioCampo=new Campo();
					}
				j++;
				i=i+24;
			}
			return(rc);
		}
			/** 
			 * @param recordC java.lang.String
			 * @param lfissa int
			 * @return int
			 */
			public int riempiRecordC770(String recordC, int lfissa) {
		/** Registra quadro, rigo e modulo in cui compare il CF del percipiente (770)**/
			Campo mioCampo=new Campo();
			int rc=0;
			int j=0;
			int i=lfissa;
			while (i<=1901 && j < 75) {
					mioCampo.setNumModello(recordC.substring(17,25));
					mioCampo.setQuadro(recordC.substring(i,i+2));
					mioCampo.setRiga(recordC.substring(i+2,i+5));
					mioCampo.setColonna(recordC.substring(i+5,i+8));
					mioCampo.setValore( recordC.substring(i+8,i+24).trim() );	
					// A slot counts as a percipient occurrence only when it is row 001, column 001
					// and its value equals a non-empty cfPerc. Each match records its quadro, row
					// and module in the next PERC slot.
					if (mioCampo.getRiga().equals("001") && mioCampo.getColonna().equals("001") && mioCampo.getValore().equals(getCfPerc()) && mioCampo.getValore().trim().length() != 0) {
						QUADROPERC[indicePerc]=mioCampo.getQuadro();
						RIGOPERC[indicePerc]=mioCampo.getRiga();
						MODULOPERC[indicePerc]=mioCampo.getNumModello();
						indicePerc++;
					}
				j++;
				i=i+24;
			}
			return(rc);
		}
			/** 
			 * @param recordC java.lang.String
			 * @param lfissa int
			 * @return int
			 */
			public int riempiRecordC770_2(String recordC, int lfissa) {
		/** Riempie la dichiarazione con i valori del record (per dic id 770)**/
		Campo mioCampo=new Campo();
		int rc=0;
		int j=0;
		int indice=0;
	    int comb=0;
	   	// comb is a two-bit selector: 1 when a quadro was given and 2 when a percipient code was
	   	// given. For example, quadro "DA" with an empty cfPerc gives 1, and both together give 3.
	   	if (getQuadro().trim().length() != 0 ) comb=comb+1; // Fattore Quadro
	    if (getCfPerc().trim().length() != 0 ) comb=comb+2; // Fattore CF percipiente
		boolean flaguscita=true;	
		while (flaguscita) { 
			j=0;
			int i=lfissa;
			while (i<=1901 && j < 75) {
					mioCampo.setNumModello(recordC.substring(17,25));
					mioCampo.setQuadro(recordC.substring(i,i+2));
					mioCampo.setRiga(recordC.substring(i+2,i+5));
					mioCampo.setColonna(recordC.substring(i+5,i+8));
					mioCampo.setValore( recordC.substring(i+8,i+24).trim() );
					switch(comb){
					// With no filters, every non-blank field is stored, the same as riempiRecordC.
					case 0:
					if (mioCampo.getQuadro().trim().length() != 0 ) {
						getDichiarazione().addElementSort(mioCampo);
						mioCampo=new Campo();
					}
					break;
					// Only fields whose quadro equals the requested quadro are stored.
					case 1:
					if ((mioCampo.getQuadro().equals(getQuadro()) )) {
						getDichiarazione().addElementSort(mioCampo);
						mioCampo=new Campo();
					}	
					break;
					case 2:
					// If the occurrence was found in DA, fields of DA to DD in the same module are
					// stored. If it was found in AU, only AU fields in the same module are stored.
					// Any other quadro stores nothing.
					if ("DA".equals(QUADROPERC[indice])) {
						if ((mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB") || mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD")) 
								&& (mioCampo.getNumModello().equals(MODULOPERC[indice])) ){
							getDichiarazione().addElementSort(mioCampo);
							mioCampo=new Campo();
						}
					}
					else{
						if ("AU".equals(QUADROPERC[indice]))
							if (mioCampo.getQuadro().equals("AU") && (mioCampo.getNumModello().equals(MODULOPERC[indice]))){
								getDichiarazione().addElementSort(mioCampo);
								mioCampo=new Campo();
							}
					}
					break;
					case 3:
					// Same as case 2, but the field's quadro must also equal the requested quadro.
					if ("DA".equals(QUADROPERC[indice])) {
						if ((mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB") || mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD")) 
								&& (mioCampo.getNumModello().equals(MODULOPERC[indice])) && mioCampo.getQuadro().equals(getQuadro()) ){
							getDichiarazione().addElementSort(mioCampo);
							mioCampo=new Campo();
						}
					}
					else{
						if ("AU".equals(QUADROPERC[indice]))
							if (mioCampo.getQuadro().equals("AU") && (mioCampo.getNumModello().equals(MODULOPERC[indice])) && mioCampo.getQuadro().equals(getQuadro())){
								getDichiarazione().addElementSort(mioCampo);
								mioCampo=new Campo();
							}
					}
					break;
					default:
					break;
					}
					j++;
					i=i+24;
				} // fine While
			indice++;
			// Filters 0 and 1 need a single scan. Filters 2 and 3 rescan the record once for each
			// recorded occurrence: with two occurrences, indice goes 0, then 1, then stops when
			// RIGOPERC[2] is null. With none, one scan stores nothing.
			if (comb<=1)flaguscita=false;
			else {
				if (RIGOPERC[indice]==null)flaguscita=false;
			}
		}
		return(rc);
	}

			/** 
			 * @param record String
			 */
			public void scrivi(String record) 
			throws java.io.IOException {
		/** Scrive sul Prospetto**/
			record=record+"\n";
			// Every line ends with a newline and is encoded with the platform default charset.
			getFileOutput().write(record.getBytes());
		}
			/** 
			 * @param cfPerc  java.lang.String
			 */
	public static void setCfPerc(String cfPerc) {
		// Static, so it persists across instances until set again.
		StampaDic.cfPerc = cfPerc;
	}
			/**
			 * @param newCodFisc java.lang.String
			 */
			public static void setCodFisc(String newCodFisc) {
		/** Set di Codice Fiscale dichiarante **/
			codFisc = newCodFisc;
		}
			/** 
			 * @param newDichiarazione  Dichiarazione
			 */
			public void setDichiarazione(Dichiarazione newDichiarazione) {
		/** Set di dichiarazione**/
			dichiarazione = newDichiarazione;
		}
			/** 
			 * @param newFileOutput  FileOutputStream
			 */
			public void setFileOutput(FileOutputStream newFileOutput) {
		/** Set del fileout**/ 
			fileOutput = newFileOutput;
		}
			/** 
			 * @param newModello  java.lang.String
			 */
			public static void setModello(String newModello) {
		/** Set del Modello**/
			modello = newModello;
		}
			/** 
			 * @param newNomeStampa  java.lang.String
			 */
			public void setNomeStampa(String newNomeStampa) {
		/** Set del nome della stampa**/
			nomeStampa = newNomeStampa;
		}
			/**
			 * @param newPercorsoNomeFile  java.lang.String
			 */
			public static void setPercorsoNomeFile(String newPercorsoNomeFile) {
		/** Set del percorso e nome file**/
			percorsoNomeFile = newPercorsoNomeFile;
		}
			/** 
			 * @param newQuadro java.lang.String
			 */
			public static void setQuadro(String newQuadro) {
		/** Set del Quadro**/
			quadro = newQuadro;
		}
			/** 
			 * @param newRc  int
			 */
			public void setRc(int newRc) {
		/** Set dell'errore **/
			rc = newRc;
		}
			/** 
			 * @param newRecordBmain  RecordParser
			 */
			public void setRecordBmain(RecordParser newRecordBmain) {
		/** Set del record b Parte Fissa **/
			recordBmain = newRecordBmain;
		}
			/** 
			 * Stampa la dichiarazione scelta
			 * @return int
			 */
		public int stampaDichScelta() {
		/** Stampa la dichiarazione letta **/
		try {
			int i=1;
			// main calls this only after caricaDichScelta returned 0, which guarantees recordBmain
			// is non-null.
			Enumeration<?> listaCampi=getRecordBmain().elements();
			scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
			scrivi("                     "+getCodFisc());
			scrivi("\n\n");
			scrivi("***************************************************");
			scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
			scrivi("***************************************************");
			scrivi("\n\n");
			// Field descriptions come from a resource named after the model code plus
			// "_descrizioni".
			UtilizzaRisorsa ur=new UtilizzaRisorsa(getModello() +"_descrizioni");   
			while (listaCampi.hasMoreElements()) {
				String mioCampo=(String)listaCampi.nextElement();
				// The description key prefix depends on the field's position: B below 100, X from
				// 100 to 199, Y from 200 to 299, W above 300. Exactly 300 keeps the B prefix. The
				// number is formatted by Util.formNum at width 2.
				String codice="B" + Util.formNum(2,i);  
		    	if ((i>=100) && (i<200))
		    		codice="X" + Util.formNum(2,i)  ;  
		    	else if ((i>=200) && (i<300)) 
		    		codice="Y" + Util.formNum(2,i) ;  
		    	else if (i>300)
		    		codice="W" + Util.formNum(2,i) ;
				String desc=ur.getDescrizione(codice);
				// Description text "Filler" is shown as "Non utilizzato".
				if (desc.trim().equals("Filler")) desc="Non utilizzato";
				scrivi(Util.accapo(80,("# Campo " + Util.formNum(3,i) + ": " + desc)));
				// The closing bracket is added after Util.accapo wraps the line, so it is not
				// counted in the 80-column wrap.
				scrivi(Util.accapo(80,"-> Valore = <" + mioCampo)+ ">");
				scrivi("\n");
				i++;
			}
			// Returns the fields stored by riempiRecordC or riempiRecordC770_2 for printing in the
			// variable part.
			Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null,null,null,null,true); 
			scrivi("\n\n");
			scrivi("***************************************************");
			scrivi("*               Parte Variabile                   *");
			scrivi("***************************************************");
			scrivi("\n\n");
			scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
			for (int indice=0; indice < listaCampiDic.size(); indice++) {
				Campo mioCampo=(Campo)listaCampiDic.elementAt(indice);
				String codice= "  "+mioCampo.getQuadro()+ "   " +mioCampo.getRiga()+ "    " +mioCampo.getColonna() + "   " + mioCampo.getNumModello();
				scrivi(codice +  "   " +  "---------> <" + mioCampo.getValore() + ">");
			}
			scrivi("\n");
	    	// The sector-studies section is printed only for models whose code starts with 'U'.
	    	if (getModello().charAt(0)=='U'){
	    		scrivi("***************************************************");
	    		scrivi("*               Studi Settore                     *");
	    		scrivi("***************************************************");
	    		scrivi("\n");
		    	// Funzioni per estrarre i dati relativi a studi
		    	try {
		    		 // The formatter is loaded by reflection. Any failure to load or invoke it
		    		 // writes a fallback line instead of stopping the listing.
		    		 Class<?> EstraiValori = Class.forName("zallavo.IDTE.studi2014.studi.EstraiValori");
		    		 Method met= EstraiValori.getMethod("visualizzaValori",Vector.class);
		    		 StringBuffer result=(StringBuffer) met.invoke(EstraiValori.newInstance(),descStudi); 
		    		 scrivi(result.toString());
		    	 }
		    	 catch(Exception e){
						scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n");
		    	 }
	    	}
			// Any write error while listing maps to code 4.
			return 0 ;
		} catch(java.io.IOException e) {return 4;}
	}
	
	/** 
	 * Metodo di stampa errore
	 * @return int
	 */
		public int stampaErrore() {
	try {
		// Only codes 1 to 4 have messages. Other codes, such as 5 or 7, print the banner with an
		// empty message.
		String errore="";
		if (getRc()==1)
			errore="Lunghezza File Errata";
		if (getRc()==2)
			errore="File non trovato";
		if (getRc()==3)
			errore="File con problemi in lettura";
		if (getRc()==4)
			errore="Problemi di scrittura (controllare se disco pieno o protetto";
		// Writes through scrivi, so it goes to the same nomeStampa file and needs that name set
		// first.
		scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
		scrivi("\n\n");
		scrivi("********************************************************************");
		scrivi("*                    " + errore);
		scrivi("********************************************************************");
		scrivi("\n\n");
		return 0;
	} catch(java.io.IOException e) {return 4;}
			}
			/** 
			 * @param arg Vector<String>
			 * @return Boolean
			 */
			public  static Boolean  validaArgomenti(Vector<String> arg) {
		/** Controlla il CF inserito, imposta gli argomenti e
		*  ritorna il TRUE se tutto va a buon fine al chiamante*/
			if (arg.elementAt(0).trim().length() == 0) {
				// Element 0 must be the declarant's tax code. An empty vector would throw here
				// rather than return false.
				System.out.println("Codice Fiscale non inserito");
				return new Boolean(false);
			} else if (!Util.controlloCFlegacy(arg.elementAt(0).toUpperCase())) {
				System.out.println("Codice Fiscale Dichiarante errato");
				return new Boolean(false); 
			} else {
				// Quadro and percipient code are taken only for 770 or 77S models with exactly
				// three arguments. Otherwise their static values stay whatever they were before.
				// The model must already be set by getDescrizioneArgomenti.
				if(getModello().equals("770" + ANNO) && (arg.size()==3))
				{
					setCodFisc(arg.elementAt(0).toUpperCase());
					setQuadro(arg.elementAt(1).toUpperCase());
					setCfPerc(arg.elementAt(2).toUpperCase());}
				else if(getModello().equals("77S" + ANNO) && (arg.size()==3))
				{
					setCodFisc(arg.elementAt(0).toUpperCase());
					setQuadro(arg.elementAt(1).toUpperCase());
					setCfPerc(arg.elementAt(2).toUpperCase());}
				else setCodFisc(arg.elementAt(0).toUpperCase());
				return new Boolean(true);}
			}
			
}
