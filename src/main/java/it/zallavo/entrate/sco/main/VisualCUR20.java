/*
 * Turns the records of a validation diagnostic file into a readable Italian report by overriding
 * the hooks of Visual. sort orders the records, addTitolo writes a heading for each subject,
 * decodificaDiagnostico expands one record held in the inherited rigaString into text,
 * impostaAsterischi gives its severity marker, scriviTipoErrore writes a certification outcome and
 * coda writes the closing summary. The fields cfPerc, progCert and rcPerc carry the current
 * recipient group from one decodificaDiagnostico call to the next. scriviTipoErrore clears rcPerc
 * and cfPerc, so the next recipient record opens a new group.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.Visual;
import it.zallavo.entrate.dic.utility.v5.QSortAlgorithm2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Every method reads fixed column ranges of rigaString, so each record must be long enough for the
 * ranges it touches, or substring throws StringIndexOutOfBoundsException.
 */
public class VisualCUR20 extends Visual {

	/**
	 * Recipient code of the open group; empty means no group is open yet, so decodificaDiagnostico
	 * writes no pending outcome before the first header.
	 */
	private String cfPerc = "";
	/**
	 * Progressive number of the open group; a change in either this or cfPerc starts a new group.
	 */
	private String progCert = "";
	/**
	 * Highest severity code (columns 17-19) seen in the open group, later mapped to an outcome
	 * line.
	 */
	private int rcPerc = 0;

	@Override
	protected Vector<String> sort (Vector<String> dich ) throws Exception 
	{
		// Each record gets a parallel key, keys[i] belonging to dich.elementAt(i), and
		// QSortAlgorithm2 returns the records ordered by those keys.
		String prec;
		String[] keys = new String[ dich.size() ];
		for ( int i = 0; i < dich.size(); i++ ) {
			prec = dich.elementAt(i);
			// Records whose field code starts with XX or CT get a 16-character key: "00", then
			// columns 31-39, then columns 25-31, so only 39 characters are needed.
			if (prec.substring(23, 25).equals("XX") || prec.substring(23, 25).equals("CT") ) {
				prec = "00" + prec.substring(31, 39) + prec.substring(25, 31);
			} else {
				// Other records are keyed by trimmed recipient, progressive, field prefix, then
				// columns 31-39 and 25-31, so all records of one recipient and certification stay
				// together; this branch needs at least 105 characters.
				prec = prec.substring(84, 100).trim() + prec.substring(100, 105) + prec.substring(23, 25) 
				+ prec.substring(31, 39) + prec.substring(25, 31);
			}
			keys[i] = prec;
		}
		QSortAlgorithm2 q = new QSortAlgorithm2();
		dich = q.sort(keys, dich);
		return ( dich );
	}

	/**
	 * Entry point: hands the command-line arguments to the inherited elaboraFile.
	 */
	public static void main ( String [] args ) throws MainException
	{
		new VisualCUR20 ().elaboraFile ( args );
	}

	@Override
	protected void addLegendaErrori() throws IOException
	{
		// Fixed legend for the severity markers that impostaAsterischi puts in front of each
		// message.
		writeRecLine ( "\n\n ---------------------------------------------------------------------- \n" +
				"|                   --Descrizione degli errori--                       |\n" + 
				"|                                                                      |\n" + 
				"|(****) Errore che determina lo scarto dell'intera fornitura           |\n" +
				"|(***)  Errore bloccante che determina lo scarto della certificazione. |\n" +
				"|       Tale anomalia non consente in ogni caso la trasmissione della  |\n" +
				"|       certificazione                                                 |\n" +
				"|(***C) Errore di entit\u00E0 rilevante che determina lo scarto della       |\n" +
				"|       certificazione. Qualora, in presenza di tali segnalazioni, si  |\n" +
				"|       intenda comunque procedere alla trasmissione della             |\n" +
				"|       certificazione, \u00E8 necessario confermare i dati in essa         |\n" +
				"|       contenuti, avvalendosi delle funzionalit\u00E0 rese disponibili dal |\n" +
				"|       software utilizzato per la compilazione. Con la 'conferma' si  |\n" +
				"|       attesta di aver preso visione delle segnalazioni evidenziate   |\n" +
				"|(**)   Segnalazione a fronte della quale \u00E8 stata richiesta la         |\n" +
				"|       'conferma' della certificazione - vedi errori tipo (***C)      |\n" +
				"|(*)    Segnalazione di anomalia di entit\u00E0 ridotta in presenza della   |\n" +
				"|       quale la certificazione pu\u00F2 essere comunque trasmessa          |\n" +
				"|                                                                      |\n" +
				"|L'individuazione dei campi segnalati pu\u00F2 avvenire in alternativa:     |\n" +
				"|                                                                      |\n" +
				"|  .  con una descrizione puntuale del campo (ad es. per i dati        |\n" +
				"|     anagrafici del dichiarante)                                      |\n" +
				"|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n" +
				"|     al campo stesso.                                                 |\n" +
				"|                                                                      |\n" + 
				" ---------------------------------------------------------------------- \n\n",false);

	}

