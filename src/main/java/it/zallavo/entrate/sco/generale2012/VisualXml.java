package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.MainException;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * decodifica un file di Trace
 * 
 */
public class VisualXml extends Visual {

	protected void elaboraFile (String[] fileStrings) throws MainException {

		FileInputStream bufferedInput = null;
		
		try{
			int read = 0; int r0 = 0; int err; int errGrave = 0;
			int fl_CF = 1; boolean fl_0 = true;
			String CF; String CFmem; String CFbianco = "";
			Vector<String> dich = new Vector<String>();
			String campoUtente = new String();	
		
			// Controllo la struttura del diagnostico
			File inputFile = new File (fileStrings[0]);
			// Every record is exactly 106 bytes, so any other total length means this is not a
			// diagnostics file.
			if ( inputFile.length()%106 != 0) {
				throw new RuntimeException( "Errore nella struttura del file diagnostico");
			}
			
			String dataS; 
			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio"; 
			
			// lastModified ritorna un long
			// mills2Date lo converte in stringa
			dataS = Util.mills2Date(inputFile.lastModified());

			if(fileStrings.length == 2) {
				// Only the values 2 and 3 change the title. The value is then mapped by
				// impostaTipoErrore to the minimum severity used by the filter below.
				errGrave = Integer.parseInt(fileStrings[1]);
			
				if(errGrave == 2) {
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				}
				else if(errGrave == 3) {
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
				}

				errGrave = impostaTipoErrore(errGrave);
			}
				
			bufferedInput = new FileInputStream(inputFile);
			// The intermediate file is written to the working directory under a fixed name and
			// deleted at the end.
			FileOutputStream outputStream = new FileOutputStream("temp.dgn");
			byte[] bytesIn = new byte[106];
		    // The loops continue only while a full 106-byte record was read. A short or failed
		    // read ends the pass.
		    read = bufferedInput.read( bytesIn );
		    rigaString = new String(bytesIn);
			
			// estraggo il tipo di modello
			modello = rigaString.substring(2,7);
			
		    System.out.print("Esecuzione ");
		    
		    // 1) copio i record nel file temporaneo, filtrando e ordinando i diagnostici di ciascun soggetto
		    while ( read == 106 ) {

		    	switch (rigaString.charAt(0)) {
	    			case '0' :
	    			case '9' :
		    			outputStream.write(bytesIn);
		    			read = bufferedInput.read( bytesIn );
		    			rigaString = new String(bytesIn);
					break;
		    		case '1' : {
		    			// Chars 1-17 hold the fiscal code. Consecutive records with the same code
		    			// form one subject, which is filtered and sorted as a group.
		    			CF = rigaString.substring( 1 , 17 );
		    			CFmem = CF;
		    			int tipoErrore = 0;
		    			// When this loop exits, the first record of the next subject is already in
		    			// rigaString, so the outer switch handles it without another read.
		    			while (( CF.equals( CFmem )) && ( read != -1 )) {
		    				String campo = rigaString.substring(23, 26);
		    				if (!campo.equals("XXA") && !campo.equals("XXZ")) {
		    					// Chars 17-19 hold the severity. XXA and XXZ rows keep the
		    					// severity of the previous row of the same subject (0 for the
		    					// first row).
		    					tipoErrore = Integer.parseInt(rigaString.substring(17, 19));
		    				}
		    				else if ("730".equals(modello.substring(0, 3)) && errGrave == 12 || errGrave == 16) {
		    					tipoErrore = -1;
		    				}
		    				// tengo solo i diagnostici almeno gravi quanto richiesto
		    				if (errGrave <= tipoErrore) {
		    					dich.addElement(rigaString);
		    				}
		    				read = bufferedInput.read( bytesIn );
		    				rigaString = new String(bytesIn);
		    				CF = rigaString.substring( 1 , 17 );
		    			}
		    			// Groups of 1000 records or more are copied in their read order without
		    			// sorting.
		    			if (dich.size() < 1000) {
		    				dich = sort(dich);
		    			}
		    			for (String record : dich) {
		    				outputStream.write(record.getBytes());
		    			}
		    			dich = new Vector<String>();
					break;
		    		}
				default:
		    			read = bufferedInput.read( bytesIn );
		    			rigaString = new String(bytesIn);
					break;
		    	}
		    }

			bufferedInput.close();
			outputStream.close();
			
			// 2) creo ora il file di output (.wri)
			bufferedOutput = new BufferedWriter ( new FileWriter(Util.cambiaEstensione(fileStrings[0], "wri")));
			
			// 3) Apro il file temporaneo
			File temp = new File( "temp.dgn" );
		    bufferedInput = new FileInputStream( temp );
		    // Starts as a blank fiscal code, so the first addTitolo call compares against spaces.
		    CFmem = Util.formStr(16, "", 'L');
	    	// Controllo la struttura del diagnostico
			if ( temp.length()%106 != 0) {
				// State leggendo un file che non e' un diagnostico /dgn/
				writeRecLine("L'archivio del quale e' stata richiesta la visualizzazione non e' un archivio dei diagnostici");
			}
			else {	    
			    bytesIn = new byte[106];
			    // Reads the first record again to print the header: version at chars 59-67 and
			    // date at chars 67-77.
			    read = bufferedInput.read( bytesIn );
			    rigaString = new String(bytesIn);

			    // scrivo sul file di output i dati relativi al diagnostici
			    writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
			
			    writeRecLine(trovaModello());
			
			    writeRecLine("Versione " + rigaString.substring(59, 67).trim() + " del " + rigaString.substring(67, 77));
			
			    writeRecLine("\n");
						
				while ( read == 106 )  {

		    		if (rigaString.charAt(0) == '1') {
		    			// The error legend is printed once, just before the first subject.
		    			if (fl_0) {
		    				addLegendaErrori();
		    			}
	    			
		    			fl_0 = false;
		    			
		    			CF = rigaString.substring( 1 , 17 );
    				
		    			// cambio CF persona fisica
		    			fl_CF = addTitolo(CFmem, CFbianco);
		    			
		    			CFbianco = "";
		    			if ( fl_CF == 2 ) {
		    				// When fl_CF is 2, chars 55-71 are kept and passed to the addTitolo
		    				// call for the next subject. Rows of that subject are not decoded.
		    				CFbianco = rigaString.substring(55,71);
		    			}
		    			CFmem = CF;
    			
		    			// setto l'errore al più basso
		    			err = 0;
		    			System.out.print(".");

		    			/*
		    			 * estraggo il codice fiscale della persona alla quale è riferita la riga
		    			 * che analizzo, confronto i CF; se sono uguali siamo ancora sulle righe del
		    			 * medesimo soggetto...
		    			 * gestico il diagnostico relativo a segnalazione di variazione
		    			 * il flag fl_CF mi servirà a tale scopo
		    			 */
		    			while (( CF.equals( CFmem )) && ( read != -1 )) {
				    		// decodifica del diagnostico
		    				if (fl_CF != 2)
		    					decodificaDiagnostico();
			    		
		    				// salvo il diagnostico più grave della persona
		    				r0 = Integer.parseInt(rigaString.substring(17, 19));
		    				// Keeps the highest severity of the subject. It is written only when
		    				// fl_CF is 1.
		    				if (r0 > err)
		    					err = r0;
		    			
		    				// leggo un altro record
		    				read = bufferedInput.read( bytesIn );
		    				rigaString = new String(bytesIn);
		    				CF = rigaString.substring( 1 , 17 );
		    			}

		    			if (fl_CF == 1) {
		    				scriviTipoErrore(err);
		    			}
					}
		    		else {			    	
		    			if (rigaString.charAt(0) == '9'){
		    				this.coda();
		    			}
		    			if (rigaString.charAt(0) == '0'){
		    				switch (rigaString.charAt(1)) {
		    					case 'N':
		    						// Text from 0N rows accumulates across the file and is printed
		    						// as a prefix of every later 0U row.
		    						campoUtente += rigaString.substring(9, 59);
		    						break;
		    					case 'U':
		    						writeRecLine(campoUtente + rigaString.substring(9, 59).trim());
		    						break;
		    					case '*':
		    						// The last character of the record is dropped before trimming.
		    						writeRecLine("\n" + titoloElenco + ": \n<<" + rigaString.substring(17, rigaString.length()-1).trim() + ">>");
		    						break;
		    				}
		    			}
		    			read = bufferedInput.read( bytesIn );
		    			rigaString = new String(bytesIn);
		    		}
				}
		    }
			bufferedInput.close();
			bufferedOutput.close();
		    temp.delete();
		    System.out.println("Fine");
		    return;
		    
		} catch ( Throwable t ) {
			try {
				if (bufferedInput != null) {
					bufferedInput.close();
					bufferedInput = null;
				}
				
				if (bufferedOutput != null) {
					bufferedOutput.close();
					bufferedOutput = null;
				}
			} catch (IOException e1) { }
			
			// The full stack trace becomes the text of the MainException. Both streams are closed
			// first, and any error while closing them is ignored.
			CharArrayWriter os = new CharArrayWriter();
			PrintWriter pw = new PrintWriter( os );
			t.printStackTrace( pw );
			MainException me = new MainException (os.toString());
			System.out.println(me.toString());
		    throw me;
		}
	}

	
	public static void main(String[] args) throws MainException {
		(new VisualXml()).elaboraFile(args);
	}	
}
