/*
 * Liquidates a section whose rows are spread over numbered modules and grouped into plots. A row
 * lacking column 008 opens a new group, and rows carrying it continue the current one.
 * preliquidaComponente first deletes columns 009 and 010. liquidaComponente then walks modules and
 * rows in order, runs the input checks, computes each row's 009 and 010, copies 009 into quadro ZA
 * and accumulates group totals. When a group closes, liquidaTerreno either restores the per-row
 * 009 values from ZA or, if any row has column 002 equal to 2, puts one taxable amount on the
 * group's first row.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneTerreni extends Sezione {
	
	/**
	 * Used when no row of the group has column 002 equal to 2: each row's 009 gets back the value
	 * saved under ZA during the scan, checked with tolerance 3. Inside one module it covers
	 * primaRigaTerreno..ultimaRigaTerreno; otherwise the first module runs to ultimaRiga and the
	 * last module starts at primaRiga, and only those two modules are rewritten.
	 */
	private void senzatitolo2(int primaRigaTerreno, int primoModelloTerreno, int ultimaRigaTerreno, int ultimoModelloTerreno) {
		String modello="";
		String riga="";
		String codice="";
		int tolleranza=0;
		double calcolato=0.0;
		
		tolleranza=3;
		if (primoModelloTerreno==ultimoModelloTerreno) {
			modello=Util.formNum(8,primoModelloTerreno);
			for (int indriga=primaRigaTerreno;indriga<=ultimaRigaTerreno;indriga++) {
				riga=Util.formNum(3,indriga);
				codice=quadro+riga+"009"+modello;
				calcolato=L("ZA"+riga+"009"+modello);
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
		}
		else {
			modello=Util.formNum(8,primoModelloTerreno);
			for (int indriga=primaRigaTerreno;indriga<=ultimaRiga;indriga++) {
				riga=Util.formNum(3,indriga);
				codice=quadro+riga+"009"+modello;
				calcolato=L("ZA"+riga+"009"+modello);
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
			modello=Util.formNum(8,ultimoModelloTerreno);
			for (int indriga=primaRiga;indriga<=ultimaRigaTerreno;indriga++) {
				riga=Util.formNum(3,indriga);
				codice=quadro+riga+"009"+modello;
				calcolato=L("ZA"+riga+"009"+modello);
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
		}
	}

	/**
	 * Running sums of the absolute differences found by controllaMoltiplicazione and by the column
	 * 010 check; liquidaComponente stores both in getCalcolati when it ends.
	 */
	double tolleranzaTotale=0.0;
	double tolleranzaTotaleAgrario=0.0;
	
	/**
	 * Rounds the computed value, adds |L(codice_campo) - rounded| to tolleranzaTotale and raises
	 * 1018 with severity rcErrore only when that difference exceeds tolleranza; e.g. computed
	 * 299.6 against 297 gives 3, which passes tolerance 3 but fails 0.
	 */
	@Override
	protected void controllaMoltiplicazione (String codice_campo,double calcolato,int rcErrore,int tolleranza) {
		double differenza=0.0;
		
		calcolato=Math.round(calcolato);
		differenza=Math.abs(L(codice_campo)-calcolato);
		tolleranzaTotale=tolleranzaTotale+differenza;
		
		if (differenza>tolleranza) {
			DIA(rcErrore,"1018",codice_campo,S(codice_campo),calcolato);
		}
		
	}
	
	/**
	 * Column 003 prorated by days over 365 and by the percentage, then rounded: 200, 183 days and
	 * 50% give 50.14, returned as 50. Titolo 2 or 3 and casipart 1, 2, 5 or 6 give 0. The casipart
	 * 3 rule runs last, so it returns column 003 unprorated even for titolo 2 or 3.
	 */
	private double liquidaAgrario(double d_dominicale,double d_titolo,double d_agrario, double d_giorni,double d_perc,double d_canone,double d_casipart) {
		double agrario=0.0;
		
		agrario=d_agrario*d_giorni/365*d_perc/100;
		if (d_titolo==2 || d_titolo==3) agrario=0.0;
		if (d_casipart==1 || d_casipart==2 || d_casipart==5 || d_casipart==6) agrario=0;
		if (d_casipart==3) agrario=d_agrario;

		return Math.round(agrario);
	}
	
	/**
	 * Returns {reduced, full} prorated dominicale for titolo 1, 7, 8 and 9. Index 1 is always the
	 * plain prorated value. Index 0 follows casipart: 0 or 3 give the full value, 1 gives thirty
	 * percent, and 2 or any other code gives zero. E.g. 1000, 365 days, 100% and casipart 1 give
	 * {300, 1000}.
	 */
	private double [] liquidaDominicale_1_7(double d_dominicale,double d_titolo,double d_agrario, double d_giorni,double d_perc,double d_canone,double d_casipart) {
		double [] dominicale={0.0,0.0};
		
		if (d_casipart==0 || d_casipart==3) dominicale[0]=d_dominicale*d_giorni/365*d_perc/100;
		else if (d_casipart==1) dominicale[0]=d_dominicale*d_giorni/365*d_perc/100*0.3;
		else if (d_casipart==2) dominicale[0]=0.0;
		dominicale[1]=d_dominicale*d_giorni/365*d_perc/100;
		
		return dominicale;
	}
	
	/**
	 * Same shape for titolo 2 and 3, with casipart 4, 5 and 6 paired with 0, 1 and 2; here
	 * casipart 3 leaves index 0 at zero.
	 */
	private double [] liquidaDominicale_2_3(double d_dominicale,double d_titolo,double d_agrario, double d_giorni,double d_perc,double d_canone,double d_casipart) {
		double [] dominicale={0.0,0.0};

		if (d_casipart==0 || d_casipart==4) dominicale[0]=d_dominicale*d_giorni/365*d_perc/100;
		else if (d_casipart==1 || d_casipart==5) dominicale[0]=d_dominicale*d_giorni/365*d_perc/100*0.3;
		else if (d_casipart==2 || d_casipart==6) dominicale[0]=0.0;
		dominicale[1]=d_dominicale*d_giorni/365*d_perc/100;
		
		return dominicale;
	}
	
	
	public SezioneTerreni(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	
	/**
	 * Clears computed columns 009 and 010 for each row before liquidaComponente rewrites them;
	 * these keys omit the module number, unlike the per-module keys used elsewhere.
	 */
	@Override
	protected void preliquidaComponente() {
		for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+"009");
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+"010");
		}
		
	}
	
	@Override
	protected void liquidaComponente() {
		String rigaPrecedente="";
		String modelloPrecedente="";
		// ZA holds each row's reduced dominicale so that senzatitolo2 can restore it after the
		// scan; clearing it keeps values from a previous call out of that restore.
		doc.dich.eliminaQuadro("ZA");
		double giorni=0.0;
		// Bounds of the open group, as row and module numbers; the first group starts at row 1 of
		// module 1, the one position that may not open a group.
		int primaRigaTerreno=1;
		int primoModelloTerreno=1;
		int ultimaRigaTerreno=1;
		int ultimoModelloTerreno=1;
		double totaleDominicale=0.0;
		double totaleDominicaleNonAgevolato=0.0;
		double totaleCanone=0.0;
		// titolo2 records whether any row of the group has column 002 equal to 2, and
		// casiParticolari whether any row has column 007 in 1, 2, 5 or 6; together they pick the
		// branch in liquidaTerreno.
		boolean titolo2=false;
		boolean casiParticolari=false;
		double [] dominicale={0.0,0.0};
		double agrario=0.0;
		double canone=0.0;
		
		// The first row has no preceding row to continue, so a continuation flag there only raises
		// a warning.
		if (D(quadro+"001008"+"00000001")>0) DIA(d.getInf().WARNING_CONTROLLI,"4389",quadro+"001008"+"00000001","");
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
			String modello=Util.formNum(8,indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
				String riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello)) {
					if (d.getInf().ASSISTENZA && D(quadro+riga+"008"+modello)==1) {
						// The row before row 1 is taken as ultimaRiga of the previous module; for
						// module 1 that is module 0.
						if (indriga==1) {
							rigaPrecedente=Util.formNum(3, ultimaRiga);
							modelloPrecedente=Util.formNum(8, indmod-1);
						}
						else {
							rigaPrecedente=Util.formNum(3, indriga-1);
							modelloPrecedente=modello;
						}
						if (!doc.dich.esisteQuadroRigaModello(quadro+rigaPrecedente+modelloPrecedente)) DIA(d.getInf().WARNING_CONTROLLI,"4433",quadro+riga+"008"+modello,"");
					}
					if (D(quadro+riga+"001"+modello)==0.0 && D(quadro+riga+"003"+modello)==0.0) DIA(d.getInf().WARNING_CONTROLLI,"4436",quadro+riga+"001"+modello,"");
					if (D(quadro+riga+"002"+modello)==2 && D(quadro+riga+"006"+modello)==0) DIA(d.getInf().WARNING_CONTROLLI,"4390",quadro+riga+"006"+modello,"");
					if (D(quadro+riga+"002"+modello)!=2 && D(quadro+riga+"006"+modello)>0) DIA(d.getInf().CONFERMA,"4391",quadro+riga+"006"+modello,"");
					if (D(quadro+riga+"002"+modello)==1 && D(quadro+riga+"007"+modello)>3) DIA(d.getInf().CONFERMA,"4392",quadro+riga+"007"+modello,"");
					if ((D(quadro+riga+"002"+modello)==2 || D(quadro+riga+"002"+modello)==3) && D(quadro+riga+"007"+modello)==3) DIA(d.getInf().CONFERMA,"4392",quadro+riga+"007"+modello,"");
					if (D(quadro+riga+"002"+modello)==0.0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"002"+modello,"");
					if (D(quadro+riga+"004"+modello)==0.0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"004"+modello,"");
					if (D(quadro+riga+"005"+modello)==0.0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"005"+modello,"");
					
					// A row without column 008 opens a new group: the previous group's totals are
					// settled first, then bounds and totals are reset to this row.
					// ultimaRigaTerreno and ultimoModelloTerreno fall to 0 and stay 0 if no row of
					// the new group has column 002 above 0.
					if (!doc.dich.esisteCampo(quadro+riga+"008"+modello) && !(indriga==1 && indmod==1)) {
						liquidaTerreno (totaleDominicale, totaleCanone,	totaleDominicaleNonAgevolato,
								titolo2, casiParticolari,primaRigaTerreno,primoModelloTerreno,
								ultimaRigaTerreno,ultimoModelloTerreno);
						if (giorni>365) DIA(d.getInf().WARNING_CONTROLLI,"4431",quadro+Util.formNum(3, primaRigaTerreno)+"004"+Util.formNum(8,primoModelloTerreno),"");
						giorni=0.0;
						primaRigaTerreno=indriga;
						primoModelloTerreno=indmod;
						ultimaRigaTerreno=0;
						ultimoModelloTerreno=0;
						totaleDominicale=0;
						totaleDominicaleNonAgevolato=0;
						totaleCanone=0;
						titolo2=false;
						casiParticolari=false;
					}
					// Only rows with a positive column 002 extend the group's end bounds and add
					// to totals and days.
					if (D(quadro+riga+"002"+modello)>0) {
						ultimaRigaTerreno=indriga;
						ultimoModelloTerreno=indmod;
						double d_dominicale=D(quadro+riga+"001"+modello);
						double d_titolo=D(quadro+riga+"002"+modello);
						double d_agrario=D(quadro+riga+"003"+modello);
						double d_giorni=D(quadro+riga+"004"+modello);
						double d_perc=D(quadro+riga+"005"+modello);
						double d_canone=D(quadro+riga+"006"+modello);
						double d_casipart=D(quadro+riga+"007"+modello);
						
						// The helpers return new arrays, so the array in hand is zeroed again for
						// each row; titolo values other than 1 to 4 and 7 to 9 therefore leave
						// both entries at 0.
						dominicale[0]=0.0;
						dominicale[1]=0.0;
						canone=0.0;
						agrario=0.0;
						
						if (d_titolo==2) titolo2=true;
						if (d_casipart==1 || d_casipart==2 || d_casipart==5 || d_casipart==6) casiParticolari=true;
						
						if (d_titolo==1 || d_titolo==7 || d_titolo==8 || d_titolo==9 ) dominicale=liquidaDominicale_1_7(d_dominicale, d_titolo, d_agrario, d_giorni,d_perc, d_canone, d_casipart);
						if (d_titolo==2 || d_titolo==3)	dominicale=liquidaDominicale_2_3(d_dominicale, d_titolo, d_agrario, d_giorni,d_perc, d_canone, d_casipart);
						if (d_titolo==4)	{
							dominicale[0]=0.0;
							dominicale[1]=0.0;
						}
						// For titolo 2 canone is column 006 times the percentage. For titolo 3 it
						// equals the reduced dominicale.
						if (d_titolo==2) canone=d_canone*d_perc/100;
						if (d_titolo==3) canone=dominicale[0];
						
						// 009 is written both to the section and to ZA; liquidaTerreno may
						// overwrite the section value, while ZA keeps this per-row figure.
						inserisciCampo(quadro+riga+"009"+modello,dominicale[0]);
						inserisciCampo("ZA"+riga+"009"+modello,dominicale[0]);
						
						totaleDominicale=totaleDominicale+dominicale[0];
						totaleDominicaleNonAgevolato=totaleDominicaleNonAgevolato+dominicale[1];
						totaleCanone=totaleCanone+canone;
						
						agrario=liquidaAgrario(d_dominicale, d_titolo, d_agrario, d_giorni,d_perc, d_canone, d_casipart);
						
						inserisciCampo(quadro+riga+"010"+modello,agrario);
						
						// Column 010 is checked inline with a fixed tolerance of 2 rather than
						// through controllaMoltiplicazione, so its differences add to
						// tolleranzaTotaleAgrario.
						double differenza=Math.abs(L(quadro+riga+"010"+modello)-agrario);
						tolleranzaTotaleAgrario=tolleranzaTotaleAgrario+differenza;
						if (differenza>2.0) DIA(d.getInf().CONFERMA,"1018",quadro+riga+"010"+modello,S(quadro+riga+"010"+modello),agrario);
						
						// Days add up per group; when the group closes, a total above 365 raises a
						// warning on its first row.
						giorni=giorni+D(quadro+riga+"004"+modello);
					}
				}
			}
		}
		// No later row opens a group after the last one, so the last group is settled here, after
		// the loops.
		liquidaTerreno(totaleDominicale, totaleCanone,	totaleDominicaleNonAgevolato, 
				titolo2, casiParticolari,primaRigaTerreno,
				primoModelloTerreno,ultimaRigaTerreno,ultimoModelloTerreno);
		if (giorni>365) DIA(d.getInf().WARNING_CONTROLLI,"4431",quadro+Util.formNum(3, primaRigaTerreno)+"004"+Util.formNum(8,primoModelloTerreno),"");
		getCalcolati().inserisci("tolleranzaTotale",tolleranzaTotale);
		getCalcolati().inserisci("tolleranzaTotaleAgrario",tolleranzaTotaleAgrario);
	}


	/**
	 * Without a titolo 2 row, the per-row values are restored. Otherwise imponibile is
	 * totaleCanone when it is under 80% of the dominicale total, else that total: a total of 1000
	 * with canone 700 gives 700, and canone 900 gives 1000. With casiParticolari, the test uses
	 * the non-reduced total and the result is capped by the reduced total: reduced 300, full 1000
	 * and canone 700 give min(300, 700) = 300.
	 */
	private void liquidaTerreno(double totaleDominicale,
			double totaleCanone, double totaleDominicaleNonAgevolato,
			boolean titolo2, boolean casiParticolari, int primaRigaTerreno,
			int primoModelloTerreno, int ultimaRigaTerreno, int ultimoModelloTerreno) {
		String modello="";
		String riga="";
		String codice="";
		int tolleranza=0;
		double imponibile=0.0;
		double calcolato=0.0;
		
		if (!titolo2) {
			senzatitolo2(primaRigaTerreno, primoModelloTerreno, ultimaRigaTerreno, ultimoModelloTerreno);
			return;
		}
		
		if (titolo2 && !casiParticolari) {
			// Not rounded in this branch; controllaMoltiplicazione rounds only for its own
			// comparison.
			if (totaleCanone<0.8*totaleDominicale) {
				imponibile=totaleCanone;
			}
			else {
				imponibile=totaleDominicale;
			}
		}
		if (titolo2 && casiParticolari) {
			if (totaleCanone<0.8*totaleDominicaleNonAgevolato) {
				imponibile=totaleCanone;
			}
			else {
				imponibile=totaleDominicaleNonAgevolato;
			}
			imponibile=Math.round(Math.min(totaleDominicale, imponibile));
		}
		// The whole amount goes to the group's first row and later rows get 0 with zero tolerance;
		// the first row allows 3 when it is alone and 10 when the group has several rows.
		if (primoModelloTerreno==ultimoModelloTerreno) {
			modello=Util.formNum(8,primoModelloTerreno);
			for (int indriga=primaRigaTerreno;indriga<=ultimaRigaTerreno;indriga++) {
				riga=Util.formNum(3,indriga);
				if (primaRigaTerreno==ultimaRigaTerreno) tolleranza=3;
				else tolleranza=10;
				codice=quadro+riga+"009"+modello;
				if (indriga==primaRigaTerreno) {
					calcolato=imponibile;
				}
				else {
					calcolato=0.0;
					tolleranza=0;
				}
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
		}
		else {
			// A group crossing modules is written in two passes: the first module from
			// primaRigaTerreno to ultimaRiga, the last module from primaRiga to ultimaRigaTerreno,
			// all 0 except the group's first row.
			modello=Util.formNum(8,primoModelloTerreno);
			for (int indriga=primaRigaTerreno;indriga<=ultimaRiga;indriga++) {
				riga=Util.formNum(3,indriga);
				codice=quadro+riga+"009"+modello;
				if (indriga==primaRigaTerreno) {
					calcolato=imponibile;
					tolleranza=10;
				}
				else {
					calcolato=0.0;
					tolleranza=0;
				}
				
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
			modello=Util.formNum(8,ultimoModelloTerreno);
			for (int indriga=primaRiga;indriga<=ultimaRigaTerreno;indriga++) {
				riga=Util.formNum(3,indriga);
				codice=quadro+riga+"009"+modello;
				calcolato=0.0;
				tolleranza=0;
				
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
			}
		}
		
	}

}