	/**
	 * Returns 0 for supply-level headings, 2 when the subject code is blank in its first 15
	 * characters, and 1 after writing an ordinary subject heading. The checks are separate ifs, so
	 * more than one block may write for the same record.
	 */
	@Override
	protected int addTitolo ( String codFmem, String CFbianco ) throws IOException
	{
		int fl_CF = 1;
		// codF is the 16-character subject code in columns 1-17; campo is the 3-character field
		// prefix in columns 23-26.
		String codF = rigaString.substring (1, 17);
		String campo = rigaString.substring (23, 26);
		if(codF.substring(0, 11).equals("VALIDAZIONE")){
			// The 5 characters after "VALIDAZIONE" must parse as an integer, or
			// NumberFormatException is thrown; for example "VALIDAZIONE   12" gives 12 and a
			// certification heading, while 0 means the whole supply.
			int identificativo = Integer.parseInt( codF.substring(11).trim() );
			if( identificativo > 0 ){
				writeRecLine("\n====================================================================");
				writeRecLine("\nPresenza di segnalazioni relative alla certificazione con identificativo "+identificativo);
			} else {
				writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
				writeRecLine("\nElaborazione interrotta.\n");
			}
			fl_CF = 0;
		}
		if ( codF.equals ("0000000000000000") ) {
			writeRecLine ("\nPresenza di segnalazioni relative alla fornitura.");
			fl_CF = 0;
		}
		if ( codF.substring(0, 9).equals ("FORNITURA") ) {
			writeRecLine ("\nPresenza di segnalazioni relative alla fornitura.");
			// Columns 9-16 of the code hold the input record number; "0" means no specific record
			// is named.
			if ( !codF.substring(9, 16).trim().equals("0") ) {
				writeRecLine ("\nElaborazione interrotta al record " + codF.substring(9, 16).trim() + " dell'archivio di input.\n");
			} else {
				writeRecLine ("\nElaborazione interrotta.\n");
			}
			fl_CF = 0;
		}
		if ( codF.equals("9999999999999999") ) {
			// The end banner is left out when codFmem already holds the all-Z code.
			if (!( codFmem.equals ("ZZZZZZZZZZZZZZZZ"))){
				writeRecLine ("\n==================Fine elaborazione certificazioni==================");
			}
			writeRecLine ("\nPresenza di segnalazioni relative alla fornitura.");
			writeRecLine ("\n\nIl file di Output delle certificazioni non e' stato prodotto.");
			fl_CF = 0;
		}
		if ( codF.equals("AAAAAAAAAAAAAAAA") && (campo.equals("XXA") || campo.equals("   ")) ) {
			writeRecLine ("\nPresenza di segnalazioni relative al Record tipo A.\n");
			fl_CF = 0;
		}
		// With a blank field prefix both this block and the next one match, so two end banners are
		// written.
		if ( codF.equals("ZZZZZZZZZZZZZZZZ") && (campo.equals("XXZ") || campo.equals("   ")) ) {
			writeRecLine ("\n==================Fine elaborazione certificazioni==================\n");
			writeRecLine ("Presenza di segnalazioni relative al Record tipo Z.\n");
			fl_CF = 0;
		}
		if ( codF.equals("ZZZZZZZZZZZZZZZZ") && (campo.equals("XXA") || campo.equals("   ")) ) {
			writeRecLine ("\n==================Fine elaborazione certificazioni==================\n");
			writeRecLine ("Presenza di segnalazioni relative al Record tipo A che determinano lo scarto dell'intero file.\n\n");
			fl_CF = 0;
		}
		// A blank subject code returns 2 and writes no heading.
		if ( codF.substring(0, 15).equals("               ") ) {
			fl_CF = 2;
		}
		if (fl_CF == 1){
			writeRecLine ("\n====================================================================");
			// When the remembered code is blank up to its last character and CFbianco equals codF,
			// that last character of codFmem is printed as the subject number.
			if (codFmem.substring(0, 15).equals("               ") && CFbianco.equals(codF)) {
				writeRecLine ("                  Sostituto numero "+ codFmem.substring(15, 16) 
						+ " relativa a: " + codF);
			}
			else {
				writeRecLine ("                  Sostituto relativo a: " + codF + "\n");
			}
		}
		return (fl_CF);
	}// addTitolo

