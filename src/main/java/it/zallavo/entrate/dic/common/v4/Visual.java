package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.utility.v4.QSortAlgorithm2;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Metodi, campi e costanti comuni alle varie classi di visualizzazione dei
 * diagnostici.
 *
 */
public class Visual {
	protected String rigaString = new String();
	protected BufferedWriter bufferedOutput;
	protected String modello = new String();
	protected boolean isWeb = false;
	
	public static final int IN_LENGTH = 106;
	public static final int MSG_LENGTH = 40;
	public static final int PAGE_WIDTH = 80;

	protected boolean systemControlli=true;
	
	/**
	 * @return stampa anche gli asterischi
	 */
	public boolean isSystemControlli() {
		return systemControlli;
	}
	/**
	 * @param systemControlli stampa anche gli asterischi
	 */
	public void setSystemControlli(boolean systemControlli) {
		this.systemControlli = systemControlli;
	}	

	/**
	 * Compila la pagina di spiegazione degli errori
	 */
	protected void addLegendaErrori() throws IOException
	{

		writeRecLine(
			"\n\n "
			+ "---------------------------------------------------------------------- "
			+ "\n|                   --Descrizione degli errori--                       |\n"
			+ "|                                                                      |\n"
			+ "|(****) Errore che determina lo scarto dell'intera fornitura           |\n"
			+ "|(***)  Errore bloccante che determina lo scarto della dichiarazione.  |\n"
			+ "|       Tale anomalia non consente in ogni caso la trasmissione della  |\n"
			+ "|       dichiarazione                                                  |\n"
			+ "|(***C) Errore di entità rilevante che determina lo scarto della       |\n"
			+ "|       dichiarazione. Qualora, in presenza di tali segnalazioni, si   |\n"
			+ "|       intenda comunque procedere alla trasmissione della             |\n"
			+ "|       dichiarazione, è necessario confermare i dati in essa          |\n"
			+ "|       contenuti, avvalendosi delle funzionalità rese disponibili dal |\n"
			+ "|       software utilizzato per la compilazione. Con la 'conferma' si  |\n"
			+ "|       attesta di aver preso visione delle segnalazioni evidenziate   |\n"
			+ "|(**)   Segnalazione a fronte della quale è stata richiesta la         |\n"
			+ "|       'conferma' della dichiarazione - vedi errori tipo (***C)       |\n"
			+ "|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n"
			+ "|       quale la dichiarazione può essere comunque trasmessa           |\n"				
			+ "|                                                                      |\n"
			+ "|L'individuazione dei campi segnalati può avvenire in alternativa:     |\n"
			+ "|                                                                      |\n"
			+ "|  .  con una descrizione puntuale del campo (ad es. per i dati        |\n"
			+ "|     anagrafici del dichiarante)                                      |\n"
			+ "|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n"
			+  "|     al campo stesso.                                                 |\n"
			+ "|                                                                      |\n"
			+ " ---------------------------------------------------------------------- \n\n",
			false);

	}
	
