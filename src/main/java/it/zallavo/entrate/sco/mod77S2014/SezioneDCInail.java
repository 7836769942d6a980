/*
 * Validates the INAIL data of one row of section DC in a given modulo, with liquidaComponente as
 * the entry point and controllaMatricolaINAIL and congruenzaGiorniMesi as its helpers. When other
 * INAIL fields are present the row must also carry a territorial insurance position, and the last
 * two digits of that position must match a weighted check code. The start date must not follow the
 * end date, and exactly one of municipality code and travelling staff must be given. The instance
 * flag mancaRigo1INAIL is consumed by the first call only. Each check passes rc into d.DIA or
 * Util.aggRc and keeps the result.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiINAIL;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

// gestione della sezione DC del quadro riservato all'INAIL
// liquida i campi presenti nella sezione e registra gli errori tramite d

public class SezioneDCInail extends Quadri77S {
 
	/**
	 * When true, the next liquidaComponente call raises 6057 at severity 16 and clears the flag,
	 * so that error appears once per instance however many rows follow.
	 */
	private boolean mancaRigo1INAIL;

	protected SezioneDCInail(String codFiscDichiarante, int codGravDatiIncoerenti, 
			                       Dichiarazione dich, RecordParser recordA, RecordParser recordB,
			                       int codGravConferma, Trace d, boolean assistenza, boolean controlli,
			                       int codErrore,
			                       String cfDip, int numMaxRighi, boolean mancaRigo1INAIL)
	{
		
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
		 
		this.mancaRigo1INAIL = mancaRigo1INAIL;
	}
	
	
    // liquida i dati INAIL di un rigo del modulo indicato
	protected int liquidaComponente(String modulo, String riga)
	{	 
		String quadro = "DC", codCat= "";
		int rc = 0;
		String quadroRiga = quadro+riga;
		boolean datiINAIL;
		
		// The employee tax code comes from quadro DA of the same modulo and is attached to every
		// error raised for this row.
		cfDip = S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		
	   // test per l'esistenza di qualche dato INAIL
		datiINAIL = dich.esisteAlmenoUnCampo(quadro,riga, 
			     new String[]{CodiceDatiINAIL.qualifica.value(), CodiceDatiINAIL.dataInizio.value(), CodiceDatiINAIL.dataFine.value(), 
			    		      CodiceDatiINAIL.codiceComune.value(), CodiceDatiINAIL.personaleViaggiante.value()}, modulo);
		
		// errore SOLO alla richiesta della PRIMA occorrenza
		
		if (mancaRigo1INAIL) 
	     { rc = d.DIA(rc, 16, codFiscDichiarante, "6057", "DC      "+modulo, "", "", "", cfDip);
	     	 mancaRigo1INAIL = false;}
		 

		// se esiste qualche dato INAIL deve esistere la posizione assicurativa territoriale, di cui si controlla la matricola
		if (datiINAIL)
		  { 
		    if (!dich.esisteCampo(quadro, riga,  CodiceDatiINAIL.posizioneAssicurativaTerritoriale.value(), modulo))
		   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6288", quadroRiga+CodiceDatiINAIL.posizioneAssicurativaTerritoriale.value()+modulo, "", "", "",  cfDip);
	            // Runs for every row with INAIL data, not only when the position is missing,
	            // because the if above guards only the 6288 report; with the field absent
	            // controllaMatricolaINAIL returns 0 since it tests presence itself.
	            rc = Util.aggRc(rc,controllaMatricolaINAIL(quadroRiga+CodiceDatiINAIL.posizioneAssicurativaTerritoriale.value()+modulo, cfDip) ); 
		  }
		
		// The position field is in this list but not in datiINAIL, so a row holding only the
		// position still enters here and, lacking both municipality and travelling staff, gets
		// 6337.
		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{CodiceDatiINAIL.qualifica.value(), CodiceDatiINAIL.posizioneAssicurativaTerritoriale.value(), 
				       CodiceDatiINAIL.dataInizio.value(), CodiceDatiINAIL.dataFine.value(), CodiceDatiINAIL.codiceComune.value(), 
				       CodiceDatiINAIL.personaleViaggiante.value()}, modulo))
		{
	   // controllo coerenza, se esistono i campi oggetto di controllo
			String codDataInizio = quadroRiga+CodiceDatiINAIL.dataInizio.value()+modulo,
                    codDataFine = quadroRiga+CodiceDatiINAIL.dataFine.value()+modulo;
		
            if (dich.esisteCampo(quadro, riga,  CodiceDatiINAIL.dataInizio.value(), modulo) && 
            	    dich.esisteCampo(quadro, riga,  CodiceDatiINAIL.dataFine.value(), modulo)) 
            		   rc = Util.aggRc(rc,congruenzaGiorniMesi(codDataInizio, codDataFine, cfDip, codGravDatiIncoerenti)); 	
		  
         // CODICE COMUNE - CODICE CATASTALE
            String codiceComune = quadroRiga+CodiceDatiINAIL.codiceComune.value()+modulo, valComune = S(codiceComune);
            
            boolean isCodCom = dich.esisteCampo(quadro, riga,  CodiceDatiINAIL.codiceComune.value(), modulo),
              isPers = dich.esisteCampo(quadro, riga,  CodiceDatiINAIL.personaleViaggiante.value(), modulo);
           
    		if (isCodCom) {
                   // Only the first character decides: a value starting with Z skips the lookup,
                   // and any other value must be found by ComuniProvincia.esisteCodCat or 1012 is
                   // raised.
                   codCat = valComune.substring(0,1);

                   // i codici che iniziano per Z (stati esteri) non sono verificati sui comuni
                   if (!codCat.equals("Z") && !ComuniProvincia.esisteCodCat(valComune) )
          		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", codiceComune, valComune, "", "", cfDip);  
 
    		}
            
    		// codice comune e personale viaggiante sono alternativi
    		if (isCodCom && isPers)
    		 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6336", quadroRiga+CodiceDatiINAIL.codiceComune.value()+modulo, S(quadroRiga+CodiceDatiINAIL.codiceComune.value()+modulo), "", "", cfDip);
           		
    		if (!isCodCom && !isPers)
           		 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6337", quadroRiga+CodiceDatiINAIL.personaleViaggiante.value()+modulo, "", "", "", cfDip);    		
            		
		  }
		return rc;     
	}
	
	// controllo del controcodice (ultime due cifre) della matricola INAIL
	private int  controllaMatricolaINAIL(String codCampoInail, String cfPerc)
	  {int     rc = 0;

	  boolean esisteCampo = dich.esisteCampo(codCampoInail);
	  String  valoreCampo = S(codCampoInail);
	  
	   // Missing or non-numeric values are not checked and the method returns 0.
	   if (esisteCampo && Util.isNumericoAssoluto(valoreCampo) )
	   { 
	   // controlli sulla matricola Inail
		   String matINAIL = Util.formNum(11, valoreCampo);
		   
		   String controcodiceDic =  matINAIL.substring(9);
			
			// Weights 5,7,1,3,5,7,1,3,5 apply to the first nine digits, and the declared check
			// code is whatever follows position 9; for 123456789 the sum is
			// 5+14+3+12+25+42+7+24+45 = 177.
			int sp = Integer.parseInt(matINAIL.substring(0,1))*5  + Integer.parseInt(matINAIL.substring(1,2))*7   + Integer.parseInt(matINAIL.substring(2,3))*1 +
				   Integer.parseInt(matINAIL.substring(3,4))*3  + Integer.parseInt(matINAIL.substring(4,5))*5   + Integer.parseInt(matINAIL.substring(5,6))*7 +
				   Integer.parseInt(matINAIL.substring(6,7))*1  + Integer.parseInt(matINAIL.substring(7,8))*3   + Integer.parseInt(matINAIL.substring(8,9))*5;
			
			String spString = String.valueOf(sp);

	        int spLength = spString.length();
			int spU2 = -1;
			
			// Only the last two digits of the sum count: 177 gives 77, while a one-digit sum is
			// used whole.
			if (spLength == 1)
			 spU2 = Integer.parseInt(spString.substring(spLength-1)); // ULTIMA CIFRA!!
			else
			 if (spLength > 1)
			   spU2 = Integer.parseInt(spString.substring(spLength-2));
			   
			// The check code is built from the complement: 100-77 = 23 gives first digit 3 (its
			// last digit) and second digit 23 % 11 = 1, so "31"; a remainder of 10 becomes 1, as
			// it does for complement 21.
			String complemento = String.valueOf(100 - spU2);
			
			int primaCifra = Integer.parseInt(complemento.substring(complemento.length()-1)),
					secondaCifra = Integer.parseInt(complemento) % 11;
			
			if ( secondaCifra == 10) secondaCifra = 1;
			
			 String controCodice =  Integer.toString(primaCifra)+Integer.toString(secondaCifra);
			 
			 // A sum ending in 00 gives complement 100, which yields "01"; a declared "00" is also
			 // accepted in that case by copying it into controCodice, and any other mismatch
			 // raises 6352.
			 if (complemento.equals("100") && (controcodiceDic.equals("00") || controcodiceDic.equals("01") ))
				 controCodice = controcodiceDic;
			 
			 if ( !(controCodice.equals(controcodiceDic)) )
				 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6352", codCampoInail, valoreCampo, "", "", cfPerc);
		}
	   
	   return rc;
	  }
	
	// controlla che la data di inizio (GGMM) non sia successiva alla data di fine
	// TIPI DI ERRORI  6338
	//  LE DATE SONO TRASFORMATE IN MM+GG PER IL CONFRONTO
	private int congruenzaGiorniMesi(String codDataInizio, String codDataFine, String cfPerc, int codGrav)
	 {int rc = 0, dataInizio = 0, dataFine = 0;
	 String gg="", mm="";
	 
	  String valDataInizio = dich.prendiValoreCampo(codDataInizio), valDataFine = dich.prendiValoreCampo(codDataFine);
	 
	  if (! valDataInizio.equals("0") && ! valDataFine.equals("0"))
	  { if (valDataInizio.length() == 4 ) 
	   {  gg =  valDataInizio.substring(0,2);
	      mm =  valDataInizio.substring(2,4);
	      // GGMM becomes MMGG so integer order matches calendar order: start "1503" gives 315 and
	      // end "2802" gives 228, and since 315 > 228 error 6338 is raised on the end field.
	      dataInizio = Integer.parseInt(mm+gg);   // MM+GG
	   }
	    // A value that is not four characters long stays 0, so a bad start can never exceed the
	    // end, while a bad end with a nonzero start raises 6338.
	    if (valDataFine.length() == 4)
	    { gg =  valDataFine.substring(0,2);
	      mm =  valDataFine.substring(2,4);
	      dataFine = Integer.parseInt(mm+gg);  // MM+GG     
	    }

	    if ( dataInizio > dataFine)
	    	rc = d.DIA(rc, codGrav, codFiscDichiarante,"6338", codDataFine, "", "", "", cfPerc);
	  }
	  return rc;
	 }
}