	@Override
	protected void scriviTipoErrore(int maxErr) throws IOException
	{
		// Outcome from the group's highest severity: 12 or lower may be sent, 14 is rejected for
		// non-compliance, 16 and above is rejected for blocking errors; 13 and 15 write no line.
		if (rcPerc <= 12) {
			writeRecLine ("La certificazione pu\u00F2 essere trasmessa.\n");
		} 
		else if (rcPerc == 14){
			writeRecLine ("La certificazione \u00E8 scartata per non rispondenza.\n");
		} 
		else if (rcPerc >= 16){
			writeRecLine ("La certificazione \u00E8 scartata per presenza di errori bloccanti.\n");
		}
		// Clearing cfPerc as well as rcPerc means the next recipient record always opens a new
		// group header.
		rcPerc = 0;
		cfPerc = "";
	}// scriviTipoErrore

	/**
	 * Same mapping as scriviTipoErrore, but it keeps cfPerc, because decodificaDiagnostico
	 * overwrites it right after the call.
	 */
	private void scriviTipoErrorePerc() throws IOException
	{
		if (rcPerc <= 12) {
			writeRecLine ("La certificazione pu\u00F2 essere trasmessa.\n");
		} else if (rcPerc == 14){
			writeRecLine ("La certificazione \u00E8 scartata per non rispondenza.\n");
		} else if (rcPerc >= 16){
			writeRecLine ("La certificazione \u00E8 scartata per presenza di errori bloccanti.\n");
		}
		rcPerc = 0;
	}// scriviTipoErrorePerc

	@Override
	protected void coda () throws IOException
	{
		String stringaDich = Util.formStr (37 , "", 'R');
		String stringaScartate = Util.formStr (37 , "", 'R');
		String stringaNoRisp = Util.formStr (37 , "", 'R');
		String stringaConfermate = Util.formStr (37 , "", 'R');
		String stringaSegnalate = Util.formStr (37 , "", 'R');
		String stringaCorrette = Util.formStr (37 , "", 'R');

		// A '1' in column 85 of the trailer record adds the note that the file may only be sent
		// through the Entratel service.
		if (rigaString.substring(85,86).equals(String.valueOf(1))){
			writeRecLine(  	"\nN.B. L'archivio sottoposto a controllo pu\u00F2 essere " +
					"trasmesso esclusivamente avvalendosi del servizio telematico" +
			" Entratel");
		}
		// Each count is a six-character field of the trailer: total 1-7, no warnings 7-13,
		// anomalies 13-19, confirmed 19-25, non-compliant 31-37, blocking 37-43.
		String coda =  "\n\n" +
		"******************************************************************************\n" +
		"*                                  RIEPILOGO                                 *\n" + 
		"*                                                                            *\n" + 
		"* Totale certificazioni elaborate:"+rigaString.substring(1, 7) + Util.formStr (37 , stringaDich, 'R') +
		"*\n" + 
		"* di cui:                                                                    *\n" + 
		"*   scartate per errori bloccanti:"+rigaString.substring(37, 43)+ Util.formStr (37 , stringaScartate, 'R') +		
		"*\n" +
		"*   scartate per non rispondenza :"+rigaString.substring(31, 37)+ Util.formStr (37 , stringaNoRisp, 'R') +
		"*\n" + 
		"*   con errori confermati        :"+rigaString.substring(19, 25)+ Util.formStr (37 , stringaConfermate, 'R') +
		"*\n" +
		"*   con segnalazione di anomalia :"+rigaString.substring(13, 19)+ Util.formStr (37 , stringaSegnalate, 'R') +
		"*\n" +
		"*   senza segnalazioni           :"+rigaString.substring(7,13)+Util.formStr (37 , stringaCorrette, 'R') +
		"*\n" + 
		"*                                                                            *\n" + 
		"******************************************************************************\n";
		writeRecLine(coda,false);
	}// coda

