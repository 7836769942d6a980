/*
 * Decides whether a fixed-width record file passes a size check of at most 20. The constructor
 * reads the five-character type from the first A record and confirms that some B record exists. It
 * then picks one counting routine for that type and leaves the result in valoriTrovati. Types
 * ending 01 sum two listed E-record fields. Other ordinary types group E records by the number in
 * columns 17–24 and add each group's distinct row prefixes, gathered in vectorRighe. The
 * 77S02–77S15 types score fixed columns of the first B record, and CUR types count rises of a
 * number in D records. Every routine reopens the file, and inviaFile then compares the stored
 * count with 20, so the values 100 and 19 set directly act as forced refusal and forced
 * acceptance.
 */
package talvalix.V9TJUNI0.unicoPf;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * An instance does all its reading during construction; afterwards callers only need inviaFile,
 * while contaRig77002 and vectorRighe expose what the last grouping scan left behind.
 */
public class ControllaSoggetti {
	
	/**
	 * Before dispatch the file is read twice, once for the type and once for the B check, and the
	 * chosen routine then reopens it. The tests run top to bottom, so the broad endsWith tests for
	 * 01 and 02 come first and take any type with those endings, such as 77S01 or INP02, before
	 * the exact tests further down are reached.
	 */
	public ControllaSoggetti(String fileName){
		
	// LEGGO IL TIPO DEL FILE DAL RECORD A
	String type=controllaTipoFile(fileName);
	// CONTROLLO LA PRESENZA DEL RECORD B
	boolean esisteRecB=controllaEsistenzaRecB(fileName);
	
	// A file without any B record is refused outright, because 100 is above the limit of 20
	// applied by inviaFile, and no counting routine runs. An unreadable or missing file lands here
	// too, since controllaEsistenzaRecB returns false after logging an IOException.
	if (esisteRecB==false) valoriTrovati=100;
	
	else {
		
		// SE E' UN 77001
		if (type.equals("77001")||type.equals("UNI01")||type.endsWith("01")) {
			// Every type ending in 01 comes here, whatever its prefix, including 77S01, CUR01 or
			// UNI01. The count is the sum of two listed E-record fields rather than a grouping of
			// row prefixes.
			valoriTrovati=scorriFile77001(fileName);
		}
		// SE E' UN 77002 (FILE ORDINARIO)
		else if (!type.equals("77S02")&&(type.equals("77002")||type.equals("UNI02")||type.endsWith("02"))) {
			// Any other type ending in 02, INP02 or CUR02 for instance, goes to the grouping scan.
			// 77S02 is excluded so that its own B-record branch below can take it.
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77S02")) // File 77S02
			valoriTrovati=scorriFile77S02(fileName);
		else if (type.equals("77S03")) // 	77S03
			valoriTrovati=scorriFile77S03(fileName);
		else if (type.equals("77S04")) // 	77S04
			valoriTrovati=scorriFile77S04(fileName);
		else if (type.equals("77S05")) // 	77S05
			valoriTrovati=scorriFile77S05(fileName);
		else if (type.equals("77S06")) // 	77S06
			valoriTrovati=scorriFile77S06(fileName);
		else if (type.equals("77S07")) // 	77S07
			valoriTrovati=scorriFile77S07(fileName);
		else if (type.equals("77S08")) // 	77S08
			valoriTrovati=scorriFile77S08(fileName);
		else if (type.equals("77S09")) // 	77S09
			valoriTrovati=scorriFile77S09(fileName);
		else if (type.equals("77S10")) // 	77S10
			valoriTrovati=scorriFile77S09(fileName);
		else if (type.equals("77S11")) // 	77S11
			valoriTrovati=scorriFile77S09(fileName);
		else if (type.equals("77S12")) // 	77S12
			valoriTrovati=scorriFile77S12(fileName);
		else if (type.equals("77S13")) // 	77S13
			valoriTrovati=scorriFile77S12(fileName);
		else if (type.equals("77S14")) // 	77S14
			valoriTrovati=scorriFile77S12(fileName);
		else if (type.equals("77S15")) // 	77S15
			valoriTrovati=scorriFile77S12(fileName);
		// I 77S E GLI INP HANNO LO STESSO SUFFISSO DEGLI ORDINARI E VANNO ESCLUSI
		else if (!type.equals("77S03")&&(type.equals("77003")||type.equals("UNI03")||type.endsWith("03"))) {
			// A type ending in 03, such as UNI03 or INP03, goes to the grouping scan. That scan
			// has no branch naming these types, so it uses the 77002 row list for them.
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (!type.equals("77S04")&&(type.equals("77004")||type.equals("UNI04")||type.endsWith("04"))) {
			// Types ending in 04 are handled the same way and also end up with the 77002 row list.
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (!type.equals("77S05")&&!type.equals("INP05")&&(type.equals("77005")||type.equals("UNI05")||type.endsWith("05"))) {
			// INP05 is kept out of this branch, and since no later test matches it, it ends in the
			// final else with 100. Other 05 types, CUR05 included, are scanned with the 77002
			// list.
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (!type.equals("77S06")&&!type.equals("INP06")&&(type.equals("77006")||type.equals("UNI06")||type.endsWith("06"))) {
			// INP06 is kept out exactly like INP05 above, so it also ends at 100.
			valoriTrovati=scorriFile77002(fileName);
		}	
   	else if (!type.equals("77S07")&&type.equals("77007")) {
   		// For the 07 ending only the exact type 77007 is scanned, and it is the only type given
   		// the 77007 row list. UNI07, U5007, U6007 and U6107 in the next branch get the fixed value
   		// 19, which passes inviaFile without reading any E record.
   		valoriTrovati=scorriFile77002(fileName);
   	}
   	// Se è 770 semplificato 2007  restituisce valoriTrovati uguale a 19 
   	else if (!type.equals("77S07")&&!type.equals("77007")&&(type.equals("UNI07")||type.equals("U5007")||type.equals("U6007")||type.equals("U6107")))
			valoriTrovati=19;
		else if (type.equals("77008")) {
			// Types 77008 through 77017 below all go to the grouping scan. There, 77008, 77011,
			// 77014 and 77015 have no branch of their own and fall back to the 77002 list, while
			// 77010 shares the 77009 list.
			valoriTrovati=scorriFile77002(fileName);
		}
		// else se è 770 di invio 2009
		else if (type.equals("77009")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77010")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77011")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77012")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77013")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77014")) {
			valoriTrovati=scorriFile77002(fileName);
		}
		else if (type.equals("77015")) {
			valoriTrovati=scorriFile77002(fileName);
		}	
		else if (type.equals("77016")) {
			valoriTrovati=scorriFile77002(fileName);
		}	
		else if (type.equals("77017")) {
			// The next test sends every 770 type whose two digits after 770 exceed 17, such as
			// 77018 or 77025, to the same grouping scan, which gives them the 77017 row list. This
			// test needs a type of at least three characters, and digits in places 3 and 4 when it
			// starts with 770. An empty type, which controllaTipoFile returns when there is no A
			// record, reaches this point and makes substring throw out of the constructor.
			valoriTrovati=scorriFile77002(fileName);
		}	
		// else se è 770 di invio successivo al 17 viene scorso come gli ordinari
		else if (type.substring(0,3).equals("770")&&Integer.parseInt(type.substring(3,5))>17) 
			valoriTrovati=scorriFile77002(fileName);
		else if (type.equals("UNI08")||type.equals("U5008")||type.equals("U6008")||type.equals("U6108"))
			valoriTrovati=19;
		else if (type.equals("UNI09")||type.equals("U5009")||type.equals("U6009")||type.equals("U6109"))
			valoriTrovati=19;	
		else if (type.equals("UNI10")||type.equals("U5010")||type.equals("U6010")||type.equals("U6110"))
			valoriTrovati=19;
		else if (type.equals("UNI11")||type.equals("U5011")||type.equals("U6011")||type.equals("U6111"))
			valoriTrovati=19;		
		else if (type.startsWith("CUR")) {
	   		// Before this point, the UNI, U50, U60 and U61 types ending 08 to 11 were given 19,
	   		// like their 07 versions. A CUR type that no earlier suffix test took is counted from
	   		// D records; CUR01 to CUR06 were already taken above. A type that matches no test at
	   		// all is refused with 100.
	   		valoriTrovati=scorriFileCUR(fileName);
		}
	   	else valoriTrovati=100;
	   	
	}
	   	
	}
	
	
	
	
	/**
	 * Holds the distinct five-character row prefixes found so far in the current group of E
	 * records. The grouping scan adds its size to the count and swaps in an empty Vector whenever
	 * the group number rises. Field initializers run before the constructor body even though they
	 * are written after it, so this Vector already exists when the constructor starts scanning.
	 */
	protected Vector<String> vectorRighe = new Vector<String>();
	/**
	 * Column where the first 24-character code/value slot of an E record starts. With 89, the 75
	 * slots read start at 89, 113, … 1865. The code-only scans therefore need records of at least
	 * 1873 characters, and ricercaValori needs 1889, or substring throws.
	 */
	protected int parteFissa=89;
	/**
	 * Decision value read by inviaFile. Each counting routine resets it to 0 and updates it while
	 * reading, then the constructor stores the routine's return value, which is the same number.
	 * The field therefore reflects only the latest routine.
	 */
	protected int valoriTrovati=0;
	
	/**
	 * Size of vectorRighe, which is the number of distinct row prefixes in the current group. The
	 * grouping scan reads it at each group change and once more at the end of the file.
	 */
	public int contaRig77002(){
		return vectorRighe.size();
	}
	
	// CONTROLLO L'ESISTENZA DI UN RECORD B NEL FILE
	public boolean controllaEsistenzaRecB(String fileName) {

		// Reads the file on its own from the start and stops at the first line beginning with B.
		// Any IOException, a missing file included, is logged and leaves the result false.
		BufferedReader in = null;
		String line;
		boolean esiste=false;


		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			while ((line = in.readLine()) != null) {
				// charAt(0) needs a non-empty line. A blank line before the first B throws
				// StringIndexOutOfBoundsException, which this method does not catch.
				if (line.charAt(0)=='B') {
					esiste=true;
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			// The reader was already closed at the end of the try block. Closing a BufferedReader
			// a second time has no effect, so this close only matters when an exception skipped
			// the first one. The same pattern repeats in every reader below.
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return esiste;
	}
	
	
	
	/**
	 * Returns columns 15–19 of the first line starting with A, or the empty string when no such
	 * line exists or reading fails. The A line must be at least 20 characters long. A blank line
	 * before it makes charAt throw StringIndexOutOfBoundsException, which is not caught here.
	 */
	public String controllaTipoFile(String fileName) { 
		
		BufferedReader in = null;
		String line;
		String tipoFile="";
			
			
			try {
				FileReader fr = new FileReader(fileName);
				in = new BufferedReader(fr);
				while ((line = in.readLine()) != null) {
					
					if (line.charAt(0)=='A') {
						tipoFile=line.substring(15,20);
						break;}
					}
				in.close(); 
			} catch (IOException ex) {
						
						LiquidazioneLogger.error("Errore nella lettura del file!");
				
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch(IOException ex) {
					LiquidazioneLogger.error("Errore nella chiusura del file!");				}
				}
			return tipoFile;		
	}
	
	
	/**
	 * Linear search of vectorRighe using equals. The ricercaRig methods call it before every add,
	 * so each prefix is stored at most once per group, which makes contaRig77002 a count of
	 * distinct prefixes.
	 */
	public boolean esisteCode(String cod) { 
		
		boolean esiste=false;

		for (int i=0; i<vectorRighe.size(); i++) {
	  		if (cod.equals(vectorRighe.elementAt(i))) {
				esiste = true;
				break;
			}
		}	
		return esiste;
	}	
	
		
	/**
	 * Returns true exactly when the count is 20 or less. For example, 19 passes, while 21 or the
	 * forced 100 fails. It is only meaningful after construction, because the count is filled in
	 * there.
	 */
	public boolean inviaFile() {
		
		boolean invio=false;

		   if (valoriTrovati <=20) invio=true;	
		else invio=false;
		
		return invio;
	}	
	
	//***********************************
	
	
   public static boolean isNumericoAssoluto(String s) {
         //controllo se il campo è vuoto
              if (s.length()==0) return false;  
         //valore è il vettore dei caratteri del campo
         char sArray[] = s.toCharArray();
         
         //ciclo per il controllo sul vettore
         for (int i=0; i<sArray.length; i++)
              {
              //controllo sul singolo carattere per verificare la presenza di elementi non numerici
              if (sArray[i] < 0x30 || sArray[i] > 0x39)
                   return false;
         }
         // Reached only when every character lies in 0x30–0x39, so signs, decimal points and inner
         // spaces all fail. The empty string fails earlier, which is how blank fields end up
         // counted as 100 in ricercaValoriB. Length is not checked, so a digit run above
         // 2147483647 passes here and then makes the caller's Integer.parseInt throw
         // NumberFormatException.
         return true;
   }
	
	//***********************************
	
	
	public void ricercaRig77017(String recordE, int lfissa){ 
		
		// Walks up to 75 slots of 24 characters starting at lfissa, stopping early if the offset
		// reaches 1900. Only the first five characters of each 8-character code are compared, so
		// SF004001 and SF004002 both add SF004, once. This list, used for 77017 and later years,
		// covers SF004–SF008, SG002–SG010, SK005–SK007, SL004–SL012, SO003–SO006 and SP021. Other
		// codes, and all 16-character values, are ignored.
		String codice = new String();
		int i=lfissa;

		// j caps the slot count at 75 and i<1900 caps the offset. With lfissa 89, the count cap is
		// the one that ends the loop: after slot 1865 the next offset would be 1889, still under
		// 1900, but j has reached 75.
		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF004
					if (codice.startsWith("SF004") && !esisteCode("SF004")){
						// The esisteCode test keeps a prefix from being stored twice. When it
						// fails, the chain goes on to the remaining prefixes, none of which can
						// match the same code, so nothing is added.
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SF007
					else if (codice.startsWith("SF007") && !esisteCode("SF007")){
						vectorRighe.addElement("SF007");
					}
					//SF008
					else if (codice.startsWith("SF008") && !esisteCode("SF008")){
						vectorRighe.addElement("SF008");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SL011
					else if (codice.startsWith("SL011") && !esisteCode("SL011")){
						vectorRighe.addElement("SL011");
					}
					//SL012
					else if (codice.startsWith("SL012") && !esisteCode("SL012")){
						vectorRighe.addElement("SL012");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SP021
					else if (codice.startsWith("SP021") && !esisteCode("SP021")){
						vectorRighe.addElement("SP021");
					}
					
		}		
	}	

	public void ricercaRig77016(String recordE, int lfissa){ 
		
		// Same slot walk as ricercaRig77017, with the list used for 77016: SF003–SF007,
		// SG002–SG010, SK005–SK007, SL003–SL011, SO003–SO006, SR002 and SP021.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF003
					if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SF007
					else if (codice.startsWith("SF007") && !esisteCode("SF007")){
						vectorRighe.addElement("SF007");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SL011
					else if (codice.startsWith("SL011") && !esisteCode("SL011")){
						vectorRighe.addElement("SL011");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SP021
					else if (codice.startsWith("SP021") && !esisteCode("SP021")){
						vectorRighe.addElement("SP021");
					}
					
		}		
	}	
	
	public void ricercaRig77002(String recordE, int lfissa){ 
		
		// Same slot walk with the widest list: SF002–SF006, SG002–SG012, SK005–SK007, SL002–SL011,
		// SO003–SO007 and SR002–SR014. It is also the fallback for types without their own branch
		// in the grouping scan, and for any record read while the group number is still 0.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF002
					if (codice.startsWith("SF002") && !esisteCode("SF002")){
						vectorRighe.addElement("SF002");
					}
					//SF003
					else if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SG011
					else if (codice.startsWith("SG011") && !esisteCode("SG011")){
						vectorRighe.addElement("SG011");
					}
					//SG012
					else if (codice.startsWith("SG012") && !esisteCode("SG012")){
						vectorRighe.addElement("SG012");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL002
					else if (codice.startsWith("SL002") && !esisteCode("SL002")){
						vectorRighe.addElement("SL002");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SL011
					else if (codice.startsWith("SL011") && !esisteCode("SL011")){
						vectorRighe.addElement("SL011");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SO007
					else if (codice.startsWith("SO007") && !esisteCode("SO007")){
						vectorRighe.addElement("SO007");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SR003
					else if (codice.startsWith("SR003") && !esisteCode("SR003")){
						vectorRighe.addElement("SR003");
					}
					//SR004
					else if (codice.startsWith("SR004") && !esisteCode("SR004")){
						vectorRighe.addElement("SR004");
					}
					//SR005
					else if (codice.startsWith("SR005") && !esisteCode("SR005")){
						vectorRighe.addElement("SR005");
					}
					//SR006
					else if (codice.startsWith("SR006") && !esisteCode("SR006")){
						vectorRighe.addElement("SR006");
					}
					//SR007
					else if (codice.startsWith("SR007") && !esisteCode("SR007")){
						vectorRighe.addElement("SR007");
					}
					//SR008
					else if (codice.startsWith("SR008") && !esisteCode("SR008")){
						vectorRighe.addElement("SR008");
					}
					//SR009
					else if (codice.startsWith("SR009") && !esisteCode("SR009")){
						vectorRighe.addElement("SR009");
					}
					//SR010
					else if (codice.startsWith("SR010") && !esisteCode("SR010")){
						vectorRighe.addElement("SR010");
					}
					//SR011
					else if (codice.startsWith("SR011") && !esisteCode("SR011")){
						vectorRighe.addElement("SR011");
					}
					//SR012
					else if (codice.startsWith("SR012") && !esisteCode("SR012")){
						vectorRighe.addElement("SR012");
					}
					//SR013
					else if (codice.startsWith("SR013") && !esisteCode("SR013")){
						vectorRighe.addElement("SR013");
					}
					//SR014
					else if (codice.startsWith("SR014") && !esisteCode("SR014")){
						vectorRighe.addElement("SR014");
					}
									
		}		
	}	
		
	public void ricercaRig77013(String recordE, int lfissa){ 
		
		// Same slot walk for 77013: SF002–SF006, SG002–SG010, SK005–SK007, SL002–SL010,
		// SO003–SO006, SP026 and SR002–SR014.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF002
					if (codice.startsWith("SF002") && !esisteCode("SF002")){
						vectorRighe.addElement("SF002");
					}
					//SF003
					else if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL002
					else if (codice.startsWith("SL002") && !esisteCode("SL002")){
						vectorRighe.addElement("SL002");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SP026
					else if (codice.startsWith("SP026") && !esisteCode("SP026")){
						vectorRighe.addElement("SP026");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SR003
					else if (codice.startsWith("SR003") && !esisteCode("SR003")){
						vectorRighe.addElement("SR003");
					}
					//SR004
					else if (codice.startsWith("SR004") && !esisteCode("SR004")){
						vectorRighe.addElement("SR004");
					}
					//SR005
					else if (codice.startsWith("SR005") && !esisteCode("SR005")){
						vectorRighe.addElement("SR005");
					}
					//SR006
					else if (codice.startsWith("SR006") && !esisteCode("SR006")){
						vectorRighe.addElement("SR006");
					}
					//SR007
					else if (codice.startsWith("SR007") && !esisteCode("SR007")){
						vectorRighe.addElement("SR007");
					}
					//SR008
					else if (codice.startsWith("SR008") && !esisteCode("SR008")){
						vectorRighe.addElement("SR008");
					}
					//SR009
					else if (codice.startsWith("SR009") && !esisteCode("SR009")){
						vectorRighe.addElement("SR009");
					}
					//SR010
					else if (codice.startsWith("SR010") && !esisteCode("SR010")){
						vectorRighe.addElement("SR010");
					}
					//SR011
					else if (codice.startsWith("SR011") && !esisteCode("SR011")){
						vectorRighe.addElement("SR011");
					}
					//SR012
					else if (codice.startsWith("SR012") && !esisteCode("SR012")){
						vectorRighe.addElement("SR012");
					}
					//SR013
					else if (codice.startsWith("SR013") && !esisteCode("SR013")){
						vectorRighe.addElement("SR013");
					}
					//SR014
					else if (codice.startsWith("SR014") && !esisteCode("SR014")){
						vectorRighe.addElement("SR014");
					}
									
		}		
	}	

	
	public void ricercaRig77012(String recordE, int lfissa){ 
		
		// Same slot walk for 77012: SF002–SF006, SG002–SG011, SK005–SK007, SL002–SL010,
		// SO003–SO007, SP026 and SR002–SR014.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF002
					if (codice.startsWith("SF002") && !esisteCode("SF002")){
						vectorRighe.addElement("SF002");
					}
					//SF003
					else if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SG011
					else if (codice.startsWith("SG011") && !esisteCode("SG011")){
						vectorRighe.addElement("SG011");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL002
					else if (codice.startsWith("SL002") && !esisteCode("SL002")){
						vectorRighe.addElement("SL002");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SO007
					else if (codice.startsWith("SO007") && !esisteCode("SO007")){
						vectorRighe.addElement("SO007");
					}
					//SP026
					else if (codice.startsWith("SP026") && !esisteCode("SP026")){
						vectorRighe.addElement("SP026");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SR003
					else if (codice.startsWith("SR003") && !esisteCode("SR003")){
						vectorRighe.addElement("SR003");
					}
					//SR004
					else if (codice.startsWith("SR004") && !esisteCode("SR004")){
						vectorRighe.addElement("SR004");
					}
					//SR005
					else if (codice.startsWith("SR005") && !esisteCode("SR005")){
						vectorRighe.addElement("SR005");
					}
					//SR006
					else if (codice.startsWith("SR006") && !esisteCode("SR006")){
						vectorRighe.addElement("SR006");
					}
					//SR007
					else if (codice.startsWith("SR007") && !esisteCode("SR007")){
						vectorRighe.addElement("SR007");
					}
					//SR008
					else if (codice.startsWith("SR008") && !esisteCode("SR008")){
						vectorRighe.addElement("SR008");
					}
					//SR009
					else if (codice.startsWith("SR009") && !esisteCode("SR009")){
						vectorRighe.addElement("SR009");
					}
					//SR010
					else if (codice.startsWith("SR010") && !esisteCode("SR010")){
						vectorRighe.addElement("SR010");
					}
					//SR011
					else if (codice.startsWith("SR011") && !esisteCode("SR011")){
						vectorRighe.addElement("SR011");
					}
					//SR012
					else if (codice.startsWith("SR012") && !esisteCode("SR012")){
						vectorRighe.addElement("SR012");
					}
					//SR013
					else if (codice.startsWith("SR013") && !esisteCode("SR013")){
						vectorRighe.addElement("SR013");
					}
					//SR014
					else if (codice.startsWith("SR014") && !esisteCode("SR014")){
						vectorRighe.addElement("SR014");
					}
									
		}		
	}	

	
	public void ricercaRig77009(String recordE, int lfissa){ 
		
		// Same slot walk, used for both 77009 and 77010: SF002–SF006, SG002–SG011, SK005–SK007,
		// SL002–SL011, SO003–SO007 and SR002–SR014. It differs from the 77002 list only by lacking
		// SG012.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF002
					if (codice.startsWith("SF002") && !esisteCode("SF002")){
						vectorRighe.addElement("SF002");
					}
					//SF003
					else if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SG002
					else if (codice.startsWith("SG002") && !esisteCode("SG002")){
						vectorRighe.addElement("SG002");
					}
					//SG003
					else if (codice.startsWith("SG003") && !esisteCode("SG003")){
						vectorRighe.addElement("SG003");
					}
					//SG004
					else if (codice.startsWith("SG004") && !esisteCode("SG004")){
						vectorRighe.addElement("SG004");
					}
					//SG005
					else if (codice.startsWith("SG005") && !esisteCode("SG005")){
						vectorRighe.addElement("SG005");
					}
					//SG006
					else if (codice.startsWith("SG006") && !esisteCode("SG006")){
						vectorRighe.addElement("SG006");
					}
					//SG007
					else if (codice.startsWith("SG007") && !esisteCode("SG007")){
						vectorRighe.addElement("SG007");
					}
					//SG008
					else if (codice.startsWith("SG008") && !esisteCode("SG008")){
						vectorRighe.addElement("SG008");
					}
					//SG009
					else if (codice.startsWith("SG009") && !esisteCode("SG009")){
						vectorRighe.addElement("SG009");
					}
					//SG010
					else if (codice.startsWith("SG010") && !esisteCode("SG010")){
						vectorRighe.addElement("SG010");
					}
					//SG011
					else if (codice.startsWith("SG011") && !esisteCode("SG011")){
						vectorRighe.addElement("SG011");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL002
					else if (codice.startsWith("SL002") && !esisteCode("SL002")){
						vectorRighe.addElement("SL002");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SL011
					else if (codice.startsWith("SL011") && !esisteCode("SL011")){
						vectorRighe.addElement("SL011");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SO007
					else if (codice.startsWith("SO007") && !esisteCode("SO007")){
						vectorRighe.addElement("SO007");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SR003
					else if (codice.startsWith("SR003") && !esisteCode("SR003")){
						vectorRighe.addElement("SR003");
					}
					//SR004
					else if (codice.startsWith("SR004") && !esisteCode("SR004")){
						vectorRighe.addElement("SR004");
					}
					//SR005
					else if (codice.startsWith("SR005") && !esisteCode("SR005")){
						vectorRighe.addElement("SR005");
					}
					//SR006
					else if (codice.startsWith("SR006") && !esisteCode("SR006")){
						vectorRighe.addElement("SR006");
					}
					//SR007
					else if (codice.startsWith("SR007") && !esisteCode("SR007")){
						vectorRighe.addElement("SR007");
					}
					//SR008
					else if (codice.startsWith("SR008") && !esisteCode("SR008")){
						vectorRighe.addElement("SR008");
					}
					//SR009
					else if (codice.startsWith("SR009") && !esisteCode("SR009")){
						vectorRighe.addElement("SR009");
					}
					//SR010
					else if (codice.startsWith("SR010") && !esisteCode("SR010")){
						vectorRighe.addElement("SR010");
					}
					//SR011
					else if (codice.startsWith("SR011") && !esisteCode("SR011")){
						vectorRighe.addElement("SR011");
					}
					//SR012
					else if (codice.startsWith("SR012") && !esisteCode("SR012")){
						vectorRighe.addElement("SR012");
					}
					//SR013
					else if (codice.startsWith("SR013") && !esisteCode("SR013")){
						vectorRighe.addElement("SR013");
					}
					//SR014
					else if (codice.startsWith("SR014") && !esisteCode("SR014")){
						vectorRighe.addElement("SR014");
					}
									
		}		
	}	

	public void ricercaRig77007(String recordE, int lfissa){ 
		
		// Same slot walk for 77007 with no SG codes at all: SF002–SF006, SK005–SK007, SL002–SL011,
		// SO003–SO007 and SR002–SR014.
		String codice = new String();
		int i=lfissa;

		for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
			codice = recordE.substring(i,i+8);

					//SF002
					if (codice.startsWith("SF002") && !esisteCode("SF002")){
						vectorRighe.addElement("SF002");
					}
					//SF003
					else if (codice.startsWith("SF003") && !esisteCode("SF003")){
						vectorRighe.addElement("SF003");
					}
					//SF004
					else if (codice.startsWith("SF004") && !esisteCode("SF004")){
						vectorRighe.addElement("SF004");
					}
					//SF005
					else if (codice.startsWith("SF005") && !esisteCode("SF005")){
						vectorRighe.addElement("SF005");
					}
					//SF006
					else if (codice.startsWith("SF006") && !esisteCode("SF006")){
						vectorRighe.addElement("SF006");
					}
					//SK005
					else if (codice.startsWith("SK005") && !esisteCode("SK005")){
						vectorRighe.addElement("SK005");
					}
					//SK006
					else if (codice.startsWith("SK006") && !esisteCode("SK006")){
						vectorRighe.addElement("SK006");
					}
					//SK007
					else if (codice.startsWith("SK007") && !esisteCode("SK007")){
						vectorRighe.addElement("SK007");
					}
					//SL002
					else if (codice.startsWith("SL002") && !esisteCode("SL002")){
						vectorRighe.addElement("SL002");
					}
					//SL003
					else if (codice.startsWith("SL003") && !esisteCode("SL003")){
						vectorRighe.addElement("SL003");
					}
					//SL004
					else if (codice.startsWith("SL004") && !esisteCode("SL004")){
						vectorRighe.addElement("SL004");
					}
					//SL005
					else if (codice.startsWith("SL005") && !esisteCode("SL005")){
						vectorRighe.addElement("SL005");
					}
					//SL006
					else if (codice.startsWith("SL006") && !esisteCode("SL006")){
						vectorRighe.addElement("SL006");
					}
					//SL007
					else if (codice.startsWith("SL007") && !esisteCode("SL007")){
						vectorRighe.addElement("SL007");
					}
					//SL008
					else if (codice.startsWith("SL008") && !esisteCode("SL008")){
						vectorRighe.addElement("SL008");
					}
					//SL009
					else if (codice.startsWith("SL009") && !esisteCode("SL009")){
						vectorRighe.addElement("SL009");
					}
					//SL010
					else if (codice.startsWith("SL010") && !esisteCode("SL010")){
						vectorRighe.addElement("SL010");
					}
					//SL011
					else if (codice.startsWith("SL011") && !esisteCode("SL011")){
						vectorRighe.addElement("SL011");
					}
					//SO003
					else if (codice.startsWith("SO003") && !esisteCode("SO003")){
						vectorRighe.addElement("SO003");
					}
					//SO004
					else if (codice.startsWith("SO004") && !esisteCode("SO004")){
						vectorRighe.addElement("SO004");
					}
					//SO005
					else if (codice.startsWith("SO005") && !esisteCode("SO005")){
						vectorRighe.addElement("SO005");
					}
					//SO006
					else if (codice.startsWith("SO006") && !esisteCode("SO006")){
						vectorRighe.addElement("SO006");
					}
					//SO007
					else if (codice.startsWith("SO007") && !esisteCode("SO007")){
						vectorRighe.addElement("SO007");
					}
					//SR002
					else if (codice.startsWith("SR002") && !esisteCode("SR002")){
						vectorRighe.addElement("SR002");
					}
					//SR003
					else if (codice.startsWith("SR003") && !esisteCode("SR003")){
						vectorRighe.addElement("SR003");
					}
					//SR004
					else if (codice.startsWith("SR004") && !esisteCode("SR004")){
						vectorRighe.addElement("SR004");
					}
					//SR005
					else if (codice.startsWith("SR005") && !esisteCode("SR005")){
						vectorRighe.addElement("SR005");
					}
					//SR006
					else if (codice.startsWith("SR006") && !esisteCode("SR006")){
						vectorRighe.addElement("SR006");
					}
					//SR007
					else if (codice.startsWith("SR007") && !esisteCode("SR007")){
						vectorRighe.addElement("SR007");
					}
					//SR008
					else if (codice.startsWith("SR008") && !esisteCode("SR008")){
						vectorRighe.addElement("SR008");
					}
					//SR009
					else if (codice.startsWith("SR009") && !esisteCode("SR009")){
						vectorRighe.addElement("SR009");
					}
					//SR010
					else if (codice.startsWith("SR010") && !esisteCode("SR010")){
						vectorRighe.addElement("SR010");
					}
					//SR011
					else if (codice.startsWith("SR011") && !esisteCode("SR011")){
						vectorRighe.addElement("SR011");
					}
					//SR012
					else if (codice.startsWith("SR012") && !esisteCode("SR012")){
						vectorRighe.addElement("SR012");
					}
					//SR013
					else if (codice.startsWith("SR013") && !esisteCode("SR013")){
						vectorRighe.addElement("SR013");
					}
					//SR014
					else if (codice.startsWith("SR014") && !esisteCode("SR014")){
						vectorRighe.addElement("SR014");
					}
									
		}		
	}	
	
	
 
	/**
	 * Sums the values of every slot whose full 8-character code equals one of codiceCampo and
	 * whose trimmed value is non-blank. A value that is not all digits adds 100, so one bad field
	 * alone exceeds the limit. Example: slots SS015001 with 0000000000000004 and SO008001 with "
	 * 12" give 4 + 12 = 16; if the second value were 12A, the sum would be 4 + 100 = 104.
	 */
	public int  ricercaValori(String recordE, int lfissa, String codiceCampo[]){
	   String codice = new String();
	   int valore = 0;
	   int i=lfissa;
	   for (int j=0;(i<1900)&&(j<75);j++,i=i+24){
	           codice = recordE.substring(i,i+8);
	           // The value occupies the 16 characters from i+8 to i+23, right after the code, so
	           // the record must reach i+24.
	           String valCampo = recordE.substring(i+8,i+24).trim();
	           for(int k = 0; k < codiceCampo.length; k++){
	                // Unlike ricercaValoriB, a blank value is skipped here instead of counting as
	                // 100.
	                if (codice.equals(codiceCampo[k]) && valCampo.length()>0){
					  int val = 0;
					  if ( isNumericoAssoluto(valCampo) )
						val = Integer.parseInt(valCampo);
					  else
						val = 100;  
					  valore = valore + val;
				   }
		    }
	   }
		return valore;
	}
  
  /**
   * Reads four 8-character fields at the given offsets, trimmed, as a first pair and a second
   * pair. A blank or non-digit field counts as 100. If the second pair sums above 0, that sum is
   * returned; otherwise the first pair's sum is. Example: 5, 2, 0, 0 gives 7; 5, 2, 3, 0 gives 3;
   * a blank first field with 2, 0, 0 gives 102. The record must reach posizioni[3]+8.
   */
  public int  ricercaValoriB(String recB, int[] posizioni){ 
	   int valore = 0;
		int lavDip = 0;
		int lavAut = 0;
		int lavDipParz = 0;
		int lavAutParz = 0;

		if ( isNumericoAssoluto(recB.substring(posizioni[0],posizioni[0]+8).trim()) ) 			
			lavDip = Integer.parseInt(recB.substring(posizioni[0],posizioni[0]+8).trim());
		else 
			lavDip = 100;
			
		if ( isNumericoAssoluto(recB.substring(posizioni[1],posizioni[1]+8).trim()) ) 			
			lavAut = Integer.parseInt(recB.substring(posizioni[1],posizioni[1]+8).trim());
		else 
			lavAut = 100;
			
		if ( isNumericoAssoluto(recB.substring(posizioni[2],posizioni[2]+8).trim()) )		
			lavDipParz = Integer.parseInt(recB.substring(posizioni[2],posizioni[2]+8).trim());
		else 
			lavDipParz = 100;	
			
		if ( isNumericoAssoluto(recB.substring(posizioni[3],posizioni[3]+8).trim()) )
			lavAutParz = Integer.parseInt(recB.substring(posizioni[3],posizioni[3]+8).trim());
		else 
			lavAutParz = 100;			
			
		// A single non-numeric field in the second pair makes its sum at least 100, so that pair
		// is chosen.
		if ( lavDipParz + lavAutParz > 0 )
			valore = lavDipParz + lavAutParz;
		else
			valore = lavDip + lavAut;		 
	   return valore;
  }	 

  /**
   * Reads six 8-character fields as three pairs and returns the largest pair sum, with blank or
   * non-digit fields counted as 100. Example: pairs (3,1), (6,4) and (1,0) give sums 4, 10 and 1,
   * so the result is 10.
   */
  public int  ricercaValoriB03(String recB, int[] posizioni){ 
	   int valore = 0;
		int lavDipI = 0;
		int lavAutI = 0;
		int lavDipII = 0;
		int lavAutII = 0;	 
		int lavDipParz = 0;
		int lavAutParz = 0;
		int totI = 0;
		int totII = 0;
		int totParz = 0;				
							

		if ( isNumericoAssoluto(recB.substring(posizioni[0],posizioni[0]+8).trim()) ) 			
			lavDipI = Integer.parseInt(recB.substring(posizioni[0],posizioni[0]+8).trim());
		else 
			lavDipI = 100;
			
		if ( isNumericoAssoluto(recB.substring(posizioni[1],posizioni[1]+8).trim()) ) 			
			lavAutI = Integer.parseInt(recB.substring(posizioni[1],posizioni[1]+8).trim());
		else 
			lavAutI = 100;				
			
		if ( isNumericoAssoluto(recB.substring(posizioni[2],posizioni[2]+8).trim()) ) 			
			lavDipII = Integer.parseInt(recB.substring(posizioni[2],posizioni[2]+8).trim());
		else 
			lavDipII = 100;
			
		if ( isNumericoAssoluto(recB.substring(posizioni[3],posizioni[3]+8).trim()) ) 			
			lavAutII = Integer.parseInt(recB.substring(posizioni[3],posizioni[3]+8).trim());
		else 
			lavAutII = 100;							
			
		if ( isNumericoAssoluto(recB.substring(posizioni[4],posizioni[4]+8).trim()) )		
			lavDipParz = Integer.parseInt(recB.substring(posizioni[4],posizioni[4]+8).trim());
		else 
			lavDipParz = 100;	
			
		if ( isNumericoAssoluto(recB.substring(posizioni[5],posizioni[5]+8).trim()) )
			lavAutParz = Integer.parseInt(recB.substring(posizioni[5],posizioni[5]+8).trim());
		else 
			lavAutParz = 100;
			
			totI = lavDipI + lavAutI;
			totII = lavDipII + lavAutII;
			totParz = lavDipParz + lavAutParz;
			
			// The nested Math.max returns the largest of the three sums, so one non-numeric field
			// anywhere forces a result of at least 100.
			valore = Math.max(totI,Math.max(totII,totParz));	

	   return valore;
  }	 
	

  
  
	/**
	 * Sums the SS015001 and SO008001 values, via ricercaValori, over every E record whose columns
	 * 17–24 read 00000001. Reading stops once the total passes 20; values are never negative, so
	 * later records could not bring it back under the limit. All other records are ignored. An
	 * empty line throws from charAt, and an E line shorter than 25 characters throws from
	 * substring.
	 */
	public int scorriFile77001(String fileName) {
		
		valoriTrovati=0;
		BufferedReader in = null;
		String line;
	
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			while ((line = in.readLine()) != null) {
				// The && short-circuit keeps substring from running on non-E lines, so only E
				// lines need to reach column 25.
				if ((line.charAt(0)=='E') && (line.substring(17,25).equals("00000001"))) {
					 valoriTrovati=valoriTrovati+ricercaValori(line,parteFissa,new String[] {"SS015001","SO008001"});
					
					   if (valoriTrovati>20) {
                        break;
					   }
		    	}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}
	
	/**
	 * Groups E records by the number in columns 17–24 and adds each group's count of distinct row
	 * prefixes. mod is the current group number, seeded from the first E record, and mod1 is the
	 * number on the record at hand. Only a rise closes a group, so groups must come in ascending
	 * order, and a record with a lower number merges into the current group. Example: records
	 * numbered 1, 1, 2 with prefixes {SF002, SG003} then {SL004} give 2 at the change to group 2,
	 * then 3 after the final add.
	 */
	public int scorriFile77002(String fileName) {
		
		valoriTrovati=0; 
		// The type is read again from the A record because only the file name is passed in; it
		// selects the row list below.
		String type=controllaTipoFile(fileName);
		BufferedReader in = null;
		String line;
		int mod = 0;
		int mod1 = 0;

		// first ensures that mod is seeded from the first E record only.
		boolean first = false;
	   
		try {
		    	FileReader fr = new FileReader(fileName);
				
			in = new BufferedReader(fr);

			while ((line = in.readLine()) != null) {
				if ((line.charAt(0)=='E') && !first){
					if ( isNumericoAssoluto(line.substring(17,25).trim()))
					    mod = Integer.parseInt(line.substring(17,25).trim());
				    first = true;
				}   
				if ((line.charAt(0)=='E')){
					// A non-numeric field keeps mod1 at the previous E record's value, so this
					// record joins that group. Before any numeric value is seen, mod1 stays 0.
					if ( isNumericoAssoluto(line.substring(17,25).trim()))
					    mod1 = Integer.parseInt(line.substring(17,25).trim());
					// A rise closes the group: its distinct-prefix count is added and vectorRighe
					// is replaced before this record's codes are collected, so the record counts
					// toward the new group.
					if ( mod1 > mod ){
						valoriTrovati=valoriTrovati+contaRig77002();
						vectorRighe = new Vector<String>();
						mod = mod1;
					}	
					
			    	// If mod1 is 0, none of these branches match and the 77002 list is used
			    	// whatever the type. Thanks to &&, the year digits are parsed only when mod1
			    	// is nonzero. Types the constructor sends here have digits there: UNI02 gives
			    	// 2, and 77021 gives 21, which takes the 77017 list.
			    	if ((mod1!=0) && ((Integer.parseInt(type.substring(3,5)) > 17))){
					    ricercaRig77017(line,parteFissa);							
					} else if ((mod1!=0) && (type.equals("77017"))) {	
						ricercaRig77017(line,parteFissa);
					} else if ((mod1!=0) && (type.equals("77016"))) {	
						ricercaRig77016(line,parteFissa);
					} else if ((mod1!=0) && (type.equals("77013"))) {	
						ricercaRig77013(line,parteFissa);	
					} else if ((mod1!=0) && (type.equals("77012"))) {	
						ricercaRig77012(line,parteFissa);	
					} else if ((mod1!=0) && (type.equals("77010"))) {	
						ricercaRig77009(line,parteFissa);	
					} else if ((mod1!=0) && (type.equals("77009"))) {	
						ricercaRig77009(line,parteFissa);	
					} else if ((mod1!=0) && (type.equals("77007"))) {	
						ricercaRig77007(line,parteFissa);	
					} else {
						ricercaRig77002(line,parteFissa);
					}						
					
				    // The count only grows at group changes, so this exit comes right after a
				    // group is closed. The open group is never added, which could only raise the
				    // count further. Returning inside try still runs finally, so the reader gets
				    // closed.
				    if (valoriTrovati>20) {
			        	return valoriTrovati;
					}
		    	}	
		    		
			}	
		    // Adds the last group, since no rise closed it. vectorRighe still holds that group
		    // afterwards, and it is not cleared when the method starts. The first group's count
		    // therefore relies on the Vector being empty on entry, as it is for the single call
		    // made by the constructor.
		    valoriTrovati=valoriTrovati+contaRig77002(); 	
			in.close(); 
		} catch (IOException ex) {
					
					// A read error returns the groups closed so far, without adding the open
					// group.
					LiquidazioneLogger.error("Errore nella lettura del file!");			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}
	
	
	/**
	 * Scores only the first B record with ricercaValoriB, using fields at columns 1350, 1358, 1476
	 * and 1484, so that record must be at least 1492 characters long. E records do not affect the
	 * result, and with no B record the result stays 0.
	 */
	public int scorriFile77S02(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {1350,1358,1476,1484};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					// break means later B records are never examined, in this and every B-record
					// routine below.
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}
	

	/**
	 * Applies ricercaValoriB03 to six B-record fields and takes the largest of the three pair
	 * sums. The last field ends at column 1591, so the record must be at least 1592 characters
	 * long.
	 */
	public int scorriFile77S03(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {1380,1388,1400,1410,1576,1584};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB03(line, posizioni);
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}


	
	/**
	 * Same rule as scorriFile77S03, with the six offsets moved. The B record must reach 1584
	 * characters.
	 */
	public int scorriFile77S04(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {1391,1399,1411,1421,1568,1576};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB03(line, posizioni);					
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}
	
	
	/**
	 * Two pairs through ricercaValoriB, at 1442/1450 and 1624/1632. The B record must be at least
	 * 1640 characters long.
	 */
	public int scorriFile77S05(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {1442,1450,1624,1632};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0; 
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}


	/**
	 * Two pairs at 1430/1438 and 1631/1639. The B record must be at least 1647 characters long.
	 */
	public int scorriFile77S06(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {1430,1438,1631,1639};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}


	/**
	 * Same pair rule on a shorter B layout: 796/804 and 856/864. The B record must be at least 872
	 * characters long.
	 */
	public int scorriFile77S07(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {796,804,856,864};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}
  
  
  
	/**
	 * Differs from scorriFile77S07 only in the second pair, at 858/866, so the B record must reach
	 * 874 characters.
	 */
	public int scorriFile77S08(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {796,804,858,866};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}



	/**
	 * Also serves 77S10 and 77S11, as dispatched by the constructor. Fields are at 797/805 and
	 * 861/869, with a minimum B record length of 877.
	 */
	public int scorriFile77S09(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {797,805,861,869};
			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}



	/**
	 * Serves 77S12 through 77S15. Fields are at 797/805 and 863/871, with a minimum B record
	 * length of 879.
	 */
	public int scorriFile77S12(String fileName) {

		valoriTrovati = 0;
		BufferedReader in = null;
		String line;
		int[] posizioni = new int[] {797,805,863,871};

			
		try {
			FileReader fr = new FileReader(fileName);
			in = new BufferedReader(fr);
			valoriTrovati = 0;
			while ((line = in.readLine()) != null) {
				if (line.charAt(0)=='B') {
					valoriTrovati = ricercaValoriB(line, posizioni);
					
					break;
				}
			}
			in.close(); 
		} catch (IOException ex) {
					
					LiquidazioneLogger.error("Errore nella lettura del file!");
			
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch(IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file!");			}
		}
		return valoriTrovati;
	}


  /**
   * Counts groups of D records by the five-character number in columns 41–45. Each rise above the
   * highest number so far adds 1, and the final add counts the first group, so the result is one
   * more than the number of rises. Example: numbers 1, 1, 2, 3, 3 rise at 2 and at 3, giving 3.
   * With no D records the result is still 1. D lines must be at least 46 characters long.
   */
  public int scorriFileCUR(String fileName) {

        valoriTrovati=0;
  
   controllaTipoFile(fileName);
        BufferedReader in = null;
        String line;
  
        boolean first = false;

        try {
                FileReader fr = new FileReader(fileName);
     
                in = new BufferedReader(fr);
  
     int progCert = 0;
     int progCert1 = 0;

                while ((line = in.readLine()) != null) {
                   		// Seeding progCert from the first D record means that record can never
                   		// count as a rise itself.
                   		if ((line.charAt(0)=='D') && !first){
                       		if ( isNumericoAssoluto(line.substring(41,46).trim()) )
                          		progCert = Integer.parseInt(line.substring(41,46).trim());   
                       		first = true;
                	}
                 	if ((line.charAt(0)=='D')){
               			// A non-numeric field keeps progCert1 from the previous D record, so this
               			// record cannot add a rise.
               			if (isNumericoAssoluto(line.substring(41,46).trim()) )
                       			progCert1 = Integer.parseInt(line.substring(41,46).trim());
               			if ( progCert1 > progCert ){
                       			valoriTrovati=valoriTrovati+1;
                         		vectorRighe = new Vector<String>();
                         		progCert = progCert1;
                        	}  
                      
                       		// Stops once the count reaches 21. Returning inside try still runs
                       		// finally, which closes the reader, and it skips the final +1, which
                       		// could only raise the count further.
                       		if (valoriTrovati>20) {
                     			return valoriTrovati;
  			}  
   	         }  
   	      }
   	      // Counts the first group, which was never counted as a rise. This add also runs for a
   	      // file that contains no D records.
   	      valoriTrovati=valoriTrovati+1;  
                in.close(); 
   	 } catch (IOException ex) {
   	      		LiquidazioneLogger.error("Errore nella lettura del file!");
   	 } finally {
   	      		try {
   	             		if (in != null) {
   	                          		in.close();
   	             		}
   	     		} catch(IOException ex) {
   	          		LiquidazioneLogger.error("Errore nella chiusura del file!");                }
   	 		}
   	        	return valoriTrovati;    
   
   	}

 }
