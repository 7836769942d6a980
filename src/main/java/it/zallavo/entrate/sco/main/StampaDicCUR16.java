/*
 * Loads one declarant's data from a file of fixed 1900-byte records and writes it out as a
 * readable listing of fields. caricaDichScelta reads the file once: record A gives the model code,
 * and B and C records that match the selected fiscal code fill the shared fixed and variable
 * parts. Each matching D record opens a certification, and later G and H records with the same key
 * add to it through riempiRecordDich. stampaDichScelta must run after loading, because it reads
 * the certificazioni map that loading creates. main runs the two steps in order, sets the output
 * file name between them and closes the output at the end.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.StampaDic;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * *********************************************************** Programma di Stampa ****************************************************************
 *
 * Stampa una Dichiarazione Certificazione Unica
 *
 *******************************************************************************************************************************************
 */
public class StampaDicCUR16 extends it.zallavo.entrate.sco.applet.StampaDic {

    /**
     * Certifications of the selected declarant, keyed by the trimmed percipient code followed by
     * the trimmed progressive. Each load builds a new map, so printing sees only the file read
     * last.
     */
    private  HashMap<String, Dichiarazione> certificazioni = null;
    //		lunghezza fissa dei record
	private static int lRec=1900;

	
	  /**
	   * Returns a status code instead of exiting, so the dialog can show it: 0 on success, the
	   * loader's codes 1, 2, 3 or 5, 4 if writing fails, and 7 if closing the output fails. args
	   * is never read; the inputs come from StampaDic's static getters.
	   */
	  public static int main(String[] args){
	        
	        it.zallavo.entrate.sco.main.StampaDicCUR16 sd= new it.zallavo.entrate.sco.main.StampaDicCUR16();

	        sd.setRc(sd.caricaDichScelta());
	        if(sd.getRc()!=0) return sd.getRc();
	        int i;
	        // The print file is named after the fiscal code and placed next to the input file. For
	        // example, "C:\dati\cu.txt" gives "C:\dati\" followed by the code and ".wri".
	        i=StampaDic.getPercorsoNomeFile().lastIndexOf("\\");
	        if(i>0) sd.setNomeStampa(StampaDic.getPercorsoNomeFile().substring(0,i)+"\\"+ StampaDic.getCodFisc()+".wri");
	        // With no backslash the print file is placed in the directory that holds the input file,
	        // e.g. "dati.txt" gives "RSSMRA80A01H501U.wri" in the current directory.
	        if(i<0) sd.setNomeStampa(new File(new File(StampaDic.getPercorsoNomeFile()).getParent(), StampaDic.getCodFisc()+".wri").getPath());

	        if(sd.getRc()!=0) return sd.getRc();
	        sd.setRc(sd.stampaDichScelta());
	        if(sd.getRc()!=0) return sd.getRc();
	        else
	        {
	            try{
	                // Reached only when printing succeeded; the error returns above skip this
	                // close.
	                sd.getFileOutput().close();
	            }
	            catch (Exception e){return 7;}
	        }

	        return 0;
	    }



