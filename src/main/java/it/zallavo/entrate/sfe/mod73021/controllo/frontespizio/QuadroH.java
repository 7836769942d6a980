package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;

/**
 * Quadro Residenza Quadro H
 *
 */
public class QuadroH extends ControlloQuadro implements Costanti730 {


	/**
	 * @param trace 
	 * @param doc
	 * @param soggetto  
	 * 
	 */
	public QuadroH(Trace trace, ContenutoDocumento doc, Soggetto soggetto)  {
		super(trace,doc,Quadro730.QUADROH,soggetto);

	}

	/** {@inheritDoc} */
	@SuppressWarnings("boxing")
	@Override
	protected void liquidaComponente() {
		// Every code here targets module 1 of the quadro; the row number goes in the first three
		// digits after the quadro prefix.
		String MOD_1=Codice.creaModulo(1);
		int limite;
		int numCaratteri;
		String codice=quadro+"001001"+MOD_1;
		//1448 - Controllo lunghezza massima del campo
		
		//Campo 001 massimo 40 caratteri
		limite=40;
		// Lengths are measured after trimming, so trailing spaces do not count against the limit.
		numCaratteri=S(codice).trim().length();
		if(numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		//Comune residenza massimo 20 caratteri
		codice=quadro+"005001"+MOD_1;
		limite=20;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		//Provincia residenza massimo 35 caratteri
		codice=quadro+"006001"+MOD_1;
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		//Presso o frazione massimo 10 caratteri
		codice=quadro+"007001"+MOD_1;
		limite=10;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		//Via residenza massimo 35 caratteri
		codice=quadro+"008001"+MOD_1;
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		
		/***********************************************************************/
		/******************************CONTROLLI LOGICI*************************/
        /*Controllo della variazione anagrafica: la presenza di data o
         * protocollo determina se i dati variati devono essere indicati
         */
       
        
        boolean variazioneAnagrafica_PrimaDich =false;
        
        // Controllo se sono posicati i campi data o protocollo
        if(!Util.isNonValorizzato(S(quadro+"009001"+MOD_1)) || !Util.isNonValorizzato(S(quadro+"010001"+MOD_1))) {
        	//Presenza di almeno uno tra data e protocollo
        	variazioneAnagrafica_PrimaDich=true;
        }
       // Without a date or protocol number, every change field must hold the empty value "0";
       // name, code, birth date and province block, while municipality, presso and street only ask
       // for confirmation.
       if(!variazioneAnagrafica_PrimaDich) {
        	
    	   /*
            * In assenza di data e protocollo i dati della variazione
            * non devono essere indicati
            */

            codice=quadro + "001001" + MOD_1;
           if (!S(codice).equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().BLOCCANTE_NO_BP, "2225", codice, "","");

            }
            codice=quadro + "002001" + MOD_1;
            if (!S(codice).equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().BLOCCANTE_NO_BP, "2225", codice, "","");

            }
            codice=quadro + "003001" + MOD_1;
            String codCat=S(codice).trim();
            if (!codCat.equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().BLOCCANTE_NO_BP, "2225", codice, "","");


            }
            codice=quadro + "004001" + MOD_1;
            // Field 004 is read as a number, so zero means not filled in.
            if (L(codice)!=0) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().BLOCCANTE_NO_BP, "2225", codice, "","");

            }
            // Controllo se il provincia e' valorizzato
            codice=quadro + "006001" + MOD_1;
           if (!S(codice).equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().BLOCCANTE_NO_BP, "2225", codice, "","");

            }
            // Controllo a Conferma se ci sono altri dati
            // Se il Nome del Comune e' valorizzato
            codice=quadro + "005001" + MOD_1;
            if (!S(codice).equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().CONFERMA, "2225", codice, "","");

            }
            // Se il Comune presso e' valorizzato
            codice=quadro + "007001" + MOD_1;
            String presso=S(codice);
            if (!presso.equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().CONFERMA, "2225", codice, "","");
            }
            // Se il Comune via e' valorizzato
            codice=quadro + "008001" + MOD_1;
            String via=S(codice);
            if (!via.equals("0")) {
                // 2225 - Variazione anagrafica o domiciliare obbligatorie in assenza di variazioni
                DIA(d.getInf().CONFERMA, "2225", codice, "","");
            }
            
        } else {
       	 /*
            * In presenza della data o del protocollo della variazione
            * devono essere indicati i dati variati.
            */
           codice=quadro + "001001" + MOD_1;
           // With a date or protocol number present, fields 001 to 004 and the province become
           // mandatory; the municipality name, presso and street stay optional.
           if (S(codice).equals("0")) {

               // 1016 - Controllo il campo variato
               DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");

           }
           codice=quadro + "002001" + MOD_1;
           if (S(codice).equals("0")) {

               // 1016 - Controllo il campo variato
               DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");

           }
           codice=quadro + "003001" + MOD_1;
           String codCat=S(codice).trim();
           if (codCat.equals("0")) {

               // 1016 - Controllo il campo variato
               DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");

           } else {
               // caso contrario se codcat e' valorizzato controlla che sia
               // presente nella tabella
               if (!ComuniProvincia.esisteCodCat(codCat)) {
                   // 1012 - Controllo di validita' errato
                   DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, codCat, "");
               }
           }
           codice=quadro+"004001" + MOD_1;
           if (L(codice)==0) {
               // 1016 - Controllo il campo variato
               DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
           }
           // Provincia
           codice=quadro + "006001" + MOD_1;
           if (S(codice).equals("0")) {

               // 1016 - Controllo il campo variato
               DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");

           }
       }
        // controllo che se e' stata messa la data sia a cavallo tra l'anno
        // di presentazione e quella di riferimento
       long data=L(quadro+"009001" + MOD_1);
        // A zero date means not filled in; otherwise the date must fall between January 1 of the
        // reference year and December 31 of the presentation year, for example 01012020 to
        // 31122021.
        if (data!=0) {
            if (!Util.isData1compresatraData2eData3(S(quadro+"009001" + MOD_1),"0101" + d.getInf().getAnnoRiferimento(), "3112" + d.getInf().getAnnoPresentazione())) {
                // 1012 - Controllo di validita' errato
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "009001"+MOD_1,  S(quadro+"009001" + MOD_1), "");
            }
        }		
        
	}


}
