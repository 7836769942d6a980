/*
 * Runs the field checks for the SQ section of one module of a declaration and returns the combined
 * error code. liquidaComponente checks the header fields and then walks two row ranges: rows 3 to
 * 12 are payment rows, each sent to liquidaVersamentiSQ, and rows 13 to 24 are balance rows whose
 * fifth-column sum decides whether column 6 or column 7 is checked. Each check passes rc through
 * Util.aggRc or d.DIA and keeps the returned value. The sostPNF flag given to the constructor
 * decides whether column 6 of the payment rows may be filled.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroSQ extends Quadri770{
    
    /**
     * When false, any value in column 006 of rows 3 to 12 raises error 6092.
     */
    private boolean sostPNF=false;
	public QuadroSQ(String codFiscDichiarante, int codGravDatiIncoerenti, 
			Dichiarazione dich, RecordParser recordA, RecordParser recordB,
			int codGravConferma, Trace d, boolean assistenza, boolean controlli, boolean sostPNF, int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,codGravConferma, d, assistenza, controlli, codErrore);
		this.sostPNF = sostPNF;
	}
	
	  public int liquidaComponente(String modulo,Globali varGlob)
  {
    int rc = 0;
    String quadro = "SQ";
    String riga = "";
    String quadroRiga = "";    
    
    //Liquido il campo frontespizio/codicefiscale
    rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
    
    //totale campi compilati della sezione
  	if (!dich.esisteCampo(quadro+"001001"+modulo) &&  dich.esisteCampo(quadro+"001002"+modulo) )
  		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6091", quadro+"001002"+modulo, "", "", "", "");

  	// Field keys are the section, a three-character row, a three-character column and the module,
  	// so this tests "SQ" + "002" + "002" + modulo.
  	boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
    // An empty 002002 with any of columns 001, 003, 004 or 005 of row 2 filled raises 6106.
    if (!codId &&  dich.esisteAlmenoUnCampo(quadro, "002", new String[]{"001", "003", "004", "005"}, modulo))
  		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", quadro+"002002"+modulo, "", "", "", "");
    
	if (dich.esisteCampo(quadro+"002003"+modulo)) {
		if (!Util.controlloCFlegacy(S(quadro+"002003"+modulo)))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", quadro+"002003"+modulo, "", "", "", "");

	}
    
	// Columns 004 and 005 of row 2 are required only when 002002 is present.
	if (codId)
		rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
	
	if (codId)
		rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));
	
    // controllo righe dalla riga 3 alla 12 contemporaneamente
    //RIGHE 3-12
    for (int indriga=3; indriga<=12; indriga++)
    {
		// The same key prefix is used by the previous-row lookup below, so both must keep this
		// three-character row format.
		riga = Util.formNum(3, indriga); 	
		quadroRiga = quadro + riga;

		if (dich.esisteQuadroRigaModello(quadro,riga,modulo))
		{	
			  	// Column roles by position, as liquidaVersamentiSQ reads them: period, amount
			  	// paid, ravv flag, interest, tributo, treasury, payment date, ente code.
			  	String colsVers[]	= {"001","002","003","004","005","006","007","008"};
			  	
			rc = Util.aggRc(rc, liquidaVersamentiSQ(quadro, riga, colsVers, modulo, sostPNF));
		}
	}
    
    //RIGHE 13-24
    for (int indriga=13; indriga<=24; indriga++)
    {
		riga = Util.formNum(3, indriga); 	
		quadroRiga = quadro + riga;

		if (dich.esisteQuadroRigaModello(quadro,riga,modulo))
		{
			// Row 13 has no previous row, so the carry-over check starts at row 14: column 003
			// here must equal column 007 of the row above, or 6111 is raised.
			if(indriga>13)
			{
				//confronto Campo 003 riga attuale = Campo 007 riga precedente
				String prevQuadroRiga = quadro + Util.formNum(3, (indriga-1));
				if(D(quadroRiga+"003"+modulo)!=D(prevQuadroRiga+"007"+modulo)){
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6111", quadroRiga+"003"+modulo, "", "", "", "");
				}
			}
			
			// Example: 1000 + 200 - 300 - 100 - 50 = 750, which is positive, so column 006 is
			// checked against the sum and column 007 must be zero; a sum of 0 or less swaps the
			// roles.
			double risultato =Util.arrotondaDecimali(	D(quadroRiga+"001"+modulo)+
												D(quadroRiga+"002"+modulo)-
												D(quadroRiga+"003"+modulo)-
												D(quadroRiga+"004"+modulo)-
												D(quadroRiga+"005"+modulo),2);
			
			String campo_1 = quadroRiga+"001";
			String campo_2 = quadroRiga+"002";
			String campo_3 = quadroRiga+"003";
			String campo_4 = quadroRiga+"004";
			String campo_5 = quadroRiga+"005";

			// Field codes here have no module suffix; the string is passed to tronca and
			// troncaXImportiNegativi.
			String sommatoriaCampi = campo_1+"+"+campo_2+"-"+campo_3+"-"+campo_4+"-"+campo_5;
			String codCampo_6 = quadroRiga+"006" + modulo;
			double valoreCampo_6 = D(codCampo_6);
			String codCampo_7 = quadroRiga+"007" + modulo;
			double valoreCampo_7 = D(codCampo_7);
			
			if (risultato>0)
			{
				// A null result means the field passed; otherwise error 1018 reports one bound
				// when both are equal and a range when they differ.
				double[] limiti = tronca(modulo,valoreCampo_6, sommatoriaCampi);
				if(limiti!=null){
					if (limiti[0]==limiti[1])
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], "", "");
					else
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], limiti[1], "");
				}
				// With a positive sum, any nonzero column 007 raises 1018.
				if(valoreCampo_7 !=0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, "", "", "", "");
			}
			else
			{
	        	// Negative or zero sums are checked through troncaXImportiNegativi against column
	        	// 007.
	        	double[] limiti = troncaXImportiNegativi(modulo,valoreCampo_7, sommatoriaCampi, 0.5);
				if(limiti!=null){
					if (limiti[0]==limiti[1])
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], "", "");
					else
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], limiti[1], "");
				}
				// With a sum of zero or less, any nonzero column 006 raises 1018.
				if(valoreCampo_6 !=0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, "", "", "", "");
			}
		}
	}
  
    //scrive l'importo quadroSQ nelle variabili globali
    varGlob.scriviImporto("quadroSQ", 1);
    return rc;
  }
	
	/**
	 * Checks one payment row; col must have at least 8 entries, read by position.
	 */
	private int liquidaVersamentiSQ(String quadro, String riga, String[] col, String modulo, boolean sostPNF)
	  {
	    int rc=0;
	    String colPer   = col[0];
	    String colVers	= col[1];
	    String colRavv 	= col[2];
	    String colInt 	= col[3];
	    String colTrib 	= col[4];
	    String colTes 	= col[5];
	    String colData	= col[6];
	    String colEnte = col[7];
	    boolean esisteTotaleimporto = false;
	    boolean esisteDataversamento = false;
	    boolean esisteInteressi = false;
	    String quadroRiga = quadro+riga;
	    
	    // in questo caso l'obbligatorietà va per logici! Il col. parametro va mandato vuoto!
	    rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colPer, modulo, "", codGravDatiIncoerenti));

	    // The period must be 6 characters after trimming; characters 2 to 5 are parsed as a year,
	    // and a year outside the range tested here also raises 1050.
	    String codice= quadro + riga + colPer + modulo;
	    if (dich.esisteCampo(codice))
	    {
	    	if(S(codice).trim().length()!=6){
	    		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", quadroRiga+colPer+modulo, S(quadroRiga+colPer+modulo), "", "", "");
	    	}else{
	    		int anno = Integer.parseInt(S(codice.trim()).substring(2,6));
	    		if(anno< 2011 || anno > 2015){
	    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", quadroRiga+colPer+modulo, S(quadroRiga+colPer+modulo), "", "", "");
				}
			}
		}
	    
	    // The presence of the treasury column changes which tributo codes are accepted below.
	    boolean tesoreria = dich.esisteCampo(quadro, riga, colTes, modulo);
	    
	    rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colTrib, modulo, "", codGravDatiIncoerenti));
	    codice= quadro + riga + colTrib + modulo;
	    
	    // Stays 0 when the tributo field is empty, so the ente check further down then raises 1300
	    // for any ente code.
	    int tributo = 0;
	    if (dich.esisteCampo(codice))
	    {
	    	tributo = Util.valoreInt(S(codice));
	    	if(S(codice).length()!=4){
	    		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
	    	}else{
	    		// Without treasury only the eleven listed codes are accepted; with treasury any
	    		// code that Util.isInside places in 1001-8999 passes. Anything else raises 1462.
	    		if((!tesoreria && 
	    				tributo!=1025 && 
	    				tributo!=1028 && 
	    				tributo!=1029 && 
	    				tributo!=1030 &&
	    				tributo!=1031 && 
	    				tributo!=1032 && 
	    				tributo!=1035 && 
	    				tributo!=1036 && 
	    				tributo!=1239 && 
	    				tributo!=1241 && 
	    				tributo!=1243) 
	    			||
	    			(tesoreria 
	    					&& !Util.isInside    (tributo, "1001-8999,"))
	    		){
	    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1462", codice, S(codice), "", "", "");
				}
			}
		}    		

	    if(!sostPNF){
	    	if (dich.esisteCampo(quadro, riga, colTes, modulo))
	    		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6092", quadroRiga+colTes+modulo, S(quadroRiga+colTes+modulo), "", "", "");
	    }
	    
	    // These presence flags drive the pairing rules below: interest needs the ravv column
	    // (6093), a date needs an amount (6094), an amount needs a date (6096), and an amount
	    // smaller than the interest raises 6095.
	    if (dich.esisteCampo(quadro, riga, colVers, modulo)) 		  esisteTotaleimporto = true;
	    if (dich.esisteCampo(quadro, riga, colData, modulo)) 		  esisteDataversamento = true;
	    if (dich.esisteCampo(quadro, riga, colInt, modulo)) 		  esisteInteressi = true;
	    
	    
		if (esisteInteressi && !dich.esisteCampo(quadro, riga, colRavv, modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6093", quadroRiga+colRavv+modulo, S(quadroRiga+colRavv+modulo), "", "", "");

		if (!esisteTotaleimporto && esisteDataversamento)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094", quadroRiga+colVers+modulo, S(quadroRiga+colVers+modulo), "", "", "");

		if (D(quadro+riga+colVers+modulo) < D(quadro+riga+colInt+modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095", quadroRiga+colInt+modulo, S(quadroRiga+colInt+modulo), "", "", "");
		 
		if (esisteTotaleimporto && !esisteDataversamento)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096", quadroRiga+colData+modulo, S(quadroRiga+colData+modulo), "", "", "");

		// 6151 - In caso di data valorizzata confronto la data digitata 
		// con 31/12/2014
		if (esisteDataversamento)
		{
			// The limit is written as day, month and year digits; a payment date on or before it
			// raises 6151.
			String dataInferiore="31122014";
			if (Util.isData1minoreUgualeData2(S(quadro+riga+colData+modulo), dataInferiore))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151", quadroRiga+colData+modulo, S(quadro+riga+colData+modulo), "", "", "");
		} 
	    
	    codice= quadro + riga + colEnte + modulo;
	    // An ente code of the wrong length raises only 1452 and skips the two checks below.
	    if((dich.esisteCampo(codice) && S(codice).length()!=4)){
	    	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");	    					
	    }
	    else{
	    // An ente code is allowed only with tributo 1241, and it must also be listed in the
	    // codiceEnteT3 resource.
	    if (dich.esisteCampo(codice) && tributo!=1241)
		   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, S(codice), "", "", "");
	    
	    if (dich.esisteCampo(codice) && !esisteCodEnteT3(S(codice)))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6098", codice, S(codice), "", "", "");
	    }
	    return rc;
	  }
	
	// Verifica se il codice ente esiste nella risorsa codiceEnteT3
	private boolean esisteCodEnteT3(String cod)
	{
		// A new resource reader is built on every call.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceEnteT3");
		return ur.esisteCodice(cod);
	}
}
