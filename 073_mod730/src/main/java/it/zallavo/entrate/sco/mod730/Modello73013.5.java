package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.BaseTelem;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
	private int codGrav12 = 12;
	ContenutoDocumento doc;
	private int liquida730CasiParticolari() {
		int rc = 0;
		double comodo = 0;
		// These checks run only outside assistance mode; the assistance variant below keeps only
		// the column-003 total check.
		if (!d.getInf().ASSISTENZA) { 
			// When B145 is 1, B63 and FM001048 must both equal the literal and FM001 must be 1;
			// otherwise none of these may hold.
			if (BI(145) == 1) { 
				if (!BS(63).trim().equals("20137302013")) { 
					rc = d.DIA(rc, 16, codFiscDichiarante, "2621", "XXB63", "", "");
				}
				if (BI(13) != 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2622", "XXB13", "", "");
				}
				// Reports 2623 when the difference is negative; 2624 only when it is zero or
				// positive and PL151 column 001 is positive.
				comodo = D("PL15200100000001") - D("PL15100200000001");
				if ((comodo) < 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2623", "XXX45", "", "");
				} else {
					if (D("PL15100100000001") > 0) {
						rc = d.DIA(rc, 16, codFiscDichiarante, "2624", "XXX45", "", "");
					}
				}
				comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") +
				D("CD00400300000001") + D("CD00500300000001") + D("CD00600300000001");
				if (comodo == 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
				}
				if (BI(171) == 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2626", "XXX71", "", "");
				}
				if (L("FM00100000000001") != 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2627", "XXB63", "", "");
				}
				if (!S("FM00104800000001").trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2628", "", "", "");
				}
			} else {
				if (BS(63).trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "1013", "XXB63", "", "");
				}
				if (S("FM00104800000001").trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2629", "", "", "");
				}
				if (L("FM00100000000001") == 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2630", "XXB63", "", "");
				}
			}
		}
		// The larger of this method's code and the code already held by d is returned, so an
		// earlier, higher code is never lowered here.
		return Math.max(rc, d.restituisciRC());
	}
	@Override
	public int liquida730CasiParticolariAssistenza() {
		int rc=0;
		double comodo = 0;
		if (BI(145)==1){
			comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") +
			D("CD00400300000001") + D("CD00500300000001") + D("CD00600300000001");
			if (comodo == 0) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
			}
		}
		return Math.max(rc, d.restituisciRC());
	}
	private int liquidaC(String quadro)
	{
		int rc = 0;
		boolean flagSezione=false; 
		String mod1="00000001";
		String codice="";
		long valore=0;
		float comodo=0;
		boolean dichiarante=quadro.charAt(1)=='D';
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			// Only in assistance mode with no spouse fiscal code: any spouse frame present is
			// reported, once per frame method that is called.
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		String XC;
		String ZC;
		// Frame CD is compared with XC and ZC; any other frame is compared with YC and SC.
		if (quadro.equals("CD")) { 	
			XC="XC";	ZC="ZC";
		} else { 		
			XC="YC";	ZC="SC";
		}
		int numMaxMod=dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens=false;
		boolean presenzaPensione=false;
		boolean presenzaLavDip=false;
		boolean alimenti=false;
		boolean spettaSicurezza=false;
		boolean redditiAssimilati=false;
		boolean redditiLavoroSezI=false;
		for(int indmod=1;indmod<=numMaxMod;indmod++)
		{
			// Field keys are frame + 3-digit row + 3-digit column + 8-digit module; for example
			// "CD" + "001" + "003" + "00000001" gives "CD00100300000001", one of the keys summed
			// in the particular-case checks.
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++)
			{
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					int tipoReddito=I(quadroRiga + "001" + mioModello);
					// Type 0 is reported as missing. Type 1 needs no column 002, while any other
					// nonzero type sets redditiLavoroSezI and requires column 002.
					if (tipoReddito==0) { 
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					} else {
						if (tipoReddito != 1) {
							redditiLavoroSezI=true; 
							if (I(quadroRiga + "002" + mioModello) == 0) {
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
							}
						}
					}
					if(F(quadroRiga+"003" + mioModello)==0)
					{
						rc=d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"003"+mioModello, "", ""); 
					}
					else
					{
						flagSezione=true;
					}
					// Only a positive amount on a row whose type is not 1 makes row 14 allowed.
					if((F(quadroRiga+"003" + mioModello)>0)&&(I(quadroRiga+"001"+mioModello)!=1)) {
						spettaSicurezza=true;
					}
					if(F(quadroRiga+"003" + mioModello)!=0){						
						presenzaRedditoDipOPens=true;						
					}
					if(tipoReddito==1){						
						presenzaPensione=true;						
					}
					if(tipoReddito==2){						
						presenzaLavDip=true;						
					}
				}
			}
			// Rows 6–8: a positive amount with type 1 sets alimenti and with type 0 sets
			// redditiAssimilati; any nonzero amount sets flagSezione.
			for (int indriga = 6; indriga <= 8; indriga++)
			{
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {					
					if(F(quadroRiga+"002" + mioModello)==0) {
						rc=d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", ""); 
					}
					else
					{
						flagSezione=true;
					}
					if(I(quadroRiga+"001"+mioModello)==1 && F(quadroRiga+"002" + mioModello)>0 ){						
						alimenti=true;						
					}
					if(I(quadroRiga+"001"+mioModello)==0 && F(quadroRiga+"002" + mioModello)>0 ){						
						redditiAssimilati=true;						
					}
				}					
			}
		}
		// Runs only after the module loop because the flags it reads are gathered across every
		// module, while rows 0 and 9–15 are read from module 1 only.
		codice=quadro+"000001"+mod1;
		valore=L(codice);
		if(valore!=0 && !redditiLavoroSezI && !redditiAssimilati)
		{
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2223", codice, valore, ""); 
		}	
		LavoroStraordinario ls=new LavoroStraordinario(d, doc, quadro, 5, BI("Casella mod. 730 integrativo")>0);
		ls.controlla();
		codice=quadro+"009001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, ""); 
		}	
		codice=quadro+"010001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"011001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"012001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"013001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, ""); 
		}
		codice=quadro+"014001"+mod1;
		valore=L(codice);
		if(valore>0 && !spettaSicurezza)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, ""); 
		}
		// A nonzero row 4 column 001 needs a nonzero difference between these two fields; for
		// example 500 − 500 = 0 reports 2973.
		comodo=F(ZC+"005002" + mod1)-F(XC+"005004" + mod1);
		codice=quadro+"004001"+mod1;
		valore=L(codice);
		if(valore!=0 && comodo==0)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, ""); 
		}
		// Only a warning, and only when currentSystem is 0.
		if(presenzaLavDip && BaseTelem.currentSystem==0){	
			if(valore==0){
				rc=d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, ""); 
			}
		}
		codice=quadro+"004002"+mod1;
		valore=L(codice);
		if(valore!=0 && F(XC+"005004" + mod1)==0)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, ""); 
		}
		if(presenzaPensione && BaseTelem.currentSystem==0){	
			if(valore==0){
				rc=d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, ""); 
			}
		}
		// comodo now holds the summed days of columns 001 and 002 of row 4; 200 + 200 = 400
		// exceeds 365 and is reported.
		comodo=F(quadro+"004001"+mod1)+F(quadro+"004002"+mod1);
		if(comodo>365)
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2975", quadro+"004001"+mod1, comodo, ""); 
		}
		if(((F(quadro+"015001"+mod1)>0)||(F(quadro+"015002"+mod1)>0))&&
				((!presenzaRedditoDipOPens)&&(!alimenti)&&(!redditiAssimilati)))
		{
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro+"015"+mod1, comodo, ""); 
		}
		// The frame's stored code is combined with this run's rc rather than replaced.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return Math.max(rc, d.restituisciRC());
	}
	private int liquidaD(String quadro)
	{
		int rc = 0;
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		boolean dichiarante=quadro.charAt(1)=='D';
		int numMaxMod=dich.maxModuliDaQuadro(quadro);
		boolean altriRedditi=false;
		for(int indmod=1;indmod<=numMaxMod;indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 7; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;
				if (dich.esisteQuadroRigaModello(quadroRiga + modello)) {
					if (L(quadroRiga + "001" + modello) == 0) {
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "001" + modello, "", "");
					}
					// Rows 1–4 require column 002; rows 5–7 do not.
					if (indriga <= 4) {							
						if (L(quadroRiga + "002" + modello) == 0) {
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + modello, "", "");
						}
					}
					
					if( dichiarante && 1 <= indriga && indriga <= 5 && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					// For the other frame, row 5 counts only with type 3, unlike the declarant
					// frame, where rows 1–5 count on amount alone.
					if( !dichiarante && 1 <= indriga && indriga <= 4 && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					if( (!dichiarante) && (indriga==5) && (L(quadroRiga+"001"+modello)==3) && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					// Rows 4 and 5 share one rule: expenses in column 003 are allowed only for
					// types 1, 2 or 3 and may not exceed column 002.
					if (indriga == 4) {
						long spese = L(quadroRiga + "003" + modello);
						if ((spese > 0) && !(Util.isInside(L(quadroRiga + "001" + modello), "1,2,3,"))) {
							// The column slot is three spaces, so the message names the whole row
							// rather than one column.
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga + "   " + modello, "", "");
						}
						if (spese > L(quadroRiga + "002" + modello)) {
							rc = d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga + "   " + modello, spese, L(quadroRiga + "002" + modello));
						}
					}
					if (indriga == 5) {
						long spese = L(quadroRiga + "003" + modello);
						if ((spese > 0) && !(Util.isInside(L(quadroRiga + "001" + modello), "1,2,3,"))) {
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga + "   " + modello, "", "");
						}
						if (spese > L(quadroRiga + "002" + modello)) {
							rc = d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga + "   " + modello, spese, L(quadroRiga + "002" + modello));
						}
					}
					if (indriga == 6) {
						// Column 002 may be 1 only with type 10; column 005, when set, may not be
						// below column 004.
						if ((L(quadroRiga + "001" + modello) != 10) && (L(quadroRiga + "002" + modello) == 1))  {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga + "002" + modello, "", "");
						}							
						if (L(quadroRiga + "003" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + modello, "", "");
						} 
						if (L(quadroRiga + "004" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + modello, "", "");
						} 
						if (L(quadroRiga + "005" + modello)!=0) {
							if(L(quadroRiga + "005" + modello)<L(quadroRiga + "004" + modello)){
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga + "005" + modello, "", "");
							}

						} 
					}
					if (indriga == 7) {
						if (L(quadroRiga + "003" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + modello, "", "");
						} 
						// Type 7 is the only type that may leave column 004 empty.
						if ((L(quadroRiga + "004" + modello) == 0)  && (L(quadroRiga + "001" + modello) != 7)) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + modello, "", "");
						}							
						if (L(quadroRiga + "004" + modello) > 0 && ((I(quadroRiga + "001" + modello)==6)
								||(I(quadroRiga + "001" + modello)==7)||(I(quadroRiga + "001" + modello)==8)))  {
							altriRedditi = true;
						}
						if ((L(quadroRiga + "001" + modello) == 1)  && (L(quadroRiga + "002" + modello) == 1)) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga + "002" + modello, "", "");
						}							
					} 
				} 
			} 
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return rc;
	}
	private int liquidaE(String quadro)
	{
		int rc = 0;
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		rc = Util.aggRc(rc, liquidaESezI(quadro));	
		rc = Util.aggRc(rc, liquidaESezII(quadro));
		rc = Util.aggRc(rc, liquidaESezIII(quadro));
		rc = Util.aggRc(rc, liquidaESezIV(quadro));
		rc = Util.aggRc(rc, liquidaESezV(quadro));
		rc = Util.aggRc(rc, liquidaESezVI(quadro));
		return rc;
	}
}