	/**  
	 * Compila la parte relativa alla riga del titolo 
	 * In RigaString viene messa la riga letta sul file di input.
	 * @param CodFmem
	 * @param CFbianco
	 * @return int	se 0: la dichiarazione non è valida; se 1: la dichiarazione è valida; se 2: la dichiarazione è valida e i diagnostici devono essere sotto il titolo
	 */
	protected int addTitolo(String CodFmem, String CFbianco) throws IOException
	{
		// The title code is columns 1-16 and the field code is columns 23-25. Every check below is
		// independent, so a later match can override flCF, and a short numeric code turns 0 or 1
		// into 2.
		int flCF = 1;
		String CodF = rigaString.substring(1,17);
		String campo = rigaString.substring(23,26);
		if(CodF.substring(0,11).equals("VALIDAZIONE"))
		{
			// Columns 12-16 after "VALIDAZIONE" must be numeric, or parseInt throws. A value above
			// 0 names a declaration, and 0 means the whole supply.
			int ident = (Integer.parseInt(CodF.substring(11).trim()));
			
			if(ident>0)
			{
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative alla dichiarazione con identificativo "+ident);
			}	
			else
			{
				writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
				writeRecLine("\nElaborazione interrotta.\n");
			} 
			flCF = 0;
		}
		if (CodF.equals("0000000000000000")) {
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			flCF = 0;
		}
		if (CodF.substring(0,9).equals("FORNITURA")) {
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			// Columns 9-15 after "FORNITURA" give the input record number where processing
			// stopped. A value of "0" means no position is known.
			if (!CodF.substring(9,16).trim().equals("0"))
				writeRecLine("\nElaborazione interrotta al record "+CodF.substring(9,16).trim()+" dell'archivio di input.\n");
			else
				writeRecLine("\nElaborazione interrotta.\n");
			flCF = 0;
		} 
		if (CodF.equals("9999999999999999")) {
			// The closing separator is skipped when the previous block already printed it, that
			// is, when it was the Z record.
			if (!CodFmem.equals("ZZZZZZZZZZZZZZZZ"))
			  writeRecLine("\n==================Fine elaborazione dichiarazioni===================");
			writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine("\n\nIl file di Output delle dichiarazioni non e' stato prodotto.");
			flCF = 0;
		} 
		if (CodF.equals("AAAAAAAAAAAAAAAA") && (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\nPresenza di segnalazioni relative al Record tipo A.\n");
			flCF = 0;
		} 
		if (CodF.equals("ZZZZZZZZZZZZZZZZ") && (campo.equals("XXZ") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo Z.\n");
			flCF = 0;
		} 
		if (CodF.equals("ZZZZZZZZZZZZZZZZ") && (campo.equals("XXA") || campo.equals("   "))) {
			writeRecLine("\n==================Fine elaborazione dichiarazioni===================\n");
			writeRecLine("Presenza di segnalazioni relative al Record tipo A che determinano lo scarto dell'intero file.\n\n");
			flCF = 0;
		}
		// A code of up to 5 digits marks a counter block (return 2). It never prints a title of
		// its own.
		if (CodF.trim().length() <= 5 && Util.isNumericoAssoluto(CodF.trim())) {
			flCF = 2;
		}
				
		if (flCF == 1) {
			writeRecLine("\n====================================================================");
			if(CodFmem.trim().length() <= 5 && Util.isNumericoAssoluto(CodFmem.trim()) && CFbianco.equals(CodF))
				writeRecLine("              Dichiarazione numero "+CodFmem.trim()+" relativa a: "+CodF);
			else
				writeRecLine("              Dichiarazione relativa a: "+CodF+"\n");
		}		
		return flCF;
	}
	
	/** Scrive il riepilogo finale con i totali 
	 * In rigaString viene messa la riga del totale letta sul file di input
	 */
	protected void coda()
		throws IOException {
		String stringaDich	 = Util.formStr(37,"",'R');
		String stringaScartate = Util.formStr(37,"",'R');
		String stringaNoRisp = Util.formStr(37,"",'R');
		String stringaCorrette = Util.formStr(37,"",'R');
		String stringaConfermate = Util.formStr(37,"",'R');
		String stringaSegnalate = Util.formStr(37,"",'R');
		
		// Column 85 equal to "1" means the archive can be transmitted only through Entratel.
		if (rigaString.substring(85,86).equals(String.valueOf(1)))
			writeRecLine("\nN.B. L'archivio sottoposto a controllo può essere trasmesso esclusivamente avvalendosi del servizio telematico Entratel");
  
  	   // In the totals record the counters are six characters each: elaborated 1-6, correct 7-12,
  	   // flagged 13-18, confirmed 19-24, rejected for non-conformity 31-36, blocking 37-42. The
  	   // formStr padding of 37 keeps the right border at column 78.
  	   String coda =	  "\n\n******************************************************************************"
 					 + "\n*                                  RIEPILOGO                                 *"
 					 + "\n*                                                                            *"
 					 + "\n* Totale dichiarazioni elaborate :"
 				     + rigaString.substring(1,7)+Util.formStr(37,stringaDich,'R')+"*"
 				     + "\n* di cui:                                                                    *"
 				     + "\n*   scartate per errori bloccanti:"+rigaString.substring(37,43)+Util.formStr(37,stringaScartate,'R')+"*"
 				     + "\n*   scartate per non rispondenza :"+rigaString.substring(31,37)+Util.formStr(37,stringaNoRisp,'R')+"*"
 				     + "\n*   con errori confermati        :"+rigaString.substring(19,25)+Util.formStr(37,stringaConfermate,'R')+"*"
 				     + "\n*   con segnalazione di anomalia :"+rigaString.substring(13,19)+Util.formStr(37,stringaSegnalate,'R')+"*"
 				     + "\n*   senza segnalazioni           :"+rigaString.substring(7,13)+Util.formStr(37,stringaCorrette,'R')+"*"
 				     + "\n*                                                                            *"
 				     + "\n******************************************************************************\n";
 		
		writeRecLine(coda,false);
	}
	
	/** Riempie una riga sintetica il cui contenuto sotto forma di stringa viene restituito 
	 * In rigaString viene messa la riga letta sul file di input
	 */
	public String decodificaAssistenza(boolean hideField) throws IOException {
		String messaggioAssistenza = "";
		String appogen = "";
		
		// Diagnostic record layout: error code 19-22, field 23-38 (frame 2, row 3, column 3,
		// module 8), declared value 39-54, correct value 55-70, upper bound 71-83, recipient
		// fiscal code 84-99.
		String coderr = rigaString.substring(19,23);
		int coderrInt = Util.valoreInt(coderr);
		int var_comb  = 0;
		
		String descErr  = getDescrizione(modello, coderr);
		String campo = rigaString.substring(23,39);
		String quadro = campo.substring(0,2);
		String rig    = campo.substring(2,5);
		String col	  = campo.substring(5,8);
		String mod    = campo.substring(8,campo.length()).trim();
		String dich   = rigaString.substring(39,55).trim();
		String calc   = rigaString.substring(55,71).trim();
		String calc2   = rigaString.substring(71,84).trim();
		String CFperc = rigaString.substring(84,100).trim();
		
			if (!descErr.equals("")) {
				if (quadro.equals("  ")) {			// recordAB
					messaggioAssistenza = descErr;
				} else if (quadro.equals("MM")) {	// riga di Errore di un modulo
					String appo1 = mod;
					messaggioAssistenza =  descErr+appo1;
				} else if (quadro.equals("XX")) {// verifica posizionale
					String appo1 = campo.substring(2,5);
					messaggioAssistenza = getDescrizione(modello, appo1)+" - "+getDescrizione(modello, coderr);
				} else {
					String appoperc = "";
					if (CFperc.equals("") || CFperc.equals("0")) appoperc = ""; else appoperc = " - Codice fiscale percipiente: "+CFperc;
					String dich3 = (dich.length()>8) ? dich.substring(0,8): dich;
					String calc3 = (calc.length()>8) ? calc.substring(0,8): calc;
					// Codes 1080-1084 are balancing errors. Their declared and calculated fields
					// hold field codes, cut to 8 characters, and those codes are described in
					// place of values.
					if (1080<=coderrInt && coderrInt<=1084) {
						dich3 = (getDescrizione(modello, dich3).trim().equals("")) ? "Campo " + dich3 : getDescrizione(modello, dich3);
						calc3 = (getDescrizione(modello, calc3).trim().equals("")) ? "campo " + calc3 : getDescrizione(modello, calc3);
						appogen = dich3+" "+descErr+" "+calc3;
					} else {
						// hideField forces case 0, so only the error text is shown, without row or
						// column.
						if (hideField) {
							var_comb = 0;
						} else {
							// var_comb is a bitmask: 1 if a row is present, 2 if a column is
							// present, 4 if a module is present. For example, row plus column with
							// no module gives 3. Values 2 and 6 have no case and leave appogen
							// empty.
							if (!rig.equals("   ")) var_comb++;
							if (!col.equals("   ")) var_comb = var_comb + 2;
							if (!mod.equals(""))    var_comb = var_comb + 4;
						}
						switch (var_comb)
						{
							case 0:
								appogen = descErr;
								break;
							case 1:
								appogen = "Rigo "+rig+" - "+descErr;
								break;
							case 3:
								String cod = getDescrizione(modello, campo);
								cod = (cod.trim().equals("")) ? 
									"Rigo "+rig+" Colonna "+col : cod;
								appogen = cod+" - "+descErr;
								break;								
							case 4:
								appogen = descErr;
								break;
							case 5:
								appogen = "Rigo "+rig+" - "+descErr;
								break;
							case 7:
								String codice = getDescrizione(modello, campo.substring(0,8));
								// When no description is found, the lookup is retried with the row
								// replaced by "XXX", for example "RN012003" becomes "RNXXX003".
								if (codice.trim().equals("")) { // provo a cercare con il campo normalizzato (le X valgono come un blank)
									codice = getDescrizione(modello, campo.substring(0,2)+"XXX"+campo.substring(5,8));
									if (codice.trim().equals("")) { // se non trovo niente metto quadro rigo colonna
										codice = "Codice "+quadro+" "+rig+" "+col+" ";
									}
								}
								appogen = codice+" - "+descErr;
								break;
						}
					}
					messaggioAssistenza = 
						appoperc+"\n"+ appogen;  
				}
				String appo2 = "";
				if (!dich.trim().equals("")) 
				{
					if (1080<=coderrInt && coderrInt<=1084) {
						
					} else // non è un errore quadratura
					{
						appo2=appo2+"Valore dichiarato: "+Util.formStr(16,dich,'L');
					}			
				}
				messaggioAssistenza=messaggioAssistenza+"\n"+appo2;
				appo2 = "";
				if (!calc.trim().equals("")) {
					if (1080<=coderrInt && coderrInt<=1084) {
					
					} else // non è un errore quadratura
					{
						if (!calc2.trim().equals(""))
							appo2=appo2+"Valore corretto compreso tra "+calc+" e "+calc2+"\n";
						else
							appo2=appo2+"Valore corretto  : "+Util.formStr(16,calc,'L')+"\n";
					}
				}
				messaggioAssistenza=messaggioAssistenza+"\n"+appo2;
			} else {
				messaggioAssistenza =   "La procedura ha incontrato un codice errore non previsto! "+
										"Codice errore: "+coderr;
			}
			// The text is wrapped at MSG_LENGTH, 40 characters, for the short layout.
			return Util.accapo(Visual.MSG_LENGTH, messaggioAssistenza);
	}
	
	
	/** Riempie una riga estesa il cui contenuto sotto forma di stringa viene restituito 
	 * In rigaString viene messa la riga letta sul file di input
	 * Vero e proprio diagnostico cartaceo esteso
	 */
	public String decodificaDiagnostico() 
			throws 	NoSuchMethodException, InvocationTargetException, IllegalAccessException, 
					ClassNotFoundException, IOException 
	{
		String appogen = "";
		StringBuffer recBuffer = new StringBuffer();
		
		String coderr = rigaString.substring(19,23);
		int coderrInt = Util.valoreInt(coderr);
		int var_comb  = 0;
		
		String descErr  = getDescrizione(modello, coderr);
		String campo = rigaString.substring(23,39);
		String quadro = campo.substring(0,2);
		String rig    = campo.substring(2,5);
		String col	  = campo.substring(5,8);
		String mod    = campo.substring(8,campo.length()).trim();
		// For code 1094 the declared value keeps its spaces and is printed even when it is blank.
		String dich   = rigaString.substring(39,55); if (coderrInt!=1094) dich = dich.trim();
		String calc   = rigaString.substring(55,71).trim();
		String calc2   = rigaString.substring(71,84).trim();
		String CFperc = rigaString.substring(84,100).trim();
		
		// Frame "YY" is given to decodificaSettore, which here returns null. A subclass that meets
		// YY records has to override it, or the loop throws.
		if (quadro.equals("YY")) {
			String[] messaggi = decodificaSettore();
			for (int k=0; k<messaggi.length; k++) {
				writeRecLine(messaggi[k], recBuffer);
			}
		} else {
			// riga di asterischi
			if (systemControlli) {
				String stringaAsterischi = impostaAsterischi();
				writeRecLine(stringaAsterischi, recBuffer);
			}
			if (descErr != null && !descErr.equals("")) {
				if (quadro.equals("  ")) {		// recordAB
					writeRecLine(descErr, recBuffer);
				} else if (quadro.equals("MM")) { // riga di Errore di un modulo
					String appo1 = mod;
					writeRecLine(descErr+appo1, recBuffer);
				} else if (quadro.equals("XX")) {// riga "tabella veloce" verifica posizionale
					String tipoRec = campo.substring(2,3); // contiene A; B; Z oppure una lista di campi
					// i record X e Y sono trattati come record di tipo B
					if (tipoRec.equals("X") || tipoRec.equals("Y")) {
						tipoRec = "B";
					}
					// Flag indicante se scrivere con o senza i due punti
					boolean recPosizionale = tipoRec.equals("A") || tipoRec.equals("B") 
						|| tipoRec.equals("Z") || tipoRec.equals("C");
					// Scrivo la parte di tipo record
					if (tipoRec.equals("A") || tipoRec.equals("Z") || tipoRec.equals("C")) {
						writeRecLine("Record tipo " + tipoRec + (recPosizionale ? ':' : " (parte posizionale):"), recBuffer);
					}
					if (tipoRec.equals("B")) {
						writeRecLine("Dati del Frontespizio" + (recPosizionale ? ':' : " (parte posizionale):"), recBuffer);	
					}
					// Scrivo la parte posizionale
					String descCampo = (campo.substring(2,5).trim().length() == 3 ?
						getDescrizione(modello, campo.substring(2,5).trim()) + " - " : "");
					writeRecLine(descCampo + getDescrizione(modello, coderr), recBuffer);
				}
				if (!quadro.equals("  ") && !quadro.equals("XX") && !quadro.equals("MM")) {
					String appomod = "";
					String appoperc = "";
					if (CFperc.equals("") || CFperc.equals("0")) appoperc = ""; else appoperc = " - Codice fiscale percipiente: "+CFperc;
					String appo1 =  "Q"+quadro;
					if (!mod.equals("")) appomod = "  Modulo "+Integer.parseInt(mod);
					String dich3 = (dich.length()>8) ? dich.substring(0,8): dich;
					String calc3 = (calc.length()>8) ? calc.substring(0,8): calc;
					if (1080<=coderrInt && coderrInt<=1084) {
						appogen = "Campo "+ dich3 + " " + descErr+" campo "+calc3;
					} else {
						// A description found for frame+row+column has priority (case 8) over the
						// positional bitmask.
						if ((getDescrizione(modello, quadro+rig+col) != null) && (getDescrizione(modello, quadro+rig+col).trim().length() != 0)) {
							var_comb = 8;
						} else {
							if (!rig.equals("   ")) var_comb++;
							if (!col.equals("   ")) var_comb = var_comb + 2;
							if (!mod.equals(""))    var_comb = var_comb + 4;
						}
						switch (var_comb)
						{
							case 0:
								appogen = descErr;
								break;
							case 1:
								appogen = "Rigo "+rig+" - "+descErr;
								break;
							case 3:
								appogen = "Rigo "+rig+" Colonna "+col+" - "+descErr;
								break;
							case 4:
								appogen = descErr;
								break;
							case 5:
								appogen = "Rigo "+rig+" - "+descErr;
								break;
							case 7:
								appogen = "Codice "+quadro+" "+rig+" "+col+"  - "+descErr;
								break;
							case 8:
								appogen = BaseTelem.getInstance().getDescrizione(modello, quadro+rig+col) + "  - "+descErr;
								break;						
							// An unknown combination (2 or 6) clears the values, so that only the
							// notice about an unexpected field code appears.
							default:
								dich = ""; calc = ""; appo1 = "";
								writeRecLine("\n", recBuffer);
								writeRecLine("La procedura ha incontrato un codice campo non previsto!", recBuffer);
								writeRecLine(" Codice campo: " + campo, recBuffer);
								break;
						}
					}
					writeRecLine(getDescrizione(modello, appo1)+appomod+appoperc, recBuffer);
					writeRecLine(appogen, recBuffer);
				}
				String appo2 = "";
				if (!dich.trim().equals("") || coderrInt==1094) {
					if (1080<=coderrInt && coderrInt<=1084) { 
						
					} else { // non è un errore quadratura
						appo2 = " Valore dichiarato: "+Util.formStr(16, dich, 'L');
					}
				}
				writeRecLine(appo2, recBuffer);
				appo2 = "";
				if (!calc.trim().equals("")) {
					if (1080<=coderrInt && coderrInt<=1084) {
					
					} else { // non è un errore quadratura
						if (!calc2.trim().equals(""))
							appo2 = " Valore corretto compreso tra "+calc+" e "+calc2+"\n";
						else
							appo2 = " Valore corretto  : "+Util.formStr(16, calc, 'L') + "\n";
					}
				}
				writeRecLine(appo2, recBuffer);
			} else {
				writeRecLine("\n\n", recBuffer);
				writeRecLine("La procedura ha incontrato un codice errore non previsto!", recBuffer);
				writeRecLine(" Codice errore: "+coderr ,recBuffer);
			}
		}
		return recBuffer.toString();
	}
	
	/** Riempie le righe del diagnostico esteso per i codici errore YY********
	 * relativi a un errore di settore
	 * 
	 * @return le righe da scrivere
	 */
	protected String[] decodificaSettore() throws NoSuchMethodException, 
			InvocationTargetException, IllegalAccessException, ClassNotFoundException 
	{
		return null;
	}
	/** elaboraFile 
	 *
	 * @param args 
	 * visualizzazione del file dei diagnostici, con eventuale filtraggio. 
	 * I file d'input sono:
	 * <ul>
	 *  <li>file dei diagnostici estesi prodotti dal controllore (args[0])</li>
	 *  <li>il tipo di filtro da applicare (args[1], facoltativo)</li>
	 * </ul>
	 * Il nome del file di output corrisponde a quello dei diagnostici estesi con estensione wri  
	 */
	protected void elaboraFile(String[] args) throws MainException 
	{		
		// FileInputStream: dapprima sul file dei diagnostici estesi e poi sul file temporaneo speculare ai diagnostici estesi
		FileInputStream fileInput = null;
		// When launched with a leading "-open", the real arguments come from args[1] split on ';',
		// and they replace the whole array.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}
		try {
			int i = 0;
			int flCF = 1;
	        boolean fl_0 = true;
			String CFbianco = "";
			Vector<String> dich= new Vector<String>();
			String campoUtente = new String();
			File input = new File(args[0]);	
	        // Every record is exactly IN_LENGTH (106) bytes. A file whose length is not a multiple
	        // of 106 is rejected before anything is written.
	        if(input.length()%IN_LENGTH != 0) throw new RuntimeException("Errore nella struttura del file diagnostico");
			// ricava la data dell'archivio
			String dataS = Util.mills2Date(input.lastModified());
			
			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			
			int errore = 0;
			if (args.length==2) {
				errore = Integer.parseInt(args[1]);
				if (errore == 2) {
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";  
				} else if (errore == 3) {
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
				}
				// The user filter 2 or 3 becomes a minimum severity of 12 or 14. Any other value
				// gives 0, which keeps everything. A non-numeric args[1] throws and is reported as
				// a MainException.
				errore = impostaTipoErrore(errore);
			}
	
			// Creo un file temporaneo speculare a quello in input, con i record filtrati
			// e ordinati per dichiarazione ...
			fileInput = new FileInputStream(input);
			FileOutputStream tempOutput = new FileOutputStream(
					System.getProperty("user.home")+File.separator+"temp.dgn");
						              
			byte rigaByteIn[] = new byte[IN_LENGTH];
			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);
			// The first record fixes the model code for the whole run: five characters, for
			// example "73024" gives "730" plus the year "24".
			modello = rigaString.substring(2,7);
			LiquidazioneLogger.info("Esecuzione ");
			while (i == IN_LENGTH) {
				// ... in particolare faccio il sort dei record usando il codice/nome dichiarazione
				// nel caso del positional faccio il sort tra i campi (le X contano come lo 0)
				switch(rigaString.charAt(0))
		        {
		          	// Header records ('0') and total records ('9') are copied unchanged into the
		          	// temporary file, ahead of or between the declaration groups, in input order.
		          	case ('0'):
		          	case ('9'):
		          		tempOutput.write(rigaByteIn);
		          		i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
		          		break;
		          	case ('1'):
			            String CF = rigaString.substring(1, 17);	    	
		    	        String CFmem = CF;
		    	        int tipoErrore = 0;
		      	        // The loop ends on the first record with a different fiscal code, so the
		      	        // read-ahead record is already in rigaString when control returns to the
		      	        // outer switch. The i != -1 test does not stop a short final read: when i
		      	        // is 0 or a partial count, CF is still compared against stale bytes.
		      	        while(CF.equals(CFmem) && i!=-1) {
			      	        // Within one declaration, an XXA or XXZ row that does not match the
			      	        // filter is kept or dropped by its own severity.
			      	        String campo = rigaString.substring(23,26);
			      	        // per i campi 'XXA' e 'XXZ' il record viene escluso con i filtri indicati
            	   	   		// With filter 12 on a 730 model, or with filter 16 on any model,
            	   	   		// XXA and XXZ rows get severity -1, which is always below the
            	   	   		// minimum, so they are dropped.
            	   	   		if ( ( campo.equals("XXA") || campo.equals("XXZ") )
            	   	   				&& ( ("730".equals(modello.substring(0, 3)) && (errore==12)) || (errore==16) ) ) {
            	   	   			tipoErrore = -1;
            	   	   		} else {
            	   	   			tipoErrore = Integer.parseInt(rigaString.substring(17, 19));
            	   	   		}
			                
	    	   	   			// Only records at or above the minimum severity chosen by
	    	   	   			// impostaTipoErrore are kept. With no filter the minimum is 0, so
	    	   	   			// every record passes.
	    	   	   			if (errore <= tipoErrore) {
	             	   			dich.addElement(rigaString);
	    	   	   			}
	    	   	   			i = fileInput.read(rigaByteIn);
	        	           	rigaString = new String(rigaByteIn);
	    	   	   			CF = rigaString.substring(1, 17);
		      	        }
		      	        // Groups of 1000 or more records are written in read order, unsorted.
		      	        if (dich.size() < 1000) 
		      	        	dich = sort(dich);
	      	          	Iterator<String> itera = dich.iterator();
	      	          	String record;
			            while (itera.hasNext()) {
			            	record = itera.next();
			            	tempOutput.write(record.getBytes());
			            }
			            dich = new Vector<String>();
		          		break;
		          	// Any other record type is skipped and never reaches the temporary file.
		          	default:
		          		// record di tipo non gestito: si passa al successivo
		          		i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
		          		break;
		        }
	      	}
	      	fileInput.close();
	      	tempOutput.close();
	      	
	      	// apro l'outputStream
			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(args[0], "wri")));
			// riapro l'inputStream su temp.dgn e ne prendo il path
			File tempFile = new File(System.getProperty("user.home")+File.separator+"temp.dgn");
			fileInput = new FileInputStream(tempFile);
			String CFmem = Util.formStr(16,"", 'L');
						
			// The temporary file only ever receives whole 106-byte records, so this check holds
			// unless the file was changed from outside.
			if (tempFile.length()%IN_LENGTH == 0) 
			{	
				i = fileInput.read(rigaByteIn);
				rigaString = new String(rigaByteIn);
				
				writeRecLine(Util.formStr(PAGE_WIDTH, "Data: " + dataS, 'L'));
				writeRecLine(trovaModello());
				// The version and its date are taken from the first record of the temporary file,
				// which is assumed to be a header record.
				writeRecLine("Versione " + rigaString.substring(59,67).trim()
					         + " del " + rigaString.substring(67,77));
				String descr = aggiornaDescrizione();
                if(descr.length() > 1)
                	writeRecLine("Modulo controllo" + descr.substring(1));
				
				writeRecLine("\n");
				
				while(i == IN_LENGTH) 
			    {
					switch(rigaString.charAt(0))
					{
						case ('1'):
                            // The error legend is written once, just before the first declaration.
                            if (fl_0)
					        	addLegendaErrori();
					        fl_0 = false;
					        String CF = rigaString.substring(1, 17);
				          	// CFbianco holds the code stored by the previous block with flCF == 2.
				          	// addTitolo uses it to print "Dichiarazione numero N relativa a", and
				          	// it is cleared after each title.
				          	flCF = addTitolo(CFmem, CFbianco);
				          	CFbianco = "";
				          	if (flCF == 2)
				          		CFbianco = rigaString.substring(55,71);
				          	CFmem = CF;
				          	int maxErr = 0;
				          	while(CF.equals(CFmem) && i!=-1) { // scrittura degli errori della dichiarazione
				          		// For a block with flCF == 2 (a short numeric code of up to 5
				          		// digits), only the severities are scanned. Its diagnostics are
				          		// not written, and its columns 55-71 become the code paired with
				          		// the next title.
				          		if (flCF != 2)
				          			decodificaDiagnostico();
					          	int err = Integer.parseInt(rigaString.substring(17, 19));
				          		if (err > maxErr)
				          			maxErr = err;
				          		i = fileInput.read(rigaByteIn);
						        rigaString = new String(rigaByteIn);
				          		CF = rigaString.substring(1, 17);
				          	}
				          	// The verdict is written only for an ordinary declaration (flCF == 1),
				          	// never for supply-level, A, Z or numeric blocks.
				          	if (flCF == 1) { // scrittura del tipo di errore della dichiarazione
					      		scriviTipoErrore(maxErr);
				          	}
				            break;
				          // After the summary, execution falls through into default, which reads
				          // the next record. Without this the loop would repeat forever on the '9'
				          // record.
				          case('9'):
				          	coda();
				          	// prosegue nel default, che legge il record successivo
				          default:
				          	if (rigaString.charAt(0) == '0') {
			                  	switch(rigaString.charAt(1))
				                {
				                  case ('*'):
				                  		writeRecLine("\n"
							        	+titoloElenco+": \n<<"+rigaString.substring(17,rigaString.length()-1).trim()+">>");
			                      	break;
				                  case ('N'):
				                	// 'N' records build up user text from columns 9-59, with
				                	// padding kept. A 'U' record adds its trimmed part and prints
				                	// the text. campoUtente is never reset, so later 'U' records
				                	// repeat earlier text.
				                	campoUtente = campoUtente + rigaString.substring(9,59);
			                    	break;
				                  case ('U'):
						          	writeRecLine((campoUtente + rigaString.substring(9,59).trim()));
			                    	break;
				                  default:
				                	break;
				                }
				          	}
					          i = fileInput.read(rigaByteIn);
					          rigaString = new String(rigaByteIn);
					}
				}
			}
			else 
			{
				writeRecLine("L'archivio del quale e' stata richiesta la visualizzazione non e' un archivio dei diagnostici");
			}
		     	
			
			// chiudo l'inputStream e fine
			fileInput.close();
			bufferedOutput.close();
			// The temporary file has a fixed name in the user's home folder, so two runs at the
			// same time overwrite each other's data.
			tempFile.delete();
		    LiquidazioneLogger.info("Fine");
		  } 
		  catch (Throwable t) 
		  {
			  try 
			  {
	  			if (fileInput != null) 
				{
	  				fileInput.close();
	  				fileInput = null;	
				}
	  			if (bufferedOutput != null) 
				{
		  			bufferedOutput.close();
		  			bufferedOutput = null;	
				}
			  }
			  catch (IOException E)
			  {
			  }
			  CharArrayWriter os = new CharArrayWriter();
			  PrintWriter pw = new PrintWriter(os);
			  t.printStackTrace(pw);
			  MainException me = new MainException(os.toString());
			  LiquidazioneLogger.error(me.toString());
			  throw me;
		  }
		}
	
	public BufferedWriter getBufferedOutput(){
				return bufferedOutput;
		}
	
	public String getCodiceCampo() {
           return rigaString.substring(23,39);
	}
	
	public String getDescrizione(String modello, String codice) throws IOException {
        return BaseTelem.getInstance().getDescrizione(modello, codice);
	}
	  
	  /** mette gli asterischi iniziali
	   * 
	   * @return gli asterischi corrispondenti alla gravità dell'errore
	   */
	  protected String impostaAsterischi(){
	  	String rigaAst = "";
	  	// Severity is read from columns 17-18: 4 shows (*), 8 shows (**), 14 shows (***C), 15-23
	  	// show (***), and 24 or more show (****). Values such as 12 show no mark.
	  	int coderr = Integer.parseInt(rigaString.substring(17, 19));
	  	if (coderr == 4)
	  		rigaAst = "(*)";
	  	else if (coderr == 8)
			rigaAst = "(**)";
		else if (coderr == 14) 
			rigaAst = "(***C)";
		else if ((coderr > 14) && (coderr < 24))
			rigaAst = "(***)";
		else if (coderr >= 24)
			rigaAst = "(****)";
	  	return rigaAst;
	  }
	  
	  /** imposta il tipo di errore per la visualizzazione sintetica/estesa 
	   * 
	   * @param err
	   * @return il livello minimo di errore da visualizzare
	   */
	  protected int impostaTipoErrore(int err){
			int retErr = 0;
			if (err==2)
				retErr = 12;
			else if (err==3)
				retErr = 14;
			return retErr;
	  }
	  
	  @Deprecated
	  public void riempiDescrizioni(boolean isModUnico) throws FileNotFoundException, IOException {
		  BaseTelem.getInstance().riempiDescrizioni(modello, isModUnico);
	  }
	  
	  public void riempiDescrizioni() throws FileNotFoundException, IOException {
		  BaseTelem.getInstance().riempiDescrizioni(modello);
	  }

	  
	  /** scrive il tipo di errore nel file per la visualizzazione sintetica/estesa 
	   * 
	   * @param maxErr
	   */
	  protected void scriviTipoErrore(int maxErr) throws IOException{
	  	  writeRecLine("\n");
		  // Severities 12 and below allow transmission, 14 means non-conformity, and 16 or more
		  // means blocking. Values 13 and 15 print no verdict.
		  if (maxErr <= 11)
		      writeRecLine("La dichiarazione può essere trasmessa.");
		  else if (maxErr == 12)
			  writeRecLine("La dichiarazione può essere trasmessa.");
		  else if (maxErr == 14)
			  writeRecLine("La dichiarazione è scartata per non rispondenza.");
		  else if (maxErr >= 16)
			  writeRecLine("La dichiarazione è scartata per presenza di errori bloccanti.");
	  
	  	
	  }
	  
	  public void setBufferedOutput(BufferedWriter bufferedOutput){
		this.bufferedOutput = bufferedOutput;
	  }
	  
	  public void setModello(String modello){
			this.modello = modello;
		}
	  
	  public void setRigastring(String newRigaString) {
	      this.rigaString = newRigaString;
	  }
	  
	  public void setWeb(boolean flag) {
		isWeb = flag;
	  }
	
	  /** ordinamento dei record tramite il codice/nome dichiarazione
	   * 
	   * @param dich record da ordinare
	   * @return record ordinati
	   */
	  protected Vector<String> sort(Vector<String> dich) throws Exception {
	  	// The sort key is frame + module + row and column. For the positional frame "XX" the frame
	  	// becomes "00", so these records sort first. For example, "XX" + "A01001" + module
	  	// "00000000" gives "0000000000A01001".
	  	String[] keys = new String[dich.size()];
		for (int i=0; i<dich.size(); i++) {
			String prec = dich.elementAt(i);
	        if (prec.substring(23, 25).equals("XX"))
		    	prec = "00" + prec.substring(31,39) + prec.substring(25,31);
			else 		
			    prec = prec.substring(23, 25) + prec.substring(31,39) + prec.substring(25,31);
		            
		    keys[i] = prec;
	    }
	    // costruzione del sort con algoritmo QuickSort
	    QSortAlgorithm2 q = new QSortAlgorithm2();
	    dich = q.sort(keys, dich);
	    return dich;
	  }
	  
	  /** trova il modello
	   * 
	   * @return il modello
	   */
	  protected String trovaModello() throws FileNotFoundException, IOException
	  {
		// The model code is 3 letters plus a 2-digit year, shown as "20"+year. IVT models show
		// "IVA TR" with no year.
		String descrizione=modello.substring(0,3);
		if(modello.startsWith("IVT"))
			descrizione = "IVA TR";
		String descrizione2=" - Procedura di Controllo delle Dichiarazioni";
		// Descriptions have to be loaded here, before any getDescrizione call in the writing loop.
		riempiDescrizioni();
		String descAnno=modello.substring(3);
	    return "Mod. "+descrizione+(modello.startsWith("IVT")?"":" 20"+descAnno)+descrizione2;								
	  }	

	  /** writeRecLine inserisce i record
	   * con accapo su StringBuffer
	   *
	   * @param line stringa a capo
	   * @param recBuffer contenuto del record
	   */
	  protected void writeRecLine(String line, StringBuffer recBuffer)
	  	throws IOException {
		// With an open writer the line is written and wrapped at 80 characters, but the buffer
		// gets the line unwrapped. Without a writer only the buffer gets it, wrapped.
		if (bufferedOutput != null) writeRecLine(line);
		else line = Util.accapo(80, line);
		
		recBuffer.append(line).append('\n');
	  }


	    /** writeRecLine inserisce i record
		 * con accapo
		 * @param line stringa
		 * @param formatLine se true la riga viene mandata a capo a 80 caratteri
		 */
		protected void writeRecLine(String line, boolean formatLine)
	  		throws IOException {
			if (formatLine) line = Util.accapo(80, line);

			// bufferedOutput must already be set, or this throws NullPointerException.
			bufferedOutput.write(line + '\n');;
		}
		
		/** writeRecLine inserisce i record
		 * 
		 * @param line stringa
		 */
		protected void writeRecLine(String line) throws IOException 
		{
			writeRecLine(line, true);
		}
	  
	  /** impostaArgsCommand 
	   * cambia la forma della chiamata se attraverso JWS 
	   * @param args 
	   */
	  protected static String[] impostaArgsCommandJWS(String[] args){
		String[] out = args[1].split(";");
	  	return out;
	  }	
	  
	  /** aggiornaDescrizione 
	   * @return stringa vuota; se più lunga di un carattere, viene scritta dopo "Modulo controllo" 
	   */
	  protected String aggiornaDescrizione(){
		return "";
	  }
	
	public static void main(String[] args) throws MainException {
		Visual v = new Visual();
		v.elaboraFile(args);
	}
}