	/**
	 * Apertura file in lettura con caricamento del record B, del record C
	 * e delle certificazioni (record D, G, H) relative al codice fiscale scelto.
	 *
	 * return :  0 = tutto regolare
	 *  1 = Lunghezza del Record errata
	 *  2 = File non trovato
	 *  3 = Problemi di lettura
	 *  5 = Codice fiscale non presente nei record B
	 */
            public int caricaDichScelta(){

                        // Key parts of the current D, G or H record, assigned again for each such
                        // record.
                        String uniq="";
                        String progr="";
                        // Only a matching B record makes the load succeed; matching C, D, G or H
                        // records without one still give code 5.
                        boolean cfInRecB=false;
	        int i=0;
	        String rigastring;
	        byte rigabyte[] = new byte[lRec];
	        char tipoRec;
	        FileInputStream fileIn = null;

	        try {
	            // Apertura del file in lettura
	            fileIn = new FileInputStream(StampaDic.getPercorsoNomeFile());
	            // Verifica correttezza Lunghezza File
	            File x = new File(StampaDic.getPercorsoNomeFile());
	            // Whole records plus one extra byte are also accepted. For example, 3801 bytes
	            // passes as two records, while 3802 fails with code 1.
	            if(x.length()%lRec!=0 && x.length()%lRec!=1) { fileIn.close(); return 1; }
	            // Lettura di una riga del File
	            i=fileIn.read(rigabyte);
	            // Bytes are decoded with the platform default charset, so the column offsets below
	            // count characters of that decoding.
	            rigastring = new String(rigabyte);

                    certificazioni = new HashMap<String, Dichiarazione>();

	            // ciclo di lettura dei record del file
	            while (i==lRec){
	                // The loop runs only for full 1900-byte reads, so a trailing single byte or
	                // the end of the file stops it without being parsed.
	                tipoRec=rigastring.charAt(0);
                        //ricavo il modello del record di testa
	                    if(tipoRec=='A') setModello(rigastring.substring(15,20));

                   // Columns 1 to 16 hold the fiscal code, which is trimmed before it is compared
                   // with the code the user chose.
                   if(tipoRec=='B' )
                       if(rigastring.substring(1,17).trim().equals(StampaDic.getCodFisc()) ){
                                riempiRecordB(rigastring);
		   				cfInRecB=true;
                                }
                        
                   if(tipoRec=='C' )
                       if(rigastring.substring(1,17).trim().equals(StampaDic.getCodFisc()) ){
                                riempiRecordC(rigastring,89);
                                }

                        // il record D apre una certificazione per percipiente e progressivo
                        if(tipoRec=='D')
                        if(rigastring.substring(1,17).trim().equals(StampaDic.getCodFisc()) ){
                           // The percipient code in columns 25 to 40 and the five-column
                           // progressive in columns 41 to 45 form the key. For example,
                           // "ABCDEF12G34H567I" and "00001" give "ABCDEF12G34H567I00001".
                           uniq=rigastring.substring(25,41).trim();
                           progr=rigastring.substring(41,46).trim();
			   // A second D record with the same key replaces the earlier certification and all of
			   // its fields.
			   certificazioni.put(uniq+progr,new Dichiarazione());
                           riempiRecordDich(certificazioni.get(uniq+progr),rigastring,89);
                        }

                               // i record G e H completano la certificazione aperta dal record D
                               if(tipoRec=='G' ||  tipoRec=='H')
                                    if(rigastring.substring(1,17).trim().equals(StampaDic.getCodFisc()) ){
                                      uniq=rigastring.substring(25,41).trim();
                                      progr=rigastring.substring(41,46).trim();

                                      // G and H records add their fields to the certification
                                      // their key points to, so they must follow the D record that
                                      // opens it.
                                      riempiRecordDich(certificazioni.get(uniq+progr),rigastring,89);
                                
                                }

	                // leggo un altra riga nel file
	                i=fileIn.read(rigabyte);
	                rigastring = new String(rigabyte);
	            }
	            fileIn.close();
	        }
	        // Intercettazione delle eccezioni di lettura/scrittura sul File
	        catch (FileNotFoundException e) { return 2; }
	        catch (IOException e) { return 3; }
	        if (cfInRecB)
                    return 0;
	        else return 5;
	    }

        
       
        /**
         * Splits a record into 24-character field slots, starting at offset lfissa, and adds to
         * dich each slot whose quadro is not blank. For lfissa 89, the first slot gives quadro
         * 89-90, riga 91-93, colonna 94-96 and a trimmed value 97-112. Seventy-five slots end at
         * offset 1889, inside the record. The module number in columns 17 to 24 is copied onto
         * every field. The method always returns 0.
         */
        public int riempiRecordDich(Dichiarazione dich,String record, int lfissa){

	        int rc=0;
	        int j;
                int i=lfissa;
                Campo mioCampo= new Campo();
	      
        
                        j=0;

                        // ogni campo occupa 24 caratteri: quadro, riga, colonna e valore
                        while(i< 1901 && j<75)	
                            {
				 mioCampo.setNumModello(record.substring(17,25));
                                mioCampo.setQuadro(record.substring(i,i+2));
                                mioCampo.setRiga(record.substring(i+2,i+5));
                                mioCampo.setColonna(record.substring(i+5,i+8));
		 	        mioCampo.setValore(record.substring(i+8,i+24).trim());
                                
                                // Blank slots are skipped. A new Campo is created only after one
                                // is added, so each added field has its own instance and a skipped
                                // slot's object is reused.
                                if(mioCampo.getQuadro().trim().length()!=0)
                                    {

			                dich.addElementSort(mioCampo);
                                        mioCampo= new Campo();
				    }

				j++; i+=24;
                           }

	        return rc;
	    }

