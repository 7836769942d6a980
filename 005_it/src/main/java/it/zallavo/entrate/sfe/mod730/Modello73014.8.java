package it.zallavo.entrate.sfe.mod730;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;
import java.util.Enumeration;
import java.util.Vector;

/*
 * Classe per la liquidazione del modello 730.
 */

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;
	/****************/
	/* FUNZIONI INTERNE  */
	/****************/

	private int liquidaFamiliari (String quadro) {
		/*
		 * Esegue i controlli formali sui familiari a carico di un quadro
		 */

		int rc=0; 

		// Scarto se il codice fiscale del coniuge non e' valorizzato ma sono presenti quadri dei familiari
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
				(doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
						|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
						|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC")))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		int numMesiC = 0, numMesiF = 0, numeroFamiliari = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		int miaRiga, mioModello;
		String cieffe, percDetrazC, miaRigaString, relazParente = "";

		//Variabili per distribuzione dei mesi
		Vector<String> codFisc = new Vector<String>();
		Vector<String> mesi = new Vector<String>(); 
		Vector<String> mesiMinore = new Vector<String>();
		int indiceCF = 0;
		int mesiTot = 0;
		boolean presenzaFigliResEsteroAffido = false;

		float percentuale;

		// This reads module 1 rows 000001 and 000003. A positive sum suppresses the
		// missing-fiscal-code warning for every row.
		presenzaFigliResEsteroAffido=(I(quadro+"000001"+"00000001")+I(quadro+"000003"+"00000001"))>0;

		int mesiCaricoPrimoFiglio = 0;

		for (int indmod=1 ; indmod <= numMaxMod; indmod++) {
			mioModello = indmod;
			for (int indriga = 1 ; indriga <= 5; indriga++) {
				miaRiga = indriga;
				miaRigaString = Util.formNum(3,miaRiga).toString();

				// Keys are built as section + 3-digit row + 3-character column + 8-digit module,
				// for example "PC"+"002"+"005"+"00000001".
				if (dich.esisteQuadroRigaModello(quadro + miaRigaString + Util.formNum(8, mioModello))) {
					if (miaRiga > 1)
						numeroFamiliari++;

					relazParente = S(quadro + miaRigaString + "001" + Util.formNum(8, mioModello)).trim();
					cieffe = S(quadro + miaRigaString + "004" + Util.formNum(8, mioModello)).trim();
					int mesiCarico = I(quadro + miaRigaString + "005" + Util.formNum(8, mioModello));
					int mesiMinore3Anni = I(quadro + miaRigaString + "006" + Util.formNum(8, mioModello));

					percDetrazC = S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).trim();
					
					if (F(quadro + miaRigaString + "A07" + Util.formNum(8, mioModello))!=0 && S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).equals("C"))
						rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");		
					// Months under three years (006) cannot exceed months dependent (005).
					if (F(quadro+miaRigaString+"006"+Util.formNum(8, mioModello))>F(quadro+miaRigaString+"005"+Util.formNum(8, mioModello)))
						rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");		


					// Se sono presenti dati figlio, si verifica che sia presente anche il valore di mesi a carico
					if (miaRiga>1 && F(quadro+miaRigaString+"005"+Util.formNum(8, mioModello))==0)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadro+miaRigaString+"005"+Util.formNum(8, mioModello), "", "");	

					// Single values above 12 are left out of the first-row total.
					if (miaRiga==1 && mesiCarico<=12)
						numMesiC = numMesiC + mesiCarico;

					boolean ammesso = false; // Caso speciale: contemplo la possibilita' di avere la detrazione al 100% senza carico

					// For a child ("F" or "D"), a 100% share or a "C" flag allows field 008 to be
					// filled without raising 2649.
					if ((F(quadro+miaRigaString+"A07"+Util.formNum(8, mioModello))==100 || S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).equals("C")) && (relazParente.equals("F") || relazParente.equals("D")))
						ammesso = true;


					if (F(quadro+miaRigaString+"008"+Util.formNum(8, mioModello))!=0 && !ammesso)
						rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadro+miaRigaString+"008"+Util.formNum(8, mioModello), "", "");	


					// Somma i mesi a carico del primo figlio
					if (miaRiga==2)
						mesiCaricoPrimoFiglio = mesiCarico + mesiCaricoPrimoFiglio;

					// Per i figli la percentuale ammessa e' 0, 50 o 100
					percentuale = F(quadro+miaRigaString+"A07"+Util.formNum(8, mioModello));
					if ( (relazParente.equals("F") || relazParente.equals("D")) && percentuale!=0 && percentuale!=50 && percentuale!=100)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadro+miaRigaString+"A07"+Util.formNum(8, mioModello), percentuale,"");	

					// Somma mesi figli con detrazione al 100%
					if ( (relazParente.equals("F") || relazParente.equals("D")) && percDetrazC.equals("C") && mesiCarico<=12)
						numMesiF = numMesiF + mesiCarico;

					// Scarto parente non valorizzato
					if (relazParente.equals("0"))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+miaRigaString+"001"+Util.formNum(8, mioModello), "", "");			

					// Segnalo codice fiscale non valorizzato in assenza di figli residenti all'estero o in affido
					if (cieffe.equals("0") && !presenzaFigliResEsteroAffido)
						rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro+miaRigaString+"004"+Util.formNum(8, mioModello), "", "");			

					// Per la relazione "A" segnalo la detrazione al 100% e i mesi da minore di 3 anni
					if (relazParente.equals("A")) {
						if (percDetrazC.equals("C"))
							rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");
						if (mesiMinore3Anni != 0)
							rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");
					}

					// In presenza di figli con mesi maggiori di zero (cod 006) effettuo controlli sulla data di nascita passata nel CF
					if (mesiMinore3Anni != 0 && !cieffe.equals("0")) {
						// Only a non-numeric code that passes controlloCF reaches the substring
						// and parseInt, so numeric codes are never parsed for a year.
						if (!Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {
							// The two characters at positions 6–7 of the fiscal code are read as a
							// year and always prefixed with "20", so annoCF falls between 2000 and
							// 2099. Births before 2000 therefore fail the range check below.
							int annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
							// The accepted range is ANNO_PRESENTAZIONE-4 to ANNO_PRESENTAZIONE
							// inclusive, which is five years.
							if ( (d.getInf().ANNO_PRESENTAZIONE-4) > annoCF || annoCF > d.getInf().ANNO_PRESENTAZIONE)
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadro+ miaRigaString + "   " + Util.formNum(8, mioModello), "","");	
						}
					}

					/*
					 * Accumulo i mesi per codice fiscale
					 * Se il codice fiscale non e' valorizzato, viene ignorato
					 */

					if (!cieffe.equals("0")) {
						// codFisc never holds duplicates, so indexOf returns the same position as
						// the match found by this scan.
						Enumeration<String> e = codFisc.elements();
						indiceCF = -1;
						while (e.hasMoreElements()) {
							String mioCF = e.nextElement();
							if (mioCF.equals(cieffe)) {
								indiceCF = codFisc.indexOf(mioCF);
								break;
							}
						}
						if (indiceCF == -1) {
							codFisc.addElement(cieffe);
							mesi.addElement(String.valueOf(mesiCarico));	
							mesiMinore.addElement(String.valueOf(mesiMinore3Anni));	
						}
						else {
							// Il codice fiscale e' gia' stato inserito. Vado "sopra" a quel campo, invece che cercare di fare l'append
							mesiTot =  Integer.parseInt(mesi.elementAt(indiceCF)) + mesiCarico;
							// Removing and reinserting at the same index keeps codFisc, mesi and
							// mesiMinore aligned by position. Each index must refer to the same
							// fiscal code in all three vectors.
							mesi.removeElementAt(indiceCF);
							mesi.insertElementAt(""+mesiTot,indiceCF);
							mesiTot =  Integer.parseInt(mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
							mesiMinore.removeElementAt(indiceCF);
							mesiMinore.insertElementAt(""+mesiTot,indiceCF);
						}
					}				
				} // Fine primo IF su esistenze quadri/righe/modelli
			} // Fine loop sulle righe
		} // Fine loop sui modelli

		/*
		 * Controllo sul numero di figli inseriti
		 */
		int figliEsteriAffido = I(quadro+"000001"+"00000001") + I(quadro+"000003"+"00000001");
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);

		// The declared count of foreign-resident and foster children must not exceed the number of
		// child rows.
		if (figliEsteriAffido > fac.restituisciNumeroRighiFigli()) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro+"000001"+"00000001",figliEsteriAffido, "");
		}

		// Controllo del numero di figli stranieri e con affido
		int[] figliStranieriAffido = fac.restituisciNumeroFigliStranieriAffido();
		// Under ASSISTENZA these checks discard with severity 16. Otherwise they use
		// codGravConferma.
		if (I(fac.campoFigliStranieriDichiarati())+I(fac.campoFigliAffidoDichiarati()) < figliStranieriAffido[0])
			rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), "", "");
		if (I(fac.campoFigliStranieriDichiarati()) > figliStranieriAffido[1])
			rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), "", "");
		

		// Controllo del numero di figli italiani non residenti se indicati
		if (F(quadro+"000002"+"00000001") > 0 && fac.restituisciNumeroFigliItaliani()+figliEsteriAffido < 4)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro+"000002"+"00000001", S(quadro+"000002"+"00000001"), "");


		/*
		 * Controllo dei mesi totali per codice fiscale
		 */

		for (indiceCF = 0;indiceCF < codFisc.size(); indiceCF++) {
			// The entries were written only from int values, so parseInt cannot meet a decimal
			// here.
			mesiTot =  Integer.parseInt(mesi.elementAt(indiceCF));
			if (mesiTot > 12)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
			mesiTot =  Integer.parseInt(mesiMinore.elementAt(indiceCF));
			if (mesiTot > 12)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
		}

		// Controllo del totale mesi del primo rigo 12 al piu'
		if (numMesiC>12) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");			

		// Controllo del totale mesi figli con detrazione al 100% 12 al piu'. Warning
		if (numMesiF>12) 
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");	

		// Controllo del totale mesi del primo rigo piu' mesi figli al 100%. Warning
		if (numMesiC<=12 && numMesiF<=12)
			if ((numMesiC+numMesiF)>12) 
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC+numMesiF, "");			

		// Controllo del totale mesi di carico per il primo figlio
		if (mesiCaricoPrimoFiglio > 12) 
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");				

		// The result is the higher of the local severity and the one already recorded in d.
		return Math.max(rc, d.restituisciRC());
	}

	private int liquidaFamiliariBis() {
		int rc=0 , indiceCF;
		float comodo = 0, mesiTot = 0;
		Vector<String> codFisc = new Vector<String>();
		Vector<String> mesi = new Vector<String>(); 

		// Modules are scanned up to the larger count of PD and PC, so a fiscal code is summed
		// across both sections.
		int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),dich.maxModuliDaQuadro("PC"));

		// Warning se sono valorizzati i mesi a carico del primo rigo sia nel quadro PD che nel PC
		if ( (F("PD"+"001005"+mod(1))!=0 && F("PC"+"001005"+mod(1))!=0) ) {
			// The warning is attached to the PD field even though it concerns both sections.
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD"+"001005"+mod(1), "", "");
		}

		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			// Scorro i quadri PD e PC
			for (int i=1; i<=2; i++) {
				String mioQuadro = (i==1) ? "PD" : "PC";

				for (int indriga=1; indriga<=5; indriga++) {
					String miaRiga = Util.formNum(3,indriga).toString();
					String quadroRiga =	mioQuadro+miaRiga;
					String mioValore = S(quadroRiga + "004" + Util.formNum(8, indmod));
					if (!mioValore.equals("0")) {
						// "C" counts as a 100% share. Otherwise the A07 percentage weights the
						// months, so 12 months at 50 gives 600.
						comodo = (S(quadroRiga + "B07" + Util.formNum(8, indmod)).equals("C")) ? 100 : F(quadroRiga + "A07" + Util.formNum(8, indmod));
						
						Enumeration<String> e = codFisc.elements();
						indiceCF = -1;
						while (e.hasMoreElements()) {
							String mioCF = e.nextElement();
							if (mioCF.equals(mioValore)) {
								indiceCF = codFisc.indexOf(mioCF);
								break;
							}
						}
						if (indiceCF == -1) {
							codFisc.addElement(mioValore);
							// Weighted months are stored as float text and read back with
							// valoreFloat.
							mesi.addElement(String.valueOf(F(quadroRiga+"005"+Util.formNum(8, indmod))*comodo));						
						} else {
							// Il codice fiscale e' gia' stato inserito. Vado "sopra" a quel campo, invece che cercare di fare l'append
							mesiTot =  Util.valoreFloat(mesi.elementAt(indiceCF)) + F(quadroRiga+"005"+Util.formNum(8, indmod))*comodo;
							mesi.removeElementAt(indiceCF);
							mesi.insertElementAt(""+mesiTot,indiceCF);
						}
					}
				}
			}
		}

		Enumeration<String> e = mesi.elements();
		// indiceCF advances in step with the enumeration over mesi, which stays index-aligned with
		// codFisc.
		indiceCF = 0;


		// Mesi pesati per percentuale: oltre 100*12 segnalo il codice fiscale
		while (e.hasMoreElements()) {
			mesiTot = Util.valoreFloat(e.nextElement());
			// 1200 means 12 months at 100%. For example, the same code with 12 months at 100 in PD
			// and 6 at 50 in PC gives 1500 and a warning.
			if (mesiTot > 100*12) {
				String mioCF = codFisc.elementAt(indiceCF);
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
			}
			indiceCF ++;
		}
		return rc;
	}

}
// FINE CLASSE
