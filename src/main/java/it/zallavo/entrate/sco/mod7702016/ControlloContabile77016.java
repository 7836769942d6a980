/*
 * Checks a block of five repeated entries in record B, each made of three consecutive fields:
 * codice fiscale, subject type and signature, starting at progrPrimoSoggetto. For each entry it
 * calls DIA with BLOCCANTE_NO_BP on incoherent pairings and notes which subject types 1 to 4
 * appear. After the loop it checks those types as a set and reports set-level findings on the
 * block's first field.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ControlloContabile77016 extends Sezione {
	
 /**
  * Number of the block's first field; Frontespizio770 passes 77.
  */
 int progrPrimoSoggetto;
	
 public ControlloContabile77016(Trace d, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto) { 
	 
	 super(d, doc, quadro); 
	 this.progrPrimoSoggetto = progrPrimoSoggetto; 
 }
 
 protected void liquidaComponente() {
	 
	 String codiceSoggetto = "", codiceCF = "", codiceFirma = "";
	 boolean soggetto1 = false, soggetto2 = false, soggetto3 = false, soggetto4 = false;
	 int valCodiceSoggetto;
	 String valCodiceCF;
	 
	 // Five iterations of three fields each. With progrPrimoSoggetto 77 the groups are B77–B79,
	 // B80–B82, up to B89–B91, with i the CF field, i+1 the type and i+2 the signature.
	 for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 15; i += 3) {
		 
		 codiceCF = new StringBuilder("B").append(i).toString();
		 codiceSoggetto = new StringBuilder("B").append(i + 1).toString();
		 codiceFirma = new StringBuilder("B").append(i + 2).toString();
		 
		 valCodiceSoggetto = I(codiceSoggetto);
		 valCodiceCF = S(codiceCF);
		 
		 // Tipi di soggetto presenti.
		 if (!soggetto1 && valCodiceSoggetto == 1)
			 soggetto1 = true;
		 
		 if (!soggetto2 && valCodiceSoggetto == 2)
			 soggetto2 = true;
		 
		 if (!soggetto3 && valCodiceSoggetto == 3)
			 soggetto3 = true;
			 
		 if (!soggetto4 && valCodiceSoggetto == 4)
			 soggetto4 = true;
		 
		 // Campi in coda obbligatori in presenza di campi piu' "a monte".
		 if (valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0)
			 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceSoggetto), "");
		 
		 if (valCodiceSoggetto != 0 && valCodiceCF.trim().length() == 0)
			 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceCF), "");
		 
		 // Type 3 needs a purely numeric CF (code 1478, passing the value found). It is also the
		 // one nonzero type exempt from the signature check below.
		 if (valCodiceSoggetto == 3)
			 if (!Util.isNumericoAssoluto(valCodiceCF))
				 DIA(d.getInf().BLOCCANTE_NO_BP, "1478", restituisciCodiceCampo(codiceCF), valCodiceCF);
		
		 if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3)
			 if (I(codiceFirma) == 0)
				 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceFirma), "");
		 
	 }
	 
	 // Type 4 may not appear together with any of types 1 to 3, and a type 2 entry needs a type 3
	 // entry somewhere in the block.
	 if (soggetto4 && (soggetto1 || soggetto2 || soggetto3))
		 DIA(d.getInf().BLOCCANTE_NO_BP, "1477", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
	 
	 if (soggetto2 && !soggetto3)
		 DIA(d.getInf().BLOCCANTE_NO_BP, "1476", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
	 
	 // When field 93 of record B is "1", at least one entry in the block must carry a type from 1
	 // to 4, otherwise code 6003.
	 if (doc.recB.prendiValore(93).equals("1") && !soggetto1 && !soggetto2 && !soggetto3 && !soggetto4)
		 DIA(d.getInf().BLOCCANTE_NO_BP, "6003", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
	 
 }
 
}