	 /**
	  * Writes three sections through scrivi: the record B fields with their descriptions, the
	  * record C fields, and then each certification in key order. Returns 0, or 4 on an
	  * IOException.
	  */
	 public int stampaDichScelta(){
	        
	        try {
                        int i=1;
                        Enumeration<?> listaCampi = getRecordBmain().elements();

                        Vector<Campo> listaCampiDic = null;
                        Campo mioCampo = null;
                        String codice="";
                        scrivi("    ELENCO DEI CAMPI RELATIVI ALLA CERTIFICAZIONE UNICA       ");
                        scrivi("                     "+getCodFisc());
	           scrivi("\n\n");

		   // ricavo la parte fissa
                     scrivi("**************************************************************");
                     scrivi("*          Parte Fissa Relativa ai Campi del Record B        *");
                     scrivi("**************************************************************");
                     scrivi("\n\n");
                     // Descriptions are looked up in the resource named after the model code that
                     // loading read from record A.
                     UtilizzaRisorsa ur=new UtilizzaRisorsa(getModello()+"_descrizioni");
                         
	            while (listaCampi.hasMoreElements()){
	                String obj = (String)listaCampi.nextElement();
	                // The description code follows the field position i: 1 to 99 use prefix "B",
	                // 100 to 199 "X", 200 to 299 "Y" and above 300 "W". Each prefix is followed by
	                // i formatted through Util.formNum.
	                codice="B"+Util.formNum(2,i);
                        if(i>=100 && i<200)    
                   	   codice="X"+Util.formNum(2,i);
                        else if (i>=200 && i<300)
                                  codice="Y"+Util.formNum(2,i);
                        else if (i>300)
                                codice="W"+Util.formNum(2,i);

    	            	   String desc= ur.getDescrizione(codice);
                                // Fields described as "Filler" are listed as "Non utilizzato".
                                if(desc.trim().equals("Filler")) desc="Non utilizzato";
    	                scrivi(Util.accapo(80,"# Campo "+Util.formNum(3,i)+": "+desc ));
                        
                        scrivi(Util.accapo(80,"-> Valore = <"+obj)+">");
	                scrivi("\n");

	                i++;
	            }
	        
                       listaCampiDic= getDichiarazione().ricavaCampi(null, null,null,null,true);
                    scrivi("\n\n");
                     scrivi("**************************************************************");
                     scrivi("*                  Parte Variabile - Record C                *");
                     scrivi("**************************************************************");
                     scrivi("\n\n");
                     // faccio l'elenco dei campi associati
                     scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
                     for(int i2=0; i2<listaCampiDic.size();i2++) {
                          mioCampo=listaCampiDic.elementAt(i2);
                          // Each row shows quadro, riga, colonna and module number separated by
                          // fixed spaces, followed by the value in angle brackets.
                          codice="  "+mioCampo.getQuadro()+"   "+mioCampo.getRiga()+"    "+mioCampo.getColonna()+"   "+mioCampo.getNumModello();
                          scrivi(codice+"   ---------> <"+mioCampo.getValore()+">");
                      }
             
                     scrivi("\n");
                     listaCampi = null;
                     scrivi("\n\n");
                     scrivi("**************************************************************");
                     scrivi("****           Parte Variabile  Certificazioni               *");
                     scrivi("**************************************************************");

		   // chiavi ordinate: codice fiscale del percipiente + progressivo
		   Object[] keys = certificazioni.keySet().toArray();
  		   String[] obj = new String[keys.length];
		   System.arraycopy(keys, 0, obj, 0, keys.length);
		   // Arrays.asList is a view backed by obj, so sorting the list sorts obj in place and
		   // certifications print in ascending key order.
		   Collections.sort(Arrays.asList(obj));
		   String key = "";
                   String cfPercipiente="";
                   int progCertificazione = 0;

                   // potrebbe usare direttamente le chiavi su certificazioni
		   for(int i2=0;i2<obj.length;i2++) {
			 key=obj[i2];
			 Dichiarazione dichiarazione = null;
			dichiarazione = certificazioni.get(key);
                         listaCampiDic= dichiarazione.ricavaCampi(null, null,null,null,true);
                         
                         // The key is split back by taking its last five characters as the
                         // progressive. For example, "ABCDEF12G34H567I00001" gives percipient
                         // "ABCDEF12G34H567I" and progressive 1.
                         cfPercipiente=key.substring(0,key.length()-5).trim();
                         progCertificazione=Integer.parseInt(key.substring(key.length()-5).trim());
                         scrivi("\n");
		         scrivi("** Percipiente  "+cfPercipiente+"  progressivo   "+progCertificazione);
                         scrivi("\n");
		          scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
                            for(int i3=0;i3<listaCampiDic.size();i3++){

                                mioCampo=listaCampiDic.elementAt(i3);

                                codice="  "+mioCampo.getQuadro()+"   "+mioCampo.getRiga()+"    "+mioCampo.getColonna()+"   "+mioCampo.getNumModello();
                                scrivi(codice+"   ---------> <"+mioCampo.getValore()+">");

		               }

		         scrivi("\n");
		  		scrivi("************************************************************");
		  	}

	        } 
	        catch (IOException e) { return 4; }

	        return 0;
	    }

}
