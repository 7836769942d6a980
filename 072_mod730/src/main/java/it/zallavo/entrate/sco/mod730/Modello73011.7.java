package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {
	private int codGrav12 = 12;
	ContenutoDocumento doc;

	/** Controllo quadro C (redditi di lavoro dipendente e assimilati). */
	private int liquidaC(String quadro) {
		int rc = 0;
		boolean flagSezione = false;
		String mod1 = "00000001";
		String codice = "";
		long valore = 0;
		float comodo = 0;
		// The second character of the section code selects declarant or spouse. Only "CD" maps to
		// the XC/ZC pair, and every other code falls to YC/SC.
		boolean dichiarante = quadro.charAt(1) == 'D';
		String XC, ZC;
		if(quadro.equals("CD")) { XC = "XC"; ZC = "ZC"; }
		else { XC= "YC"; ZC = "SC"; };
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens = false;
		boolean presenzaPensione = false;
		boolean presenzaLavDip = false;
		boolean alimenti = false;
		boolean spettaSicurezza = false;
		boolean redditiAssimilati = false;
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello=Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// A missing row type is always raised at severity 16, not codGrav12, so this
					// check cannot be downgraded through the field.
					if (I(quadroRiga + "001" + mioModello) == 0)
						rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					if ((I(quadroRiga + "001" + mioModello) == 2 || I(quadroRiga + "001" + mioModello)==3)
							&& I(quadroRiga + "002" + mioModello) == 0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002"+ mioModello, "", "");
					if(F(quadroRiga + "003" + mioModello)==0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
					else
						flagSezione = true;
					// Only non-pension rows (type other than 1) with a positive amount entitle the
					// declarant to the line 14 amount checked further down.
					if(F(quadroRiga + "003" + mioModello) >0
							&& I(quadroRiga+"001"+mioModello) != 1)
						spettaSicurezza = true;
					if(F(quadroRiga + "003" + mioModello) != 0)
						presenzaRedditoDipOPens = true;
					if (I(quadroRiga+"001"+mioModello)==1)
						presenzaPensione = true;
					if (I(quadroRiga+"001"+mioModello)==2)
						presenzaLavDip = true;
				}
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if(dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {
					if(F(quadroRiga+"002"+mioModello) == 0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", "");
					else
						flagSezione = true;
					if(I(quadroRiga+"001"+mioModello)==1
							&& F(quadroRiga+"002"+mioModello)>0)
						alimenti = true;
					if(I(quadroRiga+"001"+mioModello)==0
							&& F(quadroRiga+"002"+mioModello)>0)
						redditiAssimilati = true;
				}
			}
		}
		// Controlli sul lavoro straordinario
		LavoroStraordinario ls = new LavoroStraordinario(doc,quadro,5,
				BI("Casella mod. 730 integrativo")>0);
		ls.controlla();
		codice = quadro+"009"+"001"+mod1;
		valore = L(codice);
		// flagSezione is set only by a non-zero amount on lines 1–3 or 6–8. Lines 9–13 are
		// rejected when all of those are empty.
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, "");
		codice = quadro+"010"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"011"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"012"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"013"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, "");
		codice = quadro+"014"+"001"+mod1;
		valore = L(codice);
		// Unlike lines 9–13, only a positive value is checked here, and it is checked against
		// spettaSicurezza rather than flagSezione.
		if((valore>0) && !spettaSicurezza)
			rc= Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, "");
		// The difference between the two summary fields on module 1 is used to decide whether
		// declaring days on line 4, column 1 is allowed.
		comodo = F(ZC+"005"+"002"+mod1)-F(XC+"005"+"004"+mod1);
		codice = quadro+"004"+"001"+mod1;
		valore = L(codice);
		if((valore != 0)
				&& (comodo==0))
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
		// This is a warning, and it is raised only when currentSystem is 0. valore still holds
		// line 4, column 1 at this point.
		if((presenzaLavDip)
				&& (BaseTelem.currentSystem==0)
				&& (valore == 0))
			rc= Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
		codice = quadro+"004"+"002"+mod1;
		valore = L(codice);
		// Column 2 days on line 4 require a non-zero XC line 5, column 4.
		if((valore != 0)
				&& (F(XC+"005"+"004"+mod1)==0))
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
		// valore now holds line 4, column 2, because it was reread above, so this warning refers
		// to the pension days.
		if((presenzaPensione)
				&& (BaseTelem.currentSystem==0)
				&& (valore == 0))
			rc= Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
		comodo = (F(quadro+"004"+"001"+mod1)+F(quadro+"004"+"002"+mod1));
		// The two day counts together cannot exceed one year. For example, 200 + 200 = 400 exceeds
		// 365 and is reported at severity 16.
		if(comodo>365)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2975", quadro+"004"+"001"+mod1, comodo, "");
		// The code merged into rc is stored back into the section's shared record before
		// returning.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro),rc));
		// The result is the larger of rc and the global code, so any outcome already reported
		// elsewhere is passed on.
		return Math.max(rc, Costanti.restituisciRC());
	}
	/** Controllo quadro D (altri redditi). */
	private int liquidaD(String quadro) {
		int rc = 0;
		boolean dichiarante = quadro.charAt(1) == 'D';
		// Numero massimo di moduli del quadro
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean altriRedditi=false;
		for(int indmod = 1; indmod<=numMaxMod; indmod++) {
			String modello=Util.formNum(8, indmod);
			for(int indriga = 1; indriga <= 7; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro+riga;
				if(dich.esisteQuadroRigaModello(quadroRiga+modello)) {
					if( L(quadroRiga+"001"+modello)==0)
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"001"+modello, "", "");
					// Only lines 1–4 require column 2.
					if (indriga<=4 && L(quadroRiga+"002"+modello)==0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+modello, "", "");
					// The declarant counts any positive amount on lines 1–5. The spouse counts
					// lines 1–4, and line 5 only when its type is 3.
					if(dichiarante && (1<=indriga && indriga <=5) && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					if(!dichiarante && (1<=indriga && indriga<=4) && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					if(!dichiarante && indriga==5 && I(quadroRiga+"001"+modello)==3 && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					if(indriga==4) {
						long spese=L(quadroRiga+"003"+modello);
						// Lines 4 and 5 allow expenses only for type 1, 2 or 3, and the expenses
						// can never exceed the income in column 2.
						if(spese>0 && !Util.isInside(L(quadroRiga+"001"+modello) ,"1,2,3,"))
							rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+modello, "", "");
						if(spese>L(quadroRiga+"002"+modello))
							rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+modello, spese, L(quadroRiga+"002"+modello));
					}
					if(indriga==5) {
						long spese=L(quadroRiga+"003"+modello);
						if(spese>0 && !Util.isInside(L(quadroRiga+"001"+modello) ,"1,2,3,"))
							rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+modello, "", "");
						if(spese>L(quadroRiga+"002"+modello))
							rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+modello, spese, L(quadroRiga+"002"+modello));
					}
					if(indriga==6) {
						if(L(quadroRiga+"001"+modello)!=10 && L(quadroRiga+"002"+modello)==1)
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga+"002"+modello, "", "");
						if( L(quadroRiga+"003"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"003"+modello, "", "");
						if( L(quadroRiga+"004"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"004"+modello, "", "");
						// An empty column 5 is accepted. When present, it must not be less than
						// column 4.
						if(L(quadroRiga+"005"+modello)!=0
								&& L(quadroRiga+"005"+modello)<L(quadroRiga+"004"+modello))
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga+"005"+modello, "", "");
					}
					if(indriga==7) {
						if( L(quadroRiga+"003"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"003"+modello, "", "");
						// Type 7 on line 7 is exempt from the required column 4.
						if( L(quadroRiga+"004"+modello)==0 && L(quadroRiga+"001"+modello)!=7 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"004"+modello, "", "");
						if((L(quadroRiga+"004"+modello)>0)
								&& (I( quadroRiga+"001"+modello )==6
									|| I( quadroRiga+"001"+modello )==7
									|| I( quadroRiga+"001"+modello )==8))
							altriRedditi=true;
						if( L( quadroRiga+"001"+modello)==1 && L( quadroRiga+"002"+modello )==1)
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga+"002"+modello, "", "");
					}
				}
			}
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro),rc));
		return rc;
	}
	/** Calcolo del reddito dominicale: [0] tenendo conto del caso particolare, [1] senza. */
	private float[] liquidaDominicale_1_7(float d_dominicale, float d_titolo, float d_agrario,
			float d_giorni, float d_perc, float d_canone, float d_casipart) {
		float[] dominicale = {0, 0};
		// Codes 0 and 3 share the base formula. A code outside 0–3 leaves [0] at 0, the same as
		// code 2.
		if(d_casipart==0||d_casipart==3) {
			// Base case: scale the income by 1.8, pro-rate it by days held over 365, then apply
			// the percentage. Example: 100 × 1.8 × 365/365 × 50/100 = 90.
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		} else if (d_casipart==1) {
			// Case 1 is the base formula reduced to 30 percent. With the numbers above, 90 × 0.3 =
			// 27.
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100*0.3f;
		} else if (d_casipart==2) {
			dominicale[0] = 0;
		}
		// Index [1] always uses the base formula, whatever the case code, so the caller can
		// compare it with index [0].
		dominicale[1] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		return dominicale;
	}
	/** Calcolo del reddito dominicale: [0] tenendo conto del caso particolare, [1] senza. */
	private float[] liquidaDominicale_2_3(float d_dominicale, float d_titolo, float d_agrario,
			float d_giorni, float d_perc, float d_canone, float d_casipart) {
		float[] dominicale = {0, 0};
		if(d_casipart==0)
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		else if (d_casipart==1)
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100*0.3f;
		else if (d_casipart==2||d_casipart==6)
			dominicale[0] = 0;
		else if (d_casipart==4)
			dominicale[0] = d_dominicale*d_giorni/365*d_perc/100;
		else if (d_casipart==5)
			dominicale[0] = d_dominicale*d_giorni/365*d_perc/100*0.3f;
		// Codes 0–3 keep the 1.8 factor and codes 4 and above drop it, so [1] stays consistent
		// with how [0] was scaled. Codes above 6 give 0 in [0] but a non-zero [1].
		if(d_casipart<=3)
			dominicale[1] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		else
			dominicale[1] = d_dominicale*d_giorni/365*d_perc/100;
		return dominicale;
	}
	/** Controllo quadro E (sezioni I, II, III, V, VI e VII). */
	private int liquidaE(String quadro) {
		int rc = 0;
		// Each section is checked in turn, and the merged code is returned without being written
		// to varGlob here.
		rc = Util.aggRc(rc, liquidaESezI(quadro));
		rc = Util.aggRc(rc, liquidaESezII(quadro));
		rc = Util.aggRc(rc, liquidaESezIII(quadro));
		rc = Util.aggRc(rc, liquidaESezV(quadro));
		rc = Util.aggRc(rc, liquidaESezVI(quadro));
		rc = Util.aggRc(rc, liquidaESezVII(quadro));
		return rc;
	}
}
