/*
 * Checks the family-dependents section of a declaration across every expanded module (1 to
 * getNumMaxMod()) and rows up to ultima_riga, and fills one derived field. liquidaComponente
 * drives it: controllaFA runs first, then one pass handles row 1 as the spouse, row 2 as the first
 * child and later rows as other relatives, adding up months. After that pass, liquidaGE totals
 * months per fiscal code and FamiliariAcarico supplies the child counts for the final checks.
 * Field keys are quadro + three-digit row + field code + eight-digit module, and every check
 * passes its code and that key to DIA.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

import java.util.Vector;

public class Familiari extends Quadro {
	
	String codicePaeseEstero;
	String numeroFigli;
	
	/**
	 * indice della prima riga del quadro da 1...n.
	 */
	int prima_riga;
	
	/**
	 * indice dell'ultima riga del quadro da 1...n.
	 */
	int ultima_riga;
	
	/**
	 * Parses the two characters at positions 9-10 of a fiscal code, the day-of-birth digits that
	 * the fiscal code standard raises by 40 for women, and returns 0 when they are not numeric;
	 * callers pass only 16-character codes, so the substring stays in bounds.
	 */
	private int ricavaSesso(String CF) {
		int appo;
		try {
			appo=Integer.parseInt(CF.substring(9, 11));
		} catch (NumberFormatException e) {
			return 0;
		}
		return appo;
	} // Fine della funzione Ricava Sesso

	
	/**
	 * Starts at row 2, so row 1 is never checked here; rows absent from a module are skipped.
	 */
	private void controllaFA(){
		// Mi blocco leggendo tutti i modelli espansi del quadro
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String mioModello=Util.formNum(8,indmod);
			for (int indriga=2; indriga<=ultima_riga; indriga++){
				String quadroRiga=quadro+Util.formNum(3,indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadroRiga+mioModello)) continue;
				// record A07
				if (D(quadroRiga+"A07"+mioModello)!=0) {
					if (S(quadroRiga+"B07"+mioModello).equals("C")) {
						// @controllo 	4002
						if (d.getInf().ASSISTENZA) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4002",quadroRiga+"A07"+mioModello,"","");
						} else {
							// @controllo 4367
							DIA(d.getInf().BLOCCANTE_NO_BP,"4367",quadroRiga+"   "+mioModello,"","");
						}
					} 
				}
				// @controllo 4004
				if (L(quadroRiga+"006"+mioModello)>L(quadroRiga+"005"+mioModello)) {
					DIA(d.getInf().CONFERMA,"4004",quadroRiga+"005"+mioModello,"","");
				}
				// @controllo 4051
				if (I(quadroRiga+"008"+mioModello)==1&&(D(quadroRiga+"A07"+mioModello)!=100&&!S(quadroRiga+"B07"+mioModello).equals("C")||S(quadroRiga+"001"+mioModello).equals("A"))) {
					DIA(d.getInf().CONFERMA,"4051",quadroRiga+"008"+mioModello,"","");
				}
			} 
		}
	} // Fine di controllaFA


	
	@Override
	protected void liquidaComponente() {
		controllaFA();
		int numMesiC=0;	
		int numMesiF=0;	
		int mesiCaricoPrimoFiglio=0;
		double perc;
		// @controllo 	4037
		// @controllo 	4038
		// @controllo 	4039
		String[] anni_minore3={Util.formNum(2,d.getInf().ANNO_RIFERIMENTO-2000-3),Util.formNum(2,d.getInf().ANNO_RIFERIMENTO-2000-2),Util.formNum(2,d.getInf().ANNO_RIFERIMENTO-2000-1),Util.formNum(2,d.getInf().ANNO_RIFERIMENTO-2000)}; 
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String mioModello=Util.formNum(8,indmod);
			for (int indriga=1; indriga<=ultima_riga; indriga++){
				String miaRiga=Util.formNum(3,indriga);				
				String quadroRiga=quadro+miaRiga;
				if (!doc.dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)) continue;
				String relazParent=S(quadroRiga+"001"+mioModello).trim();
				String cieffe=S(quadroRiga+"004"+mioModello).trim();
				int mesiCarico=I(quadroRiga+"005"+mioModello);
				int mesiMinore3Anni = I(quadroRiga+"006"+mioModello);
				String percDetrazC = S(quadroRiga+"B07"+mioModello).trim();
				perc = D(quadroRiga+"A07"+mioModello);
				if(relazParent.equals("0")) DIA(d.getInf().CONFERMA,"1016",quadroRiga+"001"+mioModello,"","");
				// @controllo 	1016				
				if (!cieffe.equals("0")) {
					if (cieffe.equals(S("B2"))) {
						// @controllo 	4039
						DIA(d.getInf().WARNING_CONTROLLI,"4039",quadroRiga+"004"+mioModello,"","");
					}
				} else {
				 // A zero fiscal code is reported with severity 4 rather than a named level.
				 DIA(4,"1016",quadroRiga+"004"+mioModello,"","");
				}
				if ((percDetrazC.equals("C")||perc>0)&&mesiCarico==0) {
					// @controllo 	1016
					DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
				}
				// Controlli per il codice fiscale del familiare
				if (!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {
					int mesiMinore3AnniCalcolati;
					// Se trovo un CF valido, ricavo il valore corretto per il campo 006
					mesiMinore3AnniCalcolati=Math.min(mesiCarico,restituisciMesiMinore3Anni(cieffe,anni_minore3));
					// Only an empty 006 is filled, and never for relation A; a filled value equals
					// the computed one, so 4382 below fires only for a larger declared value.
					if (!relazParent.equals("A") && L(quadroRiga+"006"+mioModello)==0) {
						inserisciCampo(quadroRiga+"006"+mioModello,(long)mesiMinore3AnniCalcolati);	
					}
					int rcAppo = d.getInf().WARNING_CONTROLLI;
					// @controllo 	4382
					if (mesiMinore3AnniCalcolati==0) rcAppo=d.getInf().CONFERMA;
					if (I(quadroRiga+"006"+mioModello)>mesiMinore3AnniCalcolati) {
						DIA(rcAppo,"4382",quadroRiga+"006"+mioModello,"","");
					}
				}
				// After removing the double negation: rows after the first whose relation is F or
				// D must use a percentage of 0, 50 or 100.
				if (!(indriga<=1||!(relazParent.equals("F")||relazParent.equals("D")))) {
					if (!(perc==0||perc==50||perc==100)) {
						// @controllo 	1012
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",quadroRiga+"A07"+mioModello,S(quadroRiga+"A07"+mioModello),"");
					}
				}
				// Controlli per la riga 1 del modulo
				if (indriga==1) {
					if (cieffe.equals("0")&&mesiCarico==0) {
						// @controllo 	4037
						DIA(d.getInf().WARNING_CONTROLLI,"4037",quadroRiga+"001"+mioModello,"","");
					}
					// Controlli per il codice fiscale del coniuge
					if (!cieffe.equals("0") && Util.controlloCF(cieffe)) {
						// Cerco lo stesso codice fiscale nelle altre righe del quadro
						String campoCFfamiliare=liquidaFAcodFiscConiuge(cieffe);
						if (campoCFfamiliare!=null)	DIA(d.getInf().WARNING_CONTROLLI,"4038",campoCFfamiliare,"","");
						// The sex comparison needs full 16-character codes for both this row and
						// the B2 value; a value of exactly 40 matches neither range, so no
						// warning.
						if (cieffe.length()==16 && S("B2").length()==16) {
							int sessoD = ricavaSesso(S("B2"));
							int sessoC = ricavaSesso(cieffe);
							// @controllo 	4241
							if (sessoD!=0 && sessoC!=0 && (( sessoD<40 && sessoC<40 )||( sessoD>40 && sessoC>40 ))) {
								DIA(d.getInf().WARNING_CONTROLLI,"4241",quadroRiga+"004"+mioModello,"","");
							}
						}
					}
					// Values above 12 are left out of the sum; for example 8 months in module 1
					// and 6 in module 2 give 14 and trigger 4041 after the loop.
					if (mesiCarico<=12) numMesiC+=mesiCarico;
				// Controlli per la riga 2 del modulo
				} else if (indriga==2) {
					// @controllo 	1016
					if (mesiCarico==0) DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
					// Unlike numMesiC, this total adds every value, including ones above 12.
					mesiCaricoPrimoFiglio+=mesiCarico;
					if (percDetrazC.equals("C")&&mesiCarico<=12) numMesiF+=mesiCarico;
					// Controlli per il codice fiscale del primo figlio
					if (!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {
						String campoAltroFiglio=liquidaFAannoPrimoFiglio(cieffe);
						if (campoAltroFiglio!=null)	DIA(d.getInf().WARNING_CONTROLLI,"4040",campoAltroFiglio,"","");
					}
					
				} else { // altri familiari
					if (mesiCarico==0) DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","");
					if (relazParent.equals("A")) {
						// @controllo 	4033
						if (percDetrazC.equals("C")) DIA(d.getInf().BLOCCANTE_NO_BP,"4033",quadroRiga+"001"+mioModello,"","");
						// ascendenti in linea diretta
						if (mesiMinore3Anni>0) {
							// @controllo 	4034
							DIA(d.getInf().WARNING_CONTROLLI,"4034",quadroRiga+"001"+mioModello,"","");
						}
					} else {
						if(percDetrazC.equals("C")&&mesiCarico<=12) numMesiF+=mesiCarico;
						// Checks for row 002 of module 00000001 only, whatever module this row
						// belongs to.
						if (!doc.dich.esisteQuadroRigaModello(quadro,"002","00000001")) {
							// @controllo 	4036
							DIA(d.getInf().WARNING_CONTROLLI,"4036",quadroRiga+"001"+mioModello,"","");
						}
					}
				}
			}
		}
		if (numMesiC>12) {
			// @controllo 	4041
			DIA(d.getInf().CONFERMA,"4041",quadro,Util.format(numMesiC),"");
		}
		if (mesiCaricoPrimoFiglio>12) {
			// @controllo 	4042
			DIA(d.getInf().WARNING_CONTROLLI,"4042",quadro,Util.format(mesiCaricoPrimoFiglio),"");
		}
		if (numMesiF>12) {
			// @controllo 	4043
			DIA(d.getInf().WARNING_CONTROLLI,"4043",quadro,Util.format(numMesiF),"");
		}
		// Fires only when each total stays within 12 but together they exceed it, e.g. 7 + 6 = 13;
		// a total already above 12 is reported by 4041 or 4043 instead.
		if (numMesiC<=12&&numMesiF<=12&&numMesiC+numMesiF>12) {
			// @controllo 	4044
			DIA(d.getInf().WARNING_CONTROLLI,"4044",quadro,Util.format(numMesiC+numMesiF),"");
		}
		// Runs after the row pass, so it sees 006 values that pass filled in.
		liquidaGE();
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA)rcAppo = 4;
		FamiliariAcarico fac = new FamiliariAcarico(d,doc,quadro,"",false);
		// @controllo 	4543
		int figliEsteri = I(quadro+"012001"+"00000001");
		if (figliEsteri > fac.restituisciNumeroRighiFigli()) {
			DIA(rcAppo,"4543",quadro+"012001"+"00000001",S(quadro+"012001"+"00000001"),"");
		}
		if (d.getInf().ASSISTENZA) {
			// @controllo 	1240
			int[] figliStranieri = fac.restituisciNumeroFigliStranieri();
			if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0]) {
				DIA(rcAppo,"1240",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");
			}
			// @controllo 	1241
			if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1]) {
				DIA(rcAppo,"1241",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");
			}
		}
		// Combines the count of Italian children with the declared foreign count; 4544 fires when
		// field 011 is positive but the sum is below 4.
		if (F(quadro+"011001"+"00000001")>0&&fac.restituisciNumeroFigliItaliani()+figliEsteri<4) {
			// @controllo 	4544
			DIA(d.getInf().CONFERMA,"4544",quadro+"011001"+"00000001",S(quadro+"011001"+"00000001"),"");
		}
		
	} // Fine di liquida
	
	/**
	 * Sums months dependent per fiscal code over all modules and rows, using the fixed section FA
	 * and skipping zero codes, and reports 4045 with the code whenever a total exceeds 12; e.g.
	 * one code with 8 months in one row and 6 in another gives 14.
	 */
	private void liquidaGE(){
		// @controllo 4045
		// Mi blocco leggendo tutti i modelli espansi del quadro
		double mesiTot;
		// codFisc and mesi are parallel: entry i of mesi holds the running month total, as text,
		// for the code at entry i of codFisc.
		Vector<String> codFisc=new Vector<String>();
		Vector<String> mesi=new Vector<String>();
		String mioValore;
		int indiceCF;
		mesiTot=0;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String mioModello=Util.formNum(8,indmod);
			String mioQuadro="FA";
			for (int indriga=1; indriga<=ultima_riga; indriga++){
				String miaRiga=Util.formNum(3,indriga);
				String quadroRiga=mioQuadro+miaRiga;
				mioValore=S(quadroRiga+"004"+mioModello);
				if (!mioValore.equals("0")) {
					indiceCF=-1;
					for (String myCF : codFisc) {
						if (myCF.equals(mioValore)) {
							indiceCF = codFisc.indexOf(myCF);
							break;
						}
					}
					if (indiceCF==-1) {
						codFisc.addElement(mioValore);
						mesi.addElement(""+D(quadroRiga+"005"+mioModello));
					} else {
						mesiTot=Util.valoreDouble(mesi.elementAt(indiceCF))+D(quadroRiga+"005"+mioModello);
						// Removing and reinserting at the same index keeps both vectors aligned.
						mesi.removeElementAt(indiceCF);
						mesi.insertElementAt(""+mesiTot,indiceCF);
					}
				}
			}
		}
		indiceCF=0;
		for (String m : mesi) {
			mesiTot=Util.valoreDouble(m); 
			if (mesiTot>12) {
				DIA(d.getInf().CONFERMA,"4045","FA",codFisc.elementAt(indiceCF),"");
			}
			indiceCF+=1;
		}
	}
	
	/**
	 * Returns the key of the first later row, from row 3 and skipping relation A and zero, numeric
	 * or invalid codes, whose child was born in an earlier year than the first child; null if
	 * none. Only birth years are compared.
	 */
	private String liquidaFAannoPrimoFiglio(String codFiscPrimoFiglio) {
		int annoNascitaPrimoFiglio = Integer.parseInt(codFiscPrimoFiglio.substring(6,8));
		int annoNascitaAltroFiglio;
		// Two-digit years below ANNO_PRESENTAZIONE-2000 get 100 added; with a threshold of 12, 05
		// becomes 105 and ranks after 98.
		annoNascitaPrimoFiglio=annoNascitaPrimoFiglio < d.getInf().ANNO_PRESENTAZIONE-2000 ? annoNascitaPrimoFiglio+100 : annoNascitaPrimoFiglio;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo=Util.formNum(8,indmod);
			// Parto dalla terza riga del quadro
			for (int indriga=3; indriga<=ultima_riga; indriga++){
				String riga=Util.formNum(3,indriga);
				String quadroRiga=quadro+riga;
				if (!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)||S(quadroRiga+"001"+modulo).trim().equals("A"))continue;
				// Altro figlio
				String codFiscAltroFiglio=S(quadroRiga+"004"+modulo).trim();
				if (codFiscAltroFiglio.equals("0")||Util.isNumericoAssoluto(codFiscAltroFiglio)) continue;
				if (!Util.controlloCF(codFiscAltroFiglio)) continue;
				annoNascitaAltroFiglio=Integer.parseInt(codFiscAltroFiglio.substring(6,8));
				annoNascitaAltroFiglio=annoNascitaAltroFiglio < d.getInf().ANNO_PRESENTAZIONE-2000 ? annoNascitaAltroFiglio+100 : annoNascitaAltroFiglio;
				if (annoNascitaPrimoFiglio>annoNascitaAltroFiglio) {
					return quadroRiga+"004"+modulo;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the key of the first row from 2 onward whose trimmed code equals the spouse code and
	 * whose relation is not A, or null; the caller reports 4038 there.
	 */
	private String liquidaFAcodFiscConiuge(String codFiscConiuge) {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo=Util.formNum(8,indmod);
			for (int indriga=2; indriga<=ultima_riga; indriga++){
				String riga=Util.formNum(3,indriga);
				String quadroRiga=quadro+riga;
				if (!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) continue;
				// @controllo 	4038
				String codFiscFamiliare=S(quadroRiga+"004"+modulo).trim();
				if (codFiscFamiliare.equals("0")||!codFiscConiuge.equals(codFiscFamiliare)||S(quadroRiga+"001"+modulo).equals("A"))continue;
				return quadroRiga+"004"+modulo;
			}
		}
		return null;
	}

	
	public Familiari(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int primaRiga,int ultimaRiga, String codicePaeseEstero, String codiceNumeroFigliClausola) {
		super(d, doc, quadro,quadroDaLiquidare);
		this.codicePaeseEstero=codicePaeseEstero;
		this.numeroFigli=codiceNumeroFigliClausola;
		prima_riga=primaRiga;
		// ultima_riga bounds every row scan in this class.
		ultima_riga=ultimaRiga;
		
		
	} // Fine del costruttore

	/**
	 * Returns 0 unless the birth year is one of anniAmmessi. The month letter at position 8 has
	 * index i in the month string, meaning month i+1. A birth in the last allowed year gives 12-i
	 * months, so E (index 4) gives 8. A birth in the first allowed year gives i+1, so E gives 5.
	 * The middle years, and any unknown letter, give 12.
	 */
	private int restituisciMesiMinore3Anni(String codFisc,String[] anniAmmessi){
		// Data di nascita
		int appo;
		String annoNascita = codFisc.substring(6, 8);
		boolean trovatoAnno = false;
		int i;
		for (i=0; i<anniAmmessi.length;i++){
			if (annoNascita.equals(anniAmmessi[i])) {
				trovatoAnno = true;
				break;
			}
		}
		if (trovatoAnno==false) return 0;
		char meseNascita = codFisc.charAt(8);
		String mesi = "ABCDEHLMPRST";
		if (annoNascita.equals(anniAmmessi[anniAmmessi.length-1])) {
			for ( i = 0;i<12;i++) {
				if (meseNascita==mesi.charAt(i)) {
					appo=12-i;
					return appo;
				}
			}
			return 12;
		} else if (annoNascita.equals(anniAmmessi[0])) {
			for (i = 0;i<12;i++) {
				if (meseNascita==mesi.charAt(i)) {
					appo=i+1;
					return appo;
				}
			}
			return 12;
		} else {
			return 12;
		}
	} // Fine di restituisciMesiMinore3Anni
	
	
}
