/*
 * Validates the SQ frame of one module of the declaration and returns the combined result code.
 * liquidaComponente walks section I (rows 001–002), then section II (rows 003–012, each passed to
 * liquidaVersamentiSQ), then section III (rows 013–024). Each failed rule is reported through
 * d.DIA, which takes the running code and returns the updated one. Field codes are built as frame
 * + three-digit row + three-digit column + module and read with S and D. Section III balances are
 * checked against column 006 through the inherited tronca, or against column 007 through
 * troncaXImportiNegativi, which parses the expression string built in the loop.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSQ extends Quadri770
{
	/**
	 * Set by the constructor and passed to every section II row; when false, any filled tesoreria
	 * column is reported as 6241.
	 */
	private boolean sostPNF = false;

	public QuadroSQ(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, boolean sostPNF, int codErrore) 
	{
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		this.sostPNF = sostPNF;
	}
	
	public int liquidaComponente(String modulo, Globali varGlob)
	{
		int rc = 0; 
		String quadro = "SQ";
		String riga = "";
		String quadroRiga = "";
		
		///////////////////////////////LETTURA SQ - SEZ I/////////////////////////////
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
		// Column 002 of row 001 without column 001 is reported as 6522 at confirmation severity
		// rather than data-inconsistency severity.
		if (!dich.esisteCampo(quadro+"001001"+modulo))
			if(dich.esisteCampo(quadro+"001002"+modulo)) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6522", 
					quadro+"001002"+modulo, "", "", "", "");
		
		// codId records whether column 002 of row 002 is filled; any of columns 001, 003, 004 or
		// 005 without it gives 6106, and with it columns 004 and 005 go through campoObbligatorio.
		boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
		if(!codId && dich.esisteAlmenoUnCampo(quadro, "002", new String[]{"001", "003", "004", "005"}, modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", quadro+"002002"+modulo, "", "", "", "");
		if(dich.esisteCampo(quadro+"002003"+modulo))
			if(!Util.controlloCFlegacy(S(quadro+"002003"+modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", quadro + "002003"+ modulo, "", "", "", "");
		
		if(codId)
			rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
		if(codId)
			rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));	
	
		///////////////////////////////LETTURA SQ - SEZ II/////////////////////////////
		
		for (int indriga = 3; indriga <= 12; indriga++)
		{
			// formNum yields the three-digit row, e.g. 3 gives "003", so field codes such as
			// "SQ003001" are eight characters before the module.
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro+riga;
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
			    
				// Order matters: liquidaVersamentiSQ unpacks these by position as period, amount
				// paid, ravvedimento, interest, tributo, tesoreria, date and ente.
				String [] colsVers = {"001", "002", "003", "004", "005", "006", "007", "008"};
				rc = Util.aggRc(rc, liquidaVersamentiSQ(quadro, riga, colsVers, modulo, sostPNF));
			}
		}
		
		///////////////////////////////LETTURA SQ - SEZ III/////////////////////////////	
		for (int indriga = 13; indriga <= 24; indriga++)
		{
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro+riga;
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
			{
				// From row 014 on, column 003 must equal the previous row's column 007, so each
				// row carries forward the prior row's closing value; the comparison is exact on
				// doubles.
				if (indriga > 13)
				{
					String prevQuadroRiga = quadro + Util.formNum(3, indriga - 1);
					if(D(quadroRiga+"003"+modulo) != D(prevQuadroRiga+"007"+modulo))
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6111", quadroRiga+"003"+modulo, "", "", "", "");
				}
											
				// Example: 001=100, 002=20, 003=50, 004=30, 005=0 gives risultato 40, which is
				// positive, so column 006 is the field checked.
				double risultato = Util.arrotondaDecimali(D(quadroRiga+"001" + modulo) + D(quadroRiga+"002"+modulo) - 
						D(quadroRiga+ "003" + modulo) - D(quadroRiga+ "004" + modulo) - D(quadroRiga+ "005" + modulo), 2);
				String campo_1 = quadroRiga+"001";
				String campo_2 = quadroRiga+"002";
				String campo_3 = quadroRiga+"003";
				String campo_4 = quadroRiga+"004";
				String campo_5 = quadroRiga+"005";
				// Gives e.g. "SQ013001+SQ013002-SQ013003-SQ013004-SQ013005" without the module;
				// the helpers append the module to each term, and troncaXImportiNegativi depends
				// on the fixed eight-character codes and single-character operators.
				String sommatoriaCampi = campo_1 + "+" + campo_2 + "-" + campo_3 + "-" + campo_4 +"-" + campo_5;
				String codCampo_6 = quadroRiga+"006"+modulo;
				double valoreCampo_6 = D(codCampo_6);
				String codCampo_7 = quadroRiga+"007"+modulo;
				double valoreCampo_7 = D(codCampo_7);

				// A positive balance is checked against column 006; a zero or negative balance is
				// checked against column 007 with an extra 0.1 tolerance.
				if (risultato > 0)
				{
					double[] limiti = tronca(modulo, valoreCampo_6, sommatoriaCampi);
					if (limiti != null) {
						// Equal bounds mean a single admissible value, so only one limit is passed
						// to the message.
						if (limiti[0] == limiti[1])
							rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], "", "");
						else
						    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0] , limiti[1], "");
					}
				}
				else 
				{
					double[] limiti = troncaXImportiNegativi(modulo, valoreCampo_7, sommatoriaCampi, 0.1);
					if (limiti != null)
					{
					    if (limiti[0] == limiti[1])
					        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], "", "");
					    else
					        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], limiti[1], "");
					}
				}
			}
		}
		
		///////////////////////////////SCRITTURA GLOBALI/////////////////////////////
		varGlob.scriviImporto("quadroSQ", 1);
		return rc;
	}
		
	/**
	* Liquida riga quadro SQ sezione II.
	*
    * @param   quadro   quadro [SQ].
	* @param   riga     riga da processare
	* @param   col      colonne contenenti il columnID
    * @param   modulo   il numero di modulo da inserire in coda al codice progressivo.
    
	*/
	private int liquidaVersamentiSQ(String quadro, String riga, String [] col, String modulo, boolean sostPNF)
	{
		int rc = 0;
		// col must hold at least eight entries, read by position.
		String colPer = col[0], colVers=col[1], colRavv=col[2], colInt=col[3], colTrib=col[4], colTes=col[5], colData=col[6], colEnte=col[7];
		boolean esisteTotaleimporto = false;
		boolean esisteDataversamento = false;
		boolean esisteInteressi = false;
		
		String quadroRiga = quadro+riga;

		// campi obbligatori
		rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colPer,  modulo, "", codGravDatiIncoerenti));
		
		//Periodo Imposta nel formato MMAAAA
		String codice = quadro+riga +colPer+modulo;
		// A period that is not exactly six digits, or whose last four digits fall outside
		// 2013–2015, gives 1050; e.g. "062014" yields anno 2014 and passes.
		if (dich.esisteCampo(codice))
		    if(!S(codice).trim().matches("\\d{6}"))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", quadro+riga +colPer+modulo, S(quadro+riga +colPer+modulo),"","","");
		    else
		    {
		        //il periodo d'imposta nei quadri SQ deve essere compreso tra il 2013 e il 2015
		    	int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
				if(anno<2013||anno>2015)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050",  quadro+riga +colPer+modulo, S(quadro+riga +colPer+modulo), "", "", "");
		    }
		   
		// Whether tesoreria is filled changes the admissible tributo range below, from 1024–1250
		// to 1001–8999.
		boolean tesoreria = dich.esisteCampo(quadro, riga, colTes, modulo);
		
		// tributo
		rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colTrib, modulo, "", codGravDatiIncoerenti));
		codice = quadro+riga +colTrib+modulo;
		// tributo stays 0 when the field is absent, so the ente check at the end then reports 1300
		// for any ente present.
		int tributo = 0;
		if (dich.esisteCampo(codice))
		{
		    tributo = Util.valoreInt(S(codice));
		    // Length is checked on the raw string, so a shorter form gives 1452 and skips the
		    // range check.
		    if (S(codice).length() != 4) 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
		    else
		    {
		        if ((!tesoreria && !Util.isInside(tributo, "1024-1250")) || (tesoreria && !Util.isInside(tributo, "1001-8999,")))
		        {
		            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1462", codice, S(codice), "", "", "");
		        }
		    }
		}
	    // il campo tesoreria è ammesso solo per le sostituzioni dei PNF
		if ((!sostPNF) && dich.esisteCampo(quadro, riga, colTes, modulo))
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6241", quadroRiga+colTes+modulo, S(quadroRiga+colTes+modulo), "", "", "");

		// presenza di importo versato
		if (dich.esisteCampo(quadro, riga, colVers, modulo)) esisteTotaleimporto = true;
		
		// presenza di data versamento
		if (dich.esisteCampo(quadro, riga, colData, modulo)) esisteDataversamento = true;
		
		// presenza di interessi da ravvedimento
		if (dich.esisteCampo(quadro, riga, colInt, modulo)) esisteInteressi = true;
		
		// Se 'importo ravvedimento' è diverso da zero, obbligatorio indicare 'riferimento ravvedimento'
		if (esisteInteressi && (!dich.esisteCampo(quadro, riga, colRavv, modulo)) )
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1458", quadroRiga+colRavv+modulo, S(quadroRiga+colRavv+modulo), "", "", "");

		// se è indicata la 'data di versamento', obbligatorio indicare l''importo totale versato'
		if (!esisteTotaleimporto && esisteDataversamento) 
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1456", quadroRiga+colVers+modulo, S(quadroRiga+colVers+modulo), "", "", "");
		
		// gli interessi versati per ravvedimento non possono essere superiori all'importo versato.
		if (D(quadro+riga+colVers+modulo) < D(quadro+riga+colInt+modulo)) 
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1457", quadroRiga+colInt+modulo,S(quadroRiga+colInt+modulo), "", "", "");
		
        // se 'importo totale versato' è non-zero, obbligatorio indicare la 'data di versamento'.
		if (esisteTotaleimporto && (!esisteDataversamento)) 
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1459", quadroRiga+colData+modulo,S(quadroRiga+colData+modulo), "", "", "");

		// la data versamento (GGMMAAAA) deve essere successiva al 31122013
		if (esisteDataversamento) {
			// Lower bound passed as the second argument; a date the helper judges not later than
			// it gives 1461.
			String dataInferiore = "31122013";
			if (Util.isData1minoreUgualeData2(S(quadro+riga+colData+modulo), dataInferiore ))
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1461", quadroRiga+colData+modulo, S(quadro+riga+colData+modulo), "", "", "");
		}
		
		// ente/Cod. Univoco Territoriale
		codice = quadro+riga +colEnte+modulo;
		
		// A four-character ente is reported with 1300 unless tributo is 1241, and with 6452 when
		// the codiceEnteT3 resource does not list it; both can fire for the same code.
		if (dich.esisteCampo(codice) && S(codice).length()!=4) 
		    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
		else {
		    if (dich.esisteCampo(codice) && tributo != 1241) 
		        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, S(codice), "", "", "");
		    if (dich.esisteCampo(codice) && (!esisteCodEnteT3(S(codice))) ) 
		            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6452", codice, S(codice), "", "", "");
		}

		return rc;
	}
	
	private boolean esisteCodEnteT3(String cod) {
	    
	    // A new resource accessor is created on each call, i.e. once for each section II row that
	    // has an ente.
	    UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceEnteT3");
        boolean risultato = ur.esisteCodice(cod);
	    
        return risultato;
	}
	
	/**
	 * Evaluates vincolo (an eight-character field code, then repeated operator plus
	 * eight-character code), appending modulo to each code, and returns null when valore lies in a
	 * tolerance band around the absolute result, otherwise {lower, upper}.
	 */
	private double[] troncaXImportiNegativi(String modulo, double valore, String vincolo, double ulterioreTolleranza)
	{
		double numPiu = 0;
		double numMeno = 0;
		double parz = 0;
		// The first term counts as a positive addend only when above zero.
		double calcolato = D(vincolo.substring(0, 8)+modulo);
		if (calcolato > 0)
			numPiu += 1;
		// Each nine-character step reads the operator at i and the code in the next eight
		// characters; a term counts towards numPiu or numMeno only if its value is above zero.
		for (int i = 8; i+9 <= vincolo.length(); i+=9)
		{
			parz = D(vincolo.substring(i+1, i+9)+modulo);
			if (vincolo.charAt(i) == '+') 
			{
				calcolato += parz;
				if (parz > 0)
					numPiu += 1;
			}
			if (vincolo.charAt(i) == '-') 
			{
				calcolato -= parz;
				if (parz > 0)
					numMeno += 1;				
			}
		}
		double calc = Math.abs(calcolato);
		// Each positive subtracted term lowers the lower bound by 0.1 and each positive added term
		// after the first raises the upper bound by 0.1, plus ulterioreTolleranza. With no
		// positive added term, the upper bound is calc itself. With every term zero, both bounds
		// are 0. Example: 100+0-150-0-0 gives calc 50, numPiu 1, numMeno 1 and, with tolerance
		// 0.1, a band of 49.8 to 50.1.
		double limInf=(calc==0) ? 0 : Util.arrotondaDecimali(calc-(numMeno*0.1)-(ulterioreTolleranza),2);
		double limSup= 0;
		if (numPiu==0)
			limSup = calc;
		else
	 	    limSup = Util.arrotondaDecimali(calc+((numPiu-1)*0.1)+(ulterioreTolleranza),2);
	 	    

		// Both bounds are inclusive.
		if (limInf<=valore && valore<=limSup)
			return null;
		else
			return new double[]{limInf, limSup};
	}
}