	@Override
	public String decodificaDiagnostico () throws NoSuchMethodException,
	InvocationTargetException,
	IllegalAccessException,
	ClassNotFoundException,
	IOException
	{
		String appogen = "";
		int currRcPerc = 0;

		StringBuffer recBuffer = new StringBuffer( );

		// Record layout: severity 17-19, error code 19-23, field code 23-39 (section 2, row 3,
		// column 3, module the rest), declared value 39-55, expected value 55-71, upper bound
		// 71-84, recipient 84-100, progressive 100-105.
		String coderr = rigaString.substring(19, 23);
		int coderrInt = Util.valoreInt ( coderr );
		int varComb = 0;
		String descErr = getDescrizione (modello, coderr);
		String campo  = rigaString.substring(23, 39);
		String quadro = campo.substring (0, 2);
		String rig    = campo.substring (2, 5);
		String col    = campo.substring (5, 8);
		String mod    = campo.substring (8,  campo.length ()).trim();
		String dich   = rigaString.substring(39, 55);
		// For error 1094 the declared value keeps its spaces, so the value is shown exactly as
		// found.
		if ( coderrInt != 1094 ) dich = dich.trim (); // no truncation if error type == 1094  
		String calc   = rigaString.substring(55, 71).trim();
		String calc2   = rigaString.substring(71, 84).trim();
		String cfpercCurr = rigaString.substring(84, 100).trim(); 
		String progCertCurr = rigaString.substring(100, 105).trim();

		// Group tracking runs only for records that carry a recipient.
		if(cfpercCurr.length() != 0){

			if( cfpercCurr.equals(cfPerc) == false || progCertCurr.equals(progCert) == false ){

				// The pending outcome of the previous group is written before the new header, but
				// not before the first one.
				if( cfPerc.trim().length() != 0 ){ // aggiunge esito se non e' il primo
					scriviTipoErrorePerc();
				}
				cfPerc = cfpercCurr;
				progCert = progCertCurr;
				writeRecLine("\n           --- Percipiente: "+cfPerc+" Progressivo: "+progCert+" ---   \n");

			}
			// Keeps the highest severity of the group; for example severities 04 then 14 leave
			// rcPerc at 14, which is later reported as rejected for non-compliance.
			currRcPerc = Integer.parseInt(rigaString.substring(17,19));
			if(currRcPerc > rcPerc)
				rcPerc = currRcPerc;
		}

		//modifico il valore del quadro KQ (sostituzione del dichiarante)
		if ( quadro.equals ( "KQ" ) ) {
			// Section KQ is shown as IQ; the same prefix swap is applied to the declared and
			// expected values below.
			quadro = "IQ";
			campo = quadro + campo.substring (2, campo.length ());
		}
		if ( dich.length() >= 2 ) 
			if ( dich.substring(0, 2).equals ( "KQ" ) ) dich = "IQ" + dich.substring (2, dich.length ()) ;
		if ( calc.length() >= 2 ) 
			if ( calc.substring(0, 2).equals ( "KQ" ) ) calc = "IQ" + calc.substring (2, calc.length());

		// When systemControlli is set, the severity marker comes first.
		if ( systemControlli ) {
			String stringaAsterischi = impostaAsterischi();
			writeRecLine ( stringaAsterischi, recBuffer );
		}

		// A null or empty description means the error code is unknown, and the else branch reports
		// it.
		if ( descErr != null && !descErr.equals(""))
		{
			if ( quadro.equals ( "  " )) writeRecLine ( descErr, recBuffer );
			else if (quadro.equals ( "MM" )) {
				String appo1 = mod;
				writeRecLine ( descErr + appo1, recBuffer );
			}
			else if ( quadro.equals ( "XX" ) ) {
				// The fourth character of the field code names the record type; X and Y both mean
				// the front-page record B.
				String tipoRec = campo.substring(2, 3);
				if ( tipoRec.equals("X") || tipoRec.equals("Y")) tipoRec = "B";
				if ( modello.substring(0,3).equals("NDA") ) {
					// For NDA models W and J map to record C, and H and K map to record D.
					if ( tipoRec.equals("W") || tipoRec.equals("J")) tipoRec = "C";
					if ( tipoRec.equals("H") || tipoRec.equals("K")) tipoRec = "D";
				}
				boolean recPosizionale = ( 
						tipoRec.equals("A") || 
						tipoRec.equals("B") || 
						tipoRec.equals("Z") || 
						tipoRec.equals("C"));
				if ( modello.substring(0,3).equals("NDA") ) {
					recPosizionale = ( 
							tipoRec.equals("A") || 
							tipoRec.equals("B") || 
							tipoRec.equals("Z") || 
							tipoRec.equals("C") ||
							tipoRec.equals("D"));
					if ( tipoRec.equals("A") || tipoRec.equals("Z") || tipoRec.equals("C") || tipoRec.equals("D"))
						writeRecLine ( "Record tipo " + tipoRec + 
								( (tipoRec.equals("C") && modello.startsWith("FOR") && mod.length()>0 ) ? 
										" - progressivo " + Integer.parseInt(mod) : "" 
								)+
								(recPosizionale ? ":" : " (parte posizionale):"), recBuffer);
				} else {
					// For record C in FOR models with a non-empty module, the module is printed as
					// a progressive; Integer.parseInt throws if it is not numeric.
					if ( tipoRec.equals("A") || tipoRec.equals("Z") || tipoRec.equals("C") )
						writeRecLine ( "Record tipo " + tipoRec + 
								( (tipoRec.equals("C") && modello.startsWith("FOR") && mod.length()>0 ) ?
										" - progressivo " + Integer.parseInt(mod) : "" ) +
										( recPosizionale ? ":" : " (parte posizionale):" ), recBuffer );
				}
				if ( tipoRec.equals("B") ) 
					writeRecLine ( "Dati del Frontespizio" + 
							( (tipoRec.equals("C") && modello.startsWith("FOR") && mod.length()>0 ) ?
									" - progressivo " + Integer.parseInt(mod) : "")+
									( recPosizionale ? ":" : " (parte posizionale):" ), recBuffer );
				// Describes the field when its three-character code is complete. For NDA models
				// the code is rebuilt as record type plus 1 or 2 plus two characters; for example
				// sub-type W with "05" becomes key "C105".
				String descCampo = ( campo.substring(2, 5).trim().length() == 3 ) ?
						getDescrizione(modello, campo.substring(2, 5).trim()) + " - " : "";
				if ( modello.substring(0,3).equals("NDA") ) {
					if ( campo.substring(2, 3).equals ( "X" ) || 
							campo.substring(2, 3).equals ( "W" ) || campo.substring(2, 3).equals ( "H" ) ) 
						descCampo = getDescrizione(modello, tipoRec+"1" + campo.substring(3, 5).trim()) + " - ";
					if ( campo.substring(2, 3).equals ( "Y" ) ||
							campo.substring(2, 3).equals ( "J" ) || campo.substring(2, 3).equals ( "K" ) ) 
						descCampo = getDescrizione(modello, tipoRec+"2" + campo.substring(3, 5).trim()) + " - ";
				}
				writeRecLine ( descCampo + getDescrizione ( modello, coderr) , recBuffer);
			}

			// Every other section gets a section heading, the key "Q" plus section, and a line
			// locating the field.
			if ( !quadro.equals("  ") && !quadro.equals("XX") && !quadro.equals("MM") ) 
			{
				String appomod = "";
				String appoperc ="";
				String appo1 = "Q" + quadro;
				if (!mod.equals("")) appomod = "  Modulo "+Integer.parseInt(mod);
				String dich3 = (dich.length() > 8 ? dich.substring (0, 8 ) : dich );
				String calc3 = (calc.length() > 8 ? calc.substring (0, 8 ) : calc );
				// Errors 1080-1084 compare two fields, so the message names the first 8 characters
				// of both the declared and the expected value.
				if ( 1080 <= coderrInt && coderrInt <= 1084 )
					appogen = "Campo " + dich3 + " " + descErr + " campo " + calc3;
				else {	
					// varComb is 8 when the exact section-row-column code has a description, or,
					// for INP models, the generic "XXX" row code does.
					if ( ( getDescrizione(modello, quadro+rig+col) != null ) && 
							( getDescrizione(modello, quadro+rig+col).trim().length() != 0 )) 
						varComb = 8;
					else {
						if ( ( modello.substring(0,3).equals("INP") ) &&
								( ( getDescrizione(modello, quadro+"XXX"+col) != null ) && 
										( getDescrizione(modello, quadro+"XXX"+col).trim().length() != 0 )) )
						{
							varComb = 8;
						}
						else {
							// Otherwise varComb is a bit set: row 1, column 2, module 4; for
							// example row "001", blank column and module "2" give 5, which prints
							// "Rigo 001 - " and the description.
							if (!rig.equals("   ")) varComb ++;
							if (!col.equals("   ")) varComb +=2;
							if (!mod.equals(""))  varComb +=4;
						}
					}
					switch ( varComb )
					{
					case 0 : // Modello
						appogen = descErr;
						break;
					case 1 : // Rigo
						appogen = "Rigo "+ rig +" - " + descErr;
						break;
					case 3: // Rigo - Colonna
						appogen = "Rigo "+rig+" Colonna "+col+" - "+ descErr;
						break;
					case 4: // Modulo
						appogen = descErr;
						break;
					case 5: // Modulo - Rigo
						appogen = "Rigo "+rig+" - "+ descErr;
						break;
					case 7 : // Modulo - Rigo - Colonna
						appogen = "Codice "+quadro+" "+rig+" "+col+"  - "+ descErr;
						break;
					case 8 : // Descrizione campo
						// For INP models other than section D0 the description comes from the
						// generic row key, and the real row is added in brackets.
						if ( modello.substring(0,3).equals("INP") &&
								!(quadro.equals("D0")) ) { 
							appogen = BaseTelem.getInstance().getDescrizione(modello, quadro+"XXX"+col) +
							" (Rigo " + rig + ")  - " + descErr;
						} else {
							appogen = BaseTelem.getInstance().getDescrizione(modello, quadro+rig+col) + "  - "+ descErr;
						}
						break;
					// Values 2 and 6 (a column without a row) land here: the section key and the
					// values are blanked, and the field code is reported as unexpected.
					default:
						appo1 = "";
						dich = "";
						calc = "";
						writeRecLine ("\n", recBuffer);
						writeRecLine ("La procedura ha incontrato un codice campo non previsto!", recBuffer);
						writeRecLine (" Codice campo: " + campo, recBuffer);
						break;
					}
				}
				// For 730 models, section FM prints "Tipo Record M" instead of a section
				// description.
				if ( modello.substring(0,3).equals("730") && quadro.equals ( "FM" ) ) 
				{
					writeRecLine ( "Tipo Record M", recBuffer );
				} else {
					writeRecLine ( getDescrizione(modello, appo1) + appomod + appoperc, recBuffer);
				}
				writeRecLine (appogen, recBuffer);
			}
			String appo2 = "";
			// The declared value is shown when it is not blank, or always for error 1094; it is
			// left out for 1080-1084, whose message already names both values.
			if ( ( !dich.trim().equals("") || coderrInt == 1094 ) && 
					(!( 1080 <= coderrInt && coderrInt <= 1084 )) )
			{
				appo2 = " Valore dichiarato: " + Util.formStr ( 16, dich, 'L' );
			}

			writeRecLine (appo2, recBuffer);
			appo2 = "";
			if ( !calc.trim().equals("") && !( 1080 <= coderrInt && coderrInt <= 1084 ) )
			{
				// A non-empty upper bound turns the expected value into a range from calc to
				// calc2.
				if ( !calc2.trim().equals("") ) {
					appo2 = " Valore corretto compreso tra "+calc+" e "+calc2+"\n";
				} else {
					appo2 = " Valore corretto  : " + Util.formStr ( 16, calc, 'L' ) + "\n";
				}
			}

			writeRecLine (appo2, recBuffer);

		} else {
			writeRecLine ("\n\n", recBuffer);
			writeRecLine ("La procedura ha incontrato un codice errore non previsto!", recBuffer);
			writeRecLine (" Codice errore: " + coderr, recBuffer);
		}
		return ( recBuffer.toString( ));
	}// decodificaDiagnostico

	@Override
	protected String impostaAsterischi()	
	{
		String rigaAst = "";
		// The marker depends on the two-digit severity in columns 17-19; 0-3 and the other values
		// below 14 that are not listed give no marker.
		int coderr = Integer.parseInt(rigaString.substring(17,19));
		if (coderr == 4)
			rigaAst = "(*)" ;
		else if (coderr == 8)
			rigaAst = "(**)" ;
		else  if (coderr == 12){
			// Severity 12 is marked "(**E)" only for 730 models, and not on the all-A or all-Z
			// records; otherwise it gets no marker.
			if ( (modello.substring(0,3)).equals("730") && 
					!rigaString.substring(1, 17).equals("AAAAAAAAAAAAAAAA") &&
					!rigaString.substring(1, 17).equals("ZZZZZZZZZZZZZZZZ") )
				rigaAst = "(**E)" ;
		} 
		else if (coderr == 14) {
			rigaAst = "(***C)";
		} else if (coderr > 14 && coderr < 24) {
			rigaAst = "(***)";
		} else if (coderr >= 24)
			rigaAst = "(****)" ;
		return(rigaAst);
	}
}
