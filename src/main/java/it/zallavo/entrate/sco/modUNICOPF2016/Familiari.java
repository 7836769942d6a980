package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.Vector;

public class Familiari extends Quadro{

	int prima_riga;
	int ultima_riga; 
	
	
	/**
	 * Reads the two characters at index 9-10 of the fiscal code as a number; non-digit characters
	 * give 0, which callers treat as unknown. Throws if CF is shorter than 11 characters.
	 */
	private int ricavaSesso(String CF) {
		try {
			return Integer.parseInt(CF.substring(9,11));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	
	
	
	/**
	 * Cross-field checks on each row from 2 up to ultima_riga in every module, run before the main
	 * pass; row 1 is skipped.
	 */
	private void controllaFA() {
		for (int indmod=1; indmod<=getNumMaxMod();indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=2; indriga<=ultima_riga;indriga++) {
				String quadroRiga = quadro+ Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {
					//controllo contemporaneit‡ percentuale detrazione = 100 e PEC separazione di coniugi
					if (D(quadroRiga+"A07"+mioModello) != 0 && S(quadroRiga+"B07"+mioModello).equals("C"))  {
						if (d.getInf().ASSISTENZA) DIA(d.getInf().BLOCCANTE_NO_BP,"4002",quadroRiga+"A07"+mioModello,"","");
						else DIA(d.getInf().BLOCCANTE_NO_BP,"4367",quadroRiga+"   "+mioModello,"","");
					}
					//incoerenza tra mesi carico figli minori di 3 anni e mesi carico figli
					if (L(quadroRiga+"006"+mioModello)>L(quadroRiga+"005"+mioModello)) {
						DIA(d.getInf().CONFERMA,"4004",quadroRiga+"005"+mioModello,"","");
					}		
					
					//Se nella casella 8 Ë indicato 1 (AFF esclusivo o PEC separazione di coniugi) casella A07 deve contenere 100=
					if (I(quadroRiga+"008"+mioModello)==1 && (D(quadroRiga+"A07"+mioModello) != 100 &&
							!S(quadroRiga+"B07"+mioModello).equals("C") || S(quadroRiga+"001"+mioModello).equals("A")))
							{
								DIA(d.getInf().CONFERMA,"4051",quadroRiga+"008"+mioModello,"","");
							}
										
				}
				
				
	
			}
		}
		
		
	}
	
	/**
	 * Validates every family-member row of every module, fills in missing under-3 months, then
	 * checks the month totals across rows, GE duplicates and the figures in row 9 and row 7 of the
	 * first module.
	 */
	protected void liquidaComponente() {
		
		// Maps a fiscal code to the under-3 months already assigned, so a child listed on several
		// rows is not given the same months twice.
		Hashtable <String,Integer> ht = new Hashtable <String,Integer>();
		int rc; 
		//Campi verificati nella liquidazione di FA
		controllaFA();
		int numMesiC = 0, numMesiF = 0, mesiCaricoPrimoFiglio= 0;
		//anni di nascita ammessi per i figli minori di 3 anni
		String anni_minore3[] = {Util.formNum(2,d.getInf().getAnnoRiferimento()-2000-3),
				 Util.formNum(2,d.getInf().getAnnoRiferimento()-2000-2),
				 Util.formNum(2,d.getInf().getAnnoRiferimento()-2000-1), 
				 Util.formNum(2,d.getInf().getAnnoRiferimento()-2000)};
		for (int indmod=1; indmod<=getNumMaxMod();indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=ultima_riga;indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro+miaRiga;
				
				if (doc.dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)) {
					String relazParent = S(quadroRiga+"001"+mioModello).trim();
					String cf=S(quadroRiga+"004"+mioModello).trim();
					int mesiCarico = I(quadroRiga+"005"+mioModello);
					int mesiMinore3Anni = I(quadroRiga+"006"+mioModello);
					
					String percDetrazC = S(quadroRiga+"B07"+mioModello).trim();
					double perc = D(quadroRiga+"A07"+mioModello);
					
					//controllo campo obbligatorio 001
					if (relazParent.equals("0")) DIA(d.getInf().CONFERMA,"1016",quadroRiga+"001"+mioModello,"","");
					//controllo familiare non può avere il codice fiscale del dichiarante
					if (!cf.equals("0") && cf.equals(S("B2"))) {
						DIA(d.getInf().WARNING_CONTROLLI,"4039",quadroRiga+"004"+mioModello,"","");
					}
	
								
					//se la relazione di parentela è F o D e la casella 009 è valorizzata, il codice fiscale mancante non è bloccante
					rc = d.getInf().BLOCCANTE_NO_BP;
					// The 009 field is always read from module 1, not from the current module.
					if ((relazParent.equals("F") || relazParent.equals("D")) &&
						L(quadro+"009001"+"00000001") != 0) {
						rc = 4; 
					}
					
					if (cf.equals("0")) DIA(rc,"1016",quadroRiga+"004"+mioModello,"","");
					
					//mesi di carico obbligatorio solo per FA
					if (indriga!=1 && mesiCarico==0) DIA(d.getInf().CONFERMA,"1016",quadroRiga+"005"+mioModello,"",""); 
					if ((percDetrazC.equals("C") || perc > 0) && mesiCarico==0) DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
					
					
					// Under-3 logic needs a valid alphanumeric code, because
					// restituisciMesiMinore3Anni reads the year and month characters at index 6-8.
					if (!cf.equals("0") && !Util.isNumericoAssoluto(cf) && Util.controlloCFlegacy(cf)) {
						int mesiMinore3AnniCalcolati=0, rcAppo=0;
						//calcolo i mesi a carico dei famigliari di relazione diversa da 'A'
						if (!relazParent.equals("A"))
						{
							//calcolo la quota di mesi al netto di quella già assegnata allo stesso codice fiscale nelle righe precedenti
							Integer mem_mesi_minore3_anni = ht.get(cf);
							mesiMinore3AnniCalcolati = Math.min(mesiCarico, restituisciMesiMinore3Anni(cf, anni_minore3));
							// Subtracts months already stored for this code on earlier rows; e.g.
							// 12 derived minus 8 stored leaves 4, capped by mesiCarico.
							if (mem_mesi_minore3_anni !=null) mesiMinore3AnniCalcolati = Math.min(mesiCarico, restituisciMesiMinore3Anni(cf, anni_minore3)-mem_mesi_minore3_anni);
							
							//se mesi figli <3 anni non presenti, li calcolo automaticamente
							if (L(quadroRiga+"006"+mioModello)==0) inserisciCampo(quadroRiga+"006"+mioModello,mesiMinore3AnniCalcolati);
							//salvo l'associazione tra codice fiscale figlio e mesi a carico minori di 3 anni
							ht.put(cf, I(quadroRiga+"006"+mioModello));
							
							
						}
						rcAppo =d.getInf().WARNING_CONTROLLI;
						// When no under-3 months can be derived, any declared value gives CONFERMA
						// rather than WARNING_CONTROLLI.
						if (mesiMinore3AnniCalcolati==0) rcAppo=d.getInf().CONFERMA;
						//se il campo mesi è valorizzato deve essere inferiore o uguale a quello calcolato), altrimenti segnalo warning
						if (I(quadroRiga+"006"+mioModello)>mesiMinore3AnniCalcolati) {
							DIA(rcAppo,"4382",quadroRiga+"006"+mioModello,"","");
						}
						
						
					}
					
					
					//segnalo percentuali detrazioni diverse da 0, 50 e 100 per i figli (F o D)
					if (indriga>1 && (relazParent.equals("F") || relazParent.equals("D")) && perc!=0 && perc!=50 && perc!=100) DIA(d.getInf().BLOCCANTE_NO_BP,"1012",quadroRiga+"A07"+mioModello,S(quadroRiga+"A07"+mioModello),"");
					
					//prima riga: coniuge
					if (indriga==1){
						if (!cf.equals("0") && Util.controlloCFlegacy(cf)) {
							String campoCFfamiliare = liquidaFAcodFiscConiuge(cf);
							if (campoCFfamiliare!=null) DIA(d.getInf().WARNING_CONTROLLI,"4038",campoCFfamiliare,"","");
							
							// The gender check needs full 16-character codes for both people; 0
							// from ricavaSesso skips it.
							if (cf.length()==16 && S("B2").length()==16) {	
								int sessoD = ricavaSesso(S("B2"));
								int sessoC = ricavaSesso(cf);
								// Day-of-birth digits above 40 mark one sex, so two values on the
								// same side of 40 mean declarant and spouse share a sex.
								if (sessoD != 0 && sessoC != 0 && ((sessoD < 40 && sessoC < 40) || (sessoD > 40 && sessoC > 40))) DIA(d.getInf().WARNING_CONTROLLI,"4241",quadroRiga+"004"+mioModello,"","");
								
							}
							
						}
						
						// Months above 12 on one row are left out of the totals, so a single bad
						// row does not also raise 4041, 4043 or 4044.
						if (mesiCarico <= 12)
							numMesiC += mesiCarico;
					}
					else {
						if (indriga==2){	
							if (mesiCarico==0) DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
							mesiCaricoPrimoFiglio += mesiCarico;
							if (percDetrazC.equals("C") && mesiCarico <= 12 ) 
								numMesiF += mesiCarico;
							if (!cf.equals("0") && !Util.isNumericoAssoluto(cf) && Util.controlloCFlegacy(cf)) {
								String campoAltroFiglio = liquidaFAannoPrimoFiglio(cf);
								if (campoAltroFiglio!=null) DIA(d.getInf().WARNING_CONTROLLI,"4040",campoAltroFiglio,"","");
							}
							
						}
						else {
							if (mesiCarico==0) DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
							if (relazParent.equals("A")) {
								if (percDetrazC.equals("C")) DIA(d.getInf().BLOCCANTE_NO_BP,"4033",quadroRiga+"001"+mioModello,"","");
								if (mesiMinore3Anni>0) DIA(d.getInf().WARNING_CONTROLLI,"4034",quadroRiga+"001"+mioModello,"","");
								
							}
							
							else {
								if (percDetrazC.equals("C") && mesiCarico<=12) numMesiF += mesiCarico;
								if (!doc.dich.esisteQuadroRigaModello(quadro,"002","00000001")) DIA(d.getInf().WARNING_CONTROLLI,"4036",quadroRiga+"001"+mioModello,"","");
							}
						}
					}
				}
			}
		}
		//controllo mesi di carico non superiori a 12
		if (numMesiC>12) DIA(d.getInf().CONFERMA,"4041",quadro,Util.format(numMesiC),"");
		
