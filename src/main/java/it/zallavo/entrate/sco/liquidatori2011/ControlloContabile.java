package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/* Quadro controllo contabile
Il quadro contiene 5 soggetti, ciascuno con codice soggetto, codice fiscale e firma.
Bloccanti:
C1 Per ogni soggetto si verifica:
1) codice soggetto e C.F. devono essere valorizzati insieme
2) per il soggetto 3 il C.F. deve essere numerico
3) per i soggetti diversi da 3 deve essere presente la firma
C2 Se esiste il soggetto 2 deve esistere anche il soggetto 3
C3 Se c'e' il soggetto 4 allora non devono esistere gli altri
*/
public class ControlloContabile extends Sezione {
	
	int progrPrimoSoggetto;
		
	public ControlloContabile(ContenutoDocumento doc, String quadro,int progrPrimoSoggetto){
		super(doc,quadro);
		this.progrPrimoSoggetto=progrPrimoSoggetto;
	}
	
	@Override
	protected void liquidaComponente(){
		
		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;
		// There are five subjects of three consecutive record B fields each. Example: a start of
		// 10 covers B10 to B24.
		for (int i=progrPrimoSoggetto;i<progrPrimoSoggetto+15;i=i+3){
			codiceSoggetto = "B"+i;
			codiceCF = "B"+(i+1);
			codiceFirma = "B"+(i+2);
			int valCodiceSoggetto = I(codiceSoggetto);
			String valCodiceCF = S(codiceCF);
			// The flags record which subject codes appear anywhere, whatever their position.
			if (!soggetto1 && valCodiceSoggetto==1) soggetto1=true;
			if (!soggetto2 && valCodiceSoggetto==2) soggetto2=true;
			if (!soggetto3 && valCodiceSoggetto==3) soggetto3=true;
			if (!soggetto4 && valCodiceSoggetto==4) soggetto4=true;	
			if (valCodiceSoggetto==0 && valCodiceCF.trim().length()!=0) DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceSoggetto),"");
			if (valCodiceSoggetto!=0 && valCodiceCF.trim().length()==0) DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceCF),"");	
			if (valCodiceSoggetto==3 && !Util.isNumericoAssoluto(valCodiceCF)) DIA(Costanti.BLOCCANTE_NO_BP,"1478",restituisciCodiceCampo(codiceCF),valCodiceCF);
			// Subject 3 is the only code that needs no signature.
			if (valCodiceSoggetto!=0 && valCodiceSoggetto!=3 && I(codiceFirma)==0) DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirma),"");			
		}
		
		// Subject 4 excludes subjects 1, 2 and 3. The error is attached to the first subject
		// field.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3)) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1477",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
		}
		if (soggetto2 && !soggetto3) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1476",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
		}

	}
	
}
