/*
 * Validates the first module of the quadro this control is bound to, and reports each problem
 * through DIA at the BLOCCANTE_NO_BP level. Each field key joins the quadro prefix, a
 * six-character code and the module-1 suffix. The checks run in a fixed order: length limits on
 * trimmed values, then required identity fields, then the residence fields (only when a residence
 * row exists), and last a lower bound on the date read into dataCarica.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;

public class QuadroT extends ControlloQuadro implements Costanti730 {
	
	public QuadroT(Trace d,ContenutoDocumento doc) {
		super(d,doc,Quadro730.QUADROT,Soggetto.DIC);
	}
	

	
	@Override
	protected void liquidaComponente() {
		
		// MOD_1 is the suffix for module 1, so every key built below addresses that module alone.
		String MOD_1 = Codice.creaModulo(1);
		
		String CF	 	 		= quadro + "001001"+MOD_1;
		String cognome	 		= quadro + "002001"+MOD_1;
		String nome	 			= quadro + "003001"+MOD_1;
		String sesso	 		= quadro + "004001"+MOD_1;
		String dataNascita	 	= quadro + "005001"+MOD_1;
		String comuneNascita	= quadro + "006001"+MOD_1;
		String comuneResidenza 	= quadro + "008001"+MOD_1;
		String provResidenza 	= quadro + "009001"+MOD_1;
		String CapResidenza 	= quadro + "010001"+MOD_1;
		String tipologia 		= quadro + "011001"+MOD_1;
		String indirizzoResidenza=quadro + "012001"+MOD_1;
		String numCivico  		= quadro + "013001"+MOD_1;
		String frazione 		= quadro + "014001"+MOD_1;
		String numTelefono	 	= quadro + "015001"+MOD_1;
		String numCellulare 	= quadro + "016001"+MOD_1;
		String email 			= quadro + "017001"+MOD_1;
		String dataCarica 		= quadro + "018001"+MOD_1;
		
		 // codice, limite and numCaratteri are reused by each length check. The trimmed value's
		 // length is compared with the limit, and a larger length raises 1448 with the field, the
		 // actual count and the limit. For example, a cognome of 26 characters after trimming
		 // exceeds 24 and reports "26" and 24.
		 String codice=cognome;
		 int limite;
		 int numCaratteri;

		limite=24;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);

		codice=nome;
		limite=20;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		
		
		codice=comuneNascita;
		limite=40;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);

		
		codice=comuneResidenza;
		limite=40;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		codice=tipologia;
		limite=20;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		
		codice=indirizzoResidenza;
		limite=35;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		
		codice=numCivico;
		limite=10;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
	
		
		codice=frazione;
		limite=35;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);

		
		codice=numCellulare;
		limite=12;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		
		codice=email;
		limite=50;
		numCaratteri=S(codice).trim().length();
			if(numCaratteri>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1448",codice,String.valueOf(numCaratteri),limite);
		
		// The presence checks run independently of the length checks above. A missing CF gets its
		// own code 1014, while each other required identity field gets 1016.
		if (!doc.esisteCampo(CF))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1014", CF, "", "");
		if ( !doc.esisteCampo(cognome))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", cognome, "", "");
		if ( !doc.esisteCampo(nome))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", nome, "", "");
		if ( !doc.esisteCampo(sesso))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", sesso, "", "");
		if ( !doc.esisteCampo(dataNascita))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", dataNascita, "", "");
		if ( !doc.esisteCampo(comuneNascita))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", comuneNascita, "", "");
		
		// la residenza risulta indicata se e' presente almeno una riga dalla 8 alla 14
		boolean esisteresidenza=false;
		// Scans rows 8 to 14 of quadro "TD", each row number formatted with Util.formNum(3, r),
		// and stops at the first row that exists.
		for (int r=8; r<=14 && !esisteresidenza; r++) {
			if (doc.esisteQuadroRiga("TD", Util.formNum(3, r)))
				esisteresidenza=true;
		}
		
		// Without a residence row none of these fields is required. A missing province raises
		// 1016, and a present province equal to "EE" raises 1012 with its value; the else makes
		// the two exclusive.
		if (esisteresidenza){
			if ( !doc.esisteCampo(comuneResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", comuneResidenza, "", "");
			if ( !doc.esisteCampo(provResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", provResidenza, "", "");
			else if (S(provResidenza).equals("EE"))	{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", provResidenza, S(provResidenza), "");
			}
			if ( !doc.esisteCampo(CapResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", CapResidenza, "", "");
			if ( !doc.esisteCampo(indirizzoResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indirizzoResidenza, "", "");
		}
		
		
		// The date is compared only when present, against "0101" followed by the reference year,
		// so year YYYY gives "0101YYYY". An earlier date raises 2230.
		if (doc.esisteCampo(dataCarica) && (Util.isData1MinoreData2(S(dataCarica), "0101" + d.getInf().getAnnoRiferimento())))
			DIA(d.getInf().BLOCCANTE_NO_BP, "2230", dataCarica, "", "");

	}

}