		if (mesiCaricoPrimoFiglio>12) DIA(d.getInf().WARNING_CONTROLLI,"4042",quadro,Util.format(mesiCaricoPrimoFiglio),"");
		if (numMesiF>12) DIA(d.getInf().WARNING_CONTROLLI,"4043",quadro,Util.format(numMesiF),"");
		// Combined check only when each total is valid alone, so it does not repeat 4041 or 4043.
		if (numMesiC<=12 && numMesiF<=12 && numMesiC+numMesiF>12) DIA(d.getInf().WARNING_CONTROLLI,"4044",quadro,Util.format(numMesiC+numMesiF),"");
		
		liquidaGE();
		String codice = quadro+"009001"+"00000001";
		rc = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) rc=4;
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, quadro, false);
		// Row 9 must not claim more children than there are child rows; with assistance, rc 4 is
		// used instead of BLOCCANTE_NO_BP.
		if (I(codice)>fac.restituisciNumeroRighiFigli()) DIA(rc,"4543",codice,S(codice),"");
		int figliAffido[] = fac.restituisciNumeroFigliAffido();
		// figliAffido[0] and [1] are the lower and upper bounds for the declared foster-children
		// count.
		if (I(fac.campoFigliAffidoDichiarati())<figliAffido[0]) DIA(rc,"1240",fac.campoFigliAffidoDichiarati(),S(fac.campoFigliAffidoDichiarati()),"");
		if (I(fac.campoFigliAffidoDichiarati())>figliAffido[1]) DIA(rc,"1241",fac.campoFigliAffidoDichiarati(),S(fac.campoFigliAffidoDichiarati()),"");
		
		codice = quadro+"007001"+"00000001";
		if (D(codice)>0 && fac.restituisciNumeroFigli()<4 ) DIA(d.getInf().CONFERMA,"4544",codice,S(codice),"");
	}
	
	/**
	 * Adds up months of care per fiscal code over all rows and modules and flags any code above
	 * 12. The section name "FA" is fixed here and does not come from quadro.
	 */
	private void liquidaGE() {
		Vector<String> codFisc=new Vector<String>();
		Vector<String> mesi=new Vector<String>();
		double mesiTot=0d;
		int indiceCF;
		//scorre le righe dei modelli alla ricerca di un familiare a carico con lo stesso codice fiscale. Se trovato somma i mesi carico
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String mioModello = Util.formNum(8, indmod);
			String mioQuadro = "FA";
			for (int indriga=1; indriga <= ultima_riga; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = mioQuadro + miaRiga;
				String mioValore = S(quadroRiga+"004"+mioModello);
				
				if(!mioValore.equals("0")) {
					indiceCF=-1;
					for(String myCF : codFisc) {
						if(myCF.equals(mioValore)) {
							indiceCF=codFisc.indexOf(myCF);
							break;
						}
					}
					if(indiceCF==-1) {
						codFisc.addElement(mioValore);
						mesi.addElement(String.valueOf(D(quadroRiga+"005"+mioModello)));
						
					}else {
						// Running totals are kept as strings in a list that runs in step with
						// codFisc, so both lists must keep the same order.
						mesiTot=Util.valoreDouble(mesi.elementAt(indiceCF)) + D(quadroRiga+"005"+mioModello);
						mesi.removeElementAt(indiceCF);
						mesi.insertElementAt(mesiTot+"", indiceCF);
					}
				}
			}
		}
		
		indiceCF=0;
		for(String m : mesi) {
			mesiTot=Util.valoreDouble(m);
			
			if(mesiTot>12) DIA(d.getInf().CONFERMA,"4045","FA",codFisc.elementAt(indiceCF),"");
			indiceCF++;
		}
	}
	
	/**
	 * Returns the field of the first later child row whose birth year is earlier than that of the
	 * child on row 2, or null when none is found.
	 */
	private String liquidaFAannoPrimoFiglio( String codFiscPrimoFiglio ) {
		int annoNascitaPrimoFiglio = Integer.parseInt(codFiscPrimoFiglio.substring(6,8));
		
		//gestione dei secoli
		annoNascitaPrimoFiglio = (annoNascitaPrimoFiglio < (d.getInf().getAnnoPresentazione()-2000))?annoNascitaPrimoFiglio+100:annoNascitaPrimoFiglio;
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga=3; indriga<= ultima_riga; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro+riga;
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo) && !S(quadroRiga+"001"+modulo).trim().equals("A")) {
					String codFiscAltroFiglio = S(quadroRiga+"004"+modulo).trim();
					if (!codFiscAltroFiglio.equals("0") && !Util.isNumericoAssoluto(codFiscAltroFiglio) && Util.controlloCFlegacy(codFiscAltroFiglio)) {	
						int annoNascitaAltroFiglio = Integer.parseInt(codFiscAltroFiglio.substring(6,8));
						//gestione dei secoli
						annoNascitaAltroFiglio = (annoNascitaAltroFiglio < (d.getInf().getAnnoPresentazione()-2000))?annoNascitaAltroFiglio+100:annoNascitaAltroFiglio;
						if (annoNascitaPrimoFiglio > annoNascitaAltroFiglio) {
							return quadroRiga+"004"+modulo;
						}
						
					}				
				}
			}
		}
		
		return null;
		
	}
	
	/**
	 * Returns the first row from 2 on that repeats the spouse's fiscal code, except rows of type
	 * A, or null.
	 */
	private String liquidaFAcodFiscConiuge( String codFiscConiuge ) {
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga=2; indriga<= ultima_riga; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro+riga;
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					String codFiscFamiliare = S(quadroRiga+"004"+modulo).trim();
					if (!codFiscFamiliare.equals("0") && codFiscConiuge.equals(codFiscFamiliare) && !S(quadroRiga+"001"+modulo).equals("A")) {
						return quadroRiga+"004"+modulo;
					}
				}
			}
		}
		
		return null;
		
	}
	
	
	//Costruttore
	
	public Familiari (Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,int primaRiga, int ultimaRiga) {
		super (d, doc, quadro,quadroDaLiquidare);
		prima_riga = primaRiga;
		ultima_riga=ultimaRiga;
	}
	
	/**
	 * Under-3 months for a birth year in anniAmmessi. The last entry (the reference year) counts
	 * from the birth month to year end: birth month "C" (index 2) gives 10. The first entry counts
	 * months up to the 3rd birthday: "C" gives 3. Middle years, or a month letter not in the list,
	 * give 12.
	 */
	private int restituisciMesiMinore3Anni(String codFisc, String[] anniAmmessi) {
		//se il codice fiscale rientra tra gli anni ammessi calcola i mesi minori di 3 anni
		String annoNascita = codFisc.substring(6,8);
		boolean trovatoAnno = false;
		for(int i=0;i<anniAmmessi.length;i++){
			if (annoNascita.equals(anniAmmessi[i])) {
				trovatoAnno = true;
				break;
			}
		}
		if (!trovatoAnno) return 0;
		
		//se l'anno è compreso tra gli anni ammessi, calcolo i mesi minori di 3 anni
		//codFisc[6] e [7] rispettivamente il primo e il secondo carattere dell'anno di nascita
		//codFisc[8] carattere alfabetico che indica il mese di nascita
		
		char meseNascita = codFisc.charAt(8);
		String mesi = "ABCDEHLMPRST";
		//anno di riferimento: mesi dalla nascita a fine anno
		if (annoNascita.equals(anniAmmessi[anniAmmessi.length-1])) {
			for(int i=0; i<12;i++){
				if (meseNascita==mesi.charAt(i)) return 12-i;
			}
			//carattere del mese di nascita non valido
			return 12; 
		}
		else 
		//anno più remoto: mesi fino al compimento dei 3 anni
			if (annoNascita.equals(anniAmmessi[0])) {
			for(int i=0;i<12;i++){
				if (meseNascita==mesi.charAt(i)) return i+1;
			}
			
			return 12;
		}
		else 
			return 12;
	}
	
	
}
