/*
 * Sums a deduction over all modules of the quadro from two rows, primaRiga and ultimaRiga. Each
 * row's cap comes from Util.restituisciValoreIntervallo on the income field against bracket and
 * amount tables. The cap is then scaled by days/365 and a percentage. For the first row, column 1
 * chooses which table pair is used.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class CanoniDiLocazione extends Sezione {
	
	// scaglioni e detrazioni
	float scaglioniDetrazioneAbitazionePrincipale[][] = {
			{0,15494,30987,0},
			{0,15494,30987,0},
			{0,15494,0}

	};
	float detrazioneAbitazionePrincipale[][] = {
			{300,300,150,0},
			{495.8f,495.8f,247.9f,0},
			{991.6f,991.6f,0}

	};
	float scaglioniDetrazioneResidenzaTrasferita[] = {0,15494,30987,0};
	float detrazioneResidenzaTrasferita[] = {991.6f,991.6f,495.8f,0};
	String riga1 = "";
	String riga2 = "";
	
	
	public CanoniDiLocazione(ContenutoDocumento doc,String quadro, int primaRiga,int ultimaRiga){
		super(doc,quadro,primaRiga, ultimaRiga);
		riga1 = Util.formNum(3,primaRiga);
		riga2 = Util.formNum(3,ultimaRiga);
	}

	public float calcolaDetrazioni(String redditoComplessivo){
		String modString = "";
		float detrazioni = 0f;
		// The last-row cap depends only on income, so it is computed once outside the loop.
		float detrazMaxLav = Util.restituisciValoreIntervallo(F(redditoComplessivo),scaglioniDetrazioneResidenzaTrasferita,detrazioneResidenzaTrasferita);
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			modString = Util.formNum(8,indmod);
			float detrazMaxAP = 0f;
			// Column 1 values 1..3 select table rows 0..2. An empty or zero value gives -1, which
			// leaves the first-row cap at 0.
			int tipologia = I(quadro+riga1+"001"+modString)-1;
			if (tipologia>=0 && doc.dich.esisteQuadroRigaModello(quadro,"041",modString))
			{
				 detrazMaxAP =  Util.restituisciValoreIntervallo(F(redditoComplessivo),scaglioniDetrazioneAbitazionePrincipale[tipologia],detrazioneAbitazionePrincipale[tipologia]);	
			}
			// With a cap of 300, column 2 = 365 and column 3 = 50, the row adds 300*365/365*50/100
			// = 150.
			detrazioni +=detrazMaxAP*F(quadro+riga1+"002"+modString)/365*F(quadro+riga1+"003"+modString)/100;
			detrazioni +=detrazMaxLav*F(quadro+riga2+"001"+modString)/365*F(quadro+riga2+"002"+modString)/100;
		}
		return detrazioni;
	}
}
